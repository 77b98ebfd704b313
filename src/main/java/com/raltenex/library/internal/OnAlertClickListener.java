/*
 * Callback that receives the text of whichever alert button was pressed.
 */
package com.raltenex.library.internal;

/**
 * 弹框按钮点击回调，name 为所点按钮的文字
 */
public interface OnAlertClickListener {
    void OnClick(String name);
}
