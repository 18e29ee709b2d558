/*
 * Stand-in for OkGo's MemoryCookieStore: a small replacement written from this app's callers;
 * keeps cookies in memory only (gone when the app exits).
 */
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore {
    private final List<Cookie> cookies = new ArrayList<>();

    public synchronized void saveCookies(List<Cookie> list) {
        for (Cookie cookie : list) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // an expiry in the past deletes the cookie
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= System.currentTimeMillis()) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
