/*
 * Starts outgoing calls for the logged-in company account over four kinds of line kept in
 * sipInfoList: the handset itself ("local"), SIP lines ("sip"), and platform two-way or
 * middle-number lines ("mobile", "symobile"). getSip and getMobile fetch the lines after a
 * location lookup. Each replaces only its own type in the shared list and reselects
 * selectedSipInfo from the saved sel_phoneNumber; getMobile also sets canCall, which make_call
 * needs. make_call validates account state, picks the line, applies local rate limits to non-local
 * lines, then checkCanCall asks the server whether the number may be dialled and routes to a
 * harass check, balance check, SIP call, AXB request or the native dialer. Calls write local
 * history rows that later limit checks count, and all state is static, so every caller shares one
 * selected line and one list.
 */
package com.dradenor.hyx.util;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.library_tel.Config;
import com.raltenex.library_tel.ScreenActivity;
import com.raltenex.library_tel.common.Handler_sql;
import com.raltenex.library_tel.common.Utils_pjsip;
import com.raltenex.library_tel.common.Utils_voip_sdk;
import com.raltenex.library_tel.obj.Obj_call;
import com.raltenex.library_tel.obj.Obj_call_history;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.library_tel.phone.FQ_PCManager;
import com.raltenex.library_tel.service.Handler_upload_timer;
import com.raltenex.library_tel.service.QF_service;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.openapi.GetArea2;
import com.raltenex.sdk.json.FQJsonToObj;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.smart_phone_app.CallPhonePrioritySettingView;
import com.dradenor.hyx.feature.workbench.smart_phone_app.SmartPhoneHomeView;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.dradenor_library.util.SystemUtils;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Has only static members. The network callbacks update the fields below when their replies
 * arrive, so what make_call sees depends on which fetch finished last.
 */
public class FQTel {

    /**
     * Received in onServiceConnected and used there once to start pjsip with the SIP accounts.
     */
    private static QF_service.MyBinder myBinder;
    /**
     * Stays null until getSip first binds QF_service; once set, later getSip results update the
     * pjsip account list instead of binding again.
     */
    private static ServiceConnection connection;
    /**
     * Fetched lazily by the first make_call and read by callLocalPhone for the call state; it is
     * assigned nowhere else.
     */
    private static TelephonyManager telecomManager;
    /**
     * Line used for the next call. getSip clears it when it is a sip line and getMobile when it is
     * a mobile or symobile line, before each tries to match sel_phoneNumber again, so it can be
     * null after a refresh.
     */
    public static Obj_sip selectedSipInfo;
    /**
     * Mixed list of lines tagged by phone type. Each fetch removes and re-adds only its own types,
     * so a getSip result leaves mobile and local entries in place and the reverse.
     */
    public static List<Obj_sip> sipInfoList = new ArrayList<>();
    /**
     * Set from the isAcctHarass field of a getMobile reply and left unchanged when the reply lacks
     * it; checkCanCall sends local calls through harassQuery only while this is true.
     */
    public static boolean isAcctHarass = false;
    /**
     * Also from getMobile. checkCanCall only tests it for emptiness before harassQuery, which
     * posts to SIP_APPLICATION_URL_1.
     */
    public static String harassQuUrl = "";
    /**
     * Last number handed to make_call, stored before the number is validated.
     */
    public static String call_num = "";
    /**
     * Starts true and is set false when getSip or getMobile gets code NO_TX; nothing in this class
     * sets it back, so make_call refuses every call after that.
     */
    private static boolean isHasTX = true;

