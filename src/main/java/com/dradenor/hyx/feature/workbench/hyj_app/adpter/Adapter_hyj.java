/*
 * Builds the rows of a ListView-style list whose items can be any of about thirty bean types, such
 * as customers, contacts, call logs, sign-offs, repayments, approval steps and pending tasks.
 * getView picks one of three inflated layouts by the bean's type when no recycled view is given.
 * It then clears the generic container and adds child views, choosing them with a long instanceof
 * chain. The public flags set by the host (portType, layoutStyle, type, hideMobile, canCall, the
 * attachment permissions, custId and custName) decide which variant each branch draws. Most
 * branches add a thin divider at the end. The adapter keeps no per-row state beyond the recycled
 * ViewHolder.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.module.WrapView;
import com.raltenex.sdk.publicview.Int_itemselect;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.JBackInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JCustInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JEditLinker;
import com.dradenor.hyx.feature.workbench.hyj_app.JEditZZ;
import com.dradenor.hyx.feature.workbench.hyj_app.JInComeInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JSaleMoneyInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JSignInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.JTOrderInfo_pad;
import com.dradenor.hyx.feature.workbench.hyj_app.JdelayInfo;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_authStep;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_auth_back;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_auth_delay;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_callLog;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_inCome;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_inComeFollow;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcust;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcustNear;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jlinker;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_loanHistory;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_loanRecord;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_meet;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_saleMoney;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_sign;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_signEd;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_td;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_yy;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_zz;
import com.dradenor.hyx.feature.workbench.hyj_app.view.ViewFJ;
import com.dradenor.hyx.feature.workbench.hyj_app.view.ViewPic;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.CallRecordBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.CustRemoveDupliBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.CustomerLogBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.DownRecordBeanResponseSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_wait;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.SystemUtils;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Adapter behind list screens that mix many row kinds. Rows are mostly assembled in code rather
 * than from XML, so each call to getView rebuilds the row's content from the bean and the
 * adapter's public flags. Hosts are expected to set those flags before the list is first drawn or
 * before calling updateList, because each branch reads them while it draws.
 */
public class Adapter_hyj extends BaseAdapter {
    /**
     * Backing list. Its elements are untyped and are told apart by instanceof in getView. A bean
     * whose type matches no branch gets an empty row with only the divider.
     */
    private List listarr = new ArrayList();
    /**
     * Only the Bean_jlinker branch reads this, and only outside layoutStyle 3. The value "call"
     * shows the two phone rows; any other value, including the default empty string, shows the
     * mobile, ID card, company and co-loan rows instead.
     */
    public String type = "";
    public boolean ispubres = false;
    /**
     * Masks phone numbers in the contact (Bean_jlinker) and call log (Bean_callLog) rows. Other
     * branches read FQUtils.commonSet.getPhoneHide() instead. It is a boxed Boolean that is
     * unboxed wherever it is tested.
     */
    public Boolean hideMobile = false;
    /**
     * When false, the contact rows show the phone numbers but get no call button.
     */
    public boolean canCall = true;
    /**
     * Star labels, one to five. Branches parse the star id string and read index star-1, so "3"
     * gives the third label, and 0 or anything above 5 gives an empty label.
     */
    private String[] stararr = { "一星", "二星", "三星", "四星", "五星" };
    /**
     * Indexed directly by Bean_jlinker.getCustRelation(); a null relation gives an empty tag.
     */
    private String[] custRelation_arr = { "本人", "配偶", "父亲", "母亲", "子女", "其他" };
    private String[] companySize = { "微型（0~20人）", "小型（21~50人）", "中型（51~300人）", "大型（301~1000人）", "超大型（1001人以上）" };
    private String[] companyNature = { "国有企业", "国有控股企业", "外资企业", "合资企业", "私营企业", "事业单位", "国家行政机关" };
    /**
     * Task type labels indexed by Bean_wait.Bean_task.getTaskType(). The row title and the stored
     * title_info both start with the label at that index.
     */
    private String[] taskTypeArr = { "自建任务", "自动化任务", "好友sop", "标签sop", "群sop", "群发好友", "群发群", "群发朋友圈", "标签拉群", "群SOP", "直播通知" };
    /**
     * Approval step labels for Bean_authStep, indexed by the step status. A null status, or one at
     * or above the array length, is drawn as the initiator's step instead.
     */
    private String[] authStatus = { "未审核", "审核中", "已同意", "已拒绝" };
    /**
     * ARGB colours that pair one to one with authStatus, so they share the same index.
     */
    private int[] authStatusColor = { 0xffbbbbbb, 0xfffe9243, 0xff14da8d, 0xfffc5656 };
    public boolean hasPriv = false;
    public boolean custCard_batch_download = false;
    /**
     * This flag and the two next to it are passed straight to ViewFJ for attachment rows. The
     * upload flag also keeps an empty attachment row visible on a JTOrderInfo_pad screen.
     */
    public boolean client_card_del_attach = false;
    public boolean client_card_upload_attach = false;
    /**
     * Customer id and name used by the qualification (Bean_zz) edit and delete actions. custId is
     * also the call target id in the loan history rows, because those beans do not carry their
     * own.
     */
    public String custId = "";
    public String custName = "";
    /**
     * Controls whether qualification rows get edit and delete buttons.
     */
    public boolean isEdit = true;
    /**
     * Chooses the variant many branches draw. Its meaning differs by bean type, so one value can
     * pick a compact layout for one row kind and a boxed layout for another. Values that a branch
     * does not test draw nothing for that bean.
     */
    public int layoutStyle = 1;
    /**
     * Only Bean_jcust rows read this. 1 is the compact layout; 4 is the given-up pool, with the
     * give-up reason, time and account; 5, 9 and 32 add owner, sign-money or appointment rows; any
     * other value falls to the default detail rows.
     */
    public int portType = 2;
    public String action = "";
    /**
     * Together with the bean's operate type and limit flag, this decides whether a pool customer
     * (portType 4) gets a call button.
     */
    public boolean poolFilterOpen = true;//公海池打开电话过滤开关  ture允许打电话
    /**
     * Set only by the BaseView constructor. Its view width sizes the navigation dialog, and it is
     * handed to the attachment grid and the picture strip. The attachment branch also type-tests
     * it against JTOrderInfo_pad.
     */
    private BaseView baseView = null;
    /**
     * Read once at the end of getView. It starts true and no code here changes it, so branches
     * that reach the end get a 1dp divider.
     */
    private boolean showLine = true;
    private Context context;
    /**
     * Match-parent width, wrap-content height and weight 1. It is shared by many rows, so a child
     * given these params takes the remaining width beside fixed-width siblings.
     */
    private LinearLayout.LayoutParams lps_mw1 = new LinearLayout.LayoutParams(-1, -2, 1);
    /**
     * Meeting room status labels. Indexes at or beyond the length show an error label instead of
     * throwing.
     */
    private String[] status_meet = { "空闲", "占用", "停止使用" };
    /**
     * Qualification titles indexed by Bean_zz.getType(). The same title names the edit page and is
     * passed to it as its first argument.
     */
    private String[] title_zz = { "全款房", "按揭房", "全款车", "按揭车", "社保", "公积金", "薪资", "保单" };

    /**
     * Constructor for hosts without a BaseView; baseView stays null. Rows that use baseView are
     * the navigation dialog width, the attachment grid, the follow-up pictures and the
     * JTOrderInfo_pad check, and they need the other constructor. The list reference is kept as
     * given, not copied.
     */
    public Adapter_hyj(Context context, List listarr, int layoutStyle) {
        this.listarr = listarr;
        this.context = context;
        this.layoutStyle = layoutStyle;
        // The three formatters are built here rather than at declaration, because the field
        // initializers at the bottom of the class set them to null. Those initializers run before
        // the constructor body, so these assignments are the values that remain.
        decimalFormat = new DecimalFormat("0.00");
        simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
    }

    /**
     * Constructor used when rows need the hosting BaseView. It takes the context from the view, so
     * both fields refer to the same screen.
     */
    public Adapter_hyj(BaseView baseView, List listarr, int layoutStyle) {
        this.listarr = listarr;
        this.baseView = baseView;
        this.context = baseView.context;
        this.layoutStyle = layoutStyle;
        decimalFormat = new DecimalFormat("0.00");
        simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss");
    }

    /**
     * Swaps in a new list and redraws. A null argument is ignored and the old rows stay on screen.
     * The list is kept by reference, so later changes the caller makes to it show up on the next
     * redraw without another call.
     */
    public void updateList(List listarr) {
        if (listarr == null)
            return;
        this.listarr = listarr;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No null guard: the count comes from whatever list the constructor or updateList stored.
        return listarr.size();
    }

