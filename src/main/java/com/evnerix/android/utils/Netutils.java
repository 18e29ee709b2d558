/*
 * Reports whether an address answers an HTTP GET with a 2xx status, logging and returning false on
 * any error or timeout.
 */
package com.evnerix.android.utils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络检测
 */
public class Netutils {
    /**
     * Applied separately to connecting and to reading, so one check can wait up to 3 seconds in
     * each phase.
     */
    private static final int TIMEOUT = 3000;

    /**
     * 该地址是否可用：GET 请求在超时内返回 2xx
     */
    public static boolean checkIP(String ip) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ip).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // A status such as 404 or 500 counts as unavailable.
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            LogUtils.i("Netutils", "checkIP fail " + ip + " " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
