/*
 * Assigns VehicleDeliveryFragment's tab layout and frame layout from the inflated view in the
 * constructor, and sets them back to null in unbind. unbind may run once, because a second call
 * throws IllegalStateException.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.tablayout.TabLayout;

public class VehicleDeliveryFragment_ViewBinding implements Unbinder {
    private VehicleDeliveryFragment target;

    public VehicleDeliveryFragment_ViewBinding(VehicleDeliveryFragment target, View source) {
        this.target = target;

        // A required lookup fails when the id is missing or the view has another class, so the
        // layout must contain both ids.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VehicleDeliveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mFrameLayout = null;
    }
}
