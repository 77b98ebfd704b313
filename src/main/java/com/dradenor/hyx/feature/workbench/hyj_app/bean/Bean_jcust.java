/*
 * Holds one customer record, each field with a getter and setter. Fields cover identifiers,
 * ownership, loan intention and amount, source, follow-up and visit data, give-up details,
 * location ids, tags and operation limits. Getters return fields as stored, except
 * getLastSignTime, getStage and getPhone, which turn null into an empty string. toString prints
 * the raw fields, so it can show null where those three getters return "".
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

public class Bean_jcust {
    /**
     * String fields start as empty strings and become null only when a setter is passed null.
     */
    private String custCode = "";//客户ID
    private String custStarId = "";//客户归属
    private String loanIntentionId = "";
    private String ownerAcc = "";//拥有人
    private String loanAmount = "";
    private String signMoney = "";
    private String resSource = "";//资源来源
    /**
     * lastSignTime, stage and phone are the three fields whose getters guard against null.
     */
    private String lastSignTime = "";//最后一次跟进时间
    private String appointDate = "";//约访日期
    /**
     * Boxed and null by default; unboxing a null getArriveType() into an int throws
     * NullPointerException.
     */
    private Integer arriveType = null;//达访次数
    private String stage = "";//近期所处阶段
    private String company = "";//所属公司
    private String updateAcc = "";
    private String updateDate = "";
    private String giveUpReason = "";//放弃原因
    private String giveUpAcc = "";//放弃人
    private String giveUpTime = "";//放弃时间
    private String isMajor = "";//是否优势
    private String resCustId = "";//源客户id
    private String custSource = "";//公司来源
    private String name = "";
    private String phone = "";
    /**
     * Location ids are doubles, so toString prints an id of 110000 as 110000.0.
     */
    private double provinceId = 0;//省
    private double cityId = 0;//市
    private double countyId = 0;//县
    /**
     * Null by default like arriveType, while allowEntry below starts as a boxed 0.
     */
    private Integer orderType = null;//号码标记
    private Integer allowEntry = 0;//是否允许进件
    /**
     * Both tags start false and change only through their setters.
     */
    private boolean signTag = false;//签单标签
    private boolean commTag = false;//公服客户
    /**
     * opreateType and isLimit start at 0, and their setters accept any int.
     */
    private int opreateType = 0;//操作类型
    private int isLimit = 0;//操作限制，0为无限制

    public String getSignMoney() {
        return signMoney;
    }

    /**
     * Returns 0 on a fresh instance but null after setAllowEntry(null), so callers that unbox it
     * must handle that case.
     */
    public Integer getAllowEntry() {
        return allowEntry;
    }

    public void setAllowEntry(Integer allowEntry) {
        this.allowEntry = allowEntry;
    }

    /**
     * Stores the signed amount as text. Besides allowEntry, it is the only field that toString
     * leaves out.
     */
    public void setSignMoney(String signMoney) {
        this.signMoney = signMoney;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCustStarId() {
        return custStarId;
    }

    public void setCustStarId(String custStarId) {
        this.custStarId = custStarId;
    }

    public String getLoanIntentionId() {
        return loanIntentionId;
    }

    public void setLoanIntentionId(String loanIntentionId) {
        this.loanIntentionId = loanIntentionId;
    }

    public String getOwnerAcc() {
        return ownerAcc;
    }

    public void setOwnerAcc(String ownerAcc) {
        this.ownerAcc = ownerAcc;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getResSource() {
        return resSource;
    }

    public void setResSource(String resSource) {
        this.resSource = resSource;
    }

    /**
     * Null-safe: after setLastSignTime(null) this returns "", while the field, and therefore
     * toString, still hold null.
     */
    public String getLastSignTime() {
        return lastSignTime == null ? "" : lastSignTime;
    }

    public void setLastSignTime(String lastSignTime) {
        this.lastSignTime = lastSignTime;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public Integer getArriveType() {
        return arriveType;
    }

    public void setArriveType(Integer arriveType) {
        this.arriveType = arriveType;
    }

    /**
     * Applies the same null-to-empty rule as getLastSignTime, to stage.
     */
    public String getStage() {
        return stage == null ? "" : stage;
    }

    /**
     * May return null, either initially or after setOrderType(null).
     */
    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    /**
     * setStage stores null as given; only the getter converts it.
     */
    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public String getGiveUpReason() {
        return giveUpReason;
    }

    public void setGiveUpReason(String giveUpReason) {
        this.giveUpReason = giveUpReason;
    }

    /**
     * isMajor is kept as a string, not a boolean, so the getter returns whatever text was stored.
     */
    public String getIsMajor() {
        return isMajor;
    }

    public void setIsMajor(String isMajor) {
        this.isMajor = isMajor;
    }

    public String getResCustId() {
        return resCustId;
    }

    public void setResCustId(String resCustId) {
        this.resCustId = resCustId;
    }

    public String getCustSource() {
        return custSource;
    }

    public void setCustSource(String custSource) {
        this.custSource = custSource;
    }

    /**
     * Unlike getPhone, this returns the raw field, so setName(null) makes it return null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0.0 until set; no range check applies.
     */
    public double getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(double provinceId) {
        this.provinceId = provinceId;
    }

    public double getCityId() {
        return cityId;
    }

    public void setCityId(double cityId) {
        this.cityId = cityId;
    }

    public double getCountyId() {
        return countyId;
    }

    public void setCountyId(double countyId) {
        this.countyId = countyId;
    }

    public boolean isSignTag() {
        return signTag;
    }

    public void setSignTag(boolean signTag) {
        this.signTag = signTag;
    }

    public boolean isCommTag() {
        return commTag;
    }

    public void setCommTag(boolean commTag) {
        this.commTag = commTag;
    }

    /**
     * giveUpAcc and giveUpTime are set independently of giveUpReason; nothing clears them
     * together.
     */
    public String getGiveUpAcc() {
        return giveUpAcc;
    }

    public void setGiveUpAcc(String giveUpAcc) {
        this.giveUpAcc = giveUpAcc;
    }

    public String getGiveUpTime() {
        return giveUpTime;
    }

    public void setGiveUpTime(String giveUpTime) {
        this.giveUpTime = giveUpTime;
    }

    /**
     * Returns the operation type code unchanged; it is 0 until set.
     */
    public int getOpreateType() {
        return opreateType;
    }

    public void setOpreateType(int opreateType) {
        this.opreateType = opreateType;
    }

    /**
     * Returns 0 on a fresh instance; setIsLimit accepts any int.
     */
    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    /**
     * After setPhone(null) this returns "", while toString prints phone='null'.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Prints every field except signMoney and allowEntry, reading the fields directly rather than
     * through the null-safe getters.
     */
    @Override
    public String toString() {
        return "Bean_jcust{" +
                "custCode='" + custCode + '\'' +
                ", custStarId='" + custStarId + '\'' +
                ", loanIntentionId='" + loanIntentionId + '\'' +
                ", loanAmount='" + loanAmount + '\'' +
                ", resSource='" + resSource + '\'' +
                ", lastSignTime='" + lastSignTime + '\'' +
                ", appointDate='" + appointDate + '\'' +
                ", arriveType=" + arriveType +
                ", stage='" + stage + '\'' +
                ", company='" + company + '\'' +
                ", updateAcc='" + updateAcc + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", giveUpReason='" + giveUpReason + '\'' +
                ", giveUpAcc='" + giveUpAcc + '\'' +
                ", giveUpTime='" + giveUpTime + '\'' +
                ", isMajor='" + isMajor + '\'' +
                ", resCustId='" + resCustId + '\'' +
                ", custSource='" + custSource + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", provinceId=" + provinceId +
                ", cityId=" + cityId +
                ", countyId=" + countyId +
                ", orderType=" + orderType +
                ", signTag=" + signTag +
                ", commTag=" + commTag +
                ", ownerAcc='" + ownerAcc + '\'' +
                ", opreateType=" + opreateType +
                ", isLimit=" + isLimit +
                '}';
    }
}
