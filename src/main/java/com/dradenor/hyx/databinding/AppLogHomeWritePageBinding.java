/*
 * Binds the app_log_home_write_page layout, whose views are inflated directly into a caller's
 * parent rather than under a root of their own. inflate requires that parent, fills it, then binds
 * it. bind needs cv_day_log, cv_month_log, cv_week_log and tv_log_template, and throws on the
 * first one that is absent.
 */
package com.dradenor.hyx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradenor.hyx.R;

public final class AppLogHomeWritePageBinding implements ViewBinding {
  /**
   * Plain View because the root is the parent container passed in, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvDayLog;

  @NonNull
  public final CardView cvMonthLog;

  @NonNull
  public final CardView cvWeekLog;

  @NonNull
  public final TextView tvLogTemplate;

  private AppLogHomeWritePageBinding(@NonNull View rootView, @NonNull CardView cvDayLog,
      @NonNull CardView cvMonthLog, @NonNull CardView cvWeekLog, @NonNull TextView tvLogTemplate) {
    this.rootView = rootView;
    this.cvDayLog = cvDayLog;
    this.cvMonthLog = cvMonthLog;
    this.cvWeekLog = cvWeekLog;
    this.tvLogTemplate = tvLogTemplate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLogHomeWritePageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent, which is why bind
    // receives parent instead of the returned view. The explicit check above throws a
    // NullPointerException with the message parent first.
    inflater.inflate(R.layout.app_log_home_write_page, parent);
    return bind(parent);
  }

  @NonNull
  public static AppLogHomeWritePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run day, month, week, then the template label. The first null breaks out with id
    // still set for the error message.
    missingId: {
      id = R.id.cv_day_log;
      CardView cvDayLog = ViewBindings.findChildViewById(rootView, id);
      if (cvDayLog == null) {
        break missingId;
      }

      id = R.id.cv_month_log;
      CardView cvMonthLog = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthLog == null) {
        break missingId;
      }

      id = R.id.cv_week_log;
      CardView cvWeekLog = ViewBindings.findChildViewById(rootView, id);
      if (cvWeekLog == null) {
        break missingId;
      }

      id = R.id.tv_log_template;
      TextView tvLogTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTemplate == null) {
        break missingId;
      }

      return new AppLogHomeWritePageBinding(rootView, cvDayLog, cvMonthLog, cvWeekLog,
          tvLogTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
