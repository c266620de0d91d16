/*
 * Connects AlsoApplyFragment's five annotated view fields to views in the inflated layout, looked
 * up by ID and cast to each field's type. The constructor fills the fields. unbind clears them
 * again, and it may run only once.
 */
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

public class AlsoApplyFragment_ViewBinding implements Unbinder {

    private AlsoApplyFragment target;

    /**
     * Each lookup finds the view by ID and casts it. The quoted field name is used in the error
     * ButterKnife raises when the view is missing or has the wrong type.
     */
    public AlsoApplyFragment_ViewBinding(AlsoApplyFragment target, View source) {
        this.target = target;
        this.target.mCustomVehicleManagerView = Utils.findRequiredViewAsType(source,
                R.id.mCustomVehicleManagerView, "field 'mCustomVehicleManagerView'",
                CustomVehicleManagerView.class);
        this.target.mViewPagerAlsoApply = Utils.findRequiredViewAsType(source,
                R.id.mViewPagerAlsoApply, "field 'mViewPagerAlsoApply'", ViewPager.class);
        this.target.mRecyclerViewRoundAlsoApply = Utils.findRequiredViewAsType(source,
                R.id.mRecyclerViewRoundAlsoApply, "field 'mRecyclerViewRoundAlsoApply'",
                RecyclerView.class);
        this.target.mTvTabTitleAlsoApply = Utils.findRequiredViewAsType(source,
                R.id.mTvTabTitleAlsoApply, "field 'mTvTabTitleAlsoApply'", TextView.class);
        this.target.mScrollView = Utils.findRequiredViewAsType(source,
                R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    }

    @Override
    public void unbind() {
        AlsoApplyFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind call throw instead of
        // silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, which is why the fragment's callbacks check for
        // null after the view is destroyed.
        target.mCustomVehicleManagerView = null;
        target.mViewPagerAlsoApply = null;
        target.mRecyclerViewRoundAlsoApply = null;
        target.mTvTabTitleAlsoApply = null;
        target.mScrollView = null;
    }
}
