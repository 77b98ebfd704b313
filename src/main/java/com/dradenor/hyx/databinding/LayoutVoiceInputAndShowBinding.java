/*
 * Gives typed access to the voice input layout's delete image view, LinearLayout, RelativeLayout
 * and text view. Its only inflate method attaches the layout to a parent that the caller supplies
 * and then binds that parent, so the parent itself becomes the root that getRoot returns. bind can
 * also be called on a view tree inflated elsewhere. The four fields are set once in the private
 * constructor and never change.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class LayoutVoiceInputAndShowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVoiceDelete;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvVoice;

  private LayoutVoiceInputAndShowBinding(@NonNull View rootView, @NonNull ImageView ivVoiceDelete,
      @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlVoice, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivVoiceDelete = ivVoiceDelete;
    this.llVoice = llVoice;
    this.rlVoice = rlVoice;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceInputAndShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached form here: the two-argument inflate call attaches to parent, so a null
    // parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_voice_input_and_show, parent);
    // Binding parent rather than a new view means the lookups search the parent's subtree, which
    // now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static LayoutVoiceInputAndShowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_voice_delete;
      ImageView ivVoiceDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDelete == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      return new LayoutVoiceInputAndShowBinding(rootView, ivVoiceDelete, llVoice, rlVoice, tvVoice);
    }
    // If rl_voice is absent, id still holds R.id.rl_voice when the block is left, so only that
    // name is reported even if tv_voice is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
