/*
 * Binds eight views of a single overview entry into an OverviewSingleHolder, after the base class
 * binds root. These are a photo, top and bottom line images, name, title, time and content texts,
 * and a LinearLayout container. The lines are ImageViews, so the layout must declare them as
 * ImageView or construction throws. unbind nulls all eight after the base class clears root and
 * marks the binding spent. A second unbind throws before any of them is touched.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class WorkFlowAdapter$OverviewSingleHolder_ViewBinding<T extends WorkFlowAdapter.OverviewSingleHolder> extends WorkFlowAdapter$BaseHolder_ViewBinding<T> {
  @UiThread
  public WorkFlowAdapter$OverviewSingleHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.topLineView = Utils.findRequiredViewAsType(source, R.id.top_line_view, "field 'topLineView'", ImageView.class);
    target.bottomLineView = Utils.findRequiredViewAsType(source, R.id.bottom_line_view, "field 'bottomLineView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    // The container is the only LinearLayout among this holder's views.
    target.llFlowCon = Utils.findRequiredViewAsType(source, R.id.ll_flow_con, "field 'llFlowCon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkFlowAdapter.OverviewSingleHolder target = this.target;
    super.unbind();

    target.photoView = null;
    target.topLineView = null;
    target.bottomLineView = null;
    target.nameView = null;
    target.titleView = null;
    target.timeView = null;
    target.contentView = null;
    target.llFlowCon = null;
  }
}
