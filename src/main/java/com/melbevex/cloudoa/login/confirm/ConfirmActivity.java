/*
 * Confirms a request whose JSON arrives in the intent extra "data": the confirm button parses it
 * into a QrCode and sends it through QrCodeService, and the screen closes on success, on a server
 * refusal after its dialog, and on error. Cancel and close simply finish. The request subscription
 * is held in mCompositeDisposable and disposed in onDestroy.
 */
package com.melbevex.cloudoa.login.confirm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.QrCodeService;
import com.melbevex.cloudoa.dto.qr.QrCode;
import com.melbevex.cloudoa.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ConfirmActivity extends BaseActivity {

    @BindView(R.id.close_view)
    ImageView closeView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.logo_computer_view)
    ImageView logoComputerView;
    @BindView(R.id.hint_view)
    TextView hintView;
    @BindView(R.id.confirm_button)
    Button confirmButton;
    @BindView(R.id.cancel_button)
    Button cancelButton;
    /**
     * Holds the confirm request so onDestroy can stop a pending response from acting on a finished
     * screen.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_confirm);
        ButterKnife.bind(this);
        mCompositeDisposable = new CompositeDisposable();
    }


    @OnClick(R.id.confirm_button)
    public void onConfirmButtonClicked() {
        // Stops a second submission; it is never re-enabled because every outcome below finishes
        // the activity.
        confirmButton.setClickable(false);
        showLoadingView();
        String data = getIntent().getStringExtra("data");
        Gson gson = new Gson();
        QrCode qrCode = gson.fromJson(data, QrCode.class);
        // Captured so the callbacks can finish this activity and use it as the dialog context.
        ConfirmActivity activity = this;
        Disposable disposable = RetrofitUtils.getRetrofit().create(QrCodeService.class).disposeQrCode(qrCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResp -> {
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                        ToastUtils.showShort(baseResp.msg);
                        activity.finish();
                    } else {
                        // Both dialog callbacks finish the screen, so the user sees the server
                        // message before it closes.
                        DialogUtils.alertMakeSureDialog(activity, baseResp.msg, false,
                                () -> activity.finish(), () -> activity.finish());
                    }
                }, throwable -> {
                    // Any network or parsing failure shows a generic failure hint and closes the
                    // screen.
                    ToastUtils.showShort(R.string.login_failed);
                    activity.finish();
                });
        mCompositeDisposable.add(disposable);
    }


    @OnClick(R.id.cancel_button)
    public void onCancelButtonClicked() {
        finish();
    }

    public void showLoadingView() {
        loadingHintView.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.close_view)
    public void onCloseViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no callback reaches the activity after it is torn
        // down.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
