/*
 * Finds the title, selection marker and root view of an asset type row by id and assigns them to
 * the holder, clearing them on unbind. A second unbind throws because the target is already null.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class AssetTypeAdapter$ViewHolder_ViewBinding<T extends AssetTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AssetTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at holder creation, naming the field, if the id is absent or the view has another
    // type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.selectHintView = Utils.findRequiredViewAsType(source, R.id.select_hint_view, "field 'selectHintView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.selectHintView = null;
    target.rootView = null;

    this.target = null;
  }
}
