package com.telvalin.service.adapter.yz;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over a list of fragments whose off-screen pages may be destroyed and their state saved
 * (long lists of vehicles, contracts, bills).
 */
public class FragmentStatePageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;

    public FragmentStatePageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
