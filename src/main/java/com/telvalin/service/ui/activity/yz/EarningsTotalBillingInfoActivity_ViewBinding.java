/*
 * Wires the views of EarningsTotalBillingInfoActivity to its fields and routes their clicks to its
 * onViewClicked method, then undoes that wiring. The constructor looks up every bound view in the
 * given source view by id and casts it to the field's type. For the five clickable views it also
 * keeps the view and attaches a listener that forwards to onViewClicked. unbind may run only once
 * per instance. It clears all view fields on the activity and removes the five listeners, so
 * clicks no longer reach the activity through them.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class EarningsTotalBillingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private EarningsTotalBillingInfoActivity target;

  /**
   * The five clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after the activity fields are nulled.
   */
  private View viewTitleBack;

  private View viewBasicMessage;

  private View viewWithdrawalAndReductionOfAmount;

  private View viewWithdrawalSupplementaryPaymentAmount;

  private View viewBack;

  /**
   * Every lookup is required, so a view missing from source makes the lookup throw, with the
   * quoted field description in the message. Each clickable view gets its listener as soon as it
   * is found.
   */
  public EarningsTotalBillingInfoActivity_ViewBinding(final EarningsTotalBillingInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class, so a layout
    // view of another type fails here rather than at first use.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.mTvNoStart = Utils.findRequiredViewAsType(source, R.id.mTvNoStart, "field 'mTvNoStart'", TextView.class);
    target.mLinStart = Utils.findRequiredViewAsType(source, R.id.mLinStart, "field 'mLinStart'", LinearLayout.class);
    // For clickable views the lookup and the cast are split, so the untyped view can be stored and
    // given a listener; the description names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // The listener forwards the clicked view to onViewClicked, where its id selects the case.
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on mTvBasicMessage leads, through onViewClicked, to the basic-information screen.
    view = Utils.findRequiredView(source, R.id.mTvBasicMessage, "field 'mTvBasicMessage' and method 'onViewClicked'");
    target.mTvBasicMessage = Utils.castView(view, R.id.mTvBasicMessage, "field 'mTvBasicMessage'", TextView.class);
    viewBasicMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the type-1 withdrawal button; its click ends in withdraw(1).
    view = Utils.findRequiredView(source, R.id.mTvWithdrawalAndReductionOfAmount, "field 'mTvWithdrawalAndReductionOfAmount' and method 'onViewClicked'");
    target.mTvWithdrawalAndReductionOfAmount = Utils.castView(view, R.id.mTvWithdrawalAndReductionOfAmount, "field 'mTvWithdrawalAndReductionOfAmount'", TextView.class);
    viewWithdrawalAndReductionOfAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the type-2 withdrawal button; its click ends in withdraw(2).
    view = Utils.findRequiredView(source, R.id.mTvWithdrawalSupplementaryPaymentAmount, "field 'mTvWithdrawalSupplementaryPaymentAmount' and method 'onViewClicked'");
    target.mTvWithdrawalSupplementaryPaymentAmount = Utils.castView(view, R.id.mTvWithdrawalSupplementaryPaymentAmount, "field 'mTvWithdrawalSupplementaryPaymentAmount'", TextView.class);
    viewWithdrawalSupplementaryPaymentAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvBack shares its case with title_back in onViewClicked, so both simply finish the
    // activity.
    view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two divider lines are plain View fields, so they need no cast.
    target.mViewWithdrawalAndReductionOfAmountLine = Utils.findRequiredView(source, R.id.mViewWithdrawalAndReductionOfAmountLine, "field 'mViewWithdrawalAndReductionOfAmountLine'");
    target.mViewWithdrawalSupplementaryPaymentAmountLine = Utils.findRequiredView(source, R.id.mViewWithdrawalSupplementaryPaymentAmountLine, "field 'mViewWithdrawalSupplementaryPaymentAmountLine'");
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.mTvVehicleDepositAmount = Utils.findRequiredViewAsType(source, R.id.mTvVehicleDepositAmount, "field 'mTvVehicleDepositAmount'", TextView.class);
    target.mTvViolationDepositAmount = Utils.findRequiredViewAsType(source, R.id.mTvViolationDepositAmount, "field 'mTvViolationDepositAmount'", TextView.class);
    target.mTvShouldReductionAmount = Utils.findRequiredViewAsType(source, R.id.mTvShouldReductionAmount, "field 'mTvShouldReductionAmount'", TextView.class);
    target.mTvRefundCompensateAmount = Utils.findRequiredViewAsType(source, R.id.mTvRefundCompensateAmount, "field 'mTvRefundCompensateAmount'", TextView.class);
    target.mTvCompensateAmount = Utils.findRequiredViewAsType(source, R.id.mTvCompensateAmount, "field 'mTvCompensateAmount'", TextView.class);
    target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.mTvRefundAmount, "field 'mTvRefundAmount'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.mTvRefundTime, "field 'mTvRefundTime'", TextView.class);
    target.mTvWithdrawableAmount = Utils.findRequiredViewAsType(source, R.id.mTvWithdrawableAmount, "field 'mTvWithdrawableAmount'", TextView.class);
    target.mTvReductionBillProcessTime = Utils.findRequiredViewAsType(source, R.id.mTvReductionBillProcessTime, "field 'mTvReductionBillProcessTime'", TextView.class);
    target.mTvCompensateAmount2 = Utils.findRequiredViewAsType(source, R.id.mTvCompensateAmount2, "field 'mTvCompensateAmount2'", TextView.class);
    target.mLinCompensateAmount2 = Utils.findRequiredViewAsType(source, R.id.mLinCompensateAmount2, "field 'mLinCompensateAmount2'", LinearLayout.class);
    target.mTvCompensateBillProcessTime = Utils.findRequiredViewAsType(source, R.id.mTvCompensateBillProcessTime, "field 'mTvCompensateBillProcessTime'", TextView.class);
    target.mLinCompensateBillProcessTime = Utils.findRequiredViewAsType(source, R.id.mLinCompensateBillProcessTime, "field 'mLinCompensateBillProcessTime'", LinearLayout.class);
    target.mTvBillNumber = Utils.findRequiredViewAsType(source, R.id.mTvBillNumber, "field 'mTvBillNumber'", TextView.class);
  }

  /**
   * Clears the bindings; calling it again throws.
   */
  @Override
  public void unbind() {
    EarningsTotalBillingInfoActivity target = this.target;
    // target is cleared right after this check, so a second call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the layout's views.
    target.titleCenterText = null;
    target.mTvNoStart = null;
    target.mLinStart = null;
    target.titleBack = null;
    target.mTvBasicMessage = null;
    target.mTvWithdrawalAndReductionOfAmount = null;
    target.mTvWithdrawalSupplementaryPaymentAmount = null;
    target.mTvBack = null;
    target.mViewWithdrawalAndReductionOfAmountLine = null;
    target.mViewWithdrawalSupplementaryPaymentAmountLine = null;
    target.titleRight = null;
    target.mTvVehicleDepositAmount = null;
    target.mTvViolationDepositAmount = null;
    target.mTvShouldReductionAmount = null;
    target.mTvRefundCompensateAmount = null;
    target.mTvCompensateAmount = null;
    target.mTvRefundAmount = null;
    target.mTvRefundTime = null;
    target.mTvWithdrawableAmount = null;
    target.mTvReductionBillProcessTime = null;
    target.mTvCompensateAmount2 = null;
    target.mLinCompensateAmount2 = null;
    target.mTvCompensateBillProcessTime = null;
    target.mLinCompensateBillProcessTime = null;
    target.mTvBillNumber = null;

    // Removing each listener stops clicks from reaching onViewClicked through the stored views;
    // the stored references are then dropped as well.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBasicMessage.setOnClickListener(null);
    viewBasicMessage = null;
    viewWithdrawalAndReductionOfAmount.setOnClickListener(null);
    viewWithdrawalAndReductionOfAmount = null;
    viewWithdrawalSupplementaryPaymentAmount.setOnClickListener(null);
    viewWithdrawalSupplementaryPaymentAmount = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
