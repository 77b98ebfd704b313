/*
 * Shows one customer or resource record as a detail page: a header, two detail grids, field
 * groups, a row of action tabs and a stack of list sections such as contacts, follow-ups, calls
 * and attachments. init reads the launch arguments, and OnResume requests the base record.
 * HandlerNet then chains the replies: base record, then whether attachments show, then attachment
 * rights, then setCustomerBasicData, which draws the page and sends one request per section. Each
 * section reply goes through update_listview, which appends a block to cust_otherinfo, so blocks
 * appear in the order replies arrive. Previous/next moves go through custPageMove over a cursor
 * shared in FQUtils, and user actions are sent through handler_net.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.Utils_Image;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.ListView_noscroll;
import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.message.HandlerNet;
import com.dradenor.hyx.feature.workbench.common.Sel_worker;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_callLog;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_inCome;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcustInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jlinker;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_loanHistory;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_loanRecord;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_saleMoney;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_sign;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_td;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_zz;
import com.dradenor.hyx.feature.workbench.hyj_app.view.ViewFJ;
import com.dradenor.hyx.feature.workbench.hyx_app.bean.HyxSearchItem;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.CustomerLogBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.DownRecordBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.FQMark;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.WaitAIResAssign;
import com.dradenor.hyx.finterface.ICheckBack;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.dialog.FQUpLoadFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Page controller with two entry points for input. Network replies for the page arrive in
 * HandlerNet, keyed by action name. Taps arrive either in HandlerClick, by view id, or in
 * txtClickListener, by tab label.
 */
public class JCustInfo extends BaseView {

    /**
     * Static reload switch. OnResume fetches the base record only while this is true, and clears
     * it first, so one resume gives one fetch. init sets it. The contact-delete and helper-set
     * replies set it and then call OnResume themselves. "设置协助人" clears it, so returning from the
     * picker does not reload before the setCommonOwner reply arrives.
     */
    public static boolean Refresh = true;
    /**
     * Current record, parsed from the custInfoBase reply. It is null until that reply arrives,
     * which is why the edit tap and txtClickListener check it. setCustomerBasicData writes this
     * page's id, custType and sensitivity into it before drawing.
     */
    public Bean_jcustInfo custInfo;
    /**
     * Static flag read by OnResume: with portType 1 it moves to the next record instead of
     * reloading. This class only clears it, in init and each time a record is drawn.
     */
    public static boolean isHandlerNext = false;

    private NestedScrollView nsv;
    private LinearLayout view_null;

    private ImageView iv_btn_next;
    private ImageView iv_btn_last;
    private ImageView iv_attention;
    private TextView btn_assign;    // 交接按钮
    private TextView tv_customer_name;
    private TextView tv_ordercode;
    private TextView tv_star;
    private LinearLayout cust_bodyinfo;
    private LinearLayout cust_otherinfo;

    private ImageView iv_edit;
    private TextView btn_mark_edit;
    private WrapView wrap_view_tag;
    private LinearLayout ll_one_details;
    private LinearLayout ll_two_details;
    private LinearLayout more_item_view;
    private LinearLayout more_item_cardview;
    private LinearLayout ll_bottom_tab;
    private LinearLayout ll_bottom_tab2;
    private TitleBar titleBar;

    /**
     * Ordered bottom-tab entries, each {label, drawable id}. The label is also the dispatch key in
     * txtClickListener, so a label here and its case string there must match exactly.
     */
    private List<Object[]> list_tab = new ArrayList<>();

    /**
     * Lead-pool context (module 17) from args[2] to args[4]. custPageMove sends sort type, sort
     * code and port type back with each move, next to the 1-based locationIndex.
     */
    protected int sortType = 1;
    private int portType = 1;
    protected String sortCode = "";

    /**
     * Entry mode from args[1], default 2. Modes 17 to 19 enable previous/next. Mode 20 switches to
     * the transfer bar. Mode 7 changes the flag passed to custInfoBase and the module sent with a
     * retrieve.
     */
    public int module = 2;
    /**
     * Source kind from args[2] in modes other than 17 to 20. handler_net maps 3, 0 and 7 to source
     * 0, 1 and 2, and sends no source for other values, including the default -1. It is also
     * written into the record, where 0 blocks editing and plus buttons.
     */
    public int custType = -1;

    /**
     * Set by custPageMove and consumed once by setCustomerBasicData, which uses it to decide
     * whether to auto-dial the record just reached.
     */
    private boolean isNextLast = false;
    /**
     * Chooses the page-move request: -1 for the lead pool, 3 for to-do resources, 10 for to-do
     * customers. Status and resource stay -1, meaning not sent, unless the launch arguments supply
     * them.
     */
    private int waitRes_portType = -1;
    private int waitRes_status = -1;
    private int waitRes_res_resource = -1;

    /**
     * Transfer message id from args[2] in mode 20. It is sent with the accept and reject calls in
     * HandlerClick.
     */
    private String messageCenterId = "";

    private String cardNo = "";
    /**
     * Computed for each record in setCustomerBasicData. Both values are copied into every section
     * adapter, the full-list screen and the contact detail screen, so those screens follow the
     * same masking and calling rules.
     */
    private Boolean hideMobile = false;
    private boolean canCall = true;
    private String[] stararr = new String[]{"一星", "二星", "三星", "四星", "五星"};

    /**
     * Per-record rights for the plus buttons on the contacts and follow-up sections. They are
     * reset before each record is drawn and recomputed in setCustomerBasicData, before any section
     * request goes out.
     */
    private boolean add_contacts = false;
    private boolean add_follow = false;
    private boolean add_dp = false;

    /**
     * Holds the "更多" tab, so the panel code can switch its icon and text colour between the open
     * and closed states.
     */
    private TextView tab_more = null;       // 更多按钮
    /**
     * -1 means the next seaResDecide reply is a view-permission check for a page move. 0 or 1 is
     * the index picked under "取回", later sent as retrieveType. custPageMove resets it to -1.
     */
    private int position_cust = -1;         // 客户取回后处理

    /**
     * Upload dialog, created on demand from the "上传附件" grid. Photo picks, request 66 results and
     * attachment replies are forwarded to it only while it exists.
     */
    private FQUpLoadFile fqUpLoadFile = null;

    /**
     * True once masked numbers are unlocked. Every request then sends sensitive flag 0 instead of
     * 1, hideMobile becomes false and the unlock tab disappears. custPageMove resets it, so each
     * newly reached record starts masked.
     */
    private Boolean showphone_thump = false;
    private String reason = "";
    /**
     * Id returned by the last page move. It is kept until the seaResDecide_srd check answers, and
     * then loaded as customerId.
     */
    private String ser_custId = "";

    /**
     * Adapter of the customer-activity section. While set, later activity replies update it in
     * place instead of appending another block. setCustomerBasicData clears it for each record.
     */
    private Adapter_hyj adapter_log = null;
    /**
     * Attachment block container, reused by later attachment-tree replies so that block is redrawn
     * rather than appended again. list_fj is the latest tree and is shared with the upload dialog.
     */
    private LinearLayout ll_fj = null;
    private List list_fj = new ArrayList();

