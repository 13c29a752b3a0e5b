/*
 * Connects the upload list's add-button holder to its root view. The constructor finds the view by
 * id and stores it. unbind clears it once and throws if called again after the bindings are
 * cleared.
 */
package com.melbevex.cloudoa.adapter.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class UploadFileAdapter$AddHolder_ViewBinding<T extends UploadFileAdapter.AddHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UploadFileAdapter$AddHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;

    this.target = null;
  }
}
