/*
 * Static helpers that empty app folders and measure folder sizes. The clean methods delete only
 * the direct entries of a folder, through deleteFilesByDirectory. deleteFolderFile deletes
 * recursively. getFolderSize adds up file lengths recursively, and getFormatSize turns a byte
 * count into text with two decimals.
 */
package com.zenmevio.LuLian.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * @function 缓存清理
 */
public class DataCleanManager {

    //清除本应用内部缓存 /data/data/包名/cache
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    //清除本应用 files 目录 /data/data/包名/files
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    //清除外部缓存 /mnt/sdcard/android/data/包名/cache
    public static void cleanExternalCache(Context context) {
        // External storage may be absent or unmounted, so its state is checked before touching the
        // folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    //删除目录下的文件（不删子目录）
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File item : files) {
                    // File.delete removes only files and empty folders, so non-empty subfolders
                    // stay. The boolean result is ignored.
                    item.delete();
                }
            }
        }
    }

    //目录大小，如 "1.2MB"
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    //文件或目录的字节数
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        // A null or missing path counts as 0 bytes instead of throwing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        File[] fileList = file.listFiles();
        // listFiles gives null for an unreadable folder; that folder then adds 0.
        if (fileList != null) {
            for (File item : fileList) {
                size += getFolderSize(item);
            }
        }
        return size;
    }

    /**
     * Deletes everything under filePath; the folder itself goes too when deleteThisPath is true.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File item : files) {
                    // Children are deleted with true, so each subfolder is emptied first and then
                    // removed itself.
                    deleteFolderFile(item.getAbsolutePath(), true);
                }
            }
        }
        // This runs after the children are gone, because a folder can only be deleted once it is
        // empty.
        if (deleteThisPath && file.exists()) {
            file.delete();
        }
    }

    //格式化大小：B、KB、MB、GB、TB
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1024 bytes the result is "0KB"; bytes are never shown.
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Scale 2 always gives two decimals. Example: 1,572,864 bytes is 1536 KB, which is 1.5
            // MB, so "1.50MB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
