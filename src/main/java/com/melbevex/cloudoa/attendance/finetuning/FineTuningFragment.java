/*
 * Shows a Tencent map above a list of points of interest for picking a corrected location. The
 * presenter drives the screen through the view methods: it adds markers, moves the camera and
 * supplies the list. Taps on rows and on the locate button are forwarded to the presenter. The
 * confirm menu item returns the selected point's name, address, lat and lng to the calling
 * activity. The MapView lifecycle is forwarded from onResume, onPause and onDestroyView.
 */
package com.melbevex.cloudoa.attendance.finetuning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.attendance.FineTuningAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.attendance.FineTuningListShowModel;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.List;

public class FineTuningFragment extends BaseFragment implements FineTuningContract.View, AdapterView.OnItemClickListener {

    private FineTuningContract.Presenter mPresenter;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.poi_list_view)
    ListView poiListView;
    Unbinder unbinder;
    private TencentMap tencentMap;
    /**
     * Created on the first setPoiList around that list object; later calls only notify it, so new
     * rows appear only if the presenter keeps mutating the same list instance.
     */
    private FineTuningAdapter mFineTuningAdapter;


    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fine_tuning_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Running here makes tencentMap and the row listener exist before onViewCreated lets the
        // presenter subscribe and use them.
        initView();
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
        // Must come before unbind, which sets mapView to null.
        mapView.onDestroy();
        unbinder.unbind();
        // Cleared so a recreated view gets a new adapter set on its new ListView in setPoiList.
        mFineTuningAdapter = null;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.make_sure_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.make_sure) {
            FineTuningListShowModel fineTuningListShowModel = mPresenter.getSelectModel();
            // With no selection, the item is not consumed and the screen stays open.
            if (fineTuningListShowModel != null) {
                Intent intent = new Intent();
                intent.putExtra("name", fineTuningListShowModel.getTencentPoi().getName());
                intent.putExtra("address", fineTuningListShowModel.getTencentPoi().getAddress());
                // The caller must read lat and lng with the same extra type that getLatitude and
                // getLongitude return.
                intent.putExtra("lat", fineTuningListShowModel.getTencentPoi().getLatitude());
                intent.putExtra("lng", fineTuningListShowModel.getTencentPoi().getLongitude());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().onBackPressed();
                return true;
            }

        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw row position is passed on, so the adapter must show rows in the order the
        // presenter indexes them.
        mPresenter.disposeItemSelect(position);
    }

    @OnClick(R.id.find_my_location_button)
    public void onFindLocationClicked() {
        mPresenter.findMyLocation();
    }

    @Override
    public void setPresenter(final FineTuningContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        // Null when the fragment is not attached to an activity.
        return getContext();
    }

    @Override
    public Marker addMarkerOptions(MarkerOptions markerOptions) {
        return tencentMap.addMarker(markerOptions);
    }

    @Override
    public void moveCamera(CameraUpdate cameraUpdate) {
        tencentMap.moveCamera(cameraUpdate);
    }

    @Override
    public void setPoiList(List<FineTuningListShowModel> fineTuningList) {
        if (mFineTuningAdapter == null) {
            mFineTuningAdapter = new FineTuningAdapter(fineTuningList);
            poiListView.setAdapter(mFineTuningAdapter);
        }
        mFineTuningAdapter.notifyDataSetChanged();
    }

    private void initView() {
        setHasOptionsMenu(true);
        android.support.v7.app.ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.location_fine_tuning);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        tencentMap = mapView.getMap();
        poiListView.setOnItemClickListener(this);
    }
}
