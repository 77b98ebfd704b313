/*
 * Feedback form in which the user picks a category, writes up to 40 characters of content and a
 * contact, and may add images and attachments through the parts inherited from FormCommitView.
 * commit builds the request body and starts one FQOSS upload for each non-empty kind (images,
 * files). The upload callback appends the returned URLs to the body and counts down; when the
 * count reaches zero, send posts /acct/feedback through the activity's HandlerNet. The feedback
 * reply is handled in this view's HandlerNet, which shows a thank-you toast and closes the page.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.common.FormCommitView;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.network.FQOSS;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackView extends FormCommitView {

    /**
     * 1 for consult, 2 for suggest and 3 for other, set by viewStateChange; it stays 0 if no
     * category is picked, and 0 is then sent as is.
     */
    private int feedbackType;
    private TextView tv_consult,tv_suggest,tv_other;
    private EditText et_feedback_content,et_contact_way;

    @Override
    public void init(Context context, View v, Obj_page_view opv) {
        super.init(context, v, opv);
        // The context must be a PublicActivity. The header's right text button is bound to this
        // layout's btn_right_txt and labelled as submit, and HandlerClick treats it the same as
        // tv_commit.
        PublicActivity activity = (PublicActivity) context;
        activity.head_btn_rt_txt = (TextView) v
                .findViewById(R.id.btn_right_txt);
        activity.head_btn_rt_txt.setVisibility(View.VISIBLE);
        activity.head_btn_rt_txt.setText("提交");
        tv_consult = (TextView)v.findViewById(R.id.tv_consult);
        tv_suggest = (TextView)v.findViewById(R.id.tv_suggest);
        tv_other = (TextView)v.findViewById(R.id.tv_other);
        et_feedback_content = (EditText)v.findViewById(R.id.et_feedback_content);
        et_contact_way = (EditText)v.findViewById(R.id.et_contact_way);
        tv_image = (TextView)v.findViewById(R.id.tv_image);
        tv_accessory = (TextView)v.findViewById(R.id.tv_accessory);
        gv_image = (GridView)v.findViewById(R.id.gv_image);
        // Images and attachments are each capped at 4, and both limits are set before
        // imagePartInit and accessoryPartInit run.
        imageLimit = 4;
        rv_accessory = (RecyclerView)v.findViewById(R.id.rv_accessory);
        accessoryLimit = 4;


        UiUtils.setEditTextHintTextSize("请输入反馈内容", 16, et_feedback_content);
        UiUtils.setEditTextHintTextSize("输入手机号或邮箱", 14, et_contact_way);

        imagePartInit(context);
        accessoryPartInit(context);
        init_click();

        et_feedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the cap of 40, the message shown when it is passed, and the start and
                // count of the change to FQUtils.handler_limit_word on every edit.
                FQUtils.handler_limit_word(context, et_feedback_content,s,40,start,count,"最多可输入40个字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void HandlerClick(int tag) {
        super.HandlerClick(tag);
        if(tag==R.id.tv_commit || tag==R.id.btn_right_txt){
            commit();
        }else if (tag==R.id.tv_consult || tag==R.id.tv_suggest || tag==R.id.tv_other){
            viewStateChange(tag);
        }
    }
    /**
     * Resets all three category tabs to the gray style, then highlights the clicked tab in blue
     * and stores its type. An id that matches none of the three leaves every tab gray and keeps
     * feedbackType unchanged.
     */
    public void viewStateChange(int clickId) {
        tv_consult.setBackgroundResource(R.drawable.shape_light_gray_6_stroke_normal);
        tv_suggest.setBackgroundResource(R.drawable.shape_light_gray_6_stroke_normal);
        tv_other.setBackgroundResource(R.drawable.shape_light_gray_6_stroke_normal);
        tv_consult.setTextColor(context.getResources().getColor(R.color.light_gray_6));
        tv_suggest.setTextColor(context.getResources().getColor(R.color.light_gray_6));
        tv_other.setTextColor(context.getResources().getColor(R.color.light_gray_6));
        if (clickId == R.id.tv_consult){
            tv_consult.setBackgroundResource(R.drawable.shape_blue_stroke_normal);
            tv_consult.setTextColor(context.getResources().getColor(R.color.blue));
            feedbackType = 1;
        }else if (clickId == R.id.tv_suggest){
            tv_suggest.setBackgroundResource(R.drawable.shape_blue_stroke_normal);
            tv_suggest.setTextColor(context.getResources().getColor(R.color.blue));
            feedbackType = 2;
        }else if (clickId == R.id.tv_other){
            tv_other.setBackgroundResource(R.drawable.shape_blue_stroke_normal);
            tv_other.setTextColor(context.getResources().getColor(R.color.blue));
            feedbackType = 3;
        }

    }

    /**
     * 图片、附件先传 OSS，全部完成后提交 /acct/feedback
     */
    private JSONObject feedback;

    private void commit() {
        // A fresh body for each commit, held in a field because the upload callback fills it in
        // later and send reads it.
        feedback = new JSONObject();
        feedback.put("type", feedbackType);
        feedback.put("content", et_feedback_content.getText().toString().trim());
        feedback.put("contact", et_contact_way.getText().toString().trim());
        // Both arrays start empty, so the callback can append to them and the body always carries
        // both keys.
        feedback.put("images", new JSONArray());
        feedback.put("files", new JSONArray());
        List<String> images = new ArrayList<>();
        for (int i = 0; i < selpicarr.size(); i++) images.add(selpicarr.get(i).getFile_path());
        List<String> files = new ArrayList<>();
        for (int i = 0; i < accessoryList.size(); i++) files.add(accessoryList.get(i).getAbsolutePath());
        // Number of upload kinds that must finish: 0, 1 or 2. For example, three images and no
        // files give 1, so send runs after the single image callback; images and files together
        // give 2, so send waits for the second callback.
        mediaResourceTypeNum = (images.size() > 0 ? 1 : 0) + (files.size() > 0 ? 1 : 0);
        // Nothing to upload, so the body is posted at once with empty arrays.
        if (mediaResourceTypeNum == 0) {
            send();
            return;
        }
        FQOSS.Callback callback = new FQOSS.Callback() {
            @Override
            public void complete(Map<String, Object> obj) {
                int fileType = (int) obj.get("fileType");
                // resourceUrls is a comma-separated list of paths, and each path is prefixed with
                // FQUtils.oss_url before it is stored.
                String[] urls = ((String) obj.get("resourceUrls")).split(",");
                for (int i = 0; i < urls.length; i++) {
                    if (fileType == FQOSS.IMAGE) {
                        feedback.getJSONArray("images").add(FQUtils.oss_url + urls[i]);
                    } else {
                        JSONObject file = new JSONObject();
                        // Name and size come from accessoryList at the same index as the URL, so
                        // the returned URLs must be in the same order as the paths that were
                        // uploaded.
                        file.put("name", accessoryList.get(i).getName());
                        file.put("size", accessoryList.get(i).getSize());
                        file.put("url", FQUtils.oss_url + urls[i]);
                        feedback.getJSONArray("files").add(file);
                    }
                }
                // Decrements the shared counter; only the callback that brings it to 0 calls send.
                if (--mediaResourceTypeNum == 0) send();
            }
        };
        // An upload starts only for a non-empty list, which matches how mediaResourceTypeNum was
        // counted, so each started upload accounts for exactly one decrement.
        if (images.size() > 0) new FQOSS(context, "正在上传图片...", callback).execute(images, FQOSS.IMAGE);
        if (files.size() > 0) new FQOSS(context, "正在上传附件...", callback).execute(files, FQOSS.ACCESSORY);
    }

    /**
     * The action name feedback is the one the HandlerNet override below checks for.
     */
    private void send() {
        ((BaseActivity) context).HandlerNet("feedback", feedback, 2, ConfigInformationUtils.BOSS_BUSINESS_URL + "/acct/feedback", "正在提交数据");
    }

    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        // The base handling runs first; this view adds only the feedback success path.
        super.HandlerNet(action, jsonObject);
        if (action.equals("feedback")) {
            Utils_alert.showToast(context, "提交成功，感谢您的反馈");
            ActivityManager.finishCurrentActivity();
        }
    }

    public int getFeedbackType() {
        return feedbackType;
    }

}
