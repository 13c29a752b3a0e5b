/*
 * Drives a screen that either builds a new group chat or shows and edits an existing one, keeping
 * the screen's rows in one shared list of CreateGroupModel entries that the view renders.
 * subscribe reads the launch intent and fills that list through initCreate or initEdit. Row and
 * member taps then lead to child activities, confirmation dialogs or group service calls, and
 * child results come back through onActivityResult. Network and database work runs on RxJava
 * background schedulers and returns to the main thread before touching the view, and every
 * subscription is held in one CompositeDisposable that unsubscribe clears. Later handlers read the
 * id, edit and admin fields set during loading, and also resultPosition, which is set before a
 * child activity starts.
 */
package com.melbevex.cloudoa.group.create;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;
import com.melbevex.cloudoa.contacts.company.select.user.content.SelectContactsActivity;
import com.melbevex.cloudoa.data.local.database.dao.MainMessageDao;
import com.melbevex.cloudoa.data.local.database.dao.MessageDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.GroupService;
import com.melbevex.cloudoa.dto.BaseEvent;
import com.melbevex.cloudoa.dto.group.CreateGroupReq;
import com.melbevex.cloudoa.dto.group.GetGroupReq;
import com.melbevex.cloudoa.dto.group.GroupAddUserReq;
import com.melbevex.cloudoa.dto.group.GroupResp;
import com.melbevex.cloudoa.dto.group.UpdateGroupNameReq;
import com.melbevex.cloudoa.function.text.InputActivity;
import com.melbevex.cloudoa.group.complaint.ComplaintActivity;
import com.melbevex.cloudoa.group.notice.GroupNoticeActivity;
import com.melbevex.cloudoa.message.chat.ChatActivity;
import com.melbevex.cloudoa.model.group.CreateGroupModel;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.SelectUserUtils;
import com.melbevex.cloudoa.utils.workflow.ViewDataConvertUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateGroupPresenter implements CreateGroupContract.Presenter {

    /**
     * View this presenter drives; UI updates, dialogs and activity launches all go through it from
     * main-thread code.
     */
    private CreateGroupContract.View mView;
    /**
     * Rows of the screen in display order. The same list object is handed to the view by setDatas,
     * so in-place edits here appear once refreshDatas is called with the row index. In edit mode,
     * index 0 is the member grid when the server returned a member list; addGroupUser and the
     * notice row depend on that.
     */
    private List<CreateGroupModel> mDatas;
    /**
     * Row index saved before a child activity starts (the rename row or a member grid) and read
     * back when its result arrives. The rename result carries no position of its own.
     */
    private int resultPosition;
    //是否是编辑群聊
    private boolean edit;
    //群聊id
    private String id;
    //是否是群主
    private boolean admin;
    /**
     * Read from the compliant launch extra and passed unchanged to the complaint screen as
     * compliant_type.
     */
    private boolean complant;
    //是否存在进行中的请求
    private boolean dispose;
    /**
     * Holds every subscription this presenter starts, so unsubscribe can cancel them together.
     * clear keeps the container usable if subscribe runs again.
     */
    private CompositeDisposable mCompositeDisposable;
    //是否是删除成员模式
    private boolean deleteUserMode;

    /**
     * Registers itself with the view at once, so the view has its presenter as soon as it is
     * built. The row list starts empty until subscribe fills it.
     */
    CreateGroupPresenter(CreateGroupContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mDatas = new ArrayList<>();
        mView.setPresenter(this);
    }

    /**
     * Picks the screen mode from the launch intent. Edit mode loads the group from the server by
     * group_id, while create mode sets the create title and builds the default rows locally.
     * Missing extras give edit false and compliant false, so a plain launch opens create mode.
     */
    @Override
    public void subscribe() {
        edit = mView.getIntent().getBooleanExtra("edit", false);
        id = mView.getIntent().getStringExtra("group_id");
        complant = mView.getIntent().getBooleanExtra("compliant",false);
        if (edit) {
            initEdit(id);
        } else {
            mView.setTitle(StringUtils.getString(R.string.create_group));
            initCreate();
        }
    }

    /**
     * Empties the rows and disposes every pending subscription, so no later network or database
     * result is delivered to this presenter's callbacks.
     */
    @Override
    public void unsubscribe() {
        mDatas.clear();
        mCompositeDisposable.clear();
    }

    /**
     * Handles taps on whole rows by their type code: 4 is a text row and 7 a button row. Within
     * each type the action is chosen by comparing the row title with localized strings, ignoring
     * case. Other codes, such as dividers and the member grid, do nothing here.
     */
    @Override
    public void onItemClick(int position) {
        CreateGroupModel model = mDatas.get(position);
        switch (model.getType()) {
            //文本条目
            case 4:
                // A title that matches none of the branches, such as an unknown text row, leaves
                // the tap without effect.
                if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.group_name), model.getTitle())) {
                    Intent intent = new Intent(mView.getContext(), InputActivity.class);
                    // Saved so changeGroupName can update this same row once the rename screen
                    // returns.
                    resultPosition = position;
                    intent.putExtra("title", "群组重命名");
                    intent.putExtra("data", model.getData());
                    intent.putExtra("max_length", 20);
                    // onActivityResult routes request code 1 to changeGroupName. The input screen
                    // gets the current name and a 20-character limit.
                    mView.startActivityForResult(intent, 1);
                } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.clear_chat_history), model.getTitle())) {
                    // Clearing history only runs after the user confirms, and it deletes local
                    // messages without any server call.
                    DialogUtils.alertMakeSureDialog(mView.getContext(), StringUtils.getString(R.string.delete_group_chat_hint), () -> deleteGroupChat());
                }else if(StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.complaint),model.getTitle())){
                    Intent intent = new Intent(mView.getContext(),ComplaintActivity.class);
                    intent.putExtra("group_id",id);
                    // The complaint screen gets the group id and the compliant flag taken from the
                    // launch intent.
                    intent.putExtra("compliant_type",complant);
                    mView.startActivity(intent);
                }else if(StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.group_notice),model.getTitle())){
                    Intent intent = new Intent(mView.getContext(), GroupNoticeActivity.class);
                    intent.putExtra("group_id",id);
                    try{
                        // Uses the first member of row 0 as the admin id. That works in edit mode
                        // because initEdit puts admins ahead of other members. If the grid is
                        // missing or empty, the lookup throws and is only logged, and the notice
                        // screen opens without this extra.
                        intent.putExtra("admin_id",mDatas.get(0).getUserData().get(0).getUser().getId());
                    }catch (Exception e){
                        LogUtils.e("传递管理员id出错");
                    }
                    intent.putExtra("admin",admin);
                    mView.startActivity(intent);
                }
                break;
            //按钮
            case 7:
                // Disband and quit each show a confirmation dialog first; the server call runs
                // only from its confirm callback.
                if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.disband_group), model.getTitle())) {
                    DialogUtils.alertMakeSureDialog(mView.getContext(), StringUtils.getString(R.string.delete_group_hint)
                            , () -> deleteGroup());
                } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.delete_exit), model.getTitle())) {
                    DialogUtils.alertMakeSureDialog(mView.getContext(), StringUtils.getString(R.string.quit_group_hint)
                            , () -> quitGroup());
                } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.into_chat), model.getTitle())) {
                    //如果是进入群聊
                    String groupName = "";
                    // Reads the group name from the rename row. If no row matches, the chat opens
                    // with an empty name.
                    for (CreateGroupModel createGroupModel : mDatas) {
                        if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.group_name), createGroupModel.getTitle())) {
                            groupName = createGroupModel.getData();
                        }
                    }
                    Intent intent = new Intent(mView.getContext(), ChatActivity.class);
                    intent.putExtra("group", true);
                    // The group id goes in the user_id extra, next to group=true.
                    intent.putExtra("user_id", id);
                    intent.putExtra("group_name", groupName);
                    mView.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Opens contact selection for the member grid at this row. The position travels in the intent
     * and is also saved, and the current members are passed as exclude_data. The result comes back
     * with request code 0.
     */
    @Override
    public void onAddUserClicked(int position) {
        resultPosition = position;
        Intent intent = new Intent(mView.getContext(), SelectContactsActivity.class);
        intent.putExtra("position", position);
        // This cast throws ClassCastException if the grid's member list is any List type other
        // than ArrayList.
        intent.putExtra("exclude_data", (ArrayList<AddressShowModel>) mDatas.get(position).getUserData());
        mView.startActivityForResult(intent, 0);
    }

    /**
     * Acts only on a tap on the delete-button entry. It flips delete mode, marks each contact
     * except the current user as deletable or not to match, and redraws that row. Taps on contacts
     * do nothing here.
     */
    @Override
    public void onUserItemClicked(int position, int childPosition) {
        List<AddressShowModel> models = mDatas.get(position).getUserData();
        // The tapped entry's type decides everything; childPosition indexes the same list the grid
        // shows.
        if (AddressShowModel.DELETE_BUTTON == models.get(childPosition).getType()) {
            deleteUserMode = !deleteUserMode;
            //设置是否允许删除成员（不包括自己）
            for (AddressShowModel model : models) {
                if (AddressShowModel.CONTACT != model.getType()) {
                    continue;
                }
                //如果是自己 则不允许删除
                if (StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), model.getUser().getId())) {
                    // The current user is never marked deletable, whatever the mode.
                    model.setAllowDelete(false);
                } else {
                    model.setAllowDelete(deleteUserMode);
                }
            }
            mView.refreshDatas(position);
        }
    }

    /**
     * In edit mode, removal goes to the server first. While creating, no group exists yet, so the
     * member is simply dropped from the local list.
     */
    @Override
    public void onDeleteItemClicked(int position, int childPosition) {
        // The local branch has no minimum-size check; createGroup enforces the 3-member minimum
        // when the group is sent.
        if (edit) {
            removeExitGroupUser(position, childPosition);
        } else {
            mDatas.get(position).getUserData().remove(childPosition);
            mView.refreshDatas(position);
        }

    }

    /**
     * Results that are not RESULT_OK are ignored. Request code 0 is the contact picker from
     * onAddUserClicked: it adds members on the server in edit mode, or only locally while
     * creating. Code 1 is the rename screen opened from the group name row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 0:
                if (edit) {
                    addGroupUser(data);
                } else {
                    addUserResult(data);
                }
                break;
            case 1:
                changeGroupName(data);
                break;

        }
    }

    /**
     * Builds the create request from the rows off the main thread, checks it on the main thread
     * where toasts and dialogs can be shown, then posts it on an io thread. A failed check hides
     * the loading view itself, because filter drops the item and the subscriber never runs.
     */
    @Override
    public void createGroup() {
        mView.showLoadingView();
        // mDatas is read on a computation thread here, so the rows should not change while a
        // create is in flight.
        Disposable disposable = Observable.just(mDatas)
                .subscribeOn(Schedulers.computation())
                .map(it -> {
                    //1.拼装群名称 及 群人员
                    CreateGroupReq req = new CreateGroupReq();
                    // Type 0 is the member grid and type 1 the name row. Only contact entries
                    // become user ids, so the delete-button entry and any other non-contact entry
                    // are skipped.
                    for (CreateGroupModel model : it) {
                        if (model.getType() == 0) {
                            List<String> userId_2s = new ArrayList<>();
                            for (AddressShowModel addressShowModel : model.getUserData()) {
                                if (AddressShowModel.CONTACT == addressShowModel.getType()) {
                                    userId_2s.add(addressShowModel.getUser().getId());
                                }
                            }
                            req.setUserIdList(userId_2s);
                        } else if (1 == model.getType()) {
                            // A blank name leaves the request name unset, and the check below
                            // rejects it. A non-blank name is sent trimmed.
                            if (!StringUtils.isTrimEmpty(model.getData())) {
                                req.setName(model.getData().trim());
                            }
                        }

                    }
                    return req;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(it->{if (3 > it.getUserIdList().size()){
                    // Needs at least 3 and at most 500 members, creator included, and a non-blank
                    // name. For example, the creator plus two picked contacts gives 3 ids and
                    // passes. The creator plus one gives 2 and shows the minimum-members toast.
                    ToastUtils.showShort(R.string.create_group_user_failed_hint,3);
                    mView.showCompleteView();
                    return false;
                }else if (500 < it.getUserIdList().size()){
                    mView.showCompleteView();
                    DialogUtils.alertMakeSureDialog(mView.getContext(), StringUtils.getString(R.string.group_member_over_hint,500));
                    return false;
                }else if (StringUtils.isTrimEmpty(it.getName())){
                    mView.showCompleteView();
                    ToastUtils.showShort(R.string.create_group_name_failed_hint);
                    return false;
                }else{
                    return true;
                }})
                .flatMap(it -> {
                    // The service call is subscribed on io, and its response is moved back to the
                    // main thread just below.
                    return RetrofitUtils.getRetrofit().create(GroupService.class).createGroup(it)
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // The server message is shown on success and on failure. Only the success
                    // status code sets RESULT_OK and closes the screen.
                    ToastUtils.showShort(it.msg);
                    mView.showCompleteView();
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), it.code)) {
                        mView.setResultOk();
                        mView.closeView();
                    }
                }, throwable -> {
                    // Thrown errors are reported through CrashReport, and the toast then depends
                    // on whether the device is online.
                    mView.showCompleteView();
                    CrashReport.postCatchedException(throwable);
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Builds the create-mode rows on an io thread: a member grid with the current user first and a
     * delete-button entry last, then an empty name row of type 1. The confirm button is made
     * visible so the user can trigger createGroup.
     */
    private void initCreate() {
        mView.setMakeSureVisibility(true);
        mView.showLoadingView();
        // A fresh list is filled in doOnNext and only copied into mDatas on the main thread.
        Disposable disposable = Observable.just(new ArrayList<CreateGroupModel>())
                .subscribeOn(Schedulers.io())
                .doOnNext(it -> {
                    //默认创建者是当前用户
                    CreateGroupModel model = new CreateGroupModel();
                    // The creator entry cannot be deleted and is not selectable, so
                    // onUserItemClicked also keeps it undeletable.
                    model.setType(0);
                    AddressShowModel addressShowModel = new AddressShowModel();
                    addressShowModel.setType(AddressShowModel.CONTACT);
                    addressShowModel.setUser(MyApplication.getInstance().getCurrentUser());
                    //设置不允许删除成员
                    addressShowModel.setAllowDelete(false);
                    //设置不启用多选
                    addressShowModel.setSelect(false);
                    // Further default members come from converting an empty string. The code
                    // inserts into the returned list, so that list has to be non-null and
                    // modifiable.
                    List<AddressShowModel> addressShowModels = ViewDataConvertUtils.convertUserViewData("");
                    //请确保转换后的用户集合不空
                    //创建者放在首位
                    addressShowModels.add(0, addressShowModel);
                    //添加 删除成员 条目
                    AddressShowModel addressShowModel_2 = new AddressShowModel();
                    // Kept at the end of the grid; a tap on it toggles delete mode in
                    // onUserItemClicked.
                    addressShowModel_2.setType(AddressShowModel.DELETE_BUTTON);
                    addressShowModels.add(addressShowModel_2);
                    model.setUserData(addressShowModels);
                    it.add(model);
                    //添加组名
                    CreateGroupModel model_2 = new CreateGroupModel();
                    // Name row with no data yet; createGroup reads its data as the group name.
                    model_2.setType(1);
                    it.add(model_2);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // The list holds the two rows added above, so the complete branch runs: mDatas
                    // receives them and the view is given the list.
                    if (it.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.showCompleteView();
                        mDatas.addAll(it);
                        mView.setDatas(mDatas);
                    }
                });
        mCompositeDisposable.add(disposable);

    }

    /**
     * Fetches the group. On success it sets the title and builds the edit rows off the main
     * thread: member grid, dividers, name, notice, clear history, complaint, and then either
     * disband for an admin or delete-and-exit for others. A failure status shows the server
     * message and closes the screen. A thrown error only shows a toast and leaves the screen open
     * with no rows.
     */
    private void initEdit(String id) {
        mView.showLoadingView();
        GetGroupReq req = new GetGroupReq();
        req.setId(id);
        // The request carries only the group id read in subscribe.
        Disposable disposable = RetrofitUtils.getRetrofit().create(GroupService.class)
                .getGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(it -> {
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), it.code)) {
                        mView.setTitle(it.data.getName());
                        return true;
                    } else {
                        // Returning false here ends the chain, so the row building below never
                        // runs for a failed lookup.
                        ToastUtils.showShort(it.msg);
                        mView.closeView();
                        return false;
                    }
                })
                .observeOn(Schedulers.computation())
                .map(it -> {
                    // Without a member list, no grid row is added, and row 0 is then a divider
                    // rather than members.
                    List<CreateGroupModel> createGroupModels = new ArrayList<>();
                    GroupResp groupResp = it.data;
                    List<GroupResp.Member> list = groupResp.getGroupUserList();
                    if (list != null) {
                        List<String> users = new ArrayList<>();
                        List<String> admins = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            GroupResp.Member member = list.get(i);
                            // An admin value of 1 marks an admin; null or any other value counts
                            // as an ordinary member. For members u1 (0), u2 (1) and u3 (null), the
                            // order becomes u2, u1, u3, so admins lead the grid.
                            if (member.getAdmin() != null && 1 == member.getAdmin()) {
                                admins.add(member.getUserId());
                            } else {
                                users.add(member.getUserId());
                            }
                        }
                        //将管理员放置到集合上面
                        users.addAll(0, admins);
                        CreateGroupModel createGroupModel = new CreateGroupModel();
                        createGroupModel.setType(0);
                        // The isAdmin flag is passed into the conversion. Afterwards every entry
                        // is made not deletable until delete mode is switched on.
                        List<AddressShowModel> addressShowModels = ViewDataConvertUtils.convertUserId2Model(users, groupResp.isAdmin());
                        //设置不可删除成员
                        for (AddressShowModel addressShowModel : addressShowModels) {
                            addressShowModel.setAllowDelete(false);
                        }
                        // Set here on a computation thread and read later by the notice row. Only
                        // an admin gets the delete-button entry, so only an admin can enter delete
                        // mode.
                        admin = groupResp.isAdmin();
                        //如果是管理员
                        if (admin) {
                            AddressShowModel addressShowModel = new AddressShowModel();
                            addressShowModel.setType(AddressShowModel.DELETE_BUTTON);
                            addressShowModels.add(addressShowModel);
                        }
                        createGroupModel.setUserData(addressShowModels);
                        createGroupModels.add(createGroupModel);
                    }
                    //添加分割线
                    createGroupModels.add(getTypeModel(2));
                    //添加群组名称
                    createGroupModels.add(getTextModel(StringUtils.getString(R.string.group_name), groupResp.getName()));
                    //添加分割线
                    createGroupModels.add(getTypeModel(3));
                    //添加群组公告
                    createGroupModels.add(getTextModel(StringUtils.getString(R.string.group_notice),""));
                    //添加分割线
                    createGroupModels.add(getTypeModel(2));
                    //添加选项
                    createGroupModels.add(getTextModel(StringUtils.getString(R.string.clear_chat_history), ""));
                    //添加分割线
                    createGroupModels.add(getTypeModel(3));
                    //如果是群主
                    if (groupResp.isAdmin()) {
                        //添加分割线
                        createGroupModels.add(getTypeModel(3));
                        //添加投诉
                        createGroupModels.add(getTextModel(StringUtils.getString(R.string.complaint), ""));
                        //添加分割线
                        createGroupModels.add(getTypeModel(2));
                        //添加解散按钮
                        createGroupModels.add(getButtonModel(StringUtils.getString(R.string.disband_group)));
                    } else {
                        //添加分割线
                        createGroupModels.add(getTypeModel(3));
                        //添加投诉
                        createGroupModels.add(getTextModel(StringUtils.getString(R.string.complaint), ""));
                        //添加分割线
                        createGroupModels.add(getTypeModel(2));
                        //添加删除并退出按钮
                        createGroupModels.add(getButtonModel(StringUtils.getString(R.string.delete_exit)));
                    }
                    // Both role branches add the same divider and complaint rows; only the final
                    // button differs, and onItemClick tells the two apart by title.
                    return createGroupModels;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (it.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.showCompleteView();
                        mDatas.addAll(it);
                        mView.setDatas(mDatas);
                    }
                }, throwable -> {
                    mView.showCompleteView();
                    CrashReport.postCatchedException(throwable);
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Handles the contact picker in create mode. It reads the row position and the picked users,
     * converts them off the main thread, and merges them into that row's grid on the main thread.
     * A missing position (-1) or a missing list ends early, before the loading view is shown.
     */
    private void addUserResult(Intent data) {
        int position = data.getIntExtra("position", -1);
        if (position < 0) {
            return;
        }
        // The raw list is passed as-is to SelectUserUtils.convertModels, which produces the grid
        // entries.
        ArrayList selectUsers = data.getParcelableArrayListExtra("result_data");
        if (selectUsers == null) {
            return;
        }
        mView.showLoadingView();
        // Merging happens in doOnNext on the main thread, before the subscriber redraws and
        // counts.
        Disposable disposable = Observable.just(selectUsers).subscribeOn(Schedulers.io())
                .map(it -> SelectUserUtils.convertModels(it))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(models -> addUser2Data(position, models))
                .subscribe(it -> {
                    mView.showCompleteView();
                    mView.refreshDatas(position);
                    //检查创建群成人数已满
                    int count = 0;
                    for (Object object : mDatas.get(position).getUserData()) {
                        AddressShowModel model = (AddressShowModel) object;
                        if (AddressShowModel.CONTACT == model.getType()) {
                            count++;
                        }
                    }
                    // Only warns when more than 500 contacts are in the grid. The members stay
                    // added, and createGroup checks the limit again before sending.
                    if (500 < count) {
                        DialogUtils.alertMakeSureDialog(mView.getContext(), StringUtils.getString(R.string.group_member_over_hint, 500));
                    }
                }, throwable -> {
                    mView.showCompleteView();
                    LogUtils.e(throwable);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Row with only a type code; initEdit uses codes 2 and 3 for its divider rows.
     */
    private CreateGroupModel getTypeModel(int type) {
        CreateGroupModel model = new CreateGroupModel();
        model.setType(type);
        return model;
    }

    /**
     * Type 4 text row; onItemClick chooses its action by comparing the title.
     */
    private CreateGroupModel getTextModel(String title, String data) {
        CreateGroupModel model = new CreateGroupModel();
        model.setType(4);
        model.setTitle(title);
        model.setData(data);
        return model;
    }

    /**
     * Type 5 row holding a title and an image resource id.
     */
    private CreateGroupModel getImageModel(String title, int imageId) {
        CreateGroupModel model = new CreateGroupModel();
        model.setType(5);
        model.setTitle(title);
        model.setImageId(imageId);
        return model;
    }

    /**
     * Type 6 row holding a title and a checked state.
     */
    private CreateGroupModel getCheckboxModel(String title, boolean check) {
        CreateGroupModel model = new CreateGroupModel();
        model.setType(6);
        model.setTitle(title);
        model.setCheck(check);
        return model;
    }

    /**
     * Type 7 button row; onItemClick acts on it by title.
     */
    private CreateGroupModel getButtonModel(String title) {
        CreateGroupModel model = new CreateGroupModel();
        model.setType(7);
        model.setTitle(title);
        return model;
    }

    /**
     * Sends the name returned by the rename screen. On success it sets RESULT_OK, updates the row
     * saved in resultPosition, retitles the screen and posts a group_name_update event with the
     * name and group id. A failure status only shows the server message.
     */
    private void changeGroupName(Intent data) {
        mView.showLoadingView();
        String name = data.getStringExtra("result_data");
        UpdateGroupNameReq req = new UpdateGroupNameReq();
        req.setName(name);
        req.setId(id);
        Disposable disposable = RetrofitUtils.getRetrofit().create(GroupService.class)
                .updateGroupName(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    mView.showCompleteView();
                    ToastUtils.showShort(it.msg);
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), it.code)) {
                        mView.setResultOk();
                        // resultPosition was set when the rename row was tapped, so this writes
                        // back to that same row.
                        mDatas.get(resultPosition).setData(name);
                        mView.refreshDatas(resultPosition);
                        mView.setTitle(name);
                        // Listeners are told only about non-blank names.
                        if(!StringUtils.isTrimEmpty(name)) {
                            EventBus.getDefault().post(new BaseEvent("group_name_update", name,id));
                        }
                    }
                }, throwable -> {
                    mView.showCompleteView();
                    CrashReport.postCatchedException(throwable);
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disbands the group on the server. Only on a success status does it delete the group's local
     * chat entry and messages on an io thread, broadcast refresh_message with close=true, and then
     * close the screen with RESULT_OK. A failure status stops the chain after showing the server
     * message.
     */
    private void deleteGroup() {
        mView.showLoadingView();
        GetGroupReq req = new GetGroupReq();
        req.setId(id);
        Disposable disposable = RetrofitUtils.getRetrofit().create(GroupService.class)
                .deleteGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(it -> {
                    // The filter runs on the main thread so it can hide the loading view and toast
                    // before the chain stops.
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), it.code)) {
                        return true;
                    } else {
                        mView.showCompleteView();
                        ToastUtils.showShort(it.msg);
                        return false;
                    }
                })
                //删除群聊内部的消息
                .observeOn(Schedulers.io())
                .doOnNext(it -> {
                    // Local cleanup uses the group id with the group-chat type for the chat list
                    // and type 1 for stored messages, the same pair that quitGroup and
                    // deleteGroupChat use.
                    MainMessageDao mainMessageDao = new MainMessageDao();
                    MessageDao messageDao = new MessageDao();
                    mainMessageDao.deleteChatMessage(id, MsgTypeEnum.GROUP_CHAT.getType());
                    messageDao.delete(id, 1);
                    Intent broadIntent = new Intent("refresh_message");
                    broadIntent.putExtra("close",true);
                    // The broadcast is sent through the application object, so receivers
                    // registered anywhere in the app can react.
                    MyApplication.getInstance().sendBroadcast(broadIntent);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    mView.showCompleteView();
                    ToastUtils.showShort(it.msg);
                    mView.setResultOk();
                    mView.closeView();
                }, throwable -> {
                    mView.showCompleteView();
                    CrashReport.postCatchedException(throwable);
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Leaves the group. Unlike deleteGroup, every response reaches the subscriber, so the local
     * cleanup in doOnNext and the close in the subscriber each check the success code themselves.
     */
    private void quitGroup() {
        mView.showLoadingView();
        GetGroupReq req = new GetGroupReq();
        req.setId(id);
        Disposable disposable = RetrofitUtils.getRetrofit().create(GroupService.class)
                .quitGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(it -> {
                    // On a failure status, this returns early and the local messages are kept.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), it.code)) {
                        return;
                    }
                    MainMessageDao mainMessageDao = new MainMessageDao();
                    MessageDao messageDao = new MessageDao();
                    mainMessageDao.deleteChatMessage(id, MsgTypeEnum.GROUP_CHAT.getType());
                    messageDao.delete(id, 1);
                    Intent broadIntent = new Intent("refresh_message");
                    broadIntent.putExtra("close",true);
                    MyApplication.getInstance().sendBroadcast(broadIntent);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // The server message is shown on either outcome; only success sets RESULT_OK
                    // and closes the screen.
                    mView.showCompleteView();
                    ToastUtils.showShort(it.msg);
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), it.code)) {
                        mView.setResultOk();
                        mView.closeView();
                    }
                }, throwable -> {
                    mView.showCompleteView();
                    CrashReport.postCatchedException(throwable);
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Handles the contact picker in edit mode. It keeps only picked users not already in row 0,
     * checks the 500 limit on the main thread, sends the add request, and on success merges the
     * picked users into the grid at resultPosition. The dispose flag blocks a second add or remove
     * while this runs, and each path that ends the chain resets it.
     */
    private void addGroupUser(Intent data) {
        //如果存在请求
        if (dispose) {
            return;
        }
        // An empty or missing selection returns before the flag is set or loading is shown.
        ArrayList selectUsers = data.getParcelableArrayListExtra("result_data");
        //如果是空
        if (selectUsers == null || 0 == selectUsers.size()) {
            return;
        }
        mView.showLoadingView();
        // Set before subscribing, so a second result that arrives during this request returns at
        // the check above.
        dispose = true;
        Disposable disposable = Observable.just(selectUsers).subscribeOn(Schedulers.io())
                .map(it -> SelectUserUtils.convertModels(it))
                .map(it -> {
                    // Collects the ids of the picked users, then drops any id already in the
                    // current grid, compared ignoring case. For example, picking A and B when A is
                    // already a member sends only B.
                    List<String> list = new ArrayList<>();
                    for (Object object : it) {
                        AddressShowModel model = (AddressShowModel) object;
                        list.add(model.getUser().getId());
                    }
                    //过滤重复的人 将重复添加的人从新集合中删除
                    for (AddressShowModel addressShowModel : mDatas.get(0).getUserData()) {
                        // Only contact entries are compared; the delete-button entry has no user.
                        if (AddressShowModel.CONTACT == addressShowModel.getType()) {
                            Iterator<String> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                String id = iterator.next();
                                if (StringUtils.equalsIgnoreCase(addressShowModel.getUser().getId(), id)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(it -> {
                    //如果为空的时候
                    if (it.size() == 0) {
                        mView.showCompleteView();
                        dispose = false;
                        return false;
                    } else {
                        //计算现有群聊的用户数
                        int originPeopleNumber = 0;
                        for (AddressShowModel addressShowModel : mDatas.get(0).getUserData()) {
                            if (AddressShowModel.CONTACT == addressShowModel.getType()) {
                                originPeopleNumber++;
                            }
                        }
                        //校验500人
                        if (500 < originPeopleNumber + it.size()) {
                            // The limit counts current contacts plus new ids: 499 members plus 2
                            // new gives 501 and is refused with a dialog.
                            mView.showCompleteView();
                            DialogUtils.alertMakeSureDialog(mView.getContext(), StringUtils.getString(R.string.group_member_over_hint, 500));
                            dispose = false;
                            return false;
                        }
                        return true;
                    }

                })
                .flatMap(it -> {
                    // Only the new ids are sent, together with the group id from the launch
                    // intent.
                    GroupAddUserReq req = new GroupAddUserReq();
                    req.setId(id);
                    req.setUserIdList(it);
                    return RetrofitUtils.getRetrofit().create(GroupService.class)
                            .addUser(req)
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(it1 -> {
                    // The server message is shown whatever the status. On failure the chain stops
                    // here and the grid is left unchanged.
                    ToastUtils.showShort(it1.msg);
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), it1.code)) {
                        dispose = false;
                        mView.showCompleteView();
                        return false;
                    }
                    return true;
                })
                .subscribeOn(Schedulers.computation())
                .map(it -> SelectUserUtils.convertModels(selectUsers))
                //去除重复添加的用户
                .doOnNext(it -> addUser2Data(resultPosition, it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // On success the grid at resultPosition is redrawn. addUser2Data has already
                    // dropped any picked user who was a member before.
                    dispose = false;
                    mView.showCompleteView();
                    mView.refreshDatas(resultPosition);
                }, throwable -> {
                    // Errors reset the flag too, so a failed request does not block later adds and
                    // removes.
                    dispose = false;
                    mView.showCompleteView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                        LogUtils.e(throwable);
                    } else {
                        CrashReport.postCatchedException(throwable);
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.net_close_hint);
                        } else {
                            ToastUtils.showShort(R.string.wrong_data);
                            LogUtils.file(throwable);
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Merges new member entries into the grid at position. Entries that SelectUserUtils.isSelect
     * finds already present are removed from models, the rest take the current delete mode, and
     * all remaining ones are inserted one slot before the last non-contact entry. models is
     * changed in place.
     */
    private void addUser2Data(int position, List<AddressShowModel> models) {
        CreateGroupModel createGroupModel = mDatas.get(position);
        List<AddressShowModel> addressShowModels = createGroupModel.getUserData();
        //记录最后一个非用户条目的位置
        int newPeopleModelStartPosition = addressShowModels.size();
        // Finds the index of the last non-contact entry. With entries [contact, contact, other,
        // other] that is 3, so new members go in at index 2. If there is no non-contact entry, the
        // index stays at the list size.
        for (int i = 0; i < addressShowModels.size(); i++) {
            if (AddressShowModel.CONTACT != addressShowModels.get(i).getType()) {
                newPeopleModelStartPosition = i;
            }
        }
        // The explicit iterator is needed because entries are removed while the list is walked.
        for (Iterator<AddressShowModel> iterator = models.iterator(); iterator.hasNext(); ) {
            AddressShowModel newAddressShowModel = iterator.next();
            //如果重复
            if (SelectUserUtils.isSelect(newAddressShowModel, addressShowModels)) {
                iterator.remove();
            } else {
                //不是重复则 设置删除模式为外部指定
                newAddressShowModel.setAllowDelete(deleteUserMode);
            }
        }
        addressShowModels.addAll(newPeopleModelStartPosition - 1, models);
    }

    /**
     * Clears the group's local chat entry and stored messages on an io thread and broadcasts
     * refresh_message with clear=true. The server is not called.
     */
    private void deleteGroupChat() {
        Disposable disposable = Observable.create(emitter -> {
            MainMessageDao mainMessageDao = new MainMessageDao();
            MessageDao messageDao = new MessageDao();
            mainMessageDao.deleteChatMessage(id, MsgTypeEnum.GROUP_CHAT.getType());
            messageDao.delete(id, 1);
            Intent intent = new Intent("refresh_message");
            intent.putExtra("clear", true);
            MyApplication.getInstance().sendBroadcast(intent);
            // A single onNext triggers the success toast.
            emitter.onNext(true);
        }).subscribeOn(Schedulers.io())
                .subscribe(it -> ToastUtils.showShort(R.string.delete_success), throwable -> {
                    LogUtils.e(throwable);
                    CrashReport.postCatchedException(throwable);
                    ToastUtils.showShort(R.string.wrong_data);
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Removes one member from the group on the server and, on success, from the grid. It does
     * nothing while another add or remove runs, and refuses when the grid holds 3 contacts or
     * fewer: 4 members can drop to 3, but 3 cannot drop to 2.
     */
    private void removeExitGroupUser(int position, int childPosition) {
        //如果存在请求
        if (dispose) {
            return;
        }
        List<AddressShowModel> models = mDatas.get(position).getUserData();
        //检查是否可以删除 不可以删除提醒用户
        if (3 >= getUserSize(models)) {
            ToastUtils.showShort(R.string.create_group_user_failed_hint,3);
            return;
        }
        // Set before the request starts and reset in both the success and error callbacks.
        dispose = true;
        mView.showLoadingView();
        GroupAddUserReq req = new GroupAddUserReq();
        req.setId(id);
        List<String> list = new ArrayList<>();
        // childPosition has to point at a contact entry, since its user id is read. The request
        // reuses GroupAddUserReq to carry the single id.
        list.add(models.get(childPosition).getUser().getId());
        req.setUserIdList(list);
        Disposable disposable = RetrofitUtils.getRetrofit().create(GroupService.class)
                .deleteUser(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    dispose = false;
                    mView.showCompleteView();
                    ToastUtils.showShort(it.msg);
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), it.code)) {
                        // Removes by the index captured at tap time once the response arrives; the
                        // dispose flag keeps other adds and removes from shifting the list
                        // meanwhile.
                        mDatas.get(position).getUserData().remove(childPosition);
                        mView.refreshDatas(position);
                    }
                }, throwable -> {
                    dispose = false;
                    mView.showCompleteView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                        LogUtils.e(throwable);
                    } else {
                        CrashReport.postCatchedException(throwable);
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.net_close_hint);
                        } else {
                            ToastUtils.showShort(R.string.wrong_data);
                            LogUtils.file(throwable);
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Counts only contact entries, leaving out the delete button and any other non-contact entry.
     */
    private int getUserSize(List<AddressShowModel> models) {
        int count = 0;
        for (AddressShowModel model : models) {
            if (AddressShowModel.CONTACT == model.getType()) {
                count++;
            }
        }
        return count;
    }
}
