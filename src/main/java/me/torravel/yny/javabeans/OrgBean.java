/*
 * Holds a flat list of organizations, each with its own id, name, parent id and an int type;
 * OrgCache filters this list by organizeType and parentId to build its three levels.
 */
package me.torravel.yny.javabeans;

import java.io.Serializable;
import java.util.List;

public class OrgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because the village picker returns it as an Intent extra.
     */
    public static class DataBean implements Serializable {

        private String organizeId;
        private String organizeName;
        private String parentId;
        /**
         * Level number compared by OrgCache.getOrgs, which asks for 1, 2 or 3.
         */
        private int organizeType;

        public String getOrganizeId() {
            return organizeId;
        }

        public String getOrganizeName() {
            return organizeName;
        }

        public String getParentId() {
            return parentId;
        }

        public int getOrganizeType() {
            return organizeType;
        }
    }
}