    /**
     * Reads the launch arguments and binds views. Nothing is requested here; the first request is
     * made in OnResume.
     */
    @Override
    public void init(Context context, View view, Obj_page_view page_view) {
        // The static flags and the shared contact selection are reset before the argument checks,
        // so they are cleared even when the page stops early on bad input.
        super.init(context, view, page_view);

        isHandlerNext = false;
        Refresh = true;
        FQUtils.selContactsList.clear();

        // Returns before any view is bound, leaving the toast as the only feedback.
        if (context == null || page_view == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }

        if (page_view.getArgs().length < 1) {
            Utils_alert.showToast(context, "数据异常 args");
            return;
        }

        // args[0] can be of any type, because String.valueOf turns it into the id used by every
        // request. args[1] and the mode-specific extras must be Integers, because of the casts.
        customerId = String.valueOf(page_view.getArgs()[0]);
        if (page_view.getArgs().length > 1) {
            module = (int) page_view.getArgs()[1];
        }

        // Extras are read only when all of them are present: mode 17 needs at least five
        // arguments, mode 18 four, modes 19 and 20 three. Otherwise the field defaults stay.
        if (module == 17) {     // 线索池
            if (page_view.getArgs().length > 4) {
                sortType = (int) page_view.getArgs()[2];
                sortCode = String.valueOf(page_view.getArgs()[3]);
                portType = (int) page_view.getArgs()[4];
            }
        } else if (module == 18) {      // 待办/资源
            waitRes_portType = 3;
            if (page_view.getArgs().length > 3) {
                waitRes_status = (int) page_view.getArgs()[2];
                waitRes_res_resource = (int) page_view.getArgs()[3];
            }
        } else if (module == 19) {      // 待办/客户
            waitRes_portType = 10;
            portType = 10;
            if (page_view.getArgs().length > 2) {
                waitRes_status = (int) page_view.getArgs()[2];
            }
        } else if (module == 20) {      // 消息相关
            if (page_view.getArgs().length > 2) {
                messageCenterId = String.valueOf(page_view.getArgs()[2]);
            }
        } else {
            if (page_view.getArgs().length > 2) {
                custType = (int) page_view.getArgs()[2];
            }
        }

        Utils_Image.handler_img_clean();
        nsv = view.findViewById(R.id.nsv);
        view_null = view.findViewById(R.id.default_img);
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setBackgroundNull().setViewVisible(true, false, false, false, false)
                .setTitleTvColor(context.getResources().getColor(R.color.white))
                .setLeftImage(R.drawable.back_2);
        tv_star = view.findViewById(R.id.tv_star);
        tv_customer_name = view.findViewById(R.id.tv_customer_name);
        tv_ordercode = view.findViewById(R.id.tv_ordercode);
        iv_attention = view.findViewById(R.id.iv_attention);
        // The collected state is stored in the tag as a Boolean. updateMajor casts it, so it must
        // hold a Boolean before any tap; init sets false.
        iv_attention.setTag(false);
        btn_assign = view.findViewById(R.id.btn_assign);
        cust_bodyinfo = view.findViewById(R.id.cust_bodyinfo);
        cust_otherinfo = view.findViewById(R.id.cust_otherinfo);
        iv_edit = view.findViewById(R.id.iv_edit);
        iv_edit.setVisibility(View.VISIBLE);
        btn_mark_edit = view.findViewById(R.id.btn_edit_mark);
        wrap_view_tag = view.findViewById(R.id.wrap_view_tag);
        ll_one_details = view.findViewById(R.id.ll_one_details);
        ll_two_details = view.findViewById(R.id.ll_two_details);
        ll_bottom_tab = view.findViewById(R.id.ll_bottom_tab);
        ll_bottom_tab2 = view.findViewById(R.id.ll_bottom_tab2);
        more_item_view = view.findViewById(R.id.zy_bottom_menu);
        more_item_cardview = view.findViewById(R.id.more_item_cardview);
        // The more-actions panel starts closed. It opens from the "更多" tab and closes on its own
        // card tap or after a row runs its action.
        more_item_cardview.setVisibility(View.GONE);
        iv_btn_next = view.findViewById(R.id.btn_next);
        iv_btn_last = view.findViewById(R.id.btn_last);
        // Arrows are shown only in the list modes 17 to 19, where FQUtils holds a cursor over the
        // list that opened this page.
        if (module != 17 && module != 18 && module != 19) {
            iv_btn_last.setVisibility(View.GONE);
            iv_btn_next.setVisibility(View.GONE);
        }
    }

    /**
     * Either auto-advances, for lead-pool port type 1 with isHandlerNext set, or refetches once
     * per Refresh. In the base request, the third argument is 1 only in mode 7 and the last is the
     * sensitive flag, 1 until numbers are unlocked.
     */
    @Override
    public void OnResume() {
        super.OnResume();
        if (isHandlerNext && portType == 1) {
            handlerNext();
        } else {
            if (Refresh) {
                Refresh = false;
                HandlerNet_hyj.custInfoBase(context, customerId, module == 7 ? 1 : -1, !showphone_thump ? 1 : 0);
            }
        }
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);

