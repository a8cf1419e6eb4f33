/*
 * Holds a reply with a numeric code and a list of categories, each one a name with a list of
 * strings under it.
 */
package me.torravel.yny.javabeans;

import java.io.Serializable;
import java.util.List;

public class CpzlAndCpmcBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because it is put in an Intent extra.
     */
    public static class DataBean implements Serializable {

        private String name;
        private List<String> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getList() {
            return list;
        }

        /**
         * Unlike the other beans here it has setters, so a DataBean can also be built in code.
         */
        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
