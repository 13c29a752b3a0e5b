/*
 * Connects the five row widgets of a document list item to the holder's fields, and disconnects
 * them again. The constructor looks up each id in the inflated row and casts it to the widget type
 * the field expects. If an id is missing or the type does not match, ButterKnife fails with the
 * given field description. unbind nulls the fields and the stored target.
 */
package com.melbevex.cloudoa.workflow.document.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class DocumentListAdapter$ViewHolder_ViewBinding<T extends DocumentListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DocumentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImageView = null;
    target.titleView = null;
    target.stateView = null;
    target.dateView = null;
    target.rootView = null;

    this.target = null;
  }
}
