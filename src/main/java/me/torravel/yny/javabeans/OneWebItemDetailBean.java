/*
 * Holds a three-level nested record in plain mutable fields. The outer object carries an int code,
 * a text msg and one DataBean. DataBean carries two strings and a list of ItemTabListBean, and
 * each ItemTabListBean is a flat set of String fields, each with its own getter and setter. No
 * method computes anything, so whatever fills the object decides every value, and a reader walks
 * getData(), then getItemTabList(), then the per-entry getters. Every field stays null (or 0 for
 * code) until its setter runs, and no type here enforces any relation between fields.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class OneWebItemDetailBean {

    /**
     * Null until setMsg runs, since no default text is supplied, so display code must handle null.
     */
    private String msg;
    /**
     * An int, so a value that was never set reads as 0 and can't be told apart from a real 0.
     * OrgListBean keeps its code as a String instead, so the two need different checks.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getItemTabList() throws
     * NullPointerException unless data is checked first.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no copy, so later changes made through the caller's
     * DataBean show through this object.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built with new OneWebItemDetailBean.DataBean() without an
     * enclosing instance. It has only the implicit no-argument constructor.
     */
    public static class DataBean {

        /**
         * stItemCode and stSubitemName describe DataBean as a whole, while the per-entry values
         * live in each ItemTabListBean of itemTabList.
         */
        private String stItemCode;
        private String stSubitemName;
        /**
         * Nothing here creates this list, so it may be null as well as empty, and iterating needs
         * a null check first.
         */
        private List<ItemTabListBean> itemTabList;

        public String getStItemCode() {
            return stItemCode;
        }

        public void setStItemCode(String stItemCode) {
            this.stItemCode = stItemCode;
        }

        public String getStSubitemName() {
            return stSubitemName;
        }

        public void setStSubitemName(String stSubitemName) {
            this.stSubitemName = stSubitemName;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this DataBean.
         */
        public List<ItemTabListBean> getItemTabList() {
            return itemTabList;
        }

        /**
         * Keeps the caller's list, so a list the caller mutates afterwards is mutated here too.
         */
        public void setItemTabList(List<ItemTabListBean> itemTabList) {
            this.itemTabList = itemTabList;
        }

        /**
         * Each getter returns exactly what its setter last stored, with no trimming, parsing or
         * defaulting, so any value a caller needs as a number or date must be converted by that
         * caller.
         */
        public static class ItemTabListBean {

            /**
             * These fields start as null rather than the dash used by PersonalPermitBean and
             * PersonalPunishBean, so display code must handle null for any field that was never
             * set.
             */
            private String bagentService;
            private String bapplyObj;
            private String bappointment;
            private String bapprLimits;
            private String bauthDivide;
            private String bcategory;
            private String bcommitTime;
            private String berrand;
            private String bexeArea;
            private String bexeContent;
            private String bexeLevel;
            private String bitemSource;
            private String bexeFrom;
            private String bnetPay;
            private String bexpress;
            private String bserviceTerm;
            private String bjoinOrg;
            private String brunSystem;
            private String bhandleDepth;
            private String blegalTime;
            private String bmatterState;
            private String bitemVersion;
            private String bstationed;
            private String bappScope;
            /**
             * This field and the j- and z-prefixed ones below behave exactly like the b-prefixed
             * ones: each is an independent String, and setting one never clears or changes
             * another.
             */
            private String cappCondition;
            private String jflowChart;
            private String jplace;
            private String jtime;
            private String zconnectMethod;
            private String ztelConsult;
            private String bspdx;
            private String bitemType;
            private String bofficeType;
            private String borgName;
            private String bimplKind;
            private String bsubjectCode;
            /**
             * Stored as an unchecked String, so a reader that opens or parses it must validate it
             * first.
             */
            private String sfile;
            private String url;
            /**
             * Declared last, but its accessors come first in the class body; accessor order does
             * not follow field order, so find an accessor by name when adding or changing a field.
             */
            private String stTransactName;

            public String getStTransactName() {
                return stTransactName;
            }

            public void setStTransactName(String stTransactName) {
                this.stTransactName = stTransactName;
            }

            public String getBexeContent() {
                return bexeContent;
            }

            public void setBexeContent(String bexeContent) {
                this.bexeContent = bexeContent;
            }

            public String getBauthDivide() {
                return bauthDivide;
            }

            public void setBauthDivide(String bauthDivide) {
                this.bauthDivide = bauthDivide;
            }

            public String getSfile() {
                return sfile;
            }

            public void setSfile(String sfile) {
                this.sfile = sfile;
            }

            public String getBitemType() {
                return bitemType;
            }

            public void setBitemType(String bitemType) {
                this.bitemType = bitemType;
            }

            public String getBofficeType() {
                return bofficeType;
            }

            public void setBofficeType(String bofficeType) {
                this.bofficeType = bofficeType;
            }

            public String getBcategory() {
                return bcategory;
            }

            public void setBcategory(String bcategory) {
                this.bcategory = bcategory;
            }

            public String getBorgName() {
                return borgName;
            }

            public void setBorgName(String borgName) {
                this.borgName = borgName;
            }

            public String getBimplKind() {
                return bimplKind;
            }

            public void setBimplKind(String bimplKind) {
                this.bimplKind = bimplKind;
            }

            public String getBsubjectCode() {
                return bsubjectCode;
            }

            public void setBsubjectCode(String bsubjectCode) {
                this.bsubjectCode = bsubjectCode;
            }

            public String getBapplyObj() {
                return bapplyObj;
            }

            public void setBapplyObj(String bapplyObj) {
                this.bapplyObj = bapplyObj;
            }

            public String getBspdx() {
                return bspdx;
            }

            public void setBspdx(String bspdx) {
                this.bspdx = bspdx;
            }

            public String getBexeArea() {
                return bexeArea;
            }

            public void setBexeArea(String bexeArea) {
                this.bexeArea = bexeArea;
            }

            public String getBexeLevel() {
                return bexeLevel;
            }

            public void setBexeLevel(String bexeLevel) {
                this.bexeLevel = bexeLevel;
            }

            public String getBitemSource() {
                return bitemSource;
            }

            public void setBitemSource(String bitemSource) {
                this.bitemSource = bitemSource;
            }

            public String getBexeFrom() {
                return bexeFrom;
            }

            public void setBexeFrom(String bexeFrom) {
                this.bexeFrom = bexeFrom;
            }

            public String getBappointment() {
                return bappointment;
            }

            public void setBappointment(String bappointment) {
                this.bappointment = bappointment;
            }

            public String getBnetPay() {
                return bnetPay;
            }

            public void setBnetPay(String bnetPay) {
                this.bnetPay = bnetPay;
            }

            public String getBexpress() {
                return bexpress;
            }

            public void setBexpress(String bexpress) {
                this.bexpress = bexpress;
            }

            public String getBserviceTerm() {
                return bserviceTerm;
            }

            public void setBserviceTerm(String bserviceTerm) {
                this.bserviceTerm = bserviceTerm;
            }

            public String getBjoinOrg() {
                return bjoinOrg;
            }

            public void setBjoinOrg(String bjoinOrg) {
                this.bjoinOrg = bjoinOrg;
            }

            public String getBagentService() {
                return bagentService;
            }

            public void setBagentService(String bagentService) {
                this.bagentService = bagentService;
            }

            public String getBapprLimits() {
                return bapprLimits;
            }

            public void setBapprLimits(String bapprLimits) {
                this.bapprLimits = bapprLimits;
            }

            public String getBrunSystem() {
                return brunSystem;
            }

            public void setBrunSystem(String brunSystem) {
                this.brunSystem = brunSystem;
            }

            public String getBerrand() {
                return berrand;
            }

            /**
             * Setters overwrite without looking at the old value, so calling one twice keeps only
             * the last argument.
             */
            public void setBerrand(String berrand) {
                this.berrand = berrand;
            }

            public String getBhandleDepth() {
                return bhandleDepth;
            }

            public void setBhandleDepth(String bhandleDepth) {
                this.bhandleDepth = bhandleDepth;
            }

            public String getBlegalTime() {
                return blegalTime;
            }

            public void setBlegalTime(String blegalTime) {
                this.blegalTime = blegalTime;
            }

            public String getBcommitTime() {
                return bcommitTime;
            }

            public void setBcommitTime(String bcommitTime) {
                this.bcommitTime = bcommitTime;
            }

            public String getBmatterState() {
                return bmatterState;
            }

            public void setBmatterState(String bmatterState) {
                this.bmatterState = bmatterState;
            }

            public String getBitemVersion() {
                return bitemVersion;
            }

            public void setBitemVersion(String bitemVersion) {
                this.bitemVersion = bitemVersion;
            }

            public String getBstationed() {
                return bstationed;
            }

            public void setBstationed(String bstationed) {
                this.bstationed = bstationed;
            }

            public String getBappScope() {
                return bappScope;
            }

            public void setBappScope(String bappScope) {
                this.bappScope = bappScope;
            }

            public String getCappCondition() {
                return cappCondition;
            }

            public void setCappCondition(String cappCondition) {
                this.cappCondition = cappCondition;
            }

            public String getJplace() {
                return jplace;
            }

            public void setJplace(String jplace) {
                this.jplace = jplace;
            }

            public String getJtime() {
                return jtime;
            }

            public void setJtime(String jtime) {
                this.jtime = jtime;
            }

            public String getJflowChart() {
                return jflowChart;
            }

            public void setJflowChart(String jflowChart) {
                this.jflowChart = jflowChart;
            }

            public String getZtelConsult() {
                return ztelConsult;
            }

            public void setZtelConsult(String ztelConsult) {
                this.ztelConsult = ztelConsult;
            }

            public String getZconnectMethod() {
                return zconnectMethod;
            }

            public void setZconnectMethod(String zconnectMethod) {
                this.zconnectMethod = zconnectMethod;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Accepts null, after which getUrl returns null again.
             */
            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
