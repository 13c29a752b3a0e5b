/*
 * Connects ContactDetailFragment's view fields to the views of its inflated layout, and clears
 * them again. The constructor looks up each id in the given root and assigns the result to the
 * matching field. unbind nulls the same fields and drops the target, so a second unbind throws.
 */
package com.melbevex.cloudoa.contacts.company.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;

public class ContactDetailFragment_ViewBinding<T extends ContactDetailFragment> implements Unbinder {
  /**
   * Held until unbind, then set to null, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ContactDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.company_name_view, "field 'companyNameView'", TextView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.wm = Utils.findRequiredViewAsType(source, R.id.wm, "field 'wm'", WaterMarkView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views that outlive its destroyed view.
    target.photo = null;
    target.contentList = null;
    target.content = null;
    target.nameView = null;
    target.companyNameView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.wm = null;

    this.target = null;
  }
}
