/*
 * Looks up the home row holder's eight views in the inflated row and stores them on the holder.
 * The root and the tab container are plain View and are looked up without a class check; the other
 * six are cast to ImageView or TextView. Unbind nulls each field and then the target, after which
 * a second unbind throws.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class HomeAdapter$ViewHolder_ViewBinding<T extends HomeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // No class is passed, so the view is taken as a plain View whatever its layout class.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tabView = Utils.findRequiredView(source, R.id.tab_view, "field 'tabView'");
    target.newsView = Utils.findRequiredViewAsType(source, R.id.news_view, "field 'newsView'", TextView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'moreView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.imageView = null;
    target.tabView = null;
    target.newsView = null;
    target.noticeView = null;
    target.titleView = null;
    target.timeView = null;
    target.moreView = null;

    this.target = null;
  }
}
