/*
 * Keeps two static lists of activities. activityList receives every activity passed to add, and
 * mainActivity only those passed to addMainActivity. The finish methods walk these lists and call
 * finish on each entry. finishProgram also ends the process.
 */
package com.evnerix.android.utils;

import android.app.Activity;
import android.os.Process;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Static registries. Entries leave activityList and mainActivity through remove().
 */
public class ActivityStackControlUtil {
    public static List<Activity> activityList = new ArrayList<Activity>();
    public static List<Activity> mainActivity = new ArrayList<Activity>();


    public static void remove(Activity activity) {
        try {
            activityList.remove(activity);
            mainActivity.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void add(Activity activity) {
        try {
            // Drops earlier entries whose local class name equals the new one's before appending.
            // Any exception here is swallowed silently.
            for (int i = 0; i < activityList.size(); i++) {
                if (activityList.get(i).getLocalClassName().equals(activity.getLocalClassName())) {
                    activityList.remove(i);
                }
            }
        }catch (Exception e){

        }

        // Logs the names still listed before the new activity is appended.
        for (int i = 0; i < activityList.size(); i++) {
            Log.i("lOG","CLASSNAME------->"+activityList.get(i).getLocalClassName() );

        }
        activityList.add(activity);

    }

    public static void addMainActivity(Activity activity) {
        mainActivity.add(activity);
    }


    /**
     * Finishes only activityList entries, then kills this process. System.exit runs only if
     * killProcess returns.
     */
    public static void finishProgram() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            int pid = Process.myPid();
            Process.killProcess(pid);
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lists are not cleared, so finished activities stay listed until remove is called for
     * them.
     */
    public static void finishAllActivity() {

        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finishes mainActivity entries without touching activityList or clearing either list.
     */
    public static void finishMainActivity() {

        try {
            for (Activity activity : mainActivity) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
