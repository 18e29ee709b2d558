/*
 * Shares the text from CacheBean.getOfficialWebsite() to WeChat, QQ or Weibo through the Umeng
 * ShareAction API. The four buttons are wired in onCreate, and every click, cancel included, ends
 * by closing the dialog.
 */
package com.evnerix.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.evnerix.android.R;
import com.evnerix.android.bean.CacheBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享官网：每个按钮把官网地址分享到对应平台后关闭对话框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public ShareDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_weixin).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_weibo).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_cancle has no case of its own, so it goes straight to the dismiss below without
        // sharing.
        switch (v.getId()) {
            case R.id.tv_weixin:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_weibo:
                share(SHARE_MEDIA.SINA);
                break;
        }
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        // Each click builds a fresh ShareAction for one platform and starts it before onClick
        // dismisses the dialog.
        new ShareAction().setPlatform(platform).withText(CacheBean.getOfficialWebsite()).share();
    }
}
