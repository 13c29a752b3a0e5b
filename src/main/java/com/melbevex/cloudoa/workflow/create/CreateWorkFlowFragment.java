/*
 * Implements the View side of the create-workflow contract: it shows a loading or error overlay, a
 * RecyclerView list and a watermark layer. It also forwards every adapter click to the presenter.
 * The presenter must be set through setPresenter before onViewCreated, which calls subscribe().
 * onDestroyView unsubscribes before the views are unbound. The adapter exists only after setDatas.
 * Termination, finish, revoke, read and send-back each ask for confirmation first, while submit
 * and temporary storage run at once.
 */
package com.melbevex.cloudoa.workflow.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.workflow.WorkFlowAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.function.file.select.SelectFileTempContract;
import com.melbevex.cloudoa.model.workflow.DynamicWorkFlowShowModel;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;
import com.melbevex.cloudoa.utils.BitmapUtils;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;

import java.util.List;

/**
 * 创建会签
 */

public class CreateWorkFlowFragment extends BaseFragment implements CreateWorkFlowContract.View, WorkFlowAdapter.OnFunctionClick {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    private View root;
    private CreateWorkFlowContract.Presenter mPresenter;
    Unbinder unbinder;
    private Bitmap mbitmap;
    @BindView(R.id.wm)
    WaterMarkView wm;
    /**
     * Null until setDatas runs; getDatas and getItem return null in that case.
     */
    private WorkFlowAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.dynamic_workflow_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Subscribing after initView means any view call the presenter makes from subscribe finds
        // bound views and a configured list.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped while the views are still bound; unbinding first would null
        // fields it might still touch.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Runs only after setHasOptionsMenu(true), that is after showEditTitleIcon; initView turns
        // the menu off.
        inflater.inflate(R.menu.edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.edit:
                mPresenter.editTitle();
                return true;
        }
        // Any other item returns false so the host activity can handle it.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; the presenter matches requestCode against the GOTO_
        // constants.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(CreateWorkFlowContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadView() {
        // The overlay covers the list with a spinner; loadComplete hides everything, and loadWrong
        // swaps the spinner for the empty image.
        stateContentView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
    }

    @Override
    public void loadComplete() {
        stateContentView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.GONE);
    }

    @Override
    public void loadWrong() {
        stateContentView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDatas(List<DynamicWorkFlowShowModel> datas, WorkFlowInstance.StepsBean currentStep, CreateWorkFlowContract.OnValueChangeListener onValueChangeListener) {
        // Each call builds a fresh adapter and replaces the old one in the RecyclerView. rootView
        // is passed along, and this fragment receives the adapter's clicks.
        adapter = new WorkFlowAdapter(datas, this, rootView);
        adapter.setOnFunctionClick(this);
        adapter.setValueChangeListener(onValueChangeListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public List<DynamicWorkFlowShowModel> getDatas() {
        if (adapter == null) return null;
        return adapter.getDatas();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Intent getViewIntent() {
        // Extras the presenter reads come from the intent that started the host activity.
        return getActivity().getIntent();
    }

    @Override
    public void closeView() {
        // RESULT_OK is set before finish() so the launching screen receives it.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showWaterMark(String water_mark_text, String water_mark_image, boolean water_mark_list, int water_mark_direction) {
        // Nothing is drawn here; the presenter is asked to prepare the watermark image.
        mPresenter.dowldImage(water_mark_text, water_mark_image, water_mark_list, water_mark_direction);
    }

    @Override
    public void updateWaterMark(Bitmap bitmap, String water_mark_text, boolean water_mark_list, int water_mark_direction) {
        // If the watermark flag is false the layer is hidden whatever the other arguments are.
        // Otherwise direction 0 tilts the text 30 degrees and any other value, e.g. 1, tilts it
        // -30. A null text keeps the previous text.
        if (water_mark_list) {
            wm.setVisibility(View.VISIBLE);
            if (water_mark_text != null)
                wm.setText(water_mark_text);
            if (water_mark_direction == 0) {
                wm.setDegrees(30);
            } else {
                wm.setDegrees(-30);
            }
            if (bitmap != null) {
                // The bitmap goes through BitmapUtils.big with 100, 100 before being set; a null
                // bitmap leaves the current image.
                bitmap = BitmapUtils.big(bitmap, 100, 100);
                wm.setImgResource(bitmap);
            }
        } else {
            wm.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(String title) {
        // A blank or whitespace-only title such as "   " is ignored and the current title stays.
        if (StringUtils.isTrimEmpty(title)) {
            return;
        }
        // Requires the host to be CreateWorkFlowActivity, or the cast throws ClassCastException.
        CreateWorkFlowActivity activity = (CreateWorkFlowActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        // Precondition: setDatas has run. The adapter is not null-checked in this method or the
        // three that follow.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void sendBroadcast(String action) {
        // The broadcast carries only the action, with no extras.
        getActivity().sendBroadcast(new android.content.Intent(action));
    }

    @Override
    public void showEditTitleIcon() {
        // Turns on the menu that initView turned off, so onCreateOptionsMenu adds the edit icon.
        setHasOptionsMenu(true);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public DynamicWorkFlowShowModel getItem(int position) {
        if (adapter == null) return null;
        return adapter.getItem(position);
    }

    @Override
    public void onSubmitClick() {
        mPresenter.submit();
    }

    @Override
    public void onTerminationClick() {
        // The presenter runs only if the user confirms; dismissing the dialog does nothing.
        DialogUtils.alertMakeSureDialog(getContext(), "确定终止吗？", () -> mPresenter.termination());
    }

    @Override
    public void onFinishClick() {
        DialogUtils.alertMakeSureDialog(getContext(), "确定结束吗？", () -> mPresenter.finishWorkFlow());
    }

    @Override
    public void onRevokeClick() {

        DialogUtils.alertMakeSureDialog(getContext(), "确定撤回吗？", () -> mPresenter.revokeWorkFlow());
    }

    @Override
    public void onReadClick() {
        DialogUtils.alertMakeSureDialog(getContext(), "确定阅知吗？", () -> mPresenter.readWorkFlow());
    }

    @Override
    public void onTemporaryStorageClick() {
        mPresenter.temporaryStorage();
    }

    @Override
    public void onBackClick() {

        DialogUtils.alertMakeSureDialog(getContext(), "确定回退吗？", () -> mPresenter.backInstance());
    }

    @Override
    public void onAddFileClick(int adapterPosition) {
        Intent intent = new Intent(getContext(), SelectFileTempActivity.class);
        // The picker gets the selection mode and the item's position. Its result returns to this
        // fragment's onActivityResult under GOTO_SELECT_FILE.
        intent.putExtra("select_type", SelectFileTempContract.SELECT_FILE);
        intent.putExtra(CreateWorkFlowContract.POSITION, adapterPosition);
        startActivityForResult(intent, CreateWorkFlowContract.GOTO_SELECT_FILE);
    }

    @Override
    public void onFileClick(ShowDynamicFileModel fileModel) {
        mPresenter.openFile(fileModel);
    }

    @Override
    public void onUserOrDeptAddClick(int adapterPosition) {
        mPresenter.addUserOrDept(adapterPosition);
    }

    @Override
    public void onClickSingleButton(int position) {
        mPresenter.onClickSingleButton(position);
    }

    @Override
    public void onClickDelete(int position) {
        mPresenter.onClickDelete(position);
    }

    @Override
    public void onFileClickDelete(ShowDynamicFileModel fileModel) {
        mPresenter.onFileClickDelete(fileModel);
    }

    @Override
    public void onClickAsset(int adapterPosition) {
        mPresenter.onClickAsset(adapterPosition);
    }

    @Override
    public void onClickHtmlContent(int adapterPosition) {
        mPresenter.onClickHtml(adapterPosition);
    }

    @Override
    public void onClickEnclosureList(int adapterPosition) {
        // The position is dropped; the presenter's enclosure-list action takes no argument.
        mPresenter.onClickEnclosureList();
    }

    @Override
    public void onClickOverViewText(int position) {
        mPresenter.onClickOverViewText(position);
    }

    @Override
    public void onClickOverViewBranchCheck(int adapterPosition) {
        mPresenter.onClickOverViewBranchCheck(adapterPosition);
    }

    @Override
    public void onUpdateData(int position, String userInfo, WorkFlowInstance.StepsBean.GroupsBean.DatasBean datas) {
        // The adapter's userInfo string is what the presenter receives as type.
        mPresenter.UpdateData(position, userInfo, datas);
    }

    private void initView() {
        // The edit menu stays hidden until the presenter calls showEditTitleIcon.
        setHasOptionsMenu(false);
        CreateWorkFlowActivity activity = (CreateWorkFlowActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Hides the soft keyboard once the user starts dragging the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }
        });

    }
}
