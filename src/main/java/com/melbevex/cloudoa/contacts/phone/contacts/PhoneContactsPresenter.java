/*
 * Loads the phone's contacts, orders them for display, filters them by search text and backs them
 * up to a server. subscribe reads contacts through PhoneContactDao on an io thread and fills in
 * each entry's pinyin. It splits and sorts them on a computation thread, then on the main thread
 * appends them to the shared data list and hands them to the view. searchContacts and
 * backupContacts both read data, so they see contacts only after a load has been delivered;
 * unsubscribe resets data and clears the pending streams. Backup writes the list as a vCard file,
 * uploads it, then logs the uploaded file's id with the contact count.
 */
package com.melbevex.cloudoa.contacts.phone.contacts;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.local.database.dao.PhoneContactDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.ContactsService;
import com.melbevex.cloudoa.dto.contact.BackupReq;
import com.melbevex.cloudoa.model.PerContact;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.PinyinUtils;
import com.melbevex.cloudoa.utils.VcardUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能：手机通讯
 */
public class PhoneContactsPresenter implements PhoneContactsContract.Presenter {

    /**
     * Receives loading and list updates, and supplies the Context for the contacts query.
     */
    private PhoneContactsContract.View mView;
    /**
     * Collects every stream this presenter starts, so unsubscribe can cancel them together.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Contacts loaded so far. It is replaced with a new list on each delivery rather than edited
     * in place, and search and backup read it.
     */
    private List<PerContact> data;

