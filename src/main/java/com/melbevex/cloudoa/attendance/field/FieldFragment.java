/*
 * Shows a text box capped at MAX_CONTENT characters with a live counter, an image slot and a
 * loading/empty overlay. Tapping the image opens a bottom dialog, and the chosen entry starts
 * SelectFileTempActivity with request code SELECT_IMAGE. On RESULT_OK the slot is redrawn from
 * FileConstants.IMAGE_TEMP. The confirm menu item returns only the typed text under FIELD_STRING.
 * The presenter must be injected through setPresenter before onViewCreated, since subscribe and
 * unsubscribe are called on it from the view lifecycle.
 */
package com.melbevex.cloudoa.attendance.field;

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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.function.file.select.SelectFileTempContract;
import com.melbevex.cloudoa.utils.ShowImageUtils;
import com.melbevex.cloudoa.view.dialog.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FieldFragment extends BaseFragment implements FieldContract.View, BottomDialog.OnBottomSelectListener {

    private FieldContract.Presenter mPresenter;

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.num_view)
    TextView numView;

    //加载
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;

    //空空如也
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;

    //状态
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it so the view fields are
     * nulled once the hierarchy is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.string_content_view)
    EditText stringContentView;

    /**
     * Kept so onBottomItemSelect can dismiss the same dialog that onImageViewClicked showed; it is
     * null until the image is first tapped.
     */
    private BottomDialog bottomDialog;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.attendance_field_sigin_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // mPresenter must already be set by the FieldPresenter constructor, or subscribe() throws.
        super.onViewCreated(view, savedInstanceState);

        initView();

        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.make_sure_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.make_sure);
        menuItem.setTitle("提交");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.make_sure) {
            Intent intent = new Intent();
            // The picked image stays at FileConstants.IMAGE_TEMP and is not put in the result.
            intent.putExtra(FieldContract.FIELD_STRING, stringContentView.getText().toString());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current image unchanged; data is never read because the
        // picked image is expected at the fixed temp path.
        if (Activity.RESULT_OK != resultCode) return;
        switch (requestCode) {
            case FieldContract.SELECT_IMAGE:
                // Cache is skipped because every pick overwrites the same file path, so a cached
                // copy would show the previous image.
                ShowImageUtils.showImageWithoutCache(imageView, new File(FileConstants.IMAGE_TEMP));
                break;
        }
    }

    @Override
    public void setPresenter(final FieldContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    private void initView() {
        // Without this, onCreateOptionsMenu is never called and no confirm item appears.
        setHasOptionsMenu(true);
        // The cast assumes a BaseActivity host. FieldActivity hides the title, and this turns it
        // back on with an up arrow that FieldActivity.onSupportNavigateUp maps to back.
        android.support.v7.app.ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("外勤签到");
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Typed or pasted input is cut at 140 characters, so the counter's first value never
        // exceeds its second.
        stringContentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FieldContract.MAX_CONTENT)});
        stringContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only on edits, so numView shows its layout text until the first change;
                // after typing 5 characters the hint is formatted with 5 and 140.
                numView.setText(StringUtils.getString(R.string.num_size_hint, s.length(), FieldContract.MAX_CONTENT));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.image_view)
    public void onImageViewClicked() {
        // Entries are matched back by their text in onBottomItemSelect, so these strings must
        // equal the resources compared there.
        List<String> selectList = new ArrayList<>();
        selectList.add(StringUtils.getString(R.string.take_a_photo));
        bottomDialog = new BottomDialog();
        bottomDialog.setData(selectList);
        bottomDialog.setOnSelectListener(this);
        bottomDialog.setCancel(true);
        bottomDialog.show(getFragmentManager(), "");
    }

    @Override
    public void onBottomItemSelect(String select) {
        bottomDialog.dismiss();
        // Matches on resource text, ignoring case. Both branches launch the same activity with
        // SELECT_IMAGE and crop off and differ only in select_type; an unmatched string just
        // dismisses the dialog.
        if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.select_from_album), select)) {
            Intent intent = new Intent(getContext(), SelectFileTempActivity.class);
            intent.putExtra("select_type", SelectFileTempContract.SELECT_IMAGE);
            intent.putExtra("crop", false);
            startActivityForResult(intent, FieldContract.SELECT_IMAGE);
        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.take_a_photo), select)) {
            Intent intent = new Intent(getContext(), SelectFileTempActivity.class);
            intent.putExtra("select_type", SelectFileTempContract.TAKE_PHOTO);
            intent.putExtra("crop", false);
            startActivityForResult(intent, FieldContract.SELECT_IMAGE);
        }
    }


    /**
     * The overlay shows exactly one of its two hints; showCompleteView hides the whole overlay
     * without touching them.
     */
    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        stateContentView.setVisibility(View.GONE);
    }
}
