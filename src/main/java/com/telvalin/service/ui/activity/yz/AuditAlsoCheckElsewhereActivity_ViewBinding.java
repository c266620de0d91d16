/*
 * Connects the activity's view fields and click handler to views found under a given root view.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it
 * to the target; the six clickable views are also kept in their own fields and given debouncing
 * listeners that all forward to onViewClicked. unbind reverses this by nulling the target's view
 * fields, removing each stored listener and dropping the references, and it can succeed only once
 * per binding.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class AuditAlsoCheckElsewhereActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null to detect a second call.
     */
    private AuditAlsoCheckElsewhereActivity target;

    /**
     * These six references exist only so unbind can detach the listeners set in the constructor.
     */
    private View viewTitleBack;
    private View viewChat;
    private View viewRejected;
    private View viewTitle1;
    private View viewReturn;
    private View viewAddressParent;

    public AuditAlsoCheckElsewhereActivity_ViewBinding(final AuditAlsoCheckElsewhereActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the target field, stored, then
        // given its listener.
        View view;
        // The description string names the field and method and goes into the error thrown when
        // the id is not found under source.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        // A debouncing listener ignores a click that comes right after another, so a quick double
        // tap on approve or reject fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in a single call and need no stored
        // reference.
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvRejected, "field 'mTvRejected' and method 'onViewClicked'");
        target.mTvRejected = Utils.castView(view, R.id.mTvRejected, "field 'mTvRejected'", TextView.class);
        viewRejected = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvReturn, "field 'mTvReturn' and method 'onViewClicked'");
        target.mTvReturn = Utils.castView(view, R.id.mTvReturn, "field 'mTvReturn'", TextView.class);
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvChat, "field 'mTvChat' and method 'onViewClicked'");
        target.mTvChat = Utils.castView(view, R.id.mTvChat, "field 'mTvChat'", TextView.class);
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvTitle1, "field 'mTvTitle1' and method 'onViewClicked'");
        target.mTvTitle1 = Utils.castView(view, R.id.mTvTitle1, "field 'mTvTitle1'", TextView.class);
        viewTitle1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // mTvTitle2 is bound for display only, unlike mTvTitle1, which switches screens on click.
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.mTvTitle2, "field 'mTvTitle2'", TextView.class);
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
        view = Utils.findRequiredView(source, R.id.mRelAddressParent, "field 'mRelAddressParent' and method 'onViewClicked'");
        target.mRelAddressParent = Utils.castView(view, R.id.mRelAddressParent, "field 'mRelAddressParent'", RelativeLayout.class);
        viewAddressParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local so the field can be cleared before the target's views are.
        AuditAlsoCheckElsewhereActivity target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBack = null;
        target.titleCenterText = null;
        target.mTvRejected = null;
        target.mTvReturn = null;
        target.mTvChat = null;
        target.mTvTitle1 = null;
        target.mTvTitle2 = null;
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
        target.mRelAddressParent = null;

        // Listeners are removed through the stored views rather than the target's fields, which
        // were nulled just above.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewRejected.setOnClickListener(null);
        viewRejected = null;
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewChat.setOnClickListener(null);
        viewChat = null;
        viewTitle1.setOnClickListener(null);
        viewTitle1 = null;
        viewAddressParent.setOnClickListener(null);
        viewAddressParent = null;
    }
}
