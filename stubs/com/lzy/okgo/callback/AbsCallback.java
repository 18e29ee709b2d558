/*
 * Stand-in for OkGo's callback base: a small replacement written from this app's callers. The
 * request calls these on the main thread: onStart, downloadProgress..., onSuccess or onError,
 * onFinish; convertResponse runs on okhttp3's thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Turns a 2xx answer into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;
}
