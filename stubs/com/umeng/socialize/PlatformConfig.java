/*
 * Stand-in for Umeng's PlatformConfig (social share keys): not rebuilt; keeps the keys it is given
 * and sends nothing anywhere.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    public static String weixinSecret;
    public static String weiboKey;
    public static String weiboSecret;
    public static String weiboRedirectUrl;
    public static String qqId;
    public static String qqKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        weiboKey = key;
        weiboSecret = secret;
        weiboRedirectUrl = redirectUrl;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }
}
