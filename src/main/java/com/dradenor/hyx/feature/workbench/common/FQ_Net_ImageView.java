/*
 * Shows a swipeable, full-screen gallery of network images from the Obj_File list passed in the
 * page arguments, starting at a given index. Each page is an empty RelativeLayout that handlerview
 * fills the first time it is shown, with four children in a fixed order: a message text, a
 * thumbnail, a zoomable image and a progress spinner. A page first shows a locally stored
 * thumbnail if one exists, then the full bitmap, which is either kept on the Obj_File or
 * downloaded on a background thread and scaled to the screen width. When the optional download
 * flag is set, a long press on the zoomable image offers saving the picture to external storage.
 */
package com.dradenor.hyx.feature.workbench.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.DownFiles;
import com.raltenex.sdk.common.FQReceiveThread_new;
import com.raltenex.sdk.common.HandlerImgSql;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.module.ZoomImageView;
import com.raltenex.sdk.obj.Obj_File;
import com.raltenex.sdk.publicview.Int_itemselect;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * State is kept per instance, and the loaded bitmaps are stored back on the Obj_File items
 * themselves so revisiting a page reuses them.
 */
public class FQ_Net_ImageView extends BaseView {

    private ViewPager viewPager;
    private TextView pagetxt = null;
    /**
     * Filled in init with the app's databases directory; it is used both for his and as the
     * directory handed to the download thread.
     */
    private String datapath = "";
    private HandlerImgSql his;

    /**
     * Holds one container per image, in list order, so a page position is also an index into
     * selpicarr.
     */
    private ArrayList<View> viewarr = new ArrayList<View>();
    /**
     * The page to open first; it is read from the second page argument.
     */
    private int index = 0;
    /**
     * Enables the long-press download menu; it stays false unless a third page argument is passed.
     */
    private boolean isDL = false;

    @Override
    public void init(Context context, View baseview, Obj_page_view obj_page_view) {
        super.init(context, baseview, obj_page_view);
        // The first argument must be the list of Obj_File and the second an Integer start index;
        // other types throw ClassCastException here.
        selpicarr = (List<Obj_File>) obj_page_view.getArgs()[0];
        index = (Integer) obj_page_view.getArgs()[1];

        if (obj_page_view.getArgs().length > 2) {
            isDL = (boolean) obj_page_view.getArgs()[2];
        }

        // On a typical device getDataDirectory returns "/data", which gives "/data/data/<package
        // name>/databases/".
        datapath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/databases/";

        his = new HandlerImgSql(datapath);
        // // 初始化视图
        viewPager = (ViewPager) baseview.findViewById(R.id.vp_img);
        pagetxt = (TextView) baseview.findViewById(R.id.tv_page);

        // // 初始化图片视图
        for (int i = 0; i < selpicarr.size(); i++) {
            // Only empty, centred placeholders are created here; handlerview adds their content
            // when a page is first selected.
            RelativeLayout irv = new RelativeLayout(context);
            irv.setGravity(Gravity.CENTER);
            irv.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

            viewarr.add(irv);
        }

        // The listener builds a page's content each time that page becomes selected.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                handlerview(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Selecting page 0 on a fresh pager does not fire onPageSelected, so the first page is
        // drawn here by hand.
        viewPager.setCurrentItem(index);
        if (index == 0) {
            handlerview(0);
        }
    }

