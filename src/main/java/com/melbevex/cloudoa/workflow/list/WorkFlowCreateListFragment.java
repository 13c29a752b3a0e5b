/*
 * Hosts the workflow list screen as the view half of the contract. It inflates and binds the
 * layout, sets up a pull-to-refresh and load-more list, and forwards every user action to the
 * presenter: refresh, load more, item click, status tab taps and activity results. The presenter
 * drives it back through the View methods, supplying the list, toggling the loading, empty and
 * complete overlays, and opening other screens. setPresenter must run before onViewCreated, which
 * calls subscribe immediately. The adapter and bound views live only from onCreateView to
 * onDestroyView and are dropped there, so a recreated view starts fresh.
 */
package com.melbevex.cloudoa.workflow.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.workflow.WorkFlowListAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.dto.workflow.FlowInsSummary;
import com.melbevex.cloudoa.view.RecycleViewDivider;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class WorkFlowCreateListFragment extends BaseFragment implements WorkFlowCreateListContract.View, WorkFlowListAdapter.OnItemClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener{
    @BindView(R.id.recycler_view)
    PullLoadMoreRecyclerView recyclerView;

    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.un_finish_view)
    RelativeLayout unFinishView;
    @BindView(R.id.finish_view)
    RelativeLayout finishView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;

    @BindView(R.id.documentToDoText)
    TextView documentToDoText;
    @BindView(R.id.documentToDo)
    RelativeLayout documentToDo;
    @BindView(R.id.documentDoText)
    TextView documentDoText;
    @BindView(R.id.documentDo)
    RelativeLayout documentDo;
    @BindView(R.id.documentToReadText)
    TextView documentToReadText;
    @BindView(R.id.documentToRead)
    RelativeLayout documentToRead;
    @BindView(R.id.documentIndicatorView)
    LinearLayout documentIndicatorView;

    @BindView(R.id.un_finish_indicator_view)
    TextView unFinishIndicatorView;
    @BindView(R.id.finish_indicator_view)
    TextView finishIndicatorView;
    @BindView(R.id.indicator_view)
    LinearLayout indicatorView;
    @BindView(R.id.un_finish_indicator_line_view)
    ImageView unFinishIndicatorLineView;
    @BindView(R.id.finish_indicator_line_view)
    ImageView finishIndicatorLineView;

    /**
     * Created by the first setListDataNew call for the current view and reset to null in
     * onDestroyView.
     */
    private WorkFlowListAdapter adapterNew;
    /**
     * Injected through setPresenter; every forwarded event dereferences it without a null check.
     */
    private WorkFlowCreateListContract.Presenter mPresenter;
    /**
     * Handle returned by ButterKnife.bind. Unbinding it twice throws IllegalStateException, so it
     * is released exactly once per view, in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View root = inflater.inflate(R.layout.workflow_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Subscribing after initView means the list, its listener and the action bar are already
        // set up when the presenter first pushes data or state.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The old adapter belongs to the destroyed RecyclerView. Clearing it makes setListDataNew
        // build and attach a fresh adapter to the next view, instead of only notifying one that is
        // no longer shown.
        adapterNew = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started through openViewForResult arrive here and go to the
        // presenter with the request code it chose.
        mPresenter.disposeResult(requestCode, resultCode, data);
    }

    /**
     * These ids are also bound to onViewClicked, so one tap runs this handler first and
     * onViewClicked second. The presenter therefore receives changeState(PROCESSING) before
     * changeWorkState.
     */
    @OnClick({R.id.un_finish_view, R.id.un_finish_indicator_view})
    public void onUnFinishIndicatorViewClicked() {
        setUnFinishState();
        mPresenter.changeState(StepStatusEnum.PROCESSING);
    }

    /**
     * Same double dispatch as the unfinished tab: changeState(DONE) runs first, then
     * changeWorkState with the finished tab's text.
     */
    @OnClick({R.id.finish_view, R.id.finish_indicator_view})
    public void onFinishIndicatorViewClicked() {
        setFinishState();
        mPresenter.changeState(StepStatusEnum.DONE);
    }



    @Override
    public void onItemLongClick(int position) {
    }

    /**
     * The pull spinner stops only when the presenter later calls setListDataNew or
     * setPullLoadMoreCompleted.
     */
    @Override
    public void onRefresh() {
        mPresenter.reGetDatas();
    }

    @Override
    public void onLoadMore() {
        mPresenter.getMoreDatas();
    }

    @Override
    public void setPresenter(WorkFlowCreateListContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void setIndicatorVisibility(boolean visibility) {
        // GONE rather than INVISIBLE, so the space the tab bar took up is freed.
        indicatorView.setVisibility(visibility ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void setListDataNew(List<FlowInsSummary> dataList) {
       // Stops any refresh or load-more spinner each time data arrives, whether or not the adapter
       // already exists.
       recyclerView.setPullLoadMoreCompleted();
        // The adapter is built once per view, from the first list passed in. Later calls only notify it, so
        // the presenter must keep changing that same list instance.
        if (adapterNew == null) {
            adapterNew = new WorkFlowListAdapter(dataList);
            adapterNew.setOnItemClickListener(this);
            recyclerView.setAdapter(adapterNew);
        } else {
            adapterNew.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshItem(int index) {
        // Before the first data set there is no adapter to notify, so a refresh that comes early
        // is dropped.
        if (adapterNew == null) {
            return;
        }

        adapterNew.notifyItemChanged(index);
    }

    @Override
    public Intent getViewIntent() {
        // Returns the host activity's launch intent, letting the presenter read the extras the
        // screen was started with. getActivity returns null once the fragment is detached.
        return getActivity().getIntent();
    }

    @Override
    public void setTitle(int resId) {
        // The host must be a BaseActivity or this cast throws ClassCastException. A missing action
        // bar is skipped without error.
        ActionBar actionBar =  (((BaseActivity)getActivity())).getSupportActionBar();
        if(null == actionBar) return;
        actionBar.setTitle(resId);
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(android.view.View.VISIBLE);
        emptyHintView.setVisibility(android.view.View.VISIBLE);
        loadingHintView.setVisibility(android.view.View.GONE);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }

    @Override
    public android.view.View getItemView(int index) {
        // getChildAt counts the views currently laid out, so index 0 is the first visible row, not
        // necessarily adapter position 0.
        return recyclerView.getLayoutManager().getChildAt(index);
    }

    @Override
    public void openNewView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openViewForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDocumentIndicatorView() {
        // Replaces the status tabs with the document-type bar; nothing in this class switches them
        // back.
        indicatorView.setVisibility(android.view.View.GONE);
        documentIndicatorView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showLoadingView() {
        // The three overlay methods share stateContentView. Loading and empty show the container
        // with one of its two children, and complete hides the whole container so the list shows
        // through.
        stateContentView.setVisibility(android.view.View.VISIBLE);
        emptyHintView.setVisibility(android.view.View.GONE);
        loadingHintView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        stateContentView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setPullLoadMoreCompleted(){
        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void onItemClick(int position) {
        mPresenter.disposeItemClick(position);
    }

    private void initView() {
        initActionBar();
        // The divider, refresh colour, vertical layout, both pull directions and the listener are
        // all set before the presenter subscribes, so the first data load can use them.
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setColorSchemeResources(R.color.theme_blue_color);
        recyclerView.setLinearLayout();
        recyclerView.setPullRefreshEnable(true);
        recyclerView.setPushRefreshEnable(true);
        recyclerView.setOnPullLoadMoreListener(this);
    }

    private void initActionBar() {
        // Sets the default title my_create; the presenter can replace it later through setTitle.
        setHasOptionsMenu(true);
        ActionBar actionBar =  (((BaseActivity)getActivity())).getSupportActionBar();
        if(null == actionBar) return;
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.my_create);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * setUnFinishState and setFinishState mirror each other. The selected tab gets the theme
     * colour and a visible underline; the other gets the plain text colour and a hidden underline.
     */
    private void setUnFinishState() {
        unFinishIndicatorView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue_color));
        unFinishIndicatorLineView.setVisibility(android.view.View.VISIBLE);
        finishIndicatorView.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level_text_color));
        finishIndicatorLineView.setVisibility(android.view.View.GONE);
    }

    private void setFinishState() {
        unFinishIndicatorView.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level_text_color));
        unFinishIndicatorLineView.setVisibility(android.view.View.GONE);
        finishIndicatorView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue_color));
        finishIndicatorLineView.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Runs right after onUnFinishIndicatorViewClicked or onFinishIndicatorViewClicked for the same
     * tap. A tab's text view and its surrounding layout fall into the same case.
     */
    @OnClick({R.id.finish_indicator_view,  R.id.un_finish_indicator_view, R.id.un_finish_view,
            R.id.finish_view})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.un_finish_indicator_view:
            case R.id.un_finish_view:
                // The tab's displayed text is sent as the filter value, so changing the label
                // string changes what the presenter receives.
                String workState = unFinishIndicatorView.getText().toString();
                mPresenter.changeWorkState(workState);
                break;
            case R.id.finish_indicator_view:
            case R.id.finish_view:
                String workStateComplete = finishIndicatorView.getText().toString();
                mPresenter.changeWorkState(workStateComplete);
                break;
        }
    }
}
