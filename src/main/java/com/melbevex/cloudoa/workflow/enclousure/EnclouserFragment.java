/*
 * Shows the attachment list. onCreateView inflates and binds the layout, and onViewCreated sets up
 * the action bar and RecyclerView and then calls the presenter's subscribe, which supplies the
 * rows through setDatas. The adapter reports file taps through onFileClick, and these go straight
 * to the presenter. setPresenter must be called before the view is created, because onViewCreated
 * and onDestroyView call the presenter without a null check. While the presenter downloads a file,
 * a loading overlay in stateContentView covers the list.
 */
package com.melbevex.cloudoa.workflow.enclousure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.workflow.EnclouserListAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;

import java.util.List;

public class EnclouserFragment extends BaseFragment implements EnclouserContract.View, EnclouserListAdapter.OnFunctionClick {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loadingHintView)
    ProgressBar loadingHintView;
    @BindView(R.id.emptyHintView)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    private View root;
    private Unbinder unbinder;

    private EnclouserContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.enclouser_list__fragment, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView();
        // initView runs first, so the layout manager is already in place when subscribe supplies
        // the adapter.
        mPresenter.subscribe();
    }

    @Override
    public void setPresenter(EnclouserContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending downloads are disposed before the views are unbound, so no download callback
        // reaches the view fields after they are cleared.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void showLoadView() {
        // Shows the overlay with the spinner and hides the empty-state image.
        stateContentView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
    }

    @Override
    public void loadComplete() {
        // Hides the overlay and both of its hint views, uncovering the list.
        stateContentView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.GONE);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Intent getViewIntent() {
        // Reads the host activity's intent, so the extras that started the activity are the
        // fragment's input.
        return getActivity().getIntent();
    }

    @Override
    public void setTitle(String text) {
        // A blank or whitespace-only title is ignored, and the action bar keeps its current title.
        if (StringUtils.isTrimEmpty(text)) {
            return;
        }
        // The cast requires the host activity to be an EnclouserActivity.
        ActionBar actionBar = ((EnclouserActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(text);
        }
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public void setDatas(List<ShowDynamicFileModel> datas) {
        // A new adapter is built on every call and replaces whatever list was shown before.
        EnclouserListAdapter enclouserListAdapter = new EnclouserListAdapter(datas, this, rootView);
        enclouserListAdapter.setOnFunctionClick(this);
        recyclerView.setAdapter(enclouserListAdapter);
    }

    private void initView() {
        ActionBar actionBar = ((EnclouserActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // Shows the title and the Up arrow. Pressing the arrow reaches
            // EnclouserActivity.onSupportNavigateUp.
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the soft keyboard as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }
        });
    }

    @Override
    public void onFileClick(ShowDynamicFileModel showDynamicFileModel) {
        // Passes the tapped attachment to the presenter, which opens or downloads it.
        mPresenter.openFile(showDynamicFileModel);
    }
}
