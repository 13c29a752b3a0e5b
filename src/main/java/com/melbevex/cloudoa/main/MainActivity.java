/*
 * Runs the app's main screen: a five-page ViewPager of fragments kept in step with a bottom
 * navigation bar, plus the background work that starts with it. onCreate builds the fragments,
 * receiver, disposable container and network listener first (initMV). It then wires the views,
 * registers a receiver and starts services: a half-hourly token and contacts refresh, the
 * messaging login and an enterprise-info fetch. Last it checks the version, uploads terminal info
 * and shows business pushes as dialogs. Each resume clears notifications, rechecks alarms and may
 * run a location-based quick check-in. Every RxJava subscription goes into one CompositeDisposable
 * that onDestroy clears.
 */
package com.melbevex.cloudoa.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.set.AlarmUtils;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.CommunicationServices;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.sp.manage.MySPConstants;
import com.melbevex.cloudoa.data.local.sp.utils.MySpConfigUtils;
import com.melbevex.cloudoa.data.local.sp.utils.SystemSpUtils;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.AttendanceService;
import com.melbevex.cloudoa.data.remote.service.BusinessService;
import com.melbevex.cloudoa.data.remote.service.EntService;
import com.melbevex.cloudoa.data.remote.service.StatisticsService;
import com.melbevex.cloudoa.dto.attendance.AttendanceConfigReq;
import com.melbevex.cloudoa.dto.attendance.CheckInReq;
import com.melbevex.cloudoa.dto.business.BusinessPush;
import com.melbevex.cloudoa.dto.ent.Ent;
import com.melbevex.cloudoa.dto.statistics.TerminalInfo;
import com.melbevex.cloudoa.login.splash.SplashActivity;
import com.melbevex.cloudoa.main.address.AddressGroupFragment;
import com.melbevex.cloudoa.main.address.AddressGroupPresenter;
import com.melbevex.cloudoa.main.address.content.AddressContract;
import com.melbevex.cloudoa.main.home.HomeFragment;
import com.melbevex.cloudoa.main.info.InfoFragment;
import com.melbevex.cloudoa.main.message.MessageFragment;
import com.melbevex.cloudoa.main.oa.WorkFlowFragment;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.utils.BadgeNumberUtil;
import com.melbevex.cloudoa.utils.BottomNavigationViewHelper;
import com.melbevex.cloudoa.utils.LogoutUtils;
import com.melbevex.cloudoa.utils.MyDeviceUtils;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;
import com.melbevex.cloudoa.utils.PushDeviceUtils;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.melbevex.cloudoa.utils.ThemeUtils;
import com.melbevex.cloudoa.utils.TokenUtils;
import com.melbevex.cloudoa.utils.notification.NotificationUtils;
import com.melbevex.cloudoa.utils.version.VersionUtils;
import com.melbevex.cloudoa.wake.service.ForegroundService;
import com.dorneza.mylibrary.ScrollCardView;
import com.melbevex.cloudoa.view.dialog.BusinessDialog;
import com.melbevex.cloudoa.view.dialog.SystemDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.openmob.mobileimsdk.android.ClientCoreSDK;

