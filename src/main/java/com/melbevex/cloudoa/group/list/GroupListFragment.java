/*
 * Shows the user's groups in a RecyclerView with a search bar, an add-group menu item and a
 * multi-select mode that has select-all and a confirm bar. The fragment is a passive view.
 * onCreateView builds a GroupListPresenter, which must hand itself back through setPresenter.
 * onViewCreated starts the presenter with subscribe, and onDestroyView stops it before the view
 * bindings are cleared. The presenter pushes the list in with setDatas and then updates rows
 * through the refresh and insert methods. The fragment forwards clicks, menu actions and activity
 * results back to the presenter.
 */
package com.melbevex.cloudoa.group.list;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.group.GroupListAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.group.create.CreateGroupActivity;
import com.melbevex.cloudoa.group.list.search.SearchActivity;
import com.melbevex.cloudoa.model.group.GroupListModel;
import com.melbevex.cloudoa.utils.StatisticsUtil;

import java.util.List;

public class GroupListFragment extends BaseFragment implements GroupListContract.View {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search_input_view)
    TextView searchInputView;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.search_view)
    RelativeLayout searchView;
    @BindView(R.id.check_box_view)
    CheckBox checkBoxView;
    @BindView(R.id.check_box_content_view)
    RelativeLayout checkBoxContentView;
    @BindView(R.id.select_all_text_view)
    TextView selectAllTextView;
    @BindView(R.id.select_all_view)
    RelativeLayout selectAllView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.selected_information_text)
    TextView selectedInformationText;
    @BindView(R.id.make_sure_view)
    TextView makeSureView;
    @BindView(R.id.bottom_function_view)
    RelativeLayout bottomFunctionView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    /**
     * Assigned only in setPresenter, so every use below relies on the presenter calling it while
     * it is being constructed in onCreateView.
     */
    private GroupListContract.Presenter mPresenter;
    /**
     * Null until the first setDatas call; refreshDatas and notifyItemInserted dereference it, so
     * they must come after setDatas.
     */
    private GroupListAdapter adapter;

    /**
     * Holds the bindings made in onCreateView so that onDestroyView can release them.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.group_list_layout, container, false);
        // The new instance is not stored here; the fragment reaches it only through mPresenter.
        new GroupListPresenter(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // subscribe runs after initView, so the action bar and search bar are already configured
        // when the presenter starts driving the view.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing happens before unbind, while the bound views are still set.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add:
                // Launches group creation with request code 0; the result comes back through
                // onActivityResult and is passed on to the presenter.
                startActivityForResult(new Intent(getContext(), CreateGroupActivity.class), 0);
                StatisticsUtil.INSTANCE.saveInfo("button_create_group");
                return true;
        }
        // Returning false for any other item leaves it to other handlers, such as the activity.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(GroupListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setDatas(List<GroupListModel> datas) {
        // Each call replaces the adapter and layout manager and makes the presenter the item click
        // listener.
        adapter = new GroupListAdapter(datas);
        adapter.setOnItemClickListener(mPresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshDatas() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDatas(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemInserted(int positionStart) {
        adapter.notifyItemInserted(positionStart);
    }

    @Override
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void setSelectLayoutStatus(boolean selectStatus) {
        // In select mode (true) the select-all row and confirm bar appear and the options menu is
        // withdrawn, so the add action is unavailable; false reverses this. The search bar stays
        // visible in both cases.
        selectAllView.setVisibility(selectStatus ? View.VISIBLE : View.GONE);
        bottomFunctionView.setVisibility(selectStatus ? View.VISIBLE : View.GONE);
        searchView.setVisibility(View.VISIBLE);
        setHasOptionsMenu(!selectStatus);
    }

    @Override
    public void setSelectSize(String string) {
        selectedInformationText.setText(string);
    }

    @Override
    public void setSelectAllCheck(String string) {
        // Writes to the same selected-information text as setSelectSize.
        selectedInformationText.setText(string);
    }

    @Override
    public void closeViewResultOK() {
        // RESULT_OK is set without a data intent, and onBackPressed then closes the screen so the
        // caller receives it.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().onBackPressed();
    }

    @Override
    public void showEmptyView() {
        // stateContentView is the overlay for these states. The empty state shows the image and
        // hides the spinner, showLoadingView does the reverse, and showCompleteView hides the
        // whole overlay.
        searchView.setVisibility(View.VISIBLE);
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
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

    private void initView() {
        setHasOptionsMenu(true);
        // The cast requires the host to be a BaseActivity, as GroupListActivity is.
        BaseActivity activity = (BaseActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // Re-enables the title that GroupListActivity switched off and sets it to the my_group
            // string with an up arrow.
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.my_group);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        searchView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.search_view)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @OnClick(R.id.select_all_view)
    public void onSelectAllClicked() {
        // The presenter call is chosen from the state before the click, and the box is toggled
        // afterwards. A checked box calls unSelectAll and ends unchecked; an unchecked box calls
        // selectAll and ends checked.
        if (checkBoxView.isChecked()) {
            mPresenter.unSelectAll();
        } else {
            mPresenter.selectAll();
        }
        checkBoxView.setChecked(!checkBoxView.isChecked());
    }

    @OnClick(R.id.make_sure_view)
    public void onMakeSureClicked() {
        // Confirming leaves it to the presenter to decide how the selection is returned.
        mPresenter.closeWithData();
    }
}
