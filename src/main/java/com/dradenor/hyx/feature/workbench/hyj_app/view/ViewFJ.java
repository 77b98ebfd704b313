/*
 * Builds a GridLayout that shows the attachments of one document type. Images, PDFs and videos
 * become fixed-size tiles with a name label and a delete badge, and Word, Excel and PowerPoint
 * files become full-width rows with edit, download and delete actions. init resets the layout
 * state, sizes the columns from the host view's width, and places every cell through explicit row
 * and column specs. handlerAddBtn adds the upload controls, whose shared listener checks
 * permissions and the per-type limit of 10 before it opens a media picker or the system file
 * chooser. Renames and deletes record the operation in FQUtils.netType and on the upload dialog,
 * then call HandlerNet_hyj.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.DownFiles;
import com.raltenex.sdk.common.FQReceiveThread;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.Utils_Image;
import com.raltenex.sdk.obj.Obj_File;
import com.raltenex.sdk.publicview.Int_itemselect;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.feature.common.AccessoryDetailsView;
import com.dradenor.hyx.feature.workbench.common.FQ_Net_ImageView;
import com.dradenor.hyx.feature.workbench.hyj_app.JTOrderInfo_pad;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.dialog.FQMediaPicker;
import com.dradenor.hyx.widget.dialog.FQUpLoadFile;
import com.dradenor.hyx.widget.popup_window.FQVideoWin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ViewFJ {
    /**
     * Parallel to typeArr: the code at index i belongs to the document-type label at index i, and
     * handlerAddBtn finds a label's position with indexOf to pick its code.
     */
    public static String[] actionArr = {"101", "102", "103", "201", "202", "203", "301", "302", "401", "402"};
    /**
     * Document-type labels in the same order as actionArr. typeStr must be one of these in the
     * order path of handlerAddBtn, or indexOf returns -1 and indexing actionArr throws.
     */
    public static String[] typeArr = {"身份证", "户口本", "结婚证", "房产证", "个人流水", "征信报告", "营业执照", "纳税资料", "合同信息", "其他资料"};
    /**
     * num is the column count, lines is the grid row the next cell goes into, and index_pic counts
     * the square cells placed so far; index_pic % num gives the next column. itemW and itemH are
     * the tile size in pixels. init resets all of them on each call.
     */
    private int num = 2, lines = 0, index_pic = 0, itemW = 0, itemH = 0;
    private BaseView baseView = null;
    private Context context = null;
    private FQUpLoadFile fqUpLoadFile = null;
    /**
     * list holds the files to show, with tile types first. listbtn holds the placeholder "upload"
     * beans built in handlerAddBtn.
     */
    private List<Bean_fj.Bean_file> list = new ArrayList<>();
    private List<Bean_fj.Bean_file> listbtn = new ArrayList<>();
    /**
     * actionType is the actionArr code of the current typeStr. The shared click listener copies it
     * onto the order page before an upload starts.
     */
    private String actionType = "", typeStr = "";
    /**
     * The number of files already in this type, computed at click time and used for the 10-file
     * limit. It keeps its last value when neither counting branch in the listener applies.
     */
    private int numHas = 0;

    /**
     * dl allows viewing and downloading, del allows deleting, and add allows the upload button on
     * the order page. adapter is notified when a thumbnail downloads so list rows that host this
     * grid redraw.
     */
    public GridLayout init(BaseView view, List<Bean_fj.Bean_file> listall, boolean dl, boolean del, boolean add, String typeStr_, FQUpLoadFile fqUpLoadFile_, BaseAdapter adapter) {
        context = view.context;
        baseView = view;
        fqUpLoadFile = fqUpLoadFile_;//判断是显示上传按钮还是编辑类型按钮
        typeStr = typeStr_;
        GridLayout gridLayout = new GridLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, Utils.dp15, 0, Utils.dp15);
        gridLayout.setLayoutParams(params);
        // The cursors are fields, so each call starts them again from the first row and column.
        num = 2;
        lines = 0;
        index_pic = 0;
        itemW = Utils.dp2px(context, 80);
        itemH = Utils.dp2px(context, 120);
        // The host width is converted to dp. If the view has not been laid out yet, its width is
        // 0, so the default of 2 columns of 80dp tiles stays.
        int screen = Utils.px2dip(context, view.view.getWidth());
        // Wider hosts switch to 100dp tiles. The columns come from the width left after a 110dp
        // allowance, divided by 110dp per column, using integer division. Example: 600dp gives 490
        // / 110 = 4 columns. 330dp or less keeps 2 columns.
        if (screen - 110 > 220) {
            itemW = Utils.dp2px(context, 100);
            itemH = Utils.dp2px(context, 140);
            screen = screen - 110;
            num = (int) Math.floor(screen / 110);
        }
        gridLayout.setColumnCount(num);

        list = new ArrayList<>();
        listbtn = new ArrayList<>();
        boolean isHasOnlyNum = false;
        // Images (1), PDFs (2) and videos (6) are inserted at index 0, so all tiles come before
        // the full-width document rows, in reverse input order. Example: [imgA, docB, imgC]
        // becomes [imgC, imgA, docB]. isHasOnlyNum records that at least one tile exists.
        for (Bean_fj.Bean_file obj_file : listall) {
            if (obj_file.getFileType() == 1 || obj_file.getFileType() == 2 || obj_file.getFileType() == 6) {
                list.add(0, obj_file);
                isHasOnlyNum = true;
            } else {
                list.add(obj_file);
            }
        }
        boolean isOrder = false;
        if (view instanceof JTOrderInfo_pad) {
            isOrder = true;
        }
        //添加上传附件按钮
        if (isOrder && add && list.size() < 10) {
            handlerAddBtn(context, gridLayout);
        }
        for (int m = 0; m < list.size(); m++) {
            Bean_fj.Bean_file obj_file = list.get(m);
            // Types 3, 4 and 5 take the full-width row branch below, and every other type gets a
            // tile.
            if (obj_file.getFileType() != 3 && obj_file.getFileType() != 5 && obj_file.getFileType() != 4) {
                RelativeLayout rel = new RelativeLayout(context);
                LinearLayout.LayoutParams paramsl = new LinearLayout.LayoutParams(itemW, itemH);
                rel.setLayoutParams(paramsl);
                gridLayout.addView(rel);
                GridLayout.LayoutParams params1 = new GridLayout.LayoutParams(new LinearLayout.LayoutParams(itemW, itemH));
                // The tile goes into column index_pic % num of the current row, spanning one
                // column.
                params1.columnSpec = GridLayout.spec(index_pic % num, 1);
                params1.rowSpec = GridLayout.spec(lines);
                params1.setGravity(Gravity.LEFT);
                params1.rightMargin = Utils.dp10;
                rel.setLayoutParams(params1);
                // Move to a new row after the last column is filled. Example with num 3: tiles at
                // columns 0, 1 and 2 share row 0, and the third raises lines to 1.
                if (index_pic % num == num - 1) {
                    lines++;
                } else {
                    //需要根据下一条判断,如果下一条占满整行则换行
                    if (m < (list.size() - 1)) {
                        Bean_fj.Bean_file objnext = list.get(m + 1);
                        if (objnext.getFileType() == 3 || objnext.getFileType() == 5 || objnext.getFileType() == 4) {
                            lines++;
                        }
                    }
                }
                index_pic++;

                ImageView img = new ImageView(context);
                // The image is square, itemW by itemW. The name label below is pushed down by a
                // top margin of itemW, and the rest of the cell height holds it.
                LinearLayout.LayoutParams left_params = new LinearLayout.LayoutParams(itemW, itemW);
                img.setLayoutParams(left_params);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);//图片的比例：中间填充
                // The tag is the file's index in list, which the image viewer receives as its
                // starting position.
                img.setTag(m);
                rel.addView(img);
                if (obj_file.getFileType() == 1) {//图片
                    // A local path means the file was picked on this device, so the bitmap is
                    // decoded from disk. Otherwise a thumbnail cached on the bean is used, and
                    // only when neither exists is one downloaded.
                    if (!TextUtils.isEmpty(obj_file.getFile_path())) {
                        //本地地址
                        img.setImageBitmap(Utils_Image.getDisk_rectBit(obj_file.getFile_path(), Utils.dp2px(context, 100), Utils.dp2px(context, 70)));
                    } else {
                        if (obj_file.getPicthum() != null) {
                            img.setImageBitmap(obj_file.getPicthum());
                        } else {
                            File path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                            if (!path.exists()) {
                                path.mkdirs();
                            }
                            // Query parameters on the URL request a 100x100 fill-resized variant
                            // rather than the full image. The Handler is created without a Looper,
                            // so it binds to the calling thread's Looper, and init must run on a
                            // Looper thread such as the UI thread.
                            FQReceiveThread receivethread = new FQReceiveThread(obj_file.getFile_net() + "?x-oss-process=image/resize,m_fill,w_100,h_100", path.getPath(), 0, 0, 0, new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    // what == 1 carries the decoded bitmap. It is stored on the
                                    // bean, so the next init call for the same bean takes the
                                    // cached branch instead of downloading again.
                                    if (msg.what == 1) {
                                        try {
                                            Bitmap bitmap = (Bitmap) msg.obj;
                                            if (bitmap == null) {
                                                return;
                                            }
                                            obj_file.setPicthum(bitmap);
                                            img.setImageBitmap(obj_file.getPicthum());
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                        } catch (OutOfMemoryError err) {
                                            err.printStackTrace();
                                        }
                                    }
                                }
                            });
                            receivethread.start();
                        }
                    }
                } else if (obj_file.getFileType() == 6) {
                    //视频
                    ImageView play = new ImageView(context);
                    //播放图标
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(Utils.dp25, Utils.dp25);
                    // The margins center the 25dp play icon over the square thumbnail. Example:
                    // with itemW of 100 and 25 for the icon, both margins are (100 - 25) / 2 = 37.
                    params3.setMargins((itemW - Utils.dp25) / 2, (itemW - Utils.dp25) / 2, 0, 0);
                    play.setLayoutParams(params3);

                    play.setBackgroundResource(R.drawable.j_fj_play);
                    rel.addView(play);
                    if (!TextUtils.isEmpty(obj_file.getFile_path())) {
                        img.setImageBitmap(Utils.getVideoThumbnail(obj_file.getFile_path(), context));
                    } else {
                        if (obj_file.getPicthum() != null) {
                            img.setImageBitmap(obj_file.getPicthum());
                        } else {
                            File path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                            if (!path.exists()) {
                                path.mkdirs();
                            }
                            // Same download path as images, but the query asks for a PNG frame at
                            // 1000 ms as the video's thumbnail.
                            FQReceiveThread receivethread = new FQReceiveThread(obj_file.getFile_net() + "?x-oss-process=video/snapshot,t_1000,f_png,w_100,h_100", path.getPath(), 0, 0, 0, new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    if (msg.what == 1) {
                                        try {
                                            Bitmap bitmap = (Bitmap) msg.obj;
                                            if (bitmap == null) {
                                                return;
                                            }
                                            obj_file.setPicthum(bitmap);
                                            img.setImageBitmap(obj_file.getPicthum());
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                        } catch (OutOfMemoryError err) {
                                            err.printStackTrace();
                                        }
                                    }
                                }
                            });
                            receivethread.start();
                        }
                    }
                } else if (obj_file.getFileType() == 2) {
                    //pdf
                    img.setBackgroundResource(R.drawable.j_fj_pdf);
                }
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // PDFs open in the attachment details page, images open a gallery of every
                        // image in list, and videos play in a popup. Only the PDF and image paths
                        // check dl here; the video popup receives dl itself.
                        if (obj_file.getFileType() == 2) {
                            if (!dl) {
                                Utils_alert.showToast(context, "没有查看权限");
                                return;
                            }
                            AccessoryFile file = new AccessoryFile();
                            file.setId(obj_file.getFileid());
                            file.setType(obj_file.getFileExten());
                            file.setName(obj_file.getFilename());
                            file.setSize((long) obj_file.getFileSize());
                            file.setUrl(obj_file.getFile_net());
                            ((BaseActivity) context).launchActivity(PublicActivity.class,
                                    new Obj_page_view(new AccessoryDetailsView(), R.layout.module_accessory_details, new Object[]{file}));
                        } else if (obj_file.getFileType() == 1) {
                            // Only type-1 entries are copied into the gallery list. Each file name
                            // gets its extension appended, and the cached thumbnail is passed
                            // along.
                            List<Obj_File> listimg = new ArrayList<>();
                            for (Bean_fj.Bean_file obj : list) {
                                if (obj.getFileType() == 1) {
                                    Obj_File img = new Obj_File();
                                    img.setFilename(obj.getFilename() + "." + obj.getFileExten());
                                    img.setFile_net(obj.getFile_net());
                                    img.setFile_path(obj.getFile_path());
                                    img.setPicthum(obj.getPicthum());
                                    listimg.add(img);
                                }
                            }
                            ((BaseActivity) context).launchActivity(PublicActivity.class,
                                    new Obj_page_view(new FQ_Net_ImageView(), R.layout.j_imageview, "查看图片",
                                            new Object[]{listimg, ((Integer) v.getTag()).intValue(), dl}));
                        } else if (obj_file.getFileType() == 6) {
                            //展示视频
                            if (fqUpLoadFile != null) {
                                fqUpLoadFile.hide();
                            }
                            FQVideoWin showwin = new FQVideoWin(context,obj_file,dl);
                            // On a tablet layout with a right pane, and outside the order page,
                            // the popup is anchored to that pane. Otherwise it is anchored to the
                            // activity's decor view. Both are offset 100dp from the top.
                            if(FQUtils.pad&&FQUtils.mainright!=null&&!(view instanceof JTOrderInfo_pad)){
                                showwin.showAtLocation(FQUtils.mainright, Gravity.RIGHT | Gravity.TOP, 0, Utils.dp2px(context,100));
                            }else{
                                showwin.showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP, 0, Utils.dp2px(context, 100));
                            }
                            showwin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    if (fqUpLoadFile != null) {
                                        fqUpLoadFile.show();
                                    }
                                }
                            });
                        }
                    }
                });

                LinearLayout.LayoutParams param_null = new LinearLayout.LayoutParams(itemW, Utils.dp2px(context, 20));
                param_null.setMargins(0, itemW, 0, 0);
                TextView txt = FQUtils.make_txt(context, obj_file.getFilename(), 12, 0xff333333, param_null);
                txt.setGravity(Gravity.CENTER);
                txt.setSingleLine(true);
                txt.setEllipsize(TextUtils.TruncateAt.END);
                // The edit icon is drawn at the end of the name, so tapping the label starts a
                // rename.
                txt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.j_fj_edit, 0);
                txt.setCompoundDrawablePadding(8);
                txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //编辑附件
                        Utils.println("修改文件名");
                        // Renaming needs a server id, so files without one have not been uploaded
                        // and are rejected.
                        if (TextUtils.isEmpty(obj_file.getFileid())) {
                            Utils_alert.showToast(context, "文件未上传或上传失败");
                            return;
                        }
                        String oldName = obj_file.getFilename();
                        // The dialog layout is built from a spec string for Utils.make_item. The
                        // input field carries tag 1000, which is how the confirm handler finds it.
                        // The old name is spliced into the spec unescaped.
                        LinearLayout view_chk = (LinearLayout) Utils.make_item(context, "[" +
                                "{str:\"编辑名称\",weight:1,pb:" + Utils.dp10 + "}," +
                                "{str:\"" + oldName + "\",input:true,hint:\"请输入\",lines:1,stroke:2,strokecor:0xffe6e6e6,radius:4,weight:1,pl:" + Utils.dp10 + ",pt:" + Utils.dp10 + ",pr:" + Utils.dp10 + ",pb:" + Utils.dp10 + ",tag:1000}" +
                                "]", 1, 0, Utils.dp10, Utils.dp10, Utils.dp10, Utils.dp40, new View.OnClickListener[0]);
                        Utils_alert.shownoticeview(context, view_chk, "取消", "确定", new OnAlertClickListener() {
                            @Override
                            public void OnClick(String string) {
                                if (string.equals("确定")) {
                                    EditText et = ((EditText) view_chk.findViewWithTag(1000));
                                    if (TextUtils.isEmpty(et.getText())) {
                                        Utils_alert.showToast(context, "附件名称不能为空");
                                        return;
                                    }
                                    // netType 1 marks a pending rename, and 2 marks a pending
                                    // delete. The bean is also kept on the upload dialog as
                                    // objFile_edit. Both are set before the save request is sent.
                                    FQUtils.netType = 1;
                                    if(fqUpLoadFile!=null){
                                        fqUpLoadFile.objFile_edit = obj_file;
                                    }
                                    // The save request resends the file's existing id, customer,
                                    // type code, URL, file type and size with only the name
                                    // changed. The size is cast from its stored type to int.
                                    HandlerNet_hyj.custAttachmentSave(context, obj_file.getFileid(),obj_file.getCustId(), String.valueOf(obj_file.getType()), obj_file.getFile_net(), et.getText().toString(),obj_file.getFileType(), (int) obj_file.getFileSize());
                                }
                            }
                        });
                    }
                });
                rel.addView(txt);

                //删除按钮
                ImageView img2 = new ImageView(context);
                img2.setBackgroundResource(R.drawable.j_fj_del);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(Utils.dp20, Utils.dp20);
                // The left margin of itemW - 20dp puts the delete badge in the top-right corner of
                // the thumbnail.
                params2.setMargins(itemW - Utils.dp20, 0, 0, 0);
                img2.setLayoutParams(params2);
                rel.addView(img2);
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除附件；
                        if (!del) {
                            Utils_alert.showToast(context, "没有删除权限");
                            return;
                        }
                        Utils_alert.shownoticeview(context, "", "确认删除吗？", "取消", "确认", new OnAlertClickListener() {
                            @Override
                            public void OnClick(String string) {
                                if (string.equals("确认")) {
                                    // The delete path mirrors the rename: netType 2 is set and the
                                    // bean is kept as objFile_del before custAttachmentDelete
                                    // runs.
                                    FQUtils.netType = 2;
                                    if(fqUpLoadFile!=null){
                                        fqUpLoadFile.objFile_del = obj_file;
                                    }
                                    HandlerNet_hyj.custAttachmentDelete(context, obj_file.getFileid());
                                }
                            }
                        });
                    }
                });
            } else {
                // Word, Excel and PowerPoint files become a full-width row: an icon and the name,
                // then text actions tagged 1000 for edit, 1002 for download and 1001 for delete.
                int res = 0;
                if (obj_file.getFileType() == 3) {//word
                    res = R.drawable.j_fj_word;
                } else if (obj_file.getFileType() == 4) {//excel
                    res = R.drawable.j_fj_excel;
                } else if (obj_file.getFileType() == 5) {//ppt
                    res = R.drawable.j_fj_ppt;
                }
                String param_temp = "[" +
                        "{str:\"" + obj_file.getFilename() + "\",font:12,weight:1,iconl:" + res + ",iconp:10,lines:1,clickable:false}," +
                        "{str:\"编辑\",font:12,cor:0xff4796FF,tag:1000,pr:" + Utils.dp10 + ",pl:" + Utils.dp10 + ",pt:" + Utils.dp5 + ",pb:" + Utils.dp5 + "}," +
                        "{str:\"下载\",font:12,cor:0xff4796FF,tag:1002,pr:" + Utils.dp10 + "}," +
                        "{str:\"删除\",font:12,cor:0xff4796FF,tag:1001}" +
                        "]";
                // Inside the upload dialog the download action is left out and only edit and
                // delete remain.
                if (fqUpLoadFile != null) {
                    param_temp = "[" +
                            "{str:\"" + obj_file.getFilename() + "\",font:12,weight:1,iconl:" + res + ",iconp:10,lines:1,clickable:false}," +
                            "{str:\"编辑\",font:12,cor:0xff4796FF,tag:1000,pr:" + Utils.dp10 + ",pl:" + Utils.dp10 + ",pt:" + Utils.dp5 + ",pb:" + Utils.dp5 + "}," +
                            "{str:\"删除\",font:12,cor:0xff4796FF,tag:1001}" +
                            "]";
                }
                LinearLayout view_doc = (LinearLayout) Utils.make_item(context, param_temp, -1, -1, Utils.dp10, Utils.dp5, Utils.dp10, Utils.dp5, new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The name label has no tag, so taps that reach this listener
                                // without one are ignored. The other actions are dispatched by
                                // their tag value.
                                if (v.getTag() == null) return;
                                if (((Integer) v.getTag()).intValue() == 1000) {
                                    //编辑附件
                                    Utils.println("修改文件名");
                                    if (TextUtils.isEmpty(obj_file.getFileid())) {
                                        Utils_alert.showToast(context, "文件未上传或上传失败");
                                        return;
                                    }
                                    String oldName = obj_file.getFilename();
                                    LinearLayout view_chk = (LinearLayout) Utils.make_item(context, "[" +
                                            "{str:\"编辑名称\",weight:1,pb:" + Utils.dp10 + "}," +
                                            "{str:\"" + oldName + "\",input:true,hint:\"请输入\",lines:1,stroke:2,strokecor:0xffe6e6e6,radius:4,weight:1,pl:" + Utils.dp10 + ",pt:" + Utils.dp10 + ",pr:" + Utils.dp10 + ",pb:" + Utils.dp10 + ",tag:1000}" +
                                            "]", 1, 0, Utils.dp10, Utils.dp10, Utils.dp10, Utils.dp40, new View.OnClickListener[0]);
                                    Utils_alert.shownoticeview(context, view_chk, "取消", "确定", new OnAlertClickListener() {
                                        @Override
                                        public void OnClick(String string) {
                                            if (string.equals("确定")) {
                                                EditText et = ((EditText) view_chk.findViewWithTag(1000));
                                                if (TextUtils.isEmpty(et.getText())) {
                                                    Utils_alert.showToast(context, "附件名称不能为空");
                                                    return;
                                                }
                                                FQUtils.netType = 1;
                                                if(fqUpLoadFile!=null){
                                                    fqUpLoadFile.objFile_edit = obj_file;
                                                }
                                                HandlerNet_hyj.custAttachmentSave(context, obj_file.getFileid(),obj_file.getCustId(), String.valueOf(obj_file.getType()), obj_file.getFile_net(), et.getText().toString(),obj_file.getFileType(), (int) obj_file.getFileSize());
                                            }
                                        }
                                    });
                                } else if (((Integer) v.getTag()).intValue() == 1001) {
                                    //删除
                                    //删除附件；
                                    if (!del) {
                                        Utils_alert.showToast(context, "没有删除权限");
                                        return;
                                    }
                                    Utils_alert.shownoticeview(context, "", "确认删除吗？", "取消", "确认", new OnAlertClickListener() {
                                        @Override
                                        public void OnClick(String string) {
                                            if (string.equals("确认")) {
                                                FQUtils.netType = 2;
                                                if(fqUpLoadFile!=null){
                                                    fqUpLoadFile.objFile_del = obj_file;
                                                }
                                                HandlerNet_hyj.custAttachmentDelete(context, obj_file.getFileid());
                                            }
                                        }
                                    });
                                } else if (((Integer) v.getTag()).intValue() == 1002) {
                                    //下载
                                    if (!dl) {
                                        Utils_alert.showToast(context, "没有下载权限");
                                        return;
                                    }
                                    String fileurl = obj_file.getFile_net();
                                    if (TextUtils.isEmpty(fileurl)) {
                                        Utils_alert.showToast(context, "资源地址为空");
                                        return;
                                    }
                                    // The download stops when storage permission is not granted
                                    // yet. The helper is passed request code 4 and a message
                                    // asking to enable storage.
                                    if (!Utils.HandlerPermission(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4, "请打开存储权限")) {
                                        return;
                                    }
                                    Utils_alert.showToast(context, "正在下载...");
                                    // Files are saved under the external storage root in
                                    // Download/qftx.
                                    String down = Environment.getExternalStorageDirectory().getPath();
                                    DownFiles downFiles = new DownFiles(fileurl, context, new DownFiles.OnListener() {
                                        @Override
                                        public void onstart(Map<String, List<String>> map, String type) {

                                        }

                                        @Override
                                        public void onprogress(int total, int have) {

                                        }

                                        @Override
                                        public void onerror() {
                                            Utils_alert.showToast(context, "下载失败");
                                        }

                                        @Override
                                        public void oncomplate(String path) {
                                            // A media-scanner broadcast for the saved file lets
                                            // other apps see it right away.
                                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                                            Utils_alert.showToast(context, "文件已保存至" + path);
                                        }
                                    });
                                    // Wrapping the name in File and taking getName() keeps only
                                    // the last path segment. Example: name "docs/q1" with
                                    // extension "pdf" saves as q1.pdf.
                                    String downName = new File(obj_file.getFilename() + "." + obj_file.getFileExten()).getName();
                                    downFiles.startdownload(down + "/Download/qftx", downName);
                                }
                            }
                        }
                });

                // With no tiles, the first document row would otherwise share row 0 with the order
                // page's upload placeholders, so it is moved to row 1.
                if(!isHasOnlyNum&&lines==0){
                    if(isOrder&&add){
                        lines = 1;
                    }
                }
                // Each document row is tagged with its file name so it can be found with
                // findViewWithTag.
                view_doc.setTag("fj_"+obj_file.getFilename());
                view_doc.setBackgroundColor(0xfff2f6fe);
                gridLayout.addView(view_doc);
                GridLayout.LayoutParams params1 = new GridLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The row spans all num columns with weight 1, so it stretches across the grid.
                params1.columnSpec = GridLayout.spec(0, num, 1.0f);
                params1.rowSpec = GridLayout.spec(lines);
                params1.bottomMargin = Utils.dp10;
                // Gives the first document row below the placeholders some space above it when
                // there are no tiles.
                if(!isHasOnlyNum&&lines==1){
                    params1.topMargin = Utils.dp10;
                }
                view_doc.setLayoutParams(params1);
                // Each document takes its own row.
                lines++;
                // Tapping anywhere else on a document row opens the attachment details page,
                // provided dl allows it.
                view_doc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!dl) {
                            Utils_alert.showToast(context, "没有查看权限");
                            return;
                        }
                        AccessoryFile file = new AccessoryFile();
                        file.setId(obj_file.getFileid());
                        file.setType(obj_file.getFileExten());
                        file.setName(obj_file.getFilename());
                        file.setSize((long) obj_file.getFileSize());
                        file.setUrl(obj_file.getFile_net());
                        ((BaseActivity) context).launchActivity(PublicActivity.class,
                                new Obj_page_view(new AccessoryDetailsView(), R.layout.module_accessory_details, new Object[]{file}));
                    }
                });
            }
        }
        // In the upload dialog the upload control goes after all files, on a row of its own.
        if (fqUpLoadFile != null)
            handlerAddBtn(context, gridLayout);
        return gridLayout;
    }

    /**
     * Two modes. With an upload dialog, one full-width control is added below the files: two
     * ID-card buttons, or a single add image. Without one, gray placeholder cells are added as
     * ordinary tiles. All of them use the shared onClickListener.
     */
    private void handlerAddBtn(Context context, GridLayout table) {
        if (fqUpLoadFile != null) {
            // Any existing file moves the control to the next row. For an empty list it stays on
            // row 0 and is centered.
            if (list.size() > 0) {
                lines++;
            }
            if(typeStr.equals("身份证")){
                LinearLayout linear = new LinearLayout(context);
                linear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                linear.setOrientation(LinearLayout.HORIZONTAL);
                linear.setPadding(0, Utils.dp2px(context, 10), 0, Utils.dp2px(context, 10));
                table.addView(linear);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                params.columnSpec = GridLayout.spec(0, num, 1.0f);
                params.rowSpec = GridLayout.spec(lines);
                params.setGravity(Gravity.CENTER);
                linear.setLayoutParams(params);
                // The two ID-card buttons are built from a spec string, with a 20dp spacer between
                // them. Both use the same listener, so the buttons themselves do not tell front
                // from back.
                View add_line = Utils.make_item(context, "[" +
                        "{res:" + R.drawable.j_upfile_z + ",tag:idcard}," +
                        "{space:true,width:"+Utils.dp20+",height:1}," +
                        "{res:" + R.drawable.j_upfile_z + ",tag:idcard}" +
                        "]", 0, 17, new View.OnClickListener[]{onClickListener});
                linear.addView(add_line);
            }else{
                ImageView imgadd = new ImageView(context);
                imgadd.setBackgroundResource(R.drawable.j_upfile_add);
                table.addView(imgadd);
                imgadd.setOnClickListener(onClickListener);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                params.columnSpec = GridLayout.spec(0, num);
                params.rowSpec = GridLayout.spec(lines);
                if (list.size() > 0) {
                    params.setGravity(Gravity.LEFT);
                } else {
                    params.setGravity(Gravity.CENTER);
                }
                imgadd.setLayoutParams(params);
            }
        } else {
            // The ID-card type gets two placeholders, labelled front and back. Every other type
            // gets one, labelled with typeStr. Both carry file type 9 and the type code found by
            // looking up typeStr in typeArr.
            String nametype = typeStr;
            if(typeStr.equals("身份证")){
                nametype+= "正面";
            }
            Bean_fj.Bean_file obj_File = new Bean_fj.Bean_file();
            obj_File.setFileType(9);
            obj_File.setFilename("+" + "\r\n" + "上传" + nametype);
            obj_File.setType(Integer.parseInt(actionArr[Arrays.asList(typeArr).indexOf(typeStr)]));
            listbtn.add(0,obj_File);
            // Recorded so the listener can tell the order page which type the next upload belongs
            // to.
            actionType = actionArr[Arrays.asList(typeArr).indexOf(typeStr)];
            if(typeStr.equals("身份证")){
                obj_File = new Bean_fj.Bean_file();
                obj_File.setFileType(9);
                obj_File.setFilename("+" + "\r\n" + "上传身份证反面");
                obj_File.setType(Integer.parseInt(actionArr[Arrays.asList(typeArr).indexOf(typeStr)]));
                listbtn.add(1,obj_File);
            }
            // Each placeholder is placed like a file tile, at column index_pic % num, but lines is
            // not advanced here.
            for (int m = 0; m < listbtn.size(); m++) {
                Bean_fj.Bean_file obj_file = listbtn.get(m);
                TextView txt = new TextView(context);
                txt.setLayoutParams(new LinearLayout.LayoutParams(itemW, itemW + Utils.dp20));
                txt.setText(obj_file.getFilename());
                txt.setTextColor(0xff999999);
                txt.setBackgroundColor(0xfff0f0f0);
                txt.setTextSize(10);//sp
                txt.setGravity(Gravity.CENTER);
                table.addView(txt);
                GridLayout.LayoutParams params1 = new GridLayout.LayoutParams(new LinearLayout.LayoutParams(itemW, itemW + Utils.dp20));
                params1.columnSpec = GridLayout.spec(index_pic % num, 1);
                params1.rowSpec = GridLayout.spec(lines);
                params1.setGravity(Gravity.LEFT);
                params1.rightMargin = Utils.dp10;
                txt.setLayoutParams(params1);
                txt.setOnClickListener(onClickListener);
                index_pic++;
            }
        }
    }

    /**
     * Shared by every upload control. It passes actionType to the order page, requests camera,
     * media and storage permissions with request code 8, and counts the files already in this
     * type. At 10 or more it stops. Otherwise it offers the album picker or the system file
     * chooser.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                if(baseView instanceof JTOrderInfo_pad)
                    ((JTOrderInfo_pad)baseView).actionType = actionType;
                if (Utils.HandlerPermission(context, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 8, null)) {
                    // Inside the upload dialog the count comes from the group in list_fj whose
                    // name equals typeStr. On the order page it is the number of files shown. If
                    // both fail, numHas keeps its previous value.
                    if(fqUpLoadFile!=null&&fqUpLoadFile.list_fj!=null){
                        for(Bean_fj fj_:(List<Bean_fj>) fqUpLoadFile.list_fj){
                            if(typeStr.equals(fj_.getName())){
                                numHas = fj_.getAttachmentList().size();
                            }
                        }
                    }else if(baseView instanceof JTOrderInfo_pad){
                        //判断是否可以上传
                        numHas = list.size();
                    }
                    if(numHas>=10){
                        Utils_alert.showToast(context,"每种类型最多可上传10个!");
                        return;
                    }
                    View view = Utils_alert.getDialogListView(context, new String[]{"相册", "附件"}, true, null, 10, new Int_itemselect() {
                        @Override
                        public void itemselect(int position) {
                            Utils_alert.hidealert();
                            // -1 means the list was dismissed without a choice.
                            if (position == -1) return;
                            if (position == 0) {
                                // The picker receives the remaining allowance of 10 - numHas.
                                // Example: 7 existing files allow 3 more. Its request code 66
                                // matches the file chooser's, so both results return under one
                                // code.
                                FQMediaPicker picker = new FQMediaPicker(baseView, 66, 10-numHas,true,0,true);
                                picker.show();
                            } else if (position == 1) {
                                //获取多种类型
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType("*/*");//当MIME类型为这个时，可以选择多种文件类型
                                //需要选择的文件类型
                                String[] mimeTypes = {"image/png", "image/jpg","image/jpeg", "application/pdf","application/png","application/jpg","application/jpeg", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet","video/mp4","video/avi","video/3gpp","video/x-flv","video/quicktime"};
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                ((BaseActivity) context).startActivityForResult(intent, 66);
                            }
                        }
                    });
                    Utils_alert.showDialogView(context, view, Gravity.BOTTOM);
                }
        }
    };
}
