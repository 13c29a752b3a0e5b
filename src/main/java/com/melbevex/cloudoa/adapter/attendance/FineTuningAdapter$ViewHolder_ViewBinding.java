/*
 * Acts as the ButterKnife Unbinder for a FineTuningAdapter.ViewHolder. The constructor fills the
 * holder's four view fields from one inflated row. unbind sets those fields back to null and then
 * drops the target, so it can run only once per binding.
 */
package com.melbevex.cloudoa.adapter.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class FineTuningAdapter$ViewHolder_ViewBinding<T extends FineTuningAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FineTuningAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with the id or the view is of another class, and
    // the quoted field name goes into that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.detailView = null;
    target.checkView = null;
    target.rootView = null;

    this.target = null;
  }
}
