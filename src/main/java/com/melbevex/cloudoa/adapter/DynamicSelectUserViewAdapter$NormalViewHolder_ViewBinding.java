/*
 * Wires the four view fields of DynamicSelectUserViewAdapter's NormalViewHolder to the views with
 * matching ids inside an inflated row, and clears them again in unbind. The constructor runs when
 * the holder calls ButterKnife.bind in its own constructor.
 */
package com.melbevex.cloudoa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class DynamicSelectUserViewAdapter$NormalViewHolder_ViewBinding<T extends DynamicSelectUserViewAdapter.NormalViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DynamicSelectUserViewAdapter$NormalViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id, and the AsType lookups also check the view's
        // class, so a layout missing any of these views fails here.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so unbind must be called only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rootView = null;
        target.photo = null;
        target.deleteView = null;
        target.name = null;

        this.target = null;
    }
}
