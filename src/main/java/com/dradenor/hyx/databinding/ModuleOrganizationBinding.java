/*
 * Wraps the organization screen layout, whose root is a ConstraintLayout. It exposes a horizontal
 * scroll view with its inner LinearLayout, a back image, two RecyclerViews and a search text view.
 * Both inflate overloads end in bind. bind looks up the six children in a fixed order and only
 * builds the object when all are present. A missing child stops the bind with a
 * NullPointerException naming that id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ModuleOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHsv;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final TextView tvSearch;

  private ModuleOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hsv, @NonNull ImageView ivBack, @NonNull LinearLayout llHsv,
      @NonNull RecyclerView rvContacts, @NonNull RecyclerView rvDepartment,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.hsv = hsv;
    this.ivBack = ivBack;
    this.llHsv = llHsv;
    this.rvContacts = rvContacts;
    this.rvDepartment = rvDepartment;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout params from a
    // parent and is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately below
    // so the flag is honoured exactly once.
    View root = inflater.inflate(R.layout.module_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOrganizationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    // Each lookup stores its id before searching, so the break leaves id naming the view that
    // failed. The order is hsv, iv_back, ll_hsv, rv_contacts, rv_department, tv_search.
    missingId: {
      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_hsv;
      LinearLayout llHsv = ViewBindings.findChildViewById(rootView, id);
      if (llHsv == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      // The lookup is typed by the assignment. A view with this id that is not a RecyclerView
      // fails with ClassCastException instead of the missing-view error below.
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.rv_department;
      RecyclerView rvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, or a ClassCastException is
      // thrown after the children were all found.
      return new ModuleOrganizationBinding((ConstraintLayout) rootView, hsv, ivBack, llHsv,
          rvContacts, rvDepartment, tvSearch);
    }
    // The message uses the id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
