/*
 * Lets the user pick participants from a flat contact list, keeping the picks in the shared
 * FQUtils.selContactsList so that the organization page and the selected-list page opened from
 * here see the same selection. init reads the optional args, builds the list and a bottom bar,
 * then loads contacts. For data source 1 they come from a network request whose worker tree is
 * flattened and sorted; otherwise they come from the company's cached contact list. Each list
 * load, and each resume after loading, maps the shared selection onto this page's own contact
 * objects by userId. Confirming, here or on the organization page, reports RESULT_OK to the
 * requesting view or activity and closes the page.
 */
package com.dradenor.hyx.feature.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.ContactsAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.DepartmentBeanResponse;
import com.dradenor.hyx.feature.address_book.OrganizationView;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.network.SortHyxOrganizationThread;
import com.dradenor.hyx.sort.SortManager;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 选择参与人，选中的放在 FQUtils.selContactsList，确定后返回 RESULT_OK。
 * 无参数时为通讯录成员多选；否则 args: [0] 取人员树的 action，[1] 数据来源（1 慧营家人员），
 * [2] 没选人时允许确定，[3] 1 单选 0 多选，[4] 可选，已选的 id 数组
 */
public class SelectParticipantHomeView extends BaseView {
    private RecyclerView rv;
    private TextView tv_all_check;
    private TextView tv_people;
    private TextView tv_confirm;

    /* *
     * 数据来源
     * 0—通录组织架构
     * 1—励销售组织架构
     * */
    public int dataResource = 0;
    public boolean allowNone = false;
    /**
     * Choice mode from args[3], passed unchanged to the adapter and to the organization page; the
     * value 1 also hides the select-all button.
     */
    private int num_cansel = 0;
    /**
     * Ids preselected from args[4]; applied only when showList first fills the page, after which
     * the shared list carries the selection.
     */
    private String[] selectedIds = new String[0];
    /**
     * Set once contacts are shown, so OnResume does not resync against an empty list before an
     * asynchronous load finishes.
     */
    private boolean loaded = false;

    private List<ContactsBeanResponse> contactsList = new ArrayList<>();
    public ContactsAdapter contactsAdapter;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        Object[] args = obj_page_view.getArgs();
        // Each arg is optional and guarded by the array length; args[0] is read later, and only
        // when dataResource is 1.
        if (args.length > 1) {
            dataResource = (int) args[1];
        }
        if (args.length > 2) {
            allowNone = (boolean) args[2];
        }
        if (args.length > 3) {
            num_cansel = (int) args[3];
        }
        if (args.length > 4 && args[4] != null) {
            selectedIds = (String[]) args[4];
        }

