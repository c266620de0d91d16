/*
 * Supplies only the notify layout to BaseFragment; initView is empty, so the fragment shows that
 * layout without bound views or listeners.
 */
package com.telvalin.service.ui.fragment.yz;

import android.os.Bundle;
import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseFragment;

public class NotifyFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }
}
