/*
 * Holds only the nested Option type, a mutable id/name pair for one choice of a custom field. Both
 * values stay null until their setters are called.
 */
package com.dradenor.hyx.feature.workbench.hyx_app.bean;

/**
 * 自定义字段
 */
public class CustomField {

    /**
     * 选项
     */
    public static class Option {
        private String optionId;
        private String optionName;

        public String getOptionId() {
            return optionId;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }
    }
}
