/*
 * Plays one video on a SurfaceView with a seek bar, elapsed and total time labels, play/pause
 * buttons and an optional download button, all configured from Intent extras. onCreate prepares a
 * MediaPlayer asynchronously. The prepared flag is set only in the prepared callback, and it
 * guards seeking, toggling, progress updates and pausing in onPause. A main-thread Runnable polls
 * the player twice a second to move the seek bar, while the surface callbacks attach and detach
 * the display. onDestroy stops the polling and releases the player.
 */
package com.dradenor.hyx.components.video_preview;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.raltenex.library.common.Utils_alert;
import com.dradenor.hyx.R;
import com.dradenor.hyx.databinding.ActivityVideoPreviewBinding;
import com.dradenor.hyx.dradenor_library.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;

/**
 * 视频预览页。参数：link 本地路径或网络地址，duration 时长（秒），pathTag 下载目录，hideDownloadBtn 是否隐藏下载
 */
public class VideoPreviewComponents extends AppCompatActivity implements View.OnClickListener {
    private ActivityVideoPreviewBinding binding;
    private MediaPlayer mediaPlayer;
    private boolean prepared = false;
    private String link, pathTag;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * mm:ss is used under an hour and HH:mm:ss from 3600 seconds up. TimeUtils formats both in
     * GMT, so the fields read as elapsed time.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
    private final SimpleDateFormat sdf_hour = new SimpleDateFormat("HH:mm:ss");

    // 每 500ms 刷新播放进度
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Only a prepared, playing player moves the bar. The task reposts itself every time
            // regardless, until onDestroy removes it.
            if (prepared && mediaPlayer.isPlaying()) {
                // The seek bar works in milliseconds, because its max is set to the duration in
                // ms. The labels take seconds, hence the division by 1000.
                binding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                binding.tvCurrentTime.setText(format_time(mediaPlayer.getCurrentPosition() / 1000));
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        link = getIntent().getStringExtra("link");
        pathTag = getIntent().getStringExtra("pathTag");
        // The duration extra is in seconds and only fills the total label until onPrepared
        // replaces it with the player's real length. A missing extra gives 0, which shows 00:00.
        int duration = getIntent().getIntExtra("duration", 0);
        binding.tvCurrentTime.setText(format_time(0));
        binding.tvTotalTime.setText(format_time(duration));
        binding.ivDownload.setImageResource(R.drawable.down);
        // The download button is shown unless hideDownloadBtn is true; a missing extra counts as
        // false.
        binding.ivDownload.setVisibility(getIntent().getBooleanExtra("hideDownloadBtn", false) ? View.GONE : View.VISIBLE);
        binding.ivPlayLarge.setImageResource(R.drawable.play);
        binding.ivPlaySmall.setImageResource(R.drawable.play);
        // The large play overlay stays hidden and the spinner stays visible until preparation
        // either succeeds or fails.
        binding.ivPlayLarge.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);

        binding.ivBack.setOnClickListener(this);
        binding.ivDownload.setOnClickListener(this);
        binding.ivPlayLarge.setOnClickListener(this);
        binding.ivPlaySmall.setOnClickListener(this);
        binding.surfaceView.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; when the polling task moves the bar, it
                // sets the label itself.
                if (fromUser) binding.tvCurrentTime.setText(format_time(progress / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once, when the finger lifts, not on every drag step. Before preparation a
                // drag only moves the bar.
                if (prepared) mediaPlayer.seekTo(seekBar.getProgress());
            }
        });

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                binding.progressBar.setVisibility(View.GONE);
                // The max is in milliseconds, matching the getCurrentPosition values that the
                // polling task feeds in.
                binding.seekBar.setMax(mp.getDuration());
                binding.tvTotalTime.setText(format_time(mp.getDuration() / 1000));
                // Playback starts on its own as soon as the video is ready.
                play(true);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Pins the bar to the end, because the last poll may have run up to 500 ms before
                // completion.
                binding.seekBar.setProgress(binding.seekBar.getMax());
                play(false);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                binding.progressBar.setVisibility(View.GONE);
                Utils_alert.showToast(VideoPreviewComponents.this, "视频播放失败");
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            // setDataSource(String) accepts both a local path and a network URL. If it throws, the
            // failure is reported like a playback error and the spinner is hidden.
            mediaPlayer.setDataSource(link);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            binding.progressBar.setVisibility(View.GONE);
            Utils_alert.showToast(this, "视频播放失败");
        }
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player is attached whenever a surface exists and detached when the surface
                // is destroyed, for example when the activity goes to the background.
                mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mediaPlayer.setDisplay(null);
            }
        });
        // Starts the progress polling loop.
        handler.post(progressRunnable);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_play_large || id == R.id.iv_play_small) {
            // Both buttons toggle: playing pauses and paused starts. Taps before preparation are
            // ignored.
            if (prepared) play(!mediaPlayer.isPlaying());
        } else if (id == R.id.surfaceView) {
            // 点击画面显示/隐藏控制栏
            binding.rlController.setVisibility(binding.rlController.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.iv_download) {
            download();
        }
    }

    /**
     * true starts playback. false pauses only if the player is playing, so calling it on a
     * completed or already paused player changes nothing. Either way, the large overlay and the
     * small button icon are brought in line with the new state.
     */
    private void play(boolean start) {
        if (start) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        binding.ivPlayLarge.setVisibility(start ? View.GONE : View.VISIBLE);
        binding.ivPlaySmall.setImageResource(start ? R.drawable.pause_4 : R.drawable.play);
    }

    private String format_time(int seconds) {
        // 5400 seconds uses HH:mm:ss and gives 01:30:00; 90 seconds uses mm:ss and gives 01:30.
        return TimeUtils.calculateDuration(seconds, seconds >= 3600 ? sdf_hour : sdf);
    }

    // 下载到应用目录下的 pathTag 文件夹
    private void download() {
        // Links without an http prefix are treated as local paths and not downloaded; https links
        // still pass, because they also start with http.
        if (!link.startsWith("http")) {
            Utils_alert.showToast(this, "文件已在本地：" + link);
            return;
        }
        Utils_alert.showToast(this, "开始下载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg;
                try {
                    // Saves under the app's external files directory, in a folder named by
                    // pathTag, or in 'video' when pathTag is null or empty. mkdirs does nothing if
                    // the folder already exists.
                    File dir = new File(getExternalFilesDir(null), TextUtils.isEmpty(pathTag) ? "video" : pathTag);
                    dir.mkdirs();
                    String name = fileName(link);
                    File file = new File(dir, name);
                    HttpURLConnection conn = (HttpURLConnection) new URL(link).openConnection();
                    // Streams the response in 8 KB chunks and overwrites any existing file with
                    // the same name.
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
                    } finally {
                        // Disconnects after the streams close, whether or not the copy succeeded.
                        conn.disconnect();
                    }
                    msg = "已保存到" + file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = "下载失败";
                }
                final String toast = msg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils_alert.showToast(VideoPreviewComponents.this, toast);
                    }
                });
            }
        }).start();
    }

    private static String fileName(String url) {
        // '.../clip.mp4?t=1' gives 'clip.mp4', and a URL ending in '/' gives the current
        // milliseconds plus .mp4. Unlike ImagePreviewComponents.fileName, a non-empty name without
        // an extension is left as it is.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        name = q >= 0 ? name.substring(0, q) : name;
        return name.isEmpty() ? System.currentTimeMillis() + ".mp4" : name;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses when the activity leaves the foreground; playback does not resume on its own when
        // the user returns.
        if (prepared) play(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending callback, including the self-reposting progress task, so that task
        // cannot touch the player once it is released.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }
}
