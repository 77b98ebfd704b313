/*
 * Holds one income record: customer and order identifiers, loan figures kept as text, sales and
 * contributor accounts, and audit times. It also carries integer status codes and a double
 * transfer quota. Each field has a plain getter and setter that stores the argument unchecked, and
 * no field depends on another, so callers may set them in any order. Amounts come in two forms:
 * loanAmount as a string and outflowQuota as a double.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

public class Bean_inCome {
    /**
     * All string fields start as empty strings, so a getter returns null only after its setter has
     * been given null.
     */
    private String id = "",//收益ID
            custName = "",//客户姓名
            incomeCode = "",//公司订单号
            phone = "",//手机号
            loanAmount = "",//贷款金额
            productId = "",//贷款类型
            incomeType = "",//收益类型
            signTime = "",//签单日期
            incomeStage = "",//收益流程状态
            makeOrderAcc = "",//录单工号
            makeOrderName = "",//录单人
            saleAcc = "",//签单工号（销售）
            beginTime = "",//推广开始日期
            signAcc = "",//签单人（销售）
            signOrderId = "",//推广月
            custCode = "",//客户编号
            company = "",//公司
            contributorType = "",//贡献者类型
            contributorName = "",//贡献者
            inputAcc = "",//录入者工号
            inputTime = "",//'录入时间'
            updateAcc = "",//'最后更新者工号'
            updateTime = "",//'最后更新时间'
            signOrderAcc = "";//签单员工工号

    /**
     * The three codes start at 0, and their setters accept any int, including negative values.
     */
    private int status = 0,//状态
            resultType = 0,//结算状态
            outflowFlag = 0;//转出标识
    /**
     * A binary double: storing 0.1 + 0.2 here keeps 0.30000000000000004, so an exact equality
     * check against 0.3 fails.
     */
    private double outflowQuota = 0;//转出额度

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    /**
     * Replaces the record identifier. Passing null makes getId return null, unlike the
     * empty-string default.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getMakeOrderName() {
        return makeOrderName;
    }

    public void setMakeOrderName(String makeOrderName) {
        this.makeOrderName = makeOrderName;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getIncomeCode() {
        return incomeCode;
    }

    public void setIncomeCode(String incomeCode) {
        this.incomeCode = incomeCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns text. On an untouched instance it is "", and Double.parseDouble("") throws
     * NumberFormatException, so check for empty before parsing.
     */
    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getIncomeStage() {
        return incomeStage;
    }

    public void setIncomeStage(String incomeStage) {
        this.incomeStage = incomeStage;
    }

    public String getMakeOrderAcc() {
        return makeOrderAcc;
    }

    public void setMakeOrderAcc(String makeOrderAcc) {
        this.makeOrderAcc = makeOrderAcc;
    }

    /**
     * saleAcc and signAcc are separate fields; setting one leaves the other unchanged.
     */
    public String getSaleAcc() {
        return saleAcc;
    }

    public void setSaleAcc(String saleAcc) {
        this.saleAcc = saleAcc;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getSignAcc() {
        return signAcc;
    }

    public void setSignAcc(String signAcc) {
        this.signAcc = signAcc;
    }

    public String getSignOrderId() {
        return signOrderId;
    }

    public void setSignOrderId(String signOrderId) {
        this.signOrderId = signOrderId;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getContributorType() {
        return contributorType;
    }

    public void setContributorType(String contributorType) {
        this.contributorType = contributorType;
    }

    public String getContributorName() {
        return contributorName;
    }

    public void setContributorName(String contributorName) {
        this.contributorName = contributorName;
    }

    /**
     * inputAcc/inputTime and updateAcc/updateTime are independent pairs. No setter updates a time
     * when its account changes, so callers set both.
     */
    public String getInputAcc() {
        return inputAcc;
    }

    public void setInputAcc(String inputAcc) {
        this.inputAcc = inputAcc;
    }

    public String getInputTime() {
        return inputTime;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public String getUpdateAcc() {
        return updateAcc;
    }

    public void setUpdateAcc(String updateAcc) {
        this.updateAcc = updateAcc;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSignOrderAcc() {
        return signOrderAcc;
    }

    public void setSignOrderAcc(String signOrderAcc) {
        this.signOrderAcc = signOrderAcc;
    }

    public int getResultType() {
        return resultType;
    }

    /**
     * Overwrites the result code; the default 0 is returned until this is called.
     */
    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public int getOutflowFlag() {
        return outflowFlag;
    }

    /**
     * Stores the flag as given. Nothing links it to outflowQuota, so a nonzero quota can coexist
     * with flag 0.
     */
    public void setOutflowFlag(int outflowFlag) {
        this.outflowFlag = outflowFlag;
    }

    public double getOutflowQuota() {
        return outflowQuota;
    }

    /**
     * Accepts any double, including negatives and NaN. NaN never equals itself, so an equality
     * check against getOutflowQuota() fails when it is stored.
     */
    public void setOutflowQuota(double outflowQuota) {
        this.outflowQuota = outflowQuota;
    }
}
