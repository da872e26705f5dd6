/*
 * Stores PersonalRstBean profiles in PERSONAL_RST_BEAN through greenDAO. ID is an ordinary NOT
 * NULL column here, not a primary key, so the DAO's key type is Void. No column is unique, so
 * inserting the same profile twice adds two rows. bindValues and both readEntity methods move the
 * six fields in one fixed order, the same order as Properties and the CREATE TABLE text.
 */
package com.dalvoto.morebeauty.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalRstBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PERSONAL_RST_BEAN".
 */
public class PersonalRstBeanDao extends AbstractDao<PersonalRstBean, Void> {

    public static final String TABLENAME = "PERSONAL_RST_BEAN";

    /**
     * Properties of entity PersonalRstBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is bound at statement index 1 and read at cursor offset + 0; every other
         * property follows the same shift.
         */
        public final static Property Id = new Property(0, long.class, "id", false, "ID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Gender = new Property(3, String.class, "gender", false, "GENDER");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property Headimgurl = new Property(5, String.class, "headimgurl", false, "HEADIMGURL");
    }


    public PersonalRstBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PersonalRstBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run on a database that already has the table without an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The latest profile only; the caller empties the table before inserting. The text
        // columns may be NULL when the server leaves a field out.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSONAL_RST_BEAN\" (" +
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"GENDER\" TEXT," + // 3: gender
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"HEADIMGURL\" TEXT);"); // 5: headimgurl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSONAL_RST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonalRstBean entity) {
        // Resets the bindings left by the previous entity, so a null text field is written as NULL
        // and never repeats an earlier value.
        stmt.clearBindings();
        // id is always bound, matching its NOT NULL column.
        stmt.bindLong(1, entity.getId());
 
        String username = entity.getUsername();
        // Each text field is bound only when it is non-null; a skipped parameter stays NULL after
        // clearBindings.
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String headimgurl = entity.getHeadimgurl();
        if (headimgurl != null) {
            stmt.bindString(6, headimgurl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonalRstBean entity) {
        // Same bindings for the platform SQLiteStatement; both overloads must change together when
        // columns change.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String headimgurl = entity.getHeadimgurl();
        if (headimgurl != null) {
            stmt.bindString(6, headimgurl);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PersonalRstBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. The five text columns turn
        // NULL into null, while ID is read without a null check because its column is NOT NULL.
        PersonalRstBean entity = new PersonalRstBean(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // headimgurl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PersonalRstBean entity, int offset) {
        // Refills an existing entity in place, field by field in the constructor's order.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadimgurl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PersonalRstBean entity, long rowId) {
        // The row id returned by the insert is dropped; it is not copied into the entity's id.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PersonalRstBean entity) {
        // Returns null for every entity, since no column serves as key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PersonalRstBean entity) {
        // Always false: this entity has no key column.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
