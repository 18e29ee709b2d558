/*
 * Stand-in for OkGo's Progress: a small replacement written from this app's callers; fraction of
 * the download done, 0 to 1.
 */
package com.lzy.okgo.model;

public class Progress {
    public final float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }
}