/**
 * Page index and bottom-menu item order are used interchangeably (onNavigationItemSelected passes
 * getOrder() to the pager), so the menu's item order must match the order of mFragments built in
 * initMV.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener, UpdateContractServices.UpdateContractListener {
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * These positions equal the insertion order of fragments in initMV: home 0, message 1, address
     * 2, OA 3, person 4.
     */
    private static final int HOME_POSITION = 0;
    private static final int MESSAGE_POSITION = 1;
    private static final int ADDRESS_POSITION = 2;
    private static final int OA_POSITION = 3;
    private static final int PERSON_POSITION = 4;
    /**
     * Used both as the fallback saved page index and as the fallback item id in onPageSelected.
     */
    private static final int DEFAULT_VIEW = 0;
    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleView)
    AppCompatTextView titleView;
    @BindView(R.id.timeView)
    AppCompatTextView timeView;
    @BindView(R.id.fastChickInContent)
    ScrollCardView fastChickInContent;
    /**
     * Created lazily by initUnReadMessageView on the first setUnReadCount call; stays null until
     * then, which getUnReadCount reports as -1.
     */
    private TextView unReadCountView;
    private ArrayList<Fragment> mFragments;
    private MyReceiver myReceiver;
    private CompositeDisposable mCompositeDisposable;
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;
    public static final String USER_ID = "user_id";
    /**
     * Created before super.onCreate; read in takeLocationAndFastChickIn and written after a
     * successful check-in.
     */
    private SystemSpUtils systemSpUtils;
    /**
     * Written by the getBusinessPush subscriber on an io thread and read on the main thread when
     * mHandler receives message 1.
     */
    private List<BusinessPush> data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ThemeUtils.initThemeColor(this, MyApplication.contactId);
        systemSpUtils = new SystemSpUtils(getBaseContext());
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating this activity. Instead of rebuilding,
        // every activity finishes and SplashActivity starts in a new task. The return skips
        // setContentView and the init calls, so myReceiver, mCompositeDisposable and the listener
        // stay null, which is why onDestroy null-checks them.
        if (savedInstanceState != null) {
            MyApplication.getInstance().finishAllActivity();
            Intent intent = new Intent(MyApplication.getInstance(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        // Order matters: initMV creates mFragments, myReceiver, mCompositeDisposable and the
        // network listener, which initView, initBroadcastReceiver and initService all dereference.
        setContentView(R.layout.main_activity);
        ButterKnife.bind(this);
        initMV();
        initView();
        initBroadcastReceiver();
        initService();
        checkVersion();
        addTerminalInfo();
        getBusinessPush();
    }

    @OnClick(R.id.fastChickInKnow)
    public void onFastChickInKnowClicked() {
        // INVISIBLE hides the card but keeps its layout space, so the content below does not
        // shift.
        fastChickInContent.setVisibility(View.INVISIBLE);
    }

    private void startAutoLocate() {
        // Runs on every onResume, so each return to this screen asks the server for the check-in
        // config again.
        quickCheckIn();
    }

    private void checkAlarm() {
        // The AlarmUtils check runs on an io thread, taking this activity as its argument; there
        // is no observeOn, so nothing returns to the main thread.
        Disposable disposable = Observable.just(this)
                .subscribeOn(Schedulers.io())
                .doOnNext(AlarmUtils.Companion::checkAndSetAlarm)
                .subscribe();
        mCompositeDisposable.add(disposable);
    }

    private void quickCheckIn() {
        // Only successful responses with non-null data pass the filter. The chain proceeds only
        // when the mobile config exists and either the go-work or the off-work fast check-in
        // status equals OPEN. For example, go-work OPEN and off-work null proceeds, while both
        // null stops. The hint status then decides whether the result also vibrates and beeps.
        Disposable disposable = RetrofitUtils.getRetrofit()
                .create(AttendanceService.class)
                .getCheckConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(res -> StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), res.code) && res.data != null)
                .subscribe(res -> {
                    if (res.data.getAttendanceMobileConfig() == null)
                        return;
                    Integer fastCheckInGoWorkStatus = res.data.getAttendanceMobileConfig().getFastCheckInGoWorkStatus();
                    // A null status counts as not open; the comparison is on boxed Integer values,
                    // so equals, not ==, is needed.
                    boolean fastCheckInGoWorkFlag = fastCheckInGoWorkStatus != null && Integer.valueOf(AttendanceConfigReq.OPEN).equals(fastCheckInGoWorkStatus);
                    Integer fastCheckInOffWorkStatus = res.data.getAttendanceMobileConfig().getFastCheckInOffWorkStatus();
                    boolean fastCheckInOffWorkFlag = fastCheckInOffWorkStatus != null && Integer.valueOf(AttendanceConfigReq.OPEN).equals(fastCheckInOffWorkStatus);
                    boolean fastCheckInFlag = fastCheckInGoWorkFlag || fastCheckInOffWorkFlag;
                    if (!fastCheckInFlag)
                        return;
                    Integer hint = res.data.getAttendanceMobileConfig().getHint();
                    boolean hintFlag = hint != null && Integer.valueOf(AttendanceConfigReq.OPEN).equals(hint);
                    takeLocationAndFastChickIn(hintFlag);
                }, throwable -> LogUtils.e(throwable));
        mCompositeDisposable.add(disposable);
    }

    private void takeLocationAndFastChickIn(boolean hint) {
        // When this stored flag is true, ACCESS_FINE_LOCATION is requested first and location runs
        // only once it is granted; on denial a toast shows and no check-in happens. When false,
        // location is requested directly without a permission request.
        if (systemSpUtils.getLoactionAgree()) {
            ArrayList<String> perList = new ArrayList<>();
            perList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            ReqPermissionUtils.reqPermission(this, perList, new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    requestLatlng(hint);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.no_permission_hint);
                }
            });
        } else {
            requestLatlng(hint);
        }
    }

    private void requestLatlng(boolean hint) {
        // Asks the Tencent SDK for one fresh fix with callbacks on the main looper. Any result
        // code other than ERROR_OK silently drops this check-in; status updates are ignored.
        TencentLocationManager.getInstance(this)
                .requestSingleFreshLocation(new TencentLocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                        if (i != TencentLocation.ERROR_OK)
                            return;
                        transferCheckIn2Remote(tencentLocation, hint);
                    }

                    @Override
                    public void onStatusUpdate(String s, int i, String s1) {
                    }
                }, Looper.getMainLooper());
    }

    private void transferCheckIn2Remote(TencentLocation tencentLocation, boolean hint) {
        // Builds a type "2" check-in from the fix's place name, address, coordinates and the
        // device id. Only a success code reaches the subscriber, which runs on the main thread
        // because observeOn comes after filter.
        CheckInReq checkInReq = new CheckInReq();
        checkInReq.setAddressName(tencentLocation.getName());
        checkInReq.setAddress(tencentLocation.getAddress());
        checkInReq.setLongitude(tencentLocation.getLongitude());
        checkInReq.setLatitude(tencentLocation.getLatitude());
        checkInReq.setType("2");
        checkInReq.setDeviceId(MyDeviceUtils.getUniqueDeviceId());
        Disposable disposable = RetrofitUtils.getRetrofit()
                .create(AttendanceService.class)
                .addCheckIn(checkInReq)
                .subscribeOn(Schedulers.io())
                .filter(res -> StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), res.code))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Shows the quick check-in card, using the server's msg as the title and its
                    // data string as the time text.
                    fastChickInContent.setVisibility(View.VISIBLE);
                    titleView.setText(res.msg);
                    timeView.setText(res.data);
                    systemSpUtils.setLoaction(true);
                    if (hint) {
                        // With the hint on, it vibrates for 500 ms and plays the beep; the
                        // completion listener releases the player, so each check-in creates and
                        // frees its own MediaPlayer.
                        VibrateUtils.vibrate(500);
                        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.beep);
                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mediaPlayer.start();
                    }
                }, throwable -> LogUtils.e(throwable));
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume clears notifications, schedules the alarm check and starts a new quick
        // check-in attempt.
        NotificationUtils.clearNotification();
        checkAlarm();
        startAutoLocate();
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every pending request, including the 30-minute interval, and keeps the
        // container reusable. The null checks cover the early return in onCreate.
        super.onDestroy();
        if (myReceiver != null)
            unregisterReceiver(myReceiver);
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
        if (networkStatusChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
            networkStatusChangedListener = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marker read by onRestoreInstanceState to detect that the activity is being restored from
        // saved state.
        outState.putBoolean("reload", true);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        boolean isReload = savedInstanceState.getBoolean("reload", false);
        // Second guard matching the one in onCreate: a restored activity restarts the app from
        // SplashActivity.
        if (isReload) {
            MyApplication.getInstance().finishAllActivity();
            Intent intent = new Intent(MyApplication.getInstance(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The address page may consume Back, for example to leave a sub-department; otherwise the
        // default handling runs.
        if (disposeBackClick())
            return;
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up gets the same treatment as Back: the address page is asked first.
        return disposeBackClick() || super.onSupportNavigateUp();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Persists the page per user under "config_" plus the user id, the same store
        // defaultChooseFragment reads at the next start. For example, swiping to page 3 stores 3,
        // selects R.id.oa and records "button_oa".
        SPUtils.getInstance("config_" + MyApplication.getInstance().getCurrentUser().getId())
                .put(MySPConstants.UserConfig.MAIN_SELECT_POSITION, position);
        int selectId = DEFAULT_VIEW;
        switch (position) {
            case HOME_POSITION:
                selectId = R.id.first_view;
                StatisticsUtil.INSTANCE.saveInfo("button_home");
                break;
            case MESSAGE_POSITION:
                selectId = R.id.message;
                StatisticsUtil.INSTANCE.saveInfo("button_msg");
                break;
            case ADDRESS_POSITION:
                selectId = R.id.address;
                StatisticsUtil.INSTANCE.saveInfo("button_address");
                break;
            case OA_POSITION:
                selectId = R.id.oa;
                StatisticsUtil.INSTANCE.saveInfo("button_oa");
                break;
            case PERSON_POSITION:
                selectId = R.id.person;
                StatisticsUtil.INSTANCE.saveInfo("button_person");
                break;
        }
        // Selecting the menu item calls back into onNavigationItemSelected with the same order, so
        // the pager is asked for the page it already shows.
        bottomNavigation.setSelectedItemId(selectId);
        ((MainFragment) mFragments.get(position)).onFragmentSelected();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Menu order is the page index; false switches pages without a scroll animation.
        viewpager.setCurrentItem(menuItem.getOrder(), false);
        String entLogoId = MyApplication.getInstance().getEntLogoId();
        // MenuItem.setIconTintMode needs API 26, hence the version check; without an enterprise
        // logo id, icons stay untouched.
        if (Build.VERSION.SDK_INT >= 26 && !StringUtils.isTrimEmpty(entLogoId)) {
            if (OA_POSITION == menuItem.getOrder()) {
                // CLEAR hides the icon while the logo loads. Glide's submit().get() blocks, so it
                // runs on an io thread. On success or failure DST shows the drawable without tint,
                // falling back to R.mipmap.logo when loading fails.
                menuItem.setIconTintMode(PorterDuff.Mode.CLEAR);
                Disposable disposable = Observable.just(ProfilePhotoUtils.getImageGilde(entLogoId, this, R.drawable.logo))
                        .subscribeOn(Schedulers.io())
                        .map(glide -> glide.submit().get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(drawable -> {
                            menuItem.setIcon(drawable);
                            menuItem.setIconTintMode(PorterDuff.Mode.DST);
                        }, throwable -> {
                            menuItem.setIcon(R.mipmap.logo);
                            menuItem.setIconTintMode(PorterDuff.Mode.DST);
                        });
                mCompositeDisposable.add(disposable);
            } else {
                // Leaving the OA tab restores its default icon with SRC_IN tinting, so it follows
                // the theme colors again.
                MenuItem oa = bottomNavigation.getMenu().getItem(OA_POSITION);
                oa.setIconTintMode(PorterDuff.Mode.SRC_IN);
                oa.setIcon(R.mipmap.main_item_work);
            }
        }
        // Returning true lets the bottom bar show the item as selected.
        return true;
    }

    @Override
    public void onFailed(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onComplete(String flag) {
        // Called when UpdateContractServices finishes; the "contacts_refresh" broadcast is for
        // receivers elsewhere in the app.
        sendBroadcast(new Intent("contacts_refresh"));
    }

    @Override
    public void onProcessUpdate(int rate) {
    }

    /**
     * Registered in initBroadcastReceiver for "refresh_token_failed" only. It shows a
     * login-expired toast and adds the logout disposable to the shared container, so onDestroy
     * also cancels it.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || StringUtils.isTrimEmpty(intent.getAction()))
                return;
            String action = intent.getAction();
            switch (action) {
                case "refresh_token_failed":
                    ToastUtils.showShort("登录已失效，请重新登录");
                    mCompositeDisposable.add(LogoutUtils.logout());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Backed directly by mFragments; together with the offscreen limit set in initView, all five
     * fragments stay created.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    public void setUnReadCount(int count) {
        // Updates the launcher badge first, then the in-app badge. A count below 1 hides the view,
        // and counts above 99 show as 99: 150 shows "99", while 0 or -3 hide it.
        BadgeNumberUtil.sendBadgeNumber(this, count);
        if (unReadCountView == null)
            initUnReadMessageView();
        if (1 > count) {
            unReadCountView.setVisibility(View.INVISIBLE);
        } else {
            unReadCountView.setVisibility(View.VISIBLE);
            count = count > 99 ? 99 : count;
            unReadCountView.setText(String.valueOf(count));
        }
    }

    public int getUnReadCount() {
        // Returns -1 if the badge was never created, 0 for empty text, else the shown number.
        // Hiding leaves the old text, so after setUnReadCount(5) then setUnReadCount(0) this still
        // returns 5, and a real count of 150 reads back as 99.
        if (unReadCountView == null)
            return -1;
        String numStr = unReadCountView.getText().toString();
        if (StringUtils.isTrimEmpty(numStr))
            return 0;
        return Integer.parseInt(numStr);
    }

    private void initMV() {
        // view层
        mFragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        mFragments.add(homeFragment);
        MessageFragment messageFragment = new MessageFragment();
        mFragments.add(messageFragment);
        AddressGroupFragment addressGroupFragment = new AddressGroupFragment();
        // The presenter is built around the address fragment with the root department id; no
        // reference to it is kept here.
        new AddressGroupPresenter(addressGroupFragment, AddressContract.ROOT_DEPARTMENT_ID);
        mFragments.add(addressGroupFragment);
        WorkFlowFragment worlFlowFragment = new WorkFlowFragment();
        mFragments.add(worlFlowFragment);
        InfoFragment infoFragment = new InfoFragment();
        mFragments.add(infoFragment);
        // 广播接收器
        myReceiver = new MyReceiver();
        // 业务逻辑层
        mCompositeDisposable = new CompositeDisposable();
        // Registered in initService and unregistered in onDestroy. A disconnect broadcasts
        // "server_link_close"; a connect broadcasts "server_link_open".
        networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                MyApplication.getInstance().sendBroadcast(new Intent("server_link_close"));
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // These report whether each radio is enabled. A toast appears only when exactly
                // one is on; both on or both off shows nothing.
                boolean isWifiConnected = NetworkUtils.getWifiEnabled();
                boolean isMobileDataConnected = NetworkUtils.getMobileDataEnabled();
                if (!isWifiConnected && isMobileDataConnected)
                    ToastUtils.showShort("wifi已断开,移动数据已连接");
                if (isWifiConnected && !isMobileDataConnected)
                    ToastUtils.showShort("wifi已连接,移动数据已断开");
                MyApplication.getInstance().sendBroadcast(new Intent("server_link_open"));
                // If the messaging client's login was never initialized, a fresh token is fetched
                // and the communication login runs on the main thread.
                if (!ClientCoreSDK.getInstance().isLoginHasInit()) {
                    Disposable disposable = TokenUtils.getToken()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(token -> CommunicationServices.getInstance().login(MyApplication.contactId, token),
                                    throwable -> LogUtils.e(throwable));
                    mCompositeDisposable.add(disposable);
                }
            }
        };
    }

    private void initView() {
        // The title, home icon and Up arrow are hidden, so the toolbar shows only the activity's
        // own layout content.
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        // Must run before setAdapter: it sets the pager's current item by reflection, so the pager
        // opens on the saved page without firing onPageSelected.
        defaultChooseFragment();
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myFragmentPagerAdapter);
        viewpager.addOnPageChangeListener(this);
        // A limit equal to the page count keeps every page alive when switching tabs.
        viewpager.setOffscreenPageLimit(mFragments.size());
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        BottomNavigationViewHelper bottomNavigationViewHelper = new BottomNavigationViewHelper();
        bottomNavigationViewHelper.disableShiftMode(bottomNavigation);
        initTheme();
    }

    private void initService() {
        // 前台服务保活
        startService(new Intent(this, ForegroundService.class));
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
        // 定时更新token
        mCompositeDisposable.add(
                Observable.interval(0, 30 * 60 * 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .flatMap(aLong -> TokenUtils.getToken().onErrorResumeNext(Observable.empty()))
                        .subscribe(token -> {
                            LoginUser lu = new LoginUserDao().getLoginUser();
                            long ms = TimeUtils.date2Millis(lu.getEntVersionUpdateTime());
                            // 三十分钟内不再重复拉取
                            if (30 * 60 * 1000 > TimeUtils.getNowMills() - ms)
                                return;
                            UpdateContractServices.getInstance().setUpdateContractListener(this);
                            UpdateContractServices.getInstance().updateContractWithToken(token, lu.getEntId(), lu.getUserId(), lu.getEntVersion());
                        })
        );
        // 通讯服务
        Disposable disposable = TokenUtils.getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(token -> CommunicationServices.getInstance().login(MyApplication.contactId, token))
                .observeOn(Schedulers.io())
                .map(token -> new MySpConfigUtils(this, MyApplication.getInstance().getCurrentUser().getId()))
                .doOnNext(msp -> MyApplication.getInstance().setEntLogoId(msp.getEntLogoId()))
                .flatMap(msp -> RetrofitUtils.getRetrofit()
                        .create(EntService.class)
                        .getEntInfo()
                        .subscribeOn(Schedulers.io())
                )
                .subscribe(res -> {
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), res.code)) {
                        MyApplication.getInstance().setEntLogoId(res.data.getLogoId());
                        new MySpConfigUtils(this, MyApplication.getInstance().getCurrentUser().getId())
                                .setEntLogoId(res.data.getLogoId());
                    }
                }, throwable -> LogUtils.e(throwable));
        mCompositeDisposable.add(disposable);
    }

    private void getBusinessPush() {
        // With no observeOn, the subscriber runs on an io thread. It stores the list, and a new
        // thread posts message 1 so that mHandler shows the dialogs on the main thread.
        Disposable disposable = RetrofitUtils.getRetrofit()
                .create(BusinessService.class)
                .getBusinessPush()
                .subscribeOn(Schedulers.io())
                .filter(res -> StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), res.code) && res.data != null)
                .subscribe(res -> {
                    data = res.data;
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message mes = new Message();
                            mes.what = 1;
                            mHandler.sendMessage(mes);
                        }
                    }.start();
                }, throwable -> LogUtils.e(throwable));
        mCompositeDisposable.add(disposable);
    }

    //检测版本
    private void checkVersion() {
        VersionUtils mVersionUtils = new VersionUtils(this);
        mVersionUtils.checkVersion(true);
    }

    private void defaultChooseFragment() {
        // Reads the per-user saved page, default 0, and writes it into ViewPager's private
        // mCurItem. If reflection throws, the pager stays on page 0, while the menu item is still
        // checked at the saved index.
        SPUtils spUtil = SPUtils.getInstance("config_" + MyApplication.getInstance().getCurrentUser().getId());
        int defaultItem = spUtil.getInt(MySPConstants.UserConfig.MAIN_SELECT_POSITION, DEFAULT_VIEW);
        try {
            Class pagerAdapterClass = Class.forName("android.support.v4.view.ViewPager");
            Field curItem = pagerAdapterClass.getDeclaredField("mCurItem");
            curItem.setAccessible(true);
            curItem.setInt(viewpager, defaultItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bottomNavigation.getMenu().getItem(defaultItem).setChecked(true);
    }

    private void initTheme() {
        // ColorStateList takes the first matching state set, so checked items get themeColor and
        // the negated state_checked entry gives every other item themeColorNormal; icons and
        // labels share this list.
        int[] mColors = new int[]{MyApplication.themeColor, MyApplication.themeColorNormal};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = new int[]{-android.R.attr.state_checked};
        ColorStateList cityColors = new ColorStateList(states, mColors);
        bottomNavigation.setItemIconTintList(cityColors);
        bottomNavigation.setItemTextColor(cityColors);
    }

    /**
     * 处理返回点击
     * @return true：已处理该次返回
     */
    private boolean disposeBackClick() {
        // Only the address page can consume the event; every other page returns false.
        boolean handled = false;
        int currentIndex = viewpager.getCurrentItem();
        Fragment fragment = mFragments.get(currentIndex);
        if (fragment instanceof AddressGroupFragment)
            handled = ((AddressGroupFragment) fragment).onSupportNavigateUp();
        return handled;
    }

    private void initBroadcastReceiver() {
        // Only this one action is routed to MyReceiver; it is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        // 刷新token失败
        intentFilter.addAction("refresh_token_failed");
        registerReceiver(myReceiver, intentFilter);
    }

    private void initUnReadMessageView() {
        // Searches the bottom bar's children for its internal menu view; if none is found,
        // unReadCountView stays null.
        BottomNavigationMenuView bottomNavigationMenuView = null;
        for (int i = 0; i < bottomNavigation.getChildCount(); ++i) {
            if (bottomNavigation.getChildAt(i) instanceof BottomNavigationMenuView) {
                bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(i);
                break;
            }
        }
        if (bottomNavigationMenuView == null)
            return;
        // The badge is inflated with attachToRoot false, then added to the message tab's item view
        // at MESSAGE_POSITION.
        View inflate = LayoutInflater.from(this).inflate(R.layout.msg_count_layout, bottomNavigationMenuView, false);
        unReadCountView = inflate.findViewById(R.id.msg_count_view);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(MESSAGE_POSITION);
        itemView.addView(inflate);
    }

    private void addTerminalInfo() {
        // Sends version name and code, client type 1, OS version name and device model; the
        // outcome is only logged.
        TerminalInfo terminalInfo = new TerminalInfo();
        String appVersionName = AppUtils.getAppVersionName();
        terminalInfo.setVersionName(appVersionName);
        String versionNum = String.valueOf(VersionUtils.getAppVersionCode());
        terminalInfo.setVersionNum(versionNum);
        terminalInfo.setClientType(1);
        String sdkVersionName = DeviceUtils.getSDKVersionName();
        terminalInfo.setClientVersion(sdkVersionName);
        String model = DeviceUtils.getModel();
        terminalInfo.setEquipmentType(model);
        Disposable disposable = RetrofitUtils.getRetrofit()
                .create(StatisticsService.class)
                .addTerminalInfo(terminalInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> {
                    LogUtils.i("发送客户端信息完成，code：" + resp.code);
                }, throwable -> {
                    LogUtils.e("上传统计信息出错");
                });
        mCompositeDisposable.add(disposable);
        // The push id update runs right away, independent of the terminal-info upload result.
        PushDeviceUtils.INSTANCE.updateDevicesPushId();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage can show dialogs. Only what == 1 is handled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showBusiness(data);
                    break;
            }
        }
    };

    private void showBusiness(List<BusinessPush> data) {
        // Creates one dialog per item whose type matches HOME_BOX or SYSTEM_NOTIFY, ignoring case;
        // other types are skipped. Several matches open several dialogs at once, and an empty list
        // shows nothing.
        for (BusinessPush businessPush : data) {
            if (StringUtils.equalsIgnoreCase(BusinessPush.HOME_BOX, businessPush.getType())) {
                BusinessDialog dialog = new BusinessDialog(this);
                dialog.setImageId(businessPush.getImg());
                dialog.setTitle(businessPush.getTitle());
                dialog.setUrl(businessPush.getLink());
                dialog.show();
            } else if (StringUtils.equalsIgnoreCase(BusinessPush.SYSTEM_NOTIFY, businessPush.getType())) {
                SystemDialog dialog = new SystemDialog(this);
                dialog.setTitle(businessPush.getTitle());

                dialog.setContent(businessPush.getContent());
                dialog.setUrl(businessPush.getLink());
                dialog.show();
            }
        }
    }
}
