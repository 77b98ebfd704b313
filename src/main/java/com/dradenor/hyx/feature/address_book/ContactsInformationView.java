/*
 * Shows one contact's details, taken from nine positional arguments in Obj_page_view, and offers
 * call and message actions. init copies the arguments into fields, and HandlerClick later uses
 * them. Calling dials phoneNumber. Messaging opens a single chat in PublicActivity, using either
 * the stored IM account or one fetched from the server by user id; when the first argument is
 * false, it only finishes the current activity. A specific stored account hides the message button
 * and centres the call button.
 */
package com.dradenor.hyx.feature.address_book;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.im.FQChatView;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

import java.util.Map;

/**
 * 联系人信息
 */
public class ContactsInformationView extends BaseView {
    private ImageView iv_avatar;
    private TextView tv_avatar;
    private TextView tv_name;
    private TextView tv_company_name;
    private TextView tv_department_name;
    private TextView tv_position_name;
    private TextView tv_phone_name;
    private TextView tv_call_phone;
    private TextView tv_send_message;

    //联系人用户ID IM账号 姓名 头像 公司名称 部门名称 职位名称 电话
    private boolean directBackMessageHome = false;
    private String userId = "";
    private String imAccount = "";
    private String username = "";
    private String headImg = "";
    private String companyName = "";
    private String departmentName = "";
    private String positionName = "";
    /**
     * Unlike the other fields, this has no default and stays null when the arguments are missing.
     */
    private String phoneNumber;


