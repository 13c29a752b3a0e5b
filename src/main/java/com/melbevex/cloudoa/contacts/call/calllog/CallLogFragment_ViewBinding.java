/*
 * Binds a CallLogFragment's views and click handlers using ButterKnife. The constructor looks up
 * each required view in the source hierarchy and puts the typed ones into the target's fields. It
 * then attaches listeners that forward events from the digit, star, pound, delete, add,
 * mainLogoImg and empty views to the target's methods. Views that get a listener are also kept in
 * private fields so unbind can detach them later. unbind must follow the constructor exactly once:
 * it clears the target's view fields and all the listeners, and a second call throws.
 */
package com.melbevex.cloudoa.contacts.call.calllog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class CallLogFragment_ViewBinding<T extends CallLogFragment> implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, and unbind uses null here
   * to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these private view fields holds a view that got a listener in the constructor, so
   * unbind can remove that listener. Views that only go into target fields are not kept here.
   */
  private View view2131296769;

  private View view2131296718;

  private View view2131296719;

  private View view2131296720;

  private View view2131296721;

  private View view2131296722;

  private View view2131296723;

  private View view2131296724;

  private View view2131296725;

  private View view2131296726;

  private View view2131296906;

  private View view2131296717;

  private View view2131296783;

  private View view2131296663;

  private View view2131296767;

  private View view2131296765;

  private View view2131296507;

  @UiThread
  public CallLogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The view is fetched once and used both for the target field and for the listener. The
    // debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap calls showBoHaoPan once.
    view = Utils.findRequiredView(source, R.id.phone_main_bottom_image, "field 'phoneMainBottomImage' and method 'showBoHaoPan'");
    target.phoneMainBottomImage = Utils.castView(view, R.id.phone_main_bottom_image, "field 'phoneMainBottomImage'", ImageView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBoHaoPan();
      }
    });
    // The twelve keypad buttons (num1 to num9, star, num0, pound), and the delete button further
    // down, all call onClickBoHaoPan with the clicked view p0. The target must tell them apart by
    // that view: tapping num1 then num2 gives two calls with different views.
    view = Utils.findRequiredView(source, R.id.num1, "field 'num1' and method 'onClickBoHaoPan'");
    target.num1 = Utils.castView(view, R.id.num1, "field 'num1'", Button.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num2, "field 'num2' and method 'onClickBoHaoPan'");
    target.num2 = Utils.castView(view, R.id.num2, "field 'num2'", Button.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num3, "field 'num3' and method 'onClickBoHaoPan'");
    target.num3 = Utils.castView(view, R.id.num3, "field 'num3'", Button.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num4, "field 'num4' and method 'onClickBoHaoPan'");
    target.num4 = Utils.castView(view, R.id.num4, "field 'num4'", Button.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num5, "field 'num5' and method 'onClickBoHaoPan'");
    target.num5 = Utils.castView(view, R.id.num5, "field 'num5'", Button.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num6, "field 'num6' and method 'onClickBoHaoPan'");
    target.num6 = Utils.castView(view, R.id.num6, "field 'num6'", Button.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num7, "field 'num7' and method 'onClickBoHaoPan'");
    target.num7 = Utils.castView(view, R.id.num7, "field 'num7'", Button.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num8, "field 'num8' and method 'onClickBoHaoPan'");
    target.num8 = Utils.castView(view, R.id.num8, "field 'num8'", Button.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num9, "field 'num9' and method 'onClickBoHaoPan'");
    target.num9 = Utils.castView(view, R.id.num9, "field 'num9'", Button.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star, "field 'star' and method 'onClickBoHaoPan'");
    target.star = Utils.castView(view, R.id.star, "field 'star'", Button.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num0, "field 'num0' and method 'onClickBoHaoPan'");
    target.num0 = Utils.castView(view, R.id.num0, "field 'num0'", Button.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pound, "field 'pound' and method 'onClickBoHaoPan'");
    target.pound = Utils.castView(view, R.id.pound, "field 'pound'", Button.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    // Tapping mainLogoImg calls callPhoneNumber without passing the view, unlike the keypad
    // buttons.
    view = Utils.findRequiredView(source, R.id.main_logo_img, "field 'mainLogoImg' and method 'callPhoneNumber'");
    target.mainLogoImg = Utils.castView(view, R.id.main_logo_img, "field 'mainLogoImg'", ImageView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhoneNumber();
      }
    });
    // These five views get no listeners, so they go straight into the target's fields and are not
    // kept in a private field.
    target.t9dialpad = Utils.findRequiredViewAsType(source, R.id.t9dialpad, "field 't9dialpad'", LinearLayout.class);
    target.functionView = Utils.findRequiredViewAsType(source, R.id.function_view, "field 'functionView'", LinearLayout.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", RelativeLayout.class);
    target.callPhoneEditView = Utils.findRequiredViewAsType(source, R.id.call_phone_edit_view, "field 'callPhoneEditView'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
    // The delete button is not stored on the target. It is kept only so unbind can remove both of
    // its listeners.
    view = Utils.findRequiredView(source, R.id.phone_delete_btn, "method 'onClickBoHaoPan' and method 'clearBoHaoPan'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoHaoPan(p0);
      }
    });
    // The boolean from clearBoHaoPan goes back to Android. True consumes the long press, so no
    // click follows. False lets the release also deliver a click, which then runs onClickBoHaoPan.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.clearBoHaoPan();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_add_btn, "method 'add'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // empty_view uses a touch listener, not a click, so hideBoHaoPan runs for every touch event it
    // receives (down, move, up). If it returns false on the down event, the rest of that gesture
    // does not reach this listener.
    view = Utils.findRequiredView(source, R.id.empty_view, "method 'hideBoHaoPan'");
    view2131296507 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.hideBoHaoPan();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields drops the fragment's references to its view hierarchy.
    target.progressBar = null;
    target.phoneMainBottomImage = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.num5 = null;
    target.num6 = null;
    target.num7 = null;
    target.num8 = null;
    target.num9 = null;
    target.star = null;
    target.num0 = null;
    target.pound = null;
    target.mainLogoImg = null;
    target.t9dialpad = null;
    target.functionView = null;
    target.listEmptyView = null;
    target.callPhoneEditView = null;
    target.recyclerView = null;

    // Listeners are removed before the private fields are nulled. Each anonymous listener holds
    // the final target from the constructor, so leaving them attached would keep the fragment
    // reachable through its views.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    // The delete button had both a click and a long-click listener, so both are cleared.
    view2131296767.setOnClickListener(null);
    view2131296767.setOnLongClickListener(null);
    view2131296767 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    // empty_view only had a touch listener, so that is the only one removed.
    view2131296507.setOnTouchListener(null);
    view2131296507 = null;

    // Nulled last, so a later unbind call hits the check at the top.
    this.target = null;
  }
}
