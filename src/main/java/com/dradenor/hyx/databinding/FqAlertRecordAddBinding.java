/*
 * Binds the fq_alert_record_add layout, which holds an EditText, a title, two text-view buttons
 * and a LinearLayout under a ConstraintLayout root. Either inflate overload turns the layout into
 * views and passes the root to bind. bind finds the five children by ID in a fixed order and
 * returns one binding holding all of them, or throws naming the first that is missing. Callers
 * read the public fields to set text and listeners, and show getRoot().
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqAlertRecordAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAssign;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewBtn;

  private FqAlertRecordAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAssign,
      @NonNull TextView btnCancel, @NonNull EditText etContent, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewBtn) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnCancel = btnCancel;
    this.etContent = etContent;
    this.tvTitle = tvTitle;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqAlertRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqAlertRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps one path for both cases; when attachToParent
    // is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fq_alert_record_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqAlertRecordAddBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only inside the root's children, so an ID placed on
    // the root itself is not matched; id is updated before every search so the code after the
    // block reports the one that failed.
    missingId: {
      id = R.id.btn_assign;
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_btn;
      LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      return new FqAlertRecordAddBinding((ConstraintLayout) rootView, btnAssign, btnCancel,
          etContent, tvTitle, viewBtn);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; this
    // runs only after a break, since a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
