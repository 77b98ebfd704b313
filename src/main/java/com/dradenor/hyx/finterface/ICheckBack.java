package com.dradenor.hyx.finterface;

/**
 * 网络请求结果回调：index 为结果码，obj 为附带数据
 */
public interface ICheckBack {
    void Check(int index, Object... obj);
}
