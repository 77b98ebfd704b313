/*
 * Shows a daily, weekly or monthly log form, uploads any attached images, voice and files, and
 * then submits the log. init picks the content layout by type and wires the shared media and
 * receiver sections. commit validates the input, builds the log JSON in the log field and starts
 * one upload per media type. A shared callback counts the uploads down and sends saveLog only when
 * the count reaches zero. HandlerNet reacts to the writeLog reply by reporting success to the
 * opener and closing, and clean resets the shared contact selection.
 */
package com.dradenor.hyx.feature.workbench.log_app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.calendar.SelectParticipantHomeView;
import com.dradenor.hyx.feature.common.FormCommitView;
import com.dradenor.hyx.network.FQOSS;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 写日志（日报、周报、月报），args[0] 为类型 0 日报 1 周报 2 月报。
 * 图片、语音、附件先传 OSS，全部完成后提交 saveLog。
 */
public class WriteLogView extends FormCommitView {
    private TextView tv_title;
    /**
     * 0 is daily and 1 is weekly; init treats any other value as monthly. It stays 0 when no args
     * are passed.
     */
    private int logType;
    //总结、计划、工作内容、需协调与帮助
    private EditText et_summary, et_plan, et_content, et_help;
    /**
     * Built by commit and extended by each upload callback before it is sent, so it must outlive
     * the commit call.
     */
    private JSONObject log;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        // The arg is cast straight to int, so it must be a boxed Integer. A missing arg leaves the
        // daily form.
        if (obj_page_view.getArgs().length > 0) {
            logType = (int) obj_page_view.getArgs()[0];
        }
        tv_title = view.findViewById(R.id.tv_title);

        // 按类型加入内容区
        LayoutInflater inflater = LayoutInflater.from(context);
        if (logType == 0) {
            tv_title.setText("日报");
            // Inflated with attachToRoot false and added by hand, so content is the new subtree
            // itself and the lookups below search only inside it.
            View content = inflater.inflate(R.layout.app_log_write_log_day_content, (ViewGroup) view, false);
            ((ViewGroup) view).addView(content);
            // The daily form has only summary and plan. et_content and et_help stay null and read
            // as empty through text().
            et_summary = content.findViewById(R.id.et_today_summary);
            et_plan = content.findViewById(R.id.et_tomorrow_plan);
        } else if (logType == 1) {
            tv_title.setText("周报");
            View content = inflater.inflate(R.layout.app_log_write_log_week_content, (ViewGroup) view, false);
            ((ViewGroup) view).addView(content);
            et_summary = content.findViewById(R.id.et_week_summary);
            et_plan = content.findViewById(R.id.et_next_week_plan);
            et_content = content.findViewById(R.id.et_week_content);
            et_help = content.findViewById(R.id.et_week_help);
        } else {
            // Any type other than 0 or 1 lands here, for example 2 or an unexpected 5.
            tv_title.setText("月报");
            View content = inflater.inflate(R.layout.app_log_write_log_month_content, (ViewGroup) view, false);
            ((ViewGroup) view).addView(content);
            et_summary = content.findViewById(R.id.et_month_summary);
            et_plan = content.findViewById(R.id.et_next_month_plan);
            et_content = content.findViewById(R.id.et_month_content);
            et_help = content.findViewById(R.id.et_month_help);
        }

