/*
 * Shows the details of one signed order and runs the actions a user can take on it. init reads
 * signid and an optional from value from the page arguments and binds the views. Each OnResume
 * requests the record, and HandlerNet rebuilds the header, the info sections, the approval
 * timelines and the button bar from the response. The from value picks which status, sections and
 * buttons appear: 0, 1 or 3 (signing review status), and 2 or 4 (completion review status). Clicks
 * send further requests whose responses come back to HandlerNet by tag, which then reloads the
 * page, flags other pages to refresh, or closes it.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.feature.common.AccessoryDetailsView;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_authStep;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.network.HandlerNet_hyx;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 签单详情
 */
public class JSignInfo extends BaseView {
    /**
     * Record id taken from the first page argument; every request on this page sends it.
     */
    public String signid;
    /**
     * Page mode from the optional second page argument, staying 0 when only one argument is given.
     * Values 1 and 3 behave alike, and so do 2 and 4, in every branch below.
     */
    private int from=0;

    /**
     * Status labels indexed by signType, with signTypeColor holding the pill background at the
     * same index, so the two arrays must keep the same length (five entries, indexes 0 to 4).
     */
    public static String[] signType = new String[]{"未上报", "审核中", "已通过", "已驳回", "已作废"};
    public static int[] signTypeColor = new int[]{0xFFBBBBBB, 0xFF14DA8D, 0xFFFE9243, 0xFF888888, 0xFFF9561F};
    /**
     * Completion status labels indexed by resultType minus one, so resultType 1 maps to index 0;
     * signTypeColor_1 pairs with it by index.
     */
    public static String[] signType_1 = new String[]{"完结审核中", "完结已通过", "完结已驳回"};
    public static int[] signTypeColor_1 = new int[]{0xFF14DA8D, 0xFFFE9243, 0xFF888888};
    private TitleBar titleBar;




    /**
     * Both containers are emptied and refilled on every findOrderSignInfo response.
     */
    private LinearLayout ll_head, ll_body;
    private ImageView iv_edit;
    private TextView tv_customer_name, tv_ordercode, tv_star, tv_agree, tv_bh;
    /**
     * The current text of these buttons decides what their click does, so the labels set in
     * HandlerNet also act as state.
     */
    private TextView btn_1, btn_2;
    /**
     * Holds the reason field of the most recently opened review dialog; the dialog's confirm
     * callback reads it.
     */
    private EditText txt_info = null;

    /**
     * Filled from each findOrderSignInfo response.
     */
    private String custId = "";//客户id

    private String custName = ""; //客户名称
    private String custCode; //客户编码

    /**
     * Latest record data from findOrderSignInfo; the report action edits this object and sends it
     * back, so it must be loaded before btn_2 is used.
     */
    private JSONObject dataJsonObject = null;
    /**
     * Repayment section built by the findOrderSignInfo response; the later findSaleMoneyByOrder
     * response appends its cards here, so that request is only sent after this container exists.
     */
    private LinearLayout ll_info_sale = null;

    @Override
    public void init(Context context, View parent, Obj_page_view objp) {
        super.init(context, parent, objp);
        // Argument 0 is cast to String and argument 1, when present, to int; other types would
        // throw a ClassCastException here.
        if (objp != null) {
            signid = (String) objp.getArgs()[0];
            if (objp.getArgs().length>1){
                from=(int)objp.getArgs()[1];
            }
        }

        titleBar = parent.findViewById(R.id.titleBar);
        // White title on a cleared background with a back image; setViewVisible turns on only the
        // first of its five flags.
        titleBar.setBackgroundNull().setTitleTvText("签单详情").setViewVisible(true, false, false, false, false).setTitleTvColor(context.getResources().getColor(R.color.white)).setLeftImage(R.drawable.back_2);
        ll_head = parent.findViewById(R.id.ll_head);
        ll_body = parent.findViewById(R.id.ll_body);
        iv_edit = parent.findViewById(R.id.iv_edit);
        tv_customer_name = parent.findViewById(R.id.tv_customer_name);
        tv_ordercode = parent.findViewById(R.id.tv_ordercode);
        tv_star = parent.findViewById(R.id.tv_star);

        btn_1 = parent.findViewById(R.id.btn_1);
        btn_2 = parent.findViewById(R.id.btn_2);
        tv_agree = parent.findViewById(R.id.tv_agree);
        tv_bh = parent.findViewById(R.id.tv_bh);


    }


