// Stand-in for utilcode's FileUtils: deletes a file or a folder with its contents.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {
    public static boolean delete(File file) {
        if (file == null) return false;
        if (!file.exists()) return true;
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
