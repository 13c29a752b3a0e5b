package com.melbevex.cloudoa.group.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class CreateGroupFragment_ViewBinding<T extends CreateGroupFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreateGroupFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;

    this.target = null;
  }
}
