/*
 * Holds a reply of a code and data giving the newest version as a string plus an appStoreUrl; the
 * version is kept as text and not split into numbers.
 */
package me.torravel.yny.javabeans;

public class LastestAppVersionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version;
        private String appStoreUrl;

        public String getVersion() {
            return version;
        }

        public String getAppStoreUrl() {
            return appStoreUrl;
        }
    }
}
