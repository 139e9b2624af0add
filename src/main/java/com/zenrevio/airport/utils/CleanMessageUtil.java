/*
 * Measures and empties the internal and external cache folders by walking them recursively; the
 * external folder may be null, and both paths treat null as empty.
 */
package com.zenrevio.airport.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * 缓存大小与清理：内部缓存目录和外部缓存目录
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getFolderSize returns 0 for a null or missing folder, so without external storage only
        // the internal cache is counted.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    /**
     * 删除目录下的内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Subfolders are emptied first because File.delete fails on a directory that still has
            // entries.
            if (f.isDirectory()) deleteDir(f);
            f.delete();
        }
    }
}
