/*
 * Shows a single text field with a length counter and a confirm menu item. The presenter is
 * subscribed in onViewCreated, after the views are bound and the text watcher is attached, and it
 * then pushes title, limit and initial text through the View methods. Confirming returns the
 * trimmed text to the calling activity as an OK result and leaves. Blank input only shows a hint.
 */
package com.melbevex.cloudoa.function.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;

public class InputFragment extends BaseFragment implements InputContract.View {

    @BindView(R.id.content_view)
    EditText contentView;
    @BindView(R.id.num_view)
    TextView numView;

    /**
     * Released in onDestroyView, after the presenter has been unsubscribed.
     */
    Unbinder unbinder;

    private InputContract.Presenter mPresenter;

    /**
     * Set through setMaxLength, and used both for the input filter and as the denominator of the
     * counter.
     */
    private int maxLength;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.input_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must run before subscribe, so the watcher is in place when setData fills the
        // field and the counter reflects the initial text.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.make_sure_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.make_sure) {
            // Leading and trailing spaces are dropped, so "  abc " is returned as "abc".
            String content = contentView.getText().toString().trim();
            if (StringUtils.isTrimEmpty(content)) {
                ToastUtils.showShort(R.string.data_empty_hint);
                return true;
            }

            Intent result = new Intent();
            result.putExtra(InputContract.RESULT_DATA, content);
            // setResult has to come before onBackPressed, because the result is delivered when the
            // activity finishes.
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().onBackPressed();
            return true;
        }

        // Returning false leaves other items, such as the up arrow, to the activity.
        return false;
    }

    @Override
    public void setPresenter(InputContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void initView() {
        setHasOptionsMenu(true);
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("");
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every edit, including the setText from setData. With 3 characters and a
                // limit of 10, the hint is formatted with 3 and 10.
                numView.setText(StringUtils.getString(R.string.num_size_hint, charSequence.length(), maxLength));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public Intent getViewIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void setTitle(String title) {
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setData(String data) {
        contentView.setText(data);
        // 文本可能被长度限制截断，光标放到实际文本末尾
        contentView.setSelection(contentView.getText().length());
    }

    @Override
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // This replaces any filters set earlier on the field, leaving only the length limit.
        contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
