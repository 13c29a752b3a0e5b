/*
 * Connects an uploaded-file row holder to its six views. The constructor finds the photo, name,
 * size, content area, delete button and root by id in the row, casting each to its declared widget
 * type. unbind sets them all back to null. Unbind can run only once; a second call throws.
 */
package com.melbevex.cloudoa.adapter.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class UploadFileAdapter$NormalViewHolder_ViewBinding<T extends UploadFileAdapter.NormalViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UploadFileAdapter$NormalViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.size_view, "field 'sizeView'", TextView.class);
    // The content area and root are cast to RelativeLayout, so a layout that uses another
    // container type for these ids fails at this lookup.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.nameView = null;
    target.sizeView = null;
    target.contentView = null;
    target.deleteView = null;
    target.rootView = null;

    this.target = null;
  }
}
