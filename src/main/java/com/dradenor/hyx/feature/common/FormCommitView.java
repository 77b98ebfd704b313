/*
 * Widgets and counters for a composite form section: images, attachments, one recorded voice clip
 * and selected contacts. A host assigns the widget fields and then sets up each part with
 * imagePartInit, accessoryPartInit, voicePartInit and contactsInit. init_click attaches the button
 * listeners, which check permissions and limits before starting the media picker, document chooser
 * or recorder with FormCommitBaseActivity's request codes. Results return through onActivityResult
 * and handlerphoto, which append to the lists, update the counts and show or hide each list.
 * Contacts live in the static FQUtils.selContactsList shared with other screens, and each
 * constructor replaces that list with an empty one.
 */
package com.dradenor.hyx.feature.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.adpter.AccessoryAdapter;
import com.dradenor.hyx.adpter.SelectedContactsAdapter;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.bean.AccessoryFile;
import com.dradenor.hyx.bean.ContactsBeanResponse;
import com.dradenor.hyx.feature.calendar.SelectedParticipantView;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.adapter.FQImageAdapter;
import com.dradenor.hyx.dradenor_library.util.AudioFocusManager;
import com.dradenor.hyx.dradenor_library.util.UiUtils;
import com.dradenor.hyx.dradenor_library.util.UriUtils;
import com.dradenor.hyx.util.FQUtils;
import com.dradenor.hyx.widget.CustomDividerItemDecoration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增通用表单提交公共视图 <br/>
 * 支持和其他功能模块的组合，相册选择、拍摄、录音、附件上传等功能
 */
public class FormCommitView extends BaseView {

    /* 图片 */
    // 文字描述 TextView
    public TextView tv_image;
    //图片列表
    public GridView gv_image;
    /**
     * Bound to selpicarr in imagePartInit; the grid shows whatever that list holds after a notify.
     */
    public FQImageAdapter imageAdapter;

    // 图片输入类型
    public int imageInputType;
    // 媒体资源类型
    public int mediaResourceTypeNum;
    // 图片数量
    public int imageNum;
    // 图片限制
    public int imageLimit = 4;

    public RelativeLayout rl_avatar;
    /* 图片 */


    /* 附件 */
    // 文字描述 TextView
    public TextView tv_accessory;
    // 附件个数上限
    public int accessoryLimit;
    // 附件数量
    public int accessoryNum;
    // 附件列表
    public RecyclerView rv_accessory;
    /**
     * Created in accessoryPartInit and shared by reference with accessoryAdapter; accessoryNum is
     * raised and lowered alongside each add and remove.
     */
    public List<AccessoryFile> accessoryList;
    public AccessoryAdapter accessoryAdapter;
    /* 附件 */

    /* 语音 */
    // 语音文件
    public File voiceFile;
    // 语音时长
    public int duration;
    // 语音 文字描述
    public TextView tv_voice;
    // 音频组件
    public MediaPlayer mediaPlayer;
    // 语音file 的xml UI对象
    public LinearLayout ll_voice;
    // 语音是否正在播放
    public boolean isSoundPlaying;
    // 语音区域及删除按钮
    public RelativeLayout rl_voice;
    /**
     * Clicking it drops voiceFile, hides rl_voice and lowers voiceNum (see voicePartInit).
     */
    public ImageView iv_voice_delete;
    // 语音限制
    public int voiceLimit;
    // 语音数量
    public int voiceNum;
    /* 语音 */

    /* 已选联系人 */
    public TextView tv_contacts;
    /**
     * The displayed contacts: a leading part of FQUtils.selContactsList, capped by the caller,
     * while getReceiverUserIds reads the full shared list.
     */
    public GridView gv_contacts;

    public List<ContactsBeanResponse> contactsList;
    public SelectedContactsAdapter selectedContactsAdapter;
    /* 已选联系人 */


    public FormCommitView() {
        // Replacing the static list discards any selection left by an earlier screen.
        FQUtils.selContactsList = new ArrayList<>();
    }

    /**
     * Same reset of the shared contact list as the no-argument constructor, after the base setup.
     */
    public FormCommitView(Context context, LinearLayout layout) {
        super(context, layout);
        FQUtils.selContactsList = new ArrayList<>();
    }

    @Override
    public void init(Context context, View ActivityView, Obj_page_view obj_page_view) {
        super.init(context, ActivityView, obj_page_view);
    }

