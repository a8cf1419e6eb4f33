/*
 * Holds a single-article detail reply reached through content and then detail. It has getters
 * only, so each level must be null-checked before the title, body, date or enterprise name is
 * read.
 */
package me.torravel.yny.javabeans;

public class CommonDetailBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        /**
         * content holds the article body as HTML.
         */
        public static class DetailBean {

            private String title;
            private String content;
            /**
             * createDate stays the raw string; no date parsing happens here.
             */
            private String createDate;
            private String enterpriseName;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }
        }
    }
}
