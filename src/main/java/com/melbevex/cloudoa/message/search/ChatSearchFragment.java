/*
 * Shows chat search results and forwards user actions to a presenter. onCreateView builds the
 * presenter and binds the views, onViewCreated starts it with subscribe, and onDestroyView stops
 * it before unbinding, after which the bound view fields are null. Results arrive through
 * setMessageData, which creates the adapter and a scroll listener that asks for more rows when the
 * last one is fully visible; later changes go through refreshData. Row taps go to the presenter,
 * and cancel goes to the activity's back handling.
 */
package com.melbevex.cloudoa.message.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.chat.ChatSearchAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.chat.ChatSearchModel;

import java.util.List;

public class ChatSearchFragment extends BaseFragment implements ChatSearchContract.View, ChatSearchAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.search_input_view)
    EditText searchInputView;
    @BindView(R.id.mic_image)
    ImageView micImage;
    @BindView(R.id.search_view)
    LinearLayout searchView;
    @BindView(R.id.login_progress)
    ProgressBar loginProgress;
    @BindView(R.id.empty_view)
    TextView emptyView;
    Unbinder unbinder;
    @BindView(R.id.search_name_view)
    TextView searchNameView;
    @BindView(R.id.search_toolbar_root)
    RelativeLayout searchToolbarRoot;
    @BindView(R.id.cancel_view)
    RelativeLayout cancelView;
    private ChatSearchContract.Presenter mPresenter;
    private ChatSearchAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The new presenter is not kept here; mPresenter is set only through setPresenter, which
        // must have run before onViewCreated calls subscribe.
        new ChatSearchPresenter(this);
        View root = inflater.inflate(R.layout.chat_search_layout, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing happens while the bound views still exist; unbind then sets them to null.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(ChatSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setMessageData(List<ChatSearchModel> datas) {
        // Each call builds a fresh adapter over the given list; refreshData and
        // setAdapterSearchContent use this adapter and so need setMessageData to have run first.
        adapter = new ChatSearchAdapter(datas);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the soft keyboard so it does not cover the results.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                        KeyboardUtils.hideSoftInput(getActivity());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // While the first row is visible no paging is asked for, so a short list that fits
                // on screen never loads more.
                if (manager.findFirstVisibleItemPosition() == 0) {
                    return;
                }
                // Example: with 20 rows, a last fully visible index of 19 equals 20 - 1, so the
                // next page is asked for.
                if (manager.findLastCompletelyVisibleItemPosition() ==
                        manager.getItemCount() - 1) {
                    mPresenter.getNextPageData();
                }
            }
        });
    }

    @Override
    public void refreshData() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchContent(String searchName) {
        searchInputView.setText(searchName);
        // Puts the cursor at the end of the text just set.
        searchInputView.setSelection(searchName.length());
    }

    @Override
    public void setAdapterSearchContent(String stringExtra) {
        adapter.setSearchContent(stringExtra);
    }

    @Override
    public Intent getIntent() {
        // Search parameters come from the host activity's launch intent, not from fragment
        // arguments.
        return getActivity().getIntent();
    }

    @Override
    public void setSearchNameText(String s) {
        searchNameView.setText(s);
    }

    @Override
    public void showLoadingView() {
        // Exactly one of progress, list and empty text is visible in each state; INVISIBLE keeps
        // the layout space of the hidden views.
        loginProgress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyView() {
        loginProgress.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        loginProgress.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
    }

    @Override
    public EditText getSearchTextView() {
        return searchInputView;
    }

    @OnClick(R.id.cancel_view)
    public void onCancelClicked() {
        // Cancel leaves the search through the activity's normal back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onItemClick(int position) {
        mPresenter.disposeItemClick(position);
    }
}
