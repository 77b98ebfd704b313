/*
 * Full-screen call screen for Config.current_call, which closes itself at once when there is no
 * call. A static reference to the latest instance lets Utils_pjsip push sip state changes through
 * handler_state. For a call with a non-empty getPhoneTwo, a telephony listener maps off hook to
 * connected and a later idle to ended. update_state turns the call state into the status text, or
 * removes the call from FQ_PCManager.list_call and finishes on END. The hang-up button either asks
 * Utils_pjsip to hang up the sip call or marks the phone call ended.
 */
package com.raltenex.library_tel;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library_tel.common.Utils_pjsip;
import com.raltenex.library_tel.obj.Obj_call;
import com.raltenex.library_tel.phone.FQ_PCManager;
import com.raltenex.sdk.common.Utils;

/**
 * 通话界面：显示Config.current_call（被叫号码、呼出线路、状态）。sip通话由Utils_pjsip更新状态，
 * 挂断按钮挂断sip通话；双呼/中间号通话按手机通话状态，电话挂断后关闭。
 */
public class ScreenActivity extends Activity {
    /**
     * The most recently created screen; onDestroy clears it only if it is still this instance, so
     * a newer screen is not lost.
     */
    private static ScreenActivity screenActivity;
    private Obj_call obj_call;
    private TextView tv_state;
    private TelephonyManager telephonyManager;
    /**
     * Set once the phone goes off hook; IDLE counts as the end only after that, so an IDLE
     * reported before off hook does not close the screen.
     */
    private boolean offhook = false;

    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                offhook = true;
                // Off hook is treated as connected.
                obj_call.setState(Obj_call.STATE_CONFIRMED);
            } else if (state == TelephonyManager.CALL_STATE_IDLE && offhook) {
                obj_call.setState(Obj_call.STATE_END);
            }
            update_state();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        obj_call = Config.current_call;
        // Without a current call there is nothing to show.
        if (obj_call == null) {
            finish();
            return;
        }
        int dp10 = Utils.dp2px(this, 10);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER_HORIZONTAL);
        ll.setBackgroundColor(0xFF2B3441);
        ll.setPadding(dp10, dp10 * 10, dp10, dp10 * 6);

        TextView tv_num = new TextView(this);
        tv_num.setTextColor(Color.WHITE);
        tv_num.setTextSize(30);
        tv_num.setText(obj_call.getCallNum());
        ll.addView(tv_num);

        TextView tv_line = new TextView(this);
        tv_line.setTextColor(0xFFA5A9AF);
        tv_line.setPadding(0, dp10, 0, 0);
        tv_line.setText("呼出线路：" + (obj_call.getObj_sip() == null ? "" : obj_call.getObj_sip().getSipPhone()));
        ll.addView(tv_line);

        tv_state = new TextView(this);
        tv_state.setTextColor(Color.WHITE);
        tv_state.setTextSize(16);
        tv_state.setPadding(0, dp10 * 2, 0, 0);
        // Weight 1 lets the status text take the free height, pushing the hang-up button to the
        // bottom.
        ll.addView(tv_state, new LinearLayout.LayoutParams(-2, 0, 1));

        TextView tv_hangup = new TextView(this);
        tv_hangup.setText("挂断");
        tv_hangup.setTextColor(Color.WHITE);
        tv_hangup.setTextSize(18);
        tv_hangup.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xFFE64340);
        tv_hangup.setBackground(bg);
        tv_hangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler_hangup();
            }
        });
        ll.addView(tv_hangup, new LinearLayout.LayoutParams(dp10 * 7, dp10 * 7));
        setContentView(ll);

        screenActivity = this;
        //双呼、中间号通话是手机电话，按手机通话状态判断结束
        if (!obj_call.getPhoneTwo().isEmpty() && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        update_state();
    }

    //sip通话状态变化时由Utils_pjsip调用
    public static void handler_state() {
        if (screenActivity != null) {
            screenActivity.update_state();
        }
    }

    private void update_state() {
        // END removes the call from FQ_PCManager.list_call and closes the screen.
        if (obj_call.getState() == Obj_call.STATE_END) {
            FQ_PCManager.list_call.remove(obj_call);
            finish();
        } else if (obj_call.getState() == Obj_call.STATE_CONFIRMED) {
            tv_state.setText("通话中");
        } else if (obj_call.getPhoneTwo().isEmpty()) {
            tv_state.setText("正在呼叫...");
        } else {
            tv_state.setText("请接听来电" + (obj_call.isPhoneTwoIsReal() ? "：" + obj_call.getPhoneTwo() : "") + "，接通后将转接客户");
        }
    }

    private void handler_hangup() {
        if (obj_call.getPhoneTwo().isEmpty()) {
            // The sip path ends through Utils_pjsip's disconnect callback, which sets END and then
            // calls handler_state.
            Utils_pjsip.handler_hangup();
        } else {
            // Phone calls end only locally: this marks END and closes the screen, but does not
            // hang up the phone.
            obj_call.setState(Obj_call.STATE_END);
            update_state();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (screenActivity == this) {
            screenActivity = null;
        }
        if (telephonyManager != null) {
            // Unregisters the listener so it stops calling update_state on a finished activity.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
