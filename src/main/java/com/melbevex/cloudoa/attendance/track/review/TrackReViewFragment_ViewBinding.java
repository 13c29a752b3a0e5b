/*
 * Binds the fragment's annotated view fields. The constructor looks up each id in the inflated
 * source view and assigns it to the matching field of the target. unbind sets every field to null
 * and drops the target reference, so the views can be released after the fragment's view is
 * destroyed.
 */
package com.melbevex.cloudoa.attendance.track.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class TrackReViewFragment_ViewBinding<T extends TrackReViewFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TrackReViewFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and its
        // message names the field.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        target.calenderTextView = Utils.findRequiredViewAsType(source, R.id.calender_text_view, "field 'calenderTextView'", TextView.class);
        target.calenderContentView = Utils.findRequiredViewAsType(source, R.id.calender_content_view, "field 'calenderContentView'", LinearLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loadingHintView, "field 'loadingHintView'", ProgressBar.class);
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.emptyHintView, "field 'emptyHintView'", ImageView.class);
        target.stateContentView = Utils.findRequiredViewAsType(source, R.id.stateContentView, "field 'stateContentView'", RelativeLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.headImageView = Utils.findRequiredViewAsType(source, R.id.headImageView, "field 'headImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call cleared target at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameView = null;
        target.calenderTextView = null;
        target.calenderContentView = null;
        target.mapView = null;
        target.loadingHintView = null;
        target.emptyHintView = null;
        target.stateContentView = null;
        target.rootView = null;
        target.headImageView = null;

        this.target = null;
    }
}
