/*
 * Result callback: complete passes a result map, and error reports a failure without details.
 */
package com.dradenor.hyx.network;

import java.util.Map;

public interface ICallBack {
    void complete(Map<String, Object> map);

    void error();
}
