/*
 * Holds one log as returned in the log list, with its text sections and like state. Only isLike,
 * favourNum and favourUserList have setters, so they are the only fields that can be changed after
 * loading.
 */
package com.dradenor.hyx.feature.workbench.log_app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作日志(logList 的 list)，type 0 日报 1 周报 2 月报；isLike 非0为已点赞
 */
public class LogBeanResponse {
    /**
     * String fields start as empty strings, so getters return "" rather than null when a field is
     * never set.
     */
    private String id = "";
    private String userName = "";
    private String commitTime = "";
    private int type;
    private String summary = "";// 总结
    private String plan = "";// 计划
    private String content = "";// 工作内容
    private String help = "";// 需协调与帮助
    private int isLike;
    private int favourNum;// 点赞数
    /**
     * Starts as an empty list, not null; setFavourUserList replaces the reference.
     */
    private List<FavourUser> favourUserList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public int getType() {
        return type;
    }

    public String getSummary() {
        return summary;
    }

    public String getPlan() {
        return plan;
    }

    public String getContent() {
        return content;
    }

    public String getHelp() {
        return help;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getFavourNum() {
        return favourNum;
    }

    public void setFavourNum(int favourNum) {
        this.favourNum = favourNum;
    }

    public List<FavourUser> getFavourUserList() {
        return favourUserList;
    }

    public void setFavourUserList(List<FavourUser> favourUserList) {
        this.favourUserList = favourUserList;
    }

    /**
     * 点赞人
     */
    public static class FavourUser {
        /**
         * userName and faceUrl have setters but no getters here, so only id can be read back.
         */
        private String id;
        private String userName;
        private String faceUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }
    }
}
