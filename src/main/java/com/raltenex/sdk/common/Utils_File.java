/*
 * Clears old files from app storage and measures the app's cache. deleteFile recurses depth first,
 * deleting files older than the given age and then each emptied subdirectory; getCacheSize sums
 * the recursive sizes from getSize over six directories and formats them in megabytes.
 */
package com.raltenex.sdk.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class Utils_File {

    // 删除文件, 目录则删除其下的内容(保留目录本身); 只删修改时间早于time毫秒前的, 0为全部
    public static void deleteFile(File file, long time) {
        if (file == null || !file.exists()) return;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) return;
            for (File f : files) {
                // File.delete fails on a non-empty directory, so a subdirectory that still holds a
                // newer file survives.
                deleteFile(f, time);
                // 子目录清空后删除
                if (f.isDirectory()) f.delete();
            }
        } else if (System.currentTimeMillis() - file.lastModified() >= time) {
            file.delete();
        }
    }

    // 缓存大小(图片、文档、视频、音频、缓存目录及图片加载缓存), 如 "1.25MB"
    public static String getCacheSize(Context context) {
        long size = getSize(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                + getSize(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS))
                + getSize(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES))
                + getSize(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC))
                + getSize(context.getExternalCacheDir())
                + getSize(new File(context.getCacheDir(), "image_manager_disk_cache"));
        // For example 1310720 bytes gives 1310720 / 1024 / 1024 = 1.25, shown as 1.25MB in the
        // default locale's number format.
        return String.format("%.2fMB", size / 1024.0 / 1024.0);
    }

    private static long getSize(File file) {
        // getExternalFilesDir and getExternalCacheDir can return null when external storage is
        // unavailable; such a directory counts as zero.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getSize(f);
        }
        return size;
    }

    // 相册目录
    public static String get_DCIM_Path() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera";
    }
}
