/*
 * Process-wide static store for session, network and acceleration state that any class can read or
 * overwrite with no locking. Most getters return the field as it stands. Only getUnionid and
 * getUserid fall back to values saved through PreferencesUtils when the field is null or empty.
 * The speed list of GameListsBean entries is a single shared list held by reference.
 */
package com.evnerix.android.bean;

import android.text.TextUtils;

import com.evnerix.android.Myapplication;
import com.evnerix.android.net.NetUtils;
import com.evnerix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CacheBean {
    /**
     * imei and token start out non-empty, so callers get these defaults until a setter replaces
     * them.
     */
    public static String imei = "1";
    public static String token = "123";
    public static String configIp;
    public static boolean isOpen;
    public static String unionid;//微信
    /**
     * userid starts as "1", so getUserid reads preferences only after something sets it to null or
     * an empty string.
     */
    public static String userid = "1";
    public static String lineid = "1";
    public static String account;
    /**
     * Computed once through NetUtils.host when the class is first loaded; only setOfficialWebsite
     * changes it afterwards.
     */
    public static String officialWebsite = NetUtils.host("http://www.vendor.example");
    public static String gameId = "1";
    public static boolean isFree = false;//是否是免费ip
    /**
     * Like officialWebsite, this is fixed at class load until setNetIp replaces it.
     */
    public static String netIp = NetUtils.host("https://api.vendor.example");
    public static String entrance_id;
    public static String export_id;

    /**
     * Kept as a String, while LineListBean.getPort returns an int, so a value moved between them
     * must be converted.
     */
    public static  String port;

    /**
     * Starts as an empty list, not null. setSpeedList swaps the reference, so code still holding
     * the old list won't see the new one.
     */
    public static List<GameListsBean> speedList = new ArrayList<>();
    public static String ipName;
    public static String ping;

    public static boolean islogin;
    public static long startTime;//加速开始时间
    public static long getGameTime;
    public static String getImei() {
        return imei;
    }

    public static void setImei(String imei) {
        CacheBean.imei = imei;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        CacheBean.token = token;
    }

    public static String getConfigIp() {
        return configIp;
    }

    public static void setConfigIp(String configIp) {
        CacheBean.configIp = configIp;
    }

    public static boolean isIsOpen() {
        return isOpen;
    }

    public static void setIsOpen(boolean isOpen) {
        CacheBean.isOpen = isOpen;
    }

    public static List<GameListsBean> getSpeedList() {
        return speedList;
    }

    public static void setSpeedList(List<GameListsBean> speedList) {
        CacheBean.speedList = speedList;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void setStartTime(long startTime) {
        CacheBean.startTime = startTime;
    }

    public static String getIpName() {
        return ipName;
    }

    public static void setIpName(String ipName) {
        CacheBean.ipName = ipName;
    }

    public static String getPing() {
        return ping;
    }

    public static void setPing(String ping) {
        CacheBean.ping = ping;
    }

    public static String getUnionid() {
        // unionid starts null, so the first call reads the saved "unionid" preference. If that is
        // also empty, the check and the read repeat on every call.
        if (TextUtils.isEmpty(unionid)) {
            unionid = PreferencesUtils.getString(Myapplication.getContext(), "unionid");
        }
        return unionid;
    }

    public static void setUnionid(String unionid) {
        CacheBean.unionid = unionid;
    }

    public static String getUserid() {
        // Same fallback as getUnionid, using the "userid" preference key.
        if (TextUtils.isEmpty(userid)) {
            userid = PreferencesUtils.getString(Myapplication.getContext(), "userid");
        }
        return userid;
    }

    public static void setUserid(String userid) {
        CacheBean.userid = userid;
    }

    public static String getLineid() {
        return lineid;
    }

    public static void setLineid(String lineid) {
        CacheBean.lineid = lineid;
    }

    public static String getPort() {
        return port;
    }

    public static void setPort(String port) {
        CacheBean.port = port;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        CacheBean.account = account;
    }

    public static String getOfficialWebsite() {
        return officialWebsite;
    }

    public static void setOfficialWebsite(String officialWebsite) {
        CacheBean.officialWebsite = officialWebsite;
    }

    public static String getGameId() {
        return gameId;
    }

    public static void setGameId(String gameId) {
        CacheBean.gameId = gameId;
    }

    public static boolean isIsFree() {
        return isFree;
    }

    public static void setIsFree(boolean isFree) {
        CacheBean.isFree = isFree;
    }

    public static long getGetGameTime() {
        return getGameTime;
    }

    public static void setGetGameTime(long getGameTime) {
        CacheBean.getGameTime = getGameTime;
    }

    public static boolean isIslogin() {
        return islogin;
    }

    public static void setIslogin(boolean islogin) {
        CacheBean.islogin = islogin;
    }

    public static String getNetIp() {
        return netIp;
    }

    public static void setNetIp(String netIp) {
        CacheBean.netIp = netIp;
    }

    public static String getEntrance_id() {
        return entrance_id;
    }

    public static void setEntrance_id(String entrance_id) {
        CacheBean.entrance_id = entrance_id;
    }

    public static String getExport_id() {
        return export_id;
    }

    public static void setExport_id(String export_id) {
        CacheBean.export_id = export_id;
    }
}
