/*
 * Holds one history-list item, built by toJavaList from the "list" array of the list reply. Its
 * string fields start as empty strings.
 */
package com.dradenor.hyx.feature.workbench.announcement_app.bean;

/**
 * 公告列表项，content 为 html，read 为已读人数
 */
public class AnnouncementBeanResponse {
    /**
     * Passed to AnnouncementDetailsView as args[0] when the item is tapped.
     */
    private String id = "";
    private String title = "";
    private String content = "";
    private String userName = "";// 发布人
    private String time = "";// yyyy-MM-dd HH:mm:ss
    private int read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getTime() {
        return time;
    }

    public int getRead() {
        return read;
    }
}
