/*
 * Binds layout_bottom_people, a ConstraintLayout holding a divider and two text views. inflate
 * passes the inflated root to bind. bind uses the root itself as clBottom, then looks up divider,
 * tv_confirm and tv_people in that order, throwing on the first one absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class LayoutBottomPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root here rather than searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * The field is typed only as View, so the lookup accepts any view class for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPeople;

  private LayoutBottomPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull View divider, @NonNull TextView tvConfirm,
      @NonNull TextView tvPeople) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.divider = divider;
    this.tvConfirm = tvConfirm;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and joins parent only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomPeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // clBottom needs no lookup, so it can never trigger the missing-id branch. A root that is
      // not a ConstraintLayout fails here with ClassCastException before any search.
      ConstraintLayout clBottom = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      return new LayoutBottomPeopleBinding((ConstraintLayout) rootView, clBottom, divider,
          tvConfirm, tvPeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
