/*
 * Shows the wallet balance. init requests /acMoney/getBalance with an empty body, stores the
 * numeric "data" field in FQUtils.myselfInformation and renders it with setWallet. A non-success
 * code goes to PublicActivity.handler_json_err. OnResume re-renders from the stored value, and the
 * withdraw and bill buttons open their own pages.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Map;

/*
 * 钱包
 */

public class MyWalletView extends BaseView
{
    private TextView tv_wallet;         // 钱包余额

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view)
    {
        super.init(context, view, obj_page_view);
        this.tv_wallet = view.findViewById(R.id.tv_wallet);
        new AsyncTaskLibrary(context, 2, new ICallBack()
        {
            @Override
            public void complete(Map<String, Object> map)
            {
                String action = (String) map.get("action");
                JSONObject jsonObject=JSONObject.parseObject((String) map.get("responseBody"));
                String code=jsonObject.getString("code");
                if("00000".equals(code))
                {
                    if (action.equals("getWalletBalance"))
                    {
                        // The balance is kept in the shared profile so that OnResume and other
                        // pages read the same value.
                        FQUtils.myselfInformation.setWallet(jsonObject.getDoubleValue("data"));
                        setWallet(FQUtils.myselfInformation.getWallet());
                    }
                }else
                {
                    // Uses the server's desc when present, otherwise "getWalletBalance:未知错误". The
                    // page must be hosted in a PublicActivity for the cast.
                    String desc=jsonObject.containsKey("desc")?jsonObject.getString("desc"):action+":未知错误";
                    ((PublicActivity)context).handler_json_err(code,desc);
                }
            }

            // A failed request is ignored, leaving the text view as it was.
            @Override
            public void error()
            {

            }
        },false).execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/acMoney/getBalance", "getWalletBalance", new JSONObject().toString());
    }

    @Override
    public void HandlerClick(int click_id)
    {
        super.HandlerClick(click_id);
        // The withdraw and bill pages are launched without arguments.
        if (click_id == R.id.tv_cash_in)
        {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new WalletWithdrawView(), R.layout.module_wallet_withdraw, "提现"));
        } else if (click_id == R.id.tv_bill)
        {
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new BillView(), R.layout.module_bill, "账单"));
        }
    }

    @Override
    public void OnResume()
    {
        super.OnResume();
        // 提现页返回时显示提现后的余额
        setWallet(FQUtils.myselfInformation.getWallet());
    }

    // 设置钱包信息
    public void setWallet(double wallet)
    {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        StringBuilder stringBuilder = new StringBuilder();
        // Uses Java's double-to-string form: 12.5 gives "12.5", 0 gives "0.0", and values of ten
        // million or more switch to exponent form, such as "1.2345678E7".
        stringBuilder.append(wallet).append("\n");
        spannableString.append(stringBuilder.toString()).append("账户余额（元）");
        AbsoluteSizeSpan absoluteSizeSpan_one = new AbsoluteSizeSpan(22, true);
        AbsoluteSizeSpan absoluteSizeSpan_two = new AbsoluteSizeSpan(12, true);
        // The first span covers the number and its newline at 22dp, and the second covers the
        // label at 12dp. For 12.5, the spans are [0,5) and [5,12), since the label has 7
        // characters.
        spannableString.setSpan(absoluteSizeSpan_one, 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan_two, stringBuilder.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tv_wallet.setText(spannableString);
    }
}
