/*
 * Shows one user-to-user message thread by merging two histories: records from the company IM
 * backend and custom messages from the IM SDK's C2C conversation. init reads the page arguments,
 * marks the conversation read and wires the views. It then fetches up to 30 SDK messages, and only
 * after that fetch succeeds does it ask the backend for up to 30 records older than a timestamp,
 * so timMessageList is filled before a backend reply reaches update. Replies arrive through
 * HandlerNet, which decodes them and passes them to update; there, SDK messages missing from the
 * displayed list are converted and inserted. Pull-to-refresh repeats the same two-step load for
 * older pages, and tapping a message opens a detail page chosen by its business type.
 */
package com.dradenor.hyx.feature.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.MessageItemAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.OwnIMMessage;
import com.dradenor.hyx.feature.calendar.ScheduleDetailsView;
import com.dradenor.hyx.feature.common.MsgDetailsHtmlView;
import com.dradenor.hyx.feature.workbench.announcement_app.AnnouncementDetailsView;
import com.dradenor.hyx.feature.workbench.check_in_app.CheckInDetailsView;
import com.dradenor.hyx.feature.workbench.hyj_app.JCustInfo;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.WaitAIResAssign;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.WaitResAssign;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.WaitTask;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.WaitTaskResult;
import com.dradenor.hyx.feature.workbench.log_app.LogDetailsView;
import com.dradenor.hyx.feature.workbench.pay_slip_app.EnterPreviewView;
import com.dradenor.hyx.finterface.ICheckBack;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.util.FQUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 用户与用户的消息详情页
 */
public class FQMessageItemView extends BaseView {
    private ImageView iv_back, iv_more;
    //消息标题
    private TextView tv_title;
    /**
     * Pull-to-refresh spinner. It is stopped on an SDK fetch error, in the no-session refresh
     * path, and in both HandlerNet and HandlerNetErr for search_chat_records.
     */
    public SwipeRefreshLayout srl;
    //消息会话的ID
    private String sessionId;
    //用户ID
    private String conversationId;
    //消息会话的显示名称
    private String conversationName;

    //    消息列表Ui实体对象
    private List<OwnIMMessage> ownImMessageList;
    //    消息列表适配器
    private MessageItemAdapter adapter;
    private RecyclerView rv;
    /**
     * 是否直接回到消息首页
     */
    public boolean directBackMessageHome;
    /**
     * Set to firstLoadMessage or loadMoreMessage just before each backend list request, naming the
     * load that started it.
     */
    public String action_child = "";

    /**
     * 腾讯云IM会话对象
     */
    public TIMConversation timConversation;
    /**
     * 腾讯云IM消息列表实体对象
     */
    public List<TIMMessage> timMessageList;