    /**
     * Any listener set here replaces one set earlier on the same view, such as those from
     * FormCommitBaseActivity.initListener, because setOnClickListener keeps only one listener.
     */
    public void init_click() {
        if (tv_image != null) {
            tv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                    // context must be a BaseActivity, and for the attachment chooser an Activity,
                    // because of the casts. Code 8 is matched in
                    // FormCommitBaseActivity.onRequestPermissionsResult, which starts a capture
                    // once the permission is granted. Once it is already held, the tap opens
                    // handlermedia with imageLimit as the cap.
                    if (!Utils.HandlerPermission(context, permission, 8, null))
                        return;

                    ((BaseActivity) context).handlermedia(2, imageLimit, true, 0);
                }
            });
        }

        if (tv_accessory != null) {
            tv_accessory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                    // Code 3 has no case in that switch, so after granting this prompt the user
                    // taps again.
                    if (!Utils.HandlerPermission(context, permission, 3, null))
                        return;

                    // Both values default to 0, so the host must set accessoryLimit for any
                    // attachment to be allowed.
                    if (accessoryNum < accessoryLimit) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");//无类型限制
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                                "application/msword", //.doc
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", //.docx
                                "application/vnd.ms-excel", //.xls
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", //.xlsx
                                "image/png", //.png
                                "image/jpg", //.jpg
                                "image/jpeg", //.jpeg
                                "application/pdf"}); //.pdf
                        // The host Activity receives the result, with REQUEST_TO_FILE_CHROME as
                        // the code, and it ends up in onActivityResult below.
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        ((Activity) context).startActivityForResult(intent, FormCommitBaseActivity.REQUEST_TO_FILE_CHROME);
                    } else {
                        Utils_alert.showToast(context, "最多上传" + accessoryLimit + "个附件");
                    }
                }
            });
        }

        if (tv_voice != null) {
            tv_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // voiceLimit also defaults to 0; with voiceNum raised by setVoiceFile and
                    // lowered by the delete button, a limit of 1 allows one clip at a time.
                    if (voiceNum < voiceLimit) {
                        String[] permission = new String[]{Manifest.permission.RECORD_AUDIO};
                        if (!Utils.HandlerPermission(context, permission, FormCommitBaseActivity.MY_PERMISSIONS_RECORD_AUDIO_FOR_FORM, null))
                            return;
                        ((BaseActivity) context).launchActivityForResult(PublicActivity.class, FormCommitBaseActivity.REQUEST_TO_RECORD, new Obj_page_view(new RecordView(), R.layout.module_record));
                    } else {
                        Utils_alert.showToast(context, context.getString(R.string.voice_limit_one));
                    }
                }
            });
        }
    }

    @Override
    public void handlerphoto(int imgnumber) {
        super.handlerphoto(imgnumber);
        // 12 and 2 (the picker) and 76 (a photo from the camera) refresh the grid. Other values
        // leave its visibility and contents unchanged.
        if (imgnumber == 12 || imgnumber == 2 || imgnumber == 76) {
            // An empty selection hides the grid instead of showing an empty one.
            if (selpicarr.size() != 0) {
                gv_image.setVisibility(View.VISIBLE);
                imageAdapter.updata(selpicarr);
            } else {
                gv_image.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FormCommitBaseActivity.REQUEST_TO_FILE_CHROME) {
                // A result with no data URI is dropped without a message.
                Uri uri = intent.getData();
                if (uri != null) {
                    // Resolving a content URI to a file path can fail; that case shows the toast
                    // below instead of adding an entry.
                    final String absolutePath = UriUtils.getRealPathFromUri(context, uri);
                    if (absolutePath != null) {
                        // 单位   字节Byte
                        File file = new File(absolutePath);
                        // 超过50M不能上传
                        if (file.length() > 50 * 1024 * 1024) {
                            // Reached when the length exceeds 52,428,800 bytes (50 × 1024 × 1024);
                            // a file of exactly that size passes. File.length() returns 0 for a
                            // path that does not exist, so such a path passes this check.
                            Utils_alert.showToast(context, "附件大小不能超过50MB");
                            return;
                        }

                        AccessoryFile accessoryFile = new AccessoryFile();
                        // Type is the text after the last dot: "a.tar.gz" gives "gz". With no dot,
                        // lastIndexOf is -1, so substring(0) yields the whole name, "report"
                        // giving "report".
                        accessoryFile.setType(file.getName().substring(file.getName().lastIndexOf(".") + 1));
                        accessoryFile.setName(file.getName());
                        accessoryFile.setSize(file.length());
                        accessoryFile.setAbsolutePath(file.getAbsolutePath());
                        // The entry is added before updateAccessoryList so the adapter and
                        // visibility see it. The count rises after, keeping accessoryNum equal to
                        // the list size when both start empty.
                        this.getAccessoryList().add(accessoryFile);
                        updateAccessoryList();
                        accessoryNum++;
                    } else {
                        Utils_alert.showToast(context, "无法获取该文件的路径，请选择其他图片、视频或者音频");
                    }
                }
            } else if (requestCode == FormCommitBaseActivity.REQUEST_TO_RECORD) {
                // Extras come from the recording screen; duration falls back to 0 when absent.
                // setVoiceFile then shows the clip and raises voiceNum.
                String file = intent.getStringExtra("voicePath");
                int duration = intent.getIntExtra("duration", 0);
                setVoiceFile(new File(file), duration);
            } else if (requestCode == 62) {
                // Request 62 rebuilds the contacts grid from the shared list, showing at most 12
                // entries.
                updateContactsGridView(context, 12);
            }
        }
    }

    /**
     * 图片区组件的初始化
     */
    public void imagePartInit(Context context) {
        // The adapter holds this same list instance, so changes made to selpicarr show after
        // notifyDataSetChanged.
        selpicarr = new ArrayList<>();
        imageAdapter = new FQImageAdapter(context, selpicarr);
        gv_image.setAdapter(imageAdapter);

        imageAdapter.setCallback(new FQImageAdapter.Callback() {
            @Override
            public void delete(int position) {
                // Removes by adapter position, then notifies and lowers imageNum so the count
                // follows the list.
                selpicarr.remove(position);
                imageAdapter.notifyDataSetChanged();
                imageNum--;
            }
        });
    }

    /**
     * 图片区组件更新
     */
    public void updateImageList() {
        // Notifies before toggling visibility, so the grid reappears already holding the new
        // items.
        imageAdapter.notifyDataSetChanged();
        if (selpicarr.size() != 0) {
            gv_image.setVisibility(View.VISIBLE);
        } else {
            gv_image.setVisibility(View.GONE);
        }
    }

    /**
     * 附件区组件的初始化
     */
    public void accessoryPartInit(Context context) {
        // Must run before any chooser result arrives, since onActivityResult adds to accessoryList
        // and calls updateAccessoryList.
        accessoryList = new ArrayList<>();
        accessoryAdapter = new AccessoryAdapter(context, accessoryList);
        rv_accessory.setLayoutManager(new LinearLayoutManager(context));
        rv_accessory.setAdapter(accessoryAdapter);
        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        customDividerItemDecoration.setDrawable(context.getDrawable(R.drawable.inset_recycler_item_divider_3));
        rv_accessory.addItemDecoration(customDividerItemDecoration);

        accessoryAdapter.setCallback(new AccessoryAdapter.Callback() {
            @Override
            public void viewDetails(int position) {
            }

            @Override
            public void delete(int position) {
                // Removal, refresh and decrement together keep accessoryNum in step with the list
                // so the chooser limit frees up again.
                accessoryList.remove(position);
                updateAccessoryList();
                accessoryNum--;
            }
        });
    }

    /**
     * 附件区组件更新
     */
    public void updateAccessoryList() {
        accessoryAdapter.notifyDataSetChanged();
        if (accessoryList.size() != 0) {
            rv_accessory.setVisibility(View.VISIBLE);
        } else {
            rv_accessory.setVisibility(View.GONE);
        }
    }

    public List<AccessoryFile> getAccessoryList() {
        return this.accessoryList;
    }

    /**
     * 语音区组件的初始化
     */
    public void voicePartInit(Context context) {
        // The tag on ll_voice is true when idle (next tap plays) and false while playing.
        // setVoiceFile, playVoice and stopVoice set it, and it must be set before the first tap
        // because the Boolean cast unboxes it.
        ll_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Boolean) ll_voice.getTag()) {
                    playVoice(context);
                } else {
                    stopVoice();
                }
            }
        });

        iv_voice_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowering voiceNum lets the record button pass its limit check again.
                voiceFile = null;
                rl_voice.setVisibility(View.GONE);
                voiceNum--;
            }
        });
    }

    public void setVoiceFile(File file, int duration) {
        this.voiceFile = file;
        this.duration = duration;
        // ll_voice is expected to hold the play icon ImageView at child 0 and the duration
        // TextView at child 1. A duration of 15 shows as "15''".
        TextView tv = (TextView) ll_voice.getChildAt(1);
        tv.setText(duration + "''");
        voiceNum++;
        rl_voice.setVisibility(View.VISIBLE);
        // Tag true makes the next tap on ll_voice start playback.
        ll_voice.setTag(true);
    }

    /**
     * 播放语音
     */
    public void playVoice(Context context) {

        // 获取焦点
        AudioFocusManager.getInstance(context).requestFocus();

        // The playing state and pause icon are set before preparing. An IOException then goes
        // through stopVoice, which restores the play icon and the tag.
        isSoundPlaying = true;
        ll_voice.setTag(false);
        ImageView im = (ImageView) ll_voice.getChildAt(0);
        im.setImageResource(R.drawable.pause_4);

        try {
            // A new player is created for each playback; stopVoice stops, releases and clears it.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // 播放完成监听
                @Override
                public void onCompletion(MediaPlayer mpr) {
                    // At natural completion the same reset runs as for a manual stop: play icon,
                    // tag true, audio focus abandoned, player released.
                    stopVoice();
                }
            });
            mediaPlayer.setDataSource(voiceFile.getPath());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // The player is released and cleared here, so the stopVoice call that follows skips
            // its own stop and release.
            mediaPlayer.release();
            mediaPlayer = null;
            stopVoice();
            Utils_alert.showToast(context, "语音播放失败");
        }
    }


    /**
     * Can run when nothing is playing (onStop, manual tap): the null check skips the player steps,
     * while the icon, tag and focus are reset regardless.
     */
    public void stopVoice() {
        isSoundPlaying = false;
        // Pairs with requestFocus in playVoice.
        AudioFocusManager.getInstance(context).abandonFocus();
        ll_voice.setTag(true);
        ImageView im = (ImageView) ll_voice.getChildAt(0);
        im.setImageResource(R.drawable.play);
        //暂停播放
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * number caps how many cells the adapter shows; enableDel decides whether tapping a cell
     * removes that contact.
     */
    public void contactsInit(Context context, boolean enableDel, int number) {
        contactsList = new ArrayList<>();
        selectedContactsAdapter = new SelectedContactsAdapter(context, contactsList);
        selectedContactsAdapter.setShowMaxCount(number);
        selectedContactsAdapter.setEnableDelete(enableDel);
        gv_contacts.setAdapter(selectedContactsAdapter);
        UiUtils.setGridViewHeight(gv_contacts, 6, (int) UiUtils.dpToPx(context, 20.0F));

        gv_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When enableDel is false, taps do nothing. With more than 12 selected, the cell
                // at position 11 (the twelfth) opens the full participant screen with request 53
                // instead of removing anyone.
                if (enableDel) {
                    // 如果选中人数超过12个人，点击显示全部
                    if (position == 11 && FQUtils.selContactsList.size() > 12) {
                        ((BaseActivity) context).launchActivityForResult(PublicActivity.class, 53, new Obj_page_view(new SelectedParticipantView(), R.layout.module_selected_participant));
                    } else {
                        // position indexes the shown prefix, which matches the same index in the
                        // shared list because contactsList is built from its leading entries. The
                        // contact is unselected, removed from the shared list, and the prefix is
                        // rebuilt.
                        FQUtils.selContactsList.get(position).setSelected(false);
                        FQUtils.selContactsList.remove(position);
                        contactsList.clear();


                        // Example: 14 selected, one removed, 13 left, so the first 12 are shown.
                        if (FQUtils.selContactsList.size() > 12) {
                            contactsList.addAll(FQUtils.selContactsList.subList(0, 12));
                        } else {
                            contactsList.addAll(FQUtils.selContactsList);
                        }

                        selectedContactsAdapter.notifyDataSetChanged();
                        // The grid height is recomputed after every change in item count.
                        UiUtils.setGridViewHeight(gv_contacts, 6, (int) UiUtils.dpToPx(context, 20.0F));
                        if (contactsList.size() > 0)
                            gv_contacts.setVisibility(View.VISIBLE);
                        else
                            gv_contacts.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * 更新【已选】界面
     *
     * @param context 上下文对象
     * @param number  显示数量，-1 为无限制显示
     */
    public void updateContactsGridView(Context context, int number) {
        // number -1 shows everyone. Otherwise, with 20 selected and number 12, only the first 12
        // are copied in; addAll copies the elements out of the subList view.
        contactsList.clear();
        if (number == -1 || FQUtils.selContactsList.size() <= number) {
            contactsList.addAll(FQUtils.selContactsList);
        } else {
            contactsList.addAll(FQUtils.selContactsList.subList(0, number));
        }

        selectedContactsAdapter.notifyDataSetChanged();
        UiUtils.setGridViewHeight(gv_contacts, 6, (int) UiUtils.dpToPx(context, 20.0F));
        if (contactsList.size() > 0)
            gv_contacts.setVisibility(View.VISIBLE);
        else
            gv_contacts.setVisibility(View.GONE);
    }

    /**
     * Collects the user ids of the full shared selection in its order, not just the displayed
     * prefix; an empty selection yields an empty list.
     */
    public List<String> getReceiverUserIds() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < FQUtils.selContactsList.size(); i++) {
            list.add(FQUtils.selContactsList.get(i).getUserId());
        }
        return list;
    }
}
