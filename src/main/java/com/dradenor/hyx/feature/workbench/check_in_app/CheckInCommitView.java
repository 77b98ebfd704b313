/*
 * The last step of a check-in, working on the static CheckInHomeView.checkIn. Commit writes the
 * typed content and the receivers onto that shared object and passes it to
 * CheckInListPresenter.checkInCommitPrepare. When the "checkInCommit" reply arrives and a customer
 * is linked, the check-in position is stored for that customer. The page then returns RESULT_OK to
 * its caller and closes.
 */
package com.dradenor.hyx.feature.workbench.check_in_app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.feature.common.FormCommitView;
import com.dradenor.hyx.feature.workbench.log_app.WriteLogView;
import com.dradenor.hyx.util.FQUtils;

import java.util.Date;

/**
 * 签到提交：显示 CheckInHomeView.checkIn 的时间、地点、拜访对象，填写内容、接收人、图片和语音后提交。
 */
public class CheckInCommitView extends FormCommitView {
    private TextView tv_time, tv_address, tv_visit_object;
    private EditText et_content;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        tv_time = view.findViewById(R.id.tv_time);
        tv_address = view.findViewById(R.id.tv_address);
        tv_visit_object = view.findViewById(R.id.tv_visit_object);
        et_content = view.findViewById(R.id.et_content);

        // CheckIn 只有 setter，显示的值从它序列化出的字段读取
        JSONObject checkIn = (JSONObject) JSONObject.toJSON(CheckInHomeView.checkIn);
        // time is read as milliseconds since the epoch and shown to the minute.
        tv_time.setText(TimeUtils.getDateFormat(new Date(checkIn.getlong("time")), "yyyy-MM-dd HH:mm"));
        tv_address.setText(checkIn.getString("address"));
        tv_visit_object.setText(checkIn.getString("customer"));

        // Media and receiver widgets are set up by the log page's shared helper.
        WriteLogView.mediaAndReceiverInit(this, context, view);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if (id == R.id.tv_cancel) {
            ActivityManager.finishCurrentActivity();
        } else if (id == R.id.tv_commit) {
            // Written onto the shared object before it is handed on, so the presenter gets the
            // content and receivers with it.
            CheckInHomeView.checkIn.setContent(et_content.getText().toString());
            CheckInHomeView.checkIn.setSendUserIds(getReceiverUserIds());
            mediaResourceTypeNum = 0;
            CheckInListPresenter.checkInCommitPrepare(context, this, CheckInHomeView.checkIn);
        }
    }

    @Override
    public void HandlerNet(String code, JSONObject jsonObject) {
        super.HandlerNet(code, jsonObject);
        if (code.equals("checkInCommit")) {
            Utils_alert.showToast(context, "签到成功");
            // 关联了客户时，把签到位置记为该客户的拜访位置
            JSONObject checkIn = (JSONObject) JSONObject.toJSON(CheckInHomeView.checkIn);
            // isEmpty is also true for null, so the location is saved only when hyxCustId has
            // text.
            if (!TextUtils.isEmpty(checkIn.getString("hyxCustId"))) {
                CheckInListPresenter.saveCustomerLocation(context, FQUtils.companyId, checkIn.getString("hyxCustId"),
                        checkIn.getdouble("lng"), checkIn.getdouble("lat"), checkIn.getString("address"));
            }
            // If another view opened this page, its onActivityResult gets the request code
            // directly. Otherwise the hosting activity's result is set.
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
        // On cleanup, voice playback is stopped only when a player exists.
        if (mediaPlayer != null) stopVoice();
    }
}
