/*
 * Adjusts a support-library BottomNavigationView. One method appends a fixed menu item; the other
 * turns off shifting mode on the menu view and on every item view by reflection. If the private
 * field is missing or cannot be written, the failure is logged rather than thrown.
 */
package com.melbevex.cloudoa.utils;

import android.annotation.SuppressLint;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;

import com.blankj.utilcode.util.LogUtils;
import com.melbevex.cloudoa.R;

import java.lang.reflect.Field;

/**
 * 解决BottomNavigationView大于三个时布局不正常的问题
 */
public class BottomNavigationViewHelper {
    /**
     * Adds an item with id 4, this title and icon after whatever items the menu already holds.
     */
    public void addMenuItem(BottomNavigationView mBottomNavigationView){
        mBottomNavigationView.getMenu().add(Menu.NONE,4,Menu.NONE,"首页").setEnabled(true)
                .setIcon(R.drawable.host_msg_unselect).setShowAsAction(1);
    }

    @SuppressLint("RestrictedApi")
    public void disableShiftMode(BottomNavigationView navigationView){
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            // Relies on the menu view, the navigation view's first child, declaring a field with
            // exactly this name, or NoSuchFieldException is logged below. Each item is then
            // switched too and its checked state re-applied from its menu data.
            Field shiftMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftMode.setAccessible(true);
            shiftMode.setBoolean(menuView,false);
            shiftMode.setAccessible(false);
            for (int i=0;i<menuView.getChildCount();i++){
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(false);
                item.setChecked(item.getItemData().isChecked());
            }
        }catch (NoSuchFieldException e){
          LogUtils.e("Unable to get shift mode field "+e);
        }catch (IllegalAccessException e){
            LogUtils.e("Unable to change value of shift mode "+e);

        }
    }

}
