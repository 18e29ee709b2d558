/*
 * Configures the shared OkHttp client that OkGo uses and builds signed requests for the app's
 * server calls. initOkGo must run first: it fills the static builder that getOkHttpclient later
 * builds from, and gives OkGo a client with 5-second timeouts, in-memory cookies, platform
 * certificate checks and basic logging. Each request method fills an HttpParams, signs it and
 * passes it to HttpManager with an address from NetUtils. The older endpoints put the dillSign
 * result into the params as sign and go through PostData. The newer ones sign with newdillSign
 * over a ts timestamp and pass the signature to PostPlantData as a separate argument.
 */
package com.evnerix.android.net;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.bean.FinalLineBean;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.utils.EncryptUtils;
import com.evnerix.android.utils.Utils;
import com.evnerix.android.view.Constant;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * @Des http请求
 */
public class HttpRequest {
    private final static String TAG = HttpRequest.class.getSimpleName();
    /**
     * Set by initOkGo and read by getOkHttpclient; it stays null until initOkGo has run.
     */
    private static OkHttpClient.Builder builder;
    private static OkHttpClient okHttpclient;
    private static String time;

    /**
     * Builds a new client from the shared builder on each call, so callers get OkGo's settings in
     * a separate instance; calling this before initOkGo throws a NullPointerException.
     */
    public static OkHttpClient getOkHttpclient() {
        return builder.build();
    }

