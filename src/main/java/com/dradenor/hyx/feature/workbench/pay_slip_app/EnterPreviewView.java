/*
 * Guards payslip viewing behind a password and then shows payslips inside cl_content. init asks
 * whether a password exists. With none, the set-password page appears; otherwise the lock icon
 * opens a password dialog. A successful check leads to the monthly list or, when opened with a
 * message id, straight to that payslip's details. Every request goes through request with a tag,
 * and HandlerNet dispatches on that tag to swap pages. Each page replaces the previous one in
 * cl_content and shares the showMoney mask and paySlipList.
 */
package com.dradenor.hyx.feature.workbench.pay_slip_app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.common.SendShortMessageCodePresenter;
import com.dradenor.hyx.feature.workbench.pay_slip_app.bean.PaySlipBeanResponse;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 工资条入口：先设置或验证查看密码，然后在 cl_content 中显示某月的工资条列表和详情（确认工资条）。
 * 从消息打开时 args 为 {id, yearMonth}，解锁后直接显示该工资条。
 */
public class EnterPreviewView extends BaseView {
    private ImageView iv_lock;
    private ConstraintLayout cl_content;
    /**
     * Set only when the page is opened with two args. While it is non-null, unlocking and
     * confirming lead to that payslip's details instead of the list.
     */
    private String messageId;
    /**
     * The month shown and queried, in yyyy-MM form; the date picker changes it.
     */
    private String yearMonth;
    /**
     * Shared by the list, the total and the details; false replaces every amount with ****.
     */
    private boolean showMoney = true;
    /**
     * Filled only from listWage replies and read by both the adapter and the total.
     */
    private List<PaySlipBeanResponse> paySlipList = new ArrayList<>();
    private PaySlipAdapter paySlipAdapter;
    private TextView tv_total_money;

