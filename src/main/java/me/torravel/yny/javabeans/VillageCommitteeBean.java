/*
 * Holds a list of committee members directly under content, each with an image, a name, a title
 * and a duty, all plain strings.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class VillageCommitteeBean {

    /**
     * Here content is a list, not a single object as in QuestionInfoBean or UserInfoBean, so
     * getContent returns the members directly.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String image;
        private String name;
        private String title;
        private String duty;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDuty() {
            return duty;
        }
    }
}
