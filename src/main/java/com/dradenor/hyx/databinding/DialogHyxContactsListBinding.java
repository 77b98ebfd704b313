/*
 * Binds the dialog_hyx_contacts_list layout, whose root view is itself the ListView. bind does no
 * child lookup: it casts the root and stores that one object both as the private root and as the
 * public rv.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenor.hyx.R;

public final class DialogHyxContactsListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView rv;

  private DialogHyxContactsListBinding(@NonNull ListView rootView, @NonNull ListView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHyxContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHyxContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hyx_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHyxContactsListBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the by-id lookups of the other bindings, so a null
    // root fails here with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rv and rootView refer to the same object. The cast throws ClassCastException if the root is
    // not a ListView.
    ListView rv = (ListView) rootView;

    return new DialogHyxContactsListBinding((ListView) rootView, rv);
  }
}
