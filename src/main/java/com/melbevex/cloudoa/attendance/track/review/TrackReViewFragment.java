/*
 * View side of the track detail screen. It inflates and binds the layout, sets up the action bar
 * and the user's avatar, and forwards the lifecycle to the MapView. It also applies the map
 * overlays, labels and loading/empty states that the presenter asks for. mPresenter must be set
 * before onViewCreated, which calls subscribe; onDestroyView unsubscribes before destroying the
 * map and unbinding the views.
 */
package com.melbevex.cloudoa.attendance.track.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class TrackReViewFragment extends BaseFragment implements TrackReViewContract.View{
    /**
     * Set through setPresenter by the TrackReViewPresenter constructor.
     */
    private TrackReViewContract.Presenter mPresenter;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.calender_text_view)
    TextView calenderTextView;
    @BindView(R.id.calender_content_view)
    LinearLayout calenderContentView;
    @BindView(R.id.mapView)
    MapView mapView;
    //显示加载视图
    @BindView(R.id.loadingHintView)
    ProgressBar loadingHintView;
    //空视图
    @BindView(R.id.emptyHintView)
    ImageView emptyHintView;
    //显示状态
    @BindView(R.id.stateContentView)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.headImageView)
    ImageView headImageView;

    /**
     * Kept from bind so onDestroyView can release the bound view fields.
     */
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.track_review_layout, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // Runs after binding because it writes into headImageView.
        initView();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only once the views are bound and the view is created.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled first, so no callback reaches the view fields after
        // unbind sets them to null.
        mPresenter.unsubscribe();
        // Runs before unbind because unbind sets mapView to null.
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView gets the fragment's resume and pause; on pause the map is paused before
        // super.onPause.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }


    @Override
    public void setPresenter(TrackReViewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // The overlay has three states: loading (container and spinner shown), empty (container
        // and image shown), and onComplete (everything hidden so the map is visible).
        stateContentView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
            stateContentView.setVisibility(View.VISIBLE);
            loadingHintView.setVisibility(View.GONE);
            emptyHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        stateContentView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.GONE);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void addMapPolyline(PolylineOptions polylineOptions) {
        // Each map call fetches the map through mapView.getMap() at the time of the call.
        mapView.getMap().addPolyline(polylineOptions);
    }

    @Override
    public void addMapMark(MarkerOptions markerOptions) {
        mapView.getMap().addMarker(markerOptions);
    }

    @Override
    public void moveCamera(CameraUpdate cameraUpdate) {
        mapView.getMap().moveCamera(cameraUpdate);
    }

    @Override
    public void setUserName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setDate(String date) {
        calenderTextView.setText(date);
    }

    private void initView(){
        setHasOptionsMenu(true);
        // Casts the host to BaseActivity to reach its support action bar; the null check skips
        // setup when no bar is set.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.query_track_detail);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        //设置用户的头像图片
        ProfilePhotoUtils.setEntContactProfilePhoto(MyApplication.getInstance().getCurrentUser(),headImageView);
    }
}
