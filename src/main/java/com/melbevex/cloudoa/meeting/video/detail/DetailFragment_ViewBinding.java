/*
 * Connects a DetailFragment to the views inside its layout. The constructor looks up each view by
 * id in the given root, casts it to the field's type and stores it on the fragment, and gives the
 * three buttons click listeners that call the matching fragment handlers. unbind undoes all of it
 * and may be called once per binding; a second call throws.
 */
package com.melbevex.cloudoa.meeting.video.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class DetailFragment_ViewBinding<T extends DetailFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from this button.
   */
  private View cancelMeetingClickTarget;

  private View editMeetingClickTarget;

  private View joinMeetingClickTarget;

  @UiThread
  public DetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name in the message when the id is missing from the
    // layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // Each button is fetched once as a plain View, then cast for the field and reused for the
    // listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.cancel_meeting_view, "field 'cancelMeetingView' and method 'onCancelMeetingViewClicked'");
    target.cancelMeetingView = Utils.castView(view, R.id.cancel_meeting_view, "field 'cancelMeetingView'", Button.class);
    cancelMeetingClickTarget = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelMeetingViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_meeting_view, "field 'editMeetingView' and method 'onEditMeetingViewClicked'");
    target.editMeetingView = Utils.castView(view, R.id.edit_meeting_view, "field 'editMeetingView'", Button.class);
    editMeetingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditMeetingViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_meeting_view, "field 'joinMeetingView' and method 'onJoinMeetingViewClicked'");
    target.joinMeetingView = Utils.castView(view, R.id.join_meeting_view, "field 'joinMeetingView'", Button.class);
    joinMeetingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinMeetingViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;
    target.cancelMeetingView = null;
    target.editMeetingView = null;
    target.joinMeetingView = null;

    // Removing the listeners drops their reference to the fragment, which would otherwise stay
    // reachable through the views.
    cancelMeetingClickTarget.setOnClickListener(null);
    cancelMeetingClickTarget = null;
    editMeetingClickTarget.setOnClickListener(null);
    editMeetingClickTarget = null;
    joinMeetingClickTarget.setOnClickListener(null);
    joinMeetingClickTarget = null;

    this.target = null;
  }
}
