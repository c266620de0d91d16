/*
 * Guides the user through entering a vehicle in four fragment steps shown in a pager. Swiping and
 * tab clicks cannot change the page. The pager starts at the page index given by
 * EXTRA_KEY_ENTRY_STATUS, and later moves only through tabSelected, the
 * EntryVehicleMessageListener callback. tabSelected also hands a car id to the last three
 * fragments. Touch dispatch hides the soft keyboard on a finger-down when KeyboardUtils judges the
 * touch to fall outside the focused input.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.listener.CustomTabSelectorListener;
import com.telvalin.service.listener.EntryVehicleMessageListener;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentPageAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.ui.fragment.yz.EntryInsuranceFragment;
import com.telvalin.service.ui.fragment.yz.EntryVehicleBasicInformationFragment;
import com.telvalin.service.ui.fragment.yz.EntryVehicleConfigFragment;
import com.telvalin.service.ui.fragment.yz.EntryVehiclePackagePriceFragment;
import com.telvalin.service.ui.view.CustomTabLayout;
import com.telvalin.service.ui.view.NoScrollViewpager;
import com.telvalin.service.utils.KeyboardUtils;
import com.telvalin.service.utils.PageChangeUtils;

import java.util.ArrayList;
import java.util.List;

public class EntryVehicleInformationActivity extends BaseActivity implements TabSelectorListener, CustomTabSelectorListener, EntryVehicleMessageListener {
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mCustomTabLayout)
    CustomTabLayout mCustomTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewpager mViewPager;
    private EntryVehicleBasicInformationFragment entryVehicleBasicInformationFragment;
    private EntryVehiclePackagePriceFragment entryVehiclePackagePriceFragment;
    private EntryVehicleConfigFragment entryVehicleConfigFragment;
    private EntryInsuranceFragment entryInsuranceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_vehicle_information);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Paging stays disabled for the life of this screen. With tabClick empty, the only page
        // changes are the starting position below and tabSelected.
        mViewPager.setPagingEnabled(false);
        // entryStatus is used directly as the starting page index. Both it and carId default to 0
        // when the extra is missing.
        int entryStatus = getIntent().getIntExtra("EXTRA_KEY_ENTRY_STATUS", 0);
        int carId = getIntent().getIntExtra("EXTRA_KEY_CARID", 0);
        entryVehicleBasicInformationFragment = new EntryVehicleBasicInformationFragment();
        entryVehiclePackagePriceFragment = new EntryVehiclePackagePriceFragment();
        entryVehicleConfigFragment = new EntryVehicleConfigFragment();
        entryInsuranceFragment = new EntryInsuranceFragment();
        // The first fragment receives no car id; only the three later steps get one.
        entryVehiclePackagePriceFragment.setCarId(carId);
        entryVehicleConfigFragment.setCarId(carId);
        entryInsuranceFragment.setCarId(carId);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(entryVehicleBasicInformationFragment);
        fragmentList.add(entryVehiclePackagePriceFragment);
        fragmentList.add(entryVehicleConfigFragment);
        fragmentList.add(entryInsuranceFragment);
        mCustomTabLayout.setCustomTabSelectorListener(this);
        mCustomTabLayout.setTabArray(getResources().getStringArray(R.array.vehicle_entry_tab_array));
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mViewPager.setAdapter(pageAdapter);
        mViewPager.setOnPageChangeListener(PageChangeUtils.createListener(this, 0));
        // Tab strip and pager are both set to entryStatus so they agree from the start. For
        // example, a status of 2 opens on the config fragment with the third tab marked.
        mCustomTabLayout.setTabSelected(entryStatus);
        mViewPager.setCurrentItem(entryStatus);
    }

    @OnClick(R.id.mLinBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
        }
    }

    @Override
    public void onPageSelected(int position, int type) {
        mCustomTabLayout.setTabSelected(position);
    }

    @Override
    public void tabClick(int tabPosition) {
    }

    @Override
    public void tabSelected(int entryStatus, int carId) {
        mViewPager.setCurrentItem(entryStatus);
        entryVehiclePackagePriceFragment.setCarId(carId);
        entryVehicleConfigFragment.setCarId(carId);
        entryInsuranceFragment.setCarId(carId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils.shouldHideInput(this)) {
                if (KeyboardUtils.shouldHideInput(view, ev)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        // Making the tab strip focusable and requesting focus pulls focus out of
                        // the edited field, so it loses its cursor along with the keyboard.
                        mCustomTabLayout.setFocusable(true);
                        mCustomTabLayout.setFocusableInTouchMode(true);
                        mCustomTabLayout.requestFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
