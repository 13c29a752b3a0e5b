/*
 * Wires DestroyAccountActivity's annotated fields to views looked up by id in the source view, and
 * attaches a debounced click listener to the confirm button that forwards to onViewClicked. unbind
 * reverses all of this. The constructor assigns every field, so a missing or mistyped view fails
 * there rather than later. unbind works once: it clears target, so a second call throws.
 */
package com.melbevex.cloudoa.personal.destroy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class DestroyAccountActivity_ViewBinding<T extends DestroyAccountActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the confirm button so that unbind can still detach its listener after the target's
     * field has been nulled.
     */
    private View view7f09019b;

    @UiThread
    public DestroyAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.actionbarRoot = Utils.findRequiredViewAsType(source, R.id.actionbar_root, "field 'actionbarRoot'", AppBarLayout.class);
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
        // The view is fetched as a plain View first because it serves both the field and the click
        // binding; the cast to Button comes next and fails on a different view class.
        view = Utils.findRequiredView(source, R.id.make_sure_view, "field 'makeSureView' and method 'onViewClicked'");
        target.makeSureView = Utils.castView(view, R.id.make_sure_view, "field 'makeSureView'", Button.class);
        view7f09019b = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.actionbarRoot = null;
        target.iconImageView = null;
        target.makeSureView = null;

        view7f09019b.setOnClickListener(null);
        view7f09019b = null;

        // Clearing target is what lets the check at the top of unbind detect a repeated call.
        this.target = null;
    }
}
