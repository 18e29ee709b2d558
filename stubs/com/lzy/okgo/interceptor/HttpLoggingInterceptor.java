/*
 * Stand-in for OkGo's HttpLoggingInterceptor: a small replacement written from this app's callers;
 * logs each request's method and address (without its query) and the answer's status, nothing
 * more, so no body, password or token reaches the log. It logs at INFO, the level the app sets.
 */
package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {BASIC}

    private final String tag;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
    }

    public void setColorLevel(java.util.logging.Level level) {
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        HttpUrl url = request.url().newBuilder().query(null).build();
        Log.println(Log.INFO, tag, "--> " + request.method() + " " + url);
        okhttp3.Response response = chain.proceed(request);
        Log.println(Log.INFO, tag, "<-- " + response.code() + " " + url);
        return response;
    }
}
