/*
 * Runtime field annotation listing json keys that FQJsonToObj tries in order, taking the first
 * with a non-null value.
 */
package com.raltenex.sdk.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的json名称，按顺序取第一个存在的
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FQJsonField {
    String[] variableNames();
}
