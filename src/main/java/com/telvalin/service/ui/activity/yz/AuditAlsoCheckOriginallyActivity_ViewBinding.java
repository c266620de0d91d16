/*
 * Connects AuditAlsoCheckOriginallyActivity's view fields to views found in source and routes
 * clicks on title_back, mTvRejected, mTvReturn, mTvChat and mTvTitle2 to target.onViewClicked. The
 * constructor looks up and casts every view, throwing if any is missing or of the wrong type. It
 * keeps each clickable view in a private field. unbind nulls the activity's fields and detaches
 * those listeners, and it may run only once.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class AuditAlsoCheckOriginallyActivity_ViewBinding implements Unbinder {
    /**
     * A null value here marks the bindings as cleared, which is what unbind checks.
     */
    private AuditAlsoCheckOriginallyActivity target;

    /**
     * The clickable views are kept separately so unbind can remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View viewTitleBack;
    private View viewRejected;
    private View viewReturn;
    private View viewChat;
    private View viewTitle2;

    public AuditAlsoCheckOriginallyActivity_ViewBinding(final AuditAlsoCheckOriginallyActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the exception thrown for a
        // missing view says what needed it.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        // ButterKnife's debouncing listener drops a further click that arrives before the previous
        // one has been handed back to the main loop. This stops a double tap from calling
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one step.
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvRejected, "field 'mTvRejected' and method 'onViewClicked'");
        target.mTvRejected = Utils.castView(view, R.id.mTvRejected, "field 'mTvRejected'", TextView.class);
        viewRejected = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvReturn, "field 'mTvReturn' and method 'onViewClicked'");
        target.mTvReturn = Utils.castView(view, R.id.mTvReturn, "field 'mTvReturn'", TextView.class);
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvChat, "field 'mTvChat' and method 'onViewClicked'");
        target.mTvChat = Utils.castView(view, R.id.mTvChat, "field 'mTvChat'", TextView.class);
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTaskNumber = Utils.findRequiredViewAsType(source, R.id.mTvTaskNumber, "field 'mTvTaskNumber'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.mTvEndTime, "field 'mTvEndTime'", TextView.class);
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.mTvCountDown, "field 'mTvCountDown'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
        target.mTvAssetNo = Utils.findRequiredViewAsType(source, R.id.mTvAssetNo, "field 'mTvAssetNo'", TextView.class);
        target.mTvVin = Utils.findRequiredViewAsType(source, R.id.mTvVin, "field 'mTvVin'", TextView.class);
        target.mTvEnergyType = Utils.findRequiredViewAsType(source, R.id.mTvEnergyType, "field 'mTvEnergyType'", TextView.class);
        target.mImPlateType = Utils.findRequiredViewAsType(source, R.id.mImPlateType, "field 'mImPlateType'", ImageView.class);
        target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
        target.mTvVehicleTypeName = Utils.findRequiredViewAsType(source, R.id.mTvVehicleTypeName, "field 'mTvVehicleTypeName'", TextView.class);
        target.mTvWarehouseName = Utils.findRequiredViewAsType(source, R.id.mTvWarehouseName, "field 'mTvWarehouseName'", TextView.class);
        target.mTvAssetDataName = Utils.findRequiredViewAsType(source, R.id.mTvAssetDataName, "field 'mTvAssetDataName'", TextView.class);
        // The activity has no field for mTvTitle2, so the view is only looked up, given a
        // listener, and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.mTvTitle2, "method 'onViewClicked'");
        viewTitle2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuditAlsoCheckOriginallyActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the rest of the work, so any repeated call hits the
        // guard above.
        this.target = null;

        target.titleBack = null;
        target.titleCenterText = null;
        target.mTvRejected = null;
        target.mTvReturn = null;
        target.mTvChat = null;
        target.mTvTaskNumber = null;
        target.mTvEndTime = null;
        target.mTvCountDown = null;
        target.mTvUserName = null;
        target.mTvAssetNo = null;
        target.mTvVin = null;
        target.mTvEnergyType = null;
        target.mImPlateType = null;
        target.mTvPlateNumber = null;
        target.mTvVehicleTypeName = null;
        target.mTvWarehouseName = null;
        target.mTvAssetDataName = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reach it.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewRejected.setOnClickListener(null);
        viewRejected = null;
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewChat.setOnClickListener(null);
        viewChat = null;
        viewTitle2.setOnClickListener(null);
        viewTitle2 = null;
    }
}
