/*
 * Shows one list screen about a single customer, whose content is chosen by the title string
 * passed in the page arguments. init reads the arguments, hides the sort and filter controls, and
 * wires up item clicks, pull-to-refresh and the title bar. OnResume sends one network request
 * chosen by title, but only while the static Refresh flag is set. HandlerNet then turns the
 * reply's "list" array into beans picked by the response tag and hands them to the list. An item
 * click opens a detail page picked by the bean's runtime type, and the add button opens an edit
 * page picked by title.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.loading.ILoadingLayout;
import com.raltenex.library.loading.PullToRefreshBase;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseListView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_callLog;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_inCome;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jlinker;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_loanHistory;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_loanRecord;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_saleMoney;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_sign;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_td;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.CallRecordBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.CustomerLogBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.DownRecordBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.WaitAIResAssign;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.util.FQUtils;

import java.util.List;

/**
 * One class covers many record kinds, so every branch below keys on either the title text or the
 * runtime class of an adapter item.
 */
public class JAllListView extends BaseListView {


    /**
     * Set only when the page arguments have more than four entries, so it stays null otherwise; it
     * is passed to every request and to most child pages.
     */
    public String mCustomerId;
    public String mCustomerName;
    public String mBusinessOppId;
    public String mBusinessOppName;

    /**
     * Drives request choice, add-button target and layout style; the default empty string matches
     * no switch case, so OnResume then requests nothing.
     */
    public String title = "";
    private boolean mShowAdd = false;
    /**
     * Page object from the latest "custInfoLogList" reply, sent back on pull-up to fetch more;
     * null until the first such reply arrives.
     */
    private JSONObject pageJsonObject;


    /**
     * Static, so every instance shares it; true makes the next OnResume of any instance reload, so
     * it is set before launching child pages whose changes should appear on return.
     */
    public static boolean Refresh = true;
    /**
     * Mapped to 0 when true and 1 otherwise as a request argument, and forwarded to the contact
     * detail page.
     */
    public Boolean showphone_thump = false;
    /**
     * Defaults to false unless a sixth argument is given; copied to the adapter in init and
     * forwarded to contact details.
     */
    private Boolean hideMobile = false;
    /**
     * Defaults to true unless a seventh argument is given; copied to the adapter and forwarded
     * like hideMobile.
     */
    private boolean canCall = true;


