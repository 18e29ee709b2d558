/*
 * Stand-in for OkGo's StringCallback: a small replacement written from this app's callers; the
 * body is the answer's text, read by okhttp3.
 */
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body().string();
    }
}
