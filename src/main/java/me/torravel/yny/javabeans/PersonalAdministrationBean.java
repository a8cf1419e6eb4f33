package me.torravel.yny.javabeans;

public class PersonalAdministrationBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * Both values are JSON text, parsed again into PersonalPunishBean and PersonalPermitBean.
     */
    public static class ContentBean {

        private String punish;
        private String permit;

        public String getPunish() {
            return punish;
        }

        public String getPermit() {
            return permit;
        }
    }
}