        // Tapping the open panel's card closes it and restores the "更多" tab's idle icon and grey
        // text, the same as the toggle in txtClickListener.
        if (id == R.id.more_item_cardview) {
            more_item_view.removeAllViews();
            more_item_cardview.setVisibility(View.GONE);
            if (tab_more != null) {
                tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.cst_more, 0, 0);
                tab_more.setTextColor(context.getResources().getColor(R.color.light_gray_6));
            }
        } else if (id == R.id.iv_attention) {
            updateMajor(); // 收藏
        } else if (id == R.id.btn_next) {     // 下一个
            // FQUtils.index_cust is a zero-based cursor over FQUtils.num_cust records, and taps
            // past either end do nothing. With 5 records, index 4 cannot move forward and index 0
            // cannot move back.
            if (FQUtils.index_cust < FQUtils.num_cust - 1) {
                FQUtils.index_cust++;
                custPageMove();
            }
        } else if (id == R.id.btn_last) {    // 上一个
            if (FQUtils.index_cust > 0) {
                FQUtils.index_cust--;
                custPageMove();
            }
        } else if (id == R.id.tv_action) {   // 拒绝接收
            // The reject call is made only after the confirm dialog returns "确定", and only a
            // success reply (index 1) closes the page.
            Utils_alert.shownoticeview(context, "", "确认拒绝接收该客户", "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String answer) {
                    if (answer.equals("确定")) {
                        HandlerNet.rejectTransfer(context, messageCenterId, new ICheckBack() {
                            @Override
                            public void Check(int index, Object... obj) {
                                if (index == 1) {
                                    Utils_alert.showToast(context, "拒绝成功");
                                    ActivityManager.finishCurrentActivity();
                                }
                            }
                        });
                    }
                }
            });
        } else if (id == R.id.tv_another) {   // 接收
            HandlerNet.acceptTransfer(context, messageCenterId, new ICheckBack() {
                @Override
                public void Check(int index, Object... obj) {
                    if (index == 1) {
                        Utils_alert.showToast(context, "接收成功");
                        // Setting module to 2 before the reload makes setCustomerBasicData show
                        // the normal action tabs, because only mode 20 shows ll_bottom_tab2.
                        module = 2;
                        HandlerNet_hyj.custInfoBase(context, customerId, module == 7 ? 1 : -1, !showphone_thump ? 1 : 0);
                    }
                }
            });
        } else if (id == R.id.btn_edit_mark) { // 客户标签
            // Passes the current tag names to the tag editor through the shared FQUtils field,
            // then launches it with request code 40469.
            FQUtils.sPortraitIdList = custInfo.getPortraitNames();
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40469, new Obj_page_view(
                    new FQMark(), R.layout.fq_mark, "客户标签", new Object[]{customerId}));
        } else if (id == R.id.iv_edit) { // 编辑
            if (custInfo == null) return;
            String title;
            title = custInfo.getType() == 1 ? "编辑资源" : "编辑客户";
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                    new JEditCust(), R.layout.fq_edit_common, title, new Object[]{custInfo.getCustId(), -1}));
        }
    }

    @Override
    public void handlerphoto(int typeId) {
        super.handlerphoto(typeId);

        // Type 66 is the multi-image pick. An empty pick, or no open upload dialog, is ignored.
        if (typeId == 66) { // 多选图片
            if (selpicarr.size() == 0) return;

            if (fqUpLoadFile != null) {
                fqUpLoadFile.handler_upfile(selpicarr, true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 66 results go to the upload dialog. 40476 is the helper picker started by
            // "设置协助人".
            if (requestCode == 66) { // 多选图片
                if (fqUpLoadFile != null) {
                    fqUpLoadFile.onActivityResult(requestCode, resultCode, data);
                }
            } else if (requestCode == 40476) { // 多选人员
                // The picker leaves its choice in FQUtils.selContactsList. Ids are joined with
                // commas: users u1 and u2 give "u1,u2", and an empty selection sends an empty
                // string.
                String ids = "";
                for (ContactsBeanResponse response : FQUtils.selContactsList) {
                    ids = ids.isEmpty() ? response.getUserId() : ids + "," + response.getUserId();
                }
                HandlerNet_hyj.setCommonOwner(context, customerId, ids);
            }
        }
    }

    /**
     * Auto-advance used by OnResume. Unlike the arrow, it shows a toast when the cursor is already
     * on the last record.
     */
    private void handlerNext() {
        if (FQUtils.index_cust < FQUtils.num_cust - 1) {
            FQUtils.index_cust++;
            custPageMove();
        } else {
            Utils_alert.showToast(context, "没有更多数据");
        }
    }

    /**
     * Asks for the id of the record at the new cursor position; HandlerNet handles the reply under
     * the same action name. State tied to the old record is reset first: the retrieve choice, the
     * unlock and both shared selections. isNextLast marks the move so the new record can be
     * auto-dialled.
     */
    private void custPageMove() {
        position_cust = -1;
        isNextLast = true;
        showphone_thump = false;
        FQUtils.selContactsList.clear();
        FQUtils.selWorkerList.clear();
        JSONObject jsonObject = new JSONObject();
        // The server position is 1-based, so cursor 0 is sent as locationIndex 1.
        jsonObject.put("locationIndex", FQUtils.index_cust + 1);
        // Lead-pool moves resend the list's sort and every active search filter from
        // FQUtils.searchItemList, each as its own top-level key. handler_net adds no customer id
        // for this action.
        if (waitRes_portType == -1) {   // 线索池
            jsonObject.put("sortCode", sortCode);
            jsonObject.put("sortType", sortType);
            jsonObject.put("portType", portType);
            if (FQUtils.searchItemList != null && FQUtils.searchItemList.size() > 0) {
                for (HyxSearchItem item : FQUtils.searchItemList) {
                    jsonObject.put(item.getItemCode(), item.getItemValue());
                }
            }
            handler_net(jsonObject, "custPageMove");
        } else if (waitRes_portType == 3) { // 待办/资源
            // The optional to-do filters are added only when the launch arguments supplied them.
            if (waitRes_status != -1) {
                jsonObject.put("status", waitRes_status);
            }
            if (waitRes_res_resource != -1) {
                jsonObject.put("resource", waitRes_res_resource);
            }
            handler_net(jsonObject, "todoResPageMove");
        } else if (waitRes_portType == 10) {    // 待办/客户
            jsonObject.put("portType", portType);
            if (waitRes_status != -1) {
                jsonObject.put("status", waitRes_status);
            }
            handler_net(jsonObject, "todoCustPageMove");
        }
    }

    /**
     * Draws the loaded record and starts the section requests. It must run after custInfo is set;
     * the reply chain in HandlerNet ensures that. It also sets hideMobile, canCall and the add
     * flags, which update_listview reads when each section reply arrives, so they are settled
     * before any section request is sent.
     */
    private void setCustomerBasicData() {
        isHandlerNext = false;
        custInfo.setCustType(custType);

        custInfo.setCustId(customerId);
        custInfo.setIsSensitive(!showphone_thump ? 1 : 0);
        // Helper status is derived here only for non-owners with a helper list: 1 when the user's
        // id is in that list, otherwise 0. For the owner, the server value stays.
        if (!custInfo.getOwnerAcc().equals(FQUtils.userId) && custInfo.getCommonAccs() != null) {
            custInfo.setIsCommonCust(custInfo.getCommonAccs().contains(FQUtils.userId) ? 1 : 0);
        }

        FQUtils.currentJCustInfo = custInfo;    // 当前客户数据

        // Numbers are masked unless unlocked, when the record is a limited pool record (status 4,
        // operation type 12, limit flag 1) or when the company hides phones globally. Example:
        // status 4, type 12, limit 0 and global hide off shows the number in full.
        hideMobile = showphone_thump ? false : (custInfo.getStatus() == 4 && custInfo.getOpreateType() == 12 && custInfo.getIsLimit() == 1) || FQUtils.commonSet.getPhoneHide();
        // Calling is blocked for status 4 with operation type 12, and whenever
        // JCust.poolFilterOpen is off. The result reaches the section adapters through canCall.
        canCall = !(custInfo.getStatus() == 4 && custInfo.getOpreateType() == 12);
        if (!JCust.poolFilterOpen) canCall = false; // 剔除联系按钮

        // Arrows show the disabled icon at each end of the shared cursor. With a single record,
        // index 0 equals num_cust - 1, so both arrows look disabled.
        if (FQUtils.index_cust == FQUtils.num_cust - 1) {
            iv_btn_next.setBackgroundResource(R.drawable.cust_unnext);
        } else {
            iv_btn_next.setBackgroundResource(R.drawable.cust_next);
        }
        if (FQUtils.index_cust == 0) {
            iv_btn_last.setBackgroundResource(R.drawable.cust_unlast);
        } else {
            iv_btn_last.setBackgroundResource(R.drawable.cust_last);
        }

        nsv.setVisibility(View.VISIBLE);
        view_null.setVisibility(View.GONE);

        titleBar.setTitleTvText(custInfo.getType() == 1 ? "资源详情" : "客户详情");
        // The phone is appended after a bar, masked when hideMobile is set. For example, a
        // 12-character name with a number shows its first 10 characters, "...", "|" and the
        // number.
        if (!TextUtils.isEmpty(custInfo.getName())) {
            String name = custInfo.getName();
            if (name != null && name.length() > 10) { // 超过10个字符只显示前10个字符然后在后面补...
                name = name.substring(0, 10) + "...";
            }
            tv_customer_name.setText(name + (TextUtils.isEmpty(custInfo.getMobilephone()) ? "" : "|" + (hideMobile ? UiUtils.desensitizeString(custInfo.getMobilephone()) : custInfo.getMobilephone())));
        } else {
            tv_customer_name.setText("姓名未填写");
        }
        tv_ordercode.setText("客户编码：" + custInfo.getCustCode());
        // The star label is taken as text straight from the record and gets an orange badge with 4
        // dp corners. When it is empty, both text and background are cleared so the previous
        // record's badge does not remain.
        if (!TextUtils.isEmpty(custInfo.getCustStarId())) {
            tv_star.setText(custInfo.getCustStarId());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(Utils.dp2px(context, 4));
            gradientDrawable.setColor(0xfffe9243);
            tv_star.setBackground(gradientDrawable);
        } else {
            tv_star.setText("");
            tv_star.setBackground(null);
        }

        List<String> tags = custInfo.getPortraitNames();
        // Tags go to FQUtils.show_marks as one comma-joined string. No tag list gives an empty
        // string.
        FQUtils.show_marks(wrap_view_tag, context, tags != null ? String.join(",", tags) : "",1);

        // Both detail grids are cleared first, because this method runs again on every reload and
        // page move.
        ll_one_details.removeAllViews();
        ll_one_details.addView(FQUtils.make_two(context, new Object[][]{
                {"合作意愿  ", custInfo.getCooperInten(), 0},
                {"贷款用途  ", custInfo.getLoanIntentionId(), 0},
        }));
        // Status 5 or 6 shows the signed amount instead of the requested loan amount. Either
        // amount gets the 万元 unit only when it is not empty.
        if (custInfo.getStatus() == 5 || custInfo.getStatus() == 6) {
            ll_one_details.addView(FQUtils.make_two(context, new Object[][]{
                    {"签单金额  ", TextUtils.isEmpty(custInfo.getSignMoney()) ? "" : custInfo.getSignMoney() + "万元", 0},
                    {"贷款类型  ", custInfo.getLoanTypeId(), 0},
            }));
        } else {
            ll_one_details.addView(FQUtils.make_two(context, new Object[][]{
                    {"贷款金额  ", TextUtils.isEmpty(custInfo.getLoanAmountStr()) ? "" : custInfo.getLoanAmountStr() + "万元", 0},
                    {"贷款类型  ", custInfo.getLoanTypeId(), 0},
            }));
        }
        ll_one_details.addView(FQUtils.make_two(context, new Object[][]{
                {"意向产品  ", custInfo.getProducts(), 0},
                {"业务阶段  ", custInfo.getStageName(), 0},
        }));
        // For status 4 the owner column is labelled as the former owner. A visit count of 0 or
        // less shows as never visited instead of a number.
        ll_one_details.addView(FQUtils.make_two(context, new Object[][]{
                {custInfo.getStatus() == 4 ? "原所有者  " : "所有者  ", custInfo.getOwnerAccName(), 0},
                {"到店次数  ", custInfo.getArriveNum() > 0 ? custInfo.getArriveNum() + "次" : "从未到店", 0},
        }));

        ll_two_details.removeAllViews();
        ll_two_details.addView(FQUtils.make_two(context, new Object[][]{
                {"所在城市  ", custInfo.getArea(), 0},
                {"跟进时间  ", custInfo.getActionDate(), 0},
        }));
        ll_two_details.addView(FQUtils.make_two(context, new Object[][]{
                {"期望放款时间  ", custInfo.getExpectLoanTime(), 0},
                {"分配时间  ", custInfo.getOwnerStartDate(), 0},
        }));

        cust_bodyinfo.removeAllViews();

        // Only the first "idNumber" field is used. cardNo is cleared first, so it stays empty when
        // none is found, and it is later passed to the sign-order editor.
        cardNo = "";
        if (custInfo.getCustMap() != null && custInfo.getCustMap().size() > 0) {
            for (EditItemSecondV itemSecondV : custInfo.getCustMap()) {
                if (itemSecondV.getFieldCode().equals("idNumber")) {
                    if (itemSecondV.getFieldValue() != null) {
                        cardNo = String.valueOf(itemSecondV.getFieldValue());
                    }
                    if (cardNo == null) cardNo = "";
                    break;
                }
            }
        }
        // Both field groups use the same masking rule as the header.
        FQUtils.show_bodyview(context, cust_bodyinfo, "基本信息", custInfo.getCustMap(), hideMobile);
        FQUtils.show_bodyview(context, cust_bodyinfo, "资质概要", custInfo.getQualifyMap(), hideMobile);

        cust_otherinfo.removeAllViews();
        // A new customer needs a new activity section, so the adapter is dropped. custInfoLogList
        // then builds a section instead of updating the old adapter. The attachment container went
        // with the removed views, so the next attachment reply makes a new one.
        adapter_log = null;
        ll_fj = null;
        add_contacts = false;
        add_follow = false;
        add_dp = false;
        // Plus buttons are denied for pool records (status 4) and for custType 0. Otherwise a
        // customer (type 2) gets contact and follow-up adds only for the owner, or for a helper
        // with edit authority 2. A resource (type 1) gets contact adds only.
        if (!(custInfo.getStatus() == 4 || custInfo.getCustType() == 0)) {
            if (custInfo.getType() == 2) {      // 客户
                if (custInfo.getIsCommonCust() == 0 || (custInfo.getIsCommonCust() == 1 && custInfo.getCommonEditAuthority() == 2)) {          // 我的客户 或 协助人编辑权限为【可编辑】
                    add_contacts = true;
                    add_follow = true;
                }
            } else if (custInfo.getType() == 1) {   // 资源
                add_contacts = true;
            }
            add_dp = true;
        }

        // Edit starts visible. It is hidden for status 4 or custType 0, when isEditCust is false,
        // or for a helper with edit authority 1 on a record that is not a subordinate's. The tag
        // button then copies this visibility.
        iv_edit.setVisibility(View.VISIBLE);
        if (custInfo.getStatus() == 4 || custInfo.getCustType() == 0) {
            iv_edit.setVisibility(View.GONE);   // 不可编辑
        } else {
            if (custInfo.isEditCust()) {    // 编辑权限，由分配权限控制
                if (!custInfo.isUnderling()) {
                    if (custInfo.getIsCommonCust() == 1) {  // 协助人身份
                        iv_edit.setVisibility(custInfo.getCommonEditAuthority() == 1 ? View.GONE : View.VISIBLE);
                    }
                }
            } else {
                iv_edit.setVisibility(View.GONE);
            }
        }

        btn_mark_edit.setVisibility(iv_edit.getVisibility());

        // Follow-up adds also need the company-level edit power "2", checked after the role rules
        // above.
        if (!FQUtils.has_edit_power("2")) {    // 跟进
            add_follow = false;
        }

        // Transfer mode 20 swaps in the second bottom bar and builds no action tabs at all.
        if (module == 20) {
            ll_bottom_tab.setVisibility(View.GONE);
            ll_bottom_tab2.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_tab.setVisibility(View.VISIBLE);
            ll_bottom_tab2.setVisibility(View.GONE);
            ll_bottom_tab.removeAllViews();
            list_tab.clear();
            // Each action tab appears only when the record's button flag allows it, and the order
            // of these checks is the order shown.
            if (custInfo.isPhoneButton()) {
                list_tab.add(new Object[]{"电话", R.drawable.phone_5});
            }
            if (custInfo.isTaoButton()) {
                list_tab.add(new Object[]{"淘到客户", R.drawable.get_customer});
            }
            if (custInfo.isFollowButton()) {
                list_tab.add(new Object[]{"跟进", R.drawable.down});
            }
            if (custInfo.isRemoveCustButton()) {
                list_tab.add(new Object[]{"公海", R.drawable.sailboat});
            }
            if (custInfo.isHandOverButton()) {
                list_tab.add(new Object[]{"客户转交", R.drawable.cust_zj});
            }
            if (custInfo.isCommonButton()) {
                if (FQUtils.commonSet.getCommonSetOnOff() == 1) {
                    list_tab.add(new Object[]{"设置协助人", R.drawable.set_or_cancel_common});
                }
            }
            if (custInfo.isResRemarkButton()) {
                list_tab.add(new Object[]{"资源备注", R.drawable.resource_zybz});
            }
            if (custInfo.isGetCustButton()) {
                list_tab.add(new Object[]{"取回", R.drawable.pubsource_qh});
            }
            // The unlock tab is offered only while numbers are still masked.
            if (custInfo.isPhoneHideButton() && !showphone_thump) {
                list_tab.add(new Object[]{"解锁脱敏", R.drawable.custinfo_unlock});
            }
            if (custInfo.isUnlockButton()) {
                list_tab.add(new Object[]{"解锁", R.drawable.pubsource_unlock});
            }
            if (custInfo.isBlackButton()) {
                list_tab.add(new Object[]{"拉黑", R.drawable.cst_blacklist});
            }
            if (custInfo.isAppoinArriveButton()) {
                list_tab.add(new Object[]{"新增预约", R.drawable.yydd});
            }
            // The attachment and qualification tabs need the attachment feature and a non-pool
            // record. Uploading also needs the upload right taken from custAttachmentHasPriv.
            if (custInfo.isShowfj() && custInfo.getStatus() != 4) {
                if (custInfo.isClient_card_upload_attach()) {   // 上传附件权限
                    list_tab.add(new Object[]{"上传附件", R.drawable.add_fj});
                }
                list_tab.add(new Object[]{"添加资质", R.drawable.add_zz});
            }
            if (custInfo.isBtnAddBackMoney()) {
                list_tab.add(new Object[]{"新增回款", R.drawable.j_add_salemoney});
            }
            if (custInfo.isBtnAddSignOrder()) {
                list_tab.add(new Object[]{"新增签单", R.drawable.j_add_sign});
            }
            if (custInfo.isLoanHistorybtn()) {
                list_tab.add(new Object[]{"历史贷款", R.drawable.j_add_loan});
            }
            if (custInfo.getOwnerAcc().equals(FQUtils.userId) || custInfo.isUnderling()) {
                list_tab.add(new Object[]{"新增任务", R.drawable.j_add_loan});
            }
            // Only four tabs fit. With more than four actions, "更多" is inserted at index 3, so
            // three actions plus "更多" show, and entries from index 4 go to the panel. Example: six
            // actions become seven entries; entries 0 to 2 and "更多" show, and entries 4 to 6
            // become panel rows. With exactly four actions, no "更多" is added.
            if (list_tab.size() > 4) {
                list_tab.add(3, new Object[]{"更多", R.drawable.cst_more});
            }
            // Tabs share the width equally through weight 1. Each one uses txtClickListener, which
            // dispatches on the label text.
            for (int i = 0; i < list_tab.size() && i <= 3; i++) {
                Object[] objects = list_tab.get(i);
                TextView tab = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                tab.setLayoutParams(params);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tab.setTextColor(context.getResources().getColor(R.color.light_gray_6));
                tab.setGravity(Gravity.CENTER_HORIZONTAL);
                tab.setCompoundDrawablePadding((int) UiUtils.dpToPx(context, 5));
                tab.setPadding(0, (int) UiUtils.dpToPx(context, 5), 0, (int) UiUtils.dpToPx(context, 5));
                tab.setBackgroundResource(R.drawable.touch_ripple);
                ll_bottom_tab.addView(tab);
                tab.setText(String.valueOf(objects[0]));
                tab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, (int) objects[1], 0, 0);
                tab.setOnClickListener(txtClickListener);

                if (objects[0].equals("更多")) tab_more = tab;
            }
        }

        // The star is hidden for helpers, and for anything but a customer outside the pool. The
        // icon and the Boolean tag follow isMajor.
        if (custInfo.getIsCommonCust() == 1) {  // 协助人不显示收藏
            iv_attention.setVisibility(View.GONE);
        } else if (custInfo.getType() == 2 && custInfo.getStatus() != 4) {
            if (custInfo.getIsMajor() == 1) {
                iv_attention.setImageResource(R.drawable.solid_star);
                iv_attention.setTag(true);
            } else {
                iv_attention.setImageResource(R.drawable.empty_star);
                iv_attention.setTag(false);
            }
        } else {
            iv_attention.setVisibility(View.GONE);
        }

        // These section requests always go out. Each reply appends its own block, so the block
        // order follows the order in which replies arrive.
        HandlerNet_hyj.findLoanHistoryByCustId(context, customerId, 0);
        HandlerNet_hyj.custInfoContact(context, customerId, 0);
        HandlerNet_hyj.findFollowList(context, customerId, 0);
        HandlerNet_hyj.findArriveListByCustId(context, customerId, 0);

        // Qualification and attachment blocks are requested only when the attachment feature is
        // on.
        if (custInfo.isShowfj()) {
            HandlerNet_hyj.findCustQualifyByCustId(context, customerId);       // 信贷资质
            HandlerNet_hyj.custAttachmentTree(context, customerId);
        }

        // Signing, payment, disbursement and intake blocks are requested only when the matching
        // card permission is set. Each passes the sensitive flag.
        if (custInfo.isClientCardSignOrder()) HandlerNet_hyj.findOrderSignListByCustId(context, customerId, 0, !showphone_thump ? 1 : 0);
        HandlerNet_hyj.custInfoCall(context, customerId, 0);
        if (custInfo.isClientCardBackMoney()) HandlerNet_hyj.custInfoSaleMoney(context, customerId, 0, !showphone_thump ? 1 : 0);
        if (custInfo.isClientCardLoanMng()) HandlerNet_hyj.custInfoLoanDisbursement(context, customerId, 0, !showphone_thump ? 1 : 0);
        if (custInfo.isClientCardIncome()) HandlerNet_hyj.custIncomeList(context, customerId, 0, !showphone_thump ? 1 : 0);      // 进件记录
        HandlerNet_hyx.custInfoLogList(context, customerId, 0, null, !showphone_thump ? 1 : 0); // 客户动态

        // Auto-dial applies only to a record reached by previous/next. It is skipped when the last
        // action date starts with today's date in yyyy-MM-dd form, and it needs the autocall
        // preference. The mobile number is tried before the landline.
        if (isNextLast) {
            isNextLast = false;

            if (!TextUtils.isEmpty(custInfo.getActionDate()) && custInfo.getActionDate().startsWith(Utils.getCurrentTime("yyyy-MM-dd"))) {
                Utils.println("今日已联系!");
                return;
            }

            if (App.appInfoSP.getBoolean("autocall", false)) {  // 自动拨号
                if (!TextUtils.isEmpty(custInfo.getMobilephone())) {
                    FQTel.make_call(context, custInfo.getMobilephone(), custInfo.getCustId(), "");
                } else if (!TextUtils.isEmpty(custInfo.getTelphone())) {
                    FQTel.make_call(context, custInfo.getTelphone(), custInfo.getCustId(), "");
                } else {
                    Utils_alert.showToast(context, "该客户尚未添加联系方式");
                }
            }
        }
    }

    /**
     * Single handler for the bottom tabs and the panel rows, dispatching on the visible text; a
     * label without a case does nothing. Taps before the record loads are ignored.
     */
    private View.OnClickListener txtClickListener = v -> {
        if (custInfo == null) return;

        switch (((TextView) v).getText().toString()) {
            case "新增任务":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new JEditTask(), R.layout.fq_edit_common, "新增任务", new Object[]{custInfo.getCustId(), custInfo.getName()}));
                break;
            case "新增预约":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new JEditYYue(), R.layout.fq_edit_common, "新增预约到店", new Object[]{}));
                break;
            case "取回":
                // Picker index 0 retrieves into my resources and 1 into my customers. It is stored
                // in position_cust and a seaResDecide check is sent; the seaResDecide branch of
                // HandlerNet then sends the retrieve itself.
                Utils_alert.show_list_picker(context, "", new String[]{"取回到我的资源", "取回到我的客户"}, 0, i -> {
                    position_cust = i;
                    JSONObject jsonObject = new JSONObject();
                    handler_net(jsonObject, "seaResDecide");
                });
                break;
            case "解锁脱敏":
                // The reply to this request sets showphone_thump and reloads the record with clear
                // numbers.
                handler_net(new JSONObject(), "unPhoneHideOperat");
                break;
            case "解锁":
                Utils_alert.shownoticeview(context, null, "是否确认解锁？", "取消", "确认", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String answer) {
                        if (answer.equals("确认")) {
                            JSONObject jsonObject = new JSONObject();
                            handler_net(jsonObject, "updateLimit");
                        }
                    }
                });
                break;
            case "设置协助人":
                // Refresh is cleared so that returning from the picker does not refetch; the
                // setCommonOwner reply does the reload. The current helper accounts go in the
                // fifth argument slot, and an empty array is sent when there are none.
                Refresh = false;
                String[] accs = new String[]{};
                if (custInfo.getCommonAccs() != null) {
                    accs = custInfo.getCommonAccs().toArray(new String[]{});
                }
                ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40476, new Obj_page_view(
                        new SelectParticipantHomeView(), R.layout.module_select_participant_home, new Object[]{
                        "getAllGroupUserJson", 1, false, 0, accs
                }));
                break;
            case "上传附件":
                // These category labels are offered in a grid. A new upload dialog is built on
                // each pick, given the current attachment tree and the batch-download and delete
                // rights, shown, and then initialised with the chosen category and the customer
                // id.
                String[] fj_arr = {"身份证", "户口本", "结婚证", "房产证", "个人流水", "征信报告", "营业执照", "纳税资料", "合同信息", "其他资料"};
                FQUtils.show_gridbtn(context, "新增客户附件", fj_arr, (parent, view, position, id) -> {
                    Utils.println(fj_arr[position]);
                    Utils_alert.hidealert();
                    fqUpLoadFile = new FQUpLoadFile(JCustInfo.this, R.style.FirstDialogAnimationStyle);
                    fqUpLoadFile.list_fj = list_fj;
                    fqUpLoadFile.custCard_batch_download = custInfo.isCustCard_batch_download();   // 批量下载权限
                    fqUpLoadFile.client_card_del_attach = custInfo.isClient_card_del_attach();
                    fqUpLoadFile.show();
                    fqUpLoadFile.init(fj_arr[position], custInfo.getCustId());
                });
                break;
            case "新增签单":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new JEditSign(), R.layout.fq_edit_common, "新增签单", new Object[]{"", custInfo.getCustId(), custInfo.getName(), custInfo.getCustCode(), cardNo}));
                break;
            case "新增回款":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new JEditSaleMoney(), R.layout.fq_edit_common, "新增回款", new Object[]{"", custInfo.getCustId(), custInfo.getName(), custInfo.getCustCode()}));
                break;
            case "历史贷款":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new JEditOldLoan(), R.layout.fq_edit_common, "新增历史贷款", new Object[]{custInfo.getCustId()}));
                break;
            case "资源备注":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new JResMark(), R.layout.resource_mark, "资源备注", new Object[]{custInfo.getCustId()}));
                break;
            case "电话":
                // Numbers are fetched fresh. The getCustPhones reply either dials at once or
                // offers a list.
                HandlerNet_hyj.getCustPhones(context, customerId, !showphone_thump ? 1 : 0);
                break;
            case "公海":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new JPubResAdd(), R.layout.fq_pubres_add, "放入公海", new Object[]{customerId, custInfo.getType()}));
                break;
            case "拉黑":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new JBlack(), R.layout.fq_blacklist, "拉黑", new Object[]{custInfo}));
                break;
            case "客户转交":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new Sel_worker(), R.layout.fq_sel_worker, "选择同事", new Object[]{"cust_zj", 1, "getAllGroupUserJson", new String[]{}, customerId}));
                break;
            case "跟进":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new JEditFollow(), R.layout.j_edit_follow, "新增跟进记录", new Object[]{custInfo.getStatus() == 4, 3, custInfo.getCustId(), custInfo.getCleartextCustName()}));
                break;
            case "淘到客户":
                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                        new JEditFollow(), R.layout.j_edit_follow, "淘到客户", new Object[]{custInfo.getStatus() == 4, 4, custInfo.getCustId(), custInfo.getCleartextCustName()}));
                break;
            case "添加资质":
                String[] zz_arr = {"全款房", "按揭房", "全款车", "按揭车", "社保", "公积金", "薪资", "保单"};
                FQUtils.show_gridbtn(context, "添加客户资质", zz_arr, (parent, view, position, id) -> {
                    Utils_alert.hidealert();
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                            new JEditZZ(), R.layout.fq_edit_common, zz_arr[position], new Object[]{zz_arr[position], custInfo.getCustId(), custInfo.getCleartextCustName()}));
                });
                break;
            // Toggles the panel. Opening passes list_tab from index 4, which exists only because
            // "更多" was inserted when there were more than four actions.
            case "更多": { // 展开/收起更多
                if (more_item_cardview.getVisibility() == View.VISIBLE) {
                    more_item_cardview.setVisibility(View.GONE);
                    if (tab_more != null) {
                        tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.cst_more, 0, 0);
                        tab_more.setTextColor(context.getResources().getColor(R.color.light_gray_6));
                    }
                } else {
                    show_more_item(list_tab.subList(4, list_tab.size()));
                }
                break;
            }
        }
    };

    // 显示更多
    private void show_more_item(List<Object[]> list) {
        // Rebuilds the panel rows each time it opens, highlights the "更多" tab in blue and adds a 1
        // dp divider under each row. Rows carry only the label, which is enough for
        // txtClickListener, and the panel closes after the action runs.
        more_item_view.removeAllViews();
        more_item_cardview.setVisibility(View.VISIBLE);
        tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.cst_more_sel, 0, 0);
        tab_more.setTextColor(0xff3e7bf8);
        for (Object[] os : list) {
            TextView tab = new TextView(context);
            tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setTextColor(0xff333333);
            tab.setGravity(Gravity.CENTER_VERTICAL);
            tab.setCompoundDrawablePadding((int) UiUtils.dpToPx(context, 5));
            tab.setPadding(Utils.dp20, Utils.dp10, Utils.dp20, Utils.dp10);
            more_item_view.addView(tab);

            ImageView line_shu = new ImageView(context);   // 分割线
            line_shu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1)));
            line_shu.setBackgroundColor(0xffe6e6e6);
            more_item_view.addView(line_shu);

            tab.setText(String.valueOf(os[0]));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtClickListener.onClick(v);
                    more_item_cardview.setVisibility(View.GONE);
                    if (tab_more != null) {
                        tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.cst_more, 0, 0);
                        tab_more.setTextColor(context.getResources().getColor(R.color.light_gray_6));
                    }
                }
            });
        }
    }

    /**
     * Sends the opposite of the star tag as isMajor. The icon and tag flip only when the
     * updateCustMajor reply arrives, so without that reply the star stays as it was.
     */
    public void updateMajor() {
        boolean isMajor = (boolean) iv_attention.getTag();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isMajor", !isMajor);    // 客户收藏，收藏状态
        handler_net(jsonObject, "updateCustMajor");
    }

    /**
     * Appends one titled block to cust_otherinfo. It adds a grey 10 dp spacer when blocks already
     * exist and a 50 dp header row, then either attachment rows or a list with an optional footer.
     * tabType is both the title and the switch for special cases. s is the footer text, where
     * empty means no footer, and showAdd controls the plus button.
     */
    private void update_listview(String tabType, List<Object> list, String s, boolean showAdd) {

        // A repeat attachment reply reuses ll_fj. The spacer is skipped, and the new header row is
        // built but not added, so only the rows are redrawn under the existing header.
        boolean reuse_fj = tabType.equals("客户附件") && ll_fj != null;
        if (!reuse_fj && cust_otherinfo.getChildCount() > 0) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 10)));
            imageView.setBackgroundColor(0xfff1f2f6);
            cust_otherinfo.addView(imageView);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(Utils.dp15, 0, Utils.dp15, 0);
        if (!reuse_fj) cust_otherinfo.addView(layout);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50), 1));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(tabType);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue, 0, 0, 0);
        textView.setCompoundDrawablePadding(10);
        layout.addView(textView);

        // Only categories that have files get a row. The label shows the count against 10, so
        // three files give "(3/10)". Each row's grid comes from ViewFJ with the record's download,
        // delete and upload rights.
        if (tabType.equals("客户附件")) {
            if (ll_fj != null) {
                ll_fj.removeAllViews();
            } else {
                ll_fj = new LinearLayout(context);
                ll_fj.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ll_fj.setOrientation(LinearLayout.VERTICAL);
                cust_otherinfo.addView(ll_fj);
            }
            for (Bean_fj bean_fj : (List<Bean_fj>) (List<?>) list) {
                if (bean_fj.getAttachmentList() != null && bean_fj.getAttachmentList().size() != 0) {
                    LinearLayout layout_fj = new LinearLayout(context);
                    layout_fj.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    layout_fj.setOrientation(LinearLayout.HORIZONTAL);
                    layout_fj.setPadding(Utils.dp10, Utils.dp15, Utils.dp10, Utils.dp15);
                    TextView txt_name = new TextView(context);
                    txt_name.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT));
                    txt_name.setText(bean_fj.getName() + ":\n(" + bean_fj.getAttachmentList().size() + "/10)");
                    txt_name.setTextColor(0xff888888);
                    layout_fj.addView(txt_name);
                    GridLayout viewFJ = new ViewFJ().init(this, bean_fj.getAttachmentList(), custInfo.isCustCard_batch_download(), custInfo.isClient_card_del_attach(), custInfo.isClient_card_upload_attach(), bean_fj.getName(), null, null);
                    layout_fj.addView(viewFJ);
                    ll_fj.addView(layout_fj);
                }
            }
        } else {
            // No plus button is added to the follow-up block, even when showAdd is true;
            // follow-ups are added from the "跟进" tab.
            if (showAdd && !tabType.equals("跟进记录")) {
                ImageView im_add = new ImageView(context);
                im_add.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                im_add.setBackgroundResource(R.drawable.add_hyj);
                layout.addView(im_add);
                im_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click target is chosen by a substring of the title, so section
                        // titles must keep these words.
                        if (tabType.contains("联系人")) {
                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                                    new JEditLinker(), R.layout.fq_edit_common, "新增联系人", new Object[]{"", custInfo.getCustId()}));
                        } else if (tabType.contains("跟进记录")) {
                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                                    new JEditFollow(), R.layout.j_edit_follow, "新增跟进记录", new Object[]{custInfo.getStatus() == 4, 3, custInfo.getCustId(), custInfo.getCleartextCustName()}));
                        } else if (tabType.contains("客户资质")) {
                            FQUtils.show_allMarks(context, "添加客户资质", "全款房,按揭房,全款车,按揭车,社保,公积金,薪资,保单", false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Utils.println(v.getTag());
                                    Utils_alert.hidealert();
                                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                                            new JEditZZ(), R.layout.fq_edit_common, String.valueOf(v.getTag()), new Object[]{(String) v.getTag(), custInfo.getCustId(), custInfo.getCleartextCustName()}));
                                }
                            });
                        } else if (tabType.contains("客户附件")) {
                            FQUtils.show_allMarks(context, "添加客户附件", "身份证,户口本,结婚证,房产证,个人流水,征信报告,营业执照,纳税资料,合同信息,其他资料", false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Utils.println(v.getTag());
                                    Utils_alert.hidealert();

                                }
                            });
                        } else if (tabType.contains("历史贷款")) {
                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                                    new JEditOldLoan(), R.layout.fq_edit_common, "新增历史贷款", new Object[]{custInfo.getCustId()}));
                        }
                    }
                });
            }

            // The list is added to cust_otherinfo before its footer, so the footer sits under it.
            ListView_noscroll listView2 = new ListView_noscroll(context);
            listView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listView2.setOverScrollMode(View.OVER_SCROLL_NEVER);
            cust_otherinfo.addView(listView2);
            if (tabType.equals("客户动态")) listView2.setDivider(null);

            // The footer opens the full-list screen. It passes the title, the add right, the
            // unlock state, the id, the clear name and the masking and call rights, so the full
            // list keeps this page's rules.
            if (!TextUtils.isEmpty(s)) {
                TextView txt_last = new TextView(context);
                txt_last.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 50)));
                txt_last.setPadding(Utils.dp15, 0, Utils.dp15, 0);
                txt_last.setGravity(Gravity.CENTER_VERTICAL);
                txt_last.setText(s);
                txt_last.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                txt_last.setCompoundDrawablePadding(10);
                cust_otherinfo.addView(txt_last);
                txt_last.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                                new JAllListView(), R.layout.app_hyx_second_v_base_common, new Object[]{tabType, showAdd, showphone_thump, custInfo.getCustId(), custInfo.getCleartextCustName(), hideMobile, canCall}));
                    }
                });
            }

            // Items are editable only for a record that is outside the pool and not recycled. The
            // activity adapter is kept so later activity replies can refresh it in place.
            Adapter_hyj adapter = new Adapter_hyj(JCustInfo.this, list, 2);
            adapter.hideMobile = hideMobile;
            adapter.canCall = canCall;
            adapter.ispubres = (custInfo != null && custInfo.getStatus() == 4);
            adapter.custId = customerId;
            adapter.custName = customerName;
            adapter.isEdit = custInfo.getStatus() != 4 && custInfo.getRecycleFlag() != 1;
            if (tabType.equals("客户动态")) adapter_log = adapter;
            listView2.setAdapter(adapter);
            listView2.setDivider(null);
            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The detail screen is chosen by the item's bean class, and activity entries
                    // open nothing. A call log with dataresource "9" opens the AI-call detail
                    // instead of the normal call detail.
                    Object linker = adapter.getItem(position);
                    if (linker instanceof Bean_jlinker) { // 联系人详情
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                                new JLinkerInfo(), R.layout.j_linkinfo, new Object[]{((Bean_jlinker) linker).getId(), custInfo.getCustId(), custInfo.getCleartextCustName(), showphone_thump, hideMobile, canCall}));
                    } else if (linker instanceof DownRecordBeanResponseSecondV) { // 跟进记录详情
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JFollowInfo(), R.layout.j_follow_info, "跟进记录详情", new Object[]{((DownRecordBeanResponseSecondV) linker).getId()}));
                    } else if (linker instanceof Bean_sign) { // 签单详情
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSignInfo(), R.layout.j_common_info, new Object[]{((Bean_sign) linker).getId()}));
                    } else if (linker instanceof Bean_callLog) { // 通话记录
                        Bean_callLog callLog = (Bean_callLog) linker;
                        if (callLog.getDataresource().equals("9")) {
                            // AI外呼详情
                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new WaitAIResAssign(), R.layout.fq_aicall_info, new Object[]{callLog.getId(), -1, 0, 5}));
                        } else {
                            // 通话记录详情
                            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCallRecordInfo(), R.layout.j_call_info, "通话记录详情", new Object[]{callLog.getId(), customerId}));
                        }
                    } else if (linker instanceof CustomerLogBeanResponseSecondV) { // 客户动态不跳转

                    } else if (linker instanceof Bean_td) { // 谈单详情
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JTOrderInfo(), R.layout.j_torder_info, new Object[]{((Bean_td) linker).getId(), 1}));
                    } else if (linker instanceof Bean_zz) { // 客户资质
                        Bean_zz zz = (Bean_zz) linker;
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(
                                new JZZInfo(), R.layout.j_zzinfo, new Object[]{zz.getId(), zz.getType(), custInfo.getCustId(), custInfo.getCleartextCustName(), !(custInfo.getStatus() == 4 || custInfo.getRecycleFlag() == 1)}));
                    } else if (linker instanceof Bean_saleMoney) { // 销售回款
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JSaleMoneyInfo(), R.layout.j_common_info, new Object[]{((Bean_saleMoney) linker).getId()}));
                    } else if (linker instanceof Bean_loanRecord) { // 放款记录
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JLoanRecordInfo(), R.layout.j_common_info, new Object[]{((Bean_loanRecord) linker).getId(),((Bean_loanRecord) linker).getApplicationId()}));
                    } else if (linker instanceof Bean_inCome) { // 进件服务
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JInComeInfo(), R.layout.j_common_info, new Object[]{((Bean_inCome) linker).getId()}));  // 进件服务
                    } else if (linker instanceof Bean_loanHistory) { // 历史贷款
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JLoanInfo(), R.layout.j_common_info, new Object[]{((Bean_loanHistory) linker).getId()}));
                    }
                }
            });
        }

    }

    /**
     * Dispatches every reply this page asked for, by action name. The load chain is custInfoBase,
     * then isShowCustQualifyAttachment, then custAttachmentHasPriv when attachments show, and only
     * then setCustomerBasicData. The other branches fill sections or finish user actions.
     */
    @Override
    public void HandlerNet(String action, JSONObject message) {
        super.HandlerNet(action, message);
        JSONObject data = message.getJSONObject("data");
        if (action.equals("custInfoBase")) { // 基础信息
            // The parsed record is published to FQUtils.currentJCustInfo at once, before anything
            // is drawn.
            custInfo = (Bean_jcustInfo) data.toJavaObject(Bean_jcustInfo.class);
            FQUtils.currentJCustInfo = custInfo;
            // 判断是否展示【客户附件】
            HandlerNet_hyj.isShowCustQualifyAttachment(context);
        } else if (action.equals("isShowCustQualifyAttachment")) {   // 是否展示【客户附件】
            // This reply carries a bare boolean, so it is read from message, not from data. With
            // attachments off, the rights request is skipped and drawing starts at once.
            boolean isShow = message.getBoolean("data");
            custInfo.setShowfj(isShow);
            if (custInfo.isShowfj()) {
                HandlerNet_hyj.custAttachmentHasPriv(context, customerId);
            } else {
                setCustomerBasicData();
            }
        } else if (action.equals("custAttachmentHasPriv")) {   // 客户附件操作权限
            // Attachment rights are applied only to active records; pool or recycled records keep
            // the values from the base record. A missing key also leaves the current value.
            if (custInfo.getStatus() != 4 && custInfo.getRecycleFlag() != 1) {
                if (data.has("custCard_batch_download")) {  // 全部下载按钮
                    custInfo.setCustCard_batch_download(data.getBoolean("custCard_batch_download"));
                }
                if (data.has("client_card_del_attach")) {   // 删除按钮
                    custInfo.setClient_card_del_attach(data.getBoolean("client_card_del_attach"));
                }
                if (data.has("client_card_upload_attach")) {    // 添加按钮
                    custInfo.setClient_card_upload_attach(data.getBoolean("client_card_upload_attach"));
                }
            }
            setCustomerBasicData();
        } else if (action.equals("custInfoContact")) { // 联系人
            List list = data.getJSONArray("list").toJavaList(Bean_jlinker.class);
            // Each list reply becomes a block whose footer reads, for example, "查看全部联系人 | 12" for
            // a total of 12. The plus button follows add_contacts.
            update_listview("联系人信息", list, "查看全部联系人 | " + data.getIntValue("total"), add_contacts);
        } else if (action.equals("findFollowList")) { // 跟进记录
            List list = data.getJSONArray("list").toJavaList(DownRecordBeanResponseSecondV.class);
            update_listview("跟进记录", list, "查看全部跟进记录 | " + data.getIntValue("total"), add_follow);
        } else if (action.equals("findCallListPage")) { // 通话记录
            // Both call-list actions draw the same block, with no plus button.
            List list = data.getJSONArray("list").toJavaList(Bean_callLog.class);
            update_listview("通话记录", list, "查看全部通话记录 | " + data.getIntValue("total"), false);
        } else if (action.equals("custInfoCall")) { // 通话记录
            List list = data.getJSONArray("list").toJavaList(Bean_callLog.class);
            update_listview("通话记录", list, "查看全部通话记录 | " + data.getIntValue("total"), false);
        } else if (action.equals("custInfoLogList")) { // 客户动态
            List list = data.getJSONArray("list").toJavaList(CustomerLogBeanResponseSecondV.class);
            // After the first draw, the activity adapter is reused in place. Its footer total
            // comes from page.totalResult rather than total.
            if (adapter_log != null) {
                adapter_log.updateList(list);
                adapter_log.notifyDataSetChanged();
            } else {
                update_listview("客户动态", list, "查看全部客户动态 | " + data.getJSONObject("page").getIntValue("totalResult"), false);
            }
        } else if (action.equals("findArriveListByCustId")) { // 谈单记录
            List list = data.getJSONArray("list").toJavaList(Bean_td.class);
            update_listview("谈单记录", list, "查看全部谈单记录 | " + data.getIntValue("total"), false);
        } else if (action.equals("findOrderSignListByCustId")) { // 签单记录
            List list = data.getJSONArray("list").toJavaList(Bean_sign.class);
            update_listview("签单记录", list, "查看全部签单记录 | " + data.getIntValue("total"), false);
        } else if (action.equals("custInfoSaleMoney")) { // 销售回款
            List list = data.getJSONArray("list").toJavaList(Bean_saleMoney.class);
            update_listview("回款记录", list, "查看全部回款记录 | " + data.getIntValue("total"), false);
        } else if (action.equals("custInfoLoanDisbursement")) { // 放款记录
            List list = data.getJSONArray("list").toJavaList(Bean_loanRecord.class);
            update_listview("放款记录", list, "查看全部放款记录 | " + data.getIntValue("total"), false);
        } else if (action.equals("custIncomeList")) { // 进件记录
            List list = data.getJSONArray("list").toJavaList(Bean_inCome.class);
            update_listview("进件记录", list, "查看全部进件记录 | " + data.getIntValue("total"), false);
        } else if (action.equals("findLoanHistoryByCustId")) { // 历史贷款
            List list = data.getJSONArray("list").toJavaList(Bean_loanHistory.class);
            // The history block's plus button follows addHistoryButton from the reply, not a local
            // flag.
            update_listview("历史贷款", list, "查看全部历史贷款记录 | " + data.getIntValue("total"), data.getBoolean("addHistoryButton"));
        } else if (action.equals("findCustQualifyByCustId")) { // 客户资质
            ArrayList list = new ArrayList<>();
            // A reply without data still draws an empty qualification block. Otherwise
            // FQUtils.make_zz fills the list from the reply.
            if (data == null) {
                update_listview("客户资质", list, "", false);
                return;
            }
            FQUtils.make_zz(data, list, false);
            update_listview("客户资质", list, "", false);
        } else if (action.equals("custAttachmentTree")) {
            // The new tree replaces list_fj and is pushed to an open upload dialog before the
            // block is redrawn through the ll_fj reuse path.
            list_fj = message.getJSONArray("data").toJavaList(Bean_fj.class);
            if (fqUpLoadFile != null) {
                fqUpLoadFile.list_fj = list_fj;
                fqUpLoadFile.upFileList();
            }
            update_listview("客户附件", list_fj, "", false);
        } else if (action.equals("deleteCustQualifyByQualifyId")) { // 客户资质
            Utils_alert.shownoticeview(context, "", "删除成功", "确定", "", new OnAlertClickListener() {
                @Override
                public void OnClick(String answer) {
                    HandlerNet_hyj.custAttachmentTree(context, customerId); // 重新获取客户附件列表
                    HandlerNet_hyx.custInfoLogList(context, customerId, 0, null, !showphone_thump ? 1 : 0); // 客户动态
                }
            });
        } else if (action.equals("custPageMove") || // 上一个/下一个 线索池
                action.equals("todoResPageMove") || // 待办/资源
                action.equals("todoCustPageMove") // 待办/客户
        ) {
            // Page-move replies carry only the next id. If the record on screen is a pool record
            // (status 4), the new id is checked first through seaResDecide_srd; otherwise it loads
            // directly.
            String custId = message.getString("data");
            ser_custId = custId;
            if (custId == null || custId.isEmpty()) {
                Utils_alert.showToast(context, "客户ID为空");
            } else {
                if (custInfo == null || custInfo.getStatus() != 4) {
                    customerId = ser_custId;
                    HandlerNet_hyj.custInfoBase(context, customerId, module == 7 ? 1 : -1, !showphone_thump ? 1 : 0);
                } else {    // 状态为4时先判定能否查看
                    handler_net(new JSONObject(), "seaResDecide_srd");
                }
            }
        } else if (action.equals("seaResDecide")) { // 判定重新获取数据
            JSONObject data1 = message.getJSONObject("data");
            // Code 0 means the check passed. With position_cust at -1 this was a view check and
            // the new id loads. Otherwise it was the "取回" check, and the retrieve is sent with the
            // owner, the picker index and module "7" or "2".
            if (data1.getInt("code") == 0) {    // 满足要求 重新获取数据
                if (position_cust == -1) {
                    customerId = ser_custId;
                    HandlerNet_hyj.custInfoBase(context, customerId, module == 7 ? 1 : -1, !showphone_thump ? 1 : 0);
                } else {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("ownerAcc", custInfo.getOwnerAcc());
                    jsonObject1.put("retrieveType", position_cust);
                    jsonObject1.put("module", String.valueOf(module == 7 ? 7 : 2));
                    handler_net(jsonObject1, "seaResRetrieve");
                }
            } else {
                // A failed view check replaces the page with an empty no-permission view. A failed
                // retrieve shows the server's message or a default, flags both list screens to
                // refresh, and returns to the list.
                if (position_cust == -1) {
                    nsv.setVisibility(View.GONE);
                    view_null.setVisibility(View.VISIBLE);
                    view_null.removeAllViews();
                    view_null.addView(Utils.getNullView(context, R.drawable.qfy_null, "当前客户您暂无权限查看"));
                } else {
                    String msg = data1.containsKey("msg") ? data1.getString("msg") : "已被取回";
                    JCust.Refresh = true;
                    JWaitHome.Refresh = true;
                    Utils_alert.shownoticeview(context, "", msg, "返回列表", null, new OnAlertClickListener() {
                        @Override
                        public void OnClick(String answer) {
                            ActivityManager.finishCurrentActivity();
                        }
                    });
                }
            }
        } else if (action.equals("seaResRetrieve")) {   // 取回
            // After a successful retrieve, the lead list is flagged to refresh and this page
            // closes once the dialog is confirmed.
            Utils_alert.shownoticeview(context, "提示", "取回成功", null, "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String answer) {
                    JCust.Refresh = true;   // 线索池刷新
                    ActivityManager.finishCurrentActivity();
                }
            });
        } else if (action.equals("removeCust")) { // 拉黑
            Utils_alert.shownoticeview(context, "提示", "拉黑成功", null, "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String answer) {
                    JCust.Refresh = true;
                    JWaitHome.Refresh = true;
                    ActivityManager.finishCurrentActivity();
                }
            });
        } else if (action.equals("unPhoneHideOperat")) { // 解锁脱敏
            // The server message is preferred over the default text. Clear numbers then stay on
            // for this record until the next page move resets the flag.
            String msg = message.containsKey("msg") ? message.getString("msg") : "解锁成功";
            Utils_alert.showToast(context, msg);
            showphone_thump = true;
            JCust.Refresh = true;
            HandlerNet_hyj.custInfoBase(context, customerId, module == 7 ? 1 : -1, !showphone_thump ? 1 : 0);
        } else if (action.equals("getWinOrderSaleNum")) { // 取消签约
            // The counts default to 0 when the reply has no data. The dialog lists the won deals,
            // orders and payments linked to the record, and confirming sends cancelSign.
            data = message.getJSONObject("data");
            int winNum = 0, orderNum = 0, saleNum = 0;
            if (data != null) {
                winNum = data.getInt("winNum");
                orderNum = data.getInt("orderNum");
                saleNum = data.getInt("saleNum");
            }
            View alertView = LayoutInflater.from(context).inflate(R.layout.fq_qy_cancel, null);
            TextView lb_cust_link = alertView.findViewById(R.id.lb_cust_link);
            lb_cust_link.setText("客户当前关联：\n赢单商机（" + winNum + "）、订单（" + orderNum + "）、回款（" + saleNum + "），取消签约后以上关联到的数据会发生变更。");
            Utils_alert.shownoticeview(context, alertView, "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String answer) {
                    if (answer.equals("确定")) {
                        handler_net(new JSONObject(), "cancelSign");
                    }
                }
            });
        } else if (action.equals("cancelSign") || action.equals("updateLimit")) { // 取消签约、解锁
            // Both results flag the list screens to refresh and reload this record. A successful
            // unlock also switches on clear numbers.
            String tip = "操作成功";
            if (action.equals("cancelSign")) {
                tip = "取消签约成功";
            } else if (action.equals("updateLimit")) {
                tip = "解锁成功";
            }
            Utils_alert.shownoticeview(context, "提示", tip, null, "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String answer) {
                    Utils_alert.hidealert();
                    JCust.Refresh = true;
                    JWaitHome.Refresh = true;
                    if (action.equals("updateLimit")) {  // 解锁后显示明文
                        showphone_thump = true;
                    }
                    HandlerNet_hyj.custInfoBase(context, customerId, module == 7 ? 1 : -1, !showphone_thump ? 1 : 0);
                }
            });
        } else if (action.equals("custAttachmentSave") || action.equals("custAttachmentBatchSave")) {
            // FQUtils.netType 0 is handled as a new upload and 1 as an edit, whose returned name
            // is written into the edited file shown in the dialog. In both cases the tree and the
            // activity list are fetched again.
            data = message.getJSONObject("data");    // 附件修改、上传回调
            if (fqUpLoadFile != null) selpicarr.clear();
            if (FQUtils.netType == 0) {
                Utils_alert.showToast(context, "附件上传成功");
            } else if (FQUtils.netType == 1) {
                if (fqUpLoadFile != null && fqUpLoadFile.objFile_edit != null) {
                    fqUpLoadFile.objFile_edit.setFilename(data.getString("name"));
                    fqUpLoadFile.show_file();
                }
                Utils_alert.showToast(context, "附件修改成功");
            }
            HandlerNet_hyj.custAttachmentTree(context, customerId); // 重新获取客户附件列表
            HandlerNet_hyx.custInfoLogList(context, customerId, 0, null, !showphone_thump ? 1 : 0); // 客户动态
        } else if (action.equals("custAttachmentDelete")) {
            Utils_alert.showToast(context, "附件删除成功");
            // The deleted file is removed from the dialog's list locally, before the tree is
            // fetched again.
            if (fqUpLoadFile != null && fqUpLoadFile.objFile_del != null) {
                fqUpLoadFile.list.remove(fqUpLoadFile.objFile_del);
                fqUpLoadFile.show_file();
            }
            HandlerNet_hyj.custAttachmentTree(context, customerId); // 重新获取客户附件列表
            HandlerNet_hyx.custInfoLogList(context, customerId, 0, null, !showphone_thump ? 1 : 0); // 客户动态
        } else if (action.equals("deleteContact")) {
            // Setting Refresh and calling OnResume reuses the normal reload path, so the sections
            // and the edit rights are rebuilt.
            Utils_alert.showToast(context, "删除成功");
            Refresh = true;
            OnResume();
        } else if (action.equals("setCommonOwner")) {
            // 设置协助人后，刷新编辑按钮权限
            Utils_alert.showToast(context, "设置成功");
            Refresh = true;
            OnResume();
        } else if (action.equals("updateCustMajor")) { // 重要客户
            // The tag and icon flip only here, on success, and the customer list is flagged to
            // refresh.
            iv_attention.setTag(!(boolean) iv_attention.getTag());
            iv_attention.setImageResource((boolean) iv_attention.getTag() ? R.drawable.solid_star : R.drawable.empty_star);
            JCust.Refresh = true;
            Utils_alert.showToast(context, ((boolean) iv_attention.getTag()) ? "已收藏" : "已取消");
        } else if (action.equals("getCustPhones")) { // 电话
            JSONArray array = message.getJSONArray("data");
            // With no numbers, a toast is shown; with one, it is dialled at once. With several, a
            // popup lists the name and one row per number, masked when hideMobile is set, with a
            // call button for each non-empty number.
            if (array == null || array.length() == 0) {
                Utils_alert.showToast(context, "该客户尚未添加联系方式");
            } else if (array.length() == 1) {
                String phone = array.getJSONObject(0).getString("fieldValue");
                if (TextUtils.isEmpty(phone)) {
                    Utils_alert.showToast(context, "号码为空");
                } else {
                    FQTel.make_call(context, phone, custInfo.getCustId(), "");
                }
            } else if (array.length() > 1) {
                ConstraintLayout tel_view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.fq_cust_call, null);
                tel_view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils_alert.hidealert();
                    }
                });
                LinearLayout top_view = tel_view.findViewById(R.id.list_view);
                ImageView iv = new ImageView(context);
                LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1));
                ivParams.setMargins(0, 0, 0, Utils.dp2px(context, 15));
                iv.setLayoutParams(ivParams);
                iv.setBackgroundColor(0xfff1f2f6);
                top_view.addView(iv);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                TextView view = FQUtils.make_txt(context, custInfo.getName(), 13, 0xff333333, layoutParams);
                view.setSingleLine(true);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setPadding(Utils.dp2px(context, 10), 0, 0, Utils.dp2px(context, 10));
                top_view.addView(view);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    String fieldValue = item.getString("fieldValue");
                    LinearLayout view_tel = new LinearLayout(context);
                    view_tel.setLayoutParams(layoutParams);
                    view_tel.setOrientation(LinearLayout.HORIZONTAL);
                    top_view.addView(view_tel);
                    view_tel.addView(FQUtils.make_two(context, item.getString("fieldName") + "：", hideMobile ? UiUtils.desensitizeString(fieldValue) : fieldValue, 0xff333333));
                    if (!TextUtils.isEmpty(fieldValue)) {
                        FQUtils.make_tel_btn(context, view_tel, fieldValue, custInfo.getCustId(), "");
                    }
                }
                // The popup is as wide as this page's root view and anchored bottom-right.
                Utils_alert.showAlert(tel_view, this.view.getWidth(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
            }
        }
    }

    /**
     * Wraps a request as {action, data} with the company and user ids. custPageMove gets no
     * customer id or source. seaResDecide_srd checks ser_custId and is sent as seaResDecide. Every
     * other action targets customerId and gets source 0, 1 or 2 for custType 3, 0 or 7.
     */
    private void handler_net(JSONObject jsonObject, String action) {

        JSONObject jsonObject2 = new JSONObject();
        if (action.equals("seaResDecide_srd")) {
            jsonObject2.put("action", "seaResDecide");
        } else {
            jsonObject2.put("action", action);
        }

        jsonObject.put("compid", FQUtils.companyId);
        jsonObject.put("userId", FQUtils.userId);
        if (action.equals("custPageMove")) {
            // 无
        } else if (action.equals("seaResDecide_srd")) {
            jsonObject.put("custId", ser_custId);
            action = "seaResDecide";
        } else {   // source 客户来源
            jsonObject.put("custId", customerId);
            if (custType == 3) {
                jsonObject.put("source", 0);
            } else if (custType == 0) {
                jsonObject.put("source", 1);
            } else if (custType == 7) {
                jsonObject.put("source", 2);
            }
        }
        jsonObject2.put("data", jsonObject);
        HandlerNet_hyx.handler_net(context, action, jsonObject2);
    }

    @Override
    public void clean() {
        super.clean();
        FQUtils.currentJCustInfo = null;
    }
}
