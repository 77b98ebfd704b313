/*
 * Collects the views of the app_hyx_search layout into one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every required id in a fixed order and builds
 * the instance only when all of them are found. The first id that cannot be found ends the search
 * and is reported by its resource name in a NullPointerException, so a returned binding never
 * holds a null view.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.library.loading.PullToRefreshListView;
import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class AppHyxSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both ViewStub fields keep pointing at the stub itself; after ViewStub.inflate() the stub
   * leaves the hierarchy, so the inflated content has to be taken from that call's return value.
   */
  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final CustomEditText et;

  @NonNull
  public final ViewStub firstCusRemoveDuplicationLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private AppHyxSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub defaultImg,
      @NonNull View dividerTop, @NonNull CustomEditText et,
      @NonNull ViewStub firstCusRemoveDuplicationLayout, @NonNull ImageView ivBack,
      @NonNull PullToRefreshListView listview, @NonNull TextView tvCondition,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.dividerTop = dividerTop;
    this.et = et;
    this.firstCusRemoveDuplicationLayout = firstCusRemoveDuplicationLayout;
    this.ivBack = ivBack;
    this.listview = listview;
    this.tvCondition = tvCondition;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHyxSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHyxSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachment is refused here; inflate
    // therefore returns the layout's own root rather than the parent. When attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_hyx_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHyxSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error below; for
    // example, if R.id.et is absent, id still holds R.id.et and the later ids are never looked up.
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

      id = R.id.et;
      CustomEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.first_cus_remove_duplication_layout;
      ViewStub firstCusRemoveDuplicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstCusRemoveDuplicationLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, and the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new AppHyxSearchBinding((ConstraintLayout) rootView, defaultImg, dividerTop, et,
          firstCusRemoveDuplicationLayout, ivBack, listview, tvCondition, tvSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
