/*
 * Describes one form field as a mutable Serializable bean: an int dataType chosen from the FIELD_
 * constants, a code and a name, a value held as an untyped Object, display text, and flags stored
 * as 0/1 ints. Single- and multi-choice fields keep their choices in the nested Option list, and
 * each Option can carry a child item, so fields can nest inside options. The bean also keeps
 * references to the TextViews, LinearLayout, content View and HyxFilterItemAdapter_SecondV that
 * show it, so code holding the item can reach its views. getFieldValueInt and getFieldValueDouble
 * turn the stored value into numbers, with -1 standing for no usable value.
 */
package com.dradenor.hyx.feature.workbench.hyx_second_v_app.bean;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.FQJsonField;
import com.dradenor.hyx.feature.workbench.hyx_second_v_app.adpter.HyxFilterItemAdapter_SecondV;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 字段对象，用于高级筛选的部分控件使用，同时用于编辑活动模块
 */
public class EditItemSecondV implements Serializable {

    /**
     * dataType holds one of these codes, from 0 to 20 or FIELD_INT_RANGE below; an item built
     * without a type keeps 0, FIELD_TYPE_NOVIEW.
     */
    public static final int FIELD_TYPE_NOVIEW = 0;//不显示控件
    public static final int FIELD_TYPE_TEXT = 1;  //文本框-
    public static final int FIELD_TYPE_MULTI_TEXT = 2;//多行文本框-
    public static final int FIELD_TYPE_NUMBER = 3;//数字-(序号 整数 小数/百分比 输出)
    public static final int FIELD_TYPE_SINGLE_CHOICE = 4;//单选-
    public static final int FIELD_TYPE_MULTI_CHOICE = 5;//多选-
    public static final int FIELD_TYPE_DATE = 6;//日期-(日期 日期时间)
    public static final int FIELD_TYPE_DATE_PERIOD = 7;//日期-
    public static final int FIELD_TYPE_GROUP = 8;//分组-
    public static final int FIELD_TYPE_AREA = 9;//地区-
    public static final int FIELD_TREE = 10;//树-
    public static final int FIELD_ACCESSORY = 11;//附件-
    public static final int FIELD_ASSOCIATED_OBJECT = 12;//关联对象-
    public static final int FIELD_WEBSITE = 13;//网址-
    public static final int FIELD_sel = 14;//单选项
    public static final int FIELD_MULTI_sel = 15;//多选项
    public static final int FIELD_DIY_16= 16;//多选项(标签)
    public static final int FIELD_TYPE_MULTI_TEXT_1 = 17;//多行文本框(说明)
    public static final int FIELD_sel_1= 18;//多选项单选项
    public static final int FIELD_MONEY_RANGE = 19;//金额区间
    public static final int FIELD_sel_2= 20;//下拉框选项

    /**
     * These date codes reuse 0 to 4, the same numbers as the first field types, so a number's
     * meaning depends on whether it is compared with dateType or with dataType.
     */
    public static final int YMD = 0;    //年月日
    public static final int YMDHMS = 1; //年月日时分秒
    public static final int YM = 2;     //年月
    public static final int Y = 3;     //年
    public static final int YMDHM = 4;  //年月日时分

    /**
     * 99 sits outside the 0 to 20 run, so it matches none of the other field type codes.
     */
    public static final int FIELD_INT_RANGE = 99;  //数字区间

    protected int dataType;//控件类型
    protected String fieldCode;//字段编号
    protected String fieldName;//字段名称
    protected String fetchUrl;//接口地址
    protected int dateType;//日期选择器类型
    /**
     * Starts as an empty list, not null, but setOptions replaces the reference outright, so a
     * caller may leave null here or share a list it still changes.
     */
    protected List<Option> options = new ArrayList<>();//存放单选/多选选项
    private int disabledDate;//日期参数
    private String customBeginTime;//自定义开始日期,满足disabledDate所有条件
    private String customEndTime;//自定义结束日期,满足disabledDate所有条件
    private String showId;//id
    private int numType = 0;//0-整数 1-数字
    private int numWord = 0;//数字输出 小数的位数 1-数字 （序号 整数 小数 百分数）

