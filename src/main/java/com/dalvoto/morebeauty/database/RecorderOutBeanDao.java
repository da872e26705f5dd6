/*
 * Stores RecorderOutBean objects in the RECORDER_OUT_BEAN table as a required title plus a
 * nullable text column that holds the entity's list of RecorderBean items. The list gets no table
 * of its own: listConverter turns it into one string when binding and parses that string back when
 * reading, so the stored format is whatever that converter produces. A null list is written as SQL
 * NULL and read back as null without calling the converter. Titles carry no UNIQUE constraint. The
 * entity has no key, so the key hooks return null or false.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.recorder.bean.RecorderBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderOutBean;
import com.dalvoto.morebeauty.recorder.util.RecorderBeanClassConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORDER_OUT_BEAN".
 */
public class RecorderOutBeanDao extends AbstractDao<RecorderOutBean, Void> {

    public static final String TABLENAME = "RECORDER_OUT_BEAN";

    /**
     * Properties of entity RecorderOutBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        /**
         * It is declared as String because the column holds the converted text, not the list
         * itself.
         */
        public final static Property List = new Property(1, String.class, "list", false, "LIST");
    }

    /**
     * This one converter instance serves both the bind and the read paths of this DAO.
     */
    private final RecorderBeanClassConverter listConverter = new RecorderBeanClassConverter();

    public RecorderOutBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecorderOutBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LIST is the only column allowed to be NULL, and a NULL there is how a missing list is
        // kept.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDER_OUT_BEAN\" (" +
                "\"TITLE\" TEXT NOT NULL ," + // 0: title
                "\"LIST\" TEXT);"); // 1: list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORDER_OUT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecorderOutBean entity) {
        // Clearing first matters because the list parameter is bound only when present; without
        // it, a reused statement could keep the previous entity's list text at position 2 instead
        // of NULL.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getTitle());
 
        List<RecorderBean> list = entity.getList();
        if (list != null) {
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecorderOutBean entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getTitle());
 
        List<RecorderBean> list = entity.getList();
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
    public RecorderOutBean readEntity(Cursor cursor, int offset) {
        RecorderOutBean entity = new RecorderOutBean(
            cursor.getString(offset + 0), // title
            cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)) // list
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecorderOutBean entity, int offset) {
        entity.setTitle(cursor.getString(offset + 0));
        // This overwrites both fields of an existing entity in place and uses the same null rule
        // as the constructor path.
        entity.setList(cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RecorderOutBean entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RecorderOutBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecorderOutBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
