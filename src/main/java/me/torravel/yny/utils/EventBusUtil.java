/*
 * Defines the string event names for login, logout and user-info refresh.
 */
package me.torravel.yny.utils;

public class EventBusUtil {

    //发布登录或者退出事件
    public static final String EVENT_LOGIN = "login";
    public static final String EVENT_LOGOUT = "logout";
    public static final String EVENT_USER_INFO_REFRESH = "userInfoRefresh";
}
