/*
 * Binds the check-in commit layout's nine required child views (an edit field, a receiver grid, a
 * divider and six text views) to public final fields. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind finds each child by ID in a fixed order and either
 * builds the binding or throws, naming the first ID it could not find. The root must be a
 * ConstraintLayout, since bind casts it when constructing.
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

public final class AppCheckInCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final GridView gvReceiver;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVisitObject;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field ever holds null.
   */
  private AppCheckInCommitBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull GridView gvReceiver, @NonNull View topDivider, @NonNull TextView tvAddress,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvReceiver,
      @NonNull TextView tvTime, @NonNull TextView tvVisitObject) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.gvReceiver = gvReceiver;
    this.topDivider = topDivider;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvReceiver = tvReceiver;
    this.tvTime = tvTime;
    this.tvVisitObject = tvVisitObject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCheckInCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCheckInCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so this method can return the inflated view itself;
    // attaching to parent happens afterwards, only on request.
    View root = inflater.inflate(R.layout.app_check_in_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCheckInCommitBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block to the single error path below, instead of
    // repeating the throw nine times.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gv_receiver;
      GridView gvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (gvReceiver == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_object;
      TextView tvVisitObject = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitObject == null) {
        break missingId;
      }

      // The cast is reached only after all nine lookups pass; a root of another type then fails
      // with ClassCastException rather than the missing-view error.
      return new AppCheckInCommitBinding((ConstraintLayout) rootView, etContent, gvReceiver,
          topDivider, tvAddress, tvCancel, tvCommit, tvReceiver, tvTime, tvVisitObject);
    }
    // getResourceName turns the last tried id into its full package:type/entry name; for a missing
    // tv_commit, the message is the fixed prefix followed by a name ending in id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
