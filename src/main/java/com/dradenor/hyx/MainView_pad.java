/*
 * Builds the tablet main screen. init finds the left and right panes and the avatar views, builds
 * a five-tab bottom bar, opens tab 2, and then runs the first-run permission notice or the
 * low-system notice. Tab changes go through turnto, which puts a fresh BaseFragment into
 * R.id.mainview and records the new home view in ActivityManager.pagearr. That view is kept in
 * currentview, and permission, activity-result, click, refresh and resume callbacks are passed to
 * it after the base handling. FQUtils.currentSelect holds the selected tab index, and turnto
 * checks it before doing anything.
 */
package com.dradenor.hyx;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library.module.Tab_bottom;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseFragment;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.address_book.AddressBookHomeView;
import com.dradenor.hyx.feature.calendar.CalendarHomeView;
import com.dradenor.hyx.feature.message.MessageHomeView;
import com.dradenor.hyx.feature.my.MyHomeView;
import com.dradenor.hyx.feature.workbench.WorkbenchHomeView;
import com.dradenor.hyx.network.HandlerAddr;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;

public class MainView_pad extends BaseView {
    /**
     * Static views reassigned on every init; after init exactly one of the two is visible.
     */
    public static ImageView iv_avatar;
    public static TextView tv_avatar;

    private FrameLayout mainface;

    /**
     * Labels for message, schedule, work, contacts and mine; index i matches selArr[i],
     * unselArr[i] and the select values handled in turnto.
     */
    private String[] labelArr = {"消息", "日程", "工作", "通讯录", "我的"};
    private int[] selArr = null;
    private int[] unselArr = null;

    private Tab_bottom buttom = null;
    private ArrayList<Tab_bottom.Tab_bottom_Obj> tablist = new ArrayList<Tab_bottom.Tab_bottom_Obj>();
    /**
     * Home view of the selected tab, null until the first turnto; each forwarding callback below
     * checks it before use.
     */
    public BaseView currentview = null;
    /**
     * Page record of the current tab, removed from ActivityManager.pagearr before the next one is
     * added, so the old record of this pane is not left in the list.
     */
    private Obj_page_view objPageView = null;

    /**
     * 消息Base
     */
    public MessageHomeView home_msg;

