/*
 * Assigns the dispose image, title and root views of OAWorkFlowListAdapter's ViewHolder from its
 * row view, and nulls them again in unbind. The constructor runs when the holder binds itself in
 * its own constructor.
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

public class OAWorkFlowListAdapter$ViewHolder_ViewBinding<T extends OAWorkFlowListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OAWorkFlowListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here, naming the field in the message.
        target.disposeViewImage = Utils.findRequiredViewAsType(source, R.id.dispose_view_image, "field 'disposeViewImage'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.disposeViewImage = null;
        target.titleView = null;
        target.rootView = null;

        this.target = null;
    }
}
