/*
 * Describes one entry by a long id, an int image value, a display name, an enabled flag and a
 * stored Class in targetActivity. Three shorter constructors fill in defaults and all chain into
 * the five-argument one. The two that take an int name look the text up once through
 * BaseApplication.getInstance() and store the resulting String.
 */
package me.torravel.yny.javabeans;

import java.io.Serializable;

import me.torravel.yny.BaseApplication;
import me.torravel.yny.countrydevelop.sunny.SunnyListActivity;

public class SunnyBean implements Serializable{

    private long columnId;
    private int imgRes;
    private boolean enable;
    private String name;
    /**
     * Raw Class, so any class can be stored without a compile-time check. Class objects are
     * Serializable, so this field doesn't stop the bean from serializing.
     */
    private Class targetActivity;//target activity

    /**
     * Defaults enable to false and targetActivity to SunnyListActivity.class. For example, new
     * SunnyBean(3, img, nameRes) gives a disabled entry aimed at SunnyListActivity.
     * BaseApplication.getInstance() must already be usable when this runs.
     */
    public SunnyBean(long columnId, int imgRes, int nameRes) {
        this(columnId, imgRes, false, BaseApplication.getInstance().getString(nameRes));
    }

    public SunnyBean(long columnId,int imgRes,boolean enable ,String name){
        this(columnId,imgRes,enable,name, SunnyListActivity.class);
    }

    /**
     * Unlike the int-name constructor without a class, this one sets enable to true, so choosing
     * between the two also flips the flag. The name is resolved once here and never refreshed
     * afterwards.
     */
    public SunnyBean(long columnId, int imgRes, int nameRes,Class cls) {
        this(columnId, imgRes, true, BaseApplication.getInstance().getResources().getString(nameRes),cls);
    }

    public SunnyBean(long columnId,int imgRes,boolean enable ,String name,Class cls){
        this.columnId = columnId;
        this.imgRes = imgRes;
        this.enable = enable;
        this.name = name;
        this.targetActivity = cls;
    }

    public long getColumnId() {
        return columnId;
    }

    public void setColumnId(long columnId) {
        this.columnId = columnId;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Class getTargetActivity() {
        return targetActivity;
    }

    public void setTargetActivity(Class targetActivity) {
        this.targetActivity = targetActivity;
    }
}
