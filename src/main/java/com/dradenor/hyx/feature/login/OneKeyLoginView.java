/*
 * Inflates the one-key login layout, shows the phone number with its middle digits masked, and
 * fills in a carrier notice based on the SIM operator code. The caller adds the returned view to
 * the screen and attaches one click listener, which handles both the login and the switch-account
 * labels.
 */
package com.dradenor.hyx.feature.login;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.util.FQUtils;

public class OneKeyLoginView extends BaseView {
    private ViewGroup oneKeyLoginView;
    private TextView tv_mobile_phone_num, tv_one_key_login, tv_mobile_operator, tv_switch;

    public OneKeyLoginView(Context context, String mobilePhoneNum) {
        this.context = context;
        oneKeyLoginView = FQUtils.initializeView(context, R.layout.module_one_key_login);
        //获取手机
        tv_mobile_phone_num = (TextView) oneKeyLoginView.findViewById(R.id.tv_mobile_phone_num);
        //一键登录
        tv_one_key_login = (TextView) oneKeyLoginView.findViewById(R.id.tv_one_key_login);
        //运营商
        tv_mobile_operator = (TextView) oneKeyLoginView.findViewById(R.id.tv_mobile_operator);
        //切换账号
        tv_switch = (TextView) oneKeyLoginView.findViewById(R.id.tv_switch);

        // Only an 11-character number is masked and shown. For example, 12345678901 becomes
        // 123****8901; any other length leaves the label untouched.
        if (mobilePhoneNum.length() == 11) {
            mobilePhoneNum = mobilePhoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tv_mobile_phone_num.setText(mobilePhoneNum);
        }

        //获取运营商类型
        String operator = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null operator code, or a code outside the three groups below, leaves operator null and
        // skips the notice entirely.
        String simOperator = telephonyManager.getSimOperator();
        if (simOperator != null) {
            if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46007")) {
                operator = "中国移动";
            } else if (simOperator.equals("46001") || simOperator.equals("46006") || simOperator.equals("46009")) {
                operator = "中国联通";
            } else if (simOperator.equals("46003")) {
                operator = "中国电信";
            }
        }
        if (operator != null) {
            String rentText = operator + "提供认证服务";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(rentText)
                    .append("\n").append("登录即同意《")
                    .append(operator).append("认证服务条款》")
                    .append("\n").append("并授权获得本机号码");
            // Offset 6 past rentText lands on the opening bracket, because the newline and the
            // five characters before it fill offsets 0 to 5. Each carrier name is four characters,
            // so adding the bracket (1), the name (4) and the seven-character terms text gives 12,
            // and the span ending at +18 colors exactly the bracketed terms title.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)),
                    rentText.length() + 6, rentText.length() + 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_mobile_operator.setText(spannableStringBuilder);
        }
    }

    public View getOneKeyLoginView() {
        return oneKeyLoginView;
    }

    /**
     * The same listener receives clicks from both labels, so it has to tell them apart by view id.
     */
    public void setClickListener(View.OnClickListener onClickListener) {
        tv_one_key_login.setOnClickListener(onClickListener);
        tv_switch.setOnClickListener(onClickListener);
    }
}
