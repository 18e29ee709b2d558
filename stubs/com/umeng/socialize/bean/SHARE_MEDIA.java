package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's share platforms, as ShareDialog offers them.
 */
public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
