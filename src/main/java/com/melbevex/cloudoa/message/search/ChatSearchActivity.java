/*
 * Hosts the chat search screen: it reuses the contacts layout, hides its toolbar and places a
 * ChatSearchFragment in the content frame, which holds the actual search UI.
 */
package com.melbevex.cloudoa.message.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class ChatSearchActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setVisibility(View.GONE);
        // After recreation the fragment manager restores the fragment itself, so adding only when
        // the frame is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            ChatSearchFragment fragment = new ChatSearchFragment();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }
}
