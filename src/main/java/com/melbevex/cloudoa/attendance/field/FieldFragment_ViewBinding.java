/*
 * Wires FieldFragment's annotated fields and its image click handler to views found under the
 * given root, and unbind undoes all of it. The constructor fills every field the fragment reads.
 * Unbind nulls those fields and detaches the click listener. FieldFragment calls unbind from
 * onDestroyView through its stored Unbinder, so the fields are null once its view is destroyed.
 */
package com.melbevex.cloudoa.attendance.field;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

/**
 * Binds FieldFragment's views and the image click handler; each required view throws if it is
 * missing or has the wrong type.
 */
public class FieldFragment_ViewBinding<T extends FieldFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the clicked view so unbind can remove its listener; the image view is both a field and
     * the click source, so it is looked up once and then cast.
     */
    private View view2131296590;

    @UiThread
    public FieldFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'onImageViewClicked'");
        target.imageView = Utils.castView(view, R.id.image_view, "field 'imageView'", ImageView.class);
        view2131296590 = view;
        // The debouncing listener ignores a repeat click that arrives before the current one has
        // been processed, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageViewClicked();
            }
        });
        target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
        target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.stringContentView = Utils.findRequiredViewAsType(source, R.id.string_content_view, "field 'stringContentView'", EditText.class);
        target.numView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'numView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.loadingHintView = null;
        target.emptyHintView = null;
        target.stateContentView = null;
        target.rootView = null;
        target.stringContentView = null;
        target.numView = null;

        view2131296590.setOnClickListener(null);
        view2131296590 = null;

        this.target = null;
    }
}
