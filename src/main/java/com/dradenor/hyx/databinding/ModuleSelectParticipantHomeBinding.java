/*
 * Wraps the module_select_participant_home layout. inflate builds the view tree from that
 * resource, optionally adds it to a parent, and passes the root to bind. bind looks up seven
 * required descendants by id and stores them in final fields next to the root. bind can also be
 * called alone on an already inflated view. It either returns a complete binding or throws, so
 * every field of a returned instance refers to a view that was found.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

/**
 * The constructor is private, so bind is the only way to get an instance; each field is set once
 * and never reassigned.
 */
public final class ModuleSelectParticipantHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrganization;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrganization;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAllCheck;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  private ModuleSelectParticipantHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrganization, @NonNull ImageView ivBack,
      @NonNull ImageView ivOrganization, @NonNull RecyclerView rv, @NonNull TextView tvAllCheck,
      @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.clOrganization = clOrganization;
    this.ivBack = ivBack;
    this.ivOrganization = ivOrganization;
    this.rv = rv;
    this.tvAllCheck = tvAllCheck;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSelectParticipantHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is inflated without layout parameters from
    // any parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSelectParticipantHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply only layout parameters, and the explicit addView
    // below does the attaching; a null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.module_select_participant_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSelectParticipantHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks past the return to the throw with id still holding the failed id.
    // For example, if cl_organization is found but iv_back is not, id equals R.id.iv_back, that
    // view is named, and the later ids are never checked.
    missingId: {
      id = R.id.cl_organization;
      ConstraintLayout clOrganization = ViewBindings.findChildViewById(rootView, id);
      if (clOrganization == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_all_check;
      TextView tvAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCheck == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ModuleSelectParticipantHomeBinding((ConstraintLayout) rootView, clOrganization,
          ivBack, ivOrganization, rv, tvAllCheck, viewDivider, viewDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
