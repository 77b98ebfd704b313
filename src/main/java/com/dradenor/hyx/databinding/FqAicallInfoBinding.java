/*
 * Inflates the fq_aicall_info layout, or wraps an existing view of it, and exposes its
 * ConstraintLayout root plus twenty-seven children. These are nine TextViews, three ImageViews,
 * ten LinearLayouts, and one each of ListView, SeekBar, TitleBar, WrapView and a nested
 * ConstraintLayout. Both inflate overloads funnel into bind, which looks every child up by ID in
 * declaration order. The first lookup that returns null aborts the rest and ends in a
 * NullPointerException naming that ID. Otherwise the private constructor stores all twenty-seven
 * references, so no public field is null once an instance exists.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltenex.sdk.module.WrapView;
import com.dradenor.hyx.R;
import com.dradenor.hyx.dradenor_library.view.TitleBar;

public final class FqAicallInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, while btn_last and btn_next below are ImageViews. Each field's type has to
   * match the class the layout declares for its ID, since bind assigns the found view directly.
   */
  @NonNull
  public final TextView btnAssign;

  @NonNull
  public final ImageView btnLast;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final LinearLayout defaultImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llDoer;

  /**
   * Held as a LinearLayout; the lookup in bind casts the found view to this type, so changing the
   * layout element's class requires changing this field too.
   */
  @NonNull
  public final LinearLayout moreItemCardview;

  @NonNull
  public final LinearLayout rlDoer;

  @NonNull
  public final LinearLayout rlDoers;

  @NonNull
  public final LinearLayout rlEndtime;

  @NonNull
  public final LinearLayout rlMethod;

  @NonNull
  public final LinearLayout rlStarttime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout tabView;

  /**
   * TitleBar comes from the project's dradenor_library view package; bind casts the view with ID
   * titleBar to it.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCalllen;

  @NonNull
  public final TextView tvCallscore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvYx;

  /**
   * WrapView is imported from outside this app's own packages; the layout's view_mark element must
   * be of that class for bind's assignment to succeed.
   */
  @NonNull
  public final WrapView viewMark;

  /**
   * A second ConstraintLayout nested under the root; it is a distinct view from rootView, found by
   * its own ID view_sound.
   */
  @NonNull
  public final ConstraintLayout viewSound;

  @NonNull
  public final LinearLayout zyBottomMenu;

  /**
   * Private, so only bind constructs instances. Its twenty-eight positional parameters must stay
   * in the same order as the arguments in bind's return.
   */
  private FqAicallInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAssign,
      @NonNull ImageView btnLast, @NonNull ImageView btnNext, @NonNull LinearLayout defaultImg,
      @NonNull ImageView ivClose, @NonNull ListView listView, @NonNull LinearLayout llDoer,
      @NonNull LinearLayout moreItemCardview, @NonNull LinearLayout rlDoer,
      @NonNull LinearLayout rlDoers, @NonNull LinearLayout rlEndtime,
      @NonNull LinearLayout rlMethod, @NonNull LinearLayout rlStarttime, @NonNull SeekBar seekBar,
      @NonNull LinearLayout tabView, @NonNull TitleBar titleBar, @NonNull TextView tvArea,
      @NonNull TextView tvCalllen, @NonNull TextView tvCallscore, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeLeft,
      @NonNull TextView tvYx, @NonNull WrapView viewMark, @NonNull ConstraintLayout viewSound,
      @NonNull LinearLayout zyBottomMenu) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.defaultImg = defaultImg;
    this.ivClose = ivClose;
    this.listView = listView;
    this.llDoer = llDoer;
    this.moreItemCardview = moreItemCardview;
    this.rlDoer = rlDoer;
    this.rlDoers = rlDoers;
    this.rlEndtime = rlEndtime;
    this.rlMethod = rlMethod;
    this.rlStarttime = rlStarttime;
    this.seekBar = seekBar;
    this.tabView = tabView;
    this.titleBar = titleBar;
    this.tvArea = tvArea;
    this.tvCalllen = tvCalllen;
    this.tvCallscore = tvCallscore;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeLeft = tvTimeLeft;
    this.tvYx = tvYx;
    this.viewMark = viewMark;
    this.viewSound = viewSound;
    this.zyBottomMenu = zyBottomMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on each call; with attachToParent true, it is already a child
    // of the given parent.
    return rootView;
  }

  @NonNull
  public static FqAicallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the returned binding's root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FqAicallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so the inflater can create matching layout params, and false keeps root as
    // the inflated ConstraintLayout instead of the parent.
    View root = inflater.inflate(R.layout.fq_aicall_info, parent, false);
    // Manual attachment requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FqAicallInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Every break below jumps out of this block to the throw, carrying the ID most recently stored
    // in id.
    missingId: {
      id = R.id.btn_assign;
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btn_last;
      ImageView btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.default_img;
      LinearLayout defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This ID, seekBar and titleBar are camelCase in R.id, unlike the snake_case IDs around
      // them, so each field name matches its ID as written.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_doer;
      LinearLayout llDoer = ViewBindings.findChildViewById(rootView, id);
      if (llDoer == null) {
        break missingId;
      }

      id = R.id.more_item_cardview;
      LinearLayout moreItemCardview = ViewBindings.findChildViewById(rootView, id);
      if (moreItemCardview == null) {
        break missingId;
      }

      id = R.id.rl_doer;
      LinearLayout rlDoer = ViewBindings.findChildViewById(rootView, id);
      if (rlDoer == null) {
        break missingId;
      }

      id = R.id.rl_doers;
      LinearLayout rlDoers = ViewBindings.findChildViewById(rootView, id);
      if (rlDoers == null) {
        break missingId;
      }

      id = R.id.rl_endtime;
      LinearLayout rlEndtime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndtime == null) {
        break missingId;
      }

      id = R.id.rl_method;
      LinearLayout rlMethod = ViewBindings.findChildViewById(rootView, id);
      if (rlMethod == null) {
        break missingId;
      }

      id = R.id.rl_starttime;
      LinearLayout rlStarttime = ViewBindings.findChildViewById(rootView, id);
      if (rlStarttime == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tab_view;
      LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_calllen;
      TextView tvCalllen = ViewBindings.findChildViewById(rootView, id);
      if (tvCalllen == null) {
        break missingId;
      }

      id = R.id.tv_callscore;
      TextView tvCallscore = ViewBindings.findChildViewById(rootView, id);
      if (tvCallscore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_yx;
      TextView tvYx = ViewBindings.findChildViewById(rootView, id);
      if (tvYx == null) {
        break missingId;
      }

      id = R.id.view_mark;
      WrapView viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      id = R.id.view_sound;
      ConstraintLayout viewSound = ViewBindings.findChildViewById(rootView, id);
      if (viewSound == null) {
        break missingId;
      }

      id = R.id.zy_bottom_menu;
      LinearLayout zyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (zyBottomMenu == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new FqAicallInfoBinding((ConstraintLayout) rootView, btnAssign, btnLast, btnNext,
          defaultImg, ivClose, listView, llDoer, moreItemCardview, rlDoer, rlDoers, rlEndtime,
          rlMethod, rlStarttime, seekBar, tabView, titleBar, tvArea, tvCalllen, tvCallscore, tvName,
          tvTime, tvTimeCurrent, tvTimeLeft, tvYx, viewMark, viewSound, zyBottomMenu);
    }
    // If the first twenty-six children resolve but zy_bottom_menu does not, id holds
    // R.id.zy_bottom_menu, and the message ends with its resource name, such as
    // package:id/zy_bottom_menu. If btn_assign is missing, none of the other twenty-six lookups
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
