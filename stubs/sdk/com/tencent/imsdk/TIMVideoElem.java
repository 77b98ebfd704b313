/*
 * Stand-in for Tencent IM SDK 4.x (com.tencent.imsdk): the served AAR's core is an Android-only native
 * library talking to the vendor's cloud. This one relays through the stand-in backend (see TIMManager).
 */
package com.tencent.imsdk;

import org.json.JSONObject;

/**
 * Video message element: local video and first-frame paths to send, plus TIMVideo and TIMSnapshot
 * info read from or written to JSON; upload() sends each set path whose uuid is still empty
 * through TIMManager.upload, recording uuid and size.
 */
public class TIMVideoElem extends TIMElem {
    private String videoPath = "";
    private String snapshotPath = "";
    private TIMVideo video = new TIMVideo();
    private TIMSnapshot snapshot = new TIMSnapshot();

    public TIMVideoElem() {
        type = TIMElemType.Video;
    }

    TIMVideoElem(JSONObject o) {
        this();
        if (o.optJSONObject("video") != null) {
            video = new TIMVideo(o.optJSONObject("video"));
        }
        if (o.optJSONObject("snapshot") != null) {
            snapshot = new TIMSnapshot(o.optJSONObject("snapshot"));
        }
    }

    /** 要发送的本地视频 */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** 要发送的本地首帧图片 */
    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public void setVideo(TIMVideo video) {
        this.video = video;
    }

    public TIMVideo getVideoInfo() {
        return video;
    }

    public void setSnapshot(TIMSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public TIMSnapshot getSnapshotInfo() {
        return snapshot;
    }

    @Override
    void upload() throws Exception {
        if (!videoPath.isEmpty() && video.uuid.isEmpty()) {
            byte[] data = read(videoPath);
            video.uuid = TIMManager.upload(name(videoPath), data);
            video.size = data.length;
        }
        if (!snapshotPath.isEmpty() && snapshot.uuid.isEmpty()) {
            byte[] data = read(snapshotPath);
            snapshot.uuid = TIMManager.upload(name(snapshotPath), data);
            snapshot.size = data.length;
            int[] wh = bounds(snapshotPath);
            snapshot.width = wh[0];
            snapshot.height = wh[1];
        }
    }

    @Override
    JSONObject toJson() throws Exception {
        return super.toJson().put("video", video.toJson()).put("snapshot", snapshot.toJson());
    }
}
