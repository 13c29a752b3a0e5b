/*
 * Runs the document list screen: inflates and binds its views, sets up a pull-to-refresh and
 * load-more list, and passes every user action to the presenter. setPresenter must run before
 * onViewCreated, because that method starts the presenter with subscribe. The three tabs (to do,
 * done, to read) restyle their indicators and then send the presenter a step status and the tab's
 * label. Data comes back through setListDataNew. It builds the adapter around the first list it
 * gets and afterwards only notifies it, so later changes must be made to that same list.
 */
package com.melbevex.cloudoa.workflow.document.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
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
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.view.RecycleViewDivider;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * 公文列表界面
 *
 */
public class DocumentListFragment extends BaseFragment implements DocumentListContract.View, DocumentListAdapter.OnItemClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * The older two-tab indicator views; initView hides their container and shows
     * documentIndicatorView instead.
     */
    @BindView(R.id.un_finish_indicator_view)
    TextView unFinishIndicatorView;
    @BindView(R.id.finish_indicator_view)
    TextView finishIndicatorView;
    @BindView(R.id.indicator_view)
    LinearLayout indicatorView;
    @BindView(R.id.recycler_view)
    PullLoadMoreRecyclerView recyclerView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.un_finish_indicator_line_view)
    ImageView unFinishIndicatorLineView;
    @BindView(R.id.un_finish_view)
    RelativeLayout unFinishView;
    @BindView(R.id.finish_indicator_line_view)
    ImageView finishIndicatorLineView;
    @BindView(R.id.finish_view)
    RelativeLayout finishView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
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
    @BindView(R.id.documentToDoIndicator)
    ImageView documentToDoIndicator;
    @BindView(R.id.documentDoIndicator)
    ImageView documentDoIndicator;
    @BindView(R.id.documentToReadIndicator)
    ImageView documentToReadIndicator;
    /**
     * Set in onCreateView; onDestroyView calls unbind, which nulls every bound view field and
     * detaches the tab click listeners.
     */
    Unbinder unbinder;

    private DocumentListContract.Presenter mPresenter;
    /**
     * Null until the first setListDataNew. Because it is a fragment field, it outlives the view
     * and is reattached in initView when the view is recreated.
     */
    private DocumentListAdapter adapterNew;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.workflow_list_fragment, container, false);
        // Binding must happen right after inflation so the fields exist before onViewCreated uses
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // subscribe comes after initView so that presenter callbacks such as showLoadingView find
        // configured views.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; filtering by request code is left to the presenter.
        mPresenter.disposeResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.documentToDo)
    public void onDocumentToDoClicked() {
        // The tab is restyled first, then the presenter gets the step status and then the tab's
        // visible label as the work name.
        setUnFinishState();
        mPresenter.changeState(StepStatusEnum.PROCESSING);
        // The label text itself is sent, so changing this string resource changes what the
        // presenter receives.
        String title = documentToDoText.getText().toString();
        mPresenter.changeWorkState(title);
    }

    @OnClick(R.id.documentDo)
    public void onDocumentDoClicked() {
        setFinishState();
        mPresenter.changeState(StepStatusEnum.DONE);
        String title = documentDoText.getText().toString();
        mPresenter.changeWorkState(title);
    }

    @OnClick(R.id.documentToRead)
    public void onDocumentToReadClicked() {
        setUnReadState();
        mPresenter.changeState(StepStatusEnum.COPY);
        String title = documentToReadText.getText().toString();
        mPresenter.changeWorkState(title);
    }

    @Override
    public void onRefresh() {

        // Triggered by pull-down; the presenter reloads from the start.
        mPresenter.reGetDatas();
    }

    @Override
    public void onLoadMore() {
        // Triggered by scrolling to the end, because push-refresh is enabled in initView.
        mPresenter.getMoreDatas();
    }

    @Override
    public void setPresenter(DocumentListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setListDataNew(List<DocumentListViewModel> list) {
        // Stops any refresh or load-more spinner before the list is updated.
        recyclerView.setPullLoadMoreCompleted();
        // Only the first call uses the list argument. For example, if a later call passes a new
        // list instance, the adapter still shows the first one, because the else branch only calls
        // notifyDataSetChanged.
        if (adapterNew == null) {
            adapterNew = new DocumentListAdapter(list);
            adapterNew.setOnItemClickListener(this);
            recyclerView.setAdapter(adapterNew);
        } else {
            adapterNew.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshItem(int position) {
        // The presenter may ask for a row refresh before any data has created the adapter.
        if (adapterNew == null) {
            return;
        }
        adapterNew.notifyItemChanged(position);
    }

    @Override
    public Intent getViewIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void setTitle(int resId) {
        // Assumes the hosting activity is a BaseActivity; the title is skipped when it has no
        // action bar.
        ActionBar supportActionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        supportActionBar.setTitle(resId);
    }

    @Override
    public void showEmptyView() {
        // The empty hint and the progress bar share the stateContentView overlay, so showing one
        // hides the other.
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
    public android.view.View getItemView(int position) {
        // The layout manager's getChildAt indexes the attached child views, not adapter positions,
        // so 0 means the first row currently laid out.
        return recyclerView.getLayoutManager().getChildAt(position);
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
    public void showLoadingView() {
        stateContentView.setVisibility(android.view.View.VISIBLE);
        emptyHintView.setVisibility(android.view.View.GONE);
        loadingHintView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        // Hides the whole overlay, including both the empty hint and the progress bar.
        stateContentView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setPullLoadMoreCompleted() {
        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void onItemClick(int position) {
        mPresenter.disposeItemClick(position);
    }

    /**
     * Long presses are not forwarded; since a listener is set, the adapter still returns true and
     * consumes them.
     */
    @Override
    public void onItemLongClick(int position) {

    }

    private void initView() {

        initActionBar();
        // The document screen uses the three-tab group instead of the older two-tab indicator.
        indicatorView.setVisibility(android.view.View.GONE);
        documentIndicatorView.setVisibility(android.view.View.VISIBLE);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));

        recyclerView.setColorSchemeResources(R.color.theme_blue_color);
        recyclerView.setLinearLayout();
        // Pull-down refresh and bottom load-more both report to this fragment through the listener
        // set below.
        recyclerView.setPullRefreshEnable(true);
        recyclerView.setPushRefreshEnable(true);
        recyclerView.setOnPullLoadMoreListener(this);
        // A recreated view reuses the adapter kept by this fragment.
        if (adapterNew != null) {
            recyclerView.setAdapter(adapterNew);
        }
    }

    private void initActionBar() {
        // Lets this fragment take part in the options menu of the hosting activity.
        setHasOptionsMenu(true);
        ActionBar supportActionBar = ((BaseActivity)getActivity()).getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        supportActionBar.setDisplayShowTitleEnabled(true);
        // The initial title; setTitle from the presenter can replace it later.
        supportActionBar.setTitle(R.string.my_create);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Each of the three state methods highlights one tab in theme_blue_color and shows its
     * indicator, and greys and hides the other two.
     */
    private void setUnFinishState() {
        documentToDoText.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue_color));
        documentToDoIndicator.setVisibility(android.view.View.VISIBLE);

        documentDoText.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level_text_color));
        documentDoIndicator.setVisibility(android.view.View.GONE);

        documentToReadText.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level_text_color));
        documentToReadIndicator.setVisibility(android.view.View.GONE);
    }

    private void setFinishState() {
        documentToDoText.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level_text_color));
        documentToDoIndicator.setVisibility(android.view.View.GONE);

        documentDoText.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue_color));
        documentDoIndicator.setVisibility(android.view.View.VISIBLE);

        documentToReadText.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level_text_color));
        documentToReadIndicator.setVisibility(android.view.View.GONE);
    }

    private void setUnReadState() {
        documentToDoText.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level_text_color));
        documentToDoIndicator.setVisibility(android.view.View.GONE);

        documentDoText.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level_text_color));
        documentDoIndicator.setVisibility(android.view.View.GONE);

        documentToReadText.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue_color));
        documentToReadIndicator.setVisibility(android.view.View.VISIBLE);
    }
}
