/*
 * Full-screen popup with a dark background that puts the caller's head view on top and a MediaView
 * grid below it, filling the remaining height. Callers reach the grid through getmediaview to
 * attach a selection listener and to read its selected files.
 */
package com.raltenex.library.module;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltenex.sdk.obj.Obj_File;

import java.util.List;

/**
 * 全屏媒体选择窗：head 为标题栏，下方为 MediaView
 * type:0 图片，1 视频，2 音频
 */
public class MediaPickerWindow extends PopupWindow {
    private MediaView mediaview;

    public MediaPickerWindow(Context context, View head, List<Obj_File> selarr, boolean showcamera, int type) {
        // Defaults: four columns and a cellwidth of 0, which lets MediaView divide its width
        // evenly.
        this(context, head, selarr, showcamera, 4, type, 0);
    }

    public MediaPickerWindow(Context context, View head, List<Obj_File> selarr, boolean showcamera, int row, int type, int cellwidth) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xff333333);
        layout.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Multiple choice is always on in this window; row is passed as the grid's column count.
        mediaview = new MediaView(context, selarr, showcamera, type, row, true);
        // Read in getView, so it takes effect for every cell drawn after this assignment.
        mediaview.cellwidth = cellwidth;
        layout.addView(mediaview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xff333333));
        setFocusable(true);
    }

    public MediaView getmediaview() {
        return mediaview;
    }
}
