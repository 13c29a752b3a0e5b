/*
 * Binds a ListAdapter.DataHolder meeting row's status, name, two start time texts, line view and
 * root layout to the views of the inflated row. It clears all six fields on unbind, which can run
 * only once.
 */
package com.melbevex.cloudoa.adapter.conference.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ListAdapter$DataHolder_ViewBinding<T extends ListAdapter.DataHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ListAdapter$DataHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every id must exist in the row layout with the given class, or the lookup throws an
    // exception naming the field.
    target.tvMeetingStatus = Utils.findRequiredViewAsType(source, R.id.tv_meeting_status, "field 'tvMeetingStatus'", TextView.class);
    target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvMeetingName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_start_time_content, "field 'tvStartTimeContent'", TextView.class);
    // line is declared as a plain View, so it is looked up without a class check and only its
    // presence is required.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, as target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMeetingStatus = null;
    target.tvMeetingName = null;
    target.tvStartTime = null;
    target.tvStartTimeContent = null;
    target.line = null;
    target.rootView = null;

    this.target = null;
  }
}