        rv = view.findViewById(R.id.rv);
        tv_all_check = view.findViewById(R.id.tv_all_check);
        tv_all_check.setVisibility(num_cansel == 1 ? View.GONE : View.VISIBLE);
        tv_all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAll(!isAllChecked());
            }
        });

        // 底部 已选人数 + 确定（onClick 由 BaseActivity 转到 HandlerClick）
        ConstraintLayout cl_root = (ConstraintLayout) rv.getParent();
        // The bar is added to rv's parent, which must be a ConstraintLayout or the cast above
        // throws; bottomToBottom on the parent pins the bar to the bottom edge.
        View cl_bottom = LayoutInflater.from(context).inflate(R.layout.layout_bottom_people, cl_root, false);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        cl_root.addView(cl_bottom, layoutParams);
        tv_people = cl_bottom.findViewById(R.id.tv_people);
        tv_confirm = cl_bottom.findViewById(R.id.tv_confirm);
        tv_confirm.setText(context.getString(R.string.confirm));

        // The adapter is given contactsList itself, so the page refreshes by clearing and
        // refilling that list and then calling notifyDataSetChanged.
        contactsAdapter = new ContactsAdapter(context, contactsList);
        contactsAdapter.setEnableChoose(true, num_cansel);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(contactsAdapter);
        // The listener only refreshes the counter and buttons; the tap itself is left to the
        // adapter.
        contactsAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                updateClBottom();
            }
        });

        // Source 1 loads asynchronously and shows the list later from a handler; any other source
        // shows the cached company contacts at once.
        if (dataResource == 1) {
            getWorker((String) args[0]);
        } else {
            showList(FQUtils.selectedCompanyBeanResponse.getAllContactsList());
        }
    }

    @Override
    public void OnResume() {
        super.OnResume();
        // 组织架构页、已选页可能改了已选列表（返回键会清空它）
        if (loaded) {
            // An empty extra id array keeps only the ids already in the shared list, now remapped
            // onto this page's objects.
            syncSelected(new String[0]);
        }
    }

    @Override
    public void HandlerClick(int vid) {
        super.HandlerClick(vid);
        // tv_people is disabled while nothing is selected, so the selected-list page opens only
        // when there is at least one pick.
        if (vid == R.id.tv_confirm) {
            confirm();
        } else if (vid == R.id.tv_people) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, PublicActivity.REQUEST_TO_SELECTED_PARTICIPANT,
                    new Obj_page_view(new SelectedParticipantView(), R.layout.module_selected_participant));
        } else if (vid == R.id.cl_organization) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, PublicActivity.REQUEST_TO_SELECT_PARTICIPANT,
                    new Obj_page_view(new OrganizationView(), R.layout.module_organization, new Object[]{true, dataResource, allowNone, num_cansel}));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing here; edits made on the other pages are picked up by
        // the OnResume resync.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 在组织架构页点了确定，直接带回
        if (requestCode == PublicActivity.REQUEST_TO_SELECT_PARTICIPANT) {
            // Only a confirm on the organization page closes this page as well; a result from the
            // selected-list page just returns here.
            confirm();
        }
    }

    private void confirm() {
        // When the page was opened for a view, that view's onActivityResult is called directly
        // with null data, because the picks live in FQUtils.selContactsList; otherwise the hosting
        // activity's result is set before it finishes.
        if (obj_page_view.getRequestView() != null) {
            obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
        } else {
            ((BaseActivity) context).setResult(Activity.RESULT_OK);
        }
        ActivityManager.finishCurrentActivity();
    }

    private void showList(List<ContactsBeanResponse> list) {
        // A null list leaves the page empty but still marks it loaded.
        contactsList.clear();
        if (list != null) {
            contactsList.addAll(list);
        }
        loaded = true;
        syncSelected(selectedIds);
    }

    /**
     * 按 userId 把已选列表（和 extraIds）对应到本页的联系人对象上，调用方放进来的可能是别的对象
     */
    private void syncSelected(String[] extraIds) {
        // Example: extraIds {"a"} and a shared list holding some other object with userId "b" give
        // ids [a, b]. The shared list is then rebuilt from this page's contacts whose userId is a
        // or b, so ids with no matching contact here are dropped and each contact appears once.
        List<String> ids = new ArrayList<>(Arrays.asList(extraIds));
        for (ContactsBeanResponse c : FQUtils.selContactsList) {
            ids.add(c.getUserId());
        }
        // Clearing before the rebuild swaps foreign objects for this page's own, so the selected
        // flags and the shared list refer to the same instances.
        FQUtils.selContactsList.clear();
        for (ContactsBeanResponse c : contactsList) {
            c.setSelected(ids.contains(c.getUserId()));
            if (c.isSelected()) {
                FQUtils.selContactsList.add(c);
            }
        }
        contactsAdapter.notifyDataSetChanged();
        updateClBottom();
    }

    private boolean isAllChecked() {
        for (ContactsBeanResponse c : contactsList) {
            // Disabled contacts are ignored, so an empty list, or one holding only disabled
            // contacts, counts as all checked.
            if (!c.isDisEnabled() && !c.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Skips disabled contacts, leaving both their flag and their presence in the shared list as
     * they were.
     */
    private void checkAll(boolean check) {
        for (ContactsBeanResponse c : contactsList) {
            if (c.isDisEnabled()) {
                continue;
            }
            c.setSelected(check);
            // Removing first keeps each contact in the shared list at most once when check is
            // true.
            FQUtils.selContactsList.remove(c);
            if (check) {
                FQUtils.selContactsList.add(c);
            }
        }
        contactsAdapter.notifyDataSetChanged();
        updateClBottom();
    }

    /**
     * 已选人数；有人选中，或没选人但 allowNone 时才能确定
     */
    public void updateClBottom() {
        // The isEmpty check keeps an empty list from showing 取消全选, since isAllChecked returns true
        // for it.
        tv_all_check.setText(!contactsList.isEmpty() && isAllChecked() ? "取消全选" : "全选");
        tv_people.setText("已选：" + FQUtils.selContactsList.size() + "人");
        tv_people.setEnabled(FQUtils.selContactsList.size() > 0);
        // Example: 0 selected with allowNone false gives a gray, disabled confirm; 0 selected with
        // allowNone true, or 2 selected, gives a blue, enabled one.
        boolean enable = FQUtils.selContactsList.size() > 0 || allowNone;
        tv_confirm.setBackgroundResource(enable ? R.drawable.shape_blue_bg : R.drawable.shape_gray_bg);
        tv_confirm.setEnabled(enable);
    }

    /**
     * 慧营家人员树（部门 G 下挂人员 M），转成联系人和部门后排好组织架构，供本页和组织架构页用
     */
    private void getWorker(String action) {
        // The body sent is {"action": action, "data": {"compid", "userId"}}, posted with the
        // action to BUSINESS_APPLICATION_URL_2_2.
        JSONObject paramObject = new JSONObject();
        paramObject.put("action", action);
        JSONObject data = new JSONObject();
        data.put("compid", FQUtils.companyId);
        data.put("userId", FQUtils.userId);
        paramObject.put("data", data);
        new AsyncTaskLibrary(context, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> result) {
                JSONObject json = JSONObject.parseObject((String) result.get("responseBody"));
                int resCode = json.getIntValue("result");
                if (resCode == 1) {
                    // With result 1 the data array is the worker tree, which is flattened into
                    // people and departments.
                    List<Bean_Worker> workerList = (List<Bean_Worker>) FQJsonToObj.JsonToObj(json.getJSONArray("data"), Bean_Worker.class);
                    final List<ContactsBeanResponse> salesmanList = new ArrayList<>();
                    List<DepartmentBeanResponse> departmentList = new ArrayList<>();
                    handler_data(workerList, null, salesmanList, departmentList);
                    // People are sorted and cached on the company object before the department
                    // sort thread starts.
                    SortManager.sortAsLetters(salesmanList);
                    FQUtils.selectedCompanyBeanResponse.setAllHyxSalesmanList(salesmanList);
                    // The no-argument Handler binds to the looper of the thread running complete,
                    // and showList runs only when the sort thread sends it a message, so the list
                    // appears after the departments are sorted.
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            showList(salesmanList);
                        }
                    };
                    new SortHyxOrganizationThread(handler, departmentList).start();
                } else if (resCode == 403) {
                    // A 403 result ends the session through logout.
                    Utils_alert.showToast(context, "登录信息失效，请重新登录");
                    ((BaseActivity) context).logout("login");
                } else {
                    // Any other result shows the server's msg, or 未知错误 when there is none.
                    Utils_alert.showToast(context, json.has("msg") ? json.getString("msg") : "未知错误");
                }
            }

            @Override
            public void error() {
                // A failed request only shows a toast, so the page stays empty and is never marked
                // loaded.
                Utils_alert.showToast(context, action + ":请求数据错误");
            }
        }, true).execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, action, paramObject.toString());
    }

    /**
     * 展开人员树：人员的部门为最近的上级部门（顶层人员为 "0"），部门的上级同理
     */
    private void handler_data(List<Bean_Worker> list, Bean_Worker group, List<ContactsBeanResponse> salesmanList, List<DepartmentBeanResponse> departmentList) {
        // Recursion descends into each G node with that node as the group. Example: a top-level G
        // d1 holding M u1 and G d2, where d2 holds M u2, gives d1 parent "0", u1 in d1, d2 parent
        // d1 and u2 in d2. Types other than M and G are skipped, and a null type throws.
        for (Bean_Worker worker : list) {
            if (worker.getType().equals("M")) {
                ContactsBeanResponse contacts = new ContactsBeanResponse();
                contacts.setUserId(worker.getId());
                contacts.setName(worker.getName());
                contacts.setDepartmentId(group == null ? "0" : group.getId());
                salesmanList.add(contacts);
            } else if (worker.getType().equals("G")) {
                DepartmentBeanResponse department = new DepartmentBeanResponse();
                department.setDepartmentId(worker.getId());
                department.setParentDepartmentId(group == null ? "0" : group.getId());
                department.setDepartmentName(worker.getName());
                departmentList.add(department);
                // A G node without children still produces a department.
                if (worker.getChildren() != null) {
                    handler_data(worker.getChildren(), worker, salesmanList, departmentList);
                }
            }
        }
    }
}
