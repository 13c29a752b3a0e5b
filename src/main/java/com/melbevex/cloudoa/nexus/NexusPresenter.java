/*
 * Runs the gesture pattern logic in one of two modes, chosen by the UPDATE extra. It either checks
 * a drawn pattern against the stored one or sets a new pattern by having it drawn twice. subscribe
 * reads the starting intent and loads the mode, and unlock handles each finished drawing. A
 * successful SMS verification switches a checking screen into setting mode, and both success paths
 * close the view with RESULT_UNLOCK set to true.
 */
package com.melbevex.cloudoa.nexus;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;

import io.reactivex.disposables.CompositeDisposable;

public class NexusPresenter implements NexusContract.Presenter {

    private CompositeDisposable mCompositeDisposable;
    private NexusContract.View mView;

    private boolean update;
    /**
     * Counts failed checks since this presenter was built; initPassword does not reset it.
     */
    private int wrongSize;

    private String nexusPassword;
    /**
     * Holds the first drawing while a pattern is being set; empty means the next drawing is the
     * first.
     */
    private String tempNexusPassword;

    NexusPresenter(NexusContract.View nexusView) {
        mView = nexusView;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        //传递过来的数据处理
        String title = mView.getIntent().getStringExtra(NexusContract.TITLE);
        String hintTitle = mView.getIntent().getStringExtra(NexusContract.HINT_TITLE);
        update = mView.getIntent().getBooleanExtra(NexusContract.UPDATE, false);
        if (!StringUtils.isTrimEmpty(title)) mView.setTitle(title);
        if (!StringUtils.isTrimEmpty(hintTitle)) mView.setHintTitle(hintTitle);

        initPassword();
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void unlock(String res) {
        // A pattern shorter than four characters only gets a toast and does not count as a failed
        // attempt.
        if (StringUtils.length(res) < 4) {
            ToastUtils.showShort("至少连接四个节点");
            return;
        }
        //是修改还是验证
        if (update) updatePassword(res);
        else {
            if (!StringUtils.equalsIgnoreCase(nexusPassword, res)) {
                wrongSize++;
                // With WRONG_SIZE at 5, the remaining count is 5 minus the failures. The first
                // failure leaves 4 and shows the plain message. Failures two to four leave 3, 2
                // and 1 and show the count plus the SMS link. The fifth leaves 0, which broadcasts
                // refresh_token_failed and closes the screen.
                if (NexusContract.WRONG_SIZE - wrongSize < 1) {
                    mView.sendBroadcast(new Intent("refresh_token_failed")); //通知token失效
                    mView.closeView(); //关闭当前界面
                } else if (NexusContract.WRONG_SIZE - wrongSize < 4) {
                    mView.setWrongText("绘制密码错误，您还可以输入" + (NexusContract.WRONG_SIZE - wrongSize) + "次");
                    mView.setBottomVisible(true);
                } else mView.setWrongText("绘制密码错误");
            } else {
                Intent intent = new Intent();
                intent.putExtra(NexusContract.RESULT_UNLOCK, true);
                mView.closeWithData(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK != resultCode) return;
        // data is read only after the OK check; a verified result turns this screen into setting
        // mode and refreshes the hints.
        if (requestCode == NexusContract.SMS_VERIFY && data.getBooleanExtra("verify_result", false)) {
            update = true;
            initPassword();
        }
    }

    private void initPassword() {
        mView.setWrongText("");
        mView.setBottomVisible(false);
        if (update) mView.setHintTitle("请设置手势密码");
        else {
            LoginUserDao loginUserDao = new LoginUserDao();
            nexusPassword = loginUserDao.getLoginUser().getNexusPassword();
            mView.setHintTitle("请绘制手势密码解锁");
        }
    }

    private void updatePassword(String res) {
        // isTrimEmpty treats the empty string left after a mismatch as no first drawing, so the
        // user starts over.
        if (StringUtils.isTrimEmpty(tempNexusPassword)) {
            tempNexusPassword = res;
            mView.setHintTitle("请再次设置手势密码");
        } else {
            if (!StringUtils.equalsIgnoreCase(tempNexusPassword, res)) {
                tempNexusPassword = "";
                ToastUtils.showShort("两次密码不一致");
                mView.setHintTitle("请设置手势密码");

            } else {
                LoginUserDao loginUserDao = new LoginUserDao();
                loginUserDao.setNexusPassword(res);
                ToastUtils.showShort("设置成功");

                Intent intent = new Intent();
                intent.putExtra(NexusContract.RESULT_UNLOCK, true);
                mView.closeWithData(intent);
            }
        }

    }
}
