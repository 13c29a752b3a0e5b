/*
 * Finds the create-group text holder's title and content views by id when constructed and sets
 * both to null on unbind. Either view missing, or of another type, makes construction fail with
 * that field named in the message. A second unbind throws, because the first call clears target.
 */
package com.melbevex.cloudoa.adapter.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class CreateGroupAdapter$TextHolder_ViewBinding<T extends CreateGroupAdapter.TextHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreateGroupAdapter$TextHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.contentView = null;

    this.target = null;
  }
}
