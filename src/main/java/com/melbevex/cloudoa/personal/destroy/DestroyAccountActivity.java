/*
 * Shows the close-account screen. After the layout is inflated and its views are bound, the
 * toolbar becomes the action bar with a title and an up arrow. Tapping the confirm button opens a
 * confirmation dialog whose action dials a fixed customer-service number through PhoneCallUtils.
 * Up navigation is routed to the back press, so it leaves the screen the same way the back key
 * does.
 */
package com.melbevex.cloudoa.personal.destroy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.PhoneCallUtils;

/**
 * @Description: 注销账户提示
 * @FileName: DestroyAccountActivity.java
 */
public class DestroyAccountActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.icon_image_view)
    ImageView iconImageView;
    @BindView(R.id.make_sure_view)
    Button makeSureView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_account_destory_activity);
        // Binding must follow setContentView so the annotated fields can be found in the inflated
        // layout, and must come before initView, which reads toolbar.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @OnClick({R.id.make_sure_view})
    public void onViewClicked() {
        // The message, confirm label and cancel label come from string resources, and the lambda
        // passed last is the call action attached to the dialog.
        DialogUtils.alertMakeSureDialog(this, StringUtils.getString(R.string.my_customer_service_hint),
                StringUtils.getString(R.string.call), StringUtils.getString(R.string.cancel),
                () -> PhoneCallUtils.callPhoneNum(this, "13000000000")
        );
    }

    private void initView() {
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title and up arrow are set only when the action bar exists, which setMyActionBar is
        // expected to provide from the toolbar.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.close_account);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
