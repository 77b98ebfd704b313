/*
 * Blacklists a customer with a short reason and, when several are available, a chosen pool ("公海").
 * init takes the customer bean from the first page argument, wires the 20-character counter and
 * the pool picker, and requests the pool list. The getPoolList response either fills poolId for a
 * single pool or shows the picker row for two or more. The picker returns through onActivityResult
 * with request code 65. btn_sure checks the input and sends removeCust; its response flags several
 * customer screens for refresh and closes the page.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_jcustInfo;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.SearchViewSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;

public class JBlack extends BaseView {
    /**
     * Comes from the first page argument and stays null if init returned early.
     */
    private Bean_jcustInfo jCustInfo = null;
    private TextView tv_gh = null;
    private LinearLayout btn_gh = null;
    /**
     * Empty until the single-pool response or a picker result fills it; sent as is with
     * removeCust.
     */
    private String poolId = "";
    private EditText txt_info = null;

    public void init(final Context context, View view, Obj_page_view page) {
        super.init(context, view, page);
        // On a missing context, missing page or empty arguments, the page shows a toast and skips
        // binding and the pool request.
        if (context == null || page == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }
        if (page.getArgs().length == 0) {
            Utils_alert.showToast(context, "数据异常 args=0");
            return;
        }
        jCustInfo = (Bean_jcustInfo) page.getArgs()[0];
        txt_info = (EditText) view.findViewById(R.id.et_info);
        final TextView txt_info_num = (TextView) view.findViewById(R.id.et_info_num);
        tv_gh = (TextView) view.findViewById(R.id.tv_gh);
        btn_gh = (LinearLayout) view.findViewById(R.id.btn_gh);
        txt_info_num.setVisibility(View.VISIBLE);
        // Tapping the label opens the same picker as btn_gh, and onActivityResult matches its code
        // 65.
        tv_gh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 65, new Obj_page_view(new JSel_Pool(), -1, "选择公海"));
            }
        });
        txt_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the 20-character limit, then updates the counter, for example "7/20".
                FQUtils.handler_limit_word(context, txt_info, s, 20, start, count, "");
                txt_info_num.setText(txt_info.getText().toString().length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        HandlerNet_hyj.getPoolList(context);
    }

    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.btn_sure) {
            // A pool choice is required only while the pool row (btn_gh) is shown. With exactly one
            // pool, poolId is already filled in.
            if (poolId.isEmpty() && btn_gh.getVisibility() == View.VISIBLE) {
                Utils_alert.showToast(context, "请选择公海");
                return;
            }
            String content = txt_info.getText().toString();
            if (content.isEmpty()) {
                Utils_alert.showToast(context, "请填写拉黑原因!");
                return;
            }
            Utils_alert.hidealert();
            // A customer type of 1 sends 1, and any other type sends 0. "42" and -1 are passed
            // through as fixed values.
            HandlerNet_hyj.removeCust(context, jCustInfo.getType() == 1 ? 1 : 0, jCustInfo.getCustId(), content, "42", -1, poolId);
        } else if (id == R.id.btn_gh) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 65, new Obj_page_view(new JSel_Pool(), -1, "选择公海"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent arg2) {
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves the earlier choice in place.
        if (resultCode == -1 && arg2 != null)
            if (requestCode == 65) {
                String name = arg2.getStringExtra("itemName");
                String id = arg2.getStringExtra("itemId");
                tv_gh.setText(name);
                poolId = id;
            }
    }

    public void HandlerNet(String api, JSONObject result) {
        super.HandlerNet(api, result);
        if (api.equals("removeCust")) {
            // Prefers the server's message and falls back to the default text.
            String msg = result.has("msg") ? result.getString("msg") : "放入公海成功";
            // Both buttons run this listener, so either one sets the refresh flags and closes the
            // page.
            Utils_alert.shownoticeview(context, "", msg, "取消", "确定", new OnAlertClickListener() {
                @Override
                public void OnClick(String code) {
                    JCust.Refresh = true;
                    SearchViewSecondV.Refresh = true;
                    JWaitHome.Refresh = true;//待办中心
                    JCustInfo.isHandlerNext = true;
                    JCustInfo.Refresh = true;
                    ActivityManager.finishCurrentActivity();
                }
            });
        } else if (api.equals("getPoolList")) {
            JSONArray dataList = result.getJSONArray("data");
            // A single pool is picked automatically. With no pools, poolId stays empty and the row
            // is hidden, so confirming needs no pool.
            if (dataList != null)
                if (dataList.size() == 1) {
                    JSONObject obj = dataList.getJSONObject(0);
                    poolId = obj.getString("poolId");
                }
            // With zero or one pool the picker row is hidden.
            if (dataList != null && dataList.length() >= 2) {
                btn_gh.setVisibility(View.VISIBLE);
            } else {
                btn_gh.setVisibility(View.GONE);
            }
        }
    }

    public void clean() {
        super.clean();
    }
}