    /**
     * 工资条服务的请求：{"method","timestamp","data"} 发往 BUSINESS_APPLICATION_URL_3
     */
    private void request(String tag, String method, JSONObject data) {
        // Same envelope as the log presenter, but sent with the payslip server and URL constants.
        // The reply comes back under tag.
        JSONObject json = new JSONObject();
        json.put("method", method);
        json.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        json.put("data", data);
        ((BaseActivity) context).HandlerNet(tag, json, ConfigInformationUtils.BUSINESS_APPLICATION_SERVER_3, ConfigInformationUtils.BUSINESS_APPLICATION_URL_3, "正在发送数据");
    }

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        // Two or more args mean a message launch: arg 0 is the id and arg 1 the month, both cast
        // to String. Otherwise the current month is used.
        if (obj_page_view.getArgs().length > 1) {
            messageId = (String) obj_page_view.getArgs()[0];
            yearMonth = (String) obj_page_view.getArgs()[1];
        } else {
            yearMonth = TimeUtils.getDateFormat(new Date(), "yyyy-MM");
        }
        iv_lock = view.findViewById(R.id.iv_lock);
        cl_content = view.findViewById(R.id.cl_content);
        iv_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordDialog();
            }
        });
        // Only the password state is fetched at start. Nothing else shows until that reply arrives
        // or the lock is tapped.
        request("wagePwdState", "getWagePwdState", new JSONObject());
    }

    private View showPage(int layoutId) {
        // Clears the previous page first. Inflating with attachToRoot true returns cl_content
        // itself, so callers' findViewById calls search the new page inside it.
        cl_content.removeAllViews();
        return LayoutInflater.from(context).inflate(layoutId, cl_content, true);
    }

    // 验证查看密码
    private void showPasswordDialog() {
        EditText et_password = new EditText(context);
        // Masks the input. The text is sent as typed, without the six-digit check used when the
        // password is set.
        et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_password.setHint("请输入工资条查看密码");
        new AlertDialog.Builder(context).setTitle("查看工资条").setView(et_password)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject data = new JSONObject();
                        data.put("password", et_password.getText().toString());
                        request("checkWagePwd", "checkWagePwd", data);
                    }
                }).show();
    }

    // 设置查看密码：短信验证码 + 两次输入的密码
    private void showSetPassword() {
        iv_lock.setVisibility(View.GONE);
        View page = showPage(R.layout.app_pay_slip_set_password);
        // The phone number comes from the signed-in user's profile. It is shown masked via
        // desensitizeString but passed in full for the SMS code.
        String phone = FQUtils.myselfInformation.getMobilePhoneNumber();
        ((TextView) page.findViewById(R.id.tv_mobile_phone_content)).setText(UiUtils.desensitizeString(phone));
        TextView tv_send_verification_code = page.findViewById(R.id.tv_send_verification_code);
        tv_send_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendShortMessageCodePresenter.requestSendSms(context, 2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/acct/sendNote", phone, tv_send_verification_code, 0, null);
            }
        });
        EditText et_verification_code = page.findViewById(R.id.et_verification_code);
        EditText et_password = page.findViewById(R.id.et_password);
        EditText et_password_again = page.findViewById(R.id.et_password_again);
        ((TextView) page.findViewById(R.id.tv_password_hint)).setText("密码为6位数字");
        page.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = et_password.getText().toString();
                // Checks run in order and stop at the first failure: a code must be present, then
                // the password must be exactly six digits, then both entries must match. matches
                // needs the whole string to fit, so 1234567 and 12a456 both fail.
                if (TextUtils.isEmpty(et_verification_code.getText())) {
                    Utils_alert.showToast(context, "请输入验证码");
                } else if (!password.matches("\\d{6}")) {
                    Utils_alert.showToast(context, "密码为6位数字");
                } else if (!password.equals(et_password_again.getText().toString())) {
                    Utils_alert.showToast(context, "两次输入的密码不一致");
                } else {
                    JSONObject data = new JSONObject();
                    data.put("code", et_verification_code.getText().toString());
                    data.put("password", password);
                    request("setWagePwd", "setWagePwd", data);
                }
            }
        });
        page.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns to the bare lock screen.
                cl_content.removeAllViews();
                iv_lock.setVisibility(View.VISIBLE);
            }
        });
    }

    // 工资条列表：月份、总额、显示或隐藏金额
    private void showHome() {
        // Rebuilds the list page and a new adapter each time, then fetches the month, so returning
        // from details always reloads.
        iv_lock.setVisibility(View.GONE);
        View homePage = showPage(R.layout.app_pay_slip_home);
        TextView tv_date = homePage.findViewById(R.id.tv_date);
        tv_total_money = homePage.findViewById(R.id.tv_total_money);
        ImageView iv_eye = homePage.findViewById(R.id.iv_eye);
        tv_date.setText(yearMonth);
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        yearMonth = TimeUtils.getDateFormat(date, "yyyy-MM");
                        tv_date.setText(yearMonth);
                        getPaySlipList();
                    }
                });
                // Only the year and month columns are shown. The picked date is reduced to yyyy-MM
                // and the list is fetched again.
                builder.setType(new boolean[]{true, true, false, false, false, false});
                builder.setLabel("年", "月", "", "", "", "");
                builder.build().show();
            }
        });
        iv_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the mask re-renders the total and every row, because both read
                // showMoney through money().
                showMoney = !showMoney;
                updateTotal();
                paySlipAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView rv = homePage.findViewById(R.id.rv);
        paySlipAdapter = new PaySlipAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(paySlipAdapter);
        getPaySlipList();
    }

    private void getPaySlipList() {
        JSONObject data = new JSONObject();
        data.put("yearMonth", yearMonth);
        request("paySlipList", "listWage", data);
    }

    private String money(String amount) {
        // Hidden amounts show **** whatever the value; when amounts are shown, null becomes an
        // empty string.
        return showMoney ? (amount == null ? "" : amount) : "****";
    }

    private void updateTotal() {
        // Sums with BigDecimal to keep cents exact: 3000.50 and 200 give 3200.50, and
        // toPlainString avoids exponent form. Blank amounts are skipped, but a non-numeric one
        // throws NumberFormatException.
        BigDecimal total = BigDecimal.ZERO;
        for (PaySlipBeanResponse paySlip : paySlipList) {
            if (!TextUtils.isEmpty(paySlip.getFinalPayAmount())) {
                total = total.add(new BigDecimal(paySlip.getFinalPayAmount()));
            }
        }
        tv_total_money.setText(money(total.toPlainString()));
    }

    // 自定义字段：definedField 为 [{"name","value"}] 的 json 文本
    private void showDefined(LinearLayout ll_defined, String definedField) {
        // Cleared on every call, because recycled rows call this again on each bind.
        ll_defined.removeAllViews();
        if (TextUtils.isEmpty(definedField)) {
            return;
        }
        // One row is added per array element, with name in the key view and value in the value
        // view; [{"name":"Bonus","value":"100"}] gives one row.
        JSONArray array = new JSONArray(definedField);
        for (int i = 0; i < array.size(); i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_pay_slip_defined_field, ll_defined, false);
            ((TextView) item.findViewById(R.id.tv_key)).setText(array.getJSONObject(i).getString("name"));
            ((TextView) item.findViewById(R.id.tv_value)).setText(array.getJSONObject(i).getString("value"));
            ll_defined.addView(item);
        }
    }

    /**
     * The reply arrives as confirmWage and reloads either the details or the list, so the new
     * status shows.
     */
    private void confirm(String id) {
        JSONObject data = new JSONObject();
        data.put("id", id);
        request("confirmWage", "confirmWage", data);
    }

    // 工资条详情，返回键回到列表
    private void showDetails(PaySlipBeanResponse paySlip) {
        iv_lock.setVisibility(View.GONE);
        View page = showPage(R.layout.app_pay_slip_details);
        ((TextView) page.findViewById(R.id.tv_title)).setText(paySlip.getTitle());
        ((TextView) page.findViewById(R.id.tv_total_money)).setText(money(paySlip.getFinalPayAmount()));
        showDefined(page.findViewById(R.id.ll_defined), paySlip.getDefinedField());
        TextView tv_confirm = page.findViewById(R.id.tv_confirm);
        // confirmStatus 0 means not yet confirmed; any other value disables the button.
        tv_confirm.setText(paySlip.getConfirmStatus() == 0 ? "确认工资条" : "已确认");
        tv_confirm.setEnabled(paySlip.getConfirmStatus() == 0);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(paySlip.getId());
            }
        });
        page.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing messageId makes later confirms and unlocks go to the list instead of
                // back to this payslip.
                messageId = null;
                showHome();
            }
        });
    }

    @Override
    public void HandlerNet(String code, JSONObject jsonObject) {
        super.HandlerNet(code, jsonObject);
        if (code.equals("wagePwdState")) {
            // When a password exists nothing changes here, and the user must tap the lock.
            if (!jsonObject.getJSONObject("data").getBoolean("hasPassword")) {
                showSetPassword();
            }
        } else if (code.equals("setWagePwd")) {
            Utils_alert.showToast(context, "设置成功");
            // After the password is set, the page is cleared and the lock shown, so the new
            // password is then entered through the dialog.
            cl_content.removeAllViews();
            iv_lock.setVisibility(View.VISIBLE);
        } else if (code.equals("checkWagePwd")) {
            // A message launch skips the list and loads that payslip by id.
            if (messageId != null) {
                JSONObject data = new JSONObject();
                data.put("id", messageId);
                request("paySlipDetails", "wageDetail", data);
            } else {
                showHome();
            }
        } else if (code.equals("paySlipList")) {
            // The list is refilled in place rather than reassigned, so the adapter, which reads
            // this field, sees the new data. The adapter already exists, because only showHome and
            // the picker it wires request the list.
            paySlipList.clear();
            paySlipList.addAll(jsonObject.getJSONObject("data").getJSONArray("list").toJavaList(PaySlipBeanResponse.class));
            updateTotal();
            paySlipAdapter.notifyDataSetChanged();
            if (paySlipList.size() == 0) {
                Utils_alert.showToast(context, "该月暂无工资条");
            }
        } else if (code.equals("paySlipDetails")) {
            // Detail replies always render through showDetails, which swaps out any list page.
            showDetails(jsonObject.getJSONObject("data").toJavaObject(PaySlipBeanResponse.class));
        } else if (code.equals("confirmWage")) {
            Utils_alert.showToast(context, "确认成功");
            if (messageId != null) {
                JSONObject data = new JSONObject();
                data.put("id", messageId);
                request("paySlipDetails", "wageDetail", data);
            } else {
                showHome();
            }
        }
    }

    /**
     * 工资条（recycler_item_pay_slip），展开显示自定义字段
     */
    private class PaySlipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and
            // views are looked up on each bind instead of being cached.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_pay_slip, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PaySlipBeanResponse paySlip = paySlipList.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_title)).setText(paySlip.getTitle());
            ((TextView) item.findViewById(R.id.tv_name_key)).setText("姓名");
            ((TextView) item.findViewById(R.id.tv_name_value)).setText(FQUtils.myselfInformation.getUsername());
            ((TextView) item.findViewById(R.id.tv_phone_num_key)).setText("手机号");
            ((TextView) item.findViewById(R.id.tv_phone_num_value)).setText(UiUtils.desensitizeString(FQUtils.myselfInformation.getMobilePhoneNumber()));
            ((TextView) item.findViewById(R.id.tv_final_pay_amount_key)).setText("实发工资");
            ((TextView) item.findViewById(R.id.tv_final_pay_amount_value)).setText(money(paySlip.getFinalPayAmount()));
            ((TextView) item.findViewById(R.id.tv_add_remarks_key)).setText("备注");
            ((TextView) item.findViewById(R.id.tv_add_remarks_value)).setText(paySlip.getAddRemarks());
            LinearLayout ll_defined = item.findViewById(R.id.ll_defined);
            // Defined fields are built on every bind, even when the row is collapsed, and are
            // hidden only by visibility.
            showDefined(ll_defined, paySlip.getDefinedField());
            ll_defined.setVisibility(paySlip.isExpanded() ? View.VISIBLE : View.GONE);
            TextView tv_expansion = item.findViewById(R.id.tv_expansion);
            tv_expansion.setText(paySlip.isExpanded() ? "收起" : "展开");
            tv_expansion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expansion state lives on the bean, so it survives recycling.
                    // getAdapterPosition gives the row's current position even if the list has
                    // shifted since binding.
                    paySlip.setExpanded(!paySlip.isExpanded());
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
            TextView tv_confirm = item.findViewById(R.id.tv_confirm);
            tv_confirm.setText(paySlip.getConfirmStatus() == 0 ? "确认" : "已确认");
            tv_confirm.setEnabled(paySlip.getConfirmStatus() == 0);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm(paySlip.getId());
                }
            });
            // Tapping the card opens the details in place of the list, and the back arrow then
            // rebuilds the list.
            item.findViewById(R.id.cv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetails(paySlip);
                }
            });
        }

        @Override
        public int getItemCount() {
            return paySlipList.size();
        }
    }
}
