/*
 * Holds one consultation question under content: when it was asked, by which user id, its text,
 * and the expert's reply with its time and a url.
 */
package me.torravel.yny.javabeans;

public class QuestionInfoBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * Field names keep their underscores and the getters mirror them (getConsult_time,
         * getFs_user_id); all times are plain strings, not parsed dates.
         */
        private String consult_time;
        private String fs_user_id;
        private String content;
        private String reply_expert;
        private String reply_time;
        private String reply;
        private String url;

        public String getConsult_time() {
            return consult_time;
        }

        public String getFs_user_id() {
            return fs_user_id;
        }

        public String getContent() {
            return content;
        }

        public String getReply_expert() {
            return reply_expert;
        }

        public String getReply_time() {
            return reply_time;
        }

        public String getReply() {
            return reply;
        }

        public String getUrl() {
            return url;
        }
    }
}
