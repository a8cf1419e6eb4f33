/*
 * Holds the column list found under content, from which only each column's long id is read.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class SunBisBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<ColumnListBean> columnList;

        public List<ColumnListBean> getColumnList() {
            return columnList;
        }

        public static class ColumnListBean {

            /**
             * A long, so ids beyond the int range are kept intact.
             */
            private long columnId;

            public long getColumnId() {
                return columnId;
            }
        }
    }
}
