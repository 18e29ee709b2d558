package com.evnerix.android.bean;

import org.greenrobot.greendao.annotation.Entity;

/**
 * One row of games.json: a game's id and its name, kept in its own table.
 */
@Entity
public class GameNameBean {
    private int game_id;
    private String name;

    public GameNameBean(int game_id, String name) {
        this.game_id = game_id;
        this.name = name;
    }

    public GameNameBean() {
    }

    public int getGame_id() {
        return this.game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
