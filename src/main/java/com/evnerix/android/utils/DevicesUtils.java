/*
 * Reads this app's own version code and version name, falling back to 0 and an empty string if the
 * package lookup fails, and builds a random 15-digit string for use when no IMEI can be read.
 */
package com.evnerix.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Random;

/**
 * 版本号和设备号
 */
public class DevicesUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 无法读取 IMEI 时使用的随机 15 位数字
     */
    public static String getRandomImei() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // Each digit is drawn separately from 0-9, so the result may start with 0 and differs on
        // every call.
        for (int i = 0; i < 15; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
