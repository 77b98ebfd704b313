/*
 * Shown with the module_version_description layout from the settings page; its init only runs
 * BaseView's setup, so the page shows what the layout defines.
 */
package com.dradenor.hyx.feature.my;

import android.content.Context;
import android.view.View;

import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;

public class VersionDescriptionView extends BaseView {

    @Override
    public void init(Context context, View parentItemView, Obj_page_view obj_page_view) {
        super.init(context, parentItemView, obj_page_view);
    }

}
