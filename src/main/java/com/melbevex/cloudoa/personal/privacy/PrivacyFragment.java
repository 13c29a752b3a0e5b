/*
 * Shows the privacy-space switches and passes user actions to the presenter. It also carries out
 * the presenter's screen requests. Views are bound in onCreateView, and the presenter is
 * subscribed in onViewCreated, where it fills the switches and then attaches the change listener.
 * On view destruction the presenter is unsubscribed and the bindings are cleared. Results from
 * every started activity, including the SMS verification begun by the reset button, go to the
 * presenter's disposeResult.
 */
package com.melbevex.cloudoa.personal.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.sms.VerifyActivity;

/**
 * 功能：隐私空间页面Fragment
 */

public class PrivacyFragment extends BaseFragment implements PrivacyContract.View, CompoundButton.OnCheckedChangeListener {
    /**
     * Held from onCreateView to onDestroyView, and releases the bound views when unbind is called.
     */
    Unbinder unbinder;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.privacy_checkbox_view)
    CheckBox privacyCheckboxView;
    @BindView(R.id.payroll_checkbox_view)
    CheckBox payrollCheckboxView;
    @BindView(R.id.address_checkbox_view)
    CheckBox addressCheckboxView;
    @BindView(R.id.oa_checkbox_view)
    CheckBox oaCheckboxView;
    @BindView(R.id.person_checkbox_view)
    CheckBox personCheckboxView;
    @BindView(R.id.content_view)
    LinearLayout contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.privacy_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // mPresenter must already be set by setPresenter. Subscribing here runs after the views
        // are bound, so the presenter's setters find non-null checkboxes.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so later presenter calls into the view would
        // fail. Unsubscribing first stops the presenter's pending work.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No filtering is done here. The presenter tells results apart by the request codes in
        // PrivacyContract.
        mPresenter.disposeResult(requestCode, resultCode, data);
    }

    private PrivacyContract.Presenter mPresenter;

    @Override
    public void setPresenter(PrivacyContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void initView() {
        setHasOptionsMenu(true);
        // Assumes the host activity is a BaseActivity. The title is turned back on here, after the
        // activity switched it off in its own setup.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.privacy_space);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public void setNexusOpen(boolean open) {
        privacyCheckboxView.setChecked(open);
    }

    @Override
    public void setPayrollNexusOpen(boolean open) {
        payrollCheckboxView.setChecked(open);
    }

    @Override
    public void setAddressNexusOpen(boolean open) {
        addressCheckboxView.setChecked(open);
    }

    @Override
    public void setPersonNexusOpen(boolean open) {
        personCheckboxView.setChecked(open);
    }

    @Override
    public void setOaNexusOpen(boolean open) {
        oaCheckboxView.setChecked(open);
    }

    @Override
    public void setContentVisible(boolean open) {
        // INVISIBLE keeps the section's layout space, so the screen does not shift when the master
        // switch flips.
        contentView.setVisibility(open ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }

    @Override
    public void openNewView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void openCheckListener() {
        // From now on, every setChecked call also reaches onCheckedChanged, including calls from
        // the presenter. For example, the presenter's setNexusOpen(false) leads back into
        // disposeNexusOpen(false).
        privacyCheckboxView.setOnCheckedChangeListener(this);
        payrollCheckboxView.setOnCheckedChangeListener(this);
        addressCheckboxView.setOnCheckedChangeListener(this);
        oaCheckboxView.setOnCheckedChangeListener(this);
        personCheckboxView.setOnCheckedChangeListener(this);
    }

    @Override
    public void openViewForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void closeView() {
        // Closes the screen the same way the Back key does.
        getActivity().onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The box is identified by its view id, and checkboxes not listed here are ignored.
        switch (compoundButton.getId()) {
            case R.id.privacy_checkbox_view:
                mPresenter.disposeNexusOpen(isChecked);
                break;
            case R.id.payroll_checkbox_view:
                mPresenter.disposePayrollNexusOpen(isChecked);
                break;
            case R.id.address_checkbox_view:
                mPresenter.disposeAddressNexusOpen(isChecked);
                break;
            case R.id.oa_checkbox_view:
                mPresenter.disposeOaNexusOpen(isChecked);
                break;
            case R.id.person_checkbox_view:
                mPresenter.disposePersonNexusOpen(isChecked);
                break;
        }

    }

    /**
     * Starts SMS verification. A successful result, handled by the presenter, leads on to drawing
     * a new gesture.
     */
    @OnClick(R.id.reset_nexus_view)
    public void onResetClicked() {
        startActivityForResult(new Intent(getContext(), VerifyActivity.class), PrivacyContract.SMS_VERIFY);
    }
}
