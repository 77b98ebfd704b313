/*
 * Holds the data for the workbench views. A base record carries a customer id, a row id and a
 * business key. Five nested subclasses extend it for approval items, customer-assignment items,
 * to-do tasks, customers and acquired resources. Each subclass inherits the three base identifiers
 * and adds its own private fields with getters and setters, and no method does more than store or
 * return a field. String fields start as "" rather than null, and some getters turn a stored null
 * back into "", while the rest pass null through.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.view.bean;

import com.raltenex.sdk.json.FQJsonField;

/**
 * Base record for every nested item type, so each of them carries custId, id and businessId. No
 * subclass overrides these accessors, so they behave the same for all five item types.
 */
public class Bean_wait {
    /**
     * custId and id are public, so code can read or write them directly and skip the null guard in
     * getCustId. A direct read can see null if a null was stored.
     */
    public String custId = "";
    public String id = "";
    /**
     * businessId is private and reachable only through its accessors. Like the other two
     * identifiers, it starts as "" rather than null.
     */
    private String businessId = "";//业务主键

    /**
     * Returns "" in place of null. For example, setCustId(null) followed by getCustId() gives "",
     * while reading the field directly gives null.
     */
    public String getCustId() {
        return custId == null ? "" : custId;
    }

    /**
     * Stores the value as given, including null. The null mapping happens only on read, in
     * getCustId.
     */
    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Has no null guard, unlike getCustId, so after setId(null) this returns null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored value unchanged, so it can be null once a null has been set.
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    // 审批
    public static class Bean_audit extends Bean_wait {
        /**
         * Approval item. Its private fields are separate storage from same-named fields in sibling
         * classes; for example, this phone and Bean_task's phone are unrelated. Only the inherited
         * custId, id and businessId are common to all item types.
         */
        private String phone = "";
        private String custName = "";
        /**
         * shouldMoney and loanMoney are kept as text, not numbers, so any arithmetic must parse
         * them first. An empty string means no value was set.
         */
        private String shouldMoney = "";//应还款
        private String loanMoney = "";//借款本金
        private String backReason = "";//退回原因
        /**
         * The default 0 is neither of the two codes in the comment, so a row whose type was never
         * set matches neither case.
         */
        private int businessType = 0;//类型  1 出售审批  2协作审批
        /**
         * Has no initializer, so Java gives it 0 until setStatus is called.
         */
        private int status;//4 退回业务
        /**
         * Of this class's getters, only getInputAcc and getTitle map null to "". Every other
         * getter returns the field as stored.
         */
        private String inputAcc = "";//创建人
        private String inputTime = "";//创建时间
        private String title = "";
        /**
         * The sale amount is held twice: money as a double defaulting to 0.0, and saleMoney as a
         * String defaulting to "". The two are not linked, so setting one leaves the other as it
         * was.
         */
        private double money;//销售金额
        private String saleTypeShow = ""; //销售类型
        private String saleMoney = ""; //销售金额
        private String code = ""; //店铺绑定校验
        /**
         * businessStatus is stored separately from status, and neither setter touches the other
         * field.
         */
        private int businessStatus;//状态
        /**
         * The only boxed field in this class. It has no initializer, so it stays null until set
         * and getDelayDateNum can return null. Unboxing that null into an int throws
         * NullPointerException, so callers must check it first.
         */
        private Integer delayDateNum; //延期天数
        private String delayReason = ""; //延期原因
        /**
         * These three dates are plain strings with no format enforced here, and "" stands for
         * unset.
         */
        private String businessDate = "";// 业务日期，对应订单日期或协作日期。
        private String effectiveDate = "";// 生效日期，对应生效日期，预留字段。
        private String invalidDate = "";// 失效日期，对应失效日期/预计完成日期，预留字段。
        /**
         * mainCust and mergedCust are independent fields, and nothing in this class checks that
         * they differ.
         */
        private String mainCust = "";//主机客户
        private String mergedCust = "";//被并客户


        public String getSaleTypeShow() {
            return saleTypeShow;
        }

