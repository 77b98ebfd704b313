/*
 * Three independent static helpers: checking a package through PackageManager, reading the default
 * dialer from TelecomManager, and building an ACTION_VIEW Intent for a file shared through
 * FileProvider.
 */
package com.dradenor.hyx.dradenor_library.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telecom.TelecomManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 系统相关：应用是否安装、默认拨号应用、打开文件的 Intent
 */
public class SystemUtils {

    public static boolean appInstalled(Context context, String packageName) {
        try {
            // Flag 0 requests no extra package details. A NameNotFoundException is how
            // PackageManager reports that the package is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前默认拨号应用的包名，没有时为 ""
     */
    public static String getDefaultPhoneAppPackage(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        String packageName = telecomManager == null ? null : telecomManager.getDefaultDialerPackage();
        return packageName == null ? "" : packageName;
    }

    /**
     * 按扩展名取 MIME 类型，通过 FileProvider 授权其他应用读取并打开文件
     */
    public static Intent getOpenIntent(String extension, File file, Context context, String authority) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        // authority must match a FileProvider declared by the app whose paths cover this file's
        // directory; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows the Intent to be started from a non-Activity context, and the read grant
        // lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        return intent;
    }
}
