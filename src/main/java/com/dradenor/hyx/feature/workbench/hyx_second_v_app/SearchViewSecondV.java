/*
 * Runs a keyword search over one kind of list, chosen by the first page argument, and shows the
 * results in a pull-to-refresh list. The user picks a search condition from a popup built from
 * FQUtils.search_topList, and handler_search sends the keyword and the current page to the server
 * endpoint for that type. Replies come back through HandlerNet, which turns each endpoint's "list"
 * into the matching bean class and passes it to update; update replaces the rows on page 0 and
 * appends them on later pages. Tapping a row opens a detail page chosen by the row's bean class.
 * Duplicate-check rows with custType 3 first ask the server, and the reply reopens the stored
 * bean_custDup.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.loading.ILoadingLayout;
import com.raltenex.library.loading.PullToRefreshBase;
import com.raltenex.library.loading.PullToRefreshListView;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.obj.Bean_common;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.JBackInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JCallRecordInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JCustInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JInComeInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JLoanRecordInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JSaleMoneyInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JSignInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JTOrderInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JdelayInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_auth_back;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_auth_delay;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_callLog;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_inCome;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcust;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_loanRecord;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_saleMoney;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_sign;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_td;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.CustRemoveDupliBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.CustomerLogBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.WaitAIResAssign;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FQListPopupWin;

import java.util.ArrayList;
import java.util.List;

public class SearchViewSecondV extends BaseView {

    private TextView tv_condition,tv_search;
    private EditText et;
    private  View divider_top;
    private ViewStub defaultImg;
    private PullToRefreshListView listView;
    /**
     * Created on the first tap of the condition view and reused after that, so listTop is read
     * only once, when the popup is created.
     */
    private FQListPopupWin popupWin = null;

    /**
     * Static, so its value is shared by every instance; OnResume reloads only while it is true.
     */
    public static boolean Refresh = true;

    /**
     * Comes from page argument 1, so it stays 0 when that argument is absent; it is sent with
     * every search and, for the customer types, passed to the adapter as portType.
     */
    public int customerType;
    /**
     * Only auditKind starts as ""; type and conditionValue stay null until init or a popup
     * selection sets them. conditionValue is the second element of the chosen search_topList
     * entry.
     */
    public String type, conditionValue, auditKind = "";

    private Adapter_hyj adapter_hyj = null;
    /**
     * The same list object is handed to adapter_hyj, so update changes it in place and then calls
     * notifyDataSetChanged instead of setting a new adapter. Its element class depends on which
     * reply filled it.
     */
    private List listarr = new ArrayList<>();
    /**
     * Popup rows built in init in the same order as FQUtils.search_topList, so a popup position
     * can index search_topList directly.
     */
    private  List <Bean_common.Bean_head> listTop=new ArrayList<>();

    //首次客户查重控件
    private  ViewStub first_cus_remove_duplication_layout;
    /**
     * Holds the last tapped duplicate-check row so that the seaResDecide reply in HandlerNet can
     * still open its card after the network round trip.
     */
    private CustRemoveDupliBeanResponseSecondV bean_custDup=null;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);

        // With no arguments the page shows a toast and returns, so none of the views or listeners
        // below get set up.
        if (obj_page_view == null || obj_page_view.getArgs().length <= 0) {
            Utils_alert.showToast(context, "数据错误");
            return;
        }
        //启动页面参
        type = (String) obj_page_view.getArgs()[0];
        if (obj_page_view.getArgs().length > 1)
            customerType = (int) obj_page_view.getArgs()[1];
        if (obj_page_view.getArgs().length > 2)
            auditKind = (String) obj_page_view.getArgs()[2];

        tv_search = view.findViewById(R.id.tv_search);
        tv_condition = view.findViewById(R.id.tv_condition);
        et = view.findViewById(R.id.et);
        et.requestFocus();
        divider_top = view.findViewById(R.id.divider_top);
        defaultImg = view.findViewById(R.id.default_img);

        listView = view.findViewById(R.id.listview);
        // BOTH turns on pull-down and pull-up; the proxy from getLoadingLayoutProxy(false, true)
        // changes only the pull-up (end) labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDivider(null);
        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("加载更多");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("松开加载");
        // The adapter gets mode 4 when type is "auditCenter" and 1 for every other type.
        adapter_hyj = new Adapter_hyj(context, listarr, type.equals("auditCenter") ? 4 : 1);
        listView.setAdapter(adapter_hyj);

        //item点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = adapter_hyj.getItem(position);
                if (item instanceof Bean_callLog) {//通话记录
                    final Bean_callLog bean = (Bean_callLog) item;
                    // A dataresource of "9" opens the AI call page with the row id; any other
                    // value opens the call record details with the id and the customer id.
                    if (bean.getDataresource().equals("9")) {//AI智能外呼
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new WaitAIResAssign(), R.layout.fq_aicall_info, new Object[]{bean.getId(), -1, 0, 5}));
                    } else {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCallRecordInfo(), R.layout.app_hyx_call_record_details_second_v, "通话记录详情", new Object[]{bean.getId(), bean.getCustId()}));
                    }
                } else if (item instanceof CustomerLogBeanResponseSecondV) {//跟进信息

                } else if (item instanceof Bean_jcust) {//可流转客户/公共资源客户列表
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{((Bean_jcust) item).getResCustId(), 2}));
                } else if (item instanceof Bean_sign) {//签单客户
                    Bean_sign bean_signInfo = (Bean_sign) item;
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSignInfo(), R.layout.j_common_info, new Object[]{bean_signInfo.getId(), type.equals("auditCenter") ? 1 : 0}));
                } else if (item instanceof Bean_saleMoney) {//销售回款
                    Bean_saleMoney bean_saleMoney = (Bean_saleMoney) item;
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSaleMoneyInfo(), R.layout.j_common_info, new Object[]{bean_saleMoney.getId(), type.equals("auditCenter") ? 1 : 0}));
                } else if (item instanceof Bean_auth_back) {//退回审批
                    Bean_auth_back bean_auth_back = (Bean_auth_back) item;
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JBackInfo(), R.layout.j_common_info, new Object[]{bean_auth_back.getId(), type.equals("auditCenter") ? 1 : 0}));
                } else if (item instanceof Bean_auth_delay) {//逾期审批
                    Bean_auth_delay bean_auth_delay = (Bean_auth_delay) item;
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JdelayInfo(), R.layout.j_common_info, new Object[]{bean_auth_delay.getId(), type.equals("auditCenter") ? 1 : 0}));
                } else if (item instanceof CustRemoveDupliBeanResponseSecondV) {//首次查重

                    bean_custDup = (CustRemoveDupliBeanResponseSecondV) item;
                    // For custType 3 the card is not opened here; seaResDecide asks the server,
                    // and HandlerNet opens the card only if the reply's code is 0 and isShowCard
                    // is true. Other types check isShowCard on the spot.
                    if (bean_custDup.getCustType()==3){//有公共资源 处理中
                        HandlerNet_hyj.seaResDecide(context,bean_custDup.getResCustId());
                    }else {
                        if (bean_custDup.isShowCard())
                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{bean_custDup.getResCustId(),7,bean_custDup.getCustType()}));
                        else Utils_alert.showToast(context, "没有数据权限");
                    }

                } else if (item instanceof Bean_td) {//流转审批
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JTOrderInfo(), R.layout.j_torder_info, new Object[]{((Bean_td) item).getId(),1}));
                } else if (item instanceof Bean_loanRecord) {//借款记录
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JLoanRecordInfo(), R.layout.j_common_info, new Object[]{((Bean_loanRecord) item).getId(), ((Bean_loanRecord) item).getApplicationId()}));
                } else if (item instanceof Bean_inCome) {//客户收益
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JInComeInfo(), R.layout.j_common_info, new Object[]{((Bean_inCome) item).getId()}));
                }
            }
        });

        //listview 下拉刷新/上拉加载
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down always restarts at page 0, so update replaces the list rather than
                // appending to it.
                currentPage = 0;
                handler_search();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // total comes from the last reply. For example, with total 25 and 20 rows loaded,
                // currentPage goes from 0 to 1 and a request is sent. With total 20 and 20 rows
                // loaded, only the toast shows.
                if (total <= listarr.size()) {
                    Utils_alert.showToast(context, "没有更多数据");
                    // No request is sent on this path, so the refresh indicator has to be ended
                    // here; otherwise it would keep spinning.
                    listView.onRefreshComplete();
                    return;
                } else currentPage++;
                handler_search();
            }
        });

        // The duplicate-check stub is shown only for this type. search hides it when a search
        // starts, and update hides it when a result is empty.
        if (type.equals("custRemoveDupli")){//首次客户查重
            first_cus_remove_duplication_layout=view.findViewById(R.id.first_cus_remove_duplication_layout);
            first_cus_remove_duplication_layout.setVisibility(View.VISIBLE);
        }

        //获取搜索条件数据
        if (FQUtils.search_topList != null && FQUtils.search_topList.size() > 0) {
            tv_condition.setText((String) FQUtils.search_topList.get(0)[0]);
            conditionValue = (String) FQUtils.search_topList.get(0)[1];
            listTop=new ArrayList<>();
            for (Object []arr:FQUtils.search_topList){
                listTop.add(new Bean_common.Bean_head((String) arr[0],arr[1]));
            }
        } else {
            Utils_alert.showToast(context, "搜索项列表为空");
        }

        // Starts with the down arrow. HandlerClick switches it to the up arrow while the popup is
        // open, and onDismiss switches it back.
        tv_condition.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        // Only auditCenter pages pass auditKind to the adapter as its action.
        switch (type){//只处理不一致的页面
            case "auditCenter":
                adapter_hyj.action = auditKind;
                break;
        }
        // The four customer list types pass customerType to the adapter as portType.
        switch (type){//只处理不一致的页面
            case "customer":
            case "resource":
            case "pubres":
            case "jcust":
                adapter_hyj.portType = customerType;
                break;
        }
        //搜索按钮
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // Any editor action, not only the search key, runs search, and returning true consumes the
        // event.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // With an empty keyword, update(null, true) clears the rows if currentPage is 0 and shows
        // the empty image, and Refresh stays true. After a keyword search runs here, Refresh
        // becomes false, so later resumes skip the reload until some code sets it true again.
        if (Refresh){
            if (TextUtils.isEmpty(getKeyword())) {
                update(null, true);
            }else {
                currentPage = 0;
                handler_search();
                Refresh=false;
            }
        }
    }

    @Override
    public void HandlerClick(int paramInt) {
        super.HandlerClick(paramInt);
        switch (paramInt) {
            case R.id.tv_condition:
                // listTop is empty when search_topList was empty at init, and the popup is never
                // built in that case.
                if (listTop.isEmpty()){
                    Utils_alert.showToast(context,"没有可选项");
                    return;
                }
                if (popupWin == null) {
                    popupWin=new FQListPopupWin(this);
                    popupWin.initData(context,listTop);
                    popupWin.setPopupEvent(new FQListPopupWin.OnPopupEvent() {
                        @Override
                        public void onDismiss(PopupWindow popupWindow) {
                            tv_condition.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                        }

                        @Override
                        public void onSelectItem(PopupWindow popupWindow, int position) {
                            // The position indexes search_topList directly, which works because
                            // listTop was built from it in the same order. The keyword is cleared
                            // so that old text is not searched under the new condition.
                            tv_condition.setText(String.valueOf(FQUtils.search_topList.get(position)[0]));
                            conditionValue = (String) FQUtils.search_topList.get(position)[1];
                            et.setText("");
                        }
                    });
                }
                // Each tap toggles the popup, anchored below divider_top.
                if (!popupWin.isShowing()) {
                    popupWin.showAsDropDown(divider_top);
                    tv_condition.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                } else popupWin.dismiss();
                break;
        }
    }

    //搜索
    private void search() {
        // TextUtils.isEmpty only checks for null or zero length, so a keyword made only of spaces
        // still goes through.
        if (TextUtils.isEmpty(getKeyword())) {
            Utils_alert.showToast(context, "缺少搜索关键字");
            return;
        }
        ((BaseActivity) context).hideSoftInputWindow();
        if (type.equals("custRemoveDupli")){//首次客户查重
            first_cus_remove_duplication_layout.setVisibility(View.GONE);
        }
        // A new search starts from page 0 so that its rows replace the previous results.
        currentPage = 0;
        handler_search();
    }

    public String getKeyword() {
        return et.getText().toString();
    }

    /**
     * Whether rows are cleared depends on currentPage, not on isClearList. For example, a page 0
     * reply with 20 rows leaves 20 rows, and a following page 1 reply with 5 rows makes 25.
     */
    private void update(List list, boolean isClearList) {
        if (currentPage == 0)
            listarr.clear();
        if (list != null)
            listarr.addAll(list);
        if (listarr.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            defaultImg.setVisibility(View.GONE);
            adapter_hyj.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            if (first_cus_remove_duplication_layout!=null)
                first_cus_remove_duplication_layout.setVisibility(View.GONE);
            defaultImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the page type to an endpoint name. The four customer types share findCustListPage,
     * auditCenter uses auditKind as the endpoint, and any other type sends no request.
     */
    public void handler_search() {

        switch (type) {
            case "customer":
            case "resource":
            case "pubres":
            case "jcust":
                // HandlerNet matches replies by these names. For auditCenter, the reply is shown
                // only when auditKind equals one of the audit names that HandlerNet handles.
                HandlerNet_hyx.handlerSearch(context, "findCustListPage", conditionValue, getKeyword(), customerType, currentPage);
                break;
            case "callRecord"://通话记录
                HandlerNet_hyx.handlerSearch(context, "findCallListPage", conditionValue, getKeyword(), customerType, currentPage);
                break;
            case "jsign"://签单
                HandlerNet_hyx.handlerSearch(context, "findOrderSignListPage", conditionValue, getKeyword(), customerType, currentPage);
                break;
            case "jsalemoney"://销售回款
                HandlerNet_hyx.handlerSearch(context, "findSaleMoneyListPage", conditionValue, getKeyword(), customerType, currentPage);
                break;
            case "auditCenter":
                HandlerNet_hyx.handlerSearch(context, auditKind, conditionValue, getKeyword(), customerType, currentPage);
                break;
            case "jincome":
                HandlerNet_hyx.handlerSearch(context, "custIncomeListPage", conditionValue, getKeyword(), customerType, currentPage);
                break;
            case "custRemoveDupli"://首次客户查重
                HandlerNet_hyx.handlerSearch(context, "findCheckCustListpage", conditionValue, getKeyword(), customerType, currentPage);
                break;
        }
    }

    @Override
    public void HandlerNet(String netAPI, JSONObject jsonObject) {
        super.HandlerNet(netAPI, jsonObject);
        // The refresh indicator is ended before the reply is parsed, and this happens for every
        // endpoint.
        listView.onRefreshComplete();
        JSONObject data = jsonObject.getJSONObject("data");
        // total keeps its previous value when a reply has no "total" field, and the pull-up check
        // compares against it.
        if (data.containsKey("total"))
            total = data.getInt("total");
        if (netAPI.equals("findOrderSignAuthListPage")) {//签单
            update(FQJsonToObj.JsonToObj(data.getJSONArray("list"), Bean_sign.class), false);
        } else if (netAPI.equals("findSaleAuthListPage")) {//销售回款
            update(FQJsonToObj.JsonToObj(data.getJSONArray("list"), Bean_saleMoney.class), false);
        } else if (netAPI.equals("authCenterBackList")) {//退回
            update(FQJsonToObj.JsonToObj(data.getJSONArray("list"), Bean_auth_back.class), false);
        } else if (netAPI.equals("findCustFollowAuthListPage")) {//逾期
            update(FQJsonToObj.JsonToObj(data.getJSONArray("list"), Bean_auth_delay.class), false);
        } else if (netAPI.equals("findCallListPage")) {//通话记录
            update(FQJsonToObj.JsonToObj(data.getJSONArray("list"), Bean_callLog.class), false);
        } else if (netAPI.equals("findCheckCustListpage")) {//首次客户查重
            update(FQJsonToObj.JsonToObj(data.getJSONArray("list"), CustRemoveDupliBeanResponseSecondV.class), false);
        } else if (netAPI.equals("findCustListPage")) {//客户
            update(FQJsonToObj.JsonToObj(data.getJSONArray("list"), Bean_jcust.class), false);
        } else if (netAPI.equals("findOrderSignListPage")) {//签单
            update(FQJsonToObj.JsonToObj(data.getJSONArray("list"), Bean_sign.class), false);
        } else if (netAPI.equals("findSaleMoneyListPage")) {//销售回款
            update(FQJsonToObj.JsonToObj(data.getJSONArray("list"), Bean_saleMoney.class), false);
        } else if (netAPI.equals("custIncomeListPage")) {//客户收益
            update(FQJsonToObj.JsonToObj(data.getJSONArray("list"), Bean_inCome.class), false);
        }else if (netAPI.equals("seaResDecide")){
            // A code of 0 in data grants access. The card shown is the one stored in bean_custDup
            // when the row was tapped.
            if (data.getInt("code")==0){//有权限查看
                if (bean_custDup!=null){
                    if (bean_custDup.isShowCard())
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{bean_custDup.getResCustId(),7,bean_custDup.getCustType()}));
                    else Utils_alert.showToast(context, "没有数据权限");
                }else Utils_alert.showToast(context, "数据异常");

            }else Utils_alert.showToast(context, "没有数据权限");
        }
    }

    @Override
    public boolean HandlerNetErr(String netAPI, JSONObject jsonObject, int num) {
        // Failed requests also end the refresh indicator; otherwise it would keep spinning. The
        // result of the base handler is returned unchanged.
        listView.onRefreshComplete();
        return super.HandlerNetErr(netAPI, jsonObject, num);
    }
}
