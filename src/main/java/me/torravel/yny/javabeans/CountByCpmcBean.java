/*
 * Holds a reply with a numeric code and a list of DataBean rows, each with a district, a name, a
 * count and a lat/lng point.
 */
package me.torravel.yny.javabeans;

import java.io.Serializable;
import java.util.List;

public class CountByCpmcBean {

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

        private String district;
        private String name;
        private int count;
        private double lat;
        private double lng;

        public String getDistrict() {
            return district;
        }

        /**
         * This is the only setter, which lets the area list build its local "不限" row; every other
         * field comes from the reply.
         */
        public void setDistrict(String district) {
            this.district = district;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
