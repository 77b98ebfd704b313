/*
 * Declares a single callback that receives a string-keyed map of data.
 */
package com.dradenor.hyx.base;

import java.util.Map;

public interface IBaseView {

    void networkInteractionSuccess(Map<String, Object> data);

}
