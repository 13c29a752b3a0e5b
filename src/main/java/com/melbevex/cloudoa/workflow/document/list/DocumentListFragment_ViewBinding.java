/*
 * Binds the document list fragment's views by resource id and wires its three tab rows to the
 * fragment's click handlers. The constructor looks up each required view, casts it to its field
 * type and assigns it. The three clickable rows are also stored here so that unbind can remove
 * their listeners. unbind nulls every field, detaches the listeners and clears the target; it may
 * run only once per binding.
 */
package com.melbevex.cloudoa.workflow.document.list;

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

public class DocumentListFragment_ViewBinding<T extends DocumentListFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable tab rows are kept so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131296480;

  private View view2131296476;

  private View view2131296483;

  @UiThread
  public DocumentListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A reusable local, because each clickable row is needed for both its field and its listener.
    View view;
    target.unFinishIndicatorView = Utils.findRequiredViewAsType(source, R.id.un_finish_indicator_view, "field 'unFinishIndicatorView'", TextView.class);
    target.finishIndicatorView = Utils.findRequiredViewAsType(source, R.id.finish_indicator_view, "field 'finishIndicatorView'", TextView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.unFinishIndicatorLineView = Utils.findRequiredViewAsType(source, R.id.un_finish_indicator_line_view, "field 'unFinishIndicatorLineView'", ImageView.class);
    target.unFinishView = Utils.findRequiredViewAsType(source, R.id.un_finish_view, "field 'unFinishView'", RelativeLayout.class);
    target.finishIndicatorLineView = Utils.findRequiredViewAsType(source, R.id.finish_indicator_line_view, "field 'finishIndicatorLineView'", ImageView.class);
    target.finishView = Utils.findRequiredViewAsType(source, R.id.finish_view, "field 'finishView'", RelativeLayout.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
    target.documentToDoText = Utils.findRequiredViewAsType(source, R.id.documentToDoText, "field 'documentToDoText'", TextView.class);
    // Looked up untyped once, then cast for the field, so the same view instance also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.documentToDo, "field 'documentToDo' and method 'onDocumentToDoClicked'");
    target.documentToDo = Utils.castView(view, R.id.documentToDo, "field 'documentToDo'", RelativeLayout.class);
    view2131296480 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap runs
    // onDocumentToDoClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentToDoClicked();
      }
    });
    target.documentDoText = Utils.findRequiredViewAsType(source, R.id.documentDoText, "field 'documentDoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.documentDo, "field 'documentDo' and method 'onDocumentDoClicked'");
    target.documentDo = Utils.castView(view, R.id.documentDo, "field 'documentDo'", RelativeLayout.class);
    view2131296476 = view;
    // The done tab is wired the same way, calling onDocumentDoClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentDoClicked();
      }
    });
    target.documentToReadText = Utils.findRequiredViewAsType(source, R.id.documentToReadText, "field 'documentToReadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.documentToRead, "field 'documentToRead' and method 'onDocumentToReadClicked'");
    target.documentToRead = Utils.castView(view, R.id.documentToRead, "field 'documentToRead'", RelativeLayout.class);
    view2131296483 = view;
    // The to-read tab is wired the same way, calling onDocumentToReadClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentToReadClicked();
      }
    });
    target.documentIndicatorView = Utils.findRequiredViewAsType(source, R.id.documentIndicatorView, "field 'documentIndicatorView'", LinearLayout.class);
    target.documentToDoIndicator = Utils.findRequiredViewAsType(source, R.id.documentToDoIndicator, "field 'documentToDoIndicator'", ImageView.class);
    target.documentDoIndicator = Utils.findRequiredViewAsType(source, R.id.documentDoIndicator, "field 'documentDoIndicator'", ImageView.class);
    target.documentToReadIndicator = Utils.findRequiredViewAsType(source, R.id.documentToReadIndicator, "field 'documentToReadIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a completed unbind, so a repeated call fails here instead of
    // dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding the destroyed view hierarchy after
    // onDestroyView.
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
    target.documentToDoIndicator = null;
    target.documentDoIndicator = null;
    target.documentToReadIndicator = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous click handlers.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;

    // Marks this binding as spent; the next onCreateView creates a new binding rather than reusing
    // this one.
    this.target = null;
  }
}
