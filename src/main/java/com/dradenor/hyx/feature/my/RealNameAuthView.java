/*
 * Drives a real-name verification page through the states held in authState: a form for name and
 * ID number, and result screens for success, failure and unverifiable. The outer init binds the
 * views, caps both fields through FQUtils.handler_limit_word and seeds authState from
 * myselfInformation.isAuth(). It then calls the no-argument init, which redraws the page for the
 * current state. A tap on tv_action does one of three things: it submits the form to the realAuth
 * endpoint, closes the screen after success, or resets a failed state to the form. A successful
 * response stores the submitted name and ID number in FQUtils.myselfInformation before the redraw.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Map;

public class RealNameAuthView extends BaseView {

    private View cl_parent;
    private RelativeLayout rl_username;
    private RelativeLayout rl_id_number;
    public EditText et_username;
    public EditText et_id_number;
    private ImageView iv_result;
    private TextView tv_result;
    private TextView tv_personal_information;
    public TextView tv_action;
    public int authState; // 实名认证状态 0:未认证(填写资料) 1:实名认证成功 2:实名认证失败 3:无法核实

    @Override
    public void init(Context context, View parentItemView, Obj_page_view obj_page_view) {
        super.init(context, parentItemView, obj_page_view);

        cl_parent = parentItemView.findViewById(R.id.cl_parent);
        rl_username = parentItemView.findViewById(R.id.rl_username);
        rl_id_number = parentItemView.findViewById(R.id.rl_id_number);
        et_username = parentItemView.findViewById(R.id.et_username);
        et_id_number = parentItemView.findViewById(R.id.et_id_number);
        // On every change, both fields pass a limit of 20 and the text to show at the cap to
        // handler_limit_word.
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FQUtils.handler_limit_word(context, et_username, s, 20, start, count, "已达字数上限");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_id_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FQUtils.handler_limit_word(context, et_id_number, s, 20, start, count, "已达字数上限");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        iv_result = parentItemView.findViewById(R.id.iv_result);
        tv_result = parentItemView.findViewById(R.id.tv_result);
        tv_personal_information = parentItemView.findViewById(R.id.tv_personal_information);
        tv_action = parentItemView.findViewById(R.id.tv_action);
        // Only 0 or 1 can come from here; states 2 and 3 are not assigned anywhere in this class.
        authState = FQUtils.myselfInformation.isAuth() ? 1 : 0;// 0:未认证 1:实名认证成功
        // Must run after every view above is bound, since the redraw touches all of them.
        init();
    }

    @Override
    public void HandlerClick(int viewID) {
        super.HandlerClick(viewID);
        if (viewID == R.id.tv_action) {
            if (authState == 0) {
                // The name and card number are captured as final locals, so the callback stores
                // exactly what was sent even if the fields change while the request is pending.
                JSONObject body = new JSONObject();
                final String name = et_username.getText().toString();
                final String cardNo = et_id_number.getText().toString();
                body.put("name", name);
                body.put("cardNo", cardNo);

                // Posts the JSON body to BOSS_BUSINESS_URL plus /acct/realAuth with realAuth as
                // the action tag; the callback gets that tag and the raw response body in its data
                // map.
                new AsyncTaskLibrary(context, 2, new ICallBack() {
                    @Override
                    public void complete(Map<String, Object> data) {
                        String action = (String) data.get("action");
                        // The response is parsed as JSON and its code field decides the outcome:
                        // 00000 is the only success value.
                        JSONObject obj = JSONObject.parseObject((String) data.get("responseBody"));
                        String errCode = obj.getString("code");
                        // On any other code, the hosting PublicActivity gets the code plus the
                        // server's desc, or else the tag with a suffix such as realAuth:未知错误;
                        // authState stays 0 and the form remains.
                        if ("00000".equals(errCode)) {
                            // Only a success tagged realAuth changes state; a 00000 response with
                            // any other tag is ignored.
                            if (action.equals("realAuth")) {
                                authState = 1; // 实名认证成功页面可见
                                FQUtils.myselfInformation.setAuth(true);
                                // The name and ID number are the values that were submitted in
                                // the request body.
                                FQUtils.myselfInformation.setRealAuthName(name);
                                FQUtils.myselfInformation.setIdNumber(cardNo);
                                // Calls the view's no-argument init to switch the page to the
                                // success screen with the newly stored details.
                                RealNameAuthView.this.init();
                            }
                        } else {
                            ((PublicActivity) context).handler_json_err(errCode, obj.containsKey("desc") ? obj.getString("desc") : action + ":未知错误");
                        }
                    }

                    @Override
                    public void error() {
                    }
                }, false).execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/acct/realAuth", "realAuth", body.toString());
            } else if (authState == 1) {
                // In state 1 the button reads back, so the tap closes the current activity.
                ActivityManager.finishCurrentActivity();
            } else if (authState == 2 || authState == 3) {
                authState = 0; // 实名认证失败、无法核实后，重新认证：回到填写资料页面
                init();
            }
        }
    }

    /**
     * Redraws the page for the current authState without clearing the fields, so callers must set
     * authState first.
     */
    public void init() {
        // The submit button starts gray and disabled; the watcher below enables it only once both
        // fields hold text.
        if (authState == 0) {
            cl_parent.setBackgroundColor(context.getResources().getColor(R.color.light_gray_8));
            rl_username.setVisibility(View.VISIBLE);
            rl_id_number.setVisibility(View.VISIBLE);
            iv_result.setVisibility(View.GONE);
            tv_result.setVisibility(View.GONE);
            tv_personal_information.setVisibility(View.GONE);
            UiUtils.setEditTextHintTextSize(context.getString(R.string.please_input), 16, et_username);
            UiUtils.setEditTextHintTextSize(context.getString(R.string.please_input), 16, et_id_number);
            tv_action.setText(context.getString(R.string.commit_auth));
            tv_action.setBackgroundResource(R.drawable.shape_gray_bg);
            tv_action.setEnabled(false);

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Both fields are checked on every change, so emptying either one disables the
                    // button again.
                    if (!TextUtils.isEmpty(et_username.getText()) && !TextUtils.isEmpty(et_id_number.getText())) {
                        // 提交认证(可用)
                        tv_action.setBackgroundResource(R.drawable.selector_blue_button);
                        tv_action.setEnabled(true);
                    } else {
                        // 提交认证(不可用)
                        tv_action.setBackgroundResource(R.drawable.shape_gray_bg);
                        tv_action.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // One watcher instance serves both fields, so an edit to either field re-evaluates the
            // pair.
            et_username.addTextChangedListener(textWatcher);
            et_id_number.addTextChangedListener(textWatcher);
        } else if (authState == 1 || authState == 2 || authState == 3) {
            cl_parent.setBackgroundColor(context.getResources().getColor(R.color.white));
            rl_username.setVisibility(View.GONE);
            rl_id_number.setVisibility(View.GONE);
            iv_result.setVisibility(View.VISIBLE);
            tv_result.setVisibility(View.VISIBLE);
            // Personal details appear only on success; failure screens show just the icon, the
            // message and the retry button.
            if (authState == 1) {
                tv_personal_information.setVisibility(View.VISIBLE);
            }
            SpannableStringBuilder word = new SpannableStringBuilder();
            String first = "";
            String second = "";
            if (authState == 1) {
                iv_result.setImageResource(R.drawable.auth_success);
                first = "实名认证成功";
                second = "您提交的认证资料已通过审核";
            } else if (authState == 2) {
                iv_result.setImageResource(R.drawable.auth_fail);
                first = "认证失败";
                second = "您提交的认证资料未通过审核";
            } else if (authState == 3) {
                iv_result.setImageResource(R.drawable.auth_unknow);
                first = "无法核实";
                second = "您提交的认证资料系统无法核实";
            }
            // The text is the title, a blank line, then the detail. For state 2 the title has 4
            // characters, so the detail spans start at 4 + 2 = 6 and run to the end.
            word.append(first).append("\n\n").append(second);
            ForegroundColorSpan firstColor = new ForegroundColorSpan(context.getResources().getColor(R.color.black));
            ForegroundColorSpan secondColor = new ForegroundColorSpan(context.getResources().getColor(R.color.light_gray_6));
            // Failure and unverifiable details are red; the success detail stays light gray.
            if (authState == 2 || authState == 3) {
                secondColor = new ForegroundColorSpan(context.getResources().getColor(R.color.red));
            }
            // The second argument true makes these sizes dp: 18 for the title and 12 for the
            // detail.
            AbsoluteSizeSpan first_size = new AbsoluteSizeSpan(18, true);
            AbsoluteSizeSpan second_size = new AbsoluteSizeSpan(12, true);
            word.setSpan(firstColor, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(first_size, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(secondColor, first.length() + 2, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(second_size, first.length() + 2, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_result.setText(word);
            if (authState == 1) {
                String idNumber = FQUtils.myselfInformation.getIdNumber();
                // Masks each digit that has five digits before it and two after, keeping the first
                // five and the last two; for example, 12345678 becomes 12345*78.
                idNumber = idNumber.replaceAll("(?<=[\\d]{5})\\d(?=[\\d]{2})", "*");
                tv_personal_information.setText(FQUtils.myselfInformation.getRealAuthName() + "\n\n身份证号：" + idNumber);
                tv_action.setText(context.getString(R.string.back));
            } else if (authState == 2 || authState == 3) {
                // The button now offers a retry, which HandlerClick turns back into state 0 and
                // the form.
                tv_action.setText(context.getString(R.string.auth_again));
            }
        }
    }

}
