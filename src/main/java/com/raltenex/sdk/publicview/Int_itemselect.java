/*
 * Callback for a list pick that receives the chosen position.
 */
package com.raltenex.sdk.publicview;

/**
 * 列表选择回调，position为-1表示取消
 */
public interface Int_itemselect {
    void itemselect(int position);
}
