/*
 * Stand-in for the Umeng share SDK (not served): the share platforms, in the form the app's code
 * names them.
 */
package com.umeng.socialize.c;

public enum d {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE
}
