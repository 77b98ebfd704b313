/*
 * A form screen that creates a log-submission rule, or edits one when a rule id arrives as the
 * first page argument, and saves it through LogFunctionPresenter. init fills one
 * LogRuleBeanRequest with daily-rule defaults and, in edit mode, asks for the rule's details; the
 * "theLogRuleDetails" reply reaches HandlerNet and is applied by setData. Each clickable row opens
 * a picker with launchActivityForResult, using request code 40474 for list selections or 68 for
 * participants. onActivityResult routes each picked value by its businessType to a setter that
 * updates both the row's value TextView (child index 1 of each row layout) and the matching
 * encoded field of the request. Saving goes through getFinalLogRuleBeanRequest, and the
 * "addLogRule" reply reports the result and closes the page. The selected participants live in the
 * static FQUtils.selContactsList, which is shared with the participant picker.
 */
package com.dradenor.hyx.feature.workbench.log_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.common.FormCommitView;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogRuleBeanBase;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogRuleBeanDetailsResponse;
import com.dradenor.hyx.feature.workbench.log_app.bean.LogRuleBeanRequest;
import com.dradenor.hyx.dradenor_library.util.NumberUtils;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses context, obj_page_view and gv_contacts from FormCommitView; every row layout used here is
 * expected to keep its value TextView as child 1, since all reads and writes cast getChildAt(1).
 */
