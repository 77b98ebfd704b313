/*
 * Installs a process-wide handler for uncaught exceptions that logs the stack trace with app
 * version and device details. It then passes the exception to the previously installed handler, or
 * kills the process when there was none. getInstance gives one shared object, and init stores the
 * context on every call but installs the handler only on its first call.
 */
package com.raltenex.sdk.common;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常处理: 记录日志后交给原来的处理器
 */
public class Utils_crash implements Thread.UncaughtExceptionHandler {
    private static Utils_crash instance = null;
    private Thread.UncaughtExceptionHandler mDefaultHandler = null;
    private Context context;
    private boolean isinit = false;

    public static synchronized Utils_crash getInstance() {
        if (instance == null) instance = new Utils_crash();
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        // 只接管一次, 避免把自己当成原处理器
        if (isinit) return;
        isinit = true;
        // The earlier handler is saved so the usual crash handling still runs after logging.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            // If the version lookup fails, the exception is caught, the log line is skipped, and
            // the crash is still forwarded below.
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Utils.println("崩溃: 线程=" + thread.getName() + " 版本=" + version + " 机型=" + Build.MODEL
                    + " 系统=" + Build.VERSION.RELEASE + "\n" + sw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }
}
