/*
 * Static helpers that post call-history and recording entries to Config.tfPcUrl through
 * HandlerNet_FQ, and look up a customer by phone number with a GET through HandlerNet_QF. Each
 * upload method builds a JSON body holding one object under "callList" or "recordList" and sends
 * it with the server key from Obj_system. On the asynchronous reply it updates the upload state of
 * the Obj_call_history (upTimes, isUpload), saves it with Handler_sql.updateRecord, and then
 * notifies the Handlerresult. The methods read shared static state: Config.tfPcUrl,
 * Config.sipInfoList, Config.obj_entp and Handler_upload_timer.IMEI.
 */
package com.raltenex.library_tel.common;

import android.content.Context;
import android.text.TextUtils;

import com.raltenex.library_tel.Config;
import com.raltenex.library_tel.obj.Obj_call_history;
import com.raltenex.library_tel.obj.Obj_oss;
import com.raltenex.library_tel.obj.Obj_sip;
import com.raltenex.library_tel.service.Handler_upload_timer;
import com.raltenex.sdk.common.HandlerNet_FQ;
import com.raltenex.sdk.common.HandlerNet_QF;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.obj.Obj_login;
import com.raltenex.sdk.obj.Obj_system;

import java.io.File;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds only static methods and the callback interface; the class keeps no fields of its own.
 */
