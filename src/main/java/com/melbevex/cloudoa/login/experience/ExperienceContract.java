/*
 * Pairs a view that opens enterprise selection with a presenter whose login takes a username, a
 * verification code and an experience type.
 */
package com.melbevex.cloudoa.login.experience;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

public interface ExperienceContract {
    interface View extends BaseView<ExperienceContract.Presenter> {
        void openSelectEntActivity(String username, String password, int experience);
    }

    interface Presenter extends BasePresenter {
        void login(String username, String verificationCodeContent, int experience);
    }
}
