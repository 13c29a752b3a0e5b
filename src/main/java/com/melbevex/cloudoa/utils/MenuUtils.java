/*
 * Shows PopupMenus anchored to a view, either from a menu resource or built from a list of
 * strings, with the caller's click and dismiss listeners.
 */
package com.melbevex.cloudoa.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.MenuRes;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.View;

import java.util.List;

/**
 * 弹出菜单<br/>
 */
public class MenuUtils {

    public static void showPopupMenu(Activity activity, View anchor, @MenuRes int menuRes,
                                     PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.inflate(menuRes);
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }

    /**
     * 菜单项为给定的文字(item id = 下标), 靠近触摸点弹出
     */
    public static void showPopupMenuWithoutBlack(Context context, View anchor, List<String> menus,
                                                 PopupMenu.OnMenuItemClickListener listener,
                                                 PopupMenu.OnDismissListener dismissListener,
                                                 float touchX, float touchY) {
        // Gravity follows the touch: with a 400-pixel-wide anchor, touchX 300 is past the middle
        // 200, so the menu aligns to END.
        PopupMenu popupMenu = new PopupMenu(context, anchor, touchX > anchor.getWidth() / 2f ? Gravity.END : Gravity.START);
        for (int i = 0; i < menus.size(); i++) {
            // Group 0, with id and order both equal to the index, so the listener can read
            // getItemId() as a position in menus.
            popupMenu.getMenu().add(0, i, i, menus.get(i));
        }
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.setOnDismissListener(dismissListener);
        popupMenu.show();
    }
}
