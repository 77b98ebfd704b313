/*
 * Shows the details of one AI phone call record and lets the user act on it. OnResume asks the
 * server for the record, and the one response callback inside handler_net fills the page. That
 * means the customer line, intention grade, call length, score, area, tag chips, the filtered chat
 * list, and either an assign button or a tab bar built from server flags. Every request goes
 * through handler_net, which adds company and user ids and handles each result by action name.
 * Previous and next ask the server for the record id at locationIndex and then reload. The
 * recording is downloaded on the first play tap and played through the shared Utils.mediaPlayer,
 * which timeRun polls every 500 ms until clean stops it.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.DownFiles;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.module.WrapView;
import com.raltenex.sdk.publicview.Int_itemselect;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.common.Sel_worker;
import com.dradenor.hyx.feature.workbench.hyj_app.JEditFollow;
import com.dradenor.hyx.feature.workbench.hyj_app.JPubResAdd;
import com.dradenor.hyx.feature.workbench.hyj_app.JResMark;
import com.dradenor.hyx.feature.workbench.hyj_app.JWaitHome;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter.Adapter_AIChat;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean.Bean_Worker;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.view.TitleBar;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AI 通话详情
 */
public class WaitAIResAssign extends BaseView {
    private LinearLayout default_img,tab_view,more_item_view,more_item_cardview;
    private ConstraintLayout view_sound;
    private TextView tv_name,tv_yx,tv_calllen,tv_callscore,tv_area,tv_time,btn_assign,tv_time_current,tv_time_left;
    private ImageView iv_play,iv_btn_last,iv_btn_next;
    private WrapView wrapView;
    private SeekBar seekBar;
    private TitleBar titleBar;
    /**
     * Record id taken from args[0]; it is replaced by the id that getRecordPageMove returns, so
     * later requests and actions use the record now shown.
     */
    private String resid = "";
    /**
     * locationIndex stays -1 when no position was passed, and handler_btn then hides both
     * navigation buttons; totalNum is the list size used to bound next and drops by one after an
     * assignment.
     */
    private int locationIndex = -1,totalNum = 0;
    /**
     * Grade labels are indexed by intention_results minus one, so a server value of 1 shows the A
     * label and 5 shows the E label.
     */
    private String[] yx = {"A级(有明确意向)","B级(可能有意向)","C级(无意向)","D级(用户在忙)","E级(其他)",};
    private ListView listView;
    private List<com.raltenex.sdk.json.JSONObject> listarr = new ArrayList<>();
    private Adapter_AIChat aiChat=null;
    /**
     * portType 4 shows the assign button instead of the tab bar; 3 and 5 hide the row holding
     * tv_time; 3 also adds the status and resource filters to page moves.
     */
    private int portType=4;
    /**
     * status and res_resource keep 0 when args are shorter, and a value of -1 leaves that filter
     * out of the page-move request.
     */
    private int status = 0;
    private int res_resource = 0;

