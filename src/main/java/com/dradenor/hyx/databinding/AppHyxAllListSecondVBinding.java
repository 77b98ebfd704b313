/*
 * Binds a layout holding a TitleBar, a top divider, a PullToRefreshListView and a ViewStub.
 * inflate hands the inflated root to bind, which finds the four children by resource id and builds
 * the binding, or throws naming the first id not found.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.library.loading.PullToRefreshListView;
import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class AppHyxAllListSecondVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final PullToRefreshListView rv;

  @NonNull
  public final TitleBar titleBar;

  private AppHyxAllListSecondVBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub defaultImg, @NonNull View dividerTop, @NonNull PullToRefreshListView rv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.dividerTop = dividerTop;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHyxAllListSecondVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHyxAllListSecondVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned for bind; addView below attaches
    // it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_hyx_all_list_second_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHyxAllListSecondVBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.rv;
      PullToRefreshListView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The id is R.id.titleBar in camel case, unlike the underscored ids above, so the layout
      // must use that spelling.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new AppHyxAllListSecondVBinding((ConstraintLayout) rootView, defaultImg, dividerTop,
          rv, titleBar);
    }
    // e.g. with divider_top absent, id holds R.id.divider_top and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
