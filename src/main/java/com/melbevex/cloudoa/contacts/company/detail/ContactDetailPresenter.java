/*
 * Presenter for a contact detail screen. subscribe() reads "open_type" from the view's intent and
 * loads one contact on background threads. Company and external contacts come from local DAOs.
 * Phone contacts come from the device address book. The contact is turned into a list of
 * ContactDetailShowModel rows, which are handed to the view on the main thread. Later actions
 * (call, chat, SMS, export, forward) read the shared user field, so they depend on a load having
 * finished. The constructor also starts a watermark request, and unsubscribe() cancels every
 * pending stream.
 */
package com.melbevex.cloudoa.contacts.company.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.dao.ExtUserDao;
import com.melbevex.cloudoa.data.local.database.dao.FrequenterContactDao;
import com.melbevex.cloudoa.data.local.database.dao.PhoneContactDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.data.remote.service.OaService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.oa.OaWaterMarkResp;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.message.chat.ChatActivity;
import com.melbevex.cloudoa.model.ContactDetailShowModel;
import com.melbevex.cloudoa.model.FrequenterViewModel;
import com.melbevex.cloudoa.utils.PhoneCallUtils;
import com.melbevex.cloudoa.utils.PhoneContractUtils;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.melbevex.cloudoa.utils.UserInfoUtils;
import com.melbevex.cloudoa.view.dialog.ShareDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 通讯录详情
 */
public class ContactDetailPresenter implements ContactDetailContract.Presenter {

    /**
     * Full row list built for company and external contacts, kept so getMoreDetail() can later
     * pick out the rows hidden at first; it is cleared and refilled on an io thread each time
     * readCompanyContactDetail() runs.
     */
    private List<ContactDetailShowModel> mContactDetailShowModel;
    /**
     * Contact kind taken from the "open_type" extra, defaulting to COMPANY; it picks the DAO, the
     * footer rows and which actions callPhoneNum() and openChatView() take.
     */
    private int userType;
    /**
     * Assigned on a background thread by the read methods and null until one of them has produced
     * a contact; only exportUser2Phone() and forwardUser() check it for null.
     */
    private User user;
    private ContactDetailContract.View mView;
    private UserDao mUserDao;
    private ExtUserDao mExtUserDao;
    // 水印
    private Bitmap bitmap;
    /**
     * Ids from the watermark response; shows() draws the watermark once for each entry equal to
     * "10".
     */
    private List<String> idList;
    /**
     * Image reference from the watermark response, passed as-is to FileService.download; when
     * null, only the text is shown.
     */
    private String oaWaterMark_img;
    private String oaWaterMark_text;

    /**
     * RXJAVA
     */
    private final CompositeDisposable mCompositeDisposable;

    /**
     * The view is given this presenter and the DAOs and row list are created before any load can
     * run; the watermark request then starts at once, independent of subscribe().
     */
    ContactDetailPresenter(ContactDetailContract.View mView) {
        this.mView = mView;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
        initMV();
        getWaterMarkList();
    }

    @Override
    public void subscribe() {
        Intent intent = mView.getActivityIntent();
        // A missing extra falls back to COMPANY; a value matching none of the cases below leaves
        // the screen unloaded, because the switch has no default branch.
        userType = intent.getIntExtra("open_type", ContactDetailContract.COMPANY);
        switch (userType) {
            case ContactDetailContract.COMPANY:
            // External contacts share the company path, and readCompanyContactDetail() chooses the
            // DAO from userType.
            case ContactDetailContract.EXT:
                readCompanyContactDetail(intent);
                break;
            case ContactDetailContract.PHONE:
                readPhoneContactDetail(intent);
                break;
        }
    }

    @Override
    public void unsubscribe() {
        // clear() disposes every stream added so far but keeps the container usable, so a later
        // subscribe() can add new ones.
        mCompositeDisposable.clear();
    }

    /* ****************************
     *
     * Model init
    ******************************/

    /**
     * ModelViewPresenter init
     */
    private void initMV() {
        // Only these two DAOs are kept; the phone-contact and frequent-contact DAOs are created
        // fresh in each call that needs them.
        mUserDao = new UserDao();
        mExtUserDao = new ExtUserDao();
        mContactDetailShowModel = new ArrayList<>();//Contact detail data
    }

