/*
 * Maps ProductDbBean objects to rows of the PRODUCT_DB_BEAN table for greenDAO: two text columns,
 * goodsId and title, and no key column, so the key methods return null or false. createTable and
 * dropTable run the table's SQL, the bindValues pair fills an insert statement's parameters, and
 * the readEntity pair reads a cursor row back. Property ordinals, bind positions (counted from 1)
 * and cursor offsets (counted from 0) must all follow the same column order.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.home.fragment.account.db.ProductDbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT_DB_BEAN".
 */
public class ProductDbBeanDao extends AbstractDao<ProductDbBean, Void> {

    public static final String TABLENAME = "PRODUCT_DB_BEAN";

    /**
     * Properties of entity ProductDbBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property GoodsId = new Property(0, String.class, "goodsId", false, "GOODS_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }


    public ProductDbBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ProductDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GOODS_ID is UNIQUE, so insertOrReplace keeps one row per goods item.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_DB_BEAN\" (" +
                "\"GOODS_ID\" TEXT NOT NULL UNIQUE ," + // 0: goodsId
                "\"TITLE\" TEXT);"); // 1: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_DB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductDbBean entity) {
        // Clearing matters when the statement is reused: a null title leaves position 2 unbound,
        // so it becomes NULL rather than keeping the previous entity's title.
        stmt.clearBindings();
        stmt.bindString(1, entity.getGoodsId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    /**
     * Same binding for the plain Android statement; the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductDbBean entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getGoodsId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, and Void allows only null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ProductDbBean readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor; a NULL TITLE comes back as a
        // null title.
        ProductDbBean entity = new ProductDbBean(
            cursor.getString(offset + 0), // goodsId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductDbBean entity, int offset) {
        entity.setGoodsId(cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ProductDbBean entity, long rowId) {
        // The SQLite row id is dropped, since the entity has no field to hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ProductDbBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProductDbBean entity) {
        // Always false: this entity has no key column.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