    @Override
    public Object getItem(int position) {
        return listarr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        Object bean = listarr.get(position);
        if (convertView == null) {
            vh = new ViewHolder();
            // Nearby customer rows use a layout with fixed text views, so their holder fields are
            // filled here and item_root stays null. That is why the clear and divider steps test
            // item_root before use.
            if (bean instanceof Bean_jcustNear) {
                convertView = LayoutInflater.from(context).inflate(R.layout.j_item_cust_near, parent, false);
                vh.tv_first_one = (TextView) convertView.findViewById(R.id.tv_first_one);
                vh.tv_second_one = (TextView) convertView.findViewById(R.id.tv_second_one);
                vh.tv_three_one = (TextView) convertView.findViewById(R.id.tv_three_one);
                vh.cl_navigation = (TextView) convertView.findViewById(R.id.cl_navigation);
            } else if (bean instanceof CustomerLogBeanResponseSecondV) {
                convertView = LayoutInflater.from(context).inflate(R.layout.recycler_item_shaft, parent, false);
                vh.view_circle = convertView.findViewById(R.id.view_circle);
                vh.view_vertical_line_1 = convertView.findViewById(R.id.view_vertical_line_1);
                vh.view_vertical_line_2 = convertView.findViewById(R.id.view_vertical_line_2);
                vh.tv_action = (TextView) convertView.findViewById(R.id.tv_action);
                vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                vh.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.j_item_empty, parent, false);
                vh.item_root = (LinearLayout) convertView.findViewById(R.id.item_root);
            }
            // The holder is stored as the view's tag so a recycled view can recover its child
            // references without calling findViewById again.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A recycled row still holds the children added for its previous bean. Every call
        // therefore clears the container before adding views; without this, scrolling would stack
        // old rows under new ones.
        if (vh.item_root != null) vh.item_root.removeAllViews();
        // Customer rows. Each field is blanked when FQUtils.bean_fieldEnable turns that field off,
        // so a hidden field shows as an empty value rather than being skipped. The name is cut to
        // 20 characters plus "..." and joined to the phone with " | ".
        if (bean instanceof Bean_jcust) {
            Bean_jcust b = (Bean_jcust) bean;
            String str_cust = b.getName();
            if (!FQUtils.bean_fieldEnable.isName()) {
                str_cust = "";
            }
            if (str_cust == null || str_cust.isEmpty()) {
                str_cust = "";
            } else {
                if (str_cust.length() > 20) {
                    str_cust = str_cust.substring(0, 20) + "...";
                }
            }
            String phone = b.getPhone();
            if (!FQUtils.bean_fieldEnable.isMobilephone()) {
                phone = "";
            }
            // The number is masked when the global phone-hide setting is on. It is also masked for
            // a pool row (portType 4) with operate type 12 and limit 1. The call button built
            // below still receives the unmasked number.
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = ((FQUtils.commonSet.getPhoneHide()) ||
                        (portType == 4 && b.getOpreateType() == 12 && b.getIsLimit() == 1)) // 公海客户
                        ? UiUtils.desensitizeString(phone) : phone;
                // The separator is added only when a name precedes the number. An empty name with
                // phone P gives just P; a name N gives "N | P".
                str_cust += (str_cust.isEmpty() ? "" : " | ") + telNoStr;
            }
            Utils.println("---------" + str_cust);
            String str_1 = b.getLoanAmount();
            if (!FQUtils.bean_fieldEnable.isLoanAmount()) {
                str_1 = "";
            }
            String str_2 = b.getLoanIntentionId();
            if (!FQUtils.bean_fieldEnable.isLoanIntentionId()) {
                str_2 = "";
            }
            String code = b.getCustCode();
            if (!FQUtils.bean_fieldEnable.isCustCode()) {
                code = "";
            }
            String star = b.getCustStarId();
            if (!FQUtils.bean_fieldEnable.isCustStarId()) {
                star = "";
            }
            String company = b.getCompany();
            if (!FQUtils.bean_fieldEnable.isCompany()) {
                company = "";
            }
            String resSource = b.getResSource();
            if (!FQUtils.bean_fieldEnable.isResSource()) {
                resSource = "";
            }
            // portType 1 is the compact form: code and star on one line, the name and number with
            // a call button, then the company next to the loan amount in 万元 and a purpose/source
            // line. An empty amount shows nothing rather than a bare unit.
            if (portType == 1) {
                vh.item_root.addView(FQUtils.make_one(context, code, star, null));
                LinearLayout ll_tm = FQUtils.make_two(context, "", str_cust, Color.GRAY, 1);
                FQUtils.make_tel_btn(context, ll_tm, phone, b.getResCustId(), "");
                vh.item_root.addView(ll_tm);
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {company, "", 0},
                        {"", TextUtils.isEmpty(str_1) ? "" : str_1 + "万元", 0xfff9561f}
                }, null));

                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"贷款用途：", str_2, Color.GRAY},
                        {"来源渠道：", resSource, Color.GRAY}
                }, null));
            } else if (portType != 4) {
                // For portType 32 the header carries arrival and signing tags. Each tag maps 0 and
                // 1 to text, and leaves it empty when the value is null or anything else.
                if (portType == 32) {
                    String signType = "";
                    String arriveType = "";

                    if (b.getOrderType() != null) {
                        if (b.getOrderType() == 0) {
                            signType = "未签单";
                        } else if (b.getOrderType() == 1) {
                            signType = "已签单";
                        }
                    }
                    if (b.getArriveType() != null) {
                        if (b.getArriveType() == 0) {
                            arriveType = "未到店";
                        } else if (b.getArriveType() == 1) {
                            arriveType = "已到店";
                        }
                    }
                    vh.item_root.addView(FQUtils.make_one(context, code, star, new Object[][]{
                            {arriveType, 0xfffe9243},
                            {signType, 0xff3596fd},
                    }));
                } else {
                    vh.item_root.addView(FQUtils.make_one(context, code, star, null));
                }

                LinearLayout ll_tm = FQUtils.make_two(context, "", str_cust, Color.GRAY, 1);
                FQUtils.make_tel_btn(context, ll_tm, phone, b.getResCustId(), "");
                vh.item_root.addView(ll_tm);
                vh.item_root.addView(FQUtils.make_two(context, company, "", Color.GRAY));
                // Second and third rows by portType. 5 shows the loan amount, owner, purpose and
                // source; 9 shows the sign money, purpose and last sign time; 32 shows the amount,
                // purpose and appointment date. Anything else shows the amount, purpose and
                // source.
                if (portType == 5) {
                    vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                            {"贷款金额：", FQUtils.make_double_str(str_1, "万元"), Color.GRAY},
                            {"所有者：", b.getOwnerAcc(), Color.GRAY}
                    }));
                    vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                            {"贷款用途：", str_2, Color.GRAY},
                            {"来源渠道：", resSource, Color.GRAY}
                    }));
                } else if (portType == 9) {
                    vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                            {"签单金额：", FQUtils.make_double_str(b.getSignMoney(), "万元"), Color.GRAY}
                    }));
                    vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                            {"贷款用途：", str_2, Color.GRAY},
                            {"签单时间：", b.getLastSignTime(), Color.GRAY}
                    }));
                } else if (portType == 32) {
                    vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                            {"贷款金额：", FQUtils.make_double_str(str_1, "万元"), Color.GRAY},
                    }));
                    vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                            {"贷款用途：", str_2, Color.GRAY},
                            {"预约时间：", b.getAppointDate(), Color.GRAY}
                    }));
                } else {
                    vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                            {"贷款金额：", FQUtils.make_double_str(str_1, "万元"), Color.GRAY},
                    }));
                    vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                            {"贷款用途：", str_2, Color.GRAY},
                            {"来源渠道：", resSource, Color.GRAY}
                    }));
                }
            } else {//4
                vh.item_root.addView(FQUtils.make_one(context, code, star, null));
                LinearLayout ll_tm = FQUtils.make_two(context, "", str_cust, Color.GRAY, 1);
                // The call button is left out when the pool call switch is off, and also for rows
                // with operate type 12 and limit 1. For example, with poolFilterOpen true, a row
                // with operate type 12 and limit 0 still gets a button, while limit 1 hides it.
                if (poolFilterOpen && !(b.getOpreateType() == 12 && b.getIsLimit() == 1)) {
                    FQUtils.make_tel_btn(context, ll_tm, phone, b.getResCustId(), "");
                }
                vh.item_root.addView(ll_tm);
                vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                        {"放弃原因：", b.getGiveUpReason(), Color.GRAY},
                }));
                LinearLayout ll_two = FQUtils.make_two(context, new Object[][]{
                        {"放弃时间：", b.getGiveUpTime(), Color.GRAY},
                });
                ll_two.setPadding(0, 0, Utils.dp2px(context, 15), 0);
                TextView tv_two = new TextView(context);
                tv_two.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
                tv_two.setText(b.getGiveUpAcc());
                tv_two.setTextColor(Color.GRAY);
                tv_two.setGravity(Gravity.CENTER_VERTICAL);
                ll_two.addView(tv_two);
                vh.item_root.addView(ll_two);
            }
        } else if (bean instanceof CustRemoveDupliBeanResponseSecondV) {
            // De-duplication results: the name (or a placeholder when empty), a status label and
            // the owner.
            CustRemoveDupliBeanResponseSecondV b = (CustRemoveDupliBeanResponseSecondV) bean;
            String custName = b.getName();
            vh.item_root.addView(FQUtils.make_one(context, custName.isEmpty() ? "未填写客户姓名" : custName, "", null));
            // Status labels indexed by customer type 0 to 7; indexes 4 and 5 are empty. A type of
            // 6 shows the label at index 6, and anything outside 0 to 7 shows an empty status.
            String[] statusCust = { "待分配资源", "资源", "跟进中客户", "公海池", "", "", "签约客户", "回收站" };
            vh.item_root.addView(FQUtils.make_two(context, "客户状态：", b.getCustType() >= 0 && b.getCustType() < 8 ? statusCust[b.getCustType()] : "", 0));
            vh.item_root.addView(FQUtils.make_two(context, "所有者：", b.getOwnerName(), 0));
        } else if (bean instanceof Bean_yy) {
            // Appointment rows: a header with code, star and arrival and sign tags, the name and
            // number with a call button, then the appointment, arrival, owner and negotiator
            // fields.
            Bean_yy b = (Bean_yy) bean;
            Utils.println(b);
            int star = -1;
            // An empty star id leaves star at -1, which fails the 1 to 5 range test and gives an
            // empty star label.
            if (!TextUtils.isEmpty(b.getCustStarId())) {
                star = Integer.parseInt(b.getCustStarId());
            }
            vh.item_root.addView(FQUtils.make_one(context, b.getCustCode(), star > 0 && star <= stararr.length ? stararr[star - 1] : "", new Object[][]{
                    {b.getArriveTypeStr(), 0xfffe9243},
                    {b.getOrderTypeStr(), 0xff3596fd},
            }));
            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 20) {
                    cust = cust.substring(0, 20) + "...";
                }
            }
            String phone = b.getTelphone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }
            LinearLayout ll_2 = FQUtils.make_two(context, "客户姓名：", cust, Color.GRAY);
            FQUtils.make_tel_btn(context, ll_2, b.getTelphone(), "", "");
            vh.item_root.addView(ll_2);
            vh.item_root.addView(FQUtils.make_two(context, "预约时间：", b.getApplyTime(), Color.GRAY));
            vh.item_root.addView(FQUtils.make_two(context, "到店时间：", b.getArriveTime(), Color.GRAY));
            vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                    {"所有者：", b.getOwnerName(), Color.GRAY},
                    {"谈单人：", b.getOrderName(), Color.GRAY},
            }));
        } else if (bean instanceof Bean_jcustNear) {
            // Nearby customers use the fixed layout's text views instead of building rows. The
            // name is truncated and joined to the number the same way as customer rows.
            Bean_jcustNear b = (Bean_jcustNear) bean;
            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 20) {
                    cust = cust.substring(0, 20) + "...";
                }
            }
            String phone = b.getPhone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }
            vh.tv_first_one.setText((cust));
            // Tapping the name opens the customer detail page for this customer id, with 2 as the
            // second page argument.
            vh.tv_first_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[] { b.getCustId(), 2 }));
                }
            });
            vh.tv_second_one.setText((b.getCompany()));
            // The distance is cut to whole metres. A distance of 152.7 gives the prefix "距离152m |
            // " before the address, and anything under 1 metre drops the prefix. With no address,
            // a placeholder text replaces the whole line.
            if (!TextUtils.isEmpty(b.getAddress())) {
                String dis = (int) b.getDis() == 0 ? "" : "距离" + (int) b.getDis() + "m | ";
                vh.tv_three_one.setText(dis + b.getAddress());
            } else {
                vh.tv_three_one.setText("暂无位置信息");
            }
            // Navigation button. It opens a dialog listing three map apps. Each choice first
            // checks that the app's package is installed, then starts a VIEW intent with a
            // deep-link URI carrying this customer's latitude, longitude and address. When the app
            // is missing, it shows a toast naming it.
            vh.cl_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str[] = { "高德地图", "百度地图", "腾讯地图" };
                    View iv = Utils_alert.getDialogListView(context, str, false, null, 10, new Int_itemselect() {
                        @Override
                        public void itemselect(int position) {
                            // The dialog is hidden before the intent is started, so it does not
                            // stay open behind the map app or after the toast.
                            Utils_alert.hidealert();
                            if (position == 0) {
                                if (SystemUtils.appInstalled(context, "com.autonavi.minimap")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    StringBuilder sb = new StringBuilder("androidamap://route/plan?&dlat=");
                                    sb.append(b.getLat());
                                    sb.append("&dlon=").append(b.getLon());
                                    sb.append("&dname=").append(b.getAddress());
                                    sb.append("&dev=0");
                                    String naviUrl = sb.toString();
                                    Uri uri = Uri.parse(naviUrl);
                                    intent.setData(uri);
                                    // Setting the package sends the intent only to the checked app
                                    // and not to a chooser. The install check above keeps
                                    // startActivity from failing to find a handler.
                                    intent.setPackage("com.autonavi.minimap");
                                    context.startActivity(intent);
                                } else {
                                    Utils_alert.showToast(context, "您没有安装高德地图应用");
                                }
                            } else if (position == 1) {
                                if (SystemUtils.appInstalled(context, "com.baidu.BaiduMap")) {
                                    Intent intent = new Intent();
                                    // The second app's URI carries the name and coordinates
                                    // together in one destination parameter and declares the
                                    // coordinate type; the other two apps use separate parameters.
                                    intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + b.getAddress() + "|latlng:" + b.getLat() + "," + b.getLon() + "&coord_type=gcj02"));
                                    intent.setPackage("com.baidu.BaiduMap");
                                    context.startActivity(intent);
                                } else {
                                    Utils_alert.showToast(context, "您没有安装百度地图应用");
                                }
                            } else if (position == 2) {
                                if (SystemUtils.appInstalled(context, "com.tencent.map")) {
                                    Intent intent = new Intent();
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("qqmap://map/routeplan?type=drive&to=").append(b.getAddress());
                                    builder.append("&tocoord=").append(b.getLat()).append(",").append(b.getLon());
                                    intent.setData(Uri.parse(builder.toString()));
                                    intent.setPackage("com.tencent.map");
                                    context.startActivity(intent);
                                } else {
                                    Utils_alert.showToast(context, "您没有安装腾讯地图应用");
                                }
                            }
                        }
                    });
                    // The dialog width comes from baseView's root view, so this click depends on
                    // the BaseView constructor having been used.
                    Utils_alert.showAlert(iv, baseView.view.getWidth(), 85, 0, 0);
                }
            });
        } else if (bean instanceof Bean_jlinker) {
            // Contact rows. layoutStyle 3 draws a boxed card with edit and delete buttons and the
            // full personal and job details. Other styles draw a short list whose fields depend on
            // the type flag.
            Bean_jlinker b = (Bean_jlinker) bean;
            LinearLayout left = FQUtils.make_one(context, b.getNameShow().isEmpty() ? "姓名未维护" : b.getNameShow(), "", new Object[][]{
                    {b.getCustRelation() == null ? "" : custRelation_arr[b.getCustRelation()], 0xff3596fd}
            });
            // The header is reset to full width so that the weighted spacer added next can push
            // the edit and delete buttons to the right end.
            left.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            if (layoutStyle == 3) {
                LinearLayout right = new LinearLayout(context);
                right.setLayoutParams(lps_mw1);
                left.addView(right);
                // Edit opens the contact edit page with the contact id and its customer id. The
                // margin set below keeps a gap between it and the delete button.
                ImageView btn = FQUtils.make_img_btn(context, left, R.drawable.j_cust_zz_edit, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditLinker(), R.layout.fq_edit_common, "编辑联系人", new Object[] { b.getId(), b.getCustId() }));
                    }
                });
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(-2, -2);
                ll.setMargins(10, 0, 35, 0);
                btn.setLayoutParams(ll);

                FQUtils.make_img_btn(context, left, R.drawable.j_cust_zz_del, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Delete runs only after confirmation. The listener gets the label of the
                        // tapped button, and only the delete label triggers the network call.
                        Utils_alert.shownoticeview(context, "", "是否确认删除", "取消", "删除", new OnAlertClickListener() {
                            @Override
                            public void OnClick(String selurl) {
                                // 删除联系人
                                if (selurl.equals("删除")) {
                                    HandlerNet_hyj.deleteContact(context, b.getId());
                                }
                            }
                        });
                    }
                });


                // The card container holds the header, the phone and birthday line, two four-cell
                // rows, a divider and the job section. Each four-cell row passes 1 as a fourth
                // element in every cell, and the blank cells keep the columns lined up when a row
                // has fewer than four real fields.
                LinearLayout ll_main = new LinearLayout(context);
                ll_main.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                ll_main.setOrientation(1);//纵向排列
                ll_main.setBackgroundResource(R.drawable.box_rect_block_f0);
                ll_main.setPadding(Utils.dp2px(context, 15), Utils.dp2px(context, 15), Utils.dp2px(context, 15), Utils.dp2px(context, 15));
                vh.item_root.addView(ll_main);
                ll_main.addView(left);//添加 联系人 有关组件
                LinearLayout.LayoutParams lps_mw = new LinearLayout.LayoutParams(-1, -2);
                LinearLayout ll_spl = new LinearLayout(context);
                ll_spl.setOrientation(LinearLayout.HORIZONTAL);
                ll_spl.setLayoutParams(lps_mw);
                ll_main.addView(ll_spl);
                //常用电话
                String custUsePhone = hideMobile ? UiUtils.desensitizeString(b.getMobilephone()) : b.getMobilephone();
                LinearLayout tm = FQUtils.make_two(context, "常用电话：", custUsePhone, 0);
                tm.setLayoutParams(lps_mw1);
                if (canCall) {
                    FQUtils.make_tel_btn(context, tm, b.getMobilephone(), b.getCustId(), b.getId());
                }
                ll_spl.addView(tm);
                //备用电话
                String custBakPhone = hideMobile ? UiUtils.desensitizeString(b.getTelphone()) : b.getTelphone();
                LinearLayout tm1 = FQUtils.make_two(context, "备用电话：", custBakPhone, 0);
                if (canCall) {
                    FQUtils.make_tel_btn(context, tm1, b.getTelphone(), b.getCustId(), b.getId());
                }
                ll_spl.addView(tm1);
                //出生日期
                ll_spl.addView(FQUtils.make_two(context, "出生日期：", b.getBirthday(), 0));
                //身份证号
                ll_spl.addView(FQUtils.make_two(context, "身份证号：", b.getIdCardShow(), 0));
                //添加 共同借款金额、主要供养人数、年龄、家庭月收入
                ll_main.addView(FQUtils.make_two(context, new Object[][]{
                        {"共同借款金额：", TextUtils.isEmpty(b.getCommonLoanAmountShow()) ? "" : b.getCommonLoanAmountShow() + "万元", 0, 1},
                        {"主要供养人数：", b.getDependentsNumberShow(), 0, 1},
                        {"年龄：", b.getAge(), 0, 1},
                        {"家庭月收入：", b.getFamilyMonthlyIncomeShow().isEmpty() ? "" : b.getFamilyMonthlyIncomeShow() + "元", 0, 1},
                }, lps_mw));
                //添加 家庭月支出、性别、居住地、null
                String sexShow = (b.getSex() != null && !TextUtils.isEmpty(String.valueOf(b.getSex()))) ? b.getSex() == 0 ? "男" : "女" : "";
                ll_main.addView(FQUtils.make_two(context, new Object[][]{
                        {"家庭月支出：", TextUtils.isEmpty(b.getFamilyMonthlyExpensesShow()) ? "" : b.getFamilyMonthlyExpensesShow() + "元", 0, 1},
                        {"性别：", sexShow, 0, 1},
                        {"居住地：", b.getAddressShow(), 0, 1},
                        {"", "", 0, 1},//为了补齐布局
                }, lps_mw));
                //添加分割线
                ImageView height_line = new ImageView(context);
                LinearLayout.LayoutParams height_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1));
                height_lp.topMargin = 10;
                height_lp.bottomMargin = 10;
                height_line.setLayoutParams(height_lp);
                height_line.setBackgroundColor(0xfff1f2f6);
                ll_main.addView(height_line);
                //添加 "职业信息"
                ll_main.addView(FQUtils.make_two(context, "职业信息", ""));
                //添加 单位全称、单位地址
                String companySizeStr = b.getCompanySize() == -1 ? "" : companySize[b.getCompanySize()];
                String companyNatureStr = b.getCompanyNature() == -1 ? "" : companyNature[b.getCompanyNature()];
                ll_main.addView(FQUtils.make_two(context, new Object[][]{
                        {"单位全称：", b.getCompanyShow(), 0, 1},
                        {"单位地址：", b.getCompanyAddressShow(), 0, 1},
                        {"行业：", b.getCompanyIndustry(), 0, 1},
                        {"公司规模：", companySizeStr, 0, 1},
                }, lps_mw));
                //添加 单位性质、职位、null、null
                ll_main.addView(FQUtils.make_two(context, new Object[][]{
                        {"单位性质：", companyNatureStr, 0, 1},
                        {"职位：", b.getCompanyPostShow(), 0, 1},
                        {"", "", 0, 1},
                        {"", "", 0, 1}
                }, lps_mw));

            } else {
                // Short contact form: the header first, then either both numbers when type is
                // "call", or the mobile number with ID card, company and co-loan amount, closed by
                // a 1dp line.
                vh.item_root.addView(left);

                if (type.equals("call")) {
                    String mobilephone = hideMobile ? UiUtils.desensitizeString(b.getMobilephone()) : b.getMobilephone();
                    LinearLayout ll_1 = FQUtils.make_two(context, "常用电话：", mobilephone, 0);
                    if (canCall) {
                        FQUtils.make_tel_btn(context, ll_1, b.getMobilephone(), b.getCustId(), b.getId());
                    }
                    vh.item_root.addView(ll_1);
                    String telphone = hideMobile ? UiUtils.desensitizeString(b.getTelphone()) : b.getTelphone();
                    LinearLayout ll_2 = FQUtils.make_two(context, "备用电话：", telphone, 0);
                    if (canCall) {
                        FQUtils.make_tel_btn(context, ll_2, b.getTelphone(), b.getCustId(), b.getId());
                    }
                    vh.item_root.addView(ll_2);
                } else {
                    String mobilephone = hideMobile ? UiUtils.desensitizeString(b.getMobilephone()) : b.getMobilephone();
                    LinearLayout ll_1 = FQUtils.make_two(context, "常用手机号：", mobilephone, 0);
                    if (canCall) {
                        FQUtils.make_tel_btn(context, ll_1, b.getMobilephone(), b.getCustId(), b.getId());
                    }
                    vh.item_root.addView(ll_1);
                    vh.item_root.addView(FQUtils.make_two(context, "身份证号：", b.getIdCardShow(), 0));
                    vh.item_root.addView(FQUtils.make_two(context, "所在单位：", b.getCompanyShow(), 0));
                    vh.item_root.addView(FQUtils.make_two(context, "共同借款金额：", FQUtils.make_double_str(b.getCommonLoanAmountShow(), "万元"), 0));


                    ImageView height_line = new ImageView(context);
                    height_line.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 1)));
                    height_line.setBackgroundColor(0xfff1f2f6);
                    vh.item_root.addView(height_line);
                }
            }
        } else if (bean instanceof DownRecordBeanResponseSecondV) {
            // Download-record rows use string descriptors. The first line puts the follower
            // account and the date side by side with 10dp between them; the second shows the
            // feedback with unlimited lines and html enabled. Empty follower accounts become an
            // empty string so the literal "null" is not shown.
            DownRecordBeanResponseSecondV b = (DownRecordBeanResponseSecondV) bean;
            vh.item_root.setPadding(Utils.dp15, 0, Utils.dp15, 0);
            String p0 = "[" +
                    "{str:\"" + (TextUtils.isEmpty(b.getFollowAcc()) ? "" : b.getFollowAcc()) + "\",cor:0xff3e7bf8}," +
                    "{str:\"" + b.getActionDate() + "\",cor:0xff888888,pl:" + Utils.dp10 + "}" +
                    "]";
            vh.item_root.addView(Utils.make_item_ptb10(context, p0));
            String p1 = "{str:\"" + b.getFeedbackComment() + "\",lines:0,html:true}";
            vh.item_root.addView(Utils.make_item_pb10(context, p1));
        } else if (bean instanceof Bean_callLog) {
            // Call log rows. Types 1 and 2 are incoming calls, so the caller number is shown;
            // types 3 and 4 are outgoing, so the called number is shown. Any other type leaves
            // both the number and the state label empty.
            Bean_callLog b = (Bean_callLog) bean;
            String tel = "";
            String callState = "";
            switch (b.getType()) {
                case 1:
                    tel = b.getCallerNum();
                    callState = "已接来电";
                    break;
                case 2:
                    tel = b.getCallerNum();
                    callState = "未接来电";
                    break;
                case 3:
                    tel = b.getCalledNum();
                    callState = "已接去电";
                    break;
                case 4:
                    tel = b.getCalledNum();
                    callState = "未接去电";
                    break;
            }
            // A missing number stays empty in layoutStyle 1 and becomes a placeholder in
            // layoutStyle 2. Only a real number is masked, and only by hideMobile, not by the
            // global setting.
            if (TextUtils.isEmpty(tel)) {
                if (layoutStyle == 1) {
                    tel = "";
                } else if (layoutStyle == 2) {
                    tel = "未填写号码";
                }
            } else { // 是否隐藏手机号
                if (hideMobile) tel = UiUtils.desensitizeString(tel);
            }
            if (layoutStyle == 1) {
                String[] srcInfo = new String[] { "资源", "跟进中客户", "签约客户", "访客", "公海客户", "回收站" };
                int[] srcColor = new int[] { 0xff81d354, 0xff3997f8, 0xff3997f8, 0xff3997f8, 0xff666666, 0xff666666 };
                // The customer state indexes both arrays, so state 0 takes the first label and the
                // first colour. The second tag shows the call state.
                vh.item_root.addView(FQUtils.make_one(context, TextUtils.isEmpty(b.getCustName()) ? "未填写联系人姓名" : b.getCustName(), new Object[][]{
                        {srcInfo[b.getCustState()], srcColor[b.getCustState()]},
                        {callState, 0xff3997f8},
                }));
                vh.item_root.addView(FQUtils.make_two(context, "号码", tel, Color.GRAY));
            } else if (layoutStyle == 2) {
                String custName = b.getCustName();
                if (custName == null) custName = "";
                if (!tel.isEmpty()) custName += (custName.isEmpty() ? "" : " | ") + tel;
                // Records whose data resource is "9" carry an extra tag labelled "AI" ahead of the
                // call state; other records show the call state alone.
                String tag = b.getDataresource().equals("9") ? "AI" : callState;
                if (b.getDataresource().equals("9")) {
                    vh.item_root.addView(FQUtils.make_one(context, custName, new Object[][]{
                            {tag, 0xfffe9243},
                            { callState, 0xff3997f8 }
                    }));
                } else {
                    vh.item_root.addView(FQUtils.make_one(context, custName, new Object[][]{
                            {tag, 0xff3997f8},
                    }));
                }
            }
            vh.item_root.addView(FQUtils.make_two(context, "通话时间：", b.getStartTime(), Color.GRAY));
            // The duration goes through simpleDateFormat2, the time-only pattern.
            vh.item_root.addView(FQUtils.make_two(context, "通话时长：", TimeUtils.calculateDuration(b.getTimeLength(), simpleDateFormat2), Color.GRAY));
        } else if (bean instanceof CustomerLogBeanResponseSecondV) {
            // Operation log rows fill the fixed timeline layout. Each text has a label prefix, and
            // a null or empty value leaves only the prefix.
            CustomerLogBeanResponseSecondV b = (CustomerLogBeanResponseSecondV) bean;
            vh.tv_name.setTextColor(context.getResources().getColor(R.color.light_black));
            vh.tv_name.setText("操作人：" + (TextUtils.isEmpty(b.getUserName()) ? "" : b.getUserName()));
            vh.tv_action.setText("操作类型：" + (TextUtils.isEmpty(b.getResOperateName()) ? "" : b.getResOperateName()));
            vh.tv_description.setText("说明：" + (TextUtils.isEmpty(b.getContext()) ? "" : b.getContext()));
            vh.tv_time.setText("");
            // The text is cleared first, so a recycled row does not keep the previous log's time
            // when this log has none.
            if (!b.getInputDate().isEmpty()) {
                try {
                    vh.tv_time.setText(b.getInputDate());
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.println(e.toString());
                }
            }
            // The upper connector is hidden on the first row and the lower connector on the last.
            // The dots then join into one line with no stub at either end. With a single entry,
            // both connectors are hidden.
            if (position == 0) {
                vh.view_vertical_line_1.setVisibility(View.GONE);
            } else {
                vh.view_vertical_line_1.setVisibility(View.VISIBLE);
            }
            if (position == listarr.size() - 1) {
                vh.view_vertical_line_2.setVisibility(View.GONE);
            } else {
                vh.view_vertical_line_2.setVisibility(View.VISIBLE);
            }
        } else if (bean instanceof Bean_td) {
            // Appointment list rows for three layouts. Names are cut to 10 characters here instead
            // of 20.
            Bean_td b = (Bean_td) bean;
            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            String phone = b.getTelphone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }
            // layoutStyle 3 puts icons at index 0 of the code and name lines, so they appear
            // before the text. The leading spaces in the code and name separate the text from the
            // icon.
            if (layoutStyle == 3) {
                int star = -1;
                if (!TextUtils.isEmpty(b.getCustStarId())) {
                    star = Integer.parseInt(b.getCustStarId());
                }
                //客户编号  星级  到店状态  签单状态
                LinearLayout ll_2 = FQUtils.make_one(context, " " + b.getCustCode(), star > 0 && star <= stararr.length ? stararr[star - 1] : "", new Object[][]{
                        {b.getArriveTypeStr(), 0xfffe9243},
                        {b.getOrderTypeStr(), 0xff3596fd},
                });
                ImageView leftIv = new ImageView(context);
                leftIv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                leftIv.setBackgroundResource(R.drawable.j_td_icon2);
                ll_2.addView(leftIv, 0);
                vh.item_root.addView(ll_2);
                // 客户名称
                LinearLayout ll_3 = FQUtils.make_two(context, "", cust.isEmpty() ? "" : " " + cust, 0xff333333, 1);
                ImageView leftIv1 = new ImageView(context);
                leftIv1.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                leftIv1.setBackgroundResource(R.drawable.j_td_icon1);
                ll_3.addView(leftIv1, 0);
                ll_3.setGravity(Gravity.CENTER_VERTICAL);
                FQUtils.make_tel_btn(context, ll_3, b.getTelphone(), "", "");
                vh.item_root.addView(ll_3);

                vh.item_root.addView(FQUtils.make_two(context, "预约时间：", b.getApplyTime(), Color.GRAY));
                vh.item_root.addView(FQUtils.make_two(context, "到店时间：", b.getArriveTime(), Color.GRAY));
                vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                        {"所有者：", b.getOwnerName(), Color.GRAY},
                        {"谈单人：", b.getOrderName(), Color.GRAY},
                }));
                // Returns before the shared divider, so this style has no line under each row.
                return convertView;
            } else if (layoutStyle == 2) {
                vh.item_root.addView(FQUtils.make_one(context, b.getCustName(), "", new Object[][]{
                        {b.getOrderTypeStr(), 0xff3596fd},
                }));
                vh.item_root.addView(FQUtils.make_two(context, "到店时间：", b.getArriveTime(), 0));
                vh.item_root.addView(FQUtils.make_two(context, "所有者：", b.getOwnerName(), 0));
                vh.item_root.addView(FQUtils.make_two(context, "谈单人：", b.getOrderName(), 0));
            } else if (layoutStyle == 1) {
                int star = -1;
                if (!TextUtils.isEmpty(b.getCustStarId())) {
                    star = Integer.parseInt(b.getCustStarId());
                }
                vh.item_root.addView(FQUtils.make_one(context, b.getCustCode(), star > 0 && star <= stararr.length ? stararr[star - 1] : "", new Object[][]{
                        {b.getOrderTypeStr(), 0xff3596fd},
                }));
                LinearLayout ll_2 = FQUtils.make_two(context, "客户姓名：", cust, Color.GRAY);
                FQUtils.make_tel_btn(context, ll_2, b.getTelphone(), "", "");
                vh.item_root.addView(ll_2);
                vh.item_root.addView(FQUtils.make_two(context, "到店时间：", b.getArriveTime(), Color.GRAY));
                vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                        {"所有者：", b.getOwnerName(), Color.GRAY},
                        {"谈单人：", b.getOrderName(), Color.GRAY},
                }));
            }
        } else if (bean instanceof Bean_fj) {
            // Attachment groups. The row is left empty unless layoutStyle is 3, or the screen is
            // JTOrderInfo_pad with upload permission, or the group has at least one file. The
            // early return also skips the divider, so a hidden group takes no height beyond the
            // container.
            Bean_fj b = (Bean_fj) bean;
            if (layoutStyle != 3 && !(baseView instanceof JTOrderInfo_pad && client_card_upload_attach) && (b.getAttachmentList() == null || b.getAttachmentList().isEmpty())) {
                return convertView;
            }
            LinearLayout ll_t = new LinearLayout(context);
            ll_t.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll_t.setOrientation(0);//横向排列
            ll_t.setPadding(Utils.dp10, Utils.dp15, Utils.dp10, Utils.dp15);

            TextView tv_l_dc = new TextView(context);
            tv_l_dc.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 80), -2));
            // The label shows the file count over 10, e.g. "合同:\n(3/10)" for a group with three
            // files. A null list counts as 0.
            tv_l_dc.setText(b.getName() + ":\n" + "(" + (b.getAttachmentList() == null ? 0 : b.getAttachmentList().size()) + "/10)");
            tv_l_dc.setTextColor(Color.GRAY);
            ll_t.addView(tv_l_dc);
            // A null list is replaced by an empty one so ViewFJ always receives a list. The
            // adapter itself is passed in as the last argument.
            GridLayout vfj = new ViewFJ().init(baseView, b.getAttachmentList() == null ? new ArrayList<Bean_fj.Bean_file>() : b.getAttachmentList(), custCard_batch_download, client_card_del_attach,
                    client_card_upload_attach, b.getName(), null, this);
            ll_t.addView(vfj);
            vh.item_root.addView(ll_t);
        } else if (bean instanceof Bean_zz) {
            // Qualification rows: a title from title_zz and then the key/value pairs of
            // getList_body, where each entry holds a label and a value.
            Bean_zz b = (Bean_zz) bean;
            LinearLayout item_root = new LinearLayout(context);
            item_root.setLayoutParams(lps_mw1);
            item_root.setPadding(Utils.dp2px(context, 10), Utils.dp2px(context, 10), Utils.dp2px(context, 15), Utils.dp2px(context, 10));
            vh.item_root.addView(item_root);
            TextView tv = FQUtils.make_txt(context, title_zz[b.getType()], 13, 0xff333333, new LinearLayout.LayoutParams(-1, -2, 1));
            item_root.addView(tv);

            // In layoutStyle 3 the title gets a bar drawable, and item_root is pointed at a new
            // boxed container. The edit and delete buttons added later therefore sit inside the
            // box instead of on the title line.
            if (layoutStyle == 3) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.line_shu_blue, 0, 0, 0);
                tv.setCompoundDrawablePadding(5);

                item_root = new LinearLayout(context);
                item_root.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                item_root.setOrientation(LinearLayout.HORIZONTAL);
                item_root.setBackgroundResource(R.drawable.box_rect_block_f0);
                item_root.setPadding(Utils.dp2px(context, 15), Utils.dp2px(context, 15), Utils.dp2px(context, 15), Utils.dp2px(context, 15));
                vh.item_root.addView(item_root);

                LinearLayout ll_body = new LinearLayout(context);
                ll_body.setLayoutParams(lps_mw1);
                ll_body.setOrientation(LinearLayout.VERTICAL);
                item_root.addView(ll_body);

                // Lays the pairs out four per row and pads the last row with blank cells. Six
                // pairs give two rows: pairs 0 to 3, then pairs 4 and 5 followed by two blank
                // cells, so the columns stay aligned.
                for (int i = 0; i < b.getList_body().size(); i += 4) {
                    Object[][] arrs = new Object[4][4];
                    for (int j = 0; j < 4; j++) {
                        if ((i + j) >= b.getList_body().size()) {
                            arrs[j] = new Object[] { "", "", 0, 1 };
                        } else {
                            Object[] child = new Object[4];
                            String[] st = b.getList_body().get(i + j);
                            child[0] = st[0] + "：";
                            child[1] = st[1];
                            child[2] = 0;
                            child[3] = 1;
                            arrs[j] = child;
                        }
                    }
                    LinearLayout ll_row = FQUtils.make_two(context, arrs);
                    ll_row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    ll_body.addView(ll_row);
                }
            } else {
                // Other styles show one label/value row per pair, with no grid.
                for (String[] str : b.getList_body()) {
                    vh.item_root.addView(FQUtils.make_two(context, str[0] + "：", str[1], 0));
                }
            }
            if (isEdit) {
                ImageView btn = FQUtils.make_img_btn(context, item_root, R.drawable.j_cust_zz_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditZZ(), R.layout.fq_edit_common, title_zz[b.getType()], new Object[] { title_zz[b.getType()], custId, custName, b.getId() }));
                    }
                });
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(-2, -2);
                ll.setMargins(10, 0, 35, 0);
                btn.setLayoutParams(ll);

                FQUtils.make_img_btn(context, item_root, R.drawable.j_cust_zz_del, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Utils_alert.shownoticeview(context, "", "确认要删除当前信息吗？", "取消", "删除", new OnAlertClickListener() {
                            @Override
                            public void OnClick(String selurl) {
                                // 客户删除资质
                                if (selurl.equals("删除")) {
                                    // Deletion is sent with the adapter's custId, the
                                    // qualification id and its type.
                                    HandlerNet_hyj.deleteCustQualifyByQualifyId(context, custId, b.getId(), b.getType());
                                }
                            }
                        });
                    }
                });
            }
        } else if (bean instanceof Bean_meet) {
            // Meeting room rows: a selection icon at the left (its drawable follows isSel), then
            // the room number joined to the name with "|", the capacity, the status and the
            // equipment. An empty name drops the "|" part.
            Bean_meet b = (Bean_meet) bean;
            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll.setOrientation(LinearLayout.HORIZONTAL);//横向排列
            ll.setGravity(Gravity.CENTER_VERTICAL);//居中对齐
            vh.item_root.addView(ll);

            ImageView leftIv = FQUtils.make_img_btn(context, ll, b.isSel() ? R.drawable.checked_3_sel : R.drawable.checked_3_unsel, null);
            LinearLayout.LayoutParams leftImgLp = new LinearLayout.LayoutParams(-2, -2);
            leftImgLp.leftMargin = 10;
            leftImgLp.rightMargin = 10;
            leftIv.setLayoutParams(leftImgLp);

            LinearLayout item_root = new LinearLayout(context);
            item_root.setLayoutParams(lps_mw1);
            item_root.setOrientation(LinearLayout.VERTICAL);//纵向排列
            ll.addView(item_root);
            item_root.setPadding(0, Utils.dp2px(context, 10), 0, 0);
            item_root.addView(FQUtils.make_two(context, "", b.getHouseNumber() + (b.getName().isEmpty() ? "" : "|" + b.getName()), 0));
            item_root.addView(FQUtils.make_two(context, new Object[][]{
                    {"容纳人数：", b.getPeopleNumber() + "", Color.GRAY},
                    {"当前状态：", b.getStatus() < status_meet.length ? status_meet[b.getStatus()] : "数据错误", Color.GRAY},
            }));
            item_root.addView(FQUtils.make_two(context, "配置设备：", b.getEquippingEquipment(), 0));
        } else if (bean instanceof Bean_sign) {
            // Sign-off rows. Result type 0 reads the status from the sign-type arrays; any other
            // result type n reads index n-1 of the second pair. For example, result type 2 uses
            // index 1.
            Bean_sign b = (Bean_sign) bean;
            String status = "";
            int statusColor = -1;
            if (b.getResultType() == 0) {
                // A sign type past the labels shows a toast and returns a blank row with no
                // divider. Because the check runs inside getView, the toast repeats whenever the
                // row is drawn again.
                if (b.getSignType() >= JSignInfo.signType.length) {
                    Utils_alert.showToast(context, "审核状态数据异常【超出范围】");
                    return convertView;
                }
                status = JSignInfo.signType[b.getSignType()];
                statusColor = JSignInfo.signTypeColor[b.getSignType()];
            } else {
                status = JSignInfo.signType_1[b.getResultType() - 1];
                statusColor = JSignInfo.signTypeColor_1[b.getResultType() - 1];
            }
            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            String phone = b.getTelphone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }
            // layoutStyle 1 puts the name and number in the header; 2 puts the sign code there; 4
            // is the approval form, which shows the submitter and reads the status from the sign
            // type.
            if (layoutStyle == 1) {
                vh.item_root.addView(FQUtils.make_one_1(context, cust, new Object[][]{
                        {status, statusColor}
                }));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"签单编号：" + b.getSignCode(), ""},
                        {"", FQUtils.make_double_str(b.getLoanMoneyStr(), "万元"), 0xfff9561f}
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"产品名称：" + b.getProductName(), ""},
                        {"做单人：" + b.getDoOrderName(), ""}
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two(context, "签单时间：" + b.getSignTime(), ""));
            } else if (layoutStyle == 2) {
                vh.item_root.addView(FQUtils.make_one(context, b.getSignCode(), new Object[][]{
                        {status, statusColor}
                }));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"产品名称：" + b.getProductName(), ""},
                        {"", FQUtils.make_double_str(b.getLoanMoneyStr(), "万元"), 0xfff9561f}
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"签单时间：" + b.getSignTime(), ""},
                        {"做单人：" + b.getDoOrderName(), ""}
                }, lps_mw1));
            } else if (layoutStyle == 4) {
                vh.item_root.addView(FQUtils.make_one_1(context, cust, new Object[][]{
                        {JSignInfo.signType[b.getSignType()], JSignInfo.signTypeColor[b.getSignType()]}
                }));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"签单编号：" + b.getSignCode(), ""},
                        {"", FQUtils.make_double_str(b.getLoanMoneyStr(), "万元"), 0xfff9561f}
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"签单时间：" + b.getSignTime(), ""},
                        {"提交人：" + b.getAuthAcc(), ""}
                }, lps_mw1));
            }
        } else if (bean instanceof Bean_signEd) {
            Bean_signEd b = (Bean_signEd) bean;
            // Completed sign-offs index the sign-type arrays by result type. Only layoutStyle 4
            // draws a body; other styles leave the row with just the divider.
            String status = JSignInfo.signType[b.getResultType()];
            int statusColor = JSignInfo.signTypeColor[b.getResultType()];
            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            String phone = b.getTelphone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }
            if (layoutStyle == 4) {
                vh.item_root.addView(FQUtils.make_one_1(context, cust, new Object[][]{
                        {status, statusColor}
                }));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"签单编号：" + b.getSignCode(), ""},
                        {"", FQUtils.make_double_str(b.getLoanMoneyStr(), "万元"), 0xfff9561f}
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"申请时间：" + b.getResultAuthTime(), ""},
                        {"申请人：" + b.getResultAuthAcc(), ""}
                }, lps_mw1));
            }
        } else if (bean instanceof Bean_saleMoney) {
            // Repayment rows. Status indexes the JSaleMoneyInfo arrays for both the label and its
            // colour, and the amount is shown in 元 rather than 万元.
            Bean_saleMoney b = (Bean_saleMoney) bean;
            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            String phone = b.getPhone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }
            if (layoutStyle == 1) {
                vh.item_root.addView(FQUtils.make_one_1(context, cust, new Object[][]{
                        {JSaleMoneyInfo.saleStatus[b.getStatus()], JSaleMoneyInfo.saleStatusColor[b.getStatus()]}
                }));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"回款编号：" + b.getCode(), ""},
                        {"", FQUtils.make_double_str(b.getMoney(), "元"), 0xfff9561f}
                }, lps_mw1));
                // The sale number cell passes extra trailing values (1, 1, 5) that the other cells
                // here do not.
                vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                        {"回款类型：" + b.getSaleTypeShow(), ""},
                        {"", b.getSaleNumber(), Color.GRAY, 1, 1, 5},
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two(context, "回款日期：" + b.getSaleDate(), ""));
            } else if (layoutStyle == 2) {
                vh.item_root.addView(FQUtils.make_one(context, b.getCode(), new Object[][]{
                        {JSaleMoneyInfo.saleStatus[b.getStatus()], JSaleMoneyInfo.saleStatusColor[b.getStatus()]}
                }));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"回款类型：" + b.getSaleTypeShow(), ""},
                        {"", FQUtils.make_double_str(b.getMoney(), "元"), 0xfff9561f}
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"回款日期：" + b.getSaleDate(), ""},
                        {b.getSaleNumber(), ""}
                }, lps_mw1));
            } else if (layoutStyle == 4) {
                vh.item_root.addView(FQUtils.make_one_1(context, cust, new Object[][]{
                        {JSaleMoneyInfo.saleStatus[b.getStatus()], JSaleMoneyInfo.saleStatusColor[b.getStatus()]}
                }));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"回款编号：" + b.getCode(), ""},
                        {"", FQUtils.make_double_str(b.getMoney(), "元"), 0xfff9561f}
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"回款类型：" + b.getSaleTypeShow(), ""},
                        {"提交人：", b.getInputAcc(), Color.GRAY, 1, 1, 5},
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two(context, "回款日期：" + b.getSaleDate(), ""));
            }
        } else if (bean instanceof Bean_loanRecord) {
            // Disbursement rows draw only in layoutStyle 2; other styles leave just the divider.
            Bean_loanRecord b = (Bean_loanRecord) bean;
            if (layoutStyle == 2) {
                vh.item_root.addView(FQUtils.make_one(context, b.getCode(), "", null));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"放款金额：" + FQUtils.make_double_str(b.getDisbursementAmount(), "万元"), ""},
                        {"创建人：" + b.getInputAcc(), ""}
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"放款日期：" + b.getDisbursementDate(), ""}
                }, lps_mw1));
            }
        } else if (bean instanceof Bean_inCome) {
            // Intake rows. layoutStyle 2 uses the standard header and amount rows. layoutStyle 1
            // builds descriptor strings with 15dp side padding and an empty name placeholder.
            Bean_inCome b = (Bean_inCome) bean;
            if (layoutStyle == 2) {
                vh.item_root.addView(FQUtils.make_one(context, b.getIncomeCode(), new Object[][]{
                        {JInComeInfo.statusArr[b.getStatus()], JInComeInfo.statusColor[b.getStatus()]},
                }));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"进件类型：" + b.getIncomeType(), ""},
                        {"", FQUtils.make_double_str(b.getLoanAmount(), "万元"), 0xfff9561f}
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"进件开始时间：" + b.getBeginTime(), ""},
                        {"做单人：" + b.getMakeOrderName(), ""}
                }, lps_mw1));
            } else if (layoutStyle == 1) {
                vh.item_root.setPadding(Utils.dp15, 0, Utils.dp15, 0);
                String cust = b.getCustName();
                if (cust == null || cust.isEmpty()) {
                    cust = "姓名未填写";
                } else {
                    if (cust.length() > 10) {
                        cust = cust.substring(0, 10) + "...";
                    }
                }
                String phone = b.getPhone();
                if (!phone.isEmpty()) {
                    //是否打开查看手机号权限
                    String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                    cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
                }
                String userSymbol = "";
                // The phone icon is added to the descriptor only when there is a number, and it is
                // tagged btn_tel so the click listener can tell it apart from the rest of the
                // line.
                if (!TextUtils.isEmpty(b.getPhone())) {
                    userSymbol = ",{res:" + R.drawable.phone_7 + ",tag:btn_tel}";
                }
                String str = "[{str:\"" + cust + "\",font:15,pr:" + Utils.dp10 + "},"
                        + "{str:\"" + JInComeInfo.statusArr[b.getStatus()] + "\",cor:" + JInComeInfo.statusColor[b.getStatus()] + ",stroke:1,strokecor:" + JInComeInfo.statusColor[b.getStatus()] + ",radius:" + Utils.dp5 + ",pl:" + Utils.dp5 + ",pt:" + Utils.dp2 + ",pr:" + Utils.dp5 + ",pb:" + Utils.dp2 + "},"
                        + "{space:true,weight:1}"
                        + userSymbol
                        + "]";
                vh.item_root.addView(Utils.make_item_ptb10(context, str, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The call goes to the unmasked number even when the displayed text is
                        // masked.
                        if (v.getTag().equals("btn_tel")) {
                            //拨打电话
                            FQTel.make_call(context, b.getPhone());
                        }
                    }
                }));
                String str1 = "[{str:\"进件编号：" + b.getIncomeCode() + "\",cor:0xff888888,weight:1},"
                        + "{str:\"贷款金额：" + FQUtils.make_double_str(b.getLoanAmount(), "万元") + "\",cor:0xff888888,weight:1}"
                        + "]";
                vh.item_root.addView(Utils.make_item_pb5(context, str1));
                String str2 = "[{str:\"谈单人：" + b.getSignAcc() + "\",cor:0xff888888,weight:1},"
                        + "{str:\"做单人：" + b.getMakeOrderName() + "\",cor:0xff888888,weight:1}"
                        + "]";
                vh.item_root.addView(Utils.make_item_pb5(context, str2));
                String str3 = "[{str:\"进件流程：" + b.getIncomeStage() + "\",cor:0xff888888,weight:1},"
                        + "{str:\"进件产品：" + b.getProductId() + "\",cor:0xff888888,weight:1}"
                        + "]";
                vh.item_root.addView(Utils.make_item_pb5(context, str3));
                String str4 = "[{str:\"进件开始时间：" + b.getBeginTime() + "\",cor:0xff888888,weight:1}"
                        + "]";
                vh.item_root.addView(Utils.make_item_pb10(context, str4));
            }
        } else if (bean instanceof Bean_auth_back) {
            // Return-application rows: the name and number with a status tag from JBackInfo, then
            // the intake code, amount, date and applicant.
            Bean_auth_back b = (Bean_auth_back) bean;

            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            String phone = b.getPhone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }
            vh.item_root.addView(FQUtils.make_one_1(context, cust, new Object[][]{
                    {JBackInfo.backStatus[b.getBackStatus()], JBackInfo.backStatusColor[b.getBackStatus()]},
            }));
            vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"进件编号：" + b.getIncomeCode(), ""},
                    {"", FQUtils.make_double_str(b.getLoanAmount(), "万元"), 0xfff9561f}
            }, lps_mw1));
            vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"申请日期：" + b.getBackTime(), ""},
                    {"申请人：", b.getBackAcc()},
            }, lps_mw1));
        } else if (bean instanceof Bean_auth_delay) {
            // Delay-application status is one-based, so status 1 reads index 0 of the JdelayInfo
            // arrays. A null delay count shows an empty value rather than "null天".
            Bean_auth_delay b = (Bean_auth_delay) bean;

            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            String phone = b.getLinkPhone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }
            vh.item_root.addView(FQUtils.make_one_1(context, cust, new Object[][]{
                    {JdelayInfo.dlstatusArr[b.getStatus() - 1], JdelayInfo.dlstatusColor[b.getStatus() - 1]},
            }));
            vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"延后天数：" + (b.getDelayDateNum() == null ? "" : b.getDelayDateNum() + "天"), ""},
                    {"申请人：", b.getInputAcc()},
            }, lps_mw1));
            vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"申请日期：" + b.getInputDate(), ""}
            }, lps_mw1));
        } else if (bean instanceof Bean_authStep) {
            // Approval steps drawn as a vertical timeline. A 20dp left column holds the connector
            // lines and a dot, and the right column holds the text. The container is switched to
            // horizontal so the two columns sit side by side.
            Bean_authStep b = (Bean_authStep) bean;
            vh.item_root.setOrientation(LinearLayout.HORIZONTAL);//横向排列

            LinearLayout ll_line = new LinearLayout(context);
            ll_line.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 20), -1));
            ll_line.setOrientation(LinearLayout.VERTICAL);//纵向排列
            ll_line.setGravity(Gravity.CENTER_HORIZONTAL);
            // The first step has no upper connector, so 8dp of top padding takes its place and the
            // dot stays level with the other rows' dots.
            if (position == 0) {
                ll_line.setPadding(0, Utils.dp2px(context, 8), 0, 0);
            }
            vh.item_root.addView(ll_line);

            if (position != 0) {
                ImageView iv_line = new ImageView(context);
                iv_line.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 1), Utils.dp2px(context, 8)));
                iv_line.setBackgroundColor(0xff6865ec);
                ll_line.addView(iv_line);
            }
            ImageView iv_circle = new ImageView(context);
            iv_circle.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 10), Utils.dp2px(context, 10)));
            iv_circle.setBackgroundResource(R.drawable.circle_blue);
            ll_line.addView(iv_circle);
            // The lower connector fills the rest of the row's height. It is left off the last
            // step, so the line ends at that step's dot.
            if (position != listarr.size() - 1) {
                ImageView iv_line = new ImageView(context);
                iv_line.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 1), -1));
                iv_line.setBackgroundColor(0xff6865ec);
                ll_line.addView(iv_line);
            }
            //竖线图片视图 Ⅰ
            //第一个没有,平时一个竖线，高8dp
            //竖线图片视图 Ⅱ
            //最后一个没有,平时一个竖线，height=match_parent


            LinearLayout ll_right = new LinearLayout(context);
            ll_right.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll_right.setOrientation(LinearLayout.VERTICAL);//纵向排列
            vh.item_root.addView(ll_right);

            String status = "";
            int statusColor = 0xff6865ce;
            String nodeType = "";
            // A status of null or past authStatus marks the initiator node with a fixed colour; 0
            // to 3 mark a reviewer node with the matching label and colour.
            if (b.getStatus() == null || b.getStatus() >= authStatus.length) {
                status = "发起";
                statusColor = 0xff6865ce;
                nodeType = "发起人";
            } else {
                status = authStatus[b.getStatus()];
                statusColor = authStatusColor[b.getStatus()];
                nodeType = "审核人";
            }
            //审核岗位描述
            LinearLayout ll_post = FQUtils.make_one_2(context, nodeType, new Object[][]{
                    {status, statusColor}
            });
            ll_post.setPadding(Utils.dp10, 0, Utils.dp10, Utils.dp10);
            ll_right.addView(ll_post);

            // The weighted spacer pushes the date to the right end of the status line.
            LinearLayout ll_space = new LinearLayout(context);
            ll_space.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
            ll_post.addView(ll_space);
            //status 描述 时间  右对齐
            ll_post.addView(FQUtils.make_txt(context, b.getAuthDate(), 13, 0xff666666, null));
            //审核人员工号
            String role = b.getAccList() == null ? "" : String.join("/", b.getAccList());
            ll_right.addView(FQUtils.make_two_right(context, new Object[][]{
                    {role, ""}
            }, lps_mw1));
            //意见/操作描述
            ll_right.addView(FQUtils.make_two_right(context, new Object[][]{
                    {b.getRemark(), ""}
            }, lps_mw1));
        } else if (bean instanceof Bean_wait.Bean_res) {//待跟进资源
            // Pending resources. A RelativeLayout lets the done badge, shown when status is 1,
            // overlay the content column instead of pushing it down.
            Bean_wait.Bean_res b = (Bean_wait.Bean_res) bean;

            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            String phone = b.getPhone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }

            RelativeLayout l0 = new RelativeLayout(context);
            l0.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            vh.item_root.addView(l0);
            if (b.getStatus() == 1) {
                ImageView doneImg = new ImageView(context);
                doneImg.setBackgroundResource(R.drawable.wait_done);
                l0.addView(doneImg);
            }
            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll.setOrientation(LinearLayout.VERTICAL);//纵向排列
            l0.addView(ll);

            // The source tag is "市场" for resource 0 and "AI" for any other value. The star id is
            // passed through as given, without the 1 to 5 lookup.
            LinearLayout name = FQUtils.make_one(context, cust, b.getCustStarId(), new Object[][]{
                    b.getResource() == 0 ? new Object[] { "市场", 0xff3596fd } : new Object[] { "AI", 0xfffe9243 }
            });
            LinearLayout ll_space = new LinearLayout(context);
            ll_space.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
            name.addView(ll_space);
            FQUtils.make_tel_btn(context, name, phone, b.getCustId(), "");
            ll.addView(name);

            ll.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"意向产品：" + b.getProductName(), ""},
                    {"", FQUtils.make_double_str(b.getLoanAmount(), "万元"), 0xfff9561f}
            }, lps_mw1));
            // 贷款用途 来源渠道
            ll.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"贷款用途：" + b.getLoanIntentionId(), ""},
                    {"来源渠道：", b.getChannelName()}
            }, lps_mw1));
            ll.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"分配时间：" + b.getAllocateDate(), ""}
            }, lps_mw1));
            ll.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"最近联系时间：" + b.getLastActionTime(), ""}
            }, lps_mw1));
        } else if (bean instanceof Bean_wait.Bean_cust) {//待跟进客户
            // Pending customers, laid out like pending resources, with a customer code row and
            // optional tag chips.
            Bean_wait.Bean_cust b = (Bean_wait.Bean_cust) bean;
            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            String phone = b.getPhone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }

            RelativeLayout l0 = new RelativeLayout(context);
            l0.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            vh.item_root.addView(l0);

            if (b.getStatus() == 1) {
                ImageView doneImg = new ImageView(context);
                doneImg.setBackgroundResource(R.drawable.wait_done);
                l0.addView(doneImg);
            }
            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll.setOrientation(LinearLayout.VERTICAL);//纵向排列
            l0.addView(ll);

            LinearLayout name = FQUtils.make_one(context, cust, b.getCustStarId(), null);
            LinearLayout ll_space = new LinearLayout(context);
            ll_space.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1));
            name.addView(ll_space);
            FQUtils.make_tel_btn(context, name, phone, b.getCustId(), "");
            ll.addView(name);
            ll.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"客户编码：" + b.getCustCode(), ""}
            }, lps_mw1));
            // Builds a comma-separated tag list from the stage, the cooperation intention and a
            // signed marker. For example, stage "A", intention "B" and status 6 give "A,B,签约客户";
            // with none of them set, the tag view is not added at all.
            String tabStr = "";
            if (!TextUtils.isEmpty(b.getStage())) {
                tabStr = b.getStage();
            }
            if (!TextUtils.isEmpty(b.getCooperIntenId())) {
                if (TextUtils.isEmpty(tabStr)) {
                    tabStr = b.getCooperIntenId();
                } else {
                    tabStr += "," + b.getCooperIntenId();
                }

            }
            if (b.getCustStatus() == 6) {
                tabStr += (TextUtils.isEmpty(tabStr) ? "" : ",") + "签约客户";
            }

            if (!TextUtils.isEmpty(tabStr)) {
                WrapView contentTags = new WrapView(context);
                LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(-1, -2);
                lps.bottomMargin = Utils.dp2px(context, 15);
                lps.leftMargin = Utils.dp2px(context, 12);
                lps.rightMargin = Utils.dp2px(context, 12);
                contentTags.space_hor = 20;
                contentTags.space_ver = 20;
                contentTags.setLayoutParams(lps);
                ll.addView(contentTags);
                FQUtils.show_marks(contentTags, context, tabStr, 1);
            }

            ll.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"最近联系时间：" + b.getActionDate(), ""}
            }, lps_mw1));
        } else if (bean instanceof Bean_wait.Bean_task) {//待办任务
            // Pending tasks use descriptor strings with 10dp side padding. The name is truncated,
            // the customer code is appended in brackets, and then the number is appended.
            vh.item_root.setPadding(Utils.dp10, 0, Utils.dp10, 0);
            Bean_wait.Bean_task b = (Bean_wait.Bean_task) bean;
            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            cust += "(" + b.getCustCode() + ")";
            String phone = b.getPhone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }
            String taskStatus = b.getTaskStatusName();
            // Task statuses 3 and 4 use one status colour and every other status uses another.
            int color = b.getTaskStatus() == 3 || b.getTaskStatus() == 4 ? 0xfffe9243 : 0xff14da8d;
            // Writes the display title back into the bean each time the row is drawn. For example,
            // task type 1 with task name T stores "【自动化任务】-T".
            b.setTitle_info("【" + taskTypeArr[b.getTaskType()] + "】-" + b.getTaskName());

            // The name and content are escaped before going into the descriptor. Backslashes are
            // doubled first and then quotes are escaped, so a name containing a quote stays inside
            // its str value. Doing the quote step first would have its added backslash doubled.
            String p = "[{str:\"" + cust.replace("\\", "\\\\").replace("\"", "\\\"") + "\",font:15,typeface:1,weight:1},{str:\"" + taskStatus + "\",font:12,cor:0xffffffff,bgcor:" + color + ",radius:8,pl:" + Utils.dp5 + ",pr:" + Utils.dp5 + "}]";
            vh.item_root.addView(Utils.make_item_ptb10(context, p));
            String p0 = ("{str:\"任务名称：" + taskTypeArr[b.getTaskType()] + "-" + b.getTaskName() + "\",cor:0xff888888}");
            vh.item_root.addView(Utils.make_item_pb5(context, p0));
            String p1 = ("{str:\"" + b.getTaskContent().replace("\\", "\\\\").replace("\"", "\\\"") + "\",cor:0xff888888,lines:0}");
            vh.item_root.addView(Utils.make_item_pb5(context, p1));
            String p2 = ("{str:\"截止时间：" + b.getEndTime() + "\",cor:0xff888888}");
            vh.item_root.addView(Utils.make_item_pb5(context, p2));
        } else if (bean instanceof Bean_wait.Bean_res_assign) {//待分配资源
            // Pending assignments. When status is 1, the name is inserted at index 0 of the
            // assigned-sales row so both share one line; otherwise the name stands alone with 10dp
            // of vertical padding.
            Bean_wait.Bean_res_assign b = (Bean_wait.Bean_res_assign) bean;
            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            String phone = b.getMobilephone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }

            RelativeLayout l0 = new RelativeLayout(context);
            l0.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            vh.item_root.addView(l0);

            if (b.getStatus() == 1) {
                ImageView doneImg = new ImageView(context);
                doneImg.setBackgroundResource(R.drawable.wait_done);
                l0.addView(doneImg);
            }
            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll.setOrientation(LinearLayout.VERTICAL);//纵向排列
            l0.addView(ll);

            TextView nameTv = FQUtils.make_txt(context, " " + cust, 14, 0xff333333, new LinearLayout.LayoutParams(-1, -2, 1));
            if (b.getStatus() == 1) {
                LinearLayout first = FQUtils.make_two(context, new Object[][]{
                        {"分配销售：", b.getFirstOwnerName()}
                });
                first.setPadding(0, Utils.dp2px(context, 10), Utils.dp2px(context, 10), Utils.dp2px(context, 5));
                nameTv.setPadding(Utils.dp2px(context, 8), 0, 0, 0);
                first.addView(nameTv, 0);
                ll.addView(first);
            } else {
                nameTv.setPadding(Utils.dp2px(context, 8), Utils.dp2px(context, 10), 0, Utils.dp2px(context, 10));
                ll.addView(nameTv);
            }
            ll.addView(FQUtils.make_two_right(context, new Object[][]{
                    {"地区：" + b.getArea(), ""},
                    {"分配时间：", b.getDisTime()},
            }, lps_mw1));
        } else if (bean instanceof Bean_wait.Bean_audit) {//审核
            // Pending audits. The business type picks the label set and the detail rows: 0 is
            // sign-off, 1 is return, 2 is repayment, 3 is delay and 5 is sign completion. Any
            // other type leaves the review label empty and adds no detail rows.
            Bean_wait.Bean_audit b = (Bean_wait.Bean_audit) bean;
            String cust = b.getCustName();
            if (cust == null || cust.isEmpty()) {
                cust = "";
            } else {
                if (cust.length() > 10) {
                    cust = cust.substring(0, 10) + "...";
                }
            }
            String phone = b.getPhone();
            if (!phone.isEmpty()) {
                //是否打开查看手机号权限
                String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
            }

            RelativeLayout l0 = new RelativeLayout(context);
            l0.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            vh.item_root.addView(l0);

            if (b.getStatus() == 1) {
                ImageView doneImg = new ImageView(context);
                doneImg.setBackgroundResource(R.drawable.wait_done);
                l0.addView(doneImg);
            }
            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll.setOrientation(LinearLayout.VERTICAL);//纵向排列
            l0.addView(ll);

            String status = "";
            int statusColor = 0xffbbbbbb;
            String reviewType = "";
            // Status lookups run inside try so an index outside a label array is logged instead of
            // crashing the list. The status then keeps its empty default and grey colour.
            try {
                if (b.getBusinessStatus() > -1) {
                    if (b.getBusinessType() == 0) {
                        reviewType = "【签单审核】";
                        status = JSignInfo.signType[b.getBusinessStatus()];
                        statusColor = JSignInfo.signTypeColor[b.getBusinessStatus()];
                    } else if (b.getBusinessType() == 1) {
                        reviewType = "【退件审核】";
                        status = JBackInfo.backStatus[b.getBusinessStatus()];
                        statusColor = JBackInfo.backStatusColor[b.getBusinessStatus()];
                    } else if (b.getBusinessType() == 2) {
                        reviewType = "【回款审核】";
                        status = JSaleMoneyInfo.saleStatus[b.getBusinessStatus()];
                        statusColor = JSaleMoneyInfo.saleStatusColor[b.getBusinessStatus()];
                    } else if (b.getBusinessType() == 3) {
                        reviewType = "【客户延期审核】";
                        // Delay reviews use one-based status 1–3 (1 审核中, 2 已驳回, 3 已通过, as in
                        // JdelayInfo), so status 2 reads index 1. Status 0 leaves the label empty.
                        if (b.getBusinessStatus() > 0) {
                            String[] statusStr = { "审核中", "已驳回", "已通过" };
                            int[] statusColorInt = { 0xff14da8d, Color.GRAY, 0xfffe9243 };
                            status = statusStr[b.getBusinessStatus() - 1];
                            statusColor = statusColorInt[b.getBusinessStatus() - 1];
                        }
                    } else if (b.getBusinessType() == 5) {
                        reviewType = "【签单完结审核】";
                        status = JSignInfo.signType[b.getBusinessStatus()];
                        statusColor = JSignInfo.signTypeColor[b.getBusinessStatus()];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.println("审核状态值错误！！！");
            }
            ll.addView(FQUtils.make_one_1_1(context, cust, 12, reviewType, 10, new Object[][]{
                    {status, statusColor}
            }));
            if (b.getBusinessType() == 0) {
                ll.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"签单编号：" + b.getCode(), ""},
                        {"", FQUtils.make_double_str(b.getLoanMoney(), "万元"), 0xfff9561f}
                }, lps_mw1));
                ll.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"签单时间：" + b.getBusinessDate(), ""},
                        {"提交人：", b.getInputAcc()}
                }, lps_mw1));
            } else if (b.getBusinessType() == 1) {
                ll.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"进件编号：" + b.getCode(), ""},
                        {"", FQUtils.make_double_str(b.getLoanMoney(), "万元"), 0xfff9561f}
                }, lps_mw1));
                ll.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"申请日期：" + b.getBusinessDate(), ""},
                        {"申请人：", b.getInputAcc()}
                }, lps_mw1));
            } else if (b.getBusinessType() == 2) {
                ll.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"回款编号：" + b.getCode(), ""},
                        {"", FQUtils.make_double_str(b.getSaleMoney(), "元"), 0xfff9561f}
                }, lps_mw1));
                ll.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"回款日期：" + b.getBusinessDate(), ""},
                        {"提交人：", b.getInputAcc()},
                }, lps_mw1));
            } else if (b.getBusinessType() == 3) {//客户延期审批
                ll.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"延后天数：" + (b.getDelayDateNum() == null ? "" : b.getDelayDateNum() + "天"), ""},
                        {"申请人：", b.getInputAcc()},
                }, lps_mw1));
                ll.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"申请日期：" + b.getInputTime(), ""},
                }, lps_mw1));
            } else if (b.getBusinessType() == 5) {
                ll.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"签单编号：" + b.getCode(), ""},
                        {"", FQUtils.make_double_str(b.getLoanMoney(), "万元"), 0xfff9561f}
                }, lps_mw1));
                ll.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"申请时间：" + b.getBusinessDate(), ""},
                        {"申请人：", b.getInputAcc()}
                }, lps_mw1));
            }
        } else if (bean instanceof Bean_loanHistory) {
            // Loan history rows. layoutStyle 2 lists five labelled fields; layoutStyle 1 adds the
            // code, star and a tag that depends on whether the company code is 0.
            Bean_loanHistory b = (Bean_loanHistory) bean;
            if (layoutStyle == 2) {
                vh.item_root.setPadding(0, Utils.dp2px(context, 10), 0, 0);
                vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                        {"成交单位：", b.getSignCompany() == 0 ? "本公司成交" : "其他公司成交"}
                }, lps_mw1));
                vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                        {"贷款金额：", FQUtils.make_double_str(b.getLoanMoney(), "万元")},
                }));
                vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                        {"放款日期：", b.getDisbursementDate()},
                }));
                vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                        {"还款期数：", "" + b.getRepaymentTermStr()},
                }));
                vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                        {"到期时间：", b.getExpiryTime()}
                }));
            } else if (layoutStyle == 1) {
                int star = -1;
                if (!TextUtils.isEmpty(b.getCustStarId())) {
                    star = Integer.parseInt(b.getCustStarId());
                }
                vh.item_root.addView(FQUtils.make_one(context, b.getCustCode(), star > 0 && star <= stararr.length ? stararr[star - 1] : "", new Object[][]{
                        b.getSignCompany() == 0 ? new Object[] { "本公司成交", 0xff3596fd } : new Object[] { "其他公司成交", 0xffff9241 },
                }));
                String cust = b.getCustName();
                if (cust == null || cust.isEmpty()) {
                    cust = "";
                } else {
                    if (cust.length() > 20) {
                        cust = cust.substring(0, 20) + "...";
                    }
                }
                String phone = b.getTelPhone();
                // The phone is blanked when the phone field is disabled, and the call button uses
                // the adapter's custId as its customer id.
                if (!FQUtils.bean_fieldEnable.isMobilephone()) {
                    phone = "";
                }
                if (!phone.isEmpty()) {
                    //是否打开查看手机号权限
                    String telNoStr = FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(phone) : phone;
                    cust += (cust.isEmpty() ? "" : " | ") + telNoStr;
                }
                LinearLayout ll = FQUtils.make_two(context, "", cust, Color.GRAY, 1);
                FQUtils.make_tel_btn(context, ll, phone, custId, "");
                vh.item_root.addView(ll);
                vh.item_root.addView(FQUtils.make_two(context, new Object[][]{
                        {b.getCompany(), ""},
                }));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"贷款金额：" + FQUtils.make_double_str(b.getLoanMoney(), "万元"), "", 0},
                        {"放款日期：" + b.getDisbursementDate(), "", 0},
                }, null));
                vh.item_root.addView(FQUtils.make_two_right(context, new Object[][]{
                        {"到期时间：" + b.getExpiryTime(), "", 0},
                        {"还款期数：" + b.getRepaymentTermStr(), "", 0},
                }, null));
            }
        } else if (bean instanceof Bean_inComeFollow) {//跟进记录
            // Follow-up records drawn as a timeline like the approval steps. Here the lower
            // connector is added on every row, including the last, and the first row gets 10dp of
            // top padding in place of the upper segment.
            Bean_inComeFollow b = (Bean_inComeFollow) bean;
            vh.item_root.setOrientation(LinearLayout.HORIZONTAL);//横向排列
            vh.item_root.setPadding(Utils.dp15, 0, Utils.dp15, 0);

            LinearLayout ll_line = new LinearLayout(context);
            ll_line.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 20), -1));
            ll_line.setOrientation(LinearLayout.VERTICAL);//纵向排列
            ll_line.setGravity(Gravity.CENTER_HORIZONTAL);
            if (position == 0) {
                ll_line.setPadding(0, Utils.dp2px(context, 10), 0, 0);
            }
            vh.item_root.addView(ll_line);

            if (position != 0) {
                ImageView iv_line = new ImageView(context);
                iv_line.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 1), Utils.dp2px(context, 10)));
                iv_line.setBackgroundColor(0xfff1f2f6);
                ll_line.addView(iv_line);
            }
            ImageView iv_circle = new ImageView(context);
            iv_circle.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp10, Utils.dp10));
            iv_circle.setBackgroundResource(R.drawable.circle_line_blue);
            ll_line.addView(iv_circle);

            ImageView iv_line = new ImageView(context);
            iv_line.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context, 1), -1));
            iv_line.setBackgroundColor(0xfff1f2f6);
            ll_line.addView(iv_line);

            LinearLayout ll_right = new LinearLayout(context);
            ll_right.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll_right.setOrientation(LinearLayout.VERTICAL);//纵向排列
            vh.item_root.addView(ll_right);

            String name = b.getIncomeStageDesc();
            String p0 = "[" +
                    "{str:\"" + b.getInputDate() + " " + b.getInputName() + " 跟进\",cor:0xff888888,font:12,weight:1}," +
                    "{str:\"" + name + "\",cor:0xffF38F0E}" +
                    "]";
            ll_right.addView(Utils.make_item_ptb10(context, p0));
            String p1 = "{str:\"" + b.getFeedbackComment() + "\",font:14,lines:0}";
            ll_right.addView(Utils.make_item_pb10(context, p1));
            // The picture strip is added only when there are images, and it uses baseView and this
            // adapter.
            if (!b.getImgList().isEmpty()) {
                ll_right.addView(new ViewPic().init(baseView, this, b.getImgList()));
            }
            if (!TextUtils.isEmpty(b.getFollowDate())) {
                String p3 = "{str:\"下次联系时间：" + b.getFollowDate() + "\",font:12,cor:0xff999999,iconp:10,iconl:" + R.drawable.jfollow_nextt + "}";
                ll_right.addView(Utils.make_item_pb5(context, p3));
            }
            // The quota line appears only when the outflow flag is 1. The quota is boxed into a
            // Double before formatting.
            String p4 = "{str:\"是否出额：" + (b.getOutflowFlag() == 1 ? "是" : "否") + "\",font:12,cor:0xff999999,iconp:10,iconl:" + R.drawable.jfollow_isout + "}";
            ll_right.addView(Utils.make_item_pb5(context, p4));
            if (b.getOutflowFlag() == 1) {
                String p5 = "{str:\"出额额度：" + FQUtils.make_double_str(Double.valueOf(b.getOutflowQuota()), "万元") + "\",font:12,cor:0xff999999,iconp:10,iconl:" + R.drawable.jfollow_outm + "}";
                ll_right.addView(Utils.make_item_pb10(context, p5));
            }
        } else if (bean instanceof CallRecordBeanResponseSecondV) {
            // Call records in the second-version format. The number is chosen by call type as in
            // the call log rows, but masking here follows the global phone-hide setting, and a
            // missing number gets one of two placeholders. Only layoutStyle 3 draws a body.
            CallRecordBeanResponseSecondV b = (CallRecordBeanResponseSecondV) bean;
            String tel = "";
            switch (b.getType()) {
                case 1:
                    tel = b.getCallerNum();
                    break;
                case 2:
                    tel = b.getCallerNum();
                    break;
                case 3:
                    tel = b.getCalledNum();
                    break;
                case 4:
                    tel = b.getCalledNum();
                    break;
            }
            if (TextUtils.isEmpty(tel)) {
                if (layoutStyle == 2) {
                    tel = "未填写号码";
                } else {
                    tel = "未知号码";
                }
            } else { // 是否打开查看手机号权限
                if (FQUtils.commonSet.getPhoneHide()) tel = UiUtils.desensitizeString(tel);
            }
            if (layoutStyle == 3) {
                LinearLayout item_root = new LinearLayout(context);
                item_root.setOrientation(LinearLayout.HORIZONTAL);//横向排列
                item_root.setGravity(Gravity.CENTER_VERTICAL);
                item_root.setPadding(Utils.dp15, Utils.dp5, Utils.dp5, Utils.dp5);
                vh.item_root.addView(item_root);

                TextView leftTxt = new TextView(context);
                leftTxt.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp50, Utils.dp50));
                leftTxt.setBackgroundResource(R.drawable.shape_light_blue_2_round_bg);
                leftTxt.setTextColor(Color.WHITE);
                leftTxt.setGravity(Gravity.CENTER);
                leftTxt.setTextSize(14);
                item_root.addView(leftTxt);
                leftTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A record linked to a customer the user may not view shows a toast. A
                        // record with no customer id does nothing, and otherwise the customer page
                        // opens.
                        if (!TextUtils.isEmpty(b.getCustomerId()) && !b.isShowCard()) {
                            Utils_alert.showToast(context, "您无权限查看该客户详情！");
                        } else {
                            if (!TextUtils.isEmpty(b.getCustomerId())) {
                                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[] { b.getCustomerId(), 2 }));
                            }
                        }
                    }
                });

                LinearLayout disInfo = new LinearLayout(context);
                disInfo.setLayoutParams(lps_mw1);
                disInfo.setOrientation(LinearLayout.VERTICAL);//纵向排列
                disInfo.setPadding(Utils.dp10, 0, Utils.dp10, 0);
                item_root.addView(disInfo);

                String name = "未入库";
                if (!TextUtils.isEmpty(b.getCustomerName())) {
                    // The avatar shows text derived from the customer name. Without a name it
                    // shows the last two characters of the called number, e.g. "12345" gives "45",
                    // and a number of one or two characters is shown whole.
                    leftTxt.setText(UiUtils.getIconName2(b.getCustomerName()));
                    name = b.getCustomerName();
                } else {
                    String calledNum = b.getCalledNum();
                    if (calledNum == null) {
                        calledNum = "";
                    }
                    String front2 = calledNum.length() > 2 ? calledNum.substring(calledNum.length() - 2) : calledNum;
                    leftTxt.setText(front2);
                }

                // Compares year, month and day of the call with today. A call today shows only the
                // time in HH:mm:ss; any other day shows yyyy-MM-dd HH:mm.
                Calendar calendar_c = TimeUtils.getCalendarFromTimeString(b.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                int year1 = calendar_c.get(Calendar.YEAR);
                int month1 = calendar_c.get(Calendar.MONTH) + 1;
                int city1 = calendar_c.get(Calendar.DAY_OF_MONTH);
                Calendar calendar = Calendar.getInstance();
                int year2 = calendar.get(Calendar.YEAR);
                int month2 = calendar.get(Calendar.MONTH) + 1;
                int city2 = calendar.get(Calendar.DAY_OF_MONTH);
                String time = (year1 == year2 && month1 == month2 && city1 == city2) ?
                        simpleDateFormat2.format(calendar_c.getTime()) : simpleDateFormat1.format(calendar_c.getTime());
                // Zero or negative durations show the not-connected label instead of a time.
                String str_time = b.getDuration() > 0 ? TimeUtils.calculateDuration(b.getDuration(), simpleDateFormat2) : "未接通";

                // Incoming answered and missed calls get their own icons; types 3 and 4 share the
                // dial icon. Any other type leaves the icon as 0.
                int callStateIcon = 0;
                switch (b.getType()) {
                    case 1:
                        callStateIcon = R.drawable.received_call;
                        break;
                    case 2:
                        callStateIcon = R.drawable.missed_call;
                        break;
                    case 3:
                    case 4:
                        callStateIcon = R.drawable.dial;
                        break;
                }

                String p0 = "[" +
                        "{str:\"" + tel + "\",weight:1}," +
                        "{str:\"" + time + "\"}" +
                        "]";
                disInfo.addView(Utils.make_item_ptb10(context, p0));
                String p1 = "[" +
                        "{str:\"" + name + "\",cor:0xffa5a9af,weight:1}," +
                        "{str:\"" + str_time + "\",cor:0xffa5a9af,iconl:" + callStateIcon + ",iconp:10}"
                        + "]";
                disInfo.addView(Utils.make_item_pb10(context, p1));
            }
        }
        // Rows drawn in item_root end with a 1dp divider. The two fixed layouts skip this step
        // because their item_root is null.
        if (vh.item_root != null) {
            if (showLine) {
                ImageView height_line = new ImageView(context);
                height_line.setLayoutParams(new LinearLayout.LayoutParams(-1, Utils.dp2px(context, 1)));
                height_line.setBackgroundColor(0xfff1f2f6);
                vh.item_root.addView(height_line);
            }
        }
        return convertView;
    }

    /**
     * Holds the child views of whichever layout was inflated. Fields that belong to another layout
     * stay null. item_root is set only for the shared empty layout, which is what the null checks
     * in getView rely on.
     */
    public class ViewHolder {
        TextView tv_status;
        TextView tv_business_name;
        TextView tv_person;
        TextView tv_content;
        TextView tv_down_user;
        TextView tv_avatar;
        ImageView iv_play;
        LinearLayout item_root;

        /**
         * 左侧内容
         */
        TextView tv_first_one;

        /**
         * 中间内容
         * */
        TextView tv_second_one;

        /**
         * 第三行内容
         */
        TextView tv_three_one;

        /**
         * 点击导航
         */
        TextView cl_navigation;
        /**
         * 记录节点
         */
        View view_circle;

        /**
         * 左侧竖线1
         * */
        View view_vertical_line_1;
        /**
         * 左侧竖线2
         */
        View view_vertical_line_2;

        /**
         * 操作
         * */
        TextView tv_action;
        /**
         * 姓名
         * */
        TextView tv_name;
        /**
         * 时间
         * */
        TextView tv_time;
        /**
         * 说明
         */
        TextView tv_description;
    }

    /**
     * These initializers run before each constructor body, and both constructors then assign real
     * formatters. simpleDateFormat1 and simpleDateFormat2 are used for call times and durations.
     */
    private DecimalFormat decimalFormat = null;
    private SimpleDateFormat simpleDateFormat1 = null;
    private SimpleDateFormat simpleDateFormat2 = null;
}
