/*
 * Looks up seven views of UseManagerFragment by id in the constructor and writes them into the
 * fragment's fields; unbind nulls those fields again. It wires no click listeners, so unlike the
 * page bindings it keeps no view references of its own.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.CustomVehicleManagerView;
import com.telvalin.service.ui.view.RecyclerScrollView;

/**
 * Binds the seven view fields of UseManagerFragment from the inflated layout. ButterKnife throws
 * if a required view is missing or has the wrong type.
 */
public class UseManagerFragment_ViewBinding implements Unbinder {

    private UseManagerFragment target;

    /**
     * Each lookup searches source for the id and casts the view to the given class. The quoted
     * field name appears only in the exception text, so renaming a field means editing that text
     * to keep errors readable.
     */
    public UseManagerFragment_ViewBinding(UseManagerFragment target, View source) {
        this.target = target;

        target.mRecyclerViewRoundUseManager = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewRoundUseManager, "field 'mRecyclerViewRoundUseManager'", RecyclerView.class);
        target.mTvTabTitleUseManager = Utils.findRequiredViewAsType(source, R.id.mTvTabTitleUseManager, "field 'mTvTabTitleUseManager'", TextView.class);
        target.mViewPagerUseManager = Utils.findRequiredViewAsType(source, R.id.mViewPagerUseManager, "field 'mViewPagerUseManager'", ViewPager.class);
        // The two ViewStub fields are bound from ids whose names differ from the fields:
        // mViewStub1 comes from mViewStub_one and mViewStub2 from mViewStub_two.
        target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub_one, "field 'mViewStub1'", ViewStub.class);
        target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub_two, "field 'mViewStub2'", ViewStub.class);
        target.mCustomVehicleManagerView = Utils.findRequiredViewAsType(source, R.id.mCustomVehicleManagerView, "field 'mCustomVehicleManagerView'", CustomVehicleManagerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    }

    @Override
    public void unbind() {
        UseManagerFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes the next unbind call reach the exception
        // check above.
        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are destroyed.
        target.mRecyclerViewRoundUseManager = null;
        target.mTvTabTitleUseManager = null;
        target.mViewPagerUseManager = null;
        target.mViewStub1 = null;
        target.mViewStub2 = null;
        target.mCustomVehicleManagerView = null;
        target.mScrollView = null;
    }
}
