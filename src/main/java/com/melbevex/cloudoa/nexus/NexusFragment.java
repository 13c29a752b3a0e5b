/*
 * Shows the gesture pad and passes each drawn pattern to the presenter, which drives the screen
 * back through the View methods. The presenter must be set before onViewCreated, because that is
 * where subscribe runs, after the views are bound and the pad is built. onDestroyView unsubscribes
 * before it clears the bindings. The SMS fallback link starts VerifyActivity from this fragment,
 * so its result returns to onActivityResult here and goes on to the presenter.
 */
package com.melbevex.cloudoa.nexus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.sms.VerifyActivity;
import com.melbevex.cloudoa.view.nexus.NexusContentView;

/**
 * 手势解锁的界面
 */
public class NexusFragment extends BaseFragment implements NexusContract.View, NexusContentView.OnNexusListener {

    @BindView(R.id.nexus_view)
    FrameLayout nexusView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.title_hint_view)
    TextView titleHintView;
    @BindView(R.id.wrong_hint_view)
    TextView wrongHintView;
    @BindView(R.id.bottom_hint_view)
    TextView bottomHintView;

    private NexusContract.Presenter mPresenter;
    /**
     * Kept from bind so onDestroyView can release the view references.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.nexus_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Runs after binding because subscribe at once sets the hint text and bottom visibility on
        // bound views.
        mPresenter.subscribe();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes first, while the views are still bound; after unbind the view fields are
        // null.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including SMS_VERIFY; the presenter ignores any result code other
        // than OK.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(NexusContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initView() {
        //选项菜单
        setHasOptionsMenu(true);

        BaseActivity baseActivity = (BaseActivity) getActivity();
        ActionBar actionBar = baseActivity.getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("手势解锁");
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Builds the pattern pad sized to the full screen, with this fragment as its listener, and
        // places it inside nexusView. onComplete then receives the drawn pattern as a string.
        new NexusContentView(getContext(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), this).setParentView(nexusView);
    }

    @Override
    public void onComplete(String res) {
        mPresenter.unlock(res);
    }

    @Override
    public void setTitle(String title) {
        // Turns title display back on because NexusActivity hides it at start; if the action bar
        // is null, nothing changes.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        ActionBar actionBar = baseActivity.getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setHintTitle(String hintTitle) {
        titleHintView.setText(hintTitle);
    }

    @Override
    public void setWrongText(String wrongText) {
        wrongHintView.setText(wrongText);
    }

    @Override
    public void setBottomVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden link takes no space in the layout.
        bottomHintView.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void closeWithData(Intent data) {
        // Sets the result before the back press so it is already in place if that press finishes
        // the activity.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().onBackPressed();
    }

    @Override
    public void closeView() {
        getActivity().onBackPressed();
    }

    @Override
    public void sendBroadcast(Intent intent) {
        getActivity().sendBroadcast(intent);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void openViewForResult(Intent intent, int request) {
        startActivityForResult(intent, request);
    }

    @OnClick(R.id.bottom_hint_view)
    public void onBottomClicked() {
        // Uses the fragment's own startActivityForResult so the SMS_VERIFY result is delivered to
        // this fragment's onActivityResult.
        startActivityForResult(new Intent(getContext(), VerifyActivity.class), NexusContract.SMS_VERIFY);
    }
}
