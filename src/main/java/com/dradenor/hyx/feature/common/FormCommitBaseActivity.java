/*
 * Base activity for form screens that wires the attachment and voice buttons of the FormCommitView
 * handed to setView. Those buttons open a document chooser or the recording screen with the
 * request codes declared here. After a permission prompt it resumes the flow by matching the same
 * codes in onRequestPermissionsResult. It shares that view with the lifecycle: playback stops in
 * onStop, and onDestroy clears shared contact selections for certain values of kind. The listeners
 * are attached only inside setView, so that call must come before the buttons react.
 */
package com.dradenor.hyx.feature.common;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

/**
 * 新增通用表单提交基类 <br/>
 * 支持 相册选择、拍摄、录音、附件上传等功能
 */
public class FormCommitBaseActivity extends BaseActivity {

    /**
     * 自定义组件管理类
     */
    private FormCommitView formCommitView;

    /**
     * Request codes for startActivityForResult and launchActivityForResult.
     * FormCommitView.onActivityResult acts on REQUEST_TO_FILE_CHROME and REQUEST_TO_RECORD, and
     * case 8 below picks between the two shoot codes.
     */
    public static final int REQUEST_TO_SHOOT = 0x1;
    public static final int REQUEST_TO_ALBUM = 0x2;
    public static final int REQUEST_TO_FILE_CHROME = 0x3;
    public static final int REQUEST_TO_RECORD = 0x4;
    public static final int REQUEST_TO_SHOOT_CONTAIN_WATER_MARKER = 0x5;

    /**
     * Equals 15, which keeps it apart from the literal permission codes 2, 3, 8 and 9 used in this
     * code.
     */
    public static final int MY_PERMISSIONS_RECORD_AUDIO_FOR_FORM = 0xf;

    /**
     * 注入并且初始化
     *
     * @param formCommitView 通用模块组合视图
     */
    public void setView(FormCommitView formCommitView) {
        // Stored before initListener because the listeners read the view's fields both when
        // registered (null checks) and when clicked (counts, limits).
        this.formCommitView = formCommitView;
        initListener();
    }

