/*
 * Holds one customer record for the workbench: names and id, follow-up stage and dates, owner and
 * co-handlers, location, loan wishes, and a large set of boolean and int flags that say which
 * actions may be offered on this customer. Every field starts from a non-null default (empty
 * strings and lists, zero, false, with isSensitive at 1 and custType at -1), so a fresh bean
 * yields no null from any getter until a setter stores one. Most fields have only a getter, so
 * other values can reach them only by writing the private fields directly. toString renders nearly
 * every field on one line.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

import com.raltenex.sdk.json.FQJsonField;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean.EditItemSecondV;

import java.util.ArrayList;
import java.util.List;

public class Bean_jcustInfo {
    /**
     * The SDK annotation pairs both custId and resCustId with this one field; only getCustId and
     * setCustId expose it, and both use the single stored value.
     */
    @FQJsonField(variableNames = {"custId", "resCustId"})
    private String custId="";//custId
    private String name="";//姓名
    /**
     * Held apart from name, which has only a getter here; this field can also be replaced through
     * setCleartextCustName, and toString prints both.
     */
    private String cleartextCustName = "";
    /**
     * Starts at 1, unlike the other int flags that start at 0, so a record that never receives a
     * value counts as sensitive under the 1-means-yes reading; setIsSensitive stores any int
     * without a range check.
     */
    private int isSensitive = 1;//是否是敏感客户
    private int isMajor = 0;//是否为重点客户
    private String cooperInten = "";//合作意向
    private String stageName="";//跟进阶段
    /**
     * getPortraitNames hands back this very list, not a copy, so a caller that adds or removes
     * names changes the bean itself; the same holds for commonAccs, custMap and qualifyMap.
     */
    private List<String > portraitNames = new ArrayList<>();//用户画像
    /**
     * Stored as text only; nothing in this class parses or checks the pattern, so a caller that
     * needs a real date must parse it and handle the empty default.
     */
    private String actionDate = "";//最后跟进时间 yyyy-MM-dd HH:mm:ss
    private String nextfollowDate="";//下次跟进时间 yyyy-MM-dd HH:mm:ss
    private String ownerAcc = "";//归属人id
    private String ownerAccName = "";//归属人名称
    private List<String> commonAccs = new ArrayList<>();//共同经办人
    private int arriveNum = 0;//预约数量
    private String remark = "";
    private int isCommonCust = 0;//0，自己客户 1，共同经办客户
    private String resGroupName="";//资源组名称
    /**
     * With both coordinates at 0 by default, a record that never received a position reads as the
     * point 0,0, which is a valid place, so an unset position cannot be told from a real one by
     * value alone.
     */
    private double lat=0;//纬度
    private double lon=0;//经度
    private String area = "";//区域
    private String address="";//地址
    private int type=0;//客户类型-无用 1，在库客户 2，资源池客户 3，非客户
    private int status=0;//状态
    /**
     * Only the value 1 is given a meaning, and recycleFlag is left out of toString, so it never
     * shows in that output.
     */
    private int recycleFlag = 0;//1表示进入回收站
    private String resSourceName="";//客户来源名称
    //按钮权限
    private boolean hasPriv = false;
    /**
     * setOpreateType stores any int; the codes 1 to 3 are not checked here, and the default 0 is
     * outside them.
     */
    private int opreateType = 0;// '操作类型 签单页面操作按钮：1，添加 2，编辑 3，查看',
    /**
     * The flags from here down all start false, either by Java's default for an uninitialised
     * boolean or by an explicit false, so every action stays off until a value is written; several
     * of them, such as blackButton, have no setter in this class.
     */
    private boolean fastSignButton;//快速签单
    private boolean phoneButton;//电话
    private boolean followButton;//跟进
    private boolean removeCustButton;//移除客户
    private boolean commonButton;//共同经办
    private boolean editCust;//签单
    private boolean taoButton;//跟
    private boolean resRemarkButton;//备注
    private boolean getCustButton;//取回
    private boolean phoneHideButton;//隐号
    private boolean handOverButton;//移交
    private boolean phoneHide;//隐号弹窗
    private boolean unlockButton;//解锁
    private boolean cancelSignButton;//撤销资源池
    private boolean appoinArriveButton;//预约到店
    private boolean blackButton;//拉黑
    private boolean showfj;//签单附件
    private boolean custCard_batch_download = false;  //批量下载打包
    private boolean client_card_del_attach = false;   //删除附件
    private boolean client_card_upload_attach = false; //上传附件
    private boolean btnAddSignOrder = false;//新增签单 客户卡片
    private boolean btnAddBackMoney = false;// 新增回款
    private boolean loanHistorybtn = false;//借款历史
    /**
     * Edit authority is an int 0/1 while the data authority next to it is a String holding 1 or 2,
     * so the two are compared differently, e.g. commonEditAuthority == 1 but
     * "1".equals(commonDataAuthority).
     */
    private int commonEditAuthority = 0;//0表示没有编辑权限，1表示有编辑权限
    private String commonDataAuthority = "";//"数据权限 1-开启,2-关闭",
    /**
     * isLimit and blacklist both use 0 for no and 1 for yes and have only getters here, so they
     * keep the 0 default unless the private field is written directly.
     */
    private int isLimit = 0;//是否被进件限制(0.未限制;1.限制)
    private int blacklist = 0;//黑名单 1-是、0-否'
    private boolean underling;
    /**
     * Kept as one String; this class never splits it, so how several ids are joined is decided
     * wherever the value is produced.
     */
    private String products = "";//期望贷款产品id、商品id
    private String loanTypeId = "";//贷款类型
    private String loanIntentionId = "";//贷款意向
    private String mobilephone = "";//手机号
    private String telphone = "";//电话
    private String custStarId = "";//五星级别
    /**
     * Money values, loanAmount, loanAmountStr and signMoney alike, are plain Strings with empty
     * defaults; nothing here parses them, so a caller doing arithmetic must parse them and handle
     * the empty string.
     */
    private String loanAmount = "";//期望贷款金额
    private String loanAmountStr = "";// 金额字符串
    private String signMoney ="";
    private String expectLoanTime = "";//期望贷款时间
    private String ownerStartDate = "";//同一天 多人归属下 归属开始时间
    private String custCode = "";//客户编号
    private String company = "";//公司/企业
    /**
     * custMap and qualifyMap are Lists of EditItemSecondV, so entries keep their order and may
     * repeat; both start empty and toString prints them through the List's own toString.
     */
    private List<EditItemSecondV> custMap = new ArrayList<>();
    private List<EditItemSecondV> qualifyMap = new ArrayList<>();
    /**
     * Defaults to -1 rather than 0, so 0 is not the unset value; setCustType stores any int.
     */
    private int custType = -1; //颜色

    /**
     * These four permission flags have getters and setters but, like recycleFlag, are missing from
     * toString, so a printed bean does not show them.
     */
    private boolean clientCardSignOrder = false; //签单权限
    private boolean clientCardIncome = false; //回款权限
    private boolean clientCardLoanMng = false; //录件权限
    private boolean clientCardBackMoney = false; //费用回款
    public int getRecycleFlag() {
        return recycleFlag;
    }

    public void setRecycleFlag(int recycleFlag) {
        this.recycleFlag = recycleFlag;
    }

    public boolean isClientCardSignOrder() {
        return clientCardSignOrder;
    }

    public void setClientCardSignOrder(boolean clientCardSignOrder) {
        this.clientCardSignOrder = clientCardSignOrder;
    }

    public boolean isClientCardIncome() {
        return clientCardIncome;
    }

    public void setClientCardIncome(boolean clientCardIncome) {
        this.clientCardIncome = clientCardIncome;
    }

    public boolean isClientCardLoanMng() {
        return clientCardLoanMng;
    }

    public void setClientCardLoanMng(boolean clientCardLoanMng) {
        this.clientCardLoanMng = clientCardLoanMng;
    }

    public boolean isClientCardBackMoney() {
        return clientCardBackMoney;
    }

    public void setClientCardBackMoney(boolean clientCardBackMoney) {
        this.clientCardBackMoney = clientCardBackMoney;
    }



    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }



    public int getOpreateType() {
        return opreateType;
    }

    public String getSignMoney() {
        return signMoney;
    }

    public void setSignMoney(String signMoney) {
        this.signMoney = signMoney;
    }

    public void setOpreateType(int opreateType) {
        this.opreateType = opreateType;
    }

    /**
     * No setBlackButton exists here, so this returns false unless the private field is written
     * directly.
     */
    public boolean isBlackButton() {
        return blackButton;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getName() {
        return name;
    }

    public int getIsSensitive() {
        return isSensitive;
    }

    public void setIsSensitive(int isSensitive) {
        this.isSensitive = isSensitive;
    }

    public int getIsMajor() {
        return isMajor;
    }

    public String getCooperInten() {
        return cooperInten;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isGetCustButton() {
        return getCustButton;
    }

    public List<String> getPortraitNames() {
        return portraitNames;
    }

    public String getActionDate() {
        return actionDate;
    }


    public String getNextfollowDate() {
        return nextfollowDate;
    }

    public String getOwnerAcc() {
        return ownerAcc;
    }

    public String getOwnerAccName() {
        return ownerAccName;
    }

    public List<String> getCommonAccs() {
        return commonAccs;
    }

    public int getIsCommonCust() {
        return isCommonCust;
    }

    /**
     * Stores any int; only 0 and 1 carry a meaning for this field.
     */
    public void setIsCommonCust(int isCommonCust) {
        this.isCommonCust = isCommonCust;
    }

    public String getResGroupName() {
        return resGroupName;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getArriveNum() {
        return arriveNum;
    }

    /**
     * No check for negative counts; any int is kept as given.
     */
    public void setArriveNum(int arriveNum) {
        this.arriveNum = arriveNum;
    }

    public String getResSourceName() {
        return resSourceName;
    }

    public boolean isFastSignButton() {
        return fastSignButton;
    }

    public boolean isPhoneButton() {
        return phoneButton;
    }

    public boolean isFollowButton() {
        return followButton;
    }

    public boolean isRemoveCustButton() {
        return removeCustButton;
    }

    public boolean isCommonButton() {
        return commonButton;
    }

    public boolean isEditCust() {
        return editCust;
    }

    public boolean isTaoButton() {
        return taoButton;
    }

    public boolean isResRemarkButton() {
        return resRemarkButton;
    }

    public boolean isPhoneHideButton() {
        return phoneHideButton;
    }

    public boolean isHandOverButton() {
        return handOverButton;
    }

    public boolean isPhoneHide() {
        return phoneHide;
    }

    public boolean isUnlockButton() {
        return unlockButton;
    }

    public boolean isCancelSignButton() {
        return cancelSignButton;
    }

    public boolean isAppoinArriveButton() {
        return appoinArriveButton;
    }

    public int getCommonEditAuthority() {
        return commonEditAuthority;
    }

    public String getCommonDataAuthority() {
        return commonDataAuthority;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public boolean isUnderling() {
        return underling;
    }

    public String getProducts() {
        return products;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public String getLoanIntentionId() {
        return loanIntentionId;
    }

    public void setLoanIntentionId(String loanIntentionId) {
        this.loanIntentionId = loanIntentionId;
    }

    public boolean isBtnAddSignOrder() {
        return btnAddSignOrder;
    }

    public void setBtnAddSignOrder(boolean btnAddSignOrder) {
        this.btnAddSignOrder = btnAddSignOrder;
    }

    public boolean isBtnAddBackMoney() {
        return btnAddBackMoney;
    }

    public void setBtnAddBackMoney(boolean btnAddBackMoney) {
        this.btnAddBackMoney = btnAddBackMoney;
    }

    public String getMobilephone() {
        return mobilephone;
    }


    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getCustStarId() {
        return custStarId;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getExpectLoanTime() {
        return expectLoanTime;
    }

    public String getOwnerStartDate() {
        return ownerStartDate;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getCompany() {
        return company;
    }

    public List<EditItemSecondV> getCustMap() {
        return custMap;
    }

    public List<EditItemSecondV> getQualifyMap() {
        return qualifyMap;
    }

    public int getCustType() {
        return custType;
    }

    public void setCustType(int custType) {
        this.custType = custType;
    }

    public void setloanHistorybtn(boolean loanHistorybtn) {

    }

    public boolean isShowfj() {
        return showfj;
    }

    public void setShowfj(boolean showfj) {
        this.showfj = showfj;
    }


    public String getLoanAmountStr() {
        return loanAmountStr;
    }

    public void setLoanAmountStr(String loanAmountStr) {
        this.loanAmountStr = loanAmountStr;
    }

    public String getCleartextCustName() {
        return cleartextCustName;
    }

    public void setCleartextCustName(String cleartextCustName) {
        this.cleartextCustName = cleartextCustName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean isLoanHistorybtn() {
        return loanHistorybtn;
    }

    public boolean isHasPriv() {
        return hasPriv;
    }

    public void setHasPriv(boolean hasPriv) {
        this.hasPriv = hasPriv;
    }

    public boolean isCustCard_batch_download() {
        return custCard_batch_download;
    }

    public void setCustCard_batch_download(boolean custCard_batch_download) {
        this.custCard_batch_download = custCard_batch_download;
    }

    public boolean isClient_card_del_attach() {
        return client_card_del_attach;
    }

    public void setClient_card_del_attach(boolean client_card_del_attach) {
        this.client_card_del_attach = client_card_del_attach;
    }

    public boolean isClient_card_upload_attach() {
        return client_card_upload_attach;
    }

    public void setClient_card_upload_attach(boolean client_card_upload_attach) {
        this.client_card_upload_attach = client_card_upload_attach;
    }
    /**
     * Builds one line naming each field: String fields are wrapped in single quotes while numbers,
     * booleans and lists are not, so custId A1 with isMajor 1 prints as custId='A1', ...,
     * isMajor=1. recycleFlag and the four clientCard flags are left out, and a String set to null
     * through a setter prints as 'null'.
     */
    @Override
    public String toString() {
        return "Bean_jcustInfo{" +
                "custId='" + custId + '\'' +
                ", name='" + name + '\'' +
                ", cleartextCustName='" + cleartextCustName + '\'' +
                ", isSensitive=" + isSensitive +
                ", isMajor=" + isMajor +
                ", cooperInten='" + cooperInten + '\'' +
                ", stageName='" + stageName + '\'' +
                ", portraitNames=" + portraitNames +
                ", actionDate='" + actionDate + '\'' +
                ", nextfollowDate='" + nextfollowDate + '\'' +
                ", ownerAcc='" + ownerAcc + '\'' +
                ", ownerAccName='" + ownerAccName + '\'' +
                ", commonAccs=" + commonAccs +
                ", arriveNum=" + arriveNum +
                ", remark='" + remark + '\'' +
                ", isCommonCust=" + isCommonCust +
                ", resGroupName='" + resGroupName + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", resSourceName='" + resSourceName + '\'' +
                ", fastSignButton=" + fastSignButton +
                ", phoneButton=" + phoneButton +
                ", followButton=" + followButton +
                ", removeCustButton=" + removeCustButton +
                ", commonButton=" + commonButton +
                ", editCust=" + editCust +
                ", taoButton=" + taoButton +
                ", resRemarkButton=" + resRemarkButton +
                ", getCustButton=" + getCustButton +
                ", phoneHideButton=" + phoneHideButton +
                ", handOverButton=" + handOverButton +
                ", phoneHide=" + phoneHide +
                ", unlockButton=" + unlockButton +
                ", cancelSignButton=" + cancelSignButton +
                ", appoinArriveButton=" + appoinArriveButton +
                ", blackButton=" + blackButton +
                ", showfj=" + showfj +
                ", hasPriv=" + hasPriv +
                ", custCard_batch_download=" + custCard_batch_download +
                ", client_card_del_attach=" + client_card_del_attach +
                ", client_card_upload_attach=" + client_card_upload_attach +
                ", commonEditAuthority=" + commonEditAuthority +
                ", commonDataAuthority='" + commonDataAuthority + '\'' +
                ", isLimit=" + isLimit +
                ", blacklist=" + blacklist +
                ", underling=" + underling +
                ", products='" + products + '\'' +
                ", loanTypeId='" + loanTypeId + '\'' +
                ", loanIntentionId='" + loanIntentionId + '\'' +
                ", mobilephone='" + mobilephone + '\'' +
                ", telphone='" + telphone + '\'' +
                ", custStarId='" + custStarId + '\'' +
                ", loanAmount='" + loanAmount + '\'' +
                ", loanAmountStr='" + loanAmountStr + '\'' +
                ", signMoney='" + signMoney + '\'' +
                ", expectLoanTime='" + expectLoanTime + '\'' +
                ", ownerStartDate='" + ownerStartDate + '\'' +
                ", custCode='" + custCode + '\'' +
                ", company='" + company + '\'' +
                ", btnAddSignOrder=" + btnAddSignOrder +
                ", btnAddBackMoney=" + btnAddBackMoney +
                ", loanHistorybtn=" + loanHistorybtn +
                ", custMap=" + custMap +
                ", qualifyMap=" + qualifyMap +
                ", custType=" + custType +
                ", opreateType=" + opreateType +
                '}';
    }
}
