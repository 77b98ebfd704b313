/*
 * Exposes the address search layout's view stub, CustomEditText, back image view and RecyclerView
 * as typed fields on a binding rooted at a ConstraintLayout. Both inflate overloads create the
 * tree without attaching it to a parent, optionally add it, and finish in bind. bind resolves four
 * ids in a fixed order and returns only when every one is found. The first gap ends the search and
 * its resource name goes into the exception message.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class ModuleAddressSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself, not the view it later inflates into.
   */
  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final CustomEditText et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAddress;

  private ModuleAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub defaultImg, @NonNull CustomEditText et, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvAddress) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.et = et;
    this.ivBack = ivBack;
    this.rvAddress = rvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's own layout_ attributes stay
    // unresolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_address_search, parent, false);
    // addView is used instead of the inflater's attach flag, so it needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAddressSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.et;
      // A view with id et of another class causes ClassCastException on this assignment, not the
      // missing-view error.
      CustomEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout.
      return new ModuleAddressSearchBinding((ConstraintLayout) rootView, defaultImg, et, ivBack,
          rvAddress);
    }
    // Example: with rv_address absent, the first three lookups pass, id remains R.id.rv_address,
    // and getResourceName supplies the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
