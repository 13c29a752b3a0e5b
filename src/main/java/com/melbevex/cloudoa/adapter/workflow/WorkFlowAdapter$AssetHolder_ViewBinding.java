/*
 * Binds an asset row's title, required-field hint, nested RecyclerView and add button into an
 * AssetHolder, after the base binding has looked up root. It clears them again on unbind. Root is
 * looked up again here as a LinearLayout, which replaces the untyped view the superclass stored.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$AssetHolder_ViewBinding<T extends WorkFlowAdapter.AssetHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$AssetHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.requiredFieldHintView = Utils.findRequiredViewAsType(source, R.id.required_field_hint_view, "field 'requiredFieldHintView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addAssetView = Utils.findRequiredViewAsType(source, R.id.add_asset_view, "field 'addAssetView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind(), because the base call nulls this.target. A repeated
    // unbind throws in the base class before any field here is touched.
    WorkFlowAdapter.AssetHolder target = this.target;
    super.unbind();

    target.root = null;
    target.title = null;
    target.requiredFieldHintView = null;
    target.recyclerView = null;
    target.addAssetView = null;
  }
}
