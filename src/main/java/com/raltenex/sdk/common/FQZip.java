/*
 * Writes files or directory trees into a ZipOutputStream the caller supplies and closes, and
 * extracts zip files into a directory. Both directions share an 8 KB copy loop that stops when
 * read returns 0 or less.
 */
package com.raltenex.sdk.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩/解压
 */
public class FQZip {

    // 把文件或目录(含子目录)以name为名写入out
    public static void zip(ZipOutputStream out, String name, File file) throws Exception {
        // Recursion names each child name/child: a directory "a" holding "b.txt" yields the
        // entries "a/" and "a/b.txt". out is not closed here.
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) zip(out, name + "/" + f.getName(), f);
            }
        } else {
            out.putNextEntry(new ZipEntry(name));
            try (InputStream in = new FileInputStream(file)) {
                copy(in, out);
            }
            out.closeEntry();
        }
    }

    // 解压到dir, 不写出dir以外的条目
    public static void unzip(String zipfile, String dir) throws Exception {
        File outdir = new File(dir);
        // The separator is appended so that a sibling such as outdir2 does not pass the prefix
        // test for outdir.
        String root = outdir.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipfile)) {
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(outdir, entry.getName());
                // Entries whose canonical path leaves dir, such as names containing "..", are
                // skipped without an error.
                if (!out.getCanonicalPath().startsWith(root)) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                // An existing file with the same path is overwritten.
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    copy(in, os);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }
}
