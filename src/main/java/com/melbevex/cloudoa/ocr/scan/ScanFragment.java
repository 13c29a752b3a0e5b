/*
 * Renders the scan screen and passes user actions to the presenter. The lifecycle ties the two
 * together: onViewCreated subscribes, and onDestroyView unsubscribes before unbinding. The
 * presenter drives the UI through the View methods, which switch the state area between empty,
 * loading and hidden, replace the photo area with the success panel, and fill in the file name and
 * icon. Taking a photo opens SelectFileTempActivity for a result, and that result goes back to the
 * presenter through onActivityResult.
 */
package com.melbevex.cloudoa.ocr.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.function.file.select.SelectFileTempContract;

public class ScanFragment extends BaseFragment implements ScanContract.View {
    @BindView(R.id.take_photo_view)
    Button takePhotoView;
    @BindView(R.id.start_scan_view)
    Button startScanView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.show_image_view)
    ImageView showImageView;
    @BindView(R.id.file_name_view)
    TextView fileNameView;
    @BindView(R.id.change_file_name)
    ImageView changeFileName;
    @BindView(R.id.see_detail_view)
    TextView seeDetailView;
    @BindView(R.id.scan_success_view)
    LinearLayout scanSuccessView;
    @BindView(R.id.take_photo_root_view)
    LinearLayout takePhotoRootView;
    @BindView(R.id.icon_image_view)
    ImageView iconImageView;

    /**
     * Holds the binding made in onCreateView and is released in onDestroyView; after that every
     * bound widget field is null.
     */
    Unbinder unbinder;

    /**
     * Set only through setPresenter and null until then, yet onViewCreated, onDestroyView,
     * onActivityResult and the click handlers all dereference it.
     */
    private ScanContract.Presenter mPresenter;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ocr_scan_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The views were bound in onCreateView, so calls the presenter makes back into the View
        // methods during subscribe can already reach the widgets.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribe runs before unbind because unbind nulls every widget field, and any View
        // method called after that would throw.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded, whatever its request code, so the presenter has to match
        // requestCode itself.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(ScanContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initView() {

        setHasOptionsMenu(true);

        // The cast assumes the host extends BaseActivity, as ScanActivity does.
        ActionBar supportActionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle("新建扫描");
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showEmptyView() {
        // The empty and loading indicators are kept mutually exclusive inside the state container.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        // Only the container is hidden, so its children keep whatever visibility they last had.
        stateContentView.setVisibility(View.GONE);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public ImageView getShowImageView() {
        return showImageView;
    }

    @Override
    public void openViewForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        return getFragmentManager();
    }

    @Override
    public void showScanSuccessView() {
        // INVISIBLE instead of GONE keeps the photo area's space in the layout, so views placed
        // relative to it stay where they are.
        takePhotoRootView.setVisibility(View.INVISIBLE);
        scanSuccessView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFileName(String fileName) {
        fileNameView.setText(fileName);
    }

    @Override
    public void setResultOk() {
        // Sets only the result code, with no data Intent; getActivity() is null if the fragment is
        // detached.
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void setSuccessImageRes(int iconRes) {
        // Applied as the background, not as the image source.
        iconImageView.setBackgroundResource(iconRes);
    }

    @OnClick(R.id.take_photo_view)
    public void onTakePhotoViewClicked() {

        // 102 selects the camera as source
        Intent intent = new Intent(getViewContext(), SelectFileTempActivity.class);
        // These extras configure SelectFileTempActivity; the chosen result returns under
        // KEY_TAKE_PHOTO.
        intent.putExtra("select_type", SelectFileTempContract.TAKE_PHOTO);
        intent.putExtra("crop", true);
        intent.putExtra("scale", false);
        openViewForResult(intent, ScanContract.KEY_TAKE_PHOTO);

    }

    @OnClick({R.id.change_file_name, R.id.see_detail_view, R.id.start_scan_view})
    public void onViewClicked(View view) {
        // One handler serves three views by their id; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.see_detail_view:
                mPresenter.openFile();
                break;
            case R.id.change_file_name:
                mPresenter.modifyFileName();
                break;
            case R.id.start_scan_view:
                mPresenter.startScan();
                break;
        }
    }
}
