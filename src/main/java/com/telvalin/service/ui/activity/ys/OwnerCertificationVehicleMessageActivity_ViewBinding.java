/*
 * Binds the vehicle-details certification screen's views onto fields of an
 * OwnerCertificationVehicleMessageActivity, then undoes that binding in unbind(). The constructor
 * resolves each id in the source view and assigns it to the target; a missing id or a wrong type
 * throws and stops binding at that point. Photo panels, per-field delete icons, date, colour, name
 * and protocol rows, and the submit button are made clickable, and all of them forward to one
 * target.onViewClicked(v), so that method must branch on the view's id. Titles, text inputs, the
 * plate-type switch and the parent layout are only stored as fields, with no listener from here.
 * Each clickable view is also kept in a private field of this class so unbind() can strip its
 * listener; unbind() may run only once.
 */
package com.telvalin.service.ui.activity.ys;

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
import com.telvalin.service.ui.view.AuthenticationPageView;
import com.telvalin.service.ui.view.switchview.SwitchButton;

public class OwnerCertificationVehicleMessageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound until unbind(), which sets it to null and uses that null to
     * reject a second call.
     */
    private OwnerCertificationVehicleMessageActivity target;

    /**
     * Each View field below holds one view that had a click listener attached in the constructor,
     * so that unbind() can remove exactly those listeners. There is one per clickable view, and
     * unbind() clears all 21.
     */
    private View viewTitleBack;
    private View viewAuFront;
    private View viewAuVehicle;
    private View viewAuBack;
    private View viewImDelVehicleType;
    private View viewImDelName;
    private View viewImDelBrand;
    private View viewImDelNature;
    private View viewImDelEngineNo;
    private View viewImDelVIN;
    private View viewLinRegistrationDate;
    private View viewLinIssueDate;
    private View viewImDelAddress;
    private View viewLinAnnualInspectExpirationDate;
    private View viewImDelPersoalNum;
    private View viewImDelPlateNumber;
    private View viewAuVehicleMessage;
    private View viewTvSubmit;
    private View viewLinProtocol;
    private View viewLinVehicleName;
    private View viewLinVehicleColor;

    public OwnerCertificationVehicleMessageActivity_ViewBinding(final OwnerCertificationVehicleMessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if title_back is absent, and the quoted text names the field and
        // method in that error. castView adds a type check, so the layout must provide an
        // ImageView under this id.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        // The debounced listener ignores a click that lands before clicks are re-enabled on the
        // main thread, so a rapid second tap on any bound view is not delivered to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound with findRequiredViewAsType get no listener: the lookup and the cast happen
        // in one call, and nothing is saved for unbind() beyond nulling the target field.
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
        target.mTvCertificationStatus = Utils.findRequiredViewAsType(source, R.id.mTvCertificationStatus, "field 'mTvCertificationStatus'", TextView.class);
        // The three photo panels, front, vehicle and back, are custom AuthenticationPageView
        // instances; the cast fails if the layout uses any other view class for these ids.
        view = Utils.findRequiredView(source, R.id.mAuFront, "field 'mAuFront' and method 'onViewClicked'");
        target.mAuFront = Utils.castView(view, R.id.mAuFront, "field 'mAuFront'", AuthenticationPageView.class);
        viewAuFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAuVehicle, "field 'mAuVehicle' and method 'onViewClicked'");
        target.mAuVehicle = Utils.castView(view, R.id.mAuVehicle, "field 'mAuVehicle'", AuthenticationPageView.class);
        viewAuVehicle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAuBack, "field 'mAuBack' and method 'onViewClicked'");
        target.mAuBack = Utils.castView(view, R.id.mAuBack, "field 'mAuBack'", AuthenticationPageView.class);
        viewAuBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvVehicleNoTitle = Utils.findRequiredViewAsType(source, R.id.mTvVehicleNoTitle, "field 'mTvVehicleNoTitle'", TextView.class);
        // The plate-type switch is stored without a listener, so its state changes do not reach
        // onViewClicked through this class.
        target.mSwitchPlateType = Utils.findRequiredViewAsType(source, R.id.mSwitchPlateType, "field 'mSwitchPlateType'", SwitchButton.class);
        target.mEtPlateNumber = Utils.findRequiredViewAsType(source, R.id.mEtPlateNumber, "field 'mEtPlateNumber'", EditText.class);
        target.mTvVehicleTypeTitle = Utils.findRequiredViewAsType(source, R.id.mTvVehicleTypeTitle, "field 'mTvVehicleTypeTitle'", TextView.class);
        // Each delete icon sits next to an EditText bound just after it; the icon is what receives
        // the click, while the EditText itself has no listener here.
        view = Utils.findRequiredView(source, R.id.mImDelVehicleType, "field 'mImDelVehicleType' and method 'onViewClicked'");
        target.mImDelVehicleType = Utils.castView(view, R.id.mImDelVehicleType, "field 'mImDelVehicleType'", ImageView.class);
        viewImDelVehicleType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtVehicleType = Utils.findRequiredViewAsType(source, R.id.mEtVehicleType, "field 'mEtVehicleType'", EditText.class);
        target.mTvOwnerTitle = Utils.findRequiredViewAsType(source, R.id.mTvOwnerTitle, "field 'mTvOwnerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImDelName, "field 'mImDelName' and method 'onViewClicked'");
        target.mImDelName = Utils.castView(view, R.id.mImDelName, "field 'mImDelName'", ImageView.class);
        viewImDelName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtOwner = Utils.findRequiredViewAsType(source, R.id.mEtOwner, "field 'mEtOwner'", EditText.class);
        target.mTvBrandTitle = Utils.findRequiredViewAsType(source, R.id.mTvBrandTitle, "field 'mTvBrandTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImDelBrand, "field 'mImDelBrand' and method 'onViewClicked'");
        target.mImDelBrand = Utils.castView(view, R.id.mImDelBrand, "field 'mImDelBrand'", ImageView.class);
        viewImDelBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtBrandModel = Utils.findRequiredViewAsType(source, R.id.mEtBrandModel, "field 'mEtBrandModel'", EditText.class);
        target.mTvNatureTitle = Utils.findRequiredViewAsType(source, R.id.mTvNatureTitle, "field 'mTvNatureTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImDelNature, "field 'mImDelNature' and method 'onViewClicked'");
        target.mImDelNature = Utils.castView(view, R.id.mImDelNature, "field 'mImDelNature'", ImageView.class);
        viewImDelNature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtUseNature = Utils.findRequiredViewAsType(source, R.id.mEtUseNature, "field 'mEtUseNature'", EditText.class);
        target.mTvEngineNumberTitle = Utils.findRequiredViewAsType(source, R.id.mTvEngineNumberTitle, "field 'mTvEngineNumberTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImDelEngineNo, "field 'mImDelEngineNo' and method 'onViewClicked'");
        target.mImDelEngineNo = Utils.castView(view, R.id.mImDelEngineNo, "field 'mImDelEngineNo'", ImageView.class);
        viewImDelEngineNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtEngineNumber = Utils.findRequiredViewAsType(source, R.id.mEtEngineNumber, "field 'mEtEngineNumber'", EditText.class);
        target.mTvVinTitle = Utils.findRequiredViewAsType(source, R.id.mTvVinTitle, "field 'mTvVinTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImDelVIN, "field 'mImDelVIN' and method 'onViewClicked'");
        target.mImDelVIN = Utils.castView(view, R.id.mImDelVIN, "field 'mImDelVIN'", ImageView.class);
        viewImDelVIN = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtVin = Utils.findRequiredViewAsType(source, R.id.mEtVin, "field 'mEtVin'", EditText.class);
        // The registration date text is bound as a plain field, while the LinearLayout around it,
        // bound next, is what receives the click.
        target.mEtRegistrationDate = Utils.findRequiredViewAsType(source, R.id.mEtRegistrationDate, "field 'mEtRegistrationDate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mLinRegistrationDate, "field 'mLinRegistrationDate' and method 'onViewClicked'");
        target.mLinRegistrationDate = Utils.castView(view, R.id.mLinRegistrationDate, "field 'mLinRegistrationDate'", LinearLayout.class);
        viewLinRegistrationDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtIssueDate = Utils.findRequiredViewAsType(source, R.id.mEtIssueDate, "field 'mEtIssueDate'", EditText.class);
        // Same pattern as the registration date: the issue-date row is clickable and its EditText
        // is only a field.
        view = Utils.findRequiredView(source, R.id.mLinIssueDate, "field 'mLinIssueDate' and method 'onViewClicked'");
        target.mLinIssueDate = Utils.castView(view, R.id.mLinIssueDate, "field 'mLinIssueDate'", LinearLayout.class);
        viewLinIssueDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.mTvAddressTitle, "field 'mTvAddressTitle'", TextView.class);
        // Unlike the other delete-icon rows, here the EditText is bound before its icon; the order
        // of lookups only matters in that a missing id stops all binding after it.
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.mEtAddress, "field 'mEtAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mImDelAddress, "field 'mImDelAddress' and method 'onViewClicked'");
        target.mImDelAddress = Utils.castView(view, R.id.mImDelAddress, "field 'mImDelAddress'", ImageView.class);
        viewImDelAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtAnnualInspectExpirationDate = Utils.findRequiredViewAsType(source,
                R.id.mEtAnnualInspectExpirationDate, "field 'mEtAnnualInspectExpirationDate'", EditText.class);
        // The annual-inspection row follows the date pattern: the EditText above is only a field,
        // and this row carries the click.
        view = Utils.findRequiredView(source, R.id.mLinAnnualInspectExpirationDate, "field 'mLinAnnualInspectExpirationDate' and method 'onViewClicked'");
        target.mLinAnnualInspectExpirationDate = Utils.castView(view,
                R.id.mLinAnnualInspectExpirationDate, "field 'mLinAnnualInspectExpirationDate'", LinearLayout.class);
        viewLinAnnualInspectExpirationDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPersoalNumTitle = Utils.findRequiredViewAsType(source, R.id.mTvPersoalNumTitle, "field 'mTvPersoalNumTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImDelPersoalNum, "field 'mImDelPersoalNum' and method 'onViewClicked'");
        target.mImDelPersoalNum = Utils.castView(view, R.id.mImDelPersoalNum, "field 'mImDelPersoalNum'", ImageView.class);
        viewImDelPersoalNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The plate-number delete icon is bound here, well after mEtPlateNumber, and both are
        // independent lookups in the same source view.
        view = Utils.findRequiredView(source, R.id.mImDelPlateNumber, "field 'mImDelPlateNumber' and method 'onViewClicked'");
        target.mImDelPlateNumber = Utils.castView(view, R.id.mImDelPlateNumber, "field 'mImDelPlateNumber'", ImageView.class);
        viewImDelPlateNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtPersoalNum = Utils.findRequiredViewAsType(source, R.id.mEtPersoalNum, "field 'mEtPersoalNum'", EditText.class);
        target.mEtVehicleColor = Utils.findRequiredViewAsType(source, R.id.mEtVehicleColor, "field 'mEtVehicleColor'", EditText.class);
        // The colour row is clickable while mEtVehicleColor, bound just above, is not.
        view = Utils.findRequiredView(source, R.id.mLinVehicleColor, "field 'mLinVehicleColor' and method 'onViewClicked'");
        target.mLinVehicleColor = Utils.castView(view, R.id.mLinVehicleColor, "field 'mLinVehicleColor'", LinearLayout.class);
        viewLinVehicleColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtVehicleName = Utils.findRequiredViewAsType(source, R.id.mEtVehicleName, "field 'mEtVehicleName'", EditText.class);
        // A fourth AuthenticationPageView, bound separately from the three photo panels near the
        // top, with its own listener and saved view.
        view = Utils.findRequiredView(source, R.id.mAuVehicleMessage, "field 'mAuVehicleMessage' and method 'onViewClicked'");
        target.mAuVehicleMessage = Utils.castView(view, R.id.mAuVehicleMessage, "field 'mAuVehicleMessage'", AuthenticationPageView.class);
        viewAuVehicleMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button uses the same forwarding as every other clickable view, so any guard
        // against submitting twice within one debounce window comes from the listener, not from
        // this class.
        view = Utils.findRequiredView(source, R.id.mTvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLinProtocol, "field 'mLinProtocol' and method 'onViewClicked'");
        target.mLinProtocol = Utils.castView(view, R.id.mLinProtocol, "field 'mLinProtocol'", LinearLayout.class);
        viewLinProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLinVehicleName, "field 'mLinVehicleName' and method 'onViewClicked'");
        target.mLinVehicleName = Utils.castView(view, R.id.mLinVehicleName, "field 'mLinVehicleName'", LinearLayout.class);
        viewLinVehicleName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The parent RelativeLayout is the last lookup; if any earlier id had failed, the
        // constructor would have thrown before reaching it and the target would be left partly
        // bound.
        target.mRelParent = Utils.findRequiredViewAsType(source, R.id.mRelParent, "field 'mRelParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OwnerCertificationVehicleMessageActivity target = this.target;
        // A second call finds target already null and throws, so the owner must ensure unbind()
        // runs at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work below, so the guard above applies even if a later step
        // fails.
        this.target = null;

        // Every field the constructor assigned on the target is set back to null in the same
        // order, so the activity does not keep references to the view tree after unbinding.
        target.titleBack = null;
        target.titleCenterText = null;
        target.titleRight = null;
        target.mTvCertificationStatus = null;
        target.mAuFront = null;
        target.mAuVehicle = null;
        target.mAuBack = null;
        target.mTvVehicleNoTitle = null;
        target.mSwitchPlateType = null;
        target.mEtPlateNumber = null;
        target.mTvVehicleTypeTitle = null;
        target.mImDelVehicleType = null;
        target.mEtVehicleType = null;
        target.mTvOwnerTitle = null;
        target.mImDelName = null;
        target.mEtOwner = null;
        target.mTvBrandTitle = null;
        target.mImDelBrand = null;
        target.mEtBrandModel = null;
        target.mTvNatureTitle = null;
        target.mImDelNature = null;
        target.mEtUseNature = null;
        target.mTvEngineNumberTitle = null;
        target.mImDelEngineNo = null;
        target.mEtEngineNumber = null;
        target.mTvVinTitle = null;
        target.mImDelVIN = null;
        target.mEtVin = null;
        target.mEtRegistrationDate = null;
        target.mLinRegistrationDate = null;
        target.mEtIssueDate = null;
        target.mLinIssueDate = null;
        target.mTvAddressTitle = null;
        target.mEtAddress = null;
        target.mImDelAddress = null;
        target.mEtAnnualInspectExpirationDate = null;
        target.mLinAnnualInspectExpirationDate = null;
        target.mTvPersoalNumTitle = null;
        target.mImDelPersoalNum = null;
        target.mImDelPlateNumber = null;
        target.mEtPersoalNum = null;
        target.mEtVehicleColor = null;
        target.mLinVehicleColor = null;
        target.mEtVehicleName = null;
        target.mAuVehicleMessage = null;
        target.mTvSubmit = null;
        target.mLinProtocol = null;
        target.mLinVehicleName = null;
        target.mRelParent = null;

        // Listeners are removed from the saved View references, not from the target's fields,
        // which were nulled above; each listener captures the target, so leaving one attached
        // would keep the activity reachable from the view.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewAuFront.setOnClickListener(null);
        viewAuFront = null;
        viewAuVehicle.setOnClickListener(null);
        viewAuVehicle = null;
        viewAuBack.setOnClickListener(null);
        viewAuBack = null;
        viewImDelVehicleType.setOnClickListener(null);
        viewImDelVehicleType = null;
        viewImDelName.setOnClickListener(null);
        viewImDelName = null;
        viewImDelBrand.setOnClickListener(null);
        viewImDelBrand = null;
        viewImDelNature.setOnClickListener(null);
        viewImDelNature = null;
        viewImDelEngineNo.setOnClickListener(null);
        viewImDelEngineNo = null;
        viewImDelVIN.setOnClickListener(null);
        viewImDelVIN = null;
        viewLinRegistrationDate.setOnClickListener(null);
        viewLinRegistrationDate = null;
        viewLinIssueDate.setOnClickListener(null);
        viewLinIssueDate = null;
        viewImDelAddress.setOnClickListener(null);
        viewImDelAddress = null;
        viewLinAnnualInspectExpirationDate.setOnClickListener(null);
        viewLinAnnualInspectExpirationDate = null;
        viewImDelPersoalNum.setOnClickListener(null);
        viewImDelPersoalNum = null;
        viewImDelPlateNumber.setOnClickListener(null);
        viewImDelPlateNumber = null;
        viewLinVehicleColor.setOnClickListener(null);
        viewLinVehicleColor = null;
        viewAuVehicleMessage.setOnClickListener(null);
        viewAuVehicleMessage = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewLinProtocol.setOnClickListener(null);
        viewLinProtocol = null;
        // The last of the 21 saved views; after this the binding holds no references to views or
        // to the activity.
        viewLinVehicleName.setOnClickListener(null);
        viewLinVehicleName = null;
    }
}
