/*
 * Mutable record of one loan entry carrying customer, signed-order, application, disbursement,
 * repayment, interest-rate, collection-account and audit fields, each moved in and out only
 * through its own getter and setter pair. No method computes, validates or links values, so a
 * field changes only when its own setter is called. Text fields start as empty strings and coded
 * fields as 0, so an instance that was never populated reports those defaults rather than null.
 * toString is the only method that reads all fields together.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * Only the implicit no-argument constructor exists, so a caller creates an empty instance first
 * and then fills it through the setters.
 */
public class Bean_loanRecord {
    /**
     * id and code are separate strings; nothing here ties one to the other or enforces uniqueness.
     */
    private String id = "";
    private String code = "";
    /**
     * The customer is identified by three independent strings, custId, custCode and custName,
     * which can disagree because each has its own setter.
     */
    private String custId = "";
    private String custCode = "";
    private String custName = "";
    /**
     * The orderSign fields describe the linked signed order; orderSignResultType is an int while
     * its neighbours are strings, so it defaults to 0 and prints unquoted.
     */
    private String orderSignId = "";
    private String orderSignCode = "";
    private String orderSignOwnerAcc = "";
    private int orderSignResultType = 0;
    private String orderSignDoAcc = "";
    /**
     * productId, contributorId, applicationId and applicationCode are plain string references;
     * storing one triggers no lookup or check.
     */
    private String productId = "";
    private String contributorId = "";
    private String applicationId = "";
    private String applicationCode = "";
    /**
     * Amounts such as loanAmount and disbursementAmount are kept as text, so any arithmetic or
     * comparison must parse them first, and whoever parses has to handle the empty default.
     */
    private String loanAmount = "";
    private String disbursementAmount = "";
    /**
     * disbursementDate and expiryTime are also text with no enforced format, so their layout is
     * whatever the setter was given.
     */
    private String disbursementDate = "";
    /**
     * repaymentTerm is an int here, unlike the String repaymentTerm in Bean_loanHistory, so moving
     * a value between the two needs a conversion.
     */
    private int repaymentTerm = 0;
    private String expiryTime = "";
    /**
     * repaymentDate is held as a plain int, not a date string, with a default of 0 and no range
     * check.
     */
    private int repaymentDate = 0;
    /**
     * repaymentMethod, interestRateMethod, floatingPointType and loanInterestRateType are int
     * codes with no range check, so any int, negative ones included, is accepted and stored.
     */
    private int repaymentMethod = 0;
    private String firstPayment = "";
    private int interestRateMethod = 0;
    private int floatingPointType = 0;
    /**
     * floatingPointNumber and loanInterestRate go with the type codes above but are strings, so a
     * rate value and its type code are set separately and can drift apart.
     */
    private String floatingPointNumber = "";
    private int loanInterestRateType = 0;
    private String loanInterestRate = "";
    /**
     * The three collection fields describe the receiving bank account and are independent strings,
     * with no format check on the card number.
     */
    private String collectionOpeningBank = "";
    private String collectionCardNo = "";
    private String collectionAccountName = "";
    private String disbursementRemark = "";
    /**
     * inputAcc, inputTime, updateAcc and updateDate are set only by their own setters, so nothing
     * here stamps them when other fields change.
     */
    private String inputAcc = "";
    private String inputTime = "";
    private String updateAcc = "";
    private String updateDate = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getOrderSignId() {
        return orderSignId;
    }

    public void setOrderSignId(String orderSignId) {
        this.orderSignId = orderSignId;
    }

    public String getOrderSignCode() {
        return orderSignCode;
    }

    public void setOrderSignCode(String orderSignCode) {
        this.orderSignCode = orderSignCode;
    }

    public String getOrderSignOwnerAcc() {
        return orderSignOwnerAcc;
    }

    public void setOrderSignOwnerAcc(String orderSignOwnerAcc) {
        this.orderSignOwnerAcc = orderSignOwnerAcc;
    }

    public int getOrderSignResultType() {
        return orderSignResultType;
    }

    public void setOrderSignResultType(int orderSignResultType) {
        this.orderSignResultType = orderSignResultType;
    }

    public String getOrderSignDoAcc() {
        return orderSignDoAcc;
    }

