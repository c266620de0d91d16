/*
 * Connects the fragment's annotated fields and its click handler to the views of the inflated
 * layout. The constructor looks up each view by id in the source view, casts it to the field's
 * type and stores it on the target. The seven clickable views are also kept in private fields and
 * given listeners that all call onViewClicked. unbind reverses this by nulling the target's fields
 * and detaching each listener, and it may run only once per binding.
 */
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
 * One instance is created per bind call and holds the target until unbind.
 */
public class AlsoApplyPagerFragment_ViewBinding implements Unbinder {
    private AlsoApplyPagerFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields have been cleared.
     */
    private View viewToViewVehicleInformation;
    private View viewMap;
    private View viewUpdateLocation;
    private View viewAlsoApplyVehicle;
    private View viewChat;
    private View viewSubmitReport;
    private View viewAlsoReport;

    /**
     * Every lookup is required: findRequiredView throws if the id is missing from the layout, and
     * castView throws if the view is not the declared type. The description string names the field
     * and method in that error.
     */
    public AlsoApplyPagerFragment_ViewBinding(final AlsoApplyPagerFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, which is found once, cast into the target field, saved
        // and then given a listener.
        View view;
        target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation' and method 'onViewClicked'");
        target.mTvToViewVehicleInformation = Utils.castView(view, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation'", TextView.class);
        viewToViewVehicleInformation = view;
        // DebouncingOnClickListener filters clicks that follow one another in quick succession, so
        // a rapid double tap leads to one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvAssetNo = Utils.findRequiredViewAsType(source, R.id.mTvAssetNo, "field 'mTvAssetNo'", TextView.class);
        target.mTvLifeCycle = Utils.findRequiredViewAsType(source, R.id.mTvLifeCycle, "field 'mTvLifeCycle'", TextView.class);
        target.mTvCarBusinessStatus = Utils.findRequiredViewAsType(source, R.id.mTvCarBusinessStatus, "field 'mTvCarBusinessStatus'", TextView.class);
        target.mTvOperationStatus = Utils.findRequiredViewAsType(source, R.id.mTvOperationStatus, "field 'mTvOperationStatus'", TextView.class);
        target.mTvHealthStatus = Utils.findRequiredViewAsType(source, R.id.mTvHealthStatus, "field 'mTvHealthStatus'", TextView.class);
        target.mTvVehicleBrandName = Utils.findRequiredViewAsType(source, R.id.mTvVehicleBrandName, "field 'mTvVehicleBrandName'", TextView.class);
        target.mTvContractNumber = Utils.findRequiredViewAsType(source, R.id.mTvContractNumber, "field 'mTvContractNumber'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
        target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.mTvServiceNumber, "field 'mTvServiceNumber'", TextView.class);
        target.mTvServiceBody = Utils.findRequiredViewAsType(source, R.id.mTvServiceBody, "field 'mTvServiceBody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mIvMap, "field 'mIvMap' and method 'onViewClicked'");
        target.mIvMap = Utils.castView(view, R.id.mIvMap, "field 'mIvMap'", ImageView.class);
        viewMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // MaxRecyclerView is cast like the TextViews, so the layout must declare that exact view
        // type for this id.
        target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewService, "field 'mRecyclerViewService'", MaxRecyclerView.class);
        target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.mTvBrandName, "field 'mTvBrandName'", TextView.class);
        target.startEndTime = Utils.findRequiredViewAsType(source, R.id.startEndTime, "field 'startEndTime'", TextView.class);
        target.mTvStartEndTime = Utils.findRequiredViewAsType(source, R.id.mTvStartEndTime, "field 'mTvStartEndTime'", TextView.class);
        target.mTvDays = Utils.findRequiredViewAsType(source, R.id.mTvDays, "field 'mTvDays'", TextView.class);
        target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
        target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.mTvSubmitTime, "field 'mTvSubmitTime'", TextView.class);
        target.alsoTime = Utils.findRequiredViewAsType(source, R.id.alsoTime, "field 'alsoTime'", TextView.class);
        target.mTvAlsoTime = Utils.findRequiredViewAsType(source, R.id.mTvAlsoTime, "field 'mTvAlsoTime'", TextView.class);
        // This field is a plain View, so no cast is needed.
        target.mViewLineBottom = Utils.findRequiredView(source, R.id.mViewLineBottom, "field 'mViewLineBottom'");
        view = Utils.findRequiredView(source, R.id.mTvUpdateLocation, "field 'mTvUpdateLocation' and method 'onViewClicked'");
        target.mTvUpdateLocation = Utils.castView(view, R.id.mTvUpdateLocation, "field 'mTvUpdateLocation'", TextView.class);
        viewUpdateLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvAlsoApplyVehicle, "field 'mTvAlsoApplyVehicle' and method 'onViewClicked'");
        target.mTvAlsoApplyVehicle = Utils.castView(view, R.id.mTvAlsoApplyVehicle, "field 'mTvAlsoApplyVehicle'", TextView.class);
        viewAlsoApplyVehicle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvChat, "field 'mTvChat' and method 'onViewClicked'");
        target.mTvChat = Utils.castView(view, R.id.mTvChat, "field 'mTvChat'", TextView.class);
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSubmitReport, "field 'mTvSubmitReport' and method 'onViewClicked'");
        target.mTvSubmitReport = Utils.castView(view, R.id.mTvSubmitReport, "field 'mTvSubmitReport'", TextView.class);
        viewSubmitReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvAlsoReport, "field 'mTvAlsoReport' and method 'onViewClicked'");
        target.mTvAlsoReport = Utils.castView(view, R.id.mTvAlsoReport, "field 'mTvAlsoReport'", TextView.class);
        viewAlsoReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is nulled, so the clearing below still
        // has a reference to it.
        AlsoApplyPagerFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view reference on the fragment so the fragment instance no longer holds the
        // destroyed view hierarchy.
        target.mTvPlateNumber = null;
        target.mTvToViewVehicleInformation = null;
        target.mTvAssetNo = null;
        target.mTvLifeCycle = null;
        target.mTvCarBusinessStatus = null;
        target.mTvOperationStatus = null;
        target.mTvHealthStatus = null;
        target.mTvVehicleBrandName = null;
        target.mTvContractNumber = null;
        target.mTvStatus = null;
        target.name = null;
        target.mTvName = null;
        target.service = null;
        target.mTvServiceNumber = null;
        target.mTvServiceBody = null;
        target.mIvMap = null;
        target.mRecyclerViewService = null;
        target.mTvBrandName = null;
        target.startEndTime = null;
        target.mTvStartEndTime = null;
        target.mTvDays = null;
        target.submitTime = null;
        target.mTvSubmitTime = null;
        target.alsoTime = null;
        target.mTvAlsoTime = null;
        target.mViewLineBottom = null;
        target.mTvUpdateLocation = null;
        target.mTvAlsoApplyVehicle = null;
        target.mTvChat = null;
        target.mTvSubmitReport = null;
        target.mTvAlsoReport = null;

        // Listeners are detached from the saved views because each anonymous listener refers to
        // the fragment. Without this step, the views would keep the fragment reachable.
        viewToViewVehicleInformation.setOnClickListener(null);
        viewToViewVehicleInformation = null;
        viewMap.setOnClickListener(null);
        viewMap = null;
        viewUpdateLocation.setOnClickListener(null);
        viewUpdateLocation = null;
        viewAlsoApplyVehicle.setOnClickListener(null);
        viewAlsoApplyVehicle = null;
        viewChat.setOnClickListener(null);
        viewChat = null;
        viewSubmitReport.setOnClickListener(null);
        viewSubmitReport = null;
        viewAlsoReport.setOnClickListener(null);
        viewAlsoReport = null;
    }
}
