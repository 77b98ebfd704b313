/*
 * Binds R.layout.recycler_item_company_2, made of an ImageView and two TextViews under a
 * RelativeLayout root. inflate inflates the layout and delegates to bind. bind looks up iv_arrow,
 * tv_auth and tv_company in that order and throws naming the first one missing; otherwise it casts
 * the root and constructs the binding. The fields are final and never change after construction.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class RecyclerItemCompany2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCompany;

  /**
   * tvAuth and tvCompany are adjacent TextView parameters, so swapping them in bind's call would
   * compile. Their order here must match the call in bind.
   */
  private RecyclerItemCompany2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvAuth, @NonNull TextView tvCompany) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAuth = tvAuth;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCompany2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCompany2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's root is returned with the parent's
    // layout parameters; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.recycler_item_company_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCompany2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // For example, if tv_auth is missing, iv_arrow is found, the second lookup breaks with id set
    // to tv_auth, and tv_company is never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed, and a root of
      // another type throws ClassCastException.
      return new RecyclerItemCompany2Binding((RelativeLayout) rootView, ivArrow, tvAuth,
          tvCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
