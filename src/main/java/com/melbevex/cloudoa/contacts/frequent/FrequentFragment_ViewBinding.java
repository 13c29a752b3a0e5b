/*
 * Binds and releases FrequentFragment's view fields. The constructor looks up each field's view by
 * id in the inflated layout and assigns it. unbind nulls the fields and forgets the target. The
 * fragment keeps this object as the Unbinder returned by ButterKnife.bind and calls it from
 * onDestroyView.
 */
package com.melbevex.cloudoa.contacts.frequent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class FrequentFragment_ViewBinding<T extends FrequentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FrequentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested type,
    // and the quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.recyclerView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.rootView = null;

    this.target = null;
  }
}
