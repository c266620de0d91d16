/*
 * Shows the maintenance support layout with no view setup. onStart, onDestroyView and lazyLoad
 * each call the superclass version first and then only write a log line, which traces when
 * BaseFragment drives these callbacks.
 */
package com.telvalin.service.ui.fragment.yz;

import android.os.Bundle;
import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.utils.LogUtils;

public class MaintenanceSupportFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintenance_support;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.log("onStart3");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.log("onDestroyView3");
    }

    @Override
    protected void lazyLoad() {
        // BaseFragment's own lazy-load handling runs before the log line.
        super.lazyLoad();
        LogUtils.log("加载了一次3");
    }
}
