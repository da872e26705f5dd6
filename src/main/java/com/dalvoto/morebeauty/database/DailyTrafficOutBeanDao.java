/*
 * Maps DailyTrafficOutBean objects to the DAILY_TRAFFIC_OUT_BEAN table: a title, a count, and a
 * list of DailyTrafficBean that DailyTrafficBeanClassConverter turns into one TEXT column. The
 * table has neither a primary key nor a UNIQUE column. SQLite's INSERT OR REPLACE therefore has
 * nothing to conflict on, and storing a bean whose title already exists adds a second row. Binding
 * and reading share one column order, and a null list is stored as NULL and read back as null.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.recorder.bean.DailyTrafficBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficOutBean;
import com.dalvoto.morebeauty.recorder.util.DailyTrafficBeanClassConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAILY_TRAFFIC_OUT_BEAN".
 */
public class DailyTrafficOutBeanDao extends AbstractDao<DailyTrafficOutBean, Void> {

    public static final String TABLENAME = "DAILY_TRAFFIC_OUT_BEAN";

    /**
     * Properties of entity DailyTrafficOutBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Count = new Property(1, int.class, "count", false, "COUNT");
        /**
         * Despite its name, this property is the TEXT column holding the serialized list, not a
         * Java list.
         */
        public final static Property List = new Property(2, String.class, "list", false, "LIST");
    }

    /**
     * Used when binding to turn the list into text and when reading to rebuild the list from that
     * text.
     */
    private final DailyTrafficBeanClassConverter listConverter = new DailyTrafficBeanClassConverter();

    public DailyTrafficOutBeanDao(DaoConfig config) {
        super(config);
    }

    public DailyTrafficOutBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // LIST is the only nullable column, so a bean without a list can still be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_TRAFFIC_OUT_BEAN\" (" +
                "\"TITLE\" TEXT NOT NULL ," + // 0: title
                "\"COUNT\" INTEGER NOT NULL ," + // 1: count
                "\"LIST\" TEXT);"); // 2: list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_TRAFFIC_OUT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DailyTrafficOutBean entity) {
        // Clearing first keeps a previous entity's list text from staying bound when this entity's
        // list is null.
        stmt.clearBindings();
        stmt.bindString(1, entity.getTitle());
        stmt.bindLong(2, entity.getCount());
 
        // A null list leaves index 3 unbound, which stores SQL NULL.
        List<DailyTrafficBean> list = entity.getList();
        if (list != null) {
            stmt.bindString(3, listConverter.convertToDatabaseValue(list));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DailyTrafficOutBean entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getTitle());
        stmt.bindLong(2, entity.getCount());
 
        List<DailyTrafficBean> list = entity.getList();
        if (list != null) {
            stmt.bindString(3, listConverter.convertToDatabaseValue(list));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DailyTrafficOutBean readEntity(Cursor cursor, int offset) {
        DailyTrafficOutBean entity = new DailyTrafficOutBean(
            cursor.getString(offset + 0), // title
            cursor.getInt(offset + 1), // count
            cursor.isNull(offset + 2) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 2)) // list
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DailyTrafficOutBean entity, int offset) {
        entity.setTitle(cursor.getString(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        // Same decoding as the constructing readEntity, applied to an existing object.
        entity.setList(cursor.isNull(offset + 2) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DailyTrafficOutBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DailyTrafficOutBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }


    @Override
    public boolean hasKey(DailyTrafficOutBean entity) {
        // Always reports no key, which matches the Void key type.
        return false;
    }
}
