/*
 * Fills the four view fields of an OCR list row holder from the inflated item view by id, and sets
 * them to null on unbind. Every lookup is required and type-checked, so a missing id or a view of
 * another class makes construction throw.
 */
package com.melbevex.cloudoa.adapter.ocr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class OcrListAdapter$MyViewHolder_ViewBinding<T extends OcrListAdapter.MyViewHolder> implements Unbinder {
  /**
   * Non-null while bound. Unbind clears it, and a repeated unbind then throws
   * IllegalStateException.
   */
  protected T target;

  @UiThread
  public OcrListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", CheckBox.class);
    target.fileNameView = Utils.findRequiredViewAsType(source, R.id.file_name_view, "field 'fileNameView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImageView = null;
    target.selectView = null;
    target.fileNameView = null;
    target.rootView = null;

    this.target = null;
  }
}
