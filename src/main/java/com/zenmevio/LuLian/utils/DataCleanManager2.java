/*
 * Combines the internal and external caches into one size figure and one clear action, built on
 * DataCleanManager. clearAllCache recurses, so subfolders and their contents go too, while the two
 * cache folders themselves stay.
 */
package com.zenmevio.LuLian.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * @function 缓存清理（内部缓存 + 外部缓存）
 */
public class DataCleanManager2 {

    //内部缓存和外部缓存的总大小，如 "1.20MB"
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = DataCleanManager.getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can be null; getFolderSize counts null as 0.
            cacheSize += DataCleanManager.getFolderSize(context.getExternalCacheDir());
        }
        return DataCleanManager.getFormatSize(cacheSize);
    }

    //清空内部缓存和外部缓存（保留目录本身）
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        // This check is needed because the external cache folder can be null.
        if (dir != null) {
            DataCleanManager.deleteFolderFile(dir.getAbsolutePath(), false);
        }
    }
}
