/*
 * Edits either the user's name or the user's email, chosen by the first page argument,
 * modifyUsername or modifyEmail. init fills the field from FQUtils.myselfInformation and shows a
 * save button in the header. Saving posts the trimmed text to /acct/updInfo; on code 00000 the
 * callback copies the same text into myselfInformation and closes the page, and any other code
 * goes to the activity's handler_json_err.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Map;

public class ModifyInfoView extends BaseView {

    private EditText et_content;
    @Override
    public void init(Context context, View v, Obj_page_view opv) {
        super.init(context, v, opv);
        // The context must be a PublicActivity; its header button acts as save in HandlerClick.
        PublicActivity activity = (PublicActivity) context;
        activity.head_btn_rt_txt = (TextView) v
                .findViewById(R.id.btn_right_txt);
        activity.head_btn_rt_txt.setVisibility(View.VISIBLE);
        activity.head_btn_rt_txt.setText("保存");
        et_content = (EditText) v.findViewById(R.id.et_content);
        // Any other argument leaves the field empty, and save then treats the field as the email
        // because isName is false.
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
        }else if (tag == R.id.tv_save || tag == R.id.btn_right_txt){
            // 姓名为 name，邮箱与 /acct/myInfo 返回的键相同为 mailAcct
            final boolean isName = obj_page_view.getArgs()[0].equals("modifyUsername");
            // Trimmed once and captured as final, so the callback stores exactly the value that
            // was sent.
            final String content = et_content.getText().toString().trim();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(isName ? "name" : "mailAcct", content);
            // The action is updateName or updateEmail, and it is used only in the fallback error
            // text.
            new AsyncTaskLibrary(context, 2, new ICallBack() {
                @Override
                public void complete(Map<String, Object> map) {
                    JSONObject result = JSONObject.parseObject((String) map.get("responseBody"));
                    String code = result.getString("code");
                    if ("00000".equals(code)) {
                        if (isName) {
                            // The local copy changes only after the server has accepted the new
                            // value.
                            FQUtils.myselfInformation.setUsername(content);
                        } else {
                            FQUtils.myselfInformation.setEmail(content);
                        }
                        ActivityManager.finishCurrentActivity();
                    } else {
                        ((PublicActivity) context).handler_json_err(code, result.containsKey("desc") ? result.getString("desc") : map.get("action") + ":未知错误");
                    }
                }

                @Override
                public void error() {
                }
            }, true).execute(ConfigInformationUtils.BOSS_BUSINESS_URL + "/acct/updInfo", isName ? "updateName" : "updateEmail", jsonObject.toString());
        }
    }


}
