/*
 * Runs the chat page for one single or group conversation. init reads the args, links the matching
 * entry of App.sConversationList into FQUtils.currentConversation, wires the input bar, and loads
 * the newest page of history. Pulling down loads older pages anchored at oldestTimMessage. Every
 * bubble is an IMMessage in imMessageList. These come from convert for history, from send for
 * outgoing messages, or from App through update, and the adapter renders that same list. Sends and
 * revokes write back to the shared conversation entry. The recorder and player are held in fields
 * that finishRecord and stopMediaPlay release, which onPause and clean both call.
 */
package com.dradenor.hyx.feature.im;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.library.internal.OnAlertClickListener;
import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.App;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.bean.ConversationBeanResponse;
import com.dradenor.hyx.bean.GroupBeanResponse;
import com.dradenor.hyx.bean.GroupNoticeBeanResponse;
import com.dradenor.hyx.db.DbManager;
import com.dradenor.hyx.dradenor_library.util.UriUtils;
import com.dradenor.hyx.feature.im.chat_ui.IMMessage;
import com.dradenor.hyx.feature.im.chat_ui.IMMessageAdapter;
import com.dradenor.hyx.network.HandlerNet_imOwn;
import com.dradenor.hyx.util.FQTel;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.util.emoji.EmojiAdapter;
import com.dradenor.hyx.util.emoji.EmotionData;
import com.dradenor.hyx.util.emoji.Note;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页：单聊（singlechat）或群聊（groupchat）。历史消息从腾讯云IM分页取，新消息由 App 的消息监听
 * 通过 update 推进来；可发文字、表情、语音、图片、文件，长按自己两分钟内的消息可撤回
 */
public class FQChatView extends BaseView {

    /**
     * 录音时为 false，返回键不生效
     */
    public boolean enableBack = true;
    /**
     * 是否直接回到消息首页
     */
    public boolean directBackMessageHome;

    /**
     * Chooses a Group or C2C conversation, the adapter's group mode, and which custom-message
     * field is shown.
     */
    private String type;  // 会话类型 singlechat、groupchat
    /**
     * Also the id matched against App.sConversationList and the key for the stored group-notice
     * panel flag.
     */
    private String peer;  // 对方IM账号或群id
    /**
     * Set only when at least six args are passed; otherwise it stays null and is passed on as null
     * to the settings page.
     */
    private String userId;  // 单聊对方的用户ID

    private TextView tv_title, tv_send, tv_voice_action, tv_group_notice_content;
    private ImageView iv_add;
    private EditText et;
    private GridView gv_emoji;
    private RelativeLayout rl_more;
    private ConstraintLayout cl_group_notice;
    private ViewStub recordHintView;
    public SwipeRefreshLayout srl;
    private RecyclerView rv_message;

    /**
     * 与适配器共用，只原地修改
     */
    private List<IMMessage> imMessageList;
    private IMMessageAdapter adapter;
    public TIMConversation timConversation;
    /**
     * 已加载的最早一条消息，下拉时取它之前的消息
     */
    private TIMMessage oldestTimMessage;
    /**
     * Never null, because showGroupNotice turns null into an empty string; it is forwarded to the
     * notice page.
     */
    private String noticeContent = "";

    /**
     * Non-null only between a successful start and finishRecord; finishRecord uses null to mean
     * nothing to stop.
     */
    private MediaRecorder mediaRecorder;
    /**
     * File of the latest recording; finishRecord deletes it when the recording is not sent.
     */
    private String voicePath;
    private long recordStartTime;
    private MediaPlayer mediaPlayer;
    /**
     * Path now playing, or null when idle; playSound compares against it to choose between stop
     * and switch.
     */
    private String playingSoundPath;
    // 最长录音60秒，到时自动发送
    private final Runnable recordTimeout = () -> finishRecord(true);

