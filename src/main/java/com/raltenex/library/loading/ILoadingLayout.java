/*
 * Setters for the three prompt texts that a pull header or footer shows in turn.
 */
package com.raltenex.library.loading;

/**
 * 下拉/上拉提示文字
 */
public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);// 拉动时

    void setRefreshingLabel(CharSequence refreshingLabel);// 刷新中

    void setReleaseLabel(CharSequence releaseLabel);// 达到距离可松开时
}