public class AddLogRuleView extends FormCommitView {
    private TitleBar titleBar;
    private EditText et_name;
    private RelativeLayout rl_commit_type, rl_commit_date;
    private RelativeLayout rl_begin_commit_time, rl_end_commit_time;
    private TextView tv_commit_people, tv_skip, tv_commit_remind;
    private RelativeLayout rl_reminder_time;
    /**
     * The single mutable request that every picker, toggle and setData call writes into, and that
     * save sends; it exists only after init runs past the null check.
     */
    private LogRuleBeanRequest logRuleBeanRequest;
    /**
     * Stays null for a new rule, which picks the "add" title and skips loading details.
     */
    private String mLogRuleId;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);

        // super.init has already run when this check fails, so the page is set up but none of the
        // fields below are bound.
        if (null == context || null == obj_page_view) {
            Utils_alert.showToast(context, "数据异常");
            return;
        }

        // Only the first argument is read, and it is cast to String, so edit mode needs a String
        // id in that slot.
        if (obj_page_view.getArgs().length > 0) {
            mLogRuleId = (String) obj_page_view.getArgs()[0];
        }

        titleBar = view.findViewById(R.id.titleBar);
        // The title switches between "add" and "edit" according to whether a rule id was passed
        // in.
        titleBar.setViewVisible(false, false, false, true, true)
                .setTitleTvText(context.getString(TextUtils.isEmpty(mLogRuleId) ? R.string.add_rule : R.string.edit_rule))
                .setLeftTvText(context.getString(R.string.cancel)).setLeftTvTextColor(context.getResources().getColor(R.color.light_gray_6))
                .setRightTvText(context.getString(R.string.save)).setRightTvTextColor(context.getResources().getColor(R.color.blue));

        et_name = view.findViewById(R.id.et_name);
        rl_commit_type = view.findViewById(R.id.rl_commit_type);
        rl_commit_date = view.findViewById(R.id.rl_commit_date);
        rl_begin_commit_time = view.findViewById(R.id.rl_begin_commit_time);
        rl_end_commit_time = view.findViewById(R.id.rl_end_commit_time);
        rl_reminder_time = view.findViewById(R.id.rl_reminder_time);
        tv_commit_people = view.findViewById(R.id.tv_commit_people);
        tv_skip = view.findViewById(R.id.tv_skip);
        tv_commit_remind = view.findViewById(R.id.tv_commit_remind);
        gv_contacts = view.findViewById(R.id.gv_commit_people);

        // 12 is the same value later passed to updateContactsGridView whenever the participant
        // grid is refreshed.
        contactsInit(context, true, 12);
        // The defaults here match setLogType's case 0: start code "当日18" is shown as "当日 18:00"
        // and end code "次日07" as "次日 07:00", with holiday commit on and reminders off.
        logRuleBeanRequest = new LogRuleBeanRequest();
        logRuleBeanRequest.setType(0);
        logRuleBeanRequest.setStartCommitTime("当日18");
        logRuleBeanRequest.setEndCommitTime("次日07");
        logRuleBeanRequest.setHolidayCommit(true);
        logRuleBeanRequest.setIsRemind(false);

        // The details come back asynchronously through HandlerNet, which overwrites these defaults
        // in setData.
        if (!TextUtils.isEmpty(mLogRuleId)) {
            LogFunctionPresenter.getTheLogRuleDetails(context, mLogRuleId);
        }
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);

        if (id == R.id.tv_left) {
            ActivityManager.finishCurrentActivity();
        } else if (id == R.id.tv_right) {
            // Skips the save request when UiUtils reports a click that came too soon after the
            // previous one, so a double tap sends one save.
            if (!UiUtils.isFastClick()) {
                LogFunctionPresenter.addLogRule(context, getFinalLogRuleBeanRequest());
            }
        } else if (id == R.id.rl_commit_type) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new ListSelectView(), R.layout.module_list_select, new Object[]{1}));
        } else if (id == R.id.tv_commit_people) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 68, new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home));
        } else if (id == R.id.rl_commit_date) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new ListSelectView(), R.layout.module_list_select, new Object[]{2, true, getLogRuleBeanRequest().getDayCommitDate()}));
        } else if (id == R.id.rl_begin_commit_time) {
            // Maps the rule type to the picker's type number: 0 to 4, 1 to 6, 2 to 8. Any other
            // type leaves 0, which onActivityResult has no case for. The same numbers come back as
            // businessType cases 4–9.
            int selectedType = 0;
            switch (getLogRuleBeanRequest().getType()) {
                case 0:
                    selectedType = 4;
                    break;
                case 1:
                    selectedType = 6;
                    break;
                case 2:
                    selectedType = 8;
                    break;
            }

            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new ListSelectView(), R.layout.module_list_select, new Object[]{selectedType}));
        } else if (id == R.id.rl_end_commit_time) {
            // The end pickers use 5, 7 and 9. They are passed false and the currently shown begin
            // text, which gives the picker the start value alongside the end choice.
            int selectedType = 0;
            switch (getLogRuleBeanRequest().getType()) {
                case 0:
                    selectedType = 5;
                    break;
                case 1:
                    selectedType = 7;
                    break;
                case 2:
                    selectedType = 9;
                    break;
            }

            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new ListSelectView(), R.layout.module_list_select, new Object[]{selectedType, false, getBeginCommitTime()}));
        } else if (id == R.id.tv_skip) {
            toggleSkip();
        } else if (id == R.id.tv_commit_remind) {
            toggleCommitRemind();
        } else if (id == R.id.rl_reminder_time) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 40474, new Obj_page_view(new ListSelectView(), R.layout.module_list_select, new Object[]{3}));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 68:
            case 69:
                // Request codes 68 and 69 ignore resultCode; the grid is redrawn from the shared
                // FQUtils.selContactsList whenever that list is non-empty.
                if (FQUtils.selContactsList.size() != 0) {
                    updateContactsGridView(context, 12);
                }
                break;
            case 40474:
                if (resultCode == Activity.RESULT_OK) {
                    // itemId carries the stored value (a type id, a "、"-joined day list or a
                    // reminder hour count), while itemName carries the display text.
                    String resultId = data.getStringExtra("itemId");
                    String string = data.getStringExtra("itemName");
                    // A missing businessType defaults to 0, which matches no case, so the result
                    // is dropped.
                    int businessType = data.getIntExtra("businessType", 0);
                    switch (businessType) {
                        case 1:
                            // Integer.parseInt here and for case 3 needs a numeric itemId, or a
                            // NumberFormatException is thrown.
                            setLogType(Integer.parseInt(resultId), string);
                            break;
                        case 2:
                            setCommitDate(resultId, string);
                            break;
                        case 3:
                            setReminderTime(Integer.parseInt(resultId), string);
                            break;
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            Utils.println(string);
                            setCommitTime(businessType, string);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void HandlerNet(String code, JSONObject job) {
        super.HandlerNet(code, job);
        if (code.equals("addLogRule")) {
            Utils_alert.showToast(context, "保存成功");
            // When another view opened this page, it is notified directly with its own request
            // code and null data; otherwise the hosting activity's result is set. Either way the
            // page then closes.
            if (null != obj_page_view.getRequestView()) {
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
            } else {
                ((BaseActivity) context).setResult(Activity.RESULT_OK);
            }
            ActivityManager.finishCurrentActivity();
        } else if (code.equals("theLogRuleDetails")) {
            // Assumes the reply's "data" object maps onto LogRuleBeanDetailsResponse.
            setData(job.getJSONObject("data").toJavaObject(LogRuleBeanDetailsResponse.class));
        }
    }

    public LogRuleBeanRequest getLogRuleBeanRequest() {
        return logRuleBeanRequest;
    }

    /**
     * Builds the save payload: the name comes from the text field, and each receiver id becomes a
     * User of type 1.
     */
    public LogRuleBeanRequest getFinalLogRuleBeanRequest() {
        logRuleBeanRequest.setName(et_name.getText().toString());
        List<String> userId = getReceiverUserIds();
        List<LogRuleBeanBase.User> userList = new ArrayList<>();
        // The head image and name are taken from FQUtils.selContactsList at the same index i, so
        // the ids from getReceiverUserIds must line up one-to-one, and in order, with that shared
        // list.
        for (int i = 0; i < userId.size(); i++) {
            LogRuleBeanBase.User userInfo = new LogRuleBeanBase.User();
            userInfo.setUserId(userId.get(i));
            userInfo.setType(1);
            userInfo.setHeadUrl(FQUtils.selContactsList.get(i).getHeadImg());
            userInfo.setUserName(FQUtils.selContactsList.get(i).getName());
            userList.add(userInfo);
        }
        logRuleBeanRequest.setNeedCommitUsers(userList);
        return logRuleBeanRequest;
    }

    /**
     * Returns the display text, not the stored code, e.g. "当日 18:00" rather than "当日18".
     */
    public String getBeginCommitTime() {
        return ((TextView) rl_begin_commit_time.getChildAt(1)).getText().toString();
    }

    /**
     * Changing the type resets the start and end times to that type's defaults, both on screen and
     * in the request. A type outside 0–2 only updates the id and label.
     */
    public void setLogType(int id, String string) {
        logRuleBeanRequest.setType(id);
        ((TextView) rl_commit_type.getChildAt(1)).setText(string);
        switch (logRuleBeanRequest.getType()) {
            case 0:
                // Only daily rules show the commit-date row and the holiday-skip toggle; weekly
                // and monthly rules hide both.
                rl_commit_date.setVisibility(View.VISIBLE);
                tv_skip.setVisibility(View.VISIBLE);
                ((TextView) rl_begin_commit_time.getChildAt(1)).setText("当日 18:00");
                ((TextView) rl_end_commit_time.getChildAt(1)).setText("次日 07:00");
                logRuleBeanRequest.setStartCommitTime("当日18");
                logRuleBeanRequest.setEndCommitTime("次日07");
                break;
            case 1:
                rl_commit_date.setVisibility(View.GONE);
                tv_skip.setVisibility(View.GONE);
                ((TextView) rl_begin_commit_time.getChildAt(1)).setText("周五 00:00");
                ((TextView) rl_end_commit_time.getChildAt(1)).setText("次周一 09:00");
                // The weekly code is the prefix, a one-digit weekday and a two-digit hour: "本周500"
                // means weekday 5 at hour 00, and "次周109" means weekday 1 at hour 09.
                logRuleBeanRequest.setStartCommitTime("本周500");
                logRuleBeanRequest.setEndCommitTime("次周109");
                break;
            case 2:
                rl_commit_date.setVisibility(View.GONE);
                tv_skip.setVisibility(View.GONE);
                ((TextView) rl_begin_commit_time.getChildAt(1)).setText("本月15日 00:00");
                ((TextView) rl_end_commit_time.getChildAt(1)).setText("次月5日 24:00");
                // The monthly code is the prefix, a two-digit day and a two-digit hour: "本月1500"
                // is day 15 at hour 00, and "次月0524" is day 05 at hour 24.
                logRuleBeanRequest.setStartCommitTime("本月1500");
                logRuleBeanRequest.setEndCommitTime("次月0524");
                break;
        }
    }

    /**
     * itemId is a "、"-joined list of day numbers, e.g. "1、3、5" becomes [1, 3, 5]; setData shows
     * 1–7 as 周一…周日, joined with the same separator.
     */
    public void setCommitDate(String id, String string) {
        if (!TextUtils.isEmpty(id)) {
            Integer[] dayCommitDate;
            String[] split = id.split("、");
            dayCommitDate = new Integer[split.length];
            for (int i = 0; i < split.length; i++) {
                dayCommitDate[i] = Integer.parseInt(split[i]);
            }
            logRuleBeanRequest.setDayCommitDate(dayCommitDate);
        } else {
            // An empty selection clears the stored days to null instead of an empty array, while
            // the row still shows the given text.
            logRuleBeanRequest.setDayCommitDate(null);
        }
        ((TextView) rl_commit_date.getChildAt(1)).setText(string);
    }

    /**
     * Stores the hour count that setData and toggleCommitRemind display as "提交截止前" + n + "小时".
     */
    public void setReminderTime(int id, String string) {
        logRuleBeanRequest.setRemindEndTime(id);
        ((TextView) rl_reminder_time.getChildAt(1)).setText(string);
    }

    /**
     * Turns a picked time label into display text and a stored code. type is the businessType 4–9:
     * 4 and 5 are daily start and end, 6 and 7 weekly, 8 and 9 monthly.
     */
    public void setCommitTime(int type, String string) {
        StringBuilder displayBuilder = new StringBuilder();
        StringBuilder jsonBuilder = new StringBuilder();
        // The first two characters of the label are the hour for the daily cases, e.g. "18:00"
        // gives "18". A label of two characters or fewer gives "".
        String substring = (null != string && string.length() > 2) ? string.substring(0, 2) : "";
        switch (type) {
            case 4:
                ((TextView) rl_begin_commit_time.getChildAt(1)).setText(displayBuilder.append("当日 ").append(string));
                // e.g. "18:00" shows as "当日 18:00" and is stored as "当日18".
                logRuleBeanRequest.setStartCommitTime(jsonBuilder.append("当日").append(substring).toString());
                break;
            case 5:
                // An end time without "次日" is taken as the same day, so it gets the "当日" prefix
                // just like a start time.
                if (!string.contains("次日")) {
                    displayBuilder.append("当日 ");
                    jsonBuilder.append("当日");
                    jsonBuilder.append(substring);
                } else if (null != string && string.length() > 4) {
                    // A next-day label is stored after removing spaces and keeping four
                    // characters: "次日 07:00" becomes "次日07:00" and then "次日07"; the display keeps
                    // the label unchanged.
                    jsonBuilder.append(string.replace(" ", "").substring(0, 4));
                }

                ((TextView) rl_end_commit_time.getChildAt(1)).setText(displayBuilder.append(string));
                logRuleBeanRequest.setEndCommitTime(jsonBuilder.toString());
                break;
            case 6:
                displayBuilder.append(string).append(" 00:00");
                // The weekday number comes from TimeUtils.weekStringToIndex. The default pairing
                // in setLogType, "周五" with "本周500", shows the expected code shape.
                jsonBuilder.append("本周").append(TimeUtils.weekStringToIndex(string)).append("00");
                ((TextView) rl_begin_commit_time.getChildAt(1)).setText(displayBuilder);
                logRuleBeanRequest.setStartCommitTime(jsonBuilder.toString());
                break;
            case 7:
                displayBuilder.append(string).append(" 09:00");
                // substring(1) drops the label's first character before the weekday lookup, e.g.
                // "次周一" is looked up as "周一".
                jsonBuilder.append("次周").append(TimeUtils.weekStringToIndex(string.substring(1))).append("09");
                ((TextView) rl_end_commit_time.getChildAt(1)).setText(displayBuilder);
                logRuleBeanRequest.setEndCommitTime(jsonBuilder.toString());
                break;
            case 8:
                displayBuilder.append(string).append(" 00:00");
                // Characters 2–3 of the label must be the two-digit day, e.g. "本月15日" gives "15"
                // and the code "本月1500".
                jsonBuilder.append("本月").append(string.substring(2, 4)).append("00");
                ((TextView) rl_begin_commit_time.getChildAt(1)).setText(displayBuilder);
                logRuleBeanRequest.setStartCommitTime(jsonBuilder.toString());
                break;
            case 9:
                displayBuilder.append(string).append(" 24:00");
                // The same two-digit rule holds for the end day, whose hour is always stored as
                // 24.
                jsonBuilder.append("次月").append(string.substring(2, 4)).append("24");
                ((TextView) rl_end_commit_time.getChildAt(1)).setText(displayBuilder);
                logRuleBeanRequest.setEndCommitTime(jsonBuilder.toString());
                break;
        }
    }

    /**
     * When reminders are turned on for the first time (stored hours still 0), the reminder
     * defaults to 1 hour before the deadline. Turning them off hides the row but keeps the stored
     * hours.
     */
    public void toggleCommitRemind() {
        logRuleBeanRequest.setIsRemind(!logRuleBeanRequest.getIsRemind());
        tv_commit_remind.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, logRuleBeanRequest.getIsRemind() ? R.drawable.switch_on : R.drawable.switch_off, 0);
        rl_reminder_time.setVisibility(logRuleBeanRequest.getIsRemind() ? View.VISIBLE : View.GONE);
        if (logRuleBeanRequest.getIsRemind() && logRuleBeanRequest.getRemindEndTime() == 0) {
            logRuleBeanRequest.setRemindEndTime(1);
            ((TextView) rl_reminder_time.getChildAt(1)).setText("提交截止前1小时");
        }
    }

    /**
     * Flips whether the rule still requires commits on holidays and shows the matching switch
     * icon.
     */
    public void toggleSkip() {
        logRuleBeanRequest.setHolidayCommit(!logRuleBeanRequest.getHolidayCommit());
        tv_skip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, logRuleBeanRequest.getHolidayCommit() ? R.drawable.switch_on : R.drawable.switch_off, 0);
    }

    // Turns a stored commit time code (e.g. "当日18", "本周500", "次月0524") into display text
    private void setForStartAndEndCommitTime(int type, int dataType, String data, TextView textView) {
        // The code length must fit the type: 4 characters for daily, 5 for weekly, 6 for monthly.
        // Any other length or type leaves the builder empty, which clears the TextView.
        StringBuilder builder = new StringBuilder();
        switch (type) {
            case 0:
                if (data.length() == 4) {
                    builder.append(data.substring(0, 2));
                    builder.append(" ").append(data.substring(2)).append(":00");
                }
                break;
            case 1:
                if (data.length() == 5) {
                    try {
                        // The weekday is the digit at index 2, shown in Chinese numerals by
                        // NumberUtils. If that digit does not parse, the exception is caught
                        // before anything is appended, so the text is cleared.
                        String chineseWeek = NumberUtils.intToChineseNum(Integer.parseInt(data.substring(2, 3)));
                        // dataType 1 is a start time and keeps only "周" from "本周"; dataType 2 is
                        // an end time and keeps the whole prefix. e.g. "次周109" becomes "次周" +
                        // numeral + " 09:00".
                        if (dataType == 1) {
                            builder.append(data.substring(1, 2));
                        } else if (dataType == 2) {
                            builder.append(data.substring(0, 2));
                        }
                        builder.append(chineseWeek).append(" ").append(data.substring(3, 5)).append(":00");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                // e.g. "次月0524" becomes "次月05日 24:00"; the zero-padded day is shown as it is
                // stored.
                if (data.length() == 6) {
                    builder.append(data.substring(0, 2)).append(data.substring(2, 4)).append("日 ").append(data.substring(4, 6)).append(":00");
                }
                break;
        }
        textView.setText(builder);
    }

    /**
     * Copies a loaded rule into the request and onto the form. Order matters here: setLogType
     * resets the start and end times to defaults, so it has to run before the server's times are
     * applied below.
     */
    public void setData(LogRuleBeanDetailsResponse logRuleBeanDetailsResponse) {
        logRuleBeanRequest.setId(logRuleBeanDetailsResponse.getId());
        String typeString = "";
        switch (logRuleBeanDetailsResponse.getType()) {
            case 0:
                typeString = "日报";
                break;
            case 1:
                typeString = "周报";
                break;
            case 2:
                typeString = "月报";
                break;
        }
        setLogType(logRuleBeanDetailsResponse.getType(), typeString);
        // The type row is disabled and its trailing icon removed, so an existing rule's type
        // cannot be changed while editing.
        rl_commit_type.setEnabled(false);
        ((TextView) rl_commit_type.getChildAt(1)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        if (!TextUtils.isEmpty(logRuleBeanDetailsResponse.getName())) {
            logRuleBeanRequest.setName(logRuleBeanDetailsResponse.getName());
            et_name.setText(logRuleBeanRequest.getName());
        }

        // A non-empty user list replaces the shared FQUtils.selContactsList. Only users whose id
        // matches a contact in the selected company's list are added, and each such contact is
        // marked selected.
        if (null != logRuleBeanDetailsResponse.getNeedCommitUsers() && 0 != logRuleBeanDetailsResponse.getNeedCommitUsers().size()) {
            logRuleBeanRequest.setNeedCommitUsers(logRuleBeanDetailsResponse.getNeedCommitUsers());

            FQUtils.selContactsList.clear();
            for (int i = 0; i < logRuleBeanRequest.getNeedCommitUsers().size(); i++) {
                LogRuleBeanBase.User user = logRuleBeanRequest.getNeedCommitUsers().get(i);
                for (int j = 0; j < FQUtils.selectedCompanyBeanResponse.getAllContactsList().size(); j++) {
                    ContactsBeanResponse contactsBeanResponse = FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(j);
                    // The first matching contact ends the inner search. Users with an empty id or
                    // no match are left out of the grid but stay in the request's needCommitUsers.
                    if (!TextUtils.isEmpty(user.getUserId()) && user.getUserId().equals(contactsBeanResponse.getUserId())) {
                        contactsBeanResponse.setSelected(true);
                        FQUtils.selContactsList.add(contactsBeanResponse);
                        break;
                    }
                }
            }
            updateContactsGridView(context, 12);
        }

        // e.g. [1, 3] is shown as "周一、周三". A value outside 1–7 adds no label, but the "、"
        // separator is still appended.
        if (null != logRuleBeanDetailsResponse.getDayCommitDate() && logRuleBeanDetailsResponse.getDayCommitDate().length > 0) {
            logRuleBeanRequest.setDayCommitDate(logRuleBeanDetailsResponse.getDayCommitDate());
            StringBuilder dayCommitDateStringBuilder = new StringBuilder();
            for (int i = 0; i < logRuleBeanRequest.getDayCommitDate().length; i++) {
                switch (logRuleBeanDetailsResponse.getDayCommitDate()[i]) {
                    case 1:
                        dayCommitDateStringBuilder.append("周一");
                        break;
                    case 2:
                        dayCommitDateStringBuilder.append("周二");
                        break;
                    case 3:
                        dayCommitDateStringBuilder.append("周三");
                        break;
                    case 4:
                        dayCommitDateStringBuilder.append("周四");
                        break;
                    case 5:
                        dayCommitDateStringBuilder.append("周五");
                        break;
                    case 6:
                        dayCommitDateStringBuilder.append("周六");
                        break;
                    case 7:
                        dayCommitDateStringBuilder.append("周日");
                        break;
                }
                if (i != logRuleBeanRequest.getDayCommitDate().length - 1) {
                    dayCommitDateStringBuilder.append("、");
                }
            }
            ((TextView) rl_commit_date.getChildAt(1)).setText(dayCommitDateStringBuilder);
        }

        // Each time is only overwritten when the server sends one; otherwise the type's defaults
        // from setLogType remain.
        if (!TextUtils.isEmpty(logRuleBeanDetailsResponse.getStartCommitTime())) {
            logRuleBeanRequest.setStartCommitTime(logRuleBeanDetailsResponse.getStartCommitTime());
            setForStartAndEndCommitTime(logRuleBeanRequest.getType(), 1, logRuleBeanRequest.getStartCommitTime(), (TextView) rl_begin_commit_time.getChildAt(1));
        }

        if (!TextUtils.isEmpty(logRuleBeanDetailsResponse.getEndCommitTime())) {
            logRuleBeanRequest.setEndCommitTime(logRuleBeanDetailsResponse.getEndCommitTime());
            setForStartAndEndCommitTime(logRuleBeanRequest.getType(), 2, logRuleBeanRequest.getEndCommitTime(), (TextView) rl_end_commit_time.getChildAt(1));
        }

        // The holiday and reminder flags are always taken from the response, along with their
        // switch icons and the reminder row's visibility.
        logRuleBeanRequest.setHolidayCommit(logRuleBeanDetailsResponse.getHolidayCommit());
        tv_skip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, logRuleBeanRequest.getHolidayCommit() ? R.drawable.switch_on : R.drawable.switch_off, 0);
        logRuleBeanRequest.setIsRemind(logRuleBeanDetailsResponse.getIsRemind());
        tv_commit_remind.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, logRuleBeanRequest.getIsRemind() ? R.drawable.switch_on : R.drawable.switch_off, 0);
        rl_reminder_time.setVisibility(logRuleBeanRequest.getIsRemind() ? View.VISIBLE : View.GONE);
        // The reminder hours are copied only when reminders are on; otherwise the stored value
        // stays at whatever it was before.
        if (logRuleBeanRequest.getIsRemind()) {
            logRuleBeanRequest.setRemindEndTime(logRuleBeanDetailsResponse.getRemindEndTime());
            ((TextView) rl_reminder_time.getChildAt(1)).setText("提交截止前" + logRuleBeanRequest.getRemindEndTime() + "小时");
        }
    }
}
