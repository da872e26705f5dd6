package com.dalvoto.morebeauty.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * true if the directory exists afterwards (created if needed); false if the path is a file or
     * cannot be created.
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
