/*
 * Models a two-level tree of records behind a header of code, msg and tag. content holds
 * ContentBean entries, and each ContentBean holds a children list of ChildrenBean entries.
 * ChildrenBean repeats every ContentBean field except children, so the tree stops at the second
 * level and a child cannot carry children of its own. All three types implement Serializable, so a
 * whole OrgListBean, with its lists and their entries, can go through Java serialization in one
 * piece. Each accessor stores or returns its value unchanged, with no copying or checks.
 */
package me.torravel.yny.javabeans;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class OrgListBean implements Serializable {

    /**
     * Kept as a String here, while OneWebItemDetailBean keeps code as an int. Comparisons
     * therefore need equals rather than ==, and an unset value is null rather than 0.
     */
    private String code;
    private String msg;
    /**
     * Typed Object, so any value fits. Serializing the bean succeeds only if the runtime value is
     * null or itself Serializable; otherwise writeObject throws NotSerializableException.
     */
    private Object tag;
    /**
     * Serialization writes the list object as well as its entries, so the List implementation must
     * be Serializable too. A null list is written as null.
     */
    private List<ContentBean> content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it alter this bean.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Must implement Serializable because each entry in content is written along with the outer
     * bean. Without it, serializing any OrgListBean whose content is non-empty fails.
     */
    public static class ContentBean implements Serializable {

        private String organizeId;
        private String org;
        private String organizeName;
        private String organizeVillage;
        private String organizeCity;
        private String organizeCityName;
        private String oldOrgId;
        /**
         * Nothing here compares parentId with any organizeId or resolves it to another entry; the
         * tree shape comes only from the children lists.
         */
        private String parentId;
        private String levelCode;
        private String organizeTownName;
        private String parentName;
        /**
         * organizeType, showOrder and status are ints, so a value that was never set reads as 0
         * and can't be told apart from a real 0.
         */
        private int organizeType;
        private String organizeVillageName;
        private String organizeArea;
        /**
         * Nothing in this class sorts by this value, so a reader that wants that order must sort
         * content or children itself.
         */
        private int showOrder;
        private String organizeAreaName;
        private String organizeTown;
        private String organizeNameDesc;
        private int status;
        /**
         * Null until setChildren is called, so iterate only after a null check. Its entries are
         * ChildrenBean, a separate class rather than a subclass, so code written for ContentBean
         * can't take a child entry.
         */
        private List<ChildrenBean> children;

        public String getOrganizeId() {
            return organizeId;
        }

        public void setOrganizeId(String organizeId) {
            this.organizeId = organizeId;
        }

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public String getOrganizeName() {
            return organizeName;
        }

        public void setOrganizeName(String organizeName) {
            this.organizeName = organizeName;
        }

        public String getOrganizeVillage() {
            return organizeVillage;
        }

        public void setOrganizeVillage(String organizeVillage) {
            this.organizeVillage = organizeVillage;
        }

        public String getOrganizeCity() {
            return organizeCity;
        }

        public void setOrganizeCity(String organizeCity) {
            this.organizeCity = organizeCity;
        }

        public String getOrganizeCityName() {
            return organizeCityName;
        }

        public void setOrganizeCityName(String organizeCityName) {
            this.organizeCityName = organizeCityName;
        }

        public String getOldOrgId() {
            return oldOrgId;
        }

        public void setOldOrgId(String oldOrgId) {
            this.oldOrgId = oldOrgId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getLevelCode() {
            return levelCode;
        }

        public void setLevelCode(String levelCode) {
            this.levelCode = levelCode;
        }

        public String getOrganizeTownName() {
            return organizeTownName;
        }

        public void setOrganizeTownName(String organizeTownName) {
            this.organizeTownName = organizeTownName;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public int getOrganizeType() {
            return organizeType;
        }

        public void setOrganizeType(int organizeType) {
            this.organizeType = organizeType;
        }

        public String getOrganizeVillageName() {
            return organizeVillageName;
        }

        public void setOrganizeVillageName(String organizeVillageName) {
            this.organizeVillageName = organizeVillageName;
        }

        public String getOrganizeArea() {
            return organizeArea;
        }

        public void setOrganizeArea(String organizeArea) {
            this.organizeArea = organizeArea;
        }

        public int getShowOrder() {
            return showOrder;
        }

        /**
         * Accepts negative and duplicate values alike; nothing checks uniqueness across siblings.
         */
        public void setShowOrder(int showOrder) {
            this.showOrder = showOrder;
        }

        public String getOrganizeAreaName() {
            return organizeAreaName;
        }

        public void setOrganizeAreaName(String organizeAreaName) {
            this.organizeAreaName = organizeAreaName;
        }

        public String getOrganizeTown() {
            return organizeTown;
        }

        public void setOrganizeTown(String organizeTown) {
            this.organizeTown = organizeTown;
        }

        public String getOrganizeNameDesc() {
            return organizeNameDesc;
        }

        public void setOrganizeNameDesc(String organizeNameDesc) {
            this.organizeNameDesc = organizeNameDesc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored list as is, so mutating it changes this entry's children.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Must also implement Serializable, for the same reason as ContentBean: each child is
         * written when its parent entry is. It has no children field, so a third level of nesting
         * has nowhere to be stored.
         */
        public static class ChildrenBean implements Serializable {

            /**
             * Same field names and types as ContentBean, but no shared base type links the two
             * classes, so copying between them means calling each getter and setter pair by hand.
             */
            private String organizeId;
            private String org;
            private String organizeName;
            private String organizeVillage;
            private String organizeCity;
            private String organizeCityName;
            private String oldOrgId;
            private String parentId;
            private String levelCode;
            private String organizeTownName;
            private String parentName;
            private int organizeType;
            private String organizeVillageName;
            private String organizeArea;
            private int showOrder;
            private String organizeAreaName;
            private String organizeTown;
            private String organizeNameDesc;
            private int status;

            public String getOrganizeId() {
                return organizeId;
            }

            public void setOrganizeId(String organizeId) {
                this.organizeId = organizeId;
            }

            public String getOrg() {
                return org;
            }

            public void setOrg(String org) {
                this.org = org;
            }

            public String getOrganizeName() {
                return organizeName;
            }

            public void setOrganizeName(String organizeName) {
                this.organizeName = organizeName;
            }

            public String getOrganizeVillage() {
                return organizeVillage;
            }

            public void setOrganizeVillage(String organizeVillage) {
                this.organizeVillage = organizeVillage;
            }

            public String getOrganizeCity() {
                return organizeCity;
            }

            public void setOrganizeCity(String organizeCity) {
                this.organizeCity = organizeCity;
            }

            public String getOrganizeCityName() {
                return organizeCityName;
            }

            public void setOrganizeCityName(String organizeCityName) {
                this.organizeCityName = organizeCityName;
            }

            public String getOldOrgId() {
                return oldOrgId;
            }

            public void setOldOrgId(String oldOrgId) {
                this.oldOrgId = oldOrgId;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getLevelCode() {
                return levelCode;
            }

            public void setLevelCode(String levelCode) {
                this.levelCode = levelCode;
            }

            public String getOrganizeTownName() {
                return organizeTownName;
            }

            public void setOrganizeTownName(String organizeTownName) {
                this.organizeTownName = organizeTownName;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public int getOrganizeType() {
                return organizeType;
            }

            public void setOrganizeType(int organizeType) {
                this.organizeType = organizeType;
            }

            public String getOrganizeVillageName() {
                return organizeVillageName;
            }

            public void setOrganizeVillageName(String organizeVillageName) {
                this.organizeVillageName = organizeVillageName;
            }

            public String getOrganizeArea() {
                return organizeArea;
            }

            public void setOrganizeArea(String organizeArea) {
                this.organizeArea = organizeArea;
            }

            public int getShowOrder() {
                return showOrder;
            }

            public void setShowOrder(int showOrder) {
                this.showOrder = showOrder;
            }

            public String getOrganizeAreaName() {
                return organizeAreaName;
            }

            public void setOrganizeAreaName(String organizeAreaName) {
                this.organizeAreaName = organizeAreaName;
            }

            public String getOrganizeTown() {
                return organizeTown;
            }

            public void setOrganizeTown(String organizeTown) {
                this.organizeTown = organizeTown;
            }

            public String getOrganizeNameDesc() {
                return organizeNameDesc;
            }

            public void setOrganizeNameDesc(String organizeNameDesc) {
                this.organizeNameDesc = organizeNameDesc;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Stores any int, since no range of allowed values is enforced.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
