/*
 * Shows one customer attachment category in a bottom sheet and uploads new files into it. The host
 * sets list_fj and the two permission flags, then calls init, which picks that category's entries
 * and renders them through ViewFJ; after the host refreshes list_fj it calls upFileList again. A
 * picked file arrives through onActivityResult, is checked for size and passed to handler_upfile,
 * which builds Bean_file records, uploads them with FQOSS and saves them with
 * custAttachmentBatchSave once object keys come back.
 */
package com.dradenor.hyx.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.databinding.JUploadFileBinding;
import com.dradenor.hyx.dradenor_library.util.UriUtils;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.feature.workbench.hyj_app.view.ViewFJ;
import com.dradenor.hyx.network.FQOSS;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 客户附件上传弹窗（按分类）：显示该分类已有附件（ViewFJ，可查看、改名、删除、上传），
 * 选中的文件上传到 OSS 后通过 custAttachmentBatchSave 保存，结果由宿主页面的 HandlerNet 处理并刷新 list_fj。
 */
public class FQUpLoadFile extends Dialog {
    /**
     * Its context is cast to BaseActivity in onActivityResult, so the host must run inside a
     * BaseActivity.
     */
    private BaseView hostView;
    private JUploadFileBinding binding;
    private String category = "", custId = "";

    /** 客户附件分类树（List<Bean_fj>），由宿主页面设置 */
    public List list_fj = new ArrayList();
    /** 下载（查看）权限 */
    public boolean custCard_batch_download = false;
    /** 删除权限 */
    public boolean client_card_del_attach = false;
    /** 正在改名、删除的附件 */
    public Bean_fj.Bean_file objFile_edit = null, objFile_del = null;
    /** 当前分类的附件 */
    public List<Bean_fj.Bean_file> list = new ArrayList<>();

