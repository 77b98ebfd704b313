/*
 * Loads a company's worker tree from a server action and flattens its group nodes into a member
 * list sorted by letter. It shows those members in a selectable recycler list and keeps the chosen
 * workers in the shared static FQUtils.selWorkerList. init reads the page arguments, clears that
 * shared selection and starts the fetch, and the asynchronous callback then fills list_member and
 * list_show. HandlerClick filters list_show by name when searching, and on the next button acts by
 * mode: it either opens a handover page or returns a result to whoever opened this page.
 */
package com.dradenor.hyx.feature.workbench.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.Cust_zj;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter.WorkerAdapter;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.sort.SortManager;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class Sel_worker extends BaseView {
    /**
     * Workers as parsed straight from the response, still nested in groups.
     */
    private List<Bean_Worker> list_worker = new ArrayList<>();
    /**
     * Flattened, letter-sorted members only; search always filters from this list, never from
     * list_show.
     */
    private List<Bean_Worker> list_member = new ArrayList<>();
    /**
     * The list the adapter was built on, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<Bean_Worker> list_show= new ArrayList<>();
    private RecyclerView rv;
    private EditText et;
    public WorkerAdapter contactsAdapter;
    private String custId="";
    /**
     * Ids to preselect, taken from args[3]; stays null when there are four or fewer arguments.
     */
    private String[] accArr;
    /**
     * Mode string from args[0]; it picks the button text, whether the current user is hidden, and
     * what the next button does. With fewer than three args it stays empty and no mode branch
     * matches.
     */
    private String fromtype="";
    @Override
    public void init(Context context, View view, Obj_page_view obj_view) {
        super.init(context, view, obj_view);
        rv = view.findViewById(R.id.rv);
        et = view.findViewById(R.id.et);
        contactsAdapter = new WorkerAdapter(context, list_show);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(contactsAdapter);
        if (context != null && obj_view != null) {
            // Expected args are mode, an Integer for setEnableChoose, the server action, then
            // optional preselected ids and customer id; with fewer than three the fetch never
            // starts.
            if(obj_view.getArgs().length<3){
                Utils_alert.showToast(context, "数据异常 args<3");
                return;
            }
            // The selection is static and shared, so it is emptied here before preselection adds
            // to it; otherwise picks from an earlier use of this screen would remain.
            FQUtils.selWorkerList.clear();
            fromtype = (String) obj_view.getArgs()[0];
            if(obj_view.getArgs().length >3){
                accArr = (String[]) obj_view.getArgs()[3];
            }
            if(obj_view.getArgs().length > 4){
                custId = (String) obj_view.getArgs()[4];
            }
            // args[1] is cast to Integer, so any other type throws ClassCastException here, before
            // the fetch starts.
            contactsAdapter.setEnableChoose(true,(Integer) obj_view.getArgs()[1]);
            getWorker((String) obj_view.getArgs()[2]);
        }else {
            Utils_alert.showToast(context, "数据异常");
        }
        TextView btn_next=view.findViewById(R.id.btn_next);
        // These five modes relabel the button; the others keep the layout's text.
        if(fromtype.equals("cust_share")||fromtype.equals("signAcc")||fromtype.equals("res_assign")||fromtype.equals("dynamicForFilter")||fromtype.equals("jtd_cger")){
            btn_next.setText("确定");
        }
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        if(id == R.id.btn_next){
            // Handover needs at least one selection, and the current user may not be among the
            // selected workers; the Cust_zj page then receives only custId.
            if(fromtype.equals("cust_zj")){//客户转交
                if(FQUtils.selWorkerList.size()==0){
                    Utils_alert.showToast(context, "请选择转交同事");
                    return;
                }
                // Entries that are null or have a null id are skipped; one match with
                // FQUtils.userId stops the whole handover.
                for(Bean_Worker worker_sel:FQUtils.selWorkerList)
                    if(worker_sel!=null&&worker_sel.getId()!=null&&worker_sel.getId().equals(FQUtils.userId)){
                        Utils_alert.showToast(context, "接收不可是本人");
                        return;
                    }
                ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new Cust_zj(), R.layout.fq_cust_zj, "客户转交", new Object[]{custId}));
            }else if(fromtype.equals("res_assign")) {//资源分配
                if(FQUtils.selWorkerList.size()==0){
                    Utils_alert.showToast(context, "请选择接收资源的同事");
                    return;
                }

                for(Bean_Worker worker_sel:FQUtils.selWorkerList){

                }
                // When opened by a view, the result goes straight to that view's onActivityResult;
                // otherwise it is set on the activity. No intent is attached, so the selection is
                // passed only through FQUtils.selWorkerList.
                if(obj_page_view.getRequestView()!=null){
                    obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
                }else{
                    ((BaseActivity)context).setResult(Activity.RESULT_OK);
                }
                ActivityManager.finishCurrentActivity();
            }else if(fromtype.equals("signAcc") || fromtype.equals("jtd_cger")){//选择签单人
                if(obj_page_view.getRequestView()!=null){
                    obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, null);
                }else{
                    ((BaseActivity)context).setResult(Activity.RESULT_OK);
                }
                ActivityManager.finishCurrentActivity();
            }else if(fromtype.equals("dynamicForFilter")){
                // Joins the selected ids with commas and the names with "、", skipping null entries
                // and null ids. For example, ids 7 and 9 with names A and B give itemId "7,9" and
                // itemName "A、B".
                String itemName = "";
                String itemId = "";
                for(Bean_Worker worker_sel:FQUtils.selWorkerList){
                    if(worker_sel==null||worker_sel.getId()==null) continue;
                    if (itemId.isEmpty()) {
                        itemId = worker_sel.getId();
                        itemName = worker_sel.getName();
                    } else {
                        itemId =itemId+ "," + worker_sel.getId();
                        itemName =itemName+ "、" + worker_sel.getName();
                    }
                }
                Intent intent= new Intent();
                intent.putExtra("itemName", itemName);
                intent.putExtra("itemId", itemId);
                if(obj_page_view.getRequestView()!=null){
                    obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
                }else{
                    ((BaseActivity)context).setResult(Activity.RESULT_OK, intent);
                }
                ActivityManager.finishCurrentActivity();
            }
        }else if(id == R.id.btn_search){
            // An empty search text restores every member; otherwise the match is a case-sensitive
            // substring test on the name, so "an" keeps any name containing "an". A member with a
            // null name would throw here.
            list_show.clear();
            String search = et.getText().toString();
            if (search.isEmpty()) {
                list_show.addAll(list_member);
            } else
                for (Bean_Worker xqgj : list_member) {
                    if (xqgj.getName().contains(search))
                        list_show.add(xqgj);
                }
            contactsAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Sends {"action":action,"data":{"compid","userId"}} to BUSINESS_APPLICATION_URL_2_2 through
     * AsyncTaskLibrary; all list filling happens later in complete.
     */
    private void getWorker(String action) {
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("action", action);
            //请求参数
            JSONObject data = new JSONObject();
            data.put("compid", FQUtils.companyId);
            data.put("userId", FQUtils.userId);
            paramObject.put("data", data);

            AsyncTaskLibrary asyncTask = new AsyncTaskLibrary(context, 4, new ICallBack() {
                @Override
                public void complete(Map<String, Object> result) {
                    try {
                        String action = (String) result.get("action");
                        String responseBody = (String) result.get("responseBody");
                        // A missing body returns silently, leaving the list empty.
                        if (responseBody == null) return;
                        JSONObject json = new JSONObject(responseBody);
                        int resCode = json.getInt("result");
                        // Result 1 means success, 403 logs the user out, and any other code shows
                        // the server's msg or a generic message.
                        if (resCode == 1) {
                            JSONArray data = json.getJSONArray("data");
                            list_worker = (List<Bean_Worker>) FQJsonToObj.JsonToObj(data, Bean_Worker.class);
                            list_member.clear();
                            // Recursion starts with no group, so top-level members keep their own
                            // group fields.
                            handler_data(list_worker, null);
                            SortManager.sortAsLetters(list_member);
                            // For transfer and share, the first member whose id equals the current
                            // user is removed; the break ends the loop after that single removal.
                            // A member with a null id throws and falls into the catch below.
                            if(fromtype.equals("cust_zj")||fromtype.equals("cust_share") ) {//去掉转移/分享人自己
                                ListIterator<Bean_Worker> it = list_member.listIterator();
                                while (it.hasNext()) {
                                    Bean_Worker wor = it.next();
                                    String id = wor.getId();
                                    if (id.equals(FQUtils.userId)){
                                        it.remove();
                                        break;
                                    }

                                }
                            }

                            // Each member whose id appears in accArr is marked selected and added
                            // to the shared selection once, since the inner break stops at the
                            // first matching id.
                            if (accArr != null&&accArr.length!=0) {
                                if (list_member.size() > 0) {
                                    for (Bean_Worker worker : list_member) {
                                        int size = accArr.length;
                                        for (int i=0;i<size;i++) {
                                            if (accArr[i].equals(worker.getId())){
                                                worker.setSel(true);
                                                FQUtils.selWorkerList.add(worker);
                                                break;
                                            }
                                        }

                                    }
                                }
                            }
                            // Called after the sort and removal so the display starts as the final
                            // member list; the adapter's list_source also points at list_member.
                            list_show.addAll(list_member);
                            contactsAdapter.list_source=list_member;
                            contactsAdapter.notifyDataSetChanged();
                        } else if (resCode == 403) {
                            Utils_alert.showToast(context, "登录信息失效，请重新登录");
                            //跳转至登录界面
                            ((BaseActivity)context).logout("login");
                        } else {
                            if (json.has("msg"))  //错误信息提示
                                Utils_alert.showToast(context, json.getString("msg"));
                            else
                                Utils_alert.showToast(context, "未知错误");
                        }
                    } catch (Exception e) {
                        // Any parse, cast or null failure inside the callback ends here with a
                        // toast, and the lists stay as they were before the failure.
                        e.printStackTrace();
                        Utils.println(e.toString());
                        Utils_alert.showToast(context, "数据异常");
                    }
                }

                @Override
                public void error() {

                }
            }, false);
            asyncTask.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, action, paramObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }
    /**
     * Walks the tree depth-first. Type "M" is a member and takes the id and name of the nearest
     * enclosing group. Type "G" with children recurses with itself as that group, while other
     * types and empty groups are dropped. For example, G a holding M x and G b holding M y gives x
     * group a and y group b. A null type throws.
     */
    private void handler_data( List<Bean_Worker> list, Bean_Worker group) {
        for (Bean_Worker worker : list) {
            if (worker.getType().equals("M")) {
                if (group != null) {
                    worker.setGroupId(group.getId());
                    worker.setGroupName(group.getName());
                }
                list_member.add(worker);
            } else if (worker.getType().equals("G")&&
                    worker.getChildren()!=null&&worker.getChildren().size()>0) {
                handler_data(worker.getChildren(), worker);
            }
        }
    }
    @Override
    public void clean() {
        // Adds no cleanup of its own, so FQUtils.selWorkerList keeps the selection after this view
        // is cleaned.
        super.clean();

    }
}
