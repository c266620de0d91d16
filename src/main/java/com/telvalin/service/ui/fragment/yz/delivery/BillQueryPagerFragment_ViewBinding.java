/*
 * Attaches the views of an inflated layout to the view fields of a BillQueryPagerFragment, and
 * sends clicks on five of those views to the fragment's onViewClicked. The constructor looks up
 * each view by resource id under the given source view and checks it against the expected widget
 * type. It also keeps its own references to the five clickable views. unbind reverses this once:
 * it nulls the fragment's view fields, then removes the click listeners through those kept
 * references. After that neither the views nor the listeners refer to the fragment.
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
 * Keeps the fragment only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class BillQueryPagerFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so a second unbind call fails at once instead of clearing
   * things twice.
   */
  private BillQueryPagerFragment target;

  /**
   * This field and the next four hold the clickable views apart from the fragment's fields,
   * because unbind nulls those fields before it needs the views to detach their listeners.
   */
  private View chatView;

  private View vehicleInformationView;

  private View alsoReportView;

  private View mapView;

  private View submitReportView;

  /**
   * Every lookup here is a required one. If a view with the id is missing, or has the wrong type,
   * Butter Knife's Utils throws IllegalStateException using the quoted description. Fields
   * assigned before the failing lookup stay set on the fragment.
   */
  public BillQueryPagerFragment_ViewBinding(final BillQueryPagerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which goes through the same steps in order: look up, cast,
    // keep the raw view, attach the listener.
    View view;
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
    // The view is looked up raw and then cast, rather than found already typed, because the
    // untyped View is also kept for unbind. The description names both the field and the method,
    // so an error message covers both uses.
    view = Utils.findRequiredView(source, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation' and method 'onViewClicked'");
    target.mTvToViewVehicleInformation = Utils.castView(view, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation'", TextView.class);
    vehicleInformationView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // runs, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method with the clicked view, so the fragment
        // must tell them apart itself, for example by view id.
        target.onViewClicked(p0);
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
    // Clicks on the map image go through the same shared handler as the text views.
    view = Utils.findRequiredView(source, R.id.mIvMap, "field 'mIvMap' and method 'onViewClicked'");
    target.mIvMap = Utils.castView(view, R.id.mIvMap, "field 'mIvMap'", ImageView.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The element with this id must be a MaxRecyclerView or a subclass of it; any other type makes
    // the cast check throw.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewService, "field 'mRecyclerViewService'", MaxRecyclerView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.mTvBrandName, "field 'mTvBrandName'", TextView.class);
    target.startEndTime = Utils.findRequiredViewAsType(source, R.id.startEndTime, "field 'startEndTime'", TextView.class);
    target.mTvStartEndTime = Utils.findRequiredViewAsType(source, R.id.mTvStartEndTime, "field 'mTvStartEndTime'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.mTvDays, "field 'mTvDays'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.mTvSubmitTime, "field 'mTvSubmitTime'", TextView.class);
    target.alsoTime = Utils.findRequiredViewAsType(source, R.id.alsoTime, "field 'alsoTime'", TextView.class);
    target.mTvAlsoTime = Utils.findRequiredViewAsType(source, R.id.mTvAlsoTime, "field 'mTvAlsoTime'", TextView.class);
    // The submit and also-report views below are wired the same way as the vehicle information
    // view. Each gets its own listener instance and its own kept reference.
    view = Utils.findRequiredView(source, R.id.mTvSubmitReport, "field 'mTvSubmitReport' and method 'onViewClicked'");
    target.mTvSubmitReport = Utils.castView(view, R.id.mTvSubmitReport, "field 'mTvSubmitReport'", TextView.class);
    submitReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAlsoReport, "field 'mTvAlsoReport' and method 'onViewClicked'");
    target.mTvAlsoReport = Utils.castView(view, R.id.mTvAlsoReport, "field 'mTvAlsoReport'", TextView.class);
    alsoReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBeyondMileageAmount = Utils.findRequiredViewAsType(source, R.id.mTvBeyondMileageAmount, "field 'mTvBeyondMileageAmount'", TextView.class);
    target.mTvRentalLateFee = Utils.findRequiredViewAsType(source, R.id.mTvRentalLateFee, "field 'mTvRentalLateFee'", TextView.class);
    target.mTvOverdueReturnAmount = Utils.findRequiredViewAsType(source, R.id.mTvOverdueReturnAmount, "field 'mTvOverdueReturnAmount'", TextView.class);
    target.mTvInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.mTvInsuranceAmount, "field 'mTvInsuranceAmount'", TextView.class);
    target.mTvRepairAmount = Utils.findRequiredViewAsType(source, R.id.mTvRepairAmount, "field 'mTvRepairAmount'", TextView.class);
    target.mTvOtherCompensationAmount = Utils.findRequiredViewAsType(source, R.id.mTvOtherCompensationAmount, "field 'mTvOtherCompensationAmount'", TextView.class);
    target.mTvViolationAmount = Utils.findRequiredViewAsType(source, R.id.mTvViolationAmount, "field 'mTvViolationAmount'", TextView.class);
    target.mTvRefundCompensateAmount = Utils.findRequiredViewAsType(source, R.id.mTvRefundCompensateAmount, "field 'mTvRefundCompensateAmount'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.mTvTotalAmount, "field 'mTvTotalAmount'", TextView.class);
    // Bound as a plain View with no cast, so the layout can use any view type for this id.
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.mViewLineBottom, "field 'mViewLineBottom'");
    // Chat is the last clickable view; mTvChatNumber after it only displays text and gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.mTvChat, "field 'mTvChat' and method 'onViewClicked'");
    target.mTvChat = Utils.castView(view, R.id.mTvChat, "field 'mTvChat'", TextView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChatNumber = Utils.findRequiredViewAsType(source, R.id.mTvChatNumber, "field 'mTvChatNumber'", TextView.class);
  }

  /**
   * Copies target to a local and clears the field before anything else. Any later call then throws
   * "Bindings already cleared." without touching the views again.
   */
  @Override
  public void unbind() {
    BillQueryPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its views, for example once its view hierarchy
    // is destroyed, without holding on to them.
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
    target.mTvSubmitReport = null;
    target.mTvAlsoReport = null;
    target.mTvBeyondMileageAmount = null;
    target.mTvRentalLateFee = null;
    target.mTvOverdueReturnAmount = null;
    target.mTvInsuranceAmount = null;
    target.mTvRepairAmount = null;
    target.mTvOtherCompensationAmount = null;
    target.mTvViolationAmount = null;
    target.mTvRefundCompensateAmount = null;
    target.mTvTotalAmount = null;
    target.mViewLineBottom = null;
    target.mTvChat = null;
    target.mTvChatNumber = null;

    // The fragment's fields are already null, so the kept references are the only way left to
    // reach these views. Each anonymous listener captures the fragment, so setting the listener to
    // null breaks the view's hold on the fragment.
    vehicleInformationView.setOnClickListener(null);
    vehicleInformationView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    submitReportView.setOnClickListener(null);
    submitReportView = null;
    alsoReportView.setOnClickListener(null);
    alsoReportView = null;
    // Nulling each kept reference after detaching its listener leaves this binding holding no
    // views once unbind returns.
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
