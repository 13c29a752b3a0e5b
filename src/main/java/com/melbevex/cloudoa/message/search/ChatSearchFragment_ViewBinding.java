/*
 * Binds the chat search fragment's view fields and its cancel click by view id, and clears them
 * again. The constructor looks each id up in the given root view with ButterKnife's required
 * lookups, which throw if a view is missing or of the wrong type, and wires cancel_view to
 * onCancelClicked. unbind sets every bound field and the click listener to null; it may run only
 * once, since a second call finds target null and throws.
 */
package com.melbevex.cloudoa.message.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ChatSearchFragment_ViewBinding<T extends ChatSearchFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View cancelClickView;

    @UiThread
    public ChatSearchFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.searchInputView = Utils.findRequiredViewAsType(source, R.id.search_input_view, "field 'searchInputView'", EditText.class);
        View cancelClickView = Utils.findRequiredView(source, R.id.cancel_view, "field 'cancelView' and method 'onCancelClicked'");
        target.cancelView = Utils.castView(cancelClickView, R.id.cancel_view, "field 'cancelView'", RelativeLayout.class);
        this.cancelClickView = cancelClickView;
        // A debouncing listener, so a quick burst of taps does not call onCancelClicked
        // repeatedly.
        cancelClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);

        target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", LinearLayout.class);
        target.searchToolbarRoot = Utils.findRequiredViewAsType(source, R.id.search_toolbar_root, "field 'searchToolbarRoot'", RelativeLayout.class);
        target.loginProgress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loginProgress'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.searchNameView = Utils.findRequiredViewAsType(source, R.id.search_name_view, "field 'searchNameView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchInputView = null;
        target.cancelView = null;
        target.searchImage = null;
        target.micImage = null;
        target.searchView = null;
        target.searchToolbarRoot = null;
        target.loginProgress = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.searchNameView = null;

        // Removing the listener drops its reference to the fragment along with the view reference.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;

        this.target = null;
    }
}
