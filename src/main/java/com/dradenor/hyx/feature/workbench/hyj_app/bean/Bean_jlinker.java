/*
 * Combines paging and query settings (page number and size, a date range, a sort key) with one
 * contact person tied to a customer: identity, relation, financial levels, employer and audit
 * fields. Beside several raw fields sits a display twin whose name ends in Show; each twin is set
 * on its own, and nothing here derives it from the raw value. Only getName, getCommonLoanAmount,
 * getFamilyMonthlyIncome and getFamilyMonthlyExpenses turn a stored null into an empty string;
 * every other getter returns what was stored. toString prints the raw and paging fields but none
 * of the display twins.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

public class Bean_jlinker {
    /**
     * Paging values default to 0 and are stored without any range check, so a page size of 0
     * reaches whoever reads it unchanged.
     */
    private int pageNum = 0;                // 分页当前页
    private int pageSize = 0;                // 每页记录数
    /**
     * The date range and sort key are plain text with empty defaults; no format is checked here.
     */
    private String startDate = "";           // 开始时间
    private String endDate = "";             // 结束时间
    private String orderKey = "";            // 排序字段

    private String id = "";                  // id
    private String orgId = "";
    private String custId = "";                 // 客户ID
    private String name = "";                   // 联系人名称
    private String mobilephone = "";            // 手机
    private String telphone = "";               // 电话
    private String age = "";                      // 年龄
    /**
     * Unlike the other numbers, sex is a boxed Integer starting at null, so unboxing getSex() into
     * an int before a value is set throws NullPointerException.
     */
    private Integer sex = null;                 // 性别 1-男，2-女
    private String birthday = "";               // 生日
    /**
     * Boxed too but starting at 0, which is outside the listed codes 1 to 9; setCustRelation(null)
     * brings the null case back.
     */
    private Integer custRelation = 0;           // 关系 1-妻子，2-丈夫，3-父亲，4-母亲，5-儿子，6-女儿，7-朋友，8-同事，9-其他
    private String idCard = "";             // 身份证号
    /**
     * These level codes are stored as Strings, so a check compares text, e.g.
     * "3".equals(getFamilyMonthlyIncome()), not the number 3; their getters map null to an empty
     * string.
     */
    private String commonLoanAmount = "";       // 最高额度  程度  1-20万（含），2-20到50万（含），3-50到100万（含） ，4-100到500万（含），5-500到1000万（含）’
    private String familyMonthlyIncome = "";    //每个月收入  程度  1-3千（含）2-3到5千（含）3-5到1万（含），4-1到5万（含），5-5万以上’
    private String familyMonthlyExpenses = "";  //月支出 程度 1-3千（含）2-3到5千（含）3-5到1万（含），4-1到5万（含），5-5万以上’
    /**
     * A count kept as a String with no numeric check; unlike the three fields above, its getter
     * returns null if null was stored.
     */
    private String dependentsNumber = "";       //  抚养人数
    private String address = "";            // 地址
    private String company = "";            // 公司
    /**
     * Defaults to 0, outside the codes 1 to 8 listed, so 0 marks a value never set; companySize
     * below works the same way with codes 1 to 4.
     */
    private int companyNature = 0;          // 公司性质 1-个人 2-国有 3-合资 4-外资 5-合作 6-私营 7-政府部门 8-其他
    private String companyIndustry = "";    // 公司行业
    private int companySize = 0 ;           // 公司规模 1-50人以下 2-50-500人 3-500-5000人 4-5000人以上
    private String companyPost = "";        // 公司职位
    private String companyAddress = "";     // 地址
    /**
     * The four audit fields are plain Strings with setters and no checks; this class never fills
     * them itself.
     */
    private String inputAcc = "";           // 输入人
    private String inputTime = "";          // 输入时间
    private String updateAcc = "";          // 修改人
    private String updateTime = "";         // 修改时间
    /**
     * The default 0 is neither of the listed codes -1 and 1, so a fresh bean is marked neither
     * deleted nor not deleted.
     */
    private int isDel = 0;                  // 是否删除 -1-已删除 1-未删除

    public int getPageNum() {
        return pageNum;
    }
    

    public int getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getCustId() {
        return custId;
    }

    /**
     * Maps null to an empty string: after setName(null) this returns "" while toString, reading
     * the field directly, prints name='null'.
     */
    public String getName() {
        return name == null ? "" :name;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getAge() {
        return age;
    }

    /**
     * May return null, both by default and after setSex(null), so callers need a null check before
     * comparing it with an int.
     */
    public Integer getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getCustRelation() {
        return custRelation;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCommonLoanAmount() {
        // Same null-to-empty mapping as getName, shared by the two family-level getters below; the
        // remaining getters give no such guarantee.
        return commonLoanAmount == null ? "" : commonLoanAmount;
    }

    public String getFamilyMonthlyIncome() {
        return familyMonthlyIncome == null ? "" : familyMonthlyIncome;
    }

    public String getFamilyMonthlyExpenses() {
        return familyMonthlyExpenses == null ? "" : familyMonthlyExpenses;
    }

    public String getDependentsNumber() {
        return dependentsNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public int getCompanyNature() {
        return companyNature;
    }

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public int getCompanySize() {
        return companySize;
    }

    public String getCompanyPost() {
        return companyPost;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getInputAcc() {
        return inputAcc;
    }

    public String getInputTime() {
        return inputTime;
    }

    public String getUpdateAcc() {
        return updateAcc;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCustRelation(Integer custRelation) {
        this.custRelation = custRelation;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setCommonLoanAmount(String commonLoanAmount) {
        this.commonLoanAmount = commonLoanAmount;
    }

    public void setFamilyMonthlyIncome(String familyMonthlyIncome) {
        this.familyMonthlyIncome = familyMonthlyIncome;
    }

    public void setFamilyMonthlyExpenses(String familyMonthlyExpenses) {
        this.familyMonthlyExpenses = familyMonthlyExpenses;
    }

    public void setDependentsNumber(String dependentsNumber) {
        this.dependentsNumber = dependentsNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyNature(int companyNature) {
        this.companyNature = companyNature;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    /**
     * nameShow is declared further down with the other display fields; Java lets accessors appear
     * before the field they use.
     */
    public String getNameShow() {
        return nameShow;
    }

    public void setNameShow(String nameShow) {
        this.nameShow = nameShow;
    }

    public String getCompanyPostShow() {
        return companyPostShow;
    }

    public void setCompanyPostShow(String companyPostShow) {
        this.companyPostShow = companyPostShow;
    }

    public void setCompanySize(int companySize) {
        this.companySize = companySize;
    }

    public void setCompanyPost(String companyPost) {
        this.companyPost = companyPost;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setInputAcc(String inputAcc) {
        this.inputAcc = inputAcc;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setUpdateAcc(String updateAcc) {
        this.updateAcc = updateAcc;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    //展示字段
    private String nameShow = "";
    /**
     * Display twins of the raw fields above: each starts empty, changes only through its own
     * setter and has a getter with no null mapping, so getNameShow can return null where getName
     * cannot.
     */
    private String idCardShow = "";             // 身份证号
    private String addressShow = "";            // 地址
    private String commonLoanAmountShow = "";       // 最高额度
    private String familyMonthlyIncomeShow = "";    //每个月收入
    private String familyMonthlyExpensesShow = "";  //月支出
    private String dependentsNumberShow = "";       //  抚养人数
    private String companyShow = "";            // 公司
    private String companyAddressShow = "";     // 地址
    private String companyPostShow = "";        // 公司职位

    public String getIdCardShow() {
        return idCardShow;
    }

    public void setIdCardShow(String idCardShow) {
        this.idCardShow = idCardShow;
    }

    public String getAddressShow() {
        return addressShow;
    }

    public void setAddressShow(String addressShow) {
        this.addressShow = addressShow;
    }

    public String getCommonLoanAmountShow() {
        return commonLoanAmountShow;
    }

    public void setCommonLoanAmountShow(String commonLoanAmountShow) {
        this.commonLoanAmountShow = commonLoanAmountShow;
    }

    public String getFamilyMonthlyIncomeShow() {
        return familyMonthlyIncomeShow;
    }

    public void setFamilyMonthlyIncomeShow(String familyMonthlyIncomeShow) {
        this.familyMonthlyIncomeShow = familyMonthlyIncomeShow;
    }

    public String getFamilyMonthlyExpensesShow() {
        return familyMonthlyExpensesShow;
    }

    public void setFamilyMonthlyExpensesShow(String familyMonthlyExpensesShow) {
        this.familyMonthlyExpensesShow = familyMonthlyExpensesShow;
    }

    public String getDependentsNumberShow() {
        return dependentsNumberShow;
    }

    public void setDependentsNumberShow(String dependentsNumberShow) {
        this.dependentsNumberShow = dependentsNumberShow;
    }

    public String getCompanyShow() {
        return companyShow;
    }

    public void setCompanyShow(String companyShow) {
        this.companyShow = companyShow;
    }

    public String getCompanyAddressShow() {
        return companyAddressShow;
    }

    public void setCompanyAddressShow(String companyAddressShow) {
        this.companyAddressShow = companyAddressShow;
    }

    /**
     * Quotes Strings and also the boxed sex and custRelation, e.g. sex='1' or sex='null', while
     * int fields print bare; none of the display fields appear.
     */
    @Override
    public String toString() {
        return "Bean_jlinker{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", orderKey='" + orderKey + '\'' +
                ", id='" + id + '\'' +
                ", orgId='" + orgId + '\'' +
                ", custId='" + custId + '\'' +
                ", name='" + name + '\'' +
                ", mobilephone='" + mobilephone + '\'' +
                ", telphone='" + telphone + '\'' +
                ", age='" + age + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", custRelation='" + custRelation + '\'' +
                ", idCard='" + idCard + '\'' +
                ", commonLoanAmount='" + commonLoanAmount + '\'' +
                ", familyMonthlyIncome='" + familyMonthlyIncome + '\'' +
                ", familyMonthlyExpenses='" + familyMonthlyExpenses + '\'' +
                ", dependentsNumber='" + dependentsNumber + '\'' +
                ", address='" + address + '\'' +
                ", company='" + company + '\'' +
                ", companyNature=" + companyNature +
                ", companyIndustry='" + companyIndustry + '\'' +
                ", companySize=" + companySize +
                ", companyPost='" + companyPost + '\'' +
                ", companyAddress='" + companyAddress + '\'' +
                ", inputAcc='" + inputAcc + '\'' +
                ", inputTime='" + inputTime + '\'' +
                ", updateAcc='" + updateAcc + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", isDel=" + isDel +
                '}';
    }
}