    /**
     * Created by the caller and set up through init.
     */
    public ContactsInformationView() {
    }

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);

        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_avatar = view.findViewById(R.id.tv_avatar);

        tv_name = view.findViewById(R.id.tv_name);
        tv_company_name = view.findViewById(R.id.tv_company_name);
        tv_department_name = view.findViewById(R.id.tv_department_name);
        tv_position_name = view.findViewById(R.id.tv_position_name);
        tv_phone_name = view.findViewById(R.id.tv_phone_name);

        tv_call_phone = view.findViewById(R.id.tv_call_phone);

        tv_send_message = view.findViewById(R.id.tv_send_message);

        //特殊账号时，隐藏发消息按钮,选择拨打电话的按钮居中
        if ("13000000000".equals(App.appInfoSP.getString("account",null))) {
            tv_send_message.setVisibility(View.GONE);

            // Centring works by constraining both the left and right edges to cl_parent and
            // clearing the left margin.
            ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams)tv_call_phone.getLayoutParams();
            layoutParams.leftToLeft=R.id.cl_parent;
            layoutParams.rightToRight=R.id.cl_parent;
            layoutParams.leftMargin=0;
            tv_call_phone.setLayoutParams(layoutParams);
        }

        // Requires at least nine arguments in this order: flag, user id, IM account, name, avatar,
        // company, department, position, phone. args[0] must be a non-null Boolean and the rest
        // Strings, or the casts throw.
        if (obj_page_view != null && obj_page_view.getArgs().length > 8) {
            directBackMessageHome = (boolean) obj_page_view.getArgs()[0];
            userId = (String) obj_page_view.getArgs()[1];
            imAccount = (String) obj_page_view.getArgs()[2];
            username = (String) obj_page_view.getArgs()[3];
            headImg = (String) obj_page_view.getArgs()[4];
            companyName = (String) obj_page_view.getArgs()[5];
            departmentName = (String) obj_page_view.getArgs()[6];
            positionName = (String) obj_page_view.getArgs()[7];
            phoneNumber = (String) obj_page_view.getArgs()[8];

            tv_name.setText(username);

            // headImg must be non-null here. A value starting with "http" is loaded as an image,
            // with avatar_2 used while loading and on error. Any other value is shown as text;
            // INVISIBLE keeps the image's space in the layout.
            if (headImg.startsWith("http")) {
                iv_avatar.setVisibility(View.VISIBLE);
                tv_avatar.setVisibility(View.GONE);

                Glide.with(context).load(headImg).placeholder(R.drawable.avatar_2).error(R.drawable.avatar_2).into(iv_avatar);
            } else {
                iv_avatar.setVisibility(View.INVISIBLE);
                tv_avatar.setVisibility(View.VISIBLE);

                tv_avatar.setText(headImg);
            }

            // TextUtils.isEmpty treats both null and "" as empty, so either shows "无".
            if (!TextUtils.isEmpty(companyName)) {
                tv_company_name.setText(companyName);
            } else {
                tv_company_name.setText("无");
            }

            if (!TextUtils.isEmpty(departmentName)) {
                tv_department_name.setText(departmentName);
            } else {
                tv_department_name.setText("无");
            }

            if (!TextUtils.isEmpty(positionName)) {
                tv_position_name.setText(positionName);
            } else {
                tv_position_name.setText("无");
            }

            if (!TextUtils.isEmpty(phoneNumber)) {
                // When the company does not allow full numbers, only the desensitized text is
                // shown; phoneNumber itself is kept unchanged for dialling.
                tv_phone_name.setText(!FQUtils.selectedCompanyBeanResponse.isShowCompletePhone() ? UiUtils.desensitizeString(phoneNumber) : phoneNumber);
            } else {
                tv_phone_name.setText("无");
            }
        } else {
            // The fields keep their defaults in this case, so later clicks act on empty values.
            Utils.println(obj_page_view);
            Utils_alert.showToast(context, "obj_page_view数据错误");
        }

    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.tv_call_phone) {//拨打电话
            FQTel.make_call(context, phoneNumber);
        } else if (viewId == R.id.tv_send_message) {//发消息
            // The flag decides between opening a chat and simply closing this page.
            if (directBackMessageHome) {
                // With a known IM account, activities other than the main one are finished and
                // the chat opens directly.
                if (!TextUtils.isEmpty(imAccount)) {
                    ActivityManager.finishAllActivityExcludeMainActivity();
                    //聊天类型、接收消息账号、用户名、是否显示成员头部控件、最后一条消息Id、用户ID
                    Object[] args = {"singlechat", imAccount, username, false, "", userId};
                    ((BaseActivity) (context)).launchActivity(PublicActivity.class, new Obj_page_view(new FQChatView(), R.layout.module_chat, args));
                } else {
                    // With no IM account, one is fetched using the selected company id and user
                    // id. error() does nothing, so a failed request leaves the page as it is with
                    // no message.
                    HandlerNet_imOwn.getContactsIMAccount(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), userId, new AsyncTaskLibrary(context, 6, new ICallBack() {
                        @Override
                        public void complete(Map<String, Object> result) {
                            String responseBody = (String) result.get("responseBody");
                            JSONObject jsonObject = new JSONObject(responseBody);
                            boolean returnStatus = jsonObject.getBoolean("returnStatus");
                            if (returnStatus) {
                                // On success "data" holds Base64 that decodes to JSON containing
                                // "imAccount"; new String uses the platform default charset.
                                byte[] data_byte = Base64.decode(jsonObject.getString("data"));
                                String data_str = new String(data_byte);
                                // The fetched account is not stored in imAccount, so each later
                                // tap fetches it again.
                                String contacts_imAccount = new JSONObject(data_str).getString("imAccount");
                                Utils.println("公司IM后端返回的通讯录用户IM账号：" + contacts_imAccount);

                                // As in the direct path above, activities other than the main one
                                // are finished before the chat is launched.
                                ActivityManager.finishAllActivityExcludeMainActivity();
                                //聊天类型、接收消息账号、用户名、是否显示成员头部控件、最后一条消息Id、用户ID
                                Object[] args = {"singlechat", contacts_imAccount, username, false, "", userId};
                                ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new FQChatView(), R.layout.module_chat, args));
                            } else {
                                // With returnStatus false, the server's returnDesc is shown and no
                                // chat opens.
                                Utils_alert.showToast(context, jsonObject.getString("returnDesc"));
                            }
                        }

                        @Override
                        public void error() {

                        }
                    }, true));
                }
            } else {
                // Reached only when directBackMessageHome is false.
                ActivityManager.finishCurrentActivity();
            }
        }
    }
}
