/*
 * Connects the fragment's annotated fields and click handlers to views in its inflated layout. The
 * constructor looks up each required id, casts it to the field's type and stores it on the target.
 * It also gives each of the four tab views a click listener that calls two fragment methods in
 * order. unbind reverses all of this: it nulls every field, removes the four listeners and drops
 * the target, after which a second call throws. The fragment gets this object from
 * ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.melbevex.cloudoa.workflow.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class WorkFlowCreateListFragment_ViewBinding<T extends WorkFlowCreateListFragment> implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * The four Ref fields keep the clickable views so that unbind can detach their listeners after
   * the target's fields have been nulled.
   */
  private View unFinishIndicatorViewRef;

  private View finishIndicatorViewRef;

  private View unFinishViewRef;

  private View finishViewRef;

  @UiThread
  public WorkFlowCreateListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The string is used only to describe the field and methods in the exception message when the
    // view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.un_finish_indicator_view, "field 'unFinishIndicatorView', method 'onUnFinishIndicatorViewClicked', and method 'onViewClicked'");
    target.unFinishIndicatorView = Utils.castView(view, R.id.un_finish_indicator_view, "field 'unFinishIndicatorView'", TextView.class);
    unFinishIndicatorViewRef = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables clicks.
    // Without that, a double tap would send the presenter two state changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnFinishIndicatorViewClicked();
        // onViewClicked receives the tapped view, and its switch on getId sends both unfinished
        // ids to the same case.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_indicator_view, "field 'finishIndicatorView', method 'onFinishIndicatorViewClicked', and method 'onViewClicked'");
    target.finishIndicatorView = Utils.castView(view, R.id.finish_indicator_view, "field 'finishIndicatorView'", TextView.class);
    finishIndicatorViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishIndicatorViewClicked();
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.unFinishIndicatorLineView = Utils.findRequiredViewAsType(source, R.id.un_finish_indicator_line_view, "field 'unFinishIndicatorLineView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.un_finish_view, "field 'unFinishView', method 'onUnFinishIndicatorViewClicked', and method 'onViewClicked'");
    target.unFinishView = Utils.castView(view, R.id.un_finish_view, "field 'unFinishView'", RelativeLayout.class);
    unFinishViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnFinishIndicatorViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.finishIndicatorLineView = Utils.findRequiredViewAsType(source, R.id.finish_indicator_line_view, "field 'finishIndicatorLineView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.finish_view, "field 'finishView', method 'onFinishIndicatorViewClicked', and method 'onViewClicked'");
    target.finishView = Utils.castView(view, R.id.finish_view, "field 'finishView'", RelativeLayout.class);
    finishViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishIndicatorViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.documentToDoText = Utils.findRequiredViewAsType(source, R.id.documentToDoText, "field 'documentToDoText'", TextView.class);
    target.documentToDo = Utils.findRequiredViewAsType(source, R.id.documentToDo, "field 'documentToDo'", RelativeLayout.class);
    target.documentDoText = Utils.findRequiredViewAsType(source, R.id.documentDoText, "field 'documentDoText'", TextView.class);
    target.documentDo = Utils.findRequiredViewAsType(source, R.id.documentDo, "field 'documentDo'", RelativeLayout.class);
    target.documentToReadText = Utils.findRequiredViewAsType(source, R.id.documentToReadText, "field 'documentToReadText'", TextView.class);
    target.documentToRead = Utils.findRequiredViewAsType(source, R.id.documentToRead, "field 'documentToRead'", RelativeLayout.class);
    target.documentIndicatorView = Utils.findRequiredViewAsType(source, R.id.documentIndicatorView, "field 'documentIndicatorView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second release; each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance itself lives on.
    target.unFinishIndicatorView = null;
    target.finishIndicatorView = null;
    target.indicatorView = null;
    target.recyclerView = null;
    target.emptyHintView = null;
    target.unFinishIndicatorLineView = null;
    target.unFinishView = null;
    target.finishIndicatorLineView = null;
    target.finishView = null;
    target.loadingHintView = null;
    target.stateContentView = null;
    target.documentToDoText = null;
    target.documentToDo = null;
    target.documentDoText = null;
    target.documentDo = null;
    target.documentToReadText = null;
    target.documentToRead = null;
    target.documentIndicatorView = null;

    // The listeners are removed because each anonymous listener holds the target fragment, and a
    // detached view should no longer reach it.
    unFinishIndicatorViewRef.setOnClickListener(null);
    unFinishIndicatorViewRef = null;
    finishIndicatorViewRef.setOnClickListener(null);
    finishIndicatorViewRef = null;
    unFinishViewRef.setOnClickListener(null);
    unFinishViewRef = null;
    finishViewRef.setOnClickListener(null);
    finishViewRef = null;

    this.target = null;
  }
}
