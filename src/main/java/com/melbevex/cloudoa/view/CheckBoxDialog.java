/*
 * A full-screen DialogFragment listing strings the user ticks, in single or multiple mode, then
 * hands the ticked ones back. The caller fills the list with setSelectDatas and sets the listener
 * and mother position before it is shown. onCreateView wraps the list in the adapter, onItemClick
 * flips the ShowModel flags, and the confirm button gathers the ticked strings in list order.
 */
package com.melbevex.cloudoa.view;

import android.graphics.Color;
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

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.CheckBoxDialogAdapter;
import com.melbevex.cloudoa.adapter.CheckBoxDialogAdapter.ShowModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择框（单选或多选），确定后回调选中项
 */
public class CheckBoxDialog extends DialogFragment implements AdapterView.OnItemClickListener {
    private final List<ShowModel> selectDatas = new ArrayList<>();
    private CheckBoxDialogAdapter adapter;
    private OnMakeSureClickListener mOnMakeSureClickListener;
    private boolean singleSelect;
    /**
     * Handed back unchanged in onMakeSureClick; 0 unless set.
     */
    private int motherPosition;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is set, which super.onActivityCreated
        // does, so this call comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent background and full-size layout let the inflated root fill the screen,
        // and a tap on that root closes the dialog.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_center_layout, container, false);
        adapter = new CheckBoxDialogAdapter(selectDatas);
        ListView selectsView = view.findViewById(R.id.selects_view);
        selectsView.setAdapter(adapter);
        selectsView.setOnItemClickListener(this);
        view.findViewById(R.id.rootView).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.closeView).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.makeSureButton).setOnClickListener(v -> {
            if (mOnMakeSureClickListener != null) {
                List<String> datas = new ArrayList<>();
                for (ShowModel model : selectDatas) {
                    if (model.selected) datas.add(model.data);
                }
                // The dialog closes even with no listener; an empty list is passed when nothing is
                // ticked.
                mOnMakeSureClickListener.onMakeSureClick(motherPosition, datas);
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShowModel model = adapter.getItem(position);
        if (singleSelect) {
            // Clearing every flag first keeps at most one ticked; tapping the ticked item leaves
            // it ticked.
            for (ShowModel m : selectDatas) m.selected = false;
            model.selected = true;
        } else {
            // Multi mode toggles, so a second tap unticks.
            model.selected = !model.selected;
        }
        adapter.notifyDataSetChanged();
    }

    /** 设置选择的数据 */
    public void setSelectDatas(List<String> datas, boolean singleSelect) {
        this.singleSelect = singleSelect;
        // Each call appends; items from an earlier call stay in the list.
        for (String str : datas) {
            ShowModel model = new ShowModel();
            model.data = str;
            selectDatas.add(model);
        }
    }

    public void setOnMakeSureClickListener(OnMakeSureClickListener l) {
        mOnMakeSureClickListener = l;
    }

    public void setMotherPosition(int motherPosition) {
        this.motherPosition = motherPosition;
    }

    public interface OnMakeSureClickListener {
        void onMakeSureClick(int motherPosition, List<String> datas);
    }
}
