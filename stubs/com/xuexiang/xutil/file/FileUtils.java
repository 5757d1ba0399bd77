// Stand-in for XUtil's FileUtils: the app's cache/files folders and emptying a folder.
package com.xuexiang.xutil.file;

import android.content.Context;
import android.os.Environment;

import com.xuexiang.xutil.XUtil;

import java.io.File;

public class FileUtils {
    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** External cache dir when storage is mounted, else the internal one. */
    public static String getDiskCacheDir() {
        Context context = XUtil.getContext();
        File dir = externalMounted() ? context.getExternalCacheDir() : null;
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    /** External files dir when storage is mounted, else the internal one. */
    public static String getDiskFilesDir() {
        Context context = XUtil.getContext();
        File dir = externalMounted() ? context.getExternalFilesDir(null) : null;
        return (dir != null ? dir : context.getFilesDir()).getPath();
    }

    /** Deletes everything inside the folder and keeps the folder. */
    public static boolean deleteAllInDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!delete(file)) return false;
            }
        }
        return true;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (!delete(f)) return false;
                }
            }
        }
        return file.delete();
    }
}
