/*
 * Loads the selected contacts and departments from the launch intent and clears the select flag on
 * any that also appear in the exclusion list. It then hands the list to the view. It also handles
 * row deletion and the confirm action, which returns the list with RESULT_OK and closes the
 * screen.
 */
package com.melbevex.cloudoa.contacts.company.select.result;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class SelectResultPresenter implements SelectResultContract.Presenter
{

    private CompositeDisposable mCompositeDisposable;

    private SelectResultContract.View mView;

    /**
     * Read from RESULT_DATA in initData and returned under the same key; it stays null if the
     * extra is missing.
     */
    private ArrayList<AddressShowModel> selectedModel;

    SelectResultPresenter(SelectResultContract.View view)
    {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        // Registering here gives the fragment its presenter before it is added, so onCreateView
        // can call subscribe.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe()
    {
        initData();
    }

    @Override
    public void unsubscribe()
    {
        mCompositeDisposable.clear();
    }


    @Override
    public void disposeClickMakeSure()
    {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(SelectResultContract.RESULT_DATA,selectedModel);
        // The result is set before closeView, so it is in place when the activity closes.
        mView.setMyResultData(Activity.RESULT_OK,intent);
        mView.closeView();
    }

    @Override
    public void disposeClickDelete(int position)
    {
        // Removes the item from the view's list, then notifies at the same index. For example,
        // deleting position 1 of A, B, C leaves A, C.
        mView.getShowModels().remove(position);
        mView.notifyModelsRemoved(position);
    }

    private void initData()
    {
        Intent intent = mView.getViewIntent();
        selectedModel = intent.getParcelableArrayListExtra(SelectResultContract.RESULT_DATA);
        // Null or empty input stops here, so setDatas is never called and the view keeps no
        // adapter.
        if(selectedModel == null || selectedModel.size() == 0)return;
        ArrayList<AddressShowModel> excludeModel = intent.getParcelableArrayListExtra(SelectResultContract.EXCLUDE_DATA);
        if(excludeModel != null)
        {
            //筛选已有数据
            for(AddressShowModel allModel:selectedModel)
            {
                for(AddressShowModel lastModel:excludeModel)
                {
                    // An entry matches when the type agrees and the ids match ignoring case, for
                    // example contact id "abc" against an excluded "ABC". A match only clears the
                    // select flag, so the entry is still shown.
                    if(allModel.getType() == lastModel.getType())
                    {
                        //筛选人员
                        if(AddressShowModel.CONTACT == allModel.getType() && StringUtils.equalsIgnoreCase(allModel.getUser().getId(),lastModel.getUser().getId()))
                        {
                            allModel.setSelect(false);
                        }
                        //筛选部门
                        if(AddressShowModel.DEPARTMENT == allModel.getType() && StringUtils.equalsIgnoreCase(allModel.getDepartment().get_id(),lastModel.getDepartment().get_id()))
                        {
                            allModel.setSelect(false);
                        }
                    }
                }
            }
        }
        mView.setDatas(selectedModel);
    }
}
