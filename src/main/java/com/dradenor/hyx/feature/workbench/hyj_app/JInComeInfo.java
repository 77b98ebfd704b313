/*
 * Shows the detail screen for one loan application, identified by the id passed as the first page
 * argument, with a summary header, five content tabs and a bottom action bar. init reads the id,
 * and OnResume either requests the whole detail or redraws the tab that was last open. Every
 * server reply comes back through HandlerNet, keyed by path. The detail reply fills the header and
 * starts a chain of three requests (custInfoBase, then isShowCustQualifyAttachment, then
 * custAttachmentHasPriv) that loads the customer bean, patches its permissions and builds the
 * action bar. Each tab rebuilds ll_body and requests its own data, and the public static flags
 * Refresh, Refresh_cust and oldIndex decide what gets reloaded on resume.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.ListView_noscroll;
import com.raltenex.sdk.module.WrapView;
import com.raltenex.sdk.obj.Bean_common;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.common.AccessoryDetailsView;
import com.dradenor.hyx.feature.workbench.hyj_app.adpter.Adapter_hyj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_authStep;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_inComeFollow;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcustInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_zz;
import com.dradenor.hyx.feature.workbench.hyj_app.view.ViewFJ;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.FQMark;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.dialog.FQUpLoadFile;
import com.dradenor.hyx.widget.popup_window.FQListPopupWin;

import java.util.ArrayList;
import java.util.List;

/**
 * One page view. The views found in init are reused across reloads, while ll_body and ll_head are
 * emptied and refilled each time data arrives.
 */
public class JInComeInfo extends BaseView {
    private TitleBar titleBar;
    private LinearLayout ll_head,ll_body;
    private ImageView iv_edit;
    private TextView tv_customer_name,tv_ordercode,tv_star;
    private LinearLayout ll_bottom_tab;

    private FQListPopupWin win_more;

    /**
     * Entries of the bottom action bar, rebuilt on every custAttachmentHasPriv reply. Only indexes
     * 0 to 3 become bar buttons, and anything after index 3 goes into the "更多" popup through
     * subList(4, size). For example, 6 entries get "更多" inserted at index 3, which makes 7; the
     * bar then shows entries 0 to 3 and the popup shows the three entries at indexes 4 to 6.
     */
    private List<Bean_common.Bean_menu> list_tab = new ArrayList<>();
    /**
     * Holds -1 until a detail reply carrying a "status" key arrives; that value is then used to
     * index statusArr and statusColor.
     */
    private int status = -1;
    /**
     * When true, the next OnResume empties ll_body and reloads, then sets the flag back to false.
     * It is set to false before opening the upload dialog or the participant picker, so coming
     * back from them does not reload the screen. Being public and static, it is shared by every
     * instance.
     */
    public static boolean Refresh = true;
    /**
     * When true, the next OnResume only re-requests custInfoBase (which restarts the permission
     * chain) and skips rebuilding the body. init and OnResume both reset it to false.
     */
    public static boolean Refresh_cust = false;
    /**
     * statusArr and statusColor are parallel arrays indexed by the server's status value, so a
     * status of 1 selects statusArr[1] as the badge text and statusColor[1] as its background
     * colour.
     */
    public static String[] statusArr = {"做单中", "已放款", "退件中", "已退件" };
    public static int[] statusColor = {-234388, -12028940, -14304329, -5592406 };

    /**
     * Index of the tab currently shown, from 0 to 4, or -1 when no tab has been drawn yet.
     * OnResume requests the full detail when it is -1. Every tab reply compares its own index
     * against this field and drops itself on a mismatch, so a late reply cannot draw into another
     * tab.
     */
    public static int oldIndex = -1;
    /**
     * Taken from the detail reply. An empty or null value means no disbursement exists yet, and
     * the "放款结算" action then opens JEditLoan with an empty id.
     */
    private String orderLoanDisbursementId = "";
    /**
     * The position of each label is its tab index, so handlerTab's branches for 0 to 4 depend on
     * this order.
     */
    private String[] arrTab = {"跟进","基本信息","资质附件","签单","放款"};
    /**
     * Click handler for the attachment rows in the sign tab. Those rows carry String tags, so the
     * first check reads the tag as an Integer before the prefix test.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(((Integer)v.getTag())==1003){//添加
            }else if(String.valueOf(v.getTag()).startsWith("201")){
                // Attachment rows in the sign tab are tagged "201" followed by their index, so
                // the digits after "201" give the index back into listFiles: tag 2013 opens
                // listFiles.get(3). listFiles is replaced on every findOrderSignInfo response, so
                // the tags always refer to the latest list.
                int index_file = Integer.parseInt(String.valueOf(v.getTag()).substring(3));
                AccessoryFile accessoryFile = listFiles.get(index_file);
                ((BaseActivity)context).launchActivity(PublicActivity.class,new Obj_page_view(new AccessoryDetailsView(),R.layout.module_accessory_details, accessoryFile));
            }
        }
    };

    /**
     * The bar button labelled "更多", kept so its icon and colour can be switched while the popup
     * opens and closes. It keeps whatever it held before when a rebuilt bar has no "更多" entry.
     */
    private TextView tab_more = null;

