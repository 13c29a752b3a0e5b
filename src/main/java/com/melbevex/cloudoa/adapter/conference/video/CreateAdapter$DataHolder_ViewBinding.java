/*
 * Binds a CreateAdapter.DataHolder row's two texts, icon and root layout to the views of the
 * inflated text row. unbind releases them and can run once. The holder's fields are
 * package-private and this class shares their package, so the direct assignments compile.
 */
package com.melbevex.cloudoa.adapter.conference.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class CreateAdapter$DataHolder_ViewBinding<T extends CreateAdapter.DataHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreateAdapter$DataHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    // A lookup throws when an id is missing from the row layout or holds another view class, so
    // the layout must contain all four ids.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.contentView = null;
    target.iconImageView = null;
    target.rootView = null;

    this.target = null;
  }
}
