/*
 * Saves SaveMenstrualPeriodBean records in SAVE_MENSTRUAL_PERIOD_BEAN, one row per distinct begin
 * time, with three integer fields next to it. All four columns are NOT NULL integers, so binding
 * is a straight sequence of bindLong calls and reading needs no null checks. Property ordinals 0
 * to 3, the CREATE TABLE column order, the 1-based bind indices and the 0-based cursor offsets
 * must stay in step. Reordering one without the others would shift values into the wrong fields.
 * There is no key, so rows are told apart only by BEGIN_TIME.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_MENSTRUAL_PERIOD_BEAN".
 */
public class SaveMenstrualPeriodBeanDao extends AbstractDao<SaveMenstrualPeriodBean, Void> {

    public static final String TABLENAME = "SAVE_MENSTRUAL_PERIOD_BEAN";

    /**
     * Properties of entity SaveMenstrualPeriodBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is declared as long, so the full 64-bit value is stored; the other three properties
         * are int.
         */
        public final static Property BeginTime = new Property(0, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property PeriodDay = new Property(1, int.class, "periodDay", false, "PERIOD_DAY");
        public final static Property MenstrualDay = new Property(2, int.class, "menstrualDay", false, "MENSTRUAL_DAY");
        public final static Property DateIndex = new Property(3, int.class, "dateIndex", false, "DATE_INDEX");
    }


    public SaveMenstrualPeriodBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SaveMenstrualPeriodBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on BEGIN_TIME makes the begin time the one value that must differ between rows,
        // so a second record with an equal begin time violates the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_MENSTRUAL_PERIOD_BEAN\" (" +
                "\"BEGIN_TIME\" INTEGER NOT NULL UNIQUE ," + // 0: beginTime
                "\"PERIOD_DAY\" INTEGER NOT NULL ," + // 1: periodDay
                "\"MENSTRUAL_DAY\" INTEGER NOT NULL ," + // 2: menstrualDay
                "\"DATE_INDEX\" INTEGER NOT NULL );"); // 3: dateIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_MENSTRUAL_PERIOD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveMenstrualPeriodBean entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getBeginTime());
        // The int values widen to long for binding with no loss, and getInt narrows them back on
        // read.
        stmt.bindLong(2, entity.getPeriodDay());
        stmt.bindLong(3, entity.getMenstrualDay());
        stmt.bindLong(4, entity.getDateIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveMenstrualPeriodBean entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getBeginTime());
        stmt.bindLong(2, entity.getPeriodDay());
        stmt.bindLong(3, entity.getMenstrualDay());
        stmt.bindLong(4, entity.getDateIndex());
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SaveMenstrualPeriodBean readEntity(Cursor cursor, int offset) {
        // The begin time is read with getLong to keep its full range. With offset 2, the four
        // values come from columns 2, 3, 4 and 5.
        SaveMenstrualPeriodBean entity = new SaveMenstrualPeriodBean(
            cursor.getLong(offset + 0), // beginTime
            cursor.getInt(offset + 1), // periodDay
            cursor.getInt(offset + 2), // menstrualDay
            cursor.getInt(offset + 3) // dateIndex
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveMenstrualPeriodBean entity, int offset) {
        // This applies the same column mapping as the constructor path, but to an existing entity
        // in place.
        entity.setBeginTime(cursor.getLong(offset + 0));
        entity.setPeriodDay(cursor.getInt(offset + 1));
        entity.setMenstrualDay(cursor.getInt(offset + 2));
        entity.setDateIndex(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SaveMenstrualPeriodBean entity, long rowId) {
        // The rowId returned after insert is dropped, because the entity has no key field to store
        // it in.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SaveMenstrualPeriodBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SaveMenstrualPeriodBean entity) {
        // Returning false reports that no entity has a key, which matches getKey always returning
        // null.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
