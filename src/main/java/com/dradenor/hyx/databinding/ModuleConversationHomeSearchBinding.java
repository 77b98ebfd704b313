/*
 * Binds the module_conversation_home_search layout, which holds a stub, an input field, a back
 * image, three RecyclerViews and three TextViews. inflate builds the tree and hands its root to
 * bind. bind resolves the nine children by id in a fixed order and returns a binding holding them
 * with the root. If any child is absent, bind stops at it and throws a NullPointerException naming
 * its resource. After construction the fields never change.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.CustomEditText;

public final class ModuleConversationHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The stub object itself, not the view it may inflate later.
   */
  @NonNull
  public final ViewStub defaultImg;

  /**
   * Typed as CustomEditText, so the view with id et must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomEditText et;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three RecyclerView fields are separate instances, each found by its own id, and each
   * lookup can fail on its own.
   */
  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvMessageNotification;

  @NonNull
  public final TextView tvTagGroup;

  @NonNull
  public final TextView tvTagMessageNotification;

  @NonNull
  public final TextView tvTagWorkmate;

  private ModuleConversationHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub defaultImg, @NonNull CustomEditText et, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContacts, @NonNull RecyclerView rvGroup,
      @NonNull RecyclerView rvMessageNotification, @NonNull TextView tvTagGroup,
      @NonNull TextView tvTagMessageNotification, @NonNull TextView tvTagWorkmate) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.et = et;
    this.ivBack = ivBack;
    this.rvContacts = rvContacts;
    this.rvGroup = rvGroup;
    this.rvMessageNotification = rvMessageNotification;
    this.tvTagGroup = tvTagGroup;
    this.tvTagMessageNotification = tvTagMessageNotification;
    this.tvTagWorkmate = tvTagWorkmate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleConversationHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleConversationHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout's root, not the parent, is
    // returned and bound. Attaching happens only on the next line.
    View root = inflater.inflate(R.layout.module_conversation_home_search, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleConversationHomeSearchBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, execution leaves this block with id set to the failing view's id. A full
    // success returns before the block ends.
    missingId: {
      // Order matters for error reporting. Example: if rv_group and tv_tag_group are both missing,
      // default_img through rv_contacts succeed, the block breaks at rv_group, and only rv_group
      // is named.
      id = R.id.default_img;
      ViewStub defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.et;
      CustomEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rv_message_notification;
      RecyclerView rvMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageNotification == null) {
        break missingId;
      }

      id = R.id.tv_tag_group;
      TextView tvTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTagGroup == null) {
        break missingId;
      }

      id = R.id.tv_tag_message_notification;
      TextView tvTagMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTagMessageNotification == null) {
        break missingId;
      }

      id = R.id.tv_tag_workmate;
      TextView tvTagWorkmate = ViewBindings.findChildViewById(rootView, id);
      if (tvTagWorkmate == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ModuleConversationHomeSearchBinding((ConstraintLayout) rootView, defaultImg, et,
          ivBack, rvContacts, rvGroup, rvMessageNotification, tvTagGroup,
          tvTagMessageNotification, tvTagWorkmate);
    }
    // getResourceName maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
