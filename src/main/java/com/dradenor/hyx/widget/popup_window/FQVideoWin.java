/*
 * Plays an attachment's video in a popup of fixed 300dp height, building the whole view tree in
 * code. A black ConstraintLayout holds the VideoView and an overlaid control bar with play/pause,
 * a progress bar, a time label and a download button. Playback starts in the constructor, and once
 * the player is prepared a Handler runs timeRun every 500 ms to refresh the play icon, progress
 * and time text. The download button saves the network file under the external storage Download
 * folder and asks the media scanner to index it. dismiss stops the polling before stopping
 * playback.
 */
package com.dradenor.hyx.widget.popup_window;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltenex.library.common.Utils_alert;
import com.raltenex.sdk.common.DownFiles;
import com.raltenex.sdk.common.Utils;
import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.workbench.hyj_app.bean.Bean_fj;
import com.dradenor.hyx.util.FQUtils;

import java.util.List;
import java.util.Map;

public class FQVideoWin extends PopupWindow {
    private LinearLayout llControl = null;
    private ImageView btnPS = null;
    private ImageView btnHV = null;
    private ImageView btnDL = null;
    private ImageView btnSize;
    private SeekBar seek = null;
    private TextView tvPro = null;
    private Context context = null;
    private VideoView videoView = null;
    /**
     * Height in pixels of both the video area and the popup, set from 300dp in the constructor.
     */
    private int wh = 0;

