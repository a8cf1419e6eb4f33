/*
 * Holds a list of entries, each with a long id, a title, an abstractor text and an enterprise
 * name.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class PersonFinancialBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * There are no setters or constructor, so fields keep their defaults (0 or null) unless filled
     * reflectively, as a JSON parser does.
     */
    public static class DataBean {

        private long id;
        private String title;
        private String abstractor;
        private String enterpriseName;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAbstractor() {
            return abstractor;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }
    }
}
