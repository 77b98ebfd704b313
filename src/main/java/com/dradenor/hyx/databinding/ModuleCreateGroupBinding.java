/*
 * Binds the module_create_group layout. The inflate overloads build it, and bind looks up nine
 * required children by id. These include a nested ConstraintLayout, an edit field, a GridView and
 * an ActionButton. The first absent child makes bind throw a NullPointerException naming it.
 * Otherwise the children and the root go into a binding whose fields are final and set only by the
 * private constructor.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.custom_view.ActionButton;

public final class ModuleCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's ActionButton, so the view with id actionButton must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ActionButton actionButton;

  /**
   * A nested ConstraintLayout found by its own id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clGroupMembers;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final GridView gvGroupMembers;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGroupMembers;

  @NonNull
  public final TextView tvGroupMembersNumber;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Typed as plain View, so any view class with id view_space satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private ModuleCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionButton, @NonNull ConstraintLayout clGroupMembers,
      @NonNull EditText etGroupName, @NonNull GridView gvGroupMembers, @NonNull TextView tvCancel,
      @NonNull TextView tvGroupMembers, @NonNull TextView tvGroupMembersNumber,
      @NonNull TextView tvGroupName, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.clGroupMembers = clGroupMembers;
    this.etGroupName = etGroupName;
    this.gvGroupMembers = gvGroupMembers;
    this.tvCancel = tvCancel;
    this.tvGroupMembers = tvGroupMembers;
    this.tvGroupMembersNumber = tvGroupMembersNumber;
    this.tvGroupName = tvGroupName;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes have no container to
    // resolve against and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this layout's root. parent, if given, only supplies
    // layout params before the optional addView below.
    View root = inflater.inflate(R.layout.module_create_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, and a null result breaks out of this block with
    // that id still set.
    missingId: {
      // Lookups run in this order, so with actionButton and tv_cancel both absent, actionButton is
      // found missing first and is the only one reported.
      id = R.id.actionButton;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cl_group_members;
      // Found with the same child search as the other views; a view with this id that is not a
      // ConstraintLayout causes ClassCastException.
      ConstraintLayout clGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (clGroupMembers == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.gv_group_members;
      GridView gvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (gvGroupMembers == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_group_members;
      TextView tvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      id = R.id.tv_group_members_number;
      TextView tvGroupMembersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembersNumber == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Runs only when all nine children were found. The root is cast to ConstraintLayout here,
      // not earlier.
      return new ModuleCreateGroupBinding((ConstraintLayout) rootView, actionButton,
          clGroupMembers, etGroupName, gvGroupMembers, tvCancel, tvGroupMembers,
          tvGroupMembersNumber, tvGroupName, viewSpace);
    }
    // Example: a missing et_group_name leaves id equal to R.id.et_group_name, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
