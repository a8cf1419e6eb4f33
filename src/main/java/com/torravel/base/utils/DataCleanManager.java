/*
 * Measures and empties the app's internal cache directory and, while external storage is mounted,
 * its external one. Both walks recurse through the tree: the size walk sums file lengths, and the
 * clean walk deletes children before their parent. The byte total is then scaled into a KB, MB or
 * GB string.
 */
package com.torravel.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小的统计与清除，包括内部缓存目录和外部缓存目录
 */
public class DataCleanManager {

    private DataCleanManager() {

    }

    /**
     * The external cache counts only while external storage is mounted. Sizes under 1 KB show
     * as "0KB", larger ones keep one decimal, e.g. "12.3KB" or "1.2MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes what the cache directories hold; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // Null covers getExternalCacheDir() returning null. A plain file passed in is deleted by
        // the caller, not here.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles() returns null on an I/O error.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first, since a directory can only be deleted once it is empty.
            deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file contributes its length; directories add up their children.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Each unit divides by 1024. 1536 bytes is 1.5 KB, so "1.5KB"; 1048576 bytes reaches exactly 1
     * MB and gives "1.0MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return keepOneDecimal(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return keepOneDecimal(megaByte) + "MB";
        }
        return keepOneDecimal(gigaByte) + "GB";
    }

    private static String keepOneDecimal(double value) {
        // HALF_UP works on the exact binary value: 1.25 rounds to "1.3", so 1280 bytes reads
        // "1.3KB".
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
