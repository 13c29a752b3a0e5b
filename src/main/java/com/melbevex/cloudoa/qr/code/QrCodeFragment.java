/*
 * Shows a QR code card as the view half of QrCodeContract. The presenter drives it: it sets the
 * title, hint text, QR background and icon, and switches between the loading, empty and complete
 * states. Views are bound in onCreateView, and the presenter is subscribed once the view exists.
 * In onDestroyView the presenter is unsubscribed before the bindings are cleared. A toolbar menu
 * item shares a bitmap snapshot of the card.
 */
package com.melbevex.cloudoa.qr.code;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ImageUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.view.dialog.ShareDialog;

/**
 * 展示二维码的Fragment
 * 处理fragment的操作
 */
public class QrCodeFragment extends BaseFragment implements QrCodeContract.View {

    /**
     * Must be set before onViewCreated, which calls subscribe on it without a null check.
     */
    private QrCodeContract.Presenter mPresenter;

    @BindView(R.id.icon_image_view)
    ImageView iconImageView;
    @BindView(R.id.qr_code_view)
    RelativeLayout qrCodeView;
    @BindView(R.id.hint_view)
    TextView hintView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr_code_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind stops the presenter before the bound view fields are nulled.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.qr_code_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.bar_add:
                showShareDialog();
                return true;
        }
        // Other items are returned unconsumed so other handlers can take them.
        return false;
    }

    @Override
    public void setPresenter(QrCodeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Intent getViewIntent() {
        // Gives the presenter the host activity's launch intent, so it can read what the screen
        // was opened with.
        Intent intent = getActivity().getIntent();
        return intent;
    }

    @Override
    public void setTitle(String title) {
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setHintContent(String content) {
        hintView.setText(content);
    }

    @Override
    public void setQrCodeRes(Drawable drawable) {
        // The QR image is the card's background, and that is what showShareDialog later captures.
        qrCodeView.setBackground(drawable);
    }

    @Override
    public ImageView getIconImageView() {
        return iconImageView;
    }

    @Override
    public void showLoadingView() {
        // In the loading and empty states the state overlay covers the content. Each method sets
        // both inner views, so switching directly between states leaves exactly one of them
        // visible.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        stateContentView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    private void initView() {
        // Without this, onCreateOptionsMenu is never called and the share item does not appear.
        setHasOptionsMenu(true);
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // Turns the title back on after the activity disabled it, starting it blank so the
            // presenter's setTitle fills it.
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("");
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    //显示分享的 dialog
    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog();
        // Draws the card's current look, background and children included, into a bitmap for the
        // dialog.
        Bitmap bitmap = ImageUtils.view2Bitmap(qrCodeView);
        shareDialog.setShareImageData(bitmap);
        shareDialog.show(getFragmentManager(), "");
    }
}
