/*
 * Binds the icon, department name, arrow, indicator line and root layout of SelectEndAdapter's
 * ViewHolder to views in an enterprise row, and clears them in unbind. It runs when the holder's
 * constructor binds itself to the inflated row.
 */
package com.melbevex.cloudoa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SelectEndAdapter$ViewHolder_ViewBinding<T extends SelectEndAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SelectEndAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'tvDeptName'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.indicatorLine = Utils.findRequiredView(source, R.id.indicator_line, "field 'indicatorLine'");
        // root_view must be a RelativeLayout because this lookup checks the class as well as the
        // id; indicatorLine is taken as a plain View.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIcon = null;
        target.tvDeptName = null;
        target.ivArrow = null;
        target.indicatorLine = null;
        target.rootView = null;

        this.target = null;
    }
}
