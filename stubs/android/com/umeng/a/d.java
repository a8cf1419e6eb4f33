/*
 * Stand-in for the Umeng analytics SDK (not served): d.c(context, eventId) is its event report,
 * called here in the form the app's code has. This one sends nothing; it writes the event to the
 * log under the tag "UmengEvent".
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class d {

    private static final String TAG = "UmengEvent";

    public static void c(Context context, String eventId) {
        Log.i(TAG, "onEvent: " + eventId);
    }
}
