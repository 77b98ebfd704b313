/*
 * Shows a settings page for choosing which calling channel and number outgoing calls use, along
 * with switches for default-dialer status and auto-answer. The page is rebuilt from the shared
 * FQTel.sipInfoList by show_list, which groups entries into local, platform and own-number
 * sections. Every tap that changes a choice writes it to App.appInfoSP, updates
 * FQTel.selectedSipInfo and Config.selectedSipInfo, and calls show_list again. init renders cached
 * data at once; handlerRefresh then reloads SIP and mobile numbers, after which getPhone_back
 * renders again and a duration query fills descriptions before a third render. The local section's
 * inner block is filled separately by handler_local_phone, which its own dialogs call to redraw
 * only that block.
 */
package com.dradenor.hyx.feature.workbench.smart_phone_app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library_tel.Config;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.library_tel.phone.FQ_PCManager;
import com.raltenex.library_tel.service.Handler_upload_timer;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.publicview.Int_itemselect;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.common.BossAuthInterfacePresenter;
import com.dradenor.hyx.feature.common.SendShortMessageCodePresenter;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.Bean_sip;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.SystemUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.dialog.AddPhoneDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Page controller that builds its list views in code inside ll_list rather than through an
 * adapter. Layout click ids arrive in HandlerClick, activity results in onActivityResult and
 * permission answers in HandlerPermission. init must run before any of these, because the fields
 * and the tag on iv_switch are only set there.
 */
public class CallPhonePrioritySettingView extends BaseView {
    /**
     * Its tag holds a Boolean telling whether this app is currently the default dialer.
     * setForDefaultPhoneApplicationSettingIv writes it and switchDefaultPhoneApplication reads it,
     * so the tag is null until the first write.
     */
    private ImageView iv_switch;//默认拨号应用开关
    /**
     * Only mirrors the "autocall" preference in its icon; the value itself is always read back
     * from App.appInfoSP.
     */
    private ImageView iv_autocall_check;//自动接听开关

    /**
     * Sends add and delete requests for callback, privacy and own numbers. It is created in init
     * before any list row that uses it can be clicked.
     */
    private BossAuthInterfacePresenter bossAuthInterfacePresenter;

    /**
     * Overlay holding the add menu. It is hidden in init, shown by show_sel_list, and hidden again
     * by a tap on it or on any option.
     */
    public LinearLayout add_item_menu_view;
    public LinearLayout add_item_menu;
    public LinearLayout ll_list;
    /**
     * Top-level groups in display order. It is cleared and refilled on every show_list call, so it
     * never holds entries from an earlier render.
     */
    private List<Bean_sip> list = new ArrayList<>();
    /**
     * Inflated anew each time show_list renders an open local group with upload enabled.
     * handler_local_phone looks up its children, so it may only run after that inflate.
     */
    public LinearLayout local_phone;
    /**
     * The cast to PublicActivity means this view must be hosted in that activity. show_list runs
     * first so cached numbers appear at once; handlerRefresh then reloads from the server and
     * redraws through getPhone_back. setForDefaultPhoneApplicationSettingIv must run here so that
     * iv_switch carries a Boolean tag before the user can tap it.
     */
    @Override
    public void init(Context context, View fragment_view, Obj_page_view parent_view) {
        super.init(context, fragment_view, parent_view);

        PublicActivity publicActivity = (PublicActivity) context;
        bossAuthInterfacePresenter = new BossAuthInterfacePresenter(publicActivity, context);

        // The header's right buttons are bound to this page: add opens the bind menu and refresh
        // calls handlerRefresh, both routed through HandlerClick by their ids.
        publicActivity.head_btn_rt_1 = (ImageView) fragment_view.findViewById(R.id.btn_right_1);
        publicActivity.head_btn_rt_1.setVisibility(View.VISIBLE);
        publicActivity.head_btn_rt_1.setImageResource(R.drawable.add);

        publicActivity.head_btn_rt_2 = (ImageView) fragment_view.findViewById(R.id.btn_right_2);
        publicActivity.head_btn_rt_2.setVisibility(View.VISIBLE);
        publicActivity.head_btn_rt_2.setImageResource(R.drawable.refresh);

        iv_switch = fragment_view.findViewById(R.id.iv_switch);
        iv_autocall_check = fragment_view.findViewById(R.id.iv_autocall_check);

        add_item_menu = fragment_view.findViewById(R.id.add_sel_menu);
        add_item_menu_view = fragment_view.findViewById(R.id.add_sel_menu_view);
        add_item_menu_view.setVisibility(View.GONE);

        ll_list = (LinearLayout) fragment_view.findViewById(R.id.ll_list);
        show_list();

        handlerRefresh();

        setForDefaultPhoneApplicationSettingIv();

        // Defaults to off when the key was never written.
        if(App.appInfoSP.getBoolean("autocall", false)){
            iv_autocall_check.setImageResource(R.drawable.switch_on);
        }else{
            iv_autocall_check.setImageResource(R.drawable.switch_off);
        }

    }

