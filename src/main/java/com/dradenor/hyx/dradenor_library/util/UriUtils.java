/*
 * Resolves a Uri to a readable file path. file Uris return their path directly. For content Uris,
 * the provider's _data column is tried first; otherwise the content is copied into cache/uri_files
 * under its display name. Any other scheme returns null, as does a failed copy.
 */
package com.dradenor.hyx.dradenor_library.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 转文件路径：file 直接取路径；content 无法直接读取时复制到缓存目录；失败返回 null
 */
public class UriUtils {

    public static String getRealPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex("_data");
                // The _data path is used only when this app can actually read that file.
                if (dataIndex >= 0 && cursor.getString(dataIndex) != null && new File(cursor.getString(dataIndex)).canRead()) {
                    return cursor.getString(dataIndex);
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) name = cursor.getString(nameIndex);
                // File.getName keeps only the last path segment, so a display name containing
                // slashes still lands directly in uri_files.
                if (name != null) name = new File(name).getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a display name, the name comes from the Uri's last path segment; if that is
        // missing too, it is 'file_' plus the current milliseconds.
        if (name == null) name = uri.getLastPathSegment() == null ? "file_" + System.currentTimeMillis() : new File(uri.getLastPathSegment()).getName();
        File dir = new File(context.getCacheDir(), "uri_files");
        dir.mkdirs();
        // A file with the same name overwrites the earlier copy.
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null. Returning here still closes the output stream, but
            // the empty file it created stays behind.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
