/*
 * Binds an OverviewTitleHolder's title text and enclosure container from its layout after the base
 * binding fills the inherited fields, and nulls both on unbind so the holder stops referencing the
 * views.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$OverviewTitleHolder_ViewBinding<T extends
		WorkFlowAdapter.OverviewTitleHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {

	@UiThread
	public WorkFlowAdapter$OverviewTitleHolder_ViewBinding(T target,
			View source) {
		super(target, source);

		target.title = Utils.findRequiredViewAsType(source, R.id.title,
				"field 'title'", TextView.class);
		target.enclosureRootView = Utils.findRequiredViewAsType(source,
				R.id.enclosureRootView, "field 'enclosureRootView'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		// The target is taken into a local before super.unbind() so the clearing below does not
		// read this.target after the base class has unbound.
		WorkFlowAdapter.OverviewTitleHolder target = (WorkFlowAdapter.OverviewTitleHolder) this.target;

		super.unbind();

		target.title = null;
		target.enclosureRootView = null;
	}
}
