/*
 * Binds VideoMeetingAnswerActivity's annotated views and routes taps on the reject and answer
 * containers to their handlers. The constructor finds each required view in source, casting it and
 * failing if it is missing or of another type. It gives each container a
 * DebouncingOnClickListener, which drops repeated taps that arrive before an earlier tap has been
 * processed. unbind nulls the fields, detaches both listeners and drops the target, so it can run
 * only once.
 */
package com.melbevex.cloudoa.meeting.video.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class VideoMeetingAnswerActivity_ViewBinding<T extends VideoMeetingAnswerActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the reject container so unbind can remove its click listener.
   */
  private View view2131296806;

  /**
   * Keeps the answer container for the same reason.
   */
  private View view2131296307;

  @UiThread
  public VideoMeetingAnswerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.meetingTopicView = Utils.findRequiredViewAsType(source, R.id.meeting_topic_view, "field 'meetingTopicView'", TextView.class);
    target.meetingTimeView = Utils.findRequiredViewAsType(source, R.id.meeting_time_view, "field 'meetingTimeView'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reject_content_view, "field 'rejectContentView' and method 'onRejectContentViewClicked'");
    // The view is fetched untyped first so the same reference can be stored and given a listener
    // after the cast to LinearLayout.
    target.rejectContentView = Utils.castView(view, R.id.reject_content_view, "field 'rejectContentView'", LinearLayout.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectContentViewClicked();
      }
    });
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.answer_content_view, "field 'answerContentView' and method 'onAnswerContentViewClicked'");
    target.answerContentView = Utils.castView(view, R.id.answer_content_view, "field 'answerContentView'", LinearLayout.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerContentViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.tvName = null;
    target.meetingTopicView = null;
    target.meetingTimeView = null;
    target.tvRefuse = null;
    target.rejectContentView = null;
    target.tvAccept = null;
    target.answerContentView = null;

    // Detaching the listeners stops a late tap from calling into an activity whose fields are
    // already null.
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;

    this.target = null;
  }
}
