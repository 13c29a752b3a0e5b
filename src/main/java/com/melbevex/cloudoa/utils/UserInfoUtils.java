/*
 * Formats a user's department memberships for display: one line per membership, a plain-text share
 * card, or position and department subtitles on a contact entry. getDepartmentPosition and
 * getShareText prefer a membership's full department name, while initPositionAndDepartment uses
 * the short name.
 */
package com.melbevex.cloudoa.utils;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.dto.user.DeptUser;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

/**
 * Describe: 个人信息内 部门转String
 */

public class UserInfoUtils {

    public static String getDepartmentPosition(List<DeptUser> deptUserList) {
        // Null or empty input gives an empty string.
        if (deptUserList == null || deptUserList.size() == 0) return "";
        StringBuilder departmentPosition = new StringBuilder();
        for (DeptUser deptUser : deptUserList) {
            String position = deptUser.getPosition();
            String department;
            if (!StringUtils.isTrimEmpty(deptUser.getDepartmentFullName())) { //优先用全称
                department = deptUser.getDepartmentFullName();
            } else {
                department = deptUser.getDepartmentName();
            }

            // Blank parts are dropped but the line break is still appended: {full name "Sales",
            // position "Lead"} then {name "HR", no position} gives "Sales—Lead", CRLF, "HR", the
            // final trim removing the last CRLF. A blank department with a position gives "—Lead".
            if (!StringUtils.isTrimEmpty(department)) {
                departmentPosition.append(department);
            }
            if (!StringUtils.isTrimEmpty(position)) {
                departmentPosition.append("—");
                departmentPosition.append(position);
            }
            departmentPosition.append("\r\n");
        }
        return departmentPosition.toString().trim();
    }

    public static String getShareText(User user) {
        StringBuilder sb = new StringBuilder();

        // Name and mobile lines are always written; company, memberships and email only when
        // present, and a null membership list writes no membership lines.
        sb.append("姓名：");
        sb.append(user.getName());
        sb.append("\n");

        if (!StringUtils.isTrimEmpty(user.getEntName())) {
            sb.append("公司：");
            sb.append(user.getEntName());
            sb.append("\n");
        }

        List<DeptUser> deptUsers = user.getDeptUserList();
        if (deptUsers != null) {
            for (DeptUser deptUser : deptUsers) {
                sb.append("部门—职位：");
                String position = deptUser.getPosition();
                String department;
                if (!StringUtils.isTrimEmpty(deptUser.getDepartmentFullName())) { //优先用全称
                    department = deptUser.getDepartmentFullName();
                } else {
                    department = deptUser.getDepartmentName();
                }

                if (!StringUtils.isTrimEmpty(department)) {
                    sb.append(department);
                }

                if (!StringUtils.isTrimEmpty(position)) {
                    sb.append("—");
                    sb.append(position);
                }
                sb.append("\n");
            }
        }

        sb.append("手机号码：");
        sb.append(user.getMobile());
        sb.append("\n");

        if (!StringUtils.isTrimEmpty(user.getEmail())) {
            sb.append("邮箱：");
            sb.append(user.getEmail());
            sb.append("\n");
        }
        return sb.toString().trim();
    }

    public static void initPositionAndDepartment(AddressShowModel model) {
        // Only contact entries are filled in; other types, and a user with a null membership list,
        // keep their existing subtitle and content.
        if (AddressShowModel.CONTACT != model.getType()) {
            return;
        }
        StringBuilder sbPosition = new StringBuilder();
        StringBuilder sbDepartment = new StringBuilder();

        List<DeptUser> deptUserList = model.getUser().getDeptUserList();
        if (deptUserList == null) return;
        for (DeptUser deptUser : deptUserList) {
            // Positions and short department names are gathered separately, each followed by an
            // enumeration comma; positions Manager, blank, Lead give "Manager、Lead" once the
            // trailing comma is removed.
            if (!StringUtils.isTrimEmpty(deptUser.getPosition())) {
                sbPosition.append(deptUser.getPosition());
                sbPosition.append("、");
            }

            if (!StringUtils.isTrimEmpty(deptUser.getDepartmentName())) {
                sbDepartment.append(deptUser.getDepartmentName());
                sbDepartment.append("、");
            }
        }

        if (sbPosition.toString().endsWith("、")) {
            sbPosition.deleteCharAt(sbPosition.length() - 1);
        }
        if (sbDepartment.toString().endsWith("、")) {
            sbDepartment.deleteCharAt(sbDepartment.length() - 1);
        }

        model.setSubTitle(sbPosition.toString());
        model.setSubContent(sbDepartment.toString());
    }
}