    /* ****************************
     *
     * user operation for View
     *
    ******************************/

    @Override
    public void getMoreDetail(final int position) {
        // Selects from the full list the item type 0 rows that are not shown by default, keeping
        // their order, and passes them with position to addDetailData. Example: rows A(type 0,
        // default), B(type 0, hidden), C(type 0, hidden), F(type 1) give [B, C].
        Disposable disposable = Observable.just(mContactDetailShowModel)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<ContactDetailShowModel>, List<ContactDetailShowModel>>() {
                    @Override
                    public List<ContactDetailShowModel> apply(
                            List<ContactDetailShowModel> contactDetailShowModels) throws Exception {
                        List<ContactDetailShowModel> tempList = new ArrayList<>();
                        for (ContactDetailShowModel tempModel : contactDetailShowModels) {
                            if (0 == tempModel.getItemType()) {
                                if (tempModel.isDefaultShow()) {
                                    continue;
                                }
                                tempList.add(tempModel);
                            }
                        }

                        return tempList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ContactDetailShowModel>>() {
                    @Override
                    public void accept(List<ContactDetailShowModel> tempList) throws Exception {
                        mView.addDetailData(tempList, position);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Removes the hidden item type 0 rows from the given list in place, then tells the view the
     * index of the first removed row and how many were removed, as one block.
     */
    @Override
    public void setLessDetail(List<ContactDetailShowModel> contactDetailShowModels) {
        int startPositon = 0;
        int deleteNum = 0;
        for (int i = 0; i < contactDetailShowModels.size(); i++) {
            ContactDetailShowModel tempModel = contactDetailShowModels.get(i);
            if (0 == tempModel.getItemType()) {
                if (tempModel.isDefaultShow()) {
                    continue;
                }
                // Zero means "not yet set". Example: [A default, B hidden, C hidden, F] removes B
                // at index 1 (start 1), then C, which has shifted into index 1, so the view gets
                // start 1, count 2.
                if (0 == startPositon) {
                    startPositon = i;
                }
                deleteNum++;
                contactDetailShowModels.remove(i);
                // Stepping back after remove() makes the loop re-check the element that just
                // shifted into index i; without it every second hidden row would be skipped.
                i--;
            }
        }
        mView.removeDetailData(startPositon, deleteNum);
    }

    @Override
    public void callPhoneNum(final String phoneNum) {
        // The call is placed on whichever thread calls this method, since no subscribeOn is set;
        // only the frequent-contact record moves to an io thread.
        Disposable disposable = Observable.just(phoneNum)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String phoneNum) throws Exception {
                        PhoneCallUtils.callPhoneNum(mView.getViewContext(), phoneNum);
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Only company contacts are recorded as frequent contacts
                        return ContactDetailContract.COMPANY == userType;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String phoneNum) throws Exception {
                        // The record uses the loaded user's id, mobile and name rather than the
                        // dialed number, so dialing a short or office number still stores the
                        // mobile; user must be non-null here.
                        FrequenterViewModel tempModel = new FrequenterViewModel();
                        tempModel.setId(user.getId());
                        tempModel.setPhone(user.getMobile());
                        tempModel.setName(user.getName());
                        tempModel.setType(0);
                        new FrequenterContactDao().inserFrequenterContact(tempModel);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void openChatView() {
        // COMPANY opens ChatActivity with the contact id, PHONE opens the SMS composer for the
        // mobile with an empty body, and EXT does nothing.
        switch (userType) {
            case ContactDetailContract.COMPANY:
                Intent tempIntent = new Intent(mView.getViewContext(), ChatActivity.class);
                tempIntent.putExtra("user_id", user.getId());
                mView.openNewView(tempIntent);
                break;
            case ContactDetailContract.PHONE:
                PhoneUtils.sendSms(user.getMobile(), "");
                break;
        }
    }

    @Override
    public void callMobilePhoneNum() {
        // A blank or whitespace-only mobile number shows a toast instead of dialing; otherwise
        // callPhoneNum() both dials and, for company contacts, records a frequent contact.
        if (StringUtils.isTrimEmpty(user.getMobile())) {
            ToastUtils.showShort("无可拨打号码");
            return;
        }

        callPhoneNum(user.getMobile());
    }

    @Override
    public void exportUser2Phone() {
        // Returns silently when no contact has been loaded yet.
        if (null == user) {
            return;
        }
        List<String> permissionList = new ArrayList<>();
        permissionList.add("android.permission.READ_CONTACTS");
        permissionList.add("android.permission.WRITE_CONTACTS");

        // Both contacts permissions are requested together; saving runs only when they are
        // granted, and a denial just shows a hint.
        ReqPermissionUtils.reqPermission(mView.getViewContext(), permissionList, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                saveUser2Phone();
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort(R.string.no_permission_hint);
            }
        });
    }

    /**
     * 转发
     */
    @Override
    public void forwardUser() {
        // Nothing to forward while the contact has not been loaded.
        if (null == user) {
            return;
        }
        // Shares a text built from the loaded contact through a ShareDialog shown with an empty
        // tag.
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareStringData(ShareDialog.TEXT
                , UserInfoUtils.getShareText(user));
        shareDialog.show(mView.getViewFragmentManager(), "");
    }

    /**
     * 水印
     */
    @Override
    public void getWaterMarkList() {
        // The list response is observed on the main thread before flatMap, so the view calls
        // inside flatMap run on the UI thread; the image download is a second request chained only
        // when an image reference exists.
        Disposable disposable = RetrofitUtils.getRetrofit()
                .create(OaService.class)
                .getWaterMarkList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseResp<OaWaterMarkResp>, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(BaseResp<OaWaterMarkResp> resp) throws Exception {
                        // A non-success code hides the loading state and shows the server message,
                        // but any data in the response is still applied below.
                        if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                            mView.showCompleteView();
                            ToastUtils.showShort(resp.msg);
                        }
                        // With no data the fields keep their previous values, which are null on
                        // the first call made from the constructor.
                        if (resp.data != null) {
                            idList = resp.data.getIdList();
                            oaWaterMark_img = resp.data.getImg();
                            oaWaterMark_text = resp.data.getText();
                            // Text-only watermark: shown right away, with whatever bitmap is held
                            // (null unless an earlier download set one).
                            if (oaWaterMark_img == null) {
                                shows();
                            }
                        }
                        // Nothing to download, so the stream completes without an item and the
                        // download consumer is not called.
                        if (oaWaterMark_img == null) {
                            return Observable.empty();
                        }
                        return RetrofitUtils.getRetrofit()
                                .create(FileService.class)
                                .download(oaWaterMark_img)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        byte[] bytes = body.bytes();
                        // decodeByteArray returns null when the bytes cannot be decoded as an
                        // image, and shows() then passes that null bitmap to the view.
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        shows();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either request end up here; they are logged and shown as a
                        // toast only in debug builds.
                        LogUtils.e(throwable);
                        if (MyApplication.DEBUG) ToastUtils.showShort(throwable.toString());
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Draws nothing while idList is null; a list holding "10" twice calls showWaterMark twice.
     */
    private void shows() {
        if (idList != null) {
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i).equals("10")) {
                    mView.showWaterMark(bitmap, oaWaterMark_text, true);
                }
            }
        }
    }


    /**
     * 公司内部联系人、外部联系人的详情
     * @param intent            打开数据
     */
    private void readCompanyContactDetail(Intent intent) {
        // Pipeline: drop a missing id, read the user (io), show name, company and photo (main),
        // build all rows (io), keep the default rows (computation), append footer rows, and hand
        // them to the view (main).
        Disposable disposable = Observable.just(intent)
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<Intent>() {
                    @Override
                    public boolean test(Intent intent) throws Exception {
                        // A missing or empty "id" extra ends the stream with no item, so neither
                        // the details nor the empty view are shown.
                        return !StringUtils.isEmpty(intent.getStringExtra("id"));
                    }
                })
// 读取
                .map(new Function<Intent, User>() {
                    @Override
                    public User apply(Intent intent) throws Exception {
                        String id = intent.getStringExtra("id");
                        //根据ID读取用户
                        if (ContactDetailContract.EXT == userType) {
                            // Storing the contact in the field is what lets the later chat, call,
                            // export and forward actions work; if the lookup yields null, the next
                            // line throws and the error handler shows the empty view.
                            user = mExtUserDao.getUserAllById(id);
                        } else {
                            user = mUserDao.getUserAllById(id);
                        }
                        user.setEntName(MyApplication.mEntName);
                        return user;
                    }
                })
// 显示头像、名字
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        // Switched to the main thread because these calls touch views.
                        mView.setName(user.getName());
                        mView.setCompanyName(MyApplication.mEntName);

                        //通讯录头像
                        ProfilePhotoUtils.setEntContactProfilePhoto(user, mView.getHeadImageView());
                    }
                })
