package com.melbevex.cloudoa.base;

import android.support.v4.app.Fragment;

/**
 * Fragment基类<br/>
 */
public class BaseFragment extends Fragment {
}
