/*
 * Binds the dialog_input layout, a RelativeLayout root holding an input field, a linear_edit row
 * and a send TextView, to a holder with one public final field per child. The inflate overloads
 * build the tree and pass the root to bind. bind finds the three children by id in order and
 * either builds the holder or throws naming the first id not found.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.MsgEditText;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MsgEditText etInput;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final TextView tvSend;

  /**
   * Private; bind calls it only once all three lookups are non-null.
   */
  private DialogInputBinding(@NonNull RelativeLayout rootView, @NonNull MsgEditText etInput,
      @NonNull LinearLayout linearEdit, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.linearEdit = linearEdit;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while addView attaches it only on request,
    // which needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks here to the throw with id left at that lookup. If et_input resolves but
    // linear_edit does not, the exception names linear_edit and tv_send is not checked.
    missingId: {
      id = R.id.et_input;
      MsgEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.linear_edit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogInputBinding((RelativeLayout) rootView, etInput, linearEdit, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
