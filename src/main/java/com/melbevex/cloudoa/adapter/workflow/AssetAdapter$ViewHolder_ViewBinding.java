/*
 * Looks up each of the ten child views of an asset row by resource id and stores them in the
 * holder's fields, then sets them back to null on unbind. The constructor must run before the
 * holder reads any field. Unbind works only once, because a second call finds the target already
 * cleared and throws.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class AssetAdapter$ViewHolder_ViewBinding<T extends AssetAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null so a repeated unbind can be
   * detected.
   */
  protected T target;

  @UiThread
  public AssetAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from the inflated
    // row or the view has another type, so a layout mismatch shows up when the holder is created
    // rather than as a later null.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.timeHintView = Utils.findRequiredViewAsType(source, R.id.time_hint_view, "field 'timeHintView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.checkBoxView = Utils.findRequiredViewAsType(source, R.id.check_box_view, "field 'checkBoxView'", CheckBox.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", ImageView.class);
    target.functionView = Utils.findRequiredViewAsType(source, R.id.function_view, "field 'functionView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the null check and the clearing of fields act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.nameView = null;
    target.stateView = null;
    target.topView = null;
    target.timeHintView = null;
    target.contentView = null;
    target.checkBoxView = null;
    target.deleteView = null;
    target.functionView = null;
    target.rootView = null;

    this.target = null;
  }
}
