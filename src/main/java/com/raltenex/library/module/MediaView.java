/*
 * Grid that lists the device's images, videos or audio from the media store and keeps a selection
 * list of Obj_File objects. The constructor copies the preselected files and starts a background
 * query. On the main thread it swaps matching preselected objects into the list, then refreshes
 * the adapter. A tap toggles a file in selfilearr and its issel flag, clearing the others first
 * when single choice is set, and then reports the tap to the listener. The optional camera cell
 * sits at position 0 and shifts every file one slot later.
 */
package com.raltenex.library.module;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltenex.library.R;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.obj.Obj_File;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本机图片/视频/音频选择网格
 * type:0 图片，1 视频，2 音频；showcamera 时第 0 格为拍照
 */
public class MediaView extends GridView {

    /**
     * position is the grid position, counting the camera cell; file is null when the camera cell
     * is tapped.
     */
    public interface OnImgPickerClickListener {
        void onItemSelect(Obj_File file, int position);
    }

    /**
     * Filled from the constructor's list, so toggles change this list and not the caller's; the
     * Obj_File objects themselves are shared and their issel flag is updated.
     */
    public List<Obj_File> selfilearr = new ArrayList<>();// 已选文件
    private List<Obj_File> filearr = new ArrayList<>();// 本机文件
    private boolean showcamera;
    private boolean multichoose;
    private int type;
    private int row;
    int cellwidth = 0;// 格子宽度，0 时按列数平分
    private OnImgPickerClickListener listener = null;
    private Adapter_media adapter;

