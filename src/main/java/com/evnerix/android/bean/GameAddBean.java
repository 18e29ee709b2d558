/*
 * Holds one game zone's category, zone and server ids, server name, three mode strings, image and
 * name. The constructor sets them all at once, and each getter and setter reads or replaces a
 * single field as it is stored. Every value, the ids included, is a String.
 */
package com.evnerix.android.bean;

import org.greenrobot.greendao.annotation.Entity;

/**
 * A game zone row with every column kept as text; stored by gen/GameAddBeanDao.
 */
@Entity
public class GameAddBean {
    /**
     * The ids are text, so a caller holding a number passes its string form, e.g. "12". Nothing
     * here checks that the text parses as a number.
     */
    private String category_id;
    private String game_zone_id;
    private String server_id;
    private String server_name;
    /**
     * modes, person_mode and bar_mode are stored exactly as given; nothing here splits or checks
     * them.
     */
    private String modes;
    private String person_mode;
    private String bar_mode;
    private String img;
    private String name;

    /**
     * Arguments follow field order, and all nine are Strings. A swap of two neighbours, such as
     * server_id and server_name, still compiles and stores each value in the wrong field.
     */
    public GameAddBean(String category_id, String game_zone_id, String server_id, String server_name,
                       String modes, String person_mode, String bar_mode, String img, String name) {
        this.category_id = category_id;
        this.game_zone_id = game_zone_id;
        this.server_id = server_id;
        this.server_name = server_name;
        this.modes = modes;
        this.person_mode = person_mode;
        this.bar_mode = bar_mode;
        this.img = img;
        this.name = name;
    }

    /**
     * Getters return the field as last set, so a null passed to the constructor or a setter comes
     * back as null.
     */
    public String getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getGame_zone_id() {
        return this.game_zone_id;
    }

    public void setGame_zone_id(String game_zone_id) {
        this.game_zone_id = game_zone_id;
    }

    public String getServer_id() {
        return this.server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getServer_name() {
        return this.server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getModes() {
        return this.modes;
    }

    public void setModes(String modes) {
        this.modes = modes;
    }

    public String getPerson_mode() {
        return this.person_mode;
    }

    public void setPerson_mode(String person_mode) {
        this.person_mode = person_mode;
    }

    public String getBar_mode() {
        return this.bar_mode;
    }

    public void setBar_mode(String bar_mode) {
        this.bar_mode = bar_mode;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
