/*
 * Binds seven views of a LineFragment's inflated layout to the fragment's fields when constructed,
 * and clears them again in unbind, which can succeed only once per binding. The constructor finds
 * each view by resource id under the source view and casts it to the field's type. unbind nulls
 * the same seven fields.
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

public class LineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private LineFragment fragment;

    public LineFragment_ViewBinding(LineFragment fragment, View source) {
        this.fragment = fragment;
        // Each lookup throws if the id is absent under source or the view has another type. The
        // quoted text names the field in that error message.
        fragment.mCustomVehicleManagerView = Utils.findRequiredViewAsType(source, R.id.mCustomVehicleManagerView, "field 'mCustomVehicleManagerView'", CustomVehicleManagerView.class);
        fragment.mViewPagerVehicle = Utils.findRequiredViewAsType(source, R.id.mViewPagerVehicle, "field 'mViewPagerVehicle'", ViewPager.class);
        fragment.mRecyclerViewRoundVehicle = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewRoundVehicle, "field 'mRecyclerViewRoundVehicle'", RecyclerView.class);
        fragment.mTvTabTitleVehicle = Utils.findRequiredViewAsType(source, R.id.mTvTabTitleVehicle, "field 'mTvTabTitleVehicle'", TextView.class);
        fragment.mViewPagerContract = Utils.findRequiredViewAsType(source, R.id.mViewPagerContract, "field 'mViewPagerContract'", ViewPager.class);
        fragment.mRecyclerViewRoundContract = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewRoundContract, "field 'mRecyclerViewRoundContract'", RecyclerView.class);
        fragment.mTvTabTitleContract = Utils.findRequiredViewAsType(source, R.id.mTvTabTitleContract, "field 'mTvTabTitleContract'", TextView.class);
    }

    @Override
    public void unbind() {
        LineFragment target = fragment;
        // The reference is nulled before the fields are cleared, so any later call throws here
        // instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        target.mCustomVehicleManagerView = null;
        target.mViewPagerVehicle = null;
        target.mRecyclerViewRoundVehicle = null;
        target.mTvTabTitleVehicle = null;
        target.mViewPagerContract = null;
        target.mRecyclerViewRoundContract = null;
        target.mTvTabTitleContract = null;
    }
}