    @Override
    public void init(Context context, View contentView, Obj_page_view obj_page_view) {
        super.init(context, contentView, obj_page_view);
        // Forces the first OnResume after init to load, even if another screen already cleared the
        // shared flag.
        Refresh = true;

        if (obj_page_view != null) {
            // Index 0 is the title, 1 the add-button switch, 2 showphone_thump; a wrong type
            // throws ClassCastException and a null at index 1 or 2 throws NullPointerException on
            // unboxing.
            title = (String) obj_page_view.getArgs()[0];
            mShowAdd = (boolean) obj_page_view.getArgs()[1];
            showphone_thump = (boolean) obj_page_view.getArgs()[2];
            // Needs length 5 to read index 4. For example, with five arguments the customer id and
            // name are read while hideMobile and canCall keep their defaults; with exactly four,
            // index 3 is ignored.
            if (obj_page_view.getArgs().length > 4) {
                mCustomerId = (String) obj_page_view.getArgs()[3];
                mCustomerName = (String) obj_page_view.getArgs()[4];
            }
            if (obj_page_view.getArgs().length > 5) {
                hideMobile = (boolean) obj_page_view.getArgs()[5];
            }
            if (obj_page_view.getArgs().length > 6) {
                canCall = (boolean) obj_page_view.getArgs()[6];
            }
            // This screen lists a single customer's records without sorting or filtering, so those
            // bars and their divider are hidden.
            contentView.findViewById(R.id.ll_sort).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_filter).setVisibility(View.GONE);
            contentView.findViewById(R.id.divider_2).setVisibility(View.GONE);

            // Item clicks dispatch on the runtime type of the adapter item; types not matched
            // below, such as customer log entries, do nothing.
            initView("", "", new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Object object = adapter.getItem(position);
                    if (object instanceof Bean_jlinker) {
                        // Contact details can be edited, so the list reloads on return; most other
                        // detail branches leave the flag alone.
                        Refresh = true;
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JLinkerInfo(), R.layout.j_linkinfo, new Object[]{((Bean_jlinker) object).getId(), JAllListView.this.mCustomerId, JAllListView.this.mCustomerName, JAllListView.this.showphone_thump,
                                JAllListView.this.hideMobile, JAllListView.this.canCall}));
                    } else if (object instanceof DownRecordBeanResponseSecondV) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JFollowInfo(), R.layout.j_follow_info, "跟进记录详情", ((DownRecordBeanResponseSecondV) object).getId()));
                    } else if (object instanceof CallRecordBeanResponseSecondV) {

                        // A data source of "9" opens the AI-call page with fixed extra arguments
                        // -1, 0, 5; any other value opens the ordinary call detail with the
                        // customer id.
                        if (((CallRecordBeanResponseSecondV) object).getDataresource().equals("9")) {
                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new WaitAIResAssign(), R.layout.fq_aicall_info, new Object[]{((CallRecordBeanResponseSecondV) object).getId(), -1, 0, 5}));
                        } else {
                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCallRecordInfo(), R.layout.j_call_info, "通话记录详情", ((CallRecordBeanResponseSecondV) object).getId(), JAllListView.this.mCustomerId));
                        }


                    } else if (object instanceof Bean_callLog) {
                        // Same routing as the call record branch above, for the other call bean
                        // type.
                        if (((Bean_callLog) object).getDataresource().equals("9")) {
                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new WaitAIResAssign(), R.layout.fq_aicall_info, new Object[]{((Bean_callLog) object).getId(), -1, 0, 5}));
                        } else {
                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCallRecordInfo(), R.layout.j_call_info, "通话记录详情", ((Bean_callLog) object).getId(), JAllListView.this.mCustomerId));
                        }
                    } else if (object instanceof CustomerLogBeanResponseSecondV) {
                        // customer log entries open no detail page
                    } else if (object instanceof Bean_sign) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSignInfo(), R.layout.j_common_info, new Object[]{((Bean_sign) object).getId()}));
                    } else if (object instanceof Bean_td) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JTOrderInfo(), R.layout.j_torder_info, new Object[]{((Bean_td) object).getId(), 1}));

                    } else if (object instanceof Bean_saleMoney) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSaleMoneyInfo(), R.layout.j_common_info, new Object[]{((Bean_saleMoney) object).getId()}));
                    } else if (object instanceof Bean_loanRecord) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JLoanRecordInfo(), R.layout.j_common_info, new Object[]{((Bean_loanRecord) object).getId(), ((Bean_loanRecord) object).getApplicationId()}));
                    } else if (object instanceof Bean_inCome) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JInComeInfo(), R.layout.j_common_info, new Object[]{((Bean_inCome) object).getId()}));
                    } else if (object instanceof Bean_loanHistory) {
                        // Set so the loan history list reloads after returning from its detail
                        // page.
                        Refresh = true;
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JLoanInfo(), R.layout.j_common_info, new Object[]{((Bean_loanHistory) object).getId()}));
                    }
                }
            }, new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Pull-down only dismisses the indicator; no title enables pull-from-start, so
                    // reloading happens through OnResume instead.
                    listView.onRefreshComplete();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Only the customer log paginates; pull-up is enabled solely for that title
                    // below.
                    if (title.equals("客户动态")) {
                        currentPage++;
                        // The stored page object tells the server which page to send, while the
                        // page argument stays 1.
                        HandlerNet_hyx.custInfoLogList(context, mCustomerId, 1, pageJsonObject, showphone_thump == true ? 0 : 1);
                    }
                }
            });

            if (title.equals("客户动态")) {
                // PULL_FROM_END lets only the bottom-of-list gesture fire, which maps to
                // onPullUpToRefresh.
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                // The arguments (false, true) select the end labels only, so these texts apply to
                // the footer shown while loading more.
                ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
                endLabels.setPullLabel("加载更多");// 刚拉动时，显示的提示
                endLabels.setRefreshingLabel("正在加载...");// 刷新时
                endLabels.setReleaseLabel("松开加载");// 拉动达到一定距离时，显示的提示
                // Removing the divider applies only to the log list; other titles keep the default
                // separators.
                listView.getRefreshableView().setDivider(null);
            } else {
                // Every other title loads its full list once per refresh, with no pull gestures.
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            if (title.equals("历史贷款")) {
                // Loan history rows use style 1 and all other record kinds share style 2 in the
                // adapter.
                adapter.layoutStyle = 1;
            } else {
                adapter.layoutStyle = 2;
            }
            adapter.hideMobile = hideMobile;
            adapter.canCall = canCall;
            adapter.custId = mCustomerId;
            // True only when a current customer exists and its status is 4; a null customer yields
            // false.
            adapter.ispubres = FQUtils.currentJCustInfo != null && FQUtils.currentJCustInfo.getStatus() == 4 ? true : false;
            // Strips both words for a shorter bar title, e.g. "联系人信息" becomes "联系人" and "跟进记录"
            // becomes "跟进".
            String showTitle = title.replace("信息", "").replace("记录", "");
            // The add icon is set, but it is visible only when mShowAdd is true.
            titleBar.setViewVisible(true, mShowAdd, false, false, false)
                    .setTitleTvText(showTitle)
                    .setLeftImage(R.drawable.back)
                    .setRight1Image(R.drawable.add)
                    .setLeftIvBackground(R.drawable.touch_ripple_has_board)
                    .setRightIv1Background(R.drawable.touch_ripple_has_board);
        } else {
            // Without page arguments nothing is set up, and title stays empty, so OnResume later
            // sends no request.
            Utils_alert.showToast(context, "数据错误");
        }
    }

    @Override
    public void HandlerClick(int viewID) {
        super.HandlerClick(viewID);
        // Refresh is set for any title, but only the five listed titles launch an editor; for
        // others the tap just marks the list for reload.
        if (viewID == R.id.iv_right_1) {
            Refresh = true;
            switch (title) {
                case "联系人信息":
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditLinker(), R.layout.fq_edit_common, "新增联系人", "", mCustomerId));
                    break;
                case "跟进记录":
                    // Adding a follow-up needs the current customer to pass its status-4 flag;
                    // with no current customer the tap opens nothing.
                    if (FQUtils.currentJCustInfo != null) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditFollow(), R.layout.j_edit_follow, "新增跟进记录", FQUtils.currentJCustInfo.getStatus() == 4 ? true : false, 3, mCustomerId, mCustomerName));
                    }
                    break;
                case "签单记录":
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditSign(), R.layout.fq_edit_common, "新增签单"));
                    break;
                case "回款记录":
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditSaleMoney(), R.layout.fq_edit_common, "新增回款"));
                    break;
                case "历史贷款":
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditOldLoan(), R.layout.fq_edit_common, "新增历史贷款", mCustomerId));
                    break;
            }

        }
    }

    @Override
    public void OnResume() {
        super.OnResume();
        if (Refresh) {
            // The page counter resets and the list empties before the request, so the reply
            // refills an empty list instead of appending to stale rows.
            currentPage = 0;
            // Cleared before the request so later resumes do not refetch unless a child page sets
            // the flag again.
            Refresh = false;
            list.clear();
            switch (title) {
                case "联系人信息":
                    HandlerNet_hyj.custInfoContact(context, mCustomerId, 1);
                    break;
                case "通话记录":
                    HandlerNet_hyj.custInfoCall(context, mCustomerId, 1);
                    break;
                case "客户动态":
                    // A null page object asks for the first page; later pages send the stored
                    // pageJsonObject from pull-up.
                    HandlerNet_hyx.custInfoLogList(context, mCustomerId, 1, null, showphone_thump == true ? 0 : 1);
                    break;
                case "签单记录":
                    HandlerNet_hyj.findOrderSignListByCustId(context, mCustomerId, 1, showphone_thump == true ? 0 : 1);
                    break;
                case "谈单记录":
                    HandlerNet_hyj.findArriveListByCustId(context, mCustomerId, 1);
                    break;
                case "回款记录":
                    HandlerNet_hyj.custInfoSaleMoney(context, mCustomerId, 1, showphone_thump == true ? 0 : 1);
                    break;
                case "放款记录":
                    HandlerNet_hyj.custInfoLoanDisbursement(context, mCustomerId, 1, showphone_thump == true ? 0 : 1);
                    break;
                case "进件记录":
                    HandlerNet_hyj.custIncomeList(context, mCustomerId, 1, showphone_thump == true ? 0 : 1);
                    break;
                case "历史贷款":
                    HandlerNet_hyj.findLoanHistoryByCustId(context, mCustomerId, 1);
                    break;
                case "跟进记录":
                    HandlerNet_hyx.custBusinessFollow(context, mCustomerId, "", 1);
                    break;
                // An unknown title sends nothing, leaving the just-cleared list empty.
                default:
                    break;
            }
        }
    }

    @Override
    public void HandlerNet(String tag, JSONObject response) {
        super.HandlerNet(tag, response);
        // The pull indicator is ended before parsing, so it stops even when the tag matches no
        // branch below.
        listView.onRefreshComplete();
        // Every handled reply must carry a "data" object whose "list" array holds the rows.
        JSONObject jsonObject = response.getJSONObject("data");
        // Two tags both yield contact beans; OnResume sends the request that uses the singular
        // name.
        if (tag.equals("custInfoContacts") || tag.equals("custInfoContact")) {
            List<Bean_jlinker> beans = FQJsonToObj.JsonToObj(jsonObject.getJSONArray("list"), Bean_jlinker.class);
            updateListView(beans);
        } else if (tag.equals("custBusinessFollow")) {
            List<DownRecordBeanResponseSecondV> beans = FQJsonToObj.JsonToObj(jsonObject.getJSONArray("list"), DownRecordBeanResponseSecondV.class);
            updateListView(beans);
        } else if (tag.equals("custInfoLogList")) {
            // Saved before parsing rows so the next pull-up continues from this page.
            pageJsonObject = jsonObject.getJSONObject("page");
            List<CustomerLogBeanResponseSecondV> beans = FQJsonToObj.JsonToObj(jsonObject.getJSONArray("list"), CustomerLogBeanResponseSecondV.class);
            updateListView(beans);
        } else if (tag.equals("custInfoCall")) {
            List<Bean_callLog> beans = FQJsonToObj.JsonToObj(jsonObject.getJSONArray("list"), Bean_callLog.class);
            updateListView(beans);
        } else if (tag.equals("findArriveListByCustId")) {
            List<Bean_td> list = FQJsonToObj.JsonToObj(jsonObject.getJSONArray("list"), Bean_td.class);
            updateListView(list);
        } else if (tag.equals("findOrderSignListByCustId")) {
            // These tags parse through the array's toJavaList instead of FQJsonToObj; both return
            // a typed bean list for updateListView.
            List<Bean_sign> beans = jsonObject.getJSONArray("list").toJavaList(Bean_sign.class);
            updateListView(beans);
        } else if (tag.equals("custInfoSaleMoney")) {
            List<Bean_saleMoney> beans = jsonObject.getJSONArray("list").toJavaList(Bean_saleMoney.class);
            updateListView(beans);
        } else if (tag.equals("custInfoLoanDisbursement")) {
            List<Bean_loanRecord> beans = jsonObject.getJSONArray("list").toJavaList(Bean_loanRecord.class);
            updateListView(beans);
        } else if (tag.equals("custIncomeList")) {
            List<Bean_inCome> beans = jsonObject.getJSONArray("list").toJavaList(Bean_inCome.class);
            updateListView(beans);
        } else if (tag.equals("findLoanHistoryByCustId")) {
            List<Bean_loanHistory> beans = jsonObject.getJSONArray("list").toJavaList(Bean_loanHistory.class);
            updateListView(beans);
        }
    }

    @Override
    public boolean HandlerNetErr(String tag, JSONObject response, int status) {
        // Stops the pull indicator when a request fails, then returns whatever the base error
        // handler decides.
        if (listView != null) {
            listView.onRefreshComplete();
        }
        return super.HandlerNetErr(tag, response, status);

    }

}
