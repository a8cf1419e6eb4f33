/*
 * Stand-in for the Umeng analytics SDK (not served): MobclickAgent.onEvent(context, eventId) is its
 * event report. This one sends nothing; it writes the event to the log under the tag "UmengEvent".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "UmengEvent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent: " + eventId);
    }
}
