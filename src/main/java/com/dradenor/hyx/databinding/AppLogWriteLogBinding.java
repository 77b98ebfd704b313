/*
 * Maps the app_log_write_log layout, a ConstraintLayout root with a GridView gv_receiver and four
 * text views: tv_cancel, tv_commit, tv_receiver and tv_title. Callers inflate through either
 * overload, and both end in bind. bind either returns a binding holding all five views or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class AppLogWriteLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the GridView itself is bound. Its cells come from whatever adapter a caller sets, not
   * from this class.
   */
  @NonNull
  public final GridView gvReceiver;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvTitle;

  private AppLogWriteLogBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gvReceiver,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvReceiver,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvReceiver = gvReceiver;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvReceiver = tvReceiver;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLogWriteLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLogWriteLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added by hand
    // afterwards, which requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.app_log_write_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLogWriteLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are tried in the order gv_receiver, tv_cancel, tv_commit, tv_receiver, tv_title, and
      // id keeps the last one tried so the throw after the block can name it.
      id = R.id.gv_receiver;
      GridView gvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (gvReceiver == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views are found. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AppLogWriteLogBinding((ConstraintLayout) rootView, gvReceiver, tvCancel, tvCommit,
          tvReceiver, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
