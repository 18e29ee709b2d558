package com.evnerix.android.listener;

/**
 * 功能：http相应监听接口
 */
public interface HttpListener {
    //成功
    void OnSuccess(String result,int resultCode);
    //失败
    void OnFail(String result,int resultCode);
}
