/*
 * Binds the popup_window_filter_item layout: a LinearLayout root holding a LinearLayout,
 * llDismiss, and a ListView_noscroll, lvItem. inflate creates the root and passes it to bind. bind
 * needs both children and otherwise throws naming the first missing id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.sdk.module.ListView_noscroll;
import com.dradenor.hyx.R;

public final class PopupWindowFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDismiss;

  /**
   * The layout element with id lv_item must be a ListView_noscroll or a subclass. A plain ListView
   * there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ListView_noscroll lvItem;

  private PopupWindowFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDismiss, @NonNull ListView_noscroll lvItem) {
    this.rootView = rootView;
    this.llDismiss = llDismiss;
    this.lvItem = lvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams; addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_window_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFilterItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // ll_dismiss is checked before lv_item, so it is the one reported when both are absent.
    missingId: {
      id = R.id.ll_dismiss;
      LinearLayout llDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDismiss == null) {
        break missingId;
      }

      id = R.id.lv_item;
      ListView_noscroll lvItem = ViewBindings.findChildViewById(rootView, id);
      if (lvItem == null) {
        break missingId;
      }

      return new PopupWindowFilterItemBinding((LinearLayout) rootView, llDismiss, lvItem);
    }
    // Example: a missing lv_item gives a message ending in id/lv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
