/*
 * Builds a scrollable department picker. init clears the shared multi-select list
 * FQUtils.selWorkerList and requests the department tree, using the first page argument as the
 * request action. A successful "getGroupJson" response is parsed into Bean_Worker nodes, sorted by
 * letter and rendered recursively by init_view, which uses make_child to build each row. Tapping a
 * row's arrow expands or collapses its children in place. Tapping a name hands back its name and
 * an id string, extended with permitted descendant group ids, to the requesting view or activity,
 * then finishes the current activity.
 */
package com.dradenor.hyx.feature.workbench.common;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.sort.SortManager;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择部门列表
 */
public class Sel_Group extends BaseView {
    /**
     * Holds the rendered department rows; init_view appends to it and nothing in this class
     * removes them.
     */
    private LinearLayout listview;
    /**
     * Holds the parsed response as returned; list_group holds the same beans in letter order for
     * display.
     */
    private List<Bean_Worker> list_worker = new ArrayList<>();
    private List<Bean_Worker> list_group=new ArrayList<>();
    @Override
    public void init(Context c, View v, Obj_page_view o) {
        super.init(c, v, o);
        ScrollView sv=new ScrollView(c);
        sv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1));
        ((LinearLayout)v).addView(sv);

        listview = new LinearLayout(c);
        listview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        listview.setOrientation(LinearLayout.VERTICAL);
        sv.addView(listview);


        if (c == null || o == null) {
            Utils_alert.showToast(c, "数据异常");
            return;
        } else {
            // Only args[0] is read, as the request action, so one argument is enough to proceed.
            if (o.getArgs().length == 0) {
                Utils_alert.showToast(c, "数据异常 args<3");
                return;
            }

            // Resets the shared multi-select list so that no earlier selection carries into this
            // picker.
            FQUtils.selWorkerList.clear();//多选清空重置
            getUserData((String) o.getArgs()[0]);
        }
    }
    /**
     * Posts {"action": url, "data": {"compid", "userId"}} through AsyncTaskLibrary; the response
     * is handled asynchronously in complete, not in this method.
     */
    private void getUserData(String url){
        try{
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("action", url);

            JSONObject data2 = new JSONObject();
            data2.put("compid", FQUtils.companyId);
            data2.put("userId", FQUtils.userId);
            jsonObject2.put("data", data2);

            AsyncTaskLibrary login=new AsyncTaskLibrary(context, 4, new ICallBack(){

                @Override
                public void complete(Map<String, Object> result) {
                    try {
                        // The echoed action decides which handler runs; a null responseBody ends
                        // processing with no message.
                        String action=(String)result.get("action");
                        String str_result=(String)result.get("responseBody");
                        if (str_result == null) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(str_result);
                        int res = jsonObject.getInt("result");
                        if (res == 1) {
                            // Only a "getGroupJson" reply is rendered; that is the action name
                            // passed to execute below, so other successful replies are ignored.
                            if(action.equals("getGroupJson")){
                                JSONArray tree = jsonObject.getJSONArray("data");
                                list_worker=FQJsonToObj.JsonToObj(tree,Bean_Worker.class);
                                list_group.clear();
                                // Sorting list_group leaves the order of list_worker's own list
                                // untouched, because addAll puts the same beans into a separate
                                // list.
                                list_group.addAll(list_worker);

                                // 按字母排序
                                SortManager.sortAsLetters(list_group);

                                // Starts at the root with isleaf false so that collapsed top-level
                                // rows get separator lines.
                                init_view(list_group,listview,false);
                            }

                        } else {
                            // 请重新登录
                            if (res == 403) {
                                // A result of 403 means the login has expired, so the user is
                                // logged out back to the login page.
                                Utils_alert.showToast(context, "登录信息失效，请重新登录");
                                ((BaseActivity)context).logout("login");
                            }else if (jsonObject.has("msg")){
                                Utils_alert.showToast(context, jsonObject.getString("msg"));
                            }else{
                                Utils_alert.showToast(context, "未知错误");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.println(e.toString());
                        // Any parse failure, such as a missing "result" key, lands here with a
                        // generic toast.
                        Utils_alert.showToast(context, "数据异常");
                    }
                }
                // Network failures produce no message or retry.
                @Override
                public void error(){
                }
            },false);
            // The arguments are the base URL, the action name and the JSON body.
            login.execute(new String[] { ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "getGroupJson", jsonObject2.toString() });
        }catch(Exception e){
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }
    //树形结构显示部门
    private void init_view(List<Bean_Worker> list_bean_worker, LinearLayout parent, boolean isleaf){
        // Child rows are added inside their parent's row container, so the 10dp left padding adds
        // up: a third-level department sits 30dp in. Recursion enters only open nodes that have
        // children.
        for(Bean_Worker deptBean:list_bean_worker){
            LinearLayout lay=make_child(deptBean,14);
            lay.setPadding(Utils.dp2px(context, 10),0,0,0);
            parent.addView(lay);

            if(deptBean.getChildren()!=null&&deptBean.getChildren().size()>0&&deptBean.isOpen()) {
                init_view(deptBean.getChildren(), lay,true);
            }else{
                // Only top-level rows that are not expanded get a 1dp grey separator; nested rows
                // (isleaf true) never get one.
                if(!isleaf) {
                    ImageView line = new ImageView(context);
                    line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 1)));
                    line.setBackgroundColor(0xffe6e6e6);
                    parent.addView(line);
                }
            }

        }
    }
    /**
     * width is the label text size in dp. The returned vertical ptview has the horizontal row at
     * index 0, and expanded children are appended after it, which the collapse loop depends on.
     */
    private LinearLayout make_child(Bean_Worker deptBean,int width){
        final LinearLayout ptview = new LinearLayout(context);
        ptview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ptview.setOrientation(LinearLayout.VERTICAL);

        LinearLayout ptlayout = new LinearLayout(context);
        ptlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ptlayout.setOrientation(LinearLayout.HORIZONTAL);
        ptlayout.setGravity(Gravity.CENTER_VERTICAL);
        ptview.addView(ptlayout);

        final TextView label = new TextView(context);
        // The weight of 1 lets the label take the space the 40dp arrow box leaves free.
        label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) UiUtils.dpToPx(context, 50),1));
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, width);
        label.setTextColor(context.getResources().getColor(R.color.light_black));
        label.setText(deptBean.getName());
        label.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) UiUtils.dpToPx(context, 15);
        label.setPadding(padding, 0, padding, 0);
        ptlayout.addView(label);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Authority 2 blocks selection; a null or any other value lets the department be
                // chosen.
                if(deptBean.getAuthority()!=null&&deptBean.getAuthority()==2){
                    Utils_alert.showToast(context,"您没有部门管辖权限，请重新选择");
                }else {
                    // 回传
                    Intent intent = new Intent();
                    intent.putExtra("itemName",deptBean.getName());
                    String itemId=deptBean.getId();
                    // For department "10" with child groups "11" (authority 1) and "12" (authority
                    // null), itemId becomes "10,11,12".
                    if(deptBean.getChildren()!=null&&deptBean.getChildren().size()>0){
                        itemId=itemId+getChildId(deptBean);
                    }
                    intent.putExtra("itemId",itemId);

                    // The result goes straight to a requesting view when one is set; otherwise it
                    // becomes the activity result.
                    if(obj_page_view.getRequestView()!=null){
                        obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), BaseActivity.RESULT_OK, intent);
                    }else{
                        ((BaseActivity)context).setResult(BaseActivity.RESULT_OK, intent);
                    }
                    ActivityManager.finishCurrentActivity();
                }
            }
        });

        // Only departments with children get the expand arrow.
        if (deptBean.getChildren() != null && deptBean.getChildren().size() > 0) {

            LinearLayout sel_ly = new LinearLayout(context);
            sel_ly.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(context,40), Utils.dp2px(context,40)));
            sel_ly.setGravity(Gravity.CENTER);
            ptlayout.addView(sel_ly);
            final ImageView sel_icon = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, Utils.dp2px(context, 10), 0);
            sel_icon.setLayoutParams(params);
            if (deptBean.isOpen()) {
                sel_icon.setBackgroundResource(R.drawable.sel_jt_down);
            } else {
                sel_icon.setBackgroundResource(R.drawable.sel_jt_right);
            }

            sel_ly.addView(sel_icon);


            sel_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The open flag lives in the bean, so nested rows redraw in their last open
                    // state when their parent is re-expanded.
                    deptBean.setOpen(!deptBean.isOpen());

                    if (deptBean.isOpen()) {
                        // 需要绘制子菜单
                        init_view( deptBean.getChildren(),ptview,true);

                        sel_icon.setBackgroundResource(R.drawable.sel_jt_down);
                    } else {
                        // 删除子菜单
                        while (ptview.getChildCount() > 1) {
                            ptview.removeViewAt(1);
                        }

                        sel_icon.setBackgroundResource(R.drawable.sel_jt_right);
                    }
                }
            });
        }

        return ptview;
    }

    /**
     * Walks the subtree depth first and visits only type "G" nodes, recursing only inside them.
     * Each node with a null authority or authority 1 adds ",id". A node with another authority is
     * skipped but its descendants are still searched. The result is "" when nothing matches.
     */
    private String getChildId(Bean_Worker deptBean){
        String ids="";
        for(Bean_Worker bean:deptBean.getChildren()){
            if(bean.getType().equals("G")) {
                if(bean.getAuthority()==null||bean.getAuthority()==1) {
                    ids = ids + "," + bean.getId();
                }
                if(bean.getChildren()!=null&&bean.getChildren().size()>0){
                    ids=ids+getChildId(bean);
                }
            }
        }
        return ids;
    }

    @Override
    public void clean() {
        super.clean();
    }
}
