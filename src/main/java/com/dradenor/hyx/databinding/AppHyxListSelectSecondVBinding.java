/*
 * Wraps the layout R.layout.app_hyx_list_select_second_v in an object that holds four typed child
 * views and the ConstraintLayout root. inflate builds the tree detached, optionally adds it to
 * parent, and hands it to bind. bind checks the four ids in order and throws NullPointerException
 * naming the first one with no view.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class AppHyxListSelectSecondVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAssign;

  /**
   * Bound as the ViewStub itself. After ViewStub.inflate() the stub removes itself from the
   * hierarchy, so this field keeps pointing at the stub, not at the view it produced.
   */
  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called only from bind once all four lookups have returned non-null.
   */
  private AppHyxListSelectSecondVBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAssign, @NonNull ViewStub defaultImg, @NonNull RecyclerView rv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.defaultImg = defaultImg;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHyxListSelectSecondVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHyxListSelectSecondVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, not parent. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_hyx_list_select_second_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHyxListSelectSecondVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_assign;
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this check runs only
      // after every child has been found.
      return new AppHyxListSelectSecondVBinding((ConstraintLayout) rootView, btnAssign, defaultImg,
          rv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
