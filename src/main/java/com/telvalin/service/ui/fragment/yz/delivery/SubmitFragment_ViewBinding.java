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
 * Binds the 5 view fields of SubmitFragment from the inflated layout. ButterKnife throws if a
 * required view is missing or has the wrong type.
 */
public class SubmitFragment_ViewBinding implements Unbinder {
    private SubmitFragment target;

    public SubmitFragment_ViewBinding(SubmitFragment target, View source) {
        this.target = target;

        target.mCustomVehicleManagerView = Utils.findRequiredViewAsType(source, R.id.mCustomVehicleManagerView, "field 'mCustomVehicleManagerView'", CustomVehicleManagerView.class);
        target.mViewPagerSubmit = Utils.findRequiredViewAsType(source, R.id.mViewPagerSubmit, "field 'mViewPagerSubmit'", ViewPager.class);
        target.mRecyclerViewRoundSubmit = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewRoundSubmit, "field 'mRecyclerViewRoundSubmit'", RecyclerView.class);
        target.mTvTabTitleSubmit = Utils.findRequiredViewAsType(source, R.id.mTvTabTitleSubmit, "field 'mTvTabTitleSubmit'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    }

    @Override
    public void unbind() {
        SubmitFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are destroyed.
        target.mCustomVehicleManagerView = null;
        target.mViewPagerSubmit = null;
        target.mRecyclerViewRoundSubmit = null;
        target.mTvTabTitleSubmit = null;
        target.mScrollView = null;
    }
}
