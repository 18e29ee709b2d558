/*
 * Stand-in for OkGo's HttpParams: a small replacement written from this app's callers. Keeps the
 * params in insertion order; put on an existing key replaces its value in place; null is kept as "".
 * toString() gives "k1=[v1]&k2=[v2]", the string HttpRequest signs.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value == null ? "" : value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParamsMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=[").append(entry.getValue()).append("]");
        }
        return sb.toString();
    }
}
