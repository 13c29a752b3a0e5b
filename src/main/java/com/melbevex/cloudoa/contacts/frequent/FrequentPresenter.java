/*
 * Loads frequent contacts off the main thread and hands them to the view as list rows. subscribe
 * reads the frequent list from FrequenterContactDao on an IO thread and shows the empty view if
 * there are no entries. Otherwise it converts each entry to an AddressShowModel using the user
 * table, and on the main thread stores the rows and passes them to the view. Both the load
 * subscription and the task that posts the empty view go into one CompositeDisposable, which
 * unsubscribe clears. disposeItemClick reads the stored rows, so it relies on a load having
 * delivered them.
 */
package com.melbevex.cloudoa.contacts.frequent;

import com.blankj.utilcode.util.LogUtils;
import com.melbevex.cloudoa.data.local.database.dao.FrequenterContactDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.FrequenterViewModel;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.ContactUtils;
import com.melbevex.cloudoa.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter层
 */

public class FrequentPresenter implements FrequentContract.Presenter {

    private FrequentContract.View mView;
    /**
     * Holds the load subscription and the main-thread empty-view task, so unsubscribe cancels both
     * together.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Rows last shown; their indexes match the adapter positions passed to disposeItemClick.
     */
    private List<AddressShowModel> mShowContactsModels;
    private UserDao userDao;

    FrequentPresenter(FrequentContract.View mView) {
        this.mView = mView;
        userDao = new UserDao();
        this.mCompositeDisposable = new CompositeDisposable();
        // Registers itself with the view, so constructing the presenter is enough to connect the
        // pair.
        mView.setPresenter(this);
    }


    @Override public void subscribe() {
        // subscribeOn below makes this DAO query run on the IO scheduler.
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<List<FrequenterViewModel>>() {
            @Override public void subscribe(ObservableEmitter<List<FrequenterViewModel>> e) throws Exception {
                FrequenterContactDao frequenterContactDao = new FrequenterContactDao();
                List<FrequenterViewModel> frequenterViewModelList = frequenterContactDao.getFrequenterList();
                e.onNext(frequenterViewModelList);
            }
        }).subscribeOn(Schedulers.io())
          .filter(new Predicate<List<FrequenterViewModel>>() {
              @Override public boolean test(List<FrequenterViewModel> voteModels) throws Exception {
                  // An empty list stops here: the empty view is posted to the main thread and the
                  // list is dropped, so neither the conversion nor showCompleteView runs. A list
                  // with 3 entries passes on.
                  if (1 > voteModels.size()){
                      // 此处运行在IO线程，界面更新需切回主线程
                      mCompositeDisposable.add(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                          @Override public void run() {
                              mView.showEmptyView();
                          }
                      }));
                      return false;
                  }
                  return true;
              }
          })
          .map(new Function<List<FrequenterViewModel>, List<AddressShowModel>>() {
              @Override public List<AddressShowModel> apply(List<FrequenterViewModel> frequenterViewModels) throws Exception {
                  return convertDatas2Models(frequenterViewModels);
              }
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<List<AddressShowModel>>() {
              @Override public void accept(List<AddressShowModel> models) throws Exception {
                  // Stored before the view is updated, so a tap on any displayed row can be
                  // resolved.
                  mShowContactsModels = models;
                  mView.showCompleteView();
                  mView.setDatas(models, false);
              }
          }, new Consumer<Throwable>() {
              @Override public void accept(Throwable throwable) throws Exception {
                  // An exception from the DAO, the filter or the conversion ends the stream here
                  // on the main thread, showing the empty view and logging the error.
                  mView.showEmptyView();
                  LogUtils.e(throwable);
              }
          });
        mCompositeDisposable.add(subscribe);

    }

    @Override public void unsubscribe() {
        // clear disposes the current subscriptions but keeps the container usable, so subscribe
        // can be called again when a new view is created.
        mCompositeDisposable.clear();
    }

    @Override public void disposeItemClick(int position) {
        // Turns the tapped row into a contact detail intent built from its user id, and the view
        // starts it.
        AddressShowModel addressShowModel = mShowContactsModels.get(position);
        mView.openNewActivity(ContactUtils.getContactDetailIntent(mView.getViewContext(), addressShowModel.getUser().getId()));
    }

    /**
     * Runs on the IO thread inside map. Entries whose id matches no user are skipped, so the
     * result can be shorter than the input. For example, 5 frequent entries with 1 unknown id give
     * 4 rows. If every id is unknown the result is empty, and it still reaches setDatas because
     * the empty check ran earlier.
     */
    private List<AddressShowModel> convertDatas2Models(List<FrequenterViewModel> voteModels) {
        List<AddressShowModel> datas = new ArrayList<>();
        for (FrequenterViewModel frequenterViewModel : voteModels){
            User user = userDao.getUserAllById(frequenterViewModel.getId());
            if (user == null){
                continue;
            }
            AddressShowModel addressShowModel = new AddressShowModel();
            addressShowModel.setType(AddressShowModel.CONTACT);
            addressShowModel.setUser(user);
            //更新职位和部门字段
            UserInfoUtils.initPositionAndDepartment(addressShowModel);
            datas.add(addressShowModel);
        }
        return datas;
    }
}
