/*
 * Withdrawal page to Alipay. init labels the form, shows the wallet balance from the shared
 * FQUtils profile, and wires the code button to send an SMS to the profile's phone number.
 * HandlerClick on the confirm button checks account, amount and code in that order, stopping at
 * the first failure with a toast, then posts the values as JSON. The callback reads the response
 * code: "00000" stores the returned balance back into the shared profile and refreshes the form,
 * and any other code goes to the hosting PublicActivity's error handler.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.feature.common.SendShortMessageCodePresenter;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.math.BigDecimal;
import java.util.Map;

/*
 * 提现到支付宝：账号、金额（不超过余额，最多两位小数）、发到本人手机的验证码
 */

public class WalletWithdrawView extends BaseView
{
    private EditText et_alipay_account;     // 支付宝账号
    private EditText et_withdraw_money;     // 提现金额
    private EditText et_verification_code;  // 验证码
    /**
     * Shows the balance as String.valueOf of a double, so 12.5 displays as "12.5".
     */
    private TextView tv_wallet_overage_content;
    private TextView tv_send_verification_code;
    /**
     * Stays hidden until a withdrawal succeeds.
     */
    private TextView tv_result;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view)
    {
        super.init(context, view, obj_page_view);
        et_alipay_account = view.findViewById(R.id.et_alipay_account);
        et_withdraw_money = view.findViewById(R.id.et_withdraw_money);
        et_verification_code = view.findViewById(R.id.et_verification_code);
        tv_wallet_overage_content = view.findViewById(R.id.tv_wallet_overage_content);
        tv_send_verification_code = view.findViewById(R.id.tv_send_verification_code);
        tv_result = view.findViewById(R.id.tv_result);
        tv_result.setVisibility(View.GONE);

        ((TextView) view.findViewById(R.id.tv_alipay_account)).setText("支付宝账号");
        ((TextView) view.findViewById(R.id.tv_withdraw_money)).setText("提现金额（元）");
        ((TextView) view.findViewById(R.id.tv_verification_code)).setText("验证码");
        ((TextView) view.findViewById(R.id.tv_wallet_overage)).setText("钱包余额（元）");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText(context.getString(R.string.withdraw));
        UiUtils.setEditTextHintTextSize(context.getString(R.string.please_input), 14, et_alipay_account);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.please_input), 14, et_withdraw_money);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_sms_code), 14, et_verification_code);
        tv_wallet_overage_content.setText(String.valueOf(FQUtils.myselfInformation.getWallet()));
        // 验证码发到本人手机，号码中间打码
        ((TextView) view.findViewById(R.id.tv_mobile_phone_num)).setText("验证码将发送至 " + UiUtils.desensitizeString(FQUtils.myselfInformation.getMobilePhoneNumber()));
        tv_send_verification_code.setText("获取验证码");
        tv_send_verification_code.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The number comes from the profile, not from user input, so the code always goes
                // to the account's own phone.
                SendShortMessageCodePresenter.requestSendSms(context, 2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/acct/sendNote", FQUtils.myselfInformation.getMobilePhoneNumber(), tv_send_verification_code, 0, null);
            }
        });
    }

    @Override
    public void HandlerClick(int click_id)
    {
        // The base class handles the click first; only tv_confirm is handled here.
        super.HandlerClick(click_id);
        if (click_id == R.id.tv_confirm)
        {
            String account = et_alipay_account.getText().toString().trim();
            String money = et_withdraw_money.getText().toString().trim();
            String code = et_verification_code.getText().toString().trim();
            if (TextUtils.isEmpty(account))
            {
                Utils_alert.showToast(context, "请输入支付宝账号");
                return;
            }
            // 金额：正数，最多两位小数，不超过余额
            if (!money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0)
            {
                Utils_alert.showToast(context, "请输入正确的提现金额");
                return;
            }
            // BigDecimal.valueOf uses the double's string form, so a balance of 100.1 equals
            // "100.10" and that amount is allowed, while "100.11" is refused.
            if (new BigDecimal(money).compareTo(BigDecimal.valueOf(FQUtils.myselfInformation.getWallet())) > 0)
            {
                Utils_alert.showToast(context, "提现金额不能大于钱包余额");
                return;
            }
            if (TextUtils.isEmpty(code))
            {
                Utils_alert.showToast(context, context.getString(R.string.input_sms_code));
                return;
            }
            // The amount is sent exactly as typed, for example "10.50", without normalising.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("alipayAccount", account);
            jsonObject.put("money", money);
            jsonObject.put("noteNumber", code);
            // "walletWithdraw" is the action tag, and the callback reads it back from the map to
            // build its fallback error text.
            new AsyncTaskLibrary(context, 2, callBack, true).execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/acMoney/withdraw", "walletWithdraw", jsonObject.toString());
        }
    }

    /**
     * Created with the object, but it touches context and views only when a response arrives,
     * which can only happen after init and a confirm click.
     */
    private ICallBack callBack = new ICallBack()
    {
        @Override
        public void complete(Map<String, Object> map)
        {
            String action = (String) map.get("action");
            // Any failure parsing responseBody propagates; there is no guard here.
            JSONObject jsonObject = JSONObject.parseObject((String) map.get("responseBody"));
            String code = jsonObject.getString("code");
            if ("00000".equals(code))
            {
                // data 为提现后的余额
                FQUtils.myselfInformation.setWallet(jsonObject.getDoubleValue("data"));
                tv_wallet_overage_content.setText(String.valueOf(FQUtils.myselfInformation.getWallet()));
                // The account is kept, while amount and code are cleared, so the next withdrawal
                // needs a new code.
                et_withdraw_money.setText("");
                et_verification_code.setText("");
                tv_result.setVisibility(View.VISIBLE);
                tv_result.setText("提现申请已提交");
            } else
            {
                ((PublicActivity) context).handler_json_err(code, jsonObject.containsKey("desc") ? jsonObject.getString("desc") : action + ":未知错误");
            }
        }

        @Override
        public void error()
        {
            // Transport failures only show a toast; the form is left as it was.
            Utils_alert.showToast(context, "walletWithdraw:请求数据错误");
        }
    };
}