    public static void initOkGo(Application app) {

        okHttpclient = new OkHttpClient();
        // The builder starts from a default client's settings, and every step below configures it
        // before the one build handed to OkGo.
        builder = okHttpclient.newBuilder();
        // Read, write and connect timeouts are each 5000 ms, so each phase of a stalled request
        // fails after five seconds.
        builder.readTimeout(5 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(5 * 1000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(5 * 1000, TimeUnit.MILLISECONDS);
        //cookie保存在内存中，app退出后失效
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        try {
            // The system's trusted certificates decide, as without this manager
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the platform's default store of
            // trusted certificates.
            factory.init((KeyStore) null);
            // Takes the first manager and casts it to X509TrustManager; any other type throws here
            // and is caught below, leaving the builder's TLS setting unchanged.
            final X509TrustManager system = (X509TrustManager) factory.getTrustManagers()[0];
            // Each check and the accepted issuer list go straight to the system manager, so
            // certificate acceptance is exactly the platform's.
            TrustManager[] trustCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            system.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            system.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return system.getAcceptedIssuers();
                        }
                    }};
            // Install the trust manager
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null key-manager array means the client offers no certificate of its own.
            sslContext.init(null, trustCerts, new SecureRandom());
            // Create an ssl socket factory with our manager
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            builder.sslSocketFactory(sslSocketFactory);
        } catch (Exception e) {
            // A failure anywhere in the TLS setup is only printed; the builder keeps OkHttp's
            // default socket factory and the rest of the setup still runs.
            e.printStackTrace();
        }
        // Host names are checked by OkHttp's own verifier, which matches the name against the
        // names in the server certificate.
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        });

        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("LINGSHI");
        //log打印级别，决定了log显示的详细程度（不打印请求体，避免密码、token进入日志）
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        // As an application interceptor it logs each call once, outside any redirects and retries.
        builder.addInterceptor(loggingInterceptor);                                     //添加OkGo默认debug日志

        // OkGo gets a client built at this point, so later changes to the builder reach only what
        // getOkHttpclient returns, not OkGo.
        OkGo.getInstance().init(app)
                .setOkHttpClient(builder.build());
    }

    /**
     * 调广告接口
     */
    public static void getAD(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("type", 1);
        // Only type is in the params when signing, so the signature covers just that field.
        params.put("sign", dillSign(params));
        HttpManager.GetData(false, context, params, NetUtils.GET_AD, listener);
    }

    /**
     * 点击跳转广告
     */
    public static void getJumpAD(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("device_id", Utils.getString(CacheBean.getImei()));
        params.put("is_bar", 0);
        params.put("user_id", Utils.getString(CacheBean.getUserid()));
        // The signature covers the device id and user id in their Utils.getString form; after
        // signing, the same keys are put again with the raw cached values before sending.
        params.put("sign", dillSign(params));
        params.put("device_id", CacheBean.getImei());
        params.put("user_id", CacheBean.getUserid());

        HttpManager.PostData(true, context, params, NetUtils.JUMP_AD, listener);
    }

    /**
     * 获取充值列表
     */
    public static void getActive(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        // params is still empty here, so dillSign takes its empty branch and the signature is the
        // MD5 of the salt alone.
        params.put("sign", dillSign(params));
        HttpManager.GetData(true, context, params, NetUtils.RECHARGE, listener);
    }

    /**
     * 激活码
     */
    public static void activate(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        // user_id is the only signed field and is put as the cached value without conversion.
        params.put("user_id", CacheBean.getUserid());
        params.put("sign", dillSign(params));
        HttpManager.PostData(true, context, params, NetUtils.ACTIVATE, listener);
    }

    /**
     * 安全验证码
     */
    public static void getcode(Context context, String name, String code, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("account", Utils.getString(name));
        params.put("code", Utils.getString(code));
        params.put("device_id", Utils.getString(CacheBean.getImei()));
        // The signature covers account, code and device id as passed through Utils.getString; the
        // three keys are then put again with the unconverted values.
        params.put("sign", dillSign(params));
        params.put("account", name);
        params.put("code", code);
        params.put("device_id", CacheBean.getImei());

        HttpManager.PostData(true, context, params, NetUtils.CODE, listener);
    }

    /**
     * new-获取系统时间
     */
    public static void getVipTime(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", Utils.getString(CacheBean.getToken()));
        // The millisecond ts is part of the signed text, so calls made in different milliseconds
        // get different signatures.
        params.put("ts", System.currentTimeMillis());
        // newdillSign returns the signature without adding it to params; PostPlantData receives it
        // as its own argument.
        String sign = newdillSign(params);
        params.put("token", CacheBean.getToken());
        HttpManager.PostPlantData(false, context, params, sign, NetUtils.NEW_VIPTIME, listener);
    }

    /**
     * new-获取所有线路地区
     */
    public static void getALLLine(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        HttpManager.PostPlantData(false, context, params, sign, NetUtils.NEW_GETALLLINE, listener);
    }

    /**
     * new-获取用户的具体线路
     */
    public static void getUserLine(Context context, String GameID, String LineID, HttpListener listener) {
        HttpParams params = new HttpParams();
        // Keys are added in alphabetical order, game_zone_id through ts, before signing; the fixed
        // flags are the strings "0" and "1".
        params.put("game_zone_id", Utils.getString(GameID));
        params.put("is_lowconf", "0");
        params.put("is_packetcapture", "0");
        params.put("is_vmachine", "0");
        params.put("mode", "1");
        params.put("ping_info", Utils.getString(CacheBean.getConfigIp()));
        params.put("server_id", Utils.getString(LineID));
        params.put("token", Utils.getString(CacheBean.getToken()));
        params.put("ts", System.currentTimeMillis());
        // After signing, ping_info, token, game_zone_id and server_id are put again with their raw
        // values.
        String sign = newdillSign(params);
        params.put("ping_info", CacheBean.getConfigIp());
        params.put("token", CacheBean.getToken());
        params.put("game_zone_id", GameID);
        params.put("server_id", LineID);
        HttpManager.PostPlantData(false, context, params, sign, NetUtils.NEW_USERLINE, listener);
    }

    /**
     * new-记录成功加速日志
     */
    public static void openSuccess(Context context, FinalLineBean.LineListBean bean, String gameId, HttpListener listener) {
        HttpParams params = new HttpParams();
        // The line details come from the chosen line bean; of all fields only token passes through
        // Utils.getString before signing.
        params.put("account", bean.getUsername());
        params.put("entrance_id", bean.getEntrance_id());
        params.put("export_id", bean.getExport_id());
        params.put("game_zone_id", gameId);
        params.put("line_id", bean.getLine_id());
        params.put("mode", "1");
        params.put("port", bean.getPort());
        params.put("token", Utils.getString(CacheBean.getToken()));
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        params.put("token", CacheBean.getToken());
        HttpManager.PostPlantData(false, context, params, sign, NetUtils.NEW_OPENSUCCESS, listener);
    }

    /**
     * new-记录成功停止加速日志
     */
    public static void stopSuccess(Context context, FinalLineBean.LineListBean bean, String gameId, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("game_zone_id", gameId);
        // The line id and port come from the values cached in CacheBean.
        params.put("line_id", CacheBean.getLineid());
        params.put("mode", "1");
        params.put("port", CacheBean.getPort());
        params.put("token", Utils.getString(CacheBean.getToken()));
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        params.put("token", CacheBean.getToken());
        HttpManager.PostPlantData(false, context, params, sign, NetUtils.NEW_STOPSPEED, listener);
    }

    /**
     * new-获取config配置
     */
    public static void getConfig(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("ts", System.currentTimeMillis());
        // ts is the only field, so the signature changes on every call.
        String sign = newdillSign(params);
        HttpManager.PostPlantData(false, context, params, sign, NetUtils.GET_CONFIG, listener);
    }

    /**
     * new-检查版本
     */
    public static void getVersion(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        HttpManager.PostPlantData(true, context, params, sign, NetUtils.UPDATA, listener);
    }

    /**
     * new-获取游戏文件
     */
    public static void getFile(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        HttpManager.PostPlantData(false, context, params, sign, NetUtils.GET_FILE, listener);
    }

    /**
     * 获取登录验证码
     */
    public static void getLogInCode(Context context, String name, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("account", Utils.getString(name));
        params.put("device_id", Utils.getString(CacheBean.getImei()));
        params.put("ts", System.currentTimeMillis());
        // type is fixed at 0 here; getCodeByType sends the same request with a type chosen by the
        // caller.
        params.put("type", 0);
        params.put("sign", dillSign(params));
        params.put("account", name);
        params.put("device_id", CacheBean.getImei());
        HttpManager.PostData(true, context, params, NetUtils.GET_Code, listener);
    }

    /**
     * 获取指定类型的验证码
     */
    public static void getCodeByType(Context context, String name, int type, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("account", Utils.getString(name));
        params.put("device_id", Utils.getString(CacheBean.getImei()));
        params.put("ts", System.currentTimeMillis());
        params.put("type", type);
        params.put("sign", dillSign(params));
        params.put("account", name);
        params.put("device_id", CacheBean.getImei());
        HttpManager.PostData(true, context, params, NetUtils.GET_Code, listener);
    }

    /**
     * 注册
     */
    public static void getRegisiter(Context context, String name, String code, String inviteCode, String password, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("account", Utils.getString(name));
        // The code is signed and sent as given, without Utils.getString.
        params.put("code", code);     //用户输入的验证码
        // device_id is the constant 1, not the cached device id that other requests send.
        params.put("device_id", 1);
        // invite_code is added only when non-empty, so without it the signed text has one key
        // fewer.
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("invite_code", inviteCode);  //邀请码
        }
        // The package name is a fixed literal that is part of the signed text.
        params.put("package_name", "com.evnerix.android"); //包名
        params.put("password", Utils.getString(password));
        params.put("ts", System.currentTimeMillis());
        params.put("sign", dillSign(params));
        params.put("account", name);
        params.put("password", password);

        HttpManager.PostData(true, context, params, NetUtils.GET_REGIST, listener);
    }

    /**
     * 登录
     */
    public static void login(Context context, String name, String code, String password, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("account", Utils.getString(name));
        // dev is a fixed value, signed through Utils.getString and then put again as the literal.
        params.put("dev", Utils.getString("o7KaxxxG"));
        params.put("device_id", 1);
        params.put("password", Utils.getString(password));
        params.put("ts", System.currentTimeMillis());
        params.put("sign", dillSign(params));
        params.put("account", name);
        params.put("password", password);
        params.put("dev", "o7KaxxxG");

        HttpManager.PostData(true, context, params, NetUtils.GET_LOGIN, listener);
    }

    /**
     * new-登录
     */
    public static void newLogin(Context context, String unid, int userId, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("platform_unionid", Utils.getString(unid));
        params.put("ts", System.currentTimeMillis());
        // userId is signed as a string through Utils.getString, then put again as the int.
        params.put("user_id", Utils.getString(userId + ""));
        String sign = newdillSign(params);
        params.put("platform_unionid", unid);
        params.put("user_id", userId);
        HttpManager.PostPlantData(true, context, params, sign, NetUtils.NEW_GET_LOGIN, listener);
    }


    /**
     * new-获取指定标签的游戏列表
     */
    public static void getGamelist(Context context, int type, HttpListener listener) {
        HttpParams params = new HttpParams();
        // check_md5 "0" and game_tag are the only fields besides ts.
        params.put("check_md5", "0");
        params.put("game_tag", type);
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        HttpManager.PostPlantData(true, context, params, sign, NetUtils.NEW_GET_GAMELIST, listener);
    }

    /**
     * new-获取游戏分类列表
     */
    public static void getGamelistName(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("check_md5", "0");
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        HttpManager.PostPlantData(true, context, params, sign, NetUtils.NEW_GET_GAMEName, listener);
    }

    /**
     * new-获取用户信息
     */
    public static void getPersionInfo(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", Utils.getString(CacheBean.getToken()));
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        params.put("token", CacheBean.getToken());
        HttpManager.PostPlantData(false, context, params, sign, NetUtils.NEW_PERSIONINFO, listener);
    }

    /**
     * new-线路心跳
     */
    public static void onlineHeart(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("account", Utils.getString(CacheBean.getAccount()));
        // Entrance, export, game zone, line and port are signed as stored in CacheBean; account,
        // union id, user id and token are signed in their Utils.getString form and put again raw
        // after signing.
        params.put("entrance_id", CacheBean.getEntrance_id());
        params.put("export_id", CacheBean.getExport_id());
        params.put("game_zone_id", CacheBean.getGameId());
        params.put("line_id", CacheBean.getLineid());
        params.put("line_port", CacheBean.getPort());
        params.put("mode", "1");
        params.put("netflow", "0");
        params.put("platform_unionid", Utils.getString(CacheBean.getUnionid()));
        params.put("platform_user_id", Utils.getString(CacheBean.getUserid()));
        // speed is fixed at 1 here, while speedHeart derives it from CacheBean.isIsOpen.
        params.put("speed", 1);
        params.put("speed_times", "0");
        params.put("token", Utils.getString(CacheBean.getToken()));
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        params.put("token", CacheBean.getToken());
        params.put("platform_unionid", CacheBean.getUnionid());
        params.put("platform_user_id", CacheBean.getUserid());
        params.put("account", CacheBean.getAccount());
        HttpManager.PostPlantData(true, context, params, sign, NetUtils.GET_DEVICEHEART, listener);
    }

    /**
     * new-加速心跳
     */
    public static void speedHeart(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("account", Utils.getString(CacheBean.getAccount()));
        params.put("line_id", CacheBean.getLineid());
        params.put("line_port", CacheBean.getPort());
        params.put("mode", 1);
        params.put("platform_unionid", Utils.getString(CacheBean.getUnionid()));
        params.put("platform_user_id", Utils.getString(CacheBean.getUserid()));
        // speed is 1 when CacheBean.isIsOpen() is true and 0 otherwise.
        params.put("speed", CacheBean.isIsOpen() ? 1 : 0);
        params.put("token", Utils.getString(CacheBean.getToken()));
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        params.put("token", CacheBean.getToken());
        params.put("platform_unionid", CacheBean.getUnionid());
        params.put("platform_user_id", CacheBean.getUserid());
        params.put("account", CacheBean.getAccount());

        HttpManager.PostPlantData(false, context, params, sign, NetUtils.GET_SPEEDHEART, listener);
    }

    /**
     * new-获取我的游戏列表
     */
    public static void getMyGame(Context context, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("token", Utils.getString(CacheBean.getToken()));
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        params.put("token", CacheBean.getToken());
        HttpManager.PostPlantData(true, context, params, sign, NetUtils.NEW_MyGAME, listener);
    }


    /**
     * new-提交反馈
     */
    public static void feedBack(Context context, String info, String type, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("content", Utils.getString(info));
        // last_line_id is the cached line id as stored, while content, title and token are signed
        // in their Utils.getString form and put again raw afterwards.
        params.put("last_line_id", CacheBean.getLineid());
        params.put("title", Utils.getString(type));
        params.put("token", Utils.getString(CacheBean.getToken()));
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        params.put("token", CacheBean.getToken());
        params.put("content", info);
        params.put("title", type);
        HttpManager.PostPlantData(true, context, params, sign, NetUtils.FEEDBACK, listener);
    }

    /**
     * new-添加游戏
     */
    public static void getADDGame(Context context, String id, HttpListener listener) {
        HttpParams params = new HttpParams();
        // game_zone_id is signed and sent as given; only token is converted before signing.
        params.put("game_zone_id", id);
        params.put("token", Utils.getString(CacheBean.getToken()));
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        params.put("token", CacheBean.getToken());
        HttpManager.PostPlantData(false, context, params, sign, NetUtils.GET_ADD, listener);
    }

    /**
     * new-移除游戏
     */
    public static void getRemoveGame(Context context, String id, HttpListener listener) {
        HttpParams params = new HttpParams();
        params.put("game_zone_id", id);
        params.put("token", Utils.getString(CacheBean.getToken()));
        params.put("ts", System.currentTimeMillis());
        String sign = newdillSign(params);
        params.put("token", CacheBean.getToken());
        HttpManager.PostPlantData(false, context, params, sign, NetUtils.GET_DELECT, listener);
    }


    // 去掉参数串中的方括号后拼接盐值，取MD5作为签名
    private static String dillSign(HttpParams params) {
        // The parameter text comes from HttpParams.toString, so the signature depends on the keys,
        // the values and the order in which that text renders them.
        String param = params.toString();
        String string;
        // Non-empty text is signed only when it contains both '[' and ']'; non-empty text lacking
        // either falls through, and the method returns null.
        if (!TextUtils.isEmpty(param)) {
            if (param.contains("[")) {
                string = param.replaceAll("\\[", "");
                if (string.contains("]")) {
                    // Every '[' and then every ']' is removed and the salt is appended; e.g. the
                    // text a=[1]&b=[2] becomes a=1&b=2 followed by Constant.SALT before hashing.
                    string = string.replaceAll("\\]", "") + Constant.SALT;
                    return EncryptUtils.encryptData2MD5(string);
                }

            }
        } else {
            // With no parameters the signature is the MD5 of the salt alone.
            string = Constant.SALT;
            return EncryptUtils.encryptData2MD5(string);
        }
        return null;

    }

    /**
     * Strips brackets the same way as dillSign but appends Constant.SALT2 and has no branch for
     * empty text: any text lacking '[' or ']', empty text included, yields null.
     */
    private static String newdillSign(HttpParams params) {
        String param = params.toString();
        String string;
        if (param.contains("[")) {
            string = param.replaceAll("\\[", "");
            if (string.contains("]")) {
                string = string.replaceAll("\\]", "") + Constant.SALT2;
                // e.g. the text ts=[5] becomes ts=5 followed by SALT2, and its MD5 is the
                // signature.
                return EncryptUtils.encryptData2MD5(string);
            }

        }
        return null;

    }
}
