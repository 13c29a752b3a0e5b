/*
 * Shows the asset picker: a horizontal row of asset types above a vertical list of assets, with a
 * search box and an overlay for the loading and empty states. It creates its presenter in
 * onCreateView and binds the views, starts the presenter in onViewCreated, and stops it in
 * onDestroyView before releasing the bindings. The presenter drives all content through this view,
 * building the adapters with setTypeList and setDataList and then asking for refreshes by
 * position. Item clicks, scrolling to the end and the confirm menu item are sent back to the
 * presenter.
 */
package com.melbevex.cloudoa.workflow.asset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.group.CreateGroupAdapter;
import com.melbevex.cloudoa.adapter.workflow.AssetAdapter;
import com.melbevex.cloudoa.adapter.workflow.AssetTypeAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.workflow.asset.AssetListModel;
import com.melbevex.cloudoa.model.workflow.asset.AssetListTypeModel;
import com.melbevex.cloudoa.view.RecycleViewDivider;

import java.util.List;

public class AssetListFragment extends BaseFragment implements AssetListContract.View {
    /**
     * Kept from bind so onDestroyView can release the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.indicator_view)
    RecyclerView indicatorView;
    @BindView(R.id.data_view)
    RecyclerView dataView;
    @BindView(R.id.img_empty_hint)
    ImageView emptyHintView;
    @BindView(R.id.loading_hint)
    ProgressBar loadingHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search_input_view)
    EditText searchInputView;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.searchView)
    RelativeLayout searchView;

    /**
     * Assigned only through setPresenter. onViewCreated dereferences it, so the presenter created
     * in onCreateView must have called setPresenter by then.
     */
    private AssetListContract.Presenter mPresenter;
    private AssetTypeAdapter assetTypeAdapter;
    private AssetAdapter assetAdapter;
    private CreateGroupAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.asset_list_layout, container, false);
        // The presenter is built before the views are bound, so it must not touch view fields from
        // its constructor; they are still null at that point.
        new AssetListPresenter(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Subscribing after initView means the action bar and the scroll listener are in place
        // before any data arrives.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped before unbind nulls the view fields, so pending callbacks are
        // cut off while the views still exist.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.make_sure_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the confirm item is handled here; any other item returns false and is left
        // unconsumed.
        if (item.getItemId() == R.id.make_sure) {
            mPresenter.closeWithData();
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(AssetListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void setTypeList(List<AssetListTypeModel> data) {
        // Each call replaces the previous adapter, and type clicks go directly to the presenter.
        assetTypeAdapter = new AssetTypeAdapter(data);
        assetTypeAdapter.setOnItemClickListener(mPresenter);
        indicatorView.setAdapter(assetTypeAdapter);
        indicatorView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setDataList(List<AssetListModel> data) {
        assetAdapter = new AssetAdapter(data);
        // Row clicks are passed to the presenter as adapter positions.
        assetAdapter.setOnItemClickListener(new AssetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mPresenter.onClickListData(position);
            }
        });
        dataView.setAdapter(assetAdapter);
        dataView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                1, ColorUtils.getColor(R.color.empty_background), false));
    }

    @Override
    public void refreshTypeData(int firstVisibleItemPosition) {
        // These refresh helpers require setTypeList or setDataList to have run first, because the
        // adapters are null until then.
        assetTypeAdapter.notifyItemChanged(firstVisibleItemPosition);
    }

    @Override
    public void refreshDataList() {
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDataList(int onClickListData) {
        assetAdapter.notifyItemChanged(onClickListData);
    }

    @Override
    public void notifyDataListRangeInserted(int positionStart, int itemCount) {
        assetAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void setResultOk() {
        // Only the result code is set; no data Intent is attached here.
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void closeView() {
        // Closing goes through onBackPressed, so it behaves exactly like pressing the back key.
        getActivity().onBackPressed();
    }

    @Override
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void hideTypeView() {
        indicatorView.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        // Turns back on the title that the activity hid, then replaces its text.
        ActionBar supportActionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(title);
        }
    }

    @Override
    public EditText getSearchInputView() {
        return searchInputView;
    }

    @Override
    public void showLoadingView() {
        // Loading and empty states share one overlay and only switch which child is visible;
        // showCompleteView hides the whole overlay.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        stateContentView.setVisibility(View.GONE);
    }

    private void initView() {
        // Without this call, onCreateOptionsMenu is not invoked and the confirm item never
        // appears.
        setHasOptionsMenu(true);
        ActionBar supportActionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(R.string.asset_allocation);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The cursor stays hidden until the search box is tapped for the first time.
        searchInputView.setCursorVisible(false);
        searchInputView.setOnClickListener(v -> {
            searchInputView.setCursorVisible(true);
        });

        dataView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Scroll events are ignored while the first row is still at the top or nothing is
                // visible (position 0 or -1), so a short list that fits on screen never asks for
                // another page.
                if (1 > layoutManager.findFirstVisibleItemPosition()) {
                    return;
                }
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // The next page is requested when the last item is fully visible: with 20 items,
                // position 19 shown whole triggers it. This fires on every scroll event while that
                // holds, so the presenter has to cope with repeated calls.
                if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                    mPresenter.getNextPageData();
                }

            }
        });
    }
}
