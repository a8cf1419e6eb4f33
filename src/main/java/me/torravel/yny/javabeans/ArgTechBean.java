package me.torravel.yny.javabeans;

import java.io.Serializable;
import java.util.List;

public class ArgTechBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Serializable because the detail page receives it as an Intent extra. texts1 holds HTML.
     */
    public static class ContentBean implements Serializable {

        private String title;
        private String createDate;
        private String texts1;

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTexts1() {
            return texts1;
        }
    }
}
