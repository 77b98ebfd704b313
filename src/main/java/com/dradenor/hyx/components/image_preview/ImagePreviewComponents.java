/*
 * Builds a full-screen black dialog in code: a ViewPager with one ImageView per picture, a page
 * counter at the top, and a bottom row holding the original-size and download buttons. Callers
 * construct it, then call init with the list and a start index before showing it. init fills the
 * parallel lists images and imageViews, and the page listener and both button handlers index those
 * lists by the pager's current item. Each page change refreshes the counter and sets the buttons
 * from that picture's flags. Downloads run on a worker thread and report back through a toast
 * posted to the main thread.
 */
package com.dradenor.hyx.components.image_preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.raltenex.library.common.Utils_alert;
import com.dradenor.hyx.dradenor_library.common.ViewPagerAdapter;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏图片预览：左右滑动切换，顶部显示页码，点击图片关闭；按图片设置显示"查看原图"（按原尺寸加载）和"下载"按钮
 */
public class ImagePreviewComponents extends Dialog {
    private Context mContext;
    private List<Image> images;
    /**
     * Kept in the same order as images, so the original-size handler can find the current page's
     * view by the pager index; it is cleared on each init.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private ViewPager viewPager;
    private TextView tv_index, tv_original, tv_download;

    public ImagePreviewComponents(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // 10dp converted to pixels, the unit for every padding and margin below; on a 3x-density
        // screen this is 30 px.
        int dp10 = (int) UiUtils.dpToPx(context, 10);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tv_index = new TextView(context);
        tv_index.setTextColor(Color.WHITE);
        tv_index.setTextSize(16);
        tv_index.setPadding(dp10, dp10 * 3, dp10, dp10);
        root.addView(tv_index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        LinearLayout ll_buttons = new LinearLayout(context);
        ll_buttons.setPadding(dp10, dp10, dp10, dp10 * 3);
        tv_original = make_button("查看原图", dp10);
        tv_download = make_button("下载", dp10);
        ll_buttons.addView(tv_original);
        ll_buttons.addView(tv_download);
        root.addView(ll_buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        // A dialog window wraps its content by default; forcing MATCH_PARENT in both directions
        // makes the black root cover the whole screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        // Reads images, so it only works once init has run.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update_page(position);
            }
        });
        tv_original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                // Reloads the current page at full resolution into the same ImageView, replacing
                // the fitted image. The button is hidden after the tap, but update_page shows it
                // again whenever the user comes back to a page whose flag is set.
                load(images.get(position), imageViews.get(position), true);
                tv_original.setVisibility(View.GONE);
            }
        });
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(images.get(viewPager.getCurrentItem()));
            }
        });
    }

    /**
     * Creates one white label button on a translucent white background. Vertical padding is half
     * the unit and horizontal padding is twice the unit, so with padding 30 the label gets 15 px
     * and 60 px, plus a 30 px margin on each side.
     */
    private TextView make_button(String text, int padding) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(0x66FFFFFF);
        tv.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(padding, 0, padding, 0);
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * @param list          要预览的图片
     * @param startPosition 打开时显示第几张
     */
    public void init(List<Image> list, int startPosition) {
        // Stores the caller's list itself, so later changes to that list change what the handlers
        // index.
        images = list;
        imageViews.clear();
        List<View> pages = new ArrayList<>();
        for (Image image : list) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any page closes the dialog.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            load(image, iv, false);
            imageViews.add(iv);
            pages.add(iv);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pages));
        // setCurrentItem does not fire onPageSelected when the index is unchanged, as with 0, so
        // update_page is called directly. The list must be non-empty and startPosition must be a
        // valid index, because update_page reads images.get(startPosition).
        viewPager.setCurrentItem(startPosition);
        update_page(startPosition);
    }

    // 本地路径优先；original 为 true 时按原尺寸加载
    private void load(Image image, ImageView iv, boolean original) {
        // A non-empty absolutePath is loaded as a File. A null or empty path falls back to the
        // remote address string.
        Object source = TextUtils.isEmpty(image.getAbsolutePath()) ? image.getLargeImageUrl() : new File(image.getAbsolutePath());
        if (original) {
            // Target.SIZE_ORIGINAL makes Glide decode the image at its own dimensions instead of
            // downsampling it to the ImageView's size.
            Glide.with(mContext).load(source).override(Target.SIZE_ORIGINAL).into(iv);
        } else {
            Glide.with(mContext).load(source).into(iv);
        }
    }

    private void update_page(int position) {
        // The counter is one-based: position 2 of 5 pictures shows 3/5.
        tv_index.setText((position + 1) + "/" + images.size());
        tv_original.setVisibility(images.get(position).isShowViewOriginalImageBtn() ? View.VISIBLE : View.GONE);
        tv_download.setVisibility(images.get(position).isShowDownloadBtn() ? View.VISIBLE : View.GONE);
    }

    // 下载到应用图片目录
    private void download(final Image image) {
        // The handler is bound to the main looper, so the result toast runs on the UI thread after
        // the worker finishes.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg;
                try {
                    // With no local path, Glide fetches the remote image into a file, or reuses
                    // its cached copy. submit().get() blocks, which is why this runs on a separate
                    // thread.
                    File src = TextUtils.isEmpty(image.getAbsolutePath())
                            ? Glide.with(mContext.getApplicationContext()).asFile().load(image.getLargeImageUrl()).submit().get()
                            : new File(image.getAbsolutePath());
                    // The name comes from the address whenever one is set, even when a local file
                    // is copied. Otherwise the local file keeps its own name.
                    String name = image.getLargeImageUrl() != null ? fileName(image.getLargeImageUrl()) : src.getName();
                    File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File dest = new File(dir, name);
                    // Skips the copy when the source already is the destination, such as an image
                    // saved here earlier. Opening the output first would truncate the very file
                    // being read.
                    if (!dest.getCanonicalPath().equals(src.getCanonicalPath())) {
                        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
                        }
                    }
                    msg = "已保存到" + dest.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = "下载失败";
                }
                // Copied into a final local so the inner Runnable can capture it.
                final String toast = msg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils_alert.showToast(mContext, toast);
                    }
                });
            }
        }).start();
    }

    // 取地址最后一段作为文件名，没有扩展名时补 .jpg
    private static String fileName(String url) {
        // Keeps the text after the last slash and drops any query string. For example,
        // 'a/pic.png?x=1' gives 'pic.png', 'a/pic' gives 'pic.jpg', and an address ending in '/'
        // gives the current milliseconds plus .jpg.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        if (name.isEmpty()) name = System.currentTimeMillis() + "";
        return name.contains(".") ? name : name + ".jpg";
    }
}
