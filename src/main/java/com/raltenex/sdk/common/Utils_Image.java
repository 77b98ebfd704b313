/*
 * Decodes local image files into thumbnails and keeps them in one process-wide memory cache. Both
 * public getters build a key from mode, size and path, and return a cached bitmap on a hit. On a
 * miss they call decode for a subsampled bitmap, then resize or crop it and store the result.
 */
package com.raltenex.sdk.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.LruCache;

/**
 * 本地图片的缩略图, 解码结果按路径和尺寸缓存
 */
public class Utils_Image {
    /**
     * The limit is a sixteenth of the maximum heap, counted in bytes because sizeOf returns each
     * bitmap's byte count; a 256MB heap gives a 16MB cache.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 16)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    // 裁剪为w*h(居中)
    public static Bitmap getDisk_rectBit(String path, int w, int h) {
        String key = "rect_" + w + "_" + h + "_" + path;
        Bitmap bitmap = cache.get(key);
        if (bitmap == null) {
            Bitmap src = decode(path, w, h);
            // Decode failures, including out-of-memory, return null and cache nothing.
            if (src == null) return null;
            bitmap = ThumbnailUtils.extractThumbnail(src, w, h);
            cache.put(key, bitmap);
        }
        return bitmap;
    }

    // 等比缩小到w*h以内
    public static Bitmap getDisk_thumBit(String path, int w, int h) {
        String key = "thum_" + w + "_" + h + "_" + path;
        Bitmap bitmap = cache.get(key);
        if (bitmap == null) {
            bitmap = decode(path, w, h);
            if (bitmap == null) return null;
            // Example: a decoded 400x300 image with a 200x200 target gives min(0.5, 0.667) = 0.5
            // and becomes 200x150; images already inside the target are kept as they are.
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            if (scale < 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            cache.put(key, bitmap);
        }
        return bitmap;
    }

    // 居中裁成正方形
    public static Bitmap toRectPic(Bitmap bitmap) {
        if (bitmap == null) return null;
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return ThumbnailUtils.extractThumbnail(bitmap, size, size);
    }

    // 清空缓存
    public static void handler_img_clean() {
        // evictAll only drops the cache's references; bitmaps already handed out stay usable.
        cache.evictAll();
    }

    // 按目标尺寸采样解码, 失败返回null
    private static Bitmap decode(String path, int w, int h) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            // The sample size doubles while the halved image still covers the target on both
            // sides; a 4000x3000 file with a 500x500 target stops at 4 and decodes to 1000x750.
            int sample = 1;
            while (opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h) sample *= 2;
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, opts);
        } catch (OutOfMemoryError e) {
            Utils.println(e.toString());
            return null;
        }
    }
}
