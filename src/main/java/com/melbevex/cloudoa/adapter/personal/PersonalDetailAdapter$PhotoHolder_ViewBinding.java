/*
 * Finds the title, photo, arrow and root views of a photo row in the personal-detail list and
 * stores them in the holder, then sets them to null on unbind. A missing id or a wrong view class
 * makes the constructor throw instead of leaving a null field.
 */
package com.melbevex.cloudoa.adapter.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class PersonalDetailAdapter$PhotoHolder_ViewBinding<T extends PersonalDetailAdapter.PhotoHolder> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected with
   * IllegalStateException.
   */
  protected T target;

  @UiThread
  public PersonalDetailAdapter$PhotoHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'arrowView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.photoView = null;
    target.arrowView = null;
    target.rootView = null;

    this.target = null;
  }
}
