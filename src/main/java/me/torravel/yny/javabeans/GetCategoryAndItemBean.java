/*
 * Holds a reply of code, msg and data, where data.rows are groups that each have an item name and
 * a list of subitems, each subitem a code plus a name.
 */
package me.torravel.yny.javabeans;

import java.util.ArrayList;
import java.util.List;

public class GetCategoryAndItemBean {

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

        /**
         * Typed as ArrayList rather than List, so it can be handed to APIs that take an ArrayList.
         */
        private ArrayList<RowsBean> rows;

        public ArrayList<RowsBean> getRows() {
            return rows;
        }

        /**
         * expand is not in the reply; the list screen keeps a group's open state in it.
         */
        public static class RowsBean {

            private String itemName;
            /**
             * A boolean field defaults to false, so every group starts closed until
             * setExpand(true) is called.
             */
            private boolean expand;
            private List<SubitemsBean> subitems;

            public String getItemName() {
                return itemName;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public List<SubitemsBean> getSubitems() {
                return subitems;
            }

            public static class SubitemsBean {

                private String stItemCode;
                private String stSubitemName;

                /**
                 * The item code is a plain string and is not parsed to a number.
                 */
                public String getStItemCode() {
                    return stItemCode;
                }

                public String getStSubitemName() {
                    return stSubitemName;
                }
            }
        }
    }
}