    private int areaType = 0;//地区级别

    private String hint = "";//输入框提示文字

    private boolean hintTtxt = false;//下拉框是否带输入框

    //展示数据
    private int visibility = 0;
    /**
     * These flags are plain ints; nothing here limits them to 0 and 1, so any other number is
     * stored as given.
     */
    private int isRead;//是否只读：0 不只读 1 只读
    private int isRequired;//是否必填：0 不必填 1 必填
    private int isDefined;//是否自定义：0 否 1 是
    private int isRadioGroup;//是否值分组：0否 1是
    private int unSensitive;//是否屏蔽：0 不屏蔽 1屏蔽
    private String regex;
    private String tips;
    /**
     * Starts as an empty array rather than null, so its length can be read before any setter runs.
     */
    private String[] lb_date = new String[]{};//自定义日期类别集合
    private String df_lb_date = "";
    /**
     * Untyped, so it may hold a String, a number or any other object; the numeric getters work
     * from its String.valueOf form.
     */
    private Object fieldValue;
    /**
     * The annotation lists both showName and showValue as variable names for this one field, so a
     * payload key with either name maps here.
     */
    @FQJsonField(variableNames = {"showName", "showValue"})
    private String showName = "";
    private String unit = "";//单位
    /**
     * Both limits default to 0 and are doubles, though their setters take ints.
     */
    private double limit_min = 0;
    private double limit_max = 0;

    private int UIHeight = 0;//ui高度
    private int UIBg = 0;//ui背景

    private boolean verify = false;//验证，true为校验错误弹窗
    private String warnMsg = "";//校验错误消息

    /**
     * These start null and are filled only when a view binds the item, so code that reads them
     * before binding gets null.
     */
    private TextView tv_key = null;
    private TextView tv_val = null;
    private LinearLayout ll_val = null;
    private HyxFilterItemAdapter_SecondV hyxFilterItemAdapter;

    private int accessoryLimit = 5;//附件上传上限个数

    private View showContentView;

    public int getUIBg() {
        return UIBg;
    }

    public void setUIBg(int UIBg) {
        this.UIBg = UIBg;
    }

    public int getUIHeight() {
        return UIHeight;
    }

    public void setUIHeight(int UIHeight) {
        this.UIHeight = UIHeight;
    }

    public String[] getLb_date() {
        return lb_date;
    }

    public void setLb_date(String[] lb_date) {
        this.lb_date = lb_date;
    }

    public String getDf_lb_date() {
        return df_lb_date;
    }

