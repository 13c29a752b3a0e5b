/*
 * Connects SelectContactsFragment to its inflated layout. The constructor finds each view by id,
 * checks its type, stores it in the matching fragment field, and attaches click listeners that
 * call the fragment's four click handlers. The four clickable views are also kept here so that
 * unbind can detach their listeners. unbind then clears every fragment field and drops the target,
 * after which any second unbind fails.
 */
package com.melbevex.cloudoa.contacts.company.select.user.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class SelectContactsFragment_ViewBinding<T extends SelectContactsFragment> implements Unbinder {
  /**
   * Holds the fragment while bound; unbind sets it to null and uses that null to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the search bar's click listener.
   */
  private View searchIndicatorClickTarget;

  private View checkBoxContentClickTarget;

  private View selectedInformationClickTarget;

  private View makeSureClickTarget;

  @UiThread
  public SelectContactsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so layout and field declarations must stay in step.
    target.deptIndicatorView = Utils.findRequiredViewAsType(source, R.id.dept_indicator_view, "field 'deptIndicatorView'", RecyclerView.class);
    target.addressGroupView = Utils.findRequiredViewAsType(source, R.id.address_group_view, "field 'addressGroupView'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.search_input_view, "field 'searchInputView'", TextView.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    // Clickable views are first found as plain Views so that the same reference can take the click
    // listener; castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.search_indicator_view, "field 'searchIndicatorView' and method 'onSearchViewClicked'");
    target.searchIndicatorView = Utils.castView(view, R.id.search_indicator_view, "field 'searchIndicatorView'", RelativeLayout.class);
    searchIndicatorClickTarget = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // dispatched, so a double tap runs onSearchViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchViewClicked();
      }
    });
    target.checkBoxView = Utils.findRequiredViewAsType(source, R.id.check_box_view, "field 'checkBoxView'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.check_box_content_view, "field 'checkBoxContentView' and method 'onSelectAllClicked'");
    target.checkBoxContentView = Utils.castView(view, R.id.check_box_content_view, "field 'checkBoxContentView'", RelativeLayout.class);
    checkBoxContentClickTarget = view;
    // Clicks on the surrounding layout, rather than the checkbox itself, drive onSelectAllClicked,
    // which flips the checkbox in code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllClicked();
      }
    });
    target.selectAllTextView = Utils.findRequiredViewAsType(source, R.id.select_all_text_view, "field 'selectAllTextView'", TextView.class);
    // Bound as a plain View because the field is declared as View, so no type check is needed.
    target.halfIndicatorLine = Utils.findRequiredView(source, R.id.half_indicator_line, "field 'halfIndicatorLine'");
    target.selectAllView = Utils.findRequiredViewAsType(source, R.id.select_all_view, "field 'selectAllView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.selected_information_text, "field 'selectedInformationText' and method 'onInformationClicked'");
    target.selectedInformationText = Utils.castView(view, R.id.selected_information_text, "field 'selectedInformationText'", TextView.class);
    selectedInformationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInformationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.make_sure_view, "field 'makeSureView' and method 'onMakeSureClicked'");
    target.makeSureView = Utils.castView(view, R.id.make_sure_view, "field 'makeSureView'", TextView.class);
    makeSureClickTarget = view;
    // Routes the confirm button to onMakeSureClicked, where the presenter returns the selection to
    // the calling activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeSureClicked();
      }
    });
    target.bottomFunctionView = Utils.findRequiredViewAsType(source, R.id.bottom_function_view, "field 'bottomFunctionView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deptIndicatorView = null;
    target.addressGroupView = null;
    target.ivSearch = null;
    target.searchInputView = null;
    target.imgVoice = null;
    target.searchIndicatorView = null;
    target.checkBoxView = null;
    target.checkBoxContentView = null;
    target.selectAllTextView = null;
    target.halfIndicatorLine = null;
    target.selectAllView = null;
    target.selectedInformationText = null;
    target.makeSureView = null;
    target.bottomFunctionView = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // callbacks that point back to the fragment.
    searchIndicatorClickTarget.setOnClickListener(null);
    searchIndicatorClickTarget = null;
    checkBoxContentClickTarget.setOnClickListener(null);
    checkBoxContentClickTarget = null;
    selectedInformationClickTarget.setOnClickListener(null);
    selectedInformationClickTarget = null;
    makeSureClickTarget.setOnClickListener(null);
    makeSureClickTarget = null;

    // Cleared last, so an exception in the steps above leaves the binding still marked as active.
    this.target = null;
  }
}
