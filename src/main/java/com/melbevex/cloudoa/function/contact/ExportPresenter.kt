/*
 * Copies contacts the user picks into the phone's address book. subscribe starts
 * SelectContactsActivity for a result, and onActivityResult reads the picked AddressShowModel
 * list. checkPermission then asks for contact read and write access, and exportContract saves each
 * user on an IO thread and reports through toasts and the view. The one running subscription lives
 * in mCompositeDisposable, so unsubscribe cancels a save that is still in progress.
 */
package com.melbevex.cloudoa.function.contact

import android.Manifest
import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.base.MyApplication
import com.melbevex.cloudoa.contacts.company.select.user.content.SelectContactsActivity
import com.melbevex.cloudoa.data.local.database.dao.PhoneContactDao
import com.melbevex.cloudoa.function.location.TakeLocationContract
import com.melbevex.cloudoa.model.main.AddressShowModel
import com.melbevex.cloudoa.utils.PhoneContractUtils
import com.melbevex.cloudoa.utils.ReqPermissionUtils
import com.melbevex.cloudoa.utils.SelectUserUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class ExportPresenter(val mView: ExportContract.View) : ExportContract.Presenter {

    /**
     * Holds the running export so unsubscribe can dispose it. clear leaves the container usable
     * for a later export.
     */
    private val mCompositeDisposable: CompositeDisposable

    init {

        mCompositeDisposable = CompositeDisposable()
    }

    override fun subscribe() {
        val launchIntent = Intent(mView.context, SelectContactsActivity::class.java)
        mView.startActivityForResult(launchIntent, 0)
    }

    override fun unsubscribe() {
        mCompositeDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK != resultCode){
            mView.closeView()
        }
        val resultData = data?.getParcelableArrayListExtra<AddressShowModel>(TakeLocationContract.RESULT_DATA)
        // A missing extra or an empty list, where 1 > size, leaves nothing to export, so the
        // screen closes without asking for permissions.
        if (resultData == null || 1 > resultData.size){
            mView.closeView()
            return
        }

        checkPermission {
            exportContract(resultData)
        }

    }

    private fun checkPermission(exportContract: () -> Unit) {

        val needPermission = ArrayList<String>()
        needPermission.add(Manifest.permission.READ_CONTACTS)
        needPermission.add(Manifest.permission.WRITE_CONTACTS)

        ReqPermissionUtils.reqPermission(mView.context, needPermission, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                exportContract()
            }

            override fun onDenied() {
                ToastUtils.showShort(R.string.no_permission_hint)
                mView.closeView()
            }
        })
    }

    /**
     * Loading shows here. The completion and error handlers, on the main thread, close the view.
     */
    private fun exportContract(selectModels: ArrayList<AddressShowModel>) {
        mView.showLoading()

        // convertModels runs on the calling thread because Observable.just takes an already
        // computed value, and subscribeOn moves only the per-user saves that follow onto the IO
        // scheduler. Each converted model is emitted alone and saved with a new PhoneContactDao,
        // and flatMap does not promise the order of the merged results.
        val disposable =
                Observable.just(SelectUserUtils.convertModels(selectModels, Integer.MAX_VALUE))
                        .subscribeOn(Schedulers.io())
                        .flatMap { t -> Observable.fromIterable(t) }
                        .flatMap { t: AddressShowModel ->
                            PhoneContractUtils.saveUser2Phone(PhoneContactDao(), mView.context, t.user)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (0 < it) {

                            } else if (0L == it) {

                            } else {

                            }
                        }, {
                            // The first failing save ends the whole stream, so users saved before
                            // it stay on the phone while the failure toast shows. The error is
                            // logged only when DEBUG is set.
                            if (MyApplication.DEBUG) LogUtils.e(it)
                            ToastUtils.showShort(R.string.save_failed)
                            mView.closeView()
                        }, {
                            // Completion comes only after every user's save has finished without
                            // error.
                            ToastUtils.showShort(R.string.save_success)
                            mView.closeView()
                        })

        mCompositeDisposable.add(disposable)
    }
}
