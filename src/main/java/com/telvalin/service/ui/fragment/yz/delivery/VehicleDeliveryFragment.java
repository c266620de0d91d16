/*
 * Hosts the delivery section's tabbed screen, where each tab position maps to one child fragment
 * shown in the frame layout. lazyLoad builds the tabs from a string array resource, registers this
 * fragment as their listener, commits the line-list fragment as the first child and then selects
 * the tab named in the arguments, if any. onTabSelected forwards the position to replaceFragment,
 * which creates a child on first use, hands the current and new fragments to FragmentSwitcher and
 * records the new one as current. The view bindings are made in onCreateView and released in
 * onDestroyView.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.TabSelectionListener;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.ui.view.tablayout.TabLayout;
import com.telvalin.service.utils.FragmentSwitcher;
import com.telvalin.service.utils.TabListenerAdapter;
import com.telvalin.service.utils.YQJUtils;

/**
 * 云租-交车
 */
public class VehicleDeliveryFragment extends BaseFragment implements TabSelectionListener {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;

    /**
     * Child fragment manager, assigned in lazyLoad. replaceFragment needs it, and tab selections
     * only reach replaceFragment after lazyLoad has attached the listener.
     */
    private FragmentManager fragmentManager;
    //一个后台事务的集合
    private FragmentTransaction fragmentTransaction;
    //当前正在显示的fragment实例
    private Fragment curFragment;
    //将要切换的fragment实例
    private Fragment newFragment;

    /**
     * Each child field stays null until its tab is first chosen, except the line list, which
     * lazyLoad creates. After that, the same instance is handed to FragmentSwitcher on every later
     * selection of that tab.
     */
    private LineFragment fragmentLine;//线路列表
    private SubmitFragment fragmentSubmit;//提交资料
    private UseManagerFragment fragmentUseManager;//用车管理
    private AlsoApplyFragment fragmentAlsoApply;//申请还车
    private AlsoFragment fragmentAlso;//寻找车源
    private SettlementFragment fragmentSettlement;//结算里程
    private BillQueryFragment fragmentBillQuery;//账单查询

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * view fields.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vehicle_delivery;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView, so it searches the view inflated from getLayoutId
        // for mTabLayout and mFrameLayout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        //初始化tablayout
        String[] strings = getResources().getStringArray(R.array.vehicle_delivery_fragment_tab_array);
        // One tab is added per string, in array order, so an array index equals the position that
        // replaceFragment switches on. Tabs beyond the seventh land in the default branch and
        // change nothing.
        for (String s : strings) {
            mTabLayout.addTab(mTabLayout.newTab().setText(s));
        }
        // The listener is attached after the tabs exist, so only selections made from here on
        // reach onTabSelected.
        mTabLayout.addOnTabSelectedListener(TabListenerAdapter.create(this));
        //初始化fragment
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentLine = new LineFragment();
        newFragment = fragmentLine;
        // The line list is added directly rather than through replaceFragment because there is no
        // current fragment yet. curFragment is then set so later switches know which fragment they
        // leave.
        fragmentTransaction.add(R.id.mFrameLayout, newFragment).commit();
        curFragment = newFragment;
        //接收待办任务item传过来的指定tab
        final int position = getArguments().getInt("task_position");
        if (position != -1) {
            // Selecting the tab fires onTabSelected, which switches the child. For example,
            // position 3 shows AlsoApplyFragment. The position must be within the tab count.
            mTabLayout.getTabAt(position).select();
            mTabLayout.setScrollPosition(0, YQJUtils.dpToPx(100.0F), true);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        replaceFragment(tab.getPosition());
    }

    //fragment切换
    private void replaceFragment(int i) {
        switch (i) {
            case 0://线路列表
                if (fragmentLine == null) {
                    fragmentLine = new LineFragment();
                }
                newFragment = fragmentLine;
                FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment);
                curFragment = newFragment;
                break;
            case 1://提交资料
                if (fragmentSubmit == null) {
                    fragmentSubmit = new SubmitFragment();
                }
                newFragment = fragmentSubmit;
                FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment);
                curFragment = newFragment;
                break;
            case 2://用车管理
                if (fragmentUseManager == null) {
                    fragmentUseManager = new UseManagerFragment();
                }
                newFragment = fragmentUseManager;
                FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment);
                curFragment = newFragment;
                break;
            case 3://申请还车
                if (fragmentAlsoApply == null) {
                    fragmentAlsoApply = new AlsoApplyFragment();
                }
                newFragment = fragmentAlsoApply;
                FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment);
                curFragment = newFragment;
                break;
            case 4://寻找车源
                if (fragmentAlso == null) {
                    fragmentAlso = new AlsoFragment();
                }
                newFragment = fragmentAlso;
                FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment);
                curFragment = newFragment;
                break;
            case 5://结算里程
                if (fragmentSettlement == null) {
                    fragmentSettlement = new SettlementFragment();
                }
                newFragment = fragmentSettlement;
                FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment);
                curFragment = newFragment;
                break;
            case 6://账单查询
                if (fragmentBillQuery == null) {
                    fragmentBillQuery = new BillQueryFragment();
                }
                newFragment = fragmentBillQuery;
                FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment);
                curFragment = newFragment;
                break;
            // Positions outside 0 to 6 leave the current child on screen and curFragment
            // unchanged.
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone. A second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

}