    /**
     * drag is true only while the user is touching the seek bar, so the programmatic setProgress
     * calls in timeRun never make the player seek.
     */
    private boolean drag= false;
    /**
     * Polls the shared player and re-posts itself every 500 ms. When Utils.mediaPlayer is null it
     * returns without re-posting, which ends the loop until a finished download starts it again.
     * While playing, the bar max and progress are set in milliseconds and both labels use mm:ss.
     */
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            if(Utils.mediaPlayer==null){
                return;
            }
            if(Utils.mediaPlayer.isPlaying()){
                iv_play.setBackgroundResource(R.drawable.aicallinfo_stop);
                seekBar.setMax(Utils.mediaPlayer.getDuration());
                seekBar.setProgress(Utils.mediaPlayer.getCurrentPosition());
                tv_time_current.setText(DateFormat.format("mm:ss",Utils.mediaPlayer.getCurrentPosition()).toString());
                tv_time_left.setText(DateFormat.format("mm:ss", Utils.mediaPlayer.getDuration()).toString());
            }else{
                iv_play.setBackgroundResource(R.drawable.aicallinfo_play);
            }
            mHandler.postDelayed(timeRun, 500);
        }
    };

    /**
     * Runs timeRun on the thread that created this view; clean removes the pending callback so
     * polling stops with the page.
     */
    private Handler mHandler = new Handler();

    @Override
    public void init(Context context, View view, Obj_page_view param) {
        super.init(context, view, param);
        // With no context or param, the method only shows a toast and returns before any view is
        // looked up or bound.
        if(context==null || param==null){
            Utils_alert.showToast(context, "数据异常");
            return;
        }

        // args[0] is required; the later positional args are optional, and each is read only when
        // the array is long enough.
        if(param.getArgs().length<1){
            Utils_alert.showToast(context, "数据异常 args");
            return;
        }

        // String.valueOf lets the id arrive as either a number or a string.
        this.resid = String.valueOf(param.getArgs()[0]);

        // Args 1 to 5 are cast to Integer, so a caller must pass boxed ints in this order: index,
        // total, portType, status, resource; any other type throws ClassCastException here.
        if(param.getArgs().length>1){
            this.locationIndex = (Integer) param.getArgs()[1];
        }

        if(param.getArgs().length>2){
            this.totalNum = (Integer) param.getArgs()[2];
        }

        if(param.getArgs().length>3){
            this.portType = (Integer) param.getArgs()[3];
        }

        if(param.getArgs().length>4){
            this.status = (Integer) param.getArgs()[4];
        }

        if(param.getArgs().length>5){
            this.res_resource = (Integer) param.getArgs()[5];
        }

        ((PublicActivity)context).head_view.setVisibility(View.GONE);


        titleBar= view.findViewById(R.id.titleBar);
        // The bar shows only the left back image, and clicks are routed to the hosting
        // BaseActivity.
        titleBar.setBackgroundNull().setViewVisible(true, false,false,false,false).setTitleTvColor(0xFF333333).setLeftImage(R.drawable.back);
        titleBar.setClickListener((BaseActivity) context);
        titleBar.setTitleTvText("通话详情");

        // The shared selection is emptied so that onActivityResult only sees coworkers picked from
        // this page's selector.
        FQUtils.selWorkerList.clear();

        default_img = view.findViewById(R.id.default_img);
        tv_name = view.findViewById(R.id.tv_name);
        tv_yx = view.findViewById(R.id.tv_yx);
        tv_calllen = view.findViewById(R.id.tv_calllen);
        tv_callscore = view.findViewById(R.id.tv_callscore);
        tv_area = view.findViewById(R.id.tv_area);
        tv_time = view.findViewById(R.id.tv_time);

        // For portType 5 the whole parent row of tv_time is hidden, not just the text.
        if (portType == 5) {
            if(tv_time.getParent()!=null){
                ((View)tv_time.getParent()).setVisibility(View.GONE);
            }
        }

        wrapView= view.findViewById(R.id.view_mark);
        btn_assign = view.findViewById(R.id.btn_assign);
        iv_play = view.findViewById(R.id.iv_close);
        tv_time_current = view.findViewById(R.id.tv_time_current);
        tv_time_left = view.findViewById(R.id.tv_time_left);
        tab_view = view.findViewById(R.id.tab_view);
        more_item_view = view.findViewById(R.id.zy_bottom_menu);
        more_item_cardview = view.findViewById(R.id.more_item_cardview);
        // The overflow card starts hidden and is shown only by the 更多 tab.
        more_item_cardview.setVisibility(View.GONE);
        listView = view.findViewById(R.id.listView);
        view_sound = view.findViewById(R.id.view_sound);
        iv_btn_next = view.findViewById(R.id.btn_next);
        iv_btn_last = view.findViewById(R.id.btn_last);
        seekBar = view.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // seekTo runs only for user drags and only when a player exists; before the first
                // download the bar moves without effect.
                if (drag && Utils.mediaPlayer != null) {
                    Utils.mediaPlayer.seekTo(progress);//播放从进度条中得到的位置
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                drag = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                drag = false;
            }
        });


        // The audio row stays hidden until a response carries a non-empty allRecordUrl.
        view_sound.setVisibility(View.GONE);
        // The adapter keeps a reference to listarr, so the list is changed in place and then
        // refreshed with notifyDataSetChanged, never replaced.
        aiChat = new Adapter_AIChat(context,listarr);
        listView.setAdapter(aiChat);

        if (portType==3) {
            if(tv_time.getParent()!=null){
                ((View)tv_time.getParent()).setVisibility(View.GONE);
            }
        }

        // This only sets the initial state of the navigation buttons; the record itself is loaded
        // in OnResume.
        handler_btn();
    }

    @Override
    public void OnResume() {
        super.OnResume();
        getYfRobotCallRecordInfo();
    }

    @Override
    public void HandlerClick(int id) {
        super.HandlerClick(id);
        // Request code 55 must match the check in onActivityResult; the selector gets resid among
        // its arguments.
        if(id== R.id.btn_assign){
            ((BaseActivity)context).launchActivityForResult(PublicActivity.class, 55, new Obj_page_view(new Sel_worker(), R.layout.fq_sel_worker, "选择同事", new Object[]{"res_assign",1,"getGroupUserJson",new String[]{},this.resid}));
        }else if(id== R.id.view_mark){
            // tag is the comma-joined, de-duplicated list of tag names collected from the records
            // in the last detail response.
            FQUtils.show_allMarks(context,"用户标签",tag,true,null);
        }else if(id== R.id.iv_close){
            // Three cases. With no player and a download running, the tap only shows a toast. With
            // no player and no download, the download starts. With a player, the tap toggles
            // between pause and start.
            if(Utils.mediaPlayer==null) {
                if (df != null) {
                    Utils_alert.showToast(context,"正在下载,请稍后");
                    return;
                } else {
                    Utils_alert.showToast(context,"正在下载");
                    // df is non-null only while a download is in flight, which blocks a second
                    // download; both complete and error set it back to null.
                    df = new DownFiles(allRecordUrl, context, new DownFiles.OnListener() {
                        @Override
                        public void onstart(Map<String, List<String>> header, String length) {

                        }

                        @Override
                        public void onprogress(int progress, int total) {

                        }

                        @Override
                        public void oncomplate(String url) {
                            Utils.println("播放音频地址：" + url);
                            Utils.playSound((Activity) context, url, false);
                            // Polling starts only after a download completes, since timeRun stops
                            // itself whenever no player exists.
                            mHandler.postDelayed(timeRun, 500);
                            df = null;
                        }

                        @Override
                        public void onerror() {
                            df = null;
                            Utils_alert.shownoticeview(context, null, "下载失败，请重试！", null, "确定", null);
                        }
                    });
                    // The local file name comes from the current time, so each download writes a
                    // new file.
                    df.startdownload(Utils.getCurrentTime("yyyyMMddHHmmss") + ".wav");
                }
            }else {
                if(Utils.mediaPlayer.isPlaying()){
                    Utils.mediaPlayer.pause();
                }else {
                    Utils.mediaPlayer.start();
                }
            }
        }else if(id==R.id.btn_last){
            // The index is moved only when an earlier record exists, so pressing previous on the
            // first record does nothing but refresh the button state.
            if(locationIndex>0){
                locationIndex--;
                getRecordPageMove();
            }
            handler_btn();
        }else if(id==R.id.btn_next){
            // Next works only below the last index. When isSub is set, the index is not advanced,
            // because the assigned record left the list and the same index already points at the
            // following one.
            if(locationIndex<totalNum-1){
                if(!isSub){
                    locationIndex++;
                }
                getRecordPageMove();
            }
            handler_btn();
        }
    }

    /**
     * Only the drawables change here; the click guards in HandlerClick do the actual blocking. For
     * example, with totalNum 5 and locationIndex 4, next shows the disabled image and last shows
     * the active one.
     */
    private void handler_btn() {
        if(locationIndex==-1){

            iv_btn_last.setVisibility(View.GONE);
            iv_btn_next.setVisibility(View.GONE);

        }else {

            if(locationIndex>=totalNum-1){
                iv_btn_next.setBackgroundResource(R.drawable.aicallinfo_next_un);
            }else {
                iv_btn_next.setBackgroundResource(R.drawable.aicallinfo_next);
            }

            if(locationIndex>0){
                iv_btn_last.setBackgroundResource(R.drawable.aicallinfo_last);
            }else {
                iv_btn_last.setBackgroundResource(R.drawable.aicallinfo_last_un);
            }

        }
    }

    /**
     * AI 通话记录详情
     */
    private void getYfRobotCallRecordInfo() {
        // Sends portType with the id because the server response depends on the port; the reply is
        // handled under this action name in handler_net.
        com.raltenex.sdk.json.JSONObject jsonObject = new com.raltenex.sdk.json.JSONObject();
        jsonObject.put("portType",portType);
        jsonObject.put("id",resid);
        handler_net(jsonObject,"getYfRobotCallRecordInfo");
    }

    /**
     * 根据位置index前后页获取数据
     */
    private void getRecordPageMove() {
        // The old conversation is cleared at once so it is not shown while the id of the
        // neighbouring record is fetched.
        listarr.clear();
        aiChat.notifyDataSetChanged();
        com.raltenex.sdk.json.JSONObject param = new com.raltenex.sdk.json.JSONObject();
        // The server index is one-based: locationIndex 0 is sent as 1.
        param.put("locationIndex",locationIndex+1);
        param.put("portType",portType);
        // Status and resource filters apply only to portType 3, and each is skipped when it holds
        // -1.
        if(portType==3){
            if(status!=-1){
                param.put("status",status);
            }
            if(res_resource!=-1){
                param.put("resource",res_resource);
            }
        }
        handler_net(param,"getRecordPageMove");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from request 55 with at least one selected coworker sends
        // anything; an empty selection is ignored.
        if(resultCode==Activity.RESULT_OK && requestCode==55){
            if(FQUtils.selWorkerList.size()>0){
                com.raltenex.sdk.json.JSONObject param = new com.raltenex.sdk.json.JSONObject();
                param.put("id",resid);
                String ids = "";
                // Worker ids are joined with commas and no trailing separator; ids a, b and c give
                // "a,b,c".
                for(Bean_Worker workerBean:FQUtils.selWorkerList){
                    if(ids.isEmpty()){
                        ids = workerBean.getId();
                    }else {
                        ids += ","+workerBean.getId();
                    }
                }
                param.put("userAcc",ids);
                // The distAiRes reply decrements totalNum and closes this page after confirmation.
                handler_net(param,"distAiRes");
            }
        }
    }

    /**
     * Set from the 取回 choice dialog and sent as retrieveType once seaResDecide succeeds.
     */
    private int position_cust = -1; //0 取回到我的资源；1取回到我的客户
    /**
     * Holds the 更多 tab from the last tab bar build; it is set only when the bar had more than four
     * entries, which is the only case that offers the overflow menu.
     */
    private TextView tab_more = null;
    /**
     * Rebuilds the overflow card with one row and one divider per entry, where o[0] is the label
     * and o[1] the left drawable id. Each row forwards its click to txtClickListener, then hides
     * the card and restores the 更多 tab's normal icon and colour.
     */
    private void show_more_item(final List<Object[]> list) {
        more_item_view.removeAllViews();
        more_item_cardview.setVisibility(View.VISIBLE);
        tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.cst_more_sel,0,0);
        tab_more.setTextColor(0xFF3E7BF8);
        for(Object[] o:list){
            TextView item = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Utils.dp2px(context,50));
            item.setLayoutParams(params);
            item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            item.setTextColor(0xFF333333);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setCompoundDrawablePadding((int) UiUtils.dpToPx(context,5));
            item.setPadding(Utils.dp2px(context,10),Utils.dp2px(context,10),Utils.dp2px(context,10),Utils.dp2px(context,10));
            more_item_view.addView(item);

            //分割线
            ImageView line = new ImageView(context);
            LinearLayout.LayoutParams paramsl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context,1));
            line.setLayoutParams(paramsl);
            line.setBackgroundColor(0xFFE6E6E6);
            more_item_view.addView(line);

            // The label doubles as the action key, because txtClickListener switches on the row
            // text.
            item.setText(String.valueOf(o[0]));
            item.setCompoundDrawablesRelativeWithIntrinsicBounds((int)o[1], 0, 0, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txtClickListener.onClick(view);
                    more_item_cardview.setVisibility(View.GONE);
                    if(tab_more!=null){
                        tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.cst_more,0,0);
                        tab_more.setTextColor(WaitAIResAssign.this.context.getResources().getColor(R.color.light_gray_6));
                    }
                }
            });
        }
    }

    @Override
    public void HandlerNet(String action, com.raltenex.sdk.json.JSONObject map) {
        super.HandlerNet(action, map);
        if(action.equals("getCustPhones")){
            com.raltenex.sdk.json.JSONArray arr =  map.getJSONArray("data");

            if(arr==null  || arr.length()==0){
                Utils_alert.showToast(context, "该客户尚未添加联系方式");
            }else if(arr.length()==1){
                String phone = arr.getJSONObject(0).getString("fieldValue");
                if(TextUtils.isEmpty(phone)){
                    Utils_alert.showToast(context, "号码为空");
                }else {
                    FQTel.make_call(context, phone, resid, "");
                }
            }else if(arr.length()>1){
                //显示选择拨打
                ConstraintLayout pop_view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.fq_cust_call, null);
                ((ImageView)pop_view.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils_alert.hidealert();
                    }
                });
                // The picker shows a divider, the customer name cut to one line, then one row per
                // number as field name and value. The value is masked when the phone-hide setting
                // is on, and a call button is added only for non-empty numbers.
                final LinearLayout v_tel = pop_view.findViewById(R.id.list_view);
                ImageView line = new ImageView(context);
                LinearLayout.LayoutParams paramsl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(context,1));
                paramsl.setMargins(0, 0, 0, Utils.dp2px(context, 15));
                line.setLayoutParams(paramsl);
                line.setBackgroundColor(0xFFF1F2F6);
                v_tel.addView(line);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
                //添加客户名称
                TextView item = FQUtils.make_txt(context,aiCustName,13,0xFF333333,params1);
                item.setSingleLine(true);
                item.setEllipsize(TextUtils.TruncateAt.END);
                item.setPadding(Utils.dp2px(context,10),0,0,Utils.dp2px(context,10));
                v_tel.addView(item);


                for(int i=0;i<arr.length();i++){
                    com.raltenex.sdk.json.JSONObject obj = arr.getJSONObject(i);
                    String tel = obj.getString("fieldValue");
                    LinearLayout item_ll = new LinearLayout(context);
                    item_ll.setLayoutParams(params1);
                    item_ll.setOrientation(LinearLayout.HORIZONTAL);
                    v_tel.addView(item_ll);

                    // 电话是否脱敏
                    item_ll.addView(FQUtils.make_two(context,obj.getString("fieldName")+"：",FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(tel):tel,0xFF333333));

                    if(!TextUtils.isEmpty(tel)){
                        FQUtils.make_tel_btn(context,item_ll,tel,this.resid,"");
                    }
                }

                // The popup is as wide as this page's root view and anchored bottom-right.
                Utils_alert.showAlert(pop_view, view.getWidth(),Gravity.RIGHT|Gravity.BOTTOM,0,0);
            }
        }
    }

    /**
     * These fields are filled by the detail response: allRecordUrl feeds the play download,
     * list_tab the tab bar and overflow, tag the mark chips and mark dialog, and aiCustName the
     * phone picker title.
     */
    private String allRecordUrl = "";
    private DownFiles df = null;
    private List<Object[]> list_tab = new ArrayList<>();
    private String tag = "";
    private String aiCustName ="";
    /**
     * handler网络事件
     * @param data 请求数据
     * @param action_name 接口名
     */
    private void handler_net(com.raltenex.sdk.json.JSONObject data, final String action_name){
        try {
            com.raltenex.sdk.json.JSONObject params = new com.raltenex.sdk.json.JSONObject();
            params.put("action",action_name);
            data.put("compid", FQUtils.companyId);
            data.put("userId", FQUtils.userId);
            params.put("data",data);

            AsyncTaskLibrary task = new AsyncTaskLibrary(context, 4, new ICallBack() {
                @Override
                public void complete(Map<String, Object> map) {
                    try {
                        String action = (String) map.get("action");
                        String responseBody = (String) map.get("responseBody");
                        // A missing body ends handling silently, and any exception while parsing
                        // or updating views is swallowed by the outer catch with no message shown.
                        if(responseBody==null) return;
                        com.raltenex.sdk.json.JSONObject response = new com.raltenex.sdk.json.JSONObject(responseBody);
                        int result = response.getInt("result");
                        if(result==1){
                          com.raltenex.sdk.json.JSONObject data = response.getJSONObject("data");
                          if (action.equals("getYfRobotCallRecordInfo")) {
                              // A fresh detail load clears isSub, so later next presses advance
                              // the index normally again.
                              isSub=false;
                              default_img.setVisibility(View.GONE);
                                JSONObject buttonDto = data.getJSONObject("buttonDto");
                                JSONObject obj = data.getJSONObject("obj");
                                // The outer result can be 1 while the nested obj reports failure.
                                // Any code other than 200 shows the empty view with the server
                                // message, or a built one such as "【500】数据获取失败" for code 500 with
                                // no message.
                                int code = obj.getInt("code");
                                if(code!=200){
                                    String message = obj.getString("message");
                                    if(message==null || message.isEmpty()){
                                        message = "【"+code+"】数据获取失败";
                                    }
                                    default_img.setVisibility(View.VISIBLE);
                                    default_img.removeAllViews();
                                    default_img.addView(Utils.getNullView(context,R.drawable.qfy_null,message));
                                    return;
                                }
                                // From here data refers to the nested payload under obj, not the
                                // outer data object.
                                data = obj.getJSONObject("data");
                                JSONObject info = data.getJSONObject("info");
                                JSONObject mobile_info = data.getJSONObject("mobile_info");
                                JSONObject record = info.getJSONObject("record");
                                JSONObject crm_customer = record.getJSONObject("crm_customer");
                                JSONArray records= data.getJSONArray("records");

                                aiCustName = crm_customer.getString("name");

                                String userName = aiCustName;
                                if(userName==null || userName.isEmpty()){
                                userName = "";
                                }
                                String userTel = crm_customer.getString("phone");

                                // The line reads name|phone, drops the separator when the name is
                                // empty, and masks the phone when the hide setting is on; with no
                                // phone only the name is shown.
                                String custInfoStr = userName;
                                if(userTel!=null && !userTel.isEmpty()){
                                    custInfoStr += (userName.isEmpty()?"":"|")+(FQUtils.commonSet.getPhoneHide() ? UiUtils.desensitizeString(userTel):userTel);
                                }

                                tv_name.setText(custInfoStr);
                          // An intention value outside 1 to 5 gives an index outside the array,
                          // and tv_yx then keeps its previous text.
                          int yxIndex = record.getInt("intention_results")-1;

                          if(yxIndex>=0 && yxIndex < yx.length) {
                              tv_yx.setText(yx[yxIndex]);
                          }
                          // bill is divided by 1000 and rounded up to whole seconds, then split by
                          // size. For example, 61500 gives 62 s and minute 1, second 2, while
                          // 3725000 gives 3725 s and hour 1, minute 2, second 5. The hour is not
                          // passed through formatAA.
                          double bill = Math.ceil(record.getdouble("bill")/1000);
                          String timeStr = "";
                          if(bill<60){ //60秒以下
                               timeStr = "00:"+Utils.formatAA((int) bill);
                          }else if(bill>=60 && bill<3600){
                               int minute = (int) (bill / 60);
                               int second = (int) (bill % 60);
                               timeStr = Utils.formatAA(minute)+":"+Utils.formatAA(second);
                          }else if(bill>=3600){
                               int hour = (int) (bill / 3600);
                               int minute = (int) (bill % 3600 / 60);
                               int second = (int) (bill % 3600 % 60);
                               timeStr = hour+":"+Utils.formatAA(minute)+":"+Utils.formatAA(second);
                          }
                          tv_calllen.setText(timeStr);

                            // A non-empty level is wrapped in parentheses and appended to the
                            // score, so score 85 with level A shows "85(A)".
                            String level_name = record.getString("level_name");
                            if(!TextUtils.isEmpty(level_name)){
                              level_name = "("+level_name+")";
                          }
                          tv_callscore.setText(record.getString("score")+level_name);

                              tv_area.setText(mobile_info.getString("province")+mobile_info.getString("city"));
                              tv_time.setText(buttonDto.getString("disTime"));
                              allRecordUrl = buttonDto.getString("allRecordUrl");

                              // The audio row is made visible only when a recording URL exists.
                              if(allRecordUrl!=null && !allRecordUrl.isEmpty()){
                                  view_sound.setVisibility(View.VISIBLE);
                              }

                              // portType 4 hides the tab bar and shows the assign button only when
                              // groupDisButton is true; other ports hide assign and build the tab
                              // bar.
                              if (portType==4) {
                                  tab_view.setVisibility(View.GONE);
                                  btn_assign.setVisibility(buttonDto.getboolean("groupDisButton")?View.VISIBLE:View.GONE);
                              }else {
                                  tab_view.setVisibility(View.VISIBLE);
                                  btn_assign.setVisibility(View.GONE);

                                  // The tab list is rebuilt on every load. 电话 is always first, and
                                  // each other entry is added only when its buttonDto flag is
                                  // true, in this fixed order.
                                  list_tab.clear();
                                  list_tab.add(new Object[]{"电话",R.drawable.phone_5});
                                  if(buttonDto.getboolean("taoCustomerButton")) {//可以淘到客户
                                      list_tab.add(new Object[]{"淘到客户",R.drawable.get_customer});
                                  }
                                  if(buttonDto.getboolean("removeCustButton")) {//可以放入公海
                                      list_tab.add(new Object[]{"公海",R.drawable.sailboat});
                                  }
                                  if(buttonDto.getboolean("retrieveButton")) {//可以取回
                                      list_tab.add(new Object[]{"取回",R.drawable.pubsource_qh});
                                  }
                                  if(buttonDto.getboolean("resRemarkButton")) {//可以备注
                                      list_tab.add(new Object[]{"资源备注",R.drawable.resource_zybz});
                                  }

                                  //多于4个时在第4位插入更多
                                  if(list_tab.size()>4){
                                      list_tab.add(3,new Object[]{"更多",R.drawable.cst_more});
                                  }

                                  tab_view.removeAllViews();
                                  for(int i=0;i<list_tab.size();i++){
                                      // At most four tabs are created, whatever the size of
                                      // list_tab.
                                      if(i>3){break;}
                                      Object[] o = list_tab.get(i);
                                      TextView item = new TextView(context);
                                      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                      params.weight = 1;
                                      item.setLayoutParams(params);
                                      item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                      item.setTextColor(WaitAIResAssign.this.context.getResources().getColor(R.color.light_gray_6));
                                      item.setGravity(Gravity.CENTER_HORIZONTAL);
                                      item.setCompoundDrawablePadding((int) UiUtils.dpToPx(context,5));
                                      item.setPadding(0,(int) UiUtils.dpToPx(context,5),0,(int) UiUtils.dpToPx(context,5));
                                      item.setBackgroundResource(R.drawable.touch_ripple);
                                      tab_view.addView(item);
                                      item.setText(String.valueOf(o[0]));
                                      item.setCompoundDrawablesRelativeWithIntrinsicBounds(0, (int)o[1], 0, 0);
                                      item.setOnClickListener(txtClickListener);
                                      // The 更多 tab is kept so the overflow menu can switch its
                                      // icon and colour between open and closed.
                                      if(o[0].equals("更多")){
                                          tab_more = item;
                                      }
                                  }

                              }

                              //内容
                              tag ="";
                              listarr.clear();
                              if(records!=null && records.length()>0){
                                  for(int i=0;i<records.length();i++){
                                      JSONObject obj2 = records.getJSONObject(i);
                                      obj2.getBoolean("bridge_status");

                                      String notify = obj2.getString("notify");
                                      // Progress and waiting notifications stay out of the chat
                                      // list, but their tags are still collected below.
                                      if(notify.equals("asrprogress_notify") || notify.equals("wait_result")){
                                          Utils.println("过滤对话："+obj2);
                                      }
                                      else {
                                          Utils.println("正式对话："+obj2);
                                          listarr.add(obj2);
                                      }

                                      JSONArray tagsArr = obj2.getJSONArray("tags");
                                      if(tagsArr.length()>0){
                                          for(int y=0;y<tagsArr.length();y++){
                                              String tagName = tagsArr.getJSONObject(y).getString("name");
                                              // A name is appended only if it is not already a
                                              // whole comma-separated item. With tag "x,y", the
                                              // name "y" is skipped and "z" gives "x,y,z"; a
                                              // partial match such as "x" against "xx" is not
                                              // treated as a duplicate.
                                              if(tag.isEmpty()){
                                                  tag = tagName;
                                              }else if(!tag.equals(tagName) && !tag.startsWith(tagName+",") && !tag.endsWith(","+tagName) && !tag.contains(","+tagName+",")) { //去重
                                                  tag += ","+tagName;
                                              }
                                          }
                                          Utils.println(tag);
                                      }
                                  }
                                  aiChat.notifyDataSetChanged();
                              }

                              // The chips are drawn from the combined tag string after every
                              // record has been scanned.
                              FQUtils.show_marks(wrapView,context,tag,1);

                            }else if(action.equals("distAiRes")){ //分配之后，销毁，刷新
                                // After an assignment, isSub and the lower totalNum keep next on
                                // the same index, and JWaitHome.Refresh marks the list page for
                                // reload; confirming the dialog closes this page.
                                isSub=true;
                                totalNum--;
                                JWaitHome.Refresh = true;
                                Utils_alert.shownoticeview(context, "", "分配成功", "确定", null, new OnAlertClickListener() {
                                    @Override
                                    public void OnClick(String param) {
                                        ActivityManager.finishCurrentActivity();
                                    }
                                });
                            }else if(action.equals("seaResDecide")){
                                // Code 0 means the retrieve may go ahead, and seaResRetrieve is
                                // sent with the remembered target and module 2. Any other code
                                // shows the server msg, or "已被取回" by default, and its button
                                // reloads the list and closes the page.
                                int code = data.getInt("code");
                                if(code==0){
                                    com.raltenex.sdk.json.JSONObject param = new com.raltenex.sdk.json.JSONObject();
                                    param.put("retrieveType",position_cust);
                                    param.put("module",2);
                                    handler_net(param,"seaResRetrieve");
                                }else {
                                    String msg = "已被取回";
                                    if(data.containsKey("msg")){
                                        msg = data.getString("msg");
                                    }
                                    Utils_alert.shownoticeview(context, "", msg, "返回列表", null, new OnAlertClickListener() {
                                        @Override
                                        public void OnClick(String param) {
                                            JWaitHome.Refresh = true;
                                            ActivityManager.finishCurrentActivity();
                                        }
                                    });
                                }
                            }else if(action.equals("seaResRetrieve")){
                                Utils_alert.shownoticeview(context, "提示", "取回成功", null, "确定", new OnAlertClickListener() {
                                    @Override
                                    public void OnClick(String param) {
                                        JWaitHome.Refresh = true;
                                        ActivityManager.finishCurrentActivity();
                                    }
                                });

                            }else if(action.equals("getRecordPageMove")){ //根据locationIndex获取id；
                                // This reply carries the new record id as a string in the
                                // top-level data, and the detail request is then repeated for it.
                                resid = response.getString("data");
                                getYfRobotCallRecordInfo();
                            }
                        }else if(result==403){
                            // A 403 result means the login expired; the user is logged out and the
                            // callback stops.
                            Utils_alert.showToast(context,"登录信息失效，请重新登录");
                            ((BaseActivity)context).logout("login");
                            return;
                        }else {
                            // A failed detail load replaces the page content with the empty view;
                            // other failed actions only show the server msg or a generic toast.
                            if (action.equals("getYfRobotCallRecordInfo")) {
                                String message = "数据获取失败";
                                if(response.has("msg")){
                                    message = response.getString("msg");
                                }
                                default_img.setVisibility(View.VISIBLE);
                                default_img.removeAllViews();
                                default_img.addView(Utils.getNullView(context,R.drawable.qfy_null,message));
                                return;
                            }
                            if(response.has("msg")){
                                Utils_alert.showToast(context, response.getString("msg"));
                            }else {
                                Utils_alert.showToast(context, "未知错误");
                            }
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void error() {

                }
            },false);

            // The task receives the endpoint URL, the action name and the serialized envelope, in
            // that order.
            task.execute(new String[]{ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, action_name,params.toString()});
        } catch (Exception e) {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }

    /**
     * Shared by the tab bar and the overflow rows, it dispatches on the clicked view's visible
     * text, so a label not matching one of these case strings does nothing.
     */
    private View.OnClickListener txtClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String text = ((TextView)v).getText().toString();
            switch (text){ //電話、淘到客戶、公海、取回、更多、资源备注
                case "电话":
                    // The phone-hide setting is passed as 1 or 0; the result comes back through
                    // HandlerNet under getCustPhones.
                    HandlerNet_hyj.getCustPhones(context,resid, FQUtils.commonSet.getPhoneHide()?1:0);
                    break;
                case "淘到客户":
                    ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new JEditFollow(), R.layout.j_edit_follow, "淘到客户", new Object[]{false,4,resid,""}));
                    break;
                case "公海":
                    ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new JPubResAdd(), R.layout.fq_pubres_add, "放入公海", new Object[]{resid,1}));
                    break;
                case "取回":
                    // Position 0 in the dialog retrieves to my resources and 1 to my customers.
                    // The choice is stored before seaResDecide asks whether the record can still
                    // be retrieved.
                    Utils_alert.showAlert(Utils_alert.getDialogListView(context, new String[]{"取回到我的资源","取回到我的客户"}, true, null, 10, new Int_itemselect() {
                        @Override
                        public void itemselect(int position) {
                            Utils_alert.hidealert();
                            position_cust = position;
                            com.raltenex.sdk.json.JSONObject param = new com.raltenex.sdk.json.JSONObject();
                            param.put("custId",resid);
                            handler_net(param,"seaResDecide");
                        }
                    }),view.getWidth(),Gravity.RIGHT|Gravity.BOTTOM,0,0);
                    break;
                case "更多":
                    // Acts as a toggle: an open card is closed and the 更多 tab restyled, otherwise
                    // the card is rebuilt from the entries after 更多.
                    if(more_item_cardview.getVisibility()==View.VISIBLE){
                        more_item_cardview.setVisibility(View.GONE);
                        if(tab_more!=null){
                            tab_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.cst_more,0,0);
                            tab_more.setTextColor(context.getResources().getColor(R.color.light_gray_6));
                        }
                    }else {
                        show_more_item(list_tab.subList(4,list_tab.size()));
                    }
                    break;
                case "资源备注":
                    ((BaseActivity)context).launchActivity(PublicActivity.class, new Obj_page_view(new JResMark(), R.layout.resource_mark, "资源备注", new Object[]{resid}));
                    break;
            }
        }
    };

    @Override
    public void clean() {
        super.clean();
        FQUtils.currentJCustInfo = null;
        if(mHandler!=null){
            mHandler.removeCallbacks(timeRun);
        }

        if(df!=null){
            df.stopdownload();
            df = null;
        }

        Utils.stopSound();
    }
}
