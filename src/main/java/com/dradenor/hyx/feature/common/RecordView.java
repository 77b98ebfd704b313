/*
 * Records a voice clip while a button is held and hands its file path and length back to the page
 * that opened this one. Pressing runs down(), which checks the microphone permission and calls
 * startRecord() to start a MediaRecorder and a 120-second CountDownTimer. Releasing runs up(),
 * which calls stopRecord() and then back() once at least one second has been counted.
 * mediaRecorder, timer, voicePath and duration are shared by these methods, and a non-null
 * mediaRecorder marks a recording in progress. Pausing the page acts as a release, and clean()
 * stops any recording.
 */
package com.dradenor.hyx.feature.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.dradenor_library.util.AudioFocusManager;

import java.io.File;
import java.io.IOException;

public class RecordView extends BaseView {

    private TextView tv_voice_action;

    private ViewStub recordHintView;
    private TextView tv_time;
    private MediaRecorder mediaRecorder;
    private String voicePath;
    /**
     * Whole seconds recorded. The timer sets it, and it is reset to 0 when a recording starts or
     * when stopping fails, so a value below 1 makes up() reject the clip.
     */
    private int duration;
    private CountDownTimer timer = null;//倒计时器

    @Override
    public void init(Context context, View parent, Obj_page_view pageView) {
        super.init(context, parent, pageView);
        tv_voice_action = parent.findViewById(R.id.tv_voice_action);
        recordHintView = parent.findViewById(R.id.recordHintView);// 录音提示

        // Returning true for every event keeps this view receiving the gesture after ACTION_DOWN,
        // so the matching ACTION_UP reaches up().
        tv_voice_action.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        down();
                        break;
                    case MotionEvent.ACTION_UP:
                        up();
                        break;
                }
                return true;
            }
        });
    }

    private void startRecord() {
        AudioFocusManager.getInstance(context).requestFocus();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // and start.
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The file goes in the app's external music folder, named by the current time in
            // milliseconds. It is kept in voicePath so that stopRecord() can delete it and back()
            // can return it.
            voicePath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + "/" + System.currentTimeMillis() + ".mp3";
            mediaRecorder.setOutputFile(voicePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // A ViewStub can be inflated only once. The first recording inflates it and caches
            // tv_time; later recordings show it again through setVisibility, which on an inflated
            // stub applies to the inflated layout.
            if (tv_time == null) {
                View inflate = recordHintView.inflate();
                tv_time = inflate.findViewById(R.id.tv_time);
            } else {
                recordHintView.setVisibility(View.VISIBLE);
            }
            duration = 0;
            // Caps a recording at 120000 ms. duration is the whole seconds elapsed, updated on
            // each onTick, one per 1000 ms interval.
            timer = new CountDownTimer(120000L, 1000L) {
                @Override
                public void onTick(long l) {
                    // l is the time left, so l = 118500 gives (120000 - 118500) / 1000 = 1 second;
                    // the first tick, near 120000, gives 0.
                    duration = (int) ((120000L - l) / 1000L);
                    tv_time.setText(duration + "''");
                }

                @Override
                public void onFinish() {
                    // 自动结束录音
                    stopRecord();
                    // When the time limit is reached, the clip is delivered as if the button had
                    // been released.
                    back();
                }
            };
            timer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopRecord() {
        AudioFocusManager.getInstance(context).abandonFocus();
        recordHintView.setVisibility(View.GONE);
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        try {
            // stop() throws when the recorder has no usable data, for example after a very short
            // press. The catch then releases the recorder, deletes the partial file and sets
            // duration to 0, so up() shows the too-short message instead of returning the clip.
            if (null != mediaRecorder) {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (null != mediaRecorder) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            File file = new File(voicePath);
            file.delete();
            duration = 0;
        }
    }

    private void back() {
        Intent intent = new Intent();
        intent.putExtra("voicePath", voicePath);
        intent.putExtra("duration", duration);
        // If a requesting view opened this page, it gets the result through its own
        // onActivityResult with its request code. Otherwise the result becomes the activity result
        // before the activity finishes.
        if (obj_page_view.getRequestView() != null) {
            obj_page_view.getRequestView().onActivityResult(obj_page_view.getRequestCode(), Activity.RESULT_OK, intent);
        } else {
            ((BaseActivity) context).setResult(Activity.RESULT_OK, intent);
        }

        ActivityManager.finishCurrentActivity();
    }

    public void down() {
        // When the permission check fails, this returns with mediaRecorder still null, so the
        // following up() only resets the label.
        if (!Utils.HandlerPermission(context, new String[]{Manifest.permission.RECORD_AUDIO}, 5,
                null)) {
            return;
        }

        tv_voice_action.setText(context.getString(R.string.up_end));
        tv_voice_action.setBackgroundResource(R.drawable.shape_gray_bg);

        startRecord();
    }

    public void up() {
        tv_voice_action.setText(context.getString(R.string.down_speak));
        tv_voice_action.setBackgroundResource(R.drawable.shape_white_bg);

        // There is no recording to stop, for example because permission was refused on the press.
        if (null == mediaRecorder) {
            return;
        }

        stopRecord();

        // 判断是否成功录音
        if (!(duration < 1)) {
            // Only clips of at least one counted second are returned.
            back();
        } else {
            Utils_alert.showToast(context, context.getString(R.string.record_time_too_short));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the page while the button is held ends the recording as a release would, which
        // includes returning a clip of one second or more.
        up();
    }

    @Override
    public void clean() {
        super.clean();

        stopRecord();
    }
}
