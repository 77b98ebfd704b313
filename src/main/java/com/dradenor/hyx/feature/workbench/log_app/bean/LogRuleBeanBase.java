/*
 * Holds the fields shared by log rule requests and responses: name, report type, the coded commit
 * window, reminder settings, commit weekdays and the people who must submit. The request, detail
 * and list-item classes extend it. Its nested User type is also used by the commit-statistics
 * lists and by LogRuleCommitUserAdapter.
 */
package com.dradenor.hyx.feature.workbench.log_app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志规则。type 0 日报 1 周报 2 月报；提交时间为编码，如 当日18、次日07、本周500、次周109、本月1500、次月0524
 */
public class LogRuleBeanBase {
    /**
     * Null until set. A request with no id creates a rule, and one with an id updates that rule.
     */
    private String id;
    private String name;
    private int type;
    /**
     * Start and end of the commit window are kept as the coded strings, not parsed times.
     */
    private String startCommitTime;
    private String endCommitTime;
    private boolean holidayCommit;// 节假日是否提交
    private boolean isRemind;// 是否提醒
    private int remindEndTime;// 截止前几小时提醒
    /**
     * Has no initializer, so it stays null unless set, unlike needCommitUsers, which starts empty.
     */
    private Integer[] dayCommitDate;// 日报提交日 1-7 为周一至周日
    private List<User> needCommitUsers = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartCommitTime() {
        return startCommitTime;
    }

    public void setStartCommitTime(String startCommitTime) {
        this.startCommitTime = startCommitTime;
    }

    public String getEndCommitTime() {
        return endCommitTime;
    }

    public void setEndCommitTime(String endCommitTime) {
        this.endCommitTime = endCommitTime;
    }

    public boolean getHolidayCommit() {
        return holidayCommit;
    }

    public void setHolidayCommit(boolean holidayCommit) {
        this.holidayCommit = holidayCommit;
    }

    public boolean getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }

    public int getRemindEndTime() {
        return remindEndTime;
    }

    public void setRemindEndTime(int remindEndTime) {
        this.remindEndTime = remindEndTime;
    }

    public Integer[] getDayCommitDate() {
        return dayCommitDate;
    }

    public void setDayCommitDate(Integer[] dayCommitDate) {
        this.dayCommitDate = dayCommitDate;
    }

    public List<User> getNeedCommitUsers() {
        return needCommitUsers;
    }

    public void setNeedCommitUsers(List<User> needCommitUsers) {
        this.needCommitUsers = needCommitUsers;
    }

    /**
     * 规则相关人员，type 1 需提交人
     */
    public static class User {
        /**
         * userId and userName can be read back, while headUrl and type are write-only here.
         */
        private String userId;
        private String userName;
        private String headUrl;
        private int type;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
