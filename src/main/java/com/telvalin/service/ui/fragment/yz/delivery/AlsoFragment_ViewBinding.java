package com.telvalin.service.ui.fragment.yz.delivery;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.CustomVehicleManagerView;
import com.telvalin.service.ui.view.RecyclerScrollView;

/**
 * Binds the 5 view fields of AlsoFragment from the inflated layout. ButterKnife throws if a
 * required view is missing or has the wrong type.
 */
public class AlsoFragment_ViewBinding implements Unbinder {
    private AlsoFragment target;

    public AlsoFragment_ViewBinding(AlsoFragment target, View source) {
        this.target = target;

        target.mCustomVehicleManagerView = Utils.findRequiredViewAsType(source, R.id.mCustomVehicleManagerView, "field 'mCustomVehicleManagerView'", CustomVehicleManagerView.class);
        target.mViewPagerAlso = Utils.findRequiredViewAsType(source, R.id.mViewPagerAlso, "field 'mViewPagerAlso'", ViewPager.class);
        target.mRecyclerViewRoundAlso = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewRoundAlso, "field 'mRecyclerViewRoundAlso'", RecyclerView.class);
        target.mTvTabTitleAlso = Utils.findRequiredViewAsType(source, R.id.mTvTabTitleAlso, "field 'mTvTabTitleAlso'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    }

    @Override
    public void unbind() {
        AlsoFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are destroyed.
        target.mCustomVehicleManagerView = null;
        target.mViewPagerAlso = null;
        target.mRecyclerViewRoundAlso = null;
        target.mTvTabTitleAlso = null;
        target.mScrollView = null;
    }
}