    /**
     * False until getMobile succeeds. getMobile clears it when it starts, so a call tried while
     * that request is in flight is refused and triggers another fetch.
     */
    public static boolean canCall=false;
    /**
     * Entry point for a call. args is either (custId, contactsId), used to mark the customer
     * contacted, or ("pc_call", attachData, otherData) for a call started from the PC side. Each
     * failed check shows a toast or dialog and returns. Nothing is returned to the caller, and the
     * actual dial happens later inside a network callback.
     */
    public static void make_call(final Context mContext, String call_num, String... args) {
        if (mContext == null) {
            Utils.println("mContext==null!!!!!!!!!!!!");
            System.exit(0);
            return;
        }

        if (telecomManager == null) {//初始化
            telecomManager = (TelephonyManager) mContext.getSystemService(Service.TELEPHONY_SERVICE);
        }
        // Previous call state is dropped at the start of each attempt, even one that later fails
        // validation, so the AXB paths add to an empty list.
        if (FQ_PCManager.list_call.size() > 0)
            FQ_PCManager.list_call.clear();
        if (Config.current_call != null) Config.current_call = null;

        // An account marked NO_TX stops here, before the number is even stored.
        if(!isHasTX){
            if(!isHasTX){
                Utils_alert.shownoticeview(mContext, "提示", "当前帐号没有通信功能！", "确定", null, null);
            }
            return;
        }

        FQTel.call_num = call_num;
        // Checks run in this order and the first failure decides the message: empty number,
        // invalid number, not logged in, no company, no bound account id, line data not yet
        // loaded, no selected line.
        if (TextUtils.isEmpty(call_num)) {
            Utils_alert.showToast(mContext, "号码不允许为空");
            return;
        } else if (!Utils.check_callnum(call_num)) {
            Utils_alert.showToast(mContext, "手机号码不存在或者非法");
            return;
        } else if (FQUtils.myselfInformation == null) {
            Utils_alert.showToast(mContext, "慧营销未登录");
            return;
        } else if (FQUtils.selectedCompanyBeanResponse == null) {
            Utils_alert.showToast(mContext, "没有单位信息");
            return;
        }else if( TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHyxAcct())
                && TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHfwAcct())
                && TextUtils.isEmpty(FQUtils.selectedCompanyBeanResponse.getHyjAcct())){
            Utils_alert.shownoticeview(mContext, "提示", "该帐号未绑定慧营销或慧服务", "确定", null, null);
            return;
        }else if(!canCall){
            Utils_alert.shownoticeview(mContext, "提示", "数据不完整，请重试", "确定", null, null);
            getMobile(mContext, FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId(), null,false);
            return;
        }else if(selectedSipInfo==null){
            // With no line selected, only a saved sel_phoneNumber of "local" lets the call go on
            // from the handset; otherwise the user is offered the smart phone screen. That button
            // casts mContext to BaseActivity.
            if(!App.appInfoSP.getString("sel_phoneNumber","").equals("local")){
                Utils_alert.shownoticeview(mContext, "", "请先完成优先呼出号码设置", "取消", "设置", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String tag) {
                        if(tag.equals("设置")){
                            ((BaseActivity) mContext).launchActivity(PublicActivity.class,new Obj_page_view(new SmartPhoneHomeView(), R.layout.app_smart_phone_home, "智能电话"));
                        }
                    }
                });
                return;
            }
            // The loop does not break, so if several local entries exist the last one in the list
            // is chosen.
            for (Obj_sip oSip:sipInfoList) {
                if(oSip.getPhoneType().equals("local")){
                    selectedSipInfo = oSip;
                }
            }
            // No local entry yet: one is created, marked selected, appended to the shared list and
            // given a number from the SIM cards by get_local_phone.
            if(selectedSipInfo==null){
                Obj_sip ol=new Obj_sip();
                ol.setPhoneType("local");
                sipInfoList.add(ol);
                selectedSipInfo=ol;
                ol.setIssel(true);
                get_local_phone(mContext,ol);
            }
            // Mirrored into Config, which the telephony library reads.
            Config.selectedSipInfo=selectedSipInfo;
        }
        // Local calls skip the rate limits of judgeCallAsSipOrMobile and go straight to the server
        // check, unless the company disables handset dialling.
        if("local".equals(selectedSipInfo.getPhoneType())){
            if(FQUtils.selectedCompanyBeanResponse.isDisLocalCall()){
                Utils_alert.showToast(mContext, "不支持手机本机拨号");
                return;
            }
            checkCanCall(mContext, call_num, args);
            return;
        }

        // SIP and platform lines must pass the local limits first; a false result has already
        // shown its reason.
        if(judgeCallAsSipOrMobile(mContext,call_num)){
            checkCanCall(mContext, call_num, args);
        }
    }

    /**
     * 由服务端检查该号码是否允许本机呼出
     */
    private static void harassQuery(final Context mContext, String call_num, String... args) {
        // Asks the server whether the handset may call this number. The body is {"harassQuery":
        // {timestamp, version, entpId, qfyEntpAcctId, called, caller}}, with caller taken from the
        // selected line, posted to SIP_APPLICATION_URL_1.
        JSONObject jsonReq = new JSONObject();
        JSONObject jsonFields = new JSONObject();

        jsonFields.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));

        jsonFields.put("version", FQUtils.VERSION_NAME);
        jsonFields.put("entpId", FQUtils.selectedCompanyBeanResponse.getCompanyId());
        jsonFields.put("qfyEntpAcctId", FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId());
        jsonFields.put("called", call_num);
        jsonFields.put("caller", selectedSipInfo.getSipPhone());
        jsonReq.put("harassQuery", jsonFields);

        AsyncTaskLibrary httpTask = new AsyncTaskLibrary(mContext, 9, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String context = (String) map.get("responseBody");
                JSONObject jsonObject = new JSONObject(context);

                // Code "_SUCCESS" only means the query ran; isAllowCall then decides. A refusal
                // shows harassMsg, or a default text when that field is absent.
                if ("_SUCCESS".equals(jsonObject.getString("code"))) {//没有报错
                    if(jsonObject.getBoolean("isAllowCall")){//可以呼出
                        callLocalPhone(mContext, call_num, args);
                    }else{
                        String msg;
                        if(jsonObject.has("harassMsg")){
                            msg = jsonObject.getString("harassMsg");
                        }else{
                            msg="该号码不允许呼出";
                        }
                        Utils_alert.showToast(mContext,msg);
                    }
                }else{//查询报错
                    // A failed query shows the server's desc when there is one, otherwise a fixed
                    // text.
                    String msg;
                    if(jsonObject.has("desc")){
                        msg=jsonObject.getString("desc");
                    }else{
                        msg="调用防骚扰检查接口失败";
                    }
                    Utils_alert.showToast(mContext, msg);
                }
            }

            // error() is empty, so a failed request ends the attempt with no message from this
            // class.
            @Override
            public void error() {

            }
        }, true);
        httpTask.execute(ConfigInformationUtils.SIP_APPLICATION_URL_1, "harassQuery", jsonReq.toJSONString());
    }

    /**
     * Applies per-line and per-number limits from local call history before a SIP or platform
     * call, and needs selectedSipInfo non-null. Returns true to go on; each false return has
     * already shown why. The checks run in order: SIP code 503, the 480 middle-number refresh,
     * warnMsg, callLimit, then callCountLimit.
     */
    public static boolean judgeCallAsSipOrMobile(Context mContext, String call_num){
        // A SIP code of 503 is reported as the line reconnecting, and the user has to try again.
        if(selectedSipInfo.getSipCode()==503){
            Utils_alert.showToast(mContext,"固话正在重连，请重试");
            return false;
        }
        // For a line with a middle number whose last status was 480, the stored num_480 and
        // time_480 decide whether to refresh middle-number state first. Example: time_480 saved
        // six minutes ago is below now minus 300000 ms, so axbTwoQuTeState runs with iscall true
        // and this attempt stops. Its success removes num_480 and stamps time_480 with now, so a
        // retry within five minutes passes this check unless num_480 is above 2.
        if(!TextUtils.isEmpty(selectedSipInfo.getTeMidPhone())&&selectedSipInfo.getLastStatusCode()==480){
            int num_480 = App.appInfoSP.getInt("num_480", 0);
            long time_480 = App.appInfoSP.getLong("time_480", 0);
            if(num_480>2||time_480<(System.currentTimeMillis()-5*60*1000)){
                axbTwoQuTeState(mContext,true,true);
                return false;
            }
        }

        // A non-empty warnMsg from the server blocks every call on this line and is shown as
        // given.
        if(!TextUtils.isEmpty(selectedSipInfo.getWarnMsg())){
            Utils_alert.showToast(mContext, selectedSipInfo.getWarnMsg());
            return false;
        }
        // Any exception below, such as a non-numeric limit field, is only logged and the method
        // falls through to return true, so malformed limits never block a call.
        try{
            //第一层if判断---长度
            if(!TextUtils.isEmpty(selectedSipInfo.getCallLimit())){
                // callLimit is "minutes;count" for the line as a whole. Example "3;5": time_last
                // becomes now minus 180000 ms, and the call is refused when five outgoing rows for
                // this line already fall inside those three minutes. Any other number of fields
                // skips the check.
                String[] callLimits = selectedSipInfo.getCallLimit().split(";");
                if(callLimits.length==2){
                    int lenLimitPerMinutes=Integer.parseInt(callLimits[0]);
                    int lenLimitPerMinutesCount=Integer.parseInt(callLimits[1]);

                    // 通话列表超过量筛选
                    //当前时间减去分钟乘以毫秒数
                    double time_last=System.currentTimeMillis()-(lenLimitPerMinutes*60*1000L);
                    // Only sip, mobile and symobile lines reach this method, since make_call
                    // returns earlier for local lines, so one branch below fills sql. SIP rows are
                    // matched by sipAccount with is_sim=0 and platform rows by sipPhone with
                    // is_sim=1, the way setAxbRecord stores them.
                    String sql="";
                    if(selectedSipInfo.getPhoneType().equals("sip")){
                        sql="select * from " + Handler_sql.table_record + " where ch_time>"+time_last
                                +" and is_sim=0 and account='" + sqlText(Config.obj_login.getAccount())
                                + "' and sipAccount='"+sqlText(selectedSipInfo.getSipAccount())
                                + "' and ch_type=1 order by ch_time desc";
                    }else if(selectedSipInfo.getPhoneType().equals("mobile") || selectedSipInfo.getPhoneType().equals("symobile")){
                        sql="select * from " + Handler_sql.table_record + " where ch_time>"+time_last
                                +" and is_sim=1 and account='" + sqlText(Config.obj_login.getAccount())
                                + "' and sipPhone='"+sqlText(selectedSipInfo.getSipPhone())
                                + "' and ch_type=1 order by ch_time desc";
                    }
                    // Counts outgoing rows (ch_type=1) of this login account and line since
                    // time_last; only the number of rows is compared, not their durations.
                    int num_3_minutes = Handler_sql.getRecord(sql, null).size();
                    if(num_3_minutes>=lenLimitPerMinutesCount){
                        Utils_alert.showToast(mContext, "该号码在"+lenLimitPerMinutes+"分钟内只允许拨打"+lenLimitPerMinutesCount+"次");
                        return false;
                    }
                }
            }

            // callCountLimit limits calls to the dialled number and must have exactly five fields;
            // other shapes skip the check.
            if(!TextUtils.isEmpty(selectedSipInfo.getCallCountLimit())){
                String[] callCountLimits = selectedSipInfo.getCallCountLimit().split(";");
                if(callCountLimits.length==5){
                    // Today's rows since Utils.getTodayTime() for this number from this account on
                    // any line, newest first; this one list feeds all four number limits.
                    ArrayList<Obj_call_history> call_histories=Handler_sql.getRecord("select * from " + Handler_sql.table_record
                            + " where ch_time>" + Utils.getTodayTime()
                            +" and ch_num='" + sqlText(call_num)+ "' and account='" + sqlText(Config.obj_login.getAccount()) + "' order by ch_time desc", null);

                    // Field 0 is a duration in seconds: calls shorter than this count as short
                    // calls.
                    int lenLimitLess=Integer.parseInt(callCountLimits[0]);
                    // 今日被该号拨打的次数
                    int num_1_days = call_histories.size();
                    // 一小时前的时间
                    double time_1_hour = System.currentTimeMillis() - 1 * 60 * 60 * 1000;

                    // Field 1 caps short calls per hour, field 2 caps all calls per hour, field 4
                    // gives the minimum interval in minutes and also switches that rule on, and
                    // field 3, read after the loop, caps calls per day. A 0 turns each rule off,
                    // since each test needs its value above 0.
                    int lenLimitLessCount=Integer.parseInt(callCountLimits[1]);
                    int numLimitTime=Integer.parseInt(callCountLimits[2]);
                    int numLimitTimeCount=Integer.parseInt(callCountLimits[4]);

                    // 一小时内最多呼出次数
                    int num_1_hour = 0;
                    // 低于多少秒最多呼出多少次
                    int num_lens_less_1_hour = 0;
                    // 多少分钟前的时间
                    double time_last = System.currentTimeMillis() - Integer.parseInt(callCountLimits[4]) * 60 * 1000;
                    //获取基本判断数据 num_1_hour time_1_hour 参数1，参数2
                    for (Obj_call_history history : call_histories) {
                        //接通时长过低
                        if(history.getCh_len()<lenLimitLess && history.getCh_time_date() > time_1_hour){
                            // Short calls are counted only among today's records inside the last
                            // hour.
                            num_lens_less_1_hour++;
                            Utils.println("低于多少秒；最多呼出多少次；    "+num_lens_less_1_hour+"   "+lenLimitLessCount);
                            // Example "10;3;5;20;2" with rows 10, 20 and 40 minutes old lasting 5,
                            // 4 and 8 seconds: all are under 10 seconds and inside the hour, so
                            // the short count reaches 3 on the third row and the call is refused.
                            // The hour count is then only 2, below its cap of 5.
                            if (lenLimitLessCount>0 && num_lens_less_1_hour >= lenLimitLessCount) {
                                Utils_alert.showToast(mContext, "该号码呼出时长低于"+lenLimitLess+"秒，1小时内只能拨打"+lenLimitLessCount+"次");
                                return false;
                            }
                        }
                        // 1小时内拨打次数--超过次数停止呼出
                        if (history.getCh_time_date() > time_1_hour) {
                            // Every row inside the last hour counts here, short or not; with field
                            // 2 at 5 the fifth such row refuses the call.
                            num_1_hour++;
                            Utils.println("总的一小时内最多呼出次数    "+num_1_hour+"   "+numLimitTime);
                            if (numLimitTime>0 && num_1_hour >= numLimitTime) {
                                Utils_alert.showToast(mContext, "该号码一小时内只能拨打" + numLimitTime + "次");
                                return false;
                            }
                        }
                        //多少分钟间隔
                        if(history.getCh_time_date() > time_last&&numLimitTimeCount>0){
                            // Any row of today newer than now minus field-4 minutes refuses the
                            // call. With field 4 at 2 and a 60-second row lasting one minute ago,
                            // the newest row trips it on the first pass. Rows come newest first,
                            // so if the newest is outside the window no later one is inside it.
                            Utils_alert.showToast(mContext, "该号码" + numLimitTimeCount + "分钟内只能拨打一次");
                            return false;
                        }
                    }
                    // The daily cap is checked only after the loop, against all of today's rows
                    // including ones older than an hour; with field 3 at 20, twenty rows today
                    // refuse the call.
                    int numLimitDay=Integer.parseInt(callCountLimits[3]);
                    //每日拨打次数
                    if(numLimitDay>0&& num_1_days>=numLimitDay){
                        Utils_alert.showToast(mContext, "该号码一天内只能拨打" + numLimitDay + "次");
                        return false;
                    }

                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
            Utils.println(e.toString());
        }

        return true;
    }

    /**
     * Asks the customer service whether the number may be called (act=queryAnnoy), sending the
     * encoded number, user, company, the line's IsHarass flag and isPc=1 in a GET query, then
     * routes on the selected line's type. Unlike the other requests here, success is code "0", and
     * an empty or "[]" body counts as a failure.
     */
    public static void checkCanCall(final Context mContext, String call_num, String... args){
        final String URL= ConfigInformationUtils.GETCUSTINFO_URL+"clientQuery?act=queryAnnoy&telPhone="+Uri.encode(call_num)
                + "&account=" + FQUtils.userId + "&orgId="+ FQUtils.companyId
                + "&IsHarass="+ selectedSipInfo.getIsHarass()+"&isPc=1";
        Utils.println(URL);

        AsyncTaskLibrary httpTask = new AsyncTaskLibrary(mContext, 10, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String context = (String) map.get("responseBody");
                if (!TextUtils.isEmpty(context) && !context.equals("[]")) {
                    JSONObject jsonObject = new JSONObject(context);
                    if ("0".equals(jsonObject.getString("code"))) {//没有报错
                        // Handset: optional harass check, then the native dialer.
                        if ("local".equals(selectedSipInfo.getPhoneType())) {//本机拨号
                            if(isAcctHarass){//需要防骚扰检查
                                if(TextUtils.isEmpty(harassQuUrl)){
                                    Utils_alert.showToast(mContext, "防骚扰接口地址为空");
                                    return;
                                }
                                harassQuery(mContext, call_num, args);
                            }else{
                                callLocalPhone(mContext, call_num, args);
                            }

                        } else if ("sip".equals(selectedSipInfo.getPhoneType())) {//固话
                            if(selectedSipInfo.isBill()){//计费
                                balanceQuery(mContext, call_num, null, args);
                            }else{
                                callSipPhone(mContext, call_num, args);
                            }
                        }else {
                            // The remaining types, mobile and symobile, first look up the customer
                            // linked to the number. The "data" string of that reply becomes
                            // attachData for the platform request, left empty when the reply is
                            // null or the field cannot be read.
                            Utils.println("双呼类通信：查号码关联客户");
                            Utils_voip_sdk.find_hyx_cst(mContext, Config.obj_system.getCheck_p_url(),
                                    Config.obj_login, call_num, new Utils_voip_sdk.Handlerresult() {
                                        @Override
                                        public void complate(org.json.JSONObject res) {
                                            String attachData="";
                                            try{
                                                if(res!=null)
                                                    attachData=res.getString("data");
                                            }
                                            catch (Exception e){
                                                e.printStackTrace();
                                                Utils.println("Exception:"+e);
                                            }
                                            // Billed lines go through balanceQuery, which picks
                                            // the AXB variant by type after the balance check.
                                            if(selectedSipInfo.isBill()){
                                                balanceQuery(mContext, call_num, attachData, args);
                                            }else {
                                                if ("mobile".equals(selectedSipInfo.getPhoneType())) {
                                                    axbTwoXCall(mContext, call_num, attachData, args);
                                                }else if (selectedSipInfo.getPhoneType().equals("symobile")){
                                                    axbAxbCall(mContext, call_num, attachData, args);
                                                }
                                            }
                                        }

                                        // A failed customer lookup is only logged, and no call is
                                        // placed.
                                        @Override
                                        public void onerror() {
                                            Utils.println("查询客户属性错误");
                                        }
                                    });
                        }

                    }else{//查询有误
                        String msg;
                        if(jsonObject.has("desc")){
                            msg=jsonObject.getString("desc");
                        }else{
                            msg="调用防骚扰检查接口失败";
                        }
                        Utils_alert.showToast(mContext, msg);
                    }
                }else {
                    Utils_alert.showToast(mContext,"调用防骚扰检查接口错误");
                }
            }

            @Override
            public void error() {
            }
        }, true);
        // The third argument is empty because every parameter is already in the URL.
        httpTask.execute(URL, "checkCanCall", "");
    }

    /**
     * Asks the platform for remaining call length on the usable lines. Lines with a warnMsg are
     * left out, SIP lines go in only when their ownPhoneId is empty, mobile and symobile lines go
     * in by number, and local lines never do. When both lists end up empty no request is made and
     * callBack is never called, so callers must not wait on it.
     */
    public static void phoneLenQuery(Context context, String qfyEntpAcctId, ICallBack callBack){
        JSONObject jsonReq = new JSONObject();
        JSONObject jsonFields = new JSONObject();
        jsonFields.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        jsonFields.put("qfyEntpAcctId", qfyEntpAcctId);
        JSONArray mobiles=new JSONArray();
        JSONArray sips=new JSONArray();
        Utils.println(sipInfoList);
        for (Obj_sip sip: sipInfoList){
            if(!TextUtils.isEmpty(sip.getWarnMsg()))
                continue;
            Utils.println(sip.toString());
            if(sip.getPhoneType().equals("sip")){
                if(sip.getOwnPhoneId().isEmpty()){
                    JSONObject object=new JSONObject();
                    object.put("sipSvrCode", sip.getSipSvrCode());
                    object.put("sipAccount", sip.getSipAccount());
                    object.put("extraData", sip.getExtraData());
                    sips.put(object);
                }
            }else if(sip.getPhoneType().equals("mobile") || sip.getPhoneType().equals("symobile")){
                JSONObject object=new JSONObject();
                object.put("mobilePhone", sip.getSipPhone());
                object.put("extraData", sip.getExtraData());
                mobiles.put(object);
            }
        }
        
        jsonFields.put("mobiles", mobiles);
        jsonFields.put("sips", sips);

        jsonReq.put("phoneLenQuery", jsonFields);

        if(mobiles.length()==0 && sips.length()==0)
            return;

        // The caller's callBack receives the raw response map; the last constructor argument is
        // false here, where most requests in this class pass true.
        AsyncTaskLibrary httpTask = new AsyncTaskLibrary(context, 9, callBack, false);
        // Platform requests go to the company's tfPcUrl after this replaceAll; the same rewrite
        // comes before each tfPcUrl request in this class.
        String url=FQUtils.selectedCompanyBeanResponse.getTfPcUrl().replaceAll("hwtest.example","192.168.1.15");
        httpTask.execute(url, "phoneLenQuery", jsonReq.toJSONString());
    }

    /**
     * Checks remaining call credit before a billed call. The body names the line by sipSvrCode and
     * sipAccount for SIP, or by mobilePhone for platform lines, plus extraData. attachData is
     * passed on only to the AXB requests; the SIP path does not use it.
     */
    private static void balanceQuery(final Context mContext, final String call_num, final String attachData, final String... args){
        JSONObject jsonReq = new JSONObject();
        JSONObject jsonFields = new JSONObject();
        jsonFields.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        jsonFields.put("entpId", FQUtils.selectedCompanyBeanResponse.getCompanyId());
        jsonFields.put("qfyEntpAcctId", FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId());
        if(selectedSipInfo.getPhoneType().equals("sip")){
            jsonFields.put("sipSvrCode", selectedSipInfo.getSipSvrCode());
            jsonFields.put("sipAccount", selectedSipInfo.getSipAccount());
        }else if(selectedSipInfo.getPhoneType().equals("mobile") || selectedSipInfo.getPhoneType().equals("symobile")){
            jsonFields.put("mobilePhone", selectedSipInfo.getSipPhone());
        }

        jsonFields.put("extraData", selectedSipInfo.getExtraData());

        jsonReq.put("balanceQuery", jsonFields);

        AsyncTaskLibrary httpTask = new AsyncTaskLibrary(mContext, 9, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String context = (String) map.get("responseBody");
                JSONObject jsonObject = new JSONObject(context);
                if ("_SUCCESS".equals(jsonObject.getString("code"))) {//没有报错
                    // balCallCount is read as a double and any value above 0 lets the call go on;
                    // otherwise the server's balCallDesc is shown.
                    if (jsonObject.getDouble("balCallCount") > 0) {//有通信次数
                        if ("mobile".equals(selectedSipInfo.getPhoneType())) {
                            axbTwoXCall(mContext, call_num, attachData, args);
                        }else if (selectedSipInfo.getPhoneType().equals("symobile")){
                            axbAxbCall(mContext, call_num, attachData, args);
                        } else if ("sip".equals(selectedSipInfo.getPhoneType())) {
                            callSipPhone(mContext, call_num, args);
                        }
                    } else {
                        Utils.println("balCallCount为0");
                        Utils_alert.showToast(mContext, jsonObject.getString("balCallDesc"));
                    }
                } else {//查询有误
                    String msg;
                    if(jsonObject.has("desc")){
                        msg=jsonObject.getString("desc");
                    }else{
                        msg="调用查询余额接口失败";
                    }
                    Utils_alert.showToast(mContext, msg);
                }
            }

            @Override
            public void error() {
            }
        }, true);
        String url=FQUtils.selectedCompanyBeanResponse.getTfPcUrl().replaceAll("hwtest.example","192.168.1.15");
        httpTask.execute(url, "balanceQuery", jsonReq.toJSONString());
    }


    /**
     * Requests a two-way platform call between the line's number (phoneA) and the called number
     * (phoneB). Only lines whose axbType is null or "3" are accepted. Three reply kinds are
     * handled: "_SUCCESS", "DIRECT_CALL" naming a number for the handset to dial, and any other
     * code, shown through desc.
     */
    private static void axbTwoXCall(Context mContext, String callNum, String attachData, String... args){
        if(selectedSipInfo.getAxbType()!=null&&!selectedSipInfo.getAxbType().equals("3")){
            Utils_alert.showToast(mContext, "不支持的通信套餐  【"+selectedSipInfo.getAxbType()+"】");
            return;
        }

        JSONObject jsonReq = new JSONObject();
        JSONObject jsonFields = new JSONObject();
        jsonFields.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        jsonFields.put("qfyEntpAcctId", FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId());
        jsonFields.put("phoneA", selectedSipInfo.getSipPhone());
        jsonFields.put("phoneB", callNum);
        jsonFields.put("extraData", selectedSipInfo.getExtraData());
        jsonFields.put("qfyAppId", FQUtils.qfyAppId);
        jsonFields.put("appAcct", FQUtils.userId);
        jsonFields.put("attachData", attachData);

        jsonReq.put("axbTwoCall", jsonFields);

        AsyncTaskLibrary httpTask = new AsyncTaskLibrary(mContext, 9, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String context = (String) map.get("responseBody");
                JSONObject jsonObject = new JSONObject(context);

                if ("_SUCCESS".equals(jsonObject.getString("code"))) {// 执行成功
                    // When this app is the default phone app, the call is registered in
                    // Config.current_call and FQ_PCManager.list_call with the server's phoneTwo
                    // and ScreenActivity is started, with the new-task flag because mContext need
                    // not be an Activity. Otherwise only a toast confirms the request.
                    if(SystemUtils.getDefaultPhoneAppPackage(mContext).equals(mContext.getPackageName())){
                        Config.current_call = new Obj_call(callNum, selectedSipInfo, jsonObject.getString("phoneTwo"));
                        if (jsonObject.containsKey("phoneTwoIsReal")) {
                            Config.current_call.setPhoneTwoIsReal(jsonObject.getBoolean("phoneTwoIsReal"));
                        }
                        FQ_PCManager.list_call.add(Config.current_call);
                        Intent i = new Intent();
                        i.setClass(mContext, ScreenActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        mContext.startActivity(i);
                    }else{
                        Utils_alert.showToast(mContext,"【AXB双呼-呼叫】调用成功");
                    }
                    // Both branches record the call locally for later limit checks and then mark
                    // the customer contacted.
                    setAxbRecord(callNum);
                    setContact(mContext, args);
                }else if("DIRECT_CALL".equals(jsonObject.getString("code"))){
                    // Without a directPhone nothing can be dialled, so desc, or a fixed text when
                    // desc is empty, is shown and the flow ends.
                    final String directPhone=jsonObject.getString("directPhone");
                    String desc=jsonObject.getString("desc");
                    if(TextUtils.isEmpty(directPhone)){
                        if(TextUtils.isEmpty(desc))
                            desc = "复机号码未知";
                        Utils_alert.showToast(mContext, desc);
                        return;
                    }

                    // The prompt shows desc followed by the number, or a default text when desc is
                    // empty; confirming dials directPhone through callLocalPhone with the same
                    // args.
                    String msg;
                    if(TextUtils.isEmpty(desc))
                        msg="使用本机拨打指定号码："+directPhone;
                    else
                        msg=desc+"复机号码："+directPhone;

                    Utils_alert.shownoticeview(mContext, "", msg, "取消", "复机", new OnAlertClickListener() {
                        @Override
                        public void OnClick(String tag) {
                            if(tag.equals("复机")){
                                callLocalPhone(mContext, directPhone, args);
                            }
                        }
                    });
                } else {
                    if(jsonObject.has("desc"))
                        Utils_alert.showToast(mContext, jsonObject.getString("desc"));
                    else
                        Utils_alert.showToast(mContext, "未知！");
                }
            }

            @Override
            public void error() {
            }
        }, true);
        String url=FQUtils.selectedCompanyBeanResponse.getTfPcUrl().replaceAll("hwtest.example","192.168.1.15");
        httpTask.execute(url, "axbTwoCall", jsonReq.toJSONString());
    }

    /**
     * Requests a middle-number platform call. Only lines whose axbType is null or "2" are
     * accepted, matching getMobile tagging axbType "2" as symobile. The server returns phoneX,
     * which the handset then dials itself.
     */
    private static void axbAxbCall(Context mContext, String callNum, String attachData, String... args){
        if(selectedSipInfo.getAxbType()!=null&&!selectedSipInfo.getAxbType().equals("2")){
            Utils_alert.showToast(mContext, "不支持的通信套餐  【"+selectedSipInfo.getAxbType()+"】");
            return;
        }

        JSONObject jsonReq = new JSONObject();
        JSONObject jsonFields = new JSONObject();
        jsonFields.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        jsonFields.put("qfyEntpAcctId", FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId());
        jsonFields.put("phoneA", selectedSipInfo.getSipPhone());
        jsonFields.put("phoneB", callNum);
        jsonFields.put("extraData", selectedSipInfo.getExtraData());
        jsonFields.put("qfyAppId", FQUtils.qfyAppId);
        jsonFields.put("appAcct", FQUtils.userId);
        jsonFields.put("attachData", attachData);

        jsonReq.put("axbAxbCall", jsonFields);

        AsyncTaskLibrary httpTask = new AsyncTaskLibrary(mContext, 9, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String context = (String) map.get("responseBody");
                JSONObject jsonObject = new JSONObject(context);

                if ("_SUCCESS".equals(jsonObject.getString("code"))) {//没有报错
                    String phoneX=jsonObject.getString("phoneX");
                    // When HandlerPermission refuses these permissions the method returns before
                    // the local record and the contact marking are written.
                    String[] sim_phone_per={Manifest.permission.READ_CALL_LOG,Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    if(!Utils.HandlerPermission(mContext,sim_phone_per,2,"请开启应用权限，以保证功能的正常使用"))
                        return;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phoneX));
                    // ACTION_CALL is started from the activity ActivityManager reports as current;
                    // with none, no dial intent is sent.
                    if (ActivityManager.currentActivity() != null) {
                        ActivityManager.currentActivity().startActivity(intent);
                    }
                    // As in axbTwoXCall, the call is tracked in Config only when this app is the
                    // default phone app; the tracked number here is phoneX.
                    if(SystemUtils.getDefaultPhoneAppPackage(mContext).equals(mContext.getPackageName())){
                        Config.current_call = new Obj_call(callNum, selectedSipInfo, phoneX);
                        FQ_PCManager.list_call.add(Config.current_call);
                    }else{
                        Utils_alert.showToast(mContext,"【AXB-呼叫】调用成功");
                    }
                    setAxbRecord(callNum);
                    setContact(mContext, args);
                } else {
                    if(jsonObject.has("desc"))
                        Utils_alert.showToast(mContext, jsonObject.getString("desc"));
                    else
                        Utils_alert.showToast(mContext, "未知！");
                }
            }

            @Override
            public void error() {
            }
        }, true);
        String url=FQUtils.selectedCompanyBeanResponse.getTfPcUrl().replaceAll("hwtest.example","192.168.1.15");
        httpTask.execute(url, "axbTwoCall", jsonReq.toJSONString());
    }

    /**
     * 平台线路（两端回拨、中间号）的通话由平台记录：本地只记一条已上传（isupload=2）的呼出，
     * 供线路的呼叫限制（is_sim=1、sipPhone）和号码的拨打间隔计数。
     */
    private static void setAxbRecord(String callNum){
        // Each call gets a new UUID, so repeated calls to one number make separate rows that the
        // per-number limits count.
        Obj_call_history call_history = new Obj_call_history();
        call_history.setCallId(Utils.getUUID());
        call_history.setCh_time_date(System.currentTimeMillis());
        call_history.setAccount(Config.obj_login.getAccount());
        call_history.setCh_num(callNum);
        call_history.setSim(true);
        call_history.setSipPhone(selectedSipInfo.getSipPhone());
        call_history.setCh_type(1);
        call_history.setIsUpload(2);
        Handler_sql.setRecord(call_history);
    }

    /**
     * Places a SIP call through pjsip after asking for audio and phone-state permissions; the
     * customer is marked contacted only when handler_call_out returns true.
     */
    private static void callSipPhone(Context mContext, String call_num, String... args){
        String[] sim_phone_per={Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.READ_PHONE_STATE};
        if(!Utils.HandlerPermission(mContext,sim_phone_per,2,"请开启应用权限，以保证功能的正常使用"))
            return;
        if(Utils_pjsip.handler_call_out(mContext, selectedSipInfo, call_num, args)){
            setContact(mContext, args);
        }
    }

    /**
     * Dials from the handset. When the company wants local calls uploaded (isUpLocalList), wider
     * permissions and a known handset number are needed first, and a history row is written before
     * dialling; otherwise only the call permissions are checked.
     */
    private static void callLocalPhone(Context mContext, String call_num, String... args){
        if(FQUtils.selectedCompanyBeanResponse.isUpLocalList()){
            String[] sim_phone_per={ Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if(!Utils.HandlerPermission(mContext,sim_phone_per,2,"请开启应用权限，以保证功能的正常使用"))
                return;
            // An empty handset number offers the call settings screen; that button casts mContext
            // to BaseActivity.
            if(selectedSipInfo.getSipPhone().isEmpty()){
                Utils_alert.shownoticeview(mContext, "提示", "尚未设置本机号码", "设置", "取消", new OnAlertClickListener() {
                    @Override
                    public void OnClick(String tag) {
                        if(tag.equals("设置")){
                            ((BaseActivity) mContext).launchActivity(PublicActivity.class,new Obj_page_view(new CallPhonePrioritySettingView(), R.layout.app_smart_phone_call_phone_priority_setting, "通信设置"));
                        }
                    }
                });
                return;
            }
        }
        String[] call_phone_per={Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE};
        if(!Utils.HandlerPermission(mContext,call_phone_per,2,"请开启应用权限，以保证功能的正常使用"))
            return;

        Utils.println("本机拨号"+call_num);
        // The app must be the foreground process unless the saved isbgrun flag allows background
        // dialling; get_top_app gives the first foreground process name.
        if(!get_top_app(mContext).equals(mContext.getPackageName())&&!App.appInfoSP.getBoolean("isbgrun",false)) {
            Utils_alert.showToast(mContext, "呼叫失败:请将慧营家app切换到前台运行");
            Utils.println("程序没有焦点");
            return;
        }
        // getCallState() returns 0 (CALL_STATE_IDLE) only when no call is ringing or active.
        // telecomManager is assigned only in make_call.
        if (telecomManager.getCallState() != 0) {
            Utils_alert.showToast(mContext, "呼叫失败:手机有未结束的通话");
        } else {

            if(FQUtils.selectedCompanyBeanResponse.isUpLocalList()){
                // With isnotice on (default true), a backlog blocks dialling: rows with isupload=0
                // and fewer than 5 upload tries are counted, and more than
                // Handler_upload_timer.num_times stops the call. The user is offered an upload
                // unless the upload timer is already working, in which case the call just stops.
                if(App.appInfoSP.getBoolean("isnotice",true)){
                    ArrayList<Obj_call_history> call_histories= Handler_sql.getRecord("select * from " + Handler_sql.table_record
                            + " where isupload=0 and uptimes<5 and account='" + sqlText(Config.obj_login.getAccount())
                            + "' order by ch_time", null);
                    if(call_histories.size()>Handler_upload_timer.num_times) {
                        if(!Handler_upload_timer.getHandler_upload_timer().iswork){
                            Utils_alert.shownoticeview(mContext, "", "您有超过" + Handler_upload_timer.num_times + "条通话记录未上传，请先上传", "", "立即上传", new OnAlertClickListener() {
                                @Override
                                public void OnClick(String tag) {
                                    // iswork is tested again when the button is pressed, because
                                    // an upload may have started after the dialog appeared.
                                    if(tag.equals("立即上传")&&!Handler_upload_timer.getHandler_upload_timer().iswork){
                                        Handler_upload_timer.getHandler_upload_timer().iswork=true;
                                        Handler_upload_timer.getHandler_upload_timer().check_call_log();
                                    }
                                }
                            });
                        }
                        return;
                    }
                }
                // The row takes the company ids from Config.obj_entp when present. sim is true,
                // both phone fields hold the handset number, and the SIM card id and record path
                // are empty.
                Obj_call_history call_history = new Obj_call_history();
                call_history.setCallId(Utils.getUUID());
                call_history.setCh_time_date(System.currentTimeMillis() );
                if (Config.obj_login != null){
                    call_history.setAccount(Config.obj_login.getAccount());
                }
                if (Config.obj_entp != null){
                    call_history.setTfPcUrl(Config.obj_entp.getTfPcUrl());
                    call_history.setQfyAppId(Config.obj_entp.getQfyAppId());
                    call_history.setAppAcct(Config.obj_entp.getAppAcct());
                    call_history.setQfyEntpAcctId(Config.obj_entp.getQfyEntpAcctId());
                    call_history.setEntpId(Config.obj_entp.getEntpId());
                }
                call_history.setCh_num(call_num);
                call_history.setSim(true);
                call_history.setSipPhone(selectedSipInfo.getSipPhone());
                call_history.setSimPhone(selectedSipInfo.getSipPhone());
                call_history.setSimCcid("");
                call_history.setCh_type(1);
                call_history.setRecord_path("");
                // PC calls keep attachData and otherData from args[1] and args[2]; with fewer than
                // three args they are not stored.
                if(args.length>2&&args[0].equals("pc_call")){
                    call_history.setAttachData(args[1]);
                    call_history.setOtherData(args[2]);
                }
                Handler_sql.setRecord(call_history);
            }

            Intent intent = new Intent();
            // LPAutoCall (default true) chooses ACTION_CALL, which dials at once, over
            // ACTION_DIAL, which only opens the dialer with the number filled in.
            if(App.appInfoSP.getBoolean("LPAutoCall",true)){
                intent.setAction(Intent.ACTION_CALL);
            }else {
                intent.setAction(Intent.ACTION_DIAL);
            }
            intent.setData(Uri.parse("tel:" + call_num));
            if (ActivityManager.currentActivity() != null) {
                ActivityManager.currentActivity().startActivity(intent);
            }
            Utils_alert.showToast(mContext, "拨号成功");
            setContact(mContext, args);
        }
    }

    /**
     * Loads the company's SIP lines. mContext is cast to Activity for GetArea2, which looks up the
     * device location first; the request is sent only from oncomple, with longitude, latitude and
     * region text under location. callBack, when given, gets the raw reply after the shared state
     * is updated, or error() on location, request-building or network failure.
     */
    public static void getSip(final Context mContext, String qfyEntpAcctId, ICallBack callBack, boolean isshowload) {
        new GetArea2((Activity) mContext, new GetArea2.OnGetArea() {
            @Override
            public void oncomple(Address address) {
                try {
                    JSONObject jsonReq = new JSONObject();
                    JSONObject jsonFields = new JSONObject();
                    jsonFields.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    jsonFields.put("version", FQUtils.VERSION_NAME);
                    jsonFields.put("ifVersion", 2);
                    jsonFields.put("qfyEntpAcctId", qfyEntpAcctId);

                    JSONObject jsonFields2 = new JSONObject();
                    jsonFields2.put("lon", address.getLongitude());
                    jsonFields2.put("lat", address.getLatitude());
                    // addr joins admin area and locality by string concatenation, so a null part
                    // appears as the text "null".
                    jsonFields2.put("addr", address.getAdminArea() + address.getLocality());
                    jsonFields.put("location", jsonFields2);
                    jsonReq.put("getSipInfo", jsonFields);

                    AsyncTaskLibrary httpTask = new AsyncTaskLibrary(mContext, 9, new ICallBack() {
                        @Override
                        public void complete(Map<String, Object> map) {
                            String context = (String) map.get("responseBody");
                            JSONObject jsonObject = new JSONObject(context);
                            if ("_SUCCESS".equals(jsonObject.getString("code"))) {//没有报错
                                // A selected SIP line is dropped before the refresh so it does not
                                // point at a removed entry; the loops below reselect a line whose
                                // number equals sel_phoneNumber.
                                if(selectedSipInfo!=null && selectedSipInfo.getPhoneType().equals("sip")){
                                    selectedSipInfo=null;
                                }
                                // All existing sip entries are removed before the new ones are
                                // added, so repeated fetches do not duplicate lines.
                                Iterator<Obj_sip> iterator=sipInfoList.listIterator();
                                while (iterator.hasNext()){
                                    Obj_sip sip =iterator.next();
                                    if(sip.getPhoneType().equals("sip")){
                                        iterator.remove();
                                    }
                                }
                                String sel_phoneNumber=App.appInfoSP.getString("sel_phoneNumber","");
                                // sipInfos and ownInfos are both tagged "sip". ownInfos is handled
                                // second, so when both hold the saved number its entry wins, and
                                // within one list the last match wins.
                                List<Obj_sip> sipInfos= FQJsonToObj.JsonToObj(jsonObject.getJSONArray("sipInfos"),Obj_sip.class);
                                if(sipInfos.size()>0){
                                    for (Obj_sip sip:sipInfos){
                                        sip.setPhoneType("sip");
                                        FQUtils.Handler_area(mContext,sip);
                                        if(!sel_phoneNumber.isEmpty() && sip.getSipPhone().equals(sel_phoneNumber)){
                                            selectedSipInfo=sip;
                                        }
                                    }
                                }
                                sipInfoList.addAll(sipInfos);

                                List<Obj_sip> ownInfos= FQJsonToObj.JsonToObj(jsonObject.getJSONArray("ownInfos"),Obj_sip.class);
                                if(ownInfos.size()>0){
                                    for (Obj_sip sip:ownInfos){
                                        sip.setPhoneType("sip");
                                        FQUtils.Handler_area(mContext,sip);
                                        if(!sel_phoneNumber.isEmpty() && sip.getSipPhone().equals(sel_phoneNumber)){
                                            selectedSipInfo=sip;
                                        }
                                    }
                                }
                                sipInfoList.addAll(ownInfos);
                                // Config gets a reference to this same list, so later changes here
                                // show there too.
                                Config.sipInfoList = sipInfoList;

                                // The pjsip account list holds only sip entries, each given the
                                // customer-info URL as its check URL.
                                ArrayList<Obj_sip> sip_list=new ArrayList<>();
                                for (Obj_sip sip:sipInfoList) {
                                    if (sip.getPhoneType().equals("sip")) {
                                        sip.setCheck_p_url(ConfigInformationUtils.GETCUSTINFO_URL);
                                        sip_list.add(sip);
                                    }
                                }
                                // Below Android 8.0 (API 26) SIP registration is skipped and only
                                // logged.
                                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){ //判断当前Android版本
                                    Utils.println("系统版本过低，可能不支持固话");
                                }else {
                                    // After a bind has been requested, refreshed accounts go
                                    // straight to pjsip; the first bind happens only when at least
                                    // one sip entry exists.
                                    if(connection!=null){
                                        Utils_pjsip.update_list_account(sip_list);
                                    }else {
                                        if (sip_list.size() > 0) {
                                            Intent i = new Intent(mContext, QF_service.class);
                                            connection = new ServiceConnection() {
                                                @Override
                                                public void onServiceDisconnected(ComponentName name) {
                                                    Utils.println("onServiceDisconnected");
                                                }

                                                @Override
                                                public void onServiceConnected(ComponentName name, IBinder service) {
                                                    Utils.println("onServiceConnected");
                                                    // The binder arrives after bindService returns;
                                                    // pjsip is started with the account list captured
                                                    // when the bind was made.
                                                    myBinder = (QF_service.MyBinder) service;

                                                    myBinder.initPjsip(mContext, sip_list, 7000);
                                                }
                                            };
                                            // BIND_AUTO_CREATE starts QF_service when it is not
                                            // already running.
                                            mContext.getApplicationContext().bindService(i, connection, Service.BIND_AUTO_CREATE);
                                        }
                                    }
                                }
                            }else if ("NO_TX".equals(jsonObject.getString("code"))) {//该帐号没有通信能力
                                // NO_TX turns calling off for the rest of the process; see
                                // isHasTX.
                                isHasTX=false;
                                if (jsonObject.containsKey("desc"))
                                    Utils_alert.showToast(mContext, jsonObject.getString("desc"));
                            }else{
                                if (jsonObject.containsKey("desc"))
                                    Utils_alert.showToast(mContext, jsonObject.getString("desc"));
                            }
                            // callBack.complete runs for every reply code, after the shared state
                            // is updated, so callers must read the code themselves.
                            if(callBack!=null){
                                callBack.complete(map);
                            }
                        }

                        @Override
                        public void error() {
                            if(callBack!=null){
                                callBack.error();
                            }
                        }
                    }, isshowload);
                    httpTask.execute(ConfigInformationUtils.SIP_APPLICATION_URL_1, "getSip", jsonReq.toString());
                } catch (Exception e) {
                    // Failures while building or sending the request show the exception text and
                    // report error() to callBack.
                    e.printStackTrace();
                    Utils.println(e.toString());
                    Utils_alert.shownoticeview(mContext, "提示", "获取SIP固话信息:" + e.toString(), "确定", null, null);
                    if(callBack!=null){
                        callBack.error();
                    }
                }
            }

            @Override
            public void onerror(int code) {
                // The location error codes are shown as messages: -2 as a timeout, -3 as location
                // switched off, -4 as a lookup error, any other code as is. callBack.error()
                // follows in each case.
                if (code == -2) {//-2超时
                    Utils_alert.shownoticeview(mContext, "提示", "定位超时", null, "确定", null);
                } else if (code == -3) {
                    Utils_alert.showToast(mContext, "手机定位关闭了!");
                } else if (code == -4) {
                    Utils_alert.shownoticeview(mContext, "提示", "获取位置信息错误，请检查网络并重试！", null, "确定", null);
                } else {
                    Utils_alert.shownoticeview(mContext, "提示", "定位失败,code=" + code, null, "确定", null);
                }
                if(callBack!=null){
                    callBack.error();
                }
            }
        });
    }

    /**
     * Refreshes the state of the lines' middle numbers (teMidPhone). With iscall true only lines
     * whose last status was 480 are queried, otherwise every line with a middle number; with none
     * to query, no request is sent. is_select_sip is only passed on as the last AsyncTaskLibrary
     * argument.
     */
    public static void axbTwoQuTeState(final Context mContext, boolean is_select_sip, boolean iscall){
        try {
            JSONObject jsonReq = new JSONObject();
            JSONObject jsonFields = new JSONObject();
            jsonFields.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
            jsonFields.put("version", FQUtils.VERSION_NAME);
            jsonFields.put("qfyEntpAcctId", FQUtils.selectedCompanyBeanResponse.getQfyCompanyAccountId());
            JSONArray teMidPhones=new JSONArray();
            for (Obj_sip sip:sipInfoList){
                if(iscall){//呼叫时只查询状态码为480的号码
                    if(sip.getLastStatusCode()==480){
                        if(!TextUtils.isEmpty(sip.getTeMidPhone())){
                            teMidPhones.put(sip.getTeMidPhone());
                        }
                    }
                }else {//查询全部中间号
                    if(!TextUtils.isEmpty(sip.getTeMidPhone())){
                        teMidPhones.put(sip.getTeMidPhone());
                    }
                }
            }
            if(teMidPhones.length() == 0)
                return;

            jsonFields.put("teMidPhone", teMidPhones);
            jsonReq.put("axbTwoQuTeState", jsonFields);

            AsyncTaskLibrary httpTask = new AsyncTaskLibrary(mContext, 9, new ICallBack() {
                @Override
                public void complete(Map<String, Object> map) {
                    String context = (String) map.get("responseBody");
                    JSONObject jsonObject = new JSONObject(context);
                    // Each returned teMidPhone updates every list entry with that middle number:
                    // warnDesc and directPhone are stored, or cleared to empty when absent, so
                    // warnings from an earlier query do not linger.
                    if ("_SUCCESS".equals(jsonObject.getString("code"))) {//没有报错
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i=0;i<data.length();i++){
                            JSONObject obj = data.getJSONObject(i);
                            String teMidPhone = obj.getString("teMidPhone");
                            if(TextUtils.isEmpty(teMidPhone))
                                continue;
                            for (Obj_sip sip:sipInfoList){
                                if(sip.getTeMidPhone().equals(teMidPhone)){
                                    if(obj.containsKey("warnDesc")){
                                        sip.setMidWarnMsg(obj.getString("warnDesc"));
                                    }else {
                                        sip.setMidWarnMsg("");
                                    }
                                    if(obj.containsKey("directPhone")){
                                        sip.setDirectPhone(obj.getString("directPhone"));
                                    }else {
                                        sip.setDirectPhone("");
                                    }
                                }
                            }
                        }
                        // The 480 counters are reset only when a line is selected: num_480 is
                        // removed and time_480 set to now, which restarts the five-minute window
                        // checked by judgeCallAsSipOrMobile.
                        if(selectedSipInfo!=null){
                            App.appInfoSPEditor.remove("num_480");
                            App.appInfoSPEditor.putLong("time_480",System.currentTimeMillis());
                            App.appInfoSPEditor.commit();
                            // During a call attempt the user sees either the direct number, with
                            // the middle-number warning as text when there is one, or the warning
                            // alone; with neither nothing is shown, and the attempt has already
                            // stopped.
                            if(iscall){
                                if(!TextUtils.isEmpty(selectedSipInfo.getDirectPhone())){
                                    String msg=selectedSipInfo.getMidWarnMsg();
                                    if(TextUtils.isEmpty(msg))
                                        msg="复机号码："+selectedSipInfo.getDirectPhone();
                                    Utils_alert.shownoticeview(mContext, "", msg, null, "确定", null);
                                }else {
                                    if(!TextUtils.isEmpty(selectedSipInfo.getMidWarnMsg())){
                                        Utils_alert.shownoticeview(mContext, "", selectedSipInfo.getMidWarnMsg(), null, "确定", null);
                                    }
                                }
                            }
                        }
                        Utils.println(sipInfoList);
                    }else {
                        if (jsonObject.containsKey("desc"))
                            Utils_alert.showToast(mContext, jsonObject.getString("desc"));
                    }
                }

                @Override
                public void error() {
                    Utils_alert.showToast(mContext,"[axbTwoQuTeState]查询错误");
                }
            }, is_select_sip);
            String url=FQUtils.selectedCompanyBeanResponse.getTfPcUrl().replaceAll("hwtest.example","192.168.1.15");
            httpTask.execute(url, "axbTwoQuTeState", jsonReq.toJSONString());
        }catch (Exception e){
            e.printStackTrace();
            Utils.println(e.toString());
            Utils_alert.shownoticeview(mContext, "提示", "[axbTwoQuTeState]查询信息错误 " + e.toString(), "确定", null, null);
        }
    }


    /**
     * Loads the platform mobile lines after a location lookup, the same way getSip does. It sets
     * canCall false at once and true only on a "_SUCCESS" reply, which also refreshes isAcctHarass
     * and harassQuUrl. A location failure or an error reply leaves canCall false, so make_call
     * keeps refusing.
     */
    public static void getMobile(final Context mContext, String qfyEntpAcctId, ICallBack callBack, boolean isshowload){
        canCall =false;
        new GetArea2((Activity) mContext, new GetArea2.OnGetArea() {
            @Override
            public void oncomple(Address address) {
                try {
                    JSONObject jsonReq = new JSONObject();
                    JSONObject jsonFields = new JSONObject();

                    jsonFields.put("timestamp", TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    jsonFields.put("version", FQUtils.VERSION_NAME);
                    jsonFields.put("qfyEntpAcctId", qfyEntpAcctId);

                    JSONObject jsonFields2 = new JSONObject();
                    jsonFields2.put("lon", address.getLongitude());
                    jsonFields2.put("lat", address.getLatitude());
                    jsonFields2.put("addr", address.getAdminArea() + address.getLocality());
                    jsonFields.put("location", jsonFields2);

                    jsonReq.put("getMobileInfo", jsonFields);

                    AsyncTaskLibrary httpTask = new AsyncTaskLibrary(mContext, 9, new ICallBack() {
                        @Override
                        public void complete(Map<String, Object> map) {
                            String context = (String) map.get("responseBody");
                            JSONObject jsonObject = new JSONObject(context);
                            // A mobile entry whose number equals the saved sel_phoneNumber becomes
                            // selectedSipInfo and Config.selectedSipInfo.
                            String sel_phoneNumber=App.appInfoSP.getString("sel_phoneNumber","");
                            if ("_SUCCESS".equals(jsonObject.getString("code"))) {//没有报错
                                canCall =true;
                                if(selectedSipInfo!=null && (selectedSipInfo.getPhoneType().equals("mobile")
                                                            || selectedSipInfo.getPhoneType().equals("symobile"))){
                                    selectedSipInfo=null;
                                }
                                if(jsonObject.has("isAcctHarass")){
                                    isAcctHarass=jsonObject.getBoolean("isAcctHarass");
                                }
                                if(jsonObject.has("harassQuUrl")){
                                    harassQuUrl=jsonObject.getString("harassQuUrl");
                                }
                                // axbType "2" tags an entry symobile, called through axbAxbCall;
                                // any other value, null included, tags it mobile, called through
                                // axbTwoXCall.
                                JSONArray array=jsonObject.getJSONArray("mobileInfos");
                                List<Obj_sip> mobileInfos = array.toJavaList(Obj_sip.class);
                                for (Obj_sip sip:mobileInfos){
                                    if("2".equals(sip.getAxbType())){
                                        sip.setPhoneType("symobile");
                                    }else {
                                        sip.setPhoneType("mobile");
                                    }
                                    if(!sel_phoneNumber.isEmpty() && sip.getSipPhone().equals(sel_phoneNumber)){
                                        selectedSipInfo=sip;
                                        Config.selectedSipInfo=selectedSipInfo;
                                    }
                                }
                                // Old mobile and symobile entries are removed only after the new
                                // ones are typed, then the new ones are appended, leaving sip and
                                // local entries untouched.
                                Iterator<Obj_sip> iterator=sipInfoList.listIterator();
                                while (iterator.hasNext()){
                                    Obj_sip sip =iterator.next();
                                    if(sip.getPhoneType().equals("mobile") || sip.getPhoneType().equals("symobile")){
                                        iterator.remove();
                                    }
                                }
                                sipInfoList.addAll(mobileInfos);
                                Config.sipInfoList=sipInfoList;
                                Utils.println(sipInfoList);
                            } else if ("NO_TX".equals(jsonObject.getString("code"))) {//该帐号没有通信能力
                                isHasTX=false;
                                if (jsonObject.containsKey("desc"))
                                    Utils_alert.showToast(mContext, jsonObject.getString("desc"));
                            }else{
                                if (jsonObject.containsKey("desc"))
                                    Utils_alert.showToast(mContext, jsonObject.getString("desc"));
                            }
                            if(callBack!=null){
                                callBack.complete(map);
                            }
                        }

                        @Override
                        public void error() {
                            if(callBack!=null){
                                callBack.error();
                            }
                        }
                    }, isshowload);
                    httpTask.execute(ConfigInformationUtils.SIP_APPLICATION_URL_1, "getMobile", jsonReq.toJSONString());
                }catch (Exception e){
                    e.printStackTrace();
                    Utils.println(e.toString());
                    Utils_alert.shownoticeview(mContext, "提示", "[getMobile]查询信息错误 " + e.toString(), "确定", null, null);
                    if(callBack!=null){
                        callBack.error();
                    }
                }
            }

            @Override
            public void onerror(int code) {
                if (code == -2) {//-2超时
                    Utils_alert.shownoticeview(mContext, "提示", "定位超时", null, "确定", null);
                } else if (code == -3) {
                    Utils_alert.showToast(mContext, "手机定位关闭了!");
                } else if (code == -4) {
                    Utils_alert.shownoticeview(mContext, "提示", "获取位置信息错误，请检查网络并重试！", null, "确定", null);
                } else {
                    Utils_alert.shownoticeview(mContext, "提示", "定位失败,code=" + code, null, "确定", null);
                }
                if(callBack!=null){
                    callBack.error();
                }
            }
        });
    }

    /**
     * Fills sip.getLocal_sim() with the handset's numbers as Object[]{number, slot, source}. slot
     * is 1 or 2, or -1 for any other slot; source is "0" for a number typed earlier and saved as
     * sim_1 or sim_2, and "1" for one read from the SIM card. The sip then takes the saved
     * local_phone when it is in the list, else the first entry, and that choice is saved.
     */
    public static void get_local_phone(Context mContext, Obj_sip sip){
        sip.getLocal_sim().clear();
        String sim_1=App.appInfoSP.getString("sim_1","");
        String sim_2=App.appInfoSP.getString("sim_2","");
        String local_phone=App.appInfoSP.getString("local_phone","");
        if(!sim_1.isEmpty()){
            sip.getLocal_sim().add(new Object[]{sim_1,1,"0"});
        }
        if(!sim_2.isEmpty()){
            sip.getLocal_sim().add(new Object[]{sim_2,2,"0"});
        }
        // 读取SIM卡中的本机号码
        int havePower = mContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
        if (havePower == PackageManager.PERMISSION_GRANTED){
            SubscriptionManager subscriptionManager = (SubscriptionManager) mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            List<SubscriptionInfo> subInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (subInfoList != null) {
                Utils.println("检测到有"+subInfoList.size()+"张卡");
                Utils.println(subInfoList.toString());
                for (SubscriptionInfo sb : subInfoList) {
                    if (sb == null)
                        continue;
                    int index = -1;
                    // Slot index 0 maps to 1 and index 1 to 2; any other slot keeps -1.
                    int slot_index = sb.getSimSlotIndex();
                    if (slot_index == 0) {
                        index = 1;
                    } else if (slot_index == 1) {
                        index = 2;
                    }
                    String phoneNumber = sb.getNumber();
                    if (phoneNumber == null) {
                        phoneNumber = "";
                    }
                    // A leading "+86" is cut off and spaces are removed, leaving only the digits
                    // after the prefix.
                    if (phoneNumber.startsWith("+86")) {
                        phoneNumber = phoneNumber.substring(3);
                    }
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                    // Numbers that are empty or fail Utils.isPhoneNum are only logged as unknown
                    // and never added.
                    if (TextUtils.isEmpty(phoneNumber) || !Utils.isPhoneNum(phoneNumber)) {//卡内未设置本机号码
                        phoneNumber = "未知号码";
                    }else{//卡内设置了本机号码
                        // A card number replaces the typed number for the same slot and clears
                        // that saved preference, so the typed value is not used again. The slot 1
                        // typed entry sits at index 0 because sim_1 is added first; the slot 2
                        // typed entry was appended last.
                        if(index==1&&!sim_1.isEmpty()){//卡槽1--号码手动设置过
                            sip.getLocal_sim().set(0,new Object[]{phoneNumber,index,"1"});
                            App.appInfoSPEditor.putString("sim_1", "").commit();
                        }else if(index==2&&!sim_2.isEmpty()){//卡槽2--号码手动设置过
                            sip.getLocal_sim().set(sip.getLocal_sim().size()-1,new Object[]{phoneNumber,index,"1"});
                            App.appInfoSPEditor.putString("sim_2", "").commit();
                        }else if(index==1&&sip.getLocal_sim().size()>0){//卡槽1--卡内读出,但是号码没填过
                            // Example: sim_1 empty, sim_2 saved as B, cards A in slot 0 and C in
                            // slot 1. The list starts as [{B,2,"0"}]; A inserts at the front,
                            // giving [{A,1,"1"},{B,2,"0"}]; C replaces the last entry, giving
                            // [{A,1,"1"},{C,2,"1"}], and sim_2 is cleared.
                            sip.getLocal_sim().add(0,new Object[]{phoneNumber,index,"1"});
                        }else{//卡内读出,号码没填过
                            sip.getLocal_sim().add(new Object[]{phoneNumber,index,"1"});
                        }
                    }
                    Utils.println("index:"+index+"             phone："+phoneNumber);
                }
            }
        }

        // With no saved local_phone the first entry is taken; with one, only an entry equal to it
        // is taken. The chosen number is saved again and the method returns.
        for (Object[] to : sip.getLocal_sim()) {
            if (to == null || to.length == 0) {
                continue;
            }
            String one = String.valueOf(to[0]);
            if (!local_phone.isEmpty() && !local_phone.equals(one)) {
                continue;
            }
            App.appInfoSPEditor.putString("local_phone", one).commit();
            sip.setSipPhone(one);
            return;
        }
        // When the saved local_phone is no longer in the list, the first entry replaces it, but
        // only if the sip has no number yet.
        if (sip.getSipPhone().isEmpty() && sip.getLocal_sim().size() > 0) {
            App.appInfoSPEditor.putString("local_phone", String.valueOf(sip.getLocal_sim().get(0)[0])).commit();
            sip.setSipPhone(String.valueOf(sip.getLocal_sim().get(0)[0]));
        }
    }

    /**
     * Marks the customer as contacted. It needs args[0] as custId and args[1] as contactsId, and
     * fewer than two args do nothing, nor do a PC call's args ("pc_call", attachData, otherData).
     * The response is only logged.
     */
    private static void setContact(Context mContext, String... args){
        if(args.length<2||args[0].equals("pc_call")){
            Utils.println("args.length==="+args.length);
            return;
        }

        JSONObject jsonReq = new JSONObject();
        jsonReq.put("action", "setContact");

        JSONObject jsonFields = new JSONObject();
        jsonFields.put("compid", FQUtils.companyId);
        jsonFields.put("userId", FQUtils.userId);
        jsonFields.put("custId", args[0]);
        jsonFields.put("timeLength", 1);
        jsonFields.put("contactsId", args[1]);
        jsonReq.put("data", jsonFields);

        AsyncTaskLibrary httpTask = new AsyncTaskLibrary(mContext, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                Utils.println("标记已联系成功");
            }

            @Override
            public void error() {
            }
        }, true);
        // Sent to BUSINESS_APPLICATION_URL_2_2 as action setContact, with timeLength fixed at 1.
        httpTask.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "setContact", jsonReq.toJSONString());
    }

    /**
     * Dials a customer from the public pool; args are (custId, contactsId, number). The server is
     * told first with custId, and only on result 1 does make_call run with the number and (custId,
     * contactsId), so setContact marks that customer later. Fewer than three args, or a null body,
     * do nothing.
     */
    public static void seaResDial(Context mContext, String... args){
        if(args.length<3){
            Utils.println("args.length==="+args.length);
            return;
        }

        JSONObject jsonReq = new JSONObject();
        jsonReq.put("action", "seaResDial");

        JSONObject jsonFields = new JSONObject();
        jsonFields.put("compid", FQUtils.companyId);
        jsonFields.put("userId", FQUtils.userId);
        jsonFields.put("custId", args[0]);
        jsonReq.put("data", jsonFields);

        AsyncTaskLibrary httpTask = new AsyncTaskLibrary(mContext, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                Utils.println(map);
                String action= (String) map.get("action");
                String data = (String) map.get("responseBody");
                if(data==null){
                    return;
                }
                JSONObject jsonObject = new JSONObject(data);
                // result 1 means success; otherwise msg, or a default text, is shown.
                if(jsonObject.getInt("result")==1){//没有报错
                    make_call(mContext, args[2],args[0],args[1]);
                }else{
                    String msg;
                    if(jsonObject.has("msg")){
                        msg=jsonObject.getString("msg");
                    }else{
                        msg="公海拨号失败";
                    }
                    Utils_alert.showToast(mContext, msg);
                }
            }

            @Override
            public void error() {
                Utils_alert.showToast(mContext,"公海池拨号错误");
            }
        }, true);
        httpTask.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "seaResDial", jsonReq.toJSONString());
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal, e.g. O'Neil becomes
     * O''Neil. String.valueOf turns null into the text "null".
     */
    private static String sqlText(String value){
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Returns the process name of the first running process with foreground importance. It returns
     * "" when mContext is null, the list is null or no process is in the foreground.
     * callLocalPhone compares it with the package name, which is an app's default process name.
     */
    public static String get_top_app(Context mContext){
        if(mContext!=null){
            android.app.ActivityManager am = (android.app.ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<android.app.ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
            if (tasks==null)
                return "";
            for (android.app.ActivityManager.RunningAppProcessInfo task : tasks) {
                if (task.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                    return task.processName;
                }
            }
        }
        return "";
    }
}
