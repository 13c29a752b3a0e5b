/*
 * Shows the call log list with a T9 dial pad that filters it. Typed digits are fed into an
 * EditText as key events, and a subscription to that field's text changes drives presenter
 * searches. Loading more rows, clearing the log and dialing also go through the presenter. The
 * list instance is handed to the adapter once and afterwards only changed in place, with
 * notifyDataSetChanged after each change. mPresenter must be set through setPresenter before
 * onCreateView, and the text subscription lives only while the pad is shown.
 */
package com.melbevex.cloudoa.contacts.call.calllog;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.contact.CallLogAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.CallsLog;
import com.melbevex.cloudoa.utils.ContactUtils;
import com.melbevex.cloudoa.utils.PhoneCallUtils;
import com.melbevex.cloudoa.utils.PhoneContractUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CallLogFragment extends BaseFragment implements CallLogContract.View, PopupMenu.OnMenuItemClickListener, CallLogAdapter.MyItemClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    @BindView(R.id.call_phone_edit_view)
    EditText callPhoneEditView;
    @BindView(R.id.function_view)
    LinearLayout functionView;
    @BindView(R.id.t9dialpad)
    LinearLayout t9dialpad;
    @BindView(R.id.list_empty_view)
    RelativeLayout listEmptyView;
    @BindView(R.id.main_logo_img)
    ImageView mainLogoImg;
    @BindView(R.id.phone_main_bottom_image)
    ImageView phoneMainBottomImage;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.num0)
    Button num0;
    @BindView(R.id.num1)
    Button num1;
    @BindView(R.id.num2)
    Button num2;
    @BindView(R.id.num3)
    Button num3;
    @BindView(R.id.num4)
    Button num4;
    @BindView(R.id.num5)
    Button num5;
    @BindView(R.id.num6)
    Button num6;
    @BindView(R.id.num7)
    Button num7;
    @BindView(R.id.num8)
    Button num8;
    @BindView(R.id.num9)
    Button num9;
    @BindView(R.id.pound)
    Button pound;
    @BindView(R.id.star)
    Button star;

    /**
     * Released in onDestroyView once the bound views are no longer used.
     */
    Unbinder unbinder;

    /**
     * initMV must run before initView because the adapter is built on the list it creates.
     * subscribe is called last, once the views and adapter exist.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.call_log_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initMV();
        initView();
        mPresenter.subscribe();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the text-change subscription before unbinding stops further searches and
        // adapter updates once the views are gone.
        if (boHaoPanDisposable != null) {
            boHaoPanDisposable.dispose();
        }
        unbinder.unbind();
        mPresenter.unsubscribe();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.call_log_fragment_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the clean item is handled here; returning false leaves other items to the activity
        // or to other fragments.
        switch (item.getItemId()) {
            case R.id.clean:
                showDeleteCalllogDialog();
                return true;
        }
        return false;
    }


    private void showDeleteCalllogDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.hint);
        builder.setMessage(R.string.clear_call_log_hint);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCallLog();
            }
        });
        // A null listener on the negative button just dismisses the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void deleteCallLog() {
        // Clearing needs WRITE_CALL_LOG. If it is refused, the user only sees a toast and the log
        // stays as it is.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_CALL_LOG)) {
            mPresenter.deleteCallLog();
            return;
        }

        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission.WRITE_CALL_LOG);
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                mPresenter.deleteCallLog();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtils.showShort(R.string.no_delete_role_hint);
            }
        });
        permissionUtils.request();

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    private CallLogContract.Presenter mPresenter;
    /**
     * At most one text-change subscription is live. It is disposed before a new one is made in
     * showBoHaoPan, when the pad is hidden and in onDestroyView.
     */
    private Disposable boHaoPanDisposable;
    private List<CallsLog> list;
    private CallLogAdapter adapter;

    @Override
    public void setPresenter(CallLogContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean showIndicator) {
        // The progress bar and the list are shown alternately, never both.
        progressBar.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(showIndicator ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCallLogData(List<CallsLog> callLogList) {
        // Replaces the contents of the same list object the adapter was built with, then shows the
        // empty view when the result has no rows.
        list.clear();
        list.addAll(callLogList);
        adapter.notifyDataSetChanged();
        setEmptyViewState(list.size() == 0);
    }

    @Override
    public void appendMoreCallLogData(List<CallsLog> callLogList) {
        list.addAll(callLogList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyViewState(boolean emptyFlag) {
        // Acts only on a change of state: asking for the empty view while it is already visible
        // does nothing. Hidden views use INVISIBLE, so they keep their layout space.
        if (emptyFlag && listEmptyView.getVisibility() != View.VISIBLE) {
            listEmptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else if (!emptyFlag && listEmptyView.getVisibility() == View.VISIBLE) {
            listEmptyView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void closeView() {
        getActivity().onBackPressed();
    }

    @Override
    public void openNewActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setLoadMoreCompleted() {
        recyclerView.setPullLoadMoreCompleted();
    }

    /*
    * ----------------------------------------
    * @OnClick
    * ----------------------------------------
    * */
    @OnClick(R.id.phone_main_bottom_image)
    public void showBoHaoPan() {
        functionView.setVisibility(View.VISIBLE);
        if (boHaoPanDisposable != null) {
            boHaoPanDisposable.dispose();
        }
        // RxBinding's textChanges emits the current text as soon as it subscribes, so opening the
        // pad runs a search right away with whatever is already typed. The same text is also given
        // to the adapter as its search content.
        boHaoPanDisposable = RxTextView.textChanges(callPhoneEditView).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                mPresenter.searchCallLogByPhoneNumber(charSequence.toString());
                adapter.setSearchContent(charSequence.toString());
            }
        });
    }


    @OnLongClick(R.id.phone_delete_btn)
    public boolean clearBoHaoPan() {
        // A long press wipes the whole number. Returning true consumes the press, so the ordinary
        // click on the same button, which deletes one character, does not also fire.
        callPhoneEditView.getEditableText().clear();
        return true;
    }

    @OnClick(R.id.main_logo_img)
    public void callPhoneNumber() {
        // The typed text is passed as it is, even when empty.
        String phoneNum = callPhoneEditView.getText().toString();
        PhoneCallUtils.callPhoneNum(getContext(), phoneNum);
    }

    @OnClick(R.id.phone_add_btn)
    public void add(){
        // A blank or whitespace-only number opens no dialog.
        if(StringUtils.isTrimEmpty(callPhoneEditView.getText().toString())){
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.hint);
        builder.setItems(R.array.call_log_bohaopan_add_items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 creates a new contact and item 1 adds the number to an existing one. The
                // text is read when the item is chosen.
                switch (which){
                    case 0:// 创建新的联系人
                        PhoneContractUtils.createNewContractWithPhoneNumber(getContext(),callPhoneEditView.getText().toString());
                        break;
                    case 1:// 保存到已有联系人
                        PhoneContractUtils.editContractWithPhoneNumber(getContext(),callPhoneEditView.getText().toString());
                        break;
                }
                dialog.cancel();
            }
        } );
        builder.show();
    }


    @OnTouch(R.id.empty_view)
    public boolean hideBoHaoPan() {
        // Touching the empty area hides the pad and stops searching on text changes; returning
        // true consumes the touch.
        functionView.setVisibility(View.GONE);
        if (boHaoPanDisposable != null) {
            boHaoPanDisposable.dispose();
        }
        return true;
    }

    @Override
    public void clickItemInformation(int position) {
        // Details resolve in this order. An app user opens the app's contact detail by user ID.
        // Otherwise a contactId below 1, for example 0, means there is no phone contact and shows
        // a toast. Otherwise the phone contact detail opens.
        CallsLog callsLog = list.get(position);

        User user = callsLog.getUser();
        if(user!=null){
            startActivity(ContactUtils.getContactDetailIntent(getContext(), user.getId()));
            return;
        }

        if(1L>callsLog.contactId){
            ToastUtils.showShort(R.string.no_detail_hint);
            return;
        }

        startActivity(ContactUtils.getPhoneContactDetailIntent(getContext(), String.valueOf(callsLog.contactId)));
    }

    @Override
    public void onclickItem(int position) {
        // Dialing is left to the presenter, which receives the whole CallsLog entry for that row.
        mPresenter.callPhoneNum(list.get(position));
    }

    @OnClick({R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9, R.id.pound, R.id.star, R.id.phone_delete_btn})
    public void onClickBoHaoPan(View v) {
        // Each button maps to Android's KeyEvent code: 7 to 16 are KEYCODE_0 to KEYCODE_9, so num5
        // sends 12. 17 is KEYCODE_STAR, 18 is KEYCODE_POUND and 67 is KEYCODE_DEL.
        switch (v.getId()) {
            case R.id.num1:
                keyCode(8);
                break;
            case R.id.num2:
                keyCode(9);
                break;
            case R.id.num3:
                keyCode(10);
                break;
            case R.id.num4:
                keyCode(11);
                break;
            case R.id.num5:
                keyCode(12);
                break;
            case R.id.num6:
                keyCode(13);
                break;
            case R.id.num7:
                keyCode(14);
                break;
            case R.id.num8:
                keyCode(15);
                break;
            case R.id.num9:
                keyCode(16);
                break;
            case R.id.num0:
                keyCode(7);
                break;
            case R.id.star:
                keyCode(17);
                break;
            case R.id.pound:
                keyCode(18);
                break;
            case R.id.phone_delete_btn:
                keyCode(67);
                break;
        }
    }

    public void keyCode(int source) {
        // Feeding a synthetic ACTION_DOWN to the EditText makes it insert or delete at the cursor
        // as a hardware key would. While the pad's subscription is live, each key also triggers a
        // search.
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, source);
        callPhoneEditView.onKeyDown(source, keyEvent);
    }

    /**
     * Left empty because pull-to-refresh is turned off in initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Hands the presenter the rows already shown together with the current dial-pad text.
        mPresenter.getMoreCallLogData(list,callPhoneEditView.getText().toString());
    }

    private void initMV() {
        // Created here, before initView, and never reassigned afterwards.
        list = new ArrayList<>();
    }

    private void initView() {
        // setHasOptionsMenu is required for onCreateOptionsMenu to be called. The action bar cast
        // assumes the host is a BaseActivity whose toolbar was installed before this fragment was
        // added.
        setHasOptionsMenu(true);
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(R.string.lastLinker);

        adapter = new CallLogAdapter(list);

        recyclerView.setAdapter(adapter);
        recyclerView.setLinearLayout();

        adapter.setMyItemClickListener(this);
        recyclerView.setPullRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(this);
    }
}