    @Override
    public void OnResume() {
        super.OnResume();
        // Runs on every resume and after most actions, so the page always redraws from fresh data;
        // mode 0 sends 0 and any review mode (1 to 4) sends 2.
        HandlerNet_hyj.findOrderSignInfo(context, signid,from==0?0:2);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // Dispatches by clicked view id; each action either opens another page or sends a request
        // whose reply arrives in HandlerNet under a matching tag.
        if (id == R.id.iv_edit) {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditSign(), R.layout.fq_edit_common, "编辑签单", signid));
        } else if (id == R.id.btn_1) {
            // The prompt embeds btn_1's current label, so the question matches the action the
            // button shows.
            Utils_alert.shownoticeview(context, "", "是否" + btn_1.getText() + "该签单？", "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String tag) {
                    if (tag.equals("确定")) {
                        // Maps the label to a state code: withdraw (撤回) gives 1, void (作废) gives
                        // 2, delete (删除) gives 3, and any other text keeps 0. The reply comes back
                        // as updateOrderSign.
                        int state = 0;
                        if (btn_1.getText().equals("撤回")) {
                            state = 1;
                        } else if (btn_1.getText().equals("作废")) {
                            state = 2;
                        } else if (btn_1.getText().equals("删除")) {
                            state = 3;
                        }
                        HandlerNet_hyj.updateOrderSign(context, signid, state, 0);
                    }
                }
            });
        } else if (id == R.id.btn_2) {
            // Reporting (上报) sets signType to 1 and joins contributorId before productId with a
            // comma, for example "7" and "12" give "7,12". The edit stays in dataJsonObject until
            // the next findOrderSignInfo response replaces it.
            if (btn_2.getText().equals("上报")) {
                dataJsonObject.put("signType", 1);
                String contributorId = dataJsonObject.getString("contributorId");
                String productId = dataJsonObject.getString("productId");
                dataJsonObject.put("productId", contributorId + "," + productId);
                HandlerNet_hyj.saveOrderSign(context, dataJsonObject);
            } else if (btn_2.getText().equals("签单完结")) {
                // Completion first asks the server whether it is allowed; the
                // orderSignResultAuthCheck reply either opens the reason dialog or explains why
                // not.
                HandlerNet_hyj.orderSignResultAuthCheck(context, signid);
            }
        } else if (id == R.id.tv_agree) {
            // Pass uses state 2 and reject uses state 3; the same dialog serves both.
            handler_diag(2);
        } else if (id == R.id.tv_bh) {
            handler_diag(3);
        }

    }

    //通过/驳回 审核弹窗确认
    private void handler_diag(int sig_state) {
        // Inflates a fresh dialog each time and stores its input in txt_info, so the confirm
        // callback reads the field of this dialog.
        ConstraintLayout lay = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.j_diag_edittext, null);
        txt_info = lay.findViewById(R.id.et_info);
        ImageView iv_close = lay.findViewById(R.id.btn_close);
        TextView tv_title = lay.findViewById(R.id.tv_title);
        TextView tv_reason = lay.findViewById(R.id.tv_reason);
        // Only the title and the reason label differ between pass (2) and reject (3).
        tv_title.setText(sig_state == 2 ? "通过确认" : "驳回确认");
        tv_reason.setText(sig_state == 2 ? "通过原因:" : "驳回原因:");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils_alert.hidealert();
            }
        });
        // The confirm and cancel labels double as the tag passed to OnClick, which is why the
        // callback compares against "确定".
        Utils_alert.shownoticeview(context, lay, "取消", "确定", false, new OnAlertClickListener() {
            @Override
            public void OnClick(String tag) {
                if (tag.equals("确定")) {
                    String remark = txt_info.getText().toString();
                    // A remark longer than 30 characters returns early with a toast, before both
                    // the request and hidealert.
                    if (remark.length() > 30) {
                        Utils_alert.showToast(context, "不能超过30个字符");
                        return;
                    }
                    // Review type sent to the server: 5 for the completion modes 2 and 4,
                    // otherwise 0.
                    int current_from=0;//当前类型
                    if (from==2 || from==4){
                        current_from=5;
                    }
                    // The reply arrives as saveAuthCenterInfo, which flags other pages to refresh
                    // and closes this one.
                    HandlerNet_hyx.saveAuthCenterInfo(context, signid, current_from, sig_state, remark);
                    Utils_alert.hidealert();
                } else {
                    Utils_alert.hidealert();
                }
            }
        });

    }


    @Override
    public void HandlerNet(String tag, JSONObject j) {
        super.HandlerNet(tag, j);
        // Rebuilds the whole page from the record; repeated calls are expected because OnResume
        // runs after each action.
        if (tag.equals("findOrderSignInfo")) {
            JSONObject jo = j.getJSONObject("data");
            // Stored before the null check, so an empty reply leaves dataJsonObject null and
            // nothing else on the page changes.
            dataJsonObject = jo;
            if (jo == null) {
                Utils_alert.showToast(context, "空数据");
                return;
            }
            custId = jo.getString("custId");
            custName = jo.getString("custName");
            custCode = jo.getString("custCode");
            tv_ordercode.setText("签单编号：" + jo.getString("signCode"));
            // Stays -1 when the record has no signType; -1 still passes the signType != 0 &&
            // signType != 4 test that guards the approval timelines further down.
            int signType = -1;
            if (jo.containsKey("signType")) {
                signType = jo.getInt("signType");
                int resultType = jo.getInt("resultType");
                String types = "";
                int stype_color = 0;
                // Mode 0 shows the signing status while resultType is 0. Otherwise it shows the
                // completion label at resultType - 1, for example resultType 2 gives "完结已通过".
                if (from==0){
                    if (resultType == 0) {
                        types = JSignInfo.signType[signType];
                        stype_color = signTypeColor[signType];
                    } else {
                        types = signType_1[resultType - 1];
                        stype_color = signTypeColor_1[resultType - 1];
                        if (from!=0){
                            types=types.replaceAll("完结","");
                        }
                    }
                }else if (from==1 || from==3){//显示签单审核状态
                    // Signing review modes always show the signType status, whatever resultType
                    // is.
                    types = JSignInfo.signType[signType];
                    stype_color = signTypeColor[signType];
                }else if (from==2 || from==4){//显示完结审核状态
                    // Completion review modes index the signType arrays by resultType, for example
                    // resultType 1 gives "审核中". A from value outside 0 to 4 leaves an empty label
                    // with color 0.
                    types = JSignInfo.signType[resultType];
                    stype_color = signTypeColor[resultType];
                }

                tv_star.setText(types);
                // Builds a rounded pill with a 10dp radius in the status color behind the label.
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(Utils.dp2px(context, 10));
                gd.setColor(stype_color);
                tv_star.setBackground(gd);
            } else {
                tv_star.setText("");
                tv_star.setBackground(null);
            }
            // Null name or phone becomes empty. When the phone-hide setting is on, the phone is
            // masked first, then joined as "name|phone". If the name is empty only the phone
            // shows, and if the phone is empty only the name shows.
            String tel = jo.getString("telphone");
            String cusname = jo.getString("custName");
            if (cusname == null) {
                cusname = "";
            }
            if (tel == null) {
                tel = "";
            }
            //对手机号码进行隐藏处理
            if (!TextUtils.isEmpty(tel)&&FQUtils.commonSet.getPhoneHide()){
                tel= UiUtils.desensitizeString(tel);
            }

            if (!TextUtils.isEmpty(tel)) {
                tel = cusname + (TextUtils.isEmpty(cusname) ? tel : "|" + tel);

            } else {
                tel = cusname;
            }
            tv_customer_name.setText(tel);

            // Clearing first keeps repeated responses from stacking duplicate sections.
            ll_head.removeAllViews();
            ll_body.removeAllViews();

            // Column for the basic info rows, with 15dp padding on each side.
            LinearLayout ll_info_temp = new LinearLayout(context);
            ll_info_temp.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll_info_temp.setOrientation(LinearLayout.VERTICAL);
            ll_info_temp.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
            ll_body.addView(ll_info_temp);

            // Completion review layout: the page title changes, the header shows the applicant,
            // time and reason, and the body shows a shorter set of fields.
            if (from==2 || from==4){
                titleBar.getTitleTextView().setText("签单完结审核");
                ll_head.addView(FQUtils.make_two(context, new Object[][]{
                        {"申请人 ", jo.getString("resultAuthAcc"), 0, 1},
                        {"申请时间 ", jo.getString("resultAuthTime"), 0, 1}
                }, new LinearLayout.LayoutParams(-1, -2)));

                ll_head.addView(FQUtils.make_two(context, "申请理由 ", jo.getString("applicationReason"),0,2,true));

               //普通签单基本信息
                ll_info_temp.addView(FQUtils.handler_title(context, "签单基本信息"));
                // Each handler_json_show call adds a labeled row for one key of jo; the last
                // argument is the unit suffix, for example "万元" for the loan amount.
                FQUtils.handler_json_show(context, ll_info_temp, jo, "客户编码：", "custCode",false,"");

                FQUtils.handler_json_show(context, ll_info_temp, jo, "签单时间：","signTime",false,"");

                FQUtils.handler_json_show(context, ll_info_temp, jo, "贷款金额：", "loanMoneyStr",false,"万元");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "应收费用：", "shouldMoneyStr",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "已收定金：", "receivedMoney",true,"元");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "谈单人：", "orderName",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "做单人：", "doOrderName",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "销售人员：", "ownerName",false,"");



            }else {

                    // Signing layout: the header shows loan amount with its unit and product name,
                    // then the handling person and the sign time.
                    ll_head.addView(FQUtils.make_two(context, new Object[][]{
                            {"贷款金额 ", FQUtils.make_double_str(jo.getString("loanMoneyStr"), "万元"), 0xFFF9561F, 1},
                            {"产品名称 ", jo.getString("productName"), 0, 1}
                    }, new LinearLayout.LayoutParams(-1, -2)));

                    ll_head.addView(FQUtils.make_two(context, new Object[][]{
                            {"做单人 ", jo.getString("doOrderName"), 0, 1},
                            {"签单时间 ", jo.getString("signTimeStr"), 0, 1}
                    }, new LinearLayout.LayoutParams(-1, -2)));


                ll_info_temp.addView(FQUtils.handler_title(context, "签单基本信息"));
                FQUtils.handler_json_show(context, ll_info_temp, jo, "客户编码：", "custCode",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "身份证号：", "cardNo1",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "联系地址：", "address",false,"");
                // contributorType indexes five labels, so values 0 to 4 are the valid range.
                if (jo.containsKey("contributorType")){
                    int contributorType=jo.getInt("contributorType");
                    String[] type=new String[]{"银行","小贷","消金","机构","其他"};
                    // make_item_pb5 takes a JSON-like spec: a gray label followed by the value
                    // given weight 1.
                    ll_info_temp.addView(Utils.make_item_pb5(context,"[{str:\"资方类型：\",cor:0xff888888},{str:\""+type[contributorType]+"\",weight:1}]"));
                }
                FQUtils.handler_json_show(context, ll_info_temp, jo, "资方名称：", "contributorName",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "进件类型：","entryName",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "进件笔数：", "entryNum",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "已收定金：", "receivedMoney",true,"元");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "谈单人：", "orderName",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "销售人员：", "ownerName",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "应收费用：", "shouldMoneyStr",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "收费说明：", "chargeRemark",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "做单须知：", "doOrderRemark",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "创建人：","inputAcc",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "创建时间：","inputTime",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "最近修改人：", "updateAcc",false,"");
                FQUtils.handler_json_show(context, ll_info_temp, jo, "最近修改时间：","updateTime",false,"");

                // The bean list is used only to check that attachments exist; the rows themselves
                // are built from the raw JSON array.
                if (jo.containsKey("files")){
                    JSONArray array=jo.getJSONArray("files");
                    List<Bean_fj.Bean_fj_sign> fjList= FQJsonToObj.JsonToObj(array, Bean_fj.Bean_fj_sign.class);
                    if (fjList!=null && fjList.size()>0){
                        LinearLayout ll_info_fj=new LinearLayout(context);
                        ll_info_fj.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
                        ll_info_fj.setOrientation(LinearLayout.HORIZONTAL);
                        ll_info_fj.setPadding(Utils.dp2px(context,10),0,Utils.dp2px(context,10),0);

                        ll_info_temp.addView(ll_info_fj);

                        // A fixed "附件：" label sits on the left, with a vertical column of file
                        // rows beside it.
                        ll_info_fj.addView(FQUtils.make_txt(context,"附件：",12,0xFF888888,new LinearLayout.LayoutParams(-2,-2)));
                        LinearLayout ll_info_fj_sub=new LinearLayout(context);
                        ll_info_fj_sub.setOrientation(LinearLayout.VERTICAL);
                        ll_info_fj.addView(ll_info_fj_sub);
                        // One row per attachment: an icon chosen from fileType and the file name,
                        // kept to one line with a middle ellipsis.
                        for (int i=0;i<array.length();i++){
                            JSONObject current_json=array.getJSONObject(i);
                            LinearLayout ll_fj=new LinearLayout(context);
                            ll_fj.setOrientation(LinearLayout.HORIZONTAL);
                            ll_fj.setPadding(0,10,10,10);
                            ll_info_fj_sub.addView(ll_fj);
                            String fileType=current_json.getString("fileType");
                            ImageView iv_icon=new ImageView(context);
                            int iconId= FQUtils.getAccessoryTypeIconResId(fileType,false);
                            iv_icon.setImageResource(iconId);
                            ll_fj.addView(iv_icon);

                            TextView tv_fileName=FQUtils.make_txt(context,"  "+current_json.getString("fileName"),13,0xFF333333,new LinearLayout.LayoutParams(-1, Utils.dp2px(context,30),1));
                            tv_fileName.setGravity(Gravity.CENTER_VERTICAL);
                            tv_fileName.setSingleLine();
                            tv_fileName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                            ll_fj.addView(tv_fileName);
                            // Each listener captures its own current_json, so tapping a row opens
                            // that row's file details page with id, type, name, size and URL
                            // copied from it.
                            ll_fj.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AccessoryFile accessoryFile=new AccessoryFile();
                                    accessoryFile.setId(current_json.getString("id"));
                                    accessoryFile.setType(current_json.getString("fileType"));
                                    accessoryFile.setName(current_json.getString("fileName"));
                                    accessoryFile.setSize(current_json.getlong("fileSize"));
                                    accessoryFile.setUrl(current_json.getString("fileUrl"));
                                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new AccessoryDetailsView(), R.layout.module_accessory_details, accessoryFile));

                                }
                            });
                        }

                    }
                }
            }

            // 10dp gray spacer separating the info section from the repayment section.
            LinearLayout ll_line_temp = new LinearLayout(context);
            ll_line_temp.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 10)));
            ll_line_temp.setBackgroundColor(0xFFF1F2F6);
            ll_body.addView(ll_line_temp);



            //回款基本信息
            ll_info_sale=new LinearLayout(context);
            ll_info_sale.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
            ll_info_sale.setOrientation(LinearLayout.VERTICAL);
            ll_info_sale.setPadding(Utils.dp2px(context,15),0,Utils.dp2px(context,15),0);
            ll_body.addView(ll_info_sale);
            if (from==2 || from==4){
                ll_info_sale.addView(FQUtils.handler_title(context, "回款基本信息"));
                FQUtils.handler_json_show(context, ll_info_sale, jo, "已回款金额：", "saleMoney",false,"元");
                FQUtils.handler_json_show(context, ll_info_sale, jo, "未回款金额：", "noSaleMoney",false,"元");
                HandlerNet_hyj.findSaleMoneyByOrder(context, signid);
            }


            // Timelines are skipped for signType 0 and 4 (未上报 and 已作废).
            if (signType != 0  && signType != 4) {
                // Both step lists are parsed from their arrays and then used by size, so both keys
                // are read on this path.
                List<Bean_authStep> auth_list = FQJsonToObj.JsonToObj(jo.getJSONArray("authDtos"), Bean_authStep.class);
                List<Bean_authStep> auth_result_list = FQJsonToObj.JsonToObj(jo.getJSONArray("resultAuthDtos"), Bean_authStep.class);
                // The signing timeline appears when steps exist, except in the completion modes.
                if (auth_list.size()> 0 && from!=2 && from!=4) {
                    ll_line_temp = new LinearLayout(context);
                    ll_line_temp.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 10)));
                    ll_line_temp.setBackgroundColor(0xFFF1F2F6);
                    ll_body.addView(ll_line_temp);

                    LinearLayout ll_info_auth = new LinearLayout(context);
                    ll_info_auth.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    ll_info_auth.setOrientation(LinearLayout.VERTICAL);
                    ll_info_auth.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
                    ll_body.addView(ll_info_auth);
                    // A leading step is prepended, dated with the creation time and carrying the
                    // creator's name, so the process starts with the submission.
                    Bean_authStep bean = new Bean_authStep();
                    bean.setAuthDate(jo.getString("inputTime"));
                    // The new bean's acc list is created on demand before adding the creator.
                    if (bean.getAccList() == null) {
                        bean.setAccList(new ArrayList<String>());
                    }
                    bean.getAccList().add(jo.getString("inputAcc"));
                    auth_list.add(0, bean);
                    // Titled "签单审核进程" only in mode 0 when completion steps also exist, so the two
                    // timelines are told apart; otherwise "审核进程".
                    FQUtils.handler_authStep(context, ll_info_auth, auth_list, (auth_result_list.size() > 0 && from==0) ? "签单审核进程" : "审核进程");



                }

                //审核完结 审核记录
                if (auth_result_list.size()>0 && from!=1 && from!=3){
                    // The completion timeline appears when records exist, except in the signing
                    // review modes. It starts with an applicant step built from resultAuthTime and
                    // resultAuthAcc.
                    ll_line_temp = new LinearLayout(context);
                    ll_line_temp.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 10)));
                    ll_line_temp.setBackgroundColor(0xFFF1F2F6);
                    ll_body.addView(ll_line_temp);

                    LinearLayout ll_info_auth = new LinearLayout(context);
                    ll_info_auth.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    ll_info_auth.setOrientation(LinearLayout.VERTICAL);
                    ll_info_auth.setPadding(Utils.dp2px(context, 15), 0, Utils.dp2px(context, 15), 0);
                    ll_body.addView(ll_info_auth);
                    Bean_authStep bean = new Bean_authStep();
                    bean.setAuthDate(jo.getString("resultAuthTime"));
                    if (bean.getAccList() == null) {
                        bean.setAccList(new ArrayList<String>());
                    }
                    bean.getAccList().add(jo.getString("resultAuthAcc"));
                    auth_result_list.add(0, bean);
                    FQUtils.handler_authStep(context, ll_info_auth, auth_result_list, "签单完结审核进程");
                }


            }

            // Everything is hidden first because these views survive across reloads; only the
            // rules below turn them back on.
            tv_bh.setVisibility(View.GONE);
            tv_agree.setVisibility(View.GONE);
            btn_1.setVisibility(View.GONE);
            btn_2.setVisibility(View.GONE);
            iv_edit.setVisibility(View.GONE);
            if (from!=0){
                // Review modes show pass and reject only when the server's matching flag is true:
                // isAuth for 1 or 3, resultIsAuth for 2 or 4.
                if (jo.getBoolean("isAuth") && (from==1 || from==3)){
                    tv_bh.setVisibility(View.VISIBLE);//驳回
                    tv_agree.setVisibility(View.VISIBLE);//通过
                }else if (jo.getBoolean("resultIsAuth") && (from==2 || from==4)){
                    tv_bh.setVisibility(View.VISIBLE);//驳回
                    tv_agree.setVisibility(View.VISIBLE);//通过
                }
            }else {
                // btn_1 shows a single action chosen by priority: void, then delete, then
                // withdraw. It stays hidden when no flag is set.
                btn_1.setVisibility(View.VISIBLE);
                if (jo.getBoolean("cancelButton")) {//作废
                    btn_1.setText("作废");
                } else if (jo.getBoolean("deleteButton")) {//删除
                    btn_1.setText("删除");
                } else if (jo.getBoolean("backButton")) {//撤回
                    btn_1.setText("撤回");
                } else {
                    btn_1.setVisibility(View.GONE);
                }
                if (jo.getBoolean("editButton")) {//编辑
                    iv_edit.setVisibility(View.VISIBLE);
                } else {
                    iv_edit.setVisibility(View.GONE);
                }
                // btn_2 becomes completion when resultButton is set, otherwise report only for
                // signType 0; in other cases it stays hidden.
                if (jo.getBoolean("resultButton")) {//签单完结
                    btn_2.setVisibility(View.VISIBLE);
                    btn_2.setText("签单完结");
                } else {
                    if (signType==0){
                        btn_2.setVisibility(View.VISIBLE);
                        btn_2.setText("上报");
                    }
                }
            }

            // A lone visible button gets the filled style with white text. When both are visible,
            // or neither, btn_1 gets the outline style with blue text and btn_2 a blue fill.
            if (btn_1.getVisibility() == View.GONE && btn_2.getVisibility() == View.VISIBLE) {
                btn_2.setBackgroundResource(R.drawable.j_cmbtn_bg);
                btn_2.setTextColor(0xFFFFFFFF);
            } else if (btn_1.getVisibility() == View.VISIBLE && btn_2.getVisibility() == View.GONE) {
                btn_1.setBackgroundResource(R.drawable.j_cmbtn_bg);
                btn_1.setTextColor(0xFFFFFFFF);
            } else {
                btn_1.setBackgroundResource(R.drawable.shape_blue_stroke_normal);
                btn_1.setTextColor(0xFF3E7BF8);
                btn_2.setBackgroundResource(R.drawable.shape_blue_bg_3);
                btn_2.setTextColor(0xFFFFFFFF);
            }
            // The whole action bar, btn_1's parent, is hidden when all four action views are
            // hidden.
            if (tv_bh.getVisibility() == View.GONE && tv_agree.getVisibility() == View.GONE && btn_1.getVisibility() == View.GONE && btn_2.getVisibility() == View.GONE) {
                ((View) btn_1.getParent()).setVisibility(View.GONE);
            } else {
                ((View) btn_1.getParent()).setVisibility(View.VISIBLE);
            }

        }else if (tag.equals("findSaleMoneyByOrder")){
            // Adds one boxed card per non-null repayment record to ll_info_sale, each with a 15dp
            // bottom margin and rows for code, method and type, period and date, and amount.
            JSONArray ja=j.getJSONArray("data");
            for (int i=0;i<ja.length();i++){
                JSONObject jo=ja.getJSONObject(i);
                if (jo!=null){
                    LinearLayout ll=new LinearLayout(context);
                    ll.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
                    ll.setOrientation(LinearLayout.VERTICAL);
                    ll.setBackgroundResource(R.drawable.box_rect_block_f0);
                    ((LinearLayout.LayoutParams) ll.getLayoutParams()).bottomMargin=Utils.dp2px(context,15);
                    ll.setPadding(0,Utils.dp2px(context,10),0,Utils.dp2px(context,10));
                    ll_info_sale.addView(ll);
                    ll.addView(FQUtils.make_two(context,"回款编号：",jo.getString("code")));

                    ll.addView(FQUtils.make_two(context, new Object[][]{
                            {"回款方式：", jo.getString("saleMethodShow"),0,1},
                            {"回款类型：", jo.getString("saleTypeShow"),0,1}
                    }, new LinearLayout.LayoutParams(-1, -2)));

                    ll.addView(FQUtils.make_two(context, new Object[][]{
                            {"回款期数：", jo.getString("saleNumber"),0,1},
                            {"回款日期：", jo.getString("saleDate"),0,1}
                    }, new LinearLayout.LayoutParams(-1, -2)));
                    ll.addView(FQUtils.make_two(context, new Object[][]{
                            {"回款金额：",FQUtils.make_double_str(jo.getString("money"),"元"),0,1}
                    }, new LinearLayout.LayoutParams(-1, -2)));
                }
            }
        }


        else if (tag.equals("updateOrderSign")) {
            // Tells the sign list page to refresh. A delete closes this page after the notice,
            // since the record is gone; other actions toast "<label>成功" and reload.
            JSign.Refresh = true;
            if (btn_1.getText().equals("删除")) {
                Utils_alert.shownoticeview(context, "", "删除成功", "确定", "", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String tag) {
                        ActivityManager.finishCurrentActivity();
                    }
                });
            } else {
                Utils_alert.showToast(context, btn_1.getText() + "成功");
                OnResume();
            }
        } else if (tag.equals("saveOrderSign")) {
            JSign.Refresh = true;
            // A successful report shows a notice and reloads once it is tapped.
            if (btn_2.getText().equals("上报")) {
                Utils_alert.shownoticeview(context, "", "上报成功", "确定", "", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String tag) {
                        OnResume();
                    }
                });

            } else {
                Utils_alert.showToast(context, btn_1.getText() + "成功");
                OnResume();
            }
        }else if (tag.equals("saveAuthCenterInfo")){
            // Flags the approval center and waiting pages to refresh, then closes this page.
            JAuthCenter.Refresh = true;
            JWaitHome.Refresh=true;
            Utils_alert.showToast(context, "成功");
            ActivityManager.finishCurrentActivity();
        }
        else if (tag.equals("orderSignResultAuthCheck")) {
            // A reply of 0 opens the reason dialog. Codes 1, 2 and 3 name the pending
            // returned-item review, repayment review, or both that must finish first, and any
            // other code shows a generic unavailable message.
            int datas = j.getInt("data");
            if (datas == 0) {
                ConstraintLayout lay = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.fq_signed, null);
                EditText input_txt = (EditText) lay.findViewById(R.id.et_info);
                TextView tv_btn1 = (TextView) lay.findViewById(R.id.btn_1);
                TextView tv_btn2 = (TextView) lay.findViewById(R.id.btn_2);
                tv_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils_alert.hidealert();
                    }
                });
                tv_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is hidden before validation, so an empty reason only shows a
                        // toast and the user must start again from the button.
                        Utils_alert.hidealert();
                        String reason = input_txt.getText().toString();
                        if (TextUtils.isEmpty(reason)) {
                            Utils_alert.showToast(context, "申请理由不能为空");
                        } else {
                            HandlerNet_hyj.orderSignResultAuth(context, signid, reason);
                        }
                    }
                });

                input_txt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Enforces a 300-character limit on the reason while typing.
                        FQUtils.handler_limit_word(context, input_txt, charSequence, 300, i, i2, "不能超过300字");
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // Shows the inflated layout as the dialog; its own buttons hide it.
                Utils_alert.shownoticeview(context, lay);
            } else {
                String content = "";
                if (datas == 1) {
                    content = "签单关联审核中退件，请先完成退件审核！";
                } else if (datas == 2) {
                    content = "签单关联审核中回款，请先完成回款审核！";
                } else if (datas == 3) {
                    content = "签单关联审核中退件、回款，请先完成退件、回款审核！";
                } else {
                    content = "签单完结不可用";
                }
                Utils_alert.shownoticeview(context, "", content, "", "确认", null);
            }
        } else if (tag.equals("orderSignResultAuth")) {
            // Flags the approval center and waiting pages to refresh, then reloads this page so
            // the new completion status and buttons appear.
            JAuthCenter.Refresh = true;
            JWaitHome.Refresh=true;
            Utils_alert.showToast(context, "成功");
            OnResume();
        }
    }
}
