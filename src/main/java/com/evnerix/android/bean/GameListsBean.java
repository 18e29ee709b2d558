package com.evnerix.android.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

import java.io.Serializable;

@Entity
public class GameListsBean implements Serializable {

    private static final long serialVersionUID = -333609071452285053L;
    @Id
    Long id;
    private String bar_mode;
    private int curr_online;
    private int game_id;
    @Index(unique = true)
    private int game_zone_id;
    private String hot_img;
    private int is_internal;
    private String mine_img;
    private String modes;
    private String name;
    private String appname;
    private String person_mode;
    private String process;
    private int server_id;
    private String speed_img;
    private int type;//0 新增 1已有
    private String whole_img;




    @Generated(hash = 74394056)
    public GameListsBean(Long id, String bar_mode, int curr_online, int game_id, int game_zone_id,
                         String hot_img, int is_internal, String mine_img, String modes, String name,
                         String appname, String person_mode, String process, int server_id, String speed_img,
                         int type, String whole_img) {
        this.id = id;
        this.bar_mode = bar_mode;
        this.curr_online = curr_online;
        this.game_id = game_id;
        this.game_zone_id = game_zone_id;
        this.hot_img = hot_img;
        this.is_internal = is_internal;
        this.mine_img = mine_img;
        this.modes = modes;
        this.name = name;
        this.appname = appname;
        this.person_mode = person_mode;
        this.process = process;
        this.server_id = server_id;
        this.speed_img = speed_img;
        this.type = type;
        this.whole_img = whole_img;
    }

    @Generated(hash = 1550398002)
    public GameListsBean() {
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBar_mode() {
        return this.bar_mode;
    }

    public void setBar_mode(String bar_mode) {
        this.bar_mode = bar_mode;
    }

    public int getCurr_online() {
        return this.curr_online;
    }

    public void setCurr_online(int curr_online) {
        this.curr_online = curr_online;
    }

    public int getGame_id() {
        return this.game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getGame_zone_id() {
        return this.game_zone_id;
    }

    public void setGame_zone_id(int game_zone_id) {
        this.game_zone_id = game_zone_id;
    }

    public String getHot_img() {
        return this.hot_img;
    }

    public void setHot_img(String hot_img) {
        this.hot_img = hot_img;
    }

    public int getIs_internal() {
        return this.is_internal;
    }

    public void setIs_internal(int is_internal) {
        this.is_internal = is_internal;
    }

    public String getMine_img() {
        return this.mine_img;
    }

    public void setMine_img(String mine_img) {
        this.mine_img = mine_img;
    }

    public String getModes() {
        return this.modes;
    }

    public void setModes(String modes) {
        this.modes = modes;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerson_mode() {
        return this.person_mode;
    }

    public void setPerson_mode(String person_mode) {
        this.person_mode = person_mode;
    }

    public int getServer_id() {
        return this.server_id;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public String getSpeed_img() {
        return this.speed_img;
    }

    public void setSpeed_img(String speed_img) {
        this.speed_img = speed_img;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWhole_img() {
        return this.whole_img;
    }

    public void setWhole_img(String whole_img) {
        this.whole_img = whole_img;
    }

    public String getAppname() {
        return this.appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GameListsBean)) {
            return false;
        }
        GameListsBean bean= (GameListsBean) obj;
        return this.game_zone_id==bean.getGame_zone_id();
    }

    @Override
    public int hashCode() {
        return game_zone_id;
    }



}
