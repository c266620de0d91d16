/*
 * Wires the layout's views into AlsoPagerFragment. The constructor finds each required view in the
 * given root by its id, casts it and stores it in the matching fragment field. For the clickable
 * views it also installs a debouncing listener that forwards the click to the fragment's
 * onViewClicked. Those clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the fragment's fields are cleared. Build it once the fragment's
 * view exists, and call unbind only once when that view is torn down, because a second call throws
 * IllegalStateException.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.MaxRecyclerView;

public class AlsoPagerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private AlsoPagerFragment target;

  /**
   * This keeps the same view as the fragment's own field, so unbind can still reach it to remove
   * its listener; the other view fields below follow the same pattern.
   */
  private View viewToViewVehicleInformation;

  private View viewMap;

  private View viewUpdateLocation;

  private View viewAlsoVehicle;

  private View viewChat;

  private View viewSubmitReport;

  private View viewAlsoReport;

  /**
   * A lookup throws IllegalStateException naming the field if the id is missing from source or the
   * view has the wrong type. Earlier lookups have already written their fields before such a
   * failure, and the description strings only feed that message.
   */
  public AlsoPagerFragment_ViewBinding(final AlsoPagerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found first, then cast into the fragment's
    // field, then saved here and given its listener.
    View view;
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation' and method 'onViewClicked'");
    target.mTvToViewVehicleInformation = Utils.castView(view, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation'", TextView.class);
    viewToViewVehicleInformation = view;
    // The listener captures target, so while it stays attached the view keeps the fragment
    // reachable. DebouncingOnClickListener ignores a repeat click that arrives before the previous
    // one is handled, and doClick passes the clicked view so the fragment's single handler can
    // tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // This one is cast to ImageView rather than TextView, so a layout that declares mIvMap as
    // another widget fails here.
    view = Utils.findRequiredView(source, R.id.mIvMap, "field 'mIvMap' and method 'onViewClicked'");
    target.mIvMap = Utils.castView(view, R.id.mIvMap, "field 'mIvMap'", ImageView.class);
    viewMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This must be the MaxRecyclerView subclass; a plain RecyclerView under this id fails the type
    // check.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewService, "field 'mRecyclerViewService'", MaxRecyclerView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.mTvBrandName, "field 'mTvBrandName'", TextView.class);
    target.startEndTime = Utils.findRequiredViewAsType(source, R.id.startEndTime, "field 'startEndTime'", TextView.class);
    target.mTvStartEndTime = Utils.findRequiredViewAsType(source, R.id.mTvStartEndTime, "field 'mTvStartEndTime'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.mTvDays, "field 'mTvDays'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.mTvSubmitTime, "field 'mTvSubmitTime'", TextView.class);
    target.alsoTime = Utils.findRequiredViewAsType(source, R.id.alsoTime, "field 'alsoTime'", TextView.class);
    target.mTvAlsoTime = Utils.findRequiredViewAsType(source, R.id.mTvAlsoTime, "field 'mTvAlsoTime'", TextView.class);
    // Found as a plain View, so this lookup checks only that the id exists, not its type.
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.mViewLineBottom, "field 'mViewLineBottom'");
    view = Utils.findRequiredView(source, R.id.mTvUpdateLocation, "field 'mTvUpdateLocation' and method 'onViewClicked'");
    target.mTvUpdateLocation = Utils.castView(view, R.id.mTvUpdateLocation, "field 'mTvUpdateLocation'", TextView.class);
    viewUpdateLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAlsoVehicle, "field 'mTvAlsoVehicle' and method 'onViewClicked'");
    target.mTvAlsoVehicle = Utils.castView(view, R.id.mTvAlsoVehicle, "field 'mTvAlsoVehicle'", TextView.class);
    viewAlsoVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvChat, "field 'mTvChat' and method 'onViewClicked'");
    target.mTvChat = Utils.castView(view, R.id.mTvChat, "field 'mTvChat'", TextView.class);
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSubmitReport, "field 'mTvSubmitReport' and method 'onViewClicked'");
    target.mTvSubmitReport = Utils.castView(view, R.id.mTvSubmitReport, "field 'mTvSubmitReport'", TextView.class);
    viewSubmitReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAlsoReport, "field 'mTvAlsoReport' and method 'onViewClicked'");
    target.mTvAlsoReport = Utils.castView(view, R.id.mTvAlsoReport, "field 'mTvAlsoReport'", TextView.class);
    viewAlsoReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelServiceNumber = Utils.findRequiredViewAsType(source, R.id.mRelServiceNumber, "field 'mRelServiceNumber'", RelativeLayout.class);
    target.mTvChatNumber = Utils.findRequiredViewAsType(source, R.id.mTvChatNumber, "field 'mTvChatNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a second call fails the
    // check instead of clearing fields twice.
    AlsoPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding the old view tree; any fragment code
    // that reads them afterwards gets null.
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
    target.mViewLineBottom = null;
    target.mTvUpdateLocation = null;
    target.mTvAlsoVehicle = null;
    target.mTvChat = null;
    target.mTvSubmitReport = null;
    target.mTvAlsoReport = null;
    target.mRelServiceNumber = null;
    target.mTvChatNumber = null;

    // The listeners are removed through the references kept here, because the fragment's fields
    // were just nulled. This also drops each listener's captured reference to the fragment.
    viewToViewVehicleInformation.setOnClickListener(null);
    viewToViewVehicleInformation = null;
    viewMap.setOnClickListener(null);
    viewMap = null;
    viewUpdateLocation.setOnClickListener(null);
    viewUpdateLocation = null;
    viewAlsoVehicle.setOnClickListener(null);
    viewAlsoVehicle = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewSubmitReport.setOnClickListener(null);
    viewSubmitReport = null;
    viewAlsoReport.setOnClickListener(null);
    viewAlsoReport = null;
  }
}
