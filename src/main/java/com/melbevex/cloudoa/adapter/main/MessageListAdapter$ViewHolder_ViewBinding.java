/*
 * Stores each view of a message row, found by id, into the matching field of a
 * MessageListAdapter.ViewHolder, and nulls those fields in unbind. The target reference is cleared
 * last, so a second unbind throws.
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

public class MessageListAdapter$ViewHolder_ViewBinding<T extends MessageListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public MessageListAdapter$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.photo = Utils.findRequiredViewAsType(view, R.id.photo, "field \'photo\'",
                ImageView.class);
        target.tvPosition = Utils.findRequiredViewAsType(view, R.id.tv_position,
                "field \'tvPosition\'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field \'tvName\'",
                TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field \'tvPhone\'",
                TextView.class);
        target.msgCountView = Utils.findRequiredViewAsType(view, R.id.msg_count_view,
                "field \'msgCountView\'", TextView.class);
        // The root is fetched without a type because the holder's field is a plain View; only its
        // click, long-click and touch listeners are used.
        target.rootView = Utils.findRequiredView(view, R.id.root_view, "field \'rootView\'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.photo = null;
        target.tvPosition = null;
        target.tvName = null;
        target.tvPhone = null;
        target.msgCountView = null;
        target.rootView = null;

        this.target = null;
    }
}
