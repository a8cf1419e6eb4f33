/*
 * Holds a user profile reply: a string code and, under content, a base-info block with the user's
 * id, name, phone, ID card number, organization id and name, an image, and two state strings.
 */
package me.torravel.yny.javabeans;

public class UserInfoBean {

    /**
     * Unlike the int codes of the other reply beans here, this code is a String, so compare it
     * with equals rather than ==.
     */
    private String code;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private BaseInfoBean baseInfo;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        /**
         * bindStateStr is "1" once a village is bound; ustateStr is "2" once the user is verified.
         */
        public static class BaseInfoBean {

            private String userId;
            private String uname;
            private String uphone;
            private String idCard;
            private String ogId;
            private String ogName;
            private String image;
            /**
             * Both state values are strings, so test them with equals against "1" or "2"; == on a
             * String compares references, not text.
             */
            private String bindStateStr;
            private String ustateStr;

            public String getUserId() {
                return userId;
            }

            public String getUname() {
                return uname;
            }

            public String getUphone() {
                return uphone;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getOgId() {
                return ogId;
            }

            public String getOgName() {
                return ogName;
            }

            public String getImage() {
                return image;
            }

            public String getBindStateStr() {
                return bindStateStr;
            }

            public String getUstateStr() {
                return ustateStr;
            }
        }
    }
}
