/*
 * Lists contact backups stored on the server and restores a chosen one into the phone's contacts.
 * subscribe fetches the list through ContactsService.recovery and gives it to the view, or shows
 * the empty state. A tap checks contact permissions, asks for confirmation showing the backup's
 * creation time, then downloads the vCard file. It parses the file into users and saves each one
 * that has both a name and a mobile number. Every stream goes into mCompositeDisposable, which
 * unsubscribe clears.
 */
package com.melbevex.cloudoa.contacts.phone.recover;

import android.Manifest;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.local.database.dao.PhoneContactDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.ContactsService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.contact.PhoneRecover;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.PhoneContractUtils;
import com.melbevex.cloudoa.utils.VcardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class RecoverPresenter implements RecoverContract.Presenter {

    private RecoverContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * One DAO instance is passed to every save during a restore.
     */
    private PhoneContactDao phoneContactDao;

    /**
     * Registers with the view; RecoverActivity does not keep the instance.
     */
    RecoverPresenter(RecoverContract.View view) {
        mView = view;
        phoneContactDao = new PhoneContactDao();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }


    @Override
    public void subscribe() {
        getDatas();
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    private void getDatas(){
        mView.showLoadingView();
        Disposable disposable = RetrofitUtils.getRetrofit().create(ContactsService.class)
                .recovery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResp<List<PhoneRecover>>>() {
                    @Override
                    public void accept(BaseResp<List<PhoneRecover>> resp) throws Exception {
                        mView.showCompleteView();
                        // A non-success code only shows the server message; any data in the
                        // response is still displayed below.
                        if(!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(),resp.code)){
                            ToastUtils.showShort(resp.msg);
                        }
                        // A null list and an empty list both lead to the empty state.
                        if(resp.data!=null && resp.data.size()!=0){
                            mView.setDatas(resp.data);
                        }else{
                            mView.showEmptyView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures show the empty state and a generic error
                        // toast. Debug builds also toast the throwable text.
                        mView.showEmptyView();
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.e(throwable);
                        if (MyApplication.DEBUG) {
                            ToastUtils.showShort(throwable.toString());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void disposeItemClick(int position) {
        // position comes from the adapter, so it indexes the list the view holds.
        PhoneRecover phoneRecover = mView.getDatas().get(position);
        // Asks for both write and read contact permission; the confirmation dialog appears only if
        // they are granted.
        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS);
        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                DialogUtils.alertMakeSureDialog(mView.getViewContext(),
                        StringUtils.getString(R.string.recover_contacts_hint,phoneRecover.getCreateTime()),
                        new DialogUtils.AlertMakeSureDialogCallback() {
                            @Override
                            public void onPositiveButtonClick() {
                                // Only the positive button starts the restore.
                                recover(phoneRecover);
                            }
                        });
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort(R.string.no_permission_hint);
            }
        });
        // The callback is registered first so the grant or deny result reaches it.
        permissionUtils.request();
    }

    private void recover(PhoneRecover phoneRecover){
        mView.showLoadingView();
        String tempFilePath = FileConstants.DATA_TEMP_PATH + "/" + System.currentTimeMillis() + "_"+MyApplication.contactId+".vcf";
        // Only the subscribeOn nearest the source sets the subscription thread; the later ones
        // change nothing, so every map runs on the thread downloadFilePath emits on.
        Disposable disposable = NetFileUtils.downloadFilePath(phoneRecover.getFileId(),tempFilePath)
                .subscribeOn(Schedulers.io())
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File file) throws Exception {
                        // The whole downloaded file is read into one string.
                        String vcardStr = FileIOUtils.readFile2String(file);
                        return vcardStr;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .map(new Function<String, List<User>>() {
                    @Override
                    public List<User> apply(String s) throws Exception {
                        List<User> userList = VcardUtils.readUserFromVCard(s);
                        return userList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .map(new Function<List<User>, Boolean>() {
                    @Override
                    public Boolean apply(List<User> userList) throws Exception {
                        for(User user:userList){
                            // Users whose name or mobile is blank after trimming are skipped
                            // without notice. The map always returns true, so the success toast
                            // does not say how many were saved.
                            if(!StringUtils.isTrimEmpty(user.getMobile()) && !StringUtils.isTrimEmpty(user.getName())){
                                // Each save uses the view's Context, so the view needs to stay
                                // attached while this loop runs.
                                PhoneContractUtils.saveUser2Phone2(phoneContactDao,mView.getViewContext(),user);
                            }
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mView.showCompleteView();
                        ToastUtils.showShort("恢复完成");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in the download, read, parse or save ends here; this code
                        // does not undo contacts already saved.
                        mView.showCompleteView();
                        ToastUtils.showShort("保存失败");
                        LogUtils.e(throwable);
                        if (MyApplication.DEBUG) {
                            ToastUtils.showShort(throwable.toString());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