    @Override
    public void init(Context context, View parent, Obj_page_view pageView) {
        super.init(context, parent, pageView);

        //聊天类型、接收消息账号、用户名、是否显示成员头部控件、最后一条消息Id、用户ID
        Object[] args = pageView.getArgs();
        // Only indexes 0, 1, 2 and 5 are read here; a missing args[1] would make the peer lookups
        // below throw.
        type = (String) args[0];
        peer = (String) args[1];
        if (args.length > 5) {
            userId = (String) args[5];
        }

        //查找与当前会话对应的会话记录，设置页、聊天记录页要用
        FQUtils.currentConversation = null;
        // Cleared first so an entry from a previous chat is never reused. It stays null for a
        // conversation not yet listed, which send treats as new.
        for (ConversationBeanResponse conversationBeanResponse : App.sConversationList) {
            if (peer.equals(conversationBeanResponse.getConversationId())) {
                FQUtils.currentConversation = conversationBeanResponse;
                break;
            }
        }

        tv_title = parent.findViewById(R.id.tv_title);
        tv_title.setText((String) args[2]);
        tv_send = parent.findViewById(R.id.tv_send);
        tv_voice_action = parent.findViewById(R.id.tv_voice_action);
        tv_group_notice_content = parent.findViewById(R.id.tv_group_notice_content);
        iv_add = parent.findViewById(R.id.iv_add);
        et = parent.findViewById(R.id.et);
        gv_emoji = parent.findViewById(R.id.gv_emoji);
        rl_more = parent.findViewById(R.id.rl_more);
        cl_group_notice = parent.findViewById(R.id.cl_group_notice);
        recordHintView = parent.findViewById(R.id.recordHintView);
        srl = parent.findViewById(R.id.srl);
        rv_message = parent.findViewById(R.id.rv_message);

        // The phone icon exists only in single chats, where peer is a contact's IM account.
        parent.findViewById(R.id.iv_phone).setVisibility("singlechat".equals(type) ? View.VISIBLE : View.GONE);
        // Starts with plain text input and the add button; the send button appears once text is
        // typed.
        tv_send.setVisibility(View.GONE);
        tv_voice_action.setVisibility(View.GONE);
        gv_emoji.setVisibility(View.GONE);
        rl_more.setVisibility(View.GONE);
        cl_group_notice.setVisibility(View.GONE);

        // Each of these views has the activity as its click listener; the clicks are handled in
        // HandlerClick by view id.
        for (int id : new int[]{R.id.iv_phone, R.id.iv_voice_or_text, R.id.iv_emoji_or_text, R.id.iv_add, R.id.tv_send,
                R.id.ll_album, R.id.ll_shoot, R.id.ll_file, R.id.iv_delete_group_notice, R.id.cl_group_notice}) {
            parent.findViewById(id).setOnClickListener((BaseActivity) context);
        }
        // 返回走 onBackPressed，录音中不返回，directBackMessageHome 时回到消息首页
        parent.findViewById(R.id.iv_back).setOnClickListener(v -> ((BaseActivity) context).onBackPressed());

        // 有文字时显示发送，否则显示更多
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send and add swap places: any text shows send, and an empty box shows add.
                tv_send.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                iv_add.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Tapping the input closes both the emoji and more panels.
        et.setOnClickListener(v -> {
            gv_emoji.setVisibility(View.GONE);
            rl_more.setVisibility(View.GONE);
        });

        final List<Note> notes = EmotionData.getNotes();
        gv_emoji.setAdapter(new EmojiAdapter(context, notes));
        // Inserts the emoji's name text at the cursor. Without a cursor getSelectionStart is -1,
        // and Math.max turns that into 0, so the text goes at the start.
        gv_emoji.setOnItemClickListener((adapterView, view, position, id) -> et.getText().insert(Math.max(et.getSelectionStart(), 0), notes.get(position).getName()));

        // 按住说话，松开发送
        tv_voice_action.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the gesture, so the UP or CANCEL of the same press also
                // arrives here. UP sends the recording and CANCEL discards it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    finishRecord(true);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    finishRecord(false);
                }
                return true;
            }
        });

        imMessageList = new ArrayList<>();
        adapter = new IMMessageAdapter(context, imMessageList);
        // Group mode is on only for groupchat.
        adapter.setGroupChat("groupchat".equals(type));
        adapter.setNoteList(notes);
        adapter.setCallback(new IMMessageAdapter.Callback() {
            @Override
            public void onSoundClick(int position) {
                // Adapter positions index imMessageList directly, because the adapter shows that
                // same list.
                playSound(imMessageList.get(position));
            }

            @Override
            public void onLongClick(int position) {
                revoke(imMessageList.get(position));
            }
        });
        rv_message.setLayoutManager(new LinearLayoutManager(context));
        rv_message.setAdapter(adapter);

        srl.setColorSchemeResources(R.color.blue);
        // Loads the page before the oldest loaded message. If nothing has loaded yet, the anchor
        // is null and this reloads the newest page instead.
        srl.setOnRefreshListener(() -> loadMessage(oldestTimMessage));

        // Any type other than groupchat opens a C2C conversation with the peer.
        timConversation = TIMManager.getInstance().getConversation("groupchat".equals(type) ? TIMConversationType.Group : TIMConversationType.C2C, peer);
        //将此会话的消息全部标记为已读
        timConversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Utils.println("将当前会话的所有消息设置为已读失败，错误码：" + code + "，错误描述：" + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        // A null anchor asks for the newest page.
        loadMessage(null);

        //群公告面板未被关闭过时查询群公告
        if ("groupchat".equals(type)) {
            // A writable handle is opened just for this read and closed right after it.
            SQLiteDatabase db = DbManager.getInstance(context).getWritableDatabase();
            boolean isShow = DbManager.isShowTheGroupNoticePanel(db, peer, null);
            DbManager.closeDb(db);
            if (isShow) {
                HandlerNet_imOwn.searchGroupNotice(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), peer);
            }
        }
    }

    public String getPeer() {
        return peer;
    }

    /**
     * anchor 为 null 时取最新的20条，否则取 anchor 之前的20条加到最前面
     */
    private void loadMessage(final TIMMessage anchor) {
        timConversation.getMessage(20, anchor, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // The refresh spinner is stopped on both outcomes.
                srl.setRefreshing(false);
                Utils_alert.showToast(context, "获取IM消息失败，错误码：" + code + "，错误描述：" + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> data) {
                srl.setRefreshing(false);
                // 返回的是从新到旧
                List<IMMessage> messages = new ArrayList<>();
                // The SDK page is walked backwards into oldest-first order: [m3, m2, m1] becomes
                // m1, m2, m3. Each message may expand into zero or more items.
                for (int i = data.size() - 1; i >= 0; i--) {
                    messages.addAll(convert(data.get(i)));
                }
                if (data.size() > 0) {
                    // The last element is the oldest in this page and becomes the next anchor. An
                    // empty page leaves the anchor as it was, so another pull repeats the same
                    // request.
                    oldestTimMessage = data.get(data.size() - 1);
                }
                if (anchor == null) {
                    // A full reload replaces everything; an older page is inserted at the front
                    // instead.
                    imMessageList.clear();
                }
                imMessageList.addAll(0, messages);
                adapter.notifyDataSetChanged();
                // A full reload scrolls to the newest item, while an older page scrolls to its own
                // last item. Five prepended items give position 4; an empty page gives -1, which
                // Math.max lifts to 0.
                rv_message.scrollToPosition(Math.max(anchor == null ? imMessageList.size() - 1 : messages.size() - 1, 0));
            }
        });
    }

    /**
     * 一个元素一条，群提示、系统消息不显示
     */
    private List<IMMessage> convert(TIMMessage timMessage) {
        // Each element becomes its own item. Every item copies the sender, the own flag, the
        // seconds timestamp, the revoked status and the SDK message, which revoke and the locator
        // update need later.
        List<IMMessage> messages = new ArrayList<>();
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            TIMElem elem = timMessage.getElement(i);
            final IMMessage imMessage = new IMMessage();
            imMessage.setImAccount(timMessage.getSender());
            imMessage.setSelf(timMessage.isSelf());
            imMessage.setMessageTime(timMessage.timestamp());
            imMessage.setTimMessage(timMessage);
            imMessage.setRevoked(timMessage.status() == TIMMessageStatus.HasRevoked);
            imMessage.setMessageType(elem.getType().value());
            if (elem.getType() == TIMElemType.Text) {
                imMessage.setText(((TIMTextElem) elem).getText());
            } else if (elem.getType() == TIMElemType.Image) {
                // Keeps the thumbnail URL, the large URL with its uuid, and the original URL with
                // its size; any other image type is ignored.
                for (TIMImage timImage : ((TIMImageElem) elem).getImageList()) {
                    if (timImage.getType() == TIMImageType.Thumb) {
                        imMessage.setThumbImageUrl(timImage.getUrl());
                    } else if (timImage.getType() == TIMImageType.Large) {
                        imMessage.setLargeImageUrl(timImage.getUrl());
                        imMessage.setImageUuid(timImage.getUuid());
                    } else if (timImage.getType() == TIMImageType.Original) {
                        imMessage.setOriginalImageUrl(timImage.getUrl());
                        imMessage.setOriginalImageSize(timImage.getSize());
                    }
                }
            } else if (elem.getType() == TIMElemType.Sound) {
                TIMSoundElem soundElem = (TIMSoundElem) elem;
                imMessage.setDuration(soundElem.getDuration());
                // 已下载过的直接用，否则下载完成后才能播放
                final String path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + "/voice_" + soundElem.getUuid() + ".mp3";
                if (new File(path).exists()) {
                    imMessage.setSoundPath(path);
                } else {
                    soundElem.getSoundToFile(path, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Utils.println("下载语音文件失败，错误码：" + code + "，错误描述：" + desc);
                        }

                        @Override
                        public void onSuccess() {
                            // The path is set asynchronously and without an adapter refresh; until
                            // then playSound reports the voice as still downloading.
                            imMessage.setSoundPath(path);
                        }
                    });
                }
            } else if (elem.getType() == TIMElemType.Video) {
                TIMVideoElem videoElem = (TIMVideoElem) elem;
                TIMVideo timVideo = videoElem.getVideoInfo();
                imMessage.setDuration(timVideo.getDuaration());
                imMessage.setVideoUuid(timVideo.getUuid());
                // The video and file URLs arrive asynchronously and are filled in later. Only the
                // snapshot callback refreshes the list.
                timVideo.getUrl(new UrlCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        imMessage.setVideoUrl(s);
                    }
                });
                videoElem.getSnapshotInfo().getUrl(new UrlCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        imMessage.setVideoFirstFrameUrl(s);
                        adapter.notifyDataSetChanged();
                    }
                });
            } else if (elem.getType() == TIMElemType.File) {
                TIMFileElem fileElem = (TIMFileElem) elem;
                imMessage.setFileName(fileElem.getFileName());
                imMessage.setFileSize(fileElem.getFileSize());
                imMessage.setFileUuid(fileElem.getUuid());
                fileElem.getUrl(new UrlCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        imMessage.setFileUrl(s);
                    }
                });
            } else if (elem.getType() == TIMElemType.Custom) {
                // The custom payload is parsed as JSON text, and its appSubMsgType decides how the
                // item is handled.
                JSONObject jsonObject = new JSONObject(new String(((TIMCustomElem) elem).getData()));
                imMessage.setAppSubMsgType(jsonObject.getString("appSubMsgType"));
                // 移除群成员的通知只给被移除的人看，与 App 收消息时一致，别人不显示这一条
                if ("deletegroupmember".equals(imMessage.getAppSubMsgType()) && !FQUtils.myselfInformation.getImAccount().equals(jsonObject.getString("toAccount"))) {
                    continue;
                }
                // A group shows the payload's msgText, and a single chat shows its msgTitle.
                imMessage.setText(jsonObject.getString("groupchat".equals(type) ? "msgText" : "msgTitle"));
            } else {
                continue;
            }
            messages.add(imMessage);
        }
        return messages;
    }

    /**
     * 取下载地址，失败只打印
     */
    private abstract static class UrlCallBack implements TIMValueCallBack<String> {
        @Override
        public void onError(int code, String desc) {
            Utils.println("获取下载地址失败，错误码：" + code + "，错误描述：" + desc);
        }
    }

    /**
     * 先显示在列表末尾，发送结果回来再刷新；成功后更新会话列表里的最新消息
     */
    private void send(final TIMElem elem, final IMMessage imMessage, final String latestMsgType) {
        // The item appears at the end of the list before the network call. Until success it
        // carries the local clock in seconds, which the server timestamp then replaces.
        final TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        imMessage.setTimMessage(timMessage);
        imMessage.setSelf(true);
        imMessage.setImAccount(FQUtils.myselfInformation.getImAccount());
        // Seconds, the same unit as timestamp(); revoke's two-minute check compares against this
        // value.
        imMessage.setMessageTime(System.currentTimeMillis() / 1000);
        imMessageList.add(imMessage);
        adapter.notifyDataSetChanged();
        rv_message.scrollToPosition(imMessageList.size() - 1);

        timConversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the item stays in the list and is only redrawn.
                adapter.notifyDataSetChanged();
                Utils_alert.showToast(context, "发送失败，错误码：" + code + "，错误描述：" + desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                imMessage.setMessageTime(message.timestamp());
                adapter.notifyDataSetChanged();
                if (elem instanceof TIMFileElem) {
                    ((TIMFileElem) elem).getUrl(new UrlCallBack() {
                        @Override
                        public void onSuccess(String s) {
                            imMessage.setFileUrl(s);
                        }
                    });
                }
                if (FQUtils.currentConversation != null) {
                    // The SDK gives seconds and the conversation entry stores milliseconds: 120 s
                    // is stored as 120000.
                    FQUtils.currentConversation.setLatestMsgTime(message.timestamp() * 1000L);
                    FQUtils.currentConversation.setLatestMsgAccount(FQUtils.myselfInformation.getImAccount());
                    FQUtils.currentConversation.setLatestMsgType(latestMsgType);
                    // Clears the custom sub-type and revoked mark left by the previous latest
                    // message.
                    FQUtils.currentConversation.setLatestAppSubMsgType(null);
                    FQUtils.currentConversation.setLatestMsgRevoked(false);
                    // Only a text send writes new content. For image, sound and file, the entry's
                    // previous content is left as is and only the type changes.
                    if (elem instanceof TIMTextElem) {
                        JSONObject latestJsonObject = new JSONObject();
                        latestJsonObject.put("text", imMessage.getText());
                        FQUtils.currentConversation.setLatestMsgContent(latestJsonObject.toString());
                    }
                } else {
                    //新会话，回到消息首页时重新加载
                    App.sRefreshConversationList = true;
                }
            }
        });
    }

    /**
     * 相册、拍照选好的图片逐张发送
     */
    @Override
    public void handlerphoto(int pos) {
        // Each entry of the inherited selpicarr is sent as its own message. The local path serves
        // as both thumbnail and large image, so the bubble shows before upload.
        for (Obj_File file : selpicarr) {
            TIMImageElem imageElem = new TIMImageElem();
            imageElem.setPath(file.getFile_path());
            IMMessage imMessage = new IMMessage();
            imMessage.setMessageType(TIMElemType.Image.value());
            imMessage.setThumbImageUrl(file.getFile_path());
            imMessage.setLargeImageUrl(file.getFile_path());
            send(imageElem, imMessage, "TIMImageElem");
        }
        // Cleared so that the next pick does not resend these files.
        selpicarr.clear();
        rl_more.setVisibility(View.GONE);
    }

    private void startRecord() {
        // If HandlerPermission returns false, nothing is recorded and enableBack and the UI stay
        // unchanged.
        if (!Utils.HandlerPermission(context, new String[]{Manifest.permission.RECORD_AUDIO}, PublicActivity.qfy_PERMISSIONS_RECORD_AUDIO, null)) {
            return;
        }
        // Any voice that is playing stops before the microphone is opened.
        stopMediaPlay();
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Named by the current millisecond, unlike the voice_ files that convert downloads.
            voicePath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + "/" + System.currentTimeMillis() + ".mp3";
            mediaRecorder.setOutputFile(voicePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Released and nulled so that finishRecord treats this press as having no recording.
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        // Back is disabled, and the UI and timeout are armed, only after start succeeded.
        enableBack = false;
        recordStartTime = System.currentTimeMillis();
        recordHintView.setVisibility(View.VISIBLE);
        tv_voice_action.setText(context.getString(R.string.up_end));
        tv_voice_action.postDelayed(recordTimeout, 60000L);
    }

    /**
     * send 为 false 时丢弃录音；不足1秒也不发送
     */
    private void finishRecord(boolean send) {
        // This guard makes repeated calls harmless: the timeout, finger release, onPause and clean
        // can each reach here.
        if (mediaRecorder == null) {
            return;
        }
        // Removing the pending timeout keeps a finished recording from being sent a second time.
        tv_voice_action.removeCallbacks(recordTimeout);
        enableBack = true;
        recordHintView.setVisibility(View.GONE);
        tv_voice_action.setText(context.getString(R.string.down_speak));
        // Whole seconds, truncated: 1999 ms gives 1 and is sent, while 999 ms gives 0 and is
        // dropped.
        long duration = (System.currentTimeMillis() - recordStartTime) / 1000;
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            // 按得太短没录到声音时 stop 会抛异常
            duration = 0;
        }
        // The recorder is released whether or not stop succeeded.
        mediaRecorder.release();
        mediaRecorder = null;
        if (send && duration >= 1) {
            TIMSoundElem soundElem = new TIMSoundElem();
            soundElem.setPath(voicePath);
            soundElem.setDuration(duration);
            IMMessage imMessage = new IMMessage();
            imMessage.setMessageType(TIMElemType.Sound.value());
            imMessage.setDuration(duration);
            imMessage.setSoundPath(voicePath);
            send(soundElem, imMessage, "TIMSoundElem");
        } else {
            // Unsent recordings are deleted. The too-short toast appears only for a release, not
            // for a cancel.
            new File(voicePath).delete();
            if (send) {
                Utils_alert.showToast(context, context.getString(R.string.record_time_too_short));
            }
        }
    }

    /**
     * 点正在播放的语音停止，点其它语音换着播
     */
    private void playSound(IMMessage imMessage) {
        if (TextUtils.isEmpty(imMessage.getSoundPath())) {
            Utils_alert.showToast(context, "语音正在下载，请稍后再试");
            return;
        }
        // Checked before stopMediaPlay clears playingSoundPath, which it always does.
        boolean isPlaying = imMessage.getSoundPath().equals(playingSoundPath);
        stopMediaPlay();
        if (isPlaying) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(imMessage.getSoundPath());
            // On completion the player is released and the path cleared, so the next tap plays
            // from the start.
            mediaPlayer.setOnCompletionListener(mp -> stopMediaPlay());
            mediaPlayer.prepare();
            mediaPlayer.start();
            playingSoundPath = imMessage.getSoundPath();
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed prepare or start, the half-built player is released.
            stopMediaPlay();
        }
    }

    public void stopMediaPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingSoundPath = null;
    }

    /**
     * 只能撤回自己两分钟内发出的消息
     */
    private void revoke(final IMMessage imMessage) {
        // Others' messages, already revoked ones, and messages older than 120 s are ignored
        // silently. A message stamped 121 s ago gives 121 > 120, so no dialog is shown.
        if (!imMessage.isSelf() || imMessage.isRevoked() || System.currentTimeMillis() / 1000 - imMessage.getMessageTime() > 120) {
            return;
        }
        Utils_alert.shownoticeview(context, "", "确定撤回该消息？", "取消", "撤回", new OnAlertClickListener() {
            @Override
            public void OnClick(String text) {
                // The listener receives the button label, so the choice is matched by the label
                // text.
                if ("撤回".equals(text)) {
                    timConversation.revokeMessage(imMessage.getTimMessage(), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Utils_alert.showToast(context, "撤回失败，错误码：" + code + "，错误描述：" + desc);
                        }

                        @Override
                        public void onSuccess() {
                            imMessage.setRevoked(true);
                            adapter.notifyDataSetChanged();
                            // The conversation's latest message is marked revoked only when the
                            // revoked item is the last one in the list.
                            if (FQUtils.currentConversation != null && imMessageList.indexOf(imMessage) == imMessageList.size() - 1) {
                                FQUtils.currentConversation.setLatestMsgRevoked(true);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * App 收到本会话新消息时调用；isNew 加在末尾，否则加在最前。别人更新群公告时显示公告面板
     */
    public void update(List<IMMessage> messages, boolean isNew, boolean noticePageNeedRefresh) {
        // isNew appends at the end and scrolls to it; otherwise the items go in front without
        // scrolling.
        if (isNew) {
            imMessageList.addAll(messages);
        } else {
            imMessageList.addAll(0, messages);
        }
        adapter.notifyDataSetChanged();
        if (isNew) {
            rv_message.scrollToPosition(imMessageList.size() - 1);
        }
        if (noticePageNeedRefresh) {
            for (IMMessage imMessage : messages) {
                // Every updategroupnotice item in the batch shows its text, so the last one wins.
                if ("updategroupnotice".equals(imMessage.getAppSubMsgType())) {
                    showGroupNotice(imMessage.getText());
                }
            }
        }
    }

    /**
     * 对方撤回消息时把对应的气泡标为已撤回
     */
    public void update(TIMMessageLocator locator) {
        for (IMMessage imMessage : imMessageList) {
            // Items built by send carry their own SDK message, so they match too. Every matching
            // item is marked, which covers one item per element.
            if (imMessage.getTimMessage() != null && imMessage.getTimMessage().checkEquals(locator)) {
                imMessage.setRevoked(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showGroupNotice(String content) {
        // An empty or null notice hides the panel.
        noticeContent = content == null ? "" : content;
        tv_group_notice_content.setText(noticeContent);
        cl_group_notice.setVisibility(TextUtils.isEmpty(noticeContent) ? View.GONE : View.VISIBLE);
    }

    /**
     * Finds the group by id in the company group list; returns false when it is not there. The
     * result goes to the notice page.
     */
    private boolean isGroupOwner() {
        for (GroupBeanResponse groupBeanResponse : FQUtils.selectedCompanyBeanResponse.getAllGroupList()) {
            if (peer.equals(groupBeanResponse.getId())) {
                return groupBeanResponse.getOwnerAccount().equals(FQUtils.myselfInformation.getImAccount());
            }
        }
        return false;
    }

    @Override
    public void HandlerClick(int viewId) {
        super.HandlerClick(viewId);
        // The settings page gets the type, the peer and userId; userId may be null.
        if (viewId == R.id.iv_more) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, PublicActivity.REQUEST_TO_CHAT_SETTING,
                    new Obj_page_view(new FQChatSettingView(), R.layout.module_chat_setting, new Object[]{type, peer, userId}));
        } else if (viewId == R.id.tv_send) {
            String text = et.getText().toString();
            // Whitespace-only input is not sent, but other text is sent untrimmed.
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            TIMTextElem textElem = new TIMTextElem();
            textElem.setText(text);
            IMMessage imMessage = new IMMessage();
            imMessage.setMessageType(TIMElemType.Text.value());
            imMessage.setText(text);
            send(textElem, imMessage, "TIMTextElem");
            // Clearing the input also swaps send back to add through the text watcher.
            et.setText("");
        } else if (viewId == R.id.iv_voice_or_text) {
            // 文字输入与按住说话切换
            boolean voice = tv_voice_action.getVisibility() != View.VISIBLE;
            tv_voice_action.setVisibility(voice ? View.VISIBLE : View.GONE);
            et.setVisibility(voice ? View.GONE : View.VISIBLE);
            // Going back to text shows send only if text remains in the box.
            tv_send.setVisibility(!voice && et.length() > 0 ? View.VISIBLE : View.GONE);
            iv_add.setVisibility(tv_send.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            gv_emoji.setVisibility(View.GONE);
            rl_more.setVisibility(View.GONE);
            ((BaseActivity) context).hideSoftInputWindow();
        } else if (viewId == R.id.iv_emoji_or_text) {
            // Toggles the emoji grid, and always returns to text input with the more panel closed.
            gv_emoji.setVisibility(gv_emoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            rl_more.setVisibility(View.GONE);
            tv_voice_action.setVisibility(View.GONE);
            et.setVisibility(View.VISIBLE);
            ((BaseActivity) context).hideSoftInputWindow();
        } else if (viewId == R.id.iv_add) {
            // Toggles the more panel and closes the emoji grid.
            rl_more.setVisibility(rl_more.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            gv_emoji.setVisibility(View.GONE);
            ((BaseActivity) context).hideSoftInputWindow();
        } else if (viewId == R.id.ll_album) {
            ((BaseActivity) context).handlermedia(PublicActivity.qfy_REQUEST_TO_CAMERA, 9, true, 0);
        } else if (viewId == R.id.ll_shoot) {
            ((BaseActivity) context).handlercamera(PublicActivity.qfy_REQUEST_TO_CAMERA);
        } else if (viewId == R.id.ll_file) {
            // Opens the system picker for any openable file; the choice comes back in
            // onActivityResult under qfy_dialog_selFile.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            ((Activity) context).startActivityForResult(intent, PublicActivity.qfy_dialog_selFile);
        } else if (viewId == R.id.iv_phone) {
            // The number comes from the company contact with the peer's IM account; no call is
            // placed if there is none.
            for (ContactsBeanResponse contactsBeanResponse : FQUtils.selectedCompanyBeanResponse.getAllContactsList()) {
                if (peer.equals(contactsBeanResponse.getImAccount())) {
                    FQTel.make_call(context, contactsBeanResponse.getPhone());
                    break;
                }
            }
        } else if (viewId == R.id.iv_delete_group_notice) {
            //关闭后不再显示，直到有新的群公告
            cl_group_notice.setVisibility(View.GONE);
            // The flag is stored per group, so init skips the notice query until it changes.
            SQLiteDatabase db = DbManager.getInstance(context).getWritableDatabase();
            DbManager.insertOrUpdateTheGroupShowNoticePanelValue(db, peer, false);
            DbManager.closeDb(db);
        } else if (viewId == R.id.cl_group_notice) {
            ((BaseActivity) context).launchActivityForResult(PublicActivity.class, PublicActivity.REQUEST_TO_GROUP_NOTICE,
                    new Obj_page_view(new GroupNotificationView(), R.layout.module_group_notification, new Object[]{peer, isGroupOwner(), noticeContent}));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A file result needs RESULT_OK and a URI; anything else falls through to the checks
        // below.
        if (requestCode == PublicActivity.qfy_dialog_selFile && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = UriUtils.getRealPathFromUri(context, data.getData());
            if (path == null) {
                Utils_alert.showToast(context, "无法获取该文件的路径，请选择其他文件");
                return;
            }
            File file = new File(path);
            TIMFileElem fileElem = new TIMFileElem();
            fileElem.setPath(path);
            fileElem.setFileName(file.getName());
            IMMessage imMessage = new IMMessage();
            imMessage.setMessageType(TIMElemType.File.value());
            imMessage.setFileName(file.getName());
            // The size is read from the local file so the bubble can show it before upload.
            imMessage.setFileSize(file.length());
            send(fileElem, imMessage, "TIMFileElem");
            rl_more.setVisibility(View.GONE);
        } else if (requestCode == PublicActivity.REQUEST_TO_CHAT_SETTING) {
            //设置页可能清空了聊天记录
            loadMessage(null);
        } else if (requestCode == PublicActivity.REQUEST_TO_GROUP_NOTICE && cl_group_notice.getVisibility() == View.VISIBLE) {
            // The notice is queried again only if the panel was showing when the notice page
            // returned.
            HandlerNet_imOwn.searchGroupNotice(context, FQUtils.selectedCompanyBeanResponse.getCompanyId(), peer);
        }
    }

    @Override
    public void HandlerNet(String action, JSONObject jsonObject) {
        super.HandlerNet(action, jsonObject);
        // The data field is Base64-encoded JSON; it is decoded, parsed into
        // GroupNoticeBeanResponse, and its content shown.
        if (jsonObject.getBooleanValue("returnStatus") && action.equals("searchGroupNotice")) {
            JSONObject data = JSONObject.parseObject(new String(Base64.decode(jsonObject.getString("data"))));
            showGroupNotice(JSONObject.parseObject(data, GroupNoticeBeanResponse.class).getNoticeContent());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page discards any recording in progress without sending it.
        finishRecord(false);
    }

    @Override
    public void clean() {
        super.clean();
        // The recorder and player are both released when the page is cleaned up.
        finishRecord(false);
        stopMediaPlay();
    }
}