    /**
     * Set by the custInfoBase reply. The next two replies in the chain then fill in its
     * attachment-visibility and permission flags. showCustInfo shows a toast and draws nothing
     * while it is null.
     */
    private Bean_jcustInfo custInfo;
    //底部按钮点击
    private View.OnClickListener txtClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String txt = ((TextView) v).getText().toString();
            switch (txt){
                case "更多":
                    // The popup is created lazily from the current list_tab. The
                    // custAttachmentHasPriv reply dismisses it and sets it to null, so the next
                    // tap rebuilds it with the latest entries.
                    if (win_more == null) {
                        win_more = new FQListPopupWin(JInComeInfo.this, Utils.dp2px(context,150));
                        win_more.initData(context, list_tab.subList(4, list_tab.size()) );
                        win_more.setPopupEvent(new FQListPopupWin.OnPopupEvent() {
                            @Override
                            public void onDismiss(PopupWindow popupWindow) {
                                // Puts the "更多" button back to its normal icon and grey text
                                // however the popup closes, undoing the selected style set just
                                // before showAtLocation.
                                if(tab_more!=null){
                                    tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.cst_more,0,0);
                                    tab_more.setTextColor(context.getResources().getColor(R.color.light_gray_6));

                                }
                            }
                            @Override
                            public void onSelectItem(PopupWindow popupWindow, int position) {
                            }
                        });
                    }
                    // A tap while the popup is open closes it, so the same button toggles the
                    // popup.
                    if(!win_more.isShowing()){
                        tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.cst_more_sel,0,0);
                        tab_more.setTextColor(0xff3e7bf8);
                        // Anchored to the window's decor view at bottom-right. The y offset of
                        // Utils.dp50 is measured from the bottom edge, which lifts the popup by
                        // 50dp.
                        win_more.showAtLocation(((Activity) context).getWindow().getDecorView(),
                                Gravity.BOTTOM | Gravity.RIGHT, 0, Utils.dp50);
                    }else{
                        win_more.dismiss();
                    }
                    break;
                case "退件":
                    // Builds the return dialog by hand: a title row with a back icon, a thin
                    // divider, the application summary, a reason input and two buttons.
                    LinearLayout layout = new LinearLayout(context);
                    layout.setBackgroundResource(R.drawable.shape_white_layout_bg_2);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    // Only the back icon carries the tag 1000. The title text has no tag, so the
                    // null check below lets taps on it do nothing.
                    View view_title = Utils.make_item_ptb10(context,"[{res:"+R.drawable.back+",tag:1000},{str:\"退件\",weight:1,gravity:17}]", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(v.getTag()==null){
                                return;
                            }
                            int tag = (Integer)v.getTag();
                            if(tag==1000) {
                                Utils_alert.hidealert();
                            }
                        }
                    });
                    view_title.setPadding(Utils.dp20,Utils.dp15,0,Utils.dp20);
                    layout.addView(view_title);
                    layout.addView(Utils.make_item_ptb5(context,"{space:true,bgcor:0xfff1f2f6,height:1,width:-1}"));
                    // This local ll_body shadows the field. It is final so the button listener can
                    // find the reason input inside it by tag 1001.
                    final LinearLayout ll_body = new LinearLayout(context);
                    ll_body.setPadding(Utils.dp10,Utils.dp10,Utils.dp10,Utils.dp10);
                    ll_body.setOrientation(LinearLayout.VERTICAL);
                    layout.addView(ll_body);
                    // Reads jsonInfo directly. The "退件" entry only exists when backButton was set
                    // from a detail reply, and that same reply assigned jsonInfo.
                    ll_body.addView(Utils.make_items_pb5(context,"[{str:\"进件编号  \",cor:0xff888888},{str:\""+jsonInfo.getString("incomeCode")+"\"}]",
                            "[{str:\"贷款金额  \",cor:0xff888888},{str:\""+ FQUtils.make_double_str(jsonInfo.getString("loanAmount"),"万元")+"\"}]"));
                    ll_body.addView(Utils.make_items_pb5(context,"[{str:\"客户姓名  \",cor:0xff888888},{str:\""+custName+"\"}]",
                            "[{str:\"进件产品  \",cor:0xff888888},{str:\""+jsonInfo.getString("productId")+"\"}]"));
                    // The input is pre-filled with the stored backReason, or with empty text when
                    // there is none. It is tagged 1001 so the button listener can find it.
                    ll_body.addView(Utils.make_item(context,"{str:\""+(jsonInfo.getString("backReason")==null?"":jsonInfo.getString("backReason"))+"\",input:true,hint:\"请输入退件原因，字数不超过300字(必填)\",gravity:51,lines:0,stroke:2,strokecor:0xffe6e6e6,radius:4,width:-1,height:"+Utils.dp2px(context,200)+",weight:1,pl:"+Utils.dp10+",pt:"+Utils.dp10+",pr:"+Utils.dp10+",pb:"+Utils.dp10+",tag:1001}"));

                    ll_body.addView(Utils.make_item(context,"{space:true,height:"+Utils.dp10+",width:-1}"));
                    // The two buttons are told apart only by their tags, btn_save and btn_submit,
                    // and both use the one listener below.
                    ll_body.addView(Utils.make_item_ptb10(context,"[{str:\"保存\",cor:0xffffffff,width:-1,height:"+Utils.dp50+",weight:1,gravity:17,cor:0xff3e7bf8,font:16,bgcor:0xffffffff,stroke:1,strokecor:0xff3e7bf8,radius:"+Utils.dp2+",tag:btn_save},{space:true,width:"+Utils.dp20+"},{str:\"提交\",cor:0xffffffff,width:-1,height:"+Utils.dp50+",weight:1,gravity:17,font:16,bgres:"+R.drawable.j_cmbtn_bg+",tag:btn_submit}]", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EditText editText = ll_body.findViewWithTag(1001);
                            String editString = editText.getText().toString();
                            // Checks the reason before doing anything else. Empty text, or text
                            // longer than 300 characters, shows a toast and leaves the dialog open
                            // so the entry is not lost.
                            if (TextUtils.isEmpty(editString)) {
                                Utils_alert.showToast(context, "退件原因不能为空");
                                return;
                            } else if (editString.length() > 300) {
                                Utils_alert.showToast(context, "退件原因不能超过300字");
                                return;
                            }
                            // The dialog closes before the request is sent. The incomeBackSave and
                            // incomeBackSubmit replies in HandlerNet then reload the whole screen.
                            Utils_alert.hidealert();

                            if (v.getTag().equals("btn_save")) {
                                // 退件保存
                                HandlerNet_hyj.incomeBackSave(context, jsonInfo.getString("backId"), incomeid, editString);
                            } else if (v.getTag().equals("btn_submit")) {
                                // 退件提交
                                HandlerNet_hyj.incomeBackSubmit(context, jsonInfo.getString("backId"), incomeid, editString);
                            }

                        }
                    }));
                    Utils_alert.showDialogView(context,layout, Gravity.BOTTOM);
                    break;
                case "做单跟进":
                    ((BaseActivity)context).launchActivity(PublicActivity.class,new Obj_page_view(new JEditFollow(), R.layout.j_edit_follow,"新增做单跟进",new Object[]{false,5,incomeid,incomeTypeId}));
                    break;
                case "添加资质":
                    // The label that is tapped is passed to JEditZZ twice, once as the page title
                    // and once as an argument, together with custId and custName.
                    final String[] zz_arr = {"全款房","按揭房","全款车","按揭车","社保","公积金","薪资","保单"};
                    FQUtils.show_gridbtn(context, "添加客户资质", zz_arr, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Utils_alert.hidealert();
                            ((BaseActivity)context).launchActivity(PublicActivity.class,new Obj_page_view(new JEditZZ(), R.layout.fq_edit_common,zz_arr[position],zz_arr[position],custId,custName));
                        }
                    });
                    break;
                case "上传附件":
                    // Attachment categories. The chosen name is passed to FQUtils.show_gridbtn's
                    // callback and then to fqUpLoadFile.init along with custId.
                    final String[] fj_arr = {"身份证", "户口本", "结婚证", "房产证", "个人流水", "征信报告", "营业执照", "纳税资料", "合同信息","其他资料"};
                    FQUtils.show_gridbtn(context, "新增客户附件", fj_arr, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Utils.println(fj_arr[position]);
                            Utils_alert.hidealert();
                            // Blocks the reload on resume while the upload dialog is open, because
                            // picking photos leaves and returns to this screen. The dismiss
                            // listener below sets Refresh back to true.
                            Refresh = false;
                            fqUpLoadFile = new FQUpLoadFile(JInComeInfo.this,R.style.FirstDialogAnimationStyle);
                            // The dialog gets the current attachment tree and the download and
                            // delete permissions from custInfo. This entry is only added when
                            // custInfo.isShowfj() is true, so custInfo is already set when it
                            // runs.
                            fqUpLoadFile.list_fj = list_fj;
                            fqUpLoadFile.custCard_batch_download = custInfo.isCustCard_batch_download();
                            fqUpLoadFile.client_card_del_attach = custInfo.isClient_card_del_attach();
                            fqUpLoadFile.show();
                            // init is called after show(). Photos picked later come back through
                            // handlerphoto or onActivityResult, which forward them to this dialog.
                            fqUpLoadFile.init(fj_arr[position],custId);
                            fqUpLoadFile.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    JInComeInfo.Refresh = true;
                                }
                            });

                        }
                    });
                    break;
                case "变更做单人":
                    // Blocks the reload on resume. The chosen person comes back in
                    // onActivityResult under request code 40473, which sends incomeChangeOrderAcc,
                    // and that reply closes this screen.
                    Refresh = false;
                            ((BaseActivity)context).launchActivityForResult(PublicActivity.class, 40473,
                                    new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home,new Object[]{"getAllGroupUserJson",1,false,1}));
                    break;
                case "放款结算":
                    // TextUtils.isEmpty also accepts null, so a missing id is passed on as an
                    // empty string rather than null.
                    if(TextUtils.isEmpty(orderLoanDisbursementId)){
                        ((BaseActivity)context).launchActivity(PublicActivity.class,new Obj_page_view(new JEditLoan(), R.layout.fq_edit_common,"放款结算","",custId,custCode,custName,incomeid));
                    }else{
                        ((BaseActivity)context).launchActivity(PublicActivity.class,new Obj_page_view(new JEditLoan(), R.layout.fq_edit_common,"放款结算",orderLoanDisbursementId,custId,custCode,custName,incomeid));
                    }
                    break;
            }

        }
    };

    /**
     * All of these are copied from the custIncomeDetail reply and stay empty until it arrives.
     * custId drives every customer-level request.
     */
    private String custId = "", custName = "", custCode = "", signid = "", incomeTypeId = "";
    public String incomeid;
    private int outflowFlag = 0;
    private double outflowQuota = -1;

    /**
     * The attachment tree from the latest custAttachmentTree reply. It is handed to the upload
     * dialog so the dialog shows the same groups.
     */
    private List list_fj = new ArrayList();
    /**
     * The upload dialog that is open or was last opened. handlerphoto, onActivityResult and the
     * save and delete replies all forward to it when it is not null.
     */
    private FQUpLoadFile fqUpLoadFile = null;

    /**
     * Replaced on each findOrderSignInfo reply that has a "files" key. The index in each
     * attachment row's tag refers to a position in this list.
     */
    private List<AccessoryFile> listFiles = new ArrayList<>();
    /**
     * The raw detail reply, read later by the return dialog and by the resultType check when the
     * action bar is built.
     */
    private JSONObject jsonInfo = null;
    private boolean fkjsButton = false;
    private boolean backButton = false;

    /**
     * Resets the static flags so a newly opened screen always does a full load on its first
     * OnResume, whatever state an earlier instance left behind.
     */
    @Override
    public void init(Context context, View view, Obj_page_view objPageView) {
        super.init(context, view, objPageView);
        Refresh = true;
        Refresh_cust = false;
        oldIndex = -1;
        if(objPageView!=null){
            // The first page argument must be the application id as a String. When objPageView is
            // null, incomeid stays null.
            incomeid = (String)objPageView.getArgs()[0];
        }

        (titleBar = (TitleBar) view.findViewById(R.id.titleBar)).setBackgroundNull().setTitleTvText("进件详情").setViewVisible(true, false, false, false, false).setTitleTvColor(context.getResources().getColor(R.color.white)).setLeftImage(R.drawable.back_2);
        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        ll_body = (LinearLayout) view.findViewById(R.id.ll_body);
        iv_edit = (ImageView) view.findViewById(R.id.iv_edit);
        tv_customer_name = (TextView) view.findViewById(R.id.tv_customer_name);
        tv_ordercode = (TextView) view.findViewById(R.id.tv_ordercode);
        tv_star = (TextView) view.findViewById(R.id.tv_star);

        ll_bottom_tab = (LinearLayout) view.findViewById(R.id.ll_bottom_tab);
    }

    @Override
    public void OnResume() {
        super.OnResume();
        if(Refresh_cust){
            Refresh_cust = false;
            HandlerNet_hyj.custInfoBase(context,custId,-1,-1);
        }else if (Refresh) {
            ll_body.removeAllViews();
            if(oldIndex==-1){
                HandlerNet_hyj.custIncomeDetail(context,incomeid,0);
            }else{
                handlerTab(oldIndex);
            }
            Refresh = false;
        }

    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        switch (id){
            case R.id.iv_edit: // 打开编辑
                ((BaseActivity)context).launchActivity(PublicActivity.class,new Obj_page_view(new JEditInCome(), R.layout.fq_edit_common,"编辑进件",incomeid));
                break;
        }
    }

    /**
     * Rebuilds ll_body so that child 0 is the tab strip and child 1 is a divider, then requests
     * the selected tab's data. The replies append their views after these two children, and
     * showCustInfo relies on this layout.
     */
    private void handlerTab(int index){
        ll_body.removeAllViews();
        LinearLayout ll_tab = new LinearLayout(context);
        ll_tab.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ll_tab.setOrientation(LinearLayout.HORIZONTAL);
        ll_body.addView(ll_tab);
        for (int i=0;i<arrTab.length;i++){
            TextView textView = FQUtils.make_txt(context, arrTab[i], 13, 0xff999999, new LinearLayout.LayoutParams(-2, Utils.dp50));
            textView.setTag(i);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(Utils.dp2px(context,15),0,Utils.dp2px(context,15),0);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The selected tab gets an underline drawable with explicit bounds of 20dp by 6px.
            // setCompoundDrawables, unlike the IntrinsicBounds variant, needs the bounds set
            // beforehand.
            if(i==index){
                Drawable drawable = context.getResources().getDrawable(R.drawable.horizontal_zi_line_tag);
                drawable.setBounds(0,0,Utils.dp2px(context,20),6);
                textView.setCompoundDrawables(null,null,null,drawable);
                textView.setTextColor(0xff333333);
            }else{
                textView.setCompoundDrawables(null,null,null,null);
                textView.setTextColor(0xff999999);
            }
            ll_tab.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tab view's tag is its index in arrTab, so tapping a tab simply rebuilds
                    // the strip with that index.
                    int index = (int)v.getTag();
                    handlerTab(index);
                }
            });
        }

        ImageView imageView1 = new ImageView(context);
        imageView1.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context,1)));
        imageView1.setBackgroundColor(0xfff1f2f6);
        ll_body.addView(imageView1);
        // Set before the requests go out, so the replies that check oldIndex accept the data for
        // this tab.
        oldIndex = index;
        if(index==0){
            HandlerNet_hyj.custIncomeFollowList(context,incomeid);
        }else if(index==1){
            showCustInfo();
        }else if(index==2){
            // Tab 2 sends two requests, and each reply appends its own section to ll_body, so the
            // order of the qualification and attachment sections follows the order the replies
            // arrive.
            HandlerNet_hyj.findCustQualifyByCustId(context,custId); // 获取客户相关资质信息
            HandlerNet_hyj.custAttachmentTree(context, custId); // 获取附件列表
        } else if(index==3){ // 签单
            HandlerNet_hyj.findOrderSignInfo(context, signid,0);

        } else if(index==4) { // 放款
            HandlerNet_hyj.getOrderLoanDisbursement(context, incomeid);
        }

    }

    /**
     * Clears everything after the tab strip and divider (children 0 and 1) and redraws tab 1 from
     * custInfo. It is called on tab selection and again after the permission chain finishes while
     * tab 1 is open.
     */
    private void showCustInfo() {
        while (ll_body.getChildCount() > 2) {
            ll_body.removeViewAt(2);
        }
        if (custInfo == null) {
            Utils_alert.showToast(context, "没有获取到客户信息");
            return;
        }

        boolean editBtn = false;
        // The edit icon is shown only when status is not 4, custType is not 0 and isEditCust is
        // true. After that, an underling always qualifies; otherwise a common customer qualifies
        // only when commonEditAuthority is not 1, and any other customer qualifies. For example, a
        // non-underling common customer with commonEditAuthority equal to 1 gets no edit icon.
        if (custInfo.getStatus() != 4 && custInfo.getCustType() != 0) {
            if (custInfo.isEditCust()) { // 有基础修改权限
                if(custInfo.isUnderling()) {
                    editBtn = true;
                } else {
                    if(custInfo.getIsCommonCust() == 1) {
                        if(custInfo.getCommonEditAuthority() != 1) {
                            editBtn = true;
                        }
                    } else {
                        editBtn = true;
                    }
                }
            }
        }

        String addBtn = ""; // 编辑
        if(editBtn) {
            // Appends an icon item tagged btn_edit to the header spec. The single listener in the
            // array opens JEditCust, titled by custInfo.getType().
            addBtn = ",{res:"+R.drawable.j_cust_zz_edit+",tag:btn_edit}";
        }
        ll_body.addView(Utils.make_item(context,
                "[{str:\"基本信息\",width:-1,weight:1,iconl:"+R.drawable.line_shu_blue_hyj+",iconp:10}"+addBtn+"]",
                0,16, Utils.dp10,Utils.dp10,Utils.dp10,Utils.dp10,new View.OnClickListener[]{
                        new              View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditCust(),R.layout.fq_edit_common,custInfo.getType()==1?"编辑资源":"编辑客户",custInfo.getCustId(),-1));
                            }
                        }}
        ));

        for (EditItemSecondV v : custInfo.getCustMap()) {
            // Fields whose value is null or prints as empty are skipped. A 贷款金额 value such as "50"
            // is shown as "50万元", while a value that already ends in 万元 is left unchanged.
            if (v.getFieldValue() != null && !TextUtils.isEmpty(String.valueOf(v.getFieldValue()))) {
                String unit = "";
                if (v.getFieldName().equals("贷款金额") && v.getFieldValue() != null && !String.valueOf(v.getFieldValue()).endsWith("万元")) {
                    unit = "万元";

                }
                // Phone fields are matched by display name or by field code. When phone hiding is
                // on, the masked text is written back into the bean, so later redraws of this tab
                // start from the stored masked value.
                if ((v.getFieldName().equals("常用电话") || v.getFieldName().equals("备用电话")
                        || v.getFieldCode().equals("defined10phone") || v.getFieldCode().equals("defined11phone"))
                        && v.getFieldValue() != null) {
                    boolean isPhoneHide = FQUtils.commonSet.getPhoneHide();
                    v.setFieldValue(isPhoneHide ? UiUtils.desensitizeString(String.valueOf(v.getFieldValue())) : String.valueOf(v.getFieldValue()));
                }

                ll_body.addView(FQUtils.make_two(context, v.getFieldName() + "：",  v.getFieldValue()+unit, 0xff333333));

            }
        }

        // Starts the tag section. ll_flag holds the wrapping tag list and, when editing is
        // allowed, an edit button next to it.
        ll_body.addView(Utils.make_item(context, "[{str:\"客户标签\",width:-1,weight:1,iconl:"+R.drawable.line_shu_blue_hyj+",iconp:10}]",
                0,16,Utils.dp10,Utils.dp10,Utils.dp10,Utils.dp1, new View.OnClickListener[0]));
        LinearLayout ll_flag = new LinearLayout(context);
        ll_flag.setOrientation(LinearLayout.HORIZONTAL);
        ll_flag.setPadding(Utils.dp10,Utils.dp10,Utils.dp10,Utils.dp10);
        ll_body.addView(ll_flag);

        // Tags are wrapped with 20px spacing. The "..." view built below is added last and also
        // passed to setView_rp.
        WrapView wrapView = new WrapView(context);
        wrapView.space_ver = 20;
        wrapView.space_hor = 20;
        wrapView.line = 1;
        wrapView.setLayoutParams(Utils.lp_mw1);
        ll_flag.addView(wrapView);

        List<String> protraitNames = custInfo.getPortraitNames();
        if (protraitNames != null && protraitNames.size() > 0) {
            for (String s:protraitNames){
                TextView textView = (TextView) Utils.make_item(context,"{str:\""+s+"\",font:12,pl:"+Utils.dp2px(context, 8)+",pt:"+Utils.dp5+",pr:"+Utils.dp2px(context, 8)+",pb:"+Utils.dp5+",cor:0xff6865EC,bgcor:0xffEBF2FE}");
                wrapView.addView(textView);
            }
        }

        TextView lable_more = new TextView(context);
        lable_more.setLayoutParams(Utils.lp_ww);
        lable_more.setPadding((int) UiUtils.dpToPx(context, 8.0f), (int) UiUtils.dpToPx(context, 5.0f), (int) UiUtils.dpToPx(context, 8.0f), (int) UiUtils.dpToPx(context, 5.0f));
        lable_more.setText("...");
        lable_more.setTextColor(context.getResources().getColor(R.color.color_hyj_blue));
        lable_more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        lable_more.setBackgroundResource(R.drawable.shape_light_blue_3);
        wrapView.addView(lable_more);
        wrapView.setView_rp(lable_more);
        // The tag editor is offered under the same rule as the edit icon. The current tag names
        // are stored in FQUtils.sPortraitIdList before FQMark opens with request code 40469.
        if(editBtn) {
            TextView textView = (TextView) Utils.make_item(context,"{str:\"编辑标签\",font:12,iconr:"+R.drawable.j_fj_edit+",iconp:10,pl:"+Utils.dp10+",pt:"+Utils.dp5+",pr:"+Utils.dp10+",pb:"+Utils.dp5+",cor:0xff6865EC,bgcor:0xffEBF2FE}");
            ll_flag.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FQUtils.sPortraitIdList = custInfo.getPortraitNames();
                    ((BaseActivity)context).launchActivityForResult(PublicActivity.class, 40469,
                            new Obj_page_view(new FQMark(), R.layout.fq_mark,"客户标签",custId));
                }
            });

        }

        // Appends the qualification summary from custInfo, using the same phone-hiding setting as
        // the fields above.
        FQUtils.show_bodyview(context, ll_body, "资质概要", custInfo.getQualifyMap(), FQUtils.commonSet.getPhoneHide());

    }


    @Override
    public void handlerphoto(int type) {
        super.handlerphoto(type);
        if(type==66) { // 上传附件
            if (selpicarr.size() == 0) return;
            if(fqUpLoadFile!=null){
                fqUpLoadFile.handler_upfile(selpicarr,true);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 66: // 照片
                    if(fqUpLoadFile!=null){
                        fqUpLoadFile.onActivityResult(requestCode,resultCode,data);
                    }
                    break;
                case 40473:
                    if(!FQUtils.selContactsList.isEmpty()){
                        ContactsBeanResponse contactsBeanResponse = FQUtils.selContactsList.get(0);
                        HandlerNet_hyj.incomeChangeOrderAcc(context,incomeid, contactsBeanResponse.getUserId());
                    }
                    break;
            }

        }
    }

    @Override
    public void HandlerNet(String path, JSONObject bean) {
        super.HandlerNet(path, bean);
        if(path.equals("custIncomeDetail")){
            // A reply without data stops here, so the previous header and body stay on screen.
            JSONObject data = bean.getJSONObject("data");
            if(data==null){
                Utils_alert.showToast(context,"空数据");
                return;
            }
            jsonInfo = data;
            custId = data.getString("custId");
            custName = data.getString("custName");
            custCode = data.getString("custCode");
            signid = data.getString("signOrderId");
            outflowFlag = data.getInt("outflowFlag");
            orderLoanDisbursementId = data.getString("orderLoanDisbursementId");
            // outflowQuota keeps its earlier value, -1 at first, unless the key exists and holds a
            // non-null number.
            if(data.containsKey("outflowQuota") && data.getDouble("outflowQuota") != null) {
                outflowQuota = data.getDouble("outflowQuota");
            }
            incomeTypeId = data.getString("incomeTypeId");
            tv_ordercode.setText("进件编号："+data.getString("incomeCode"));
            // status picks the badge text and colour from the parallel arrays. When the key is
            // missing, the badge is cleared.
            if (data.containsKey("status")) {
                status = data.getInt("status");
                tv_star.setText(statusArr[status]);
                GradientDrawable gradient = new GradientDrawable();
                gradient.setCornerRadius(Utils.dp2px(this.context, 10f));
                gradient.setColor(statusColor[status]);
                tv_star.setBackground(gradient);

            } else {
                tv_star.setText("");
                tv_star.setBackground(null);
            }
            String phone = data.getString("phone");
            String name0 = custName;
            // An empty name is replaced by a placeholder, so name0 is never empty after this line.
            // A non-empty phone, masked when hiding is on, is therefore always appended after a
            // "|".
            if (TextUtils.isEmpty(name0)) name0 = "姓名未填写";
            if(phone==null) phone = "";
            if (!TextUtils.isEmpty(phone)) {
                boolean isPhoneHide = FQUtils.commonSet.getPhoneHide();
                phone = isPhoneHide ? UiUtils.desensitizeString(phone) : phone;
                name0 += !TextUtils.isEmpty(name0) ? "|" + phone : phone ;
            }
            tv_customer_name.setText(name0);

            // Both containers are emptied so repeated detail replies do not stack duplicate rows.
            ll_head.removeAllViews();
            ll_body.removeAllViews();
            ll_head.setPadding(Utils.dp10,Utils.dp10,Utils.dp10,Utils.dp10);
            ll_head.addView(Utils.make_items_pb5(context,"[{str:\"贷款金额  \",cor:0xff888888},{str:\""+FQUtils.make_double_str(data.getString("loanAmount"),"万元")+"\"}]",
                    "[{str:\"进件类型  \",cor:0xff888888},{str:\""+data.getString("incomeType")+"\"}]"));
            ll_head.addView(Utils.make_items_pb5(context,"[{str:\"进件产品  \",cor:0xff888888},{str:\""+data.getString("productId")+"\"}]",
                    "[{str:\"资方类型  \",cor:0xff888888},{str:\""+data.getString("contributorType")+"\"}]"));
            ll_head.addView(Utils.make_items_pb5(context,"[{str:\"资方名称  \",cor:0xff888888},{str:\""+data.getString("contributorName")+"\"}]",
                    "[{str:\"进件流程  \",cor:0xff888888},{str:\""+data.getString("incomeStage")+"\"}]"));
            ll_head.addView(Utils.make_items_pb5(context,"[{str:\"谈单人  \",cor:0xff888888},{str:\""+data.getString("signOrderAcc")+"\"}]",
                    "[{str:\"做单人  \",cor:0xff888888},{str:\""+data.getString("makeOrderName")+"\"}]"));
            ll_head.addView(Utils.make_item_pb5(context,"[{str:\"进件开始时间  \",cor:0xff888888},{str:\""+data.getString("beginTime")+"\"}]"));
            String makeOrderDesc = data.getString("makeOrderDesc");
            // Shows the order notes collapsed to 2 lines, with "展开" and "收起" toggles.
            ll_head.addView(FQUtils.handler_multi_word(context,"做单须知：",makeOrderDesc,2,"展开","收起",true));


            // Visibility only changes when the key is present; otherwise iv_edit keeps its
            // previous state.
            if (data.containsKey("editButton")) {
                boolean editButton = data.getBoolean("editButton");
                iv_edit.setVisibility(editButton?View.VISIBLE:View.GONE);
            }
            // These two flags control whether the bar includes "放款结算" and "退件". They are read when
            // custAttachmentHasPriv builds the bar, which happens after this reply.
            fkjsButton = data.getBoolean("fkjsButton");
            backButton = data.getBoolean("backButton");
            // Starts the customer chain and shows the follow tab right away. The bar and the
            // permission flags arrive later through the chain's replies.
            HandlerNet_hyj.custInfoBase(context,custId,-1,-1);
            handlerTab(0);

        }else if(path.equals("custIncomeFollowList")){
            if(oldIndex!=0) return;
            JSONArray jsonArray = bean.getJSONArray("data");
            // An empty or missing list adds nothing, so only the tab strip and divider remain.
            if(jsonArray!=null&&jsonArray.length()>0){
                List<Bean_inComeFollow> list = FQJsonToObj.JsonToObj(jsonArray,Bean_inComeFollow.class);
                ListView_noscroll listView = new ListView_noscroll(context);
                listView.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
                listView.setDivider(null);
                ll_body.addView(listView);


                Adapter_hyj adapter = new Adapter_hyj(this,list, 5);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }else if (path.equals("custInfoBase")) {
            // Replaces custInfo, then requests the attachment-visibility flag. The next two
            // replies write into this bean, so this step must come first in the chain.
            JSONObject data = bean.getJSONObject("data");
            custInfo = data.toJavaObject(Bean_jcustInfo.class);

            // 是否显示附件列表
            HandlerNet_hyj.isShowCustQualifyAttachment(context);

        } else if (path.equals("isShowCustQualifyAttachment")) {
            boolean isShowfj = bean.getBoolean("data");
            // Stores the visibility flag and then requests the permissions, which are the last
            // step of the chain.
            custInfo.setShowfj(isShowfj);
            HandlerNet_hyj.custAttachmentHasPriv(context, custId); // 附件权限

        } else if(path.equals("custAttachmentHasPriv")) {
            JSONObject data = bean.getJSONObject("data");

            // The three permission flags are copied only for a customer whose status is not 4 and
            // who is not recycled, and only for keys the reply contains. Otherwise the bean keeps
            // the values it was created with.
            if(custInfo.getStatus() != 4 && custInfo.getRecycleFlag() != 1) {
                if(data.has("custCard_batch_download"))
                    custInfo.setCustCard_batch_download(data.getBoolean("custCard_batch_download"));
                if(data.has("client_card_del_attach"))
                    custInfo.setClient_card_del_attach(data.getBoolean("client_card_del_attach"));
                if(data.has("client_card_upload_attach"))
                    custInfo.setClient_card_upload_attach(data.getBoolean("client_card_upload_attach"));
            }

            // A resultType of 2 hides the action bar. Any other value rebuilds it from scratch.
            if(jsonInfo.getInt("resultType")==2){
                ll_bottom_tab.setVisibility(View.GONE);
            }else{
                ll_bottom_tab.setGravity(Gravity.CENTER_VERTICAL);
                ll_bottom_tab.setVisibility(View.VISIBLE);
                ll_bottom_tab.removeAllViews();
                ll_bottom_tab.setBackgroundColor(0xffffffff);
                // Clears the entries and drops the popup so both are rebuilt from the current
                // flags rather than piling up across replies.
                list_tab.clear();
                if (win_more != null) {
                    win_more.dismiss();
                    win_more = null;
                }
                list_tab.add(new Bean_common.Bean_menu("做单跟进",R.drawable.jic_follow,txtClickListener));
                // The qualification and upload entries need the visibility flag from the earlier
                // reply, a status other than 4 and a customer that is not recycled.
                if(custInfo.isShowfj()&&custInfo.getStatus()!=4&&custInfo.getRecycleFlag()!=1){
                    list_tab.add(new Bean_common.Bean_menu("添加资质",R.drawable.j_td_addzz,txtClickListener));
                    list_tab.add(new Bean_common.Bean_menu("上传附件",R.drawable.j_td_upfile,txtClickListener));
                }
                if(backButton){
                    list_tab.add(new Bean_common.Bean_menu("退件",R.drawable.j_ic_back,txtClickListener));
                }
                list_tab.add(new Bean_common.Bean_menu("变更做单人",R.drawable.j_td_cger,txtClickListener));
                if(fkjsButton){
                    list_tab.add(new Bean_common.Bean_menu("放款结算",R.drawable.j_ic_fkjs, txtClickListener));
                }
                // "更多" is inserted only when more than four entries exist, taking index 3. With
                // exactly four entries, all four fit in the bar and no popup is needed.
                if(list_tab.size()>4){
                    list_tab.add(3,new Bean_common.Bean_menu("更多",R.drawable.cst_more, txtClickListener));
                }

                // Creates at most four buttons, from indexes 0 to 3. They all share
                // txtClickListener, which dispatches on the label text.
                for (int i=0;i<list_tab.size()&&i<=3;i++){
                    Bean_common.Bean_menu item = list_tab.get(i);
                    TextView txt = (TextView) Utils.make_item(context,"{str:\""+item.getLable()+"\",cor:0xff666666,bgcor:0xffffffff,font:12,gravity:1,pt:"+Utils.dp5+",pb:"+ Utils.dp5+",icont:"+item.getIcon()+",iconp:10,tag:btn_bottom,weight:1}",new View.OnClickListener[]{txtClickListener});
                    ll_bottom_tab.addView(txt);
                    if(item.getLable().equals("更多")) {
                        tab_more = txt;
                    }
                }
            }

            // If tab 1 is open, it is redrawn so the edit icon reflects the permissions that just
            // arrived.
            if(oldIndex == 1) showCustInfo();

        } else if (path.equals("findCustQualifyByCustId")) {  // 获取客户基本资质信息
            if(oldIndex!=2) return;
            // FQUtils.make_zz fills list_zz from the reply. With no data, the header and an empty
            // list are still added.
            List list_zz = new ArrayList();
            JSONObject data = bean.getJSONObject("data");
            if(data!=null){
                FQUtils.make_zz(data, list_zz, false);
            }

            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(-1,Utils.dp2px(context,50)));
            textView.setPadding(Utils.dp2px(context,10),0,Utils.dp2px(context,10),0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText("客户资质");
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue,0,0,0);
            textView.setCompoundDrawablePadding(10);
            ll_body.addView(textView);
            ListView_noscroll listView = new ListView_noscroll(context);
            listView.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
            listView.setDivider(null);
            ll_body.addView(listView);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only Bean_zz items open JZZInfo, which receives the qualification id and
                    // type, the customer, and the same edit flag given to the adapter.
                    Object o = list_zz.get(position);
                    if (o instanceof Bean_zz){
                        Bean_zz bean_zz = (Bean_zz)o;
                        ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new JZZInfo(),R.layout.j_zzinfo,new Object[]{bean_zz.getId(),bean_zz.getType(), custInfo.getCustId(), custInfo.getCleartextCustName(), custInfo.getStatus() != 4 && custInfo.getRecycleFlag() != 1}));
                    }
                }
            });

            Adapter_hyj adapter = new Adapter_hyj(context,list_zz, 2);
            adapter.custId = custInfo.getCustId();
            adapter.custName = custInfo.getName();
            adapter.isEdit = custInfo.getStatus() != 4 && custInfo.getRecycleFlag() != 1;
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else if (path.equals("custAttachmentTree")) {  // 客户附件树
            JSONArray jsonArray = bean.getJSONArray("data");
            // The tree is replaced and pushed to an open upload dialog before the tab check, so
            // the dialog stays current even when tab 2 is not showing.
            list_fj = jsonArray.toJavaList(Bean_fj.class);
            if(fqUpLoadFile!=null){
                fqUpLoadFile.list_fj = list_fj;
                fqUpLoadFile.upFileList();
            }
            if(oldIndex!=2) return;
            ImageView imageView1 = new ImageView(context);
            imageView1.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context,10)));
            imageView1.setBackgroundColor(0xfff1f2f6);
            ll_body.addView(imageView1);

            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(-1,Utils.dp2px(context,50)));
            textView.setPadding(Utils.dp2px(context,10),0,Utils.dp2px(context,10),0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText("客户附件");
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue,0,0,0);
            textView.setCompoundDrawablePadding(10);
            ll_body.addView(textView);

            for (Bean_fj fj:(List<Bean_fj>) list_fj){
                // Groups with no attachments are skipped. A group with 3 files is labelled with
                // its name followed by "(3/10)" on a second line.
                if(fj.getAttachmentList()==null||fj.getAttachmentList().size()==0) continue;
                LinearLayout ll_fj = new LinearLayout(context);
                ll_fj.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
                ll_fj.setOrientation(LinearLayout.HORIZONTAL);
                ll_fj.setPadding(Utils.dp10,Utils.dp15,Utils.dp10,Utils.dp15);
                TextView ll_name = new TextView(context);
                ll_name.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context,80),-2));
                ll_name.setText(fj.getName()+":\n("+fj.getAttachmentList().size()+"/10)");
                ll_name.setTextColor(0xff888888);
                ll_fj.addView(ll_name);
                ViewFJ fjView = new ViewFJ();
                ll_fj.addView(fjView.init(this, fj.getAttachmentList(), this.custInfo.isCustCard_batch_download(), this.custInfo.isClient_card_del_attach(), custInfo.isClient_card_upload_attach(), fj.getName(), null, null));
                ll_body.addView(ll_fj);
            }


        }else if (path.equals("findOrderSignInfo")) {
            // Replies for another tab are dropped, and a reply without data only shows a toast.
            if(oldIndex!=3) return;
            JSONObject data = bean.getJSONObject("data");
            if (data == null) {
                Utils_alert.showToast(context, "空数据");
                return;
            }
            String p = "";
            int color = 0;
            if (data.containsKey("signType")) {
                // With resultType 0, the label comes from JSignInfo.signType indexed by signType.
                // Otherwise it comes from signType_1 at resultType - 1; for example, resultType 2
                // selects index 1. Without a signType key, the label is empty and the colour is 0.
                int type = data.getInt("signType");
                int resultType = data.getInt("resultType");

                if (resultType == 0) {
                    p = JSignInfo.signType[type];
                    color = JSignInfo.signTypeColor[type];
                } else {
                    p = JSignInfo.signType_1[resultType - 1];
                    color = JSignInfo.signTypeColor_1[resultType - 1];
                }

            } else {
                p = "";
            }
            // This local container shadows the field and is appended to this.ll_body. The approval
            // steps further down are added to this.ll_body directly, outside the padding.
            LinearLayout ll_body = new LinearLayout(context);
            ll_body.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll_body.setOrientation(LinearLayout.VERTICAL);
            ll_body.setPadding(Utils.dp15, 0, Utils.dp15, Utils.dp15);
            this.ll_body.addView(ll_body);
            ll_body.addView(Utils.make_item_ptb10(context, "[{str:\"签单基本信息\",width:-1,weight:1,iconl:" + R.drawable.line_shu_blue_hyj + ",iconp:10}]"));


            ll_body.addView(Utils.make_item_pb5(context, "[{str:\"签单编号：\",cor:0xff888888},{str:\"" + data.getString("signCode") + "\",weight:1},{str:\"" + p + "\",cor:" + color + "}]"));

            FQUtils.handler_json_show(context, ll_body, data, "签单时间：", "signTime", false, "");
            FQUtils.handler_json_show(context, ll_body, data, "客户编码：", "custCode", false, "");
            FQUtils.handler_json_show(context, ll_body, data, "客户姓名：", "custName", false, "");
            FQUtils.handler_json_show(context, ll_body, data, "身份证号：", "cardNo1", false, "");

            String address = data.getString("address");
            if (!TextUtils.isEmpty(address)) {
                ll_body.addView(Utils.make_item_pb5(context, "[{str:\"联系地址：\",cor:0xff888888},{str:\""+address+"\",lines:0}]"));
            }

            FQUtils.handler_json_show(context, ll_body, data, "进件类型：", "entryName", false, "");
            FQUtils.handler_json_show(context, ll_body, data, "产品名称：", "productName", false, "");

            FQUtils.handler_json_show(context, ll_body, data, "贷款金额：", "loanMoneyStr", false, "万元");
            FQUtils.handler_json_show(context, ll_body, data, "已收定金：", "receivedMoney", false, "元");

            FQUtils.handler_json_show(context, ll_body, data, "应收费用：", "shouldMoneyStr", false, "");
            FQUtils.handler_json_show(context, ll_body, data, "谈单人：", "orderName", false, "");
            FQUtils.handler_json_show(context, ll_body, data, "做单人：", "doOrderName", false, "");


            if (data.containsKey("files")) {
                JSONArray filesArray = data.getJSONArray("files");
                // Each row is tagged "201" followed by its index, and onClickListener strips the
                // first three characters to get the index back. Row 12 gets the tag "20112", which
                // parses back to 12, so indexes above 9 also work.
                listFiles = FQJsonToObj.JsonToObj(filesArray, AccessoryFile.class);

                if (!listFiles.isEmpty()) {
                    LinearLayout item = (LinearLayout)Utils.make_item_pb5(context, "[{str:\"附件：\",cor:0xff888888,lines:0},{space:true,tag:2000}]",0,Gravity.TOP,new View.OnClickListener[]{});
                    LinearLayout line = (LinearLayout) item.findViewWithTag(2000);
                    line.setOrientation(LinearLayout.VERTICAL);
                    ll_body.addView(item);

                    for (int i=0;i<listFiles.size();i++){
                        AccessoryFile accessoryFile = listFiles.get(i);
                        line.addView(Utils.make_item_pb5(context, "{str:\"" + accessoryFile.getName()+"\",cor:0xff888888,iconl:"+FQUtils.getAccessoryTypeIconResId(accessoryFile.getType(),false)+",iconp:10,tag:201"+i+"}",onClickListener));
                    }
                }
            }


            String chargeRemark = data.getString("chargeRemark");
            String doOrderRemark = data.getString("doOrderRemark");
            if (!TextUtils.isEmpty(chargeRemark)) {
                View view = FQUtils.handler_multi_word(context, "收费说明：", chargeRemark, 2, "查看全部", null, true);
                ll_body.addView(view);
            }
            if (!TextUtils.isEmpty(doOrderRemark)) {
                View view = FQUtils.handler_multi_word(context, "做单须知：", doOrderRemark, 2, "查看全部", null, true);
                ll_body.addView(view);
            }


            // The creator and the creation time are joined with no separator, followed by the word
            // 创建.
            ll_body.addView(Utils.make_item_pb5(context, "[{str:\"创建信息：\",cor:0xff888888},{str:\"" + data.getString("inputAcc") +
                    data.getString("inputTime") + "创建\"}]"));

            String updateAcc = data.getString("updateAcc");
            if (!TextUtils.isEmpty(updateAcc)) {
                ll_body.addView(Utils.make_item_pb5(context, "[{str:\"最近修改信息：\",cor:0xff888888},{str:\"" + data.getString("updateAcc") +
                        data.getString("updateTime") + "修改\"}]"));
            }
            FQUtils.handler_json_show(context, ll_body, data, "完结状态：", "resultTypeStr", false, "");

            JSONArray authDtos = data.getJSONArray("authDtos");
            List<Bean_authStep> list_authSteps = FQJsonToObj.JsonToObj(authDtos, Bean_authStep.class);
            // The grey spacer and the step list are shown only when the server returned at least
            // one approval step.
            if (!list_authSteps.isEmpty()) {

                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context,10)));
                linearLayout.setBackgroundColor(0xfff1f2f6);
                this.ll_body.addView(linearLayout);
                // A synthetic first step is placed before the server's steps. It carries the
                // sign's inputTime and the sign's creator inputAcc, so the flow starts with the
                // creation step. It is added only when the server returned at least one step.
                Bean_authStep item = new Bean_authStep();
                item.setAuthDate(data.getString("inputTime"));
                if (item.getAccList() == null) {
                    item.setAccList(new ArrayList<>());
                }
                item.getAccList().add(data.getString("inputAcc"));
                list_authSteps.add(0, item);
                FQUtils.handler_authStep(context, this.ll_body, list_authSteps, "签单审批流程");
            }


        } else if (path.equals("getOrderLoanDisbursement")) {
            // Replies for another tab are dropped. A null data object leaves only the tab strip
            // and padding.
            if(oldIndex!=4) return;
            JSONObject datajson = bean.getJSONObject("data");
            this.ll_body.setPadding(Utils.dp15, 0, Utils.dp15, Utils.dp20);
            if (datajson != null) {
                int orderSignResultType = datajson.getInt("orderSignResultType");
                String addBtn = "";
                // The edit icon is offered only when orderSignResultType is neither 1 nor 2 and
                // the common setting isBtnAddLoan is not 0.
                if (!(orderSignResultType == 2 || orderSignResultType == 1)) {
                    int isBtnAddLoan = FQUtils.commonSet.getIsBtnAddLoan();
                    if (isBtnAddLoan != 0) {
                        addBtn = ",{res:" + R.drawable.j_cust_zz_edit + ",tag:btn_edit}";
                    }
                }

                this.ll_body.addView(Utils.make_item_ptb10(context, "[{str:\"放款基本信息\",width:-1,weight:1,iconl:" + R.drawable.line_shu_blue_hyj + ",iconp:10}" + addBtn + "]", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity)context).launchActivity(PublicActivity.class,new Obj_page_view(new JEditLoan(), R.layout.fq_edit_common,"放款结算",datajson.get("id"), custId, custCode, custName, incomeid));
                    }
                }));
                FQUtils.handler_json_show(context, this.ll_body, datajson, "放款编号：", "code", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "放款日期：", "disbursementDate", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "放款金额：", "disbursementAmount", false, "万元");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "贷款金额：", "loanAmount", false, "万元");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "贷款产品：", "productId", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "资方名称：", "contributorId", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "签单时间：", "signTime", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "到期日期：", "expiryTime", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "还款期数：", "repaymentTermShow", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "还款方式：", "repaymentMethodShow", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "还款日：", "repaymentDateShow", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "利率方式：", "interestRateMethodShow", false, "");

                int interestRateMethod = datajson.getInt("interestRateMethod"); // 利率方式
                int floatingPointType = datajson.getInt("floatingPointType"); // 浮动方式
                // The floating-point row is shown only when interestRateMethod is 1. A
                // floatingPointType of 0 reads as 上浮, and any other value reads as 下浮.
                if (interestRateMethod == 1) {
                    this.ll_body.addView(Utils.make_item_pb5(context, "[{str:\"浮动点数：\",cor:0xff888888},{str:\"" + (floatingPointType ==0?"上浮":"下浮") +FQUtils.make_double_str(datajson.getString("floatingPointNumber"), "%") + "\"}]"));
                }

                String loanInterestRateType = datajson.getString("loanInterestRateTypeShow");
                // The rate row joins the rate type label and the rate formatted with a % suffix
                // into one value.
                this.ll_body.addView(Utils.make_item_pb5(context, "[{str:\"贷款利率：\",cor:0xff888888},{str:\"" + loanInterestRateType + FQUtils.make_double_str(datajson.getString("loanInterestRate"), "%") + "\"}]"));

                FQUtils.handler_json_show(context, this.ll_body, datajson, "首月月供：", "firstPayment", false, "元");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "收款卡号：", "collectionCardNo", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "收款开户行：", "collectionOpeningBank", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "收款账户名：", "collectionAccountName", false, "");
                FQUtils.handler_json_show(context, this.ll_body, datajson, "完结状态：", "orderSignResultTypeShow", false, "");


                String disbursementRemark = datajson.getString("disbursementRemark");

                if (!TextUtils.isEmpty(disbursementRemark)) {
                    View view = FQUtils.handler_multi_word(context, "放款备注：", disbursementRemark, 2, "查看全部", null, true);
                    this.ll_body.addView(view);
                }

                this.ll_body.addView(Utils.make_item_pb5(context, "[{str:\"创建信息：\",cor:0xff888888},{str:\"" + datajson.getString("inputAcc") +
                        datajson.getString("inputTime") + "创建\"}]"));

                String updateAcc = datajson.getString("updateAcc");
                if (!TextUtils.isEmpty(updateAcc)) {
                    this.ll_body.addView(Utils.make_item_pb5(context, "[{str:\"最近修改信息：\",cor:0xff888888},{str:\"" + datajson.getString("updateAcc") +
                            datajson.getString("updateDate") + "修改\"}]"));
                }

            }

        } else if (path.equals("deleteCustQualifyByQualifyId")) {  // 删除资质
            // After the deletion is confirmed in the notice, tab 2 is rebuilt so the removed
            // qualification disappears.
            Utils_alert.shownoticeview(context,"","删除成功","确定","",new OnAlertClickListener(){
                @Override
                public void OnClick(String flag) {
                    handlerTab(2);
                }
            });
        }else if(path.equals("custAttachmentSave")||path.equals("custAttachmentBatchSave")){
            // Save replies clear the photo selection. FQUtils.netType tells a new upload (0) from
            // an edit (1); on an edit, the dialog's edited file takes the returned name and is
            // redrawn. handlerTab(2) then re-requests the tree, which also refreshes the dialog's
            // list.
            JSONObject object = bean.getJSONObject("data");
            if(fqUpLoadFile!=null){
                selpicarr.clear();
                if(FQUtils.netType==0){ // 新增
                    Utils_alert.showToast(context, "附件上传成功");
                }else if(FQUtils.netType==1){ // 编辑
                    if(fqUpLoadFile!=null&&fqUpLoadFile.objFile_edit!=null){
                        fqUpLoadFile.objFile_edit.setFilename(object.getString("name"));
                        fqUpLoadFile.show_file();
                    }
                    Utils_alert.showToast(context, "附件修改成功");
                }
            }
            handlerTab(2);

        }else if(path.equals("custAttachmentDelete")){  // 删除附件了( 先删除后刷新列表树 )
            Utils_alert.showToast(context, "附件删除成功");
            // The deleted file is removed from the dialog's own list first, then tab 2 reloads the
            // tree from the server.
            if(fqUpLoadFile!=null&&fqUpLoadFile.objFile_del!=null){
                fqUpLoadFile.list.remove(fqUpLoadFile.objFile_del);
                fqUpLoadFile.show_file();
            }
            handlerTab(2);

        }else if(path.equals("incomeBackSave")||path.equals("incomeBackSubmit")){
            // Marks the application list for reload, resets oldIndex to -1 and calls OnResume
            // directly, so the full detail and the action bar are reloaded without leaving the
            // screen.
            Utils_alert.showToast(context, path.equals("incomeBackSave")?"保存成功":"提交成功");
            JIncome.Refresh = true;
            Refresh = true;
            oldIndex = -1;
            OnResume();

        }else if (path.equals("incomeChangeOrderAcc")) { // 保存改单人
            // After the handler changes, the list screen is marked for reload and this screen
            // closes.
            JIncome.Refresh = true;
            ActivityManager.finishCurrentActivity();
        }

    }

}
