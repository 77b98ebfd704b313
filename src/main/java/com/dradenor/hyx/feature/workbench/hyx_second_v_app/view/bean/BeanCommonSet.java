/*
 * Holds a flat set of settings and switches as mutable properties, each read and written through
 * its own getter and setter. No method contains logic, validation or rules linking one field to
 * another. Values start at the field initializers, so an instance built with the implicit
 * no-argument constructor already carries defaults: zero for most int switches, one for a fixed
 * group, empty strings for text values and false for the flags. The exception is isAddOrderOption,
 * which has no initializer and so starts as null. Nothing is synchronized, so an instance shared
 * between threads needs outside coordination.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean;

public class BeanCommonSet {
    /**
     * Declared as the Integer wrapper with no initializer, so it stays null until
     * setIsAddOrderOption is called. Unlike the int fields, it can therefore express an unset
     * state, and unboxing it into an int before it is set throws NullPointerException.
     */
    private Integer isAddOrderOption;

    /**
     * Declared ahead of the field it reads, which Java allows because method bodies may refer to
     * fields declared later in the class.
     */
    public Boolean getPhoneHide() {
        return phoneHide;
    }

    /**
     * The string settings default to the empty string rather than null, so string methods can be
     * called on them right after construction. A setter given null replaces that default with
     * null.
     */
    private String repetitiveOption="";
    private String repetitiveOpen="";
    /**
     * The int switches in this block start at 0. Nothing restricts them to 0 or 1, since each
     * setter stores whatever int it receives.
     */
    private int isAllowCommonFollow=0;
    private int isAddOrder=0;
    private int isMaintainBusiness=0;
    private int assistCommonSetOnOff=0;
    private String auditAccount="";
    private String autoDial="";
    private int commonSetOnOff=0;
    private int isGiveUp=0;
    private int shareSetOnOff=0;
    private String auditPhone="";
    private Boolean phoneHide=false;
    private int pageNum=0;
    private int isManageGiveUp=0;
    private String platform="";
    private String manageGiveUpOption="";
    /**
     * isManageWin and isManageSign are strings, not ints like the other is-prefixed settings, so
     * checks against them compare text, and their default is the empty string rather than 0.
     */
    private String isManageWin="";
    private String isManageSign="";
    private int businessAddOrder=0;
    private int businessAddOrderOption=0;

    /**
     * role starts at 0, while the seven switches from isAddRes through isBtnAddLoan start at 1. A
     * fresh instance therefore reports those seven as 1 until a setter changes them.
     */
    private int role=0;
    private int isAddRes=1;
    private int isAddCust=1;
    private int isTalkOrder=1;
    private int inComePartsMng=1;
    private int isSignOrder=1;
    private int isBackMoney=1;
    private int isBtnAddLoan=1;

    /**
     * Five string values that default to empty strings; their getters return them exactly as
     * stored, with no trimming or checks.
     */
    private String relUrl="";
    private String recAddr="";
    private String recBucket="";
    private String recKeyId="";
    private String recKeySecret="";

    /**
     * These three verify settings are ints starting at 0 and are read back unchanged by their
     * getters.
     */
    private int verifyFrequentPhone=0;
    private int verifyStandbyPhone=0;
    private int verifyIdNumber=0;

    private int isSignMng=0;
    private int isBackMoneyMng=0;
    private int isMakeOrderCenter=0;
    private int isTalkAnalysis=0;
    private int inbtnAddIncome=0;

    /**
     * Primitive boolean flags defaulting to false. Their getters use the isX naming for boolean
     * properties instead of getX, unlike phoneHide, whose wrapper getter is getPhoneHide.
     */
    private boolean todoAuth=false;
    private boolean marketDistribute=false;
    private boolean aiDistribute=false;

    public int getIsSignOrder() {
        return isSignOrder;
    }

    public void setIsSignOrder(int isSignOrder) {
        this.isSignOrder = isSignOrder;
    }

    public int getIsBackMoney() {
        return isBackMoney;
    }

    public void setIsBackMoney(int isBackMoney) {
        this.isBackMoney = isBackMoney;
    }

    public String getRelUrl() {
        return relUrl;
    }

    public void setRelUrl(String relUrl) {
        this.relUrl = relUrl;
    }

    public String getRecAddr() {
        return recAddr;
    }

    public void setRecAddr(String recAddr) {
        this.recAddr = recAddr;
    }

    public String getRecBucket() {
        return recBucket;
    }

    public void setRecBucket(String recBucket) {
        this.recBucket = recBucket;
    }

    public String getRecKeyId() {
        return recKeyId;
    }

    public void setRecKeyId(String recKeyId) {
        this.recKeyId = recKeyId;
    }

    public String getRecKeySecret() {
        return recKeySecret;
    }

    public void setRecKeySecret(String recKeySecret) {
        this.recKeySecret = recKeySecret;
    }

    public int getVerifyFrequentPhone() {
        return verifyFrequentPhone;
    }

    public int getIsBtnAddLoan() {
        return isBtnAddLoan;
    }

    public void setIsBtnAddLoan(int isBtnAddLoan) {
        this.isBtnAddLoan = isBtnAddLoan;
    }

    public void setVerifyFrequentPhone(int verifyFrequentPhone) {
        this.verifyFrequentPhone = verifyFrequentPhone;
    }

    public int getInbtnAddIncome() {
        return inbtnAddIncome;
    }

    public void setInbtnAddIncome(int inbtnAddIncome) {
        this.inbtnAddIncome = inbtnAddIncome;
    }

    public int getVerifyStandbyPhone() {
        return verifyStandbyPhone;
    }

    public void setVerifyStandbyPhone(int verifyStandbyPhone) {
        this.verifyStandbyPhone = verifyStandbyPhone;
    }

    public int getVerifyIdNumber() {
        return verifyIdNumber;
    }

    public void setVerifyIdNumber(int verifyIdNumber) {
        this.verifyIdNumber = verifyIdNumber;
    }

    public int getIsSignMng() {
        return isSignMng;
    }

    public void setIsSignMng(int isSignMng) {
        this.isSignMng = isSignMng;
    }

    public int getIsBackMoneyMng() {
        return isBackMoneyMng;
    }

    public void setIsBackMoneyMng(int isBackMoneyMng) {
        this.isBackMoneyMng = isBackMoneyMng;
    }

    public int getIsMakeOrderCenter() {
        return isMakeOrderCenter;
    }

    public void setIsMakeOrderCenter(int isMakeOrderCenter) {
        this.isMakeOrderCenter = isMakeOrderCenter;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getIsTalkAnalysis() {
        return isTalkAnalysis;
    }

    public void setIsTalkAnalysis(int isTalkAnalysis) {
        this.isTalkAnalysis = isTalkAnalysis;
    }

    public String getRepetitiveOption() {
        return repetitiveOption;
    }

    public void setRepetitiveOption(String repetitiveOption) {
        this.repetitiveOption = repetitiveOption;
    }

    public String getRepetitiveOpen() {
        return repetitiveOpen;
    }

    public void setRepetitiveOpen(String repetitiveOpen) {
        this.repetitiveOpen = repetitiveOpen;
    }

    public Integer getIsAddOrderOption() {
        return isAddOrderOption;
    }

    /**
     * Accepts null, which puts the field back into its unset state.
     */
    public void setIsAddOrderOption(Integer isAddOrderOption) {
        this.isAddOrderOption = isAddOrderOption;
    }

    public int getIsAllowCommonFollow() {
        return isAllowCommonFollow;
    }

    public void setIsAllowCommonFollow(int isAllowCommonFollow) {
        this.isAllowCommonFollow = isAllowCommonFollow;
    }

    public int getIsAddOrder() {
        return isAddOrder;
    }

    public void setIsAddOrder(int isAddOrder) {
        this.isAddOrder = isAddOrder;
    }

    public int getIsMaintainBusiness() {
        return isMaintainBusiness;
    }

    public void setIsMaintainBusiness(int isMaintainBusiness) {
        this.isMaintainBusiness = isMaintainBusiness;
    }

    public int getAssistCommonSetOnOff() {
        return assistCommonSetOnOff;
    }

    public void setAssistCommonSetOnOff(int assistCommonSetOnOff) {
        this.assistCommonSetOnOff = assistCommonSetOnOff;
    }

    public String getAuditAccount() {
        return auditAccount;
    }

    public void setAuditAccount(String auditAccount) {
        this.auditAccount = auditAccount;
    }

    public String getAutoDial() {
        return autoDial;
    }

    public void setAutoDial(String autoDial) {
        this.autoDial = autoDial;
    }

    public int getCommonSetOnOff() {
        return commonSetOnOff;
    }

    public void setCommonSetOnOff(int commonSetOnOff) {
        this.commonSetOnOff = commonSetOnOff;
    }

    public int getIsGiveUp() {
        return isGiveUp;
    }

    public void setIsGiveUp(int isGiveUp) {
        this.isGiveUp = isGiveUp;
    }


    public int getShareSetOnOff() {
        return shareSetOnOff;
    }

    public void setShareSetOnOff(int shareSetOnOff) {
        this.shareSetOnOff = shareSetOnOff;
    }

    public String getAuditPhone() {
        return auditPhone;
    }

    public void setAuditPhone(String auditPhone) {
        this.auditPhone = auditPhone;
    }

    /**
     * Stores the wrapper as given, including null, which getPhoneHide then returns unchanged
     * instead of false.
     */
    public void setPhoneHide(Boolean phoneHide) {
        this.phoneHide = phoneHide;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getIsManageGiveUp() {
        return isManageGiveUp;
    }

    public void setIsManageGiveUp(int isManageGiveUp) {
        this.isManageGiveUp = isManageGiveUp;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getManageGiveUpOption() {
        return manageGiveUpOption;
    }

    public void setManageGiveUpOption(String manageGiveUpOption) {
        this.manageGiveUpOption = manageGiveUpOption;
    }

    public String getIsManageWin() {
        return isManageWin;
    }

    public void setIsManageWin(String isManageWin) {
        this.isManageWin = isManageWin;
    }

    public String getIsManageSign() {
        return isManageSign;
    }

    public void setIsManageSign(String isManageSign) {
        this.isManageSign = isManageSign;
    }

    public int getBusinessAddOrder() {
        return businessAddOrder;
    }

    public void setBusinessAddOrder(int businessAddOrder) {
        this.businessAddOrder = businessAddOrder;
    }

    public int getBusinessAddOrderOption() {
        return businessAddOrderOption;
    }

    public void setBusinessAddOrderOption(int businessAddOrderOption) {
        this.businessAddOrderOption = businessAddOrderOption;
    }

    public boolean isTodoAuth() {
        return todoAuth;
    }

    public void setTodoAuth(boolean todoAuth) {
        this.todoAuth = todoAuth;
    }

    public boolean isMarketDistribute() {
        return marketDistribute;
    }

    public void setMarketDistribute(boolean marketDistribute) {
        this.marketDistribute = marketDistribute;
    }

    public boolean isAiDistribute() {
        return aiDistribute;
    }

    public void setAiDistribute(boolean aiDistribute) {
        this.aiDistribute = aiDistribute;
    }

    public int getIsAddRes() {
        return isAddRes;
    }

    public void setIsAddRes(int isAddRes) {
        this.isAddRes = isAddRes;
    }

    public int getIsAddCust() {
        return isAddCust;
    }

    public void setIsAddCust(int isAddCust) {
        this.isAddCust = isAddCust;
    }

    public int getIsTalkOrder() {
        return isTalkOrder;
    }

    public void setIsTalkOrder(int isTalkOrder) {
        this.isTalkOrder = isTalkOrder;
    }

    public int getInComePartsMng() {
        return inComePartsMng;
    }

    public void setInComePartsMng(int inComePartsMng) {
        this.inComePartsMng = inComePartsMng;
    }
}
