/*
 * Returns the absolute path of a named subfolder of the app's cache directory. It uses the
 * external cache when storage is mounted and that directory exists, otherwise the internal one.
 */
package com.chinamobile.ysx.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
    /**
     * 应用缓存目录下的子目录路径 (外部存储可用时用外部缓存目录), 目录不存在时创建.
     */
    public static String getDiskCacheDir(Context context, String dirName) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalCacheDir();
        }
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, dirName);
        // The mkdirs result is ignored, so if creation fails the path returned may not exist.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
