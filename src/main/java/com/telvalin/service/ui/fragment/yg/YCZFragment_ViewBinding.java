/*
 * Wires YCZFragment's views from an inflated layout and tears that wiring down again. The
 * constructor looks up each required view by id, casts it to the declared type and stores it in
 * the matching field of the target, so an id that is missing or of the wrong type fails at once
 * with an exception naming the field. Four of the views also get debounced click listeners that
 * forward to the target's onViewClicked, and their references are kept so unbind can detach those
 * listeners. unbind may be called only once, and afterwards every field it bound on the target is
 * null.
 */
package com.telvalin.service.ui.fragment.yg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.switchview.SwitchButton;

public class YCZFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a second unbind call is detected.
     */
    private YCZFragment target;

    /**
     * These four views are kept only so unbind can remove their click listeners; the other bound
     * views need no such cleanup.
     */
    private View allNewCarView;
    private View usedcarView;
    private View quasiNewcarView;
    private View selectedVehicleModelView;

    /**
     * The target is captured by the listener classes below, so it must remain the same fragment
     * until unbind runs.
     */
    public YCZFragment_ViewBinding(final YCZFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mIvAllNewCar, "field 'mIvAllNewCar' and method 'onViewClicked'");
        target.mIvAllNewCar = Utils.castView(view, R.id.mIvAllNewCar, "field 'mIvAllNewCar'", ImageView.class);
        allNewCarView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // looper runs the re-enable it posts, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLinVehicle = Utils.findRequiredViewAsType(source, R.id.mLinVehicle, "field 'mLinVehicle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mIvUsedcar, "field 'mIvUsedcar' and method 'onViewClicked'");
        target.mIvUsedcar = Utils.castView(view, R.id.mIvUsedcar, "field 'mIvUsedcar'", ImageView.class);
        usedcarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvQuasiNewcar, "field 'mIvQuasiNewcar' and method 'onViewClicked'");
        target.mIvQuasiNewcar = Utils.castView(view, R.id.mIvQuasiNewcar, "field 'mIvQuasiNewcar'", ImageView.class);
        quasiNewcarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are fetched and cast in one step by findRequiredViewAsType.
        target.mEtTwoYear = Utils.findRequiredViewAsType(source, R.id.mEtTwoYear, "field 'mEtTwoYear'", EditText.class);
        target.mSwitchButtonTwoYear = Utils.findRequiredViewAsType(source, R.id.mSwitchButtonTwoYear, "field 'mSwitchButtonTwoYear'", SwitchButton.class);
        target.mEtThreeYear = Utils.findRequiredViewAsType(source, R.id.mEtThreeYear, "field 'mEtThreeYear'", EditText.class);
        target.mSwitchButtonThreeYear = Utils.findRequiredViewAsType(source, R.id.mSwitchButtonThreeYear, "field 'mSwitchButtonThreeYear'", SwitchButton.class);
        target.mRelParent = Utils.findRequiredViewAsType(source, R.id.mRelParent, "field 'mRelParent'", RelativeLayout.class);
        target.mTvVehicleName = Utils.findRequiredViewAsType(source, R.id.mTvVehicleName, "field 'mTvVehicleName'", TextView.class);
        target.mTvVehicleMessage = Utils.findRequiredViewAsType(source, R.id.mTvVehicleMessage, "field 'mTvVehicleMessage'", TextView.class);
        target.mTvOfficialPrice = Utils.findRequiredViewAsType(source, R.id.mTvOfficialPrice, "field 'mTvOfficialPrice'", TextView.class);
        target.mTvVehicleBrandName = Utils.findRequiredViewAsType(source, R.id.mTvVehicleBrandName, "field 'mTvVehicleBrandName'", TextView.class);
        target.mIvVehicleImage = Utils.findRequiredViewAsType(source, R.id.mIvVehicleImage, "field 'mIvVehicleImage'", ImageView.class);
        target.mIvRecommended = Utils.findRequiredViewAsType(source, R.id.mIvRecommended, "field 'mIvRecommended'", ImageView.class);
        // Unlike the three image views above, this row's listener calls the target's no-argument
        // onViewClicked, so the clicked view is not passed along.
        view = Utils.findRequiredView(source, R.id.mLinSelectedVehicleModel, "field 'mLinSelectedVehicleModel' and method 'onViewClicked'");
        target.mLinSelectedVehicleModel = Utils.castView(view, R.id.mLinSelectedVehicleModel, "field 'mLinSelectedVehicleModel'", LinearLayout.class);
        selectedVehicleModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mEtDownPayment = Utils.findRequiredViewAsType(source, R.id.mEtDownPayment, "field 'mEtDownPayment'", EditText.class);
        target.mEtFinalPayment = Utils.findRequiredViewAsType(source, R.id.mEtFinalPayment, "field 'mEtFinalPayment'", EditText.class);
        target.mTvPlateAbbreviation = Utils.findRequiredViewAsType(source, R.id.mTvPlateAbbreviation, "field 'mTvPlateAbbreviation'", TextView.class);
        target.mTvPlateAbbreviation2 = Utils.findRequiredViewAsType(source, R.id.mTvPlateAbbreviation2, "field 'mTvPlateAbbreviation2'", TextView.class);
    }

    /**
     * Throws IllegalStateException on a second call; otherwise it nulls the target reference
     * first, then all twenty bound fields, then detaches the four click listeners so the views no
     * longer reach the fragment through them.
     */
    @Override
    public void unbind() {
        YCZFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAllNewCar = null;
        target.mLinVehicle = null;
        target.mIvUsedcar = null;
        target.mIvQuasiNewcar = null;
        target.mEtTwoYear = null;
        target.mSwitchButtonTwoYear = null;
        target.mEtThreeYear = null;
        target.mSwitchButtonThreeYear = null;
        target.mRelParent = null;
        target.mTvVehicleName = null;
        target.mTvVehicleMessage = null;
        target.mTvOfficialPrice = null;
        target.mTvVehicleBrandName = null;
        target.mIvVehicleImage = null;
        target.mIvRecommended = null;
        target.mLinSelectedVehicleModel = null;
        target.mEtDownPayment = null;
        target.mEtFinalPayment = null;
        target.mTvPlateAbbreviation = null;
        target.mTvPlateAbbreviation2 = null;

        allNewCarView.setOnClickListener(null);
        allNewCarView = null;
        usedcarView.setOnClickListener(null);
        usedcarView = null;
        quasiNewcarView.setOnClickListener(null);
        quasiNewcarView = null;
        selectedVehicleModelView.setOnClickListener(null);
        selectedVehicleModelView = null;
    }
}
