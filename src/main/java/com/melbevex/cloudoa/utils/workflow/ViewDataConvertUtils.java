/*
 * Converts between raw workflow data and the list models the screens display. In one direction, it
 * turns JSON strings, comma-separated ids and entity lists into AddressShowModel,
 * ShowDynamicFileModel and AssetListModel items, with an optional trailing add-button entry. In
 * the other direction, convertShowModel2Form walks the dynamic form's show models and rebuilds
 * GroupsBean groups. It uses getViewData to turn each field's display value back into plain data,
 * then findIdentf adds the current user's "identify" entries. Each method is static and builds new
 * result lists; user and department ids are resolved through UserDao and DepartmentDao.
 */
package com.melbevex.cloudoa.utils.workflow;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.dao.DepartmentDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.asset.Asset;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.dto.workflow.WorkFlowDeptDO;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.dto.workflow.WorkFlowNodes;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.model.workflow.DynamicWorkFlowShowModel;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;
import com.melbevex.cloudoa.model.workflow.asset.AssetListModel;
import com.melbevex.cloudoa.utils.GsonUtils;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class ViewDataConvertUtils {
    /**
     * Parses the JSON array with GsonUtils into User objects and wraps each one as a CONTACT
     * entry. The add button, if requested, is appended last.
     */
    public static List<AddressShowModel> convertUserJsonArray2ShowModel(String json, boolean isUseAddButton){
        List<AddressShowModel> result = new ArrayList<AddressShowModel>();
        List<User> users = GsonUtils.jsonToArrayList(json,User.class);
        for (User user : users){
            AddressShowModel showModel = new AddressShowModel();
            // 1: 用户
            showModel.setType(AddressShowModel.CONTACT);
            showModel.setUser(user);
            result.add(showModel);
        }
         return finialDisposeUserViewData(result,isUseAddButton);
    }



    /**
     * Each WorkFlowDeptDO contributes only its getDept() value, shown as a DEPARTMENT entry.
     */
    public static List<AddressShowModel> convertWorkFlowDeptJsonArray2ShowModel(String json, boolean isUseAddButton){
        List<AddressShowModel> result = new ArrayList<AddressShowModel>();
        List<WorkFlowDeptDO> workFlowDeptDOS = GsonUtils.jsonToArrayList(json,WorkFlowDeptDO.class);
        for (WorkFlowDeptDO user : workFlowDeptDOS){
            AddressShowModel showModel = new AddressShowModel();
            // 0: 部门
            showModel.setType(AddressShowModel.DEPARTMENT);
            showModel.setDepartment(user.getDept());
            result.add(showModel);
        }
        return finialDisposeUserViewData(result,isUseAddButton);
    }


    /**
     * Shorthand that always appends the add button.
     */
    public static List<AddressShowModel> convertUserViewData(String userStrs){
        return convertUserViewData(userStrs,true);
    }
    /**
     * Takes comma-separated user ids, skips blank pieces and looks each id up in UserDao. A model
     * is added whatever getUserById returns. For example, "a,,b" yields two contact entries plus
     * the optional button.
     */
    public static List<AddressShowModel> convertUserViewData(String userStrs, boolean isUseAddButton) {
        List<AddressShowModel> result = new ArrayList<AddressShowModel>();

        if(StringUtils.isTrimEmpty(userStrs)){
            return finialDisposeUserViewData(result,isUseAddButton);
        }
        String[] userStrArrays = userStrs.split(",");
        // split drops trailing empty strings, so an input such as "," produces a zero-length
        // array; that case falls through to the empty result.
        if(userStrArrays.length == 0){
            return  finialDisposeUserViewData(result,isUseAddButton);
        }
        UserDao userDao = new UserDao();
        for(String userId : userStrArrays){
            if(!StringUtils.isTrimEmpty(userId)){
                AddressShowModel addressShowModel = new AddressShowModel();
                addressShowModel.setType(AddressShowModel.CONTACT);
                User user = userDao.getUserById(userId);
                addressShowModel.setUser(user);
                result.add(addressShowModel);
            }
        }
        return finialDisposeUserViewData(result,isUseAddButton);
    }


    /**
     * Unlike the string overload, this skips ids that resolve to no user. The list itself must not
     * be null, because size() is called on it first.
     */
    public static List<AddressShowModel> convertUserId2Model(List<String> userIdList,boolean isUseAddButton){
        List<AddressShowModel> result = new ArrayList<AddressShowModel>();

        if(userIdList.size() == 0){
            return  finialDisposeUserViewData(result,isUseAddButton);
        }
        UserDao userDao = new UserDao();
        for(String userId : userIdList){
            if(StringUtils.isTrimEmpty(userId)){
                continue;
            }
            User u = userDao.getUserById(userId);
            if(u==null) continue;
            AddressShowModel addressShowModel = new AddressShowModel();
            addressShowModel.setType(AddressShowModel.CONTACT);
            addressShowModel.setUser(u);
            result.add(addressShowModel);
        }
        return finialDisposeUserViewData(result,isUseAddButton);
    }

    /**
     * Same flow as the comma-separated user overload, but each id is resolved through
     * DepartmentDao and shown as a DEPARTMENT entry.
     */
    public static List<AddressShowModel> convertDepartmentViewData(String departmentStr, boolean isUseAddButton) {
        List<AddressShowModel> result = new ArrayList<AddressShowModel>();

        if(StringUtils.isTrimEmpty(departmentStr)){
            return finialDisposeUserViewData(result,isUseAddButton);
        }
        String[] userStrArrays = departmentStr.split(",");
        if(userStrArrays.length == 0){
            return  finialDisposeUserViewData(result,isUseAddButton);
        }
        DepartmentDao departmentDao = new DepartmentDao();
        for(String userId : userStrArrays){
            if(!StringUtils.isTrimEmpty(userId)){
                AddressShowModel addressShowModel = new AddressShowModel();
                addressShowModel.setType(AddressShowModel.DEPARTMENT);
                com.melbevex.cloudoa.model.Department department = departmentDao.queryDepartmentById(userId);
                addressShowModel.setDepartment(department);
                result.add(addressShowModel);
            }
        }
        return finialDisposeUserViewData(result,isUseAddButton);
    }


    /**
     * 将用户数据转换为展示数据
     */
    public static List<AddressShowModel> convertUserViewData(List<User> datas) {
       return convertUserViewData(datas,true);
    }

    /**
     * 将用户数据转换为展示数据
     * @param isUseAddButton 是否使用最后一个添加按钮
     */
    public static List<AddressShowModel> convertUserViewData(List<User> datas, boolean isUseAddButton) {

        List<AddressShowModel> result = new ArrayList<AddressShowModel>();
        if(datas == null || datas.size() == 0){
            return  finialDisposeUserViewData(result,isUseAddButton);
        }

        // Entries are tested by runtime type: User becomes CONTACT, Department becomes DEPARTMENT,
        // and anything else is dropped.
        for(Object data: datas ){
            if(data instanceof User){
                AddressShowModel addressShowModel = new AddressShowModel();
                addressShowModel.setType(AddressShowModel.CONTACT);
                addressShowModel.setUser((User) data);
                result.add(addressShowModel);
            } else if(data instanceof Department){
                AddressShowModel addressShowModel = new AddressShowModel();
                addressShowModel.setType(AddressShowModel.DEPARTMENT);
                addressShowModel.setDepartment((Department) data);
                result.add(addressShowModel);
            }
        }
        return  finialDisposeUserViewData(result,isUseAddButton);
    }

    /**
     * 转换显示控件的值
     */
    private static Object getViewData(int showType,Object data, WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean) {

        // Turns a field's display value back into the value stored in the form, chosen by the
        // field's view type.
        switch (showType){
            // 用户
            case DynamicWorkFlowShowModel.USER:
                return userModel2JsonArray(data);
            // 部门
            case DynamicWorkFlowShowModel.DEPARTMENT:
                return departmentModel2JsonArray(data);
            // 附件
            case DynamicWorkFlowShowModel.FILE:{
                // Keeps only DATA-type ShowDynamicFileModel items and collects their FileStorage.
                // Add-button entries and foreign objects are skipped, and a non-list value gives
                // an empty list.
                List<FileStorage> fileStorages = new ArrayList<FileStorage>();
                if(!(data instanceof List)){
                    return  fileStorages;
                }
                List datas = (List) data;
                if(datas.size() == 0){
                    return fileStorages;
                }
                for(Object item : datas){
                    if(!(item instanceof ShowDynamicFileModel)){
                        continue;
                    }
                    ShowDynamicFileModel fileModel = (ShowDynamicFileModel) item;
                    if(ShowDynamicFileModel.DATA != fileModel.getType()){
                        continue;
                    }
                    fileStorages.add(fileModel.getFileStorage());
                }
                return fileStorages;
            }
            // 资产
            case DynamicWorkFlowShowModel.ASSET: {
                List<Asset> datas = new ArrayList<Asset>();
                // Assumes the value is a list of AssetListModel and keeps only each wrapped Asset.
                List<AssetListModel> models = (List<AssetListModel>) data;
                for(AssetListModel model : models){
                    datas.add(model.getAsset());
                }
                return datas;
            }
            default:
                // Any other view type is stored as its string form, with null mapped to "".
                return data  == null ? "" : data.toString();
        }
    }

    /**
     * 处理部门多选 返回的结果
     */
    private static List<WorkFlowDeptDO> departmentModel2JsonArray(Object data) {
        // Returns a list of WorkFlowDeptDO, not a JSON string. Only DEPARTMENT entries are
        // converted, so the add button and contacts are ignored.
        List<WorkFlowDeptDO> result = new ArrayList<WorkFlowDeptDO>();
        if (!checkAddressShowModels(data)) {
            return result;
        }
        List<AddressShowModel> items = (List<AddressShowModel>) data;
        for(AddressShowModel item : items){
            if(item.getType() == AddressShowModel.DEPARTMENT){
                WorkFlowDeptDO deptDO = new WorkFlowDeptDO();
                deptDO.convertDept(item.getDepartment());
                result.add(deptDO);
            }
        }

        return result;
    }

    /**
     * 处理用户多选 返回的结果
     */
    private static List<User> userModel2JsonArray(Object data) {
        // Collects the User of each CONTACT entry; the trailing add-button entry has a different
        // type and is left out.
        List<User> result = new ArrayList<User>();
        if (!checkAddressShowModels(data)) {
            return result;
        }
        List<AddressShowModel> items = (List<AddressShowModel>) data;
        for(AddressShowModel item : items){
            if(AddressShowModel.CONTACT == item.getType()){
                result.add(item.getUser());
            }
        }

        return result;
    }

    /**
     * Checks only the first element's type. A later element of another type would still reach the
     * casts in the callers.
     */
    private static boolean checkAddressShowModels(Object data) {
        if(!(data instanceof List)){
            return false;
        }
        List datas = (List) data;
        if(datas.size() == 0){
            return false;
        }
        if(!(datas.get(0) instanceof AddressShowModel)){
            return false;
        }
        return true;
    }

    /**
     * Mutates and returns the list it is given. The ADD_BUTTON entry always goes last, after every
     * real item.
     */
    private static List<AddressShowModel> finialDisposeUserViewData(List<AddressShowModel> result, boolean isUseAddButton) {
        if(!isUseAddButton){
            return result;
        }
        AddressShowModel addButtonModel = new AddressShowModel();
        // 7: 添加按钮
        addButtonModel.setType(AddressShowModel.ADD_BUTTON);
        result.add(addButtonModel);
        return result;
    }


    /**
     * 将动态表单的显示 转换为表单数据
     * @param type 是保持 还是提交
     */
    public static List<WorkFlowInstance.StepsBean.GroupsBean> convertShowModel2Form(List<DynamicWorkFlowShowModel> showModels,
                                                                                    String type){
        // Only models whose step is PROCESSING take part. An INDICATOR model opens a new group,
        // and each following field is added to the most recently opened group.
        List<WorkFlowInstance.StepsBean.GroupsBean> result = new ArrayList<WorkFlowInstance.StepsBean.GroupsBean>();
        if(showModels == null){
            return result;
        }
        for(DynamicWorkFlowShowModel model:showModels){

            if(StepStatusEnum.PROCESSING != model.getViewStepState()){
                continue;
            }
            // 2: 分组标题
            if(DynamicWorkFlowShowModel.INDICATOR == model.getViewType()){
                WorkFlowInstance.StepsBean.GroupsBean groupsBean = new WorkFlowInstance.StepsBean.GroupsBean();
                if(model.getValue() != null){

                    groupsBean.setTitle(model.getValue().toString());
                }
                groupsBean.setDatas(new ArrayList<WorkFlowInstance.StepsBean.GroupsBean.DatasBean>());
                result.add(groupsBean);
                continue;
            }

            // Fields that appear before any INDICATOR have no group to join, so they are dropped.
            if(result.size() == 0){
                continue;
            }

            if(DynamicWorkFlowShowModel.INPUT == model.getViewType() ||
                    DynamicWorkFlowShowModel.TEXTAREA == model.getViewType() ||
                    DynamicWorkFlowShowModel.USER == model.getViewType() ||
                    DynamicWorkFlowShowModel.SELECT == model.getViewType() ||
                    DynamicWorkFlowShowModel.DATE == model.getViewType() ||
                    DynamicWorkFlowShowModel.DEPARTMENT == model.getViewType() ||
                    DynamicWorkFlowShowModel.DESCRIPTION == model.getViewType() ||
                    DynamicWorkFlowShowModel.DEFAULT == model.getViewType() ||
                    DynamicWorkFlowShowModel.PHONE == model.getViewType() ||
                    DynamicWorkFlowShowModel.CHECKBOX == model.getViewType() ||
                    DynamicWorkFlowShowModel.FILE == model.getViewType() ||
                    DynamicWorkFlowShowModel.ASSET == model.getViewType() ||
                    DynamicWorkFlowShowModel.WORK_BUTTON == model.getViewType() ||
                    DynamicWorkFlowShowModel.DOCUMENT_DRAFT == model.getViewType() ||
                    DynamicWorkFlowShowModel.DOCUMENT_RED == model.getViewType() ||
                    DynamicWorkFlowShowModel.RICH_TEXT == model.getViewType()){

                WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = model.getDatasBean();
                if(datasBean == null){
                    continue;
                }
                // The DatasBean held by the model is updated in place, so the model's own bean
                // carries the converted value afterwards.
                datasBean.setValue(getViewData(model.getViewType(),model.getValue(),model.getDatasBean()));
                // Saving keeps every field. Any other type, for example a submit, keeps only
                // visible fields plus those of type "info" or "button". type must not be null,
                // because equals is called on it.
                if (type.equals("save")) {
                    result.get(result.size()-1).getDatas().add(datasBean);
                } else {
                    if(model.isVisible() || (model.getDatasBean().getType().equals("info")&& !model.isVisible()) || (model.getDatasBean().getType().equals("button")&& !model.isVisible())){
                        result.get(result.size() - 1).getDatas().add(datasBean);
                    }
                }

                // 15: 权限按钮
                if (DynamicWorkFlowShowModel.WORK_BUTTON == model.getViewType()) {
                    // A group containing a WORK_BUTTON field is renamed "buttons", overwriting any
                    // earlier name.
                    result.get(result.size() - 1).setName("buttons");
                }

            }
        }
        // Runs after all groups are built, so identify entries land in the final group.
        findIdentf(showModels,result);
        return  result;
    }


    /**
     * 查找我的识别数据
     */
    private static void findIdentf(List<DynamicWorkFlowShowModel> showModels, List<WorkFlowInstance.StepsBean.GroupsBean> result) {
        // The value of each OVERVIEW_BRANCH_TITLE model is cast to a list of WorkFlowNodes. For
        // every step user whose id equals MyApplication.contactId, it scans each data group. The
        // first DatasBean of type "identify" in that group is appended to the last result group,
        // and the break stops the scan of that group only. Several groups, users or nodes can
        // therefore add several entries, and nothing is added when result is empty.
        for(DynamicWorkFlowShowModel model:showModels){
            // 10004: 已签批节点
            if(DynamicWorkFlowShowModel.OVERVIEW_BRANCH_TITLE == model.getViewType()){
                Object value  = model.getValue();
                List<WorkFlowNodes> nodes = (List<WorkFlowNodes>) value;
                if(nodes.size() > 0){
                    for(int i = 0; i < nodes.size(); i++){
                        WorkFlowNodes node = nodes.get(i);
                        List<WorkFlowInstance.StepsBean.UsersBean> users = node.getStep().getUsers();
                        if(users.size() > 0){
                            for(int j = 0; j < users.size(); j++){
                                WorkFlowInstance.StepsBean.UsersBean user = users.get(j);
                                if(user.getUserId().equals(MyApplication.contactId)){
                                    List<WorkFlowInstance.StepsBean.GroupsBean>  groupsBeans = user.getDataGroups();
                                    for(int k = 0 ; k< groupsBeans.size();k++){
                                        WorkFlowInstance.StepsBean.GroupsBean groupsBean = groupsBeans.get(k);
                                      List<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> datasBeans =    groupsBean.getDatas();
                                      if(datasBeans.size() > 0){
                                          for(int t = 0; t<datasBeans.size();t++){
                                              WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = datasBeans.get(t);
                                              if(datasBean.getType().equals("identify") && result.size() > 0){
                                                  result.get(result.size()-1).getDatas().add(datasBeans.get(t));
                                                  break;
                                              }

                                          }
                                      }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Each file becomes a DATA item, editable only when isUserButton is set, and the add button
     * follows when requested. Blank JSON yields just the button, or an empty list.
     */
    public static List<ShowDynamicFileModel> convertFileData(String fileJson, boolean isUserButton) {
        List<ShowDynamicFileModel> result = new ArrayList<ShowDynamicFileModel>();
        if(StringUtils.isTrimEmpty(fileJson)){
            if(isUserButton){
                result.add(getFileAddButtonModel());
            }
            return result;
        }
        List<FileStorage> fileStorages = GsonUtils.jsonToArrayList(fileJson,FileStorage.class);
        for(FileStorage fileStorage : fileStorages){
            ShowDynamicFileModel showDynamicFileModel = new ShowDynamicFileModel();
            // 1: 文件项
            showDynamicFileModel.setType(ShowDynamicFileModel.DATA);
            showDynamicFileModel.setFileStorage(fileStorage);
            showDynamicFileModel.setEdit(isUserButton);
            result.add(showDynamicFileModel);
        }

        if(isUserButton){
            result.add(getFileAddButtonModel());
        }
        return result;
    }

    private static ShowDynamicFileModel getFileAddButtonModel() {
        ShowDynamicFileModel showDynamicFileModel = new ShowDynamicFileModel();
        // 0: 添加文件按钮
        showDynamicFileModel.setType(ShowDynamicFileModel.ADD_BUTTON);
        return showDynamicFileModel;
    }

    /**
     * Blank JSON returns an empty list without any add-button entry, whatever isUserButton is.
     */
    public static List<AssetListModel> convertAssetData(String assetJson, boolean isUserButton) {
        if(StringUtils.isTrimEmpty(assetJson)){
            return new ArrayList<AssetListModel>();
        }
        List<Asset> list = GsonUtils.jsonToArrayList(assetJson,Asset.class);
        return convertAssetData(list,isUserButton);
    }

    /**
     * Each asset is shown non-checkable, and deletable only when isUserButton is set. Its params
     * are joined as "key:value" followed by two spaces, so params (Color, Red) and (Size, L) give
     * "Color:Red  Size:L  ". A null paramList leaves the param text unset.
     */
    public static List<AssetListModel> convertAssetData(List<Asset> list, boolean isUserButton) {
        List<AssetListModel> result = new ArrayList<>();
        for(Asset asset : list){
            AssetListModel model = new AssetListModel();
            model.setAllowCheck(false);
            model.setAllowDelete(isUserButton);
            model.setAsset(asset);
            model.setName(asset.getItemName());
            List<Asset.ParamListBean> paramListBeans =  asset.getParamList();
            if(paramListBeans != null){
                StringBuilder stringBuilder = new StringBuilder();
                for(Asset.ParamListBean paramListBean : paramListBeans){
                    stringBuilder.append(paramListBean.getKeyContent()).append(":");
                    stringBuilder.append(paramListBean.getValueContent()).append("  ");
                }
                model.setParam(stringBuilder.toString());
            }
            result.add(model);
        }
        return result;
    }
}
