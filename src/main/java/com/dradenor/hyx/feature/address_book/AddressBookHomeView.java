/*
 * Shows the address book home page as a swipe-refreshable list of the selected company's contacts,
 * which are held on the shared FQUtils.selectedCompanyBeanResponse, with a placeholder view when
 * the list is empty. Both entry points, init and the two-argument constructor, run handlerinit,
 * which wires the views and fills the list once from the cached contacts. A refresh runs
 * handler_net twice in sequence, for members and then departments. The callback stores members on
 * the shared object, rewrites the local account_member and department tables, and hands
 * departments to a sorting thread whose Handler message stops the spinner and redraws the list.
 */
package com.dradenor.hyx.feature.address_book;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.ContactsAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.DepartmentBeanResponse;
import com.dradenor.hyx.db.DbManager;
import com.dradenor.hyx.feature.common.SearchView;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.network.SortAddressBookOrganizationThread;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通讯录首页
 */
public class AddressBookHomeView extends BaseView {
    private TextView tv_title;
    private View divider_1;
    private ConstraintLayout cl_group;
    public SwipeRefreshLayout srl;
    private RecyclerView rv;
    /**
     * Shown in place of srl when the list is empty; update toggles the two, and the first time it
     * is made visible a ViewStub inflates its layout.
     */
    private ViewStub viewStub;

    private ContactsAdapter contactsAdapter;
    /**
     * The adapter receives this same list object at construction; update clears and refills it in
     * place, and item clicks index into it by position.
     */
    private List<ContactsBeanResponse> contactsList;

