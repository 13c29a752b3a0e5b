/*
 * Renders a workflow form as one RecyclerView list, with one row per DynamicWorkFlowShowModel in
 * mDatas. Each row's view type picks a holder and its layout. Editable holders write the user's
 * input back into the same model objects, so the list that getDatas returns always holds the
 * current form values; text area, input and date rows also report each change through the
 * value-change listener. Buttons, file and user lists, overview rows and dialog openers forward
 * their clicks to the optional OnFunctionClick callback, passing the row's adapter position. Date
 * rows share two adapter-level bound strings so that a start date and an end date in different
 * rows can be checked against each other.
 */
package com.melbevex.cloudoa.adapter.workflow;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.DynamicSelectUserViewAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.model.workflow.ButtonModel;
import com.melbevex.cloudoa.model.workflow.DynamicWorkFlowShowModel;
import com.melbevex.cloudoa.model.workflow.OverviewSingleShowModel;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;
import com.melbevex.cloudoa.utils.TimeUtils;
import com.melbevex.cloudoa.utils.workflow.WorkFlowViewUtils;
import com.melbevex.cloudoa.view.CheckBoxDialog;
import com.melbevex.cloudoa.view.RecycleViewDivider;
import com.melbevex.cloudoa.workflow.constants.WorkFlowViewProtocol;
import com.melbevex.cloudoa.workflow.create.CreateWorkFlowContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Also acts as the listener for every CheckBoxDialog it opens, so a choice made in any option
 * dialog comes back through onMakeSureClick with the row position the dialog was given.
 */
public class WorkFlowAdapter extends RecyclerView.Adapter implements CheckBoxDialog.OnMakeSureClickListener {

    /**
     * Kept by reference from the constructor, so holders change the caller's own model objects in
     * place; rows are looked up by index, and adapter positions must match indexes in this list.
     */
    private List<DynamicWorkFlowShowModel> mDatas;
    /**
     * Optional; each use is null-checked first, so until it is set, clicks on buttons, files,
     * overview rows and add links do nothing.
     */
    private OnFunctionClick mOnFunctionClick;
    /**
     * Supplies the activity that hides the soft keyboard and the FragmentManager that shows option
     * dialogs, so its activity must be present when a select, default or date row is tapped.
     */
    private BaseFragment mBaseFragment;
    /**
     * Receives onValueChange through disposeValueChange after a text area, input or date row
     * changes its model value.
     */
    private CreateWorkFlowContract.OnValueChangeListener valueChangeListener;
    /**
     * Used as the decor view of the date picker, so the picker is drawn inside this group.
     */
    private ViewGroup mViewGroup;
    private Date startTimetimestamp;
    private Date endTimetimestamp;

    /**
     * Can be called at any time; holders read the field when a click happens, not when they are
     * bound.
     */
    public void setOnFunctionClick(OnFunctionClick onFunctionClick) {
        mOnFunctionClick = onFunctionClick;
    }

    /**
     * The list is not copied; later changes to it must be followed by the usual notify calls so
     * the rows stay in sync.
     */
    public WorkFlowAdapter(List<DynamicWorkFlowShowModel> datas, BaseFragment fragment, ViewGroup viewGroup) {
        mDatas = datas;
        mBaseFragment = fragment;
        mViewGroup = viewGroup;
    }

    /**
     * Maps each model view type to a holder class and layout. Several types share one layout:
     * INPUT, DATE, SELECT, PHONE and DEFAULT all use dynamic_view_input, and each pair or group of
     * display types shares one holder. Every layout must contain a view with id root, because
     * BaseHolder binds and resizes it. Each inflate passes the parent with attachToRoot false, so
     * the root view gets layout params that BaseHolder can read in its constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case DynamicWorkFlowShowModel.INDICATOR_LINE:
                return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator_line, parent, false));
            case DynamicWorkFlowShowModel.BOTTOM_BLANK:
                return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_bottom_blank, parent, false));
            case DynamicWorkFlowShowModel.INDICATOR_PADDING:
                return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator_padding, parent, false));
            case DynamicWorkFlowShowModel.INDICATOR:
                return new IndicatorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator, parent, false));
            case DynamicWorkFlowShowModel.INPUT:
                return new InputViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_input, parent, false));
            case DynamicWorkFlowShowModel.DATE:
                return new DateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_input, parent, false));
            case DynamicWorkFlowShowModel.SELECT:
                return new SelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_input, parent, false));
            case DynamicWorkFlowShowModel.TEXTAREA:
                return new TextAreaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_textarea, parent, false));
            case DynamicWorkFlowShowModel.USER:
            case DynamicWorkFlowShowModel.DEPARTMENT:
                return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_user, parent, false));
            case DynamicWorkFlowShowModel.DOCUMENT_DRAFT:
            case DynamicWorkFlowShowModel.DOCUMENT_RED:
            case DynamicWorkFlowShowModel.RICH_TEXT:
                return new HtmlContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_html, parent, false));
            case DynamicWorkFlowShowModel.BUTTON:
                return new ButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_button, parent, false));
            case DynamicWorkFlowShowModel.COPY_BUTTON:
                return new SingleButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_button_single, parent, false));
            case DynamicWorkFlowShowModel.WORK_BUTTON:
                return new SingleButtonHolders(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_button_single, parent, false));
            case DynamicWorkFlowShowModel.INPUT_SHOW:
            case DynamicWorkFlowShowModel.TEXTAREA_SHOW:
                return new ViewTextShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_text_show, parent, false));
            case DynamicWorkFlowShowModel.CHECKBOX_SHOW:
                return new CheckboxShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_checkbox_show, parent, false));
            case DynamicWorkFlowShowModel.USER_SHOW:
                return new UserShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_user_show, parent, false));
            case DynamicWorkFlowShowModel.DOCUMENT_DRAFT_SHOW:
            case DynamicWorkFlowShowModel.DOCUMENT_RED_SHOW:
            case DynamicWorkFlowShowModel.RICH_TEXT_SHOW:
                return new HtmlShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_html_show, parent, false));
            case DynamicWorkFlowShowModel.FILE_SHOW:
                return new FileShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_user_show, parent, false));
            case DynamicWorkFlowShowModel.OVERVIEW_TITLE:
                return new OverviewTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_overview_title, parent, false));
            case DynamicWorkFlowShowModel.OVERVIEW_SINGLE:
                return new OverviewSingleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_overview_single, parent, false));
            case DynamicWorkFlowShowModel.OVERVIEW_APPROVAL:
                return new OverviewApprovalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_overview_approval, parent, false));
            case DynamicWorkFlowShowModel.OVERVIEW_TEXT:
                return new OverviewTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_overview_data, parent, false));
            case DynamicWorkFlowShowModel.OVERVIEW_BRANCH_TITLE:
                return new OverviewBranchTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_overview_branch_title, parent, false));
            case DynamicWorkFlowShowModel.ASSET:
                return new AssetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_asset, parent, false));
            case DynamicWorkFlowShowModel.READ_APPROVAL:
            case DynamicWorkFlowShowModel.READ_APPROVALED:
                return new ReadApprovalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_overview_read, parent, false));
            case DynamicWorkFlowShowModel.FILE:
                return new FileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_file, parent, false));
            case DynamicWorkFlowShowModel.PHONE:
                return new PhoneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_input, parent, false));
            case DynamicWorkFlowShowModel.DEFAULT:
                return new DefaultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_input, parent, false));
            case DynamicWorkFlowShowModel.CHECKBOX:
                return new CheckBoxHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_checkbox, parent, false));
        }
        // Any view type not listed falls back to an EmptyHolder on the indicator layout, whose
        // bindView does nothing, so an unknown row shows an empty indicator instead of failing.
        return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_view_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created above extends BaseHolder, which implements BindHolder, so this cast
        // holds for each holder this adapter creates.
        BindHolder bindHolder = (BindHolder) holder;
        bindHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot rather than the model and changes
        // when rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the model itself, so changing a model's type and notifying the
        // row makes onCreateViewHolder build a different holder for it.
        return getItem(position).getViewType();
    }

    /**
     * 表单可以显示出来套件的所有类型数据
     */
    abstract class BaseHolder extends RecyclerView.ViewHolder implements BindHolder {
        /**
         * Bound from each layout's root view. Subclasses that declare their own root field hide
         * this one from their own code, but the collapse logic in bind always uses this field.
         */
        @BindView(R.id.root)
        View root;
        /**
         * The height the layout declared for root, captured before any row hides it, for example
         * WRAP_CONTENT or a fixed pixel height. bind restores it when a holder that last showed a
         * hidden row (height 0) is reused for a visible one.
         */
        private final int rootHeight;

