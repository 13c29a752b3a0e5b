/*
 * Draggable overlay window that shows a caller's photo, name, positions, departments, company,
 * number, last call time and a running call timer. CallCardService creates it, fills it with
 * setData and adds it with showView. Dragging moves the window by updating its layout with one
 * shared LayoutParams object. When the service removes the card, clearViewData stops the timer and
 * unbinds the child views; the close button routes back through the service so the service's
 * reference is cleared too.
 */
package com.melbevex.cloudoa.contacts.call.card;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.dto.user.DeptUser;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CallCardView extends RelativeLayout implements View.OnTouchListener {
    @BindView(R.id.close_view)
    ImageView closeView;
    @BindView(R.id.photo_view)
    ImageView photoView;
    @BindView(R.id.call_time_view)
    TextView callTimeView;
    @BindView(R.id.phone_number_view)
    TextView phoneNumberView;
    @BindView(R.id.before_call_time)
    TextView beforeCallTime;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.position_view)
    TextView positionView;

    @BindView(R.id.company_name_view)
    TextView companyNameView;
    @BindView(R.id.add_call_view)
    ImageView addCallView;
    @BindView(R.id.department_name_view)
    TextView departmentNameView;

    /**
     * Touch-down position inside the card, kept so that dragging moves the window without the card
     * jumping under the finger.
     */
    private float xInView;
    private float yInView;

    /**
     * Created once and reused for every add and move, so only x and y change between calls.
     */
    private WindowManager.LayoutParams layoutParams;

    private Unbinder unbinder;
    private CompositeDisposable mCompositeDisposable;

    public CallCardView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.call_screen_view, this);
        // Binds the annotated fields to children of the inflated layout; the returned Unbinder is
        // released in clearViewData.
        unbinder = ButterKnife.bind(this);
        mCompositeDisposable = new CompositeDisposable();
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null == wm) {return false; }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Window y is measured below the status bar while raw coordinates count from the
                // top of the screen, so the bar height is subtracted; e.g. rawY 500, status bar 60
                // and yInView 40 give y 400.
                wm.updateViewLayout(CallCardView.this, getWindowParams((int) (event.getRawX() - xInView),
                        (int) (event.getRawY() - BarUtils.getStatusBarHeight() - yInView)));
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:break;
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // gets it.
        return false;
    }

    @OnClick(R.id.close_view)
    public void closeView() {
        // Going through the service clears its reference as well as removing the window.
        CallCardService.getInstance().cancelCallCardView(getContext(), getPhoneNumber());
    }

    public void showView() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null == wm) {return; }

        // Starts at offset 0,0, which with top gravity places the card at the top of the screen.
        wm.addView(CallCardView.this, getWindowParams(0,0));
    }

    public void setData(User user, final String phoneNumber, String time) {
        ProfilePhotoUtils.setEntContactProfilePhoto(user, photoView);

        // Emits 0, 1, 2 and so on once per second from subscription, off the main thread;
        // observeOn moves the text update to the main thread.
        Disposable disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        // elapsed duration, so format without the local time zone offset
                        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // Seconds become milliseconds and are shown as minutes and seconds; e.g.
                        // 75 gives 01:15.
                        return TimeUtils.millis2String(aLong * 1000, format);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String time) throws Exception {
                        callTimeView.setText(StringUtils.getString(R.string.call_time_content, time));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        // Held in the composite so that clearViewData can stop the timer when the card is removed.
        mCompositeDisposable.add(disposable);

        phoneNumberView.setText(phoneNumber);
        beforeCallTime.setText(StringUtils.getString(R.string.before_call_time_content, time));

        nameView.setText(user.getName());

        StringBuilder positionList = new StringBuilder();
        StringBuilder departmentList = new StringBuilder();

        // Each department entry adds its position and its full department name, each followed by a
        // full-width comma; e.g. entries A and B give A，B， which is trimmed below to A，B, and an
        // empty list leaves both texts empty.
        for (DeptUser deptUser:user.getDeptUserList()) {
            positionList.append(deptUser.getPosition());
            positionList.append("，");

            departmentList.append(deptUser.getDepartmentFullName());
            departmentList.append("，");
        }

        if (positionList.toString().endsWith("，")) {
            positionList = new StringBuilder(positionList.substring(0, positionList.length() - 1));
        }

        if (departmentList.toString().endsWith("，")) {
            departmentList = new StringBuilder(departmentList.substring(0, departmentList.length() - 1));
        }

        positionView.setText(positionList.toString());
        departmentNameView.setText(departmentList.toString());

        companyNameView.setText(MyApplication.mEntName);
    }

    public void clearViewData() {
        // The timer is stopped first so no tick writes to callTimeView after unbind nulls it;
        // unbinding a second time throws.
        mCompositeDisposable.clear();
        unbinder.unbind();
    }

    public String getPhoneNumber() {
        // The displayed number serves as the card's identity when the service matches a cancel
        // request, and it cannot be read after clearViewData.
        return phoneNumberView.getText().toString();
    }

    private WindowManager.LayoutParams getWindowParams(int x, int y) {
        if (null == layoutParams) {
            initLayoutParams();
        }

        layoutParams.x = x;
        layoutParams.y = y;

        return layoutParams;
    }

    private void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        // TYPE_APPLICATION_OVERLAY replaces TYPE_SYSTEM_ALERT from Android 8.0, where apps
        // targeting that level may not use the older type.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        // Not touch modal lets touches outside the card reach the windows behind it, and show when
        // locked keeps the card above the lock screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and two fifths of the screen height; e.g. a screen 2000 px high gives 800.
        layoutParams.height = dm.heightPixels * 2 / 5;

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP;
    }
}
