/*
 * Turns a picked mix of contacts and departments into a flat list of contact entries, and keeps a
 * list of selected contact and department entries in step with user picks. convertModels walks the
 * picked entries in order and expands each department through getDepartmentUsers, which recurses
 * down the department tree. Entries match when they share a type and an id compared ignoring case.
 * addAddressShowModel uses isSelect for that test, and removeSelect repeats the same matching.
 */
package com.melbevex.cloudoa.utils;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.data.local.database.dao.DepartmentDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Describe: 选择通讯录用户的工具
 */

public class SelectUserUtils {



    //查询的所有部门用户（过滤掉重复的，视频通话时过滤掉没有云视用户id的）
    public static ArrayList<AddressShowModel> convertModels(ArrayList<AddressShowModel> models) {
        // The cap is Integer.MAX_VALUE, so the list is never cut short, and users without a cloud
        // video user id are kept.
        return convertModels(models,Integer.MAX_VALUE);
    }

    public static ArrayList<AddressShowModel> convertModels(List<AddressShowModel> models, int maxSize) {
        return convertModels(models,maxSize,false);
    }

    /**
     * USER entries are copied as they are. A department entry is expanded into the users of its
     * leaf sub-departments. Those users are added only if their id, compared ignoring case, is not
     * already in the result. If isVideoMeeting is set, users without a cloud video user id are
     * skipped.
     */
    public static ArrayList<AddressShowModel> convertModels(List<AddressShowModel> models, int maxSize, boolean isVideoMeeting) {
        // Every entry added here has type CONTACT and a user, which the id scan further down
        // relies on.
        ArrayList<AddressShowModel> userAllModel = new ArrayList<>();
        if (models == null || models.size() == 0) {
            return userAllModel;
        }
        UserDao userDao = new UserDao();
        DepartmentDao departmentDao = new DepartmentDao();
        boolean is;
        for (AddressShowModel model : models) {
            // The cap is checked before each picked entry and again before each expanded user, so
            // the result never grows past maxSize. With maxSize 3 and picks [contact A, department
            // with B, C, D], the result is A, B, C.
            if (maxSize <= userAllModel.size()){
                return userAllModel;
            }
            if (AddressShowModel.CONTACT == model.getType()) {
                // Picked contacts skip the id check, so only users coming from departments are
                // filtered against the list so far.
                userAllModel.add(model);
            } else {
                // Any type other than CONTACT is handled as a department; an entry with no
                // department or a blank id adds nothing.
                if (model.getDepartment() != null && !StringUtils.isTrimEmpty(model.getDepartment().get_id())) {
                    // A user found in several leaf departments lands here more than once; the id
                    // scan below drops the repeats.
                    List<User> userList = new ArrayList<>();
                    getDepartmentUsers(model.getDepartment().get_id(), userList, departmentDao, userDao);
                    for (User user : userList) {
                        if (maxSize <= userAllModel.size()){
                            return userAllModel;
                        }
                        if(isVideoMeeting && StringUtils.isTrimEmpty(user.getCloudVideoUserId())){ //视频通话时跳过没有云视用户id的用户
                            continue;
                        }
                        is = false;
                        // Linear scan over the result so far, so the work grows with the square of
                        // the list length.
                        for (AddressShowModel checkModel : userAllModel) {
                            if (StringUtils.equalsIgnoreCase(user.getId(), checkModel.getUser().getId())) {
                                is = true;
                                break;
                            }
                        }
                        if (!is) {
                            AddressShowModel usersModel = new AddressShowModel();
                            usersModel.setType(AddressShowModel.CONTACT);
                            usersModel.setUser(user);
                            userAllModel.add(usersModel);
                        }
                    }
                }
            }
        }
        return userAllModel;
    }

    //获取所有的用户
    private static void getDepartmentUsers(String departmentId, List<User> userAllId, DepartmentDao departmentDao, UserDao userDao) {
        // Recursion stops at departments with no children and only their users are collected;
        // users attached directly to a department that has sub-departments are not included.
        List<Department> departmentList = departmentDao.queryDepartments(departmentId);
        if (departmentList.size() == 0) {
            List<User> userList = userDao.queryUserByDeptId(departmentId);
            userAllId.addAll(userList);
        } else {
            for (Department department : departmentList) {
                getDepartmentUsers(department.get_id(), userAllId, departmentDao, userDao);
            }
        }
    }

    public static void addAddressShowModel(List<AddressShowModel> allList, List<AddressShowModel> selectList) {
        // Entries already selected, and entries of types other than CONTACT or DEPARTMENT, are
        // skipped; since selectList grows as it goes, repeats inside allList are added once.
        for (AddressShowModel model : allList) {
            if (model.getType() == AddressShowModel.CONTACT || AddressShowModel.DEPARTMENT == model.getType()) {
                if (!isSelect(model, selectList)) {
                    selectList.add(model);
                }
            }
        }
    }

    public static void addAddressShowModel(AddressShowModel model, List<AddressShowModel> selectList) {
        if (model.getType() != AddressShowModel.CONTACT && AddressShowModel.DEPARTMENT != model.getType()) {
            return;
        }
        if (!isSelect(model, selectList)) {
            selectList.add(model);
        }
    }

    public static void removeSelect(List<AddressShowModel> allList, List<AddressShowModel> selectList) {
        for (AddressShowModel model : allList) {
            removeSelect(model, selectList);
        }
    }

    public static void removeSelect(AddressShowModel model, List<AddressShowModel> selectList) {
        // An explicit iterator lets the match be removed during the walk without a
        // ConcurrentModificationException.
        Iterator<AddressShowModel> it = selectList.iterator();
        while (it.hasNext()) {
            AddressShowModel allList = it.next();
            if (model.getType() != allList.getType()) continue;
            switch (model.getType()) {
                case AddressShowModel.DEPARTMENT:
                    if (StringUtils.equalsIgnoreCase(model.getDepartment().get_id(), allList.getDepartment().get_id())) {
                        // The passed model is unchecked, not the removed element; only the first
                        // match is removed before returning.
                        model.setCheck(false);
                        it.remove();
                        return;
                    }
                    break;
                case AddressShowModel.CONTACT:
                    if (StringUtils.equalsIgnoreCase(model.getUser().getId(), allList.getUser().getId())) {
                        model.setCheck(false);
                        it.remove();
                        return;
                    }
                    break;
            }
        }
    }

    public static boolean isSelect(AddressShowModel model, List<AddressShowModel> selectList) {
        for (AddressShowModel allList : selectList) {
            if (model.getType() != allList.getType()) continue;
            switch (model.getType()) {
                case AddressShowModel.DEPARTMENT:
                    if (StringUtils.equalsIgnoreCase(model.getDepartment().get_id(), allList.getDepartment().get_id())) {
                        return true;
                    }
                    break;
                case AddressShowModel.CONTACT:
                    if (StringUtils.equalsIgnoreCase(model.getUser().getId(), allList.getUser().getId())) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    public static boolean isSelect(List<AddressShowModel> models, List<AddressShowModel> selectList) {
        // An empty list counts as not selected; otherwise true only when every entry is found in
        // selectList.
        if (models.size() == 0) return false;
        for (AddressShowModel model : models) {
            if (!isSelect(model, selectList)) return false;
        }
        return true;
    }
}
