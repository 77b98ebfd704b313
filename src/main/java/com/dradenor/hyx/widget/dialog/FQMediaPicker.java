/*
 * Shows a full-screen dialog for picking pictures (type 0), videos (1) or audio (2) from a
 * MediaView grid, seeded with the BaseView's current selection list for that type. The header
 * shows the count against maxnum and a done button. Done, or any item tap in single-choice mode,
 * copies mediaView.selfilearr back into the matching BaseView list, calls that type's handler with
 * requestCode, and dismisses. When the camera tile is shown, position 0 opens the camera through
 * handlercamera, which records the output path in the activity's photopath before starting capture
 * for result.
 */
package com.dradenor.hyx.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.module.MediaView;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.util.FQUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FQMediaPicker extends Dialog {
    private Context context;
    private LinearLayout v;
    private MediaView mediaView;

    public FQMediaPicker(final BaseView baseView, final int requestCode, final int maxnum, Boolean showCamera, final int type, boolean isMultiChoose) {
        super(baseView.context, R.style.FirstDialogAnimationStyle);
        context = baseView.context;
        v = null;
        mediaView = null;
        // The fields are declared at the end of the class; these defaults are overwritten below.
        showcamera = false;
        typestr = "图片";
        this.isMultiChoose = true;
        // MediaView 是否显示拍照入口，视频和音频不显示
        boolean isMultiChoose1 = false;

        // The camera is offered only when asked for and the type is neither video (1) nor audio
        // (2). Type 0, or an unknown type, with showCamera true gives true.
        showcamera = showCamera && type != 1 && type != 2;
        this.isMultiChoose = isMultiChoose;
        v = new LinearLayout(context);
        v.setOrientation(LinearLayout.VERTICAL);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        v.setBackgroundColor(0xff333333);

        List<Obj_File> filearr = new ArrayList<>();
        // Unknown types keep an empty list and the 图片 label. Done and single-choice taps write
        // nothing back for them, though the dialog still closes.
        switch (type) {
            case 0:
                typestr = "图片";
                filearr = baseView.selpicarr;
                isMultiChoose1 = showCamera;
                break;
            case 1:
                typestr = "视频";
                filearr = baseView.selvideoarr;
                break;
            case 2:
                typestr = "音频";
                filearr = baseView.selaudioarr;
                break;
            default:
                isMultiChoose1 = showCamera;
                break;
        }

        LinearLayout head = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_media, null);
        head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final TextView head_title = head.findViewById(R.id.head_title);
        // The count appears only when more than one item may be picked; for example 2 chosen of 9
        // reads 图片(2/9).
        if (maxnum > 1) {
            head_title.setText(typestr + "(" + filearr.size() + "/" + maxnum + ")");
        } else {
            head_title.setText(typestr);
        }
        ImageView returnbtn = head.findViewById(R.id.btn_back);
        returnbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        TextView rightdentxt = head.findViewById(R.id.btn_right_txt);
        rightdentxt.setText("完成");

        rightdentxt.setVisibility(View.VISIBLE);
        rightdentxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                switch (type) {
                    case 0:
                        baseView.selpicarr = mediaView.selfilearr;
                        baseView.handlerphoto(requestCode);
                        break;
                    case 1:
                        baseView.selvideoarr = mediaView.selfilearr;
                        baseView.handlervideo(requestCode);
                        break;
                    case 2:
                        baseView.selaudioarr = mediaView.selfilearr;
                        baseView.handleraudio(requestCode);
                        break;
                }
                dismiss();
            }
        });

        v.addView(head);

        int row;
        // Grid size passed to MediaView: 8 on pads, 4 otherwise.
        if (FQUtils.pad) {
            row = 8;
        } else {
            row = 4;
        }
        mediaView = new MediaView(context, filearr, isMultiChoose1, type, row, isMultiChoose);
        mediaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        v.addView(mediaView);

        mediaView.setOnImgPickerClickListener(new MediaView.OnImgPickerClickListener() {
            @Override
            public void onItemSelect(Obj_File objectimg, int position) {
                // maxnum of 0 or less means no limit. The check uses >= because the photo would
                // add one more item, so 9 already chosen of a maximum of 9 blocks the camera.
                if (position == 0 && showcamera) {
                    if (maxnum > 0 && mediaView.selfilearr.size() >= maxnum) {
                        Utils_alert.showToast(context, "最多只能选" + maxnum + "个");
                        return;
                    }
                    dismiss();
                    handlercamera(requestCode);
                } else {
                    if (!isMultiChoose) {
                        switch (type) {
                            case 0:
                                baseView.selpicarr = mediaView.selfilearr;
                                baseView.handlerphoto(requestCode);
                                break;
                            case 1:
                                baseView.selvideoarr = mediaView.selfilearr;
                                baseView.handlervideo(requestCode);
                                break;
                            case 2:
                                baseView.selaudioarr = mediaView.selfilearr;
                                baseView.handleraudio(requestCode);
                                break;
                        }
                        dismiss();
                    } else {
                        // By this point selfilearr already counts the tapped file, so the check
                        // uses >. With a maximum of 3, a fourth tap makes the size 4; the last
                        // entry is removed and unmarked, bringing it back to 3.
                        if (maxnum > 0 && mediaView.selfilearr.size() > maxnum) {
                            mediaView.selfilearr.remove(mediaView.selfilearr.size() - 1);
                            objectimg.setIssel(false);
                            Utils_alert.showToast(context, "最多只能选" + maxnum + "个");
                        } else {
                            if (maxnum > 1) {
                                head_title.setText(typestr + "(" + mediaView.selfilearr.size() + "/" + maxnum + ")");
                            }
                        }
                    }
                }
            }
        });
        setContentView(v);

        final Window window = getWindow();
        // Zero decor padding lets the MATCH_PARENT window fill the screen edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(false);

        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * context must be a BaseActivity. A failed cast, like any FileProvider error, lands in the
     * catch, so the camera simply does not start.
     */
    public void handlercamera(int requestCode) {
        Intent intent;
        try {
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            ((BaseActivity) context).photopath = Utils.getDiskPath(context, Environment.DIRECTORY_PICTURES) + System.currentTimeMillis() + ".png";
            // The URI authority is the package name plus ".fileProvider". getUriForFile throws
            // IllegalArgumentException when no matching provider covers the path.
            Uri cameraFilePath = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(((BaseActivity) context).photopath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFilePath);
            ((BaseActivity) context).startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean showcamera;
    private String typestr;
    /**
     * Public and fixed by the constructor; false makes any non-camera tap finish the selection at
     * once.
     */
    public boolean isMultiChoose;
}
