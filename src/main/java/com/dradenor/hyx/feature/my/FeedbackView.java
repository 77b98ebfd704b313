package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.common.FormCommitView;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.FQUtils;

/**
 * Feedback form built on FormCommitView's image and attachment parts. The user picks a type and
 * enters content and a contact.
 */
public class FeedbackView extends FormCommitView {

    /**
     * Stays 0 until a type is tapped. After that it is 1 for consult, 2 for suggest and 3 for
     * other.
     */
    private int feedbackType;
    private TextView tv_consult,tv_suggest,tv_other;
    private EditText et_feedback_content,et_contact_way;

    @Override
    public void init(Context context, View v, Obj_page_view opv) {
        super.init(context, v, opv);
        PublicActivity activity = (PublicActivity) context;
        // Takes over the activity's header right button as the submit button, making it visible
        // and relabelling it.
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
        // Images and attachments are each capped at 4. Both limits are assigned before the part
        // init calls below.
        imageLimit = 4;
        rv_accessory = (RecyclerView)v.findViewById(R.id.rv_accessory);
        accessoryLimit = 4;


        UiUtils.setEditTextHintTextSize("请输入反馈内容", 16, et_feedback_content);
        UiUtils.setEditTextHintTextSize("输入手机号或邮箱", 14, et_contact_way);

        imagePartInit(context);
        accessoryPartInit(context);

        et_feedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the content at 40 characters. The change's start and count are passed so
                // the helper can act on just the inserted text.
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
        if(tag==R.id.tv_commit){

        }else if (tag==R.id.tv_consult || tag==R.id.tv_suggest || tag==R.id.tv_other){
            viewStateChange(tag);
        }
    }
    /**
     * Resets all three options to gray, then highlights only the tapped one, so at most one looks
     * selected. Any other id leaves all three gray and feedbackType unchanged.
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

    public int getFeedbackType() {
        return feedbackType;
    }

}
