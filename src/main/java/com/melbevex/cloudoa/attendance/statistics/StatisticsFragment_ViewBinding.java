/*
 * Connects StatisticsFragment's annotated fields to the views of its inflated layout, and later
 * undoes that. The constructor finds each view by id, failing if a required view is missing or of
 * the wrong type, and routes clicks on the calendar container to chooseCalender through a
 * debouncing listener. unbind nulls every field and removes that listener, and it may run only
 * once.
 */
package com.melbevex.cloudoa.attendance.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class StatisticsFragment_ViewBinding<T extends StatisticsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View calenderContentClickView;

  @UiThread
  public StatisticsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.calenderTextView = Utils.findRequiredViewAsType(source, R.id.calender_text_view, "field 'calenderTextView'", TextView.class);
    View view;
    // Looked up once and used both for the field and as the click source.
    view = Utils.findRequiredView(source, R.id.calender_content_view, "field 'calenderContentView' and method 'chooseCalender'");
    target.calenderContentView = Utils.castView(view, R.id.calender_content_view, "field 'calenderContentView'", LinearLayout.class);
    calenderContentClickView = view;
    // A debouncing listener drops rapid repeated clicks, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseCalender();
      }
    });
    target.lateCountView = Utils.findRequiredViewAsType(source, R.id.late_count_view, "field 'lateCountView'", TextView.class);
    target.leaveEarlyCountView = Utils.findRequiredViewAsType(source, R.id.leave_early_count_view, "field 'leaveEarlyCountView'", TextView.class);
    target.missCountView = Utils.findRequiredViewAsType(source, R.id.miss_count_view, "field 'missCountView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.nameView = null;
    target.calenderTextView = null;
    target.calenderContentView = null;
    target.lateCountView = null;
    target.leaveEarlyCountView = null;
    target.missCountView = null;
    target.rootView = null;

    // Removing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    calenderContentClickView.setOnClickListener(null);
    calenderContentClickView = null;

    this.target = null;
  }
}
