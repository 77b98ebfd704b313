/*
 * Gives typed access to the views of the app_hyx_second_v_base_common layout through final fields.
 * The inflate overloads inflate that layout and pass its root to bind. bind checks the required
 * child ids one by one and constructs the binding only if every one is found. Otherwise it throws
 * a NullPointerException naming the first id that was missing. The root also serves as bodyRoot,
 * so two fields hold the same object.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.library.loading.PullToRefreshListView;
import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class AppHyxSecondVBaseCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout bodyRoot;

  @NonNull
  public final LinearLayout defaultImg;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final TitleBar titleBar;

  private AppHyxSecondVBaseCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyRoot, @NonNull LinearLayout defaultImg,
      @NonNull View divider2, @NonNull View dividerTop,
      @NonNull PullToRefreshListView listview, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSort, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bodyRoot = bodyRoot;
    this.defaultImg = defaultImg;
    this.divider2 = divider2;
    this.dividerTop = dividerTop;
    this.listview = listview;
    this.llFilter = llFilter;
    this.llSort = llSort;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHyxSecondVBaseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHyxSecondVBaseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root and not the parent; attaching
    // is done separately below, and that step requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_hyx_second_v_base_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHyxSecondVBaseCommonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path below; if R.id.ll_filter is
    // absent, for instance, the exception names ll_filter, and ll_sort and titleBar are never
    // checked.
    missingId: {
      // Taken from the root directly, with no lookup and before id is first set, so a root of the
      // wrong type fails with ClassCastException rather than the missing-view error.
      ConstraintLayout bodyRoot = (ConstraintLayout) rootView;

      id = R.id.default_img;
      LinearLayout defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only once all seven lookups have succeeded; rootView and bodyRoot receive the same
      // cast root.
      return new AppHyxSecondVBaseCommonBinding((ConstraintLayout) rootView, bodyRoot, defaultImg,
          divider2, dividerTop, listview, llFilter, llSort, titleBar);
    }
    // Converts the last id tried into its resource name, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
