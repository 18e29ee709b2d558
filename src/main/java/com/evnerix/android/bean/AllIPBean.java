/*
 * Holds one area's id and IP address as a pair of public strings, which the getters and setters
 * read and overwrite directly.
 */
package com.evnerix.android.bean;

public class AllIPBean {
    public String area_id;
    public String area_ip;

    public AllIPBean(String id,String ip){
        this.area_id=id;
        this.area_ip=ip;
    }
    public String getId() {
        return area_id;
    }

    public void setId(String id) {
        this.area_id = id;
    }

    public String getIp() {
        return area_ip;
    }

    public void setIp(String ip) {
        this.area_ip = ip;
    }
}
