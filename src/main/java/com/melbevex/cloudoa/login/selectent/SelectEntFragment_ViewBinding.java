/*
 * Connects the fragment's fields to views found by id in its root layout, and routes login button
 * clicks to onViewClicked through a debouncing listener. unbind undoes all of this. The binding
 * keeps its own reference to the button view so the click listener can still be detached after the
 * target's fields are nulled.
 */
package com.melbevex.cloudoa.login.selectent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SelectEntFragment_ViewBinding<T extends SelectEntFragment> implements Unbinder {
  protected T target;

  private View loginButtonView;

  @UiThread
  public SelectEntFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    View view;
    // Looked up once and then cast, because the same view serves as both the loginButton field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.selectContentView = Utils.findRequiredViewAsType(source, R.id.select_content_view, "field 'selectContentView'", RelativeLayout.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.loadingContentView = Utils.findRequiredViewAsType(source, R.id.loading_content_view, "field 'loadingContentView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progress_text_view, "field 'progressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if called twice, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.loginButton = null;
    target.selectContentView = null;
    target.iconView = null;
    target.progressBar = null;
    target.loadingContentView = null;
    target.titleView = null;
    target.progressTextView = null;

    // Removes the listener so the button no longer holds a reference back to the fragment.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    this.target = null;
  }
}
