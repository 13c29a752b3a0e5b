package com.blankj.utilcode.util;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in for utilcode's FragmentUtils (com.blankj:utilcode). The only utilcode served, 1.30.7, takes
 * androidx fragments, while this app's fragments are android.support ones; this class takes their
 * place in the build and does the calls that the app makes, on the support FragmentManager.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Adds the fragment into the container, tagged with its class name, and runs the transaction
     * at once, as utilcode's add does.
     */
    public static void add(@NonNull FragmentManager fm, @NonNull Fragment add, @IdRes int containerId) {
        fm.beginTransaction()
                .add(containerId, add, add.getClass().getName())
                .commitNowAllowingStateLoss();
    }

    /** Removes every fragment the manager holds, at once, as utilcode's removeAll does. */
    public static void removeAll(@NonNull FragmentManager fm) {
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) if (f != null) ft.remove(f);
        ft.commitNowAllowingStateLoss();
    }
}
