/*
 * Binds TrackListFragment's annotated fields to views in the inflated layout and routes clicks on
 * R.id.calender_content_view to chooseCalender; unbind reverses both. Each findRequired call fails
 * if the view is missing or of a different type, and the message names the field or method it was
 * bound for.
 */
package com.melbevex.cloudoa.attendance.track.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class TrackListFragment_ViewBinding<T extends TrackListFragment> implements Unbinder {
    /**
     * Fragment being bound; null after unbind, which makes a second unbind throw.
     */
    protected T target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private android.view.View view2131296363;

    @UiThread
    public TrackListFragment_ViewBinding(final T target, android.view.View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
        target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loadingHintView, "field 'loadingHintView'", ProgressBar.class);
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.emptyHintView, "field 'emptyHintView'", ImageView.class);
        target.stateContentView = Utils.findRequiredViewAsType(source, R.id.stateContentView, "field 'stateContentView'", RelativeLayout.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        target.calenderTextView = Utils.findRequiredViewAsType(source, R.id.calender_text_view, "field 'calenderTextView'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.headImageView = Utils.findRequiredViewAsType(source, R.id.headImageView, "field 'headImageView'", ImageView.class);

        view2131296363 = Utils.findRequiredView(source, R.id.calender_content_view, "method 'chooseCalender'");
        // DebouncingOnClickListener ignores a click that follows right after another, so a quick
        // double tap opens the picker once.
        view2131296363.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p) {
                target.chooseCalender();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls the fields so the fragment keeps no references to views after its view is
        // destroyed.
        target.recyclerView = null;
        target.loadingHintView = null;
        target.emptyHintView = null;
        target.stateContentView = null;
        target.nameView = null;
        target.calenderTextView = null;
        target.rootView = null;
        target.headImageView = null;

        // The listener is detached before the reference is dropped, so the view stops calling into
        // the fragment.
        view2131296363.setOnClickListener(null);
        view2131296363 = null;

        this.target = null;
    }
}
