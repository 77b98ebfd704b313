/*
 * Adds a public context and content ViewGroup to BaseView; getContentView returns that group typed
 * as View.
 */
package com.dradenor.hyx.feature.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dradenor.hyx.base.BaseView;

public class MapBaseView extends BaseView {
    public Context context; //context容器
    public ViewGroup contentView;

    public View getContentView() {
        return contentView;
    }
}
