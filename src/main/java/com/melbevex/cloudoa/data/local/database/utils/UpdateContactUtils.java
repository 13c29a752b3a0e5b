/*
 * Applies an incremental contact update from the server (an EntUpgrade) to one enterprise's local
 * tables: departments, users and department-user links, each kept as an internal and an external
 * set. updateDatas handles the internal set first and then the external set, in the same order: it
 * replaces changed rows, deletes removed rows, then recounts users per department. Each step
 * returns early on a null or empty list, so a partial upgrade touches only the tables it names.
 * The recount reads back the whole stored department and link tables, so it has to run after that
 * set's writes.
 */
package com.melbevex.cloudoa.data.local.database.utils;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.data.local.database.dao.DepartmentDao;
import com.melbevex.cloudoa.data.local.database.dao.ExtDeptDao;
import com.melbevex.cloudoa.data.local.database.dao.ExtUserDao;
import com.melbevex.cloudoa.data.local.database.dao.ExtUserPositionDao;
import com.melbevex.cloudoa.data.local.database.dao.PositionDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.dept.Dept;
import com.melbevex.cloudoa.dto.login.EntUpgrade;
import com.melbevex.cloudoa.dto.user.DeptUser;
import com.melbevex.cloudoa.dto.user.User;

import java.util.ArrayList;
import java.util.List;

public class UpdateContactUtils {

    private DepartmentDao departmentDao;
    private UserDao userDao;

    private PositionDao mPositionDao;
    private ExtUserDao mExtUserDao;
    private ExtDeptDao mExtDeptDao;
    private ExtUserPositionDao mExtUserPositionDao;

    /**
     * All six DAOs are built from the same enterprise code, so every read and write made through
     * one instance goes to that enterprise's tables.
     */
    public UpdateContactUtils(String entCode) {
        departmentDao = new DepartmentDao(entCode);
        userDao = new UserDao(entCode);
        mPositionDao = new PositionDao(entCode);
        mExtUserDao = new ExtUserDao(entCode);
        mExtDeptDao = new ExtDeptDao(entCode);
        mExtUserPositionDao = new ExtUserPositionDao(entCode);
    }

    /**
     * A null upgrade is ignored. Otherwise every step below runs, and each one decides for itself
     * whether its list has work to do.
     */
    public void updateDatas(EntUpgrade entUpgrade) {
        if(entUpgrade == null){
            return;
        }
        updateDepartments(entUpgrade.getDeptList());
        deleteDepartments(entUpgrade.getDelDeptList());
        updateContacts(entUpgrade.getUserList());
        deleteContact(entUpgrade.getDelUserList());
        updateContactRelation(entUpgrade.getDeptUserList());
        deleteContactRelation(entUpgrade.getDelDeptUserList());
        updateDeptUserSize(entUpgrade);

        updateExtUser(entUpgrade.getExternalUserList());
        deleteExtUser(entUpgrade.getDelExternalUserList());
        updateExtDept(entUpgrade.getExternalDeptList());
        deleteExtDept(entUpgrade.getDelExternalDeptList());
        updateExtUserPosition(entUpgrade.getExternalDeptUserList());
        deleteExtUserPosition(entUpgrade.getDelExternalDeptUserList());
        updateExtDeptUserSize(entUpgrade);
    }

    /**
     * Recounts only when the upgrade carries changed external departments or links. An upgrade
     * that holds only deletions leaves the stored counts as they were.
     */
    private void updateExtDeptUserSize(EntUpgrade entUpgrade) {
        boolean deptIsEmpty = entUpgrade.getExternalDeptList() == null || entUpgrade.getExternalDeptList().size() == 0;
        boolean deptUserIsEmpty = entUpgrade.getExternalDeptUserList() == null || entUpgrade.getExternalDeptUserList().size() == 0;
        if(deptIsEmpty && deptUserIsEmpty){
            return;
        }
        // Counts are set on these queried objects in memory and then written back with one
        // updateUserSizeByDept call.
        List<Dept> mDepts = mExtDeptDao.queryDepts();
        List<DeptUser> mDeptUser = mExtUserPositionDao.queryDeptUser();
        updateDepartmentUserSize(mDepts,mDeptUser);
        mExtDeptDao.updateUserSizeByDept(mDepts);
    }

    /**
     * Same recount and skip rule as the external version, applied to the internal tables.
     */
    private void updateDeptUserSize(EntUpgrade entUpgrade) {
        boolean deptIsEmpty = entUpgrade.getDeptList() == null || entUpgrade.getDeptList().size() == 0;
        boolean deptUserIsEmpty = entUpgrade.getDeptUserList() == null || entUpgrade.getDeptUserList().size() == 0;
        if(deptIsEmpty && deptUserIsEmpty){
            return;
        }
        List<Dept> mDepts = departmentDao.queryDepts();
        List<DeptUser> mDeptUser = mPositionDao.queryDeptUser();
        updateDepartmentUserSize(mDepts,mDeptUser);
        departmentDao.updateUserSizeByDept(mDepts);
    }