public class Utils_voip_sdk
{
    /**
     * Uploads one call record and reports the result through obj and its saved row. If building
     * the body throws, the exception is only logged, the request is not sent, and handlerresult is
     * never called.
     */
    public static void hyx_upload_call(Context ctx, Obj_system obj_comm, Obj_call_history obj, Utils_voip_sdk.Handlerresult handlerresult)
    {
        Utils.println(obj.toString());

        try
        {
            JSONObject body = new JSONObject();
            JSONObject call = new JSONObject();

            // timestamp is the moment of upload, while startTime below is the time of the call
            // itself; both use the same date pattern.
            call.put("timestamp",Utils.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
            call.put("entpId",obj.getEntpId());
            call.put("qfyEntpAcctId",obj.getQfyEntpAcctId());
            call.put("callId",obj.getCallId());
            call.put("callType",obj.getCh_type());
            call.put("isSim",obj.isSim());
            call.put("sipAccount",obj.getSipAccount());
            call.put("sipPhone",obj.getSipPhone());
            call.put("sipSvrCode",obj.getSipSvrCode());

            // SIM calls add the SIM identifiers and callListType "5". hardIMEI is sent only when
            // Handler_upload_timer.IMEI is non-empty.
            if (obj.isSim())
            {
                call.put("simCcid",obj.getSimCcid());
                call.put("simPhone",obj.getSimPhone());
                call.put("callListType","5");
                if (Handler_upload_timer.IMEI!=null&&!Handler_upload_timer.IMEI.isEmpty())
                    call.put("hardIMEI",Handler_upload_timer.IMEI);
            }
            else
            {
                //  没有通话记录的sip信息修复
                if (TextUtils.isEmpty(obj.getSipAccount()) || TextUtils.isEmpty(obj.getSipSvrCode()))
                {
                    Obj_sip sip_info = null;
                    // Takes the first entry in Config.sipInfoList whose phoneType is "sip" and
                    // whose warnMsg is empty. Its values replace the sipAccount, sipPhone and
                    // sipSvrCode put above. If no entry matches, the record's own possibly empty
                    // values are sent.
                    for (Obj_sip info : Config.sipInfoList)
                    {
                        if (info.getPhoneType().equals("sip")&&TextUtils.isEmpty(info.getWarnMsg()))
                        {
                            sip_info = info;
                            break;
                        }
                    }
                    if (sip_info!=null)
                    {
                        Utils.println("修复异常的通话记录"+sip_info);
                        call.put("sipAccount",sip_info.getSipAccount());
                        call.put("sipPhone",sip_info.getSipPhone());
                        call.put("sipSvrCode",sip_info.getSipSvrCode());
                    }
                }
            }
            call.put("outPhone",obj.getCh_num());
            call.put("startTime",Utils.getDateToString(obj.getCh_time_date(),"yyyy-MM-dd HH:mm:ss"));
            call.put("callLen",obj.getCh_len());
            call.put("qfyAppId",obj.getQfyAppId());
            call.put("appAcct",obj.getAppAcct());
            call.put("attachData",obj.getAttachData());
            call.put("otherData",obj.getOtherData());


            // callList holds a single JSON object, not an array.
            body.put("callList",call);

            String requestbody = body.toString();
            Utils.println("上传通话记录==="+requestbody);
            // The target is always Config.tfPcUrl, not the URL stored on the record; the record's
            // URL is only filled in by the repair in handleError.
            new HandlerNet_FQ(Config.tfPcUrl, ctx, "", new HandlerNet_FQ.OnComplete()
            {
                @Override
                public void complete(Object resultvalue)
                {
                    try
                    {
                        Map<String, String>map = (Map<String, String>) resultvalue;
                        String result = map.get("result");
                        Utils.println(result);
                        // The reply must be a top-level JSON object with a "code" string. An
                        // array, a non-JSON body or a missing "code" throws and goes to the catch
                        // below.
                        JSONObject obj_out = (JSONObject) new JSONTokener(result).nextValue();
                        if (obj_out.getString("code").equals("_SUCCESS"))
                        {
                            // Example: a connected call with upTimes 3 that gets "_SUCCESS" ends
                            // with upTimes 0 and isUpload 1. The same call, if not connected, ends
                            // with isUpload 2.
                            obj.setUpTimes(0);
                            obj.setIsUpload(1);
                            if (!obj.isConnect())
                            {
                                obj.setIsUpload(2);
                            }
                        }
                        else
                        {
                            obj.setUpTimes(obj.getUpTimes()+1);
                            obj.setIsUpload(0);
                        }
                    }
                    catch (Exception e)
                    {
                        Utils.println("上传通话记录错误，进异常");
                        // A parse failure leaves isUpload unchanged. upTimes grows by one only
                        // when the record is not already marked 1.
                        if (obj.getIsUpload()!=1)
                            obj.setUpTimes(obj.getUpTimes()+1);
                    }
                    finally
                    {
                        // Running this in finally means the row is saved and the caller notified
                        // even when parsing fails. The caller gets complate(null) whether or not
                        // the server accepted the call, so it must read the outcome from obj.
                        Handler_sql.updateRecord(obj);
                        if (handlerresult!=null)
                            handlerresult.complate(null);
                    }
                }

                @Override
                public void handleError()
                {
                    Utils.println("上传通话记录错误");
                    // If the record lacks tfPcUrl, entpId or qfyAppId, those fields are copied
                    // from Config.obj_entp and saved with repairRecord. The copied values serve
                    // later retries, not the request that just failed.
                    if (TextUtils.isEmpty(obj.getTfPcUrl())||TextUtils.isEmpty(obj.getEntpId())||TextUtils.isEmpty(obj.getQfyAppId()))
                    {
                        if (Config.obj_entp!=null)
                        {
                            obj.setTfPcUrl(Config.obj_entp.getTfPcUrl());
                            obj.setQfyAppId(Config.obj_entp.getQfyAppId());
                            obj.setAppAcct(Config.obj_entp.getAppAcct());
                            obj.setQfyEntpAcctId(Config.obj_entp.getQfyEntpAcctId());
                            obj.setEntpId(Config.obj_entp.getEntpId());
                            Handler_sql.repairRecord(obj);
                            Utils.println("修复通话记录："+obj);
                        }
                        else
                        {
                            Utils.println("修复通话记录失败");
                        }
                    }

                    // A network failure always counts as one failed attempt and resets isUpload to
                    // 0 before the caller receives onerror.
                    obj.setUpTimes(obj.getUpTimes()+1);
                    obj.setIsUpload(0);
                    Handler_sql.updateRecord(obj);
                    if (handlerresult!=null)
                        handlerresult.onerror();
                }
            }, requestbody, obj_comm.getQfy_server_key(),"callList");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Utils.println(e.toString());
        }
    }


    /**
     * 根据手机号查询归属客户的信息（慧营销系统）
     * @param ctx
     * @param qfe_server_url
     * @param obj_login
     * @param phoneNum
     * @param handlerresult
     */
    public static void find_hyx_cst(Context ctx,String qfe_server_url,Obj_login obj_login,String phoneNum,final Utils_voip_sdk.Handlerresult handlerresult)
    {
        try
        {
            // Only phoneNum is URL-encoded. acctId and orgId are appended to the query string as
            // they are, and the request is a GET.
            new HandlerNet_QF(qfe_server_url+"/clientQuery?act=queryCustByTelPhone&telPhone="+URLEncoder.encode(phoneNum, "UTF-8")+"&acctId="+obj_login.getQfyEntpAcctId()+"&orgId="+obj_login.getComId()+"&source=1", ctx, "", null, "get").setComListener(new HandlerNet_QF.OnComplete()
            {
                @Override
                public void complete(Object resultvalue)
                {
                    try
                    {
                        Map<String, String>map = (Map<String, String>) resultvalue;
                        String result = map.get("result");
                        // The reply is expected to be a JSON array, and its first element is taken
                        // as the customer. An empty array gives complate(null). A non-array reply
                        // throws a cast exception and ends in the catch, which also calls
                        // complate(null). So every failure path looks the same as "not found", and
                        // onerror is never called by this method.
                        JSONArray array_out = (JSONArray) new JSONTokener(result).nextValue();
                        if (array_out != null&& array_out.length()>0)
                        {
                            JSONObject obj_cst = array_out.getJSONObject(0);
                            if (handlerresult!=null)
                                handlerresult.complate(obj_cst);
                        }
                        else
                        {
                            if (handlerresult!=null)
                                handlerresult.complate(null);
                        }
                    }
                    catch (Exception e)
                    {
                        Utils.println("慧营销-获取号码归属客户错误，进异常");
                        if (handlerresult!=null)
                            handlerresult.complate(null);
                    }
                }

                @Override
                public void handlerError()
                {
                    Utils.println("慧营销-获取号码归属客户错误");
                    if (handlerresult!=null)
                        handlerresult.complate(null);
                }
            });
        }
        catch (Exception e)
        {
            // Reached when encoding the phone number or creating the request throws; the caller
            // still receives complate(null).
            e.printStackTrace();
            Utils.println(e.toString());
            if (handlerresult!=null)
                handlerresult.complate(null);
        }
    }

    /**
     * 上传录音记录
     * @param ctx
     * @param obj_comm
     * @param obj_call
     * @param obj_oss
     * @param handlerresult
     */
    public static void hyx_upload_record(Context ctx, Obj_system obj_comm, Obj_call_history obj_call, Obj_oss obj_oss, final Utils_voip_sdk.Handlerresult handlerresult)
    {
        // The file size is read before the request is sent. java.io.File.length returns 0 when the
        // file does not exist, so a missing recording is reported with fileSize 0.
        File file = new File(obj_call.getRecord_path());
        long filesize = file.length();
        try
        {
            JSONObject body = new JSONObject();
            JSONObject call = new JSONObject();
            call.put("timestamp",Utils.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
            call.put("entpId",obj_call.getEntpId());
            call.put("qfyEntpAcctId",obj_call.getQfyEntpAcctId());
            call.put("recServCode",obj_oss.getRecServCode());
            // recDate uses the call's own time in the yyMMdd pattern, unlike the full timestamp.
            call.put("recDate",Utils.getDateToString(obj_call.getCh_time_date(),"yyMMdd"));
            call.put("callId",obj_call.getCallId());
            call.put("fileSize",filesize);
            call.put("callLen",obj_call.getCh_len());
            body.put("recordList",call);

            String requestbody = body.toString();
            Utils.println("上传录音记录==="+requestbody);
            new HandlerNet_FQ(Config.tfPcUrl, ctx, "", new HandlerNet_FQ.OnComplete()
            {
                @Override
                public void complete(Object resultvalue)
                {
                    try
                    {
                        Map<String, String>map = (Map<String, String>) resultvalue;
                        String result = map.get("result");
                        Utils.println(result);
                        JSONObject obj_out = (JSONObject) new JSONTokener(result).nextValue();
                        // Success sets isUpload to 2, the same value hyx_upload_call sets for a
                        // call that was not connected. A non-success code only adds to upTimes and
                        // leaves isUpload unchanged.
                        if (obj_out.getString("code").equals("_SUCCESS"))
                        {
                            obj_call.setUpTimes(0);
                            obj_call.setIsUpload(2);
                        }
                        else
                        {
                            obj_call.setUpTimes(obj_call.getUpTimes()+1);
                        }
                    }
                    catch (Exception e)
                    {
                        Utils.println("上传录音记录失败，进异常");
                        // Like the call upload, a parse failure counts as an attempt only when the
                        // record is not already marked 2.
                        if (obj_call.getIsUpload()!=2)
                            obj_call.setUpTimes(obj_call.getUpTimes()+1);
                    }
                    finally
                    {
                        Handler_sql.updateRecord(obj_call);
                    }
                    // This notification runs after the finally block has saved the record, so the
                    // caller sees the updated row. It always passes null.
                    if (handlerresult!=null)
                        handlerresult.complate(null);
                }

                @Override
                public void handleError()
                {
                    Utils.println("上传录音记录失败");
                    obj_call.setUpTimes(obj_call.getUpTimes()+1);
                    obj_call.setIsUpload(0);
                    Handler_sql.updateRecord(obj_call);
                    if (handlerresult!=null)
                        handlerresult.onerror();
                }
            }, requestbody, obj_comm.getQfy_server_key(),"recordList");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * 上传录音记录失败，重新上传
     * @param ctx
     * @param obj_comm
     * @param requestbody
     * @param handlerresult
     */
    public static void hyx_repair_callrecord(Context ctx, Obj_system obj_comm, String requestbody, final Utils_voip_sdk.Handlerresult handlerresult)
    {
        Utils.println("重新上传录音记录==="+requestbody);
        new HandlerNet_FQ(Config.tfPcUrl, ctx, "", new HandlerNet_FQ.OnComplete()
        {
            @Override
            public void complete(Object resultvalue)
            {
                // The reply is only logged and is not checked for "_SUCCESS", so any response at
                // all leads to complate(null).
                Map<String, String>map = (Map<String, String>) resultvalue;
                String result = map.get("result");
                Utils.println(result);
                if (handlerresult!=null)
                    handlerresult.complate(null);
            }

            @Override
            public void handleError()
            {
                Utils.println("上传录音记录失败");
                if (handlerresult!=null)
                    handlerresult.onerror();
            }
        }, requestbody, obj_comm.getQfy_server_key(),"recordList");
    }
    /**
     * Callback used by every method here. Only find_hyx_cst passes a non-null JSONObject to
     * complate. onerror is raised only by the HandlerNet_FQ upload paths when the request fails.
     */
    public interface Handlerresult
    {
        void complate(JSONObject obj);
        void onerror();
    }






}
