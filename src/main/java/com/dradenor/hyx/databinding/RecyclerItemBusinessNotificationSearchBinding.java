/*
 * Binds the recycler_item_business_notification_search layout. inflate builds the view tree and
 * passes its root to bind, which finds an avatar image view and a conversation name text view by
 * id and wraps them, or throws naming the first missing id.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class RecyclerItemBusinessNotificationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvConversationName;

  private RecyclerItemBusinessNotificationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvConversationName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvConversationName = tvConversationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBusinessNotificationSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBusinessNotificationSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set layout parameters, while attachment stays
    // under the control of attachToParent below.
    View root = inflater.inflate(R.layout.recycler_item_business_notification_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBusinessNotificationSearchBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable records which lookup failed: if iv_avatar is found but
    // tv_conversation_name is not, the break leaves id at tv_conversation_name for the message
    // below.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_conversation_name;
      TextView tvConversationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationName == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout or the cast throws.
      return new RecyclerItemBusinessNotificationSearchBinding((ConstraintLayout) rootView,
          ivAvatar, tvConversationName);
    }
    // getResourceName converts the numeric id to its resource name, giving a message such as one
    // ending in "id/iv_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
