/*
 * Connects AssetListFragment's annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The fragment keeps the Unbinder that ButterKnife.bind returns
 * and calls unbind from onDestroyView.
 */
package com.melbevex.cloudoa.workflow.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class AssetListFragment_ViewBinding<T extends AssetListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AssetListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // is of another type.
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", RecyclerView.class);
        target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", RecyclerView.class);
        target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint, "field 'loadingHintView'", ProgressBar.class);
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.img_empty_hint, "field 'emptyHintView'", ImageView.class);
        target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.searchInputView = Utils.findRequiredViewAsType(source, R.id.search_input_view, "field 'searchInputView'", EditText.class);
        target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target is dropped at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields lets the old views be garbage-collected after onDestroyView while
        // the fragment instance itself lives on.
        target.indicatorView = null;
        target.dataView = null;
        target.loadingHintView = null;
        target.emptyHintView = null;
        target.stateContentView = null;
        target.ivSearch = null;
        target.searchInputView = null;
        target.imgVoice = null;
        target.searchView = null;

        this.target = null;
    }
}
