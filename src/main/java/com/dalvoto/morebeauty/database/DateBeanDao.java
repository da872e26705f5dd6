/*
 * Maps DateBean objects to rows of the DATE_BEAN table and back for greenDAO. createTable and
 * dropTable manage the table, the two bindValues overloads write an entity's nineteen fields into
 * a prepared statement, and the two readEntity overloads build or refill an entity from a cursor
 * row. All of these rely on one fixed column order, given by the ordinals in Properties, so a
 * field must keep the same position in the CREATE statement, both binders and both readers. The
 * key type is Void and every key method answers null or false, so this DAO gives rows no key.
 * Calendar values pass through a CalendarConverter and are stored as text.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.util.CalendarConverter;

import java.util.Calendar;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DATE_BEAN".
*/
public class DateBeanDao extends AbstractDao<DateBean, Void> {

    /**
     * Table name for this entity; createTable and dropTable spell the name out literally rather
     * than using this constant.
     */
    public static final String TABLENAME = "DATE_BEAN";

    /**
     * Properties of entity DateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: binders use ordinal+1 as the 1-based
         * statement index, and readers use offset+ordinal as the cursor column. For example,
         * SaverCalendar with ordinal 13 is bound at 14 and read at offset+13. The false argument
         * marks none of these as a primary key.
         */
        public final static Property GroupIndex = new Property(0, int.class, "groupIndex", false, "GROUP_INDEX");
        public final static Property ChildIndex = new Property(1, int.class, "childIndex", false, "CHILD_INDEX");
        public final static Property Year = new Property(2, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(4, int.class, "day", false, "DAY");
        public final static Property DayOfWeek = new Property(5, int.class, "dayOfWeek", false, "DAY_OF_WEEK");
        public final static Property ShownDay = new Property(6, String.class, "shownDay", false, "SHOWN_DAY");
        public final static Property NongliDay = new Property(7, String.class, "nongliDay", false, "NONGLI_DAY");
        public final static Property SpecialDayTag = new Property(8, String.class, "specialDayTag", false, "SPECIAL_DAY_TAG");
        public final static Property IsCheck = new Property(9, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property CanSelect = new Property(10, boolean.class, "canSelect", false, "CAN_SELECT");
        public final static Property IsGovHoliday = new Property(11, boolean.class, "isGovHoliday", false, "IS_GOV_HOLIDAY");
        public final static Property IsGovHolidayWork = new Property(12, boolean.class, "isGovHolidayWork", false, "IS_GOV_HOLIDAY_WORK");
        public final static Property SaverCalendar = new Property(13, String.class, "saverCalendar", false, "SAVER_CALENDAR");
        public final static Property Image = new Property(14, int.class, "image", false, "IMAGE");
        public final static Property IsToday = new Property(15, boolean.class, "isToday", false, "IS_TODAY");
        public final static Property Time = new Property(16, long.class, "time", false, "TIME");
        public final static Property PeriodState = new Property(17, String.class, "periodState", false, "PERIOD_STATE");
        public final static Property IsRecord = new Property(18, boolean.class, "isRecord", false, "IS_RECORD");
    }

    /**
     * One converter serves both binding and reading, so a Calendar written as text is parsed back
     * by the same conversion.
     */
    private final CalendarConverter saverCalendarConverter = new CalendarConverter();

    /**
     * Builds a DAO with no owning session; DaoSession uses the second constructor, which ties the
     * DAO to the session that registers it.
     */
    public DateBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so calling this on a database that already has the table
        // does nothing instead of raising an SQL error; the column order that follows must match
        // the Properties ordinals.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATE_BEAN\" (" + //
                "\"GROUP_INDEX\" INTEGER NOT NULL ," + // 0: groupIndex
                "\"CHILD_INDEX\" INTEGER NOT NULL ," + // 1: childIndex
                "\"YEAR\" INTEGER NOT NULL ," + // 2: year
                "\"MONTH\" INTEGER NOT NULL ," + // 3: month
                "\"DAY\" INTEGER NOT NULL ," + // 4: day
                "\"DAY_OF_WEEK\" INTEGER NOT NULL ," + // 5: dayOfWeek
                "\"SHOWN_DAY\" TEXT NOT NULL ," + // 6: shownDay
                "\"NONGLI_DAY\" TEXT NOT NULL ," + // 7: nongliDay
                "\"SPECIAL_DAY_TAG\" TEXT," + // 8: specialDayTag
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 9: isCheck
                "\"CAN_SELECT\" INTEGER NOT NULL ," + // 10: canSelect
                "\"IS_GOV_HOLIDAY\" INTEGER NOT NULL ," + // 11: isGovHoliday
                "\"IS_GOV_HOLIDAY_WORK\" INTEGER NOT NULL ," + // 12: isGovHolidayWork
                "\"SAVER_CALENDAR\" TEXT," + // 13: saverCalendar
                "\"IMAGE\" INTEGER NOT NULL ," + // 14: image
                "\"IS_TODAY\" INTEGER NOT NULL ," + // 15: isToday
                "\"TIME\" INTEGER NOT NULL ," + // 16: time
                "\"PERIOD_STATE\" TEXT," + // 17: periodState
                "\"IS_RECORD\" INTEGER NOT NULL );"); // 18: isRecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DateBean entity) {
        // Statements are reused across entities, so old bindings are cleared first; the nullable
        // columns skipped below are then bound as NULL rather than keeping the previous entity's
        // value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGroupIndex());
        stmt.bindLong(2, entity.getChildIndex());
        stmt.bindLong(3, entity.getYear());
        stmt.bindLong(4, entity.getMonth());
        stmt.bindLong(5, entity.getDay());
        stmt.bindLong(6, entity.getDayOfWeek());
        // shownDay and nongliDay are bound without a null check, and their columns are NOT NULL,
        // so both must be non-null before an insert or update; Android statement binding rejects a
        // null string.
        stmt.bindString(7, entity.getShownDay());
        stmt.bindString(8, entity.getNongliDay());
 
