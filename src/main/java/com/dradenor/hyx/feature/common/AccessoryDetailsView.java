/*
 * Shows one attachment's icon, name and formatted size, with one action button that either
 * downloads the file or opens a local copy. The local copy lives in Download/qftx on external
 * storage. The button's tag, "download" or "open", is the state shared by init(AccessoryFile), the
 * click handler and the download callbacks: init sets it from whether the file already exists, and
 * a finished download switches it to "open". init, download and open all pass the file name
 * through resolveLocalFile first. open then picks an image preview, a video screen or a system
 * viewer by file type.
 */
package com.dradenor.hyx.feature.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.DownFiles;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.components.image_preview.Image;
import com.dradenor.hyx.components.image_preview.ImagePreviewComponents;
import com.dradenor.hyx.components.video_preview.VideoPreviewComponents;
import com.dradenor.hyx.dradenor_library.util.SystemUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccessoryDetailsView extends BaseView {
    private ImageView iv_icon, iv_back;
    private TextView tv_name, tv_size, tv_action, tv_local;
    /**
     * Set by init(AccessoryFile) and read by the click handler, open and the download callbacks,
     * so it must be set before the button is tapped.
     */
    private AccessoryFile accessoryFile;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);

        iv_icon = view.findViewById(R.id.iv_icon);

        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_size = (TextView) view.findViewById(R.id.tv_size);
        tv_action = (TextView) view.findViewById(R.id.tv_action);
        tv_local = (TextView) view.findViewById(R.id.tv_local);

        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag, not the visible text, decides the action, because the text also shows a
                // downloading message. A tag that is neither value is ignored.
                String action = (String) tv_action.getTag();
                if ("download".equals(action)) {
                    download(accessoryFile.getName(), accessoryFile.getType(), accessoryFile.getUrl());
                } else if ("open".equals(action)) {
                    open();
                }
            }
        });

        // The first page argument must be an AccessoryFile; any other type fails the cast here.
        init((AccessoryFile) obj_page_view.getArgs()[0]);
    }

    /**
     * Can be called again to rebind the page to another file. It always resets the button text,
     * tag and location line.
     */
    public void init(AccessoryFile accessoryFile) {
        this.accessoryFile = accessoryFile;

        iv_icon.setImageResource(FQUtils.getAccessoryTypeIconResId(accessoryFile.getType(), true));
        tv_name.setText(accessoryFile.getName());
        tv_size.setText(UiUtils.getFormatSize2(accessoryFile.getSize()));
        String path = Environment.getExternalStorageDirectory().getPath();

        // The expected copy is <external storage>/Download/qftx/<name>.<type>. For example, name
        // "report" and type "pdf" give .../Download/qftx/report.pdf. If that file exists the
        // button becomes Open; otherwise it becomes Download.
        File file = resolveLocalFile(path + "/Download/qftx", accessoryFile.getName() + "." + accessoryFile.getType());
        if (file != null && file.exists()) {
            tv_action.setText(context.getString(R.string.open));
            tv_action.setTag("open");
            tv_local.setVisibility(View.VISIBLE);
            // The line break puts the hint on a second line under the relative path.
            tv_local.setText("/Download/qftx/" + accessoryFile.getName() + "." + accessoryFile.getType() + "\r\n如无法打开，请前往手机文件管理中查看");
        } else {
            tv_local.setVisibility(View.GONE);
            tv_action.setText(context.getString(R.string.download));
            tv_action.setTag("download");
        }
    }

    /**
     * Returns without downloading when the storage permission check reports false, or when
     * resolveLocalFile rejects the name.
     */
    private void download(String name, String type, String url) {
        if (!Utils.HandlerPermission(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4, null)) {
            return;
        }

        String path = Environment.getExternalStorageDirectory().getPath();
        if (resolveLocalFile(path + "/Download/qftx", name + "." + type) == null) {
            return;
        }
        // Only the text changes here; the tag stays "download" until oncomplate switches it.
        tv_action.setText("正在下载中...");

        DownFiles downFiles = new DownFiles(url, context, new DownFiles.OnListener() {
            @Override
            public void oncomplate(String str) {
                // A media scan is requested for the saved path str so other apps can see the file.
                // The same path appears in the toast.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + str)));
                Utils_alert.showToast(context, "文件已保存至" + str);

                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_action.setText(context.getString(R.string.open));
                        tv_action.setTag("open");
                        tv_local.setVisibility(View.VISIBLE);
                        tv_local.setText("/Download/qftx/" + accessoryFile.getName() + "." + accessoryFile.getType() + "\r\n如无法打开，请前往手机文件管理中查看");
                    }
                });

            }

            @Override
            public void onstart(Map<String, List<String>> map, final String str) {
            }

            @Override
            public void onprogress(int i, int i2) {
            }

            @Override
            public void onerror() {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_action.setText(context.getString(R.string.download));
                        Utils_alert.showToast(context, "下载失败");
                    }
                });
            }
        });

        // The target folder and name match the path init checks, so a reopened page finds the
        // saved file and offers Open.
        downFiles.startdownload(path + "/Download/qftx", name + "." + type);
    }

    /**
     * Resolves the same local path and returns quietly if the name is rejected. It does not check
     * that the file exists; it relies on the tag being "open" only after init found the file or a
     * download completed.
     */
    private void open() {
        String path = Environment.getExternalStorageDirectory().getPath();
        File file = resolveLocalFile(path + "/Download/qftx", accessoryFile.getName() + "." + accessoryFile.getType());
        if (file == null) {
            return;
        }
        // Types are compared as exact strings, so for example "Png" or "JPEG" fall through to the
        // default branch.
        switch (accessoryFile.getType()) {
            case "PNG":
            case "png":
            case "jpg":
            case "gif":
            case "JPG":
            case "GIF":
            case "bmp":
            case "jpeg":
            // Image types open a one-item preview at index 0, with the original-image and download
            // buttons hidden.
            case "HEIC": {
                Image image = new Image();
                image.setAbsolutePath(file.getAbsolutePath());
                image.setShowViewOriginalImageBtn(false);
                image.setShowDownloadBtn(false);

                List<Image> list = new ArrayList<>();
                list.add(image);
                ImagePreviewComponents imagePreviewComponents = new ImagePreviewComponents(context, R.style.DialogNoAnimationStyle);
                imagePreviewComponents.init(list, 0);
                imagePreviewComponents.show();
            }
            break;
            case "mp3":
            case "mp4": {
                String link = file.getAbsolutePath();
                // Duration is read in milliseconds and divided by 1000 with integer division, so
                // 95400 ms becomes 95 seconds. release runs in finally, so the retriever is freed
                // even if reading fails.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                String duration;
                try {
                    mmr.setDataSource(link);
                    duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
                } finally {
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                int fileDuration = Integer.parseInt(duration) / 1000;
                ((BaseActivity) context).launchActivity(VideoPreviewComponents.class, new Pair<String, Object>("link", (Object) link), new Pair<String, Object>("duration", (Object) fileDuration), new Pair<String, Object>("pathTag", (Object) "/qifengyun/video"), new Pair<String, Object>("hideDownloadBtn", Boolean.valueOf(true)));
            }
            break;
            // Other types are opened by an external app through the intent from
            // SystemUtils.getOpenIntent, which is given the package name plus ".fileProvider" as
            // the provider authority.
            default: {
                Intent intent = SystemUtils.getOpenIntent(accessoryFile.getType(), file, context, context.getPackageName() + ".fileProvider");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Canonicalizes the folder and the joined file so "." and ".." segments are resolved. It
     * returns the file only if its path starts with the folder path plus a separator. For example,
     * "a.pdf" gives .../qftx/a.pdf and is returned, while "../b.pdf" lands in .../Download and
     * yields null. An IOException also yields null.
     */
    private static File resolveLocalFile(String baseDir, String fileName) {
        try {
            File dir = new File(baseDir).getCanonicalFile();
            File file = new File(dir, fileName).getCanonicalFile();
            if (file.getPath().startsWith(dir.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