        public void setSaleTypeShow(String saleTypeShow) {
            this.saleTypeShow = saleTypeShow;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShouldMoney() {
            return shouldMoney;
        }

        public void setShouldMoney(String shouldMoney) {
            this.shouldMoney = shouldMoney;
        }

        public String getLoanMoney() {
            return loanMoney;
        }

        public void setLoanMoney(String loanMoney) {
            this.loanMoney = loanMoney;
        }

        public String getBackReason() {
            return backReason;
        }

        public void setBackReason(String backReason) {
            this.backReason = backReason;
        }

        public String getInputTime() {
            return inputTime;
        }

        public void setInputTime(String inputTime) {
            this.inputTime = inputTime;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns "" when inputAcc is null, for example after setInputAcc(null).
         */
        public String getInputAcc() {
            return inputAcc == null ? "" : inputAcc;
        }

        public void setInputAcc(String inputAcc) {
            this.inputAcc = inputAcc;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns 0.0 when the amount was never set, which cannot be told apart from a real zero
         * amount.
         */
        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getSaleMoney() {
            return saleMoney;
        }

        public void setSaleMoney(String saleMoney) {
            this.saleMoney = saleMoney;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getBusinessStatus() {
            return businessStatus;
        }

        public void setBusinessStatus(int businessStatus) {
            this.businessStatus = businessStatus;
        }

        /**
         * May return null; see the field comment above.
         */
        public Integer getDelayDateNum() {
            return delayDateNum;
        }

        public void setDelayDateNum(Integer delayDateNum) {
            this.delayDateNum = delayDateNum;
        }

        public String getDelayReason() {
            return delayReason;
        }

        public void setDelayReason(String delayReason) {
            this.delayReason = delayReason;
        }
        public String getBusinessDate() {
            return businessDate;
        }

        public void setBusinessDate(String businessDate) {
            this.businessDate = businessDate;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            this.invalidDate = invalidDate;
        }

        public String getMainCust() {
            return mainCust;
        }

        public void setMainCust(String mainCust) {
            this.mainCust = mainCust;
        }

        public String getMergedCust() {
            return mergedCust;
        }

        public void setMergedCust(String mergedCust) {
            this.mergedCust = mergedCust;
        }
    }

    // 分配客户的实体
    public static class Bean_res_assign extends Bean_wait {
        /**
         * Assignment item. isAI is public and is also reachable through getAI and setAI, and all
         * three routes read and write the same field, which defaults to false.
         */
        public boolean isAI = false;        //是否是AI分配
        /**
         * The FQJsonField annotations on custName, mainLinkman and mobilephone each list two names
         * in variableNames. This class only declares them, and their effect depends on whatever
         * code reads the annotation.
         */
        @FQJsonField(variableNames = {"name", "custName"})
        private String custName = "";
        @FQJsonField(variableNames = {"contacts", "mainLinkman"})
        private String mainLinkman = "";
        @FQJsonField(variableNames = {"telphone", "mobilephone"})
        private String mobilephone = "";
        private String area = "";
        private String disTime = "";
        /**
         * Defaults to 0 and is unrelated to the status fields of the other item types.
         */
        private int status = 0;
        private String channelName = "";
        private String intentionDemand = "";   //意向产品
        private String productName = "";
        private String firstOwnerName = ""; //最新归属人
        private String companyTrade = "";

        /**
         * Maps null to "". For example, after setCustName(null) this returns "", whereas
         * Bean_audit.getCustName returns null in the same case.
         */
        public String getCustName() {
            return custName == null ? "" : custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }


        public String getIntentionDemand() {
            return intentionDemand;
        }

        public void setIntentionDemand(String intentionDemand) {
            this.intentionDemand = intentionDemand;
        }

        public String getCompanyTrade() {
            return companyTrade;
        }

        public void setCompanyTrade(String companyTrade) {
            this.companyTrade = companyTrade;
        }

        /**
         * Returns the same field that the public isAI exposes, so a direct write to isAI shows up
         * here.
         */
        public boolean getAI() {
            return isAI;
        }

        public void setAI(boolean AI) {
            isAI = AI;
        }

        public String getMainLinkman() {
            return mainLinkman;
        }

        public void setMainLinkman(String mainLinkman) {
            this.mainLinkman = mainLinkman;
        }


        /**
         * Returns the stored value with no null guard, unlike getCustName and getFirstOwnerName in
         * this class.
         */
        public String getMobilephone() {
            return mobilephone;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDisTime() {
            return disTime;
        }

        public void setDisTime(String disTime) {
            this.disTime = disTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * One of only two getters in this class, with getCustName, that map null to "".
         */
        public String getFirstOwnerName() {
            return firstOwnerName == null ? "" : firstOwnerName;
        }

        public void setFirstOwnerName(String firstOwnerName) {
            this.firstOwnerName = firstOwnerName;
        }
    }

    //代办任务
    public static class Bean_task extends Bean_wait {
        /**
         * To-do task item. Its custName, inputAcc and phone are separate from the same-named
         * fields in Bean_audit and the other sibling classes.
         */
        private String custName = "";
        private String custStarId = "";
        /**
         * relationId and relationName are stored separately. getRelationName maps null to "", but
         * getRelationId does not.
         */
        private String relationId = "";
        private String executorAcc = "";
        private String inputAcc = "";
        private String createTime = "";
        private String completeTime = "";
        private String stepName = "";
        private String taskStatusName = "";
        /**
         * sendGroup, sendType and sendLabel are independent strings, and this class does not check
         * that they agree.
         */
        private String sendGroup = ""; //发送人部组别？ so 需要发送给那些人
        private String sendType = ""; // 对应的fatherid
        private String sendLabel = ""; //具体部门组label
        /**
         * Holds the names as a single string; any splitting into separate names happens outside
         * this class.
         */
        private String userNameLis = "";// 涉及具体人员名字 若采用直接选择多个人员进行发送  未采用则为默认自己名字
        private String copyName = "";//抄送人

        private String createName = "";//入单人


        private String custCode = "";//客户code  add order
        private String phone = "";//手机号 add order
        /**
         * The only field in the file with a non-empty default. A new Bean_task carries this text
         * until setTitle_info replaces it, so a blank title needs an explicit setTitle_info("").
         */
        private String title_info = "待完成任务";// 类似标题的文本信息语
        /**
         * taskId is separate from the inherited id and businessId, and none of these setters
         * touches the others.
         */
        private String taskId = "";
        private String taskName = "";
        private String endTime = "";
        private String startTime = "";
        private String taskContent = "";
        /**
         * taskMode, taskType, triggerType and taskStatus default to 0, and this class defines no
         * codes for their values.
         */
        private int taskMode = 0;
        private int taskType = 0;
        private int triggerType = 0;
        /**
         * taskStatus and taskStatusName are set independently, so updating one does not update the
         * other.
         */
        private int taskStatus = 0;
        private String relationName = "";//任务关系名称（原来的父名称）
        private String executeName = "";//执行人名称

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getCustStarId() {
            return custStarId;
        }

        public void setCustStarId(String custStarId) {
            this.custStarId = custStarId;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public String getExecutorAcc() {
            return executorAcc;
        }

        public void setExecutorAcc(String executorAcc) {
            this.executorAcc = executorAcc;
        }

        public String getInputAcc() {
            return inputAcc;
        }

        public void setInputAcc(String inputAcc) {
            this.inputAcc = inputAcc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getTaskStatusName() {
            return taskStatusName;
        }

        public void setTaskStatusName(String taskStatusName) {
            this.taskStatusName = taskStatusName;
        }

        public String getSendGroup() {
            return sendGroup;
        }

        public void setSendGroup(String sendGroup) {
            this.sendGroup = sendGroup;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getSendLabel() {
            return sendLabel;
        }

        public void setSendLabel(String sendLabel) {
            this.sendLabel = sendLabel;
        }

        public String getUserNameLis() {
            return userNameLis;
        }

        public void setUserNameLis(String userNameLis) {
            this.userNameLis = userNameLis;
        }

        public String getCopyName() {
            return copyName;
        }

        public void setCopyName(String copyName) {
            this.copyName = copyName;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCustCode() {
            return custCode;
        }

        public void setCustCode(String custCode) {
            this.custCode = custCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getExecuteName() {
            return executeName;
        }

        public void setExecuteName(String executeName) {
            this.executeName = executeName;
        }

        public String getTitle_info() {
            return title_info;
        }

        public void setTitle_info(String title_info) {
            this.title_info = title_info;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        /**
         * Returns "" after setTaskName(null), whereas getTaskId returns null in that case.
         */
        public String getTaskName() {
            return taskName == null ? "" : taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getRelationName() {
            return relationName == null ? "" : relationName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public int getTaskMode() {
            return taskMode;
        }

        public void setTaskMode(int taskMode) {
            this.taskMode = taskMode;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getTriggerType() {
            return triggerType;
        }

        public void setTriggerType(int triggerType) {
            this.triggerType = triggerType;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }
    }


    // 客户的实体
    public static class Bean_cust extends Bean_wait {

        /**
         * Customer item. Of its getters, only getCustName, getPhone, getCustStatusDesc,
         * getCooperIntenId and getOrderInvalidDate map null to "". The others return the stored
         * value.
         */
        private String custCode = "";//客户编号
        private String stage = "";
        private String custStarId = "";
        /**
         * status and custStatus are separate ints, and the codes listed for custStatus are not
         * applied to status.
         */
        private int status = 0;
        private String custName = "";
        private String contacts = "";
        private String phone = "";
        private String productName = "";
        private String actionDate = "";
        /**
         * Kept as text, and no date parsing happens in this class.
         */
        private String nextfollowDate = "";//下次跟进时间
        private int custType = 0;
        /**
         * The default 0 matches none of the listed codes 1 to 4. custStatusDesc holds separate
         * text and is not derived from this number.
         */
        private int custStatus = 0;//跟进状态  1正常,2撤回,3签约（已出单）,4作废（路人甲  过滤掉）
        private String custStatusDesc = "";
        private String cooperIntenId = "";
        private String orderInvalidDate = "";
        private String followRecord = "";
        /**
         * contactsId and contacts are independent, so setting one leaves the other unchanged.
         */
        private String contactsId = "";

        public String getCustCode() {
            return custCode;
        }

        public void setCustCode(String custCode) {
            this.custCode = custCode;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getCustStarId() {
            return custStarId;
        }

        public void setCustStarId(String custStarId) {
            this.custStarId = custStarId;
        }

        /**
         * Returns 0 until setStatus is called, because the field starts at 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCustName() {
            return custName == null ? "" : custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getContactsId() {
            return contactsId;
        }

        public void setContactsId(String contactsId) {
            this.contactsId = contactsId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getActionDate() {
            return actionDate;
        }

        public void setActionDate(String actionDate) {
            this.actionDate = actionDate;
        }

        public String getNextfollowDate() {
            return nextfollowDate;
        }

        public void setNextfollowDate(String nextfollowDate) {
            this.nextfollowDate = nextfollowDate;
        }

        public int getCustType() {
            return custType;
        }

        public void setCustType(int custType) {
            this.custType = custType;
        }

        /**
         * Returns the raw code, and no mapping to custStatusDesc happens here.
         */
        public int getCustStatus() {
            return custStatus;
        }

        public void setCustStatus(int custStatus) {
            this.custStatus = custStatus;
        }

        public String getCustStatusDesc() {
            return custStatusDesc == null ? "" : custStatusDesc;
        }

        public void setCustStatusDesc(String custStatusDesc) {
            this.custStatusDesc = custStatusDesc;
        }

        public String getCooperIntenId() {
            return cooperIntenId == null ? "" : cooperIntenId;
        }

        public void setCooperIntenId(String cooperIntenId) {
            this.cooperIntenId = cooperIntenId;
        }

        public String getOrderInvalidDate() {
            return orderInvalidDate == null ? "" : orderInvalidDate;
        }

        public void setOrderInvalidDate(String orderInvalidDate) {
            this.orderInvalidDate = orderInvalidDate;
        }

        public String getFollowRecord() {
            return followRecord;
        }

        public void setFollowRecord(String followRecord) {
            this.followRecord = followRecord;
        }
    }


    // 获资源的实体
    public static class Bean_res extends Bean_wait {
        //画像标签
        private String portraitNames = "";

        /**
         * Resource item. loanIntentionId and loanAmount are both strings, so an amount such as
         * "5000" must be parsed before any arithmetic, and "" means unset.
         */
        private String loanIntentionId = "";// 借款信息id

        private String loanAmount = "";//借款金额 （加在意向需求后面）
        //主键
        private String custStarId = "";

        /**
         * custCode and the custStarId above are separate identifiers, and the inherited custId is
         * a third; no accessor here links them. The status and resource fields below both default
         * to 0.
         */
        private String custCode = "";//客户编号

        //状态     0领取  1放弃
        private int status = 0;
        //公共池类型   1产品公共池  2行业公共池      3个人公共池
        private int resource = 0;
        //拥有人
        private String ownerAcc = "";
        //分配时间
        private String allocateDate = "";
        /**
         * Only getContacts, getPhone and getProductName in this class map null to "". getCustName
         * returns the stored value, so after setCustName(null) it gives null, unlike
         * Bean_cust.getCustName.
         */
        private String custName = "";
        private String contacts = "";
        private String phone = "";
        //渠道
        private String channelName = "";
        //意向需求
        private String intentionDemand = "";
        private String productName = "";
        private String lastActionTime = "";//最后跟进时间
        /**
         * isOwnerAcc and isOwnerAccAuth are ints rather than booleans and default to 0. This class
         * gives no meaning to their values.
         */
        private int isOwnerAcc = 0;//是否为拥有人
        private int isOwnerAccAuth = 0;//判断拥有人权限
        // 联系人id
        private String contactsId = "";


        public String getPortraitNames() {
            return portraitNames;
        }

        public void setPortraitNames(String portraitNames) {
            this.portraitNames = portraitNames;
        }

        public String getLoanIntentionId() {
            return loanIntentionId;
        }

        public void setLoanIntentionId(String loanIntentionId) {
            this.loanIntentionId = loanIntentionId;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(String loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getCustStarId() {
            return custStarId;
        }

        public void setCustStarId(String custStarId) {
            this.custStarId = custStarId;
        }

        public String getCustCode() {
            return custCode;
        }

        public void setCustCode(String custCode) {
            this.custCode = custCode;
        }

        /**
         * Returns 0 when setStatus was never called, which is the first state listed in the
         * field's comment.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns 0 until set, which is none of the three pool types listed in the field's
         * comment.
         */
        public int getResource() {
            return resource;
        }

        public void setResource(int resource) {
            this.resource = resource;
        }

        public String getOwnerAcc() {
            return ownerAcc;
        }

        public void setOwnerAcc(String ownerAcc) {
            this.ownerAcc = ownerAcc;
        }

        public String getAllocateDate() {
            return allocateDate;
        }

        public void setAllocateDate(String allocateDate) {
            this.allocateDate = allocateDate;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getContacts() {
            return contacts == null ? "" : contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        /**
         * For example, setPhone(null) followed by getPhone() gives "", while getChannelName after
         * a null set gives null.
         */
        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getIntentionDemand() {
            return intentionDemand;
        }

        public void setIntentionDemand(String intentionDemand) {
            this.intentionDemand = intentionDemand;
        }

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLastActionTime() {
            return lastActionTime;
        }

        public void setLastActionTime(String lastActionTime) {
            this.lastActionTime = lastActionTime;
        }

        public int getIsOwnerAcc() {
            return isOwnerAcc;
        }

        public void setIsOwnerAcc(int isOwnerAcc) {
            this.isOwnerAcc = isOwnerAcc;
        }

        public int getIsOwnerAccAuth() {
            return isOwnerAccAuth;
        }

        public void setIsOwnerAccAuth(int isOwnerAccAuth) {
            this.isOwnerAccAuth = isOwnerAccAuth;
        }

        /**
         * Has no null guard, unlike getContacts, so after setContactsId(null) this returns null.
         */
        public String getContactsId() {
            return contactsId;
        }

        public void setContactsId(String contactsId) {
            this.contactsId = contactsId;
        }
    }
}
