/*
 * Keeps the privacy-space switch states in the stored login user and drives the view. On subscribe
 * it copies the stored flags into the checkboxes, then enables change events. If the master switch
 * is on, it first requires a gesture unlock. Turning the master switch on without a saved gesture
 * password sends the user to draw one instead. The result of each started screen comes back
 * through disposeResult, keyed by request code.
 */
package com.melbevex.cloudoa.personal.privacy;

import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.nexus.NexusActivity;
import com.melbevex.cloudoa.utils.StatisticsUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 功能：隐私空间Presenter
 */

public class PrivacyPresenter implements PrivacyContract.Presenter {


    private PrivacyContract.View mView;
    private LoginUserDao mLoginUserDao;
    private CompositeDisposable mCompositeDisposable;


    /**
     * Attaches itself to the view on construction, so creating the presenter is all the host needs
     * to do.
     */
    PrivacyPresenter(PrivacyContract.View view) {
        mView = view;
        mLoginUserDao = new LoginUserDao();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Each call reads the current stored user, so the switches reflect the latest saved flags.
        LoginUser loginUser = mLoginUserDao.getLoginUser();
        mView.setNexusOpen(loginUser.isNexusOpen());
        mView.setContentVisible(loginUser.isNexusOpen());
        mView.setPayrollNexusOpen(loginUser.isNexusPayrollOpen());
        mView.setAddressNexusOpen(loginUser.isNexusAddressOpen());
        mView.setPersonNexusOpen(loginUser.isNexusPersonOpen());
        mView.setOaNexusOpen(loginUser.isNexusOaOpen());
        // Listening starts only after all setters have run, so filling the switches does not write
        // anything back.
        mView.openCheckListener();
        if (loginUser.isNexusOpen()) {
            // With the space locked, its contents stay behind the gesture screen, and a failed
            // unlock closes the view in disposeResult.
            mView.openViewForResult(new Intent(mView.getViewContext(), NexusActivity.class), PrivacyContract.NEXUS_UNLOCK);
        }
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void disposeNexusOpen(boolean open) {
        // Switching off always succeeds at once: the content is hidden and the flag is saved as
        // false.
        if (!open) {
            mView.setContentVisible(false);
            mLoginUserDao.updateBooleanColumn("nexus_open_", false);
            return;
        }
        LoginUser loginUser = mLoginUserDao.getLoginUser();
        String nexusPassword = loginUser.getNexusPassword();
        // With no saved gesture (null, empty or only whitespace), the switch is set back to off
        // and the user is sent to draw one. The flag is written only if that later returns
        // RESULT_OK.
        if (StringUtils.isTrimEmpty(nexusPassword)) {
            mView.setNexusOpen(false);
            Intent intent = new Intent(mView.getViewContext(), NexusActivity.class);
            intent.putExtra("title", "绘制手势密码");
            intent.putExtra("update", true);
            mView.openViewForResult(intent, PrivacyContract.SET_NEXUS);
        } else {
            mView.setContentVisible(true);
            mLoginUserDao.updateBooleanColumn("nexus_open_", true);
            StatisticsUtil.INSTANCE.saveInfo("button_safety_open");
        }

    }

    @Override
    public void disposePayrollNexusOpen(boolean open) {
        // The four section switches are stored directly, with no unlock or password step.
        mLoginUserDao.updateBooleanColumn("nexus_payroll_open_", open);
        StatisticsUtil.INSTANCE.saveInfo("button_safety_payroll");
    }

    @Override
    public void disposeAddressNexusOpen(boolean open) {
        mLoginUserDao.updateBooleanColumn("nexus_address_open_", open);
        StatisticsUtil.INSTANCE.saveInfo("button_safety_address");
    }

    @Override
    public void disposeOaNexusOpen(boolean open) {
        mLoginUserDao.updateBooleanColumn("nexus_oa_open_", open);
        StatisticsUtil.INSTANCE.saveInfo("button_safety_oa");
    }

    @Override
    public void disposePersonNexusOpen(boolean open) {
        mLoginUserDao.updateBooleanColumn("nexus_person_open_", open);
        StatisticsUtil.INSTANCE.saveInfo("button_safety_person");
    }

    @Override
    public void disposeResult(int requestCode, int resultCode, Intent data) {
        // Checked before the RESULT_OK filter, because a cancelled unlock must also close the
        // view. For example, Back on the unlock screen gives result code 0, so closeView runs.
        if (PrivacyContract.NEXUS_UNLOCK == requestCode) {
            // 解锁失败则退出隐私空间
            if (!(-1 == resultCode && data.getBooleanExtra("result_unlock", false))) {
                mView.closeView();
            }
            return;
        }
        // For the remaining requests, any result other than RESULT_OK (-1) changes nothing.
        if (-1 != resultCode) {
            return;
        }
        switch (requestCode) {
            case PrivacyContract.SET_NEXUS:
                // The gesture was drawn, so the flag is saved and the switch and content are shown
                // as on.
                mLoginUserDao.updateBooleanColumn("nexus_open_", true);
                mView.setNexusOpen(true);
                mView.setContentVisible(true);
                break;
            case PrivacyContract.SMS_VERIFY:
                boolean verifyResult = data.getBooleanExtra("verify_result", false);
                // A successful SMS check leads on to drawing a new gesture, which then comes back
                // as a SET_NEXUS result.
                if (verifyResult) {
                    Intent intent = new Intent(mView.getViewContext(), NexusActivity.class);
                    intent.putExtra("title", "绘制手势密码");
                    intent.putExtra("update", true);
                    mView.openViewForResult(intent, PrivacyContract.SET_NEXUS);
                }
                break;
        }
    }
}
