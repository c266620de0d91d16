/*
 * Shows a two-page vehicle management screen: a tab strip, whose labels come from a string array
 * resource, above a pager holding a VehicleInFragment and a VehicleDeliveryFragment. newInstance
 * is the entry point. The position it puts in the intent is forwarded to the delivery fragment as
 * an argument and, when present, makes the screen open on the delivery page. tabClick and
 * onPageSelected keep the tab highlight and the pager in step in both directions.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.listener.CustomTabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentPageAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.ui.fragment.yz.MaintenanceSupportFragment;
import com.telvalin.service.ui.fragment.yz.VehicleInFragment;
import com.telvalin.service.ui.fragment.yz.delivery.VehicleDeliveryFragment;
import com.telvalin.service.ui.view.CustomTabLayout;
import com.telvalin.service.ui.view.NoScrollViewpager;
import com.telvalin.service.utils.PageChangeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理界面
 */

public class VehicleManagerActivity extends BaseActivity implements TabSelectorListener, CustomTabSelectorListener {

    //标题栏
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mLinHead)
    LinearLayout mLinHead;
    //Tab
    @BindView(R.id.mTabLayout)
    CustomTabLayout mTabLayout;
    //Fragment
    @BindView(R.id.mViewPager)
    NoScrollViewpager mViewPager;
    /**
     * Holds the fragments in the order they were added, which is the page order that the tab
     * indices refer to.
     */
    private FragmentPageAdapter mFragmentPagerAdapter;
    private VehicleInFragment vehicleInFragment;
    private MaintenanceSupportFragment maintenanceSupportFragment;
    private VehicleDeliveryFragment vehicleDeliveryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_manager);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText("车辆管理");
        titleCenterText.setTextColor(getResources().getColor(R.color.main_text_color2));

        String[] arrayString = getResources().getStringArray(R.array.vehicle_manager_tab_array);
        mTabLayout.setTabArray(arrayString);
        mTabLayout.setCustomTabSelectorListener(this);

        List<Fragment> fragmentList = new ArrayList<>();
        vehicleInFragment = new VehicleInFragment();
        vehicleDeliveryFragment = new VehicleDeliveryFragment();

        // -1 means no position was put in the intent.
        int postion = getIntent().getIntExtra(TASK_POSITION, -1);
        fragmentList.add(vehicleInFragment);
        Bundle bundle = new Bundle();
        // The delivery fragment gets the value even when it is -1.
        bundle.putInt(TASK_POSITION, postion);
        vehicleDeliveryFragment.setArguments(bundle);
        fragmentList.add(vehicleDeliveryFragment);

        // With two pages this limit is 1, so the page next to the current one stays created and
        // neither fragment is torn down when switching.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mFragmentPagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // Passes this activity, whose onPageSelected below moves the tab highlight to match the
        // page.
        mViewPager.setOnPageChangeListener(PageChangeUtils.create(this, 0));
        mViewPager.setPagingEnabled(true);

        // Example: newInstance(context, 3) stores 3, so the delivery fragment receives 3 and the
        // pager starts on index 1, the delivery page. Without the extra, the pager stays on index
        // 0.
        if (postion != -1) {
            mViewPager.setCurrentItem(1);
        }
    }

    @OnClick({
            R.id.title_back
    })
    public void onViewClicked(View view) {
        // Only the back control is routed here, and a click on it closes the screen.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Key shared by the intent extra and the delivery fragment's argument bundle.
     */
    private static final String TASK_POSITION = "task_position";

    /**
     * Starts the screen from any context that can start activities; per Android rules, a
     * non-Activity context needs the new-task flag, which is not set here.
     */
    public static void newInstance(Context context, int position) {
        Intent intent = new Intent(context, VehicleManagerActivity.class);
        intent.putExtra(TASK_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void tabClick(int i) {
        // Tab index i is used directly as the page index, so the order of the tab array has to
        // match the fragment order.
        mViewPager.setCurrentItem(i);
    }

    @Override
    public void onPageSelected(int position, int offset) {
        // offset is ignored; only the page index updates the selected tab.
        mTabLayout.setTabSelected(position);
    }
}