    public FQUpLoadFile(BaseView hostView, int themeResId) {
        super(hostView.context, themeResId);
        this.hostView = hostView;
        binding = JUploadFileBinding.inflate(LayoutInflater.from(hostView.context));
        setContentView(binding.getRoot());
        binding.getRoot().setBackgroundResource(R.color.white);
        binding.ivBtnClose.setImageResource(R.drawable.j_yy_close);
        binding.ivBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Pinned to the bottom and stretched to full width, with the height following the content.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * @param categoryName 附件分类，ViewFJ.typeArr 之一
     * @param custId       客户id
     */
    public void init(String categoryName, String custId) {
        this.category = categoryName;
        this.custId = custId;
        binding.tvTitle.setText(categoryName);
        // The category must be set before this call, because the default empty category matches no
        // entry and leaves the list empty.
        upFileList();
    }

    /**
     * list_fj 更新后重新取当前分类的附件并显示
     */
    public void upFileList() {
        // Starts empty so a category missing from list_fj shows nothing; if several entries share
        // the name, the last one wins.
        list = new ArrayList<>();
        // list_fj is a raw List, so every element must be a Bean_fj or this loop throws
        // ClassCastException.
        for (Bean_fj fj : (List<Bean_fj>) list_fj) {
            if (category.equals(fj.getName())) {
                list = fj.getAttachmentList();
            }
        }
        show_file();
    }

    public void show_file() {
        binding.llBody.removeAllViews();
        // The permission flags are read here, so they must be set before init or show_file; this
        // dialog itself is handed to ViewFJ.
        binding.llBody.addView(new ViewFJ().init(hostView, list, custCard_batch_download, client_card_del_attach, true, category, this, null));
    }

    /**
     * 上传选中的文件并保存为当前分类的附件
     *
     * @param isImage 来自相册选择（无法按扩展名判断时按图片处理）
     */
    public void handler_upfile(List<Obj_File> files, boolean isImage) {
        // Static value shared through FQUtils, reset to 0 before every upload.
        FQUtils.netType = 0;
        final List<Bean_fj.Bean_file> upList = new ArrayList<>();
        for (Obj_File f : files) {
            // Entries without a path are skipped without any message.
            if (TextUtils.isEmpty(f.getFile_path())) continue;
            File file = new File(f.getFile_path());
            String name = file.getName();
            // Extension after the last dot, lower-cased: "Report.Final.PDF" gives "pdf"; a name
            // with no dot or only a leading one, such as ".cfg", gives "" and keeps its whole
            // name.
            String ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            Bean_fj.Bean_file b = new Bean_fj.Bean_file();
            // fileid 作为 OSS 对象名，保留扩展名
            b.setFileid(UUID.randomUUID().toString().replace("-", "") + (ext.isEmpty() ? "" : "." + ext));
            b.setFile_path(file.getPath());
            // The display name drops the extension, so "Report.Final.PDF" becomes "Report.Final".
            b.setFilename(ext.isEmpty() ? name : name.substring(0, name.lastIndexOf('.')));
            b.setFileSize(file.length());
            b.setFileType(fileType(ext, isImage));
            upList.add(b);
        }
        // Nothing usable: returns without a toast or an upload.
        if (upList.isEmpty()) return;
        // The category must appear in ViewFJ.typeArr, whose entries pair by index with actionArr;
        // otherwise indexOf returns -1 and the actionArr lookup throws
        // ArrayIndexOutOfBoundsException.
        final String typeCode = ViewFJ.actionArr[Arrays.asList(ViewFJ.typeArr).indexOf(category)];
        new FQOSS(getContext(), "正在上传", new FQOSS.Callback() {
            @Override
            public void complete(Map<String, Object> params) {
                String osspath = (String) params.get("osspath");
                // An empty osspath means no keys came back, so nothing is saved.
                if (TextUtils.isEmpty(osspath)) {
                    Utils_alert.showToast(getContext(), "附件上传失败");
                    return;
                }
                // Keys are comma-separated and matched to upList by position: "k1,k2" for two
                // files gives each file its own URL; with fewer keys than files, the later files
                // get no file_net.
                String[] keys = osspath.split(",");
                for (int i = 0; i < upList.size() && i < keys.length; i++) {
                    upList.get(i).setFile_net(FQUtils.oss_url + keys[i]);
                }
                // Saves the whole batch, including any record left without file_net, under the
                // category's type code.
                HandlerNet_hyj.custAttachmentBatchSave(hostView.context, "", custId, typeCode, upList);
            }
        }).execute2(upList);
    }

    /**
     * 选择文件（66）的返回：有 data 为选中的文档，没有 data 为拍照（照片路径在 BaseActivity.photopath）
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 66 with RESULT_OK is handled; a cancelled pick returns quietly.
        if (requestCode != 66 || resultCode != Activity.RESULT_OK) return;
        String path;
        boolean isImage = false;
        if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            path = UriUtils.getRealPathFromUri(getContext(), uri);
        } else {
            // No data means a photo was taken: its path is read from the host activity and the
            // file is treated as an image.
            path = ((BaseActivity) hostView.context).photopath;
            isImage = true;
        }
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Utils_alert.showToast(getContext(), "无法获取该文件的路径，请选择其他文件");
            return;
        }
        // The limit is 50 * 1024 * 1024 = 52,428,800 bytes; a file of exactly that size is
        // accepted.
        if (new File(path).length() > 50 * 1024 * 1024) {
            Utils_alert.showToast(getContext(), "附件大小不能超过50MB");
            return;
        }
        Obj_File file = new Obj_File();
        file.setFile_path(path);
        // Wrapped in a one-element list so a single pick goes through the same batch upload.
        handler_upfile(new ArrayList<>(Arrays.asList(file)), isImage);
    }

    // 附件类型：1图片 2文档(pdf等) 3word 4excel 5ppt 6视频
    private static int fileType(String ext, boolean isImage) {
        // ext is never null here (it is "" or a substring), so the switch cannot throw; unknown
        // extensions fall back on isImage: a photo with no extension becomes 1, a picked "txt"
        // file becomes 2.
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp": case "heic":
                return 1;
            case "doc": case "docx":
                return 3;
            case "xls": case "xlsx":
                return 4;
            case "ppt": case "pptx":
                return 5;
            case "mp4": case "avi": case "3gp": case "flv": case "mov":
                return 6;
            case "pdf":
                return 2;
            default:
                return isImage ? 1 : 2;
        }
    }
}
