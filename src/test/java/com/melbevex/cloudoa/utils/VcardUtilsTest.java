/*
 * Checks that VcardUtils reads back the vCards it writes. One case builds a card from a User with
 * department data, and the other joins several phone-contact cards into one backup string. The
 * enterprise name on the read user comes from the static MyApplication.mEntName, so it has to be
 * set before convertUser runs.
 */
package com.melbevex.cloudoa.utils;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.dto.user.DeptUser;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.PerContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VcardUtilsTest {

    @Test
    public void readsBackTheUserItWrote() throws Exception {
        MyApplication.mEntName = "云办公科技";
        User user = new User();
        user.setName("张三");
        user.setMobile("13800000001");
        user.setEmail("zhangsan@example.com");
        DeptUser dept = new DeptUser();
        dept.setDepartmentFullName("销售部");
        dept.setPosition("经理");
        user.setDeptUserList(Collections.singletonList(dept));

        List<User> users = VcardUtils.readUserFromVCard(VcardUtils.convertUser(user));

        assertEquals(1, users.size());
        User read = users.get(0);
        assertEquals("张三", read.getName());
        assertEquals("13800000001", read.getMobile());
        assertEquals("zhangsan@example.com", read.getEmail());
        assertEquals("云办公科技", read.getEntName());
        // The department and the position come back joined into a single position string, with a
        // dash between them and a trailing semicolon, rather than as separate fields.
        assertEquals("销售部—经理;", read.getDeptUserList().get(0).getPosition());
    }

    @Test
    public void backupOfSeveralContactsReadsBackEach() throws Exception {
        StringBuilder backup = new StringBuilder();
        for (String[] c : new String[][]{{"李四", "13900000002"}, {"王五", null}}) {
            PerContact contact = new PerContact();
            contact.setContactName(c[0]);
            contact.setContactPhone(c[1]);
            // Each card is followed by a newline so that the reader sees separate cards. The
            // second contact is written with a null phone.
            backup.append(VcardUtils.convertPhoneUser(contact)).append("\n");
        }

        List<User> users = VcardUtils.readUserFromVCard(backup.toString());

        assertEquals(2, users.size());
        assertEquals("13900000002", users.get(0).getMobile());
        assertEquals("王五", users.get(1).getName());
        // A contact written without a phone reads back with a null mobile. An empty input gives an
        // empty list, not an exception.
        assertNull(users.get(1).getMobile());
        assertTrue(VcardUtils.readUserFromVCard("").isEmpty());
    }
}
