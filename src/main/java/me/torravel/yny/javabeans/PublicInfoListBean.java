/*
 * Wraps a reply with a code, a message and a data object whose rows list published items, each
 * with an id, a name, a publish date and a tag.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class PublicInfoListBean {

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

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String infoId;
            private String infoName;
            /**
             * Kept as a long, not a date object, so any formatting to text is left to whoever
             * reads it.
             */
            private long publishDate;
            private String tag;

            public String getInfoId() {
                return infoId;
            }

            public String getInfoName() {
                return infoName;
            }

            public long getPublishDate() {
                return publishDate;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