    public MediaView(Context context, List<Obj_File> selarr, boolean showcamera, int type, int row, boolean multichoose) {
        super(context);
        selfilearr.addAll(selarr);
        this.showcamera = showcamera;
        this.type = type;
        this.row = row;
        this.multichoose = multichoose;
        // row is used as the column count; for example, 4 gives four columns.
        setNumColumns(row);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setHorizontalSpacing(Utils.dp2px(context, 2));
        setVerticalSpacing(Utils.dp2px(context, 2));
        adapter = new Adapter_media();
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Obj_File file = null;
                // With the camera cell shown, grid positions are one ahead of filearr, so position
                // 5 maps to filearr index 4.
                if (!(MediaView.this.showcamera && position == 0)) {
                    file = filearr.get(MediaView.this.showcamera ? position - 1 : position);
                    // Tapping a file that is already selected deselects it.
                    if (selfilearr.contains(file)) {
                        selfilearr.remove(file);
                        file.setIssel(false);
                    } else {
                        // 单选时先清空
                        if (!MediaView.this.multichoose) {
                            for (Obj_File f : selfilearr) {
                                f.setIssel(false);
                            }
                            selfilearr.clear();
                        }
                        selfilearr.add(file);
                        file.setIssel(true);
                    }
                }
                if (listener != null) {
                    // Called for every tap, including the camera cell, where file is null.
                    listener.onItemSelect(file, position);
                }
                // Redraws the cells so the check boxes follow the new selection.
                adapter.notifyDataSetChanged();
            }
        });
        init_data();
    }

    public void setOnImgPickerClickListener(OnImgPickerClickListener listener) {
        this.listener = listener;
    }

    //后台读取媒体库，完成后回到主线程刷新
    private void init_data() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The content query runs off the main thread; only the posted block touches
                // filearr and the adapter.
                final List<Obj_File> arr = query_media();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 已选文件按路径对应到列表项
                        for (int i = 0; i < arr.size(); i++) {
                            for (Obj_File sel : selfilearr) {
                                if (arr.get(i).getFile_path().equals(sel.getFile_path())) {
                                    sel.setIssel(true);
                                    // Putting the preselected object into the list makes the grid
                                    // and selfilearr hold the same instance, so contains() and the
                                    // check box agree.
                                    arr.set(i, sel);
                                }
                            }
                        }
                        // filearr is changed only here, on the main thread, right before the
                        // adapter is notified.
                        filearr.clear();
                        filearr.addAll(arr);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private List<Obj_File> query_media() {
        List<Obj_File> arr = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Any type other than 1 or 2 queries images.
        if (type == 1) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (type == 2) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        String[] cols = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED};
        // Only files with a positive size are returned, newest first; the column order in cols
        // fixes the indexes 0 to 3 read below.
        Cursor cursor = getContext().getContentResolver().query(uri, cols, MediaStore.MediaColumns.SIZE + ">0", null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor yields an empty list.
        if (cursor == null) {
            return arr;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path == null) {
                continue;
            }
            Obj_File file = new Obj_File();
            file.setFile_type(type);
            // A fresh random id is made on each load, so ids do not identify a file across loads;
            // preselected files are matched by path instead.
            file.setFileid(Utils.getRandomString(18));
            file.setFile_path(path);
            file.setFilename(cursor.getString(1));
            file.setFileSize(cursor.getLong(2));
            // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds.
            file.setAddtime(cursor.getLong(3) * 1000);
            arr.add(file);
        }
        cursor.close();
        return arr;
    }

    private class Adapter_media extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra slot in front for the camera cell.
            return filearr.size() + (showcamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Null marks the camera cell, which getView checks.
            return showcamera && position == 0 ? null : filearr.get(showcamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Built once per recycled cell; the children are later fetched by index 0, 1 and
                // 2, so the add order must stay image, text, check box.
                FrameLayout cell = new FrameLayout(getContext());
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(iv, new FrameLayout.LayoutParams(-1, -1));
                TextView tv = new TextView(getContext());
                tv.setTextColor(0xffffffff);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(Utils.dp2px(getContext(), 4), 0, Utils.dp2px(getContext(), 4), 0);
                cell.addView(tv, new FrameLayout.LayoutParams(-1, -1));
                ImageView ck = new ImageView(getContext());
                int ckw = Utils.dp2px(getContext(), 20);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ckw, ckw, Gravity.TOP | Gravity.END);
                lp.setMargins(0, Utils.dp2px(getContext(), 4), Utils.dp2px(getContext(), 4), 0);
                cell.addView(ck, lp);
                convertView = cell;
            }
            // Cells are square; for example, a 1080 px grid with 4 columns gives 270 px. Before
            // layout, the screen width is used instead of the grid width.
            int width = cellwidth > 0 ? cellwidth : (getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels) / row;
            convertView.setLayoutParams(new AbsListView.LayoutParams(-1, width));
            FrameLayout cell = (FrameLayout) convertView;
            ImageView iv = (ImageView) cell.getChildAt(0);
            TextView tv = (TextView) cell.getChildAt(1);
            ImageView ck = (ImageView) cell.getChildAt(2);
            Obj_File file = (Obj_File) getItem(position);
            if (file == null) {
                // 拍照
                cell.setBackgroundColor(0xff555555);
                // Cancels any pending image load on a recycled cell, so a late thumbnail cannot
                // appear on the camera cell.
                Glide.with(getContext()).clear(iv);
                iv.setImageDrawable(null);
                tv.setText("拍照");
                ck.setVisibility(GONE);
                return convertView;
            }
            cell.setBackgroundColor(0xff444444);
            // Audio has no thumbnail, so its file name is shown instead; image and video cells
            // load a picture through Glide from the file path.
            if (type == 2) {
                iv.setImageDrawable(null);
                tv.setText(file.getFilename());
            } else {
                tv.setText("");
                Glide.with(getContext()).load(new File(file.getFile_path())).into(iv);
            }
            ck.setVisibility(VISIBLE);
            // The check box follows membership in selfilearr, not the issel flag.
            ck.setImageResource(selfilearr.contains(file) ? R.drawable.check_box_sel : R.drawable.check_box_unsel);
            return convertView;
        }
    }
}
