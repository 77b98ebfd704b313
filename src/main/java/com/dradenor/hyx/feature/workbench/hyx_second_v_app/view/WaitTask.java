/*
 * Shows one pending task and lets its executor submit a written summary with optional pictures and
 * labels. init reads a record id and a task id from the page args, draws header rows from the
 * cached FQUtils.bean_task when there is one, and then, for most task types, asks the server for
 * "pendingInfoJson" and redraws the same rows. The submit button checks the summary and uploads
 * any chosen pictures through FQOSS first. HandlerTask then posts "pendingHandleTask". Both
 * requests go through handler_net, whose callback branches on the returned action, and label ids
 * arrive from a picker screen through onActivityResult.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.WrapView;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.hyj_app.JTaskZJ;
import com.dradenor.hyx.feature.workbench.hyj_app.JWaitHome;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter.FQImageAdapter;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.FQOSS;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.popup_window.FQRecordAlert;

import java.util.Arrays;
import java.util.Map;

public class WaitTask extends BaseView {
    private LinearLayout body_info;
    private WrapView wrapView;
    private EditText et_content;
    private LinearLayout ll_res;

    private LinearLayout ll_wx;

    private TextView tv_wx;

    private TextView btn_assign;

    private LinearLayout view_null;

    /**
     * Set from args[0] and args[1] in init; both are sent with every request and passed on to the
     * transfer screen.
     */
    private String id_2="";
    private String taskId="";

    /**
     * Indexed directly by the numeric taskType from the cached bean or the server response, so a
     * type outside 0..10 throws when the title is built.
     */
    private String[] taskTypeArr={"自建任务","自动化任务","好友sop","标签sop","群sop","群发好友","群发群","群发朋友圈","标签拉群","群SOP","直播通知"};
    /**
     * Replaced by args[2] when a third arg is given; 0 hides the summary area and the submit
     * button.
     */
    private int handleTask = 1; //0 查看 ， 1 处理

    /**
     * Captured when submit is pressed and read later by HandlerTask, which may run only after the
     * upload callback.
     */
    private String str_info = "";

    /**
     * The grid shows selpicarr, the inherited list of chosen media that is also uploaded and
     * turned into imageUrls.
     */
    private GridView gv_image;
    private FQImageAdapter imageAdapter;


    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        // Assumes the hosting context is a PublicActivity; the header's right button starts hidden
        // and is shown only for the task's executor.
        PublicActivity main = (PublicActivity) context;
        main.head_btn_rt_1 = (ImageView) view.findViewById(R.id.btn_right_1);
        main.head_btn_rt_1.setVisibility(View.GONE);
        main.head_btn_rt_1.setBackgroundResource(R.drawable.j_task_zj);

        if (obj_page_view != null) {
            // With fewer than two args, only a toast is shown: no views are bound and no request
            // is sent.
            if (obj_page_view.getArgs().length < 2) {
                Utils_alert.showToast(context,"数据异常 args");
                return;
            }
            id_2 = String.valueOf(obj_page_view.getArgs()[0]);
            taskId = String.valueOf(obj_page_view.getArgs()[1]);
            if(obj_page_view.getArgs().length>2){
                // The cast unboxes args[2], so it must be an Integer or a ClassCastException is
                // thrown.
                handleTask=(int)obj_page_view.getArgs()[2];
            }

            body_info=(LinearLayout)view.findViewById(R.id.body_info);
            wrapView = (WrapView) view.findViewById(R.id.view_mark);
            et_content = (EditText) view.findViewById(R.id.et_content);

            ll_res=(LinearLayout)view.findViewById(R.id.ll_res);
            ll_wx=(LinearLayout)view.findViewById(R.id.ll_wx);
            tv_wx=(TextView)view.findViewById(R.id.tv_wx);
            btn_assign=(TextView)view.findViewById(R.id.btn_assign);

            gv_image=(GridView)view.findViewById(R.id.gv_image);
            // The adapter works on the same selpicarr list, so a delete here also drops that
            // picture from the upload and from imageUrls.
            imageAdapter = new FQImageAdapter(context, selpicarr);
            gv_image.setAdapter(imageAdapter);
            imageAdapter.setCallback(new FQImageAdapter.Callback() {
                @Override
                public void delete(int pos) {
                    selpicarr.remove(pos);
                    imageAdapter.notifyDataSetChanged();
                }
            });

            // Cleared before any rows are added so that the rows from the cached bean and from the
            // server are never stacked.
            body_info.removeAllViews();
            if(handleTask==0) {
                ll_res.setVisibility(View.GONE);
                btn_assign.setVisibility(View.GONE);
            }

            // The cached bean lets the page draw at once; for most types the pendingInfoJson reply
            // below clears and redraws these rows.
            if (FQUtils.bean_task != null) {
                main.title_txt.setText("【"+taskTypeArr[FQUtils.bean_task.getTaskType()]+"】-"+FQUtils.bean_task.getTaskName());

                String custName = FQUtils.bean_task.getCustName();
                // A missing name gets a placeholder, and a name over 10 characters is cut: a
                // 12-character name keeps its first 10 plus "...".
                if(custName==null || custName.isEmpty()) custName="姓名未填写";
                else if(custName.length()>10) custName=custName.substring(0,10)+"...";
                String info = custName+"("+FQUtils.bean_task.getCustCode()+")";

                String phone = FQUtils.bean_task.getPhone();
                // The phone is masked first when the common setting asks for it, then appended
                // after " | "; an empty phone adds nothing.
                if(!phone.isEmpty()) {
                    if (FQUtils.commonSet.getPhoneHide()) {
                        phone = UiUtils.desensitizeString(phone);
                    }
                    info += " | "+phone;
                }

                String statusName = FQUtils.bean_task.getTaskStatusName();
                int statusIndex = FQUtils.bean_task.getTaskStatus();
                // ARGB colours for the status badge: green by default, orange for statuses 3 and
                // 4.
                int statusBack=0xff14DA8D;
                if(statusIndex==3 || statusIndex==4) statusBack=0xffFE9243;

                String[] arr_taskMode={"微信","电话","短信","上门","其它"};
                int taskMode = FQUtils.bean_task.getTaskMode();

                // Only when the task's executor account equals the logged-in user id does the
                // transfer button in the header appear.
                if(FQUtils.bean_task.getExecutorAcc().equals(FQUtils.userId)){//任务执行人是登录人
                    main.head_btn_rt_1.setVisibility(View.VISIBLE);
                }else{
                    main.head_btn_rt_1.setVisibility(View.GONE);
                }

                // Rows are described as JSON-like strings that Utils turns into views; esc keeps a
                // quote inside a name or content from ending its str value.
                body_info.addView(Utils.make_item_ptb10(context,"[{str:\""+esc(info)+"\",font:15,typeface:1},{str:\"  "+FQUtils.bean_task.getCustStarId()+"\",font:12,cor:0xffFF9241,weight:1},{str:\""+statusName+"\",font:12,cor:0xffffffff,bgcor:"+statusBack+",radius:"+8+",pl:"+Utils.dp5+",pr:"+Utils.dp5+"}]"));

                String taskContent=FQUtils.bean_task.getTaskContent();
                if (!TextUtils.isEmpty(taskContent)) {
                    body_info.addView(Utils.make_item_pb5(context, "{str:\"" + esc(taskContent) + "\",cor:0xff999999,lines:0}"));
                }
                body_info.addView(Utils.make_item_pb5(context,"[{str:\"执行人:      \",cor:0xff999999},{str:\""+FQUtils.bean_task.getExecuteName()+"\"}]"));
                body_info.addView(Utils.make_item_pb5(context,"[{str:\"开始时间:  \",cor:0xff999999},{str:\""+FQUtils.bean_task.getStartTime()+"\"}]"));
                body_info.addView(Utils.make_item_pb5(context,"[{str:\"截止时间:  \",cor:0xff999999},{str:\""+FQUtils.bean_task.getEndTime()+"\"}]"));
                // Modes 0..4 map to the names in arr_taskMode; 5 or above shows the unknown label.
                body_info.addView(Utils.make_item_pb5(context,"[{str:\"任务方式:  \",cor:0xff999999},{str:\""+(taskMode<5?arr_taskMode[taskMode]:"未知")+"\"}]"));
                body_info.addView(Utils.make_item_pb5(context,"[{str:\"抄送人:      \",cor:0xff999999,width:-2,height:-1,gravity:48},{str:\""+FQUtils.bean_task.getCopyName()+"\",lines:0}]"));

                int taskType = FQUtils.bean_task.getTaskType();
                // Mass-send style types (5, 6, 7, 8, 10) hide the summary and submit controls. For
                // statuses 0–2 they show a hint instead, with moments wording for type 7. The
                // early return means no pendingInfoJson request is made for these types.
                if(taskType==5||taskType==6||taskType==7||taskType==8||taskType==10){
                    ll_res.setVisibility(View.GONE);
                    btn_assign.setVisibility(View.GONE);
                    if(statusIndex==0||statusIndex==1||statusIndex==2){
                        ll_wx.setVisibility(View.VISIBLE);
                        ll_res.setVisibility(View.GONE);
                        if(taskType==7) tv_wx.setText("请前往企业微信客户朋友圈发送");
                        else tv_wx.setText("请前往企业微信群发助手发送");
                    }
                    return;
                }
            }

            // Reached when no bean is cached or its type is not a mass-send type; the reply is
            // rendered in handler_net.
            JSONObject root = new JSONObject();
            root.put("action", "pendingInfoJson");

            JSONObject parm = new JSONObject();
            parm.put("compid", FQUtils.companyId);
            parm.put("userId", FQUtils.userId);
            parm.put("id", id_2);
            parm.put("taskId", taskId);

            root.put("data", parm);

            handler_net(root, "pendingInfoJson");
        }else {
            Utils_alert.showToast(context,"数据异常");
        }
    }


    /**
     * 上传图片
     */
    private void handler_upldpic(){
        // osspath is a comma-separated list of uploaded paths, matched by position to selpicarr:
        // "a.jpg,b.jpg" sets file_net of the first two files to oss_url plus each path. An empty
        // osspath submits nothing.
        FQOSS.Callback call = new FQOSS.Callback() {
            @Override
            public void complete(Map<String, Object> _v) {
                String osspath = (String)_v.get("osspath");
                if(!TextUtils.isEmpty(osspath)){
                    Utils.println("osspath======="+osspath);
                    String[] pth = osspath.split(",");
                    for(int i=0;i<selpicarr.size() && i<pth.length;i++){
                        selpicarr.get(i).setFile_net(FQUtils.oss_url+pth[i]);
                    }
                    HandlerTask();
                }
            }
        };
        // The upload runs on the whole selpicarr; HandlerTask is started only from the callback
        // above.
        new FQOSS(context,"正在上传媒体资源...",call).execute(selpicarr);
    }


    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);

        // Opens the record popup below the view; a picked entry replaces the whole summary text.
        if(id==R.id.btn_xj) {
            int resId = R.layout.fq_alert_record;
            FQRecordAlert pop = new FQRecordAlert(this, resId);
            pop.show_list();
            pop.showAsDropDown(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
            pop.setClickEvent(new FQRecordAlert.OnClickEvent() {
                @Override
                public void onSelectItem(String str) {
                    et_content.setText(str);
                }
            });
        }else if(id==R.id.tv_image) {
            // If HandlerPermission returns false, the picker is not opened; code 12 passed to
            // handlermedia is the same code handlerphoto checks for.
            String[] str_permiss = new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
            if(!Utils.HandlerPermission(this.context,str_permiss,8,null)) return;

            ((BaseActivity) this.context).handlermedia(12,4,true,0);
        }else if(id==R.id.btn_assign) {
            // An empty summary blocks the submit, and no upload starts.
            str_info = et_content.getText().toString();
            if (str_info.isEmpty()) {
                Utils_alert.showToast(context, "任务小结不能为空");
                return;
            }
            // With pictures, the upload must finish first so each file has its network URL before
            // HandlerTask builds imageUrls.
            if(selpicarr.size()>0){
                handler_upldpic(); //上传
            }else {
                HandlerTask();
            }
        }else if(id==R.id.ll_task_tag) {
            // The current mark ids are handed to the picker for preselection; an empty marks
            // string splits into a one-element list holding "". Request code 40469 is the one
            // onActivityResult checks.
            FQUtils.sPortraitIdList = Arrays.asList(marks.split(","));//标签id
            BaseActivity main = (BaseActivity) context;
            main.launchActivityForResult(PublicActivity.class, 40469, new Obj_page_view(new FQMark(), R.layout.fq_mark, "选择标签",""));
        }else if(id==R.id.btn_right_1) {
            BaseActivity main = (BaseActivity) context;
            // The transfer screen gets the same two ids this page was opened with.
            main.launchActivity(PublicActivity.class, new Obj_page_view(new JTaskZJ(), R.layout.fq_edit_common, "转交任务",id_2,taskId));
        }
    }

    @Override
    public void handlerphoto(int typeId) {
        super.handlerphoto(typeId);
        // Only media results with type 12 matter here; the grid is hidden again when the list is
        // empty.
        if(typeId == 12){
            if(selpicarr.size()!=0) { //如果是0 就不展示
                gv_image.setVisibility(View.VISIBLE);
                imageAdapter.updata(selpicarr);
            }else{
                gv_image.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both are filled by the label picker: labels is sent to the server as ids, and marks drives
     * the tag display and the picker's preselection.
     */
    private String labels="";
    private String marks="";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, data is assumed to be non-null.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == 40469) {//标签
                labels = data.getStringExtra("labels");
                marks = data.getStringExtra("marks");
                FQUtils.show_marks(wrapView, context, marks, 1);
            }
        }
    }

    @Override
    public void clean() {
        super.clean();
        // Clearing the shared bean keeps the next task page from drawing this task's cached data.
        FQUtils.bean_task = null;
    }


    private void HandlerTask() {
        JSONObject root = new JSONObject();
        root.put("action","pendingHandleTask");

        JSONObject parm = new JSONObject();
        parm.put("compid", FQUtils.companyId);
        parm.put("userId", FQUtils.userId);
        parm.put("id", id_2);
        parm.put("taskId", taskId);

        //taskId	是	String	任务id
        //content	是	String	任务小结
        parm.put("content",str_info);
        //imageUrls	否	String	“,”逗号分隔开
        if(selpicarr.size()>0){
            // Each network URL is joined with a trailing comma, and the last comma is stripped:
            // two files give "u1,u2".
            String imageUrls = "";
            for(Obj_File obj:selpicarr){
                imageUrls += obj.getFile_net()+",";
            }
            if(imageUrls.endsWith(",")) imageUrls = imageUrls.substring(0,imageUrls.length()-1);
            parm.put("imageUrls",imageUrls);
        }

        //labels	否	Array	标签id数组
        JSONArray labels_arr = new JSONArray();
        // A labels value of "3,7" becomes ["3","7"]; null or empty labels still send an empty
        // array.
        if(labels!=null && !labels.isEmpty()) {
            for (String str : labels.split(",")) {
                labels_arr.put(str); //添加标签id
            }
        }
        parm.put("labels",labels_arr);

        root.put("data", parm);

        handler_net(root,"pendingHandleTask");
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
     * not doubled again: a"b becomes a\"b.
     */
    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void handler_net(JSONObject json, String str){
        try {
            // Executes with the business URL, the action name and the JSON body; the callback
            // reads the action back from the result map to pick its branch.
            new AsyncTaskLibrary(context, 4, new ICallBack() {
                @Override
                public void complete(Map<String, Object> data) {
                    try {
                        String action = (String)data.get("action");
                        String responseBody = (String)data.get("responseBody");
                        // A null body ends the callback with no message to the user.
                        if(responseBody==null) return;
                        JSONObject json = new JSONObject(responseBody);

                        // Result 1 is success, 403 logs the user out, and any other value shows
                        // the server's msg or a generic error.
                        int r = json.getInt("result");
                        if(r == 1){
                            JSONObject dataObj = json.getJSONObject("data");
                            if(action.equals("pendingInfoJson")){
                                // Replaces any rows drawn from the cached bean with the server's
                                // version.
                                body_info.removeAllViews();

                                int taskType=0;
                                // A missing taskType falls back to 0, the first entry of
                                // taskTypeArr.
                                if(dataObj.has("taskType")) taskType=dataObj.getInt("taskType");//0自建任务 1自动化任务 2好友SOP 3标签SOP 4群SOP 5群发好友 6群发群 7群发朋友圈

                                ((PublicActivity) context).title_txt.setText("【"+taskTypeArr[taskType]+"】-"+dataObj.getString("taskName"));

                                String custName = dataObj.getString("custName");
                                if(custName==null || custName.isEmpty()) custName="姓名未填写";
                                else if(custName.length()>10) custName=custName.substring(0,10)+"...";
                                String info = custName+"("+dataObj.getString("custCode")+")";

                                String phone = dataObj.getString("phone");
                                if(!phone.isEmpty()) {
                                    if (FQUtils.commonSet.getPhoneHide()) {
                                        phone = UiUtils.desensitizeString(phone);
                                    }
                                    info += " | "+phone;
                                }

                                String statusName = dataObj.getString("taskStatusName");
                                int statusIndex = dataObj.getInt("taskStatus");
                                int statusBack=0xff14DA8D;
                                if(statusIndex==3 || statusIndex==4) statusBack=0xffFE9243;

                                String[] arr_taskMode={"微信","电话","短信","上门","其它"};
                                int taskMode = dataObj.getInt("taskMode");

                                if(dataObj.getString("executorAcc").equals(FQUtils.userId)){//任务执行人是登录人
                                    ((PublicActivity) context).head_btn_rt_1.setVisibility(View.VISIBLE);
                                }else{
                                    ((PublicActivity) context).head_btn_rt_1.setVisibility(View.GONE);
                                }

                                body_info.addView(Utils.make_item_ptb10(context,"[{str:\""+esc(info)+"\",font:15,typeface:1},{str:\"  "+dataObj.getString("custStarId")+"\",font:12,cor:0xffFF9241,weight:1},{str:\""+statusName+"\",font:12,cor:0xffffffff,bgcor:"+statusBack+",radius:"+8+",pl:"+Utils.dp5+",pr:"+Utils.dp5+"}]"));

                                String taskContent = dataObj.getString("taskContent");
                                if (!TextUtils.isEmpty(taskContent)) {
                                    body_info.addView(Utils.make_item_pb5(context, "{str:\"" + esc(taskContent) + "\",cor:0xff999999,lines:0}"));
                                }
                                body_info.addView(Utils.make_item_pb5(context,"[{str:\"执行人:      \",cor:0xff999999},{str:\""+dataObj.getString("executeName")+"\"}]"));
                                body_info.addView(Utils.make_item_pb5(context,"[{str:\"开始时间:  \",cor:0xff999999},{str:\""+dataObj.getString("startTime")+"\"}]"));
                                body_info.addView(Utils.make_item_pb5(context,"[{str:\"截止时间:  \",cor:0xff999999},{str:\""+dataObj.getString("endTime")+"\"}]"));
                                body_info.addView(Utils.make_item_pb5(context,"[{str:\"任务方式:  \",cor:0xff999999},{str:\""+(taskMode<5?arr_taskMode[taskMode]:"未知")+"\"}]"));
                                body_info.addView(Utils.make_item_pb5(context,"[{str:\"抄送人:      \",cor:0xff999999,width:-2,height:-1,gravity:48},{str:\""+dataObj.getString("copyName")+"\",lines:0}]"));

                            } else if(action.equals("pendingHandleTask")){
                                // The success dialog's button sets JWaitHome.Refresh and then
                                // finishes the current activity.
                                Utils_alert.shownoticeview(context,"","任务保存成功","确定",null, new OnAlertClickListener() {
                                    @Override
                                    public void OnClick(String btn) {
                                        JWaitHome.Refresh = true;
                                        ActivityManager.finishCurrentActivity();
                                    }
                                });
                            }
                        }else if(r == 403){
                            Utils_alert.showToast(context,"登录信息失效，请重新登录");
                            ((BaseActivity)context).logout("login");
                        }else{
                            if(json.has("msg")){
                                Utils_alert.showToast(context, json.getString("msg"));
                            }else {
                                Utils_alert.showToast(context, "未知错误");
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors or missing keys in the reply end up here and show a generic
                        // data error toast.
                        e.printStackTrace();
                        Utils_alert.showToast(context, "数据异常");
                    }
                }
                @Override
                public void error() {

                }
            },false).execute(new String[]{ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2,str,json.toString()});
        }catch (Exception e){
            // Failures while creating or starting the request are only logged; the user sees
            // nothing.
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }


}
