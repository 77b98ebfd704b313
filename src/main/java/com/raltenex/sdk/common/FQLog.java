/*
 * Appends log lines to a per-day text file under Documents/Logs, or under internal files when
 * external storage is missing. init_self sets the directory and today's file, and until it runs
 * write does nothing. write and check_size share the class lock. write switches to a new file when
 * the date changes and runs check_size on each switch.
 */
package com.raltenex.sdk.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 日志文件: Documents/Logs 下每天一个文件, Utils.println 的内容写入其中
 */
public class FQLog {
    private static File logdir = null;
    private static File logfile = null;
    // 单个文件上限5M, 保留7天
    private static final long MAX_SIZE = 5 * 1024 * 1024;
    /**
     * 7 days in milliseconds (604800000). check_size deletes files whose last change is older than
     * this.
     */
    private static final long KEEP_TIME = 7L * 24 * 60 * 60 * 1000;

    public static void init_self(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) dir = context.getFilesDir();
        logdir = new File(dir, "Logs");
        logdir.mkdirs();
        logfile = new File(logdir, "log_" + Utils.getCurrentTime("yyyyMMdd") + ".txt");
        check_size();
    }

    static synchronized void write(String str) {
        if (logfile == null) return;
        File today = new File(logdir, "log_" + Utils.getCurrentTime("yyyyMMdd") + ".txt");
        if (!today.equals(logfile)) {
            logfile = today;
            check_size();
        }
        // 目录被清除缓存删掉后重新建
        logdir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(logfile, true)) {
            out.write((str + "\n").getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 删除过期的日志, 当天的超过上限时清空
    public static synchronized void check_size() {
        if (logdir == null) return;
        File[] files = logdir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && System.currentTimeMillis() - f.lastModified() > KEEP_TIME) f.delete();
            }
        }
        // Size is checked only in init_self and on a day change, so today's file can pass 5 MB
        // (5242880 bytes) until the next check. Deleting it makes the next write start an empty
        // file.
        if (logfile.length() > MAX_SIZE) logfile.delete();
    }
}
