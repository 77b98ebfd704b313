/*
 * Sets up process-wide state when the application starts, and routes instant-messaging events to
 * the UI and to system notifications. onCreate installs the crash handler, shared preferences, a
 * connectivity receiver and an Activity lifecycle counter, then registers a message listener and a
 * user config with the TIM SDK, which carries the status, connection, revocation and unread-count
 * listeners. Each new message is handled element by element: the element becomes an IMMessage, the
 * matching entry in the static sConversationList is updated, imNotificationSendDealLogic decides
 * whether sendNotification posts a system notification, and the visible chat, message-item or main
 * view is refreshed. These paths share the static conversation list and refresh flag,
 * foregroundActivityCount and the login and company data held in FQUtils. initTIMSDK must be
 * called only after FQUtils.myselfInformation is set, because it logs in at once with that account
 * and signature.
 */
package com.dradenor.hyx;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.common.Utils_crash;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ConversationBeanResponse;
import com.dradenor.hyx.bean.OwnIMMessage;
import com.dradenor.hyx.broadcast_receiver.NotificationClickReceiver;
import com.dradenor.hyx.db.DbManager;
import com.dradenor.hyx.feature.im.FQChatView;
import com.dradenor.hyx.feature.im.chat_ui.IMMessage;
import com.dradenor.hyx.feature.login.LoginPresenter;
import com.dradenor.hyx.feature.message.FQMessageItemView;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.Handler_Socket;
import com.dradenor.hyx.network.ICallBack;
import com.dradenor.hyx.util.ConfigInformationUtils;
import com.dradenor.hyx.util.FQUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class App extends Application {
    /**
     * Milliseconds since the epoch, held as a double and compared with System.currentTimeMillis()
     * in onActivityStarted. A value of 0 or less turns the 24-hour check off, so the check is
     * active only once a positive time has been assigned.
     */
    public static double loginTimestamp; //记录登录的时间戳
    /**
     * Opened in onCreate from a private file named after the package plus "_appInfo", and null
     * until then. imNotificationSendDealLogic reads the "notificationClosed" flag from it.
     */
    public static SharedPreferences appInfoSP;
    /**
     * Editor obtained once in onCreate and shared statically. Changes made through it persist only
     * after the caller runs apply or commit.
     */
    public static SharedPreferences.Editor appInfoSPEditor;
    /**
     * Set to true when a message or revocation arrives for a conversation not found in
     * sConversationList and the main view's list cannot be refreshed right away. The list can then
     * be rebuilt when it is shown. Nothing in this class clears it.
     */
    public static boolean sRefreshConversationList;
    /**
     * In-memory conversations, matched by getConversationId() against the IM peer. Entries found
     * here are updated in place by new messages and revocations, so a visible main list needs only
     * executeUpdate rather than a full reload.
     */
    public static List<ConversationBeanResponse> sConversationList;
    /**
     * Serves as both the PendingIntent request code and the notification id. sendNotification
     * resets it to 0 when it reaches 8 and then posts with a post-increment, so ids cycle 0 to 7.
     * After id 7 is posted the field holds 8; the next call resets it and posts id 0 again, which
     * replaces any notification still shown with that id.
     */
    int notificationId;  //用于生成唯一的通知ID
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped. The notification code treats 0
     * as the app being in the background. Example: A starts (1), B starts over it (2), A stops
     * (1), B stops (0).
     */
    public int foregroundActivityCount; //用于统计前台显示的 Activity 数量

    /**
     * Runs once per process before any Activity. The crash handler is installed first so it is in
     * place before the rest of setup runs. appInfoSP is opened before any listener can read it,
     * and the TIM user config is applied last, after every listener has been attached to it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        //crash处理类初始化
        Utils_crash.getInstance().init(App.this);

        // Initialised here, before any of the listeners below call Utils.println.
        Utils.init(this);

        // MODE_PRIVATE limits the preferences file to this app.
        appInfoSP = getApplicationContext().getSharedPreferences(getPackageName() + "_appInfo", MODE_PRIVATE);
        appInfoSPEditor = appInfoSP.edit();

        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // 监听网络状态变化
        // The receiver is registered on the Application, so it stays active for the whole process
        // rather than for one Activity. On newer Android versions, apps receive
        // CONNECTIVITY_ACTION only through this kind of runtime registration, not through a
        // manifest entry.
        registerReceiver(networkChangeListener, intentFilter);

        // Marks the location SDK's privacy notice as shown and containing the privacy text; the
        // next call marks it as agreed. The AMap location client needs both before one can be
        // created, so they run before any location code.
        AMapLocationClient.updatePrivacyShow(this,true,true);
        AMapLocationClient.updatePrivacyAgree(this,true);

        // Starts empty. Until the list is filled, every incoming message takes the branch for
        // conversations not in the list, which calls autoRefresh or sets sRefreshConversationList.
        sConversationList = new ArrayList<>();

        // The lifecycle callbacks keep foregroundActivityCount current. They also use each
        // Activity start as the point to enforce the login time limit and to restore the socket
        // connection.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            // Runs every time any Activity becomes visible, including when the app returns from
            // the background.
            @Override
            public void onActivityStarted(Activity activity) {
                // Activity 开始显示时，增加计数
                foregroundActivityCount++;

                //App切换前台时判断是否超过24小时，是则重新登录
                if (loginTimestamp > 0) {
                    // 86400000 ms is 24 hours. Example: loginTimestamp 1,000,000 and now
                    // 87,500,000 give a gap of 86,500,000, which is over the limit and forces a
                    // logout; a gap of exactly 86,400,000 does not.
                    if (System.currentTimeMillis() - loginTimestamp > 86400000) {
                        Utils_alert.showToast(activity,"超过24小时请重新登录");
                        // The timestamp is reset before the logout. Otherwise the Activity that
                        // the logout starts would pass through this check again and trigger the
                        // same logout a second time.
                        loginTimestamp = (double) System.currentTimeMillis();
                        // A normal logout goes through the current Activity; when no Activity is
                        // tracked, the process is ended instead.
                        if (ActivityManager.currentActivity() != null) {
                            ActivityManager.currentActivity().logout("login");
                        } else {
                            System.exit(0);
                        }
                        // Skips the socket check, because the session is being ended.
                        return;
                    }
                }

                // With no signed-in user there is no company data to take the socket address from,
                // so nothing more is done.
                if (FQUtils.myselfInformation == null) {
                    return;
                }
                // App切换前台时，检查连接信息
                if (Handler_Socket.isconnect()) {
                    // An existing connection gets send_xt instead of a new socket.
                    Handler_Socket.send_xt();
                } else {
                    if (Handler_Socket.isReConn && !FQUtils.selectedCompanyBeanResponse.getTfUrl().isEmpty()) {
                        String[] split = FQUtils.selectedCompanyBeanResponse.getTfUrl().split(":");
                        if (split.length == 2) {
                            Handler_Socket.init_socket(App.this, split[0], Integer.parseInt(split[1]), ConfigInformationUtils.AES_KEY);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            // The new Activity normally starts before the old one stops, so moving between screens
            // inside the app does not drop the count to 0.
            @Override
            public void onActivityStopped(Activity activity) {
                // Activity 停止显示时，减少计数
                foregroundActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });

        //设置腾讯云IM消息监听
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            // Receives each batch of new messages from the IM SDK and always returns false.
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                //新消息回调
                Utils.println("接收到IM新消息");

                // Reassigned to a fresh list for every message, so each chat-view update carries
                // only the elements of that one message.
                List<IMMessage> imMessages;

                // The try covers the whole batch. An exception on one message ends processing of
                // that message and of every message not yet handled.
                try {
                    // Walks the batch from the last index down to 0. With a batch [m0, m1, m2], m2
                    // is converted, notified and pushed to the open chat first, then m1, then m0.
                    for (int i = list.size() - 1; i > -1; i--) {
                        TIMMessage newMessage = list.get(i);

                        imMessages = new ArrayList<>();

                        // For C2C chats the peer is the other user's account, and for groups it is
                        // the group id. It is the key used for sConversationList, the open chat
                        // views and notifications. A group-delete system element later overwrites
                        // it with the deleted group's id.
                        String conversationId = newMessage.getConversation().getPeer();
                        String chatType = "";  //消息通知类型
                        String senderName = "";  //群名或消息发送者姓名，用作消息通知标题
                        // Filled only when the conversation is found in sConversationList, and
                        // passed to sendNotification as the database id. It stays empty for
                        // conversations that are not in the list.
                        String conversationIdDB = "";  //存入数据库的字段
                        // Becomes true only for an updategroupnotice sent by another member. It is
                        // passed to FQChatView.update after all elements have been handled.
                        boolean noticePageNeedRefresh = false;  //是否需要显示群公告

                        // System conversations leave chatType empty, so their custom elements take
                        // the non-group branch further down.
                        if (newMessage.getConversation().getType() == TIMConversationType.C2C) {
                            chatType = "singlechat";
                            Utils.println("新消息对应的会话类型：" + "SINGLE_CHAT");
                        } else if (newMessage.getConversation().getType() == TIMConversationType.Group) {
                            chatType = "groupchat";
                            Utils.println("新消息对应的会话类型：" + "GROUP_CHAT");
                        } else if (newMessage.getConversation().getType() == TIMConversationType.System) {
                            Utils.println("新消息对应的会话类型：" + "System");
                        }

                        // Each element is handled on its own, with its own IMMessage, its own
                        // preview text in sb and possibly its own notification. A message with two
                        // displayable elements can therefore post two notifications.
                        for (int i2 = 0; i2 < newMessage.getElementCount(); i2++) {
                            TIMElem elem = newMessage.getElement(i2);

                            StringBuilder sb = new StringBuilder();

                            // In groups the title is the group name and the preview starts with
                            // the sender's contact name, as in "Name: hello". If the group or
                            // sender is not in the selected company's lists, the title stays empty
                            // or the prefix is left out.
                            if (newMessage.getConversation().getType() == TIMConversationType.Group) {
                                for (int j = 0; j < FQUtils.selectedCompanyBeanResponse.getAllGroupList().size(); j++) {
                                    if (conversationId.equals(FQUtils.selectedCompanyBeanResponse.getAllGroupList().get(j).getId())) {
                                        senderName = FQUtils.selectedCompanyBeanResponse.getAllGroupList().get(j).getName();
                                        break;
                                    }
                                }
                                for (int j = 0; j < FQUtils.selectedCompanyBeanResponse.getAllContactsList().size(); j++) {
                                    if (newMessage.getSender().equals(FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(j).getImAccount())) {
                                        sb.append(FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(j).getName() + ": ");
                                        break;
                                    }
                                }
                            } else if (newMessage.getConversation().getType() == TIMConversationType.C2C) {
                                // The title defaults to the SDK nickname and is replaced by the
                                // contact name when the sender's IM account matches a contact.
                                senderName = newMessage.getSenderNickname();
                                for (int j = 0; j < FQUtils.selectedCompanyBeanResponse.getAllContactsList().size(); j++) {
                                    if (newMessage.getSender().equals(FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(j).getImAccount())) {
                                        senderName = FQUtils.selectedCompanyBeanResponse.getAllContactsList().get(j).getName();
                                        break;
                                    }
                                }
                            }

                            // Fields shared by every element type. The type branches below fill in
                            // the rest and add the message to imMessages.
                            IMMessage imMessage = new IMMessage();
                            imMessage.setImAccount(newMessage.getSender());
                            imMessage.setSelf(newMessage.isSelf());
                            imMessage.setMessageTime(newMessage.timestamp());
                            imMessage.setTimMessage(newMessage);

                            ConversationBeanResponse conversationBeanResponse = null;
                            // Linear search of the in-memory conversations. When a match is found,
                            // its preview fields are overwritten. The SDK timestamp is in seconds
                            // and is stored in milliseconds, so 12 becomes 12000. The revocation
                            // state is cleared because the newest message is not revoked.
                            for (int i3 = 0; i3 < sConversationList.size(); i3++) {
                                if (conversationId.equals(sConversationList.get(i3).getConversationId())) {  //数据库中存在（则存在数据库更新）
                                    conversationBeanResponse = sConversationList.get(i3);
                                    conversationBeanResponse.setLatestMsgTime(newMessage.timestamp() * 1000L);
                                    conversationBeanResponse.setLatestMsgAccount(newMessage.getSender());
                                    //每次收到新消息都需要更新消息撤回标记未撤回
                                    conversationBeanResponse.setLatestAppSubMsgType(null);
                                    conversationBeanResponse.setLatestMsgRevoked(false);
                                    conversationIdDB = conversationBeanResponse.getId();
                                    break;
                                }
                            }

                            // Defaults for every element type; only the custom and group-system
                            // branches change them. isChatPage decides whether notification checks
                            // and taps target the chat view (true) or the message-item view
                            // (false).
                            boolean isChatPage = true;  //是否是聊天主页
                            boolean needNotification = true;  //是否发送消息通知

                            // Text is also stored as the conversation preview in the JSON form
                            // {"text": ...}, the same shape that group custom messages write.
                            if (elem.getType() == TIMElemType.Text) {
                                TIMTextElem textElem = (TIMTextElem) elem;
                                imMessage.setMessageType(TIMElemType.Text.value());
                                imMessage.setText(textElem.getText());
                                imMessages.add(imMessage);
                                sb.append(textElem.getText());
                                if (conversationBeanResponse != null) {
                                    conversationBeanResponse.setLatestMsgType("TIMTextElem");
                                    JSONObject latestJsonObject = new JSONObject();
                                    latestJsonObject.put("text", textElem.getText());
                                    conversationBeanResponse.setLatestMsgContent(latestJsonObject.toString());
                                }
                            } else if (elem.getType() == TIMElemType.Image) {
                                TIMImageElem imageElem = (TIMImageElem) elem;
                                imMessage.setMessageType(TIMElemType.Image.value());
                                for (int j = 0; j < imageElem.getImageList().size(); j++) {
                                    float height_divide_by_width;
                                    TIMImage timImage = imageElem.getImageList().get(j);
                                    // Float division of height by width: 1920 high by 1080 wide
                                    // gives about 1.78. A width of 0 yields Infinity or NaN
                                    // instead of an exception. Each list entry fills only the
                                    // fields of its own size class.
                                    height_divide_by_width = (float) timImage.getHeight() / (float) timImage.getWidth();
                                    if (timImage.getType() == TIMImageType.Thumb) {
                                        imMessage.setThumbImageUrl(timImage.getUrl());
                                        imMessage.setThumbImageHeightDivideByWidth(height_divide_by_width);
                                    } else if (timImage.getType() == TIMImageType.Large) {
                                        imMessage.setLargeImageUrl(timImage.getUrl());
                                        imMessage.setLargeImageHeightDivideByWidth(height_divide_by_width);
                                        imMessage.setImageUuid(timImage.getUuid());
                                    } else if (timImage.getType() == TIMImageType.Original) {
                                        imMessage.setOriginalImageUrl(timImage.getUrl());
                                        imMessage.setOriginalImageHeightDividerByWidth(height_divide_by_width);
                                        imMessage.setOriginalImageSize(timImage.getSize());
                                    }
                                }
                                imMessages.add(imMessage);
                                sb.append("[图片]");
                                if (conversationBeanResponse != null) {
                                    conversationBeanResponse.setLatestMsgType("TIMImageElem");
                                }
                            } else if (elem.getType() == TIMElemType.Sound) {
                                TIMSoundElem soundElem = (TIMSoundElem) elem;
                                imMessage.setMessageType(TIMElemType.Sound.value());
                                imMessage.setDuration(soundElem.getDuration());
                                // Saved as voice_<uuid>.mp3 under the app's external music
                                // directory, so receiving the same sound again writes to the same
                                // file.
                                String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + "/voice_" + soundElem.getUuid() + ".mp3";
                                // The path is written into imMessage only inside the success
                                // callback. imMessage is added to imMessages right after this
                                // call, so the chat view holds the same object that gets its
                                // soundPath when the download completes. Failures are only logged.
                                soundElem.getSoundToFile(path, new TIMCallBack() {
                                    @Override
                                    public void onError(int i, String s) {
                                        Utils.println("下载语音文件到指定的保存路径，错误码：" + i + "，错误描述：" + s);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        Utils.println("下载语音文件到指定的保存路径：" + path + "，成功");
                                        imMessage.setSoundPath(path);
                                    }
                                });
                                imMessages.add(imMessage);
                                sb.append("[语音]");
                                if (conversationBeanResponse != null) {
                                    conversationBeanResponse.setLatestMsgType("TIMSoundElem");
                                }
                            } else if (elem.getType() == TIMElemType.Video) {
                                TIMVideoElem videoElem = (TIMVideoElem) elem;
                                imMessage.setMessageType(TIMElemType.Video.value());
                                // Duration and uuid are read from the element directly. The video
                                // URL and snapshot URL arrive through callbacks that write into
                                // the same imMessage, and their errors are only logged.
                                TIMVideo timVideo = videoElem.getVideoInfo();
                                imMessage.setDuration(timVideo.getDuaration());
                                imMessage.setVideoUuid(timVideo.getUuid());
                                timVideo.getUrl(new TIMValueCallBack<String>() {
                                    @Override
                                    public void onError(int i, String s) {
                                        Utils.println("获取视频url错误，错误码：" + i + "，错误描述：" + s);
                                    }

                                    @Override
                                    public void onSuccess(String s) {
                                        Utils.println("获取视频url成功，url：" + s);
                                        imMessage.setVideoUrl(s);
                                    }
                                });
                                TIMSnapshot timSnapshot = videoElem.getSnapshotInfo();
                                timSnapshot.getUrl(new TIMValueCallBack<String>() {
                                    @Override
                                    public void onError(int i, String s) {
                                        Utils.println("获取视频截图url错误，错误码：" + i + "，错误描述：" + s);
                                    }

                                    @Override
                                    public void onSuccess(String s) {
                                        Utils.println("获取视频截图url成功，url：" + s);
                                        imMessage.setVideoFirstFrameUrl(s);
                                    }
                                });
                                float height_divide_by_width;
                                // The aspect ratio comes from the snapshot size, computed the same
                                // way as for images.
                                height_divide_by_width = (float) timSnapshot.getHeight() / (float) timSnapshot.getWidth();
                                imMessage.setVideoFirstFrameHeightDividerByWidth(height_divide_by_width);
                                imMessages.add(imMessage);
                                sb.append("[视频]");
                                if (conversationBeanResponse != null) {
                                    // Videos are recorded in the preview under the type name
                                    // "TIMVideoFileElem".
                                    conversationBeanResponse.setLatestMsgType("TIMVideoFileElem");
                                }
                            } else if (elem.getType() == TIMElemType.File) {
                                TIMFileElem fileElem = (TIMFileElem) elem;
                                imMessage.setMessageType(TIMElemType.File.value());
                                imMessage.setFileName(fileElem.getFileName());
                                imMessage.setFileSize(fileElem.getFileSize());
                                imMessage.setFileUuid(fileElem.getUuid());
                                // The download URL reaches imMessage asynchronously, as for video;
                                // name, size and uuid are available at once.
                                fileElem.getUrl(new TIMValueCallBack<String>() {
                                    @Override
                                    public void onError(int i, String s) {
                                        Utils.println("获取文件url错误，错误码：" + i + "，错误描述：" + s);
                                    }

                                    @Override
                                    public void onSuccess(String s) {
                                        Utils.println("获取文件url成功，url：" + s);
                                        imMessage.setFileUrl(s);
                                    }
                                });
                                imMessages.add(imMessage);
                                sb.append("[文件]");
                                if (conversationBeanResponse != null) {
                                    conversationBeanResponse.setLatestMsgType("TIMFileElem");
                                }
                            } else if (elem.getType() == TIMElemType.Custom) {
                                TIMCustomElem customElem = (TIMCustomElem) elem;
                                imMessage.setMessageType(TIMElemType.Custom.value());
                                Utils.println("自定义数据Data："+new String(customElem.getData())+"\n自定义描述Desc："+customElem.getDesc()+"\n自定义后台推送对应的Ext字段ext："+new String(customElem.getExt())+"\n自定义声音的数据Sound："+new String(customElem.getSound()));
                                // The element's data bytes are decoded as text and parsed as a
                                // JSON object. Its appSubMsgType selects the handling below, and
                                // msgText, msgTitle and toAccount are read from the same object
                                // depending on the case.
                                JSONObject jsonObject = new JSONObject(new String(customElem.getData()));
                                String appSubMsgType = jsonObject.getString("appSubMsgType");  //应用子消息类型
                                // Group custom messages stay in the chat view. Custom messages in
                                // any other conversation type take the else branch: they belong to
                                // the message-item view and use msgTitle as their text.
                                if (chatType.equals("groupchat")) {
                                    if ("creategroup".equals(appSubMsgType)) {
                                        //创建群
                                        isChatPage = true;
                                        needNotification = false;
                                        // The creation notice is marked read at once, is not
                                        // notified, and gets no text.
                                        setTIMMessageRead(newMessage, TIMConversationType.Group, conversationId);
                                    } else if ("addgroupmember".equals(appSubMsgType)) {
                                        //添加群成员
                                        isChatPage = true;
                                        needNotification = false;
                                        imMessage.setText(jsonObject.getString("msgText"));
                                    } else if ("deletegroupmember".equals(appSubMsgType)) {
                                        //删除群成员
                                        isChatPage = true;
                                        needNotification = false;
                                        // Only the removed member sees the removal text; for the
                                        // other members the element adds nothing to the chat.
                                        if (!FQUtils.myselfInformation.getImAccount().equals(jsonObject.getString("toAccount"))) {
                                            continue;
                                        }
                                        imMessage.setText(jsonObject.getString("msgText"));
                                    } else if ("updategroupnotice".equals(appSubMsgType)) {
                                        //更新群公告，自己发出的只更新会话
                                        if (newMessage.getSender().equals(FQUtils.myselfInformation.getImAccount())) {
                                            if (conversationBeanResponse != null) {
                                                conversationBeanResponse.setLatestMsgType("TIMCustomElem");
                                                conversationBeanResponse.setLatestAppSubMsgType(appSubMsgType);
                                            }
                                            continue;
                                        }
                                        //标记显示群公告覆盖当前消息内容显示
                                        SQLiteDatabase db = DbManager.getInstance(getApplicationContext()).getWritableDatabase();
                                        DbManager.insertOrUpdateTheGroupShowNoticePanelValue(db, conversationId, true);
                                        DbManager.closeDb(db);
                                        imMessage.setText(jsonObject.getString("msgText"));
                                        noticePageNeedRefresh = true;
                                    } else if ("changegroupowner".equals(appSubMsgType)) {
                                        //群转让
                                        if (FQUtils.myselfInformation.getImAccount().equals(jsonObject.getString("toAccount"))) {  //是自己
                                            isChatPage = true;
                                            imMessage.setText(jsonObject.getString("msgText"));
                                            for (int j = 0; j < FQUtils.selectedCompanyBeanResponse.getAllGroupList().size(); j++) {
                                                if (conversationId.equals(FQUtils.selectedCompanyBeanResponse.getAllGroupList().get(j).getId())) {
                                                    FQUtils.selectedCompanyBeanResponse.getAllGroupList().get(j).setOwnerAccount(FQUtils.myselfInformation.getImAccount());
                                                    break;
                                                }
                                            }
                                        } else {
                                            needNotification = false;
                                        }
                                    } else {
                                        // Any other group subtype keeps the chat-view and
                                        // notification defaults.
                                        isChatPage = true;
                                    }
                                } else {
                                    isChatPage = false;
                                    imMessage.setText(jsonObject.getString("msgTitle"));
                                }
                                // Every custom element not skipped above reaches this point. It is
                                // added to the chat and previewed with whatever text its branch
                                // set.
                                imMessage.setAppSubMsgType(appSubMsgType);
                                imMessages.add(imMessage);
                                sb.append(imMessage.getText());
                                if (conversationBeanResponse != null) {  //数据库存在更新
                                    conversationBeanResponse.setLatestMsgType("TIMCustomElem");
                                    conversationBeanResponse.setLatestAppSubMsgType(appSubMsgType);
                                    // Non-group previews keep msgTitle as a title. Group previews
                                    // store msgText in the same {"text": ...} form that text
                                    // messages use.
                                    if (!chatType.equals("groupchat")) {
                                        conversationBeanResponse.setLatestMsgTitle(jsonObject.getString("msgTitle"));
                                    } else {
                                        JSONObject latestJsonObject = new JSONObject();
                                        latestJsonObject.put("text", jsonObject.getString("msgText"));
                                        conversationBeanResponse.setLatestMsgContent(latestJsonObject.toString());
                                    }
                                }
                            } else if (elem.getType() == TIMElemType.GroupTips) {
                                TIMGroupTipsElem tipsElem = (TIMGroupTipsElem) elem;
                                // Group-info changes are marked read and skipped. Other tips types
                                // fall through to the notification and list refresh below, with
                                // nothing added to imMessages.
                                if (tipsElem.getTipsType() == TIMGroupTipsType.ModifyGroupInfo) {
                                    setTIMMessageRead(newMessage, TIMConversationType.Group, conversationId);
                                    continue;
                                }
                            } else if (elem.getType() == TIMElemType.SNSTips) {
                                // Relationship tips and profile tips produce nothing: no chat
                                // entry, no notification and no list refresh.
                                continue;
                            } else if (elem.getType() == TIMElemType.ProfileTips) {
                                continue;
                            } else if (elem.getType() == TIMElemType.GroupSystem) {  //群被解散等系统消息
                                TIMGroupSystemElem groupSystemElem = (TIMGroupSystemElem) elem;
                                // Dissolution removes the local conversation and closes that
                                // group's chat if it is open. The list refresh below still runs,
                                // using conversationBeanResponse as it was looked up before
                                // conversationId was replaced.
                                if (groupSystemElem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {
                                    // Replacing conversationId also changes which open chat the
                                    // refresh after the element loop compares against.
                                    conversationId = groupSystemElem.getGroupId();
                                    if (TIMManager.getInstance().deleteConversation(TIMConversationType.Group, conversationId)) {
                                        Utils.println("删除会话成功");
                                    } else {
                                        Utils.println("删除会话失败");
                                    }
                                    if (ActivityManager.currentActivity() != null) {
                                        if (ActivityManager.currentActivity().currentview instanceof FQChatView) {
                                            String peer = ((FQChatView) ActivityManager.currentActivity().currentview).getPeer();
                                            if (conversationId.equals(peer)) {
                                                // Closes the chat, then shows the dialog on the
                                                // Activity below it.
                                                ActivityManager.finishCurrentActivity();
                                                Utils_alert.shownoticeview(ActivityManager.currentActivity(), "", "群已解散", "", "确定", null);
                                            }
                                        }
                                    }
                                    needNotification = false;
                                } else if (groupSystemElem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_INVITED_TO_GROUP_TYPE) {
                                    //自身被加入群组
                                    continue;
                                } else if (groupSystemElem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE) {
                                    //自身被踢出群组时的通知
                                    for (int j = 0; j < FQUtils.selectedCompanyBeanResponse.getAllGroupList().size(); j++) {
                                        if (FQUtils.selectedCompanyBeanResponse.getAllGroupList().get(j).getQfyGroupType() == 1) {
                                            if (groupSystemElem.getGroupId().equals(FQUtils.selectedCompanyBeanResponse.getAllGroupList().get(j).getId())) {
                                                Utils_alert.showToast(ActivityManager.currentActivity(), "登录信息失效，请重新登录");
                                                if (ActivityManager.currentActivity() != null) {
                                                    ActivityManager.currentActivity().logout("login");
                                                }
                                                return false;
                                            }
                                            break;
                                        }
                                    }
                                    needNotification = false;
                                }
                            }

                            // sb holds only this element's preview, for example "Name: [图片]" in a
                            // group.
                            if (needNotification) {
                                imNotificationSendDealLogic(conversationId, conversationIdDB, senderName, sb.toString(), chatType, isChatPage, conversationBeanResponse);
                            }

                            // A known conversation was already updated in place, so a visible main
                            // list needs only executeUpdate. A new conversation needs autoRefresh,
                            // or the flag when the main list is not on screen. A known
                            // conversation whose list is off screen sets no flag, because its
                            // entry already holds the new preview.
                            if (conversationBeanResponse != null) {  //消息会话刷新
                                if (ActivityManager.currentActivity() != null && ActivityManager.currentActivity().getClass().equals(PublicActivity.class) &&
                                        ActivityManager.currentActivity().currentview != null && ActivityManager.currentActivity().currentview.getClass().equals(MainView.class)
                                        && ((MainView) ActivityManager.currentActivity().currentview).home_msg != null) {
                                    ((MainView) ActivityManager.currentActivity().currentview).home_msg.executeUpdate();
                                }
                            } else {
                                if (ActivityManager.currentActivity() != null && ActivityManager.currentActivity().getClass().equals(PublicActivity.class) &&
                                        ActivityManager.currentActivity().currentview != null) {
                                    if (ActivityManager.currentActivity().currentview.getClass().equals(MainView.class) && ((MainView) ActivityManager.currentActivity().currentview).home_msg != null) {
                                        ((MainView) ActivityManager.currentActivity().currentview).home_msg.autoRefresh();
                                    } else {
                                        sRefreshConversationList = true;
                                    }
                                } else {
                                    sRefreshConversationList = true;
                                }
                            }
                        }

                        //IM聊天消息刷新
                        if (ActivityManager.currentActivity() != null && ActivityManager.currentActivity().currentview instanceof FQChatView) {
                            String peer = ((FQChatView) ActivityManager.currentActivity().currentview).getPeer();
                            if (conversationId.equals(peer)) {
                                setTIMMessageRead(newMessage, newMessage.getConversation().getType(), conversationId);
                                ((FQChatView) ActivityManager.currentActivity().currentview).update(imMessages, true, noticePageNeedRefresh);
                            }
                        } else if (ActivityManager.currentActivity() != null && ActivityManager.currentActivity().currentview instanceof FQMessageItemView) {
                            // When the message-item view of this conversation is open, only custom
                            // elements are forwarded, each rebuilt as an OwnIMMessage from its
                            // JSON fields.
                            String conversationId2 = ((FQMessageItemView) ActivityManager.currentActivity().currentview).getConversationId();
                            if (conversationId.equals(conversationId2)) {
                                setTIMMessageRead(newMessage, newMessage.getConversation().getType(), conversationId);
                                //消息接收时特殊处理部分消息
                                ArrayList<OwnIMMessage> ownIMMessages = new ArrayList<>();
                                // The message id is split on '-', and its third and second parts
                                // form the key: an id "p0-p1-p2" gives "00000_p2_p1". An id with
                                // fewer than three parts throws ArrayIndexOutOfBoundsException,
                                // which the outer catch handles.
                                String[] split = newMessage.getMsgId().split("-");
                                for (int j = 0; j < newMessage.getElementCount(); j++) {
                                    TIMElem elem1 = newMessage.getElement(j);
                                    if (elem1.getType() == TIMElemType.Custom) {
                                        TIMCustomElem customElem = (TIMCustomElem) elem1;
                                        OwnIMMessage ownIMMessage = new OwnIMMessage();
                                        JSONObject jsonObject = new JSONObject(new String(customElem.getData()));
                                        ownIMMessage.setSubBusinessType(jsonObject.getString("subBusinessType"));
                                        ownIMMessage.setAppSubMsgType(jsonObject.getString("appSubMsgType"));
                                        ownIMMessage.setMsgTime(newMessage.timestamp() * 1000L);
                                        JSONObject latestJsonObject = new JSONObject();
                                        latestJsonObject.put("text", jsonObject.getString("msgText"));
                                        ownIMMessage.setMsgContent(latestJsonObject.toString());
                                        ownIMMessage.setAppParameter(jsonObject.getString("appParameter"));
                                        ownIMMessage.setMsgKey("00000_" + split[2] + "_" + split[1]);
                                        ownIMMessages.add(ownIMMessage);
                                    }
                                }
                                // Reversed before the update, so the view receives the custom
                                // elements in the opposite of their element order.
                                Collections.reverse(ownIMMessages);
                                ((FQMessageItemView) ActivityManager.currentActivity().currentview).update(ownIMMessages, true);
                            }
                        }
                    }
                } catch (Exception e) {
                    // The exception is printed twice. The listener then returns false, and the
                    // messages not yet handled are dropped.
                    e.printStackTrace();
                    System.out.println(e.toString());
                }
                return false;
            }  //消息监听结束
        });

        //设置 IM SDK 配置
        TIMUserConfig userConfig = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            // Shows a one-button dialog on the current Activity. logout runs only when the
            // callback reports the 确定 label.
            @Override
            public void onForceOffline() {
                //被其他终端踢下线
                Utils.println("腾讯云IM 被其他终端踢下线");
                Utils_alert.shownoticeview(ActivityManager.currentActivity(), "", "当前账号已在其他设备上登录，请重新登录", "确定", null, new OnAlertClickListener() {
                    @Override
                    public void OnClick(String string) {
                        if (string.equals("确定")) {
                            ActivityManager.currentActivity().logout("login");
                        }
                    }
                });
            }

            // Fetches a new signature from the server and logs in to IM again with it. Nothing
            // happens when no user is signed in.
            @Override
            public void onUserSigExpired() {
                //用户签名过期了，需要刷新 userSig 重新登录 IM SDK
                Utils.println("用户签名过期了，需要刷新userSig，重新登录IM SDK");
                if (FQUtils.myselfInformation != null) {
                    // The response arrives in complete, with the server's body stored as a String
                    // under "responseBody".
                    new LoginPresenter(null, getApplicationContext()).getImUserSig(FQUtils.myselfInformation.getSelectedCompanyId(), FQUtils.myselfInformation.getImAccount(), FQUtils.myselfInformation.getImPassword(), new AsyncTaskLibrary(getApplicationContext(), 6, new ICallBack() {
                        @Override
                        public void complete(Map<String, Object> resultMap) {
                            // Records whether the new signature was applied. An exception after
                            // that point, for example while reading returnDesc, then does not log
                            // the user out.
                            boolean refreshed = false;
                            try {
                                JSONObject resultJsonObject = new JSONObject((String) resultMap.get("responseBody"));
                                if (resultJsonObject.getBoolean("returnStatus")) {
                                    // data is Base64 text that decodes to a JSON object holding
                                    // userSig. The signature is stored before the login that reads
                                    // it.
                                    JSONObject jobj = new JSONObject(new String(Base64.decode(resultJsonObject.getString("data"))));
                                    FQUtils.myselfInformation.setUserSig(jobj.getString("userSig"));
                                    loginTIMServer();
                                    refreshed = true;
                                }
                                // A 403 returnCode logs the user out even if returnStatus was
                                // true.
                                if (resultJsonObject.has("returnCode")) {
                                    if (resultJsonObject.getInt("returnCode") == 403) {
                                        Utils_alert.showToast(ActivityManager.currentActivity(), "登录信息失效，请重新登录");
                                        ActivityManager.currentActivity().logout("login");
                                        return;
                                    }
                                }

                                // Reached after both success and failure, so returnDesc is shown
                                // as a toast either way.
                                Utils_alert.showToast(ActivityManager.currentActivity(), resultJsonObject.getString("returnDesc"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (!refreshed && ActivityManager.currentActivity() != null) {
                                    Utils_alert.showToast(ActivityManager.currentActivity(), "登录信息失效，请重新登录");
                                    ActivityManager.currentActivity().logout("login");
                                }
                            }
                        }

                        // Request errors are ignored, and nothing is retried from this callback.
                        @Override
                        public void error() {
                        }
                    }, false));
                }
            }
        }).setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                //已经连上腾讯云IM Server
            }

            // Each disconnect triggers one login attempt, and only when both the IM account and
            // the user signature are non-empty. A failed attempt is only logged by loginTIMServer.
            @Override
            public void onDisconnected(int i, String s) {
                //与腾讯云IM Server 断开了连接
                Utils.println("与腾讯云IM Server断开连接");
                if (FQUtils.myselfInformation != null && !TextUtils.isEmpty(FQUtils.myselfInformation.getImAccount()) && !TextUtils.isEmpty(FQUtils.myselfInformation.getUserSig())) {
                    loginTIMServer();
                }
            }

            @Override
            public void onWifiNeedAuth(String s) {
                //连接需要验证
            }
        }).setMessageRevokedListener(new TIMMessageRevokedListener() {
            // Marks the newest-message preview of the matching conversation as revoked and
            // refreshes the main list the same way new messages do. If the chat for that
            // conversation is open, media playback is stopped first so a revoked voice or video
            // message does not keep playing, and the chat is then updated with the locator.
            @Override
            public void onMessageRevoked(TIMMessageLocator locator) {
                //消息被撤回
                Utils.println("对方撤回一条消息");
                String conversationId = locator.getConversationId();
                ConversationBeanResponse conversationBeanResponse = null;
                for (int j = 0; j < sConversationList.size(); j++) {
                    if (conversationId.equals(sConversationList.get(j).getConversationId())) {
                        conversationBeanResponse = sConversationList.get(j);
                        conversationBeanResponse.setLatestMsgRevoked(true);
                        break;
                    }
                }
                if (conversationBeanResponse != null) {
                    if (ActivityManager.currentActivity() != null && ActivityManager.currentActivity().getClass().equals(PublicActivity.class) &&
                            ActivityManager.currentActivity().currentview != null && ActivityManager.currentActivity().currentview.getClass().equals(MainView.class)
                                        && ((MainView) ActivityManager.currentActivity().currentview).home_msg != null) {
                        MainView mainView = (MainView) ActivityManager.currentActivity().currentview;
                        mainView.home_msg.executeUpdate();
                    }
                } else {
                    if (ActivityManager.currentActivity() != null && ActivityManager.currentActivity().getClass().equals(PublicActivity.class) &&
                            ActivityManager.currentActivity().currentview != null) {
                        if (ActivityManager.currentActivity().currentview.getClass().equals(MainView.class) && ((MainView) ActivityManager.currentActivity().currentview).home_msg != null) {
                            MainView mainView = (MainView) ActivityManager.currentActivity().currentview;
                            mainView.home_msg.autoRefresh();
                        } else {
                            sRefreshConversationList = true;
                        }
                    } else {
                        sRefreshConversationList = true;
                    }
                }

                //IM聊天消息刷新
                if (ActivityManager.currentActivity() != null && ActivityManager.currentActivity().currentview instanceof FQChatView) {
                    String peer = ((FQChatView) ActivityManager.currentActivity().currentview).getPeer();
                    if (conversationId.equals(peer)) {
                        ((FQChatView) ActivityManager.currentActivity().currentview).stopMediaPlay();  //撤回消息时停止播放语音或视频
                        ((FQChatView) ActivityManager.currentActivity().currentview).update(locator);
                    }
                }
            }
        }).setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
            }

            // Sums the unread counts of the conversations in this callback as a long, then narrows
            // the total to int for the phone and tablet main views. Either view may be null and is
            // then skipped.
            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
                //统计所有会话的未读消息数
                long totalUnreadNum = 0;
                for (int i = 0; i < conversations.size(); i++) {
                    totalUnreadNum = totalUnreadNum + conversations.get(i).getUnreadMessageNum();
                    Utils.println("会话刷新监听结果：会话ID：" + conversations.get(i).getPeer() + "，会话未读消息数量：" + conversations.get(i).getUnreadMessageNum());
                }
                if (FQUtils.mainView != null) {
                    FQUtils.mainView.setUnreadNum((int) totalUnreadNum);
                }
                if (FQUtils.mainView_pad != null) {
                    FQUtils.mainView_pad.setUnreadNum((int) totalUnreadNum);
                }
            }
        });

        //禁用本地存储
        userConfig.disableStorage();

        // Applied only after every listener has been chained onto userConfig and storage has been
        // disabled, so the SDK receives the finished configuration.
        TIMManager.getInstance().setUserConfig(userConfig);
    }  //onCreate结束

    /**
     * 网络状态变化监听器
     */
    BroadcastReceiver networkChangeListener = new BroadcastReceiver() {
        // When a network is connected, it follows the same reconnect rule as onActivityStarted. It
        // also checks that selectedCompanyBeanResponse is set, because it runs even before a
        // company has been chosen. When no network is connected, it shows a toast on the current
        // Activity.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null result means there is no active network, which takes the no-network
                // branch.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // 网络可用
                    Utils.println("当前网络：" + networkInfo.getTypeName());
                    if (Handler_Socket.isconnect()) {
                        Handler_Socket.send_xt();
                    } else {
                        if (Handler_Socket.isReConn && FQUtils.selectedCompanyBeanResponse != null && !FQUtils.selectedCompanyBeanResponse.getTfUrl().isEmpty()) {
                            String[] split = FQUtils.selectedCompanyBeanResponse.getTfUrl().split(":");
                            if (split.length == 2) {
                                Handler_Socket.init_socket(App.this, split[0], Integer.parseInt(split[1]), ConfigInformationUtils.AES_KEY);
                            }
                        }
                    }
                } else {
                    // 网络不可用
                    Utils_alert.showToast(ActivityManager.currentActivity(), "当前无网络连接");
                }
            }
        }
    };

    // 消息通知逻辑处理
    private void imNotificationSendDealLogic(String conversationId, String conversationIdDB, String conversationTitle, String content, String chatType, boolean isChatPage, ConversationBeanResponse conversationBeanResponse) {
        // Callers pass the group name or sender name as the title. A title equal to one of these
        // subtype names suppresses the notification.
        if ("creategroup".equals(conversationTitle) || "destroygroup".equals(conversationTitle) || "changegroupowner".equals(conversationTitle) || "addgroupmember".equals(conversationTitle) || "deletegroupmember".equals(conversationTitle)) {
            //创建群、解散群、转让群等内部消息不发送通知
            return;
        }
        // The global switch in appInfoSP is checked first, then the conversation's no-disturb
        // setting. A conversation missing from sConversationList has no such setting, so it is not
        // filtered here.
        if (appInfoSP.getBoolean("notificationClosed", false)) {
            return;
        } else {
            if (conversationBeanResponse != null) {
                if (conversationBeanResponse.isNoDisturbing()) {
                    return;
                }
            }
        }
        // 应用在后台时直接通知，否则仅当当前页面不是该会话时通知
        if (foregroundActivityCount == 0) {
            sendNotification(conversationTitle, content, chatType, conversationId, conversationIdDB, conversationTitle, isChatPage, conversationBeanResponse);
        } else {
            if (ActivityManager.currentActivity() != null) {
                //当前正在聊天页面，会话ID是不是当前会话，是则不显示通知，否则显示
                if (isChatPage) {
                    // Any other view, including the message-item view of the same conversation,
                    // still gets a notification for chat-page messages.
                    if (ActivityManager.currentActivity().currentview instanceof FQChatView) {
                        String peer = ((FQChatView) ActivityManager.currentActivity().currentview).getPeer();
                        if (!conversationId.equals(peer)) {
                            sendNotification(conversationTitle, content, chatType, conversationId, conversationIdDB, conversationTitle, true, conversationBeanResponse);
                        }
                    } else {
                        sendNotification(conversationTitle, content, chatType, conversationId, conversationIdDB, conversationTitle, true, conversationBeanResponse);
                    }
                } else {
                    //当前在消息列表，会话ID是不是当前会话，是则不显示通知，否则显示
                    if (ActivityManager.currentActivity().currentview instanceof FQMessageItemView) {
                        String conversationId2 = ((FQMessageItemView) ActivityManager.currentActivity().currentview).getConversationId();
                        if (!conversationId.equals(conversationId2)) {
                            sendNotification(conversationTitle, content, chatType, conversationId, conversationIdDB, conversationTitle, false, conversationBeanResponse);
                        }
                    } else {
                        sendNotification(conversationTitle, content, chatType, conversationId, conversationIdDB, conversationTitle, false, conversationBeanResponse);
                    }
                }
            }
        }
    }

    // 发送消息通知
    private void sendNotification(String title, String content, String chatType, String imAccount, String conversationId, String conversationTitle, boolean isChatPage, ConversationBeanResponse conversationBeanResponse) {
        // Callers pass the IM peer as imAccount and the database id as conversationId. title is
        // the group or sender name, and content is the preview built from sb.
        Utils.println("发送IM通知");

        // 创建 PendingIntent
        PendingIntent pendingIntent = null;
        // The tap target depends on where the user would land. If the app is in the background
        // with the same conversation still open, the tap goes to NotificationClickReceiver.
        // Otherwise a known conversation opens PublicActivity on a new main page, and an unknown
        // one also uses the receiver.
        if (foregroundActivityCount == 0 && ActivityManager.currentActivity() != null) {
            if ((isChatPage && ActivityManager.currentActivity().currentview instanceof FQChatView && imAccount.equals(((FQChatView) ActivityManager.currentActivity().currentview).getPeer())) ||
                    (!isChatPage && ActivityManager.currentActivity().currentview instanceof FQMessageItemView && imAccount.equals(((FQMessageItemView) ActivityManager.currentActivity().currentview).getConversationId()))) {
                Intent intent = new Intent(this, NotificationClickReceiver.class);
                pendingIntent = PendingIntent.getBroadcast(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                if (conversationBeanResponse != null) {
                    Intent intent = new Intent(this, PublicActivity.class);
                    // A new main page is pushed onto ActivityManager.pagearr when the notification
                    // is posted, not when it is tapped. Its id, the current time in ms, goes into
                    // the "pageid" extra.
                    Obj_page_view objPageView = new Obj_page_view(FQUtils.pad ? new MainView_pad() : new MainView(), FQUtils.pad ? R.layout.activity_main_pad : R.layout.activity_main);
                    objPageView.setPageid(System.currentTimeMillis());
                    intent.putExtra("pageid", objPageView.getPageid());
                    ActivityManager.pagearr.add(objPageView);
                    // notificationId is the request code, so the PendingIntents of up to eight
                    // live notifications stay distinct. FLAG_UPDATE_CURRENT replaces the extras of
                    // an existing PendingIntent with the same code. FLAG_IMMUTABLE is required
                    // when targeting Android 12 and later.
                    pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    Intent intent = new Intent(this, NotificationClickReceiver.class);
                    pendingIntent = PendingIntent.getBroadcast(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
                }
            }
        } else {
            if (conversationBeanResponse != null) {
                Intent intent = new Intent(this, PublicActivity.class);
                Obj_page_view objPageView = new Obj_page_view(FQUtils.pad ? new MainView_pad() : new MainView(), FQUtils.pad ? R.layout.activity_main_pad : R.layout.activity_main);
                objPageView.setPageid(System.currentTimeMillis());
                intent.putExtra("pageid", objPageView.getPageid());
                ActivityManager.pagearr.add(objPageView);
                pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                Intent intent = new Intent(this, NotificationClickReceiver.class);
                pendingIntent = PendingIntent.getBroadcast(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            }
        }

        // 获取 NotificationManager
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 创建 Notification
        Notification notification = null;

        // Android 8.0 and later need a channel. Creating a channel whose id already exists does
        // not reset its importance, so IMPORTANCE_HIGH applies only the first time the channel is
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道
            String channelId = "im";
            NotificationChannel channel = new NotificationChannel(channelId, "即时通讯消息", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);

            // 创建通知
            notification = new Notification.Builder(this, channelId)
                    .setSmallIcon(R.drawable.icon) // 通知图标
                    .setContentTitle(title)    // 通知标题
                    .setContentText(content) // 通知内容
                    .setAutoCancel(true)            // 点击通知后自动消失
                    .setContentIntent(pendingIntent)     // 设置点击通知时的 PendingIntent
                    .build();
        } else {
            // 创建通知
            notification = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.icon) // 通知图标
                    .setContentTitle(title)    // 通知标题
                    .setContentText(content) // 通知内容
                    .setDefaults(Notification.DEFAULT_ALL)   // 设置默认通知音效、震动、灯光
                    .setAutoCancel(true)            // 点击通知后自动消失
                    .setContentIntent(pendingIntent)     //设置点击通知时的 PendingIntent
                    .build();
        }

        // 循环使用ID
        if (notificationId == 8) {
            notificationId = 0;
        }

        // 显示通知
        notificationManager.notify(notificationId++, notification);
    }

    // 设置消息已读
    private void setTIMMessageRead(TIMMessage newMessage, TIMConversationType conversationType, String conversationId) {
        // Marks newMessage as the last read message of that conversation. Both callbacks are
        // empty, so a failure is not reported anywhere.
        TIMManager.getInstance().getConversation(conversationType, conversationId).setReadMessage(newMessage, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * 初始化 IM SDK
     */
    public void initTIMSDK(Context context, int sdkAppID) {
        // Must be called after FQUtils.myselfInformation holds the IM account and signature,
        // because loginTIMServer reads them right after init. enableLogPrint(false) keeps SDK logs
        // off the console.
        TIMSdkConfig config = new TIMSdkConfig(sdkAppID);
        // 关闭控制台日志打印
        config.enableLogPrint(false);
        // 设置 IM SDK 日志级别
        config.setLogLevel(0);

        // 设置 IM SDK 初始化参数
        TIMManager.getInstance().init(context, config);

        // 登录 TIM 服务器
        loginTIMServer();
    }

    // 登录腾讯云IM
    private void loginTIMServer() {
        // Used for the first login, after a signature refresh and after each disconnect. On
        // success, the phone and tablet message lists run initRefresh if they exist; on failure,
        // the error is only logged.
        TIMManager.getInstance().login(FQUtils.myselfInformation.getImAccount(), FQUtils.myselfInformation.getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Utils.println("登录TIMServer失败，错误码：" + i + "，错误描述：" + s);
            }

            @Override
            public void onSuccess() {
                Utils.println("登录TIMServer成功");
                if (FQUtils.mainView != null) {
                    if (FQUtils.mainView.home_msg != null) {
                        FQUtils.mainView.home_msg.initRefresh();
                    }
                }
                if (FQUtils.mainView_pad != null) {
                    if (FQUtils.mainView_pad.home_msg != null) {
                        FQUtils.mainView_pad.home_msg.initRefresh();
                    }
                }
            }
        });
    }

    private void initCloudChannel(Context applicationContext) {
    }

}
