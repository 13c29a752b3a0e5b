/*
 * Finds the five views of an attachment row by id and stores them in the fields of an
 * EnclouserListAdapter.ViewHolder, then clears them on unbind. The constructor must run first.
 * unbind may run only once, because it leaves target null and a second call throws.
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

public class EnclouserListAdapter$ViewHolder_ViewBinding<T extends EnclouserListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnclouserListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has a different
    // class, and the quoted description names the field in that error.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.size_view, "field 'sizeView'", TextView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one nulls target at its end, so repeat calls
    // fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.nameView = null;
    target.sizeView = null;
    target.deleteView = null;
    target.rootView = null;

    // Dropping the holder reference marks this binding as spent.
    this.target = null;
  }
}
