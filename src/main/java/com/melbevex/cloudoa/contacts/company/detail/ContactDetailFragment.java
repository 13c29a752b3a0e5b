/*
 * Shows one contact's detail card: header photo, name, company, a watermark layer, a loading or
 * empty overlay and a vertical list of detail rows. Calls, chat, show more or less and menu
 * choices go to the presenter. The presenter must be set through setPresenter before the view is
 * created, since onCreateView ends by subscribing it, and it is unsubscribed when the view is
 * destroyed. Rows live in one list that the adapter reads directly. The presenter changes that
 * list through the row methods, or, when collapsing, edits the list it receives in setLessDetail.
 */
package com.melbevex.cloudoa.contacts.company.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.contact.ContactDetailAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.ContactDetailShowModel;
import com.melbevex.cloudoa.utils.BitmapUtils;
import com.melbevex.cloudoa.utils.ClipboardUtils;
import com.melbevex.cloudoa.utils.MenuUtils;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人详情的Fragment
 */
public class ContactDetailFragment extends BaseFragment implements ContactDetailContract.View,
        ContactDetailAdapter.OnItemFunctionClickListener, PopupMenu.OnMenuItemClickListener {
    Unbinder unbinder;

    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.content_list)
    RecyclerView contentList;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.company_name_view)
    TextView companyNameView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.wm)
    WaterMarkView wm;

    private ContactDetailContract.Presenter mPresenter;
    /**
     * The adapter holds this list by reference, so each edit must be followed by a matching
     * adapter notification; a fresh list and adapter are built every time the view is created.
     */
    private List<ContactDetailShowModel> mIndicatorList;
    private ContactDetailAdapter contactDetailAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.contactdetail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initMV must run before initView because the adapter is built on the list, and subscribe
        // comes last so the presenter's first callbacks find bound views and a ready adapter.
        initMV();
        initView();
        mPresenter.subscribe();
        return view;
    }

    private void initMV() {
        mIndicatorList = new ArrayList<>();
    }

    private void initView() {
        setHasOptionsMenu(true);
        // The cast assumes the host is ContactDetailActivity; any other host throws
        // ClassCastException.
        ActionBar supportActionBar = ((ContactDetailActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentList.setLayoutManager(linearLayoutManager);

        contactDetailAdapter = new ContactDetailAdapter(mIndicatorList);
        contentList.setAdapter(contactDetailAdapter);
        contactDetailAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbinding keeps the presenter from reaching view fields after they
        // have been set to null.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_contacts_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        if (i == R.id.bar_add) {
            showMorePopUpMenu();
            return true;

        }
        return false;
    }

    @Override
    public void setPresenter(ContactDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setDetailData(List<ContactDetailShowModel> list) {
        // Fills the existing list in place so the adapter keeps the same instance; the adapter is
        // told only of list.size() rows inserted from 0, so 5 rows give an insert covering rows 0
        // to 4.
        mIndicatorList.clear();
        mIndicatorList.addAll(list);
        contactDetailAdapter.notifyItemRangeInserted(0, list.size());
    }

    @Override
    public void addDetailData(List<ContactDetailShowModel> list, int position) {
        // position must lie in 0..size or addAll throws IndexOutOfBoundsException. With 4 rows and
        // 2 added at 2, the new rows become 2 and 3, and the old rows 2 and 3 move to 4 and 5.
        mIndicatorList.addAll(position, list);
        contactDetailAdapter.notifyItemRangeInserted(position, list.size());
    }

    @Override
    public void removeDetailData(int position, int count) {
        // Only notifies the adapter: the caller must already have removed count rows starting at
        // position from the list, as the presenter can through the list it gets in setLessDetail.
        contactDetailAdapter.notifyItemRangeRemoved(position, count);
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
    public void setName(String text) {
        nameView.setText(text);
    }

    @Override
    public void setCompanyName(String text) {
        companyNameView.setText(text);
    }

    @Override
    public ImageView getHeadImageView() {
        return photo;
    }

    @Override
    public String getUsername() {
        // Reads back the name view, so it returns whatever setName last showed, or the layout's
        // initial text.
        return nameView.getText().toString();
    }

    @Override
    public void openNewView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onClickPhoneNum(String phoneNum) {
        mPresenter.callPhoneNum(phoneNum);
    }

    @Override
    public void onClickShowMore(int position) {
        mPresenter.getMoreDetail(position);
    }

    @Override
    public void onClickShowLess() {
        mPresenter.setLessDetail(mIndicatorList);
    }

    @Override
    public void onLongClickContent(String content) {
        // Null or empty text is ignored, so nothing is copied and no toast appears.
        if (StringUtils.isEmpty(content)) {
            return;
        }
        ClipboardUtils.copyText(content);
        ToastUtils.showShort(R.string.already_copy);
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        return getFragmentManager();
    }

    @Override
    public void showWaterMark(Bitmap bm, String str, boolean isShow) {
        // When hidden, the text and image are left as they were; when shown, a null text clears
        // the old one, while a null bitmap keeps the previous image.
        if (isShow) {
            wm.setVisibility(View.VISIBLE);
            if (str != null) {
                wm.setText(str);
            } else {
                wm.setText("");
            }
            if (null != bm) {
                wm.setImgResource(BitmapUtils.big(bm, 100, 100));
            }
        } else {
            wm.setVisibility(View.GONE);
        }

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

    /**
     * The button click and the send-message click both open the chat view.
     */
    @Override
    public void onClickButton() {
        mPresenter.openChatView();
    }

    @Override
    public void onClickSendMsg() {
        mPresenter.openChatView();
    }

    @Override
    public void onClickCall() {
        mPresenter.callMobilePhoneNum();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.export) {
            mPresenter.exportUser2Phone();
        } else if (i == R.id.forward) {
            mPresenter.forwardUser();
        }
        return false;
    }

    private void showMorePopUpMenu() {
        // Anchors the popup to the bar_add item's view, looked up in the activity because the
        // options menu lives in the activity's toolbar.
        MenuUtils.showPopupMenu(getActivity(), getActivity().findViewById
                (R.id.bar_add), R.menu.user_detail_menu, this);
    }
}
