/*
 * Opens a fixed web page through an ACTION_VIEW intent started from the stored context.
 */
package me.torravel.yny.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NavigationHelper {
    //百度地图导航APP下载地址
    private String baiduDownLoadUrl = "https://map.baidu.com/zt/client/index/";
    private Context context;

    public NavigationHelper(Context context) {
        this.context = context;
    }

    /*
       *  打开百度地图APP下载页面
       * */
    public void navigationToPoint(double lat, double lng) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(baiduDownLoadUrl));
        // Throws ActivityNotFoundException if no app on the device can view the URL.
        context.startActivity(intent);

    }
}
