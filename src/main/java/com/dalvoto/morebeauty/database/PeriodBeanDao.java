/*
 * Maps PeriodBean objects to rows of PERIOD_BEAN for greenDAO, with no key column: the key type is
 * Void, and every key method returns null or false. Writes go through bindValues, which fills the
 * statement parameters in column order. Reads go through readEntity, which takes the same six
 * columns from a cursor starting at offset. Properties, the CREATE TABLE text, the bind indexes
 * and the cursor offsets must all keep one column order.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.home.fragment.period.bean.PeriodBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PERIOD_BEAN".
 */
public class PeriodBeanDao extends AbstractDao<PeriodBean, Void> {

    public static final String TABLENAME = "PERIOD_BEAN";

    /**
     * Properties of entity PeriodBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads it at offset + ordinal, and
         * bindValues binds it at ordinal + 1.
         */
        public final static Property Date = new Property(0, String.class, "date", false, "DATE");
        public final static Property Image = new Property(1, int.class, "image", false, "IMAGE");
        public final static Property Explain = new Property(2, String.class, "explain", false, "EXPLAIN");
        public final static Property Sign = new Property(3, boolean.class, "sign", false, "SIGN");
        public final static Property DateMillis = new Property(4, long.class, "dateMillis", false, "DATE_MILLIS");
        public final static Property IsFirstDay = new Property(5, boolean.class, "isFirstDay", false, "IS_FIRST_DAY");
    }


    public PeriodBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PeriodBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of causing an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // One row per day of the period strip. DATE ("MM.dd") and EXPLAIN may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PERIOD_BEAN\" (" +
                "\"DATE\" TEXT," + // 0: date
                "\"IMAGE\" INTEGER NOT NULL ," + // 1: image
                "\"EXPLAIN\" TEXT," + // 2: explain
                "\"SIGN\" INTEGER NOT NULL ," + // 3: sign
                "\"DATE_MILLIS\" INTEGER NOT NULL ," + // 4: dateMillis
                "\"IS_FIRST_DAY\" INTEGER NOT NULL );"); // 5: isFirstDay
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERIOD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PeriodBean entity) {
        // Clearing first stops a reused statement from keeping the previous row's values; a null
        // date or explain is simply not bound, so it is written as NULL.
        stmt.clearBindings();
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
        stmt.bindLong(2, entity.getImage());
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(3, explain);
        }
        // Booleans are stored as 1 or 0 in INTEGER NOT NULL columns.
        stmt.bindLong(4, entity.getSign() ? 1L: 0L);
        stmt.bindLong(5, entity.getDateMillis());
        stmt.bindLong(6, entity.getIsFirstDay() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PeriodBean entity) {
        // Same bindings for a plain SQLiteStatement; any column change has to be made in both
        // overloads.
        stmt.clearBindings();
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
        stmt.bindLong(2, entity.getImage());
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(3, explain);
        }
        stmt.bindLong(4, entity.getSign() ? 1L: 0L);
        stmt.bindLong(5, entity.getDateMillis());
        stmt.bindLong(6, entity.getIsFirstDay() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PeriodBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset, so an entity can also be taken from a wider cursor. The
        // nullable text columns are checked with isNull, and sign and isFirstDay are true for any
        // nonzero stored value.
        PeriodBean entity = new PeriodBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // date
            cursor.getInt(offset + 1), // image
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // explain
            cursor.getShort(offset + 3) != 0, // sign
            cursor.getLong(offset + 4), // dateMillis
            cursor.getShort(offset + 5) != 0 // isFirstDay
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PeriodBean entity, int offset) {
        // Overwrites each field of an existing entity, in the same column order as the constructor
        // above.
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImage(cursor.getInt(offset + 1));
        entity.setExplain(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSign(cursor.getShort(offset + 3) != 0);
        entity.setDateMillis(cursor.getLong(offset + 4));
        entity.setIsFirstDay(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PeriodBean entity, long rowId) {
        // The SQLite row id returned by the insert is not kept on the entity.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PeriodBean entity) {
        // Returns null for every entity, since no column serves as key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PeriodBean entity) {
        // Always false: this entity has no key column.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
