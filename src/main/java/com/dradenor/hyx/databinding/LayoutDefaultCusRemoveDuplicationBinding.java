/*
 * Binds layout_default_cus_remove_duplication, which exposes no child views, so the binding holds
 * only its RelativeLayout root. inflate builds the tree and passes the root to bind, which only
 * checks for null and casts.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenor.hyx.R;

public final class LayoutDefaultCusRemoveDuplicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutDefaultCusRemoveDuplicationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultCusRemoveDuplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultCusRemoveDuplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_default_cus_remove_duplication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultCusRemoveDuplicationBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, and null is the only input rejected
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new LayoutDefaultCusRemoveDuplicationBinding((RelativeLayout) rootView);
  }
}
