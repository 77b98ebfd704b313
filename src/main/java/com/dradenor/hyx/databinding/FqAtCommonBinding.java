/*
 * Binds fq_at_common, whose only required child is the LinearLayout ll_body under a
 * ConstraintLayout root. inflate builds the views and passes the root to bind. bind looks up
 * ll_body and returns a binding, or throws naming ll_body if it is absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class FqAtCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBody;

  private FqAtCommonBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBody) {
    this.rootView = rootView;
    this.llBody = llBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FqAtCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqAtCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment below is explicit; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fq_at_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqAtCommonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the label still gives one error path, and id is always ll_body when the
    // throw is reached.
    missingId: {
      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FqAtCommonBinding((ConstraintLayout) rootView, llBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
