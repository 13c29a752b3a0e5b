/*
 * Callback that a main-screen page implements to react when it becomes the selected page.
 */
package com.melbevex.cloudoa.main;

public interface MainFragment {

    void onFragmentSelected();

}
