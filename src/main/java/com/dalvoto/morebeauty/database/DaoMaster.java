/*
 * Registers the thirteen DAO classes with greenDAO, creates or drops all their tables, and opens
 * sessions over one database at schema version 1. OpenHelper creates every table when the database
 * file is new. DevOpenHelper, on a version change, drops every table and creates them again, which
 * deletes all stored rows. A DaoMaster is built over an open Database, and each newSession call
 * returns a DaoSession that shares the DAO configurations built during registration.
 */
package com.dalvoto.morebeauty.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given both to AbstractDaoMaster and to the open helpers. A database stored at a lower
     * version makes the helper call onUpgrade, which in DevOpenHelper wipes all tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The same thirteen DAOs appear here, in dropAllTables, in the constructor's
        // registerDaoClass calls and in MineApplication.setupDatabase's upgrade. A new table needs
        // an entry in all four.
        CalendarBeanDao.createTable(db, ifNotExists);
        DateBeanDao.createTable(db, ifNotExists);
        SaveMenstrualPeriodBeanDao.createTable(db, ifNotExists);
        ProductDbBeanDao.createTable(db, ifNotExists);
        SimplePhysiologicalDataBeanDao.createTable(db, ifNotExists);
        PersonalRstBeanDao.createTable(db, ifNotExists);
        PeriodBeanDao.createTable(db, ifNotExists);
        DailyTrafficBeanDao.createTable(db, ifNotExists);
        DailyTrafficOutBeanDao.createTable(db, ifNotExists);
        DailyTrafficTotalBeanDao.createTable(db, ifNotExists);
        RecorderBeanDao.createTable(db, ifNotExists);
        RecorderOutBeanDao.createTable(db, ifNotExists);
        RecorderTotalBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CalendarBeanDao.dropTable(db, ifExists);
        DateBeanDao.dropTable(db, ifExists);
        SaveMenstrualPeriodBeanDao.dropTable(db, ifExists);
        ProductDbBeanDao.dropTable(db, ifExists);
        SimplePhysiologicalDataBeanDao.dropTable(db, ifExists);
        PersonalRstBeanDao.dropTable(db, ifExists);
        PeriodBeanDao.dropTable(db, ifExists);
        DailyTrafficBeanDao.dropTable(db, ifExists);
        DailyTrafficOutBeanDao.dropTable(db, ifExists);
        DailyTrafficTotalBeanDao.dropTable(db, ifExists);
        RecorderBeanDao.dropTable(db, ifExists);
        RecorderOutBeanDao.dropTable(db, ifExists);
        RecorderTotalBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade first when the
        // stored version calls for it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface, so both constructors share
        // one registration path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registerDaoClass adds a configuration for that DAO to daoConfigMap, which
        // newSession then passes to every DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(CalendarBeanDao.class);
        registerDaoClass(DateBeanDao.class);
        registerDaoClass(SaveMenstrualPeriodBeanDao.class);
        registerDaoClass(ProductDbBeanDao.class);
        registerDaoClass(SimplePhysiologicalDataBeanDao.class);
        registerDaoClass(PersonalRstBeanDao.class);
        registerDaoClass(PeriodBeanDao.class);
        registerDaoClass(DailyTrafficBeanDao.class);
        registerDaoClass(DailyTrafficOutBeanDao.class);
        registerDaoClass(DailyTrafficTotalBeanDao.class);
        registerDaoClass(RecorderBeanDao.class);
        registerDaoClass(RecorderOutBeanDao.class);
        registerDaoClass(RecorderTotalBeanDao.class);
    }
    
    public DaoSession newSession() {
        // Uses the Session identity scope by default; the overload below lets the caller choose
        // another IdentityScopeType.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a new database file, where no table
            // exists yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passes true so that a table missing from the old file does not make the drop fail.
            dropAllTables(db, true);
            // Rebuilds the empty tables for the current schema; oldVersion and newVersion are only
            // logged, so every upgrade path ends the same way.
            onCreate(db);
        }
    }

}
