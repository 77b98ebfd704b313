/*
 * A recording panel that captures microphone audio to a file with MediaRecorder, counts down from
 * a 90-minute limit, and uploads the finished file before saving it against an order. The text of
 * tv_btn_start serves as the state: each click on the start button reads it to choose what to do,
 * and then sets the next label. The click listener, the one-second timeRun tick and
 * startRecord/stopRecord share mediaRecorder, duration and voicePath. context must be an Activity,
 * because both record methods cast it to reach the window.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.obj.Obj_File;
import com.dradenor.hyx.R;
import com.dradenor.hyx.network.FQOSS;
import com.dradenor.hyx.network.HandlerNet_hyj;
import com.dradenor.hyx.dradenor_library.util.AudioFocusManager;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;
import com.dradenor.hyx.util.FQUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Map;

public class ViewLuYin extends LinearLayout {

    private TextView tv_cancel, tv_time;
    private TextView tv_btn_reset, tv_btn_start, tv_btn_done;
    private ImageView iv_btn_reset, iv_btn_start, iv_btn_done;
    private Context context = null;
    private PopupWindow popupWindow = null;
    private String orderId = "";
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_cancel) {
                // popupWindow is null after the one-argument constructor, so cancel then does
                // nothing.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            } else if (view.getId() == R.id.iv_btn_reset) {//重置
                // Reset discards the current take. It restores the full budget, stops the tick and
                // releases the recorder. The file at voicePath stays on disk, and the next start
                // replaces voicePath.
                duration = 5400;
                iv_btn_reset.setVisibility(View.GONE);
                iv_btn_done.setVisibility(View.GONE);
                tv_btn_reset.setVisibility(View.GONE);
                tv_btn_done.setVisibility(View.GONE);

                tv_btn_start.setText("开始录音");
                iv_btn_start.setBackgroundResource(R.drawable.j_td_record_start);

                mHandler.removeCallbacks(timeRun);
                stopRecord();
            } else if (view.getId() == R.id.iv_btn_start) {//开始
                // init sets "点击开始录音", and a reset, completion or failed start sets "开始录音"; either
                // label begins a new take.
                if (tv_btn_start.getText().equals("点击开始录音")
                        || tv_btn_start.getText().equals("开始录音")) {
                    // Without RECORD_AUDIO the recorder cannot start; the panel keeps its idle state.
                    if (!Utils.HandlerPermission(context, new String[]{Manifest.permission.RECORD_AUDIO}, 5, null)) {
                        return;
                    }
                    duration = 5400;
                    iv_btn_reset.setVisibility(View.VISIBLE);
                    iv_btn_done.setVisibility(View.VISIBLE);
                    tv_btn_reset.setVisibility(View.VISIBLE);
                    tv_btn_done.setVisibility(View.VISIBLE);

                    iv_btn_start.setBackgroundResource(R.drawable.j_td_record_stop);
                    tv_btn_start.setText("暂停录音");

                    tv_time.setText("-" + TimeUtils.calculateDuration(duration, sdf));
                    startRecord();
                } else if (tv_btn_start.getText().equals("暂停录音")) {
                    iv_btn_start.setBackgroundResource(R.drawable.j_td_record_start);

                    // Removing the queued tick freezes duration, so paused time is not counted.
                    mHandler.removeCallbacks(timeRun);
                    if (mediaRecorder != null) {
                        tv_btn_start.setText("继续录音");
                        mediaRecorder.pause();
                    }
                } else if (tv_btn_start.getText().equals("继续录音")) {
                    tv_btn_start.setText("暂停录音");
                    iv_btn_start.setBackgroundResource(R.drawable.j_td_record_stop);

                    if (mediaRecorder != null) {
                        mediaRecorder.resume();
                    }
                    // Restarts the tick chain, which keeps rescheduling itself while the label
                    // stays "暂停录音".
                    mHandler.postDelayed(timeRun, 1000);
                }

            } else if (view.getId() == R.id.iv_btn_done) {//完成

                // Done pauses first, so if a check below fails, the recorder is left paused on
                // "继续录音" and the same take can be resumed.
                iv_btn_start.setBackgroundResource(R.drawable.j_td_record_start);

                mHandler.removeCallbacks(timeRun);
                if (mediaRecorder != null) {
                    tv_btn_start.setText("继续录音");
                    mediaRecorder.pause();
                }

                if (TextUtils.isEmpty(voicePath)) {
                    Utils_alert.showToast(context, "录音地址为空");
                    return;
                }

                File file = new File(voicePath);
                if (!file.exists()) {
                    Utils_alert.showToast(context, "录音文件不存在");
                    return;
                }

                // duration drops by one per tick from 5400, so at least 10 ticks must have passed.
                // After 12 seconds it is 5388 and the check passes; after 8 seconds it is 5392 and
                // the toast is shown.
                if (duration > 5390) {
                    Utils_alert.showToast(context, "录音时长不低于10秒");
                    return;
                }

                // The recorder is stopped and released before upload, so the file on disk is
                // complete when FQOSS reads it.
                stopRecord();
                tv_btn_start.setText("开始录音");
                iv_btn_reset.setVisibility(View.GONE);
                iv_btn_done.setVisibility(View.GONE);
                tv_btn_reset.setVisibility(View.GONE);
                tv_btn_done.setVisibility(View.GONE);

                new FQOSS(context, "正在上传录音文件", new FQOSS.Callback() {
                    @Override
                    public void complete(Map<String, Object> map) {
                        // The returned resourceUrl is appended to FQUtils.oss_url to form the full
                        // address.
                        String resourceUrl = (String) map.get("resourceUrl");
                        if (resourceUrl.isEmpty()) {
                            Utils_alert.showToast(context, "录音上传失败");
                            return;
                        }
                        String resourceUrlComplete = FQUtils.oss_url + resourceUrl;

                        Utils.println("录音文件路径：" + resourceUrlComplete);
                        Utils_alert.showToast(context, "录音上传成功");

                        Obj_File file_net = new Obj_File();
                        file_net.setFilename("新录音");
                        file_net.setFileSize(file.length());
                        file_net.setFile_net(resourceUrlComplete);

                        // The recorded length is the budget minus what remains; with duration 5388
                        // this sends 12 seconds.
                        HandlerNet_hyj.saveOrderRecord(context, orderId, file_net, 5400 - duration);
                    }
                }).execute(file);
            }
        }
    };

    private MediaRecorder mediaRecorder = null;
    private String voicePath = "";//录音文件路径

    /**
     * Counted in seconds: 5400 seconds is 90 minutes, and only timeRun decrements it.
     */
    private int duration = 5400;//剩余录音秒数

    /**
     * 时间显示格式
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

    private Handler mHandler = new Handler();
    /**
     * Each run takes one second off duration and reschedules itself only while the label is
     * "暂停录音", so any other label ends the chain.
     */
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after stopRecord or clean() finds no recorder and does nothing.
            if (mediaRecorder == null) {
                return;
            }

            duration--;

            // When the budget is used up, the take is stopped and released; reset then returns the
            // label to "开始录音".
            if (duration <= 0) {
                tv_btn_start.setText("完成录音");
                iv_btn_start.setBackgroundResource(R.drawable.j_td_record_over);
                stopRecord();
                return;
            }

            tv_time.setText("-" + TimeUtils.calculateDuration(duration, sdf));
            if (tv_btn_start.getText().equals("暂停录音")) {
                mHandler.postDelayed(timeRun, 1000);
            }
        }
    };

    /**
     * Inflates fq_td_record into this view at 500dp wide but binds nothing, so init(orderId) must
     * follow before the controls respond.
     */
    public ViewLuYin(Context context) {
        super(context);
        this.context = context;

        setGravity(Gravity.CENTER);

        View view = LayoutInflater.from(context).inflate(R.layout.fq_td_record, null);
        addView(view, new LayoutParams(Utils.dp2px(context, 500), LayoutParams.WRAP_CONTENT));
    }

    /**
     * Binds to views found in popupWindow.getContentView() instead of inflating, so that popup
     * must already hold views with these ids.
     */
    public ViewLuYin(Context context, String orderId, PopupWindow popupWindow) {
        super(context);
        this.context = context;
        this.popupWindow = popupWindow;
        init(orderId, popupWindow.getContentView());
    }

    public void init(String orderId) {
        init(orderId, this);
    }

    /**
     * Finds every control in contentView and gives the cancel label and the three image buttons
     * the shared listener. It then returns the panel to idle: reset and done are hidden and the
     * start label is set.
     */
    public void init(String orderId, View contentView) {
        this.orderId = orderId;

        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_time = contentView.findViewById(R.id.tv_time);

        tv_btn_reset = contentView.findViewById(R.id.tv_btn_reset);
        tv_btn_start = contentView.findViewById(R.id.tv_btn_start);
        tv_btn_done = contentView.findViewById(R.id.tv_btn_done);

        iv_btn_reset = contentView.findViewById(R.id.iv_btn_reset);
        iv_btn_start = contentView.findViewById(R.id.iv_btn_start);
        iv_btn_done = contentView.findViewById(R.id.iv_btn_done);

        tv_cancel.setOnClickListener(onClickListener);
        iv_btn_reset.setOnClickListener(onClickListener);
        iv_btn_start.setOnClickListener(onClickListener);
        iv_btn_done.setOnClickListener(onClickListener);

        iv_btn_reset.setVisibility(View.GONE);
        iv_btn_done.setVisibility(View.GONE);
        tv_btn_reset.setVisibility(View.GONE);
        tv_btn_done.setVisibility(View.GONE);

        tv_btn_start.setText("点击开始录音");

        if (FQUtils.pad) {
            tv_cancel.setVisibility(View.GONE);
        }
    }

    //*********************************录音***********************************

    private void startRecord() {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //获取音频焦点
        AudioFocusManager.getInstance(context).requestFocus();
        //初始化录音配置
        try {
            // 如果存在，就先释放
            if (mediaRecorder != null) {
                // A recorder left from an earlier take is released first. If its stop throws, the
                // catch runs and no new take starts.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
            }
            // 配置mediaRecorder相应参数
            // 第一步：实例化一个录制对象
            mediaRecorder = new MediaRecorder();
            // 第二步：指定输出源 为麦克风
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 第三步：指定输出的文件格式为MPEG_4
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 第四步，设置输出的文件编码为AAC
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 第五步：获取输出文件，指定文件的输出路径（建议存放在app的私有目录
            voicePath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath()
                    + "/" + System.currentTimeMillis() + ".mp3";
            // Each take writes a new file in the app's external music directory, named by the
            // current millisecond time. voicePath keeps that file for the done check and the
            // upload.
            mediaRecorder.setOutputFile(voicePath);
            // 第六步调用prepare方法
            mediaRecorder.prepare();
            // 第七步调用start方法开始录制
            mediaRecorder.start();

            mHandler.postDelayed(timeRun, 1000);
        } catch (IOException | RuntimeException e) {
            // If prepare or start throws, no tick is posted, the recorder is released and the
            // panel returns to its start label.
            e.printStackTrace();
            stopRecord();
            tv_btn_start.setText("开始录音");
            iv_btn_start.setBackgroundResource(R.drawable.j_td_record_start);
        }
    }

    /**
     * Undoes startRecord and also shows a zero time. With no recorder, as on a reset before any
     * start, only the window flag, focus and text change. stop() can throw when nothing valid was
     * recorded; the exception is caught, so the finally block still releases the recorder and
     * nulls it.
     */
    private void stopRecord() {
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AudioFocusManager.getInstance(context).abandonFocus();
        // tv_time is null until init runs, and clean() may be called before that.
        if (tv_time != null) {
            tv_time.setText("00:00:00");
        }

        //释放录音资源
        try {
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * For the owner to call when the panel goes away.
     */
    public void clean() {
        stopRecord();
    }
}
