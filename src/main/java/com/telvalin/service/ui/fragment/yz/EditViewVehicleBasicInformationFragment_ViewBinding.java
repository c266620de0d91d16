/*
 * Wires a fragment's layout into its view fields and sends clicks on four of those views back to
 * the fragment. The constructor finds each view by id in the given root view, casts it to the
 * field's type and assigns it to the fragment. unbind later undoes all of this. The four clickable
 * views are also kept in this object's own fields, so unbind can still reach them to remove their
 * listeners after the fragment's fields are nulled. The constructor must run once with the
 * inflated root view before the fragment uses its views, and unbind may run only once after that.
 */
package com.telvalin.service.ui.fragment.yz;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class EditViewVehicleBasicInformationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private EditViewVehicleBasicInformationFragment target;

    /**
     * Kept here, like the three fields below it, only so unbind can remove the click listener from
     * this view.
     */
    private View relTuckUpFirstView;
    private View relTuckUpSecondView;
    private View estimateExitTimeView;
    private View functionView;

    /**
     * Every lookup is required. If an id is missing from source, or the view found is not of the
     * expected class, Utils throws and binding stops partway, leaving the earlier fields already
     * assigned.
     */
    public EditViewVehicleBasicInformationFragment_ViewBinding(final EditViewVehicleBasicInformationFragment target, View source) {
        this.target = target;

        // The quoted text only names the field, and for clickable views the method, in the error
        // message for a failed lookup.
        target.mIvArrowVehicleBasicInformation = Utils.findRequiredViewAsType(source, R.id.mIvArrowVehicleBasicInformation, "field 'mIvArrowVehicleBasicInformation'", ImageView.class);
        target.mIvPlateType = Utils.findRequiredViewAsType(source, R.id.mIvPlateType, "field 'mIvPlateType'", ImageView.class);
        target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
        // For a clickable view, the view is first found untyped and then cast, so the raw View is
        // kept here for adding and later removing its listener.
        relTuckUpFirstView = Utils.findRequiredView(source, R.id.mRelTuckUpFirst, "field 'mRelTuckUpFirst' and method 'onViewClicked'");
        target.mRelTuckUpFirst = Utils.castView(relTuckUpFirstView, R.id.mRelTuckUpFirst, "field 'mRelTuckUpFirst'", RelativeLayout.class);
        // DebouncingOnClickListener ignores further clicks until it is enabled again on the main
        // thread, so a fast double tap reaches onViewClicked only once.
        relTuckUpFirstView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four clickable views share this one handler, so the fragment has to tell
                // them apart by the id of clickedView.
                target.onViewClicked(clickedView);
            }
        });
        relTuckUpSecondView = Utils.findRequiredView(source, R.id.mRelTuckUpSecond, "field 'mRelTuckUpSecond' and method 'onViewClicked'");
        target.mRelTuckUpSecond = Utils.castView(relTuckUpSecondView, R.id.mRelTuckUpSecond, "field 'mRelTuckUpSecond'", RelativeLayout.class);
        relTuckUpSecondView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLinBasicInformation = Utils.findRequiredViewAsType(source, R.id.mLinBasicInformation, "field 'mLinBasicInformation'", LinearLayout.class);
        target.mTvTuckUpFirst = Utils.findRequiredViewAsType(source, R.id.mTvTuckUpFirst, "field 'mTvTuckUpFirst'", TextView.class);
        target.mTvTuckUpSecond = Utils.findRequiredViewAsType(source, R.id.mTvTuckUpSecond, "field 'mTvTuckUpSecond'", TextView.class);
        target.mIvArrowVehicleManager = Utils.findRequiredViewAsType(source, R.id.mIvArrowVehicleManager, "field 'mIvArrowVehicleManager'", ImageView.class);
        target.mRelTuckUpFirstParent = Utils.findRequiredViewAsType(source, R.id.mRelTuckUpFirstParent, "field 'mRelTuckUpFirstParent'", RelativeLayout.class);
        target.mRelTuckUpSecondParent = Utils.findRequiredViewAsType(source, R.id.mRelTuckUpSecondParent, "field 'mRelTuckUpSecondParent'", RelativeLayout.class);
        target.mTvVIN = Utils.findRequiredViewAsType(source, R.id.mTvVIN, "field 'mTvVIN'", TextView.class);
        target.mTvRecommendVehicleType = Utils.findRequiredViewAsType(source, R.id.mTvRecommendVehicleType, "field 'mTvRecommendVehicleType'", TextView.class);
        // This text view is clickable as well and goes through the same shared onViewClicked
        // handler.
        estimateExitTimeView = Utils.findRequiredView(source, R.id.mTvEstimateExitTime, "field 'mTvEstimateExitTime' and method 'onViewClicked'");
        target.mTvEstimateExitTime = Utils.castView(estimateExitTimeView, R.id.mTvEstimateExitTime, "field 'mTvEstimateExitTime'", TextView.class);
        estimateExitTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.mTvNote, "field 'mTvNote'", TextView.class);
        target.mTvAssetNo = Utils.findRequiredViewAsType(source, R.id.mTvAssetNo, "field 'mTvAssetNo'", TextView.class);
        // This is the fourth and last clickable view. Its raw View is kept in functionView for
        // unbind.
        functionView = Utils.findRequiredView(source, R.id.mTvFunction, "field 'mTvFunction' and method 'onViewClicked'");
        target.mTvFunction = Utils.castView(functionView, R.id.mTvFunction, "field 'mTvFunction'", TextView.class);
        functionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLinBodyParent = Utils.findRequiredViewAsType(source, R.id.mLinBodyParent, "field 'mLinBodyParent'", LinearLayout.class);
        target.mTvVehicleTypeName = Utils.findRequiredViewAsType(source, R.id.mTvVehicleTypeName, "field 'mTvVehicleTypeName'", TextView.class);
        target.mTvEnergyType = Utils.findRequiredViewAsType(source, R.id.mTvEnergyType, "field 'mTvEnergyType'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied into a local before the field is cleared, so the rest of the method can
        // still null the fragment's fields after this object has let go of it.
        EditViewVehicleBasicInformationFragment target = this.target;
        // A second unbind call fails with an exception rather than quietly clearing fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field means the fragment no longer holds on to the old view tree once
        // its views are destroyed.
        target.mIvArrowVehicleBasicInformation = null;
        target.mIvPlateType = null;
        target.mTvPlateNumber = null;
        target.mRecyclerView = null;
        target.mScrollView = null;
        target.mRelTuckUpFirst = null;
        target.mRelTuckUpSecond = null;
        target.mLinBasicInformation = null;
        target.mTvTuckUpFirst = null;
        target.mTvTuckUpSecond = null;
        target.mIvArrowVehicleManager = null;
        target.mRelTuckUpFirstParent = null;
        target.mRelTuckUpSecondParent = null;
        target.mTvVIN = null;
        target.mTvRecommendVehicleType = null;
        target.mTvEstimateExitTime = null;
        target.mTvNote = null;
        target.mTvAssetNo = null;
        target.mTvFunction = null;
        target.mLinBodyParent = null;
        target.mTvVehicleTypeName = null;
        target.mTvEnergyType = null;

        // Clearing the listeners drops the anonymous listener objects. Each of them captured
        // target, so they would otherwise keep the fragment reachable from the views.
        relTuckUpFirstView.setOnClickListener(null);
        relTuckUpFirstView = null;
        relTuckUpSecondView.setOnClickListener(null);
        relTuckUpSecondView = null;
        estimateExitTimeView.setOnClickListener(null);
        estimateExitTimeView = null;
        functionView.setOnClickListener(null);
        functionView = null;
    }
}
