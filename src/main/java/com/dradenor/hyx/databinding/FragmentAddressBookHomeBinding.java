/*
 * Binds the fragment_address_book_home layout to eleven typed fields under a ConstraintLayout
 * root, including a RecyclerView, a SwipeRefreshLayout and a ViewStub. Both inflate overloads end
 * in bind, which resolves each id in a fixed order and throws a NullPointerException naming the
 * first absent view before any instance is built. The fields only hold references; wiring
 * adapters, refresh listeners or inflating the stub is left to the caller.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FragmentAddressBookHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clOrganization;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivOrganization;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewStub viewStub;

  private FragmentAddressBookHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clOrganization,
      @NonNull View divider1, @NonNull ImageView ivGroup, @NonNull ImageView ivOrganization,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle, @NonNull View viewDivider, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.clOrganization = clOrganization;
    this.divider1 = divider1;
    this.ivGroup = ivGroup;
    this.ivOrganization = ivOrganization;
    this.rv = rv;
    this.srl = srl;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBookHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method returns the inflated root; if the caller asked to
    // attach, the root is then added to parent with the layout params parent produced.
    View root = inflater.inflate(R.layout.fragment_address_book_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBookHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern, assigning id first so that a break leaves the
    // failing id behind for the throw.
    missingId: {
      id = R.id.cl_group;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.cl_organization;
      ConstraintLayout clOrganization = ViewBindings.findChildViewById(rootView, id);
      if (clOrganization == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.iv_organization;
      ImageView ivOrganization = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganization == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewStub;
      // The stub must still be in the hierarchy when bind runs; once a ViewStub is inflated it
      // removes itself, so binding after that point cannot return the stub.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; the cast requires the given view to be a
      // ConstraintLayout.
      return new FragmentAddressBookHomeBinding((ConstraintLayout) rootView, clGroup,
          clOrganization, divider1, ivGroup, ivOrganization, rv, srl, tvSearch, tvTitle,
          viewDivider, viewStub);
    }
    // The numeric id is turned into its resource name so the message identifies the view, for
    // example ending in id/viewStub when only the stub is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
