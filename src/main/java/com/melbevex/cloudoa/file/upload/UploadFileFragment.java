/*
 * Fragment view for choosing files and uploading them into a directory. It only renders and
 * forwards events. Menu "add", the upload button, list clicks and activity results all go to the
 * presenter, which owns the file list. The presenter is subscribed after the view is bound and
 * initialised, and unsubscribed before the bindings are released. An overlay switches between
 * loading, empty and hidden states.
 */
package com.melbevex.cloudoa.file.upload;

import android.content.Context;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.file.UploadFileAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;
import com.melbevex.cloudoa.view.RecycleViewDivider;

import java.util.List;

// 上传文件
public class UploadFileFragment extends BaseFragment implements UploadFileContract.View {
    @BindView(R.id.dir_name_view)
    TextView dirNameView;
    @BindView(R.id.bottom_function_view)
    RelativeLayout bottomFunctionView;
    @BindView(R.id.upload_button)
    Button uploadButton;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    /**
     * Holds the ButterKnife binding so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;

    private UploadFileAdapter adapter;
    /**
     * Set by the presenter's constructor before the view is created; every lifecycle callback
     * below relies on it not being null.
     */
    private UploadFileContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.disk_upload_file_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Subscribe comes last because it calls back into the bound views (setDirName, setDatas,
        // showEmptyView).
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are cleared first, then views unbound, so no callback touches a nulled
        // field.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result; the presenter ignores anything that is not RESULT_OK with its own
        // request code.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false lets other handlers, such as the activity's up navigation, process the
        // item.
        if (item.getItemId() != R.id.add) {
            return false;
        }
        mPresenter.goSelectFile();
        return true;
    }

    @OnClick(R.id.upload_button)
    public void onViewClicked() {
        mPresenter.uploadFiles();
    }

    @Override
    public void setPresenter(UploadFileContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * 显示数据
     *
     * @param datas
     */
    @Override
    public void setDatas(List<ShowDynamicFileModel> datas) {
        // Called from subscribe with the presenter's list; later changes to that list are shown
        // through refreshDatas.
        adapter = new UploadFileAdapter(datas);
        // Item and delete clicks go straight to the presenter, which indexes its own list by
        // position.
        adapter.setOnItemClickListener(mPresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(), LinearLayoutManager.VERTICAL, 1, ColorUtils.getColor(R.color.empty_background), false));
    }

    @Override
    public void refreshDatas() {
        // Only redraws; the adapter must already exist, so this depends on setDatas having run.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setDirName(String name) {
        dirNameView.setText(name);
    }

    @Override
    public void showEmptyView() {
        // The overlay stays visible with only the empty image; showCompleteView hides the whole
        // overlay.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public Intent getViewIntent() {
        // The directory extras come from the host activity's intent, not from fragment arguments.
        return getActivity().getIntent();
    }

    @Override
    public void closeView() {
        // Closing goes through the activity's back handling, which finishes this single-fragment
        // screen.
        getActivity().onBackPressed();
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

    /************************************** private method *******************************************/

    private void initView() {
        // Without this, onCreateOptionsMenu is never called and the add button does not appear.
        setHasOptionsMenu(true);
        // The cast assumes the host is a BaseActivity; the activity sets its toolbar as the action
        // bar before adding this fragment.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.upload_file);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
