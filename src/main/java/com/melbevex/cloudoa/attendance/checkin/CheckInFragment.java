/*
 * Renders the check-in screen and carries out the presenter's display requests: date, company
 * name, check-in count, location name with an in-range badge, a watermark overlay and a Tencent
 * map. onCreateView binds the views and then configures the map. The presenter must already be set
 * through setPresenter before the view is created; it is subscribed in onViewCreated and
 * unsubscribed in onDestroyView. User actions (check-in, fine tuning, location refresh and the
 * overflow popup) go to the presenter or start other activities, whose results come back through
 * onActivityResult. The host must be a BaseActivity, since the action bar code casts to it.
 */
package com.melbevex.cloudoa.attendance.checkin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.finetuning.FineTuningActivity;
import com.melbevex.cloudoa.attendance.set.AttendanceSetActivity;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.utils.BitmapUtils;
import com.melbevex.cloudoa.utils.MenuUtils;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

public class CheckInFragment extends BaseFragment implements CheckInContract.View,
        PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.time_view)
    TextView timeView;
    @BindView(R.id.ent_name_view)
    TextView entNameView;
    @BindView(R.id.check_in_size_content_view)
    TextView checkInSizeContentView;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.fine_tuning_view)
    TextView fineTuningView;
    @BindView(R.id.check_in_button)
    Button checkInButton;
    @BindView(R.id.field_hint_view)
    TextView fieldHintView;
    @BindView(R.id.location_name_view)
    TextView locationNameView;
    @BindView(R.id.wm)
    WaterMarkView wm;
    @BindView(R.id.resfsh_image)
    ImageView resfshImage;
    @BindView(R.id.resfsh_procress)
    ProgressBar resfshProcress;
    /**
     * Obtained from mapView in initMap; the presenter's marker and camera calls go through it.
     */
    private TencentMap tencentMap;
    private CheckInContract.Presenter mPresenter;
    private Unbinder unbinder;
    private boolean isShows;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_check_in_layout, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        initView();
        // initMap runs after binding because it reads mapView, which is null until then.
        initMap();
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        // The map and the presenter are shut down before unbind, which sets mapView and every
        // other bound field to null.
        mapView.onDestroy();
        mPresenter.unsubscribe();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Each lifecycle callback is forwarded to mapView so the map pauses, resumes and stops
        // with the fragment.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the presenter only hears about completed
        // picks.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case CheckInContract.GOTO_FINE_TUNING:
                // Fine tuning returns the picked place as separate extras; missing coordinates
                // arrive as 0.
                mPresenter.setFineTuningData(data.getStringExtra("name"),
                        data.getStringExtra("address"),
                        data.getDoubleExtra("lat", 0),
                        data.getDoubleExtra("lng", 0));
                break;
            case CheckInContract.GOTO_FIELD:
                // The field result is passed on without being read here.
                mPresenter.fieldCheckIn(data);
                break;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only called because initView called setHasOptionsMenu(true).
        inflater.inflate(R.menu.main_contacts_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The bar_add item opens a popup instead of acting directly; any other item is left
        // unhandled.
        if (item.getItemId() == R.id.bar_add) {
            showMorePopUpMenu();
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(CheckInContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setDate(String date) {
        timeView.setText(date);
    }

    @Override
    public void setTitle(String title) {
        // Casts the host to BaseActivity; without an action bar the title change is skipped.
        ActionBar bar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    @Override
    public void optionsMenu(boolean visible) {
        isShows = visible;
    }

    private void showMorePopUpMenu() {
        // The popup is anchored to the bar_add view found in the activity, and its choices come
        // back to onMenuItemClick because this fragment is passed as the listener.
        MenuUtils.showPopupMenu(getActivity(), getActivity().findViewById(R.id.bar_add),
                R.menu.check_in_menu, CheckInFragment.this);
    }

    @Override
    public void setEntName(String name) {
        entNameView.setText(name);
    }

    @Override
    public void setTime(String time) {
        checkInButton.setText(time);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Intent getViewIntent() {
        // Reads the Intent the host activity was started with, not anything the fragment holds.
        return getActivity().getIntent();
    }

    @Override
    public Marker addMarkerOptions(MarkerOptions options) {
        return tencentMap.addMarker(options);
    }

    @Override
    public void moveCamera(CameraUpdate update) {
        tencentMap.moveCamera(update);
    }

    @Override
    public void setLocationName(String name, boolean isInRange) {
        // The badge color and the hint together show whether the spot is in range; the hint text
        // is also what onCheckInClicked later sends.
        if (isInRange) {
            fieldHintView.setText(R.string.attendance_in_range);
            locationNameView.setBackgroundResource(R.drawable.green_solid_button);
        } else {
            fieldHintView.setText(R.string.attendance_not_in_range);
            locationNameView.setBackgroundResource(R.drawable.red_solid_button);
        }
        locationNameView.setText(name);
    }

    @Override
    public String getLocationName() {
        // Returns whatever text setLocationName last set, or the layout's initial text before
        // that.
        return locationNameView.getText().toString();
    }

    @Override
    public void showLoadingView() {
        // Both states hide the empty-hint image; only the loading state shows the overlay and the
        // spinner.
        stateContentView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
    }

    @Override
    public void showCompleteView() {
        stateContentView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.GONE);
    }

    @Override
    public void setCheckInSizeContent(String valueOf) {
        checkInSizeContentView.setText(valueOf);
    }

    @Override
    public void finishActivity() {
        // Closing goes through the activity's back handling rather than a direct finish.
        getActivity().onBackPressed();
    }

    @Override
    public void RefeshLoaction() {
        // RefeshLoaction and CloseReloadLoaction swap the spinner and the refresh icon, so the
        // icon cannot be tapped again while it is hidden.
        resfshProcress.setVisibility(View.VISIBLE);
        resfshImage.setVisibility(View.GONE);
    }

    @Override
    public void CloseReloadLoaction() {
        resfshProcress.setVisibility(View.GONE);
        resfshImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void startService(Intent intent) {
        getActivity().startService(intent);
    }

    @Override
    public void updateWaterMark(Bitmap bitmap, String waterMarkInfo, boolean isShow, int ActionCode) {
        // Example: isShow true with ActionCode 0 shows the text tilted 30 degrees, and ActionCode
        // 1 tilts it -30. A null bitmap leaves any earlier image in place; a given one is first
        // passed through BitmapUtils.big with 100 by 100.
        if (isShow) {
            wm.setVisibility(View.VISIBLE);
            wm.setText(waterMarkInfo);
            if (ActionCode == 0) {
                wm.setDegrees(30);
            } else {
                wm.setDegrees(-30);
            }
            if (bitmap != null) {
                wm.setImgResource(BitmapUtils.big(bitmap, 100.0f, 100.0f));
            }
        } else {
            wm.setVisibility(View.GONE);
        }

    }

    @Override
    public void registerBroadCastReceiver(IntentFilter intentFilter, BroadcastReceiver broadcastReceiver) {

        // Receivers are registered on the host activity, so they must be removed through
        // unRegisterBroadCastReceiver on the same activity.
        getActivity().registerReceiver(broadcastReceiver,intentFilter);

    }

    @Override
    public void unRegisterBroadCastReceiver(BroadcastReceiver broadcastReceiver) {
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void setFiledView() {
        // Hiding the hint leaves its text in place, so onCheckInClicked still sends it.
        fieldHintView.setVisibility(View.GONE);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.statistics:
                mPresenter.openStatisticsView();
                return true;
            case R.id.set:
                startActivity(new Intent(getContext(),AttendanceSetActivity .class));
                return true;
            default:
                return false;
        }
    }


    /**
     * 微调
     */
    @OnClick(R.id.fine_tuning_view)
    public void onFineTuningClicked() {
        // Started from the fragment so that the result arrives in this fragment's onActivityResult
        // under GOTO_FINE_TUNING.
        startActivityForResult(new Intent(getContext(), FineTuningActivity.class), CheckInContract.GOTO_FINE_TUNING);
    }

    /**
     * 点击打卡
     */
    @OnClick(R.id.check_in_button)
    public void onCheckInClicked() {
        // The status passed is the visible hint text, for example the attendance_in_range string
        // after an in-range location.
        mPresenter.checkIn(fieldHintView.getText().toString());
    }

    private void initView() {
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        ActionBar bar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(true);
            bar.setTitle(R.string.check_in);
            bar.setDisplayShowHomeEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initMap() {
        tencentMap = mapView.getMap();
        UiSettings uiSettings = mapView.getUiSettings();
        // Scroll gestures are off, so the user cannot drag the map away from where the presenter
        // moves the camera.
        uiSettings.setLogoPosition(0);
        uiSettings.setLogoScale(0.7f);
        uiSettings.setScrollGesturesEnabled(false);
    }

    @OnClick(R.id.resfsh_image)
    public void onViewClicked() {
        mPresenter.ReloadLoaction();
    }

}
