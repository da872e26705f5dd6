/*
 * Maps CalendarBean objects to and from the CALENDAR_BEAN table for greenDAO. Year, month and
 * title each get their own column, and the DateBean list becomes one TEXT column through
 * DateBeanClassConverter. The table has no primary key, so the key type is Void and the key
 * methods return null or false. The column order set in createTable is shared by the Property
 * ordinals, the 1-based bind indices and the cursor offsets used on read, so all three must change
 * together.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.calendar.bean.CalendarBean;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.util.DateBeanClassConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALENDAR_BEAN".
 */
public class CalendarBeanDao extends AbstractDao<CalendarBean, Void> {

    public static final String TABLENAME = "CALENDAR_BEAN";

    /**
     * Properties of entity CalendarBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 follow the column order in createTable, and readEntity reads each one at
         * offset plus its ordinal.
         */
        public final static Property Year = new Property(0, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(1, int.class, "month", false, "MONTH");
        public final static Property ShownTitle = new Property(2, String.class, "shownTitle", false, "SHOWN_TITLE");
        public final static Property DateBeans = new Property(3, String.class, "dateBeans", false, "DATE_BEANS");
    }

    /**
     * One converter works in both directions: it turns the list into a string when binding and the
     * string back into a list when reading.
     */
    private final DateBeanClassConverter dateBeansConverter = new DateBeanClassConverter();

    public CalendarBeanDao(DaoConfig config) {
        super(config);
    }

    public CalendarBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DATE_BEANS is the only column that accepts NULL, which lets a bean with no date list be
        // stored.
        db.execSQL("CREATE TABLE " + constraint + "\"CALENDAR_BEAN\" (" +
                "\"YEAR\" INTEGER NOT NULL ," + // 0: year
                "\"MONTH\" INTEGER NOT NULL ," + // 1: month
                "\"SHOWN_TITLE\" TEXT NOT NULL ," + // 2: shownTitle
                "\"DATE_BEANS\" TEXT);"); // 3: dateBeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALENDAR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalendarBean entity) {
        // The statement is reused across entities. Without this clear, a null dateBeans would
        // leave the previous entity's string bound at index 4 instead of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getYear());
        stmt.bindLong(2, entity.getMonth());
        stmt.bindString(3, entity.getShownTitle());
 
        // A null list leaves index 4 unbound, so the row stores SQL NULL in DATE_BEANS.
        List<DateBean> dateBeans = entity.getDateBeans();
        if (dateBeans != null) {
            stmt.bindString(4, dateBeansConverter.convertToDatabaseValue(dateBeans));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CalendarBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getYear());
        stmt.bindLong(2, entity.getMonth());
        stmt.bindString(3, entity.getShownTitle());
 
        List<DateBean> dateBeans = entity.getDateBeans();
        if (dateBeans != null) {
            stmt.bindString(4, dateBeansConverter.convertToDatabaseValue(dateBeans));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the table has no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CalendarBean readEntity(Cursor cursor, int offset) {
        CalendarBean entity = new CalendarBean(
            cursor.getInt(offset + 0), // year
            cursor.getInt(offset + 1), // month
            cursor.getString(offset + 2), // shownTitle
            cursor.isNull(offset + 3) ? null : dateBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)) // dateBeans
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarBean entity, int offset) {
        // Fills an existing object in place, using the same offsets as the constructing readEntity
        // above.
        entity.setYear(cursor.getInt(offset + 0));
        entity.setMonth(cursor.getInt(offset + 1));
        entity.setShownTitle(cursor.getString(offset + 2));
        entity.setDateBeans(cursor.isNull(offset + 3) ? null : dateBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CalendarBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CalendarBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }


    @Override
    public boolean hasKey(CalendarBean entity) {
        // Always reports no key, which matches the Void key type.
        return false;
    }
}
