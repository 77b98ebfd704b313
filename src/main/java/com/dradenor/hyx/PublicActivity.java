/*
 * Hosts a screen described by obj_page_view from the base class, showing its header only when it
 * has a title. It then either inflates a layout into the body or lets the page's view object build
 * the body itself. The activity passes lifecycle events, activity results, permission results and
 * back presses to the page's view (currentview) and to currentbfm. onResume stops everything when
 * global login or company state is missing. Server replies for phone-number add and delete actions
 * reload the matching list through FQTel.
 */
package com.dradenor.hyx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library_tel.Config;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.Utils_Image;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.IBaseView;
import com.dradenor.hyx.feature.workbench.smart_phone_app.CallPhonePrioritySettingView;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class PublicActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private ConstraintLayout root;
    public LinearLayout head_view;
    private View inflatedView;
    public LinearLayout public_body;
    public TextView title_txt, head_btn_lf_txt, head_btn_rt_txt;
    public ImageView head_btn_back, head_btn_rt_1, head_btn_rt_2;
    /**
     * Codes passed with startActivityForResult; only qfy_REQUEST_TO_OVER and qfy_REQUEST_TO_CAMERA
     * are acted on here, and every code still reaches currentview.onActivityResult.
     */
    public static final int qfy_REQUEST_TO_MEDIA = 12;
    public static final int qfy_REQUEST_TO_OVER = 13;
    public static final int qfy_REFLUSH_LIST = 58;
    public static final int qfy_REQUEST_TO_ADDRESS_LIST = 59;
    public static final int qfy_REQUEST_TO_CHECK_IN_COMMIT = 60;
    public static final int qfy_REQUEST_TO_ADDRESS_SEARCH = 61;
    public static final int qfy_SEL_WORKER = 62;
    //使用权限
    public static final int qfy_PERMISSIONS_ALL = 11;
    public static final int qfy_PERMISSIONS_READ_PHONE_STATE = 1;
    public static final int qfy_PERMISSIONS_CALL_PHONE = 2;
    public static final int qfy_PERMISSIONS_READ_EXTERNAL_STORAGE = 3;
    public static final int qfy_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 4;
    public static final int qfy_PERMISSIONS_RECORD_AUDIO = 5;
    public static final int qfy_PERMISSIONS_FINE_LOCATION = 6;
    public static final int qfy_PERMISSIONS_CAMERA =8;
    public static final int qfy_PERMISSIONS_NOTIFICATION =10;
    public static final int qfy_PERMISSIONS_READ_CALL_LOG = 9;
    //点击公告
    public static final int qfy_NOTICE_READ = 63;
    public static final int qfy_SEL_MEET = 64;
    public static final int qfy_SELECT_COMMON = 65;
    public static final int qfy_dialog_selFile = 66;
    public static final int REQUEST_TO_MESSAGE_SETTING = 67;
    public static final int REQUEST_TO_SELECT_PARTICIPANT = 68;
    public static final int REQUEST_TO_SELECTED_PARTICIPANT = 69;
    public static final int REQUEST_TO_CHAT_SETTING = 70;
    public static final int REQUEST_TO_GROUP_NOTICE = 71;
    public static final int REQUEST_TO_GROUP_NAME = 72;
    public static final int REQUEST_TO_GROUP_MANAGER = 73;
    public static final int REQUEST_TO_GROUP_MEMBER_SINGLE_CHOOSE = 74;
    public static final int REQUEST_TO_DELETE_GROUP_MEMBER = 75;
    public static final int REQUEST_TO_SEARCH = 54;
    public static final int REQUEST_TO_SELECTED_WORKER = 55;
    public static final int qfy_REQUEST_TO_ADD_RULE = 56;
    public static final int qfy_REQUEST_TO_CAMERA = 76;

    /**
     * A second group of activity request codes, placed in the 40460–40477 range.
     */
    public static final int REQUEST_TO_CHOOSE_RESRESOURCE = 40472,//选择资源
            REQUEST_TO_RES_GROUP_SELECT = 40460,//选择资源群组
            REQUEST_FILTER_TO_RES_GROUP_SELECT=40475,//选择指定企业下的群组
            REQUEST_TO_CONTACTS_SELECT = 40473,// 选择成员
            qfy_select_date = 40477,  //时间范围选择
            REQUEST_TO_SELECT_COMMON = 40474,//选择器
            REQUEST_TO_SELECT_MARK = 40469,//选择资源标签
            REQUEST_FILTER_TO_SELECT_PARTICIPANT=40476;//指定身份下的所选群成员

    public static final int QFY_SEL_RECORD_DIR = 7;
    /**
     * Instance list: onCreate adds this activity to it and onDestroy removes it.
     */
    public ArrayList<PublicActivity> activityarr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityarr.add(this);
        // With no page description nothing is set as the content view, so the screen stays empty.
        if (obj_page_view != null) {
            setContentView(R.layout.activity_public);
            root = findViewById(R.id.root);
            head_view = (LinearLayout) findViewById(R.id.public_head);
            // The header starts hidden and is shown only for a non-empty title.
            head_view.setVisibility(View.GONE);
            public_body = findViewById(R.id.public_body);
            title_txt = (TextView) head_view.findViewById(R.id.head_title);
            if (!TextUtils.isEmpty(obj_page_view.getTitle())) {
                head_view.setVisibility(View.VISIBLE);
                title_txt.setText(obj_page_view.getTitle());
            }
            // A positive id is a layout resource; it is inflated into public_body at the width and
            // height from root's layout params, but the page view is initialised with root. An id
            // of -1 means no layout, so the view object builds directly into public_body. Any
            // other id leaves the body empty and currentview unset.
            if (obj_page_view.getId_view() > 0) {
                inflatedView = View.inflate(this, obj_page_view.getId_view(), null);
                public_body.addView(inflatedView, root.getLayoutParams().width, root.getLayoutParams().height);
                if (obj_page_view.getBaseView() != null) {
                    obj_page_view.getBaseView().init(this, root, obj_page_view);
                    currentview = obj_page_view.getBaseView();
                }
            } else if (obj_page_view.getId_view() == -1) {
                if (obj_page_view.getBaseView() != null) {
                    obj_page_view.getBaseView().init(this, public_body, obj_page_view);
                    currentview = obj_page_view.getBaseView();
                }
            }
        }
    }


    @Override
    protected void onPause() {
        // The call order is currentbfm first, then currentview; onResume keeps the same order.
        super.onPause();
        if (currentbfm != null)
            currentbfm.onPause();
        if (currentview != null)
            currentview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When any global (account URL, login object, selected company) is null or the URL is
        // empty, the process is treated as restarted with its state lost. A dialog with a single
        // exit button is shown, and the early return keeps both views from resuming with missing
        // state.
        if (ConfigInformationUtils.BOSS_ACCOUNT_URL == null || ConfigInformationUtils.BOSS_ACCOUNT_URL.isEmpty() || Config.obj_login == null || FQUtils.selectedCompanyBeanResponse == null) {
            Utils_alert.shownoticeview(this, "", "应用可能被手机系统重启已无法继续运行，请退出重新打开!", "退出", null, new OnAlertClickListener() {
                @Override
                public void OnClick(String str) {
                    System.exit(0);
                }
            });

            return;
        }
        if (currentbfm != null)
            currentbfm.onResume();
        if (currentview != null)
            currentview.OnResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.println("-----------onActivityResult------------" + requestCode +"     "+resultCode);
        // The overlay setting is read with Settings.canDrawOverlays rather than resultCode, and
        // the floating window is shown or hidden to match it.
        if (requestCode == qfy_REQUEST_TO_OVER) {
            if (Settings.canDrawOverlays(this)) {
                Utils_alert.showToast(this, "悬浮框已开启");
                FQUtils.show_over(this);
            } else {
                Utils_alert.showToast(this, "悬浮框已关闭");
                FQUtils.hide_over();
            }
        }else if(requestCode ==qfy_REQUEST_TO_CAMERA){
            // The camera wrote to photopath. If no file exists there, for example after a
            // cancelled capture, nothing is added. resultCode is not checked.
            Obj_File obj_selpicpatch = new Obj_File();
            obj_selpicpatch.setFile_type(0);
            obj_selpicpatch.setFileid(Utils.getRandomString(18));
            obj_selpicpatch.setFile_path(photopath);
            File f = new File(photopath);
            if (f.exists()) {
                Uri uri = Uri.fromFile(f);
                // 通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(scannerIntent);
                // The entry gets a 100dp square thumbnail plus the file's modified time, name and
                // size, and its id is a random 18-character string.
                obj_selpicpatch.setPicthum(Utils_Image.getDisk_thumBit(photopath, Utils.dp2px(this, 100.0F), Utils.dp2px(this, 100.0F)));
                obj_selpicpatch.setAddtime(new Date(f.lastModified()).getTime());
                obj_selpicpatch.setFilename(f.getName());
                obj_selpicpatch.setFileSize(f.length());
                // The same Obj_File instance is added to both views' selection lists when both
                // exist, and each is told a camera photo arrived.
                if (currentbfm!=null){
                    currentbfm.currentview.selpicarr.add(obj_selpicpatch);
                    currentbfm.currentview.handlerphoto(qfy_REQUEST_TO_CAMERA);
                }
                if (currentview!=null) {
                    currentview.selpicarr.add(obj_selpicpatch);
                    currentview.handlerphoto(qfy_REQUEST_TO_CAMERA);
                }
            }
        }
        // Every request code, including the two handled above, is passed on to currentview.
        if (currentview != null)
            currentview.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        //聊天页面特殊
        if(kind.equals("messageItem")||kind.equals("messageSetting")){
            if(obj_page_view.getRequestView()!=null){
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(),Activity.RESULT_OK,null);
            }else {
                setResult(RESULT_OK);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grant status comes from Utils.CheckPermission over the requested permission names, not
        // from grantResults.
        boolean hasPermission = Utils.CheckPermission(this, permissions);
        // currentview is told of the outcome before any hint dialog or follow-up action.
        if (currentview != null)
            currentview.HandlerPermission(requestCode, permissions, hasPermission);
        if (!hasPermission) {
            showPermissionsHintDialog("在设置-应用-慧营家-权限中开启权限，以正常使用功能", requestCode);
        } else {
            // A number waiting in FQTel.call_num is dialled once calling or call-log access is
            // granted; an empty number means nothing was waiting.
            if ((requestCode == qfy_PERMISSIONS_CALL_PHONE || requestCode == qfy_PERMISSIONS_READ_CALL_LOG) && !TextUtils.isEmpty(FQTel.call_num)) {
                FQTel.make_call(this, FQTel.call_num);
            }
            // When READ_PHONE_NUMBERS was part of the request, the device number is read for each
            // SIP entry of type "local"; getPhoneType must not return null.
            if (Arrays.asList(permissions).contains(Manifest.permission.READ_PHONE_NUMBERS)) {
                for (Obj_sip sip : FQTel.sipInfoList) {
                    if(sip.getPhoneType().equals("local")){
                        FQTel.get_local_phone(this, sip);
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void networkInteractionSuccess(Map<String, Object> responseMap) {
        // The response map holds the action name and the raw response body, which is parsed as
        // JSON.
        String str_action = (String) responseMap.get("action");
        String str_result = (String) responseMap.get("responseBody");
        JSONObject jsonObject = JSONObject.parseObject(str_result);
        // These four actions assume currentview is a CallPhonePrioritySettingView, since its
        // getPhone_back callback receives the reloaded list, and the cast fails for any other
        // view. Mobile-number changes reload via getMobile and own-phone changes via getSip, only
        // when code is "_SUCCESS". Any "desc" is shown whether the call succeeded or not. Other
        // actions are ignored.
        if (str_action.equals("mobilePhoneAdd")) {
            if ("_SUCCESS".equals(jsonObject.getString("code")))
                FQTel.getMobile(this, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), ((CallPhonePrioritySettingView) currentview).getPhone_back, true);
            if (jsonObject.containsKey("desc"))
                Utils_alert.showToast(this, jsonObject.getString("desc"));
        } else if (str_action.equals("mobilePhoneDel")) {
            if ("_SUCCESS".equals(jsonObject.getString("code")))
                FQTel.getMobile(this, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), ((CallPhonePrioritySettingView) currentview).getPhone_back, true);
            if (jsonObject.containsKey("desc"))
                Utils_alert.showToast(this, jsonObject.getString("desc"));
        } else if (str_action.equals("ownPhoneAddUpd")) {
            if ("_SUCCESS".equals(jsonObject.getString("code")))
                FQTel.getSip(this, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), ((CallPhonePrioritySettingView) currentview).getPhone_back, true);
            if (jsonObject.containsKey("desc"))
                Utils_alert.showToast(this, jsonObject.getString("desc"));
        } else if (str_action.equals("ownPhoneDel")) {
            if ("_SUCCESS".equals(jsonObject.getString("code")))
                FQTel.getSip(this, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), ((CallPhonePrioritySettingView) currentview).getPhone_back, true);
            if (jsonObject.containsKey("desc"))
                Utils_alert.showToast(this, jsonObject.getString("desc"));
        }
    }

    public void handler_json_err(String errorcode, String errmsg) {
        // Error code "403" is treated as an expired login and sends the user to log in again; any
        // other code just shows the server message.
        if ("403".equals(errorcode)) {
            Utils_alert.showToast(this, "登录信息失效，请重新登录");
            logout("login");
        } else {
            Utils_alert.showToast(this, errmsg);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view's clean() runs after super.onDestroy(). The gc calls only ask the runtime to
        // collect; they do not force it.
        if (activityarr.contains(this)) {
            activityarr.remove(this);
        }
        if (currentview != null)
            currentview.clean();
        System.gc();
        Runtime.getRuntime().gc();

    }

}
