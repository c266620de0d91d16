/*
 * Runs the contract management screen, a custom tab bar over a pager holding four ContractFragment
 * pages. Each page learns its index through a "tabPosition" argument. A tab click moves the pager
 * through tabClick, and a page change moves the tab highlight through onPageSelected, so the two
 * stay in step. The page-change listener is built from this activity by PageChangeUtils.
 */
package com.telvalin.service.ui.activity.yz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.listener.CustomTabSelectorListener;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentPageAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.ui.fragment.yz.MaintenanceSupportFragment;
import com.telvalin.service.ui.fragment.yz.contractmanager.ContractFragment;
import com.telvalin.service.ui.view.CustomTabLayout;
import com.telvalin.service.ui.view.NoScrollViewpager;
import com.telvalin.service.utils.PageChangeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 合约管理
 */
public class ContractManagerActivity extends BaseActivity implements TabSelectorListener, CustomTabSelectorListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mTitleParent)
    RelativeLayout mTitleParent;
    @BindView(R.id.mTabLayout)
    CustomTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewpager mViewPager;
    @BindView(R.id.mLinHead)
    LinearLayout mLinHead;

    /**
     * These four pages are the same fragment class and differ only in the tabPosition argument
     * given in initView.
     */
    private ContractFragment newAuditContractFragment; //新拟待审核合约
    private ContractFragment performContractFragment; //执行中的合约
    private ContractFragment theContractConfirmationFragment; //合约确认中
    private ContractFragment historyContractFragment; //历史合约
    private MaintenanceSupportFragment maintenanceSupportFragment; //维保支撑

    private FragmentPageAdapter mFragmentPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_manager);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText("合约管理");
        titleCenterText.setTextColor(getResources().getColor(R.color.main_text_color2));

        // The tab titles come from a string array. tabClick passes the tab index straight to the
        // pager, so the array order must match the order in which the fragments are added below.
        String[] tabArray = getResources().getStringArray(R.array.contract_manager_tab_array);
        mTabLayout.setTabArray(tabArray);
        mTabLayout.setCustomTabSelectorListener(this);

        List<Fragment> fragments = new ArrayList<>();
        newAuditContractFragment = new ContractFragment();
        performContractFragment = new ContractFragment();
        theContractConfirmationFragment = new ContractFragment();
        historyContractFragment = new ContractFragment();

        fragments.add(newAuditContractFragment);
        fragments.add(performContractFragment);
        fragments.add(theContractConfirmationFragment);
        fragments.add(historyContractFragment);

        // Pages get indices 0 to 3 in the order added: awaiting audit, executing, confirming, then
        // history.
        for (int i = 0; i < fragments.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabPosition", i);
            fragments.get(i).setArguments(bundle);
        }

        // With four pages the limit is 3, so every page other than the visible one is kept alive
        // and none is rebuilt when switching tabs.
        int maxPosition = fragments.size() - 1;
        mViewPager.setOffscreenPageLimit(maxPosition);
        mFragmentPagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.setOnPageChangeListener(PageChangeUtils.createPageChangeListener(this, 0));
        mViewPager.setPagingEnabled(true);
    }

    @Override
    public void tabClick(int position) {
        // The tab index is used directly as the page index.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageSelected(int position, int tabPosition) {
        // Only the page position is used to select the tab, and tabPosition is ignored.
        mTabLayout.setTabSelected(position);
    }

    /**
     * Only the back button is handled, and it closes the screen.
     */
    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
