/*
 * Maps GameAddBean objects to rows of the GAME_ADD_BEAN table, which has nine nullable TEXT
 * columns and no primary key. createTable and dropTable issue the schema SQL, the bindValues
 * overloads copy an entity's fields into an insert statement, and the readEntity overloads build
 * or refill an entity from a cursor row. Column order is shared by the Properties ordinals, the
 * CREATE TABLE column list, the bind indexes and the cursor offsets. A column that is added or
 * moved must change all four together. With Void as the key type, every key method returns null or
 * false.
 */
package com.evnerix.android.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnerix.android.bean.GameAddBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GAME_ADD_BEAN".
*/
public class GameAddBeanDao extends AbstractDao<GameAddBean, Void> {

    public static final String TABLENAME = "GAME_ADD_BEAN";

    /**
     * Properties of entity GameAddBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; every flag is false because the table has no key.
         */
        public final static Property Category_id = new Property(0, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Game_zone_id = new Property(1, String.class, "game_zone_id", false, "GAME_ZONE_ID");
        public final static Property Server_id = new Property(2, String.class, "server_id", false, "SERVER_ID");
        public final static Property Server_name = new Property(3, String.class, "server_name", false, "SERVER_NAME");
        public final static Property Modes = new Property(4, String.class, "modes", false, "MODES");
        public final static Property Person_mode = new Property(5, String.class, "person_mode", false, "PERSON_MODE");
        public final static Property Bar_mode = new Property(6, String.class, "bar_mode", false, "BAR_MODE");
        public final static Property Img = new Property(7, String.class, "img", false, "IMG");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
    }


    public GameAddBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GameAddBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; otherwise an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_ADD_BEAN\" (" + //
                "\"CATEGORY_ID\" TEXT," + // 0: category_id
                "\"GAME_ZONE_ID\" TEXT," + // 1: game_zone_id
                "\"SERVER_ID\" TEXT," + // 2: server_id
                "\"SERVER_NAME\" TEXT," + // 3: server_name
                "\"MODES\" TEXT," + // 4: modes
                "\"PERSON_MODE\" TEXT," + // 5: person_mode
                "\"BAR_MODE\" TEXT," + // 6: bar_mode
                "\"IMG\" TEXT," + // 7: img
                "\"NAME\" TEXT);"); // 8: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_ADD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameAddBean entity) {
        // Bindings are cleared first because a statement may be reused across entities. A null
        // field is simply not bound, so without this step it would keep the previous entity's
        // value instead of writing NULL.
        stmt.clearBindings();
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            // Bind indexes are one-based while Property ordinals are zero-based, so ordinal 0
            // (category_id) binds at 1 and ordinal 8 (name) binds at 9.
            stmt.bindString(1, category_id);
        }
 
        String game_zone_id = entity.getGame_zone_id();
        if (game_zone_id != null) {
            stmt.bindString(2, game_zone_id);
        }
 
        String server_id = entity.getServer_id();
        if (server_id != null) {
            stmt.bindString(3, server_id);
        }
 
        String server_name = entity.getServer_name();
        if (server_name != null) {
            stmt.bindString(4, server_name);
        }
 
        String modes = entity.getModes();
        if (modes != null) {
            stmt.bindString(5, modes);
        }
 
        String person_mode = entity.getPerson_mode();
        if (person_mode != null) {
            stmt.bindString(6, person_mode);
        }
 
        String bar_mode = entity.getBar_mode();
        if (bar_mode != null) {
            stmt.bindString(7, bar_mode);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(8, img);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameAddBean entity) {
        // Same bindings as the DatabaseStatement overload, made on a raw SQLiteStatement; the two
        // bodies must be kept identical.
        stmt.clearBindings();
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(1, category_id);
        }
 
        String game_zone_id = entity.getGame_zone_id();
        if (game_zone_id != null) {
            stmt.bindString(2, game_zone_id);
        }
 
        String server_id = entity.getServer_id();
        if (server_id != null) {
            stmt.bindString(3, server_id);
        }
 
        String server_name = entity.getServer_name();
        if (server_name != null) {
            stmt.bindString(4, server_name);
        }
 
        String modes = entity.getModes();
        if (modes != null) {
            stmt.bindString(5, modes);
        }
 
        String person_mode = entity.getPerson_mode();
        if (person_mode != null) {
            stmt.bindString(6, person_mode);
        }
 
        String bar_mode = entity.getBar_mode();
        if (bar_mode != null) {
            stmt.bindString(7, bar_mode);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(8, img);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no key is read from the row.
        return null;
    }    

    @Override
    public GameAddBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so with offset 3
        // category_id comes from column 3 and name from column 11. The constructor arguments must
        // stay in column order.
        GameAddBean entity = new GameAddBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // category_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // game_zone_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // server_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // server_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // modes
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // person_mode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bar_mode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // img
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameAddBean entity, int offset) {
        // Refills an existing entity in place using the same offsets as the constructor form. Each
        // NULL column sets its field to null, overwriting whatever the entity held.
        entity.setCategory_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGame_zone_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setServer_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setServer_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPerson_mode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBar_mode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * The SQLite rowId of a new row is discarded, since there is no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(GameAddBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * getKey returns null and hasKey returns false for every entity, so this DAO never reports a
     * key whatever the entity's field values.
     */
    @Override
    public Void getKey(GameAddBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(GameAddBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
