/*
 * Provides a generic tree picker over Bean_ResResource nodes. init reads the page arguments: [0]
 * is the selection count, where 1 means single choice; [1] is the fetch action; an optional [2]
 * holds comma-separated preselected ids. getOption loads the tree, check_sel marks the preselected
 * nodes, and init_view draws two levels from the beans' open and selected flags, rebuilding
 * everything after each row tap. In single mode a leaf tap returns that leaf. In multi mode the
 * checkboxes set flags, and the confirm button gathers every selected node through
 * handler_chile_sel and returns them comma-joined.
 */
package com.dradenor.hyx.feature.workbench.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_ResResource;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 通用选择tree
 */
public class Sel_tree extends BaseView {
    /**
     * Rebuilt from scratch by each init_view call.
     */
    private LinearLayout listview;
    private String fetchUrl="";//获取数据的action
    /**
     * Only compared with 1: any other value enables checkboxes and the confirm button, and no
     * count limit is enforced here.
     */
    private int num_sel=1;//选择个数，默认1个
    /**
     * Raw id list, e.g. "3, 17"; spaces are stripped when it is matched.
     */
    private String tag_sel="";//已选的id
    /**
     * itemName and itemId are filled by handler_chile_sel and reset before each confirm.
     */
    private String itemName="";
    private String itemId="";
    /**
     * The beans carry the open, selected and checkbox-view state that every redraw reads.
     */
    private List<Bean_ResResource> list_resresource = new ArrayList<>();
    @Override
    public void init(Context c, View v, Obj_page_view o) {
        super.init(c, v, o);

        LinearLayout ly= new LinearLayout(c);
        ly.setOrientation(LinearLayout.VERTICAL);
        ly.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((LinearLayout)v).addView(ly);

        ScrollView sv=new ScrollView(c);
        sv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1));
        ly.addView(sv);

        listview = new LinearLayout(c);
        listview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        listview.setOrientation(LinearLayout.VERTICAL);
        sv.addView(listview);

        if (c == null || o == null) {
            Utils_alert.showToast(c, "数据异常");
            return;
        } else {
            // args[0] must be an Integer because it is cast to int; args[1] is taken as text
            // through String.valueOf.
            if (o.getArgs().length < 2) {
                Utils_alert.showToast(c, "数据异常 args=0");
                return;
            }
            fetchUrl=String.valueOf(o.getArgs()[1]);
            num_sel=(int)o.getArgs()[0];

            if(o.getArgs().length>2) {
                tag_sel = String.valueOf(o.getArgs()[2]);
            }
            // The confirm button sits under the weighted ScrollView, so it stays visible at the
            // bottom.
            if(num_sel!=1){
                TextView label_sure = new TextView(c);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(c,50));
                params.setMargins(Utils.dp2px(c,20),Utils.dp2px(c,10),Utils.dp2px(c,20),Utils.dp2px(c,10));
                label_sure.setLayoutParams(params);
                label_sure.setText("确定");
                label_sure.setTextColor(Color.WHITE);
                label_sure.setTextSize(16);
                label_sure.setGravity(Gravity.CENTER);
                label_sure.setBackgroundResource(R.drawable.shape_blue_bg_3);
                ly.addView(label_sure);

                label_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared first so that repeated confirms do not append the same ids
                        // again.
                        itemName="";
                        itemId="";
                        handler_chile_sel(list_resresource);

                        // 回传
                        Intent intent = new Intent();
                        intent.putExtra("itemName",itemName);
                        intent.putExtra("itemId", itemId);
                        if(o.getRequestView()!=null){
                            o.getRequestView().onActivityResult(o.getRequestCode(), BaseActivity.RESULT_OK, intent);
                        }else{
                            ((BaseActivity)c).setResult(BaseActivity.RESULT_OK, intent);
                        }

                        ActivityManager.finishCurrentActivity();
                    }
                });
            }

            getOption(fetchUrl);
        }
    }

    /**
     * Collects, in preorder, every selected node at any depth, including a parent and its
     * children. Example: A (id 1) and its child B (id 2) selected gives itemId "1,2" and itemName
     * "A,B".
     */
    private void handler_chile_sel(List<Bean_ResResource> list_root){
        for(Bean_ResResource bean : list_root){
            if(bean.isSel()){
                if(itemId.isEmpty()){
                    itemId=bean.getId();
                    itemName=bean.getText();
                }else{
                    itemId=itemId+","+bean.getId();
                    itemName=itemName+","+bean.getText();
                }
            }

            if(bean.getChildren()!=null&&bean.getChildren().size()>0){
                handler_chile_sel(bean.getChildren());
            }
        }

    }
    @Override
    public void clean() {
        super.clean();
    }
    /**
     * Same request shape as the other pickers, except that url is sent both as the body action and
     * as the execute action argument.
     */
    private void getOption(String url){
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
                        String action=(String)result.get("action");
                        String str_result=(String)result.get("responseBody");
                        if (str_result == null) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(str_result);
                        int res = jsonObject.getInt("result");
                        if (res == 1) {
                            JSONArray tree = jsonObject.getJSONArray("data");
                            // check_sel must run before init_view so that preselected boxes are
                            // drawn checked.
                            list_resresource=FQJsonToObj.JsonToObj(tree,Bean_ResResource.class);
                            check_sel(list_resresource);
                            init_view();

                        } else {
                            // 请重新登录
                            if (res == 403) {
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
                        Utils_alert.showToast(context, "数据异常");
                    }
                }
                // Network failures produce no message.
                @Override
                public void error(){
                }
            },false);
            login.execute(new String[] { ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, url, jsonObject2.toString() });
        }catch(Exception e){
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    private void check_sel(List<Bean_ResResource> list_root){
        // With no preselection the beans keep whatever sel values parsing gave them.
        if(tag_sel==null||tag_sel.isEmpty())return;

        for(Bean_ResResource bean : list_root){
            // Example: "3, 17" becomes ",3,17,", so id "17" matches, while id "1" does not,
            // because ",1," is absent.
            if(bean.getId()!=null&&!bean.getId().isEmpty()){
                // A node is preselected when its id is one of the comma-separated ids in tag_sel. Nodes with a
                // null or empty id are never preselected, but their children are still checked.
                if((","+tag_sel.replace(" ","")+",").contains(","+bean.getId()+","))
                    bean.setSel(true);
            }


            // Recursion covers every depth, although init_view shows only two levels.
            if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                check_sel(bean.getChildren());
            }
        }
    }
    /**
     * Top-level nodes are drawn at 14dp and level 0, and the children of open ones at 12dp and
     * level 1; grandchildren never get rows. A separator follows only top-level nodes that are
     * childless or closed.
     */
    private void init_view(){
        listview.removeAllViews();
        for(Bean_ResResource bean : list_resresource) {
            LinearLayout lay=make_child(bean,14,0);
            listview.addView(lay);

            if(bean.getChildren()!=null&&bean.getChildren().size()>0&&bean.isOpen()){
                for(Bean_ResResource sbean : bean.getChildren()) {
                    LinearLayout slay=make_child(sbean,12,1);
                    listview.addView(slay);
                }
            }else{
                ImageView line=new ImageView(context);
                line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context,1)));
                line.setBackgroundColor(0xffe6e6e6);
                listview.addView(line);
            }
        }
    }

    private LinearLayout make_child(Bean_ResResource bean,int textSize,int level){
        LinearLayout layout1 = new LinearLayout(context);
        // Each row is a fixed 40dp high, with 15dp horizontal padding.
        layout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) UiUtils.dpToPx(context, 40)));
        int padding = (int) UiUtils.dpToPx(context, 15);
        layout1.setPadding(padding, 0, padding, 0);
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        layout1.setGravity(Gravity.CENTER_VERTICAL);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A node with children only toggles open. A leaf returns itself only in single
                // mode, and in multi mode a leaf row tap changes nothing but the redraw.
                if(bean.getChildren()!=null&&bean.getChildren().size()>0) {
                    bean.setOpen(!bean.isOpen());
                }else{
                    if(num_sel==1) {
                        Intent intent = new Intent();
                        intent.putExtra("itemName",bean.getText());
                        intent.putExtra("itemId", bean.getId());
                        if(obj_page_view.getRequestView()!=null){
                            obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), BaseActivity.RESULT_OK, intent);
                        }else{
                            ((BaseActivity)context).setResult(BaseActivity.RESULT_OK, intent);
                        }

                        ActivityManager.finishCurrentActivity();
                    }
                }
                // Redraws the whole list from the bean state after every tap, including after a
                // single-mode return.
                init_view();
            }
        });//end listener

        if(num_sel!=1) {
            //多选checkbox
            final ImageView sel_icon = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Level-1 checkboxes are indented 20dp to mark them as children.
            params.setMargins(level == 0 ? 0 : Utils.dp2px(context, 20), 0, Utils.dp2px(context, 10), 0);
            sel_icon.setLayoutParams(params);
            sel_icon.setBackgroundResource(bean.isSel() ? R.drawable.check_box_sel : R.drawable.check_box_unsel);
            layout1.addView(sel_icon);
            // The stored view lets a parent repaint its children's boxes without a full redraw;
            // each redraw replaces it with a new view.
            bean.setIcon_sel(sel_icon);
            sel_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    bean.setSel(!bean.isSel());
                    sel_icon.setBackgroundResource(bean.isSel() ? R.drawable.check_box_sel : R.drawable.check_box_unsel);

                    // The toggle cascades to direct children only. For example, checking A whose
                    // child B has a child C sets B but leaves C unchanged.
                    if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                        for (Bean_ResResource sbean : bean.getChildren()) {
                            sbean.setSel(bean.isSel());

                            if (sbean.getIcon_sel() != null) {
                                sbean.getIcon_sel().setBackgroundResource(sbean.isSel() ? R.drawable.check_box_sel : R.drawable.check_box_unsel);
                            }
                        }
                    }
                }
            });
        }//end if

        // Rows with children show an arrow after the label that reflects the open state.
        if(bean.getChildren()!=null&&bean.getChildren().size()>0) {

            TextView label = new TextView(context);
            label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            label.setTextColor(context.getResources().getColor(R.color.light_black));
            label.setText(bean.getText());
            layout1.addView(label);

            ImageView icon1 = new ImageView(context);
            if (bean.isOpen()) {
                icon1.setBackgroundResource(R.drawable.sel_jt_down);
            } else {
                icon1.setBackgroundResource(R.drawable.sel_jt_right);
            }
            layout1.addView(icon1);

        }else{
            TextView label = new TextView(context);
            label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            label.setTextColor(context.getResources().getColor(R.color.light_black));
            label.setText(bean.getText());
            layout1.addView(label);
        }

        return layout1;
    }

}
