/*
 * Holds the server addresses and endpoint paths used by the network layer as public static
 * strings. Full addresses are built once, at class initialisation, by joining a base from host
 * with a path. host lets the system property evnerix.server replace the scheme and host of every
 * base, which points the whole app at another server. Entries that are only a path carry no host
 * and are combined elsewhere, such as the /api/ paths that HttpRequest passes to
 * HttpManager.PostPlantData.
 */
package com.evnerix.android.net;

import android.text.TextUtils;

/**
 * 接口
 */
public class NetUtils {
    /**
     * Ends with a slash, so the mobile/... paths appended below join without adding one; BASEURL1
     * to BASEURL3 have no trailing slash.
     */
    public static String BASEURL = host("https://speed.accel.example/");
    public static String BASEURL1 = host("https://speed.accel.example");
    public static String BASEURL2 = host("https://speed1.accel.example");
    public static String BASEURL3 = host("https://203.0.113.10");
    public static String GET_LIST = "mobile/region_ips";//获取所有地区对应的IP数据

    //以下是新增接口
    public static String SBBASEURL = host("https://api.app.example");

    public static String GET_TIME = "mapi/config/gettimestamp";


    public static String GET_LOGIN = SBBASEURL + "/user/login";//用户登录
    public static String GET_REGIST = SBBASEURL + "/user/register";  //  用户注册
    public static String GET_Code = SBBASEURL + "/user/sendCode";  // 发送验证码
    public static String GET_AD = SBBASEURL + "/article/list";   //广告
    public static String RECHARGE = SBBASEURL + "/product/list";  // 获取充值列表
    public static String JUMP_AD = SBBASEURL + "/ad/getpopad";     // 点击跳转广告
    public static String ACTIVATE = SBBASEURL + "/server/activate";     //  用户激活


    public static String CODE = SBBASEURL + "/user/safeVerify";    //安全验证码
    public static String GET_CONFIG = "/api/Config/GetConfig";   //获取配置
    public static String NEW_GET_LOGIN = "/api/Member/Login";  //登录
    public static String NEW_GET_GAMEName = "/api/Game/GetGameCategoryList";     //游戏分类
    public static String NEW_GET_GAMELIST = "/api/Game/GetSpecifyGameList";    //游戏中心列表
    public static String NEW_GETALLLINE = "/api/Server/GetAreaList";    //获取所有的线路
    public static String NEW_USERLINE = "/api/Server/GetLineList";   //获取用户的线路
    public static String NEW_VIPTIME = "/api/Member/GetServerTime";  //获取时间
    public static String NEW_OPENSUCCESS = "/api/Server/Start";  // 记录成功加速日志
    public static String NEW_STOPSPEED = "/api/Server/EndUp";  //记录停止加速
    public static String NEW_MyGAME = "/api/Member/GetUserGames";    //获取我的游戏列表
    public static String NEW_PERSIONINFO = "/api/Member/GetUserInfo";  //获取用户信息
    public static String GET_FILE = "/api/Game/GetGameFile";    //获取游戏文件

    /**
     * Built once from BASEURL when the class loads; assigning BASEURL later does not change this
     * or the other combined addresses.
     */
    public static String SET_PASSWORD = BASEURL + "mobile/reset_password";    //设置密码
    public static String GET_ADD = "/api/Member/AddGame";     //添加游戏
    public static String GET_DELECT = "/api/Member/DelGame";   //移除游戏
    public static String GET_DEVICEHEART = "/api/Member/PingLinkLog";   //线路心跳
    public static String GET_SPEEDHEART = "/api/Member/PingLink";   //加速心跳
    public static String FEEDBACK = "/api/Member/Feedback";    //提交反馈
    public static String UPDATA = "/api/Config/CheckVersion";    //更新版本
    public static String HELPCENTER = BASEURL + "mobile/helplist";   //获取帮助中心
    public static String GETORDER = BASEURL + "mobile/orders";  //  获取订单
    public static String MESSAGECENTER = BASEURL + "mobile/infolist";// 获取消息
    public static String GET_CONNECT = BASEURL + "mobile/options";   //获取联系方式
    public static String GET_AGREEMENT = BASEURL + "mobile/agreement";   //获取版权声明
    public static String CHECK_VERSION = BASEURL + "mobile/update";   //版本更新
    public static String GET_ACTIVE_LIST = BASEURL + "mobile/products";   //获取充值列表
    public static String HEARTBEAT = BASEURL + "mobile/pinglink";  //心跳链接
    public static String GETRECHARGE = BASEURL + "mobile/order/query";   //充值
    public static String SUGGESTION = BASEURL + "mobile/feedback";   //意见反馈
    public static String PAYORDER = BASEURL + "mobile/order/create";  //生成订单
    public static String ADDSPEED_OK = "mapi/server/start";   //开始加速
    public static String GETLINE = BASEURL + "mobile/lines";   //获取加速线路
    public static String SPEEDSUCCESS = BASEURL + "mobile/speedup";   //加速成功

    /**
     * 服务器地址设置：给出系统属性 evnerix.server（如 http://127.0.0.1:18090）时，每个地址的协议和主机都换成它
     */
    public static String host(String url) {
        // The fields above call this during class initialisation, so the property must be set
        // before NetUtils is first used.
        String server = System.getProperty("evnerix.server");
        return TextUtils.isEmpty(server) ? url : url.replaceFirst("^https?://[^/]+", server);
    }
}
