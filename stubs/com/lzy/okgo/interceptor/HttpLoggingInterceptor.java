package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Stand-in for OkGo's HttpLoggingInterceptor: a small replacement written from this app's callers;
 * logs each request's method and address (without its query) and the answer's status, nothing
 * more, so no body, password or token reaches the log.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC}

    private final String tag;
    private Level printLevel = Level.NONE;
    private int priority = Log.DEBUG;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        int value = level.intValue();
        priority = value >= java.util.logging.Level.SEVERE.intValue() ? Log.ERROR
                : value >= java.util.logging.Level.WARNING.intValue() ? Log.WARN
                : value >= java.util.logging.Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().query(null).build();
        Log.println(priority, tag, "--> " + request.method() + " " + url);
        okhttp3.Response response = chain.proceed(request);
        Log.println(priority, tag, "<-- " + response.code() + " " + url);
        return response;
    }
}