    //回调
    public ICallBack getPhone_back = new ICallBack() {
        // Called once handlerRefresh has loaded mobile numbers. It draws the list right away, then
        // asks for call durations and copies them into the matching entries before drawing again.
        // On error it only draws, so a failed load still shows whatever is cached.
        @Override
        public void complete(Map<String, Object> result) {
            show_list();

            // Both callbacks work on the same shared FQTel.sipInfoList that show_list reads, so
            // descriptions written here appear on the next render.
            FQTel.phoneLenQuery(context, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(),
                    new ICallBack() {
                        @Override
                        public void complete(Map<String, Object> result) {
                            String action = (String) result.get("action");
                            String responseBody = (String) result.get("responseBody");
                            JSONObject jsonObject = JSONObject.parseObject(responseBody);
                            // Responses with another action name are ignored entirely, with no
                            // redraw and no toast.
                            if (action.equals("phoneLenQuery")) {
                                if ("_SUCCESS".equals(jsonObject.getString("code"))) {
                                    JSONArray mobileInfos = jsonObject.getJSONArray("mobileInfos");
                                    JSONArray sipInfos = jsonObject.getJSONArray("sipInfos");
                                    // A SIP entry matches a server record only when both
                                    // sipSvrCode and sipAccount are equal; callback and privacy
                                    // entries match by phone number alone. The break makes the
                                    // first match win, so a number listed twice in mobileInfos
                                    // takes the first record's mobileDesc. Entries with no match,
                                    // including every local entry, keep whatever description they
                                    // had.
                                    for (Obj_sip obj_sip : FQTel.sipInfoList) {
                                        if (obj_sip.getPhoneType().equals("sip")) {
                                            if (sipInfos != null) {
                                                for (int i = 0; i < sipInfos.size(); i++) {
                                                    JSONObject object = sipInfos.getJSONObject(i);
                                                    String sipSvrCode = object.getString("sipSvrCode");
                                                    String sipAccount = object.getString("sipAccount");
                                                    String sipDesc = object.getString("sipDesc");
                                                    if (sipSvrCode.equals(obj_sip.getSipSvrCode()) && sipAccount.equals(obj_sip.getSipAccount())) {
                                                        obj_sip.setSipDesc(sipDesc);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else if (obj_sip.getPhoneType().equals("mobile") || obj_sip.getPhoneType().equals("symobile")) {
                                            if (mobileInfos != null) {
                                                for (int i = 0; i < mobileInfos.size(); i++) {
                                                    JSONObject object = mobileInfos.getJSONObject(i);
                                                    String mobilePhone = object.getString("mobilePhone");
                                                    String mobileDesc = object.getString("mobileDesc");
                                                    if (mobilePhone.equals(obj_sip.getSipPhone())) {
                                                        obj_sip.setSipDesc(mobileDesc);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Second render, so the "时长：" lines reflect the descriptions
                                    // just copied.
                                    show_list();
                                } else {
                                    // Falls back to a fixed message when the server gives no desc.
                                    // The list keeps the render made before the query.
                                    String desc;
                                    if (jsonObject.has("desc")) {
                                        desc = jsonObject.getString("desc");
                                    } else {
                                        desc = "未知错误";
                                    }
                                    Utils_alert.showToast(context, desc);
                                }
                            }
                        }
                        @Override
                        public void error() {
                            // The list drawn before the query stays as it was; only the durations
                            // are missing.
                            Utils_alert.showToast(context, "查询时长错误");
                        }
                    });
        }

        @Override
        public void error() {
            // Still redraws, so whatever FQTel.sipInfoList holds at this point is shown.
            show_list();
        }
    };


    /**
     * Dispatches every click id this page handles. Ids not listed here get only the base class
     * handling.
     */
    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.btn_right_1) {
            // The three labels double as keys: show_sel_list compares against these exact strings
            // to decide where separators go and which dialog to open.
            String arr_str[] = new String[]{"绑定回拨号码", "绑定隐私小号", "绑定自有通信"};
            show_sel_list(arr_str);
        } else if (id == R.id.btn_right_2) {
            handlerRefresh();
        } else if (id == R.id.iv_switch) {//默认拨号应用开关
            switchDefaultPhoneApplication();
        } else if (id == R.id.iv_autocall_check) {//自动接听开关
            // Flips the stored value and commits synchronously before the icon changes. For
            // example, if the stored value is false, true is written and switch_on is shown; the
            // next tap reads true, writes false and shows switch_off.
            boolean check = App.appInfoSP.getBoolean("autocall", false);
            App.appInfoSPEditor.putBoolean("autocall",!check).commit();
            if(!check){//开
                iv_autocall_check.setImageResource(R.drawable.switch_on);
            }else{
                iv_autocall_check.setImageResource(R.drawable.switch_off);
            }

        } else if( id == R.id.local_phone_st_add){
            // The local_phone_st_* ids live in the inflated fq_local_call block, so these branches
            // only fire while that block is on screen.
            add_local_phone();
        } else if( id == R.id.local_phone_st_about ){
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.launchActivity(PublicActivity.class, new Obj_page_view(new AboutRecordView(), R.layout.app_smart_phone_aboutrd, "设置说明"));
        } else if( id == R.id.local_phone_st_rd_path ){
            // Lets the user pick the recording folder. Request code 7 is the branch in
            // onActivityResult that stores the chosen path.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.startActivityForResult(intent, 7);
             
        } else if(id == R.id.local_phone_power_btn){
            handler_document_power();
        } else if (id == R.id.add_sel_menu_view) {
            // Closing the overlay also drops its option rows; show_sel_list builds them again next
            // time.
            if (add_item_menu != null) {
                add_item_menu.removeAllViews();
            }
            if (add_item_menu_view != null) {
                add_item_menu_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * First tries to open the all-files access page for this package. If that intent cannot be
     * started, it falls back to the general all-files access list, and if that also fails it shows
     * a notice with the manual settings path. Both attempts use request code 2296.
     */
    private void handler_document_power(){
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(String.format("package:%s", context.getPackageName())));
            ((Activity) context).startActivityForResult(intent, 2296);
        } catch (Exception e) {
            Utils.println(e.toString());
            try {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                ((Activity) context).startActivityForResult(intent, 2296);
            } catch (Exception ex) {
                Utils_alert.shownoticeview(context, "提示", "您的手机不支持自动跳转到设置页面，请手动设置，通常在\"手机-设置-应用-特殊应用权限-所有文件访问权限-慧营家-授权打开\"", "确定", null, null);
            }
        }
    }

    /**
     * Request code 9997 carries the default-dialer result: on success the switch is re-read from
     * the system, on cancel a notice explains the manual path, and other result codes do nothing.
     * Request code 7 carries the folder picked in the tree picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if( requestCode==9997 ){
            if(resultCode==Activity.RESULT_OK){//设置默认拨号应用成功
                setForDefaultPhoneApplicationSettingIv();
            }else if(resultCode==Activity.RESULT_CANCELED){
                Utils_alert.shownoticeview(context, "提示", "开启/关闭自动接听失败，您可以打开手机设置-应用-应用管理-默认应用-拨号-选择应用来实现开启/关闭自动接听", null, "确定", null);
            }
        } else if( requestCode == 7 ){

            // Both null cases arise when the picker closes without a choice; nothing is stored
            // then.
            if(data==null){
                Utils.println("data==null");
                return;
            }
            Uri uri = data.getData();
            if(uri==null){
                Utils.println("uri==null");
                return;
            }


            String path = uri.getPath();
            Utils.println("uri.getPath()=="+uri.getPath());
            // Only the primary-volume prefix is stripped, leaving the path relative to the volume
            // root. For example, "/tree/primary:Music/Recordings" is stored as "Music/Recordings",
            // while a path from any other volume is stored unchanged with its "/tree/" prefix.
            if(path.startsWith("/tree/primary:")){
                path = path.replaceFirst("/tree/primary:","");
            }
            // Saved before the access check, so the path is kept even when the check below fails.
            App.appInfoSPEditor.putString("record_path",path).commit();


            File file = new File(path);
            // The check only logs; it neither rejects the path nor warns the user.
            if(!file.canRead() || !file.canWrite()){
                Utils.println("可能没有录音文件读取权限");
            }

            // Redraws so that handler_local_phone shows the new record_path in place of the
            // auto-detected one.
            show_list();
             
        }
    }

    /**
     * Request code 1 matches the one passed to Utils.HandlerPermission in
     * switchDefaultPhoneApplication, so a grant resumes the switch. A denial leaves everything
     * unchanged.
     */
    @Override
    public void HandlerPermission(int permission_req, String[] permissions, boolean rst) {
        super.HandlerPermission(permission_req, permissions, rst);
        if( permission_req == 1 ){
            if( rst ){
                switchDefaultPhoneApplication();
            }
        }
    }

    // 方法说明：绑定隐私小号、绑定回拨号码、绑定自有通信、本机通信的列表
    private void show_list() {
        // Everything is rebuilt from scratch on each call. That is why every click handler below
        // can simply change shared state and call this method again.
        ll_list.removeAllViews();

        list.clear();
        // 列表有三块 1.本机号码。 2.平台通信：SIP号码、回拨号码和隐私小号。 3.自有通信：自有号码。
        int sel_type_tel = App.appInfoSP.getInt("sel_type_tel", 0);
        // A value of 1 opens the local group, 2 the platform group and 3 the own-number group. 0
        // or any other value leaves every group collapsed, though each header is still drawn.
        Bean_sip bean_sip_local = new Bean_sip("本机号码");
        Bean_sip bean_sip_sip = new Bean_sip("平台通信");
        Bean_sip bean_oneself = new Bean_sip("自有通信");
        if (sel_type_tel == 1) {
            bean_sip_local.setOpen(true);
        } else if (sel_type_tel == 2) {
            bean_sip_sip.setOpen(true);
        } else if (sel_type_tel == 3) {
            bean_oneself.setOpen(true);
        }
        Bean_sip bean_sip_list_sip = new Bean_sip("SIP号码");
        Bean_sip bean_sip_list_mobile = new Bean_sip("回拨号码");
        Bean_sip bean_sip_list_symobile = new Bean_sip("隐私小号");
        Bean_sip bean_list_oneself = new Bean_sip("自有号码");

        // issel is set by reference identity with FQTel.selectedSipInfo, so an equal but distinct
        // object is not marked. A "sip" entry goes to the own-number group when its ownPhoneId is
        // non-empty and to the platform SIP subgroup otherwise; entries of any other type are not
        // shown. getPhoneType and getOwnPhoneId must not return null here.
        for (Obj_sip obj_sip : FQTel.sipInfoList) {
            if (obj_sip == FQTel.selectedSipInfo) {
                obj_sip.setIssel(true);
            } else {
                obj_sip.setIssel(false);
            }
            if (obj_sip.getPhoneType().equals("local")) {
                bean_sip_local.getList_sip().add(obj_sip);
            } else if (obj_sip.getPhoneType().equals("sip")) {
                if (obj_sip.getOwnPhoneId().isEmpty()) {
                    bean_sip_list_sip.getList_sip().add(obj_sip);
                } else {
                    bean_list_oneself.getList_sip().add(obj_sip);
                }
            } else if (obj_sip.getPhoneType().equals("mobile")) {
                bean_sip_list_mobile.getList_sip().add(obj_sip);
            } else if (obj_sip.getPhoneType().equals("symobile")) {
                bean_sip_list_symobile.getList_sip().add(obj_sip);
            }
        }
        // Empty subgroups are dropped, and the order of these checks fixes the display order: SIP,
        // callback, then privacy numbers.
        if (bean_sip_list_sip.getList_sip().size() > 0) {
            bean_sip_sip.getList_child().add(bean_sip_list_sip);
        }
        if (bean_sip_list_mobile.getList_sip().size() > 0) {
            bean_sip_sip.getList_child().add(bean_sip_list_mobile);
        }
        if (bean_sip_list_symobile.getList_sip().size() > 0) {
            bean_sip_sip.getList_child().add(bean_sip_list_symobile);
        }
        if (bean_list_oneself.getList_sip().size() > 0) {
            bean_oneself.getList_child().add(bean_list_oneself);
        }

        // The local group is always listed, even with no local entry, while the other two appear
        // only with at least one subgroup. For example, with only callback numbers loaded, list
        // holds the local and platform groups, and the platform group holds one subgroup.
        list.add(bean_sip_local);
        if (bean_sip_sip.getList_child().size() > 0) {
            list.add(bean_sip_sip);
        }
        if (bean_oneself.getList_child().size() > 0) {
            list.add(bean_oneself);
        }

        LinearLayout.LayoutParams params;

        for (Bean_sip bean_sip : list) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout template = new LinearLayout(context);
            template.setLayoutParams(params);
            template.setPadding(Utils.dp2px(context, 10), Utils.dp2px(context, 5), Utils.dp2px(context, 10), Utils.dp2px(context, 5));
            template.setOrientation(LinearLayout.VERTICAL);
            ll_list.addView(template);
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 30)));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xFF333333);
            textView.setText(bean_sip.getLb());
            // The trailing drawable doubles as the group's switch: it shows switch_on only for the
            // group selected by sel_type_tel.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, bean_sip.isOpen() ? R.drawable.switch_on : R.drawable.switch_off, 0);
            textView.setCompoundDrawablePadding(Utils.dpToPx(context, 5));
            textView.setTextSize(14);
            template.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.println("选择了" + bean_sip.getLb());
                    // Choosing the local group also makes a local entry the selected number at
                    // once. Choosing platform or own numbers only expands the group and keeps the
                    // previous selection until a row's check icon is tapped. With several local
                    // entries, the last one in the list ends up selected.
                    if (bean_sip.getLb().equals("本机号码")) {
                        App.appInfoSPEditor.putInt("sel_type_tel", 1).commit();
                        //本机通信，默认就一个。
                        for (Obj_sip sip_info : FQTel.sipInfoList) {
                            sip_info.setIssel(false);
                            if (sip_info.getPhoneType().equals("local")) {
                                sip_info.setIssel(true);
                                FQTel.selectedSipInfo = sip_info;
                                Config.selectedSipInfo = FQTel.selectedSipInfo;

                                //保存选中的号码
                                App.appInfoSPEditor.putString("sel_phoneNumber", "local").commit();
                            }
                        }
                    } else if (bean_sip.getLb().equals("平台通信")) {
                        App.appInfoSPEditor.putInt("sel_type_tel", 2).commit();
                    } else if (bean_sip.getLb().equals("自有通信")) {
                        App.appInfoSPEditor.putInt("sel_type_tel", 3).commit();
                    }
                    show_list();
                }
            });
            if (bean_sip.getLb().equals("本机号码")) {
                TextView textView2 = new TextView(context);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView2.setLayoutParams(params);
                textView2.setSingleLine(true);
                textView2.setTextColor(0xFFA5A9AF);
                textView2.setText("使用本机通信拨打，产生的费用由本机机主负担");
                textView2.setTextSize(12);
                template.addView(textView2);
            }
            // Only the open group shows details, so at most one group is expanded per render.
            if (bean_sip.isOpen()) {
                if (bean_sip.getLb().equals("本机号码")) {
                    // The local block is drawn only when the selected company has isUpLocalList
                    // set; otherwise the open local group shows just its header and note.
                    boolean upLocal = FQUtils.selectedCompanyBeanResponse.isUpLocalList();
                    if( upLocal ){
                        LayoutInflater layoutInflater = LayoutInflater.from(context);
                        local_phone = (LinearLayout) layoutInflater.inflate(R.layout.fq_local_call, null);
                        template.addView(local_phone);

                        handler_local_phone();

                    }

                } else {
                    // Each subgroup gets a header with a blue bar, then one row per number: a
                    // two-line text column weighted to fill the width, and a check icon at the
                    // end.
                    for (int i = 0; i < bean_sip.getList_child().size(); i++) {
                        Bean_sip bean_sip_chid = (Bean_sip) bean_sip.getList_child().get(i);

                        TextView textView3 = new TextView(context);
                        textView3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 30)));
                        textView3.setGravity(Gravity.CENTER_VERTICAL);
                        textView3.setTextColor(0xFF333333);
                        textView3.setText(bean_sip_chid.getLb());
                        textView3.setTextSize(14);
                        textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue, 0, 0, 0);
                        textView3.setCompoundDrawablePadding(Utils.dpToPx(context, 5));
                        template.addView(textView3);

                        for (Obj_sip obj_sip : bean_sip_chid.getList_sip()) {
                            LinearLayout template2 = new LinearLayout(context);
                            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            template2.setLayoutParams(params);
                            template2.setOrientation(LinearLayout.HORIZONTAL);
                            template2.setPadding(Utils.dp2px(context, 10), 0, 0, 0);
                            template.addView(template2);

                            LinearLayout template21 = new LinearLayout(context);
                            template21.setOrientation(LinearLayout.VERTICAL);
                            template21.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50), 1));
                            template2.addView(template21);

                            TextView textView4 = new TextView(context);
                            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textView4.setLayoutParams(params);
                            textView4.setSingleLine(true);
                            textView4.setTextColor(0xFF333333);
                            textView4.setText("号码：" + obj_sip.getSipPhone());
                            textView4.setTextSize(14);
                            template21.addView(textView4);

                            TextView textView5 = new TextView(context);
                            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textView5.setLayoutParams(params);
                            textView5.setSingleLine(true);
                            textView5.setTextColor(0xFFA5A9AF);
                            textView5.setTextSize(12);
                            // A warning message takes precedence over the duration. When both are
                            // empty the second line is still added, empty, so rows keep the same
                            // layout. getSipDesc must not return null.
                            if (!TextUtils.isEmpty(obj_sip.getWarnMsg())) {
                                textView5.setText(obj_sip.getWarnMsg());
                            } else if (!obj_sip.getSipDesc().isEmpty()) {
                                textView5.setText(new StringBuilder().append("时长：").append(obj_sip.getSipDesc()));
                            }
                            template21.addView(textView5);

                            ImageView imageView = new ImageView(context);
                            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, Utils.dp2px(context, 10), 0);
                            imageView.setLayoutParams(params);
                            imageView.setBackgroundResource(obj_sip.isIssel() ? R.drawable.checked_2 : R.drawable.uncheck_2);
                            template2.addView(imageView);

                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Clears every entry, marks this one, points both shared
                                    // selections at it and saves its number under
                                    // "sel_phoneNumber" before redrawing. sel_type_tel is left
                                    // unchanged by this tap.
                                    for (Obj_sip sip_info : FQTel.sipInfoList) {
                                        sip_info.setIssel(false);
                                    }
                                    obj_sip.setIssel(true);
                                    FQTel.selectedSipInfo = obj_sip;
                                    Config.selectedSipInfo = FQTel.selectedSipInfo;

                                    //保存选中的号码
                                    App.appInfoSPEditor.putString("sel_phoneNumber", FQTel.selectedSipInfo.getSipPhone()).commit();

                                    show_list();
                                }
                            });

                            // Long press is attached only to callback, privacy and own numbers;
                            // platform SIP numbers without an ownPhoneId have no menu.
                            if (obj_sip.getPhoneType().equals("mobile") || obj_sip.getPhoneType().equals("symobile") || !obj_sip.getOwnPhoneId().isEmpty()) {
                                template2.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        if (obj_sip.getPhoneType().equals("mobile") || obj_sip.getPhoneType().equals("symobile")) {
                                            // Callback and privacy numbers can only be deleted,
                                            // through mobilePhoneDel with the company account id
                                            // and the number. The dialog reports the tapped
                                            // button's label, so the check compares against "删除".
                                            Utils_alert.shownoticeview(context, "", "要删除该号码吗?", "取消", "删除", new OnAlertClickListener() {
                                                @Override
                                                public void OnClick(String value) {
                                                    if (value.equals("删除")) {
                                                        bossAuthInterfacePresenter.mobilePhoneDel(FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), obj_sip.getSipPhone());
                                                    }
                                                }
                                            });
                                        } else if (obj_sip.getPhoneType().equals("sip")) {
                                            // Own numbers get a two-item menu: position 0 opens
                                            // the edit dialog with this entry, and position 1 asks
                                            // for confirmation and then deletes.
                                            if (!obj_sip.getOwnPhoneId().isEmpty()) {
                                                String[] arr_str = {"修改", "删除"};
                                                View selIconView = Utils_alert.getDialogListView(context, arr_str, true, null, 10, new Int_itemselect() {
                                                    @Override
                                                    public void itemselect(int position) {
                                                        Utils_alert.hidealert();
                                                        if (position == 0) {
                                                            add_edit_sip_phone(obj_sip);
                                                        } else if (position == 1) {
                                                            Utils_alert.shownoticeview(context, "", "要删除该号码吗?", "取消", "删除", new OnAlertClickListener() {
                                                                @Override
                                                                public void OnClick(String value) {
                                                                    if (value.equals("删除")) {
                                                                        // The request body is an object keyed by the action
                                                                        // name, e.g. {"ownPhoneDel": {"timestamp": ...,
                                                                        // "qfyEntpAcctId": ..., "ownPhoneId": ...}}, and the
                                                                        // same name is passed to handler_sip as the path.
                                                                        JSONObject params = new JSONObject();
                                                                        JSONObject json = new JSONObject();
                                                                        json.put("timestamp", Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                                                        json.put("qfyEntpAcctId", FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId());
                                                                        json.put("ownPhoneId", obj_sip.getOwnPhoneId());
                                                                        params.put("ownPhoneDel", json);
                                                                        bossAuthInterfacePresenter.handler_sip(params, "ownPhoneDel");
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    }
                                                });
                                                // The popup is as wide as this page's view.
                                                Utils_alert.showAlert(selIconView, CallPhonePrioritySettingView.this.view.getWidth(), 85, 0, 0);
                                            }
                                        }
                                        // Returning false leaves the long press unconsumed.
                                        return false;
                                    }
                                });
                            }
                        }

                        // Separators go between subgroups only. For example, three subgroups get
                        // two inner lines and one subgroup gets none.
                        if( i != bean_sip.getList_child().size()-1 ){
                            ImageView line = new ImageView(context);
                            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1));
                            params.setMargins(Utils.dp2px(context, 10), Utils.dp2px(context, 8), Utils.dp2px(context, 10), Utils.dp2px(context, 8));
                            line.setLayoutParams(params);
                            line.setBackgroundResource(R.color.light_gray_8);
                            template.addView(line);
                        }

                    }
                }
            }

            // A full-width line follows every group, including the last.
            ImageView line = new ImageView(context);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1));
            params.setMargins(0, Utils.dp2px(context, 8), 0, Utils.dp2px(context, 8));
            line.setLayoutParams(params);
            line.setBackgroundResource(R.color.light_gray_8);
            ll_list.addView(line);
        }
    }



    /**
     * Holds the local entry found by the latest handler_local_phone call; the click handlers built
     * there read it when tapped.
     */
    private Obj_sip obj_sip_local = null;
    /**
     * Redraws only the inflated local block and is called again from its own dialogs and check
     * icons, so it leaves ll_list alone. It needs local_phone already inflated by show_list. When
     * no entry has type "local", the block is hidden and nothing else is updated.
     */
    private void handler_local_phone(){
        obj_sip_local = null;
        // There is no break, so with several local entries the last one is used.
        for( Obj_sip obj_sip:FQTel.sipInfoList ){
            if( "local".equals(obj_sip.getPhoneType()) ){
                obj_sip_local = obj_sip;
            }
        }

        if( obj_sip_local==null ){
            local_phone.setVisibility(View.GONE);
            Utils.println("本机通信实体对象为空：obj_sip_local==null");
            return;
        }

        TextView local_phone_st_add = (TextView)local_phone.findViewById(R.id.local_phone_st_add);
        // At most two SIM numbers are kept, so the add button is hidden once both exist (and shown
        // again when one is deleted, since the dialogs redraw this same block).
        local_phone_st_add.setVisibility(obj_sip_local.getLocal_sim().size()==2 ? View.GONE : View.VISIBLE);

        LinearLayout template2 = (LinearLayout) local_phone.findViewById(R.id.list_phone_view);
        template2.removeAllViews();

        LinearLayout.LayoutParams params;

        //添加手机号逻辑
        if( obj_sip_local.getLocal_sim().size()>0 ){
            for(int i=0;i<obj_sip_local.getLocal_sim().size();i++){
                // Each local SIM record is an Object array read by position: [0] is the number,
                // shown and compared with getSipPhone; [1] is the text placed after "手机号"; [2] is
                // a flag, where "0" adds an edit icon.
                Object[] sim = (Object[])obj_sip_local.getLocal_sim().get(i);

                LinearLayout template = new LinearLayout(context);
                template.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(context, 50)));
                template.setGravity(Gravity.CENTER_VERTICAL);
                template.setOrientation(LinearLayout.HORIZONTAL);
                template2.addView(template);

                TextView textView0 = new TextView(context);
                textView0.setLayoutParams(new LinearLayout.LayoutParams(Utils.dpToPx(context, 68), LinearLayout.LayoutParams.WRAP_CONTENT));
                textView0.setSingleLine(true);
                textView0.setTextColor(0xFF333333);
                textView0.setText("手机号" + sim[1] + "： ");
                textView0.setGravity(Gravity.RIGHT);
                template.addView(textView0);

                TextView textView1 = new TextView(context);
                textView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView1.setSingleLine(true);
                textView1.setTextColor(0xFF333333);
                textView1.setText(sim[0] + "  ");
                template.addView(textView1);

                // Only records whose flag equals "0" get the edit icon. The dialog receives the
                // whole array, and confirming redraws this block.
                if(sim[2].equals("0")){
                    ImageView imageView = new ImageView(context);
                    imageView.setBackgroundResource(R.drawable.local_phone_edit);
                    template.addView(imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddPhoneDialog associatedPhoneDialog = new AddPhoneDialog(context,R.style.FirstDialogAnimationStyle, sim);
                            associatedPhoneDialog.setCallback(new AddPhoneDialog.Callback() {
                                @Override
                                public void sendSmsCode(String phone, TextView textView_code) {

                                }

                                @Override
                                public void confirm(String phone, String code, boolean one) {
                                    handler_local_phone();
                                }

                                @Override
                                public void confirm_json(JSONObject jsonObject, String path) {

                                }
                            });
                            associatedPhoneDialog.show();
                        }
                    });
                }

                LinearLayout template3 = new LinearLayout(context);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                template3.setLayoutParams(params);
                template.addView(template3);

                ImageView imageView = new ImageView(context);
                // The icon compares the local entry's current number with this record's, so only a
                // matching record shows checked; if none match, all show unchecked.
                if(obj_sip_local.getSipPhone().equals(sim[0])){
                    imageView.setBackgroundResource(R.drawable.checked_2);
                }else{
                    imageView.setBackgroundResource(R.drawable.uncheck_2);
                }
                template.addView(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the record already selected does nothing. Otherwise the local
                        // entry takes this number, it is saved under "local_phone", and the block
                        // redraws, which also updates Handler_upload_timer.localPhone at the end.
                        if(!obj_sip_local.getSipPhone().equals(sim[0])){
                            obj_sip_local.setSipPhone(String.valueOf(sim[0]));

                            App.appInfoSPEditor.putString("local_phone", String.valueOf(sim[0])).commit();

                            Utils.println("选择本机号码："+obj_sip_local);

                            handler_local_phone();
                        }
                    }
                });
            }
        }


        TextView textView = (TextView)local_phone.findViewById(R.id.local_phone_st_rd_path);
        String path = App.appInfoSP.getString("record_path", "");
        // With no saved folder, the candidate directories are tried in order under the external
        // storage root and the first that exists is shown. It is not saved, so the search runs
        // again on every redraw. For example, if both "/Record/Call" and "/Call" exist,
        // "/Record/Call" is chosen because it comes first.
        if(path.isEmpty()){
            String rootPath = Environment.getExternalStorageDirectory().getPath();
            String[] paths = {
                    "/MIUI/sound_recorder/call_rec/",
                    "/Music/Recordings/Call Recordings",
                    "/Record/Call",
                    "/录音/通话录音",
                    "/Sounds/CallRecord",
                    "/Recordings/Record",
                    "/Recordings/Record/Call",
                    "/Music/Call Recordings",
                    "/Call",
                    "/Music/voicecall",
                    "/Recordings/Call Recordings"};

            look:
            for(int i=0;i<paths.length;i++){
                File file = new File(rootPath+paths[i]);
                if(file.exists()){
                    path = file.getPath();
                    break look;
                }
            }
        }
        // "去设置" is shown when neither a saved nor a detected folder exists.
        textView.setText(path.isEmpty()?"去设置":path);



        LinearLayout ll_view_document_power = local_phone.findViewById(R.id.local_phone_power);
        // The all-files permission row is shown only on API level 29 (Q) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ll_view_document_power.setVisibility(View.VISIBLE);
        } else {
            ll_view_document_power.setVisibility(View.GONE);
        }

        // Set on every redraw that finds a local entry, so it holds the number currently chosen in
        // this block.
        Handler_upload_timer.localPhone = obj_sip_local.getSipPhone();

    }


    /**
     * Shows the overlay and rebuilds its options from arr_str. A separator follows each of the
     * first two labels, so none sits after "绑定自有通信". Tapping an option opens the matching dialog
     * and then hides the overlay, leaving its rows for the next call to clear.
     */
    public void show_sel_list(String[] arr_str) {
        add_item_menu_view.setVisibility(LinearLayout.VISIBLE);
        add_item_menu.removeAllViews();
        // 添加选项
        for (String s : arr_str) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    Utils.dpToPx(context, 40)));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);// 整型的单位是SP，这里定义成了dp。。。
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setGravity(Gravity.CENTER);
            textView.setText(s);
            textView.setPadding(Utils.dpToPx(context, 15), 0, Utils.dpToPx(context, 15), 0);
            add_item_menu.addView(textView);

            if (s.equals("绑定回拨号码") || s.equals("绑定隐私小号")) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                LinearLayout view_separator = new LinearLayout(context);
                view_separator.setBackgroundColor(0xFFE0E0E0);
                params.setMargins(Utils.dpToPx(context, 15), 0, 0, 0);
                view_separator.setLayoutParams(params);
                add_item_menu.addView(view_separator);
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (s.equals("绑定回拨号码")) {
                        add_mobile_phone(0);
                    } else if (s.equals("绑定隐私小号")) {
                        add_mobile_phone(0);
                    } else if (s.equals("绑定自有通信")) {
                        add_edit_sip_phone(null);
                    }
                    add_item_menu_view.setVisibility(LinearLayout.GONE);
                }
            });
        }
    }

    /**
     * 方法说明：本机通信添加手机号码
     */
    private void add_local_phone() {
        // Passing null as the record opens the dialog for a new local number. Confirm redraws the
        // local block, so the new record and the add button's visibility update.
        AddPhoneDialog associatedPhoneDialog = new AddPhoneDialog(context, R.style.FirstDialogAnimationStyle, null);
        associatedPhoneDialog.setCallback(new AddPhoneDialog.Callback() {
            @Override
            public void sendSmsCode(String phone, TextView textView_code) {

            }

            @Override
            public void confirm(String phone, String code, boolean one) {
                handler_local_phone();
            }

            @Override
            public void confirm_json(JSONObject jsonObject, String path) {

            }
        });
        associatedPhoneDialog.show();
    }


    /**
     * The dialog's code button calls sendSmsCode, which requests a verification code for the
     * entered phone under the selected company. Confirm sends the phone and code to
     * mobilePhoneAdd.
     */
    public void add_mobile_phone(int type) {
        AddPhoneDialog associatedPhoneDialog = new AddPhoneDialog(context, R.style.FirstDialogAnimationStyle, type, null);
        associatedPhoneDialog.setCallback(new AddPhoneDialog.Callback() {
            @Override
            public void sendSmsCode(String phone, TextView textView_code) {
                SendShortMessageCodePresenter.requestSendSms(context, 1, ConfigInformationUtils.BOSS_ACCOUNT_URL, phone, textView_code, 3, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId());
            }

            @Override
            public void confirm(String phone, String code, boolean one) {
                bossAuthInterfacePresenter.mobilePhoneAdd(FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), phone, code);
            }

            @Override
            public void confirm_json(JSONObject jsonObject, String path) {

            }
        });
        associatedPhoneDialog.show();
    }

    /**
     * Called with null from the bind menu and with the long-pressed entry from its edit option.
     * The dialog builds the request itself, and confirm_json forwards its JSON and action path
     * unchanged to handler_sip.
     */
    public void add_edit_sip_phone(Obj_sip obj_sip) {
        AddPhoneDialog associatedPhoneDialog = new AddPhoneDialog(context, R.style.FirstDialogAnimationStyle, 2, obj_sip);
        associatedPhoneDialog.setCallback(new AddPhoneDialog.Callback() {
            @Override
            public void sendSmsCode(String phone, TextView textView_code) {

            }

            @Override
            public void confirm(String phone, String code, boolean one) {

            }

            @Override
            public void confirm_json(JSONObject jsonObject, String path) {
                bossAuthInterfacePresenter.handler_sip(jsonObject, path);
            }
        });
        associatedPhoneDialog.show();
    }


    /**
     * Loads SIP numbers and then mobile numbers. getMobile runs whether getSip succeeds or fails,
     * so getPhone_back and the redraw it triggers always follow a refresh.
     */
    private void handlerRefresh() {
        FQTel.getSip(context, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), new ICallBack() {
            @Override
            public void complete(Map<String, Object> result) {
                FQTel.getMobile(context, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), getPhone_back, true);
            }

            @Override
            public void error() {
                FQTel.getMobile(context, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), getPhone_back, true);
            }
        }, true);
    }

    /**
     * @return void
     * @description 切换默认拨号应用
     */
    public void switchDefaultPhoneApplication() {
        // On its first run with isUpLocalList set, it only shows a one-time notice, saves
        // "udshowed" and returns, so the user must tap again to actually switch. Missing
        // permissions also stop the method, and HandlerPermission with code 1 calls it again once
        // they are granted.
        if(FQUtils.selectedCompanyBeanResponse.isUpLocalList()){
            if(!App.appInfoSP.getBoolean("udshowed", false)){
                App.appInfoSPEditor.putBoolean("udshowed", true);
                App.appInfoSPEditor.commit();
                String msg = "使用本机电话录音功能请关闭-自动接听功能-！";
                Utils_alert.shownoticeview(context, "提示", msg, "确定", null, null);
                return;
            }
        }

        // This is a notice for one device brand only; the switch still proceeds afterwards.
        if ("oppo".equalsIgnoreCase(Build.BRAND)) {
            Utils_alert.shownoticeview(context, "请知晓", "部分OPPO手机不支持自动接听功能", "确定", null, null);
        }

        boolean rst = Utils.HandlerPermission(context, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO}, 1, "没有权限，请在系统设置里打开app权限");
        if (!rst) {
            return;
        }

        // When this app is already the default, the user is sent back to another dialer. Below API
        // 29 with a saved previous dialer, that package is handed to FQ_PCManager; otherwise the
        // system default-apps settings open.
        if ((Boolean) iv_switch.getTag()) {//当前已是默认拨号应用，切换回其他拨号应用
            String packageName = App.appInfoSP.getString("defaultDialerPackage", "");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !TextUtils.isEmpty(packageName)) {
                FQ_PCManager.setDefaultDialerSetWindow(context, App.appInfoSP.getString("defaultDialerPackage", ""));
            } else {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
            }
        } else {
            // Adds an extra hint for two device brands before asking for this app's package to
            // become the default dialer.
            if ("xiaomi".equalsIgnoreCase(Build.BRAND) || "redmi".equalsIgnoreCase(Build.BRAND)) {
                String msg = "部分手机，需要开启后台弹出权限，以及开启自启动。\n路径：\n设置-应用设置-授权管理-应用权限管理-慧营家-后台弹出界面；\n设置-应用设置-授权管理-自启动管理-企蜂云自启动打开。";
                Utils_alert.shownoticeview(context, "提示", msg, "确定", null, null);
            }

            FQ_PCManager.setDefaultDialerSetWindow(context, context.getPackageName());
        }
    }

    /**
     * @return void
     * @description 根据当前默认拨号应用设置开关状态
     */
    public void setForDefaultPhoneApplicationSettingIv() {
        // Reads the system default dialer package. When it belongs to another app, that package is
        // saved as "defaultDialerPackage", which switchDefaultPhoneApplication later uses to hand
        // the role back. For example, with another dialer as default the tag becomes false and its
        // package is stored; after this app becomes default the tag becomes true and the stored
        // package is kept.
        String packageName_def = SystemUtils.getDefaultPhoneAppPackage(context);
        if (packageName_def.equals(context.getPackageName())) {
            iv_switch.setTag(true);
            iv_switch.setImageResource(R.drawable.switch_on);
        } else {
            iv_switch.setTag(false);
            iv_switch.setImageResource(R.drawable.switch_off);
            App.appInfoSPEditor.putString("defaultDialerPackage", packageName_def).commit();
        }
    }
}
