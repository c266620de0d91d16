package com.telvalin.service.ui.fragment.yz.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.MaxRecyclerView;

/**
 * Binds the 24 view fields of SettlementPagerFragment from the inflated layout and wires 5
 * clickable views to its onViewClicked. ButterKnife throws if a required view is missing or has
 * the wrong type.
 */
public class SettlementPagerFragment_ViewBinding implements Unbinder {
    private SettlementPagerFragment target;

    private View viewToViewVehicleInformation;

    private View viewMap;

    private View viewChat;

    private View viewSubmitReport;

    private View viewAlsoReport;

    public SettlementPagerFragment_ViewBinding(final SettlementPagerFragment target, View source) {
        this.target = target;

        View view;
        target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation' and method 'onViewClicked'");
        target.mTvToViewVehicleInformation = Utils.castView(view, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation'", TextView.class);
        viewToViewVehicleInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAssetNo = Utils.findRequiredViewAsType(source, R.id.mTvAssetNo, "field 'mTvAssetNo'", TextView.class);
        target.mTvLifeCycle = Utils.findRequiredViewAsType(source, R.id.mTvLifeCycle, "field 'mTvLifeCycle'", TextView.class);
        target.mTvCarBusinessStatus = Utils.findRequiredViewAsType(source, R.id.mTvCarBusinessStatus, "field 'mTvCarBusinessStatus'", TextView.class);
        target.mTvOperationStatus = Utils.findRequiredViewAsType(source, R.id.mTvOperationStatus, "field 'mTvOperationStatus'", TextView.class);
        target.mTvHealthStatus = Utils.findRequiredViewAsType(source, R.id.mTvHealthStatus, "field 'mTvHealthStatus'", TextView.class);
        target.mTvVehicleBrandName = Utils.findRequiredViewAsType(source, R.id.mTvVehicleBrandName, "field 'mTvVehicleBrandName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvChat, "field 'mTvChat' and method 'onViewClicked'");
        target.mTvChat = Utils.castView(view, R.id.mTvChat, "field 'mTvChat'", TextView.class);
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvContractNumber = Utils.findRequiredViewAsType(source, R.id.mTvContractNumber, "field 'mTvContractNumber'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.mTvServiceNumber, "field 'mTvServiceNumber'", TextView.class);
        target.mTvServiceBody = Utils.findRequiredViewAsType(source, R.id.mTvServiceBody, "field 'mTvServiceBody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mIvMap, "field 'mIvMap' and method 'onViewClicked'");
        target.mIvMap = Utils.castView(view, R.id.mIvMap, "field 'mIvMap'", ImageView.class);
        viewMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewService, "field 'mRecyclerViewService'", MaxRecyclerView.class);
        target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.mTvBrandName, "field 'mTvBrandName'", TextView.class);
        target.mTvStartEndTime = Utils.findRequiredViewAsType(source, R.id.mTvStartEndTime, "field 'mTvStartEndTime'", TextView.class);
        target.mTvDays = Utils.findRequiredViewAsType(source, R.id.mTvDays, "field 'mTvDays'", TextView.class);
        target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.mTvSubmitTime, "field 'mTvSubmitTime'", TextView.class);
        target.mTvAlsoTime = Utils.findRequiredViewAsType(source, R.id.mTvAlsoTime, "field 'mTvAlsoTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvSubmitReport, "field 'mTvSubmitReport' and method 'onViewClicked'");
        target.mTvSubmitReport = Utils.castView(view, R.id.mTvSubmitReport, "field 'mTvSubmitReport'", TextView.class);
        viewSubmitReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvAlsoReport, "field 'mTvAlsoReport' and method 'onViewClicked'");
        target.mTvAlsoReport = Utils.castView(view, R.id.mTvAlsoReport, "field 'mTvAlsoReport'", TextView.class);
        viewAlsoReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvChatNumber = Utils.findRequiredViewAsType(source, R.id.mTvChatNumber, "field 'mTvChatNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        SettlementPagerFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are destroyed.
        target.mTvPlateNumber = null;
        target.mTvToViewVehicleInformation = null;
        target.mTvAssetNo = null;
        target.mTvLifeCycle = null;
        target.mTvCarBusinessStatus = null;
        target.mTvOperationStatus = null;
        target.mTvHealthStatus = null;
        target.mTvVehicleBrandName = null;
        target.mTvChat = null;
        target.mTvContractNumber = null;
        target.mTvStatus = null;
        target.mTvName = null;
        target.mTvServiceNumber = null;
        target.mTvServiceBody = null;
        target.mIvMap = null;
        target.mRecyclerViewService = null;
        target.mTvBrandName = null;
        target.mTvStartEndTime = null;
        target.mTvDays = null;
        target.mTvSubmitTime = null;
        target.mTvAlsoTime = null;
        target.mTvSubmitReport = null;
        target.mTvAlsoReport = null;
        target.mTvChatNumber = null;

        // Each listener captures target, so removing it releases the fragment from these views.
        viewToViewVehicleInformation.setOnClickListener(null);
        viewToViewVehicleInformation = null;
        viewMap.setOnClickListener(null);
        viewMap = null;
        viewChat.setOnClickListener(null);
        viewChat = null;
        viewSubmitReport.setOnClickListener(null);
        viewSubmitReport = null;
        viewAlsoReport.setOnClickListener(null);
        viewAlsoReport = null;
    }
}
