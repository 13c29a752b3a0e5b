/*
 * Binds the three view fields of ContactsActivity and releases them. The constructor looks each
 * one up by id in the given root view and casts it, and unbind nulls them so the activity stops
 * referencing the views.
 */
package com.melbevex.cloudoa.contacts.company.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ContactsActivity_ViewBinding<T extends ContactsActivity> implements Unbinder
{
    protected T target;

    @UiThread
    public ContactsActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.actionbarRoot = Utils.findRequiredViewAsType(source, R.id.actionbar_root, "field 'actionbarRoot'", AppBarLayout.class);
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, since target is nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.actionbarRoot = null;
        target.contentFrame = null;

        this.target = null;
    }
}
