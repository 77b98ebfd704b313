/*
 * Shows the shared FQUtils.selContactsList in a vertical list where rows can be deleted, and
 * confirms the selection. Confirming sends RESULT_OK with no data either to the requesting view or
 * to the hosting activity, then closes the current activity.
 */
package com.dradenor.hyx.feature.calendar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.ContactsAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

public class SelectedParticipantView extends BaseView {
    public ContactsAdapter contactsAdapter;
    private RecyclerView rv;
    private TextView tv_confirm;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);

        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a view opened this page, the result goes to that view's onActivityResult
                // with the original request code. Otherwise the result is set on the activity,
                // which requires the context to be a BaseActivity.
                if (obj_page_view.getRequestView() != null) {
                    obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
                } else {
                    ((BaseActivity) context).setResult(Activity.RESULT_OK);
                }
                // Finishing comes after the result is delivered or set, so the caller receives
                // RESULT_OK when this page closes.
                ActivityManager.finishCurrentActivity();
            }
        });

        rv = view.findViewById(R.id.rv);
        // The adapter is handed the shared FQUtils.selContactsList itself, so the rows show that
        // shared selection. setEnableDelete turns on row removal inside the adapter.
        contactsAdapter = new ContactsAdapter(context, FQUtils.selContactsList);
        contactsAdapter.setContainPosition(true);
        contactsAdapter.setEnableDelete(true);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(contactsAdapter);
        // Divider lines between rows are drawn with the inset divider drawable.
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_3));
        rv.addItemDecoration(itemDecoration);
    }
}
