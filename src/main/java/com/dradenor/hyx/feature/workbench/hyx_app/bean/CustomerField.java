/*
 * Extends CustomField with two multi-select arrays, one for values and one for display text, plus
 * a cascade value and its display text. Both cascade setters turn null or the literal text "null"
 * into "". The arrays are stored exactly as passed.
 */
package com.dradenor.hyx.feature.workbench.hyx_app.bean;

public class CustomerField extends CustomField {

    private String[] multipleFieldValue; // 多选值
    private String[] multipleShowValue; // 多选显示
    /**
     * This field starts as null until its setter runs. otherShowValue, by contrast, starts as "".
     */
    private String otherFieldValue; // 级联值
    private String otherShowValue = ""; // 级联显示

    public String[] getMultipleFieldValue() {
        return multipleFieldValue;
    }

    public void setMultipleFieldValue(String[] multipleFieldValue) {
        this.multipleFieldValue = multipleFieldValue;
    }

    public String getOtherFieldValue() {
        return otherFieldValue;
    }

    public void setOtherFieldValue(String otherFieldValue) {
        // The match against "null" is case-sensitive, so "NULL" is kept unchanged, while both a
        // Java null and the string "null" become "".
        if (otherFieldValue==null||otherFieldValue.equals("null")){
            this.otherFieldValue="";
        }else {
            this.otherFieldValue = otherFieldValue;
        }

    }

    public String[] getMultipleShowValue() {
        return multipleShowValue;
    }

    public void setMultipleShowValue(String[] multipleShowValue) {
        this.multipleShowValue = multipleShowValue;
    }

    public String getOtherShowValue() {
        return otherShowValue;
    }

    public void setOtherShowValue(String otherShowValue) {
        if (otherShowValue==null||otherShowValue.equals("null")){
            this.otherShowValue="";
        }else {
            this.otherShowValue = otherShowValue;
        }

    }
}