    /**
     * isDL only decides whether the download button proceeds; playback does not depend on it.
     */
    public FQVideoWin(final Context context, final Bean_fj.Bean_file bean_file, final boolean isDL) {
        super(context);
        this.context = context;
        wh = Utils.dp2px(context, 300);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(Utils.lp_mw);

        ConstraintLayout ptview = new ConstraintLayout(context);
        ptview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wh));
        ptview.setBackgroundColor(0xFF000000);
        ptview.setId(R.id.fq_ptview);
        layout.addView(ptview);

        Utils_alert.showToast(context, "正在缓冲");
        videoView = new VideoView(context);
        ConstraintLayout.LayoutParams lp2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Constraining all four sides to fq_ptview centres the wrap-content video inside the black
        // box.
        lp2.bottomToBottom = lp2.leftToLeft = lp2.topToTop = lp2.rightToRight = R.id.fq_ptview;
        videoView.setLayoutParams(lp2);
        String file_net = bean_file.getFile_net();
        String file_path = bean_file.getFile_path();
        // A non-empty local path is played in preference to the network address.
        videoView.setVideoURI(Uri.parse(TextUtils.isEmpty(file_path) ? file_net : file_path));
        ptview.addView(videoView);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the label shows the duration on both sides; for example, a 75,000
                // ms clip reads 01:15/01:15.
                tvPro.setText(DateUtils.formatElapsedTime(videoView.getDuration() / 1000L) + "/" + DateUtils.formatElapsedTime(videoView.getDuration() / 1000L));
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The seek bar range is the duration in milliseconds, matching the positions
                // timeRun later feeds it. Polling starts only here, so the duration is known
                // before the first update. mHandler and timeRun are field initializers, so they
                // already exist when this listener fires.
                seek.setMax(videoView.getDuration());
                mHandler.postDelayed(timeRun, 500);
            }
        });
        videoView.requestFocus();
        videoView.start();

        llControl = new LinearLayout(context);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, Utils.dp40);
        // A width of 0 with left and right constraints stretches the bar across fq_ptview, and the
        // bottom constraint pins it over the lower edge of the video.
        lp.bottomToBottom = lp.leftToLeft = lp.rightToRight = R.id.fq_ptview;
        llControl.setLayoutParams(lp);
        llControl.setOrientation(LinearLayout.HORIZONTAL);
        llControl.setGravity(Gravity.CENTER_VERTICAL);
        llControl.setPadding(Utils.dp15, 0, 0, Utils.dp15);
        ptview.addView(llControl);


        btnPS = new ImageView(context);
        btnPS.setLeft(Utils.dp10);
        btnPS.setBackgroundResource(R.drawable.j_fj_play);
        llControl.addView(btnPS);
        // Toggles playback only; the play/stop icon is updated by timeRun on its next run, up to
        // 500 ms later.
        btnPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });

        seek = new SeekBar(context);
        seek.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // setMinHeight and setMaxHeight on ProgressBar exist only from API 29, so older devices
        // keep the default bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            seek.setMaxHeight(Utils.dp2px(context, 1));
            seek.setMinHeight(Utils.dp2px(context, 1));
        }
        seek.setProgressDrawable(AppCompatResources.getDrawable(context, com.raltenex.library.R.drawable.progress));
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        llControl.addView(seek);

        tvPro = new TextView(context);
        tvPro.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvPro.setText("00:00/00:00");
        tvPro.setTextSize(10);
        tvPro.setTextColor(0xFFFFFFFF);
        llControl.addView(tvPro);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = Utils.dp15;
        lp1.rightMargin = Utils.dp15;
        btnDL = new ImageView(context);
        btnDL.setLayoutParams(lp1);
        btnDL.setBackgroundResource(R.drawable.j_fj_dl);
        llControl.addView(btnDL);
        btnDL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: the download right, then a non-empty network address, then
                // the storage permission through Utils.HandlerPermission. Any failure stops here,
                // and a local file_path is never used for downloading.
                if (!isDL) {
                    Utils_alert.showToast(context, "没有下载权限");
                    return;
                }
                String file_net = bean_file.getFile_net();
                if (TextUtils.isEmpty(file_net)) {
                    Utils_alert.showToast(context, "资源地址为空");
                    return;
                }
                if (!Utils.HandlerPermission(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4, "请打开存储权限"))
                    return;
                Utils_alert.showToast(context, "正在下载...");
                String path_img = Environment.getExternalStorageDirectory().getPath();


                DownFiles downFiles = new DownFiles(file_net, context, new DownFiles.OnListener() {
                    @Override
                    public void onstart(Map<String, List<String>> headers, String fileName) {

                    }

                    @Override
                    public void onprogress(int lengthAll, int lengthoff) {

                    }

                    @Override
                    public void oncomplate(String strPath) {

                        // Asking the media scanner to scan the saved file makes it visible to
                        // other apps that browse media.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + strPath)));


                        Utils_alert.showToast(context, "文件已保存至" + strPath);
                    }

                    @Override
                    public void onerror() {
                        Utils_alert.showToast(context, "下载失败");
                    }
                });
                // Saves into the external storage directory under Download/qftx as filename plus
                // extension; for example, name demo with extension mp4 becomes demo.mp4.
                downFiles.startdownload(path_img + "/Download/qftx", bean_file.getFilename() + "." + bean_file.getFileExten());


            }
        });


        setContentView(layout);

        // In pad mode, when FQUtils.mainright is present, the popup takes that view's width;
        // otherwise it uses the full width.
        if (FQUtils.pad && FQUtils.mainright != null) {
            setWidth(FQUtils.mainright.getWidth());
        } else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setHeight(wh);

        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Created without an explicit looper, so it uses the looper of the thread building the popup,
     * and timeRun runs on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Reposts itself every 500 ms until dismiss removes it. The dur > 0 check skips updates while
     * the length is unknown. Example: position 61,500 ms of 75,000 ms gives 61 and 75 seconds and
     * the label 01:01/01:15.
     */
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            if (videoView == null) return;
            if (videoView.isPlaying()) {
                btnPS.setBackgroundResource(R.drawable.j_fj_stop);
            } else {
                btnPS.setBackgroundResource(R.drawable.j_fj_play);
            }
            int position = videoView.getCurrentPosition();
            int dur = videoView.getDuration();
            if (dur > 0) {
                //更新进度
                seek.setProgress(videoView.getCurrentPosition());

                tvPro.setText(DateUtils.formatElapsedTime(position / 1000L) + "/" + DateUtils.formatElapsedTime(dur / 1000L));
            }
            mHandler.postDelayed(timeRun, 500);
        }
    };

    /**
     * Removing the callback first keeps timeRun from querying the VideoView after playback is
     * stopped. stopPlayback then ends playback before the window closes.
     */
    @Override
    public void dismiss() {
        mHandler.removeCallbacks(timeRun);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.dismiss();
    }
}
