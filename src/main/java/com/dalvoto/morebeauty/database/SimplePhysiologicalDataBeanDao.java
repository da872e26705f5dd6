/*
 * Stores SimplePhysiologicalDataBean records in SIMPLE_PHYSIOLOGICAL_DATA_BEAN, one row per unique
 * date string. Each row has four integer columns fm, aa, tt and ll and one optional text column
 * tw. The bind methods write the six fields at parameters 1 to 6 in column order, binding tw only
 * when it is non-null. The read methods take the same six columns from the cursor, starting at the
 * given offset. Because tw sits between tt and ll, its bind position 5 and cursor offset 4 must
 * move with the schema if columns change. The entity has no key, so the key hooks return null or
 * false.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.home.fragment.menstruation.bean.SimplePhysiologicalDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIMPLE_PHYSIOLOGICAL_DATA_BEAN".
 */
public class SimplePhysiologicalDataBeanDao extends AbstractDao<SimplePhysiologicalDataBean, Void> {

    public static final String TABLENAME = "SIMPLE_PHYSIOLOGICAL_DATA_BEAN";

    /**
     * Properties of entity SimplePhysiologicalDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Date is the text column that must be unique, and ordinals 1 to 5 follow the column order
         * in createTable.
         */
        public final static Property Date = new Property(0, String.class, "date", false, "DATE");
        public final static Property Fm = new Property(1, int.class, "fm", false, "FM");
        public final static Property Aa = new Property(2, int.class, "aa", false, "AA");
        public final static Property Tt = new Property(3, int.class, "tt", false, "TT");
        /**
         * tw is the only String property besides date and the only one that may be null.
         */
        public final static Property Tw = new Property(4, String.class, "tw", false, "TW");
        public final static Property Ll = new Property(5, int.class, "ll", false, "LL");
    }


    public SimplePhysiologicalDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SimplePhysiologicalDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TW lacks NOT NULL, so a record without it is stored with NULL there; DATE is
        // UNIQUE, so two records for the same date string violate the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_PHYSIOLOGICAL_DATA_BEAN\" (" +
                "\"DATE\" TEXT NOT NULL UNIQUE ," + // 0: date
                "\"FM\" INTEGER NOT NULL ," + // 1: fm
                "\"AA\" INTEGER NOT NULL ," + // 2: aa
                "\"TT\" INTEGER NOT NULL ," + // 3: tt
                "\"TW\" TEXT," + // 4: tw
                "\"LL\" INTEGER NOT NULL );"); // 5: ll
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_PHYSIOLOGICAL_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimplePhysiologicalDataBean entity) {
        // Clearing old values ensures that a null tw on this entity does not inherit text bound
        // for a previous entity.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getDate());
        stmt.bindLong(2, entity.getFm());
        stmt.bindLong(3, entity.getAa());
        stmt.bindLong(4, entity.getTt());
 
        String tw = entity.getTw();
        if (tw != null) {
            stmt.bindString(5, tw);
        }
        // ll is still bound at index 6 when tw was skipped, because each index is fixed to its
        // column and not counted from what was bound.
        stmt.bindLong(6, entity.getLl());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SimplePhysiologicalDataBean entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getDate());
        stmt.bindLong(2, entity.getFm());
        stmt.bindLong(3, entity.getAa());
        stmt.bindLong(4, entity.getTt());
 
        String tw = entity.getTw();
        if (tw != null) {
            stmt.bindString(5, tw);
        }
        stmt.bindLong(6, entity.getLl());
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SimplePhysiologicalDataBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns map as date 0, fm 1, aa 2, tt 3, tw 4 and ll 5; a nonzero
        // offset shifts all six equally.
        SimplePhysiologicalDataBean entity = new SimplePhysiologicalDataBean(
            cursor.getString(offset + 0), // date
            cursor.getInt(offset + 1), // fm
            cursor.getInt(offset + 2), // aa
            cursor.getInt(offset + 3), // tt
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tw
            cursor.getInt(offset + 5) // ll
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SimplePhysiologicalDataBean entity, int offset) {
        entity.setDate(cursor.getString(offset + 0));
        entity.setFm(cursor.getInt(offset + 1));
        entity.setAa(cursor.getInt(offset + 2));
        entity.setTt(cursor.getInt(offset + 3));
        // This uses the same null check as the constructor path when refreshing an existing
        // entity.
        entity.setTw(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLl(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SimplePhysiologicalDataBean entity, long rowId) {
        // rowId is ignored because there is no key property to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SimplePhysiologicalDataBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SimplePhysiologicalDataBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
