/*
 * Declares only nested types: neither the outer class nor ContentBean has fields, and ListBean
 * holds a site's name, images, address and coordinates as strings.
 */
package me.torravel.yny.javabeans;

public class YinongListBean {

    public static class ContentBean {

        /**
         * Same fields as YinongInfoListBean.ListBean minus the id, with coordinates also kept as
         * strings.
         */
        public static class ListBean {

            private String ynName;
            private String images;
            private String address;
            private String latitude;
            private String longitude;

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
