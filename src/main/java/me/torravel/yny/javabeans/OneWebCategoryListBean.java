/*
 * Wraps a reply with an int code, a message and a data object that carries two lists of
 * OneWebCategoryComBean, gr and fr, each read through its own getter.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class OneWebCategoryListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OneWebCategoryComBean> gr;
        private List<OneWebCategoryComBean> fr;

        public List<OneWebCategoryComBean> getGr() {
            return gr;
        }

        public List<OneWebCategoryComBean> getFr() {
            return fr;
        }
    }
}