    /**
     * Used with init, which supplies context and view later.
     */
    public AddressBookHomeView() {
    }

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        handlerinit(context, view);
    }

    /**
     * Skips BaseView.init; handlerinit assigns context itself, so both entry points end up with it
     * set.
     */
    public AddressBookHomeView(Context context, View view) {
        super();
        handlerinit(context, view);
    }

    /**
     * Views must be found and the adapter attached before the final update call, because update
     * uses contactsAdapter, srl and viewStub.
     */
    private void handlerinit(Context context, View view) {
        this.context = context;

        //标题下移，避开状态栏
        tv_title = view.findViewById(R.id.tv_title);
        ConstraintLayout.LayoutParams layoutParams_title = (ConstraintLayout.LayoutParams) tv_title.getLayoutParams();
        // The top margin is the status-bar height plus 10 dp in pixels, truncated to int; if those
        // return 72 and 30, the margin is 102.
        layoutParams_title.topMargin = (int) (UiUtils.getStatusBarHeight(context) + UiUtils.dpToPx(context, 10));
        tv_title.setLayoutParams(layoutParams_title);

        divider_1 = view.findViewById(R.id.divider_1);
        cl_group = view.findViewById(R.id.cl_group);
        //特殊账号时，隐藏我的群组
        if ("13000000000".equals(App.appInfoSP.getString("account",null))) {
            cl_group.setVisibility(View.GONE);
            divider_1.setVisibility(View.GONE);
        }

        srl = view.findViewById(R.id.srl);
        srl.setColorSchemeResources(R.color.blue);

        rv = view.findViewById(R.id.rv);
        viewStub = view.findViewById(R.id.viewStub);

        contactsList = new ArrayList<>();

        contactsAdapter = new ContactsAdapter(context, contactsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(contactsAdapter);
        // The position indexes contactsList. The first argument true becomes directBackMessageHome
        // in ContactsInformationView, and the next eight fill its user id through phone in the
        // order that view reads them; it needs more than eight arguments.
        contactsAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                ContactsBeanResponse contactsBeanResponse = contactsList.get(position);
                ((BaseActivity) (context)).launchActivity(PublicActivity.class, new Obj_page_view(new ContactsInformationView(),R.layout.module_contacts_information,true,contactsBeanResponse.getUserId(),contactsBeanResponse.getImAccount(), contactsBeanResponse.getName(),contactsBeanResponse.getHeadImg(),contactsBeanResponse.getCompanyName(),contactsBeanResponse.getDepartmentName(),contactsBeanResponse.getPositionName(),contactsBeanResponse.getPhone()));
            }
        });

        // Pull-to-refresh starts a two-step chain: members first, then departments. The spinner is
        // stopped after the department step finishes sorting, or when either step fails.
        srl.setOnRefreshListener(() -> {
            // First step of the chain; its success branch issues the department request.
            String url = ConfigInformationUtils.BOSS_BUSINESS_URL + "/aeAcct/data";
            handler_net(url, "accountAddressBook");
        });

        // Initial fill comes from cached contacts with no request; the list must be non-null,
        // since update calls addAll on it.
        update(FQUtils.selectedCompanyBeanResponse.getAllContactsList());
    }

    /**
     * 先请求通讯录成员，成功后再请求部门数据并写入本地数据库
     */
    private void handler_net(String url, String action) {
        // The same empty JSON object is sent as the body for both steps.
        JSONObject bodyJson = new JSONObject();
        AsyncTaskLibrary asyncTaskLibrary = new AsyncTaskLibrary(context, 2, new ICallBack() {

            @Override
            public void complete(Map<String, Object> result) {
                // The step is read back from the result here, while error() uses the captured
                // action parameter.
                String actionValue = (String) result.get("action");
                String responseBody = (String) result.get("responseBody");
                JSONObject jsonObject = JSONObject.parseObject(responseBody);
                String code = jsonObject.getString("code");

                // Only "00000" counts as success; any other code goes to the failure branch.
                if (code.equals("00000")) {
                    if (actionValue.equals("accountAddressBook")) {
                        List<ContactsBeanResponse> contactsBeanResponseList = jsonObject.getJSONArray("data").toJavaList(ContactsBeanResponse.class);
                        // Members are stored on the shared company object before departments are
                        // requested; the department step reads them back from there to write the
                        // database.
                        FQUtils.selectedCompanyBeanResponse.setAllContactsList(contactsBeanResponseList);

                        String url = ConfigInformationUtils.BOSS_BUSINESS_URL + "/dept/data";
                        // Starts the second step while the spinner keeps running; the spinner
                        // stops only when this second step finishes or fails.
                        handler_net(url, "departmentAddressBook");
                    } else if (actionValue.equals("departmentAddressBook")) {
                        // A no-argument Handler binds to the looper of the thread running
                        // complete; any message it receives, whatever its content, ends the
                        // refresh and redraws from the shared contacts list.
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                srl.setRefreshing(false);
                                update(FQUtils.selectedCompanyBeanResponse.getAllContactsList());
                            }
                        };

                        List<DepartmentBeanResponse> departmentBeanResponseList = jsonObject.getJSONArray("data").toJavaList(DepartmentBeanResponse.class);

                        // Both tables are cleared before inserting, so the database holds only
                        // this refresh's members and departments; it is closed before the sort
                        // thread starts.
                        SQLiteDatabase sqLiteDatabase = DbManager.getInstance(context).getWritableDatabase();
                        DbManager.execDataSql(sqLiteDatabase, "delete from account_member");
                        DbManager.execDataSql(sqLiteDatabase, "delete from department");
                        DbManager.insertContacts(sqLiteDatabase, FQUtils.selectedCompanyBeanResponse.getAllContactsList());
                        DbManager.insertDepartment(sqLiteDatabase, departmentBeanResponseList);
                        DbManager.closeDb(sqLiteDatabase);

                        // The thread receives the same department list that was just written, plus
                        // the handler that ends the refresh.
                        SortAddressBookOrganizationThread addressBookOrganizationRunnable = new SortAddressBookOrganizationThread(handler, departmentBeanResponseList);
                        addressBookOrganizationRunnable.start();
                    }
                } else {
                    // For a department step with a non-success code and no "desc", the toast reads
                    // "departmentAddressBook:未知错误"; when "desc" is present, its text replaces
                    // that.
                    srl.setRefreshing(false);
                    String msg = actionValue + ":" + "未知错误";
                    if (jsonObject.containsKey("desc")) {
                        msg = jsonObject.getString("desc");
                    }
                    Utils_alert.showToast(context, msg);
                }
            }

            @Override
            public void error() {
                // On a request failure, the spinner is stopped, a toast naming the step is shown
                // and the chain stops there.
                srl.setRefreshing(false);
                Utils_alert.showToast(context, action + ":请求数据错误");
            }
        }, true);
        // The action passed here comes back as result "action", which is how complete tells the
        // two steps apart.
        asyncTaskLibrary.execute(url, action, bodyJson.toString());
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        if (viewId == R.id.tv_search) {//搜索
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new SearchView(), R.layout.module_address_book_search, "addressBookSearch"));
        } else if (viewId == R.id.cl_group) {//我的群组
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new MyGroupView(), R.layout.module_my_group));
        } else if (viewId == R.id.cl_organization) {//组织机构
            ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new OrganizationView(), R.layout.module_organization));
        }
    }

    /**
     * Replaces the shown contacts. An empty list hides srl and shows the placeholder; a non-empty
     * list shows srl and hides the placeholder only if it is visible.
     */
    public void update(List<ContactsBeanResponse> contactsBeanResponseList) {
        contactsList.clear();
        contactsList.addAll(contactsBeanResponseList);
        contactsAdapter.notifyDataSetChanged();

        if (contactsList.size() == 0) {
            srl.setVisibility(View.GONE);
            viewStub.setVisibility(View.VISIBLE);
        } else {
            srl.setVisibility(View.VISIBLE);
            if (viewStub.getVisibility() == View.VISIBLE) {
                viewStub.setVisibility(View.GONE);
            }
        }
    }
}
