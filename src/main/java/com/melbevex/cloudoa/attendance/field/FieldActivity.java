package com.melbevex.cloudoa.attendance.field;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

/**
 * Hosts the field sign-in form and returns its text to the caller through the activity result.
 */
public class FieldActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        ButterKnife.bind(this);
        initView();
    }


    private void initView(){
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title is hidden here; the fragment turns it back on with its own title.
        if(actionBar!=null){
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The FieldPresenter constructor registers itself on the fragment, so it must run before the
        // fragment is added and reaches onViewCreated.
        // A fragment restored from saved state is reused and only needs a new Presenter.
        FieldFragment fieldFragment =
                (FieldFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean restored = fieldFragment != null;
        if (!restored) {
            fieldFragment = new FieldFragment();
        }
        new FieldPresenter(fieldFragment);
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), fieldFragment, R.id.contentFrame);
        }
    }

    /**
     * Up is treated as back, so any result the fragment has already set is delivered.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