    /**
     * initMV runs before setPresenter, so data is already an empty list when the view first calls
     * back into the presenter.
     */
    PhoneContactsPresenter(PhoneContactsContract.View view) {
        mView = view;
        initMV();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // subscribe appends to data, so resetting it here keeps a later subscribe from
        // appending to old entries.
        data = new ArrayList<>();
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {
        mView.setLoadingIndicator(true);
        Disposable disposable = Observable.create((ObservableEmitter<List<PerContact>> emitter) -> {
            // Runs on the io scheduler chosen by subscribeOn; the emitter calls onNext once and
            // never onComplete.
            List<PerContact> list = new PhoneContactDao().queryAllContacts(mView.getViewContext());
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext(perContacts -> {
                    for (int i = 0; i < perContacts.size(); i++) {
                        PerContact perContact = perContacts.get(i);
                        // Pinyin must be set here, because the next step sorts entries by its
                        // first character.
                        perContact.setPinyin(PinyinUtils.ccs2Pinyin(perContact.getContactName()));
                    }
                })
                .doOnNext(perContacts -> {
                    // Entries with no name, no pinyin, or a pinyin whose first character is not a
                    // letter go to nullPinyinList. For example, pinyin "zhang" goes to
                    // existPinyinList, while pinyin "1abc" or an empty name goes to
                    // nullPinyinList.
                    List<PerContact> nullPinyinList = new ArrayList<>();
                    List<PerContact> existPinyinList = new ArrayList<>();
                    for (int i = 0; i < perContacts.size(); i++) {
                        PerContact perContact = perContacts.get(i);
                        if (StringUtils.isEmpty(perContact.getContactName()) || StringUtils.isEmpty(perContact.getPinyin())) {
                            nullPinyinList.add(perContact);
                        } else {
                            // Only the first character is tested; substring(0, 1) cannot fail here
                            // because empty pinyin was routed away above.
                            if (!PinyinUtils.isLetters(perContact.getPinyin().substring(0, 1))) {
                                nullPinyinList.add(perContact);
                            } else {
                                existPinyinList.add(perContact);
                            }
                        }
                    }
                    // Each group is sorted by PerContact's own ordering, then non-letter entries
                    // are placed ahead of all lettered ones.
                    Collections.sort(nullPinyinList);
                    Collections.sort(existPinyinList);
                    nullPinyinList.addAll(existPinyinList);
                    // The list is rewritten in place, so the same object, now reordered, passes on
                    // to the subscriber.
                    perContacts.clear();
                    perContacts.addAll(nullPinyinList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(perContacts -> {
                    // A copy is built and then assigned, so data is swapped in one step on the
                    // main thread. A second subscribe without unsubscribe would append the same
                    // contacts after the first batch.
                    List<PerContact> loaded = new ArrayList<>(data);
                    loaded.addAll(perContacts);
                    data = loaded;
                    mView.setLoadingIndicator(false);
                    // The view gets only this batch, not the accumulated data.
                    mView.setContactsModel(perContacts);
                }, throwable -> {
                    mView.setLoadingIndicator(false);
                    LogUtils.e(throwable);
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void searchContacts(String s) {
        Disposable disposable = Flowable.just(s)
                .subscribeOn(Schedulers.io())
                .map((inputStr) -> {
                    // Holds the current reference. Because data is replaced and not changed, a
                    // load finishing during a search leaves this list as it was.
                    List<PerContact> source = data;
                    // Blank or whitespace-only input returns data itself, unfiltered.
                    if (StringUtils.isTrimEmpty(inputStr)) {
                        return source;
                    }
                    // Upper-casing changes only letters, so Chinese name and digit phone matches
                    // behave the same; pinyin is upper-cased too so the two sides compare alike.
                    String str = inputStr.toUpperCase();
                    List<PerContact> list = new ArrayList<>();
                    PerContact item;
                    for (int i = 0; i < source.size(); i++) {
                        item = source.get(i);
                        String contactName = item.getContactName();
                        String contactPhone = item.getContactPhone();
                        String pinyin = item.getPinyin().toUpperCase();
	                    // The first matching field wins: name, then phone, then pinyin. type
	                    // records which field (1, 2 or 3) and index records where the match
	                    // starts. For example, input "li" becomes "LI"; a contact with pinyin
	                    // "ZHANGLI" and no match in name or phone gets type 3, index 5.
	                    if (contactName.contains(str)) { //汉字模糊匹配
                            // type and index are written onto the PerContact objects that data
                            // also holds, so they stay set after the search.
                            item.setType(1);
                            item.setIndex(contactName.indexOf(str));
                            list.add(item);
                        } else if (contactPhone.contains(str)) { //电话号码模糊匹配
                            item.setType(2);
                            item.setIndex(contactPhone.indexOf(str));
                            list.add(item);
                        } else if(pinyin.contains(str)){//拼音模糊匹配
	                        item.setType(3);
	                        item.setIndex(pinyin.indexOf(str));
	                        list.add(item);
                        }
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(perContacts -> {
                    // Turns the indicator off even though search never turned it on.
                    mView.setLoadingIndicator(false);
                    mView.setContactsModel(perContacts);
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void backupContacts() {
        // Nothing to back up before contacts load, or when the phone has none.
        if (data == null || data.size() == 0) {
            ToastUtils.showShort(R.string.empty_data);
            return;
        }
        mView.showLoadingView();
        Disposable disposable = Observable.just(data)
                //获取通讯录信息 并转换为vcf文件
                .subscribeOn(Schedulers.computation())
                .map((list) -> {
                    // Each contact's vCard text is followed by a newline and joined into one
                    // string.
                    StringBuilder builder = new StringBuilder();
                    for (PerContact item : list) {
                        builder.append(VcardUtils.convertPhoneUser(item)).append("\n");
                    }
                    return builder.toString();
                })
                .map((vCard) -> {
                    // The current time in milliseconds and MyApplication.contactId make up the
                    // name, and createFileByDeleteOldFile replaces any file already at that path.
                    String filePath = FileConstants.DATA_TEMP_PATH + "/" + System.currentTimeMillis() + "_" + MyApplication.contactId +
                            ".vcf";
                    FileUtils.createFileByDeleteOldFile(filePath);
                    File file = new File(filePath);
                    FileIOUtils.writeFileFromString(file, vCard);
                    return file;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter((file) -> {
                    // Runs on the main thread so it can touch the view. Returning false ends the
                    // chain without reaching subscribe, so the view is restored here.
                    if (!FileUtils.isFileExists(file)) {
                        mView.showCompleteView();
                        ToastUtils.showShort("备份失败");
                        return false;
                    }
                    return true;
                })
                //上传文件
                .observeOn(Schedulers.io())
                .flatMap(NetFileUtils::uploadFile)
                .observeOn(AndroidSchedulers.mainThread())
                .filter((resp) -> {
                    // Codes are compared case-insensitively with the success status; any other
                    // code stops the chain here.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort("备份失败");
                        return false;
                    }
                    return true;
                })
                //上传备份日志
                .observeOn(Schedulers.io())
                .flatMap((resp) -> RetrofitUtils.getRetrofit().create(ContactsService.class)
                        .backup(new BackupReq(resp.data.getId(), String.valueOf(data.size()))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResp -> {
                    mView.showCompleteView();
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                        ToastUtils.showShort("备份成功");
                    } else {
                        // On a non-success code the server's own message is shown.
                        ToastUtils.showShort(baseResp.msg);
                    }
                }, throwable -> {
                    // Errors from writing the file, the upload or the log request all end here.
                    mView.showCompleteView();
                    ToastUtils.showShort("备份失败");
                    LogUtils.e(throwable);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    private void initMV() {
        data = new ArrayList<>();
    }
}