    public void setOrderSignDoAcc(String orderSignDoAcc) {
        this.orderSignDoAcc = orderSignDoAcc;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getContributorId() {
        return contributorId;
    }

    public void setContributorId(String contributorId) {
        this.contributorId = contributorId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getDisbursementAmount() {
        return disbursementAmount;
    }

    public void setDisbursementAmount(String disbursementAmount) {
        this.disbursementAmount = disbursementAmount;
    }

    public String getDisbursementDate() {
        return disbursementDate;
    }

    public void setDisbursementDate(String disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public int getRepaymentTerm() {
        return repaymentTerm;
    }

    /**
     * Stores any int, including zero or negative values, without checking.
     */
    public void setRepaymentTerm(int repaymentTerm) {
        this.repaymentTerm = repaymentTerm;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public int getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(int repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public int getRepaymentMethod() {
        return repaymentMethod;
    }

    public void setRepaymentMethod(int repaymentMethod) {
        this.repaymentMethod = repaymentMethod;
    }

    public String getFirstPayment() {
        return firstPayment;
    }

    public void setFirstPayment(String firstPayment) {
        this.firstPayment = firstPayment;
    }

    public int getInterestRateMethod() {
        return interestRateMethod;
    }

    public void setInterestRateMethod(int interestRateMethod) {
        this.interestRateMethod = interestRateMethod;
    }

    public int getFloatingPointType() {
        return floatingPointType;
    }

    public void setFloatingPointType(int floatingPointType) {
        this.floatingPointType = floatingPointType;
    }

    public String getFloatingPointNumber() {
        return floatingPointNumber;
    }

    public void setFloatingPointNumber(String floatingPointNumber) {
        this.floatingPointNumber = floatingPointNumber;
    }

    public int getLoanInterestRateType() {
        return loanInterestRateType;
    }

    public void setLoanInterestRateType(int loanInterestRateType) {
        this.loanInterestRateType = loanInterestRateType;
    }

    public String getLoanInterestRate() {
        return loanInterestRate;
    }

    public void setLoanInterestRate(String loanInterestRate) {
        this.loanInterestRate = loanInterestRate;
    }

    public String getCollectionOpeningBank() {
        return collectionOpeningBank;
    }

    public void setCollectionOpeningBank(String collectionOpeningBank) {
        this.collectionOpeningBank = collectionOpeningBank;
    }

    public String getCollectionCardNo() {
        return collectionCardNo;
    }

    public void setCollectionCardNo(String collectionCardNo) {
        this.collectionCardNo = collectionCardNo;
    }

    public String getCollectionAccountName() {
        return collectionAccountName;
    }

    public void setCollectionAccountName(String collectionAccountName) {
        this.collectionAccountName = collectionAccountName;
    }

    public String getDisbursementRemark() {
        return disbursementRemark;
    }

    public void setDisbursementRemark(String disbursementRemark) {
        this.disbursementRemark = disbursementRemark;
    }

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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Joins all thirty-five fields in declaration order, with String fields in single quotes
        // and the seven int fields printed bare, so a reader can tell a code of 0 from an empty
        // string. The collection card number and account name appear in full wherever this text is
        // printed.
        return "Bean_loanRecord{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", custId='" + custId + '\'' +
                ", custCode='" + custCode + '\'' +
                ", custName='" + custName + '\'' +
                ", orderSignId='" + orderSignId + '\'' +
                ", orderSignCode='" + orderSignCode + '\'' +
                ", orderSignOwnerAcc='" + orderSignOwnerAcc + '\'' +
                ", orderSignResultType=" + orderSignResultType +
                ", orderSignDoAcc='" + orderSignDoAcc + '\'' +
                ", productId='" + productId + '\'' +
                ", contributorId='" + contributorId + '\'' +
                ", applicationId='" + applicationId + '\'' +
                ", applicationCode='" + applicationCode + '\'' +
                ", loanAmount='" + loanAmount + '\'' +
                ", disbursementAmount='" + disbursementAmount + '\'' +
                ", disbursementDate='" + disbursementDate + '\'' +
                ", repaymentTerm=" + repaymentTerm +
                ", expiryTime='" + expiryTime + '\'' +
                ", repaymentDate=" + repaymentDate +
                ", repaymentMethod=" + repaymentMethod +
                ", firstPayment='" + firstPayment + '\'' +
                ", interestRateMethod=" + interestRateMethod +
                ", floatingPointType=" + floatingPointType +
                ", floatingPointNumber='" + floatingPointNumber + '\'' +
                ", loanInterestRateType=" + loanInterestRateType +
                ", loanInterestRate='" + loanInterestRate + '\'' +
                ", collectionOpeningBank='" + collectionOpeningBank + '\'' +
                ", collectionCardNo='" + collectionCardNo + '\'' +
                ", collectionAccountName='" + collectionAccountName + '\'' +
                ", disbursementRemark='" + disbursementRemark + '\'' +
                ", inputAcc='" + inputAcc + '\'' +
                ", inputTime='" + inputTime + '\'' +
                ", updateAcc='" + updateAcc + '\'' +
                ", updateDate='" + updateDate + '\'' +
                '}';
    }
}
