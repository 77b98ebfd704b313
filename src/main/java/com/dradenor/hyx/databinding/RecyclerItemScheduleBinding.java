/*
 * Binds the recycler_item_schedule layout to its ConstraintLayout root and five child views. Four
 * are TextViews (tv_author, tv_content, tv_time_peroid, tv_title), and view_status is held as a
 * plain View. Either inflate overload ends in bind, which searches those five IDs in that order.
 * It returns a binding only when all are found; otherwise it throws with the first missing ID's
 * resource name.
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

public final class RecyclerItemScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTimePeroid;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so any view class under view_status is accepted.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private: only bind constructs instances, after all five lookups succeed.
   */
  private RecyclerItemScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAuthor, @NonNull TextView tvContent, @NonNull TextView tvTimePeroid,
      @NonNull TextView tvTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvTimePeroid = tvTimePeroid;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view below instead, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at the failed ID. For example, if tv_title is missing,
    // three lookups have succeeded, id is R.id.tv_title, and view_status is never searched.
    missingId: {
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time_peroid;
      TextView tvTimePeroid = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeroid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RecyclerItemScheduleBinding((ConstraintLayout) rootView, tvAuthor, tvContent,
          tvTimePeroid, tvTitle, viewStatus);
    }
    // The message carries the full resource name of the one missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
