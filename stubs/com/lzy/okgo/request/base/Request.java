/*
 * Stand-in for OkGo's request base: a small replacement written from this app's callers; it hands
 * the work to okhttp3. Callbacks reach the main thread in the order onStart, downloadProgress...,
 * onSuccess or onError, onFinish. A status that is not 2xx or an IO failure is onError.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected HttpParams params = new HttpParams();
    private final Headers.Builder headers = new Headers.Builder();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        // The tag is ignored in this stub, unlike OkGo, which keeps it on the request so requests
        // can later be cancelled by that tag.
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value == null ? "" : value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        // This stub replaces the whole param set with the given object, unlike OkGo, which merges
        // the given params into those already set.
        this.params = params;
        return (R) this;
    }

    /** The okhttp3 request with url, query or body filled in from params. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final AbsCallback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Request<T, R> self = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });
        okhttp3.Request request = generateRequest().headers(headers.build()).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(handler, callback, false, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    finish(handler, callback, true, callback.convertResponse(response), null);
                } catch (Exception e) {
                    finish(handler, callback, false, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void finish(Handler handler, final AbsCallback<T> callback, final boolean success,
                        final T body, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(new Response<T>(body));
                } else {
                    callback.onError(new Response<T>(null));
                }
                callback.onFinish();
            }
        });
    }
}
