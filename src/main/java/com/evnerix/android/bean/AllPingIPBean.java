package com.evnerix.android.bean;

/**
 * 区域测速结果：区域 id、ip 和延迟（毫秒），以 Gson 序列化后作为 ping_info 上传。
 */
public class AllPingIPBean {
    private String id;
    private String ip;
    private String ms;

    public AllPingIPBean(String id, String ip, String ms) {
        this.id = id;
        this.ip = ip;
        this.ms = ms;
    }
}
