/*
 * Binds a LocationHolder's view fields on top of the UserPhotoHolder binding. The parent
 * constructor fills the base date, name and photo fields. This one fills LocationHolder's own
 * copies of those three, which hide the base ones, plus the icon, title, description, content,
 * root and map views. unbind releases the parent's fields first and then these.
 */
package com.melbevex.cloudoa.adapter.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.view.NoTouchMapView;

public class MessageAdapter$LocationHolder_ViewBinding<T extends MessageAdapter.LocationHolder> extends MessageAdapter$UserPhotoHolder_ViewBinding<T> {
  @UiThread
  public MessageAdapter$LocationHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The title view's id is written as a literal integer rather than an R constant. It has to
    // stay equal to the value in LocationHolder's @BindView for titleView.
    target.titleView = Utils.findRequiredViewAsType(source, 2131296968, "field 'titleView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", NoTouchMapView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind, which nulls the shared target field and would leave nothing to
    // clear below.
    T target = this.target;

    super.unbind();

    target.dateView = null;
    target.nameView = null;
    target.photoView = null;
    target.icon = null;
    target.titleView = null;
    target.descView = null;
    target.contentView = null;
    target.rootView = null;
    target.mapView = null;
  }
}
