package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn, not served by any
 * registry here), with the two members the app uses: the DEBUG flag (log the migration SQL) and
 * migrate, which the app's database helper calls when the schema version rises.
 */
public final class MigrationHelper {
    public static boolean DEBUG = false;

    private MigrationHelper() {
    }

    /**
     * Brings each DAO's table to the DAO's current form and keeps its rows: an existing table is
     * copied aside and dropped, the DAO creates it anew, and the columns both forms have are copied
     * back. A table the old schema lacked is only created.
     */
    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = "\"" + config.tablename + "\"";
            String kept = "\"" + config.tablename + "_TEMP\"";
            boolean exists;
            try (Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{config.tablename})) {
                exists = c.moveToFirst();
            }
            if (exists) {
                exec(db, "CREATE TEMPORARY TABLE " + kept + " AS SELECT * FROM " + table);
                exec(db, "DROP TABLE " + table);
            }
            try {
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (exists) {
                // A column the new form adds gets NULL, or 0 where its field is a primitive (NOT NULL).
                List<String> into = new ArrayList<>();
                List<String> values = new ArrayList<>();
                try (Cursor c = db.rawQuery("SELECT * FROM " + kept + " LIMIT 0", null)) {
                    List<String> old = Arrays.asList(c.getColumnNames());
                    for (Property property : config.properties) {
                        String column = "\"" + property.columnName + "\"";
                        if (old.contains(property.columnName)) {
                            into.add(column);
                            values.add(column);
                        } else if (property.type.isPrimitive()) {
                            into.add(column);
                            values.add("0");
                        }
                    }
                }
                if (!into.isEmpty()) {
                    exec(db, "INSERT INTO " + table + " (" + String.join(",", into) + ") SELECT "
                            + String.join(",", values) + " FROM " + kept);
                }
                exec(db, "DROP TABLE " + kept);
            }
        }
    }

    private static void exec(Database db, String sql) {
        if (DEBUG) {
            Log.d("MigrationHelper", sql);
        }
        db.execSQL(sql);
    }
}
