/*
 * Stand-in for OkGo's Response: a small replacement written from this app's callers; it carries the
 * converted body (the answer's text, or the downloaded File), null on error.
 */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
