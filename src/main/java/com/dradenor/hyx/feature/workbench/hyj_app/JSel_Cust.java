/*
 * Lets the user search customers and pick one, then hands the choice back to the page that opened
 * it. Searching (from the keyboard's search action or the tv_search click) clears customerList and
 * sends findCustByName with type_action, conditionValue and the typed text. HandlerNet then adds
 * the returned rows to customerList and switches between the list and the placeholder. Tapping a
 * row marks it as the only selected one and changes the keyboard action to DONE. The DONE action
 * or btn_next puts the selected bean's fields into an Intent, delivers it and closes the page.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.loading.PullToRefreshListView;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter.Adapter_Cust;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.BeanCustSel;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FQListPopupWin;

import java.util.ArrayList;
import java.util.List;

public class JSel_Cust extends BaseView {
    /**
     * Shared by the adapter, the search steps and HandlerNet: cleared before each request, filled
     * from the response, and scanned for the selected flag by both submit paths.
     */
    public List<BeanCustSel> customerList = new ArrayList<>();
    private EditText et;
    private PullToRefreshListView rv;
    private TextView tv_condition;
    private FQListPopupWin popupWin = null;
    /**
     * Each row pairs the label shown in tv_condition with the integer sent as conditionValue, and
     * popup positions index these rows directly.
     */
    private Object[][] list_title = null;
    public Adapter_Cust hyxCustomerAdapter;
    /**
     * Search field code sent to findCustByName; it starts as list_title[0][1], which is 0, to
     * match the initial label.
     */
    public int conditionValue = 0;
    private View divider_top;
    private ViewStub defaultImg;
    private TextView btn_next;
    private String kind = "";
    /**
     * Derived from kind in init and sent as the first filter of every search.
     */
    private int type_action = 0;
    public boolean isEnd;

    @Override
    public void init(Context context, View view, Obj_page_view obj_view) {
        super.init(context, view, obj_view);
        if (context!=null && obj_view!=null){
            // Only the first argument is read. Without one, kind stays "", no branch below
            // matches, the toast is shown and type_action keeps its default 0.
            if (obj_view.getArgs().length > 0) {
                kind = (String) obj_view.getArgs()[0];
            }
        }
        //0-预约点单  1-客户签约 2-客户支付 3-客户销售额
        if (kind.equals("yydd")){
            // For example kind "jsign" gives type_action 1, and every later findCustByName call
            // carries that 1.
            type_action = 0;
        }else if (kind.equals("jsign")){
            type_action = 1;
        }else if (kind.equals("jincome")){
            type_action = 2;
        }else if (kind.equals("jsalemoney")){
            type_action = 3;
        }else {
            Utils_alert.showToast(context,"请配置kind   type_action  ！！！");
        }
        // Casts context to PublicActivity, so this view must be hosted there whenever FQUtils.pad
        // is false.
        if (!FQUtils.pad)
            ((PublicActivity) context).head_view.setVisibility(View.GONE);
        tv_condition = view.findViewById(R.id.tv_condition);
        et = view.findViewById(R.id.et);
        // The field starts focused with a single-line search action, so pressing the keyboard key
        // reaches the editor listener below as IME_ACTION_SEARCH.
        et.requestFocus();
        et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        et.setSingleLine();
        rv = view.findViewById(R.id.rv);
        btn_next = view.findViewById(R.id.btn_next);
        hyxCustomerAdapter = new Adapter_Cust(context, customerList);
        rv.setAdapter(hyxCustomerAdapter);
        rv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag before setting the tapped one, so only the tapped row stays
                // marked.
                for (BeanCustSel bean : customerList) {
                    bean.setSel(false);
                }
                customerList.get(position).setSel(true);
                hyxCustomerAdapter.notifyDataSetChanged();
                // 选中后键盘动作改为完成，用于提交选择
                et.setImeOptions(EditorInfo.IME_ACTION_DONE);
                et.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                et.setSingleLine();
            }
        });
        divider_top = view.findViewById(R.id.divider_top);
        defaultImg = view.findViewById(R.id.default_img);
        tv_condition.setText("客户姓名");
        {
            list_title = new Object[][]{
                {"客户姓名", 0},
                {"客户编码", 2},
                {"联系电话", 1},
            };
            tv_condition.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            conditionValue = (Integer) list_title[0][1];
        }
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
                    String content = et.getText().toString();
                    // An empty query consumes the action and sends no request.
                    if (content.isEmpty()) {
                        Utils_alert.showToast(context, "搜索内容不能为空");
                        return true;
                    } else {
                        // The list is cleared first because HandlerNet appends with addAll;
                        // without this, rows from the previous search would remain.
                        customerList.clear();
                        hyxCustomerAdapter.notifyDataSetChanged();
                        HandlerNet_hyj.findCustByName(context, type_action, conditionValue, content);//搜索
                    }
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {//选中以后提交
                    // Returns the first selected bean. If none is selected, nothing happens,
                    // unlike btn_next, which shows a toast.
                    for (BeanCustSel bean : customerList) {
                        if (bean.isSel()) {
                            Intent intent = new Intent();
                            intent.putExtra("itemId", bean.getCustId());// id
                            intent.putExtra("itemName", bean.getCustName());//名字
                            intent.putExtra("telphone",bean.getTelphone());//电话
                            intent.putExtra("custCode", bean.getCustCode());//编码
                            intent.putExtra("cardNo", bean.getCardNo());//身份证号
                            intent.putExtra("remark",bean.getRemark());//备注信息
                            // When a requesting view is attached, the result goes straight to its
                            // onActivityResult with the stored request code. Otherwise it is set
                            // on the hosting activity. In both cases the current activity is then
                            // finished.
                            if (obj_view.getRequestView() != null) {
                                obj_view.getRequestView().onActivityResult(obj_view.getRequestCode(),
                                        Activity.RESULT_OK,
                                        intent);
                            } else {
                                ((BaseActivity) context).setResult(Activity.RESULT_OK,
                                        intent);
                            }
                            ActivityManager.finishCurrentActivity();
                            break;
                        }
                    }
                }
                // Returns true for every action id, so the editor never handles the key itself.
                return true;
            }
        });
        // Starts with the list hidden and the placeholder shown until a search returns rows.
        rv.setVisibility(View.GONE);
        defaultImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // Same checks and request as the keyboard search action in init.
        if (id == R.id.tv_search) {//搜索
            String content = et.getText().toString();
            if (content.isEmpty()) {
                Utils_alert.showToast(context, "搜索内容不能为空");
                return;
            }
            customerList.clear();
            hyxCustomerAdapter.notifyDataSetChanged();
            HandlerNet_hyj.findCustByName(context, type_action, conditionValue, content);//搜索
        } else if (id == R.id.tv_condition) {
            if (popupWin == null) {
                // Built lazily on the first tap and reused afterwards; it is as wide as the page
                // and 50dp shorter than it.
                popupWin = new FQListPopupWin(context, view.getWidth(), view.getHeight() - (Utils.dp2px(context, 50)));
                popupWin.initData(context, list_title);
                popupWin.setPopupEvent(new FQListPopupWin.OnPopupEvent() {
                    @Override
                    public void onDismiss(PopupWindow popupWindow) {
                        tv_condition.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                    }

                    @Override
                    public void onSelectItem(PopupWindow popupWindow, int position) {
                        // For example, picking position 1 shows "客户编码" and sets conditionValue to
                        // 2. The field is then emptied so old text is not searched under the new
                        // field.
                        tv_condition.setText(String.valueOf(list_title[position][0]));
                        conditionValue = (Integer) list_title[position][1];
                        et.setText("");
                    }
                });
            }
            // Toggles the popup. The arrow points up while it is shown and is turned back down by
            // onDismiss.
            if (!popupWin.isShowing()) {
                popupWin.showAsDropDown(divider_top);
                tv_condition.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
            } else {
                popupWin.dismiss();
            }
        } else if (id == R.id.btn_next) {
            // Same extras and delivery as the DONE path in init, but with a toast when no row is
            // selected.
            for (BeanCustSel bean : customerList) {
                if (bean.isSel()) {
                    Intent intent = new Intent();
                    intent.putExtra("itemId", bean.getCustId());// id
                    intent.putExtra("itemName", bean.getCustName());//名字
                    intent.putExtra("telphone",bean.getTelphone());//电话
                    intent.putExtra("custCode", bean.getCustCode());//编码
                    intent.putExtra("cardNo", bean.getCardNo());//身份证号
                    intent.putExtra("remark",bean.getRemark());//备注信息
                    if (obj_page_view.getRequestView() != null) {
                        obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(),
                                Activity.RESULT_OK,
                                intent);
                    } else {
                        ((BaseActivity) context).setResult(Activity.RESULT_OK,
                                intent);
                    }
                    ActivityManager.finishCurrentActivity();
                    return;
                }
            }
            Utils_alert.showToast(context, "请先选择客户");
        }
    }

    @Override
    public void HandlerNet(String method, JSONObject data) {
        super.HandlerNet(method, data);
        if (method.equals("findCustByName")) {
            // A response without "data" leaves the list and the views as they were.
            if (data.has("data")) {
                List<BeanCustSel> lists;
                lists = (List<BeanCustSel>) FQJsonToObj.JsonToObj(data.getJSONArray("data"), BeanCustSel.class);

                customerList.addAll(lists);

                // With no rows, btn_next and the list are hidden and the placeholder is shown.
                // Otherwise the list and button are shown.
                if (customerList.size() == 0) {
                    rv.setVisibility(View.GONE);
                    btn_next.setVisibility(View.GONE);
                    defaultImg.setVisibility(View.VISIBLE);
                    et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    et.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                    et.setSingleLine();
                } else {
                    rv.setVisibility(View.VISIBLE);
                    btn_next.setVisibility(View.VISIBLE);
                    if (defaultImg.getVisibility() == View.VISIBLE) {
                        defaultImg.setVisibility(View.GONE);
                    }
                    // Both branches reset the keyboard action to SEARCH, so after new results a
                    // row must be tapped again before DONE can submit.
                    et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    et.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                    et.setSingleLine();
                }
                hyxCustomerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void clean() {
        super.clean();
    }
}
