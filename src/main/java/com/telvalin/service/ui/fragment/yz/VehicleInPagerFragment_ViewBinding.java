/*
 * Binds the views of VehicleInPagerFragment. The constructor looks up each view by id in the
 * inflated layout and stores it in the matching fragment field. For the four action views it also
 * installs a debouncing click listener that forwards the tap to onViewClicked. unbind reverses
 * this by clearing the target reference, every field and those four listeners, after which this
 * binding cannot be used again.
 */
package com.telvalin.service.ui.fragment.yz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

/**
 * ButterKnife.bind creates this object. It keeps the fragment and the four clickable views so that
 * unbind can later detach their listeners.
 */
public class VehicleInPagerFragment_ViewBinding implements Unbinder {
  private VehicleInPagerFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the same applies to the three
   * fields below.
   */
  private View viewDeleteVehicle;

  private View viewEditVehicle;

  private View viewTheShelves;

  private View viewToViewVehicleInformation;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source, and the
   * description string names the field and method in that error.
   */
  public VehicleInPagerFragment_ViewBinding(final VehicleInPagerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvDeleteVehicle, "field 'mTvDeleteVehicle' and method 'onViewClicked'");
    target.mTvDeleteVehicle = Utils.castView(view, R.id.mTvDeleteVehicle, "field 'mTvDeleteVehicle'", TextView.class);
    viewDeleteVehicle = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEditVehicle, "field 'mTvEditVehicle' and method 'onViewClicked'");
    target.mTvEditVehicle = Utils.castView(view, R.id.mTvEditVehicle, "field 'mTvEditVehicle'", TextView.class);
    viewEditVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
    target.mTvAssetNo = Utils.findRequiredViewAsType(source, R.id.mTvAssetNo, "field 'mTvAssetNo'", TextView.class);
    target.mTvVehicleBrandName = Utils.findRequiredViewAsType(source, R.id.mTvVehicleBrandName, "field 'mTvVehicleBrandName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvTheShelves, "field 'mTvTheShelves' and method 'onViewClicked'");
    target.mTvTheShelves = Utils.castView(view, R.id.mTvTheShelves, "field 'mTvTheShelves'", TextView.class);
    viewTheShelves = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation' and method 'onViewClicked'");
    target.mTvToViewVehicleInformation = Utils.castView(view, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation'", TextView.class);
    viewToViewVehicleInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvLifeCycle = Utils.findRequiredViewAsType(source, R.id.mTvLifeCycle, "field 'mTvLifeCycle'", TextView.class);
    target.mTvOperationStatus = Utils.findRequiredViewAsType(source, R.id.mTvOperationStatus, "field 'mTvOperationStatus'", TextView.class);
    target.mTvCarBusinessStatus = Utils.findRequiredViewAsType(source, R.id.mTvCarBusinessStatus, "field 'mTvCarBusinessStatus'", TextView.class);
    target.mTvHealthStatus = Utils.findRequiredViewAsType(source, R.id.mTvHealthStatus, "field 'mTvHealthStatus'", TextView.class);
    target.mTvGuidingSalesPriceForSingleDay = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForSingleDay, "field 'mTvGuidingSalesPriceForSingleDay'", TextView.class);
    target.mTvGuidingSalesPriceForThreeDays = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForThreeDays, "field 'mTvGuidingSalesPriceForThreeDays'", TextView.class);
    target.mTvGuidingSalesPriceForSevenDays = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForSevenDays, "field 'mTvGuidingSalesPriceForSevenDays'", TextView.class);
    target.mTvGuidingSalesPriceForMonth = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForMonth, "field 'mTvGuidingSalesPriceForMonth'", TextView.class);
    target.mTvGuidingSalesPriceForQuarter = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForQuarter, "field 'mTvGuidingSalesPriceForQuarter'", TextView.class);
    target.mTvGuidingSalesPriceForHalfYear = Utils.findRequiredViewAsType(source, R.id.mTvGuidingSalesPriceForHalfYear, "field 'mTvGuidingSalesPriceForHalfYear'", TextView.class);
    target.mLinBottomTab = Utils.findRequiredViewAsType(source, R.id.mLinBottomTab, "field 'mLinBottomTab'", LinearLayout.class);
    // mViewLineBottom is declared as a plain View, so it needs no cast.
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.mViewLineBottom, "field 'mViewLineBottom'");
  }

  @Override
  public void unbind() {
    VehicleInPagerFragment target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The click listeners hold the constructor's final target parameter rather than this field, so
    // clearing the field does not stop them; they are detached below.
    this.target = null;

    target.mTvDeleteVehicle = null;
    target.mTvEditVehicle = null;
    target.mTvPlateNumber = null;
    target.mTvAssetNo = null;
    target.mTvVehicleBrandName = null;
    target.mTvTheShelves = null;
    target.mTvToViewVehicleInformation = null;
    target.mTvLifeCycle = null;
    target.mTvOperationStatus = null;
    target.mTvCarBusinessStatus = null;
    target.mTvHealthStatus = null;
    target.mTvGuidingSalesPriceForSingleDay = null;
    target.mTvGuidingSalesPriceForThreeDays = null;
    target.mTvGuidingSalesPriceForSevenDays = null;
    target.mTvGuidingSalesPriceForMonth = null;
    target.mTvGuidingSalesPriceForQuarter = null;
    target.mTvGuidingSalesPriceForHalfYear = null;
    target.mLinBottomTab = null;
    target.mViewLineBottom = null;

    // Removing each listener drops the last reference from the view back to the fragment, then the
    // view reference itself is released.
    viewDeleteVehicle.setOnClickListener(null);
    viewDeleteVehicle = null;
    viewEditVehicle.setOnClickListener(null);
    viewEditVehicle = null;
    viewTheShelves.setOnClickListener(null);
    viewTheShelves = null;
    viewToViewVehicleInformation.setOnClickListener(null);
    viewToViewVehicleInformation = null;
  }
}
