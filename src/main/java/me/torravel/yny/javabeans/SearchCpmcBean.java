/*
 * Holds a list of entries, each carrying two strings, cpmc and cpzl, read through getters of the
 * same names.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class SearchCpmcBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cpmc;
        private String cpzl;

        public String getCpmc() {
            return cpmc;
        }

        public String getCpzl() {
            return cpzl;
        }
    }
}
