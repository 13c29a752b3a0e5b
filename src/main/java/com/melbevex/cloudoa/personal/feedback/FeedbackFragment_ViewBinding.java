/*
 * Fills the FeedbackFragment view fields by looking up each id in the inflated root and checking
 * its type. unbind clears those fields and forgets the target, so the binding can be cleared only
 * once.
 */
package com.melbevex.cloudoa.personal.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class FeedbackFragment_ViewBinding<T extends FeedbackFragment> implements Unbinder {
	protected T target;

	@UiThread
	public FeedbackFragment_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has a different type; the
		// quoted field name appears in that error.
		target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", EditText.class);
		target.numView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'numView'", TextView.class);
		target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint, "field 'loadingHintView'", ProgressBar.class);
		target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHintView'", ImageView.class);
		target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content, "field 'stateContentView'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of failing quietly, because the first call set target to
		// null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.contentView = null;
		target.numView = null;
		target.loadingHintView = null;
		target.emptyHintView = null;
		target.stateContentView = null;

		this.target = null;
	}
}
