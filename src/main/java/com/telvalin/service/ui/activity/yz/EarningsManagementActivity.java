/*
 * Hosts three earnings pages in a NoScrollViewpager beneath a CustomTabLayout and keeps the tab
 * strip and the pager in step. initView creates three EarningsFragment instances that differ only
 * by a tabPosition argument of 0, 1 or 2 and hands them to FragmentPageAdapter. It registers this
 * activity for tab taps and gives the pager a page listener built by PageChangeUtils. The tab
 * labels come from a string array resource, so their order must match the fragment list.
 */
package com.telvalin.service.ui.activity.yz;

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
import com.telvalin.service.listener.CustomTabSelectorListener;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentPageAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.ui.fragment.yz.earnings.EarningsFragment;
import com.telvalin.service.ui.view.CustomTabLayout;
import com.telvalin.service.ui.view.NoScrollViewpager;
import com.telvalin.service.utils.PageChangeUtils;

import java.util.ArrayList;
import java.util.List;

public class EarningsManagementActivity extends BaseActivity implements  TabSelectorListener,CustomTabSelectorListener{
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mLinHead)
    LinearLayout mLinHead;
    @BindView(R.id.mTabLayout)
    CustomTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewpager mViewPager;
    /**
     * The three fragment fields are filled in initView and hold the same instances that are handed
     * to the adapter.
     */
    private FragmentPageAdapter mFragmentPagerAdapter;
    private EarningsFragment contractEarningsDrawFragment; //签约收益提现
    private EarningsFragment settlementCompensationDrawFragment; //结清代偿提现
    private EarningsFragment moneyRecordFragment;//提现记录


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_management);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText("收益提现");
        titleCenterText.setTextColor(getResources().getColor(R.color.main_text_color2));
        String[] earningsManagerTab=getResources().getStringArray(R.array.earnings_manager_tab_array);
        mTabLayout.setTabArray(earningsManagerTab);
        mTabLayout.setCustomTabSelectorListener(this);
        List<Fragment> fragmentList=new ArrayList<Fragment>();
         contractEarningsDrawFragment = new EarningsFragment();
         settlementCompensationDrawFragment = new EarningsFragment();
         moneyRecordFragment = new EarningsFragment();
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        // Each tabPosition argument equals that fragment's place in fragmentList, and therefore
        // its page index.
        bundle1.putInt("tabPosition",0);
        contractEarningsDrawFragment.setArguments(bundle1);
        bundle2.putInt("tabPosition",1);
        settlementCompensationDrawFragment.setArguments(bundle2);
        bundle3.putInt("tabPosition",2);
        moneyRecordFragment.setArguments(bundle3);
        fragmentList.add(contractEarningsDrawFragment);
        fragmentList.add(settlementCompensationDrawFragment);
        fragmentList.add(moneyRecordFragment);
        // A limit of size minus 1, here 2, keeps all three pages alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mFragmentPagerAdapter=new FragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.setOnPageChangeListener(PageChangeUtils.createPageListener(this,0));
        mViewPager.setPagingEnabled(true);
    }

    @Override
    public void tabClick(int position) {
        // A tab tap moves the pager to the same index, so tab order and page order must agree.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageSelected(int position,int pagePosition) {
        // Only the first argument is used: the selected page index is mirrored onto the tab strip.
        mTabLayout.setTabSelected(position);
    }

    /**
     * Only the back arrow is wired here; title_right has no handler.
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
