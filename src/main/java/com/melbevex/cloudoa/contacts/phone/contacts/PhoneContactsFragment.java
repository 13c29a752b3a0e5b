/*
 * Shows device contacts with a search box and a more menu for backup and recovery, as the view
 * half of PhoneContactsContract. onCreateView binds the views, creates the backing list, builds
 * the adapter around it, hooks up the search box and then calls the presenter's subscribe, so
 * mPresenter must already be set. Each text change updates the adapter's search content and asks
 * the presenter to search. Results come back through setContactsModel, which refills the same
 * list.
 */
package com.melbevex.cloudoa.contacts.phone.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.contact.PhoneContactsAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.contacts.phone.recover.RecoverActivity;
import com.melbevex.cloudoa.model.PerContact;
import com.melbevex.cloudoa.utils.ContactUtils;
import com.melbevex.cloudoa.utils.MenuUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactsFragment extends BaseFragment implements PhoneContactsContract.View, PopupMenu.OnMenuItemClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.login_progress) ProgressBar loginProgress;
    @BindView(R.id.search_input_view) EditText searchInputView;
    @BindView(R.id.listview) ListView listview;
    @BindView(R.id.search_magnifier_view) ImageView searchMagnifierView;
    @BindView(R.id.search_mic_view) ImageView searchMicView;
    @BindView(R.id.search_content_view) RelativeLayout searchContentView;
    @BindView(R.id.search_root_view) RelativeLayout searchRootView;
    @BindView(R.id.loading_hint_view) ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view) ImageView emptyHintView;
    @BindView(R.id.state_content_view) RelativeLayout stateContentView;
    private PhoneContactsContract.Presenter mPresenter;
    private List<PerContact> datas;
    private PhoneContactsAdapter phoneContactsAdapter;
    Unbinder unbinder;

    @Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.phone_contacts_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initMV must run before initView because the adapter is constructed from datas.
        initMV();
        initView();
        // subscribe is called here, after the search box is hooked up, rather than in
        // onViewCreated.
        mPresenter.subscribe();
        return view;
    }

    private void initMV() {
        datas = new ArrayList<>();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unsubscribed before the views are unbound.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    private void initView() {
        setHasOptionsMenu(true);
        // The cast requires PhoneContactsActivity as the host; any other host throws
        // ClassCastException.
        PhoneContactsActivity activity= (PhoneContactsActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.phone_contracts);
        }

        phoneContactsAdapter = new PhoneContactsAdapter(datas);
        listview.setAdapter(phoneContactsAdapter);
        listview.setOnItemClickListener(this);
        //模糊搜索
        RxTextView.textChanges(searchInputView).subscribe(new Consumer<CharSequence>() {
            @Override public void accept(CharSequence charSequence) throws Exception {
                phoneContactsAdapter.setSearchContent(charSequence.toString());
                mPresenter.searchContacts(charSequence.toString());
            }
        });

    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_contacts_fragment_menu, menu);//填充menu
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Only the add item is handled here. Returning false for other items leaves them to the
     * activity, which handles up through onSupportNavigateUp.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.bar_add:
                showMorePopUpMenu();
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles the popup's items: backup is delegated to the presenter, and recover opens
     * RecoverActivity directly.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.backup:
                mPresenter.backupContacts();
                return true;
            case R.id.recover:
                startActivity(new Intent(getContext(), RecoverActivity.class));
                return true;
            default:
                return false;
        }

    }


    private void showMorePopUpMenu() {
        // The popup is anchored on the add item's view, looked up through the activity because
        // that item sits in the activity's toolbar.
        MenuUtils.showPopupMenu(getActivity(), getActivity().findViewById(R.id.bar_add), R.menu.phone_contacts_frament_more_menu, this);
    }


    @Override public void setPresenter(PhoneContactsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override public void setLoadingIndicator(boolean active) {
        // Keeps the progress bar and the list mutually exclusive: one is visible and the other
        // gone.
        loginProgress.setVisibility(active ? View.VISIBLE : View.GONE);
        listview.setVisibility(active ? View.GONE : View.VISIBLE);
    }

    @Override public void setContactsModel(List<PerContact> perContacts) {
        // The list is refilled in place rather than replaced, keeping the instance handed to the
        // adapter's constructor, and then the adapter is notified.
        datas.clear();
        datas.addAll(perContacts);
        phoneContactsAdapter.notifyDataSetChanged();
    }

    @Override public Context getViewContext() {
        return getContext();
    }

    @Override public void closeView() {
        getActivity().onBackPressed();
    }

    @Override public void openNewActivity(Intent intent) {
        startActivity(intent);
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PerContact perContact = phoneContactsAdapter.getItem(position);
        // The row's numeric contact id is converted to a string for the detail intent.
        startActivity(ContactUtils.getPhoneContactDetailIntent(getContext(), String.valueOf(perContact.getContactId())));
    }

    @Override public void showEmptyView() {
        // Follows the same overlay pattern as the loading view: stateContentView is shown with one
        // of its two hints visible.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override public void showCompleteView() {
        // Hiding the overlay hides both hints at once.
        stateContentView.setVisibility(View.GONE);
    }
}
