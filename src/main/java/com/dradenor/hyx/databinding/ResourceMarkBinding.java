/*
 * Gives typed access to six child views of the resource_mark layout: TextViews, two nested
 * LinearLayouts and an EditText under a LinearLayout root. Every instance is created through bind,
 * either directly or via inflate. bind returns an instance only after every child has been found,
 * so all fields are non-null afterwards. Fields are final and are set once in the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class ResourceMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAssign;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout timeNextContact;

  @NonNull
  public final TextView tvTimeVal;

  @NonNull
  public final EditText txtResourceMark;

  private ResourceMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAssign,
      @NonNull LinearLayout llParent, @NonNull TextView textView2,
      @NonNull LinearLayout timeNextContact, @NonNull TextView tvTimeVal,
      @NonNull EditText txtResourceMark) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.llParent = llParent;
    this.textView2 = textView2;
    this.timeNextContact = timeNextContact;
    this.tvTimeVal = tvTimeVal;
    this.txtResourceMark = txtResourceMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static ResourceMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens only in the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.resource_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceMarkBinding bind(@NonNull View rootView) {
    // Each lookup searches the descendants of rootView for one ID. The first null result breaks
    // out of the labeled block with id naming the missing view, and later IDs are not checked.
    int id;
    missingId: {
      id = R.id.btn_assign;
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.time_next_contact;
      LinearLayout timeNextContact = ViewBindings.findChildViewById(rootView, id);
      if (timeNextContact == null) {
        break missingId;
      }

      id = R.id.tv_time_val;
      TextView tvTimeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVal == null) {
        break missingId;
      }

      id = R.id.txt_resource_mark;
      // txt_resource_mark must resolve to an EditText. The generic lookup takes its target type
      // from this declaration, so a view of another type fails the assignment with a
      // ClassCastException.
      EditText txtResourceMark = ViewBindings.findChildViewById(rootView, id);
      if (txtResourceMark == null) {
        break missingId;
      }

      return new ResourceMarkBinding((LinearLayout) rootView, btnAssign, llParent, textView2,
          timeNextContact, tvTimeVal, txtResourceMark);
    }
    // The missing ID is converted to its resource name for the message, and the error is thrown as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
