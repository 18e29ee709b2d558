/*
 * Stand-in for Umeng's ShareAction: social share is not rebuilt; share() keeps the platform and
 * text it was given (lastPlatform, lastText) and sends nothing anywhere.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    public static SHARE_MEDIA lastPlatform;
    public static String lastText;

    private SHARE_MEDIA platform;
    private String text;

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        lastPlatform = platform;
        lastText = text;
    }
}
