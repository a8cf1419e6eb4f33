/*
 * Holds eight String values for one record. Each starts as the dash "—", so a field that is never
 * set reads as a dash rather than null. Getters return the stored value and setters replace it as
 * given, so passing null replaces the dash with null.
 */
package me.torravel.yny.javabeans;

import java.io.Serializable;

public class PersonalPermitBean implements Serializable {

    /**
     * The dash comes from field initializers that run when the object is constructed. Every field
     * uses the same dash, so an unset value and a value set to a dash look alike.
     */
    private String XK_JZQ = "—";
    private String XK_FR = "—";
    private String XK_SXMC = "—";
    private String XK_WSH = "—";
    private String XK_JDRQ = "—";
    private String XK_XZBM = "—";
    private String XK_BJRQ = "—";
    private String XK_SSQDQXID = "—";

    public String getXK_JZQ() {
        return XK_JZQ;
    }

    public void setXK_JZQ(String XK_JZQ) {
        this.XK_JZQ = XK_JZQ;
    }

    public String getXK_FR() {
        return XK_FR;
    }

    public void setXK_FR(String XK_FR) {
        this.XK_FR = XK_FR;
    }

    public String getXK_SXMC() {
        return XK_SXMC;
    }

    public void setXK_SXMC(String XK_SXMC) {
        this.XK_SXMC = XK_SXMC;
    }

    public String getXK_WSH() {
        return XK_WSH;
    }

    public void setXK_WSH(String XK_WSH) {
        this.XK_WSH = XK_WSH;
    }

    public String getXK_JDRQ() {
        return XK_JDRQ;
    }

    public void setXK_JDRQ(String XK_JDRQ) {
        this.XK_JDRQ = XK_JDRQ;
    }

    public String getXK_XZBM() {
        return XK_XZBM;
    }

    public void setXK_XZBM(String XK_XZBM) {
        this.XK_XZBM = XK_XZBM;
    }

    public String getXK_BJRQ() {
        return XK_BJRQ;
    }

    public void setXK_BJRQ(String XK_BJRQ) {
        this.XK_BJRQ = XK_BJRQ;
    }

    public String getXK_SSQDQXID() {
        return XK_SSQDQXID;
    }

    public void setXK_SSQDQXID(String XK_SSQDQXID) {
        this.XK_SSQDQXID = XK_SSQDQXID;
    }
}
