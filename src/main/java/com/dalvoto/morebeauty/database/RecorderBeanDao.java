/*
 * Maps RecorderBean objects to rows of the RECORDER_BEAN SQLite table, with a unique text content
 * column and a boolean check flag stored as an integer. createTable and dropTable manage the
 * schema. The two bindValues overloads write an entity's fields into a prepared statement, and the
 * readEntity methods build or refresh an entity from a cursor row. Properties, the CREATE TABLE
 * text, the bind indices and the cursor offsets must all keep the same column order. The entity
 * has no key, so every key hook returns null or false.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.recorder.bean.RecorderBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORDER_BEAN".
 */
public class RecorderBeanDao extends AbstractDao<RecorderBean, Void> {

    public static final String TABLENAME = "RECORDER_BEAN";

    /**
     * Properties of entity RecorderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the content column, and ordinals are the positions the read methods add to
         * the cursor offset.
         */
        public final static Property Content = new Property(0, String.class, "content", false, "CONTENT");
        public final static Property Check = new Property(1, boolean.class, "check", false, "CHECK");
    }


    public RecorderBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecorderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With UNIQUE on CONTENT, a second row with the same content text violates the constraint,
        // so content is the only value that tells rows apart.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDER_BEAN\" (" +
                "\"CONTENT\" TEXT NOT NULL UNIQUE ," + // 0: content
                "\"CHECK\" INTEGER NOT NULL );"); // 1: check
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORDER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecorderBean entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getContent());
        // The flag is stored as 1 for true and 0 for false, matching the INTEGER column.
        stmt.bindLong(2, entity.getCheck() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecorderBean entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getContent());
        stmt.bindLong(2, entity.getCheck() ? 1L: 0L);
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RecorderBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 the content comes from column 3
        // and the flag from column 4; any nonzero flag value, such as 2, reads back as true.
        RecorderBean entity = new RecorderBean(
            cursor.getString(offset + 0), // content
            cursor.getShort(offset + 1) != 0 // check
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecorderBean entity, int offset) {
        entity.setContent(cursor.getString(offset + 0));
        entity.setCheck(cursor.getShort(offset + 1) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RecorderBean entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RecorderBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecorderBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
