/*
 * Shows the enterprise choice list and a contacts-sync progress display, acting only as the view
 * that the presenter drives. onCreateView binds the views, creates the list that the adapter
 * shares, and wires list taps and the login button to the presenter. onResume subscribes the
 * presenter and onPause unsubscribes it, so the work restarts each time the page comes back. This
 * class owns the single entList instance, and the adapter and the click handlers keep pointing at
 * it.
 */
package com.melbevex.cloudoa.login.selectent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.SelectEndAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.SelectEndShowModel;
import com.jakewharton.rxbinding2.widget.RxAdapterView;

import java.util.ArrayList;

/**
 * 企业选择Fragment类
 */
public class SelectEntFragment extends BaseFragment implements SelectEntContract.View {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.select_content_view)
    RelativeLayout selectContentView;
    @BindView(R.id.icon_view)
    ImageView iconView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.loading_content_view)
    RelativeLayout loadingContentView;
    @BindView(R.id.title_view)
    TextView titleView;

    /**
     * Set through setPresenter, which the presenter's constructor calls. It must be set before
     * onResume, or the subscribe call there throws.
     */
    SelectEntContract.Presenter mPresenter;
    Unbinder unbinder;
    @BindView(R.id.progress_text_view)
    TextView progressTextView;
    private ArrayList<SelectEndShowModel> entList;
    private SelectEndAdapter myAdapter;
    /**
     * Measured width of the progress bar in pixels. It is read when the loading view is shown and
     * is used to place the percentage label.
     */
    private int progressBarWidth;
    private float scrollDistance;
    private int[] GRADIENT_COLORS = {Color.parseColor("#b1f545"), Color.parseColor("#50a5cd")};

    @Override
    public void setPresenter(SelectEntContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.selectent_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        initMV();
        initView();

        return root;

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setEntList(ArrayList<SelectEndShowModel> list) {
        // Clears and refills the shared list instead of assigning a new one, so the adapter built
        // in initView sees the new entries.
        entList.clear();
        entList.addAll(list);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshEntList() {
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public Intent getActivityIntent() {
        return getActivity().getIntent();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void closeView() {
        // Finishes the hosting activity: back handling would throw when subscribe closes the
        // page inside onResume, while the fragment manager is still executing transactions.
        getActivity().finish();
    }

    @Override
    public void setResultData(Intent intent) {
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void showLoadingView() {
        loadingContentView.setVisibility(View.VISIBLE);
        // The width is taken when the loading view appears, and every later progress update reuses
        // it.
        progressBarWidth = SizeUtils.getMeasuredWidth(progressBar);
    }

    @Override
    public void hideLoadingView() {
        loadingContentView.setVisibility(View.GONE);
    }

    @Override
    public void setLoadingProgress(int progress) {
        progressBar.setProgress(progress);

        // The label shifts right by the same share of the bar's width as the progress. For
        // example, a 400 px bar at 25 percent moves it 100 px.
        scrollDistance = (progressBarWidth / 100f) * progress;
        progressTextView.setTranslationX(scrollDistance);
        progressTextView.setText(StringUtils.getString(R.string.size_percent, progress));
        // The gradient runs from the left edge to the current progress point and mirrors beyond
        // it, so its two colors stretch as progress grows.
        LinearGradient linearGradient = new LinearGradient(0, 0, progressBarWidth * (progress / 100f), SizeUtils.getMeasuredHeight(progressTextView), GRADIENT_COLORS, null, Shader.TileMode.MIRROR);
        progressTextView.getPaint().setShader(linearGradient);
        progressTextView.invalidate();
    }

    @Override
    public void openNewActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setTitle(String title) {
        // Casts the host to BaseActivity, so this fragment only works inside such an activity. The
        // title is skipped when the activity has no action bar.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setEntTitle(String name) {
        titleView.setText(name);
    }

    private void initMV() {
        entList = new ArrayList<>();
    }


    private void initView() {
        myAdapter = new SelectEndAdapter(entList);
        listview.setAdapter(myAdapter);
        // Each tap passes the tapped position and the shared list to the presenter, which updates
        // the selection flags and asks for a refresh.
        RxAdapterView.itemClicks(listview).subscribe(integer -> mPresenter.disposeClickItem(integer, entList));
    }

    @OnClick(R.id.login_button)
    public void onViewClicked() {
        mPresenter.onMakeSureClick(entList);
    }

}
