/*
 * Drives the registration request screen: it binds the phone, name and company fields and two
 * buttons from the inflated layout, sizes their hints, and shows each field's cursor once it is
 * touched. The submit button stays enabled only while the phone field has text. A click on it
 * sends all three values through a newly built BossAuthInterfacePresenter. Clicks arrive through
 * HandlerClick by view id, and showSuccessResult swaps the form for the success panel.
 */
package com.dradenor.hyx.feature.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.UnLoginActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.common.BossAuthInterfacePresenter;
import com.dradenor.hyx.dradenor_library.util.UiUtils;

/**
 * 前往注册
 */
public class RegisterView extends BaseView {
    public EditText et_mobile_phone_number;
    public EditText et_name;
    public EditText et_company;
    private TextView tv_commit;
    private TextView tv_jump_to_login;

    @Override
    public void init(Context context, View rootView, Obj_page_view mobj_page_view) {
        super.init(context, rootView, mobj_page_view);
        et_mobile_phone_number = (EditText) rootView.findViewById(R.id.et_mobile_phone_number);
        et_name = (EditText) rootView.findViewById(R.id.et_name);
        et_company = (EditText) rootView.findViewById(R.id.et_company);
        tv_commit = (TextView) rootView.findViewById(R.id.tv_commit);
        tv_jump_to_login = (TextView) rootView.findViewById(R.id.tv_jump_to_login);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_mobile_phone_number_required), 14, et_mobile_phone_number);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_name), 14, et_name);
        UiUtils.setEditTextHintTextSize(context.getString(R.string.input_company_name_2), 14, et_company);
        // Each touch listener only turns the cursor on and returns false, so the EditText still
        // gets the event and takes focus as usual.
        et_mobile_phone_number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_mobile_phone_number.setCursorVisible(true);
                return false;
            }
        });
        et_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_name.setCursorVisible(true);
                return false;
            }
        });
        et_company.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_company.setCursorVisible(true);
                return false;
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the phone field is watched, so the button is enabled even with empty name
                // and company fields. For example, typing one digit into an empty phone field
                // swaps the gray background for the blue selector and enables the button, and
                // deleting it reverts both.
                if (!TextUtils.isEmpty(et_mobile_phone_number.getText())) {
                    tv_commit.setBackgroundResource(R.drawable.selector_blue_button);
                    tv_commit.setEnabled(true);
                } else {
                    tv_commit.setBackgroundResource(R.drawable.shape_gray_bg);
                    tv_commit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        et_mobile_phone_number.addTextChangedListener(textWatcher);
        // The next cursor is chosen by the id of the field that fired, not by actionId: phone
        // leads to name, and name leads to company. Returning false leaves the default IME action
        // to run.
        TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                int viewId = textView.getId();
                if (viewId == R.id.et_mobile_phone_number) {
                    et_name.setCursorVisible(true);
                } else if (viewId == R.id.et_name) {
                    et_company.setCursorVisible(true);
                }
                return false;
            }
        };
        et_mobile_phone_number.setOnEditorActionListener(editorActionListener);
        et_name.setOnEditorActionListener(editorActionListener);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // Both the login link and tv_finish just close the current activity through
        // ActivityManager.
        if (id == R.id.tv_jump_to_login) {
            ActivityManager.finishCurrentActivity();
        } else if (id == R.id.tv_commit) {
            // The request is sent only when UiUtils.isFastClick returns false. The cast means this
            // view must be hosted by an UnLoginActivity, or it throws ClassCastException. Name and
            // company text are passed as they are, with no emptiness check.
            if (!UiUtils.isFastClick()) {
                new BossAuthInterfacePresenter((UnLoginActivity) context, context).regApply(et_mobile_phone_number.getText().toString(),
                        et_name.getText().toString(), et_company.getText().toString());
            }
        } else if (id == R.id.tv_finish) {
            ActivityManager.finishCurrentActivity();
        }
    }

    /**
     * Both ids are looked up in the inherited view at call time, so they must exist in that layout
     * or findViewById returns null and the call throws.
     */
    public void showSuccessResult() {
        view.findViewById(R.id.ll_form).setVisibility(View.GONE);
        view.findViewById(R.id.ll_success_result).setVisibility(View.VISIBLE);
    }
}