    @Override
    public void init(Context context, View rootview, Obj_page_view obj) {
        super.init(context, rootview, obj);

        // Left pane that turnto empties on each switch before the new fragment is committed into
        // R.id.mainview.
        mainface = (FrameLayout) rootview.findViewById(R.id.mainview);

        // 初始化主右视图
        FQUtils.mainView_pad = this;
        // Published as a static in FQUtils, along with this instance just above, so code outside
        // this class can reach the right pane.
        FQUtils.mainright = (FrameLayout) rootview.findViewById(R.id.mainright);

        iv_avatar = (ImageView) rootview.findViewById(R.id.iv_avatar);
        tv_avatar = (TextView) rootview.findViewById(R.id.tv_avatar);
        // A head image value starting with "http" is loaded as a URL with Glide, which falls back
        // to R.drawable.avatar while loading and on error; any other value is shown as text
        // instead.
        if (FQUtils.myselfInformation.getHeadImg().startsWith("http")) {
            iv_avatar.setVisibility(View.VISIBLE);
            tv_avatar.setVisibility(View.GONE);
            Glide.with(context).load(FQUtils.myselfInformation.getHeadImg()).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(iv_avatar);
        } else {
            iv_avatar.setVisibility(View.GONE);
            tv_avatar.setVisibility(View.VISIBLE);
            tv_avatar.setText(FQUtils.myselfInformation.getHeadImg());
        }

        // Placeholder for the right pane, built with an empty message and a light blue background.
        View view = Utils.getNullView(context, R.drawable.hyj_null, "");
        view.setBackgroundColor(0xFFEBF2FE);

        // Keeps only the first child of the right pane and then appends the placeholder. For
        // example, with 3 children index 1 is removed twice, because each removal shifts the next
        // child down; that leaves 1 child, and the placeholder makes 2.
        while (FQUtils.mainright.getChildCount() > 1) {
            FQUtils.mainright.removeViewAt(1);
        }
        FQUtils.mainright.addView(view);

        // 初始化底部按钮
        unselArr = new int[]{R.drawable.message, R.drawable.calendar, R.drawable.workbench, R.drawable.address_book, R.drawable.my};
        selArr = new int[]{R.drawable.message_press, R.drawable.calendar_press, R.drawable.workbench_press, R.drawable.address_book_press, R.drawable.my_press};
        // Cleared first so a repeated init does not append a second set of five tabs.
        tablist.clear();
        // The loop is bounded by selArr, so selArr, unselArr and labelArr must keep the same
        // length.
        for (int i = 0; i < selArr.length; i++) {
            Tab_bottom.Tab_bottom_Obj temp = new Tab_bottom.Tab_bottom_Obj();
            temp.setUnselbg(unselArr[i]);
            temp.setSelbg(selArr[i]);
            temp.setLabel(labelArr[i]);
            temp.setColor(R.color.light_gray_7);
            temp.setSelcolor(R.color.blue);
            tablist.add(temp);
        }

        buttom = rootview.findViewById(R.id.mainbuttom);
        buttom.initTabBtn(tablist);
        buttom.setOnItemSelectListener(new Tab_bottom.OnTabBottomSelectListener() {

            @Override
            public void OnSelect(int position) {
                turnto(position);
            }
        });

        // Opens the work tab at start; turnto skips the switch if FQUtils.currentSelect already
        // holds 2.
        turnto(2);
        // For one specific stored account the permission notice is skipped. For every other
        // account it is shown once, guarded by the "pw_show" flag.
        if (!"12011112222".equals(App.appInfoSP.getString("account", null))) {
            if (!App.appInfoSP.getBoolean("pw_show", false)) {
                // context must be a PublicActivity here, otherwise this cast throws
                // ClassCastException.
                Utils_alert.shownoticeview((PublicActivity) context, "一次性授权提示", "为了更好的使用体验请授予app以下权限：\r\n" +
                                "1.定位权限：登录、打电话验证、地图；\r\n" +
                                "2.相机、相册、音频、读/写存储权限：日志、日程、跟进记录等；\r\n" +
                                "3.电话、通话记录权限：方便快速拨号并同步通话记录；\r\n" +
                                "4.麦克风：日程、日志、跟进记录、软电话录音等\r\n" +
                                "5.读取手机号：智能电话\r\n" +
                                "6.连接设备：监听蓝牙耳机状态，切换声音输入输出设备",
                        "授权", "取消", new OnAlertClickListener() {
                            @Override
                            public void OnClick(String str) {
                                // On the authorize button, the permissions are requested with
                                // request code 11, and the low-system notice runs later from
                                // HandlerPermission; any other button runs it at once.
                                if (str.equals("授权")) {
                                    Utils.HandlerPermission(context, new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.MODIFY_AUDIO_SETTINGS,
                                            Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_MEDIA_VIDEO,
                                            Manifest.permission.READ_MEDIA_AUDIO,
                                            Manifest.permission.READ_PHONE_STATE,
                                            Manifest.permission.READ_PHONE_NUMBERS,
                                            Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.CALL_PHONE,
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_CALL_LOG,
                                            Manifest.permission.WRITE_CALL_LOG,
                                            Manifest.permission.BLUETOOTH_CONNECT
                                    }, 11, null);
                                } else {
                                    show_sip_lowsys();
                                }
                                // Written for either button, so the notice is shown at most once
                                // while the preference is kept.
                                App.appInfoSPEditor.putBoolean("pw_show", true).commit();
                            }
                        });
            } else {
                show_sip_lowsys();
            }
        } else {
            show_sip_lowsys();
        }

        new HandlerAddr(context);

        // Removes the "num_480" entry and stamps "time_480" with the current time, both in one
        // commit.
        App.appInfoSPEditor.remove("num_480");
        App.appInfoSPEditor.putLong("time_480", System.currentTimeMillis());
        App.appInfoSPEditor.commit();

