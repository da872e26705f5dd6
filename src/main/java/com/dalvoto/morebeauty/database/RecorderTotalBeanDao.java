/*
 * Persists RecorderTotalBean objects in RECORDER_TOTAL_BEAN as a unique date string plus a
 * nullable text column. That column holds the entity's RecorderOutBean list after listConverter
 * has turned it into a string. bindValues writes the date at parameter 1 and the converted list at
 * parameter 2, skipping parameter 2 when the list is null. readEntity reverses this and leaves the
 * list null when the column is NULL. The date is the only field that tells rows apart, because the
 * entity has no key and every key hook returns null or false.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.recorder.bean.RecorderOutBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderTotalBean;
import com.dalvoto.morebeauty.recorder.util.RecorderOutBeanClassConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORDER_TOTAL_BEAN".
 */
public class RecorderTotalBeanDao extends AbstractDao<RecorderTotalBean, Void> {

    public static final String TABLENAME = "RECORDER_TOTAL_BEAN";

    /**
     * Properties of entity RecorderTotalBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Date = new Property(0, String.class, "date", false, "DATE");
        /**
         * Ordinal 1 is typed String because the column holds the converter's text rather than the
         * list.
         */
        public final static Property List = new Property(1, String.class, "list", false, "LIST");
    }

    /**
     * The same converter serves writing and reading, so the text it produces on bind is what it
     * parses back into RecorderOutBean items.
     */
    private final RecorderOutBeanClassConverter listConverter = new RecorderOutBeanClassConverter();

    public RecorderTotalBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecorderTotalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With UNIQUE on DATE, a second row with the same date string violates the constraint.
        // Dates are compared as text, so two different spellings of one day count as separate
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDER_TOTAL_BEAN\" (" +
                "\"DATE\" TEXT NOT NULL UNIQUE ," + // 0: date
                "\"LIST\" TEXT);"); // 1: list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORDER_TOTAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecorderTotalBean entity) {
        stmt.clearBindings();
 
        // The date is always bound, matching NOT NULL in the schema.
        stmt.bindString(1, entity.getDate());
 
        List<RecorderOutBean> list = entity.getList();
        // A null list leaves parameter 2 unbound, and after clearBindings that stores NULL.
        if (list != null) {
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecorderTotalBean entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getDate());
 
        List<RecorderOutBean> list = entity.getList();
        if (list != null) {
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RecorderTotalBean readEntity(Cursor cursor, int offset) {
        RecorderTotalBean entity = new RecorderTotalBean(
            cursor.getString(offset + 0), // date
            cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)) // list
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecorderTotalBean entity, int offset) {
        entity.setDate(cursor.getString(offset + 0));
        // This refreshes an existing entity in place instead of building a new one, using the same
        // null rule for the list.
        entity.setList(cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RecorderTotalBean entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RecorderTotalBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecorderTotalBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
