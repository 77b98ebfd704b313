/*
 * Gives the last adapter item an empty offset rectangle, so no divider space is reserved below the
 * final row. Every other item keeps the offsets that DividerItemDecoration computes.
 */
package com.dradenor.hyx.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class CustomDividerItemDecoration extends DividerItemDecoration {
	// 自定义最后一条分割线的方式
	private Context context;

	public CustomDividerItemDecoration(Context context, int orientation) {
		super(context, orientation);
		this.context = context;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The view's adapter position is compared with the last index: an item count of 5 makes
		// index 4 the last. An adapter must be attached, or getAdapter() returns null and this
		// line throws.
		if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
			outRect.setEmpty();
		} else {
			super.getItemOffsets(outRect, view, parent, state);
		}
	}
}
