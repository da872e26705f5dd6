/*
 * Maps DailyTrafficBean objects to the DAILY_TRAFFIC_BEAN table, storing a check flag and three
 * strings, each in its own column. There is no primary key and CONTENT is UNIQUE, so rows differ
 * only by content. An insertOrReplace with content that already exists replaces that row instead
 * of adding one. The Void key type makes readKey, getKey and updateKeyAfterInsert return null and
 * hasKey return false.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.recorder.bean.DailyTrafficBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAILY_TRAFFIC_BEAN".
 */
public class DailyTrafficBeanDao extends AbstractDao<DailyTrafficBean, Void> {

    public static final String TABLENAME = "DAILY_TRAFFIC_BEAN";

    /**
     * Properties of entity DailyTrafficBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column order in createTable and the offsets read in
         * readEntity.
         */
        public final static Property Check = new Property(0, boolean.class, "check", false, "CHECK");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
    }


    public DailyTrafficBeanDao(DaoConfig config) {
        super(config);
    }

    public DailyTrafficBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column accepts NULL, so every field needs a value when a row is written. UNIQUE on
        // CONTENT lets SQLite's INSERT OR REPLACE swap out an old row: storing content "a" twice
        // leaves one row.
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_TRAFFIC_BEAN\" (" +
                "\"CHECK\" INTEGER NOT NULL ," + // 0: check
                "\"CONTENT\" TEXT NOT NULL UNIQUE ," + // 1: content
                "\"IMG\" TEXT NOT NULL ," + // 2: img
                "\"ICON\" TEXT NOT NULL );"); // 3: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_TRAFFIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DailyTrafficBean entity) {
        stmt.clearBindings();
        // The boolean is stored as an integer: true binds 1L and false binds 0L.
        stmt.bindLong(1, entity.getCheck() ? 1L: 0L);
        stmt.bindString(2, entity.getContent());
        stmt.bindString(3, entity.getImg());
        stmt.bindString(4, entity.getIcon());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DailyTrafficBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCheck() ? 1L: 0L);
        stmt.bindString(2, entity.getContent());
        stmt.bindString(3, entity.getImg());
        stmt.bindString(4, entity.getIcon());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DailyTrafficBean readEntity(Cursor cursor, int offset) {
        DailyTrafficBean entity = new DailyTrafficBean(
            cursor.getShort(offset + 0) != 0, // check
            cursor.getString(offset + 1), // content
            cursor.getString(offset + 2), // img
            cursor.getString(offset + 3) // icon
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DailyTrafficBean entity, int offset) {
        // Same decoding as the constructor path, but it writes into an existing object.
        entity.setCheck(cursor.getShort(offset + 0) != 0);
        entity.setContent(cursor.getString(offset + 1));
        entity.setImg(cursor.getString(offset + 2));
        entity.setIcon(cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DailyTrafficBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DailyTrafficBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }


    @Override
    public boolean hasKey(DailyTrafficBean entity) {
        // Always reports no key, which matches the Void key type and the table's missing primary
        // key.
        return false;
    }
}
