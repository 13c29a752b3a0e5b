/*
 * Renders the feedback form: a text box with a live character counter, a submit menu item, and an
 * overlay that shows an empty, loading or hidden state. Every decision is delegated to the
 * presenter set through setPresenter. The presenter is subscribed once the view exists and
 * unsubscribed before the view bindings are released, so callbacks that arrive late never touch
 * cleared fields. The maxLength field is shared by setMaxLength and the counter.
 */
package com.melbevex.cloudoa.personal.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.utils.FontUtils;

public class FeedbackFragment extends BaseFragment implements FeedbackContract.View {
	@BindView(R.id.content_view)
	EditText contentView;
	@BindView(R.id.num_view)
	TextView numView;
	@BindView(R.id.loading_hint)
	ProgressBar loadingHintView;
	@BindView(R.id.empty_hint)
	ImageView emptyHintView;
	@BindView(R.id.state_content)
	RelativeLayout stateContentView;
	/**
	 * Holds the binding made in onCreateView, which is released in onDestroyView.
	 */
	Unbinder unbinder;

	private FeedbackContract.Presenter mPresenter;
	/**
	 * Stays 0 until setMaxLength runs, so any counter text shown before then uses 0 as the limit.
	 */
	private int maxLength;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.input_layout, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		// The presenter must already be set; the activity constructs it before adding the
		// fragment.
		mPresenter.subscribe();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pending requests are cleared before the views are unbound.
		mPresenter.unsubscribe();
		unbinder.unbind();
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.submit_menu, menu);

        // 修改提交按钮文字颜色
        MenuItem save = menu.findItem(R.id.submit);
        SpannableString s = new SpannableString(save.getTitle());
        // The colour span covers the whole title, from index 0 to its length.
        s.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.theme_blue_color)), 0, s.length(), 0);
        save.setTitle(s);
        super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.submit) {
			mPresenter.submit();
			return true;
		}

		// Returning false lets other handlers, such as the activity's up navigation, process the
		// item.
		return false;
	}


	@Override
	public void setPresenter(FeedbackContract.Presenter presenter) {
		mPresenter = presenter;
	}

	private void initView() {
		// Without this call, onCreateOptionsMenu is never invoked and the submit item does not
		// appear.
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
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Text that contains a space, as judged by FontUtils.containSpace, reports a count
				// of 0. Otherwise the count is the length, so "hello" passes 5 and 500 to
				// num_size_hint.
				if (FontUtils.containSpace(s.toString())) {
					numView.setText(StringUtils.getString(R.string.num_size_hint, 0, maxLength));
				} else {
					numView.setText(StringUtils.getString(R.string.num_size_hint, s.length(), maxLength));
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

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
	public void setHint(String hint) {
		contentView.setHint(hint);
	}

	@Override
	public void setData(String data) {
		contentView.setText(data);
		// The cursor is moved to the end of the new text; data must be non-null because length()
		// is called on it.
		contentView.setSelection(data.length());
	}

	@Override
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
		// The filter list is replaced, and LengthFilter drops characters beyond maxLength, whether
		// typed or pasted.
		contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
	}

	@Override
	public String getInput() {
		return contentView.getText().toString();
	}

	@Override
	public void closeView() {
		// Leaves the screen by the same route as the back key.
		getActivity().onBackPressed();
	}

	@Override
	public void showEmptyView() {
		// In the empty state the overlay shows the image and hides the progress bar.
		stateContentView.setVisibility(View.VISIBLE);
		emptyHintView.setVisibility(View.VISIBLE);
		loadingHintView.setVisibility(View.GONE);
	}

	@Override
	public void showLoadingView() {
		// In the loading state the overlay shows the progress bar in place of the empty image.
		stateContentView.setVisibility(View.VISIBLE);
		emptyHintView.setVisibility(View.GONE);
		loadingHintView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showCompleteView() {
		// Hiding the whole overlay reveals the form again, whatever the child views were set to.
		stateContentView.setVisibility(View.GONE);
	}
}
