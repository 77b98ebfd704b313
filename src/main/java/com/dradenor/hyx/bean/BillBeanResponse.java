/*
 * Read-only holder for one bill list entry. Every field defaults to an empty string and has a
 * getter but no setter.
 */
package com.dradenor.hyx.bean;

/**
 * 账单列表项(/acMoney/logList 的 data.list)
 */
public class BillBeanResponse {
    private String logNo = "";// 流水号
    private String type = "";// 15 奖励 8 系统内转账 11 提现
    private String createTime = "";
    private String pmType = "";// 1 收入 0 支出
    /**
     * Kept as a string, so callers format or parse it themselves.
     */
    private String money = "";

    public String getLogNo() {
        return logNo;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPmType() {
        return pmType;
    }

    public String getMoney() {
        return money;
    }
}
