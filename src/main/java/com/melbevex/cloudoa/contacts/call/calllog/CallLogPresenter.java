/*
 * Loads the device call log and pushes it into a CallLogContract.View, using RxJava to run DAO
 * queries on the io scheduler and deliver results on the Android main thread. The constructor
 * registers the presenter with the view. subscribe loads the first page, and getMoreCallLogData
 * appends further pages, using the current list size as the offset. searchCallLogByPhoneNumber
 * replaces the list with a first page matching a number. Pending loads share one
 * CompositeDisposable, which unsubscribe and searchCallLogByPhoneNumber clear; callPhoneNum dials
 * a number and may record a frequent contact.
 */
package com.melbevex.cloudoa.contacts.call.calllog;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.data.local.database.dao.FrequenterContactDao;
import com.melbevex.cloudoa.data.local.database.dao.PhoneContactDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.CallsLog;
import com.melbevex.cloudoa.model.FrequenterViewModel;
import com.melbevex.cloudoa.utils.PhoneCallUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CallLogPresenter implements CallLogContract.Presenter {

    private CallLogContract.View mView;

    /**
     * One DAO per presenter, shared by every query below.
     */
    private PhoneContactDao mPhoneContactDao;

    /**
     * Holds the load subscriptions so they can be cancelled. clear, unlike dispose, leaves it
     * usable for later loads.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Because setPresenter is called here, the view has a presenter as soon as this object exists.
     */
    CallLogPresenter(CallLogContract.View mView) {
        this.mView = mView;
        mPhoneContactDao = new PhoneContactDao();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The indicator is switched off in both the success and the error consumer, so it goes off
        // whether the query succeeds or fails.
        mView.setLoadingIndicator(true);
        // Observable.just reads the context eagerly on the calling thread. The query runs on io
        // with offset 0, the first page, and map asks the view for its context again rather than
        // using its argument.
        Disposable disposable = Observable.just(mView.getViewContext())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<CallsLog>>() {
                    @Override
                    public List<CallsLog> apply(Context context) throws Exception {
                        return mPhoneContactDao.queryCallLog(mView.getViewContext(), 0);
                    }
                })
                .doOnNext(new Consumer<List<CallsLog>>() {
                    @Override
                    public void accept(List<CallsLog> callsLogs) throws Exception {
                        for (CallsLog callsLog : callsLogs) {
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CallsLog>>() {
                    @Override
                    public void accept(List<CallsLog> callsLogs) throws Exception {
                        mView.setLoadingIndicator(false);
                        mView.setCallLogData(callsLogs);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.setLoadingIndicator(false);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // clear disposes every pending load so no later result reaches the view, and still accepts
        // new disposables if subscribe runs again.
        mCompositeDisposable.clear();

    }

    @Override
    public void getMoreCallLogData(final List<CallsLog> currentCallLogs,final String phoneNumber) {
        // The offset is the number of entries already shown: with 20 loaded, the query starts at
        // 20 and is narrowed by phoneNumber.
        Disposable disposable = Observable.just(currentCallLogs.size())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Function<Integer, List<CallsLog>>() {
                    @Override
                    public List<CallsLog> apply(Integer integer) throws Exception {
                        return mPhoneContactDao.queryCallLog(mView.getViewContext(), integer,phoneNumber);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<List<CallsLog>>() {
                    @Override
                    public boolean test(List<CallsLog> callsLogs) throws Exception {
                        if(callsLogs.size()==0){
                            mView.setLoadMoreCompleted();
                            ToastUtils.showShort(R.string.no_more_data);
                            return false;
                        }
                        return true;
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<List<CallsLog>>() {
                    @Override
                    public void accept(List<CallsLog> callsLogs) throws Exception {
                        for (CallsLog callsLog : callsLogs) {
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CallsLog>>() {
                    @Override
                    public void accept(List<CallsLog> callsLogs) throws Exception {
                        // Appends first, then ends the load-more state. The error consumer also
                        // ends it, so the list does not stay in loading mode.
                        mView.appendMoreCallLogData(callsLogs);
                        mView.setLoadMoreCompleted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.setLoadMoreCompleted();
                    }
                });

        mCompositeDisposable.add(disposable);
    }



    @Override
    public void callPhoneNum(CallsLog callsLog) {
        // The number is dialled in doOnNext on the caller's thread before the filter runs, so the
        // call happens whether or not the entry has a user.
        Observable.just(callsLog)
                .doOnNext(new Consumer<CallsLog>() {
                              @Override
                              public void accept(CallsLog callsLog1) throws Exception {
                                  String phoneNumber = callsLog1.number;
                                  PhoneCallUtils.callPhoneNum(mView.getViewContext(), phoneNumber);
                              }
                          }
                ).filter(new Predicate<CallsLog>() {
                              @Override
                              public boolean test(CallsLog callsLog) throws Exception {
                                  return callsLog.getUser() != null;
                              }
                          }
                ).observeOn(Schedulers.io())
                .subscribe(new Consumer<CallsLog>() {
                    @Override
                    public void accept(CallsLog callsLog) throws Exception {
                        // On io, the user's id, mobile and name are stored as a frequent contact
                        // with type 0, and any failure reaches the empty error consumer and is
                        // ignored. This subscription is not added to mCompositeDisposable, so
                        // unsubscribe does not cancel it.
                        User user = callsLog.getUser();
                        // 保存到常用联系人
                        FrequenterViewModel frequenterViewModel = new FrequenterViewModel();
                        frequenterViewModel.setId(user.getId());
                        frequenterViewModel.setPhone(user.getMobile());
                        frequenterViewModel.setName(user.getName());
                        frequenterViewModel.setType(0);
                        FrequenterContactDao frequenterContactDao = new FrequenterContactDao();
                        frequenterContactDao.inserFrequenterContact(frequenterViewModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void deleteCallLog() {
        // Runs synchronously on the calling thread, then gives the view a new empty list instead
        // of querying again.
        mPhoneContactDao.deleteCallLog(mView.getViewContext());
        ArrayList<CallsLog> lists = new ArrayList<>();
        mView.setCallLogData(lists);
    }

    @Override
    public void searchCallLogByPhoneNumber(String phoneNumber) {
        // Clearing first cancels any load still running from subscribe, an earlier search or
        // getMoreCallLogData, so an older result cannot overwrite this search's list.
        mCompositeDisposable.clear();
        Disposable disposable = Observable.just(phoneNumber)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Function<String, List<CallsLog>>() {
                    @Override
                    public List<CallsLog> apply(String s) throws Exception {
                        return mPhoneContactDao.queryCallLog(mView.getViewContext(), 0,s);//根据电话号码查询通话记录
                    }
                })
                .doOnNext(new Consumer<List<CallsLog>>() {
                    @Override
                    public void accept(List<CallsLog> callsLogs) throws Exception {
                        for (CallsLog callsLog : callsLogs) {
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CallsLog>>() {
                    @Override
                    public void accept(List<CallsLog> callsLogs) throws Exception {
                        // The result replaces the current data rather than being appended.
                        // setLoadMoreCompleted runs after success and error alike to end any
                        // pending load-more state.
                        mView.setCallLogData(callsLogs);
                        mView.setLoadMoreCompleted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.setLoadMoreCompleted();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

}