        /**
         * ButterKnife binds the fields of the concrete subclass here, so subclass fields are ready
         * before any subclass constructor body runs.
         */
        BaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Needs root to already have layout params; these come from inflating with the parent
            // in onCreateViewHolder.
            rootHeight = root.getLayoutParams().height;
        }

        /**
         * Called only for visible rows, after the root height has been restored, so
         * implementations can assume the row is shown.
         */
        abstract void bindView(int position);

        /**
         * Entry point from onBindViewHolder: decides whether the row is collapsed or shown and
         * only then fills in its data.
         */
        @Override
        public void bind(int position) {
            // Hidden rows stay in mDatas and keep their slot, so positions still match list
            // indexes; they are collapsed to height 0 instead of being removed.
            if (!getItem(position).isVisible()) {
                ViewGroup.LayoutParams params = root.getLayoutParams();
                params.height = 0;
                root.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = root.getLayoutParams();
                // Layout params are only reassigned when the height actually differs, avoiding a
                // layout pass on every bind. Example: a holder last used for a hidden row has
                // height 0, which differs from the saved height, so the saved height is put back
                // before bindView runs.
                if (params.height != rootHeight) {
                    params.height = rootHeight;
                    root.setLayoutParams(params);
                }
                // bindView is skipped for hidden rows, so their widgets keep whatever was last
                // bound into them.
                bindView(position);
            }
        }
    }

    /**
     * 普通空间的Holder
     */
    class EmptyHolder extends BaseHolder {
        /**
         * Used for spacer and divider rows; the layout alone draws them.
         */
        EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {

        }

    }

    /**
     * 富文本公用的Holder
     */
    class HtmlContentHolder extends BaseHolder implements View.OnClickListener {

        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.required_field_hint_view)
        TextView requiredFieldHintView;
        @BindView(R.id.indicatorIcon)
        ImageView indicatorIcon;
        @BindView(R.id.contentView)
        TextView contentView;
        @BindView(R.id.contentRootView)
        RelativeLayout contentRootView;

        HtmlContentHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            // Only the title is filled in from the remark; the row's content is handled by the
            // callback when the content area is tapped.
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = getItem(position).getDatasBean();
            title.setText(datasBean.getRemark());
            contentRootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnFunctionClick == null) return;
            // Passes getAdapterPosition, which is RecyclerView.NO_POSITION (-1) if the row has
            // been removed since it was bound; the callback receives that value unchanged.
            mOnFunctionClick.onClickHtmlContent(getAdapterPosition());
        }
    }

    /**
     * Created for COPY_BUTTON rows; the label is reset to the add string on each bind so a
     * recycled holder never keeps an earlier row's text.
     */
    class SingleButtonHolder extends BaseHolder implements View.OnClickListener {
        @BindView(R.id.button_view)
        Button buttonView;

        SingleButtonHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            buttonView.setOnClickListener(this);
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);
            buttonView.setText(R.string.add);
            // Replaces the label with the row's remark only for WORK_BUTTON and DOCUMENT_DRAFT
            // rows; a COPY_BUTTON row keeps the add string.
            if (DynamicWorkFlowShowModel.WORK_BUTTON == dynamicWorkFlowShowModel.getViewType()
                    || DynamicWorkFlowShowModel.DOCUMENT_DRAFT == dynamicWorkFlowShowModel.getViewType()) {
                buttonView.setText(dynamicWorkFlowShowModel.getDatasBean().getRemark());
            }

        }

        @Override
        public void onClick(View view) {
            // Both single-button holders report through onClickSingleButton, so the callback tells
            // them apart by the position's model, not by the holder.
            if (mOnFunctionClick == null) return;
            mOnFunctionClick.onClickSingleButton(getAdapterPosition());
        }
    }

    /**
     * Created for WORK_BUTTON rows, so the check below is true and the button shows the row's
     * remark.
     */
    class SingleButtonHolders extends BaseHolder implements View.OnClickListener {
        @BindView(R.id.button_view)
        Button buttonView;

        SingleButtonHolders(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            buttonView.setOnClickListener(this);
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);
            // Set first so that a row whose type fails the check below still gets a defined label.
            buttonView.setText(R.string.add);
            if (DynamicWorkFlowShowModel.WORK_BUTTON == dynamicWorkFlowShowModel.getViewType()
                    || DynamicWorkFlowShowModel.DOCUMENT_DRAFT == dynamicWorkFlowShowModel.getViewType()) {
                buttonView.setText(dynamicWorkFlowShowModel.getDatasBean().getRemark());
            }
        }

        @Override
        public void onClick(View view) {
            // Forwards the row's current adapter position, which the receiver uses to find the
            // model.
            if (mOnFunctionClick == null) return;
            mOnFunctionClick.onClickSingleButton(getAdapterPosition());
        }
    }

    /**
     * 流程操作按钮
     */
    class ButtonHolder extends BaseHolder implements View.OnClickListener {
        @BindView(R.id.submit_button)
        Button submitButton;
        @BindView(R.id.temporary_storage_button)
        Button temporaryStorageButton;
        @BindView(R.id.back_button)
        Button backButton;
        @BindView(R.id.termination_button)
        Button terminationButton;
        @BindView(R.id.revokeButton)
        Button revokeButton;
        @BindView(R.id.finishButton)
        Button finishButton;
        @BindView(R.id.read_button)
        Button readButton;

        ButtonHolder(View itemView) {
            super(itemView);
        }


        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);
            // This row's value must be a ButtonModel; any other type throws ClassCastException
            // here.
            ButtonModel buttonModel = (ButtonModel) dynamicWorkFlowShowModel.getValue();
            // Each of the seven buttons is shown or hidden by its own state flag and labelled from
            // the model, so any mix of actions can appear in one row. All seven share this holder
            // as click listener.
            submitButton.setVisibility(buttonModel.isSubmitState() ? View.VISIBLE : View.GONE);
            submitButton.setText(buttonModel.getSubmitButtonTitle());
            submitButton.setOnClickListener(this);

            temporaryStorageButton.setVisibility(buttonModel.isTemporaryStorageState() ? View.VISIBLE : View.GONE);
            temporaryStorageButton.setText(buttonModel.getTemporaryTitle());
            temporaryStorageButton.setOnClickListener(this);

            backButton.setVisibility(buttonModel.isBackState() ? View.VISIBLE : View.GONE);
            backButton.setText(buttonModel.getBackTitle());
            backButton.setOnClickListener(this);

            terminationButton.setVisibility(buttonModel.isTerminationState() ? View.VISIBLE : View.GONE);
            terminationButton.setText(buttonModel.getTerminationTitle());
            terminationButton.setOnClickListener(this);

            finishButton.setVisibility(buttonModel.isFinishState() ? View.VISIBLE : View.GONE);
            finishButton.setText(buttonModel.getFinishTitle());
            finishButton.setOnClickListener(this);

            revokeButton.setVisibility(buttonModel.isRecallState() ? View.VISIBLE : View.GONE);
            revokeButton.setText(buttonModel.getRecallTitle());
            revokeButton.setOnClickListener(this);

            readButton.setVisibility(buttonModel.isReadState() ? View.VISIBLE : View.GONE);
            readButton.setText(buttonModel.getReadTitle());
            readButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (mOnFunctionClick == null) return;
            // One listener serves all buttons, so the view id decides which callback runs; an id
            // not listed here does nothing.
            switch (view.getId()) {
                case R.id.submit_button:
                    mOnFunctionClick.onSubmitClick();
                    break;
                case R.id.temporary_storage_button:
                    mOnFunctionClick.onTemporaryStorageClick();
                    break;
                case R.id.back_button:
                    mOnFunctionClick.onBackClick();
                    break;
                case R.id.termination_button:

                    mOnFunctionClick.onTerminationClick();
                    break;
                case R.id.revokeButton:
                    mOnFunctionClick.onRevokeClick();
                    break;
                case R.id.finishButton:
                    mOnFunctionClick.onFinishClick();
                    break;
                case R.id.read_button:
                    mOnFunctionClick.onReadClick();
                    break;
            }
        }
    }

    /**
     * 只显示 值 的VIEW
     */
    class ViewTextShowHolder extends BaseHolder implements View.OnClickListener {
        /**
         * Display-only text row used for INPUT_SHOW and TEXTAREA_SHOW rows.
         */
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;

        /**
         * The layout's original text colours, captured once so that a holder reused after a phone
         * row can drop the accent colour again.
         */
        private final ColorStateList defaultTextColors;

        ViewTextShowHolder(View itemView) {
            super(itemView);
            defaultTextColors = content.getTextColors();
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            title.setText(dynamicWorkFlowShowModel.getTitle());
            // A null value shows an empty string rather than leaving the previous row's text in
            // the view.
            if (dynamicWorkFlowShowModel.getValue() != null)
                content.setText(dynamicWorkFlowShowModel.getValue().toString());
            else
                content.setText("");
            // Phone rows, matched case-insensitively on the type string, are drawn in the accent
            // colour and made tappable.
            if (StringUtils.equalsIgnoreCase("phoneinput", datasBean.getType())) {
                int color = ContextCompat.getColor(content.getContext(), R.color.colorAccent);
                content.setTextColor(color);
                content.setOnClickListener(this);
            } else {
                // The non-phone branch restores colours but keeps any click listener set earlier,
                // which is why onClick checks the type again before dialing.
                content.setTextColor(defaultTextColors);
            }

        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive after the row was removed or before a new layout has given
            // it a position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(getAdapterPosition());
            if (StringUtils.equalsIgnoreCase("phoneinput", dynamicWorkFlowShowModel.getDatasBean().getType())) {
                // Opens the system dialer prefilled with the stored value's text; it does not
                // place the call itself.
                PhoneUtils.dial(dynamicWorkFlowShowModel.getValue().toString());
            }
        }
    }

    /**
     * 只显示 值 的VIEW
     */
    class CheckboxShowHolder extends BaseHolder {
        /**
         * Shows a stored checkbox value that the user cannot change here.
         */
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.check_view)
        CheckBox checkView;

        CheckboxShowHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            title.setText(datasBean.getRemark());
            // The value is read through its string form, and Boolean.parseBoolean accepts only
            // "true", in any letter case. For example, a value of "TRUE" is checked, while "1" or
            // "yes" is shown unchecked; a null value is also unchecked.
            if (dynamicWorkFlowShowModel.getValue() != null)
                checkView.setChecked(Boolean.parseBoolean(dynamicWorkFlowShowModel.getValue().toString()));
            else
                checkView.setChecked(false);
        }
    }


    /**
     * 只显示 值 的VIEW
     */
    class UserShowHolder extends BaseHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        private DynamicSelectUserViewAdapter adapter;

        UserShowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);
            // Returns before touching any view when the row's model is null.
            if (dynamicWorkFlowShowModel == null) return;
            title.setText(dynamicWorkFlowShowModel.getDatasBean().getRemark());
            // The value is cast to a raw List and handed to a new adapter on each bind, laid out
            // in a four-column grid, so the grid always shows the current list contents.
            DynamicSelectUserViewAdapter sec = new DynamicSelectUserViewAdapter((List) dynamicWorkFlowShowModel.getValue());
            recyclerView.setAdapter(sec);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));

        }
    }

    /**
     * 只显示 值 的VIEW
     */
    class FileShowHolder extends BaseHolder implements DynamicFileAdapter.OnItemClickListener {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.empty_content)
        TextView empty_content;

        /**
         * The divider is added once here rather than in bindView, because RecyclerView keeps every
         * decoration added, so adding one on each bind would draw one more divider every time.
         */
        FileShowHolder(View itemView) {
            super(itemView);
            recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(), 1,
                    1, ColorUtils.getColor(R.color.empty_background), false));
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            title.setText(datasBean.getRemark());
            // The value must be an ArrayList, or the cast throws. A non-empty list shows the file
            // list; an empty one hides it and shows the empty-content text instead.
            if (((ArrayList) dynamicWorkFlowShowModel.getValue()).size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                empty_content.setVisibility(View.GONE);
                // A new file adapter is built on every bind, so file clicks always resolve against
                // the list this row was last bound with.
                DynamicFileAdapter fileAdapter = new DynamicFileAdapter(((ArrayList) dynamicWorkFlowShowModel.getValue()));
                fileAdapter.setDeleteVisible(true);
                fileAdapter.setOnItemClickListener(this);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(fileAdapter);

            } else {
                recyclerView.setVisibility(View.GONE);
                empty_content.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Looks up the clicked file in the nested adapter by its position within that adapter, not
         * this row's position.
         */
        @Override
        public void onItemClick(int position) {
            if (mOnFunctionClick == null) return;
            DynamicFileAdapter adapter = (DynamicFileAdapter) recyclerView.getAdapter();
            mOnFunctionClick.onFileClick(adapter.getItem(position));
        }


        @Override
        public void onItemDeleteClick(int position) {
            if (mOnFunctionClick == null) return;
            DynamicFileAdapter adapter = (DynamicFileAdapter) recyclerView.getAdapter();
            mOnFunctionClick.onFileClickDelete(adapter.getItem(position));
        }

        /**
         * Adding a file reports the form row's position, so the receiver knows which field the new
         * file belongs to.
         */
        @Override
        public void onAddClick() {
            if (mOnFunctionClick == null) return;
            mOnFunctionClick.onAddFileClick(getAdapterPosition());
        }
    }


    /**
     * 只显示 值 的VIEW
     */
    class HtmlShowHolder extends BaseHolder implements View.OnClickListener {
        /**
         * Display-only counterpart of HtmlContentHolder; taps go to the same onClickHtmlContent
         * callback.
         */
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.contentRootView)
        RelativeLayout contentRootView;

        HtmlShowHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            // Only the remark title is bound; the content itself is not rendered in this row.
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = getItem(position).getDatasBean();
            title.setText(datasBean.getRemark());
            contentRootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnFunctionClick == null) return;
            mOnFunctionClick.onClickHtmlContent(getAdapterPosition());
        }
    }


    /**
     * 概述标题
     */
    class OverviewTitleHolder extends BaseHolder implements View.OnClickListener {
        /**
         * Header row of the overview; its value's text is the title, and tapping the enclosure
         * area asks the callback for the enclosure list.
         */
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.enclosureRootView)
        RelativeLayout enclosureRootView;

        OverviewTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);

            // With a null model or value the bind stops before setting the text or the listener.
            if (dynamicWorkFlowShowModel == null || dynamicWorkFlowShowModel.getValue() == null) {
                return;
            }
            title.setText(dynamicWorkFlowShowModel.getValue().toString());
            enclosureRootView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mOnFunctionClick == null) return;
            // Reports this row's position to onClickEnclosureList.
            mOnFunctionClick.onClickEnclosureList(getAdapterPosition());
        }
    }


    /**
     * 概述的单个步骤
     */
    class OverviewSingleHolder extends BaseHolder {
        /**
         * One step in the overview timeline: avatar, name, title, time and a block of content
         * lines, joined by connector lines above and below.
         */
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.top_line_view)
        ImageView topLineView;
        @BindView(R.id.bottom_line_view)
        ImageView bottomLineView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.time_view)
        TextView timeView;
        @BindView(R.id.content_view)
        TextView contentView;
        @BindView(R.id.ll_flow_con)
        LinearLayout llFlowCon;

        OverviewSingleHolder(View itemView) {
            super(itemView);

        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);
            if (dynamicWorkFlowShowModel == null || dynamicWorkFlowShowModel.getValue() == null) {
                return;
            }
            // Guards the cast below, so a row whose value is some other type is skipped instead of
            // throwing.
            if (!(dynamicWorkFlowShowModel.getValue() instanceof OverviewSingleShowModel)) {
                return;
            }
            OverviewSingleShowModel value = (OverviewSingleShowModel) dynamicWorkFlowShowModel.getValue();
            WorkFlowInstance.StepsBean.UsersBean usersBean = value.getUsersBean();
            // Without a user entry, the name and photo are not set on this bind.
            if (usersBean != null) {
                nameView.setText(usersBean.getUserName());
                ProfilePhotoUtils.setEntContactProfilePhoto(value.getUser(), photoView);
            }
            // The first step hides its top connector and the last hides its bottom one. INVISIBLE
            // keeps the view's space, so the avatar column stays in the same place for every step.
            topLineView.setVisibility(value.isTop() ? View.INVISIBLE : View.VISIBLE);
            bottomLineView.setVisibility(value.isBottom() ? View.INVISIBLE : View.VISIBLE);
            // A blank title or time is shown as an empty string rather than raw whitespace.
            titleView.setText(StringUtils.isTrimEmpty(value.getTitle()) ? "" : value.getTitle());
            timeView.setText(StringUtils.isTrimEmpty(value.getTime()) ? "" : value.getTime());
            // Joins the content lines with a newline between entries and none after the last. For
            // example, values a, b and c give "a\nb\nc".
            StringBuilder stringBuilder = new StringBuilder();
            if (value.getValues() != null) {
                for (int i = 0; i < value.getValues().size(); i++) {
                    stringBuilder.append(value.getValues().get(i));
                    if (i != value.getValues().size() - 1) {
                        stringBuilder.append("\n");
                    }
                }
            }
            // If the joined text is blank the content view is hidden. For example, values "" and "
            // " join to "\n ", which trims to empty, so the view is gone.
            if (StringUtils.isTrimEmpty(stringBuilder.toString())) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(stringBuilder.toString());
            }
        }

    }

    /**
     * 概述的审批人
     */
    class OverviewApprovalHolder extends BaseHolder {
        /**
         * Approvers of the overview, drawn in a five-column grid from the row's list value.
         */
        @BindView(R.id.approval_user_view)
        RecyclerView approvalUserView;

        OverviewApprovalHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);
            // The value is cast to a raw List, and a new adapter is built on each bind.
            DynamicSelectUserViewAdapter adapter = new DynamicSelectUserViewAdapter((List) dynamicWorkFlowShowModel.getValue());
            approvalUserView.setAdapter(adapter);
            approvalUserView.setLayoutManager(new GridLayoutManager(approvalUserView.getContext(), 5));

        }
    }


    /**
     * 已阅和未阅。
     */
    class ReadApprovalHolder extends BaseHolder {
        /**
         * Serves both READ_APPROVAL and READ_APPROVALED rows; the type chooses the heading and the
         * row's list value fills the user grid.
         */
        @BindView(R.id.title_view)
        TextView titleview;
        @BindView(R.id.approval_user_views)
        RecyclerView approvalUserView;
        @BindView(R.id.btom_line_view)
        ImageView btomLineView;

        ReadApprovalHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);
            // Two separate checks, one for each type this holder is created for, each setting its
            // own heading string.
            if (dynamicWorkFlowShowModel.getViewType() == DynamicWorkFlowShowModel.READ_APPROVAL) {
                titleview.setText(R.string.read);
            }
            if (dynamicWorkFlowShowModel.getViewType() == DynamicWorkFlowShowModel.READ_APPROVALED) {
                titleview.setText(R.string.go_readed);
            }
            // A new five-column user grid is built from the row's list value on every bind.
            DynamicSelectUserViewAdapter adapter = new DynamicSelectUserViewAdapter((List) dynamicWorkFlowShowModel.getValue());
            approvalUserView.setAdapter(adapter);
            approvalUserView.setLayoutManager(new GridLayoutManager(approvalUserView.getContext(), 5));

        }
    }

    /**
     * 概述文字
     */
    class OverviewTextHolder extends BaseHolder implements View.OnClickListener {
        /**
         * Label-and-value line in the overview, with an optional vertical indicator line; tapping
         * the whole row reports it.
         */
        @BindView(R.id.titleView)
        TextView titleView;
        @BindView(R.id.contentView)
        AppCompatTextView contentView;
        @BindView(R.id.indicatorLineView)
        ImageView indicatorLineView;
        @BindView(R.id.rightView)
        RelativeLayout rightView;

        OverviewTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);
            // The field name is followed by a full-width colon to form the label.
            titleView.setText(dynamicWorkFlowShowModel.getDatasBean().getName() + "：");
            // A null or empty value shows a fixed placeholder string instead of leaving the field
            // blank.
            if (dynamicWorkFlowShowModel.getValue() == null || dynamicWorkFlowShowModel.getValue().toString().equals(""))
                contentView.setText("无");
            else
                contentView.setText(dynamicWorkFlowShowModel.getValue().toString());
            // INVISIBLE rather than GONE keeps the line's space, so text stays aligned whether or
            // not the line is drawn.
            indicatorLineView.setVisibility(dynamicWorkFlowShowModel.isShowOverViewLine() ? View.VISIBLE : View.INVISIBLE);
            // This class declares no root of its own, so this is BaseHolder's root and the whole
            // row is the tap target.
            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnFunctionClick == null) return;
            mOnFunctionClick.onClickOverViewText(getAdapterPosition());
        }
    }

    /**
     * 概述分支标题
     */
    class OverviewBranchTitleHolder extends BaseHolder implements View.OnClickListener {
        /**
         * Title of an overview branch; the check view opens the branch through the callback.
         */
        @BindView(R.id.titleView)
        TextView titleView;
        @BindView(R.id.checkView)
        TextView checkView;

        OverviewBranchTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);
            // Uses the model's title, not the remark that most other rows use.
            titleView.setText(dynamicWorkFlowShowModel.getTitle());
            checkView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnFunctionClick == null) return;
            mOnFunctionClick.onClickOverViewBranchCheck(getAdapterPosition());
        }
    }


    /**
     * 资产列表
     */
    class AssetHolder extends BaseHolder implements View.OnClickListener {
        /**
         * Editable asset list with an optional add link.
         */
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.required_field_hint_view)
        TextView requiredFieldHintView;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.add_asset_view)
        TextView addAssetView;

        AssetHolder(View itemView) {
            super(itemView);
            // Added once in the constructor for the same reason as the file list: decorations
            // added in bindView would pile up.
            recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(), 1, 1,
                    ColorUtils.getColor(R.color.empty_background), false));
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            title.setText(datasBean.getRemark());
            // Shows the required marker only for fields flagged as required.
            requiredFieldHintView.setVisibility(datasBean.isRequired() ? View.VISIBLE : View.GONE);
            // The value is cast to a raw List, and a new AssetAdapter is built from it on each
            // bind, so the list reflects the model's current contents.
            AssetAdapter assetAadpter = new AssetAdapter((List) dynamicWorkFlowShowModel.getValue());
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(assetAadpter);
            // The add link's listener is cleared when adding is not allowed, so a reused holder
            // cannot keep a listener from a row where it was allowed.
            if (dynamicWorkFlowShowModel.isAllowAdd()) {
                addAssetView.setVisibility(View.VISIBLE);
                addAssetView.setOnClickListener(this);
            } else {
                addAssetView.setVisibility(View.GONE);
                addAssetView.setOnClickListener(null);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnFunctionClick == null) return;
            mOnFunctionClick.onClickAsset(getAdapterPosition());
        }
    }


    /**
     * 分组指示，可带删除按钮
     */
    class IndicatorHolder extends BaseHolder implements View.OnClickListener {

        /**
         * Group header with an optional description line and an optional delete action.
         */
        @BindView(R.id.description_view)
        TextView descriptionView;
        @BindView(R.id.right_text_view)
        TextView rightTextView;

        IndicatorHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            // The description is shown only for a non-null value whose text is not blank;
            // otherwise the view is removed from the layout.
            if (dynamicWorkFlowShowModel.getValue() != null && !StringUtils.isTrimEmpty(dynamicWorkFlowShowModel.getValue().toString())) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(dynamicWorkFlowShowModel.getValue().toString());
            } else {
                descriptionView.setVisibility(View.GONE);
            }
            // The delete text and its listener exist only for rows flagged as deletable; otherwise
            // both are removed so a recycled holder cannot delete the wrong group.
            if (dynamicWorkFlowShowModel.isDelete()) {
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText(R.string.delete);
                rightTextView.setOnClickListener(this);
            } else {
                rightTextView.setVisibility(View.GONE);
                rightTextView.setOnClickListener(null);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnFunctionClick == null) return;
            // Reports the header's position; the receiver removes the group that belongs to it.
            mOnFunctionClick.onClickDelete(getAdapterPosition());
        }
    }


    /**
     * Multi-line text field that writes each edit back to its model and reports the change.
     */
    class TextAreaViewHolder extends BaseHolder implements TextWatcher {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.required_field_hint_view)
        View requiredFieldHintView;
        @BindView(R.id.content)
        EditText content;

        TextAreaViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mDatas.get(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            title.setText(datasBean.getRemark());
            if (!StringUtils.isTrimEmpty(datasBean.getHint())) {
                content.setHint(datasBean.getHint());
            }
            requiredFieldHintView.setVisibility(datasBean.isRequired() ? View.VISIBLE : View.GONE);
            // The model value must be non-null, since its toString is called directly. A blank
            // value such as "   " is shown as an empty field.
            String s = StringUtils.isTrimEmpty(dynamicWorkFlowShowModel.getValue().toString()) ? "" : dynamicWorkFlowShowModel.getValue().toString();
            content.setText(s);
            content.addTextChangedListener(this);
            // A max size below 1, including 0 or a negative value, falls back to the protocol
            // default. For example, 0 becomes TEXTAREA_MAX_SIZE_DEFAULT, and 200 stays 200.
            int size = datasBean.getMaxSize();
            if (size < 1) {
                size = WorkFlowViewProtocol.TEXTAREA_MAX_SIZE_DEFAULT;
            }
            WorkFlowViewUtils.setViewInputSize(size, content);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Compares the new text with the model's current string and writes and reports only when
         * they differ. For example, a stored "abc" edited to "abcd" is saved and sent to the value
         * listener, while setting the same "abc" back into the view reports nothing. A null stored
         * value counts as different from any text, including an empty one.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            String originalValue = null;
            if (getItem(getAdapterPosition()).getValue() != null)
                originalValue = getItem(getAdapterPosition()).getValue().toString();
            String newVi = editable.toString();
            if (!StringUtils.equals(newVi, originalValue)) {
                getItem(getAdapterPosition()).setValue(newVi);
                disposeValueChange(getItem(getAdapterPosition()));
            }
        }
    }


    /**
     * Number-only phone field limited to PHONE_NUMBER_LENGTH characters.
     */
    class PhoneHolder extends BaseHolder implements TextWatcher {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.required_field_hint_view)
        View requiredFieldHintView;
        @BindView(R.id.content)
        EditText content;

        PhoneHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            title.setText(datasBean.getRemark());
            if (!StringUtils.isTrimEmpty(datasBean.getHint())) {
                content.setHint(datasBean.getHint());
            }
            requiredFieldHintView.setVisibility(datasBean.isRequired() ? View.VISIBLE : View.GONE);
            // Needs a non-null model value; blank values are shown as an empty field.
            String s = StringUtils.isTrimEmpty(dynamicWorkFlowShowModel.getValue().toString()) ? "" : dynamicWorkFlowShowModel.getValue().toString();
            content.setText(s);
            content.addTextChangedListener(this);
            // The input type is set to number, and the length limit below caps how many digits can
            // be entered.
            WorkFlowViewUtils.setViewInputType("number", content);
            WorkFlowViewUtils.setViewInputSize(WorkFlowViewProtocol.PHONE_NUMBER_LENGTH, content);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Writes every change to the model without comparing it to the old value and without
         * calling the value-change listener.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            getItem(getAdapterPosition()).setValue(editable.toString());
        }
    }


    /**
     * Single-line field whose keyboard type follows the field's type string; it trims numbers to
     * at most two decimals and reports each real change.
     */
    class InputViewHolder extends BaseHolder implements TextWatcher {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.required_field_hint_view)
        View requiredFieldHintView;
        @BindView(R.id.content)
        EditText content;
        /**
         * Cursor range captured at the start of afterTextChanged, used to delete the character
         * just typed when a number gets too many decimals.
         */
        private int selectionStart;
        private int selectionEnd;

        InputViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            // A row without a DatasBean gets no title, hint, value or input type on this bind, but
            // the watcher is still attached.
            if (datasBean != null) {
                title.setText(datasBean.getRemark());
                if (!StringUtils.isTrimEmpty(datasBean.getHint())) {
                    content.setHint(datasBean.getHint());
                }
                // The model value must be non-null; blank values are shown as an empty field.
                String s = StringUtils.isTrimEmpty(dynamicWorkFlowShowModel.getValue().toString()) ? "" : dynamicWorkFlowShowModel.getValue().toString();
                content.setText(s);
                requiredFieldHintView.setVisibility(datasBean.isRequired() ? View.VISIBLE : View.GONE);
                // The type string is matched case-insensitively: numinput gets a number keyboard,
                // phoneinput a phone keyboard and input plain text. Any other type keeps the
                // EditText's current input type.
                if (StringUtils.equalsIgnoreCase("numinput", datasBean.getType())) {
                    WorkFlowViewUtils.setViewInputType("number", content);
                }

                if (StringUtils.equalsIgnoreCase("phoneinput", datasBean.getType())) {
                    WorkFlowViewUtils.setViewInputType("phone_num", content);
                }
                if (StringUtils.equalsIgnoreCase("input", datasBean.getType())) {
                    WorkFlowViewUtils.setViewInputType("text", content);
                }
            }
            content.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Enforces at most two decimal places on decimal text before saving.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            selectionStart = content.getSelectionStart();
            selectionEnd = content.getSelectionEnd();

            final java.util.regex.Pattern p = java.util.regex.Pattern.compile("[0-9]+\\.[0-9]*"); // 验证是否为数字

            java.util.regex.Matcher m = p.matcher(editable);
            // Text that looks like digits, a dot and further digits but fails the two-decimal
            // check has the character before the cursor removed. For example, typing "12.345" with
            // the cursor at 6 deletes index 5, leaving "12.34". Calling setText here runs this
            // watcher again, and the shorter text then passes both checks. Text with two dots,
            // such as "1.2.3", does not match the first pattern and is left as it is.
            if (m.matches() && !isOnlyPointNumber(content.getText().toString())) {
                // The cursor must be past the first character, so the delete never starts at index
                // -1.
                if (selectionStart > 0) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    content.setText(editable);
                    content.setSelection(editable.length());
                }
            }

            // Same change check as the text area: the model is written and the listener told only
            // when the text differs from the stored value's string.
            String originalValue = null;
            if (getItem(getAdapterPosition()).getValue() != null)
                originalValue = getItem(getAdapterPosition()).getValue().toString();
            String newVi = editable.toString();
            if (!StringUtils.equals(newVi, originalValue)) {
                getItem(getAdapterPosition()).setValue(newVi);
                disposeValueChange(getItem(getAdapterPosition()));
            }
        }
    }

    /**
     * Read-only field whose value is chosen from the DatasBean options in a dialog instead of
     * being typed.
     */
    class DefaultHolder extends BaseHolder implements View.OnClickListener {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.required_field_hint_view)
        View requiredFieldHintView;
        @BindView(R.id.content)
        EditText content;

        DefaultHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            title.setText(datasBean.getRemark());

            requiredFieldHintView.setVisibility(datasBean.isRequired() ? View.VISIBLE : View.GONE);
            // A null or blank value shows an empty field, so a reused holder never keeps an
            // earlier row's text.
            if (dynamicWorkFlowShowModel.getValue() != null && !StringUtils.isTrimEmpty(dynamicWorkFlowShowModel.getValue().toString())) {
                content.setText(dynamicWorkFlowShowModel.getValue().toString());
            } else {
                content.setText("");
            }
            // Turning off both kinds of focus stops the keyboard from appearing, so a tap only
            // reaches onClick.
            content.setFocusable(false);
            content.setFocusableInTouchMode(false);
            content.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(getAdapterPosition());
            List<String> options = dynamicWorkFlowShowModel.getDatasBean().getOptions();
            // The dialog opens only when there are at least two options; with no options, or just
            // one, a tap does nothing.
            if (options == null || 1 >= options.size()) {
                return;
            }
            // The dialog's result comes back through onMakeSureClick with this row's position.
            openSelectDialog(options, getAdapterPosition());
        }
    }


    /**
     * Editable checkbox whose state is stored in the model as a Boolean.
     */
    class CheckBoxHolder extends BaseHolder implements CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.required_field_hint_view)
        View requiredFieldHintView;
        @BindView(R.id.check_view)
        CheckBox checkView;

        CheckBoxHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModelt = mDatas.get(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModelt.getDatasBean();
            title.setText(dynamicWorkFlowShowModelt.getDatasBean().getRemark());
            requiredFieldHintView.setVisibility(datasBean.isRequired() ? View.VISIBLE : View.GONE);
            // The value must be a non-null Boolean; any other type fails the cast, and null fails
            // when it is unboxed for setChecked.
            checkView.setChecked((Boolean) dynamicWorkFlowShowModelt.getValue());
            // The listener is attached after the initial state is set, so this bind's own
            // setChecked is not written back through this listener.
            checkView.setOnCheckedChangeListener(this);

        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Writes the new state back to the model without calling the value-change listener.
            mDatas.get(getAdapterPosition()).setValue(b);
        }
    }

    /**
     * Read-only field that opens the option dialog when tapped.
     */
    class SelectViewHolder extends BaseHolder implements View.OnClickListener {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.required_field_hint_view)
        View requiredFieldHintView;
        @BindView(R.id.content)
        EditText content;

        SelectViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            title.setText(datasBean.getRemark());
            requiredFieldHintView.setVisibility(datasBean.isRequired() ? View.VISIBLE : View.GONE);
            // Uses the field's hint when it is not blank, and the generic select hint otherwise.
            if (!StringUtils.isTrimEmpty(datasBean.getHint())) {
                content.setHint(datasBean.getHint());
            } else {
                content.setHint(R.string.select_hint);
            }
            // The model value must be non-null; blank values are shown as an empty field.
            String contentString = StringUtils.isTrimEmpty(dynamicWorkFlowShowModel.getValue().toString()) ? "" : dynamicWorkFlowShowModel.getValue().toString();
            content.setText(contentString);
            // Non-focusable, like DefaultHolder, so tapping opens the dialog and never the
            // keyboard.
            content.setFocusable(false);
            content.setFocusableInTouchMode(false);
            content.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(getAdapterPosition());
            List<String> options = dynamicWorkFlowShowModel.getDatasBean().getOptions();
            // Unlike DefaultHolder, a single option is enough to open the dialog; only a null or
            // empty option list is ignored.
            if (options == null || options.size() == 0) {
                return;
            }
            // Hides any open keyboard before the dialog covers the screen.
            KeyboardUtils.hideSoftInput(mBaseFragment.getActivity());
            CheckBoxDialog checkBoxDialog = new CheckBoxDialog();
            checkBoxDialog.setSelectDatas(options, true);
            checkBoxDialog.setOnMakeSureClickListener(WorkFlowAdapter.this);
            // The dialog reports this position back, and onMakeSureClick uses it to find the row
            // that receives the choice.
            checkBoxDialog.setMotherPosition(getAdapterPosition());
            checkBoxDialog.show(mBaseFragment.getActivity().getSupportFragmentManager(), "CheckBoxDialog");
        }

    }

    /**
     * Editable attachment list with a required marker, delete buttons and an add action handled by
     * the callback.
     */
    class FileHolder extends BaseHolder implements DynamicFileAdapter.OnItemClickListener {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.required_field_hint_view)
        View requiredFieldHintView;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        FileHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(), 1,
                    1, ColorUtils.getColor(R.color.empty_background), false));
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();

            title.setText(datasBean.getRemark());
            requiredFieldHintView.setVisibility(datasBean.isRequired() ? View.VISIBLE : View.GONE);
            // Unlike FileShowHolder, the list is always shown, even when empty. The value must be
            // an ArrayList, and a new adapter is built on each bind.
            DynamicFileAdapter fileAdapter = new DynamicFileAdapter(((ArrayList) dynamicWorkFlowShowModel.getValue()));
            fileAdapter.setDeleteVisible(true);
            fileAdapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(fileAdapter);
        }

        @Override

        public void onItemClick(int position) {
            if (mOnFunctionClick == null) return;
            // The clicked file is taken from the nested adapter currently attached, which is the
            // one built on the last bind.
            DynamicFileAdapter adapter = (DynamicFileAdapter) recyclerView.getAdapter();
            mOnFunctionClick.onFileClick(adapter.getItem(position));
        }

        @Override
        public void onItemDeleteClick(int position) {
            if (mOnFunctionClick == null) return;
            DynamicFileAdapter adapter = (DynamicFileAdapter) recyclerView.getAdapter();
            mOnFunctionClick.onFileClickDelete(adapter.getItem(position));
        }

        @Override
        public void onAddClick() {
            // Reports the form row's position so the receiver knows which field the new file
            // belongs to.
            if (mOnFunctionClick == null) return;
            mOnFunctionClick.onAddFileClick(getAdapterPosition());
        }
    }

    /**
     * Date or time field chosen through a picker whose columns follow the field's format template.
     */
    class DateHolder extends BaseHolder implements View.OnClickListener {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.required_field_hint_view)
        View requiredFieldHintView;
        @BindView(R.id.content)
        EditText content;

        DateHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            // The field cannot take focus or show a cursor, so a tap goes straight to the picker.
            content.setCursorVisible(false);
            content.setFocusable(false);
            content.setFocusableInTouchMode(false);

            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            title.setText(datasBean.getRemark());
            // Only a null hint is skipped here; any non-null hint, even a blank one, is applied.
            if (datasBean.getHint() != null) {
                content.setHint(datasBean.getHint());
            }
            requiredFieldHintView.setVisibility(datasBean.isRequired() ? View.VISIBLE : View.GONE);
            // With no stored value, rows whose remark matches either of two fixed labels show
            // today's date in a year-month-day pattern; all other rows are blank. The date is only
            // shown in the view and is not written to the model.
            if (dynamicWorkFlowShowModel.getValue() == null || StringUtils.isTrimEmpty(dynamicWorkFlowShowModel.getValue().toString())) {
                Date now = TimeUtils.getNowTimeDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                if (datasBean.getRemark().equals("会签日期")) {
                    String s = sdf.format(now);
                    content.setText(s);
                } else if (datasBean.getRemark().equals("签发日期")) {
                    String s = sdf.format(now);
                    content.setText(s);
                } else {
                    content.setText("");
                }
            } else {
                String s = dynamicWorkFlowShowModel.getValue().toString();
                // When the adapter-wide timeFlag is set, a row with a stored value is shown blank
                // instead.
                if (timeFlag) {
                    content.setText("");
                } else {
                    content.setText(s);
                }
            }
            content.setOnClickListener(this);
        }

        /**
         * Opens the picker preset to the stored value, or to now when the row has no value.
         */
        @Override
        public void onClick(View view) {
            KeyboardUtils.hideSoftInput(mBaseFragment.getActivity());
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            final DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(getAdapterPosition());
            // The stored value must be in the same format as the row's template, because it is
            // parsed with that pattern to preset the picker.
            String format = getFormat();
            Calendar instance = Calendar.getInstance();
            if (dynamicWorkFlowShowModel.getValue() != null && !StringUtils.isTrimEmpty(dynamicWorkFlowShowModel.getValue().toString())) {
                instance.setTime(com.blankj.utilcode.util.TimeUtils.string2Date(dynamicWorkFlowShowModel.getValue().toString(), new SimpleDateFormat(format, Locale.getDefault())));
            }
            DateHolder dateHolder = this;
            // Runs when the user confirms a date in the picker.
            TimePickerView pickerBuilder = new TimePickerBuilder(view.getContext(), (date, v) -> {
                // Saves the row's old value and both shared bounds first, so all three can be
                // restored if the new date breaks the start/end order.
                Object oldValue = dateHolder.getWorkFlowAdapter().getItem(dateHolder.getAdapterPosition()).getValue();
                String oldStart = dateHolder.getWorkFlowAdapter().startTimeValue;
                String oldEnd = dateHolder.getWorkFlowAdapter().endTimeValue;
                // Stores the picked date formatted with the row's own template.
                dateHolder.getWorkFlowAdapter().getItem(dateHolder.getAdapterPosition()).setValue(com.blankj.utilcode.util.TimeUtils.date2String(date, new SimpleDateFormat(getFormat(), Locale.getDefault())));
                // Rows whose remark is one of the start labels update the shared start bound. They
                // use the fixed formats pattern rather than the row's template, so a start and an
                // end row with different templates are still compared in the same format.
                if (dynamicWorkFlowShowModel.getDatasBean().getRemark().equals("开始时间") || dynamicWorkFlowShowModel.getDatasBean().getRemark().equals("入职日期")) {
                    dateHolder.getWorkFlowAdapter().startTimeValue = formats.format(date);
                }
                // Rows whose remark is one of the end labels update the shared end bound in the
                // same fixed format.
                if (dynamicWorkFlowShowModel.getDatasBean().getRemark().equals("结束时间") || dynamicWorkFlowShowModel.getDatasBean().getRemark().equals("离职日期") || dynamicWorkFlowShowModel.getDatasBean().getRemark().equals("转正日期")) {
                    dateHolder.getWorkFlowAdapter().endTimeValue = formats.format(date);
                }

                // When the check fails, the row's value and both bounds go back to what they held
                // before the pick, the row is rebound, and no value change is reported.
                if (TimeUtils.dateCompareTime(dateHolder.getWorkFlowAdapter().startTimeValue, dateHolder.getWorkFlowAdapter().endTimeValue)) {
                    ToastUtils.showShort("结束时间不可早于开始时间");
                    dateHolder.getWorkFlowAdapter().getItem(dateHolder.getAdapterPosition()).setValue(oldValue);
                    dateHolder.getWorkFlowAdapter().startTimeValue = oldStart;
                    dateHolder.getWorkFlowAdapter().endTimeValue = oldEnd;
                    dateHolder.getWorkFlowAdapter().notifyItemChanged(dateHolder.getAdapterPosition());
                } else {
                    // On success the change is reported and the row is rebound, so the field shows
                    // the newly stored value.
                    dateHolder.getWorkFlowAdapter().disposeValueChange(dateHolder.getWorkFlowAdapter().getItem(getAdapterPosition()));
                    dateHolder.getWorkFlowAdapter().notifyItemChanged(getAdapterPosition());


                }

            })
                    .setDate(instance)
                    .setContentTextSize(20)
                    .setDecorView(mViewGroup)
                    .setType(getPickerType(format))
                    .build();

            pickerBuilder.show();
        }

        private void isMoreTime(DynamicWorkFlowShowModel dynamicWorkFlowShowModel, boolean flag) {
            if (TimeUtils.dateCompareTime(startTimeValue, endTimeValue) == flag) {
                ToastUtils.showShort(dynamicWorkFlowShowModel.getDatasBean().getRuleMes());
                disposeValueChange(getItem(getAdapterPosition()));
                notifyItemChanged(getAdapterPosition());
                timeFlag = true;
            } else {
                disposeValueChange(getItem(getAdapterPosition()));
                notifyItemChanged(getAdapterPosition());
                timeFlag = false;
            }
        }

        /**
         * Returns the row's template, or the default pattern with seconds when the template is
         * blank. It reads getAdapterPosition each time, so it must be called while the holder is
         * bound to a row.
         */
        private String getFormat() {
            if (StringUtils.isTrimEmpty(getItem(getAdapterPosition()).getDatasBean().getTemplate())) {
                return "yyyy-MM-dd HH:mm:ss";
            } else {
                return getItem(getAdapterPosition()).getDatasBean().getTemplate();
            }
        }

        /**
         * 选择时间的精度
         */
        private boolean[] getPickerType(String format) {
            // Turns a format pattern into the picker's six column flags: year, month, day, hour,
            // minute and second, in that order. The checks are case-sensitive substring tests, so
            // "MM" means month and "mm" means minute. For example, "yyyy-MM-dd" gives true, true,
            // true, false, false, false.
            return new boolean[]{
                    format.contains("yyyy"),
                    format.contains("MM"),
                    format.contains("dd"),
                    format.contains("HH"),
                    format.contains("mm"),
                    format.contains("ss")
            };
        }

        /**
         * Gives the picker callback a direct handle on the enclosing adapter, so it can read and
         * write the shared bounds and send notifications.
         */
        private WorkFlowAdapter getWorkFlowAdapter() {
            return WorkFlowAdapter.this;
        }

    }

    /**
     * Editable user or department picker drawn as a five-column grid, with an add cell handled by
     * the callback.
     */
    class UserViewHolder extends BaseHolder implements DynamicSelectUserViewAdapter.OnAddClickListener {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.required_field_hint_view)
        View requiredFieldHintView;
        private DynamicSelectUserViewAdapter adapter;

        UserViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(int position) {
            DynamicWorkFlowShowModel dynamicWorkFlowShowModel = getItem(position);
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = dynamicWorkFlowShowModel.getDatasBean();
            title.setText(datasBean.getRemark());
            requiredFieldHintView.setVisibility(datasBean.isRequired() ? View.VISIBLE : View.GONE);

            // Built fresh from the row's list value on each bind, with delete buttons shown, so
            // the grid always matches the model.
            adapter = new DynamicSelectUserViewAdapter((List) dynamicWorkFlowShowModel.getValue());
            adapter.setDeleteVisible(true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));

            adapter.getDatas();
            // The add cell reports this row's position to onUserOrDeptAddClick; USER and
            // DEPARTMENT rows share this holder, so the receiver tells them apart through the
            // row's model.
            adapter.setOnAddClickListener(this);
        }

        @Override
        public void onAddClick() {
            if (mOnFunctionClick == null) return;
            mOnFunctionClick.onUserOrDeptAddClick(getAdapterPosition());
        }
    }

    /**
     * 获取数据
     */
    public List<DynamicWorkFlowShowModel> getDatas() {
        // The same list the adapter draws, edits included; code that changes it must notify the
        // adapter so the rows match again.
        return mDatas;
    }


    /**
     * WorkFlowAdapter的点击事件
     */
    public interface OnFunctionClick {
        /**
         * 点击提交事件的回调
         */
        void onSubmitClick();

        /**
         * 点击暂存事件
         */
        void onTemporaryStorageClick();

        /**
         * 点击退回
         */
        void onBackClick();

        /**
         * 点击终止
         */
        void onTerminationClick();

        /**
         * 点击撤回
         */
        void onRevokeClick();

        /**
         * 点击已阅
         */
        void onReadClick();

        /**
         * 点击完结
         */
        void onFinishClick();

        /**
         * 点击删除
         */
        void onClickDelete(int position);

        /**
         * 点击单一按钮
         */
        void onClickSingleButton(int position);

        /**
         * 文件点击的回调
         */
        void onFileClick(ShowDynamicFileModel fileModel);

        /**
         * 点击文件删除的回调
         */
        void onFileClickDelete(ShowDynamicFileModel fileModel);


        /**
         * 点击添加文件
         */
        void onAddFileClick(int position);


        /**
         * 点击富文本的回调
         */
        void onClickHtmlContent(int position);

        /**
         * 点击概述标题
         */
        void onClickEnclosureList(int position);

        /**
         * 点击部门和用户的添加按钮
         */
        void onUserOrDeptAddClick(int position);

        /***
         * 概述提交文字
         */
        void onClickOverViewText(int position);

        /**
         * 概述分支条件进入
         */
        void onClickOverViewBranchCheck(int position);


        /**
         * 同意或者不同意的时候进行的改变参数回调
         */
        void onUpdateData(int position, String key, WorkFlowInstance.StepsBean.GroupsBean.DatasBean mDatasBean);

        /**
         * 点击添加资产
         */
        void onClickAsset(int position);

    }


    /**
     * Holder的绑定接口
     */
    interface BindHolder {
        /**
         * Implemented by BaseHolder, which decides whether the row is collapsed before it binds
         * the row's data.
         */
        void bind(int position);
    }

    /**
     * 获取指定位置的数据
     */
    public DynamicWorkFlowShowModel getItem(int position) {
        // No bounds check: the position must be from 0 to size - 1, and List.get throws for
        // anything else, including RecyclerView.NO_POSITION (-1).
        return mDatas.get(position);
    }


    /**
     * Receives the choice from an option dialog. An empty or null selection changes nothing;
     * otherwise the first selected entry becomes the row's value and the row is rebound. The
     * update callback then runs only if the serialized option list contains both of two fixed
     * decision words. The test looks for substrings in the whole JSON text, so an option that
     * merely contains one of the words counts too.
     */
    @Override
    public void onMakeSureClick(int position, List<String> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        mDatas.get(position).setValue(datas.get(0));
        notifyItemChanged(position);
        if (mOnFunctionClick == null) return;
        List<String> options = mDatas.get(position).getDatasBean().getOptions();
        if (JSON.toJSONString(options).contains("同意") && JSON.toJSONString(options).contains("拒绝")) {
            // Passes the chosen text as the key, together with the row's DatasBean, so the
            // receiver can update the fields that depend on the decision.
            mOnFunctionClick.onUpdateData(position, datas.get(0), mDatas.get(position).getDatasBean());
        }
    }

    /**
     * 展示选择框
     */
    private void openSelectDialog(List<String> datas, int position) {
        // The dialog is given the row's position as its mother position, so its callback reports
        // this row.
        CheckBoxDialog selectContactDialog = new CheckBoxDialog();
        // This adapter is the dialog's listener, so the choice ends up in onMakeSureClick; the
        // dialog is shown under a fixed tag through the fragment's activity.
        selectContactDialog.setSelectDatas(datas, true);
        selectContactDialog.setOnMakeSureClickListener(this);
        selectContactDialog.setMotherPosition(position);
        selectContactDialog.show(mBaseFragment.getActivity().getSupportFragmentManager(), "CheckBoxDialog");
    }


    /**
     * Fixed pattern used only for the shared start and end bounds, so both are always compared in
     * the same layout whatever each row's template is.
     */
    private SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public CreateWorkFlowContract.OnValueChangeListener getValueChangeListener() {
        return valueChangeListener;
    }

    /**
     * Can be changed at any time; disposeValueChange reads the field on each change.
     */
    public void setValueChangeListener(CreateWorkFlowContract.OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * Forwards a changed row to the value listener when one is set. Text area, input and date rows
     * call this; phone, checkbox and dialog selections update the model without it.
     */
    private void disposeValueChange(DynamicWorkFlowShowModel dynamicWorkFlowShowModel) {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(dynamicWorkFlowShowModel);
        }

    }

    /**
     * Shared by every date row: start-label rows write this and end-label rows write endTimeValue,
     * and the picker compares the two after each pick. Both start as null.
     */
    private String startTimeValue;
    private String endTimeValue;
    private String startDate;
    private String endDate;
    private String compare;
    /**
     * Read by DateHolder.bindView: when true, a row that has a stored value shows an empty field
     * instead.
     */
    private boolean timeFlag;

    /**
     * Matches the whole string as digits, an optional dot, and at most two more digits. For
     * example, "12", "12." and "12.34" match, while "12.345", ".5" and "" do not.
     */
    public static boolean isOnlyPointNumber(String number) {
        Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        return pattern.matcher(number).matches();
    }

}
