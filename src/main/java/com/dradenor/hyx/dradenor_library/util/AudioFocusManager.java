/*
 * Wraps AudioManager to take and give back transient audio focus. Below Android 8 it uses the
 * stream-based call; from Android 8 on it uses an AudioFocusRequest. One process-wide instance,
 * created on the first getInstance call, keeps the last request so that abandonFocus can release
 * that same request.
 */
package com.dradenor.hyx.dradenor_library.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * 音频焦点：播放或录音前申请临时焦点，让其他应用暂停播放；结束后释放，让它们恢复
 */
public class AudioFocusManager {
    private static AudioFocusManager instance;
    private AudioManager audioManager;
    private AudioFocusRequest request;

    private AudioFocusManager(Context context) {
        // Uses the application context, so the static instance does not keep an Activity alive.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioFocusManager getInstance(Context context) {
        if (instance == null) instance = new AudioFocusManager(context);
        return instance;
    }

    public boolean requestFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        // Each call builds a new request with speech content attributes and no focus-change
        // listener, and overwrites the field. As a result, abandonFocus releases only the latest
        // request.
        request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                .build();
        return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocus(null);
        } else if (request != null) {
            audioManager.abandonAudioFocusRequest(request);
        }
    }
}
