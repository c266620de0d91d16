/*
 * Wires LinePagerFragment's fourteen text fields to views found by id in the inflated layout, and
 * routes clicks on the view-information text to the fragment's onViewClicked. unbind reverses this
 * once: it nulls the fields, detaches the click listener and drops its own references.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class LinePagerFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind clears it so that a repeat call is rejected.
     */
    private LinePagerFragment target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View clickableView;

    public LinePagerFragment_ViewBinding(final LinePagerFragment target, View source) {
        this.target = target;

        target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
        View view;
        // This view is fetched untyped first because it serves both as a field and as the click
        // source. castView then checks that it is a TextView before it is assigned.
        view = Utils.findRequiredView(source, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation' and method 'onViewClicked'");
        target.mTvToViewVehicleInformation = Utils.castView(view, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation'", TextView.class);
        clickableView = view;
        // DebouncingOnClickListener drops repeated clicks arriving in quick succession, then hands
        // the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The remaining fields are looked up by id and checked against TextView. A missing id or a
        // view of another type throws, naming the field in the message.
        target.mTvAssetNo = Utils.findRequiredViewAsType(source, R.id.mTvAssetNo, "field 'mTvAssetNo'", TextView.class);
        target.mTvLifeCycle = Utils.findRequiredViewAsType(source, R.id.mTvLifeCycle, "field 'mTvLifeCycle'", TextView.class);
        target.mTvCarBusinessStatus = Utils.findRequiredViewAsType(source, R.id.mTvCarBusinessStatus, "field 'mTvCarBusinessStatus'", TextView.class);
        target.mTvOperationStatus = Utils.findRequiredViewAsType(source, R.id.mTvOperationStatus, "field 'mTvOperationStatus'", TextView.class);
        target.mTvHealthStatus = Utils.findRequiredViewAsType(source, R.id.mTvHealthStatus, "field 'mTvHealthStatus'", TextView.class);
        target.mTvVehicleBrandName = Utils.findRequiredViewAsType(source, R.id.mTvVehicleBrandName, "field 'mTvVehicleBrandName'", TextView.class);
        target.mTvGuidingSalesPriceForSingleDay = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForSingleDay, "field 'mTvGuidingSalesPriceForSingleDay'", TextView.class);
        target.mTvGuidingSalesPriceForThreeDays = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForThreeDays, "field 'mTvGuidingSalesPriceForThreeDays'", TextView.class);
        target.mTvGuidingSalesPriceForSevenDays = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForSevenDays, "field 'mTvGuidingSalesPriceForSevenDays'", TextView.class);
        target.mTvGuidingSalesPriceForMonth = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForMonth, "field 'mTvGuidingSalesPriceForMonth'", TextView.class);
        target.mTvGuidingSalesPriceForQuarter = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForQuarter, "field 'mTvGuidingSalesPriceForQuarter'", TextView.class);
        target.mTvGuidingSalesPriceForHalfYear = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForHalfYear, "field 'mTvGuidingSalesPriceForHalfYear'", TextView.class);
    }

    @Override
    public void unbind() {
        LinePagerFragment target = this.target;
        // target is nulled before the fields are cleared, so any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPlateNumber = null;
        target.mTvToViewVehicleInformation = null;
        target.mTvAssetNo = null;
        target.mTvLifeCycle = null;
        target.mTvCarBusinessStatus = null;
        target.mTvOperationStatus = null;
        target.mTvHealthStatus = null;
        target.mTvVehicleBrandName = null;
        target.mTvGuidingSalesPriceForSingleDay = null;
        target.mTvGuidingSalesPriceForThreeDays = null;
        target.mTvGuidingSalesPriceForSevenDays = null;
        target.mTvGuidingSalesPriceForMonth = null;
        target.mTvGuidingSalesPriceForQuarter = null;
        target.mTvGuidingSalesPriceForHalfYear = null;

        // Removing the listener stops a click on the still-existing view from reaching the
        // fragment after unbinding.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
