/*
 * Activity that shows one page described by the inherited obj_page_view. onCreate sets up the
 * shared public layout, shows the header only when the page has a title, and then either inflates
 * the page layout into the body or lets the page's BaseView build inside the body itself. That
 * BaseView becomes currentview and receives pause, resume and activity results. onResume checks
 * that login and company state still exist and otherwise offers only an exit. Request code 76 is
 * handled as a photo taken to photopath, and the file is passed to whichever view is collecting
 * pictures.
 */
package com.dradenor.hyx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library_tel.Config;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.Utils_Image;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.util.FQUtils_PadView;

import java.io.File;
import java.util.Date;

public class PadFullActivity extends BaseActivity implements View.OnClickListener {
    public TextView head_btn_lf_txt;
    public ImageView head_btn_back;
    public TextView title_txt;
    public ImageView head_btn_rt_1;
    public ImageView head_btn_rt_2;
    public TextView head_btn_rt_txt;

    public LinearLayout public_body;
    public LinearLayout head_view;
    private ConstraintLayout root;
    private View inflatedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a page record setContentView is never called, so the activity has no content.
        if (obj_page_view != null) {
            setContentView(R.layout.activity_public);

            root = (ConstraintLayout) findViewById(R.id.root);
            head_view = (LinearLayout) findViewById(R.id.public_head);
            // The header starts hidden and is shown only below when the page has a non-empty
            // title.
            head_view.setVisibility(View.GONE);
            public_body = (LinearLayout) findViewById(R.id.public_body);

            title_txt = head_view.findViewById(R.id.head_title);

            if (!TextUtils.isEmpty(obj_page_view.getTitle())) {
                head_view.setVisibility(View.VISIBLE);
                title_txt.setText(obj_page_view.getTitle());
            }

            // A positive id is a layout that is inflated into the body at root's layout size, and
            // init then receives root. -1 means no layout, and init receives public_body to fill.
            // Zero or other negative ids leave the body empty.
            if (obj_page_view.getId_view() > 0) {
                inflatedView = View.inflate(this, obj_page_view.getId_view(), null);
                public_body.addView(inflatedView, root.getLayoutParams().width,
                        root.getLayoutParams().height);
                if (obj_page_view.getBaseView() != null) {
                    obj_page_view.getBaseView().init(PadFullActivity.this, root, obj_page_view);
                    currentview = obj_page_view.getBaseView();
                }
            } else if (obj_page_view.getId_view() == -1) {
                if (obj_page_view.getBaseView() != null) {
                    obj_page_view.getBaseView().init(PadFullActivity.this, public_body, obj_page_view);
                    currentview = obj_page_view.getBaseView();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentview != null) {
            currentview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every check here must pass: a non-empty BOSS_ACCOUNT_URL, a login object and a selected
        // company. If any is missing, the dialog's only button ends the process with
        // System.exit(0), and currentview is not resumed.
        if (ConfigInformationUtils.BOSS_ACCOUNT_URL != null && !ConfigInformationUtils.BOSS_ACCOUNT_URL.isEmpty() && Config.obj_login != null && FQUtils.selectedCompanyBeanResponse != null) {
        } else {
            // 登录状态丢失时提示退出
            Utils_alert.shownoticeview(this, "", "应用可能被手机系统重启已无法继续运行，请退出重新打开!", "退出", null, new OnAlertClickListener() {
                @Override
                public void OnClick(String str) {
                    System.exit(0);
                }
            });
            return;
        }

        if (currentview != null) {
            currentview.OnResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Utils.println("-----------onActivityResult------------" + requestCode + "     " + resultCode);
        // If the file at photopath exists, it is announced to the media scanner and wrapped with
        // an 18-character random id, a 100dp thumbnail, its name, its size and its modification
        // time. If the file is missing, the result is ignored.
        if (requestCode == 76) {
            Obj_File obj_File = new Obj_File();
            obj_File.setFile_type(0);
            obj_File.setFileid(Utils.getRandomString(18));
            obj_File.setFile_path(photopath);

            File file = new File(photopath);
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                obj_File.setPicthum(Utils_Image.getDisk_thumBit(photopath, Utils.dp2px(PadFullActivity.this, 100.0F), Utils.dp2px(PadFullActivity.this, 100.0F)));
                // Converting through Date gives back the same millisecond value as
                // file.lastModified().
                obj_File.setAddtime(new Date(file.lastModified()).getTime());
                obj_File.setFilename(file.getName());
                obj_File.setFileSize(file.length());

                // A view registered in FQUtils_PadView takes precedence. Otherwise the current
                // fragment's view and this activity's view each get the file when present, so both
                // may receive it.
                if (FQUtils_PadView.currentview != null) {
                    FQUtils_PadView.currentview.selpicarr.add(obj_File);
                    FQUtils_PadView.currentview.handlerphoto(76);
                } else {
                    if (currentbfm != null) {
                        currentbfm.currentview.selpicarr.add(obj_File);
                        currentbfm.currentview.handlerphoto(76);
                    }
                    if (currentview != null) {
                        currentview.selpicarr.add(obj_File);
                        currentview.handlerphoto(76);
                    }
                }
            }
        }

        // Every result, including 76, is also passed to currentview after the photo handling.
        if (currentview != null) {
            currentview.onActivityResult(requestCode, resultCode, data);
        }
    }
}
