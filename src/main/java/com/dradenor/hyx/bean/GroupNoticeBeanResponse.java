/*
 * Carries the notice text of a group, which stays null when never set because the field has no
 * default.
 */
package com.dradenor.hyx.bean;

/**
 * 群公告(searchGroupNotice 的 data)
 */
public class GroupNoticeBeanResponse {
    private String noticeContent;

    public String getNoticeContent() {
        return noticeContent;
    }
}
