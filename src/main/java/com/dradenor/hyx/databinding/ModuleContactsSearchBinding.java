/*
 * Binds the module_contacts_search layout. Either inflate overload builds it and delegates to
 * bind, which finds five required children by id. bind then wraps those children and the root in a
 * binding whose fields are all final. Lookups stop at the first absent view, and its resource name
 * goes into a NullPointerException. The root has no named public field and is reached only through
 * getRoot.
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

public final class ModuleContactsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub object itself, not any view the stub later inflates.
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
  public final TextView tvTagWorkmate;

  private ModuleContactsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub defaultImg, @NonNull CustomEditText et, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContacts, @NonNull TextView tvTagWorkmate) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.et = et;
    this.ivBack = ivBack;
    this.rvContacts = rvContacts;
    this.tvTagWorkmate = tvTagWorkmate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, and the caller must
    // add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root. A given parent only supplies layout
    // params until the manual addView below.
    View root = inflater.inflate(R.layout.module_contacts_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleContactsSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a null result breaks out with that id. For example, if
    // both et and rv_contacts are absent, et fails first and is the one reported.
    missingId: {
      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.et;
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

      id = R.id.tv_tag_workmate;
      TextView tvTagWorkmate = ViewBindings.findChildViewById(rootView, id);
      if (tvTagWorkmate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // all five children were found.
      return new ModuleContactsSearchBinding((ConstraintLayout) rootView, defaultImg, et, ivBack,
          rvContacts, tvTagWorkmate);
    }
    // Turns the failing int id into its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
