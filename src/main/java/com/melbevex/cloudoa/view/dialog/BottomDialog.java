/*
 * Shows a list of text choices in a full-screen, transparent DialogFragment and reports the chosen
 * text. The caller sets data, listeners and the cancel and autoCancel flags before the view is
 * created, because onViewCreated reads them once to build the rows through convertShowModel. Item
 * clicks then route by row type: the cancel row dismisses, an option row calls the select
 * listener, and autoCancel decides whether the dialog closes afterwards. Tapping root_view also
 * notifies the dismiss listener and closes.
 */
package com.melbevex.cloudoa.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.dialog.BottomDialogAdapter;
import com.melbevex.cloudoa.model.dialog.BottomDialogShowModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部Dialog
 */
public class BottomDialog extends DialogFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.select_content_view)
    ListView selectContentView;

    Unbinder unbinder;

    private OnBottomSelectListener mOnSelectListener;

    private List<String> mDatas;

    /**
     * When true, a thick separator and a cancel row are appended after the options.
     */
    private boolean                cancel;
    /**
     * When true, a click on any non-cancel row closes the dialog, provided a select listener is
     * set.
     */
    private boolean                autoCancel;
    private BottomDialogAdapter    bottomDialogAdapter;
    private BottomDialog.OnDismissListener onDismissListener;

    /**
     * 设置窗口透明背景、全屏大小和弹出动画
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout shows over the
        // full-screen window.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.bottom_dialog_animation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_select, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView, so the fragment does not hold views
        // after they are destroyed.
        unbinder.unbind();
    }

    /**
     * 设置选择事件监听
     */
    public void setOnSelectListener(OnBottomSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setData(List<String> datas) {
        mDatas = datas;
    }


    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void setOnDismissListener(BottomDialog.OnDismissListener listener) {
        onDismissListener = listener;
    }

    private void initView() {
        // Without data no adapter is set, so the list stays empty and no cancel row appears even
        // when cancel is true.
        if (mDatas == null) {
            return;
        }

        bottomDialogAdapter = new BottomDialogAdapter(convertShowModel(mDatas));
        selectContentView.setAdapter(bottomDialogAdapter);
        selectContentView.setOnItemClickListener(this);
    }

    // 类型：0 取消，1 选项，2 分割线，3 粗分割线
    private List<BottomDialogShowModel> convertShowModel(List<String> data) {

        List<BottomDialogShowModel> showDatas = new ArrayList<>();
        // Each option is followed by a thin separator, and the last separator is then removed. For
        // ["A","B"] with cancel true the rows are A, separator, B, thick separator, cancel. An
        // empty list yields no rows and skips the removal.
        if (data != null) {
            for (String temp : data) {
                BottomDialogShowModel model = new BottomDialogShowModel();
                model.setType(1);
                model.setContent(temp);
                showDatas.add(model);
                BottomDialogShowModel lineModel = new BottomDialogShowModel();
                lineModel.setType(2);
                showDatas.add(lineModel);
            }

            if (!showDatas.isEmpty()) {
                showDatas.remove(showDatas.size() - 1);
            }
        }
        if (cancel) {
            BottomDialogShowModel lineModel = new BottomDialogShowModel();
            lineModel.setType(3);
            showDatas.add(lineModel);
            BottomDialogShowModel model = new BottomDialogShowModel();
            model.setType(0);
            model.setContent(StringUtils.getString(R.string.cancel));
            showDatas.add(model);
        }
        return showDatas;
    }

    @OnClick(R.id.root_view)
    public void onBackgroundClicked() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        this.dismiss();
    }

    /**
     * 选择后的回调
     */
    public interface OnBottomSelectListener {
        void onBottomItemSelect(String content);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BottomDialogShowModel model = bottomDialogAdapter.getItem(position);
        // The cancel row closes the dialog even when no select listener is set.
        if (model.getType() == 0) {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
            dismiss();
            return;
        }
        // Without a select listener the method returns before the autoCancel check, so the dialog
        // stays open.
        if (mOnSelectListener == null) {
            return;
        }
        // Separator rows never reach the listener, but with autoCancel set a tap on one still
        // closes the dialog.
        if (1 == model.getType()) {
            mOnSelectListener.onBottomItemSelect(model.getContent());
        }
        if (autoCancel) {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
            dismiss();
        }
    }
}
