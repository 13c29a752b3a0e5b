/*
 * Shows a full-screen dialog with a transparent background that lists strings as checkbox rows, in
 * single- or multi-select mode, and reports the choice to a listener. The caller supplies rows
 * with setSelectDatas and sets the listener and motherPosition before showing the dialog.
 * onCreateView then binds the views and attaches the adapter. Row taps mark models as selected,
 * and WheelView callbacks replace data. The confirm button passes motherPosition, data plus the
 * checked strings, and the last tapped row to the listener, then dismisses. Tapping the background
 * or the close icon dismisses without calling the listener.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.CheckBoxDialogAdapter;
import com.melbevex.cloudoa.adapter.CheckBoxDialogAdapter.ShowModel;

import java.util.ArrayList;
import java.util.List;

/**
 * CenterSelectDialog
 */
public class CenterSelectDialog extends DialogFragment implements WheelView.OnWheelViewListener, OnItemClickListener {
    @BindView(R.id.closeView)
    ImageView closeView;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.selects_view)
    ListView selectsView;
    @BindView(R.id.makeSureButton)
    Button makeSureButton;
    Unbinder unbinder;

    private OnMakeSureClickListener mOnMakeSureClickListener;
    private List<String> data;
    private List<ShowModel> selectDatas;
    private CheckBoxDialogAdapter adapter;
    private boolean singleSelect;
    private int motherPosition;
    private int nowpos;
    /**
     * The lists are created here so that setSelectDatas works before any view exists.
     */
    public CenterSelectDialog() {
        initMV();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Must precede super, which sets the dialog's content view; a window feature cannot be
        // requested after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full-screen layout on a transparent window lets rootView cover the screen, so a tap
        // outside the content dismisses.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_center_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the click listeners.
        unbinder.unbind();
    }


    @OnClick({R.id.rootView, R.id.closeView})
    public void onEmptyViewClicked() {
        dismiss();
    }


    @OnClick(R.id.makeSureButton)
    public void onMakeSureViewClicked() {
        if (mOnMakeSureClickListener == null) {
            dismiss();
            return;
        }
        // data may already hold a WheelView selection; the checked strings are appended after it.
        data.addAll(getAllSelectDatas());
        mOnMakeSureClickListener.onMakeSureClick(motherPosition,data,nowpos);
        dismiss();
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        // A wheel selection replaces whatever data held, leaving exactly one entry.
        data.clear();
        data.add(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single-select clears every model first; in multi-select mode a tap only sets selected to
        // true, so a row is never unchecked.
        if (singleSelect) {
            for (ShowModel model : selectDatas) {
                model.selected = false;
            }
        }
        adapter.getItem(position).selected = true;
        // Keeps the last tapped row index, which is reported as nowpos; it stays 0 if no row was
        // tapped.
        nowpos=position+0;
        adapter.notifyDataSetChanged();
    }

    private void initMV() {
        data = new ArrayList<>();
        selectDatas = new ArrayList<>();
    }

    private void initView() {
        adapter = new CheckBoxDialogAdapter(selectDatas);
        selectsView.setAdapter(adapter);
        selectsView.setOnItemClickListener(this);
    }

    /** 设置选择的数据 */
    public void setSelectDatas(List<String> selectDatas, boolean singleSelect) {
        this.singleSelect = singleSelect;
        // Appends to any earlier choices; a second call adds the rows again.
        for (String str : selectDatas) {
            ShowModel model = new ShowModel();
            model.data = str;
            this.selectDatas.add(model);
        }
        // The list needs at least one entry, because get(0) is read unconditionally.
        this.selectDatas.get(0).selected=false;
    }

    public void setOnMakeSureClickListener(OnMakeSureClickListener l) {
        this.mOnMakeSureClickListener = l;
    }
    /**
     * Returns a new list of the checked strings, in row order.
     */
    public List<String> getAllSelectDatas(){
        List<String> selectData = new ArrayList<>();
        for (ShowModel model : selectDatas) {
            if (model.selected) {
                selectData.add(model.data);
            }
        }
        return selectData;
    }
    public interface OnMakeSureClickListener {
        /**
         * motherPosition comes back exactly as given to setMotherPosition.
         */
        void onMakeSureClick(int motherPosition,List<String> datas,int nowpos);
    }

    public void setMotherPosition(int motherPosition) {
        this.motherPosition = motherPosition;
    }


}
