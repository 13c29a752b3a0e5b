/*
 * Hosts the workflow list screen. It binds the toolbar and content frame, installs a
 * WorkFlowCreateListFragment in the frame and creates a WorkFlowCreateListPresenter for it. It
 * also records the raw screen position of each touch-down for callers to read.
 */
package com.melbevex.cloudoa.workflow.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

/**
 * 工作流列表：我发起的、抄送我的、待我审批的
 */
public class WorkFlowCreateListActivity extends BaseActivity {

    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 最后一次触摸的屏幕坐标，长按菜单在此处弹出
     */
    private float touchX;
    private float touchY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bindings below expect this layout to contain toolbar, actionbar_root and
        // contentFrame.
        setContentView(R.layout.contacts_activity);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setMyActionBar(toolbar);
        WorkFlowCreateListFragment mFragment =
                (WorkFlowCreateListFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = mFragment == null;
        if (isNewFragment) {
            mFragment = new WorkFlowCreateListFragment();
        }
        // Built on every onCreate and its reference discarded, so whatever link it keeps to the
        // fragment is made in its constructor.
        new WorkFlowCreateListPresenter(mFragment);
        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), mFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN updates the position; every event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = ev.getRawX();
            touchY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back key.
        onBackPressed();
        return true;
    }
}
