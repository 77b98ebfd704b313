/*
 * Shows the profile home page. It places the profile card below the status bar, binds the name,
 * company, avatar and balance views, and requests the account home data as soon as it is set up. A
 * successful "accountHome" reply stores the balance in FQUtils.myselfInformation and redraws
 * through init(String, String, double), which reads the user name and company from FQUtils
 * globals. HandlerClick routes taps to other pages hosted in PublicActivity, and returning from
 * the information page triggers the same redraw through onActivityResult.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Map;

public class MyHomeView extends BaseView {

    /**
     * Request code used only for the information page, so onActivityResult can recognise that
     * return and refresh the header.
     */
    private static final int REQUEST_TO_MY_INFORMATION = 1;

    private CardView cv_my_information;
    private TextView tv_name;
    private TextView tv_company_name;
    private TextView tv_feng_dou_content;
    private ImageView iv_avatar;
    private TextView tv_avatar;
    private Context context;
    /**
     * Direct construction binds the views and starts the request without BaseView.init; the
     * no-argument form relies on init being called later.
     */
    public MyHomeView(Context context, View view) {
        handlerinit(context, view);
    }

    public MyHomeView() {

    }

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        handlerinit(context, view);
    }

    private void handlerinit(Context context, View view) {
        this.context = context;
        cv_my_information = view.findViewById(R.id.cv_my_information);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cv_my_information.getLayoutParams();
        // The top margin is the status bar height plus the pixel value of 10 dp; for example, a 72
        // px status bar and a dpToPx result of 30 give 102 px.
        layoutParams.topMargin = (int) (UiUtils.getStatusBarHeight(this.context) + UiUtils.dpToPx(this.context, 10));
        cv_my_information.setLayoutParams(layoutParams);

        iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        tv_avatar = (TextView) view.findViewById(R.id.tv_avatar);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        tv_feng_dou_content = (TextView) view.findViewById(R.id.tv_feng_dou_content);

        // The request is sent each time handlerinit runs, posting an empty JSON object to the
        // account home endpoint under the action name "accountHome".
        new AsyncTaskLibrary(context, 2, new ICallBack() {
            @Override
            public void complete(Map<String, Object> result) {
                // Replies are dropped while no profile is loaded, because the redraw below
                // dereferences FQUtils.myselfInformation.
                if(FQUtils.myselfInformation==null){
                    return;
                }
                String action = (String) result.get("action");
                JSONObject jsonObject = JSONObject.parseObject((String) result.get("responseBody"));
                String code = jsonObject.getString("code");
                // "00000" is success. "403" shows an expired-login toast and logs out to the login
                // page. Any other code shows desc, or, when desc is absent, the action name
                // followed by the unknown-error text.
                if ("00000".equals(code)) {
                    if (action.equals("accountHome")) {
                        double data = jsonObject.getDouble("data");
                        FQUtils.myselfInformation.setFengdou(data);
                        init(FQUtils.myselfInformation.getHeadImg(),FQUtils.myselfInformation.isAuth()?"已实名":"未实名",FQUtils.myselfInformation.getFengdou());
                    }
                } else if ("403".equals(code)){
                    Utils_alert.showToast(context, "登录信息失效，请重新登录");
                    ((BaseActivity) context).logout("login");
                }else{
                    String error = action + ":未知错误";
                    if (jsonObject.containsKey("desc")) {
                        error = jsonObject.getString("desc");
                    }
                    Utils_alert.showToast(context, error);
                }
            }

            @Override
            public void error() {
                Utils_alert.showToast(context, "获取帐号信息错误");
            }
        }, false).execute(new String[]{ConfigInformationUtils.BOSS_BUSINESS_URL + "/acct/home", "accountHome", new JSONObject().toString()});

    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // The information page is opened for a result so its edits show on return; the other pages
        // open without one, and the balance row only logs.
        if (id == R.id.cv_my_information) {
            Utils.println("点击了我的信息");
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, REQUEST_TO_MY_INFORMATION, new Obj_page_view(new MyInformationView(), R.layout.module_my_information, "我的信息"));
        } else if (id == R.id.tv_my_wallet) {
            Utils.println("点击了我的钱包");
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new MyWalletView(), R.layout.module_my_wallet, "我的钱包"));
        } else if (id == R.id.rl_feng_dou) {
            Utils.println("点击了蜂豆余额");
        } else if (id == R.id.tv_contact) {
            Utils.println("点击了联系我们");

            Utils_alert.shownoticeview(context, "", "400-000-0000", "取消", "呼叫", new OnAlertClickListener() {
                @Override
                public void OnClick(String content) {
                    // The dial intent fires only when the tapped option equals the "呼叫" label;
                    // ACTION_DIAL opens the dialer without placing the call.
                    if (content.equals("呼叫")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + "4000000000"));
                        context.startActivity(intent);
                    }
                }
            });

        } else if (id == R.id.tv_feedback) {
            Utils.println("点击了我要反馈");
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new FeedbackView(), R.layout.module_feedback, "意见反馈"));
        } else if (id == R.id.tv_switch_company) {
            Utils.println("点击了切换企业");
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ChangeOrg(), R.layout.dialog_choose, "切换企业"));
        } else if (id == R.id.tv_setting) {
            Utils.println("点击了设置");
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new SettingView(), R.layout.module_setting));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TO_MY_INFORMATION) {
            // The redraw uses the stored profile rather than the returned Intent, so changes must
            // already be in FQUtils.myselfInformation.
            init(FQUtils.myselfInformation.getHeadImg(),FQUtils.myselfInformation.isAuth()?"已实名":"未实名",FQUtils.myselfInformation.getFengdou());
        }
    }

    /**
     * Name and company come from FQUtils globals, so myselfInformation and
     * selectedCompanyBeanResponse must both be set before this runs.
     */
    public void init(String iconUrl, String title, double fengbi) {
        tv_name.setText(FQUtils.myselfInformation.getUsername());
        tv_company_name.setText(FQUtils.selectedCompanyBeanResponse.getCompanyName());
        // 头像为网络地址时加载图片，否则显示文字头像
        if(!TextUtils.isEmpty(iconUrl)&&iconUrl.startsWith("http")){
            iv_avatar.setVisibility(View.VISIBLE);
            tv_avatar.setVisibility(View.GONE);
            Glide.with(context).load(iconUrl).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(iv_avatar);
        }else{
            iv_avatar.setVisibility(View.GONE);
            tv_avatar.setVisibility(View.VISIBLE);
            tv_avatar.setText(iconUrl);
        }
        // The double is concatenated directly, so a balance of 12 shows as "12.0蜂豆".
        tv_feng_dou_content.setText(fengbi + "蜂豆");
    }
}
