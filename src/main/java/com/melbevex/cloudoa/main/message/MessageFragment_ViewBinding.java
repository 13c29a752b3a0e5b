package com.melbevex.cloudoa.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

/**
 * Holds MessageFragment's bound views and the search click listener between ButterKnife.bind and
 * unbind.
 */
public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
    protected T target;

    private View searchIndicatorView;

    @UiThread
    public MessageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another view
        // type, so a layout mismatch fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
        target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
        target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.netCloseView = Utils.findRequiredViewAsType(source, R.id.net_close_view, "field 'netCloseView'", LinearLayout.class);
        searchIndicatorView = Utils.findRequiredView(source, R.id.search_indicator_view, "method 'onSearchClicked'");
        // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a
        // double tap opens search once.
        searchIndicatorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearchClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.emptyHintView = null;
        target.stateContentView = null;
        target.loadingHintView = null;
        target.rootView = null;
        target.netCloseView = null;

        // Removing the listener drops the view's reference to the fragment.
        searchIndicatorView.setOnClickListener(null);
        searchIndicatorView = null;

        this.target = null;
    }
}
