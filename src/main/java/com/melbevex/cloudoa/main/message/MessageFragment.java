package com.melbevex.cloudoa.main.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.main.MessageListAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.main.MainActivity;
import com.melbevex.cloudoa.main.MainFragment;
import com.melbevex.cloudoa.message.search.ChatSearchActivity;
import com.melbevex.cloudoa.model.MessageListVO;
import com.melbevex.cloudoa.qr.scan.QrScanActivity;
import com.melbevex.cloudoa.utils.ThemeUtils;

import java.util.List;

/**
 * Message tab of the main screen. It creates its own presenter and forwards list clicks and long
 * clicks to it.
 */
public class MessageFragment extends BaseFragment implements
        MainFragment, MessageContract.View, MessageListAdapter.OnItemClickListener {

    private MessageContract.Presenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.net_close_view)
    LinearLayout netCloseView;

    private MessageListAdapter adapter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_message_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter's constructor calls setPresenter on this view, so mPresenter is set by
        // this line. That must happen before onViewCreated calls subscribe.
        new MessagePresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after ButterKnife binding because subscribe calls setMessageDatas, which uses
        // recyclerView.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Clearing the presenter's subscriptions and receiver stops callbacks that would touch the
        // views just released by unbind.
        mPresenter.unsubscribe();
    }

    @OnClick(R.id.search_indicator_view)
    public void onSearchClicked() {
        Intent intent = new Intent(getContext(), ChatSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rich_scan, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rich_scan:
                Intent intent = new Intent(getContext(), QrScanActivity.class);
                startActivity(intent);
                return true;
        }

        // Unmatched items are reported as not consumed, so other handlers still see them.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result is only logged, and the "result" extra is read only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            LogUtils.d(result);
        }
    }

    @Override
    public void onItemClick(int position) {
        mPresenter.disposeMessageClick(position);
    }

    @Override
    public void onItemLongClick(int position, android.view.View view, int x, int y) {
        mPresenter.disposeMessageLongClick(position, view, x, y);
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setMessageDatas(List<MessageListVO> datas) {
        // Called from the presenter's subscribe. The adapter is built over the presenter's list,
        // and later changes to it are reported through the notify methods below.
        adapter = new MessageListAdapter((datas));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // When the first visible row is 0, the list is at the top or all rows fit on
                // screen. In both cases no next page is requested.
                if (firstVisibleItemPosition == 0) {
                    return;
                }

                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // A page is requested once the last row is fully visible. With 15 rows loaded,
                // fully showing position 14 asks for rows from offset 15.
                if (lastCompletelyVisibleItemPosition == linearLayoutManager.getItemCount() - 1) {
                    mPresenter.getNextPageData();
                }
            }
        });
    }

    @Override
    public void refreshData(int position) {
        recyclerView.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public MessageListVO getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public void registerBroadCastReceiver(IntentFilter intentFilter, BroadcastReceiver receiver) {
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void unRegisterBroadCastReceiver(BroadcastReceiver receiver) {
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void openNewActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public MainActivity getMainActivity() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MainActivity)) {
            return null;
        }
        return (MainActivity) activity;
    }

    @Override
    public void showEmptyView() {
        // The empty and loading hints share stateContentView. showCompleteView hides the container
        // rather than its children.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void setNetCloseViewVisibility(boolean show) {
        netCloseView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        stateContentView.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentSelected() {
        changeActionBar();
    }

    private void changeActionBar() {
        ThemeUtils.setActivityTopColor(getActivity(), R.color.empty_background);
        // With the options menu turned off, the scan item and its handler above are not used after
        // this runs.
        setHasOptionsMenu(false);

        // Assumes the host is MainActivity. Unlike getMainActivity, there is no instanceof check
        // here.
        ActionBar supportActionBar = ((MainActivity)getActivity()).getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }

        supportActionBar.show();
        supportActionBar.setDisplayShowTitleEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setTitle(R.string.message);
    }
}
