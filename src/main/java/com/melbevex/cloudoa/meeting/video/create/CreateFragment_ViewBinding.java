/*
 * Connects CreateFragment's annotated fields to views found by id in the inflated layout and
 * routes start-button clicks to onViewClicked. The constructor fills each field and fails if a
 * view is missing or of the wrong type. unbind nulls the same fields and the click listener, and
 * may be called only once per binding.
 */
package com.melbevex.cloudoa.meeting.video.create;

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

public class CreateFragment_ViewBinding<T extends CreateFragment> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can detach the click listener after the target's button field has
     * been cleared.
     */
    private View startMeetingNowClickView;

    @UiThread
    public CreateFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loadingHintView, "field 'loadingHintView'", ProgressBar.class);
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.emptyHintView, "field 'emptyHintView'", ImageView.class);
        target.stateContentView = Utils.findRequiredViewAsType(source, R.id.stateContentView, "field 'stateContentView'", RelativeLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        View view;
        // Found as a plain View first so the same object can fill the Button field and receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.start_meeting_now_view, "field 'startMeetingNowView' and method 'onViewClicked'");
        target.startMeetingNowView = Utils.castView(view, R.id.start_meeting_now_view, "field 'startMeetingNowView'", Button.class);
        startMeetingNowClickView = view;
        // A DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap yields one createMeeting call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws instead of repeating
        // the work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recyclerView = null;
        target.loadingHintView = null;
        target.emptyHintView = null;
        target.stateContentView = null;
        target.rootView = null;
        target.startMeetingNowView = null;

        // Removing the listener stops the button from holding the anonymous class that references
        // target.
        startMeetingNowClickView.setOnClickListener(null);
        startMeetingNowClickView = null;

        this.target = null;
    }
}