    /**
     * Sets each department's userSize to its subtree total. Each department starts its own
     * recursion, so a subtree is walked again for every ancestor.
     */
    private void updateDepartmentUserSize(List<Dept> mDepts, List<DeptUser> mDeptUser) {
        for(Dept dept : mDepts){
            int allUserSize = getAllDeptUserSize(dept.getId(),mDepts,mDeptUser);
            dept.setUserSize(allUserSize);
        }
    }

    /**
     * A leaf counts its own link rows. A department with children takes only the sum of its
     * children's totals, not its own direct links. Example: A has children B with 2 links and C
     * with 3, plus 1 link of its own, so A gets 5. Link rows are counted, not distinct users, so a
     * user in both B and C adds 2. Requires the pId links to form a tree, because a cycle would
     * recurse without end.
     */
    private int getAllDeptUserSize(String deptId, List<Dept> mDepts, List<DeptUser> mDeptUser) {
        int userSize = 0;
        List<Dept> childDeps = getChildDept(deptId,mDepts);
        if(childDeps.size() != 0){
            for(Dept dept :childDeps){
                userSize += getAllDeptUserSize(dept.getId(),mDepts,mDeptUser);
            }
        }else {
            userSize += getDeptUserSize(deptId,mDeptUser);
        }
        return userSize;
    }

    /**
     * Linear scan for departments whose pId equals deptId, ignoring case. The result keeps the
     * order of mDepts.
     */
    private List<Dept> getChildDept(String deptId, List<Dept> mDepts) {
        List<Dept> childDept = new ArrayList<>();
        for(Dept dept : mDepts){
            if(StringUtils.equalsIgnoreCase(deptId,dept.getpId())){
                childDept.add(dept);
            }
        }
        return childDept;
    }

    /**
     * Counts link rows whose deptId matches, ignoring case.
     */
    private int getDeptUserSize(String deptId, List<DeptUser> mDeptUser) {
        int result = 0;
        for(DeptUser deptUser : mDeptUser){
            if(StringUtils.equalsIgnoreCase(deptId,deptUser.getDeptId())){
                result++;
            }
        }
        return result;
    }

    private void updateDepartments(List<Dept> deptList) {
        if (deptList == null || deptList.size() == 0) {
            return;
        }
        departmentDao.replaceDepartment(deptList);
    }

    private void deleteDepartments(List<Dept> delDeptList) {
        if (delDeptList == null || delDeptList.size() == 0) {
            return;
        }
        departmentDao.deleteDepartment(delDeptList);
    }

    private void updateContacts(List<User> userList) {
        if (userList == null || userList.size() == 0) {
            return;
        }
        userDao.replaceUsers(userList);
    }

    private void deleteContact(List<User> delUserList) {
        if (delUserList == null || delUserList.size() == 0) {
            return;
        }
        userDao.deleteContacts(delUserList);
    }

    private void updateContactRelation(List<DeptUser> deptUserList) {
        if (deptUserList == null || deptUserList.size() == 0) {
            return;
        }
        mPositionDao.replaceContactsRelation(deptUserList);
    }

    private void deleteContactRelation(List<DeptUser> delDeptUserList) {
        if (delDeptUserList == null || delDeptUserList.size() == 0) {
            return;
        }
        mPositionDao.deleteContactsRelation(delDeptUserList);
    }

    private void updateExtUser(List<User> externalUserList) {
        if(externalUserList == null || externalUserList.size() == 0){
            return;
        }
        mExtUserDao.replaceUsers(externalUserList);
    }
    private void deleteExtUser(List<User> delExtUserList) {
        if(delExtUserList == null || delExtUserList.size() == 0){
            return;
        }
        mExtUserDao.deleteContacts(delExtUserList);
    }
    private void updateExtDept(List<Dept> externalDeptList) {
        if(externalDeptList == null || externalDeptList.size() == 0){
            return;
        }
        mExtDeptDao.replaceDepartment(externalDeptList);
    }
    private void deleteExtDept(List<Dept> delExtDeptList) {
        if(delExtDeptList == null || delExtDeptList.size() == 0){
            return;
        }
        mExtDeptDao.deleteDepartment(delExtDeptList);
    }

    private void updateExtUserPosition(List<DeptUser> externalDeptUserList) {
        if(externalDeptUserList == null || externalDeptUserList.size() == 0){
            return;
        }
        mExtUserPositionDao.replaceContactsRelation(externalDeptUserList);
    }
    private void deleteExtUserPosition(List<DeptUser> delExternalDeptUserList) {
        if(delExternalDeptUserList == null || delExternalDeptUserList.size() == 0){
            return;
        }
        mExtUserPositionDao.deleteContactsRelation(delExternalDeptUserList);
    }

}
