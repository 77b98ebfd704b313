/*
 * Shows the detail screen for one task and the result of its handling. init takes two page
 * arguments, then looks up the views. If a task is cached in FQUtils.bean_task, it fills body_info
 * from that task at once. It then asks the server for "pendingInfoJson", unless the cached task's
 * type is 5, 6, 7, 8 or 10. The network callback clears body_info and redraws the same rows from
 * the response. It also fills the result section with labels, a summary, the handling time and
 * handler, and an image grid. The callback writes to the view fields that init looked up, so init
 * must assign them before handler_net sends its request.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.components.image_preview.Image;
import com.dradenor.hyx.components.image_preview.ImagePreviewComponents;
import com.dradenor.hyx.feature.common.ImageAdapter;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WaitTaskResult extends BaseView{
    /**
     * Holds the first page argument as text; it is sent to the server as "id", while taskId holds
     * the second argument.
     */
    private String id_2 = "";
    private String taskId = "";
    private LinearLayout body_info;
    private WrapView wrapView;
    private TextView cl_content,rl_dotime;
    private GridView gv_image;
    private LinearLayout ll_res,view_null;
    private ImageAdapter imageAdapter;
    /**
     * Indexed directly by the numeric task type code from the cached task or the response; with 11
     * entries the codes 0 to 10 map to names, e.g. code 2 gives "好友sop".
     */
    private String[] taskTypeArr = new String[]{"自建任务", "自动化任务", "好友sop", "标签sop", "群sop", "群发好友", "群发群", "群发朋友圈", "标签拉群", "群SOP","直播通知"};
    @Override
    public void init(Context context, View view, final Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        // Stops before any view lookup, so a missing context or page object leaves the screen
        // empty after the toast.
        if(context==null || obj_page_view==null){
            Utils_alert.showToast(context,"数据异常");
            return;
        }
        // At least two arguments are needed, because index 0 and index 1 are both read below.
        if(obj_page_view.getArgs().length<2){
            Utils_alert.showToast(context,"数据异常 args");
            return;
        }
        // String.valueOf turns a null argument into the text "null" rather than failing.
        id_2 = String.valueOf(obj_page_view.getArgs()[0]);
        taskId = String.valueOf(obj_page_view.getArgs()[1]);
        body_info = view.findViewById(R.id.body_info);
        wrapView = view.findViewById(R.id.view_mark);
        cl_content = view.findViewById(R.id.cl_content);
        rl_dotime = view.findViewById(R.id.rl_dotime);
        gv_image = view.findViewById(R.id.gv_image);
        ll_res = view.findViewById(R.id.ll_res);
        // Clears rows left from an earlier init, so the rows added below are not appended after
        // old ones.
        body_info.removeAllViews();

        // With a cached task the header and rows show before any network reply; without one, only
        // the server response fills them.
        if(FQUtils.bean_task!=null){
            ((PublicActivity) context).title_txt.setText("【"+taskTypeArr[FQUtils.bean_task.getTaskType()]+"】-"+FQUtils.bean_task.getTaskName());
            //客户信息
            String custNameCode = FQUtils.bean_task.getCustName();
            // Empty names get a placeholder, and names over 10 characters are cut, e.g. a
            // 12-character name becomes its first 10 characters plus "...".
            if (custNameCode == null || custNameCode.isEmpty()) {
                custNameCode = "姓名未填写";
            } else if (custNameCode.length() > 10) {
                custNameCode = custNameCode.substring(0, 10) + "...";
            }
            // Appends the customer code in parentheses, e.g. name "Li" with code C01 gives
            // "Li(C01)".
            custNameCode = custNameCode + "(" + FQUtils.bean_task.getCustCode() + ")";
            String phone = FQUtils.bean_task.getPhone();
            // The phone is added only when non-empty, masked by desensitizeString whenever the
            // common setting asks to hide phones.
            if(!phone.isEmpty()){
                custNameCode += " | "+(FQUtils.commonSet.getPhoneHide()?UiUtils.desensitizeString(phone):phone);
            }
            String warmName = FQUtils.bean_task.getTaskStatusName();
            int warmType = FQUtils.bean_task.getTaskStatus();
            // The status badge is green by default and orange only for status codes 3 and 4.
            int color = 0xff14DA8D;
            if(warmType==3||warmType==4){
                color = 0xffFE9243;
            }
            // Rows are described as a span list in a JSON-like markup; the name is escaped because
            // a quote or backslash in it would break the string literal.
            body_info.addView(Utils.make_item_ptb10(context,
                    "[{str:\""+escapeMarkup(custNameCode)+"\",font:15,typeface:1}," +
                            "{str:\"  "+FQUtils.bean_task.getCustStarId()+"\",font:12,cor:0xffFF9241,weight:1}," +
                            "{str:\""+warmName+"\",font:12,cor:0xffffffff,bgcor:"+color+",radius:8,pl:"+Utils.dp5+",pr:"+Utils.dp5+"}]"));
            //任务内容
            String taskContent = FQUtils.bean_task.getTaskContent();
            if(!TextUtils.isEmpty(taskContent)) {
                body_info.addView(Utils.make_item_pb5(context,
                        "{str:\"" + escapeMarkup(taskContent) + "\",cor:0xff999999,lines:0}"));
            }
            //执行人
            body_info.addView(Utils.make_item_pb5(context,
                    "[{str:\"执行人:      \",cor:0xff999999},{str:\""+FQUtils.bean_task.getExecuteName()+"\"}]"));
            //开始时间
            body_info.addView(Utils.make_item_pb5(context,
                    "[{str:\"开始时间:  \",cor:0xff999999},{str:\""+FQUtils.bean_task.getStartTime()+"\"}]"));
            //截止时间
            body_info.addView(Utils.make_item_pb5(context,
                    "[{str:\"截止时间:  \",cor:0xff999999},{str:\""+FQUtils.bean_task.getEndTime()+"\"}]"));
            //任务方式
            String[] taskModeName = new String[]{"微信","电话","短信","上门","其它"};
            // Mode codes 0 to 4 pick a name from taskModeName; any code of 5 or more shows "未知".
            int ii = FQUtils.bean_task.getTaskMode();
            body_info.addView(Utils.make_item_pb5(context,
                    "[{str:\"任务方式:  \",cor:0xff999999},{str:\"" + ((ii < 5) ? taskModeName[ii] : "未知") + "\"}]"));
            //抄送人
            body_info.addView(Utils.make_item_pb5(context,
                    "[{str:\"抄送人:      \",cor:0xff999999,width:-2,height:-1,gravity:48},{str:\""+FQUtils.bean_task.getCopyName()+"\",lines:0}]"));
            //已处理任务额外信息特殊处理
            int taskType = FQUtils.bean_task.getTaskType();
            // For these task types the result section is hidden and the method returns before
            // building the request, so no server call is made and the cached rows stay.
            if(taskType==5||taskType==6||taskType==7||taskType==8||taskType==10){
                ll_res.setVisibility(View.GONE);
                return;
            }
        }
        // The payload nests company, user, id and taskId under "data". The same action name is
        // passed as the tag that the callback compares against.
        JSONObject jo_args = new JSONObject();
        jo_args.put("action", "pendingInfoJson");
        JSONObject obj = new JSONObject();
        obj.put("compid",FQUtils.companyId);
        obj.put("userId",FQUtils.userId);
        obj.put("id",id_2);
        obj.put("taskId",taskId);
        jo_args.put("data", obj);
        handler_net(jo_args, "pendingInfoJson");
    }
    @Override
    public void clean() {
        super.clean();
    }

    /**
     * Backslashes are doubled first and quotes escaped second, so the backslashes added before
     * quotes are not doubled again; e.g. a"b\ becomes a\"b\\.
     */
    private String escapeMarkup(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void handler_net(JSONObject jarg, String tag) {
        try {
            AsyncTaskLibrary asyncTask;
            asyncTask = new AsyncTaskLibrary(context, 4, new ICallBack() {
                @Override
                public void complete(Map<String, Object> params) {
                    try {
                        // The action read back from the callback parameters decides which branch
                        // renders; only "pendingInfoJson" is handled.
                        String action = (String) params.get("action");
                        String result_server = (String) params.get("responseBody");
                        // A missing response body ends the callback silently, with no toast.
                        if (result_server == null) {
                            return;
                        }
                        JSONObject jt = new JSONObject(result_server);
                        int result = jt.getInt("result");
                        // Result 1 renders the data, 403 forces a logout, and any other code shows
                        // the server's "msg" or a default text.
                        if (result == 1) {
                            JSONObject data = jt.getJSONObject("data");
                            if (action.equals("pendingInfoJson")) {
                                // Removes the rows drawn from the cached task, so each row appears
                                // once after the reply.
                                body_info.removeAllViews();
                                // An absent taskType falls back to 0, which titles the screen with
                                // the first entry of taskTypeArr.
                                int taskType = data.has("taskType")?data.getInt("taskType"):0;
                                ((PublicActivity) context).title_txt.setText("【"+taskTypeArr[taskType]+"】-"+data.getString("taskName"));
                                //客户信息
                                String custNameCode = data.getString("custName");
                                if (custNameCode == null || custNameCode.isEmpty()) {
                                    custNameCode = "姓名未填写";
                                } else if (custNameCode.length() > 10) {
                                    custNameCode = custNameCode.substring(0, 10) + "...";
                                }
                                custNameCode = custNameCode + "(" + data.getString("custCode") + ")";
                                String phone = data.getString("phone");
                                if(!phone.isEmpty()){
                                    custNameCode += " | "+(FQUtils.commonSet.getPhoneHide()?UiUtils.desensitizeString(phone):phone);
                                }
                                String warmName = data.getString("taskStatusName");
                                int warmType = data.getInt("taskStatus");
                                int color = 0xff14DA8D;
                                if(warmType==3||warmType==4){
                                    color = 0xffFE9243;
                                }
                                body_info.addView(Utils.make_item_ptb10(context,
                                        "[{str:\""+escapeMarkup(custNameCode)+"\",font:15,typeface:1}," +
                                        "{str:\"  "+data.getString("custStarId")+"\",font:12,cor:0xffFF9241,weight:1}," +
                                        "{str:\""+warmName+"\",font:12,cor:0xffffffff,bgcor:"+color+",radius:8,pl:"+Utils.dp5+",pr:"+Utils.dp5+"}]"));
                                //任务内容
                                String taskContent = data.getString("taskContent");
                                if(!TextUtils.isEmpty(taskContent)) {
                                    body_info.addView(Utils.make_item_pb5(context,
                                            "{str:\"" + escapeMarkup(taskContent) + "\",cor:0xff999999,lines:0}"));
                                }
                                //执行人
                                body_info.addView(Utils.make_item_pb5(context,
                                        "[{str:\"执行人:      \",cor:0xff999999},{str:\""+data.getString("executeName")+"\"}]"));
                                //开始时间
                                body_info.addView(Utils.make_item_pb5(context,
                                        "[{str:\"开始时间:  \",cor:0xff999999},{str:\""+data.getString("startTime")+"\"}]"));
                                //截止时间
                                body_info.addView(Utils.make_item_pb5(context,
                                        "[{str:\"截止时间:  \",cor:0xff999999},{str:\""+data.getString("endTime")+"\"}]"));
                                //任务方式
                                String[] taskModeName = new String[]{"微信","电话","短信","上门","其它"};
                                int ii = data.getInt("taskMode");
                                body_info.addView(Utils.make_item_pb5(context,
                                        "[{str:\"任务方式:  \",cor:0xff999999},{str:\"" + ((ii < 5) ? taskModeName[ii] : "未知") + "\"}]"));
                                //抄送人
                                body_info.addView(Utils.make_item_pb5(context,
                                        "[{str:\"抄送人:      \",cor:0xff999999,width:-2,height:-1,gravity:48},{str:\""+data.getString("copyName")+"\",lines:0}]"));

                                //已处理任务额外信息处理
                                ll_res.setVisibility(View.VISIBLE);
                                //标签
                                JSONArray handLabel = data.getJSONArray("handLabel");
                                // Labels are joined with commas, e.g. ["A","B"] gives "A,B",
                                // before being handed to show_marks.
                                if(handLabel!=null){
                                    String markstr = "";
                                    for(int i=0;i<handLabel.length();i++){
                                        if(i==0){
                                            markstr = handLabel.getString(i);
                                        }else{
                                            markstr += ","+handLabel.getString(i);
                                        }
                                    }
                                    FQUtils.show_marks(wrapView, context, markstr, 0);
                                }
                                //备注
                                JSONObject summaryList = data.getJSONObject("summaryList");
                                // Summary content, handling time and handler fill the result texts
                                // only when a summary object is present.
                                if(summaryList!=null){
                                    cl_content.setText(summaryList.getString("content"));
                                    // The "\r\n" puts the handler on a second line under the
                                    // handling time.
                                    rl_dotime.setText("处理时间："+summaryList.getString("createTime")+"\r\n处理人："+data.getString("handleName"));
                                    String imgUrl = summaryList.getString("imageUrl");
                                    // An empty image URL string leaves the grid as it was, with no
                                    // adapter set and no visibility change.
                                    if(!imgUrl.isEmpty()){
                                        // Each comma-separated URL becomes one Image with only its
                                        // large URL set, so "u1,u2" yields two grid items.
                                        String[] imgArr = imgUrl.split(",");
                                        List<Image> list = new ArrayList<>();
                                        for(int i=0;i<imgArr.length;i++){
                                            Image image = new Image();
                                            image.setLargeImageUrl(imgArr[i]);
                                            list.add(image);
                                        }
                                        imageAdapter = new ImageAdapter(context, list);
                                        // The delete button is hidden and network loading is
                                        // enabled, since these images are remote and read-only
                                        // here.
                                        imageAdapter.setGoneDeleteButton(true);
                                        imageAdapter.setLoadNetworkImage(true);
                                        gv_image.setAdapter(imageAdapter);
                                        // Called after the adapter is set so the height helper can
                                        // work from the grid's items.
                                        UiUtils.setGridViewHeight(gv_image, 4, 0);
                                        gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // The preview dialog gets the whole image list and
                                                // the tapped position, so it can open on that image.
                                                ImagePreviewComponents components = new ImagePreviewComponents(context, R.style.DialogNoAnimationStyle);
                                                components.init(list,position);
                                                components.show();
                                            }
                                        });
                                        gv_image.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if (result == 403) {
                            Utils_alert.showToast(context, "登录信息失效，请重新登录");
                            ((BaseActivity) context).logout("login");
                        } else {
                            if (jt.has("msg")) {
                                Utils_alert.showToast(context, jt.getString("msg"));
                            } else {
                                Utils_alert.showToast(context, "未知错误");
                            }
                        }
                    } catch (Exception e) {
                        // Any parse failure, such as a missing key, a wrong type or a cast error,
                        // is logged and reported with a generic toast.
                        e.printStackTrace();
                        Utils.println(e.toString());
                        Utils_alert.showToast(context, "数据异常");
                    }
                }

                // Network errors have no handler, so a failed request shows nothing to the user.
                @Override
                public void error() {
                }
            }, false);
            // Sends the serialized payload to the business endpoint with the tag. The result
            // arrives later in complete, after init has already returned.
            asyncTask.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, tag, jarg.toString());
        } catch (Exception e) {
            // Only errors thrown while creating or starting the task land here; they are logged
            // without a toast.
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }
}
