/*
 * Binds the fq_cust_sel layout: a CustomEditText, a PullToRefreshListView, two ViewStubs, a
 * divider, a back image and three text views under a ConstraintLayout root. inflate builds the
 * views and passes the root to bind. bind resolves the nine children in a fixed order and returns
 * a binding holding them all, or throws naming the first missing ID. The stubs are bound as stubs,
 * so their later content is not part of this binding.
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

public final class FqCustSelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Only the stub is bound: after inflate() replaces it in the hierarchy this field still points
   * at the detached stub, so the inflated content must be taken from inflate()'s return value.
   */
  @NonNull
  public final ViewStub defaultImg;

  /**
   * Kept as a plain View, so any view class carrying divider_top satisfies the lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final CustomEditText et;

  /**
   * Same rule as defaultImg: once inflated, this reference no longer sits in the view tree.
   */
  @NonNull
  public final ViewStub firstCusRemoveDuplicationLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * R.id.rv is also used by fq_alert_record for a ListView; each bind searches only its own root,
   * so the shared ID does not clash.
   */
  @NonNull
  public final PullToRefreshListView rv;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvSearch;

  private FqCustSelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ViewStub defaultImg, @NonNull View dividerTop, @NonNull CustomEditText et,
      @NonNull ViewStub firstCusRemoveDuplicationLayout, @NonNull ImageView ivBack,
      @NonNull PullToRefreshListView rv, @NonNull TextView tvCondition, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.defaultImg = defaultImg;
    this.dividerTop = dividerTop;
    this.et = et;
    this.firstCusRemoveDuplicationLayout = firstCusRemoveDuplicationLayout;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvCondition = tvCondition;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqCustSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqCustSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment is a separate step; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fq_cust_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqCustSelBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so the code after the block names whichever of the nine views
    // broke out; later views are then not searched.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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

      // A ViewStub found here has not been inflated yet; once inflated it leaves the hierarchy,
      // and binding the same root again would then fail at this ID.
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

      id = R.id.rv;
      PullToRefreshListView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FqCustSelBinding((ConstraintLayout) rootView, btnNext, defaultImg, dividerTop, et,
          firstCusRemoveDuplicationLayout, ivBack, rv, tvCondition, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
