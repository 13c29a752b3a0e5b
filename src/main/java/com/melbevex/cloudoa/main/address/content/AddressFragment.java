/*
 * Shows one page of the address list in a RecyclerView, with a watermark overlay and a loading,
 * empty or content state. setPresenter must be called before the view is created, because
 * onViewCreated calls subscribe on the presenter. onDestroyView unsubscribes it before releasing
 * the bound views. The presenter pushes data and state in; item clicks, checks and reaching the
 * end of the list flow back to it. The other adapter callbacks open the contacts, frequent, phone
 * and group screens directly and record a statistics event.
 */
package com.melbevex.cloudoa.main.address.content;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.main.AddressAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.contacts.company.list.ContactsActivity;
import com.melbevex.cloudoa.contacts.frequent.FrequentActivity;
import com.melbevex.cloudoa.contacts.phone.contacts.PhoneContactsActivity;
import com.melbevex.cloudoa.group.list.GroupListActivity;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;

import java.util.ArrayList;
import java.util.List;

public class AddressFragment extends BaseFragment implements AddressContract.View, AddressAdapter.OnItemClickListener {

    private AddressContract.Presenter mPresenter;
    /**
     * Null until setDatas runs; getData checks for that, while refreshDatas and setSelected need
     * it to be set.
     */
    private AddressAdapter addressAdapter;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.wm)
    WaterMarkView wm;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    Unbinder unbinder;

    public AddressFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain every id bound by the fields above, or binding fails.
        View root = inflater.inflate(R.layout.simple_layout, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.subscribe();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter work is cancelled before the views it could update are unbound.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setDatas(List<AddressShowModel> list, boolean selected) {
        // A new adapter and layout manager are installed on each call, and item click wiring is
        // redone for the new adapter.
        addressAdapter = new AddressAdapter(list, selected);
        addressAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(addressAdapter);
    }

    @Override
    public void refreshDatas() {
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelected(boolean selected) {
        addressAdapter.setSelect(selected);
        // The presenter becomes the check listener, so checks on items reach its onChecked.
        addressAdapter.setOnItemCheckListener(mPresenter);
    }

    @Override
    public void showWaterMark(Bitmap bm, String wm, boolean waterMask, int type) {
        // When the mark is shown, a null text becomes empty, type 0 tilts it 30 degrees and any
        // other type tilts it -30. When it is hidden, the text and angle are left as they were.
        if (waterMask) {
            this.wm.setVisibility(View.VISIBLE);
            if (null != wm)
                this.wm.setText(wm);
            else
                this.wm.setText("");
            if (type == 0) {
                this.wm.setDegrees(30);
            } else {
                this.wm.setDegrees(-30);
            }
        } else {
            this.wm.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // load the next page once the last item is fully visible
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // While the first item is still visible no page is requested, so a list that fits
                // on one screen never asks for more through scrolling.
                if (layoutManager.findFirstVisibleItemPosition() == 0){
                    return;
                }
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Each scroll callback that ends with the last item fully visible asks the
                // presenter for the next page.
                if (lastCompletelyVisibleItemPosition == (layoutManager.getItemCount() - 1)) {
                    mPresenter.getNextPageData();
                }
            }
        });
    }

    @Override
    public AddressShowModel getData(int position) {
        // Before setDatas there is no adapter, so null is returned for any position.
        if (addressAdapter == null) {
            return null;
        } else {
            return addressAdapter.getItem(position);
        }
    }

    @Override
    public void openNewActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onItemClick(int position) {
        mPresenter.disposeItemClick(position);
    }

    @Override
    public void onClickOutContracts() {
        Intent intent = new Intent(getContext(), ContactsActivity.class);
        // Opens the contacts list rooted at the outside-root id.
        intent.putExtra("deptId", AddressContract.OUT_ROOT_DEPARTMENT_ID);
        startActivity(intent);
        StatisticsUtil.INSTANCE.saveInfo("button_address_out");
    }

    @Override
    public void onClickFrequentlyContact() {
        Intent intent = new Intent(getContext(), FrequentActivity.class);
        startActivity(intent);
        StatisticsUtil.INSTANCE.saveInfo("button_address_frequent");
    }

    @Override
    public void onClickPhoneContracts() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_CONTACTS);
        // The phone contacts screen opens only if READ_CONTACTS is granted; otherwise a short
        // toast shows.
        ReqPermissionUtils.reqPermission(getActivity(), permissions, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(getContext(), PhoneContactsActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort(R.string.no_permission_hint);
            }
        });
        // The statistic is saved right after the request is made, whatever the permission outcome.
        StatisticsUtil.INSTANCE.saveInfo("button_person");
    }

    @Override
    public void onClickGroup() {
        Intent intent = new Intent(getContext(), GroupListActivity.class);
        startActivity(intent);
        StatisticsUtil.INSTANCE.saveInfo("button_my_group");
    }

    @Override
    public void registerBroadCastReceiver(IntentFilter filter, BroadcastReceiver receiver) {
        // Registers on the hosting activity, so the receiver must be unregistered through
        // unRegisterBroadCastReceiver while the fragment is still attached.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void unRegisterBroadCastReceiver(BroadcastReceiver receiver) {
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void showEmptyView() {
        // The state overlay covers the list, and its empty and loading hints are shown one at a
        // time.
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
        // Hiding the overlay hides both hints at once and leaves the list visible.
        stateContentView.setVisibility(View.GONE);
    }

    public AddressContract.Presenter getPresenter() {
        return mPresenter;
    }

}
