/*
 * Connects WarrantyCardFragment's view fields to views in its inflated layout and later releases
 * them. The constructor looks up each id under the source view and assigns it to the matching
 * field; unbind sets all those fields back to null and forgets the target, so it works once per
 * binding.
 */
package com.telvalin.service.ui.fragment.yg;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.switchview.SwitchButton;

public class WarrantyCardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as a sign it already ran.
     */
    private WarrantyCardFragment target;

    public WarrantyCardFragment_ViewBinding(WarrantyCardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent under source or the view is of another
        // type; the quoted field name appears in that error.
        target.mRbFueltruck = Utils.findRequiredViewAsType(source, R.id.mRbFueltruck, "field 'mRbFueltruck'", RadioButton.class);
        target.mRbNewenergy = Utils.findRequiredViewAsType(source, R.id.mRbNewenergy, "field 'mRbNewenergy'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mEtOneYear = Utils.findRequiredViewAsType(source, R.id.mEtOneYear, "field 'mEtOneYear'", EditText.class);
        target.mSwitchButtonOneYear = Utils.findRequiredViewAsType(source, R.id.mSwitchButtonOneYear, "field 'mSwitchButtonOneYear'", SwitchButton.class);
        target.mEtThreeYear = Utils.findRequiredViewAsType(source, R.id.mEtThreeYear, "field 'mEtThreeYear'", EditText.class);
        target.mSwitchButtonThreeYear = Utils.findRequiredViewAsType(source, R.id.mSwitchButtonThreeYear, "field 'mSwitchButtonThreeYear'", SwitchButton.class);
        target.mEtFiveYear = Utils.findRequiredViewAsType(source, R.id.mEtFiveYear, "field 'mEtFiveYear'", EditText.class);
        target.mSwitchButtonFiveYear = Utils.findRequiredViewAsType(source, R.id.mSwitchButtonFiveYear, "field 'mSwitchButtonFiveYear'", SwitchButton.class);
        target.mEtTenYear = Utils.findRequiredViewAsType(source, R.id.mEtTenYear, "field 'mEtTenYear'", EditText.class);
        target.mSwitchButtonTenYear = Utils.findRequiredViewAsType(source, R.id.mSwitchButtonTenYear, "field 'mSwitchButtonTenYear'", SwitchButton.class);
        target.mRelParent = Utils.findRequiredViewAsType(source, R.id.mRelParent, "field 'mRelParent'", RelativeLayout.class);
        target.mEtDownPayment = Utils.findRequiredViewAsType(source, R.id.mEtDownPayment, "field 'mEtDownPayment'", EditText.class);
        target.mTvPlateAbbreviation = Utils.findRequiredViewAsType(source, R.id.mTvPlateAbbreviation, "field 'mTvPlateAbbreviation'", TextView.class);
    }

    @Override
    public void unbind() {
        WarrantyCardFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed views;
        // WarrantyCardFragment.setlateAbbreviation relies on this null to skip updates.
        target.mRbFueltruck = null;
        target.mRbNewenergy = null;
        target.mRadioGroup = null;
        target.mEtOneYear = null;
        target.mSwitchButtonOneYear = null;
        target.mEtThreeYear = null;
        target.mSwitchButtonThreeYear = null;
        target.mEtFiveYear = null;
        target.mSwitchButtonFiveYear = null;
        target.mEtTenYear = null;
        target.mSwitchButtonTenYear = null;
        target.mRelParent = null;
        target.mEtDownPayment = null;
        target.mTvPlateAbbreviation = null;
    }
}
