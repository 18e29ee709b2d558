/*
 * Lazily opens "games.db" through DaoMaster's DevOpenHelper the first time getInstance is called.
 * Every later caller gets that same single DaoSession.
 */
package com.evnerix.android.db;

import com.evnerix.android.Myapplication;
import com.evnerix.android.gen.DaoMaster;
import com.evnerix.android.gen.DaoSession;

/**
 * Opens the app's one game database and keeps a single session on it for DbManager.
 */
public class GreenDaoManager {
    public static GreenDaoManager instance;

    private DaoSession session;

    private GreenDaoManager() {
        // DevOpenHelper drops and recreates every table when the schema version changes, so stored
        // rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(Myapplication.getContext(), "games.db");
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
