/*
 * Binds the image, message count, title and root views of an OA card item row by id into an
 * OACardItemAdapter.ViewHolder, and releases them in unbind, which may run only once because it
 * clears the stored target.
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

public class OACardItemAdapter$ViewHolder_ViewBinding<T extends OACardItemAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public OACardItemAdapter$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        // The lookup order here differs from the holder's field order, which has no effect because
        // each lookup is by id; a missing id throws with the quoted field name.
        target.disposeViewImage = Utils.findRequiredViewAsType(view, R.id.dispose_view_image,
                "field \'disposeViewImage\'", ImageView.class);
        target.messageNumView = Utils.findRequiredViewAsType(view, R.id.message_num_view,
                "field \'messageNumView\'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(view, R.id.title_view,
                "field \'titleView\'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(view, R.id.root_view,
                "field \'rootView\'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.disposeViewImage = null;
        target.messageNumView = null;
        target.titleView = null;
        target.rootView = null;

        this.target = null;
    }
}
