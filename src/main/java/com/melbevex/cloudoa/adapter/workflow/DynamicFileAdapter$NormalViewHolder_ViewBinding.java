/*
 * Looks up the seven child views of a file row by id and stores them in the holder's fields, then
 * sets them to null on unbind. These are the photo, name, size, content area, delete icon, see
 * control and root. Construction must come before any use of the fields, and unbind works once
 * only.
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

public class DynamicFileAdapter$NormalViewHolder_ViewBinding<T extends DynamicFileAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicFileAdapter$NormalViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has another type, so a
    // mismatched layout fails as soon as the holder is built.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.size_view, "field 'sizeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", ImageView.class);
    target.see_view = Utils.findRequiredViewAsType(source, R.id.see_view, "field 'see_view'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.nameView = null;
    target.sizeView = null;
    target.contentView = null;
    target.deleteView = null;
    target.see_view = null;
    target.rootView = null;

    this.target = null;
  }
}