    /**
     * 初始化各个触发事件
     */
    private void initListener() {
        // 图片
        if (formCommitView.tv_image != null) {
            formCommitView.tv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        // 附件
        if (formCommitView.tv_accessory != null) {
            formCommitView.tv_accessory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Request code 3 has no case in the switch of onRequestPermissionsResult, so
                    // granting this prompt does not open the chooser by itself; the user taps
                    // again.
                    String[] mPermissionList = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                    if (!Utils.HandlerPermission(FormCommitBaseActivity.this, mPermissionList, 3, null))
                        return;

                    // With accessoryLimit left at its default of 0, the check 0 < 0 fails and
                    // every tap only shows the limit toast.
                    if (formCommitView.accessoryNum < formCommitView.accessoryLimit) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // The wildcard type lets EXTRA_MIME_TYPES narrow the chooser to the listed
                        // types.
                        intent.setType("*/*");//无类型限制
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                                "application/msword", //.doc
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", //.docx
                                "application/vnd.ms-excel", //.xls
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", //.xlsx
                                "image/png", //.png
                                "image/jpg", //.jpg
                                "image/jpeg", //.jpeg
                                "application/pdf"}); //.pdf
                        // CATEGORY_OPENABLE restricts the chooser to content that can be opened as
                        // a stream.
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // FormCommitView.onActivityResult turns a result with this code into an
                        // AccessoryFile entry.
                        startActivityForResult(intent, REQUEST_TO_FILE_CHROME);
                    } else {
                        Utils_alert.showToast(FormCommitBaseActivity.this, "最多上传" + formCommitView.accessoryLimit + "个附件");
                    }
                }
            });
        }

        // 语音
        if (formCommitView.tv_voice != null) {
            formCommitView.tv_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The limit is checked before the permission here, the reverse of the
                    // attachment button.
                    if (formCommitView.voiceNum < formCommitView.voiceLimit) {
                        String[] mPermissionList = new String[]{Manifest.permission.RECORD_AUDIO};
                        // Once the user grants the prompt, the
                        // MY_PERMISSIONS_RECORD_AUDIO_FOR_FORM case below launches the recorder,
                        // so no second tap is needed.
                        if (!Utils.HandlerPermission(FormCommitBaseActivity.this, mPermissionList, MY_PERMISSIONS_RECORD_AUDIO_FOR_FORM, null))
                            return;
                        // The recording screen runs inside PublicActivity; its result carries the
                        // voicePath and duration extras that FormCommitView reads under
                        // REQUEST_TO_RECORD.
                        launchActivityForResult(PublicActivity.class, REQUEST_TO_RECORD, new Obj_page_view(new RecordView(), R.layout.module_record));
                    } else {
                        Utils_alert.showToast(FormCommitBaseActivity.this, getString(R.string.voice_limit_one));
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop can run before setView has been called, so the view may still be null.
        if (null != formCommitView) {
            if (formCommitView.isSoundPlaying)
                formCommitView.stopVoice();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The check covers every permission in the result, whatever the request code; if any is
        // missing, the dialog shows and the switch is skipped.
        if (!Utils.CheckPermission(FormCommitBaseActivity.this, permissions)) {
            Utils_alert.shownoticeview(FormCommitBaseActivity.this, "警告", "缺少必要权限，程序无法运行", "重新授权", "退出", new OnAlertClickListener() {
                @Override
                public void OnClick(String title) {
                    // The chosen button is matched by its label text, so these strings must stay
                    // equal to the ones passed to shownoticeview.
                    if (title.equals("重新授权")) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // This opens the system settings page for the app. Its result goes to
                        // onActivityResult, not to the permission switch below, despite sharing
                        // the value 8.
                        startActivityForResult(intent, 8);
                    } else if (title.equals("退出")) {
                        System.exit(0);
                    }
                }
            });
            return;
        }

        // Cases 2 and 9 both place the pending call held in FQTel.call_num, and only when it is
        // non-empty.
        switch (requestCode) {
            case 2:
                if (!TextUtils.isEmpty(FQTel.call_num))
                    FQTel.make_call(FormCommitBaseActivity.this, FQTel.call_num);
                break;

            case 8:
                // 8 is the code FormCommitView passes for its camera and media permissions; kind
                // "newHfwWorkOrderRecord" selects the watermark variant.
                handler_capture("newHfwWorkOrderRecord".equals(kind) ? REQUEST_TO_SHOOT_CONTAIN_WATER_MARKER : REQUEST_TO_SHOOT);
                break;

            case MY_PERMISSIONS_RECORD_AUDIO_FOR_FORM:
                launchActivityForResult(PublicActivity.class, REQUEST_TO_RECORD, new Obj_page_view(new RecordView(), R.layout.module_record));
                break;

            case 9:
                if (!TextUtils.isEmpty(FQTel.call_num))
                    FQTel.make_call(FormCommitBaseActivity.this, FQTel.call_num);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // kind must be non-null here because equals is called on it.
        if (kind.equals("logHome") || kind.equals("writeLog") || kind.equals("addLogRule") || kind.equals("newSchedule") ||
                kind.equals("announcementHome") || kind.equals("checkInHome") || kind.equals("checkInCommit"))
            resetSelectedContacts();

        // Other kinds keep the static list, though every FormCommitView constructor replaces it
        // with a new empty list anyway.
        if (kind.equals("logHome") || kind.equals("newSchedule") || kind.equals("scheduleDetails") || kind.equals("checkInHome"))
            FQUtils.selContactsList.clear();
        // Cleanup runs before super.onDestroy so the activity's state is still intact while the
        // lists are reset.
        super.onDestroy();
    }

}
