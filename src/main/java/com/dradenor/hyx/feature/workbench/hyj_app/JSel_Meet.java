/*
 * Shows the meeting-room list through the BaseListView machinery and returns the room the user
 * picks. init registers an item-click handler that decides by room status whether a row can be
 * selected, and then requests the list with findMeetingList. This class defines no HandlerNet of
 * its own. btn_sure sends the name and id of the first selected room to the requester and finishes
 * the activity.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

import com.raltenex.library.loading.PullToRefreshBase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseListView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_meet;
import com.dradenor.hyx.network.HandlerNet_hyj;

import java.util.List;

public class JSel_Meet extends BaseListView {
    /**
     * The confirm button, made visible in init and handled in HandlerClick.
     */
    private TextView btn_sure;

    @Override
    public void init(Context context, View view, Obj_page_view obj_view) {
        super.init(context, view, obj_view);
        initView("", "暂无数据", new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Status 1 opens a confirmation dialog. The row is selected only when the "继续"
                // button is chosen, so cancelling keeps the previous selection.
                if (((Bean_meet) list.get(position)).getStatus() == 1) {
                    Utils_alert.shownoticeview(context, "", "当前洽谈室忙碌，是否继续安排？", "取消", "继续", new OnAlertClickListener() {
                        @Override
                        public void OnClick(String msg) {
                            if (msg.equals("继续")) {
                                for (Bean_meet bean : (List<Bean_meet>) list) {
                                    bean.setSel(false);
                                }
                                ((Bean_meet) list.get(position)).setSel(true);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else if (((Bean_meet) list.get(position)).getStatus() == 2) {
                    // Status 2 shows a toast and leaves the selection unchanged.
                    Utils_alert.showToast(context, "当前洽谈室已停止使用");
                    return;
                } else {
                    // Any other status selects the row at once, clearing all others first so only
                    // one stays marked.
                    for (Bean_meet bean : (List<Bean_meet>) list) {
                        bean.setSel(false);
                    }
                    ((Bean_meet) list.get(position)).setSel(true);
                    adapter.notifyDataSetChanged();
                }

            }
        }, null);
        // No refresh listener is given, so pulling is switched off.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        btn_sure = view.findViewById(R.id.btn_sure);
        btn_sure.setVisibility(View.VISIBLE);
        // The list is requested once, here. Pulling to refresh is switched off, so there is no
        // other reload path in this class.
        HandlerNet_hyj.findMeetingList(context);
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // Returns the first selected room; if none is selected, it shows a toast instead.
        if (id == R.id.btn_sure) {
            for (Bean_meet bean : (List<Bean_meet>) list) {
                if (bean.isSel()) {
                    Intent intent = new Intent();
                    intent.putExtra("itemName", bean.getName());//名字
                    intent.putExtra("itemId", bean.getId());// id
                    if (obj_page_view.getRequestView() != null) {
                        obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(),
                                Activity.RESULT_OK,
                                intent);
                    } else {
                        ((BaseActivity) context).setResult(Activity.RESULT_OK,
                                intent);
                    }
                    ActivityManager.finishCurrentActivity();
                    return;
                }
            }
            Utils_alert.showToast(context, "请先选择洽谈室");
        }
    }

}
