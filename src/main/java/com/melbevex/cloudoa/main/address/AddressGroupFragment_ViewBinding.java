/*
 * Butter Knife binding for AddressGroupFragment. The constructor resolves each required view in
 * the inflated layout and assigns it to the fragment's fields. The search indicator also serves as
 * a click target that forwards to onSearchViewClicked. unbind clears the fields, removes that
 * click listener and drops the fragment reference; AddressGroupFragment triggers it from
 * onDestroyView through the Unbinder it keeps.
 */
package com.melbevex.cloudoa.main.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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

public class AddressGroupFragment_ViewBinding<T extends AddressGroupFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the search indicator view separately, so its listener can still be removed after the
   * fragment's field has been nulled.
   */
  private View view2131296858;

  @UiThread
  public AddressGroupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.deptIndicatorView = Utils.findRequiredViewAsType(source, R.id.dept_indicator_view, "field 'deptIndicatorView'", RecyclerView.class);
    target.addressGroupView = Utils.findRequiredViewAsType(source, R.id.address_group_view, "field 'addressGroupView'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.search_input_view, "field 'searchInputView'", TextView.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    // The search indicator is looked up once as a plain View for the listener and then cast for
    // the field. The description names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.search_indicator_view, "field 'searchIndicatorView' and method 'onSearchViewClicked'");
    // castView throws if the view found is not a RelativeLayout.
    target.searchIndicatorView = Utils.castView(view, R.id.search_indicator_view, "field 'searchIndicatorView'", RelativeLayout.class);
    view2131296858 = view;
    // Debounced, so a quick double tap on the search bar starts search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchViewClicked();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws here instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deptIndicatorView = null;
    target.addressGroupView = null;
    target.ivSearch = null;
    target.searchInputView = null;
    target.imgVoice = null;
    target.searchIndicatorView = null;
    target.contentView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;

    // The anonymous listener holds the fragment, so it is detached here to stop the view from
    // keeping the fragment reachable.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    this.target = null;
  }
}
