/*
 * Wires the views of EntryVehicleBasicInformationFragment to its fields and removes that wiring
 * again. The constructor looks up each view by id in the inflated layout and assigns it to the
 * fragment. For the six clickable views it also keeps a reference and installs a listener that
 * forwards clicks to onViewClicked. unbind nulls every field and listener and can succeed only
 * once.
 */
package com.telvalin.service.ui.fragment.yz;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.switchview.SwitchButton;

public class EntryVehicleBasicInformationFragment_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value marks bindings that are already released.
     */
    private EntryVehicleBasicInformationFragment target;

    /**
     * Only the clickable views are kept here, so that unbind can remove their listeners.
     */
    private View viewSubmit;
    private View viewEnergyType;
    private View viewLinScan;
    private View viewVehicleTypeName;
    private View viewEstimateExitTime;
    private View viewLinCity;

    public EntryVehicleBasicInformationFragment_ViewBinding(final EntryVehicleBasicInformationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name appears in that error.
        target.mSwitchButtonPlateNumber = Utils.findRequiredViewAsType(source, R.id.mSwitchButtonPlateNumber, "field 'mSwitchButtonPlateNumber'", SwitchButton.class);
        View view;
        // The description string names both the field and the click method, so a missing view is
        // reported for both.
        view = Utils.findRequiredView(source, R.id.mTvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before passing a click to
        // the fragment's single onViewClicked, which then branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
        view = Utils.findRequiredView(source, R.id.mLinScan, "field 'mLinScan' and method 'onViewClicked'");
        target.mLinScan = Utils.castView(view, R.id.mLinScan, "field 'mLinScan'", LinearLayout.class);
        viewLinScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtPlateNumber = Utils.findRequiredViewAsType(source, R.id.mEtPlateNumber, "field 'mEtPlateNumber'", EditText.class);
        target.mEtVin = Utils.findRequiredViewAsType(source, R.id.mEtVin, "field 'mEtVin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mTvEnergyType, "field 'mTvEnergyType' and method 'onViewClicked'");
        target.mTvEnergyType = Utils.castView(view, R.id.mTvEnergyType, "field 'mTvEnergyType'", TextView.class);
        viewEnergyType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mTvVIN is bound but gets no listener, so it is not stored for unbind to clear.
        target.mTvVIN = Utils.findRequiredViewAsType(source, R.id.mTvVIN, "field 'mTvVIN'", TextView.class);
        target.mTvRecommendVehicleType = Utils.findRequiredViewAsType(source, R.id.mTvRecommendVehicleType, "field 'mTvRecommendVehicleType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvVehicleTypeName, "field 'mTvVehicleTypeName' and method 'onViewClicked'");
        target.mTvVehicleTypeName = Utils.castView(view, R.id.mTvVehicleTypeName, "field 'mTvVehicleTypeName'", TextView.class);
        viewVehicleTypeName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvEstimateExitTime, "field 'mTvEstimateExitTime' and method 'onViewClicked'");
        target.mTvEstimateExitTime = Utils.castView(view, R.id.mTvEstimateExitTime, "field 'mTvEstimateExitTime'", TextView.class);
        viewEstimateExitTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.mTvCity, "field 'mTvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLinCity, "field 'mLinCity' and method 'onViewClicked'");
        target.mLinCity = Utils.castView(view, R.id.mLinCity, "field 'mLinCity'", LinearLayout.class);
        viewLinCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the fragment's views so they are not kept alive after its view is destroyed.
     */
    @Override
    public void unbind() {
        EntryVehicleBasicInformationFragment target = this.target;
        // A second call finds target already null and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitchButtonPlateNumber = null;
        target.mTvSubmit = null;
        target.mScrollView = null;
        target.mLinScan = null;
        target.mEtPlateNumber = null;
        target.mEtVin = null;
        target.mTvEnergyType = null;
        target.mTvVIN = null;
        target.mTvRecommendVehicleType = null;
        target.mTvVehicleTypeName = null;
        target.mTvEstimateExitTime = null;
        target.mTvCity = null;
        target.mLinCity = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back at the fragment.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewLinScan.setOnClickListener(null);
        viewLinScan = null;
        viewEnergyType.setOnClickListener(null);
        viewEnergyType = null;
        viewVehicleTypeName.setOnClickListener(null);
        viewVehicleTypeName = null;
        viewEstimateExitTime.setOnClickListener(null);
        viewEstimateExitTime = null;
        viewLinCity.setOnClickListener(null);
        viewLinCity = null;
    }
}