    /**
     * Serves the prebuilt containers directly, so the object for each position is the view itself.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {

        // 获取页卡数
        @Override
        public int getCount() {
            return viewarr.size();
        }

        @Override
        public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
            // Removing the view only detaches it; the container stays in viewarr with its children
            // and is reused when the page returns.
            arg0.removeView((RelativeLayout) viewarr.get(arg1));
        }

        @Override
        public Object instantiateItem(ViewGroup arg0, int arg1) {
            // The same container is added and returned, which is what lets isViewFromObject
            // compare them by identity.
            arg0.addView(viewarr.get(arg1));
            return viewarr.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // An identity check works because instantiateItem returns the added view itself.
            return arg0 == arg1;
        }
    };

    private void handlerview(final int idx) {
        // The counter is one-based, e.g. index 2 of 5 images shows "3/5".
        pagetxt.setText((idx + 1) + "/" + selpicarr.size());
        // The page is looked up in viewarr and selpicarr by the same index, so both lists must
        // have the same order and size.
        final RelativeLayout rl = (RelativeLayout) viewarr.get(idx);
        final Obj_File restframe = selpicarr.get(idx);

        // A filled page has exactly four children, so a page seen before keeps its views and only
        // the loading logic below runs again.
        if (rl.getChildCount() != 4) {
            rl.removeAllViews();

            // 添加文本值
            TextView nulltv = new TextView(context);
            nulltv.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            nulltv.setGravity(Gravity.CENTER);
            nulltv.setTextColor(Color.WHITE);
            nulltv.setVisibility(View.GONE);
            rl.addView(nulltv);

            // 添加缩略图视图
            ImageView item_img = new ImageView(context);
            item_img.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            item_img.setVisibility(View.GONE);
            rl.addView(item_img);

            // 本地缩略图
            byte[] data = his.getimg("thumb_" + restframe.getFile_net());

            // The lookup key is "thumb_" plus the image's network path; a non-empty result that
            // decodes to a bitmap is shown at once and stored on the Obj_File as its thumbnail.
            if (data != null && data.length > 0) {

                Bitmap stream_0 = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (stream_0 != null) {
                    item_img.setImageBitmap(stream_0);
                    item_img.setVisibility(View.VISIBLE);
                    restframe.setPicthum(stream_0);
                }
            }

            // The zoomable view must stay the third child, since the code below reads it back with
            // getChildAt(2).
            final ZoomImageView item_ivi = new ZoomImageView(context);
            item_ivi.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            item_ivi.setVisibility(View.GONE);
            rl.addView(item_ivi);
            // The long-press menu is attached only when isDL is true; otherwise a long press does
            // nothing here.
            if (isDL) {
                item_ivi.setFqLongClickEvent(new ZoomImageView.fqLongClickEvent() {
                    @Override
                    public void onLongClick() {
                        // The menu has a single entry, so any selection other than -1 means
                        // download.
                        View view = Utils_alert.getDialogListView(context, new String[]{"下载"}, true, null, 10, new Int_itemselect() {
                            @Override
                            public void itemselect(int type) {
                                Utils_alert.hidealert();
                                // -1 closes the menu without downloading.
                                if (type == -1) {
                                    return;
                                }

                                Obj_File obj_file = selpicarr.get(idx);

                                String filepath = obj_file.getFile_net();
                                if (TextUtils.isEmpty(filepath)) {
                                    Utils_alert.showToast(context, "图片地址为空");
                                    return;
                                }

                                // 判断是否有权限
                                String[] allPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                // When HandlerPermission returns false for write storage, nothing
                                // is downloaded.
                                if (!Utils.HandlerPermission(context, allPermissions, 4, "请打开存储权限")) {
                                    return;
                                }

                                Utils_alert.showToast(context, "正在下载...");

                                // Files are saved under Download/qftx on external storage, using
                                // the Obj_File's file name.
                                String myPath = Environment.getExternalStorageDirectory().getPath();
                                String rath = myPath + "/Download/qftx";

                                new DownFiles(filepath, context, new DownFiles.OnListener() {
                                    @Override
                                    public void oncomplate(String filepath) {
                                        // The media scanner broadcast makes the saved file visible
                                        // to other apps such as the gallery.
                                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filepath)));
                                        Utils_alert.showToast(context, "图片件已保存至" + filepath);
                                    }

                                    @Override
                                    public void onprogress(int send_len_, int remaining_len_) {
                                    }

                                    @Override
                                    public void onerror() {
                                        Utils_alert.showToast(context, "下载失败");
                                    }

                                    @Override
                                    public void onstart(Map<String, List<String>> headerFields, String filename) {
                                    }
                                }).startdownload(rath, obj_file.getFilename());
                            }
                        });
                        Utils_alert.showDialogView(context, view, Gravity.BOTTOM);
                    }
                });
            }

            // // 添加加载状态
            final LinearLayout proview = new LinearLayout(context);
            // The spinner container is the fourth child, read back with getChildAt(3) while a
            // download is running.
            proview.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            proview.setGravity(Gravity.CENTER);
            proview.setVisibility(View.GONE);
            rl.addView(proview);

            ProgressBar pro = new ProgressBar(context);
            proview.addView(pro);

        }

        // // 有bitmap有直接读取
        if (restframe.isIsload()) {
            // An already loaded image is redrawn from the bitmap kept on the Obj_File without any
            // network call.
            final ZoomImageView item_ivi = (ZoomImageView) (rl.getChildAt(2));
            if (restframe.getPicbit() != null) {
                Bitmap bmp = restframe.getPicbit();

                Matrix matrix = new Matrix();

                // The width is fitted to the screen, e.g. a 540-pixel-wide bitmap on a 1080-pixel
                // screen gets scale 2.0 and becomes 1080 wide with its height doubled.
                float scale = (float) Utils.getScreenWidth(context) / bmp.getWidth();

                matrix.postScale(scale, scale);
                Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                item_ivi.setVisibility(View.VISIBLE);
                item_ivi.setImageBitmap(resizedBitmap);
                item_ivi.destroyDrawingCache();
            }
        } else {
            // // gif文件
            if (restframe.getFile_net().endsWith(".gif")) {
                // GIFs are not decoded; only the message text is shown for them.
                TextView nulltv = (TextView) (rl.getChildAt(0));
                nulltv.setText("本组件暂不支持查看gif图片");
                nulltv.setVisibility(View.VISIBLE);
            } else {
                // The children are read back by their fixed positions: 0 message, 1 thumbnail, 2
                // zoomable image, 3 spinner.
                final ImageView thum_img = (ImageView) (rl.getChildAt(1));
                final ZoomImageView img = (ZoomImageView) (rl.getChildAt(2));
                final LinearLayout proview = (LinearLayout) (rl.getChildAt(3));
                final TextView nulltxt = (TextView) (rl.getChildAt(0));

                // // 加载缩略图
                nulltxt.setText("加载图片失败");
                // The thumbnail is shown while the full image is loading and is hidden again once
                // the full image appears.
                if (restframe.getPicthum() != null) {
                    thum_img.setVisibility(View.VISIBLE);
                    thum_img.setImageBitmap(restframe.getPicthum());
                    thum_img.destroyDrawingCache();
                }

                // // 加载原图
                if (restframe.getPicbit() != null) {
                    Bitmap bmp = restframe.getPicbit();

                    Matrix matrix = new Matrix();

                    float scale = (float) Utils.getScreenWidth(context) / bmp.getWidth();

                    matrix.postScale(scale, scale);

                    Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                    img.setVisibility(View.VISIBLE);
                    img.setImageBitmap(resizedBitmap);
                    img.destroyDrawingCache();
                    thum_img.setVisibility(View.GONE);

                } else {
                    // A network path is needed to download; an empty one goes to the else branch
                    // and shows a message.
                    if (restframe.getFile_net().length() > 0) {
                        proview.setVisibility(View.VISIBLE);

                        // The Handler is created on the calling thread, so handleMessage runs
                        // there and can touch the views.
                        FQReceiveThread_new fqreceiverthread = new FQReceiveThread_new(restframe.getFile_net(), datapath, 0, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                proview.setVisibility(View.GONE);
                                // Only what == 1 carries image bytes; for other values the spinner
                                // is hidden and nothing else changes.
                                if (msg.what == 1) {
                                    byte[] data = (byte[]) msg.obj;
                                    if (data == null || data.length == 0) {
                                        nulltxt.setVisibility(View.VISIBLE);
                                    } else {
                                        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                                        if (bmp == null) {
                                            nulltxt.setVisibility(View.VISIBLE);
                                        } else {
                                            if(img==null){
                                                return;
                                            }
                                            Matrix matrix = new Matrix();

                                            float scale = (float) Utils.getScreenWidth(context) / bmp.getWidth();

                                            matrix.postScale(scale, scale);

                                            Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                                            // The scaled bitmap is stored and the item marked
                                            // loaded, so a later visit takes the isIsload path and
                                            // skips the download.
                                            restframe.setIsload(true);
                                            restframe.setPicbit(resizedBitmap);
                                            img.setVisibility(View.VISIBLE);
                                            img.setImageBitmap(resizedBitmap);
                                            img.destroyDrawingCache();
                                            thum_img.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });
                        fqreceiverthread.start();
                    } else {
                        // The default message is replaced because there is no network path to load
                        // from.
                        nulltxt.setText("没有检测到图片");
                        nulltxt.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void clean() {
        // Only asks the JVM for a garbage collection; no bitmaps or views are released here.
        System.gc();
    }
}
