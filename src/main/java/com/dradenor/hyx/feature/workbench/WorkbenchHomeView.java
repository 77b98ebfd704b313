/*
 * Builds the workbench home screen: four app grids whose tiles come from lists held in FQUtils,
 * and routes a tapped tile to the screen for its app id. Setup validates the shared login state,
 * binds each grid to an adapter over a fresh list, and fills the hyx grid locally when the company
 * has a hyj account. Each resume may start a request chain: commonSet, then getApps, then
 * toBeContactedCounts. Each reply mutates the shared lists in place and notifies the matching
 * adapter. Replies are dispatched by their action string, and later steps rely on
 * FQUtils.commonSet having been set by earlier ones.
 */
package com.dradenor.hyx.feature.workbench;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library_tel.Config;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PadFullActivity;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.AppAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.CompanyBeanResponse;
import com.dradenor.hyx.bean.WorkBenchApp;
import com.dradenor.hyx.feature.workbench.announcement_app.AnnouncementHomeView;
import com.dradenor.hyx.feature.workbench.check_in_app.CheckInHomeView;
import com.dradenor.hyx.feature.workbench.hyj_app.JAuthCenter;
import com.dradenor.hyx.feature.workbench.hyj_app.JCallRecord;
import com.dradenor.hyx.feature.workbench.hyj_app.JCust;
import com.dradenor.hyx.feature.workbench.hyj_app.JCustNear;
import com.dradenor.hyx.feature.workbench.hyj_app.JData;
import com.dradenor.hyx.feature.workbench.hyj_app.JDataTd;
import com.dradenor.hyx.feature.workbench.hyj_app.JIncome;
import com.dradenor.hyx.feature.workbench.hyj_app.JSaleMoney;
import com.dradenor.hyx.feature.workbench.hyj_app.JSign;
import com.dradenor.hyx.feature.workbench.hyj_app.JTOrder;
import com.dradenor.hyx.feature.workbench.hyj_app.JTOrder_pad;
import com.dradenor.hyx.feature.workbench.hyj_app.JWaitHome;
import com.dradenor.hyx.feature.workbench.hyj_app.JYYue;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_FieldEnable;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.BeanCommonSet;
import com.dradenor.hyx.feature.workbench.log_app.LogHomeView;
import com.dradenor.hyx.feature.workbench.pay_slip_app.EnterPreviewView;
import com.dradenor.hyx.feature.workbench.smart_phone_app.SmartPhoneHomeView;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 功能：工作台首页<br>
 */
public class WorkbenchHomeView extends BaseView {

    private GridView gv_basic_application;//基础应用
    private GridView gv_work_application;
    private GridView gv_recommend_service_application;//推荐服务
    private GridView gv_hyx_application;//慧营销
    private TextView tv_title;//公司名字
    private View divider_hyx;
    private TextView tab_hyx;
    /**
     * Each adapter wraps one of the FQUtils app lists created in handlerinit. The code later
     * changes those lists only through clear, add and remove, never by reassigning them, and then
     * calls notifyDataSetChanged.
     */
    private AppAdapter workAppAdapter;
    private AppAdapter commonAppAdapter;
    private AppAdapter recommendServiceAdapter;
    private AppAdapter hyxAppAdapter;
    /**
     * Request code used both when opening the edit screen and when matching its result in
     * onActivityResult.
     */
    private static final int REQUEST_TO_EDIT_WORKBENCH_APP = 1;

    @Override
    public void init(Context _context, View view, Obj_page_view obj) {
        super.init(_context, view, obj);
        // Both entry points (init and the two-argument constructor) run the same setup. The
        // no-argument constructor leaves every view field null until init is called.
        handlerinit(_context, view);
    }

    public WorkbenchHomeView() {
    }

    public WorkbenchHomeView(Context _context, View mainView) {
        handlerinit(_context, mainView);
    }

