/*
 * Connects GroupListFragment's annotated fields and click handlers to the views of its inflated
 * layout. The constructor looks up each required view by id, casts it and stores it in the
 * fragment, and it wires three clickable views to the fragment's handlers. unbind reverses all of
 * this: it nulls the fragment's fields and detaches the listeners. It may run only once per
 * binding. The fragment gets an instance from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.melbevex.cloudoa.group.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class GroupListFragment_ViewBinding<T extends GroupListFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null value is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131296868;

  private View view2131296877;

  private View view2131296667;

  @UiThread
  public GroupListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a mismatched layout fails at bind time instead of
    // leaving a null field.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.search_input_view, "field 'searchInputView'", TextView.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    // The search bar is both a field and a click target, so it is found once as a plain View, cast
    // for the field and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onViewClicked'");
    target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", RelativeLayout.class);
    view2131296868 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.checkBoxView = Utils.findRequiredViewAsType(source, R.id.check_box_view, "field 'checkBoxView'", CheckBox.class);
    target.checkBoxContentView = Utils.findRequiredViewAsType(source, R.id.check_box_content_view, "field 'checkBoxContentView'", RelativeLayout.class);
    target.selectAllTextView = Utils.findRequiredViewAsType(source, R.id.select_all_text_view, "field 'selectAllTextView'", TextView.class);
    // The select-all row follows the same pattern, with its clicks going to onSelectAllClicked.
    view = Utils.findRequiredView(source, R.id.select_all_view, "field 'selectAllView' and method 'onSelectAllClicked'");
    target.selectAllView = Utils.castView(view, R.id.select_all_view, "field 'selectAllView'", RelativeLayout.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectAllClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.selectedInformationText = Utils.findRequiredViewAsType(source, R.id.selected_information_text, "field 'selectedInformationText'", TextView.class);
    // The confirm view follows the same pattern, forwarding to onMakeSureClicked.
    view = Utils.findRequiredView(source, R.id.make_sure_view, "field 'makeSureView' and method 'onMakeSureClicked'");
    target.makeSureView = Utils.castView(view, R.id.make_sure_view, "field 'makeSureView'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMakeSureClicked();
      }
    });
    target.bottomFunctionView = Utils.findRequiredViewAsType(source, R.id.bottom_function_view, "field 'bottomFunctionView'", RelativeLayout.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; failing here avoids dereferencing the stored
    // views after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearch = null;
    target.searchInputView = null;
    target.imgVoice = null;
    target.searchView = null;
    target.checkBoxView = null;
    target.checkBoxContentView = null;
    target.selectAllTextView = null;
    target.selectAllView = null;
    target.recyclerView = null;
    target.selectedInformationText = null;
    target.makeSureView = null;
    target.bottomFunctionView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
