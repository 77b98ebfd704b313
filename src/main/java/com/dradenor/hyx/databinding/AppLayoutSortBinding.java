/*
 * Supplies typed fields for the views of the app_layout_sort layout, whose root is a
 * NestedScrollView. inflate creates the view tree and bind resolves seven required children by id
 * in a fixed order. An instance is created only if all seven are present. Otherwise bind throws a
 * NullPointerException with the first missing id's resource name. The root is stored twice, as
 * rootView and as nsvSort.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class AppLayoutSortBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView; bind casts the root into this field rather than looking it up.
   */
  @NonNull
  public final NestedScrollView nsvSort;

  @NonNull
  public final TextView tvAscendingOrder;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDescendingOrder;

  @NonNull
  public final TextView tvFilterConfirm;

  @NonNull
  public final TextView tvFilterReset;

  @NonNull
  public final TextView tvLatestContactTime;

  @NonNull
  public final TextView tvNextContactTime;

  /**
   * Private, so instances come only from bind with every view already verified as non-null.
   */
  private AppLayoutSortBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView nsvSort,
      @NonNull TextView tvAscendingOrder, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDescendingOrder, @NonNull TextView tvFilterConfirm,
      @NonNull TextView tvFilterReset, @NonNull TextView tvLatestContactTime,
      @NonNull TextView tvNextContactTime) {
    this.rootView = rootView;
    this.nsvSort = nsvSort;
    this.tvAscendingOrder = tvAscendingOrder;
    this.tvCreateTime = tvCreateTime;
    this.tvDescendingOrder = tvDescendingOrder;
    this.tvFilterConfirm = tvFilterConfirm;
    this.tvFilterReset = tvFilterReset;
    this.tvLatestContactTime = tvLatestContactTime;
    this.tvNextContactTime = tvNextContactTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's root, which bind expects,
    // while still applying the parent's layout params; when attachToParent is true, parent must be
    // non-null because the root is then added to it.
    View root = inflater.inflate(R.layout.app_layout_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutSortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing child breaks to the throw after this block; with tv_filter_confirm absent, say,
    // the message names tv_filter_confirm and the remaining three ids are skipped.
    missingId: {
      // Cast before any lookup and without setting id, so a root that is not a NestedScrollView
      // throws ClassCastException instead of the missing-view error.
      NestedScrollView nsvSort = (NestedScrollView) rootView;

      id = R.id.tv_ascending_order;
      TextView tvAscendingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAscendingOrder == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_descending_order;
      TextView tvDescendingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDescendingOrder == null) {
        break missingId;
      }

      id = R.id.tv_filter_confirm;
      TextView tvFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterConfirm == null) {
        break missingId;
      }

      id = R.id.tv_filter_reset;
      TextView tvFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterReset == null) {
        break missingId;
      }

      id = R.id.tv_latest_contact_time;
      TextView tvLatestContactTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestContactTime == null) {
        break missingId;
      }

      id = R.id.tv_next_contact_time;
      TextView tvNextContactTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextContactTime == null) {
        break missingId;
      }

      // Only reached after all seven lookups found their views; the second cast of the same root
      // fills rootView.
      return new AppLayoutSortBinding((NestedScrollView) rootView, nsvSort, tvAscendingOrder,
          tvCreateTime, tvDescendingOrder, tvFilterConfirm, tvFilterReset, tvLatestContactTime,
          tvNextContactTime);
    }
    // Looks up the name of the last id tried, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
