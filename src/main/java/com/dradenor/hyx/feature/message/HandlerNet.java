/*
 * Sends the message feature's business requests to the server and turns each reply into a small
 * integer result for an ICheckBack. Every method works the same way. It puts its arguments into a
 * data object together with the global FQUtils.companyId and FQUtils.userId. It wraps that object
 * with an action name and posts the JSON text through AsyncTaskLibrary to
 * ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2. Each anonymous ICallBack reads responseBody
 * and treats result 1 as success, reports it through Check, treats 403 as an expired login that
 * logs the user out, and toasts the server's msg or a fallback text for anything else.
 * acceptTransfer differs: it first shows a confirmation dialog and sends its request only on
 * confirm, carrying a checkbox choice in the static unlink field.
 */
package com.dradenor.hyx.feature.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.json.JSONArray;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.finterface.ICheckBack;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;

import java.util.Map;

/**
 * Holds no instance state: all methods are static and return as soon as the request is queued,
 * before any callback runs.
 */
public class HandlerNet {
    /**
     * 大组名称查询
     */
    public static void sctgDistGroupList(Context context, String msgId, final ICheckBack callBack) {
        // The request body has the shape {action, data}. Here data carries msgId, compid and
        // userId, and the same action name is given again to execute.
        JSONObject objInfo = new JSONObject();
        objInfo.put("msgId", msgId);
        JSONObject objs = new JSONObject();
        objs.put("action", "sctgDistGroupList");
        objInfo.put("compid", FQUtils.companyId);
        objInfo.put("userId", FQUtils.userId);
        objs.put("data", objInfo);
        AsyncTaskLibrary task = new AsyncTaskLibrary(context, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String action = (String) map.get("action");
                String responseString = (String) map.get("responseBody");
                // A missing body ends the callback silently, with no toast and no Check call, so a
                // caller cannot count on getting a callback.
                if (responseString == null) {
                    return;
                }
                JSONObject objR = new JSONObject(responseString);
                // The value of result picks the branch: 1 means success, 403 means the login
                // expired, and any other value is an error whose text comes from msg when present.
                int result = objR.getInt("result");
                if (result == 1) {//成功
                    // On success the callback only acts when the action in the result map matches
                    // this request's name.
                    if (action.equals("sctgDistGroupList")) {
                        JSONArray array = objR.getJSONArray("data");
                        if (callBack != null) {
                            // The group list is reduced to three cases: Check(0) for a missing or
                            // empty array, Check(1, id) with the only group's id, and Check(2) for
                            // two or more groups. For example, a three-element array gives
                            // Check(2) and passes no id.
                            if (array == null || array.length() == 0) {//无大组
                                callBack.Check(0);
                            } else if (array.length() == 1) {//只有一个大组
                                callBack.Check(1, array.getJSONObject(0).getString("id"));
                            } else {//多个大组
                                callBack.Check(2);
                            }
                        }
                    }
                } else if (result == 403) {
                    // Precondition: context must be a BaseActivity on this path, because it is
                    // cast in order to call logout("login").
                    Utils_alert.showToast(context, "登录信息失效，请重新登录");
                    ((BaseActivity) context).logout("login");
                } else {
                    if (objR.has("msg")) {
                        Utils_alert.showToast(context, objR.getString("msg"));
                    } else {
                        Utils_alert.showToast(context, "未知错误");
                    }
                }
            }

            @Override
            public void error() {
                // A transport failure only shows a toast, and callBack is never invoked on this
                // path.
                Utils_alert.showToast(context, "网络请求失败");
            }
        }, false);
        // execute starts the request asynchronously, so complete or error runs later, after this
        // method has returned.
        task.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "sctgDistGroupList", objs.toString());
    }

    /**
     * 查询客户是否开放
     */
    public static void checkCustExit(Context context, String custId, final ICheckBack callBack) {
        // Sends custId with the common company and user fields and asks whether that customer is
        // open.
        JSONObject objInfo = new JSONObject();
        objInfo.put("custId", custId);
        objInfo.put("compid", FQUtils.companyId);
        objInfo.put("userId", FQUtils.userId);
        JSONObject objs = new JSONObject();
        objs.put("action", "checkCustExit");
        objs.put("data", objInfo);

        AsyncTaskLibrary task = new AsyncTaskLibrary(context, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String action = (String) map.get("action");
                String responseString = (String) map.get("responseBody");
                if (responseString == null) {
                    return;
                }
                JSONObject objR = new JSONObject(responseString);
                int result = objR.getInt("result");
                if (result == 1) {//成功
                    if (action.equals("checkCustExit")) {
                        JSONObject object = objR.getJSONObject("data");
                        // The boolean isOpen is passed on as Check(1) when true and Check(0) when
                        // false.
                        boolean isOpen = object.getboolean("isOpen");
                        if (callBack != null) {
                            callBack.Check(isOpen ? 1 : 0);
                        }

                    }
                } else if (result == 403) {
                    Utils_alert.showToast(context, "登录信息失效，请重新登录");
                    ((BaseActivity) context).logout("login");
                } else {
                    if (objR.has("msg")) {
                        Utils_alert.showToast(context, objR.getString("msg"));
                    } else {
                        Utils_alert.showToast(context, "未知错误");
                    }
                }
            }

            @Override
            public void error() {
                Utils_alert.showToast(context, "网络请求失败");
            }
        }, false);
        task.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "checkCustExit", objs.toString());
    }

    /**
     * 查询任务状态
     */
    public static void decideSelfTaskJson(Context context, String taskId, String title, final ICheckBack callBack) {
        // The task id and title are both sent to the server, which replies with the task's status
        // and a handling value.
        JSONObject objInfo = new JSONObject();
        objInfo.put("taskId", taskId);
        objInfo.put("title", title);
        objInfo.put("compid", FQUtils.companyId);
        objInfo.put("userId", FQUtils.userId);
        JSONObject objs = new JSONObject();
        objs.put("action", "decideSelfTaskJson");
        objs.put("data", objInfo);
        AsyncTaskLibrary task = new AsyncTaskLibrary(context, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String action = (String) map.get("action");
                String responseString = (String) map.get("responseBody");
                if (responseString == null) {
                    return;
                }
                JSONObject objR = new JSONObject(responseString);
                int result = objR.getInt("result");
                if (result == 1) {//成功
                    // Unlike the other handlers, success here is not filtered by action. Check
                    // receives taskStatus first and handleTask second, both passed through as
                    // returned.
                    JSONObject object = objR.getJSONObject("data");
                    int handleTask = object.getInt("handleTask");
                    int status = object.getInt("taskStatus");
                    if (callBack != null) {
                        callBack.Check(status, handleTask);
                    }
                } else if (result == -1) {
                    String msg;
                    if (objR.has("data")) {
                        msg = objR.getString("data");
                    } else {
                        msg = "没有权限";
                    }
                    Utils_alert.showToast(context, msg);
                } else if (result == 403) {
                    Utils_alert.showToast(context, "登录信息失效，请重新登录");
                    ((BaseActivity) context).logout("login");
                } else {
                    // Other failures prefer msg, then data, then the generic unknown-error text.
                    if (objR.has("msg")) {
                        Utils_alert.showToast(context, objR.getString("msg"));
                    } else if (objR.has("data")) {
                        Utils_alert.showToast(context, objR.getString("data"));
                    } else {
                        Utils_alert.showToast(context, "未知错误");
                    }
                }
            }

            @Override
            public void error() {
                Utils_alert.showToast(context, "网络请求失败");
            }
        }, false);
        task.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "decideSelfTaskJson", objs.toString());
    }

    /**
     * 分配权限查询
     */
    public static void getDynamicRoleResouce(Context context, int bussinessType, final ICheckBack callBack) {
        // bussinessType is not sent to the server; it only chooses which flag of the reply is
        // reported.
        JSONObject objInfo = new JSONObject();
        objInfo.put("compid", FQUtils.companyId);
        objInfo.put("userId", FQUtils.userId);
        JSONObject objs = new JSONObject();
        objs.put("action", "getDynamicRoleResouce");
        objs.put("data", objInfo);
        AsyncTaskLibrary task = new AsyncTaskLibrary(context, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String action = (String) map.get("action");
                String responseString = (String) map.get("responseBody");
                if (responseString == null) {
                    return;
                }
                JSONObject objR = new JSONObject(responseString);
                int result = objR.getInt("result");
                if (result == 1) {//成功
                    if (action.equals("getDynamicRoleResouce")) {
                        JSONObject object = objR.getJSONObject("data");
                        boolean aiDistribute = object.getboolean("aiDistribute");//客户分配
                        boolean sctgDistribute = object.getboolean("sctgDistribute");//大组分配
                        if (callBack != null) {
                            // A bussinessType of 40 reports sctgDistribute, and any other value
                            // reports aiDistribute, each as 1 or 0. For example, type 40 with
                            // sctgDistribute true and aiDistribute false gives Check(1).
                            if (bussinessType == 40) {
                                callBack.Check(sctgDistribute ? 1 : 0);
                            } else {
                                callBack.Check(aiDistribute ? 1 : 0);
                            }
                        }
                    }
                } else if (result == 403) {
                    Utils_alert.showToast(context, "登录信息失效，请重新登录");
                    ((BaseActivity) context).logout("login");
                } else {
                    if (objR.has("msg")) {
                        Utils_alert.showToast(context, objR.getString("msg"));
                    } else {
                        Utils_alert.showToast(context, "未知错误");
                    }
                }
            }

            @Override
            public void error() {
                Utils_alert.showToast(context, "网络请求失败");
            }
        }, false);
        task.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "getDynamicRoleResouce", objs.toString());
    }

    /**
     * 判断权限
     */
    public static void decideHasPriv(Context context, String messageCenterId, String resCustId, final ICheckBack callBack) {
        JSONObject objInfo = new JSONObject();
        objInfo.put("messageCenterId", messageCenterId);
        objInfo.put("resCustId", resCustId);
        objInfo.put("compid", FQUtils.companyId);
        objInfo.put("userId", FQUtils.userId);

        JSONObject objs = new JSONObject();
        objs.put("action", "decideHasPriv");
        objs.put("data", objInfo);


        AsyncTaskLibrary task = new AsyncTaskLibrary(context, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String action = (String) map.get("action");
                String responseString = (String) map.get("responseBody");
                if (responseString == null) {
                    return;
                }
                JSONObject objR = new JSONObject(responseString);
                int result = objR.getInt("result");
                if (result == 1) {//成功
                    if (action.equals("decideHasPriv")) {
                        JSONObject object = objR.getJSONObject("data");
                        if (callBack != null) {
                            // The boolean privFlag is turned into 1 or 0 and passed second, so the
                            // call is Check(status, privFlag).
                            int privFlag = object.getBoolean("privFlag") ? 1 : 0;
                            int status = object.getInt("status");
                            callBack.Check(status, privFlag);
                        }

                    }
                } else if (result == 403) {
                    Utils_alert.showToast(context, "登录信息失效，请重新登录");
                    ((BaseActivity) context).logout("login");
                } else {
                    if (objR.has("msg")) {
                        Utils_alert.showToast(context, objR.getString("msg"));
                    } else {
                        Utils_alert.showToast(context, "未知错误");
                    }
                }
            }

            @Override
            public void error() {
                Utils_alert.showToast(context, "网络请求失败");
            }
        }, false);
        task.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "decideHasPriv", objs.toString());
    }

    /**
     * Holds the checkbox state of the most recently opened acceptTransfer dialog. Because it is
     * static, every call shares it: it is reset when a dialog opens and read when that dialog is
     * confirmed.
     */
    private static boolean unlink;

    /**
     * 接受转派
     */
    public static void acceptTransfer(Context context, String messageCenterId, final ICheckBack callBack) {
        // The layout is inflated without a parent so that it can be handed to the dialog as its
        // content view.
        ConstraintLayout contentView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.dialog_accept, null);
        final TextView tv_unlink = contentView.findViewById(R.id.tv_unlink);
        // Resetting here makes each dialog start with the option off, whatever the previous dialog
        // chose.
        unlink = false;
        tv_unlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the start drawable between the selected and
                // unselected box, so the checkbox always shows the current value of unlink.
                unlink = !unlink;
                tv_unlink.setCompoundDrawablesRelativeWithIntrinsicBounds(unlink ? R.drawable.check_box_sel : R.drawable.check_box_unsel, 0, 0, 0);
            }
        });
        Utils_alert.shownoticeview(context, contentView, "取消", "确定", true, new OnAlertClickListener() {
            @Override
            public void OnClick(String nID) {
                // Only the confirm button sends the request; cancelling sends nothing and never
                // calls callBack. The button is recognised by comparing nID with the same label
                // that was given to shownoticeview.
                if (nID.equals("确定")) {
                    JSONObject objInfo = new JSONObject();
                    objInfo.put("messageCenterId", messageCenterId);
                    // The checkbox is read at confirm time and sent as removeCommonAccFlag, 1 or
                    // 0.
                    objInfo.put("removeCommonAccFlag", unlink ? 1 : 0);
                    objInfo.put("compid", FQUtils.companyId);
                    objInfo.put("userId", FQUtils.userId);

                    JSONObject objs = new JSONObject();
                    objs.put("action", "acceptTransfer");
                    objs.put("data", objInfo);

                    AsyncTaskLibrary task = new AsyncTaskLibrary(context, 4, new ICallBack() {
                        @Override
                        public void complete(Map<String, Object> map) {
                            String action = (String) map.get("action");
                            String responseString = (String) map.get("responseBody");
                            if (responseString == null) {
                                return;
                            }
                            JSONObject objR = new JSONObject(responseString);
                            int result = objR.getInt("result");
                            if (result == 1) {//成功
                                // Both the accept and reject paths call Check(1) on success, and
                                // Check(0) before the toast on a failure other than 403. A 403, a
                                // missing body or a network error gives no Check call at all.
                                if (callBack != null) {
                                    callBack.Check(1);
                                }
                            } else if (result == 403) {
                                Utils_alert.showToast(context, "登录信息失效，请重新登录");
                                ((BaseActivity) context).logout("login");
                            } else {
                                if (callBack != null) {
                                    callBack.Check(0);
                                }
                                if (objR.has("msg")) {
                                    Utils_alert.showToast(context, objR.getString("msg"));
                                } else {
                                    Utils_alert.showToast(context, "未知错误");
                                }
                            }
                        }

                        @Override
                        public void error() {
                            Utils_alert.showToast(context, "网络请求失败");
                        }
                    }, false);
                    task.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "acceptTransfer", objs.toString());
                }

            }
        });

    }

    /**
     * 拒绝转派
     */
    public static void rejectTransfer(Context context, String messageCenterId, final ICheckBack callBack) {
        // Uses the same request and result handling as the accept path, but it is sent at once,
        // with no dialog and no removeCommonAccFlag.
        JSONObject objInfo = new JSONObject();
        objInfo.put("messageCenterId", messageCenterId);
        objInfo.put("compid", FQUtils.companyId);
        objInfo.put("userId", FQUtils.userId);

        JSONObject objs = new JSONObject();
        objs.put("action", "rejectTransfer");
        objs.put("data", objInfo);

        AsyncTaskLibrary task = new AsyncTaskLibrary(context, 4, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                String action = (String) map.get("action");
                String responseString = (String) map.get("responseBody");
                if (responseString == null) {
                    return;
                }
                JSONObject objR = new JSONObject(responseString);
                int result = objR.getInt("result");
                if (result == 1) {//成功
                    if (callBack != null) {
                        callBack.Check(1);
                    }
                } else if (result == 403) {
                    Utils_alert.showToast(context, "登录信息失效，请重新登录");
                    ((BaseActivity) context).logout("login");
                } else {
                    if (callBack != null) {
                        callBack.Check(0);
                    }
                    if (objR.has("msg")) {
                        Utils_alert.showToast(context, objR.getString("msg"));
                    } else {
                        Utils_alert.showToast(context, "未知错误");
                    }
                }
            }

            @Override
            public void error() {
                Utils_alert.showToast(context, "网络请求失败");
            }
        }, false);
        task.execute(ConfigInformationUtils.BUSINESS_APPLICATION_URL_2_2, "rejectTransfer", objs.toString());

    }
}
