/*
 * Holds a news-list reply nested two levels deep, first data and then list, where each ListBean is
 * one article row. The model has getters only, so a caller has to null-check data and list before
 * reading rows.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class CmsNewsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * id is a long, so values past the int range are kept intact.
             */
            private long id;
            private String title;
            private String abstractor;
            private String area;
            private String infoFrom;
            private String previewImage;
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

            public String getArea() {
                return area;
            }

            public String getInfoFrom() {
                return infoFrom;
            }

            public String getPreviewImage() {
                return previewImage;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }
        }
    }
}
