/*
 * Opens the system prompt to exempt this app from battery optimization, falls back to the battery
 * optimization settings list if that prompt cannot start, and only logs the error if neither can.
 */
package com.evnerix.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统设置跳转
 */
public class SettingUtils {

    /**
     * 打开电池优化白名单（请求忽略本应用的电池优化），不支持时打开电池优化设置列表
     */
    public static void enterWhiteListSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package: URI names this app as the one to exempt.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                context.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
