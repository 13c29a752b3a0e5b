/*
 * Binds one fragment instance to its inflated layout. The constructor finds each required view by
 * id, casts it into the matching fragment field and attaches debounced click listeners that call
 * the fragment's handlers. unbind reverses this: it nulls the fields, removes the listeners and
 * marks itself cleared, so it can run only once per binding.
 */
package com.melbevex.cloudoa.login.experience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;

public class ExperienceFragment_ViewBinding<T extends ExperienceFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value is what marks the binding as
     * already cleared.
     */
    protected T target;

    /**
     * Kept separately from the fragment field so unbind can still remove the listener after that
     * field is nulled.
     */
    private View usernameClearView;

    private View loginButton;

    @UiThread
    public ExperienceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field if the id is missing or the view has a different
        // type. This is why every bound id must exist in experience_fragment.
        target.usernameImageHint = Utils.findRequiredViewAsType(source, R.id.username_image_hint, "field 'usernameImageHint'", TextView.class);
        target.usernameInputView = Utils.findRequiredViewAsType(source, R.id.username_input_view, "field 'usernameInputView'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        // Looked up once and used both as the field value and as the click source. The description
        // names the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.username_clear_view, "field 'usernameClearView' and method 'onUsernameClearViewClicked'");
        target.usernameClearView = Utils.castView(view, R.id.username_clear_view, "field 'usernameClearView'", RelativeLayout.class);
        usernameClearView = view;
        // Suppresses rapid repeated clicks, so a double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUsernameClearViewClicked();
            }
        });
        target.passwordImageHintImage = Utils.findRequiredViewAsType(source, R.id.password_image_hint_image, "field 'passwordImageHintImage'", ImageView.class);
        target.passwordImageHint = Utils.findRequiredViewAsType(source, R.id.password_image_hint, "field 'passwordImageHint'", RelativeLayout.class);
        target.verificationCodeInputView = Utils.findRequiredViewAsType(source, R.id.verification_code_input_view, "field 'verificationCodeInputView'", EditText.class);
        target.getDynamicTextView = Utils.findRequiredViewAsType(source, R.id.get_dynamic_text_view, "field 'getDynamicTextView'", TextView.class);
        target.passwordRightContentView = Utils.findRequiredViewAsType(source, R.id.password_right_content_view, "field 'passwordRightContentView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onLoginButtonClicked'");
        target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
        loginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginButtonClicked();
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of failing silently on the nulled references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.usernameImageHint = null;
        target.usernameInputView = null;
        target.ivClear = null;
        target.usernameClearView = null;
        target.passwordImageHintImage = null;
        target.passwordImageHint = null;
        target.verificationCodeInputView = null;
        target.getDynamicTextView = null;
        target.passwordRightContentView = null;
        target.loginButton = null;
        target.rootView = null;

        // Uses the references held here, because the fragment's own fields were just set to null.
        usernameClearView.setOnClickListener(null);
        usernameClearView = null;
        loginButton.setOnClickListener(null);
        loginButton = null;

        this.target = null;
    }
}
