/*
 * Validates a mobile number and a six-character code, MD5-hashes the code and tells the view to
 * open enterprise selection. The constructor registers itself with the view, so constructing it is
 * enough to wire the pair. subscribe does nothing.
 */
package com.melbevex.cloudoa.login.experience;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;

import io.reactivex.disposables.CompositeDisposable;

public class ExperiencePresenter implements ExperienceContract.Presenter {
    private CompositeDisposable mCompositeDisposable;

    private ExperienceContract.View mLoginView;

    ExperiencePresenter(ExperienceContract.View loginView) {
        mLoginView = loginView;
        mCompositeDisposable = new CompositeDisposable();
        // Hands this presenter to the view so the fragment's lifecycle and click methods can reach
        // it.
        mLoginView.setPresenter(this);
    }

    @Override
    public void subscribe() {


    }


    /**
     * 描述： 登录
     * 校验通过后以体验类型 2 打开企业选择页
     */
    @Override
    public void login(String account, String password, int experience) {
        if (!checkUsernameAndPassword(account, password)) {
            return;
        }
        // Only the MD5 hex string of the code leaves the presenter.
        password = EncryptUtils.encryptMD5ToString(password);
        // Always passes 2, whatever experience value was supplied.
        mLoginView.openSelectEntActivity(account, password, 2);

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    private boolean checkUsernameAndPassword(String username, String password) {
        if (!RegexUtils.isMobileSimple(username)) {
            ToastUtils.showShort(R.string.wrong_mobile_phone_num_hint);
            return false;
        }

        // Trims before counting: "123456" passes, but " 12345 " trims to 5 characters and shows
        // the code-error toast.
        if (StringUtils.isEmpty(password.trim()) || 6 != password.trim().length()) {
            ToastUtils.showShort(R.string.sms_identifying_code_wrong_hint);
            return false;
        }
        return true;
    }
}
