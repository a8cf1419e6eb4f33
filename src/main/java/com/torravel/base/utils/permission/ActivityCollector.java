/*
 * Keeps a process-wide static list of activities in the order they register, treating the last
 * added as the top one and finishing them all on exit. Activities must add and remove themselves,
 * and getActivityList hands out the live list.
 */
package com.torravel.base.utils.permission;

import android.app.Activity;

import com.torravel.base.utils.CollectorUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityCollector {
    private static List<Activity> activityList=new ArrayList<Activity>();

    public static void addAcvitity(Activity activity){
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity){
        if (!CollectorUtils.isEmpty(activityList)&&activityList.contains(activity)) {
            // Removes only the first match, and addAcvitity does not check for duplicates.
            activityList.remove(activity);
        }
    }

    public static Activity getTopActivity(){
        if(CollectorUtils.isEmpty(activityList)) {
            return null;
        }
        return activityList.get(activityList.size()-1);
    }

    public static List<Activity> getActivityList(){
        return activityList;
    }

    public static void exitApplication(){
        if (!CollectorUtils.isEmpty(activityList)) {
            for (Iterator<Activity> iterator = activityList.iterator(); iterator.hasNext();) {
                Activity activity = iterator.next();
                activity.finish();
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping.
                iterator.remove();
            }
            activityList.clear();
        }
        // Ends the process even when the list was already empty.
        System.exit(0);
    }
}
