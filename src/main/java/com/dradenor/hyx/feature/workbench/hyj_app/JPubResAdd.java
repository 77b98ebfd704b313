/*
 * Lets the user move one customer into a public pool (公海) by choosing or typing a reason. init
 * reads the customer id and type, caps the free-text reason at 30 characters, and requests both
 * the reason tree and the pool list. The tree reply sets the display mode held in open and the
 * reason list, and a local "其它" entry is appended to that list. After every click, init_view and
 * make_child redraw all rows from the list; selection and expansion are stored on the beans
 * themselves. When several pools exist a picker is shown and its result sets poolId; the next
 * button then sends removeCust, and the notice for that reply sets refresh flags on other pages
 * and closes this one.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_pbres_reason;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

public class JPubResAdd extends BaseView {
    private String custId = "";
    /**
     * Set from page argument 1 and sent with both the reason-tree request and the remove request.
     */
    private int type = 1;
    /**
     * Empty until the pool list has exactly one entry or the user picks a pool. Submitting is
     * blocked while it is empty only if the picker is visible.
     */
    private String poolId = "";
    private LinearLayout btn_gh;//改换公海
    private TextView tv_gh;

    private LinearLayout listview;
    private ConstraintLayout reason_other;
    private EditText tv_info;
    private TextView tv_info_num;

    /**
     * Top-level reasons, each holding its own children. Each tree reply replaces the whole list,
     * and init_view draws from nothing else.
     */
    private List<Bean_pbres_reason> list_pdres_reason = new ArrayList<>();
    /**
     * Set from the tree reply. A value of 1 draws parents as expandable headers with selectable
     * children; any other value draws each top-level reason as a flat single-choice row. It stays
     * 0 until the reply arrives.
     */
    private int open = 0;//判断选项是否展示下一级

    @Override
    public void init(Context c, View view, Obj_page_view obj_page_view) {
        super.init(c, view, obj_page_view);
        // Without a context or page object the view returns before binding any widget. The
        // args-length check below only guards against an empty array.
        if (c == null || obj_page_view == null) {
            Utils_alert.showToast(c, "数据异常");
            return;
        }
        if (obj_page_view != null) {
            if (obj_page_view.getArgs().length == 0){
                Utils_alert.showToast(context,"数据异常 args=0");
                return;
            }
            custId = String.valueOf(obj_page_view.getArgs()[0]);
            // The second argument is cast to int, so it must be an Integer.
            type = (int) obj_page_view.getArgs()[1];
        }

        btn_gh = view.findViewById(R.id.btn_gh);
        tv_gh = view.findViewById(R.id.tv_gh);

        listview = view.findViewById(R.id.list_option);
        reason_other = view.findViewById(R.id.reason_other);
        tv_info = view.findViewById(R.id.tv_info);
        tv_info_num = view.findViewById(R.id.tv_info_num);
        tv_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // handler_limit_word caps the text at 30 characters, and the counter then shows
                // the resulting length; 12 characters give "12/30".
                FQUtils.handler_limit_word(context, tv_info, s, 30, start, count, "");
                tv_info_num.setText(tv_info.getText().toString().length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both requests go out together. Their replies reach HandlerNet as "giveupTree" and
        // "getPoolList" and are handled independently.
        HandlerNet_hyj.giveupTree(context, type);
        HandlerNet_hyj.getPoolList(context);
    }

    /**
     * 加载公海原因列表
     */
    private void init_view() {
        // Rows are rebuilt from scratch on every call, so the sel and open flags held in the beans
        // are the whole display state.
        listview.removeAllViews();
        for (Bean_pbres_reason bean : list_pdres_reason) {
            //判断是否含有子集
            LinearLayout parent = make_child(bean, !bean.getOptionCode().equals("reason_other"));
            listview.addView(parent);
            //是否开启了二级显示 且 拥有子集 且处于展开状态
            if (open == 1 && bean.getChild().size() > 0 && bean.isOpen()) {
                List<Bean_pbres_reason> list_child = bean.getChild();
                for (Bean_pbres_reason child : list_child) {
                    LinearLayout layout = make_child(child, false);
                    listview.addView(layout);
                }
            }
            //判断是否存在其他选项 若有 选中时显示文本输入区域
            if (bean.getOptionCode().equals("reason_other")){
                // The free-text box follows the 其它 entry: it is visible while that entry is
                // selected or open, and hidden otherwise.
                if (bean.isOpen() || bean.isSel()){
                    reason_other.setVisibility(View.VISIBLE);
                }else {
                    reason_other.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 创建公海原因选项视图
     *
     * @param bean
     * @param isparent
     */
    private LinearLayout make_child(Bean_pbres_reason bean, Boolean isparent) {
        LinearLayout layout = new LinearLayout(context);
        // Rows are 50dp high. Parents and 其它 get 15dp padding on both sides, while children are
        // indented 30dp on the left.
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) UiUtils.dpToPx(context, 50)));
        int paddintop = (int) UiUtils.dpToPx(context, 15);
        if (bean.getOptionCode().equals("reason_other") || isparent) {
            layout.setPadding(paddintop, 0, paddintop, 0);
        } else {
            layout.setPadding(Utils.dp2px(context, 30), 0, paddintop, 0);
        }
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In flat mode a click first clears every parent and child flag. The clicked row
                // therefore always ends up selected, and only one reason is selected at a time.
                if (open != 1){
                    //单选模式  选中后将其它项目置否
                    for (Bean_pbres_reason par : list_pdres_reason) {
                        par.setSel(false);
                        for (Bean_pbres_reason child : par.getChild()) {
                            child.setSel(false);
                        }
                    }
                    bean.setSel(!bean.isSel());
                }else {
                    // In expand mode a parent click only toggles its open flag. A child click does
                    // the same single-choice clearing as flat mode.
                    if (isparent) {
                        //第一级点击展开二级目录
                        bean.setOpen(!bean.isOpen());
                    }else {
                        for (Bean_pbres_reason par : list_pdres_reason) {
                            par.setSel(false);
                            for (Bean_pbres_reason child : par.getChild()) {
                                child.setSel(false);
                            }
                        }
                        bean.setSel(!bean.isSel());
                    }
                }
                // The whole list is redrawn so the icons, arrows and free-text box reflect the new
                // flags.
                init_view();
            }
        });
        // Flat mode draws a check icon followed by 14dp text for every row.
        if (open != 1){ //原因平铺显示模式
            ImageView iv = new ImageView(context);
            if (bean.isSel()) {
                iv.setBackgroundResource(R.drawable.checked_2);
            } else {
                iv.setBackgroundResource(R.drawable.uncheck_2);
            }
            layout.addView(iv);
            TextView tv_h = new TextView(context);
            tv_h.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
            tv_h.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv_h.setTextColor(context.getResources().getColor(R.color.light_black));
            tv_h.setText(bean.getOptionName());
            tv_h.setPadding(Utils.dp2px(context, 10), 0, 0, 0);
            layout.addView(tv_h);
        }else { //原因展开效果模式
            // Expand mode draws each parent as 16dp text with an arrow: down when open, right when
            // closed. Children get the flat-mode check icon and text.
            if (isparent) {
                TextView tv_h = new TextView(context);
                tv_h.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
                tv_h.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_h.setTextColor(context.getResources().getColor(R.color.light_black));
                tv_h.setText(bean.getOptionName());
                layout.addView(tv_h);

                ImageView iv_right = new ImageView(context);
                if (bean.isOpen()) {
                    iv_right.setBackgroundResource(R.drawable.sel_jt_down);
                } else {
                    iv_right.setBackgroundResource(R.drawable.sel_jt_right);
                }
                layout.addView(iv_right);
            } else {
                ImageView iv = new ImageView(context);
                if (bean.isSel()) {
                    iv.setBackgroundResource(R.drawable.checked_2);
                } else {
                    iv.setBackgroundResource(R.drawable.uncheck_2);
                }
                layout.addView(iv);

                TextView tv_h = new TextView(context);
                tv_h.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
                tv_h.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_h.setTextColor(context.getResources().getColor(R.color.light_black));
                tv_h.setText(bean.getOptionName());
                tv_h.setPadding(Utils.dp2px(context, 10), 0, 0, 0);
                layout.addView(tv_h);
            }
        }
        return layout;
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.btn_next) {
            // A pool is required only when the picker is shown. With one pool, poolId was preset;
            // with none, poolId stays empty and is sent as it is.
            if (poolId.isEmpty() && btn_gh.getVisibility() == View.VISIBLE){
                Utils_alert.showToast(context,"请选择公海");
                return;
            }
            String selOptionCode = "";
            String parentOptionCode = "";
            int isPutRecycle = 0;
            // Scans all reasons. A selected child supplies both codes and its isPutRecycle. When
            // open is 0, a selected parent other than 其它 supplies the parent code and its
            // isPutRecycle, and the selected code stays empty.
            for (Bean_pbres_reason par : list_pdres_reason) {
                for (Bean_pbres_reason child : par.getChild()) {
                    if (child.isSel()) {
                        parentOptionCode = par.getOptionCode();
                        selOptionCode = child.getOptionCode();
                        isPutRecycle = child.getIsPutRecycle();
                    }
                }
                if (par.isSel() && open == 0 && !par.getOptionCode().equals("reason_other")){
                    parentOptionCode = par.getOptionCode();
                    isPutRecycle = par.getIsPutRecycle();
                }
            }
            // While the free-text box is shown, its text replaces the selected code and the parent
            // code is cleared. For example, 其它 selected with the text "moved" sends "moved", an
            // empty parent code and isPutRecycle 0. An empty box with no selected child code is
            // rejected.
            if (reason_other.getVisibility() == View.VISIBLE){
                if (!tv_info.getText().toString().isEmpty() || !selOptionCode.isEmpty()) {
                    selOptionCode = tv_info.getText().toString();
                    parentOptionCode = "";
                } else {
                    Utils_alert.showToast(context, "请选择或填写原因");
                    return;
                }
            }else {
                // Otherwise a parent code is required; it comes from a selected child or, when
                // open is 0, from a selected parent.
                if (parentOptionCode.isEmpty()) {
                    Utils_alert.showToast(context, "请选择或填写原因");
                    return;
                }
            }
            HandlerNet_hyj.removeCust(context, type, custId, selOptionCode, parentOptionCode, isPutRecycle, poolId);
        }else if (id == R.id.btn_gh){
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 65, new Obj_page_view(new JSel_Pool(), -1, "选择公海"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with data changes anything. Request code 65 matches the pool
        // picker launched from btn_gh.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            switch (requestCode) {
                case 65:
                    //选择公海
                    String poolName = data.getStringExtra("itemName");
                    String itemId = data.getStringExtra("itemId");
                    tv_gh.setText(poolName);
                    poolId = itemId;
                    break;
            }
        }
    }

    @Override
    public void HandlerNet(String msg, JSONObject obj) {
        super.HandlerNet(msg, obj);
        if (msg.equals("giveupTree")) {
            JSONObject data = obj.getJSONObject("data");
            if (data != null) {
                // open must be set before init_view runs, because it decides how each row is
                // drawn.
                open = data.getInt("open");
                JSONArray options = data.getJSONArray("options");
                list_pdres_reason = FQJsonToObj.JsonToObj(options, Bean_pbres_reason.class);
                //公海原因添加其他字段
                Bean_pbres_reason bean_other = new Bean_pbres_reason();
                bean_other.setOptionName("其它");
                bean_other.setOptionCode("reason_other");
                list_pdres_reason.add(bean_other);
                init_view();
            }
        } else if (msg.equals("removeCust")) {
            // The server's msg text, when present, replaces the default success message.
            String str = "放入公海成功";
            if (obj.has("msg")) {
                str = obj.getString("msg");
            }
            Utils_alert.shownoticeview(context, "", str, "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String data) {
                    // Sets the static Refresh flags of three other pages and
                    // JCustInfo.isHandlerNext before closing this page.
                    JCust.Refresh = true;
                    //搜索页刷新
                    SearchViewSecondV.Refresh = true;
                    JWaitHome.Refresh = true;
                    //放入公海之后进入下一条客户信息
                    JCustInfo.isHandlerNext = true;
                    ActivityManager.finishCurrentActivity();
                }
            });
        } else if (msg.equals("getPoolList")) {
            JSONArray data = obj.getJSONArray("data");
            //默认加载固定公海
            if (data != null && data.size() == 1) {
                JSONObject jsonObject = data.getJSONObject(0);
                poolId = jsonObject.getString("poolId");
            }
            //多个公海时显示选择按钮
            if (data != null && data.length() >= 2) {
                btn_gh.setVisibility(View.VISIBLE);
            } else {
                btn_gh.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clean() {
        super.clean();
    }
}
