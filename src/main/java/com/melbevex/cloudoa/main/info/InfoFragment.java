/*
 * Info tab fragment acting as InfoContract.View. onViewCreated creates InfoPresenter and then
 * calls subscribe, and each resume asks the presenter to refresh. The presenter pushes a list
 * through setDatas, which installs a fresh adapter and then requests user permission for
 * MyApplication.mEntId. Row and photo clicks go back to the presenter by position or model, and
 * the show* methods toggle the loading, empty and watermark views. Selecting the tab recolours the
 * top bar, hides the action bar and tells the presenter the main view is showing.
 */
package com.melbevex.cloudoa.main.info;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.main.InfoAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.main.MainActivity;
import com.melbevex.cloudoa.main.MainFragment;
import com.melbevex.cloudoa.model.main.InfoViewModel;
import com.melbevex.cloudoa.utils.BitmapUtils;
import com.melbevex.cloudoa.utils.ThemeUtils;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;

import java.util.List;

public class InfoFragment extends BaseFragment implements InfoContract.View,
        MainFragment, InfoAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;

    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    Unbinder unbinder;
    @BindView(R.id.wm)
    WaterMarkView wm;

    /**
     * Only assigned by setPresenter; it stays null until the presenter registers itself.
     */
    private InfoContract.Presenter mPresenter;
    /**
     * Null until the first setDatas; getShowDatas checks for that, while getItem and
     * notifyDataChanged need setDatas to have run first.
     */
    private InfoAdapter infoAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_layout, container, false);
        // Binds the annotated fields to this layout, so they are non-null for onViewCreated; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result is discarded, so mPresenter must already have been set through setPresenter
        // during this call, since subscribe below dereferences it.
        new InfoPresenter(this);
        initView();
        mPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onViewCreated, so a new view
        // gets both subscribe and a refresh.
        mPresenter.refreshUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes before unbind nulls the bound views, so presenter callbacks stop before the
        // views they touch are cleared.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void setPresenter(InfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setDatas(List<InfoViewModel> datas) {
        // Each call replaces the adapter outright, so positions given later to getItem or
        // notifyDataChanged refer to this new list.
        infoAdapter = new InfoAdapter(datas);
        infoAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(infoAdapter);
        mPresenter.getUserAuth(MyApplication.mEntId);
    }

    @Override
    public List<InfoViewModel> getShowDatas(){
        // Returns null rather than an empty list when no data has been shown yet.
        if (infoAdapter==null)return null;
        return infoAdapter.getDatas();
    }

    @Override
    public InfoViewModel getItem(int position) {
        return infoAdapter.getItem(position);
    }

    @Override
    public void openView(Class<?> activity) {
        startActivity(new Intent(getContext(), activity));
    }

    @Override
    public void openView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void notifyDataChanged(int position) {
        infoAdapter.notifyItemChanged(position);
    }

    private void initView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemClick(int position) {
        mPresenter.disposeItemClick(position);
    }

    @Override
    public void onPhotoViewClick(InfoViewModel infoViewModel) {
        mPresenter.openUserDetail(infoViewModel);
    }



    @Override
    public FragmentManager getViewFragmentManager() {
        return getFragmentManager();
    }

    @Override
    public void openViewForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the list's layout space while the empty image is shown.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoadingView() {
        // Leaves the list's visibility as it was, so loading can overlay a list that is already
        // showing.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        // Hides only the overlay; the empty and loading hints inside it keep whatever visibility
        // was last set.
        stateContentView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaterMark(Bitmap bitmap, String name, boolean isOpen, final int direction) {
        if (isOpen) {
            wm.setVisibility(View.VISIBLE);
            if (name != null) {
                wm.setText(name);
            } else {
                // Clears the text, so a name from an earlier call does not linger.
                wm.setText("");
            }
            // Example: direction 0 gives 30 degrees, while 1 or -1 both give -30.
            if (direction == 0) {
                wm.setDegrees(30);
            } else {
                wm.setDegrees(-30);
            }
            if (bitmap != null) {
                // An empty or null bitmap leaves the previous watermark image in place; otherwise
                // the bitmap goes through BitmapUtils.big with 100 by 100 before being set.
                if (bitmap.getByteCount() > 0) {

                    wm.setImgResource(BitmapUtils.big(bitmap, 100.0F, 100.0F));
                }
            }
        } else {
            wm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMyCardClick() {

    }

    @Override
    public void onFragmentSelected() {
        // Adjusts the bars first, then lets the presenter run its show logic.
        changeActionBar();
        mPresenter.disposeMainViewShow();
    }

    @Override
    public void setAuthview() {


    }
    /**
     * 设置顶部颜色并隐藏actionbar
     */
    private void changeActionBar(){
        ThemeUtils.setActivityTopColor(getActivity(), R.color.white);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        // Without an action bar, only the top colour change takes effect.
        if (actionBar==null)return;
        actionBar.hide();
    }
}
