/*
 * Shows a swipeable pager of images supplied by its presenter and closes the host as soon as any
 * page is tapped. The presenter must be set through setPresenter before onViewCreated, where
 * subscribe runs and delivers the list to setDatas. onDestroyView stops the presenter and releases
 * the view bindings.
 */
package com.melbevex.cloudoa.function.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.function.ShowImageAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.image.ShowImageModel;

import java.util.List;

public class ShowImageFragment extends BaseFragment implements ShowImageContract.View, ShowImageAdapter.OnItemClickListener {


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    Unbinder unbinder;
    private ShowImageContract.Presenter mPresenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_viewpager, container, false);
         // The bindings must exist before onViewCreated, since setDatas writes to viewpager.
         unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Runs after initView and after binding, because the presenter's subscribe calls setDatas
        // straight away.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped while the views are still bound; unbind comes last.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(ShowImageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initView() {
        setHasOptionsMenu(true);
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // Hides the host activity's action bar for this viewer.
            actionBar.hide();
        }
    }

    @Override
    public Intent getViewIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void closeView() {
        // Goes through onBackPressed rather than finish, so leaving is handled exactly as a back
        // key press.
        getActivity().onBackPressed();
    }

    @Override
    public void setDatas(List<ShowImageModel> datas) {
        // A new adapter is built on each call and replaces any earlier pages.
        ShowImageAdapter adapter = new ShowImageAdapter(datas);
        adapter.setOnItemClickListener(this);
        viewpager.setAdapter(adapter);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClickItem(int position) {
        // Any page tap closes the viewer; position is not used.
        closeView();
    }
}
