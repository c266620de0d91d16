/*
 * Connects the views of EarningsTotalBasicInformationActivity to its fields and routes clicks on
 * the title arrow, Back and Next to onViewClicked. The constructor looks up each required view,
 * casts it to its field's type and attaches listeners to the three clickable ones. unbind nulls
 * every field and detaches those listeners, and works only once per binding.
 */
package com.telvalin.service.ui.activity.yz;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

/**
 * 合计-基本信息
 */

public class EarningsTotalBasicInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    private EarningsTotalBasicInformationActivity target;
    /**
     * These three references exist only so unbind can remove the click listeners it attached.
     */
    private View viewTitleBack;
    private View viewBack;
    private View viewNext;

    public EarningsTotalBasicInformationActivity_ViewBinding(final EarningsTotalBasicInformationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails when the inflated layout has no view with the id; the text names the
        // field in that error.
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Clickable views use a separate find and cast so that the same View can also be stored
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // on Next does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.mTvNext, "field 'mTvNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields with no click handler, including titleRight and mTvVehicleNoTitle, are bound by
        // lookup alone.
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
        target.mTvContractNumber = Utils.findRequiredViewAsType(source, R.id.mTvContractNumber, "field 'mTvContractNumber'", TextView.class);
        target.mTvContractState = Utils.findRequiredViewAsType(source, R.id.mTvContractState, "field 'mTvContractState'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
        target.mTvIdentityCard = Utils.findRequiredViewAsType(source, R.id.mTvIdentityCard, "field 'mTvIdentityCard'", TextView.class);
        target.mTvVehicleBrandName = Utils.findRequiredViewAsType(source, R.id.mTvVehicleBrandName, "field 'mTvVehicleBrandName'", TextView.class);
        target.mTvAssetNo = Utils.findRequiredViewAsType(source, R.id.mTvAssetNo, "field 'mTvAssetNo'", TextView.class);
        target.mTvVin = Utils.findRequiredViewAsType(source, R.id.mTvVin, "field 'mTvVin'", TextView.class);
        target.mTvEnergyType = Utils.findRequiredViewAsType(source, R.id.mTvEnergyType, "field 'mTvEnergyType'", TextView.class);
        target.mTvVehicleNoTitle = Utils.findRequiredViewAsType(source, R.id.mTvVehicleNoTitle, "field 'mTvVehicleNoTitle'", TextView.class);
        target.mImPlateType = Utils.findRequiredViewAsType(source, R.id.mImPlateType, "field 'mImPlateType'", ImageView.class);
        target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
        target.mTvSubmitInspectionTime = Utils.findRequiredViewAsType(source, R.id.mTvSubmitInspectionTime, "field 'mTvSubmitInspectionTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and checking it makes a second unbind call fail with an
        // exception rather than act on a released activity.
        EarningsTotalBasicInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views so that the binding is marked released first.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views once the binding
        // is released.
        target.titleCenterText = null;
        target.mRecyclerView = null;
        target.titleBack = null;
        target.mTvBack = null;
        target.mTvNext = null;
        target.titleRight = null;
        target.mTvContractNumber = null;
        target.mTvContractState = null;
        target.mTvUserName = null;
        target.mTvIdentityCard = null;
        target.mTvVehicleBrandName = null;
        target.mTvAssetNo = null;
        target.mTvVin = null;
        target.mTvEnergyType = null;
        target.mTvVehicleNoTitle = null;
        target.mImPlateType = null;
        target.mTvPlateNumber = null;
        target.mTvSubmitInspectionTime = null;

        // Removing the listeners stops later clicks on these views from reaching the released
        // activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
