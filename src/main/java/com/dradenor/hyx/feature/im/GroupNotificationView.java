/*
 * Shows a group's announcement and, for the owner, switches the same layout between a read-only
 * first page and an edit second page. showPage toggles the two containers and tracks the current
 * one in page. Saving sends the trimmed text together with the current user's IM account. On
 * success the requester is told RESULT_OK without data and the page closes. Args are the group id,
 * owner flag and current notice; the id can instead come from the title, which shifts the others
 * down by one.
 */
package com.dradenor.hyx.feature.im;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.util.FQUtils;

/**
 * 群公告：第1页查看（群主可点编辑），第2页编辑保存。
 * args：群id、是否群主、当前公告；群id也可能作为标题传入
 */
public class GroupNotificationView extends BaseView {

    private String peer;
    private boolean isGroupOwner;
    /**
     * Stays empty when no notice arg is given or it is null.
     */
    private String noticeContent = "";
    /**
     * 1 for the view page and 2 for the edit page; readable from outside through getPage.
     */
    private int page = 1;

    private View cl_first, cl_second;
    private TextView tv_notification, tv_edit;
    private EditText et;

    @Override
    public void init(Context context, View parent, Obj_page_view pageView) {
        super.init(context, parent, pageView);
        // 群id在 args[0] 时其后为参数；否则群id在标题中，隐藏标题栏
        Object[] args = pageView.getArgs();
        // Same offset rule as GroupNameView: {"g1", true, "hi"} gives peer g1, owner true and
        // notice hi, while {true, "hi"} takes peer from the title.
        int offset = 0;
        if (args.length > 0 && args[0] instanceof String) {
            peer = (String) args[0];
            offset = 1;
        } else {
            peer = pageView.getTitle();
            if (context instanceof PublicActivity) {
                ((PublicActivity) context).head_view.setVisibility(View.GONE);
            }
        }
        // The owner flag stays false when absent, which hides the edit button.
        if (args.length > offset) {
            isGroupOwner = (boolean) args[offset];
        }
        if (args.length > offset + 1 && args[offset + 1] != null) {
            noticeContent = (String) args[offset + 1];
        }

        cl_first = parent.findViewById(R.id.cl_first);
        cl_second = parent.findViewById(R.id.cl_second);
        tv_notification = parent.findViewById(R.id.tv_notification);
        tv_edit = parent.findViewById(R.id.tv_edit);
        et = parent.findViewById(R.id.et);
        tv_edit.setOnClickListener((BaseActivity) context);
        // 只有群主可以编辑
        tv_edit.setVisibility(isGroupOwner ? View.VISIBLE : View.GONE);
        // An empty notice shows the not_set string instead of a blank view.
        tv_notification.setText(TextUtils.isEmpty(noticeContent) ? context.getString(R.string.not_set) : noticeContent);
        // Starts on the view page, which also hides the soft keyboard.
        showPage(1);
    }

    public int getPage() {
        return page;
    }

    /**
     * Only the values 1 and 2 show a container; any other value hides both.
     */
    public void showPage(int page) {
        this.page = page;
        cl_first.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        cl_second.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        if (page == 2) {
            // The edit field is refilled from noticeContent on every entry, so text typed before a
            // cancel is discarded.
            et.setText(noticeContent);
            et.setSelection(et.length());
        } else {
            ((BaseActivity) context).hideSoftInputWindow();
        }
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.tv_edit) {
            showPage(2);
        } else if (viewId == R.id.tv_cancel) {
            showPage(1);
        } else if (viewId == R.id.tv_save) {
            // There is no emptiness check here, so an empty notice can be sent.
            HandlerNet_imOwn.updateGroupNotice(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), peer,
                    FQUtils.myselfInformation.getImAccount(), et.getText().toString().trim());
        }
    }

    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        super.HandlerNet(action, jsonObject);
        if (jsonObject.getBooleanValue("returnStatus") && action.equals("updateGroupNotice")) {
            Utils_alert.showToast(context, "保存成功");
            // No intent is passed, so the requester learns only that the save succeeded, not the
            // new text.
            if (obj_page_view.getRequestView() != null) {
                obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
            } else {
                ((Activity) context).setResult(Activity.RESULT_OK);
            }
            ActivityManager.finishCurrentActivity();
        }
    }
}
