/*
 * Shows an order follow-up popup whose behaviour depends on the type string. For td_res and
 * yy_close, the user picks one of two outcomes from list_sel and types a reason of up to 300
 * characters. For yy_cg, the user picks a new time with a date-time picker, and for td_record the
 * popup is handed to a ViewLuYin. After construction the caller must call initview so the views
 * are found and the shared onClickListener is attached. The listener keeps the chosen outcome or
 * time in fields, and the confirm button checks them and sends them through HandlerNet_hyj before
 * dismissing.
 */
package com.dradenor.hyx.widget.popup_window;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.feature.workbench.hyj_app.view.ViewLuYin;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.util.FQUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FQTDAlert extends PopupWindow {
    private LinearLayout list_sel = null;
    private TextView btn_res = null;
    private String id_2 = "";
    private EditText input_txt = null;
    private String type = "";
    private BaseView baseView = null;
    private ViewLuYin luYin = null;

    /**
     * Outcome codes set by sel_qy (1) or sel_unqy (0). The value -1 means nothing has been picked
     * yet, and the confirm button then refuses to submit.
     */
    private int orderType = -1;
    private int arriveType = -1;
    /**
     * Holds the picked time formatted as yyyy-MM-dd HH:mm:ss. It stays empty until the yy_cg
     * picker returns, and the confirm button checks for that emptiness.
     */
    private String arriveTime = "";
    Context context = null;

    private LinearLayout ll_time;

    /**
     * Inflates layoutId as the content, sized to the width of baseView.view and the full parent
     * height. Being focusable and outside-touchable lets a tap outside or the back key close the
     * popup. No views are looked up here, so initview must be called afterwards.
     */
    public FQTDAlert(BaseView baseView, int layoutId, String type, String id_2) {
        super(LayoutInflater.from(baseView.context).inflate(layoutId, null), baseView.view.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT, false);
        this.baseView = baseView;
        this.context = baseView.context;
        this.id_2 = id_2;
        this.type = type;
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    /**
     * Builds the content in code instead of from a layout: a vertical column holding a title row
     * and a 1dp divider. The title row comes from a bracketed spec string given to
     * Utils.make_item_ptb10, with a back icon tagged btn_back and a weighted title using gravity
     * 17, the value of Gravity.CENTER.
     */
    public FQTDAlert(BaseView baseView, String id_2, String rightTvHint, double sjMoney, String SjMoneyHint, String mTime, String mTimeHint) {
        super(baseView.context);
        this.baseView = baseView;
        this.context = baseView.context;
        this.id_2 = id_2;

        this.setFocusable(true);
        this.setOutsideTouchable(true);

        //主体内容
        LinearLayout mLinearLayout = new LinearLayout(context);
        mLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        this.setContentView(mLinearLayout);//设置一个view,包裹popwindow


        //标题头部的布局
        String string = "[{res:" + R.drawable.back + ",tag:btn_back},{str:\"退件\",weight:1,gravity:17}]";
        LinearLayout titleLayout = (LinearLayout) Utils.make_item_ptb10(context, string);
        titleLayout.setPadding(Utils.dp15, Utils.dp15, 0, Utils.dp15);
        mLinearLayout.addView(titleLayout);

        //分割条
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1)));
        imageView.setBackgroundColor(0xFFF1F2F6);
        mLinearLayout.addView(imageView);

    }


    /**
     * Looks up the views that the layout for the current type has to contain and wires them to
     * onClickListener. If one of these ids is missing, findViewById returns null and the
     * setOnClickListener call throws a NullPointerException.
     */
    public void initview() {
        if (type.equals("td_res") || type.equals("yy_close")) {
            TextView tvWithType = (TextView) getContentView().findViewById(R.id.tv_title);
            TextView tvWithState = (TextView) getContentView().findViewById(R.id.tv_lb);
            btn_res = (TextView) getContentView().findViewById(R.id.btn_res);
            input_txt = (EditText) getContentView().findViewById(R.id.et_info);
            TextView btn_1 = (TextView) getContentView().findViewById(R.id.btn_1);
            TextView btn_2 = (TextView) getContentView().findViewById(R.id.btn_2);


            btn_res.setOnClickListener(onClickListener);
            btn_1.setOnClickListener(onClickListener);
            btn_2.setOnClickListener(onClickListener);
            list_sel = (LinearLayout) getContentView().findViewById(R.id.list_sel);

            TextView sel_qy = (TextView) getContentView().findViewById(R.id.sel_qy);
            TextView sel_unqy = (TextView) getContentView().findViewById(R.id.sel_unqy);

            if (type.equals("yy_close") || type.equals("td_res")) {
                // yy_close reuses the td_res layout. It only relabels the title and the field
                // label (which gets a required icon), and turns the two choices into arrived and
                // not-arrived texts.
                if (type.equals("yy_close")) {
                    tvWithType.setText("关闭预约");
                    tvWithState.setText("是否到店：");
                    tvWithState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.required, 0, 0, 0);
                    tvWithState.setCompoundDrawablePadding(5);
                    sel_qy.setText("已到店");
                    sel_unqy.setText("未到店");

                }

                // For both types the remark box gets a 300-character hint. Each edit is passed to
                // FQUtils.handler_limit_word with the same limit, the change start, the added
                // count and the message to show when the limit is passed.
                input_txt.setHint("请输入原因，最多300字");
                input_txt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        FQUtils.handler_limit_word(context, input_txt, charSequence, 300, i, i2, "不能超过300字");
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

            }

            sel_qy.setOnClickListener(onClickListener);
            sel_unqy.setOnClickListener(onClickListener);
        } else if (type.equals("yy_cg")) {
            btn_res = (TextView) getContentView().findViewById(R.id.btn_res);
            TextView btn_1 = (TextView) getContentView().findViewById(R.id.btn_1);
            TextView btn_2 = (TextView) getContentView().findViewById(R.id.btn_2);

            btn_res.setOnClickListener(onClickListener);
            btn_1.setOnClickListener(onClickListener);
            btn_2.setOnClickListener(onClickListener);

        } else if (type.equals("td_record")) {
            // td_record needs no lookups here; ViewLuYin receives the context, id_2 and this popup
            // itself.
            luYin = new ViewLuYin(context, id_2, this);

        }
    }

    /**
     * One click handler serves every button. It switches on the view id and then on type, so the
     * same id can mean different things for different types.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_res) {
                if (type.equals("td_res") || type.equals("yy_close")) {
                    // Opens the two-choice list; picking a choice hides it again.
                    list_sel.setVisibility(View.VISIBLE);
                } else if (type.equals("yy_cg")) {
                    //实例化选择器
                    TimePickerBuilder pvTime = new TimePickerBuilder(context, new
                            OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    arriveTime = sdf.format(date);
                                    btn_res.setText(arriveTime);
                                }
                            });
                    // Inside this block the local array named type hides the field. It turns on
                    // the year, month, day, hour and minute columns and hides the seconds column.
                    boolean[] type = {true, true, true, true, true, false};
                    pvTime.setType(type);
                    pvTime.setCancelColor(context.getResources().getColor(R.color.gray));
                    pvTime.setSubmitColor(context.getResources().getColor(R.color.blue));
                    pvTime.setLabel("年", "月", "日", "", "", "");

                    // Dialog mode puts the picker in its own Dialog, which getDialog returns below
                    // so it can be resized.
                    pvTime.isDialog(true);
                    pvTime.setDate(Calendar.getInstance());
                    TimePickerView mTimePicker = pvTime.build();//实例化时间选择器类
                    mTimePicker.show();//显示有选择时间的对话框

                    //调整时间选择器类的大小
                    Dialog mDialog = mTimePicker.getDialog();
                    // The picker content gets the width of baseView.view and is pinned
                    // bottom-right, while the dialog window spans the full screen width. This
                    // lines the picker up with the right edge at the host view's width.
                    ViewGroup viewWindow = (ViewGroup) mDialog.findViewById(com.bigkoo.pickerview.R.id.content_container);
                    FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(baseView.view.getWidth(),
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
                    viewWindow.setLayoutParams(viewParams);

                    //调整弹出时间选择器类的window
                    WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
                    params.width = Utils.getScreenWidth(context);
                    mDialog.getWindow().setAttributes(params);
                    mDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.RIGHT);    //内容向底部水平居右显示。

                    mDialog.getWindow().setWindowAnimations(com.raltenex.library.R.style.mystyle);//设置该时间选择器的弹入动画
                }
            } else if (v.getId() == R.id.btn_1 || v.getId() == R.id.tv_cancel) {
                FQTDAlert.this.dismiss();
            } else if (v.getId() == R.id.btn_2) {
                //确定按钮的方法执行
                if (type.equals("td_res")) {
                    // Example: in td_res after tapping sel_unqy, orderType is 0, so the request
                    // goes out with code 8, orderType 0 and the typed remark. With no choice made,
                    // -1 shows a toast and the early return keeps the popup open.
                    if (orderType == -1) {
                        Utils_alert.showToast(context, "请选择谈单结果");
                        return;
                    }
                    HandlerNet_hyj.updateOrderArriveApply(context, id_2, 8, new Object[][]{{"orderType", orderType}, {"orderRemark", input_txt.getText().toString()}});

                } else if (type.equals("yy_close")) {
                    if (arriveType == -1) {
                        Utils_alert.showToast(context, "请选择是否到店");
                        return;
                    }
                    HandlerNet_hyj.updateOrderArriveApply(context, id_2, 6, new Object[][]{{"arriveType", arriveType}, {"closeRemark", input_txt.getText().toString()}});
                } else if (type.equals("yy_cg")) {
                    // yy_cg sends the picked time as a single applyTime item through
                    // saveOrderArriveApply.
                    if (arriveTime.isEmpty()) {
                        Utils_alert.showToast(context, "请先选择变更时间");
                        return;
                    }
                    List<EditItemSecondV> lb1 = new ArrayList<>();
                    lb1.add(new EditItemSecondV(arriveTime, "applyTime"));
                    HandlerNet_hyj.saveOrderArriveApply(context, id_2, lb1);
                }
                // Reached after a successful submit, or for a type with no branch here; the early
                // returns above skip it.
                FQTDAlert.this.dismiss();
            } else if (v.getId() == R.id.sel_qy) {
                // sel_qy stores 1 and sel_unqy stores 0 in the field that matches type, shows the
                // choice text on btn_res, and then closes the list.
                if (type.equals("yy_close")) {
                    btn_res.setText("已到店");
                    arriveType = 1;
                } else if (type.equals("td_res")) {
                    btn_res.setText("已签单");
                    orderType = 1;
                }

                list_sel.setVisibility(View.GONE);
            } else if (v.getId() == R.id.sel_unqy) {
                if (type.equals("yy_close")) {
                    btn_res.setText("未到店");
                    arriveType = 0;
                } else if (type.equals("td_res")) {
                    btn_res.setText("未签单");
                    orderType = 0;
                }
                list_sel.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Forwards to luYin.clean only when initview created one, which happens for td_record; for
     * other types nothing is done.
     */
    public void clean() {
        if (luYin != null) {
            luYin.clean();
        }
    }
}
