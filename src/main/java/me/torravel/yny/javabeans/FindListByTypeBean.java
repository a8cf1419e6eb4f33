/*
 * Holds a reply with a numeric code and a list of DataBean entries. Each entry has a name,
 * address, contact fields, a district, a point as double lat and lng, a cpmc string list, and zero
 * or more outlines in shapes.
 */
package me.torravel.yny.javabeans;

import java.io.Serializable;
import java.util.List;

public class FindListByTypeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because it is put in marker Bundles and Intent extras.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String address;
        private String linkMan;
        private String linkPhone;
        private String district;
        private double lat;
        private double lng;
        private List<String> cpmc;
        /**
         * Each inner list is one sequence of ShapesBean points, so one entry can carry several
         * outlines or none.
         */
        private List<List<ShapesBean>> shapes;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public String getDistrict() {
            return district;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public List<String> getCpmc() {
            return cpmc;
        }

        public List<List<ShapesBean>> getShapes() {
            return shapes;
        }

        /**
         * The coordinates come as strings, unlike the doubles of DataBean.
         */
        public static class ShapesBean implements Serializable {

            private String lat;
            private String lng;

            /**
             * Returned as text; converting it with Double.parseDouble, for example "30.5" to 30.5,
             * throws NumberFormatException on a blank or malformed value.
             */
            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }
    }
}
