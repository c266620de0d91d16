/*
 * Binds the nine view fields of EarningsTotaIIncomeInformationActivity by id and clears them in
 * unbind. No click listeners are installed, so unbind only nulls the fields. A second unbind
 * throws IllegalStateException.
 */
package com.telvalin.service.ui.activity.yz;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class EarningsTotaIIncomeInformationActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is null after unbind.
   */
  private EarningsTotaIIncomeInformationActivity target;

  public EarningsTotaIIncomeInformationActivity_ViewBinding(
      EarningsTotaIIncomeInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the expected
    // type, naming the field, so binding fails as a whole when the screen starts.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.mTvBack, "field 'mTvBack'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.mTvNext, "field 'mTvNext'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.mTvContractNumber = Utils.findRequiredViewAsType(source, R.id.mTvContractNumber, "field 'mTvContractNumber'", TextView.class);
    target.mTvVehicleDepositAmount = Utils.findRequiredViewAsType(source, R.id.mTvVehicleDepositAmount, "field 'mTvVehicleDepositAmount'", TextView.class);
    target.mTvViolationDepositAmount = Utils.findRequiredViewAsType(source, R.id.mTvViolationDepositAmount, "field 'mTvViolationDepositAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    EarningsTotaIIncomeInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.titleCenterText = null;
    target.mRecyclerView = null;
    target.titleBack = null;
    target.mTvBack = null;
    target.mTvNext = null;
    target.titleRight = null;
    target.mTvContractNumber = null;
    target.mTvVehicleDepositAmount = null;
    target.mTvViolationDepositAmount = null;
  }
}
