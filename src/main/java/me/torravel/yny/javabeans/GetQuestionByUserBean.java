/*
 * Holds a reply nested as content and then list, where each ListBean is one question kept entirely
 * as strings, qid and consult_time included.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class GetQuestionByUserBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * qid is a String, so ids compare as text, not as numbers.
             */
            private String qid;
            /**
             * consult_time stays the raw string; no date parsing happens here.
             */
            private String consult_time;
            private String reply_expert;
            private String content;
            private String url;

            public String getQid() {
                return qid;
            }

            public String getConsult_time() {
                return consult_time;
            }

            public String getReply_expert() {
                return reply_expert;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
