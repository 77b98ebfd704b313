/*
 * Holds typed references to the views of the R.layout.j_torder_pad tree. inflate builds that tree
 * and passes its root to bind, and bind can also take a root inflated elsewhere. bind looks up
 * eight child views by ID in a fixed order and builds the object only when every one is found;
 * otherwise it throws. The root itself also serves as bodyRoot, so no lookup is made for it.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.library.loading.PullToRefreshGridView;
import com.dradenor.hyx.R;

/**
 * A view binding class for the layout file 'j_torder_pad.xml'. For each of the
 * views with identifiers in that layout file, an instance field was generated
 * here.
 */
public final class JTorderPadBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as bodyRoot, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyRoot;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout defaultImg;

  @NonNull
  public final PullToRefreshGridView gridview;

  @NonNull
  public final LinearLayout headView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView tvBack;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded, which is what
   * lets each field be marked NonNull.
   */
  private JTorderPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyRoot, @NonNull TextView btnFilter,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout defaultImg,
      @NonNull PullToRefreshGridView gridview, @NonNull LinearLayout headView,
      @NonNull LinearLayout llBtn, @NonNull TextView textView55, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.bodyRoot = bodyRoot;
    this.btnFilter = btnFilter;
    this.constraintLayout2 = constraintLayout2;
    this.defaultImg = defaultImg;
    this.gridview = gridview;
    this.headView = headView;
    this.llBtn = llBtn;
    this.textView55 = textView55;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JTorderPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JTorderPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. false keeps the
    // inflater from attaching it and leaves that to the step below.
    View root = inflater.inflate(R.layout.j_torder_pad, parent, false);
    // Attaching needs a non-null parent: a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JTorderPadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout bodyRoot = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, when a lookup returns null and breaks out, it
      // still holds the ID that failed. For example, if default_img is absent, the message names
      // default_img even though btn_filter was found.
      id = R.id.btn_filter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.default_img;
      LinearLayout defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.gridview;
      PullToRefreshGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.head_view;
      LinearLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new JTorderPadBinding((ConstraintLayout) rootView, bodyRoot, btnFilter,
          constraintLayout2, defaultImg, gridview, headView, llBtn, textView55, tvBack);
    }
    // getResourceName turns the numeric ID into its resource name for the message. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
