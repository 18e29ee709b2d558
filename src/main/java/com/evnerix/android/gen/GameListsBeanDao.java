/*
 * Maps GameListsBean objects to rows of GAME_LISTS_BEAN and back for greenDAO, keyed by the
 * nullable Long id held in the _id column. createTable declares seventeen columns plus a unique
 * index on GAME_ZONE_ID. The two bindValues overloads write an entity into insert or update
 * statements, and readKey and readEntity rebuild keys and entities from a cursor. Positions are
 * tied together: property ordinal 0 to 16, cursor offset plus that ordinal, and bind index one
 * above it, so all three must change as one.
 */
package com.evnerix.android.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnerix.android.bean.GameListsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GAME_LISTS_BEAN".
*/
public class GameListsBeanDao extends AbstractDao<GameListsBean, Long> {

    /**
     * This name matches the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "GAME_LISTS_BEAN";

    /**
     * Properties of entity GameListsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Id is the only key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bar_mode = new Property(1, String.class, "bar_mode", false, "BAR_MODE");
        /**
         * int properties map to INTEGER NOT NULL columns, while String properties map to nullable
         * TEXT columns.
         */
        public final static Property Curr_online = new Property(2, int.class, "curr_online", false, "CURR_ONLINE");
        public final static Property Game_id = new Property(3, int.class, "game_id", false, "GAME_ID");
        public final static Property Game_zone_id = new Property(4, int.class, "game_zone_id", false, "GAME_ZONE_ID");
        public final static Property Hot_img = new Property(5, String.class, "hot_img", false, "HOT_IMG");
        public final static Property Is_internal = new Property(6, int.class, "is_internal", false, "IS_INTERNAL");
        public final static Property Mine_img = new Property(7, String.class, "mine_img", false, "MINE_IMG");
        public final static Property Modes = new Property(8, String.class, "modes", false, "MODES");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property Appname = new Property(10, String.class, "appname", false, "APPNAME");
        public final static Property Person_mode = new Property(11, String.class, "person_mode", false, "PERSON_MODE");
        public final static Property Process = new Property(12, String.class, "process", false, "PROCESS");
        public final static Property Server_id = new Property(13, int.class, "server_id", false, "SERVER_ID");
        public final static Property Speed_img = new Property(14, String.class, "speed_img", false, "SPEED_IMG");
        public final static Property Type = new Property(15, int.class, "type", false, "TYPE");
        public final static Property Whole_img = new Property(16, String.class, "whole_img", false, "WHOLE_IMG");
    }


    public GameListsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS to both the table and the index statement, so neither
        // fails on a database that already has them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so an insert with no id
        // gets the next rowid as its key. The unique index created after the table makes a plain
        // insert fail when its game_zone_id, e.g. 5, is already held by another row.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_LISTS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BAR_MODE\" TEXT," + // 1: bar_mode
                "\"CURR_ONLINE\" INTEGER NOT NULL ," + // 2: curr_online
                "\"GAME_ID\" INTEGER NOT NULL ," + // 3: game_id
                "\"GAME_ZONE_ID\" INTEGER NOT NULL ," + // 4: game_zone_id
                "\"HOT_IMG\" TEXT," + // 5: hot_img
                "\"IS_INTERNAL\" INTEGER NOT NULL ," + // 6: is_internal
                "\"MINE_IMG\" TEXT," + // 7: mine_img
                "\"MODES\" TEXT," + // 8: modes
                "\"NAME\" TEXT," + // 9: name
                "\"APPNAME\" TEXT," + // 10: appname
                "\"PERSON_MODE\" TEXT," + // 11: person_mode
                "\"PROCESS\" TEXT," + // 12: process
                "\"SERVER_ID\" INTEGER NOT NULL ," + // 13: server_id
                "\"SPEED_IMG\" TEXT," + // 14: speed_img
                "\"TYPE\" INTEGER NOT NULL ," + // 15: type
                "\"WHOLE_IMG\" TEXT);"); // 16: whole_img
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GAME_LISTS_BEAN_GAME_ZONE_ID ON \"GAME_LISTS_BEAN\"" +
                " (\"GAME_ZONE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails if the table is missing; DaoMaster's upgrade path
        // passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_LISTS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameListsBean entity) {
        // Statements are reused, so bindings are cleared first. Otherwise a null field skipped
        // below would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite sees NULL for _id and assigns a fresh rowid on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind indexes are one-based, one above the property ordinal, e.g. bar_mode has ordinal 1
        // and index 2. A null string is skipped, so it is stored as NULL.
        String bar_mode = entity.getBar_mode();
        if (bar_mode != null) {
            stmt.bindString(2, bar_mode);
        }
        // int fields are always bound, so a bean whose ints were never set stores 0 in these NOT
        // NULL columns.
        stmt.bindLong(3, entity.getCurr_online());
        stmt.bindLong(4, entity.getGame_id());
        // game_zone_id is under the unique index, so binding a zone another row already holds
        // makes a plain insert fail.
        stmt.bindLong(5, entity.getGame_zone_id());
 
        String hot_img = entity.getHot_img();
        if (hot_img != null) {
            stmt.bindString(6, hot_img);
        }
        stmt.bindLong(7, entity.getIs_internal());
 
        String mine_img = entity.getMine_img();
        if (mine_img != null) {
            stmt.bindString(8, mine_img);
        }
 
        String modes = entity.getModes();
        if (modes != null) {
            stmt.bindString(9, modes);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String appname = entity.getAppname();
        if (appname != null) {
            stmt.bindString(11, appname);
        }
 
        String person_mode = entity.getPerson_mode();
        if (person_mode != null) {
            stmt.bindString(12, person_mode);
        }
 
        String process = entity.getProcess();
        if (process != null) {
            stmt.bindString(13, process);
        }
        stmt.bindLong(14, entity.getServer_id());
 
        String speed_img = entity.getSpeed_img();
        if (speed_img != null) {
            stmt.bindString(15, speed_img);
        }
        stmt.bindLong(16, entity.getType());
 
        String whole_img = entity.getWhole_img();
        if (whole_img != null) {
            // whole_img at index 17 is the last column, matching the seventeenth column of
            // createTable.
            stmt.bindString(17, whole_img);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameListsBean entity) {
        // Binds exactly as the DatabaseStatement overload does, but for a raw Android
        // SQLiteStatement. Any column change has to be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bar_mode = entity.getBar_mode();
        if (bar_mode != null) {
            stmt.bindString(2, bar_mode);
        }
        stmt.bindLong(3, entity.getCurr_online());
        stmt.bindLong(4, entity.getGame_id());
        stmt.bindLong(5, entity.getGame_zone_id());
 
        String hot_img = entity.getHot_img();
        if (hot_img != null) {
            stmt.bindString(6, hot_img);
        }
        stmt.bindLong(7, entity.getIs_internal());
 
        String mine_img = entity.getMine_img();
        if (mine_img != null) {
            stmt.bindString(8, mine_img);
        }
 
        String modes = entity.getModes();
        if (modes != null) {
            stmt.bindString(9, modes);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String appname = entity.getAppname();
        if (appname != null) {
            stmt.bindString(11, appname);
        }
 
        String person_mode = entity.getPerson_mode();
        if (person_mode != null) {
            stmt.bindString(12, person_mode);
        }
 
        String process = entity.getProcess();
        if (process != null) {
            stmt.bindString(13, process);
        }
        stmt.bindLong(14, entity.getServer_id());
 
        String speed_img = entity.getSpeed_img();
        if (speed_img != null) {
            stmt.bindString(15, speed_img);
        }
        stmt.bindLong(16, entity.getType());
 
        String whole_img = entity.getWhole_img();
        if (whole_img != null) {
            stmt.bindString(17, whole_img);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, and the key sits at
        // offset + 0. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameListsBean readEntity(Cursor cursor, int offset) {
        // Columns are read in createTable order, each at offset plus its ordinal, and passed in
        // the order of GameListsBean's seventeen-argument constructor. Only types are checked, so
        // swapping game_id and game_zone_id here would still compile. The int columns are NOT
        // NULL, so getInt needs no isNull check.
        GameListsBean entity = new GameListsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bar_mode
            cursor.getInt(offset + 2), // curr_online
            cursor.getInt(offset + 3), // game_id
            cursor.getInt(offset + 4), // game_zone_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hot_img
            cursor.getInt(offset + 6), // is_internal
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mine_img
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // modes
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // appname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // person_mode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // process
            cursor.getInt(offset + 13), // server_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // speed_img
            cursor.getInt(offset + 15), // type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // whole_img
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameListsBean entity, int offset) {
        // Refills an existing entity in place using the same offsets as the constructor path,
        // overwriting every field, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBar_mode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurr_online(cursor.getInt(offset + 2));
        entity.setGame_id(cursor.getInt(offset + 3));
        entity.setGame_zone_id(cursor.getInt(offset + 4));
        entity.setHot_img(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_internal(cursor.getInt(offset + 6));
        entity.setMine_img(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModes(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPerson_mode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProcess(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setServer_id(cursor.getInt(offset + 13));
        entity.setSpeed_img(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
        entity.setWhole_img(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameListsBean entity, long rowId) {
        // After an insert the new rowid is written back into the entity, so a bean inserted with a
        // null id then holds its key, e.g. 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameListsBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameListsBean entity) {
        // Unlike getKey, this reads entity with no null check. An entity counts as keyed once id
        // is set, either by a caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update calls write an entity's fields back to its existing row by key.
        return true;
    }
    
}
