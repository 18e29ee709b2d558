package com.evnerix.standin;

/** Test code only: the billing switches of the stand-in server. */
public class ServerControl {

    /** Adds time to a registered account. */
    public static void giveTime(String account, long seconds) {
        synchronized (ApiServer.class) {
            ApiServer.User u = ApiServer.users.get(account);
            if (u == null) {
                throw new IllegalArgumentException("no such account: " + account);
            }
            u.expiry = Math.max(u.expiry, System.currentTimeMillis()) + seconds * 1000;
        }
    }

    /** The freeSpeed value /api/Config/GetConfig gives ("1": lines are not free). */
    public static void setFreeSpeed(String value) {
        synchronized (ApiServer.class) {
            ApiServer.freeSpeed = value;
        }
    }
}
