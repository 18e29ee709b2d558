/*
 * Maps GameNameBean objects to rows of the two-column GAME_NAME_BEAN table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the two bindValues overloads write an
 * entity into a statement, and the two readEntity overloads build or refill an entity from a
 * cursor row. Property ordinals 0 and 1 line up with bind positions 1 and 2 and with cursor
 * offsets +0 and +1, so a new column must be added to all of them together. The table has no
 * primary key, so every key method returns null or false.
 */
package com.evnerix.android.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnerix.android.bean.GameNameBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GAME_NAME_BEAN".
*/
public class GameNameBeanDao extends AbstractDao<GameNameBean, Void> {

    /**
     * Must equal the quoted name in createTable and dropTable, which spell it out instead of using
     * this constant.
     */
    public static final String TABLENAME = "GAME_NAME_BEAN";

    /**
     * Properties of entity GameNameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The false flag marks the column as not a primary key, which matches a table that has
         * none.
         */
        public final static Property Game_id = new Property(0, int.class, "game_id", false, "GAME_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public GameNameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_NAME_BEAN\" (" + //
                "\"GAME_ID\" INTEGER NOT NULL ," + // 0: game_id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_NAME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameNameBean entity) {
        // Clearing first matters if the statement is reused: a null name skips binding 2, and
        // without the clear the previous entity's name would stay bound instead of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGame_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameNameBean entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGame_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public GameNameBean readEntity(Cursor cursor, int offset) {
        // A NULL NAME column becomes a null name, not an empty string; GAME_ID is NOT NULL, so it
        // is read directly.
        GameNameBean entity = new GameNameBean( //
            cursor.getInt(offset + 0), // game_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameNameBean entity, int offset) {
        // Overwrites both fields of an existing entity from the row at offset, with the same NULL
        // handling as the constructor path.
        entity.setGame_id(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(GameNameBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(GameNameBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(GameNameBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
