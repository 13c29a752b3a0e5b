/*
 * Binds the icon, title and root views of an InfoAdapter.NormalHolder row by id into the holder's
 * fields, and nulls them in unbind, after which a repeat unbind throws.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class InfoAdapter$NormalHolder_ViewBinding<T extends InfoAdapter.NormalHolder> implements Unbinder {

    protected T target;

    @UiThread
    public InfoAdapter$NormalHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.iconView = Utils.findRequiredViewAsType(view, R.id.icon_view, "field \'iconView\'",
                ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field \'titleView\'",
                TextView.class);
        // The root is typed as a RelativeLayout here, unlike the LinearLayout root of the header
        // row, so this row's layout needs that view type under this id.
        target.rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field \'rootView\'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconView = null;
        target.titleView = null;
        target.rootView = null;

        this.target = null;
    }
}
