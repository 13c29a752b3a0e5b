/*
 * Displays the passed-in selection as a list with a delete action per row and a confirm item in
 * the action bar. onCreateView binds the views, sets up the action bar, then calls subscribe so
 * the presenter can fill the list through setDatas. onDestroyView stops the presenter and unbinds.
 * Clicks go to the presenter, which calls back into getShowModels, notifyModelsRemoved,
 * setMyResultData and closeView. setPresenter must have run before onCreateView.
 */
package com.melbevex.cloudoa.contacts.company.select.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.contact.SelectResultAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

public class SelectResultFragment extends BaseFragment implements SelectResultContract.View , SelectResultAdapter.OnItemClickListener
{
    private SelectResultContract.Presenter mPresenter;

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    /**
     * Null until setDatas runs. The presenter skips setDatas when the incoming list is null or
     * empty, so getShowModels and notifyModelsRemoved check for null.
     */
    private SelectResultAdapter adapter;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.simple_layout , container ,false);
        unbinder = ButterKnife.bind(this,root);
        initView();
        // Runs after bind and initView because setDatas, reached from here, uses recyclerView.
        mPresenter.subscribe();
        return root;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The presenter is stopped before unbind nulls the view fields.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.make_sure_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == R.id.make_sure)
        {
            mPresenter.disposeClickMakeSure();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(SelectResultContract.Presenter presenter)
    {
        mPresenter = presenter;
    }

    private void initView()
    {
        // Without setHasOptionsMenu the system never calls onCreateOptionsMenu, so the confirm
        // item would not appear.
        setHasOptionsMenu(true);
        // The cast requires the host to be a BaseActivity. If no action bar was set, title and Up
        // setup are skipped.
        ActionBar actionBar = ((BaseActivity)getActivity()).getSupportActionBar();
        if(actionBar == null)return;
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.select_user_num);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setViewTitle(String title)
    {
        ActionBar actionBar = ((BaseActivity)getActivity()).getSupportActionBar();
        if(actionBar == null)return;
        actionBar.setTitle(title);
    }

    @Override
    public Intent getViewIntent()
    {
        // The selection and exclusion lists the presenter reads come from the hosting activity's
        // launch intent.
        return getActivity().getIntent();
    }

    @Override
    public Context getViewContext()
    {
        return getContext();
    }

    @Override
    public void setDatas(List<AddressShowModel> models)
    {
        // Each call builds a fresh adapter and layout manager, replacing any earlier list rather
        // than updating it.
        adapter = new SelectResultAdapter(models);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public List<AddressShowModel> getShowModels()
    {
        if(adapter == null)return null;
        return adapter.getDatas();
    }

    @Override
    public void notifyModelsRemoved(int position)
    {
        if(adapter == null)return;
        // notifyItemRemoved only updates the display, so the item must already be gone from the
        // adapter's list; the presenter removes it first.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void setMyResultData(int resultCode, Intent data)
    {
        getActivity().setResult(resultCode,data);
    }

    @Override
    public void closeView()
    {
        // Closes through back handling, after setMyResultData has already set the result on the
        // activity.
        getActivity().onBackPressed();
    }

    @Override
    public void onItemDeleteClick(int position)
    {
        mPresenter.disposeClickDelete(position);
    }


}
