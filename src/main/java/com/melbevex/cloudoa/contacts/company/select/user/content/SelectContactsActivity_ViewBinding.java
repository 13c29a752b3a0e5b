/*
 * Wires SelectContactsActivity's toolbar, app bar and content frame from the given root view in
 * the constructor. unbind nulls them so the activity no longer references the views.
 */
package com.melbevex.cloudoa.contacts.company.select.user.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SelectContactsActivity_ViewBinding<T extends SelectContactsActivity> implements Unbinder
{
    protected T target;

    @UiThread
    public SelectContactsActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.actionbarRoot = Utils.findRequiredViewAsType(source, R.id.actionbar_root, "field 'actionbarRoot'", AppBarLayout.class);
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // Guards against unbinding twice, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.actionbarRoot = null;
        target.contentFrame = null;

        this.target = null;
    }
}
