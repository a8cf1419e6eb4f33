/*
 * Holds fourteen String values for one record, each starting as the dash "—", and implements
 * Serializable so a filled instance can be written out whole. Each getter returns its field
 * untouched, and each setter overwrites it with the argument, including null, which then replaces
 * the dash. No method formats, validates or links the fields, so any rule about which values must
 * be present is left to whoever fills the bean.
 */
package me.torravel.yny.javabeans;

import java.io.Serializable;

/**
 * 个人处罚数据模型
 */

public class PersonalPunishBean implements Serializable {

    /**
     * Every field shares the same initial dash, so a caller reading one can't tell a missing value
     * from one that was set to a dash.
     */
    private String CF_XZJG = "—";
    private String CF_ZYWFSS = "—";
    private String CF_JDRQ = "—";
    private String CF_JG = "—";
    private String CF_WSH = "—";
    private String CF_XDR_MC = "—";
    private String CF_JZRQ = "—";
    private String CF_CFMC = "—";
    private String CF_CFLB = "—";
    private String CF_YJ = "—";
    private String CF_XDR_SHXYM = "—";
    private String CF_FR = "—";
    private String CF_ZT = "—";
    /**
     * With no serialVersionUID declared, adding or removing a field here changes the JVM-computed
     * one, and older serialized copies then fail to load.
     */
    private String CF_DQZTBZ = "—";

    public String getCF_XZJG() {
        return CF_XZJG;
    }

    /**
     * Like every setter here, this stores the argument even when it is null or empty, so the dash
     * survives only if the setter is never called.
     */
    public void setCF_XZJG(String value) {
        this.CF_XZJG = value;
    }

    public String getCF_ZYWFSS() {
        return CF_ZYWFSS;
    }

    public void setCF_ZYWFSS(String value) {
        this.CF_ZYWFSS = value;
    }

    public String getCF_JDRQ() {
        return CF_JDRQ;
    }

    public void setCF_JDRQ(String value) {
        this.CF_JDRQ = value;
    }

    public String getCF_JG() {
        return CF_JG;
    }

    public void setCF_JG(String value) {
        this.CF_JG = value;
    }

    public String getCF_WSH() {
        return CF_WSH;
    }

    public void setCF_WSH(String value) {
        this.CF_WSH = value;
    }

    public String getCF_XDR_MC() {
        return CF_XDR_MC;
    }

    public void setCF_XDR_MC(String value) {
        this.CF_XDR_MC = value;
    }

    public String getCF_JZRQ() {
        return CF_JZRQ;
    }

    public void setCF_JZRQ(String value) {
        this.CF_JZRQ = value;
    }

    public String getCF_CFMC() {
        return CF_CFMC;
    }

    public void setCF_CFMC(String value) {
        this.CF_CFMC = value;
    }

    public String getCF_CFLB() {
        return CF_CFLB;
    }

    public void setCF_CFLB(String value) {
        this.CF_CFLB = value;
    }

    public String getCF_YJ() {
        return CF_YJ;
    }

    public void setCF_YJ(String value) {
        this.CF_YJ = value;
    }

    public String getCF_XDR_SHXYM() {
        return CF_XDR_SHXYM;
    }

    public void setCF_XDR_SHXYM(String value) {
        this.CF_XDR_SHXYM = value;
    }

    public String getCF_FR() {
        return CF_FR;
    }

    public void setCF_FR(String value) {
        this.CF_FR = value;
    }

    public String getCF_ZT() {
        return CF_ZT;
    }

    public void setCF_ZT(String value) {
        this.CF_ZT = value;
    }

    public String getCF_DQZTBZ() {
        return CF_DQZTBZ;
    }

    public void setCF_DQZTBZ(String value) {
        this.CF_DQZTBZ = value;
    }
}
