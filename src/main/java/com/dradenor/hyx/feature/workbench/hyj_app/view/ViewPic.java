/*
 * Builds a GridLayout of 80dp thumbnails for a list of file beans; tapping a thumbnail opens a
 * full-size preview at that item. Each thumbnail comes from a local path, a bitmap cached on the
 * bean, or a resized copy that is downloaded and then cached on the bean. The column count comes
 * from the width of baseView.view, so that view must already be measured.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltenex.sdk.common.FQReceiveThread;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.Utils_Image;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.components.image_preview.Image;
import com.dradenor.hyx.components.image_preview.ImagePreviewComponents;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ViewPic {
    private int num = 2;
    private int itemW = 0;
    private int itemH = 0;

    public GridLayout init(BaseView baseView, Adapter_hyj adapter_hyj, List<Bean_fj.Bean_file> files) {
        Context context = baseView.context;

        GridLayout gridlayout = new GridLayout(context);
        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llparams.setMargins(0, Utils.dp15, 0, Utils.dp15);
        gridlayout.setLayoutParams(llparams);

        itemW = Utils.dp2px(context, 80);
        itemH = Utils.dp2px(context, 80);

        // The width is in dp, minus 30, and each column takes 90dp: an 80dp cell plus its 10dp
        // right margin. Because the division is on ints, floor changes nothing. For example, a
        // 390dp view gives 360 / 90 = 4 columns. num must be at least 1, since it is the divisor
        // below, so the view must be at least 120dp wide.
        int width = Utils.px2dip(context, baseView.view.getWidth()) - 30;
        num = (int) Math.floor(width / 90);
        gridlayout.setColumnCount(num);

        // This list is in the same order as files, so the index stored in each view's tag is also
        // its position in the preview.
        List<Image> imageUrlList = new ArrayList<>();
        for (Bean_fj.Bean_file file : files) {
            Image image = new Image();
            image.setLargeImageUrl(file.getFile_net());
            imageUrlList.add(image);
        }

        for (int i = 0; i < files.size(); i++) {
            Bean_fj.Bean_file fj = files.get(i);

            GridLayout.LayoutParams glparams = new GridLayout.LayoutParams(new LinearLayout.LayoutParams(itemW, itemH));
            // Cell i goes to column i % num and row i / num; with 4 columns, item 5 lands in
            // column 1, row 1.
            glparams.columnSpec = GridLayout.spec(i % num, 1);
            glparams.rowSpec = GridLayout.spec(
                    (int) Math.floor(i / num));

            ImageView imageView = new ImageView(context);
            imageView.setTag(i);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(itemW, itemW));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setTag(i);

            gridlayout.addView(imageView);
            glparams.setGravity(Gravity.LEFT);
            glparams.rightMargin = Utils.dp10;
            // glparams replaces the LinearLayout params set above, so the size, left gravity and
            // 10dp margin come from it.
            imageView.setLayoutParams(glparams);
            if (!TextUtils.isEmpty(fj.getFile_path())) {
                imageView.setImageBitmap(Utils_Image.getDisk_rectBit(fj.getFile_path()
                        , Utils.dp2px(context, 80)
                        , Utils.dp2px(context, 80)));
            } else if (fj.getPicthum() != null) {
                imageView.setImageBitmap(fj.getPicthum());
            } else {
                File file = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The query asks the storage service for a 100 by 100 fill-resized copy, saved in
                // the app's documents directory.
                new FQReceiveThread(
                        fj.getFile_net() + "?x-oss-process=image/resize,m_fill,w_100,h_100",
                        file.getPath(), 0, 0, 0, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1) {
                            try {
                                Bitmap bitmap = (Bitmap) msg.obj;
                                if (bitmap == null) {
                                    return;
                                }
                                // Caching the bitmap on the bean lets a later init take the
                                // picthum branch and skip the download.
                                fj.setPicthum(bitmap);
                                imageView.setImageBitmap(fj.getPicthum());
                                if (adapter_hyj != null) {
                                    adapter_hyj.notifyDataSetChanged();
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewComponents myImagePreviewComponents = new ImagePreviewComponents(context, R.style.DialogNoAnimationStyle);
                    myImagePreviewComponents.init(imageUrlList, (Integer) v.getTag());
                    myImagePreviewComponents.show();
                }
            });
        }
        return gridlayout;
    }
}