    public void setDf_lb_date(String df_lb_date) {
        this.df_lb_date = df_lb_date;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isHintTtxt() {
        return hintTtxt;
    }

    public void setHintTtxt(boolean hintTtxt) {
        this.hintTtxt = hintTtxt;
    }

    public double getLimit_min() {
        return limit_min;
    }

    /**
     * Takes an int although the field and getter are double, so only whole-number limits can be
     * set this way; setLimit_max works the same.
     */
    public void setLimit_min(int limit_min) {
        this.limit_min = limit_min;
    }

    public double getLimit_max() {
        return limit_max;
    }

    public void setLimit_max(int limit_max) {
        this.limit_max = limit_max;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getNumWord() {
        return numWord;
    }

    public void setNumWord(int numWord) {
        this.numWord = numWord;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFetchUrl() {
        return fetchUrl;
    }

    public void setFetchUrl(String fetchUrl) {
        this.fetchUrl = fetchUrl;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }


    public TextView getTv_key() {
        return tv_key;
    }

    public void setTv_key(TextView tv_key) {
        this.tv_key = tv_key;
    }

    public TextView getTv_val() {
        return tv_val;
    }

    public void setTv_val(TextView tv_val) {
        this.tv_val = tv_val;
    }

    public LinearLayout getLl_val() {
        return ll_val;
    }

    public void setLl_val(LinearLayout ll_val) {
        this.ll_val = ll_val;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getAccessoryLimit() {
        return accessoryLimit;
    }

    public void setAccessoryLimit(int accessoryLimit) {
        this.accessoryLimit = accessoryLimit;
    }

    public HyxFilterItemAdapter_SecondV getHyxFilterItemAdapter() {
        return hyxFilterItemAdapter;
    }

    public void setHyxFilterItemAdapter(HyxFilterItemAdapter_SecondV hyxFilterItemAdapter) {
        this.hyxFilterItemAdapter = hyxFilterItemAdapter;
    }

    public String getCustomBeginTime() {
        return customBeginTime;
    }

    public void setCustomBeginTime(String customBeginTime) {
        this.customBeginTime = customBeginTime;
    }

    public String getCustomEndTime() {
        return customEndTime;
    }

    public void setCustomEndTime(String customEndTime) {
        this.customEndTime = customEndTime;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public View getShowContentView() {
        return showContentView;
    }

    public void setShowContentView(View showContentView) {
        this.showContentView = showContentView;
    }

    public int getDisabledDate() {
        return disabledDate;
    }

    public void setDisabledDate(int disabledDate) {
        this.disabledDate = disabledDate;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public int getIsDefined() {
        return isDefined;
    }

    public void setIsDefined(int isDefined) {
        this.isDefined = isDefined;
    }

    public int getUnSensitive() {
        return unSensitive;
    }

    public void setUnSensitive(int unSensitive) {
        this.unSensitive = unSensitive;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Leaves dataType at 0, FIELD_TYPE_NOVIEW, and fieldCode and fieldName null until the setters
     * run.
     */
    public EditItemSecondV() {
    }

    /**
     * Builds a value-only item: fieldName stays null and dataType stays 0, so it carries a code
     * and a value but no display type.
     */
    public EditItemSecondV(Object fieldValue, String fieldCode) {
        this.fieldValue = fieldValue;
        this.fieldCode = fieldCode;
    }

    /**
     * Sets the label, type and code and leaves fieldValue null, so both numeric getters return -1
     * until a value is set.
     */
    public EditItemSecondV(String fieldName, int dataType, String fieldCode) {
        this.fieldName = fieldName;
        this.dataType = dataType;
        this.fieldCode = fieldCode;
    }

    public Object getFieldValue() {
        return fieldValue;
    }

    /**
     * Returns -1 when fieldValue is null, its string form is empty, or Utils.isdbnum rejects it,
     * so a stored -1 cannot be told apart from a missing value. An accepted decimal is truncated
     * toward zero, and a value outside the int range is clamped to it, such as "2147483648".
     */
    public int getFieldValueInt() {
        if (fieldValue == null) return -1;
        // String.valueOf on a non-null value calls its toString, so an Integer 8 is checked as
        // "8".
        if (TextUtils.isEmpty(String.valueOf(fieldValue)))
            return -1;
        if (Utils.isdbnum(String.valueOf(fieldValue))) {
            return (int) Double.parseDouble(String.valueOf(fieldValue));
        } else return -1;
    }

    /**
     * Runs the same checks as getFieldValueInt but keeps the fraction: when Utils.isdbnum accepts
     * "12.5", this returns 12.5 where getFieldValueInt returns 12. Null or empty input, or input
     * that isdbnum rejects, gives -1, which cannot be told apart from a stored -1.
     */
    public double getFieldValueDouble() {
        if (fieldValue == null) return -1;
        if (TextUtils.isEmpty(String.valueOf(fieldValue)))
            return -1;
        if (Utils.isdbnum(String.valueOf(fieldValue))) {
            return Double.parseDouble(String.valueOf(fieldValue));
        } else return -1;
    }


    public void setFieldValue(Object fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }


    public int getIsRadioGroup() {
        return isRadioGroup;
    }

    public void setIsRadioGroup(int isRadioGroup) {
        this.isRadioGroup = isRadioGroup;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isVerify() {
        return verify;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }

    public int getNumType() {
        return numType;
    }

    public void setNumType(int numType) {
        this.numType = numType;
    }

    /**
     * Prints the held views and adapter through their own toString, and prints each option with
     * its child item, so nested items appear in full. It leaves out numType, numWord, areaType,
     * hint, hintTtxt, visibility, the limits, the UI sizes, the date lists and ll_val.
     */
    @Override
    public String toString() {
        return "EditItemSecondV{" +
                "dataType=" + dataType +
                ", fieldCode='" + fieldCode + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", fetchUrl='" + fetchUrl + '\'' +
                ", dateType=" + dateType +
                ", options=" + options +
                ", disabledDate=" + disabledDate +
                ", isRead=" + isRead +
                ", isRequired=" + isRequired +
                ", isDefined=" + isDefined +
                ", isRadioGroup=" + isRadioGroup +
                ", unSensitive=" + unSensitive +
                ", regex='" + regex + '\'' +
                ", tips='" + tips + '\'' +
                ", fieldValue=" + fieldValue +
                ", showName='" + showName + '\'' +
                ", unit='" + unit + '\'' +
                ", verify=" + verify +
                ", warnMsg='" + warnMsg + '\'' +
                ", hyxFilterItemAdapter=" + hyxFilterItemAdapter +
                ", customBeginTime='" + customBeginTime + '\'' +
                ", customEndTime='" + customEndTime + '\'' +
                ", showId='" + showId + '\'' +
                ", showContentView=" + showContentView +
                ", tv_key=" + tv_key +
                ", tv_val=" + tv_val +
                ", accessoryLimit=" + accessoryLimit +
                '}';
    }

    /**
     * One choice of a single- or multi-choice field: a display name, an untyped value, an
     * isDefault flag of 0 or 1, a selection state kept for the UI, and an optional child item.
     */
    public static class Option implements Serializable {
        private String optionName;//显示名称//选项名字
        private Object optionValue;//选项值

        private int isDefault = 0; //默认选项 0 否,1 是

        private boolean isSel = false;//控件选中状态

        /**
         * Null unless set; a child lets choosing this option carry a further field of its own,
         * with its own options.
         */
        private EditItemSecondV child = null;

        public Option() {
        }

        /**
         * The two-argument form leaves isDefault at 0 and isSel false.
         */
        public Option(String optionName, Object optionValue) {
            this.optionName = optionName;
            this.optionValue = optionValue;
        }

        public Option(String optionName, Object optionValue, int isDefault) {
            this.optionName = optionName;
            this.optionValue = optionValue;
            this.isDefault = isDefault;
        }

        public String getOptionName() {
            return optionName;
        }

        /**
         * Also overwrites optionValue with the name: Option("Red", "1") followed by
         * setOptionName("Crimson") leaves a value of "Crimson", so call setOptionValue afterwards
         * when the two must differ.
         */
        public void setOptionName(String optionName) {
            this.optionName = optionName;
            this.optionValue = optionName;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public Object getOptionValue() {
            return optionValue;
        }

        public void setOptionValue(Object optionValue) {
            this.optionValue = optionValue;
        }

        public EditItemSecondV getChild() {
            return child;
        }

        public void setChild(EditItemSecondV child) {
            this.child = child;
        }

        public boolean isSel() {
            return isSel;
        }

        /**
         * Changes only this flag; nothing here clears the other options, so keeping a single
         * choice in a single-choice field falls to the caller.
         */
        public void setSel(boolean sel) {
            isSel = sel;
        }

        /**
         * Includes the child's toString, which lists that child's options in turn, so the output
         * grows with the depth of the nesting.
         */
        @Override
        public String toString() {
            return "Option{" +
                    "optionName='" + optionName + '\'' +
                    ", optionValue=" + optionValue +
                    ", isDefault=" + isDefault +
                    ", isSel=" + isSel +
                    ", child=" + child + '}';
        }
    }
}
