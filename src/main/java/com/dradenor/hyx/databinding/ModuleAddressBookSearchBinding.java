/*
 * Binds the address book search layout to public final fields. The layout is a ConstraintLayout
 * holding a view stub, a CustomEditText, a back image view, two RecyclerViews and two text views.
 * Inflation always goes through bind, which looks each id up in turn and stops at the first one
 * not found. A binding therefore either has all seven references or is never created, and the
 * NullPointerException bind throws names the id that broke the chain.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class ModuleAddressBookSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the ViewStub object itself. Once the stub is inflated it is replaced in the
   * hierarchy, and this field keeps pointing at the detached stub rather than the view that took
   * its place.
   */
  @NonNull
  public final ViewStub defaultImg;

  @NonNull
  public final CustomEditText et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvTagGroup;

  @NonNull
  public final TextView tvTagWorkmate;

  private ModuleAddressBookSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub defaultImg, @NonNull CustomEditText et, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContacts, @NonNull RecyclerView rvGroup, @NonNull TextView tvTagGroup,
      @NonNull TextView tvTagWorkmate) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.et = et;
    this.ivBack = ivBack;
    this.rvContacts = rvContacts;
    this.rvGroup = rvGroup;
    this.tvTagGroup = tvTagGroup;
    this.tvTagWorkmate = tvTagWorkmate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAddressBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAddressBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_address_book_search, parent, false);
    // Attaching is left to addView, so inflation can use parent for layout params without adding
    // the view; true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAddressBookSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // default_img is looked up first, so a layout missing several views reports it ahead of the
      // others.
      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.et;
      // If the view with id et is not a CustomEditText, this assignment from the generic lookup
      // throws ClassCastException rather than reporting a missing view.
      CustomEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // rv_group is checked after rv_contacts. Both are RecyclerViews, so swapping their ids in
      // the layout would still bind without error.
      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_tag_group;
      TextView tvTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTagGroup == null) {
        break missingId;
      }

      id = R.id.tv_tag_workmate;
      TextView tvTagWorkmate = ViewBindings.findChildViewById(rootView, id);
      if (tvTagWorkmate == null) {
        break missingId;
      }

      // The cast requires bind's argument to be the ConstraintLayout root.
      return new ModuleAddressBookSearchBinding((ConstraintLayout) rootView, defaultImg, et, ivBack,
          rvContacts, rvGroup, tvTagGroup, tvTagWorkmate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
