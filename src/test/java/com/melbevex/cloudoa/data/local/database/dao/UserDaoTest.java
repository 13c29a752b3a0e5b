/*
 * Checks the company and external contact DAOs on a fresh per-user database. UserDao.search
 * matches by name, by any part of the mobile, by short number, by full pinyin and by initials,
 * joins every position and full department name a user holds, and pages zero-based.
 * SelectUserUtils.convertModels expands a picked department into its users up to a cap. ExtUserDao
 * searches the external tables only. The user, dept and position helpers build the rows that
 * replaceUsers, replaceDepartment and replaceContactsRelation store.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.dto.dept.Dept;
import com.melbevex.cloudoa.dto.user.DeptUser;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.SelectUserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {

    @Before
    public void setUp() {
        // A fresh per-user database for each test (the helpers are process-wide singletons).
        MyApplication.contactId = "u" + System.nanoTime();
    }

    private static User user(String id, String name, String mobile, String shortNum, String py, String shortPy) {
        User user = new User();
        user.setId(id);
        user.setName(name);
        user.setMobile(mobile);
        user.setShortNum(shortNum);
        user.setFullNamePy(py);
        user.setShortNamePy(shortPy);
        return user;
    }

    private static Dept dept(String id, String name, String fullName) {
        Dept dept = new Dept();
        dept.setId(id);
        dept.setName(name);
        dept.setFullName(fullName);
        return dept;
    }

    /**
     * Builds a relation row linking a user to a department with a position title.
     */
    private static DeptUser position(String id, String deptId, String userId, String position) {
        DeptUser deptUser = new DeptUser();
        deptUser.setId(id);
        deptUser.setDeptId(deptId);
        deptUser.setUserId(userId);
        deptUser.setPosition(position);
        return deptUser;
    }

    private static List<String> ids(List<User> users) {
        List<String> ids = new ArrayList<>();
        for (User user : users) ids.add(user.getId());
        return ids;
    }

    @Test
    public void searchFindsCompanyUsersByNameNumberAndPinyin() {
        UserDao dao = new UserDao();
        dao.replaceUsers(Arrays.asList(
                user("1", "张三", "13800001111", "601", "zhangsan", "zs"),
                user("2", "李四", "13900002222", "602", "lisi", "ls"),
                user("3", "张伟", "13700003333", "603", "zhangwei", "zw")));
        new DepartmentDao().replaceDepartment(Arrays.asList(
                dept("d1", "研发部", "总部/研发部"), dept("d2", "市场部", "总部/市场部")));
        new PositionDao().replaceContactsRelation(Arrays.asList(
                position("p1", "d1", "1", "工程师"), position("p2", "d2", "1", "顾问")));

        // Both users named with 张 match, in the order 1 then 3; the other user does not.
        List<User> hits = dao.search("张", 0, 20, 0);
        assertEquals(Arrays.asList("1", "3"), ids(hits));
        User zhang = hits.get(0);
        // User 1 holds positions in both departments, so both titles are in the joined string.
        assertTrue(zhang.getAllPosition().contains("工程师") && zhang.getAllPosition().contains("顾问"));
        // Full department names are joined as well, including the second department's.
        assertTrue(zhang.getAllFullDepartmentName().contains("总部/市场部"));

        // The query is a middle part of user 1's mobile, so the mobile is matched by substring.
        assertEquals(Arrays.asList("1"), ids(dao.search("0000111", 0, 20, 0)));
        // 602 is user 2's short number.
        assertEquals(Arrays.asList("2"), ids(dao.search("602", 0, 20, 0)));
        assertEquals(Arrays.asList("2"), ids(dao.search("lisi", 0, 20, 0)));
        assertEquals(Arrays.asList("3"), ids(dao.search("zw", 0, 20, 0)));
        // Pages are zero-based.
        assertEquals(Arrays.asList("1", "2"), ids(dao.search("13", 0, 2, 0)));
        assertEquals(Arrays.asList("3"), ids(dao.search("13", 1, 2, 0)));
    }

    /** A picked department is expanded into its users up to the picker's cap, and no further. */
    @Test
    public void departmentExpansionStopsAtTheCap() {
        new UserDao().replaceUsers(Arrays.asList(
                user("1", "张三", "13800001111", "601", "zhangsan", "zs"),
                user("2", "李四", "13900002222", "602", "lisi", "ls"),
                user("3", "张伟", "13700003333", "603", "zhangwei", "zw")));
        new DepartmentDao().replaceDepartment(Arrays.asList(dept("d1", "研发部", "总部/研发部")));
        new PositionDao().replaceContactsRelation(Arrays.asList(position("p1", "d1", "1", "工程师"),
                position("p2", "d1", "2", "工程师"), position("p3", "d1", "3", "工程师")));
        Department department = new Department();
        department.set_id("d1");
        AddressShowModel picked = new AddressShowModel();
        picked.setType(AddressShowModel.DEPARTMENT);
        picked.setDepartment(department);

        // Department d1 has three users, but a cap of 2 stops the expansion at two models.
        assertEquals(2, SelectUserUtils.convertModels(Arrays.asList(picked), 2).size());
    }

    @Test
    public void externalContactsAreSearchedApart() {
        // The company user also has 张 in his name, but he is stored in the company table, so the
        // external search must not return him.
        new UserDao().replaceUsers(Arrays.asList(user("1", "张三", "13800001111", "601", "zhangsan", "zs")));
        ExtUserDao dao = new ExtUserDao();
        dao.replaceUsers(Arrays.asList(
                user("x1", "张强", "15000001111", "", "zhangqiang", "zq"),
                user("x2", "王五", "15000002222", "", "wangwu", "ww")));
        new ExtDeptDao().replaceDepartment(Arrays.asList(dept("xd", "合作方", "外部/合作方")));
        new ExtUserPositionDao().replaceContactsRelation(Arrays.asList(position("xp", "xd", "x1", "经理")));

        List<User> hits = dao.search("张", 0, 20);
        assertEquals(Arrays.asList("x1"), ids(hits));
        // x1 has one position and one department, so the joined fields are just those single
        // values.
        assertEquals("经理", hits.get(0).getAllPosition());
        assertEquals("外部/合作方", hits.get(0).getAllFullDepartmentName());
        assertEquals(Arrays.asList("x2"), ids(dao.search("wangwu", 0, 20)));
        // 2222 is part of x2's mobile, matched by substring as in the company search.
        assertEquals(Arrays.asList("x2"), ids(dao.search("2222", 0, 20)));
    }
}
