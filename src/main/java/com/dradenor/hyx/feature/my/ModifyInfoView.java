package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.util.FQUtils;

/**
 * Edits one field of the current user. args[0] chooses the field: "modifyUsername" or
 * "modifyEmail". Any other value leaves the input empty.
 */
public class ModifyInfoView extends BaseView {

    private EditText et_content;
    @Override
    public void init(Context context, View v, Obj_page_view opv) {
        super.init(context, v, opv);
        PublicActivity activity = (PublicActivity) context;
        activity.head_btn_rt_txt = (TextView) v
                .findViewById(R.id.btn_right_txt);
        activity.head_btn_rt_txt.setVisibility(View.VISIBLE);
        activity.head_btn_rt_txt.setText("保存");
        et_content = (EditText) v.findViewById(R.id.et_content);
        // args[0] must be non-null, since equals is called on it.
        if (opv.getArgs()[0].equals("modifyUsername")){
            et_content.setText(FQUtils.myselfInformation.getUsername());
        }else if (opv.getArgs()[0].equals("modifyEmail")){
            et_content.setText(FQUtils.myselfInformation.getEmail());
        }
    }

    @Override
    public void HandlerClick(int tag) {
        super.HandlerClick(tag);
        if (tag == R.id.tv_cancel){
            ActivityManager.finishCurrentActivity();
        }else if (tag == R.id.tv_save){

        }
    }


}