        FQTel.axbTwoQuTeState(context, false, false);
    }

    /**
     * Shows a notice only when the device runs below API 26 and at least one SIP entry has a
     * non-empty account. Choosing continue loads SIP for the selected company through
     * FQTel.getSip; the other button does nothing.
     */
    private void show_sip_lowsys() {
        // 低版本提示
        boolean have_sip_phone = false;
        // Stops at the first entry with a non-empty account; an empty list leaves the flag false.
        for (Obj_sip sip : FQTel.sipInfoList) {
            if (!sip.getSipAccount().isEmpty()) {
                have_sip_phone = true;
                break;
            }
        }
        if (Build.VERSION.SDK_INT < 26) {
            if (have_sip_phone) {
                Utils_alert.shownoticeview(context, "提示", "您的手机系统版本较低（安卓" + Build.VERSION.RELEASE + "),可能无法兼容固话", "继续", "不使用固话", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String str) {
                        if (str.equals("继续")) {
                            FQTel.getSip(context, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), null, true);
                        }
                    }
                });
            }
        }
    }

    /**
     * If overlay permission is granted, starts the floating window through FQUtils. Otherwise it
     * asks once, gated by "over_show", and on confirm opens the overlay settings for this package
     * with request code 13.
     */
    private void show_over() {
        // 悬浮窗
        if (Settings.canDrawOverlays(context)) {
            FQUtils.show_over(context);
        } else {
            if (!App.appInfoSP.getBoolean("over_show", false)) {
                Utils_alert.shownoticeview(context, "提示", "开启悬浮框可以有效避免因为APP退到后台被手机系统杀进程而导致APP频繁重登的问题", "确定", "取消", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String str) {
                        if (str.equals("确定")) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                            ((Activity) context).startActivityForResult(intent, 13);
                        }
                    }
                });
                // Set as soon as the dialog is shown rather than on click, so the prompt is not
                // repeated even if it is cancelled.
                App.appInfoSPEditor.putBoolean("over_show", true).commit();
            }
        }
    }

    /**
     * After the base handling, refreshes local phone data for each SIP entry whose type is
     * "local", runs the low-system notice again for request 11 from init, and then forwards the
     * result to the current tab view.
     */
    @Override
    public void HandlerPermission(int requestcode, String[] Permission,
                                  boolean isAllGranted) {
        super.HandlerPermission(requestcode, Permission, isAllGranted);

        for (Obj_sip sip : FQTel.sipInfoList) {
            // getPhoneType is called before equals, so each entry needs a non-null type.
            if (sip.getPhoneType().equals("local")) {
                FQTel.get_local_phone(context, sip);
            }
        }

        if (requestcode == 11) {
            show_sip_lowsys();
        }
        if (currentview != null) {
            currentview.HandlerPermission(requestcode, Permission,
                    isAllGranted);
        }
    }

    /**
     * This callback and the next three share one pattern: base handling first, then the current
     * tab view, if one has been opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentview != null) {
            currentview.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void HandlerClick(int clickid) {
        super.HandlerClick(clickid);
        if (currentview != null) {
            currentview.HandlerClick(clickid);
        }
    }

    @Override
    public void OnReflush() {
        super.OnReflush();
        if (currentview != null) {
            currentview.OnReflush();
        }
    }

    @Override
    public void OnResume() {
        super.OnResume();
        if (currentview != null) {
            currentview.OnResume();
        }
    }

    /**
     * Clears the left pane, stores and highlights the new index, and gives the BaseActivity a new
     * leftbfm. It then drops the previous page record, finishes the fragments tracked by
     * ActivityManager, builds the tab's home view with its layout, and commits the fragment.
     * Selecting the tab that is already current does nothing.
     */
    private void turnto(int select) {
        if (FQUtils.currentSelect != select) {
            mainface.removeAllViews();

            FQUtils.currentSelect = select;
            buttom.setcurrentface(FQUtils.currentSelect);

            FragmentTransaction transaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            ((BaseActivity) context).leftbfm = new BaseFragment();
            if (objPageView != null) {
                ActivityManager.pagearr.remove(objPageView);
            }
            ActivityManager.finishAllFragment();

            // select must be 0 to 4, matching the five tabs; each branch sets both currentview and
            // objPageView, which the lines after the chain use.
            if (select == 0) {
                // 消息
                home_msg = new MessageHomeView();
                // The message view is also stored in the public home_msg field, which keeps
                // pointing at it after later switches.
                objPageView = new Obj_page_view(home_msg, R.layout.fragment_message_home);
                currentview = home_msg;
            } else if (select == 1) {
                // 日程
                currentview = new CalendarHomeView();
                objPageView = new Obj_page_view(currentview, R.layout.fragment_calendar_home);
            } else if (select == 2) {
                // 工作
                currentview = new WorkbenchHomeView();
                objPageView = new Obj_page_view(currentview, R.layout.fragment_workbench_home);
            } else if (select == 3) {
                // 通讯录
                currentview = new AddressBookHomeView();
                objPageView = new Obj_page_view(currentview, R.layout.fragment_address_book_home);
            } else if (select == 4) {
                // 我的
                currentview = new MyHomeView();
                objPageView = new Obj_page_view(currentview, R.layout.fargment_my_home);
            }
            // The fragment gets "isleft" true and the page id, the current time in milliseconds,
            // as a double; the record is added to ActivityManager.pagearr before the commit.
            objPageView.setPageid(System.currentTimeMillis());
            Bundle bundle = new Bundle();
            bundle.putBoolean("isleft", true);
            bundle.putDouble("pageid", objPageView.getPageid());
            ActivityManager.pagearr.add(objPageView);
            ((BaseActivity) context).leftbfm.setArguments(bundle);
            transaction.replace(R.id.mainview, ((BaseActivity) context).leftbfm).commit();
        }
    }

    /**
     * Sets the unread count on the first (message) tab and redraws the bar with the current
     * selection; needs init to have run, since buttom is null and tablist empty before it.
     */
    public void setUnreadNum(int num) {
        tablist.get(0).setNum(num);
        buttom.setcurrentface(FQUtils.currentSelect);
    }
}