    private void handlerinit(Context _context, View mainView) {
        context = _context;
        // If either global is missing, an exit dialog is shown and setup stops before any adapter
        // is created. OnResume's hyxAppAdapter null checks are what keep it from making requests
        // in that state.
        if (FQUtils.myselfInformation == null || FQUtils.selectedCompanyBeanResponse == null) {
            Utils_alert.shownoticeview(_context, "", "应用可能被手机系统重启已无法继续运行，请退出重新打开!", "退出", null, new OnAlertClickListener() {
                @Override
                public void OnClick(String button) {
                    System.exit(0);
                }
            });
            return;
        }
        tv_title = (TextView) mainView.findViewById(R.id.tv_title);
        // With no selected company id, the title falls back to the name of entry 0 of the user's
        // company list. Otherwise it uses the selected company's name.
        if (TextUtils.isEmpty(FQUtils.myselfInformation.getSelectedCompanyId())) {
            tv_title.setText(((CompanyBeanResponse) FQUtils.myselfInformation.getCompanyBeanResponseList().get(0)).getCompanyName());
        } else {
            tv_title.setText(FQUtils.selectedCompanyBeanResponse.getCompanyName());
        }
        gv_basic_application = (GridView) mainView.findViewById(R.id.gv_basic_application);
        gv_work_application = (GridView) mainView.findViewById(R.id.gv_work_application);
        gv_recommend_service_application = (GridView) mainView.findViewById(R.id.gv_recommend_service);
        gv_hyx_application = (GridView) mainView.findViewById(R.id.gv_hyx_application);
        divider_hyx = mainView.findViewById(R.id.divider_hyx);
        tab_hyx = mainView.findViewById(R.id.tab_hyx);
        // Every setup replaces the four global lists. Anything that held the previous instances no
        // longer sees updates made from this view.
        FQUtils.commonAppList = new ArrayList<WorkBenchApp>();
        FQUtils.workAppList = new ArrayList<WorkBenchApp>();
        FQUtils.recommendServiceAppList = new ArrayList<WorkBenchApp>();
        FQUtils.hyxAppList = new ArrayList<WorkBenchApp>();
        workAppAdapter = new AppAdapter(_context, FQUtils.workAppList);
        // One listener is shared by all four grids. The "btn_add" tile opens the editor; every
        // other id goes to jump.
        AppAdapter.OnClick onClick = new AppAdapter.OnClick() {
            @Override
            public void onItemClick(WorkBenchApp workBenchApp) {
                if (workBenchApp.getQfyAppId().equals("btn_add")) {
                    // The editor page is given this view as its request view, so the result comes
                    // back to this class's onActivityResult with REQUEST_TO_EDIT_WORKBENCH_APP.
                    Obj_page_view obj = new Obj_page_view(new EditWorkbenchAppView(), R.layout.module_edit_workbench_app);
                    obj.setRequestCode(REQUEST_TO_EDIT_WORKBENCH_APP);
                    obj.setRequestView(WorkbenchHomeView.this);
                    ((BaseActivity) _context).launchActivityForResult(PublicActivity.class, REQUEST_TO_EDIT_WORKBENCH_APP, obj);
                } else {
                    jump(workBenchApp.getQfyAppId());
                }
            }
        };
        commonAppAdapter = new AppAdapter(_context, FQUtils.commonAppList);
        commonAppAdapter.setCallback(onClick);
        gv_basic_application.setAdapter(commonAppAdapter);
        workAppAdapter.setCallback(onClick);
        gv_work_application.setAdapter(workAppAdapter);
        recommendServiceAdapter = new AppAdapter(_context, FQUtils.recommendServiceAppList);
        recommendServiceAdapter.setCallback(onClick);
        gv_recommend_service_application.setAdapter(recommendServiceAdapter);
        //慧营销
        hyxAppAdapter = new AppAdapter(_context, FQUtils.hyxAppList);
        hyxAppAdapter.setCallback(onClick);
        gv_hyx_application.setAdapter(hyxAppAdapter);
        //慧营销
        if (!TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHyjAcct())) {
            // Fifteen ids in display order. The commonSet reply later removes hyx18, hyx20, hyx21,
            // hyx14, hyx22 or hyx23 when their matching switch is not 1, and jump maps each
            // remaining id to a screen.
            String[] appIds = {"hyx01", "hyx02", "highSeas", "hyx05",
                    "hyx19", "hyx18", "hyx20", "hyx23", "hyx21",
                    "hyx14", "hyx06", "hyx07", "hyx15", "hyx22"
                    , "hyx16"};
            for (String s : appIds) {
                WorkBenchApp b = new WorkBenchApp();
                b.setQfyAppId(s);
                FQUtils.hyxAppList.add(b);
            }
            hyxAppAdapter.notifyDataSetChanged();
        } else {
            Utils_alert.showToast(_context, "没有开通慧营家服务");
            divider_hyx.setVisibility(View.GONE);
            tab_hyx.setVisibility(View.GONE);
        }
    }

    /**
     * Sends {"action": appId, "data": {"compid", "userId"}} with method 4. The reply is handled in
     * the private overload's callback under the same action name.
     */
    public void handler_net(String appId, String url) {
        JSONObject jb = new JSONObject();
        jb.put("action", appId);
        JSONObject data = new JSONObject();
        data.put("compid", FQUtils.companyId);
        data.put("userId", FQUtils.userId);
        jb.put("data", data);
        handler_net(4, url, appId, jb, false);
    }

    /**
     * Same body shape as the public overload, fixed to the toBeContactedCounts action. It is
     * called only from the apps reply, and only once commonSet is non-null.
     */
    private void toBeContactedCounts() {
        JSONObject jb = new JSONObject();
        jb.put("action", "toBeContactedCounts");
        JSONObject data = new JSONObject();
        data.put("compid", FQUtils.companyId);
        data.put("userId", FQUtils.userId);
        jb.put("data", data);
        handler_net(4, ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "toBeContactedCounts", jb, false);
    }

    @Override
    public void HandlerClick(int arg0) {
        super.HandlerClick(arg0);
        Utils.println("id==" + arg0);
    }

    @Override
    public void OnReflush() {
        super.OnReflush();
    }

    @Override
    public void OnResume() {
        super.OnResume();
        if (hyxAppAdapter != null) {
            hyxAppAdapter.notifyDataSetChanged();
        }
        if (gv_work_application != null) {
            gv_work_application.setFocusable(true);
        }
        // Starts loading only after a full setup (adapter exists) and while the OSS client is
        // missing or the work list is empty. Example: on the first resume oss_source is null, so
        // loading starts. On later resumes, once both are filled, nothing is sent.
        if (hyxAppAdapter != null && (null == FQUtils.oss_source || FQUtils.workAppList.isEmpty())) {
            if (!TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHyjAcct())) {
                // For hyj companies the chain starts at commonSet, whose success handler issues
                // getApps. The enabled-field lookup runs in parallel and is answered through
                // HandlerNet.
                handler_net("commonSet", ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2);
                HandlerNet_hyj.findCustEnableField(context);
            } else if (FQUtils.workAppList != null && !FQUtils.workAppList.isEmpty()) {
                // Reached when there is no hyj account, the OSS client is still null and the work
                // list already has entries. No request is made.
                return;
            } else {
                // Without a hyj account, getApps is called directly. commonSet stays as it was, so
                // the apps reply filters out departReport and hyx18 and skips the to-be-contacted
                // count.
                handler_net(2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/work/getApps", "apps", new JSONObject(), false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Any return from the editor rebuilds the common list from
        // FQUtils.edit_commonAppList, and updateCommonApp re-adds the add tile at the end.
        if (requestCode == REQUEST_TO_EDIT_WORKBENCH_APP) {
            Utils.println("edit_commonAppList=" + FQUtils.edit_commonAppList);
            FQUtils.commonAppList.clear();
            FQUtils.commonAppList.addAll(FQUtils.edit_commonAppList);
            updateCommonApp();
        }
    }

    @Override
    public void HandlerNet(String action, JSONObject arg1) {
        super.HandlerNet(action, arg1);
        // The findCustEnableField reply arrives here, not through the private callback. Its "data"
        // object is mapped onto Bean_FieldEnable and stored globally.
        if (action.equals("findCustEnableField")) {
            FQUtils.bean_fieldEnable = (Bean_FieldEnable) FQJsonToObj.JsonToObj(arg1.getJSONObject("data"), Bean_FieldEnable.class);
        }
    }

    /**
     * Runs one AsyncTaskLibrary request with url, appId and the JSON body as its three string
     * parameters. complete branches on the "action" entry of the result map; error only shows
     * appId in a toast. Each branch reads a status field and, on failure, shows the server "desc"
     * or falls back to "<action>:未知错误".
     */
    private void handler_net(final int method, String url, final String appId, JSONObject jb, boolean dialog) {
        AsyncTaskLibrary asyn = new AsyncTaskLibrary(context, method, new ICallBack() {
            public void complete(Map<String, Object> data) {
                String resultAppId = (String) data.get("action");
                JSONObject json = JSONObject.parseObject((String) data.get("responseBody"));
                // Only the apps reply uses the string field "code". The other actions read the
                // integer "result", where 1 means success and 403 forces a logout.
                if (resultAppId.equals("apps")) {
                    if (json.getString("code").equals("00000")) {
                        JSONObject data1 = json.getJSONObject("data");
                        JSONArray basicApps = data1.getJSONArray("basicApps");
                        List<WorkBenchApp> workBenchApps = new ArrayList<>();
                        for (int i = 0; i < basicApps.size(); i++) {
                            String qfyAppId = basicApps.getJSONObject(i).getString("qfyAppId");
                            // Keeps basic apps whose id appears inside the slash-joined text and
                            // then drops a360. Example: ids a320, a360, a323 and a999 give a work
                            // list of a320 and a323, before a370 is appended.
                            if ("a320/a360/a323/a325/a327".contains(qfyAppId)) {
                                WorkBenchApp b = new WorkBenchApp();
                                b.setQfyAppId(qfyAppId);
                                if (!b.getQfyAppId().equals("a360")) {
                                    workBenchApps.add(b);
                                }
                            }
                        }
                        // a370 (the smart phone entry) is always added last, whatever the server
                        // returned.
                        WorkBenchApp b = new WorkBenchApp();
                        b.setQfyAppId("a370");
                        workBenchApps.add(b);
                        JSONArray commApps = data1.getJSONArray("commApps");
                        FQUtils.commonAppList.clear();
                        for (int j = 0; j < commApps.size(); j++) {
                            String qfyAppId = commApps.getJSONObject(j).getString("qfyAppId");
                            // When commonSet is null, as on the path without a hyj account, both
                            // inner tests fall to the id checks, so departReport and hyx18 are
                            // always left out.
                            if ((FQUtils.commonSet != null && FQUtils.commonSet.getRole() == 1) || !qfyAppId.equals("departReport")) {
                                //非管理员不显示departReport
                                if ((FQUtils.commonSet != null && FQUtils.commonSet.getIsTalkOrder() == 1) || !qfyAppId.equals("hyx18")) {
                                    //没开通成交则不显示我的成交
                                    WorkBenchApp b1 = new WorkBenchApp();
                                    b1.setQfyAppId(qfyAppId);
                                    FQUtils.commonAppList.add(b1);
                                }
                            }
                        }
                        // The work list is replaced before the common list gets its trailing add
                        // tile. The count request follows only when commonSet exists, which keeps
                        // toBeContactedCounts' later writes to commonSet off a null reference.
                        updateWorkApp(workBenchApps);
                        updateCommonApp();
                        if (FQUtils.commonSet != null) {
                            toBeContactedCounts();
                        }
                    } else if ("403".equals(json.getString("code"))) {
                        Utils_alert.showToast(context, "登录信息失效，请重新登录");
                        ((BaseActivity) context).logout("login");
                    } else {
                        String info = resultAppId + ":未知错误";
                        if (json.containsKey("desc")) {
                            info = json.getString("desc");
                        }
                        Utils_alert.showToast(context, info);
                    }
                } else if (resultAppId.equals("get_sys_config")) {
                    int result = json.getIntValue("result");
                    if (result == 1) {
                        JSONObject data1 = json.getJSONObject("data");
                        // Copies the sign and give-up permissions and the commonSet mode onto the
                        // selected company. It then replaces FQUtils.commonSet with a new object
                        // holding only role, the common-set switch and the phone-hiding flag.
                        FQUtils.selectedCompanyBeanResponse.setHasHyxManagerSignPermission(data1.getIntValue("signAuthSet") == 1);
                        FQUtils.selectedCompanyBeanResponse.setHasHyxManagerGiveUpPermission(data1.getIntValue("giveUpAuthSet") == 1);
                        FQUtils.selectedCompanyBeanResponse.setHyxCommonSet(data1.getIntValue("commonSet"));
                        FQUtils.commonSet = new BeanCommonSet();
                        FQUtils.commonSet.setRole(data1.getIntValue("isManager"));
                        FQUtils.commonSet.setCommonSetOnOff(data1.getIntValue("isCommonOpen"));
                        FQUtils.commonSet.setPhoneHide(data1.getIntValue("isDesensitize") == 1);
                        // The same flag is pushed into Config so other code reading
                        // Config.sIsHyxPhoneNumDesensitize matches this configuration.
                        Config.sIsHyxPhoneNumDesensitize = FQUtils.commonSet.getPhoneHide();//是否脱敏手机号
                    } else if (result == 403) {
                        Utils_alert.showToast(context, "登录信息失效，请重新登录");
                        ((BaseActivity) context).logout("login");
                    } else {
                        String info = resultAppId + ":未知错误";
                        if (json.containsKey("desc")) {
                            info = json.getString("desc");
                        }
                        Utils_alert.showToast(context, info);
                    }
                } else if (resultAppId.equals("commonSet")) {
                    int result = json.getIntValue("result");
                    if (result == 1) {
                        // Replaces the whole commonSet with the parsed "data" object. oss_url gets
                        // a trailing slash, so "relUrl" becomes "relUrl/".
                        FQUtils.commonSet = (BeanCommonSet) JSONObject.parseObject(json.getJSONObject("data"), BeanCommonSet.class);
                        FQUtils.oss_url = FQUtils.commonSet.getRelUrl() + "/";
                        // Once oss_source is set, OnResume fetches commonSet again only while the
                        // work app list is empty, so this assignment marks the configuration as loaded.
                        FQUtils.oss_source = new OSSClient(context, FQUtils.commonSet.getRecAddr(), new OSSPlainTextAKSKCredentialProvider(FQUtils.commonSet.getRecKeyId(), FQUtils.commonSet.getRecKeySecret()));
                        Utils.println("commonSet.toString()========" + FQUtils.commonSet.toString());
                        Config.sIsHyxPhoneNumDesensitize = FQUtils.commonSet.getPhoneHide();//是否脱敏手机号
                        // Removal goes through the ListIterator so entries can be dropped while
                        // walking the list. Each gated id stays only when its switch equals 1; ids
                        // without a branch are always kept.
                        ListIterator<WorkBenchApp> listIterator = FQUtils.hyxAppList.listIterator();
                        while (listIterator.hasNext()) {
                            WorkBenchApp b = listIterator.next();
                            if (b.getQfyAppId().equals("departReport")) {
                                if (FQUtils.commonSet.getRole() != 1) {
                                    //非管理员不显示
                                    listIterator.remove();
                                }
                            } else if (b.getQfyAppId().equals("hyx18")) {
                                if (FQUtils.commonSet.getIsTalkOrder() != 1) {
                                    //销售管理员配置，0：不开通，1：开通
                                    listIterator.remove();
                                }
                            } else if (b.getQfyAppId().equals("hyx20")) {
                                if (FQUtils.commonSet.getIsSignMng() != 1) {
                                    //销售管理员配置，0：不开通，1：开通
                                    listIterator.remove();
                                }
                            } else if (b.getQfyAppId().equals("hyx21")) {
                                if (FQUtils.commonSet.getIsBackMoneyMng() != 1) {
                                    //回款管理
                                    listIterator.remove();
                                }
                            } else if (b.getQfyAppId().equals("hyx14")) {
                                if (FQUtils.commonSet.getIsMakeOrderCenter() != 1) {
                                    listIterator.remove();
                                }
                            } else if (b.getQfyAppId().equals("hyx22")) {
                                //谈单数据
                                if (FQUtils.commonSet.getIsTalkAnalysis() != 1) {
                                    listIterator.remove();
                                }
                            } else if (b.getQfyAppId().equals("hyx23")) {
                                if (FQUtils.commonSet.getInComePartsMng() != 1) {
                                    listIterator.remove();
                                }
                            }
                        }
                        hyxAppAdapter.notifyDataSetChanged();
                        // getApps is requested only after commonSet is stored, so the apps reply
                        // can apply the role and talk-order filters to the common list.
                        handler_net(2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/work/getApps", "apps", new JSONObject(), false);
                    } else if (result == 403) {
                        Utils_alert.showToast(context, "登录信息失效，请重新登录");
                        ((BaseActivity) context).logout("login");
                    } else {
                        String info = resultAppId + ":未知错误";
                        if (json.containsKey("desc")) {
                            info = json.getString("desc");
                        }
                        Utils_alert.showToast(context, info);
                    }
                } else if (resultAppId.equals("toBeContactedCounts")) {
                    int result = json.getIntValue("result");
                    if (result == 1) {
                        JSONObject data1 = json.getJSONObject("data");
                        int todoCount = data1.getInt("todoCount");
                        if(data1.has("todoAuth")){
                            FQUtils.commonSet.setTodoAuth(data1.getboolean("todoAuth"));
                        }
                        if(data1.has("marketDistribute")){
                            FQUtils.commonSet.setMarketDistribute(data1.getboolean("marketDistribute"));
                        }
                        if(data1.has("aiDistribute")){
                            FQUtils.commonSet.setAiDistribute(data1.getboolean("aiDistribute"));
                        }
                        ListIterator<WorkBenchApp> listIterator = FQUtils.hyxAppList.listIterator();
                        while (listIterator.hasNext()) {
                            WorkBenchApp b = listIterator.next();
                            // Only the hyx16 tile gets the count. If the hyx list has no hyx16,
                            // for example without a hyj account, the value is not shown anywhere.
                            if (b.getQfyAppId().equals("hyx16")) {
                                b.setNum(todoCount);
                            }
                        }
                        hyxAppAdapter.notifyDataSetChanged();
                    } else if (result == 403) {
                        Utils_alert.showToast(context, "登录信息失效，请重新登录");
                        ((BaseActivity) context).logout("login");
                    } else {
                        String info = resultAppId + ":未知错误";
                        if (json.containsKey("desc")) {
                            info = json.getString("desc");
                        }
                        Utils_alert.showToast(context, info);
                    }
                }
            }

            public void error() {
                Utils_alert.showToast(context, appId + ":请求数据错误");
            }
        }, dialog);
        asyn.execute(new String[]{url, appId, jb.toString()});
    }

    @Override
    public void HandlerPermission(int _requestCode, String[] permissions, boolean requestResult) {
        super.HandlerPermission(_requestCode, permissions, requestResult);
        // Runs after any permission request routed here, including the location request from the
        // check-in tile. If a permission in the array is missing, a dialog offers app settings
        // (request code 8). The other button only closes the dialog.
        if (!Utils.CheckPermission(context, permissions)) {
            Utils_alert.shownoticeview(context, "警告", "缺少必要权限，程序可能无法运行", "重新授权", "退出", new OnAlertClickListener() {
                @Override
                public void OnClick(String button) {
                    if (button.equals("重新授权")) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        ((BaseActivity) context).startActivityForResult(intent, 8);
                    }
                }
            });
        }
    }

    private String appId = "";

    /**
     * 跳转
     *
     * @param appId
     */
    private void jump(String appId) {
        // Taps are refused with a toast until some reply has set FQUtils.commonSet, so ids listed
        // in the switch cannot open a screen before configuration loads.
        if (FQUtils.commonSet == null) {
            Utils_alert.showToast(context, "正在初始化应用，请稍后");
            return;
        }
        this.appId = appId;
        // Runs before the switch, so any id that passes the commonSet check calls
        // finishAllFragment, even one with no matching case.
        ActivityManager.finishAllFragment();
        switch (appId) {
            //二开应用
            case "hyx01": {
                //我的客户
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCust(), R.layout.app_hyx_second_v_base_common, new Object[]{2}));
                break;
            }
            case "hyx02": {
                //跟我有关的客户
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCust(), R.layout.app_hyx_second_v_base_common, new Object[]{1}));
                break;
            }
            case "highSeas": {
                //公海
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCust(), R.layout.app_hyx_second_v_base_common, new Object[]{4}));
                break;
            }
            case "hyx05": {
                //附近客户
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustNear(), R.layout.j_cust_near, "附近客户"));
                break;
            }
            case "hyx06": {
                //新建客户
                FQUtils.handler_filter(context, "findCustParamsList", 8);
                break;
            }
            case "hyx07": {
                //通话记录
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCallRecord(), R.layout.app_hyx_second_v_base_common));
                break;
            }
            case "hyx14": {
                //制单中心，授权中心
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JAuthCenter(), R.layout.app_hyx_second_v_base_common));
                break;
            }
            case "hyx15": {
                //数据大屏
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JData(), -1, "数据看板"));
                break;
            }
            case "hyx16": {
                //待联系
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JWaitHome(), R.layout.j_wait_home));
                break;
            }
            case "hyx18": {
                //签约管理
                if (FQUtils.pad) {
                    ((BaseActivity) context).fullLaunchActivity(PadFullActivity.class, new Obj_page_view(new JTOrder_pad(), R.layout.j_torder_pad));
                } else {
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JTOrder(), R.layout.app_hyx_second_v_base_common));
                }
                break;
            }
            case "hyx19": {
                //业务余额
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JYYue(), R.layout.app_hyx_second_v_base_common));
                break;
            }
            case "hyx20": {
                //我的签单-我的总额
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSign(), R.layout.app_hyx_second_v_base_common));
                break;
            }
            case "hyx21": {
                //回款管理
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSaleMoney(), R.layout.app_hyx_second_v_base_common));
                break;
            }
            case "hyx22": {
                //谈单数据
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JDataTd(), -1, "谈单数据"));
                break;
            }
            case "hyx23": {
                //业务收入
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JIncome(), R.layout.app_hyx_second_v_base_common));
                break;
            }
            //统一应用
            case "a320": {
                //工作日志
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new LogHomeView(), R.layout.app_log_home));
                break;
            }
            case "a323": {
                //签到打卡
                boolean hasPermissionLoc = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
                // Without fine location permission, the tile only requests it (code 6). Nothing
                // here opens check-in after the grant, so the user taps again once permission is
                // given.
                if (!hasPermissionLoc) {
                    ((BaseActivity) context).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 6);
                } else {
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new CheckInHomeView(), R.layout.app_check_in_home));
                }
                break;
            }
            case "a325": {
                //最新公告
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new AnnouncementHomeView(), R.layout.app_announcement_home));
                break;
            }
            case "a327": {
                //入职预览
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new EnterPreviewView(), R.layout.app_pay_slip_enter_preview, new Object[0]));
                break;
            }
            case "a370": {
                //智能电话
                if (TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHyxAcct()) && TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHfwAcct()) && TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHyjAcct())) {
                    Utils_alert.shownoticeview(context, "提示", "该帐号未绑定慧营销或慧服务", "确定", null, null);
                } else {
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new SmartPhoneHomeView(), R.layout.app_smart_phone_home, "智能电话"));
                }
                break;
            }
            // Unknown ids, such as a server app id with no case here, do nothing apart from the
            // finishAllFragment call above.
            default:
                break;
        }
    }

    /**
     * Appends an add tile on every call, so callers must clear the common list first.
     * onActivityResult and the apps reply both do, which keeps a single add tile at the end.
     */
    public void updateCommonApp() {
        WorkBenchApp b2 = new WorkBenchApp();
        b2.setQfyAppId("btn_add");
        FQUtils.commonAppList.add(b2);
        commonAppAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the entries into the list the adapter was built on instead of swapping in the given
     * list, so the grid keeps showing the shared FQUtils.workAppList.
     */
    public void updateWorkApp(List<WorkBenchApp> workBenchApps) {
        FQUtils.workAppList.clear();
        FQUtils.workAppList.addAll(workBenchApps);
        workAppAdapter.notifyDataSetChanged();
    }
}