    /**
     * Reads up to four positional page arguments in order: session ID, conversation ID, display
     * name and the direct-back flag. Missing ones keep their defaults, so a page opened with two
     * arguments has a null title and closes only itself on back. conversationId must be non-null,
     * since the lookup below calls equals on it.
     */
    @Override
    public void init(Context context, View container, final Obj_page_view view) {
        super.init(context, container, view);
        if (view.getArgs().length > 0) {
            sessionId = (String) view.getArgs()[0];
        }
        if (view.getArgs().length > 1) {
            conversationId = (String) view.getArgs()[1];
        }
        if (view.getArgs().length > 2) {
            conversationName = (String) view.getArgs()[2];
        }
        if (view.getArgs().length > 3) {
            // The unboxing cast needs a Boolean in the fourth slot; any other type throws here.
            directBackMessageHome = (boolean) view.getArgs()[3];
        }
        //查找与当前用户ID对应的会话
        FQUtils.currentConversation = null;
        for (int i = 0; i < App.sConversationList.size(); i++) {
            if (conversationId.equals(App.sConversationList.get(i).getConversationId())) {
                FQUtils.currentConversation = App.sConversationList.get(i);
                break;
            }
        }

        // C2C conversation handle keyed by the peer user ID; it is used for read marking and for
        // every getMessage call below.
        timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, conversationId);
        //将此会话的消息全部标记为已读
        timConversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Utils.println("将当前会话的所有消息设置为已读失败，错误码：" + code + "，错误描述：" + desc);
            }

            @Override
            public void onSuccess() {
                Utils.println("成功将当前会话的所有消息设置为已读");
                // On success the pad main view's current page is resumed so it can reload; when
                // mainView_pad is null nothing else happens.
                if (FQUtils.mainView_pad != null) {
                    FQUtils.mainView_pad.currentview.OnResume();
                }

            }
        });

        iv_back = container.findViewById(R.id.iv_back);
        iv_more = container.findViewById(R.id.iv_more);
        tv_title = container.findViewById(R.id.tv_title);
        this.srl = container.findViewById(R.id.srl);
        this.srl.setColorSchemeResources(R.color.blue);
        this.rv = container.findViewById(R.id.rv);
        this.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-down loads older history in the same order as the first load: SDK page first,
            // then the backend page, whose reply is prepended through update.
            @Override
            public void onRefresh() {
                // Paging anchor: timMessageList holds only the last fetched SDK page, and its
                // first element is the point to load before. With an empty list, null is passed,
                // which fetches from the latest message like the first load.
                TIMMessage timMessage;
                if (timMessageList.size() == 0) {
                    timMessage = null;
                } else {
                    timMessage = timMessageList.get(0);
                }
                /**
                 * 如果是首页，那么将获取用户与用户最新的消息，否则获取用户指定的消息之前的消息（也就是下加载跟多）
                 */
                timConversation.getMessage(30, timMessage, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        // The spinner is stopped here because no backend request follows an SDK
                        // failure, so nothing else would end the refresh.
                        FQMessageItemView.this.srl.setRefreshing(false);
                        Utils.println("获取IM消息失败，错误码：" + code + "，错误描述：" + desc);
                        Utils_alert.showToast(context, "获取IM消息失败，错误码：" + code + "，错误描述：" + desc);
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> data) {
                        // Replaces rather than extends the cached SDK page, so update compares
                        // only this newest batch against the shown list.
                        updateTIMMessageList(data);
                        if (!TextUtils.isEmpty(sessionId)) {
                            String timeString = "";
                            // Backend cursor: index 0 holds the oldest shown message, so records
                            // are requested before its time minus 1 ms to avoid fetching it again;
                            // for example, msgTime 5000 gives a 4999 ms cutoff. With an empty
                            // list, the current time is used.
                            if (getOwnImMessageList() == null || getOwnImMessageList().size() == 0) {
                                timeString = TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");
                            } else {
                                timeString = TimeUtils.getDateFormat(new Date(getOwnImMessageList().get(0).getMsgTime() - 1), "yyyy-MM-dd HH:mm:ss.SSS");
                            }
                            action_child = "loadMoreMessage";
                            /**
                             * 请求公司IM后端的消息列表接口
                             */
                            HandlerNet_imOwn.getImMessageList(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), sessionId, null, null, timeString, null, null, 30);
                        } else {
                            // Without a backend session, only SDK messages are shown: an empty
                            // list still runs update so the missing-message pass inserts the new
                            // SDK page. The spinner is stopped here because no backend request is
                            // made.
                            update(new ArrayList<>(), false);
                            FQMessageItemView.this.srl.setRefreshing(false);
                        }
                    }
                });
            }
        });
        tv_title.setText(conversationName);
        // Both lists are created before the adapter, which receives this same ownImMessageList
        // instance; update only mutates it in place and then notifies.
        ownImMessageList = new ArrayList<>();
        timMessageList = new ArrayList<>();
        adapter = new MessageItemAdapter(context, ownImMessageList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MessageItemAdapter.OnItemClickListener() {
            // Parses the tapped row's appParameter JSON and routes on subBusinessType; unmatched
            // types fall through and do nothing. A null subBusinessType would throw in this String
            // switch.
            @Override
            public void onDetailsClick(int position) {
                //跳转原生
                JSONObject obj = JSONObject.parseObject(ownImMessageList.get(position).getAppParameter());
                switch (ownImMessageList.get(position).getSubBusinessType()) {
                    case "schedule":
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new ScheduleDetailsView(), R.layout.module_schedule_details, new Object[]{obj.getString("id"), obj.getString("date")}));
                        break;
                    case "dailyworkreport":
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new LogDetailsView(), R.layout.app_log_details, new Object[]{obj.getString("id"), false}));
                        break;
                    case "announcement":
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new AnnouncementDetailsView(), R.layout.app_announcement_details, new Object[]{obj.getString("id")}));
                        break;
                    case "signin":
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new CheckInDetailsView(), R.layout.app_check_in_details, new Object[]{obj.getString("id")}));
                        break;
                    case "salarysheet":
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new EnterPreviewView(), R.layout.app_pay_slip_enter_preview, new Object[]{obj.getString("id"), obj.getString("yearMonth")}));
                        break;
                    case "intelligentpersonnel":
                        ((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new MsgDetailsHtmlView(), R.layout.module_msg_details_html, new Object[]{obj.getString("id")}));
                        break;
                    case "huimarketing":
                    case "huiyingfamily":
                        // Both marketing types carry a nested parameter object whose integer
                        // msgBusinessType picks the flow; codes not listed here are ignored.
                        JSONObject choseJso = obj.getJSONObject("parameter");
                        switch (choseJso.getInt("msgBusinessType")) {
                            case 42:
                                // Opens the customer page in mode 2 only when the check returns 1;
                                // any other result shows a no-permission toast.
                                HandlerNet.checkCustExit(context, choseJso.getString("bussinessId"), new ICheckBack() {
                                    @Override
                                    public void Check(int isCheck, Object... data) {
                                        if (isCheck == 1) {
                                            ((BaseActivity) context).launchActivity(PublicActivity.class
                                                    , new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{choseJso.getString("bussinessId"), 2}));
                                        } else {
                                            Utils_alert.showToast(context, "无客户查看权限");
                                        }
                                    }
                                });
                                break;
                            case 62:
                                String id = choseJso.getString("id");
                                HandlerNet.decideHasPriv(context, id, choseJso.getString("bussinessId"), new ICheckBack() {
                                    @Override
                                    public void Check(int isCheck, Object... data) {
                                        // data[0] is cast to int before isCheck is examined, so
                                        // this callback must always supply an Integer transfer
                                        // flag. Results 2 and 3 only show a toast. Otherwise, with
                                        // a transfer flag of 1, result 0 opens the page in mode 20
                                        // with the transfer id and result 1 opens it in mode 2.
                                        // Without the flag, 0 asks the user to accept or reject,
                                        // and 1 shows no permission.
                                        int isTransfer = (int) data[0];
                                        if (isCheck == 2) {
                                            Utils_alert.showToast(context, "接收失败");
                                        } else if (isCheck == 3) {
                                            Utils_alert.showToast(context, "已拒绝接收");
                                        } else {
                                            if (isTransfer == 1) {
                                                if (isCheck == 0) {
                                                    ((BaseActivity) context).launchActivity(PublicActivity.class
                                                            , new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{choseJso.getString("bussinessId"), 20, id}));
                                                } else if (isCheck == 1) {
                                                    ((BaseActivity) context).launchActivity(PublicActivity.class
                                                            , new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{choseJso.getString("bussinessId"), 2}));
                                                }
                                            } else if (isCheck == 0) {
                                                Utils_alert.shownoticeview(context, "无客户查看权限", "接收后可查看客户信息，是否接收？", "拒绝", "接收"
                                                        , new OnAlertClickListener() {
                                                            @Override
                                                            public void OnClick(String name) {
                                                                // Any button other than the accept label, including
                                                                // the reject one, calls rejectTransfer, and its
                                                                // result is ignored; a successful accept opens the
                                                                // customer page in mode 2.
                                                                if (name.equals("接收")) {
                                                                    HandlerNet.acceptTransfer(context, id, new ICheckBack() {
                                                                        @Override
                                                                        public void Check(int isCheck, Object... data) {
                                                                            if (isCheck == 1) {
                                                                                Utils_alert.showToast(context, "接收成功");
                                                                                ((BaseActivity) context).launchActivity(PublicActivity.class
                                                                                        , new Obj_page_view(new JCustInfo(), R.layout.j_cust_info, new Object[]{choseJso.getString("bussinessId"), 2}));
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    HandlerNet.rejectTransfer(context, id, new ICheckBack() {
                                                                        @Override
                                                                        public void Check(int isCheck, Object... data) {

                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });
                                            } else if (isCheck == 1) {
                                                Utils_alert.showToast(context, "无权限查看！");
                                            }
                                        }
                                    }
                                });
                                break;
                            case 40:
                                //需要查権限
                                HandlerNet.getDynamicRoleResouce(context, 40, new ICheckBack() {
                                    @Override
                                    public void Check(int hasPower, Object... data) {
                                        // Two steps: permission for resource 40 first, then the
                                        // group list. Result 0 shows no data; result 1 with at
                                        // least one item opens WaitResAssign with data[0]; result
                                        // 1 with empty data shows a data error.
                                        if (hasPower == 1) {
                                            //有权限
                                            HandlerNet.sctgDistGroupList(context, choseJso.getString("id"), new ICheckBack() {
                                                @Override
                                                public void Check(int result, Object... data) {
                                                    if (result == 0) {
                                                        Utils_alert.showToast(context, "暂无数据");
                                                    } else if (result == 1) {
                                                        if (data.length < 1) {
                                                            Utils_alert.showToast(context, "数据异常");
                                                            return;
                                                        }
                                                        ((BaseActivity) context).launchActivity(PublicActivity.class
                                                                , new Obj_page_view(new WaitResAssign(), R.layout.fq_res_assign, new Object[]{data[0]}));
                                                    }
                                                }
                                            });
                                        } else {
                                            Utils_alert.showToast(context, "无客户查看权限");
                                        }
                                    }
                                });
                                break;
                            case 76:
                                choseJso.getString("id");
                                String taskTitle = choseJso.getString("title");
                                String bussinessId = choseJso.getString("bussinessId");
                                // The business ID is passed twice to both task pages and data[0]
                                // from the check is forwarded: 1 opens the result page, 0 the task
                                // page, and anything else shows a toast.
                                HandlerNet.decideSelfTaskJson(context, bussinessId, taskTitle, new ICheckBack() {
                                    @Override
                                    public void Check(int isCheck, Object... data) {
                                        if (isCheck == 1) {
                                            //有结果
                                            ((BaseActivity) context).launchActivity(PublicActivity.class
                                                    , new Obj_page_view(new WaitTaskResult(), R.layout.fq_wait_task_result, taskTitle
                                                            , bussinessId, bussinessId, data[0]));
                                        } else if (isCheck == 0) {
                                            ((BaseActivity) context).launchActivity(PublicActivity.class
                                                    , new Obj_page_view(new WaitTask(), R.layout.fq_wait_task, taskTitle
                                                            , bussinessId, bussinessId, data[0]));
                                        } else {
                                            Utils_alert.showToast(context, "无权限");
                                        }
                                    }
                                });
                                break;
                            case 89:
                                // Opens the same call detail page as code 91 but is gated by a
                                // role check on resource 89; the trailing 4 in the argument array
                                // is the only difference in what the page receives.
                                HandlerNet.getDynamicRoleResouce(context, 89, new ICheckBack() {
                                    @Override
                                    public void Check(int hasPower, Object... data) {
                                        if (hasPower == 1) {
                                            //有权限
                                            ((BaseActivity) context).launchActivity(PublicActivity.class
                                                    , new Obj_page_view(new WaitAIResAssign(), R.layout.fq_aicall_info, "通话详情", new Object[]{choseJso.getString("bussinessId"), -1, 0, 4}));
                                        } else {
                                            Utils_alert.showToast(context, "无权限查看");
                                        }
                                    }
                                });
                                break;
                            case 91:
                                // Gated on a customer check like code 42, then opens the call
                                // detail page with trailing argument 3.
                                HandlerNet.checkCustExit(context, choseJso.getString("bussinessId"), new ICheckBack() {
                                    @Override
                                    public void Check(int isCheck, Object... data) {
                                        if (isCheck == 1) {
                                            ((BaseActivity) context).launchActivity(PublicActivity.class
                                                    , new Obj_page_view(new WaitAIResAssign(), R.layout.fq_aicall_info, "通话详情", new Object[]{choseJso.getString("bussinessId"), -1, 0, 3}));
                                        } else {
                                            Utils_alert.showToast(context, "无客户查看权限");
                                        }
                                    }
                                });
                                break;
                        }
                        break;
                }
            }
        });
//        发起第一次查询
        timConversation.getMessage(30, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure no backend request is made and the list stays empty until a refresh.
                Utils.println("获取IM消息失败，错误码：" + code + "，错误描述：" + desc);
                Utils_alert.showToast(context, "获取IM消息失败，错误码：" + code + "，错误描述：" + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> data) {
                updateTIMMessageList(data);
                //            发起查询消息
                if (!TextUtils.isEmpty(sessionId)) {
                    // The spinner was never started on this path, so nothing needs stopping; the
                    // cutoff is simply the current time because nothing is shown yet.
                    action_child = "firstLoadMessage";
                    /**
                     * 请求公司IM后端的消息列表接口
                     */
                    HandlerNet_imOwn.getImMessageList(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), sessionId, null, null, TimeUtils.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss.SSS"), null, null, 30);
                } else {
                    // Without a session, the SDK page alone is rendered through update's
                    // missing-message pass.
                    update(new ArrayList<>(), false);
                }
            }
        });
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getConversationId() {
        return conversationId;
    }

    /**
     * Returns the live list the adapter displays, so changes made by callers change the screen
     * content.
     */
    public List<OwnIMMessage> getOwnImMessageList() {
        return ownImMessageList;
    }

    /**
     * 合并公司IM后端的消息与腾讯云IM中缺少的消息并刷新列表
     *
     * @param newOwnImMessageList
     */
    public void update(List<OwnIMMessage> newOwnImMessageList, boolean isLoadMore) {
        // First the incoming backend records are placed: appended for load-more, prepended
        // otherwise. index is set to the row to keep in view. For example, with 5 rows shown and 3
        // new records not loading more, index is 2; with load-more and the same counts, index is
        // 4.
        int index = 0;
//        需要滚动到的指定位置
        if (isLoadMore) {
//            上拉刷新，新数据添加到后面，所以滚动到上一次旧数据列表的最后那一条显示
            index = ownImMessageList.size() - 1;
            ownImMessageList.addAll(newOwnImMessageList);
        } else {
//            首次进入、下拉刷新，新数据添加到前面，所以滚动到新数据加进来的最后那一条显示
            index = newOwnImMessageList.size() - 1;
            ownImMessageList.addAll(0, newOwnImMessageList);
        }
        // Mind the case: ownIMMessageList here is a local batch of converted SDK messages,
        // separate from the field ownImMessageList.
        List<OwnIMMessage> ownIMMessageList = new ArrayList<>();
        for (int i = 0; i < timMessageList.size(); i++) {
//            取出腾讯云IM消息列表的一项（从头开始取）
            TIMMessage tIMMessage = timMessageList.get(i);
//            MsgKey组成规则：beginCode_出发者的userId_产生时间
//            从MsgKey中取出出发者的userId与腾讯云中的消息比较，取出不存在于我们自己的消息列表中的消息
            String[] info = tIMMessage.getMsgId().split("-");
            // info[2] from the SDK message ID is matched against the second underscore segment of
            // each shown msgKey. The SDK ID needs at least three dash parts and each msgKey at
            // least two underscore parts, or indexing throws. The scan covers only the displayed
            // list, not SDK messages converted earlier in this pass.
            boolean exists = false;
            for (int j = 0; j < ownImMessageList.size(); j++) {
                String[] info1 = ownImMessageList.get(j).getMsgKey().split("_");
                if (info[2].equals(info1[1])) {
//                    说明当前消息已存在，结束查找
                    exists = true;
                    break;
                }
            }
            if (!exists) {
//                说明当前消息在我们自己的消息列表中不存在，所以需要显示
                for (int k = 0; k < tIMMessage.getElementCount(); k++) {
//              得到第 k 个 Element 元素
                    TIMElem elem = tIMMessage.getElement(k);
                    // Only custom elements become rows; other element types of a missing message
                    // are skipped, and a message with several custom elements yields several rows.
                    if (elem.getType() == TIMElemType.Custom) {
                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        OwnIMMessage ownIMMessage = new OwnIMMessage();
                        // The payload is parsed as JSON with subBusinessType, appSubMsgType,
                        // msgText and appParameter; msgText is rewrapped under a text key to form
                        // msgContent.
                        JSONObject customElemJson = JSONObject.parseObject(new String(customElem.getData()));
                        Utils.println("腾讯云IM得到的而我们自己IM库中没有的消息的内容：\n" + customElemJson.toJSONString());
                        ownIMMessage.setSubBusinessType(customElemJson.getString("subBusinessType"));
                        ownIMMessage.setAppSubMsgType(customElemJson.getString("appSubMsgType"));
//                        TIMMessage.timestamp()，获取此消息在服务器上的发送时间戳，单位秒
                        ownIMMessage.setMsgTime(tIMMessage.timestamp() * 1000L);
                        JSONObject msgContentJson = new JSONObject();
                        msgContentJson.put("text", customElemJson.getString("msgText"));
                        ownIMMessage.setMsgContent(msgContentJson.toJSONString());
                        ownIMMessage.setAppParameter(customElemJson.getString("appParameter"));
                        // The built key puts info[2] in the second slot, the one the existence
                        // check reads, and info[1] in the third, behind a fixed 00000 prefix.
                        ownIMMessage.setMsgKey("00000" + "_" + info[2] + "_" + info[1]);
                        ownIMMessageList.add(ownIMMessage);
                    }
                }
            }
        }
        // Reversal flips the order in which timMessageList was walked before the batch joins the
        // shown list.
        Collections.reverse(ownIMMessageList);
        //最终添加完之后下标
        int finalIndex = isLoadMore ? index + ownIMMessageList.size() - 1 : index + ownIMMessageList.size();
        //            追加数据
        if (isLoadMore) {
            ownImMessageList.addAll(ownIMMessageList);
        } else {
            ownImMessageList.addAll(0, ownIMMessageList);
        }
        // A full refresh is used because rows may be inserted at the head, which shifts every
        // existing position.
        adapter.notifyDataSetChanged();
//            滚动到指定位置
        rv.scrollToPosition(finalIndex >= 0 ? finalIndex : 0);
    }

    /**
     * Copies into the existing list instead of assigning the parameter, which shares the field's
     * name; this keeps the field reference used by the refresh anchor. An empty SDK page leaves
     * the list empty, so the next refresh passes a null anchor.
     */
    public void updateTIMMessageList(List<TIMMessage> timMessageList) {
        this.timMessageList.clear();
        this.timMessageList.addAll(timMessageList);
    }

    /**
     * Back either closes just this screen or, when the page was opened with the direct-back flag,
     * every activity except the main one. The more icon opens the settings page for a result under
     * request code 67.
     */
    @Override
    public void HandlerClick(int view_id) {
        super.HandlerClick(view_id);
        if (view_id == R.id.iv_back) {
            if (!directBackMessageHome) {
                ActivityManager.finishCurrentActivity();
            } else {
                ActivityManager.finishAllActivityExcludeMainActivity();
            }
        } else if (view_id == R.id.iv_more) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class
                    , 67, new Obj_page_view(new MessageSettingView(), R.layout.module_message_setting));
        }
    }

    @Override
    public void HandlerNet(final String action, JSONObject json) {
        super.HandlerNet(action, json);
        if (action.equals("search_chat_records")) {
            // The spinner is stopped whenever this action returns.
            srl.setRefreshing(false);
        }
        // The spinner stop above sits before this status check, so a reply with returnStatus false
        // still ends the refresh and leaves the list unchanged.
        if (json.getBooleanValue("returnStatus")) {
            if (action.equals("search_chat_records")) {
                // The data field is Base64-encoded JSON text; it is decoded and reparsed before
                // the records are read.
                json = JSONObject.parseObject(new String(Base64.decode(json.getString("data"))));
                Utils.println("公司IM后端返回的消息数据：\n" + json.toJSONString());
                // Every backend page goes through update with isLoadMore false, so both first and
                // older pages are prepended. The records are reversed before that, and the refresh
                // cursor then reads msgTime from index 0.
                List<OwnIMMessage> newOwnImMessageList = json.getJSONArray("records").toJavaList(OwnIMMessage.class);
                /**
                 * 反转列表顺序
                 */
                Collections.reverse(newOwnImMessageList);
//            追加数据
                update(newOwnImMessageList, false);
            }
        }
    }



    @Override
    public boolean HandlerNetErr(String action, JSONObject json, int result) {
        // Returns the base class's result unchanged; the only extra work is stopping the spinner
        // for a failed search_chat_records request.
        boolean isOk = super.HandlerNetErr(action, json, result);
        if ("search_chat_records".equals(action)) {
            srl.setRefreshing(false);
        }
        return isOk;
    }
}
