/*
 * Runs a repeating background check while this started service is alive. A main-thread Handler
 * re-posts message 0 every `time` milliseconds. On each tick, if a usable token is cached, it
 * sends an online heartbeat (only when CacheBean reports open) and fetches the remaining
 * membership time. The fetched value is stored in CacheBean and can turn the VPN off. The interval
 * is static, so it carries over between instances; it starts at 60 seconds and is replaced by the
 * stored heartTime setting.
 */
package com.evnerix.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.github.shadowsocks.utils.SS_SDK;
import com.evnerix.android.Myapplication;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.utils.PreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateService extends Service {

    /**
     * 服务时间
     */
    private static long time  = 60 * 1000;

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop ends with the service.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // heartTime is in seconds, and a value of -1 keeps the current interval. For example, 30
        // becomes 30000 ms. Each call queues one more message 0.
        int heartTime = PreferencesUtils.getInt(UpdateService.this, "heartTime");
       if (heartTime != -1){
           time = heartTime *1000;
       }
        handler.sendEmptyMessageDelayed(0, time);
        return super.onStartCommand(intent, flags, startId);
    }

    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An empty token or "123" skips the requests and only reschedules the tick. openHeart
            // checks the token again through its getter.
            if (!TextUtils.isEmpty(CacheBean.token) && !CacheBean.token.equals("123")){
                openHeart();
            }else {
                handler.sendEmptyMessageDelayed(0, time);
            }
        }
    };


    private void openHeart(){
        if (!TextUtils.isEmpty(CacheBean.getToken()) && !CacheBean.getToken().equals("123")) {
            //发送后台心跳
            if (CacheBean.isIsOpen()){
                HttpRequest.onlineHeart(UpdateService.this,null);
            }
            //获取游戏剩余时间
            getGameTime();

        }
        // Reschedules whether or not the requests ran, so the loop runs until the service stops.
        handler.sendEmptyMessageDelayed(0, time);
    }


    private void getGameTime(){
        HttpRequest.getVipTime(Myapplication.getContext(), new HttpListener() {
            @Override
            public void OnSuccess(String data, int errCode) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // If lefttime_stamp is absent, getLong throws JSONException, which is caught,
                    // so the cached time stays as it was.
                    long lefttime_stamp = jsonObject.getLong("lefttime_stamp");
                    // The VPN is switched only when the user is not free, the time left is 0 or
                    // less, and the VPN state is 2.
                    CacheBean.setGetGameTime(lefttime_stamp);
                    //大于0证明还有会员
                    if (!CacheBean.isIsFree() && lefttime_stamp <= 0  && SS_SDK.getInstance().getVPNstate()==2){
                        //关闭vpn
                        SS_SDK.getInstance().switchVpn(UpdateService.this);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // Failures are ignored, so the cached time and the VPN state stay unchanged.
            @Override
            public void OnFail(String errorMsg, int errCode) {

            }
        });
    }
}