// 详情数据
                .observeOn(Schedulers.io())
                .map(new Function<User, List<ContactDetailShowModel>>() {
                    @Override
                    public List<ContactDetailShowModel> apply(User user) throws Exception {
                        // 根据用户数据，转化为各自的数据
                        List<ContactDetailShowModel> tempModelList = exchangeUser2Models(user);

                        // 保存联系人详情的所有数据
                        mContactDetailShowModel.clear();
                        // The same list instance is passed downstream, but the next step copies
                        // rows into a new list, so the footer rows added later never enter the
                        // stored full list.
                        mContactDetailShowModel.addAll(tempModelList);
                        return mContactDetailShowModel;
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Function<List<ContactDetailShowModel>, List<ContactDetailShowModel>>() {
                    @Override
                    public List<ContactDetailShowModel> apply(
                            List<ContactDetailShowModel> contactDetailShowModels) throws Exception {
                        // 只要默认显示的数据
                        List<ContactDetailShowModel> tempList = new ArrayList<>();
                        for (ContactDetailShowModel tempModel : contactDetailShowModels) {
                            // Keeps default-shown item type 0 rows and every row of any other item
                            // type.
                            if (0 == tempModel.getItemType()) {
                                if (tempModel.isDefaultShow()) {
                                    tempList.add(tempModel);
                                }
                            } else {
                                tempList.add(tempModel);
                            }
                        }
                        return tempList;
                    }
                })
                .doOnNext(new Consumer<List<ContactDetailShowModel>>() {
                    @Override
                    public void accept(List<ContactDetailShowModel> contactDetailShowModels) throws Exception {
                        // Compares the shown list with the full list to decide whether a "show
                        // more" footer is needed. EXT: equal sizes mean nothing is hidden, so no
                        // footer; otherwise footModel (type 1) is appended at the end.
                        if (ContactDetailContract.EXT == userType) {
                            // 所有数据，只显示默认
                            if (contactDetailShowModels.size() == mContactDetailShowModel.size()) return;

                            ContactDetailShowModel footModel = new ContactDetailShowModel();
                            footModel.setItemType(1);
                            contactDetailShowModels.add(footModel);
                        } else {
                            // Company contacts always get the center row (type 4) appended last.
                            // Example: full list of 5 with 3 default gives 3+1 = 4 rows, and 4 - 1
                            // = 3 is not 5, so footModel is inserted at index 3, before center:
                            // [d, d, d, foot, center].
                            ContactDetailShowModel center = new ContactDetailShowModel();
                            center.setItemType(4);
                            contactDetailShowModels.add(center);
                            if ((contactDetailShowModels.size() - 1) == mContactDetailShowModel.size()) return;
                            // 所有数据，只显示默认
                            ContactDetailShowModel footModel = new ContactDetailShowModel();
                            footModel.setItemType(1);
                            contactDetailShowModels.add(contactDetailShowModels.size() - 1,footModel);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ContactDetailShowModel>>() {
                    @Override
                    public void accept(List<ContactDetailShowModel> contactDetailShowModels) throws Exception {
                        mView.setDetailData(contactDetailShowModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures here are printed and the view shows its empty state instead
                        // of the details.
                        throwable.printStackTrace();
                        // Any error from the read, the mapping or the view calls above replaces
                        // the details with the empty state.
                        mView.showEmptyView();
                        LogUtils.e(throwable);
                        if (MyApplication.DEBUG) ToastUtils.showShort(throwable.toString());
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * 通讯录联系人，只显示手机
     * @param intent            打开数据
     */
    private void readPhoneContactDetail(Intent intent) {
        // An empty id returns before any stream is built, leaving the screen unfilled.
        String id = intent.getStringExtra("id");
        if (StringUtils.isEmpty(id)) {
            return;
        }
        Disposable disposable = Observable.just(id)
                //读取联系人
                .map(new Function<String, User>() {
                    // subscribeOn placed after map still applies to the whole upstream, so this
                    // address-book read runs on an io thread.
                    @Override
                    public User apply(String s) throws Exception {
                        // Stored in the field so openChatView() and callMobilePhoneNum() can use
                        // the phone contact.
                        user = new PhoneContactDao().getPhoneUser(mView.getViewContext(), s);
                        return user;
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<User>() {
                    @Override
                    public boolean test(User user) throws Exception {
                        // A contact read back with a blank id ends the stream, so nothing is
                        // shown.
                        return !StringUtils.isTrimEmpty(user.getId());
                    }
                })
                //显示
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        mView.setName(user.getName());
                        //通讯录头像
                        ProfilePhotoUtils.showPhoneContactPhoto(Long.parseLong(user.getId()), mView.getHeadImageView());
                    }
                })
                //转化数据
                .map(new Function<User, List<ContactDetailShowModel>>() {
                    @Override
                    public List<ContactDetailShowModel> apply(User user) throws Exception {
                        // Runs on the main thread after doOnNext and builds two rows: the
                        // default-shown mobile with content type 1, and a type 3 send-SMS row. No
                        // footer is added because nothing is hidden.
                        List<ContactDetailShowModel> mContactDetailShowModelList = new ArrayList<>();

                        ContactDetailShowModel tempModel = new ContactDetailShowModel();
                        tempModel.setTitle(StringUtils.getString(R.string.mobile));
                        tempModel.setContent(user.getMobile());
                        tempModel.setContentType(1);
                        tempModel.setDefaultShow(true);

                        mContactDetailShowModelList.add(tempModel);

// 发送短信
                        tempModel = new ContactDetailShowModel();
                        tempModel.setTitle(mView.getViewContext().getString(R.string.send_sms));
                        tempModel.setItemType(3);
                        mContactDetailShowModelList.add(tempModel);

                        return mContactDetailShowModelList;
                    }
                })
                //显示转化数据
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ContactDetailShowModel>>() {
                    @Override
                    public void accept(List<ContactDetailShowModel> contactDetailShowModels) throws Exception {
                        mView.setDetailData(contactDetailShowModels);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * 把联系人数据转化成，联系人详情各个数据
     * @param user          联系人
     * @return              data showList
     */
    private List<ContactDetailShowModel> exchangeUser2Models(User user) {
        // Row order is department/position if not blank, mobile always, email if present (all
        // shown by default), then short number, office phone, home phone, office address, home
        // address and QQ (hidden until getMoreDetail). Content type 1 is set only on the mobile,
        // short number, office phone and home phone rows.
        List<ContactDetailShowModel> mContactDetailShowModelList = new ArrayList<>();
        String deptPositions = UserInfoUtils.getDepartmentPosition(user.getDeptUserList());
        // Only this field uses isTrimEmpty; the others use isEmpty, so a whitespace-only value for
        // them still produces a row.
        if (!StringUtils.isTrimEmpty(deptPositions)) {
            ContactDetailShowModel tempModel = new ContactDetailShowModel();
            tempModel.setTitle(mView.getViewContext().getResources().getString(R.string.detail_dept_and_position));
            tempModel.setContent(deptPositions);
            tempModel.setDefaultShow(true);

            mContactDetailShowModelList.add(tempModel);
        }

// 手机号，显示
        ContactDetailShowModel tempModel = new ContactDetailShowModel();
        tempModel.setTitle(mView.getViewContext().getResources().getString(R.string.mobile));
        tempModel.setContent(user.getMobile());
        tempModel.setContentType(1);
        tempModel.setDefaultShow(true);

        mContactDetailShowModelList.add(tempModel);

// 邮箱，显示
        String tempString = user.getEmail();
        if (!StringUtils.isEmpty(tempString)) {
            tempModel = new ContactDetailShowModel();
            tempModel.setTitle(mView.getViewContext().getResources().getString(R.string.email));
            tempModel.setContent(tempString);
            tempModel.setDefaultShow(true);

            mContactDetailShowModelList.add(tempModel);
        }

// 短号
        tempString = user.getShortNum();
        if (!StringUtils.isEmpty(tempString)) {
            tempModel = new ContactDetailShowModel();
            tempModel.setTitle(mView.getViewContext().getResources().getString(R.string.shortNum));
            tempModel.setContent(tempString);
            tempModel.setContentType(1);
            tempModel.setDefaultShow(false);

            mContactDetailShowModelList.add(tempModel);
        }

// 工作电话
        tempString = user.getOfficePhone();
        if (!StringUtils.isEmpty(tempString)) {
            tempModel = new ContactDetailShowModel();
            tempModel.setTitle(mView.getViewContext().getResources().getString(R.string.officePhone));
            tempModel.setContent(tempString);
            tempModel.setDefaultShow(false);
            tempModel.setContentType(1);

            mContactDetailShowModelList.add(tempModel);
        }

// 住宅电话
        tempString = user.getHomePhone();
        if (!StringUtils.isEmpty(tempString)) {
            tempModel = new ContactDetailShowModel();
            tempModel.setTitle(mView.getViewContext().getResources().getString(R.string.homePhone));
            tempModel.setContent(tempString);
            tempModel.setContentType(1);
            tempModel.setDefaultShow(false);

            mContactDetailShowModelList.add(tempModel);
        }

// 工作地点
        tempString = user.getOfficeAddr();
        if (!StringUtils.isEmpty(tempString)) {
            tempModel = new ContactDetailShowModel();
            tempModel.setTitle(mView.getViewContext().getResources().getString(R.string.office_address));
            tempModel.setContent(tempString);
            tempModel.setDefaultShow(false);

            mContactDetailShowModelList.add(tempModel);
        }

// 家庭住址
        tempString = user.getHomeAddr();
        if (!StringUtils.isEmpty(tempString)) {
            tempModel = new ContactDetailShowModel();
            tempModel.setTitle(mView.getViewContext().getResources().getString(R.string.home_address));
            tempModel.setContent(tempString);
            tempModel.setDefaultShow(false);

            mContactDetailShowModelList.add(tempModel);
        }

// QQ
        tempString = user.getQq();
        if (!StringUtils.isEmpty(tempString)) {
            tempModel = new ContactDetailShowModel();
            tempModel.setTitle(mView.getViewContext().getResources().getString(R.string.share_qq));
            tempModel.setContent(tempString);
            tempModel.setDefaultShow(false);

            mContactDetailShowModelList.add(tempModel);
        }

        return mContactDetailShowModelList;
    }

    /**
     * 保存联系人至手机通讯录
     */
    private void saveUser2Phone() {
        // Uses the user field as it is when permission is granted; the loading view shown here is
        // hidden on both the success and the error path.
        mView.showLoadingView();
        Disposable disposable = Observable.just(user)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<User, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(User user) throws Exception {
                        // 添加至手机通讯录
                        return PhoneContractUtils.saveUser2Phone(new PhoneContactDao(), mView.getViewContext(),user);
                    }
                })
                .map(new Function<Long, Boolean>() {
                    @Override
                    public Boolean apply(Long aLong) throws Exception {
                        // Any value above -1 counts as saved. Example: -1 gives false and "save
                        // failed", while 0 or 42 give true and "save success".
                        return -1L < aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                        mView.showCompleteView();
                        ToastUtils.showShort(isSuccess? R.string.save_success : R.string.save_failed);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showCompleteView();
                        LogUtils.e(throwable);
                        if (MyApplication.DEBUG) ToastUtils.showShort(throwable.toString());
                    }
                });

        mCompositeDisposable.add(disposable);
    }

}