        String specialDayTag = entity.getSpecialDayTag();
        if (specialDayTag != null) {
            stmt.bindString(9, specialDayTag);
        }
        // Booleans are stored as 1 or 0 in INTEGER columns, and the readers treat any nonzero
        // value as true.
        stmt.bindLong(10, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(11, entity.getCanSelect() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsGovHoliday() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsGovHolidayWork() ? 1L: 0L);
 
        Calendar saverCalendar = entity.getSaverCalendar();
        // A null Calendar is left unbound and stored as NULL; otherwise the converter turns it
        // into the text written to SAVER_CALENDAR.
        if (saverCalendar != null) {
            stmt.bindString(14, saverCalendarConverter.convertToDatabaseValue(saverCalendar));
        }
        stmt.bindLong(15, entity.getImage());
        stmt.bindLong(16, entity.getIsToday() ? 1L: 0L);
        stmt.bindLong(17, entity.getTime());
 
        String periodState = entity.getPeriodState();
        if (periodState != null) {
            stmt.bindString(18, periodState);
        }
        stmt.bindLong(19, entity.getIsRecord() ? 1L: 0L);
    }

    /**
     * Same layout as the DatabaseStatement overload above, but for Android's raw SQLiteStatement;
     * greenDAO may call either one, so any change to one must be made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DateBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGroupIndex());
        stmt.bindLong(2, entity.getChildIndex());
        stmt.bindLong(3, entity.getYear());
        stmt.bindLong(4, entity.getMonth());
        stmt.bindLong(5, entity.getDay());
        stmt.bindLong(6, entity.getDayOfWeek());
        stmt.bindString(7, entity.getShownDay());
        stmt.bindString(8, entity.getNongliDay());
 
        String specialDayTag = entity.getSpecialDayTag();
        if (specialDayTag != null) {
            stmt.bindString(9, specialDayTag);
        }
        stmt.bindLong(10, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(11, entity.getCanSelect() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsGovHoliday() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsGovHolidayWork() ? 1L: 0L);
 
        Calendar saverCalendar = entity.getSaverCalendar();
        if (saverCalendar != null) {
            stmt.bindString(14, saverCalendarConverter.convertToDatabaseValue(saverCalendar));
        }
        stmt.bindLong(15, entity.getImage());
        stmt.bindLong(16, entity.getIsToday() ? 1L: 0L);
        stmt.bindLong(17, entity.getTime());
 
        String periodState = entity.getPeriodState();
        if (periodState != null) {
            stmt.bindString(18, periodState);
        }
        stmt.bindLong(19, entity.getIsRecord() ? 1L: 0L);
    }

    /**
     * With no key column there is nothing to read, so null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DateBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from cursor columns offset through offset+18. offset lets the entity
        // start partway into a wider row: with offset 5, GROUP_INDEX is read from column 5 and
        // IS_RECORD from column 23. Nullable text columns are checked with isNull first, while NOT
        // NULL ints and booleans are read directly.
        DateBean entity = new DateBean( //
            cursor.getInt(offset + 0), // groupIndex
            cursor.getInt(offset + 1), // childIndex
            cursor.getInt(offset + 2), // year
            cursor.getInt(offset + 3), // month
            cursor.getInt(offset + 4), // day
            cursor.getInt(offset + 5), // dayOfWeek
            cursor.getString(offset + 6), // shownDay
            cursor.getString(offset + 7), // nongliDay
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // specialDayTag
            cursor.getShort(offset + 9) != 0, // isCheck
            cursor.getShort(offset + 10) != 0, // canSelect
            cursor.getShort(offset + 11) != 0, // isGovHoliday
            cursor.getShort(offset + 12) != 0, // isGovHolidayWork
            cursor.isNull(offset + 13) ? null : saverCalendarConverter.convertToEntityProperty(cursor.getString(offset + 13)), // saverCalendar
            cursor.getInt(offset + 14), // image
            cursor.getShort(offset + 15) != 0, // isToday
            cursor.getLong(offset + 16), // time
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // periodState
            cursor.getShort(offset + 18) != 0 // isRecord
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place rather than allocating a new one, using the same
     * columns and null handling as the reader above.
     */
    @Override
    public void readEntity(Cursor cursor, DateBean entity, int offset) {
        entity.setGroupIndex(cursor.getInt(offset + 0));
        entity.setChildIndex(cursor.getInt(offset + 1));
        entity.setYear(cursor.getInt(offset + 2));
        entity.setMonth(cursor.getInt(offset + 3));
        entity.setDay(cursor.getInt(offset + 4));
        entity.setDayOfWeek(cursor.getInt(offset + 5));
        entity.setShownDay(cursor.getString(offset + 6));
        entity.setNongliDay(cursor.getString(offset + 7));
        entity.setSpecialDayTag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsCheck(cursor.getShort(offset + 9) != 0);
        entity.setCanSelect(cursor.getShort(offset + 10) != 0);
        entity.setIsGovHoliday(cursor.getShort(offset + 11) != 0);
        entity.setIsGovHolidayWork(cursor.getShort(offset + 12) != 0);
        // SAVER_CALENDAR goes through the converter only when it is not NULL, so a stored NULL
        // comes back as a null Calendar.
        entity.setSaverCalendar(cursor.isNull(offset + 13) ? null : saverCalendarConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setImage(cursor.getInt(offset + 14));
        entity.setIsToday(cursor.getShort(offset + 15) != 0);
        entity.setTime(cursor.getLong(offset + 16));
        entity.setPeriodState(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsRecord(cursor.getShort(offset + 18) != 0);
     }
    
    /**
     * The row id SQLite assigns on insert is dropped, since the entity has no key property to hold
     * it.
     */
    @Override
    protected final Void updateKeyAfterInsert(DateBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Every entity reports a null key, and hasKey below answers false, so no DateBean is treated
     * as having a key.
     */
    @Override
    public Void getKey(DateBean entity) {
        return null;
    }

    @Override    
    public boolean hasKey(DateBean entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
