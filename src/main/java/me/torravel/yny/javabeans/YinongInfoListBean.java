/*
 * Holds a list of service sites under content, each with an id, a name, images, an address and a
 * latitude and longitude.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class YinongInfoListBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * latitude and longitude come as strings and are parsed to double by the list adapter.
         */
        public static class ListBean {

            private String id;
            private String ynName;
            private String images;
            private String address;
            /**
             * Coordinates stay as text here; a null or non-numeric value passes through unchanged,
             * so any check has to happen where they are converted to numbers.
             */
            private String latitude;
            private String longitude;

            public String getId() {
                return id;
            }

            public String getYnName() {
                return ynName;
            }

            public String getImages() {
                return images;
            }

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
