/*
 * Extends the bill list entry with a remark, trade channel and order number. All three are
 * read-only strings that default to empty.
 */
package com.dradenor.hyx.bean;

/**
 * 账单详情(/acMoney/detail 的 data)
 */
public class BillDetailsBeanResponse extends BillBeanResponse {
    private String remark = "";
    private String tradeMode = "";// 交易渠道
    private String orderNo = "";// 账单号

    public String getRemark() {
        return remark;
    }

    public String getTradeMode() {
        return tradeMode;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
