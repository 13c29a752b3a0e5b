/*
 * Binds the fragment's annotated fields to views in a given layout and wires the two meeting
 * buttons to their click handlers. The constructor looks up every view by id and fails if one is
 * missing or of the wrong type; unbind nulls those fields, detaches the listeners and may run only
 * once.
 */
package com.melbevex.cloudoa.meeting.video.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ListFragment_ViewBinding<T extends ListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listeners from the exact views they were set on, after the
   * fragment's fields have already been nulled.
   */
  private View startMeetingNowBoundView;
  private View scheduleMeetingBoundView;

  @UiThread
  public ListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw, naming the field in the message, when the id is absent from the
    // layout, so a layout change shows up at bind time rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_meeting_now_view, "field 'startMeetingNowView' and method 'onStartMeetingNowViewClicked'");
    target.startMeetingNowView = Utils.castView(view, R.id.start_meeting_now_view, "field 'startMeetingNowView'", Button.class);
    startMeetingNowBoundView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not open the
    // create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartMeetingNowViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_meeting_view, "field 'scheduleMeetingView' and method 'onScheduleMeetingViewClicked'");
    target.scheduleMeetingView = Utils.castView(view, R.id.schedule_meeting_view, "field 'scheduleMeetingView'", Button.class);
    scheduleMeetingBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onScheduleMeetingViewClicked();
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and a second call is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;
    target.refreshView = null;
    target.startMeetingNowView = null;
    target.scheduleMeetingView = null;
    target.bottomView = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous click
    // handlers once the view is destroyed.
    startMeetingNowBoundView.setOnClickListener(null);
    startMeetingNowBoundView = null;
    scheduleMeetingBoundView.setOnClickListener(null);
    scheduleMeetingBoundView = null;

    this.target = null;
  }
}
