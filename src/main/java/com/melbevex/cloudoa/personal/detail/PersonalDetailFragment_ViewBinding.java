/*
 * Binds the fragment's annotated fields to views found by id in the inflated layout, and clears
 * them in unbind. Every lookup is required and type-checked, so a layout that lacks any of the six
 * ids, or holds a different class under one, fails in the constructor. The fragment keeps the
 * Unbinder returned by ButterKnife.bind and calls unbind in onDestroyView; a second call throws
 * because target has been cleared.
 */
package com.melbevex.cloudoa.personal.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;

public class PersonalDetailFragment_ViewBinding<T extends PersonalDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PersonalDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each failed lookup names the field in its error message, which identifies the missing
        // view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
        target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.wm = Utils.findRequiredViewAsType(source, R.id.wm, "field 'wm'", WaterMarkView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.loadingHintView = null;
        target.emptyHintView = null;
        target.stateContentView = null;
        target.rootView = null;
        target.wm = null;

        // Nulling target is what makes a repeated unbind detectable by the check at the top.
        this.target = null;
    }
}
