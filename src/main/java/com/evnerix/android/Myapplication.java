/*
 * Sets up the app process at startup. It keeps a static context and handler and initialises the
 * HTTP client and SS_SDK. It fills the Constant values and configures Umeng analytics and the
 * social platform keys. It then picks the first reachable base URL on a background thread and
 * fetches the line list and the config list from it. Each line is pinged on a pool thread, and 3.5
 * s after the list arrives the results collected so far are stored in CacheBean as Base64 JSON.
 * Config entries update preferences and CacheBean.
 */
package com.evnerix.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.github.shadowsocks.utils.SS_SDK;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnerix.android.bean.AllIPBean;
import com.evnerix.android.bean.AllPingIPBean;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.bean.ConfigBean;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.net.NetUtils;
import com.evnerix.android.utils.LogUtils;
import com.evnerix.android.utils.Netutils;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.utils.ThreadUtils;
import com.evnerix.android.utils.Utils;
import com.evnerix.android.view.CheckSignView;
import com.evnerix.android.view.Constant;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Myapplication extends Application {

    /**
     * Set to the application instance in onCreate and returned by getContext; it is null until
     * onCreate runs.
     */
    private static Context context;

   public static Activity currentActivity;
   /**
    * A Handler built with no arguments uses the Looper of the thread that initialises this class;
    * getAllLine posts its delayed snapshot to it.
    */
   public static Handler appHandler = new Handler();
    private String url;
    /**
     * Ping results for each line. They are filled in from pool threads and serialized 3.5 s after
     * the line list arrives, so the list is safe to add to while it is read.
     */
    private List<AllPingIPBean> pingList = new CopyOnWriteArrayList<>();
    /**
     * Lines from the last successful line-list response. Each response clears and refills it, and
     * the ping tasks read it by index.
     */
    private List<AllIPBean> allIp = new ArrayList<>();
    /**
     * Config entries from the server; getConfig appends to this list and nothing here clears it.
     */
    private List<ConfigBean> configlist = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // The HTTP client and SS_SDK are initialised before initIp starts the thread that issues
        // the requests.
        HttpRequest.initOkGo(this);
        SS_SDK.init(this);

        // initApp fills the Constant values before initIp starts any request.
        initApp();
        initUmeng();

        initIp();

    }

    /**
     * Probes BASEURL1, BASEURL2 and BASEURL3 in that order on a new thread, so the network checks
     * and both requests stay off the calling thread.
     */
    private void initIp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 3; i++) {
                    String ip = NetUtils.BASEURL1;
                    if (i == 0) {
                        ip = NetUtils.BASEURL1;
                    } else if (i == 1) {
                        ip = NetUtils.BASEURL2;
                    } else if (i == 2) {
                        ip = NetUtils.BASEURL3;
                    }

                    // The first URL that passes checkIP is saved to preferences under "netIP" and
                    // to CacheBean, then both requests start and the loop ends. If none pass,
                    // nothing is saved and no request is made. Example: if BASEURL1 fails and
                    // BASEURL2 passes, BASEURL3 is never checked.
                    if (Netutils.checkIP(ip)) {
                        PreferencesUtils.putString(context,"netIP",ip);
                        CacheBean.setNetIp(ip);
                        getAllLine();
                        getConfig();
                        return;
                    }
                }
            }
        }).start();

    }

    private void initApp() {
        // The five Constant values are loaded from CheckSignView only when getSignature returns
        // true; otherwise they keep whatever Constant already holds.
        boolean result = Utils.getSignature(this);
        if (result) {
            Constant.SALT = CheckSignView.getsalt();
            Constant.SALT2 = CheckSignView.getsalt2();
            Constant.PRIVATEKEY = CheckSignView.getkey();
            Constant.PRIVATEKEY2 = CheckSignView.getkey2();
            Constant.PASSWORD = CheckSignView.getpassword();
        }
    }


    /**
     * Enables Umeng logging, initialises it for a phone device with an app key and channel name,
     * selects the normal scenario type, and registers the app keys for the three social platforms.
     */
    private void initUmeng() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "赛博加速器Android", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static Context getContext() {
        return context;
    }

    private void getConfig() {
        HttpRequest.getConfig(Myapplication.this, new HttpListener() {
            @Override
            public void OnSuccess(String str, int id) {
                Gson gson = new Gson();
                // The response body must be a JSON array of ConfigBean objects; Gson parses it and
                // the entries are appended to configlist.
                configlist.addAll(gson.fromJson(str, new TypeToken<List<ConfigBean>>() {
                }.getType()));


                for (int i = 0; i < configlist.size(); i++) {
                    String keyvalue = configlist.get(i).getKeyvalue();
                    String keyword = configlist.get(i).getKeyword();
                    if (keyword.equals("heartTime")){
                        // Integer.parseInt throws NumberFormatException when the value is not a
                        // plain integer, which ends the loop at this entry.
                        int heartTime = Integer.parseInt(keyvalue);
                        PreferencesUtils.putInt(Myapplication.this,"heartTime",heartTime);
                    }

                    if (keyword.equals("officialWebsite")){
                        CacheBean.setOfficialWebsite(keyvalue);
                    }

                    if (keyword.equals("freeSpeed")){
                        // Any freeSpeed value other than "1" sets the free flag in CacheBean; "1"
                        // leaves the flag as it was.
                        if (!keyvalue.equals("1")){
                            CacheBean.setIsFree(true);
                        }
                    }

                }

            }

            // Failures are ignored, so the preferences and CacheBean keep their earlier values.
            @Override
            public void OnFail(String str, int id) {

            }
        });
    }

    private void getAllLine() {
        HttpRequest.getALLLine(this, new HttpListener() {
            @Override
            public void OnSuccess(String str, int id) {
                LogUtils.d("hello", "str" + str);
                // Both lists are cleared so that a new response replaces the previous lines and
                // results instead of adding to them.
                allIp.clear();
                pingList.clear();
                Gson gson = new Gson();
                allIp.addAll(gson.fromJson(str, new TypeToken<List<AllIPBean>>() {
                }.getType()));

                for (int i = 0; i < allIp.size(); i++) {
                    // Copied into a final local so the anonymous Runnable can capture it.
                    final int finalI = i;
                    ThreadUtils.getInstance().executorOtherThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // getNetState takes the line's ip and id and returns the text
                                // stored as ms. If it throws, the stack trace is printed and the
                                // line gets no entry in pingList.
                                String ms = Utils.getNetState(allIp.get(finalI).getIp(), allIp.get(finalI).getId());

                                AllPingIPBean allPingIPBean = new AllPingIPBean(allIp.get(finalI).getId(), allIp.get(finalI).getIp(), ms);
                                pingList.add(allPingIPBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },10);

                }


                // 3500 ms after the list arrives, the pool is shut down on appHandler and pingList
                // is taken as it stands at that moment. Example: with 4 lines of which 3 pings
                // have finished, the JSON holds 3 entries.
                appHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ThreadUtils.getInstance().shutDownAll();
                        Gson gson = new Gson();
                        String str = gson.toJson(pingList);

                        // NO_WRAP keeps the Base64 text on one line with no line breaks before
                        // setConfigIp stores it.
                        String str2 = new String(Base64.encode(str.getBytes(), Base64.NO_WRAP));

                        CacheBean.setConfigIp(str2);
                    }
                }, 3500);
            }

            // On failure nothing is cleared, so the earlier lists and the CacheBean value remain.
            @Override
            public void OnFail(String str, int id) {

            }
        });
    }


}
