/*
 * Connects the views of EarningsTotalActivity to its fields and routes clicks on the back arrow
 * and both tabs to onViewClicked. The constructor fills every field and attaches the listeners.
 * unbind reverses this and may be called once only.
 */
package com.telvalin.service.ui.activity.yz;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

/**
 * 结算合计
 */

public class EarningsTotalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private EarningsTotalActivity target;
    /**
     * Kept so unbind can detach the click listener without looking the view up again.
     */
    private View viewTitleBack;
    private View viewSelectLeft;
    private View viewSelectRight;

    public EarningsTotalActivity_ViewBinding(final EarningsTotalActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails if the layout has no view with this id; the text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, so a
        // quick double tap does not trigger two loads or two finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mImVehicleLeft = Utils.findRequiredViewAsType(source, R.id.mImVehicleLeft, "field 'mImVehicleLeft'", ImageView.class);
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.mTvLeft, "field 'mTvLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mRelSelectLeft, "field 'mRelSelectLeft' and method 'onViewClicked'");
        target.mRelSelectLeft = Utils.castView(view, R.id.mRelSelectLeft, "field 'mRelSelectLeft'", RelativeLayout.class);
        viewSelectLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mImVehicleRight = Utils.findRequiredViewAsType(source, R.id.mImVehicleRight, "field 'mImVehicleRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.mTvRight, "field 'mTvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mRelSelectRight, "field 'mRelSelectRight' and method 'onViewClicked'");
        target.mRelSelectRight = Utils.castView(view, R.id.mRelSelectRight, "field 'mRelSelectRight'", RelativeLayout.class);
        viewSelectRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first means a second unbind call
        // throws instead of clearing twice.
        EarningsTotalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBack = null;
        target.titleCenterText = null;
        target.mRecyclerView = null;
        target.mImVehicleLeft = null;
        target.mTvLeft = null;
        target.mRelSelectLeft = null;
        target.mImVehicleRight = null;
        target.mTvRight = null;
        target.mRelSelectRight = null;

        // Detaching listeners stops the views from calling back into the released activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewSelectLeft.setOnClickListener(null);
        viewSelectLeft = null;
        viewSelectRight.setOnClickListener(null);
        viewSelectRight = null;
    }
}
