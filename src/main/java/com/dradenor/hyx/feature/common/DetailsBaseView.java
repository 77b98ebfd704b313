/*
 * Base for detail pages that post comments and play one voice clip at a time.
 * showCommentInputDialog builds a single InputDialog on first use and reuses it, reading
 * replyUserId, replyUserName and date, which subclasses set before calling it. playVoice and
 * stopVoice share mediaPlayer, isSoundPlaying and ll_voice. The tag and first-child icon of
 * ll_voice switch between a playing and a stopped state, so ll_voice must be assigned before
 * either method runs. Audio focus is requested on play and abandoned on completion, on error and
 * on stop.
 */
package com.dradenor.hyx.feature.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;
import com.dradenor.hyx.feature.workbench.log_app.LogFunctionPresenter;
import com.dradenor.hyx.dradenor_library.util.AudioFocusManager;
import com.dradenor.hyx.widget.dialog.InputDialog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class DetailsBaseView extends BaseView {
    public String replyUserName;
    public String replyUserId;
    public InputDialog inputDialog;
    /**
     * One Timer serves every call, and each showing of the dialog schedules one task on it.
     */
    public Timer timer = new Timer();
    public String date = "";
    //语音播放
    public boolean isSoundPlaying;
    public MediaPlayer mediaPlayer;
    public LinearLayout ll_voice;

    public DetailsBaseView(Context context, View view) {
        super(context, view);
    }

    public DetailsBaseView() {

    }

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
    }

    public void showCommentInputDialog(Context context, int functionId, String id) {

        if (inputDialog == null) {
            inputDialog = new InputDialog(context, R.style.DialogNoAnimationStyle);
            // Pressing send reads replyUserId and date from the fields, but functionId, id and
            // context are the values captured when the dialog was first built.
            inputDialog.setCallback(new InputDialog.Callback() {
                @Override
                public void sendComment(String text) {
                    inputDialog.et_input.setText("");
                    inputDialog.dismiss();
                    LogFunctionPresenter.sendComment(context, functionId, id, replyUserId, text, date);
                }
            });
        }
        inputDialog.et_input.requestFocus();
        inputDialog.show();
        // The soft keyboard is requested 200 ms later on the Timer's thread, after the dialog has
        // had time to appear.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) inputDialog.et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputDialog.et_input, 0);
            }
        }, 200);
        // The hint is reset to empty when not replying, so a previous "回复name:" hint does not
        // carry over.
        if (replyUserId != null) {
            inputDialog.et_input.setHint("回复" + replyUserName + ":");
        } else {
            inputDialog.et_input.setHint("");
        }
    }

    public void playVoice(String url, Context context) {
        AudioFocusManager.getInstance(context).requestFocus();
        isSoundPlaying = true;
        // A tag of false marks the clip as playing and true marks it as stopped, matching the
        // pause and play icons.
        ll_voice.setTag(false);
        ((ImageView) ll_voice.getChildAt(0)).setImageResource(R.drawable.pause_4);
        // The previous player is released before a new one is created, so only one clip plays at a
        // time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    isSoundPlaying = false;
                    AudioFocusManager.getInstance(context).abandonFocus();
                    ll_voice.setTag(true);
                    ((ImageView) ll_voice.getChildAt(0)).setImageResource(R.drawable.play);
                }
            });
            mediaPlayer.setDataSource(url);
            // prepare() is synchronous and blocks until the source is ready. An IOException
            // releases the player and resets the playing state.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // These steps match the completion listener, so a failed load leaves the same stopped
            // state as a finished clip.
            mediaPlayer.release();
            mediaPlayer = null;
            isSoundPlaying = false;
            AudioFocusManager.getInstance(context).abandonFocus();
            ll_voice.setTag(true);
            ((ImageView) ll_voice.getChildAt(0)).setImageResource(R.drawable.play);
        }
    }

    public void stopVoice() {
        isSoundPlaying = false;
        AudioFocusManager.getInstance(context).abandonFocus();
        ll_voice.setTag(true);
        ((ImageView) ll_voice.getChildAt(0)).setImageResource(R.drawable.play);
        // With no active player, the call still resets the state, audio focus and icon.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Callback contract for deleting a comment by id and sending comment content with a reply
     * name.
     */
    public interface CB {
        void deleteComment(String commentId);

        void sendComment(String content, String replyName);
    }
}
