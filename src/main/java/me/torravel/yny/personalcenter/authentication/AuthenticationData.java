/*
 * Holds the area, town and chosen organization that the authentication steps share through their
 * host activity, plus the state codes the server's bind check is compared against.
 */
package me.torravel.yny.personalcenter.authentication;

public class AuthenticationData {
    /**
     * Compared as strings against the "content" field of the bind-check reply; STATE_WAITING also
     * serves as the fallback for a missing or unreadable reply.
     */
    public static final String STATE_WAITING = "3";
    public static final String STATE_COMPLETED = "1";
    public static final String STATE_FAILED = "2";

    private String areaName;
    private String areaId;
    private String townName;
    private String townId;

    private String selectedOrgName;
    /**
     * Set from the picker's result and sent as the org id when binding; it may still be null
     * before anything is picked.
     */
    private String selectedOrgId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getSelectedOrgId() {
        return selectedOrgId;
    }

    public void setSelectedOrgId(String selectedOrgId) {
        this.selectedOrgId = selectedOrgId;
    }

    public String getSelectedOrgName() {
        return selectedOrgName;
    }

    public void setSelectedOrgName(String selectedOrgName) {
        this.selectedOrgName = selectedOrgName;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }
}
