/*
 * Binds the views of an OverviewTextHolder from its item layout and later releases them. The
 * constructor first lets the base binding fill the inherited fields. It then looks up four more
 * views by id in source and casts each to its field's type. unbind clears them again after the
 * base unbind, so it belongs after construction on the same target.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$OverviewTextHolder_ViewBinding<T extends WorkFlowAdapter.OverviewTextHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
    @UiThread
    public WorkFlowAdapter$OverviewTextHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.indicatorLineView = Utils.findRequiredViewAsType(source, R.id.indicatorLineView, "field 'indicatorLineView'", ImageView.class);
        // The title and content lookups use literal resource ids instead of R constants; like the
        // other lookups, each throws if source lacks that id or the view has another class.
        target.titleView = Utils.findRequiredViewAsType(source, 2131296968, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, 2131296431, "field 'contentView'", AppCompatTextView.class);
        target.rightView = Utils.findRequiredViewAsType(source, R.id.rightView, "field 'rightView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WorkFlowAdapter.OverviewTextHolder target = (WorkFlowAdapter.OverviewTextHolder) this.target;

        super.unbind();

        target.indicatorLineView = null;
        target.titleView = null;
        target.contentView = null;
        target.rightView = null;
    }
}
