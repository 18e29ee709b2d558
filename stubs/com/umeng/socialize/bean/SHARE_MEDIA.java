/*
 * Stand-in for Umeng's share platforms, as ShareDialog offers them.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
