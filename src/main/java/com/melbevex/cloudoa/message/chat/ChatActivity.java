/*
 * Runs a chat screen. It inflates the layout, binds its views, makes the toolbar the action bar
 * with the title hidden, and puts a ChatFragment into the content frame. The presenter comes from
 * that fragment. A new intent restarts the presenter by unsubscribing and then subscribing.
 */
package com.melbevex.cloudoa.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class ChatActivity extends BaseActivity {

    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.actionbar_root) AppBarLayout actionbarRoot;
    @BindView(R.id.contentFrame) FrameLayout contentFrame;
    private ChatContract.Presenter presenter;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        // Binding has to come after setContentView so the lookups find the inflated views, and
        // before initView, which uses the toolbar field.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The presenter is only assigned in initView, so this relies on onCreate having run first.
        presenter.unsubscribe();
        presenter.subscribe();



    }

    private void initView(){
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ChatFragment chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After the activity is recreated, the fragment manager already holds the fragment in the
        // frame; adding a new one would stack a second fragment.
        boolean restored = chatFragment != null;
        if (!restored) {
            chatFragment = new ChatFragment();
        }
        // The presenter is read before the add so it is set on both the restored and the fresh
        // path.
        presenter = chatFragment.getPresenter();
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(),chatFragment,R.id.contentFrame);
        }
    }

}
