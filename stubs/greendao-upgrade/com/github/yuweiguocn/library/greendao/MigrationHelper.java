package com.github.yuweiguocn.library.greendao;

/**
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn, not served by any
 * registry here). The app only sets its DEBUG flag (log the migration SQL); it migrates nothing
 * through it, so the stand-in has the flag alone.
 */
public final class MigrationHelper {
    public static boolean DEBUG = false;

    private MigrationHelper() {
    }
}
