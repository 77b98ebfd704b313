/*
 * Wraps a single mutable string label, lb, in a static nested holder set by its constructor or
 * setter.
 */
package com.dradenor.hyx.feature.workbench.hyj_app.bean;

/**
 * 一些通用bean的封装
 */
public class Bean_common {
    public static class Bean_gridbtn{
        private String lb;

        public Bean_gridbtn(String lb) {
            this.lb = lb;
        }

        public String getLb() {
            return lb;
        }

        public void setLb(String lb) {
            this.lb = lb;
        }
    }
}
