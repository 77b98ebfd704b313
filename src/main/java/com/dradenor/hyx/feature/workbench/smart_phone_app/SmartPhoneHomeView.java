/*
 * Drives the smart-phone home page: a pull-to-refresh list of call records from the last seven
 * days, paged from the server, plus a dial pad and a link to call priority settings. init builds
 * the date filter and wires up the list, while OnResume, pull-down and pull-up each call
 * findCallListPage with a page number. Replies arrive in HandlerNet, which adopts a pending page,
 * replaces the shared list on page 0 or appends to it otherwise, then switches between the list
 * and an empty placeholder. Both init and OnResume stop early when no company is selected and
 * offer only an exit.
 */
package com.dradenor.hyx.feature.workbench.smart_phone_app;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library.loading.ILoadingLayout;
import com.raltenex.library.loading.PullToRefreshBase;
import com.raltenex.library.loading.PullToRefreshListView;
import com.raltenex.library_tel.phone.FQ_CallLog;
import com.raltenex.library_tel.widget.DialPadDialog;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.HyxSearchItem;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.CallRecordBeanResponseSecondV;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SmartPhoneHomeView extends BaseView {

    private ImageView iv_dial_pad;
    private PullToRefreshListView listView;
    /**
     * Built once in init with the date filter and sent unchanged with every page request.
     */
    public List<HyxSearchItem> searchItemList;
    public int currentPage;
    /**
     * -1 means no load-more request is waiting for its reply; a positive value is the page asked
     * for by pull-up, and it becomes currentPage only when its data arrives.
     */
    private int pendingPage = -1;
    /**
     * The same instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private List list = new ArrayList();
    private  Adapter_hyj adapter;
    private ViewStub defaultImg;
    private LinearLayout ll_priority_set;

    public boolean isEnd;

    @Override
    public void init(Context context, View view, Obj_page_view push_page_view) {
        super.init(context, view, push_page_view);
        // The hosting context must be a PublicActivity; its header right button is taken from this
        // page's view and shown with the more icon, and HandlerClick handles that button's id.
        PublicActivity act = (PublicActivity) context;
        act.head_btn_rt_1 = view.findViewById(R.id.btn_right_1);
        act.head_btn_rt_1.setVisibility(View.VISIBLE);
        act.head_btn_rt_1.setImageResource(R.drawable.more);
        iv_dial_pad = view.findViewById(R.id.iv_dial_pad);
        listView = view.findViewById(R.id.rv);
        defaultImg = view.findViewById(R.id.default_img);
        ll_priority_set = view.findViewById(R.id.ll_priority_set);
        // Without a selected company nothing below can build its requests, so the page only shows
        // a notice whose button ends the process, and the list is never wired up.
        if(FQUtils.selectedCompanyBeanResponse==null){
            Utils_alert.shownoticeview(context, "异常提示", "应用被手机系统重置已无法正常运行，请退出重新打开",
                    "重启", null, new OnAlertClickListener() {
                @Override
                public void OnClick(String str) {
                    System.exit(0);
                }
            });
            return;
        }
        if (!TextUtils.isEmpty(FQUtils.userId)) {
            searchItemList = new ArrayList<>();
            HyxSearchItem item = new HyxSearchItem();
            // The filter key depends on the company's flag; the value is the same date range
            // either way.
            if(FQUtils.selectedCompanyBeanResponse.isHyxIwNew()){
                item.setItemCode("queryTime");
            }else {
                item.setItemCode("callDate");
            }
            //取得系统日期:
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
                    "yyyy-MM-dd");
            Calendar cd = Calendar.getInstance();
            String endDate = formatter.format(cd.getTime()); //当前日期
            // The end date is formatted before the calendar moves back seven days, so the value
            // reads start,end with start exactly one week before today, e.g. a Wednesday pairs
            // with the previous Wednesday.
            cd.add(Calendar.DATE, -7);
            String startDate = formatter.format(cd.getTime()); //7天前的日期
            item.setItemValue(startDate + "," + endDate);
            searchItemList.add(item);

            adapter=new Adapter_hyj(context,list,3);
            listView.setAdapter(adapter);
            // BOTH enables pull-down to reload and pull-up for the next page; the labels below
            // apply only to the bottom, pull-up loading layout.
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            listView.getRefreshableView().setDivider(null);
            ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
            endLabels.setPullLabel("加载更多");
            endLabels.setRefreshingLabel("正在加载...");
            endLabels.setReleaseLabel("松开加载");
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CallRecordBeanResponseSecondV bean= (CallRecordBeanResponseSecondV) list.get(position);
                    String phoneNumber="";
                    // Types 1 and 2 call back the caller number, and types 3 and 4 the called
                    // number; any other type leaves phoneNumber empty and still passes it to
                    // make_call.
                    switch (bean.getType()) {
                        case 1: //主叫号码
                            phoneNumber=bean.getCallerNum();
                            break;
                        case 2: //主叫号码
                            phoneNumber=bean.getCallerNum();
                            break;
                        case 3: //被叫号码
                            phoneNumber=bean.getCalledNum();
                            break;
                        case 4: //被叫号码
                            phoneNumber=bean.getCalledNum();
                            break;
                    }
                    FQTel.make_call(context,phoneNumber);
                }
            });
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    currentPage = 0;
                    pendingPage = -1;
                    // Each early return still calls onRefreshComplete, because otherwise the
                    // pull-down spinner would keep running with no reply to stop it.
                    if(FQTel.selectedSipInfo==null||FQUtils.selectedCompanyBeanResponse==null){
                        listView.onRefreshComplete();
                        return;
                    }
                    if (TextUtils.isEmpty(FQUtils.userId)) {
                        Utils.println("smartPhone userId==null");
                        listView.onRefreshComplete();
                        return;
                    }
                    HandlerNet_hyx.findCallListPage(context, searchItemList, currentPage);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // total comes from the last reply; with total 25 and 25 rows loaded, no
                    // request is sent and a no-more-data toast appears instead.
                    if(total<=list.size()){
                        listView.onRefreshComplete();
                        Utils_alert.showToast(context,"没有更多数据");
                        return;
                    }
                    // The page advances only when the response arrives, and HandlerNet appends any
                    // page other than 0.
                    pendingPage = currentPage + 1;
                    HandlerNet_hyx.findCallListPage(context, searchItemList, pendingPage);
                }
            });
        }
    }
    @Override
    public void OnResume() {
        super.OnResume();
        // A missing SIP selection on its own only logs and skips loading; only a missing company
        // raises the exit notice.
        if(FQTel.selectedSipInfo==null||FQUtils.selectedCompanyBeanResponse==null){
            Utils.println("smartPhone selectedSipInfo==null");
            if(FQUtils.selectedCompanyBeanResponse==null){
                Utils_alert.shownoticeview(context, "异常提示", "应用被手机系统重置已无法正常运行，请退出重新打开",
                        "重启", null, new OnAlertClickListener() {
                    @Override
                    public void OnClick(String str) {
                        System.exit(0);
                    }
                });
            }
            return;
        }
        if (TextUtils.isEmpty(FQUtils.userId)) {
            Utils.println("smartPhone userId==null");
            return;
        }
        // Every resume requests page 0. Page 0 replaces the list and any
        // later page is appended to it.
        currentPage = 0;
        pendingPage = -1;
        HandlerNet_hyx.findCallListPage(context, searchItemList, currentPage);
        // The dial pad button is shown only when the selected SIP info has no product code.
        if(FQTel.selectedSipInfo.getProdCode()==null){
            iv_dial_pad.setVisibility(View.VISIBLE);
        }else {
            iv_dial_pad.setVisibility(View.GONE);
        }
        // Resuming always returns to the list view with the priority panel hidden.
        ll_priority_set.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

    }

    @Override
    public void HandlerNet(String interface_code, JSONObject json) {
        super.HandlerNet(interface_code, json);
        // The refresh animation is stopped before the interface code is checked, so any reply,
        // even an unrelated one, ends a pending pull.
        if (listView != null)
            listView.onRefreshComplete();
        if(interface_code.equals("findCallListPage")){
            JSONObject json_output = json.getJSONObject("data");
            // Without a data object, the list, total and page counters all stay as they were.
            if (json_output == null) return;
            JSONArray jsonArray = json_output.getJSONArray("list");
            if(json_output != null) {
                // When total is absent, the previous value stays and still guides the pull-up
                // check.
                if (json_output.containsKey("total")) {
                    total = json_output.getInt("total");
                }
            }
            List list_new = FQJsonToObj.JsonToObj(jsonArray, CallRecordBeanResponseSecondV.class);
            // Example: with currentPage 0, pull-up sets pendingPage to 1, and this reply makes
            // currentPage 1 and appends. A pull-down in between resets pendingPage to -1, so its
            // reply stays on page 0 and replaces the list.
            if (pendingPage > 0) {
                currentPage = pendingPage;
                pendingPage = -1;
            }
            if(currentPage==0){
                list.clear();
            }
            Utils.println(list_new);
            list.addAll(list_new);
            adapter.notifyDataSetChanged();
            // An empty result swaps the list for the placeholder; making the ViewStub visible
            // inflates its layout on first use.
            if(list.size()==0){
                listView.setVisibility(View.GONE);
                defaultImg.setVisibility(View.VISIBLE);
            }else {
                listView.setVisibility(View.VISIBLE);
                if(defaultImg.getVisibility()==View.VISIBLE){
                    defaultImg.setVisibility(View.GONE);
                }
            }
        }
    }
    private DialPadDialog dialPadDialog;

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.iv_dial_pad) {
            // The dialog and its callback are created on the first tap and reused afterwards, so
            // the typed number lives in that single instance.
            if (dialPadDialog == null) {
                dialPadDialog = new DialPadDialog(context, R.style.NotDarkenAndFirstDialogAnimationStyle);
                dialPadDialog.setCallback(new DialPadDialog.Callback() {
                    @Override
                    public void call(String phoneNum) {
                        // isFastClick drops rapid repeated call taps.
                        if (!UiUtils.isFastClick()) {
                            if (phoneNum.equals("#*000001*#")) { //自检功能（清除缓存数据）
                                dialPadDialog.phonetxt.setText("");
                                Utils_alert.shownoticeview(context, "", "点击\"确定\"将重置缓存数据，未找到录音文件的通话记录将重新寻找并上传", "确定", null, new OnAlertClickListener() {
                                    @Override
                                    public void OnClick(String str) {
                                        FQ_CallLog.repairRecord(context); //修复通话记录
                                    }
                                });
                                return;
                            }
                            if (phoneNum.equals("#*000002*#")) { //自检功能（重置录音上传失败的通话记录）
                                dialPadDialog.phonetxt.setText("");
                                Utils_alert.shownoticeview(context, "", "点击\"确定\"将重置录音上传失败超过5次的通话记录", "确定", null, new OnAlertClickListener() {
                                    @Override
                                    public void OnClick(String str) {
                                        FQ_CallLog.repairRecord2(context); //修复通话记录
                                    }
                                });
                                return;
                            }
                            if (phoneNum.equals("#*000003*#")) { //打开/关闭自动呼出配置
                                // The auto-call flag defaults to true when it was never stored;
                                // each entry of this code flips it and commits at once, and the
                                // toast names the new state.
                                boolean LPAutoCall=App.appInfoSP.getBoolean("LPAutoCall", true);
                                App.appInfoSPEditor.putBoolean("LPAutoCall", !LPAutoCall).commit();
                                Utils_alert.showToast(context,!LPAutoCall?"设置自动呼出":"取消自动呼出");
                                return;
                            }
                            // Ordinary numbers close the dialog before dialing, while the service
                            // codes above return early and leave it open.
                            if (dialPadDialog != null)
                                dialPadDialog.dismiss();
                            FQTel.make_call(context, phoneNum);
                        }
                    }
                });
            }
            dialPadDialog.show();
        } else if (id == R.id.btn_right_1 //顶部右按钮
                || id == R.id.tv_set //优先设置
        ) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                    new CallPhonePrioritySettingView(),
                    R.layout.app_smart_phone_call_phone_priority_setting,
                    "呼叫优先设置"));
        }
    }
}
