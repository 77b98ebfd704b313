/*
 * Shows, for one log rule and one chosen day, which users submitted on time, late or not at all,
 * and lets the viewer remind a user, open a user's contact card, or edit or delete the rule. init
 * reads the rule id and log type from the page arguments, wires the views, adapter and listeners,
 * and sets both ends of the date range to today. OnResume and every date pick ask
 * LogFunctionPresenter for commit details using the rule id and that single-day range. Replies
 * arrive in HandlerNet keyed by a string. "ruleCommitDetails" feeds setData, which fills the
 * counts and swaps the shared userList between the three lists of the response, while
 * "deleteLogRule" reports success back to the opener and closes the page.
 */
package com.dradenor.hyx.feature.workbench.log_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.publicview.Int_itemselect;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.feature.address_book.ContactsInformationView;
import com.dradenor.hyx.feature.workbench.log_app.adpter.LogRuleCommitUserAdapter;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogRuleBeanBase;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogRuleBeanCommitDetailsResponse;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;
import com.dradenor.hyx.widget.dialog.LogCommitRemindDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LogRuleCommitDetailsView extends BaseView {

    //日志规则id
    private String mLogRuleId;
    //日志类型 0-日报 1-周报 2-月报
    private int mLogType;
    //开始时间
    private String mStartDate;
    //结束时间
    private String mEndDate;

    private RecyclerView rv;
    private TitleBar titleBar;

    //提交的人员列表
    private List<LogRuleBeanBase.User> userList;
    /**
     * The adapter is built on the same userList object, so setData and the filter clicks change
     * that list in place and then notify. Assigning a new list to the field would leave the
     * adapter showing the old one.
     */
    private LogRuleCommitUserAdapter userAdapter;

    /**
     * tv_date shows the single day being queried. The three filter views act as tabs, and only one
     * of them is highlighted at a time.
     */
    private TextView tv_date;
    private TextView tv_filter_on_time;
    private TextView tv_filter_on_late;
    private TextView tv_filter_not_submit;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        // Returns before any view lookup when the context or page object is missing, so every view
        // field stays null in that case.
        if (context == null || obj_page_view == null) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }
        // Page arguments are positional: index 0 is the rule id string and index 1 is the log
        // type, unboxed from an Integer. If the type argument is absent, mLogType keeps its
        // default 0, which the switches below treat as a daily log.
        if (obj_page_view.getArgs().length > 0)
            mLogRuleId = (String) obj_page_view.getArgs()[0];
        if (obj_page_view.getArgs().length > 1)
            mLogType = (int) obj_page_view.getArgs()[1];

        titleBar = view.findViewById(R.id.titleBar);
        rv = view.findViewById(R.id.rv);
        tv_date = view.findViewById(R.id.tv_date);
        tv_filter_on_time = view.findViewById(R.id.tv_filter_on_time);
        tv_filter_on_late = view.findViewById(R.id.tv_filter_on_late);
        tv_filter_not_submit = view.findViewById(R.id.tv_filter_not_submit);

        // The yyyy-MM-dd text serves both as the displayed date and as both range ends. chooseDate
        // later parses this text back with the same pattern to preselect the picker.
        String today = com.dradenor.hyx.dradenor_library.util.TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd");
        tv_date.setText(today);
        mStartDate = today;
        mEndDate = today;

        userList = new ArrayList<>();
        userAdapter = new LogRuleCommitUserAdapter(context, userList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(userAdapter);

        CustomDividerItemDecoration recyclerDivider1 = new CustomDividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        recyclerDivider1.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_3));
        rv.addItemDecoration(recyclerDivider1);

        // Both callbacks get adapter positions that index userList, so they act on whichever
        // filter list is currently shown.
        userAdapter.setCallback(new LogRuleCommitUserAdapter.Callback() {
            @Override
            public void remind(int position) {
                LogCommitRemindDialog dialog = new LogCommitRemindDialog(context, R.style.DialogNoAnimationStyle);
                // The tip stays empty for any log type other than 0, 1 or 2.
                String tip = "";
                switch (mLogType) {
                    case 0:
                        tip = "请及时填写日报";
                        break;
                    case 1:
                        tip = "请及时填写周报";
                        break;
                    case 2:
                        tip = "请及时填写月报";
                        break;
                }
                // The confirm listener calls userList.get(position) again when it is clicked, so
                // the user id comes from the list as it stands at that moment.
                dialog.init(userList.get(position).getUserName(), tip, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        LogFunctionPresenter.remindCommit(context, mLogRuleId, userList.get(position).getUserId());
                    }
                });
                dialog.show();
            }

            @Override
            public void jumpToContactsInfo(int position) {
                // A blank user id does nothing. Otherwise the code scans the selected company's
                // contacts linearly, takes the first entry whose user id matches, and opens its
                // contact page with the fields passed in a fixed order.
                String id = userList.get(position).getUserId();
                if (!TextUtils.isEmpty(id)) {
                    ContactsBeanResponse contactsBeanResponse = null;
                    for (int i = 0; i < FQUtils.selectedCompanyBeanResponse.getAllContactsList().size(); i++) {
                        if (id.equals(((ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(i)).getUserId())) {
                            contactsBeanResponse = (ContactsBeanResponse) FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(i);
                            break;
                        }
                    }
                    // no matching contact: nothing to open
                    if (contactsBeanResponse == null) {
                        return;
                    }
                    ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ContactsInformationView(),
                            R.layout.module_contacts_information,
                            new Object[]{true, contactsBeanResponse.getUserId(), contactsBeanResponse.getImAccount(), contactsBeanResponse.getName(),
                                    contactsBeanResponse.getHeadImg(), contactsBeanResponse.getCompanyName(),
                                    contactsBeanResponse.getDepartmentName(), contactsBeanResponse.getPositionName(), contactsBeanResponse.getPhone()}));
                }
            }
        });

        // The title text comes from the log type and stays empty for unknown values.
        String logTypeName = "";
        switch (mLogType) {
            case 0:
                logTypeName = "日报";
                break;
            case 1:
                logTypeName = "周报";
                break;
            case 2:
                logTypeName = "月报";
                break;
        }

        titleBar.setViewVisible(true, true, false, false, false)
                .setTitleTvText(logTypeName)
                .setLeftImage(R.drawable.back)
                .setRight1Image(R.drawable.more)
                .setLeftIvBackground(R.drawable.touch_ripple_has_board)
                .setRightIv1Background(R.drawable.touch_ripple_has_board);
        titleBar.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon closes the page. The first right icon opens a list with the edit
                // and delete actions.
                int id = v.getId();
                if (id == R.id.iv_left) {
                    ActivityManager.finishCurrentActivity();
                } else if (id == R.id.iv_right_1) {
                    String[] listView = new String[]{"编辑规则", "删除规则"};
                    View layout_v = Utils_alert.getDialogListView(
                            context, listView, false, null,
                            10, new Int_itemselect() {

                                @Override
                                public void itemselect(int i) {
                                    Utils_alert.hidealert();
                                    // The alert is hidden first, then -1 is treated as no
                                    // selection.
                                    if (i == -1) {
                                        return;
                                    }
                                    // The chosen action is matched by its label text, so the
                                    // strings in listView and in these comparisons must stay
                                    // identical.
                                    if (listView[i].equals("编辑规则")) {
                                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new AddLogRuleView(),
                                                R.layout.app_log_add_rule, new Object[]{mLogRuleId}));
                                    } else if (listView[i].equals("删除规则")) {
                                        // The rule is deleted only when the pressed button's name
                                        // is "确定". The success handling happens later in
                                        // HandlerNet under "deleteLogRule".
                                        Utils_alert.shownoticeview(context, "", "删除后无法统计日志提交情况，确定要删除？", "取消", "确定", new OnAlertClickListener() {
                                            @Override
                                            public void OnClick(String name) {
                                                if (name.equals("确定")) {
                                                    LogFunctionPresenter.deleteLogRule(context, mLogRuleId);
                                                }
                                            }
                                        });
                                    }
                                }
                            });

                    Utils_alert.showAlert(layout_v, view.getWidth(), 85, 0, 0);
                }
            }
        });

        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate(tv_date);
            }
        });
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // Reloads on every resume, for example after returning from the edit-rule page. It uses
        // the current range, so a date picked earlier is kept rather than reset to today.
        LogFunctionPresenter.getTheRuleCommitDetails(context, mLogRuleId, mStartDate, mEndDate);
    }

    /**
     * The counts go into the tab labels; for example, an onTimeNum of 3 gives "按时提交(3)". Each call
     * switches back to the on-time tab, whichever tab was selected before. It also re-registers
     * the listener so that it captures this response, which means tab clicks always switch between
     * the latest response's lists.
     */
    public void setData(LogRuleBeanCommitDetailsResponse response) {
        tv_filter_on_time.setText(new StringBuilder("按时提交(").append(response.getOnTimeNum()).append(")"));
        tv_filter_on_late.setText(new StringBuilder("迟交(").append(response.getOnLateNum()).append(")"));
        tv_filter_not_submit.setText(new StringBuilder("未提交(").append(response.getNotSubmitNum()).append(")"));

        // All tabs are greyed first, so only the on-time tab ends up blue and underlined.
        resetState();
        tv_filter_on_time.setTextColor(context.getResources().getColor(R.color.blue));
        tv_filter_on_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
        // The adapter type follows the tab: 1 is on time, 2 is late and 3 is not submitted,
        // matching the listener below.
        userAdapter.setCommitUserType(1);
        userList.clear();
        userList.addAll(response.getOnTimeUserList());
        userAdapter.notifyDataSetChanged();

        View.OnClickListener viewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared before the chosen category is added, so it never mixes users
                // from two categories.
                resetState();
                userList.clear();
                int id = v.getId();
                if (id == R.id.tv_filter_on_time) {
                    tv_filter_on_time.setTextColor(context.getResources().getColor(R.color.blue));
                    tv_filter_on_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
                    userList.addAll(response.getOnTimeUserList());
                    userAdapter.setCommitUserType(1);
                } else if (id == R.id.tv_filter_on_late) {
                    tv_filter_on_late.setTextColor(context.getResources().getColor(R.color.blue));
                    tv_filter_on_late.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
                    userList.addAll(response.getOnLateUserList());
                    userAdapter.setCommitUserType(2);
                } else if (id == R.id.tv_filter_not_submit) {
                    tv_filter_not_submit.setTextColor(context.getResources().getColor(R.color.blue));
                    tv_filter_not_submit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.horizontal_blue_line_tag);
                    userList.addAll(response.getNotSubmitUserList());
                    userAdapter.setCommitUserType(3);
                }
                // This single notify covers every branch. An unknown view id leaves the list empty
                // and all tabs grey.
                userAdapter.notifyDataSetChanged();
            }
        };
        tv_filter_on_time.setOnClickListener(viewOnClickListener);
        tv_filter_on_late.setOnClickListener(viewOnClickListener);
        tv_filter_not_submit.setOnClickListener(viewOnClickListener);
    }

    /**
     * Greys all three tabs and removes their bottom underline drawable. Callers then highlight the
     * one selected tab.
     */
    private void resetState() {
        tv_filter_on_time.setTextColor(context.getResources().getColor(R.color.light_gray_6));
        tv_filter_on_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        tv_filter_on_late.setTextColor(context.getResources().getColor(R.color.light_gray_6));
        tv_filter_on_late.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        tv_filter_not_submit.setTextColor(context.getResources().getColor(R.color.light_gray_6));
        tv_filter_not_submit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void chooseDate(TextView tv_date) {
        // The same pattern formats the picked date for display and parses the current label to
        // preselect the picker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        TimePickerBuilder pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String newDate = simpleDateFormat.format(date);
                tv_date.setText(newDate);
                // The query range is again a single day. It is re-queried at once, and the reply
                // resets the view to the on-time tab.
                mStartDate = newDate;
                mEndDate = newDate;
                LogFunctionPresenter.getTheRuleCommitDetails(context, mLogRuleId, mStartDate, mEndDate);
            }
        });
        // Only the year, month and day columns are shown, and the labels below follow the same
        // order.
        pickerView.setType(new boolean[]{true, true, true, false, false, false});
        pickerView.setCancelColor(context.getResources().getColor(R.color.gray));
        pickerView.setSubmitColor(context.getResources().getColor(R.color.blue));
        pickerView.setLabel("年", "月", "日", "", "", "");
        Calendar selectedDate = Calendar.getInstance();
        // If the label text cannot be parsed, the stack trace is printed and the picker starts at
        // the current time set by Calendar.getInstance().
        try {
            selectedDate.setTime(simpleDateFormat.parse(tv_date.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pickerView.setDate(selectedDate);
        TimePickerView pickerView1 = pickerView.build();
        pickerView1.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 56 is handled. The page passes OK to the view that
        // opened it, using that view's own request code, or otherwise sets OK on the activity, and
        // then closes.
        if (requestCode == 56) {
            if (resultCode == Activity.RESULT_OK) {
                if (obj_page_view.getRequestView() != null) {
                    obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
                } else {
                    ((Activity) context).setResult(Activity.RESULT_OK);
                }
                ActivityManager.finishCurrentActivity();
            }
        }
    }

    @Override
    public void HandlerNet(String what, JSONObject jsonObject) {
        super.HandlerNet(what, jsonObject);
        if (what.equals("ruleCommitDetails")) {
            // The "data" object of the reply is converted into the response bean that setData
            // reads.
            LogRuleBeanCommitDetailsResponse response = jsonObject.getJSONObject("data").toJavaObject(LogRuleBeanCommitDetailsResponse.class);
            setData(response);
        } else if (what.equals("deleteLogRule")) {
            Utils_alert.showToast(context, "删除成功");
            // Deletion reports back the same way as the result path above, so the opener can
            // refresh, and then the page closes.
            if (obj_page_view.getRequestView() != null) {
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
            } else {
                ((Activity) context).setResult(Activity.RESULT_OK);
            }
            ActivityManager.finishCurrentActivity();
        } else if (what.equals("remindCommit")) {
            // The remind request only confirms with a toast and leaves the list unchanged.
            Utils_alert.showToast(context, "发送成功");
        }
    }
}
