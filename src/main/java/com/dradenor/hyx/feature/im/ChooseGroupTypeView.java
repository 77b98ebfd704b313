/*
 * Lets the user pick which kind of group to create. Each choice opens CreateGroupView in
 * PublicActivity with a type argument, and back closes the screen.
 */
package com.dradenor.hyx.feature.im;

import android.content.Context;
import android.view.View;

import com.dradenor.hyx.ActivityManager;
import com.dradenor.hyx.PublicActivity;
import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseActivity;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;

/**
 * 新建 选择功能、部门群
 */

public class ChooseGroupTypeView extends BaseView {

	@Override
	public void init(Context context, View parent, Obj_page_view pageView) {
		super.init(context, parent, pageView);
	}

	@Override
	public void HandlerClick(int viewID) {
		super.HandlerClick(viewID);

		// The department-group option passes 2 and the normal-group option passes 1 as
		// CreateGroupView's only argument.
		if (viewID == R.id.iv_back) {
			ActivityManager.finishCurrentActivity();
		} else if (viewID == R.id.tv_create_dept_group) {
			((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new CreateGroupView(), R.layout.module_create_group, new Object[]{2}));
		} else if (viewID == R.id.tv_create_normal_group) {
			((BaseActivity) context).launchActivity(PublicActivity.class, new Obj_page_view(new CreateGroupView(), R.layout.module_create_group, new Object[]{1}));
		}
	}
}
