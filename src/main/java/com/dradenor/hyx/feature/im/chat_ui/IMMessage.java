/*
 * A mutable holder for one chat message as the chat screen shows it. It carries the sender
 * account, an own-message flag, the send time in seconds and the SDK message object, plus separate
 * field groups for text, images, sound, video, files and custom messages. The adapters branch on
 * messageType and read only the group for that kind. Media addresses and the sound path can be set
 * after the object is already in an adapter's list, so readers must cope with null until then.
 */
package com.dradenor.hyx.feature.im.chat_ui;

import com.tencent.imsdk.TIMMessage;

/**
 * 聊天界面显示用的一条消息。图片、语音、视频、文件的地址由腾讯云IM异步回调填入，
 * 可能在消息交给界面之后才有值
 */
public class IMMessage {
    // 发送者IM账号
    private String imAccount;
    // 是否自己发送
    private boolean self;
    // 发送时间，单位秒
    private long messageTime;
    // 对应的腾讯云IM消息（撤回等操作需要）
    private TIMMessage timMessage;
    // TIMElemType.value()
    private int messageType;
    // 文本，或自定义消息的文字
    private String text;
    // 缩略图
    private String thumbImageUrl;
    /**
     * Thumbnail height divided by width. For example, an 800-wide, 600-tall image gives 0.75. It
     * stays 0 until set.
     */
    private float thumbImageHeightDivideByWidth;
    // 大图
    private String largeImageUrl;
    /**
     * Same height-to-width ratio as the thumbnail's, but for the large image.
     */
    private float largeImageHeightDivideByWidth;
    /**
     * Identifier of the image element, kept next to its three URLs.
     */
    private String imageUuid;
    // 原图
    private String originalImageUrl;
    /**
     * Height-to-width ratio of the original image; note that the accessor names spell it
     * "Divider".
     */
    private float originalImageHeightDividerByWidth;
    private long originalImageSize;
    // 语音、视频时长，单位秒
    private long duration;
    // 语音下载后的本地路径（下载完成后才有值）
    private String soundPath;
    // 视频
    private String videoUuid;
    /**
     * IMMessageAdapter opens the video preview only when this is non-empty, so a tap does nothing
     * until it is filled.
     */
    private String videoUrl;
    /**
     * Loaded by Glide as the cover of the video bubble.
     */
    private String videoFirstFrameUrl;
    private float videoFirstFrameHeightDividerByWidth;
    // 文件
    private String fileName;
    /**
     * Formatted for display through UiUtils.getFormatSize2 and copied into the AccessoryFile
     * opened on tap.
     */
    private long fileSize;
    private String fileUuid;
    /**
     * While this is empty, tapping the file bubble does nothing.
     */
    private String fileUrl;
    // 自定义消息的应用子消息类型，如 updategroupnotice
    private String appSubMsgType;
    // 是否已撤回
    private boolean revoked;

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public boolean isSelf() {
        return self;
    }

    /**
     * Decides the view type in IMMessageAdapter: true selects the right-hand layout, false the
     * left-hand one.
     */
    public void setSelf(boolean self) {
        this.self = self;
    }

    public long getMessageTime() {
        return messageTime;
    }

    /**
     * Value is in seconds. The adapters multiply it by 1000 for Date, and the chat list compares
     * it against a 300-second gap.
     */
    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    /**
     * May be null. The chat adapter checks it and reads its live status to show a sending progress
     * bar.
     */
    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public int getMessageType() {
        return messageType;
    }

    /**
     * Compared against TIMElemType.value() constants. A value matching none of Text, Image, Sound,
     * Video or File (and not Custom) is drawn as a group notice.
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public float getThumbImageHeightDivideByWidth() {
        return thumbImageHeightDivideByWidth;
    }

    public void setThumbImageHeightDivideByWidth(float thumbImageHeightDivideByWidth) {
        this.thumbImageHeightDivideByWidth = thumbImageHeightDivideByWidth;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    /**
     * For an image this device has just sent, this can hold a local path rather than an http URL,
     * and the preview then treats it as an absolute path.
     */
    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public float getLargeImageHeightDivideByWidth() {
        return largeImageHeightDivideByWidth;
    }

    public void setLargeImageHeightDivideByWidth(float largeImageHeightDivideByWidth) {
        this.largeImageHeightDivideByWidth = largeImageHeightDivideByWidth;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public float getOriginalImageHeightDividerByWidth() {
        return originalImageHeightDividerByWidth;
    }

    public void setOriginalImageHeightDividerByWidth(float originalImageHeightDividerByWidth) {
        this.originalImageHeightDividerByWidth = originalImageHeightDividerByWidth;
    }

    public long getOriginalImageSize() {
        return originalImageSize;
    }

    public void setOriginalImageSize(long originalImageSize) {
        this.originalImageSize = originalImageSize;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Value is in seconds. The chat bubble shows 75 as "75''" for sound and as "01:15" for video.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getSoundPath() {
        return soundPath;
    }

    public void setSoundPath(String soundPath) {
        this.soundPath = soundPath;
    }

    public String getVideoUuid() {
        return videoUuid;
    }

    public void setVideoUuid(String videoUuid) {
        this.videoUuid = videoUuid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoFirstFrameUrl() {
        return videoFirstFrameUrl;
    }

    public void setVideoFirstFrameUrl(String videoFirstFrameUrl) {
        this.videoFirstFrameUrl = videoFirstFrameUrl;
    }

    public float getVideoFirstFrameHeightDividerByWidth() {
        return videoFirstFrameHeightDividerByWidth;
    }

    public void setVideoFirstFrameHeightDividerByWidth(float videoFirstFrameHeightDividerByWidth) {
        this.videoFirstFrameHeightDividerByWidth = videoFirstFrameHeightDividerByWidth;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUuid() {
        return fileUuid;
    }

    public void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getAppSubMsgType() {
        return appSubMsgType;
    }

    /**
     * For a Custom message, only "updategroupnotice" gets a bubble; any other value, null
     * included, makes the message a centred tip.
     */
    public void setAppSubMsgType(String appSubMsgType) {
        this.appSubMsgType = appSubMsgType;
    }

    public boolean isRevoked() {
        return revoked;
    }

    /**
     * When true, the chat adapter replaces the content with a "withdrew a message" tip, whatever
     * the type.
     */
    public void setRevoked(boolean revoked) {
        this.revoked = revoked;
    }
}
