/*
 * Renders the About screen and forwards its input. The version row asks the presenter for a
 * version check, the policy rows open web pages, and the WeChat and feedback rows start other
 * activities; three of these clicks also log a statistics event. The presenter must be set through
 * setPresenter before the view is created, because onCreateView subscribes it right away, and it
 * is unsubscribed in onDestroyView. Presenter callbacks drive the version text and the loading
 * overlay held in stateContentView.
 */
package com.melbevex.cloudoa.personal.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.personal.feedback.FeedbackActivity;
import com.melbevex.cloudoa.qr.code.QrCodeActivity;
import com.melbevex.cloudoa.qr.code.QrCodeContract;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.melbevex.cloudoa.utils.WebViewUtils;
import com.melbevex.cloudoa.view.dialog.LongTextDialog;

public class AboutFragment extends BaseFragment implements AboutContract.View {

    @BindView(R.id.version_view)
    TextView versionView;

    @BindView(R.id.check_new_version_text_view)
    TextView checkNewVersionTextView;

    @BindView(R.id.check_version_content)
    RelativeLayout checkVersionContent;

    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;

    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;

    /**
     * Overlay for the version check. showLoadingView shows it with the spinner, and
     * showCompleteView hides it as a whole.
     */
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;

    @BindView(R.id.logo_view)
    ImageView logoView;

    @BindView(R.id.wechat_gzh_content_view)
    RelativeLayout wechatGzhContentView;

    @BindView(R.id.privacy_policy_content_view)
    RelativeLayout privacyPolicyContentView;

    @BindView(R.id.feedback_view)
    RelativeLayout feedbackView;

    @BindView(R.id.Express_list_content_view)
    RelativeLayout ExpressListContentView;
    @BindView(R.id.Shared_list_content_view)
    RelativeLayout SharedListContentView;
    @BindView(R.id.System_permissions_content_view)
    RelativeLayout SystemPermissionsContentView;

    Unbinder unbinder;
    private LongTextDialog longTextDialog;
    private AboutContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which writes to logoView. Subscribing last lets the
        // presenter fill versionView, so a null mPresenter here throws NullPointerException.
        View view = inflater.inflate(R.layout.about_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();

        mPresenter.subscribe();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter work is cleared while the bound views still exist, then unbind nulls every
        // bound field.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(AboutContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initView() {
        setHasOptionsMenu(true);
        // The cast requires the host to be a BaseActivity. A missing action bar just skips the
        // title and up-arrow setup.
        ActionBar supportActionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(R.string.seting_about_desc);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // 显示企业 logo，默认使用应用 logo
        String entLogoId = MyApplication.getInstance().getEntLogoId();
        ProfilePhotoUtils.showFileStorageView(entLogoId, logoView, R.drawable.logo);
    }

    @OnClick(R.id.check_version_content)
    public void onCheckVersionClick() {
        // Only starts the check. Loading and completion reach the view later through
        // showLoadingView and showCompleteView.
        mPresenter.checkVersion();
        StatisticsUtil.INSTANCE.saveInfo("button_about_check");
    }

    @OnClick(R.id.privacy_policy_content_view)
    public void onPrivacyPolicyClicked() {
        // The privacy and service rows reuse the type switch below with types 1 and 0.
        showLongTextDialog(1);
    }

    @OnClick(R.id.service_policy_content_view)
    public void onServicePolicyClicked() {
        showLongTextDialog(0);
    }

    @OnClick(R.id.wechat_gzh_content_view)
    public void onWeChatGzh() {
        Intent intent = new Intent(getContext(), QrCodeActivity.class);
        intent.putExtra("type", QrCodeContract.WECHAT);
        startActivity(intent);
        StatisticsUtil.INSTANCE.saveInfo("button_about_weixin");
    }

    @OnClick(R.id.feedback_view)
    public void onFeedbackClicked() {
        // Opens feedback, then records the click under its own event key, as the version and
        // WeChat rows do.
        startActivity(new Intent(getContext(), FeedbackActivity.class));
        StatisticsUtil.INSTANCE.saveInfo("button_about_fkjy");
    }

    @Override
    public void setVersionName(String versionName) {
        // The same string goes into both the version label and the check-row text.
        versionView.setText(versionName);
        checkNewVersionTextView.setText(versionName);
    }

    @Override
    public Context getViewContext() {
        // Returns null while the fragment is not attached to a host.
        return getContext();
    }

    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        // The empty image is hidden so only the spinner shows during a check.
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        stateContentView.setVisibility(View.GONE);
    }

    /**
     * 根据类型打开对应的协议页面
     */
    private void showLongTextDialog(int type) {
        // Type 0 opens SERVE_URL, 1 PRIVACY_URL, 2 EXPRESS_URL, 3 SHARE_URL and 4 SYSTEM_URL; any
        // other value does nothing. For example, the privacy row passes 1.
        switch(type){
            case 0:
                WebViewUtils.openUrl(UrlConstants.SERVE_URL,true);
                break;
            case 1:
                WebViewUtils.openUrl(UrlConstants.PRIVACY_URL, true);
                break;
            case 2:
                WebViewUtils.openUrl(UrlConstants.EXPRESS_URL, true);
                break;
            case 3:
                WebViewUtils.openUrl(UrlConstants.SHARE_URL, true);
                break;
            case 4:
                WebViewUtils.openUrl(UrlConstants.SYSTEM_URL, true);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.Express_list_content_view, R.id.Shared_list_content_view, R.id.System_permissions_content_view})
    public void onViewClicked(View view) {
        // One handler serves three rows, told apart by the clicked view's id: Express gives 2,
        // Shared 3 and System permissions 4. Any other id matches no case and nothing happens.
        switch (view.getId()) {
            case R.id.Express_list_content_view:
                showLongTextDialog(2);
                break;
            case R.id.Shared_list_content_view:
                showLongTextDialog(3);
                break;
            case R.id.System_permissions_content_view:
                showLongTextDialog(4);
                break;
        }
    }
}
