/*
 * Converts contacts to and from vCard 3.0 text. convertUser and convertPhoneUser build a card line
 * by line from a User or a PerContact. Each writes FN always and every other property only when
 * its value is not blank. convertUser takes ORG from the shared MyApplication.mEntName and TITLE
 * from getDepartmentPosition. readUserFromVCard goes the other way, parsing text with the a_vcard
 * parser into one User per parsed node.
 */
package com.melbevex.cloudoa.utils;

import a_vcard.android.syncml.pim.VDataBuilder;
import a_vcard.android.syncml.pim.VNode;
import a_vcard.android.syncml.pim.vcard.ContactStruct;
import a_vcard.android.syncml.pim.vcard.VCardException;
import a_vcard.android.syncml.pim.vcard.VCardParser;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.dto.user.DeptUser;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.PerContact;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VcardUtils {

    /**
     * FN is appended unconditionally, so a card always has BEGIN, VERSION, FN and END, while TEL,
     * ORG, TITLE and EMAIL appear only when isTrimEmpty finds a non-blank value; each line ends
     * with "\n" alone.
     */
    public static String convertUser(User info) throws VCardException {
        StringBuilder sb = new StringBuilder();
        sb.append("BEGIN:VCARD").append("\n");
        //VERSION:3.0
        sb.append("VERSION:3.0").append("\n");

        //FN:姓名
        sb.append("FN:").append(info.getName()).append("\n");
        //TEL;TYPE=cell:手机号
        if (!StringUtils.isTrimEmpty(info.getMobile())) {
            sb.append("TEL;TYPE=cell:").append(info.getMobile()).append("\n");
        }
        //ORG:企业名称
        if (!StringUtils.isTrimEmpty(MyApplication.mEntName)) {
            // ORG comes from application-wide state set at login rather than from the User, so
            // every card built here carries the current enterprise name.
            sb.append("ORG:").append(MyApplication.mEntName).append("\n");
        }
        //TITLE:部门—职位
        String organization = getDepartmentPosition(info.getDeptUserList());
        if (!StringUtils.isTrimEmpty(organization)) {
            sb.append("TITLE:").append(organization).append("\n");
        }
        //EMAIL;TYPE=work:邮箱
        if (!StringUtils.isTrimEmpty(info.getEmail())) {
            sb.append("EMAIL;TYPE=work:").append(info.getEmail()).append("\n");
        }
        sb.append("END:VCARD").append("\n");

        return sb.toString();
    }

    /**
     * Uses the same line layout as convertUser, but every optional value, ORG included, is read
     * from the PerContact itself.
     */
    public static String convertPhoneUser(PerContact info) {
        StringBuilder sb = new StringBuilder();
        sb.append("BEGIN:VCARD").append("\n");
        //VERSION:3.0
        sb.append("VERSION:3.0").append("\n");

        //FN:姓名
        sb.append("FN:").append(info.getContactName()).append("\n");
        //TEL;TYPE=cell:手机号
        if (!StringUtils.isTrimEmpty(info.getContactPhone())) {
            sb.append("TEL;TYPE=cell:").append(info.getContactPhone()).append("\n");
        }
        //ORG:企业名称
        if (!StringUtils.isTrimEmpty(info.getCompanyName())) {
            sb.append("ORG:").append(info.getCompanyName()).append("\n");
        }
        //TITLE:部门—职位
        if (!StringUtils.isTrimEmpty(info.getCompanyPosition())) {
            sb.append("TITLE:").append(info.getCompanyPosition()).append("\n");
        }
        //EMAIL;TYPE=work
        if (!StringUtils.isTrimEmpty(info.getCompanyPosition())) {
            sb.append("EMAIL;TYPE=work:").append(info.getCompanyPosition()).append("\n");
        }
        sb.append("END:VCARD").append("\n");
        return sb.toString();
    }

    /**
     * Builds one segment per DeptUser from department, then "—" and position, each ending in
     * ";\r\n"; the full department name is preferred and the short name is used only when the full
     * one is blank. Returns "" for a null or empty list.
     */
    private static String getDepartmentPosition(List<DeptUser> deptUserList) {
        if (deptUserList == null || deptUserList.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (DeptUser deptUser : deptUserList) {
            String position = deptUser.getPosition();
            String department = !StringUtils.isTrimEmpty(deptUser.getDepartmentFullName()) ? deptUser.getDepartmentFullName()
                    : deptUser.getDepartmentName();
            if (!StringUtils.isTrimEmpty(department)) {
                sb.append(department);
            }
            if (!StringUtils.isTrimEmpty(position)) {
                sb.append("—").append(position);
            }
            sb.append(";\r\n");
        }
        // trim drops only the trailing line break, not the last semicolon: department "A" with
        // position "P" plus department "B" with none builds "A—P;\r\nB;\r\n", returned as
        // "A—P;\r\nB;".
        String organization = sb.toString().trim();
        return organization;
    }

    public static List<User> readUserFromVCard(String vCardDatas) throws IOException, VCardException {
        List<User> userList = new ArrayList<>();
        VCardParser parser = new VCardParser();
        VDataBuilder builder = new VDataBuilder();
        // When parse returns false, an empty list comes back instead of an exception; IOException
        // and VCardException from the parser still reach the caller.
        if (!parser.parse(vCardDatas, "UTF-8", builder)) {
            return userList;
        }

        List<VNode> contactList = builder.vNodeList;
        if (contactList == null || contactList.size() == 0) {
            return userList;
        }

        for (VNode contact : contactList) {
            // 1：默认姓名顺序
            ContactStruct contactStruct = ContactStruct.constructContactFromVNode(contact, 1);
            User user = new User();
            //姓名
            user.setName(contactStruct.name);
            //电话
            if (contactStruct.phoneList != null && contactStruct.phoneList.size() != 0) {
                // Only the first phone number is kept; any others are dropped.
                user.setMobile(contactStruct.phoneList.get(0).data);
            }
            if (contactStruct.contactmethodList != null && contactStruct.contactmethodList.size() != 0) {
                // Every method of kind 1 is assigned in turn, so when a card has several emails
                // the last one wins.
                for (ContactStruct.ContactMethod method : contactStruct.contactmethodList) {
                    // 1：邮箱类型
                    if (1 == method.kind) {
                        user.setEmail(method.data);
                    }
                }

            }
            //公司信息
            List<ContactStruct.OrganizationData> organizationDatas = contactStruct.organizationList;
            if (organizationDatas != null && organizationDatas.size() != 0) {
                // The enterprise name comes from the first organization entry only, while each
                // entry becomes a DeptUser holding just its position, so imported users carry no
                // department names.
                user.setEntName(organizationDatas.get(0).companyName);
                List<DeptUser> deptUserList = new ArrayList<>();
                for (ContactStruct.OrganizationData organizationData : organizationDatas) {
                    DeptUser deptUser = new DeptUser();
                    deptUser.setPosition(organizationData.positionName);
                    deptUserList.add(deptUser);
                }

                user.setDeptUserList(deptUserList);
            }
            userList.add(user);
        }

        return userList;
    }
}
