/*
 * Connects a share-dialog row holder to its views. The constructor looks up the icon, title and
 * root views by id in the inflated row and stores them in the holder's fields. unbind sets those
 * fields back to null. Construction must come first, and unbind works only once.
 */
package com.melbevex.cloudoa.adapter.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ShareDialogAdapter$ViewHolder_ViewBinding<T extends ShareDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShareDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.disposeViewImage = Utils.findRequiredViewAsType(source, R.id.dispose_view_image, "field 'disposeViewImage'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.disposeViewImage = null;
    target.titleView = null;
    target.rootView = null;

    this.target = null;
  }
}
