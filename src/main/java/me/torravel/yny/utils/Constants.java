/*
 * Holds app-wide string constants: the downloaded APK file name, a default image address, and the
 * preference file name and key used to store the last app-update time.
 */
package me.torravel.yny.utils;

public class Constants {
    public static final String DOWN_LOAD_APP_NAME = "Yinongyun.apk";

    //默认的养农社图片
    public static final String DEFAULT_YINONGSHE_IMAGE = "http://cms.example/image/cms_default_image.jpg";

    //配置文件中保存的  上次更新时间
    public static final String LAST_UPDATE_APP_VERSION_TIME = "lastUpdateAppVersionTime";
    public static final String SP_NAME_COMMON = "baseInfo";

}