        // Runs after the content is added, because the media and receiver views are looked up on
        // the whole view.
        mediaAndReceiverInit(this, context, view);
    }

    /**
     * 图片、语音、附件区在布局中存在时启用；接收人区最多显示 12 人，点 tv_receiver 选人（签到提交页同用）
     */
    public static void mediaAndReceiverInit(FormCommitView form, Context context, View view) {
        // Writes straight into the form's fields, so any FormCommitView can reuse this setup.
        form.tv_image = view.findViewById(R.id.tv_image);
        form.gv_image = view.findViewById(R.id.gv_image);
        form.tv_voice = view.findViewById(R.id.tv_voice);
        form.ll_voice = view.findViewById(R.id.ll_voice);
        form.rl_voice = view.findViewById(R.id.rl_voice);
        form.iv_voice_delete = view.findViewById(R.id.iv_voice_delete);
        form.tv_accessory = view.findViewById(R.id.tv_accessory);
        form.rv_accessory = view.findViewById(R.id.rv_accessory);
        // The limits are set before the part inits run: up to 9 images, 1 voice clip and 4
        // attachments.
        form.imageLimit = 9;
        form.voiceLimit = 1;
        form.accessoryLimit = 4;
        // Each section is optional. A layout without it leaves the field null, and that section's
        // init is skipped.
        if (form.gv_image != null) form.imagePartInit(context);
        if (form.ll_voice != null) form.voicePartInit(context);
        if (form.rv_accessory != null) form.accessoryPartInit(context);
        form.init_click();

        form.gv_contacts = view.findViewById(R.id.gv_receiver);
        form.contactsInit(context, true, 12);
        // Opens the participant picker in a PublicActivity for a result under request code 62.
        view.findViewById(R.id.tv_receiver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 62,
                        new Obj_page_view(new SelectParticipantHomeView(), R.layout.module_select_participant_home));
            }
        });
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // super handles the shared form clicks first; only cancel and commit are added here.
        if (id == R.id.tv_cancel) {
            ActivityManager.finishCurrentActivity();
        } else if (id == R.id.tv_commit) {
            commit();
        }
    }

    private static String text(EditText et) {
        // Null-safe read, so editors missing from the daily form count as empty. Trimming makes
        // whitespace-only input count as blank.
        return et == null ? "" : et.getText().toString().trim();
    }

    private void commit() {
        // The log is rejected only when all four texts are blank; one filled field is enough.
        if (TextUtils.isEmpty(text(et_summary)) && TextUtils.isEmpty(text(et_plan))
                && TextUtils.isEmpty(text(et_content)) && TextUtils.isEmpty(text(et_help))) {
            Utils_alert.showToast(context, "请填写日志内容");
            return;
        }
        List<String> sendUserIds = getReceiverUserIds();
        // At least one receiver is required before anything is uploaded.
        if (sendUserIds.size() == 0) {
            Utils_alert.showToast(context, context.getString(R.string.please_select_the_receiver_first));
            return;
        }
        ((BaseActivity) context).hideSoftInputWindow();
        log = new JSONObject();
        log.put("type", logType);
        log.put("summary", text(et_summary));
        log.put("plan", text(et_plan));
        log.put("content", text(et_content));
        log.put("help", text(et_help));
        log.put("sendUserIds", sendUserIds);

        // 先上传媒体资源，每种上传完成减一，为 0 时提交
        mediaResourceTypeNum = 0;
        List<String> images = new ArrayList<>();
        for (int i = 0; selpicarr != null && i < selpicarr.size(); i++) {
            images.add(selpicarr.get(i).getFile_path());
        }
        List<String> accessories = new ArrayList<>();
        for (int i = 0; accessoryList != null && i < accessoryList.size(); i++) {
            accessories.add(accessoryList.get(i).getAbsolutePath());
        }
        // Counts kinds of media, not files. Three images plus a voice clip give 2, so two
        // callbacks must arrive before saveLog is sent.
        if (images.size() > 0) mediaResourceTypeNum++;
        if (voiceFile != null) mediaResourceTypeNum++;
        if (accessories.size() > 0) mediaResourceTypeNum++;
        // With no attachments there is nothing to upload, so the log goes out at once.
        if (mediaResourceTypeNum == 0) {
            LogFunctionPresenter.writeLog(context, log);
            return;
        }
        // One callback instance serves all uploads and tells them apart by fileType. Completion
        // order does not matter, because each kind writes its own key.
        FQOSS.Callback callback = new FQOSS.Callback() {
            @Override
            public void complete(Map<String, Object> obj) {
                int fileType = (int) obj.get("fileType");
                String resourceUrls = (String) obj.get("resourceUrls");
                // An empty result shows a toast and returns before the count is decremented, so
                // this commit does not reach saveLog.
                if (resourceUrls.length() == 0) {
                    Utils_alert.showToast(context, "上传失败");
                    return;
                }
                // Drops the final character before splitting on commas, so a string like
                // "a.jpg,b.jpg," yields two paths. Each path is then prefixed with
                // FQUtils.oss_url.
                String[] urls = resourceUrls.substring(0, resourceUrls.length() - 1).split(",");
                JSONArray array = new JSONArray();
                for (int i = 0; i < urls.length; i++) {
                    JSONObject file = new JSONObject();
                    file.put("type", fileType);
                    file.put("url", FQUtils.oss_url + urls[i]);
                    if (fileType == FQOSS.VOICE) {
                        JSONObject attributes = new JSONObject();
                        // Voice entries carry the recorded duration, taken from the form's
                        // duration field.
                        attributes.put("duration", duration);
                        file.put("attributes", attributes);
                    } else if (fileType == FQOSS.ACCESSORY) {
                        // Name and size come from accessoryList at the same index, so the returned
                        // URLs must be in the same order as the files uploaded.
                        file.put("name", accessoryList.get(i).getName());
                        file.put("size", accessoryList.get(i).getSize());
                    }
                    array.put(file);
                }
                // Each kind lands under its own key, and any type other than image or voice goes
                // under accessoryList.
                log.put(fileType == FQOSS.IMAGE ? "imageList" : fileType == FQOSS.VOICE ? "voiceList" : "accessoryList", array);
                mediaResourceTypeNum--;
                if (mediaResourceTypeNum == 0) {
                    LogFunctionPresenter.writeLog(context, log);
                }
            }
        };
        // All uploads start at once, and each FQOSS instance reports to the shared callback.
        if (images.size() > 0) new FQOSS(context, "正在上传媒体资源...", callback).execute(images, FQOSS.IMAGE);
        if (voiceFile != null) {
            List<String> voice = new ArrayList<>();
            voice.add(voiceFile.getAbsolutePath());
            new FQOSS(context, "正在上传媒体资源...", callback).execute(voice, FQOSS.VOICE);
        }
        if (accessories.size() > 0) new FQOSS(context, "正在上传附件...", callback).execute(accessories, FQOSS.ACCESSORY);
    }

    @Override
    public void HandlerNet(String code, JSONObject job) {
        super.HandlerNet(code, job);
        // Only the writeLog reply is handled here; other codes are left to super.
        if (code.equals("writeLog")) {
            Utils_alert.showToast(context, "提交成功");
            // When the page was opened from another view, that view gets RESULT_OK with its
            // request code directly. Otherwise the result is set on the activity for its launcher.
            if (null != obj_page_view.getRequestView()) {
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
            } else {
                ((BaseActivity) context).setResult(Activity.RESULT_OK);
            }
            ActivityManager.finishCurrentActivity();
        }
    }

    @Override
    public void clean() {
        super.clean();
        // Stops playback if a player exists, so audio does not outlive the page.
        if (mediaPlayer != null) stopVoice();
        // FQUtils.selContactsList is shared static state. Each contact is unflagged and the list
        // is cleared, so the next picker starts empty.
        for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
            FQUtils.selContactsList.get(i).setSelected(false);
        }
        FQUtils.selContactsList.clear();
    }
}
