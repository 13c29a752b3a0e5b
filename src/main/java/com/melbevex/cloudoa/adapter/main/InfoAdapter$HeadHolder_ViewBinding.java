/*
 * Looks up each view of the info header row by its id and stores it in the matching field of an
 * InfoAdapter.HeadHolder, then clears those fields again in unbind. The constructor must run on
 * the UI thread with the inflated row view. unbind may run only once, because it nulls the stored
 * target and a second call throws.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class InfoAdapter$HeadHolder_ViewBinding<T extends InfoAdapter.HeadHolder> implements Unbinder {

    protected T target;

    @UiThread
    public InfoAdapter$HeadHolder_ViewBinding(T target, View view) {
        // The holder is kept so unbind can reach it later; it is the only state here and also
        // serves as the already-unbound flag.
        this.target = target;

        // Each lookup throws an IllegalStateException if the id is not in the row, and the quoted
        // text names the field in that message; the class argument sets the type the view is cast
        // to.
        target.nameView = Utils.findRequiredViewAsType(view, R.id.name_view, "field \'nameView\'",
                TextView.class);
        target.companyNameView = Utils.findRequiredViewAsType(view, R.id.company_name_view,
                "field \'companyNameView\'", TextView.class);
        target.emailView = Utils.findRequiredViewAsType(view, R.id.email_view, "field \'emailView\'",
                TextView.class);
        target.phoneView = Utils.findRequiredViewAsType(view, R.id.phone_view, "field \'phoneView\'",
                TextView.class);
        target.photoView = Utils.findRequiredViewAsType(view, R.id.photo_view, "field \'photoView\'",
                ImageView.class);
        target.arrowView = Utils.findRequiredViewAsType(view, R.id.arrow_view, "field \'arrowView\'",
                ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field \'rootView\'",
                LinearLayout.class);
        target.authImg = Utils.findRequiredViewAsType(view, R.id.auth_img, "field 'authImg'", ImageView.class);
        target.authInfo = Utils.findRequiredViewAsType(view, R.id.auth_info, "field 'authInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameView = null;
        target.companyNameView = null;
        target.emailView = null;
        target.phoneView = null;
        target.photoView = null;
        target.arrowView = null;
        target.rootView = null;
        target.authImg = null;
        target.authInfo = null;

        this.target = null;
    }
}
