/*
 * Maps DailyTrafficTotalBean objects to the DAILY_TRAFFIC_TOTAL_BEAN table: a date string and a
 * list of DailyTrafficOutBean stored as text by DailyTrafficOutBeanClassConverter. DATE is UNIQUE,
 * so the table holds at most one row per date string. The outer beans here hold
 * DailyTrafficOutBean lists, which in turn hold DailyTrafficBean lists, but this DAO sees only
 * what its converter writes into the single LIST column. The Void key type makes the key methods
 * return null or false.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.recorder.bean.DailyTrafficOutBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficTotalBean;
import com.dalvoto.morebeauty.recorder.util.DailyTrafficOutBeanClassConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAILY_TRAFFIC_TOTAL_BEAN".
 */
public class DailyTrafficTotalBeanDao extends AbstractDao<DailyTrafficTotalBean, Void> {

    public static final String TABLENAME = "DAILY_TRAFFIC_TOTAL_BEAN";

    /**
     * Properties of entity DailyTrafficTotalBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order in createTable and the read offsets.
         */
        public final static Property Date = new Property(0, String.class, "date", false, "DATE");
        public final static Property List = new Property(1, String.class, "list", false, "LIST");
    }

    /**
     * Converts the whole list of DailyTrafficOutBean to one string when binding, and back when
     * reading.
     */
    private final DailyTrafficOutBeanClassConverter listConverter = new DailyTrafficOutBeanClassConverter();

    public DailyTrafficTotalBeanDao(DaoConfig config) {
        super(config);
    }

    public DailyTrafficTotalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With DATE UNIQUE, an insertOrReplace of a bean dated like an existing row replaces that
        // row. Saving the same date twice leaves one row holding the second list.
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_TRAFFIC_TOTAL_BEAN\" (" +
                "\"DATE\" TEXT NOT NULL UNIQUE ," + // 0: date
                "\"LIST\" TEXT);"); // 1: list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_TRAFFIC_TOTAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DailyTrafficTotalBean entity) {
        // Clearing keeps an earlier entity's list text from staying bound at index 2 when this
        // entity's list is null.
        stmt.clearBindings();
        stmt.bindString(1, entity.getDate());
 
        // A null list leaves index 2 unbound, so LIST is stored as NULL.
        List<DailyTrafficOutBean> list = entity.getList();
        if (list != null) {
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DailyTrafficTotalBean entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getDate());
 
        List<DailyTrafficOutBean> list = entity.getList();
        if (list != null) {
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DailyTrafficTotalBean readEntity(Cursor cursor, int offset) {
        DailyTrafficTotalBean entity = new DailyTrafficTotalBean(
            cursor.getString(offset + 0), // date
            cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)) // list
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DailyTrafficTotalBean entity, int offset) {
        entity.setDate(cursor.getString(offset + 0));
        // Same decoding as the constructing readEntity, written into an existing object.
        entity.setList(cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DailyTrafficTotalBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DailyTrafficTotalBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }


    @Override
    public boolean hasKey(DailyTrafficTotalBean entity) {
        // Always reports no key, which matches the Void key type.
        return false;
    }
}
