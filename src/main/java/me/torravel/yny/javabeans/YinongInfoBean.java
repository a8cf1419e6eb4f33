/*
 * Holds the detail of one service site, nested as content then detail: its name, images, address,
 * type, manager, messenger and phone, summary, service content, business text, WeChat name and
 * image, and a shop url. Every nested level implements Serializable so the whole object can be
 * written into an Intent.
 */
package me.torravel.yny.javabeans;

import java.io.Serializable;

/**
 * Serializable, nested classes included, because the detail page receives it as an Intent
 * extra. The activity, product and culture arrays of the same reply are read as raw JSON.
 */
public class YinongInfoBean implements Serializable {

    /**
     * Each nested class must keep implementing Serializable and any new field must be of a
     * Serializable type; otherwise writing the object into an Intent extra throws at runtime.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {

            private String id;
            private String ynName;
            /**
             * A single String despite the plural name; this bean does no splitting or parsing of
             * it.
             */
            private String images;
            private String address;
            private String type;
            private String managerName;
            private String messengerName;
            /**
             * Kept as text, so leading zeros and separators in the number survive.
             */
            private String messengerPhone;
            private String summary;
            private String serviceContent;
            private String business;
            private String wechatName;
            private String wechatImg;
            /**
             * All fields are strings with no setters; any that the reply did not fill stays null,
             * so each getter may return null.
             */
            private String shopUrl;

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

            public String getType() {
                return type;
            }

            public String getManagerName() {
                return managerName;
            }

            public String getMessengerName() {
                return messengerName;
            }

            public String getMessengerPhone() {
                return messengerPhone;
            }

            public String getSummary() {
                return summary;
            }

            public String getServiceContent() {
                return serviceContent;
            }

            public String getBusiness() {
                return business;
            }

            public String getWechatName() {
                return wechatName;
            }

            public String getWechatImg() {
                return wechatImg;
            }

            public String getShopUrl() {
                return shopUrl;
            }
        }
    }
}
