/*
 * Wires the views of an inflated layout into the fields of a SubmitPagerFragment and sends clicks
 * on six of those views to the fragment's single onViewClicked handler. The constructor looks up
 * each view by resource id in source and stores it on the target. For each clickable view it also
 * keeps the raw View in a private field so that unbind can detach the listener later. unbind
 * releases everything and may run only once per binding; a second call throws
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

@SuppressWarnings({"InnerClassFieldHidesOuterClassField", "UnusedDeclaration"})
public class SubmitPagerFragment_ViewBinding implements Unbinder {
  // The fragment whose fields are filled in. unbind sets it to null, and that null is how a
  // repeated unbind is detected.
  private SubmitPagerFragment target;

  // This and the five fields below hold the views that carry click listeners. They are kept apart
  // from the target's typed fields so unbind can still clear the listeners after it has nulled
  // those fields.
  private View viewSubmitVehicle;

  private View viewToViewVehicleInformation;

  private View viewSubmitReport;

  private View viewAlsoReport;

  private View viewMap;

  private View viewChat;

  // source must contain every id requested here. A missing view, or one that is not of the
  // requested class, makes the lookup fail, and the quoted description names the field in the
  // error message.
  public SubmitPagerFragment_ViewBinding(final SubmitPagerFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. It is fetched untyped first so that the same
    // instance can be cast into the target field, saved for unbind and given a listener.
    View view;
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation' and method 'onViewClicked'");
    target.mTvToViewVehicleInformation = Utils.castView(view, R.id.mTvToViewVehicleInformation, "field 'mTvToViewVehicleInformation'", TextView.class);
    viewToViewVehicleInformation = view;
    // DebouncingOnClickListener drops a click that follows another too quickly. All six listeners
    // call the same onViewClicked, so the clicked view v is the only thing that tells them apart.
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
    // mViewLineBottom is a plain View field, so it is looked up without a type check or cast.
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.mViewLineBottom, "field 'mViewLineBottom'");
    // Like the vehicle-information view above, this takes three steps: it is cast into the field,
    // recorded in viewSubmitVehicle and given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.mTvSubmitVehicle, "field 'mTvSubmitVehicle' and method 'onViewClicked'");
    target.mTvSubmitVehicle = Utils.castView(view, R.id.mTvSubmitVehicle, "field 'mTvSubmitVehicle'", TextView.class);
    viewSubmitVehicle = view;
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
    target.mTvContractNumber = Utils.findRequiredViewAsType(source, R.id.mTvContractNumber, "field 'mTvContractNumber'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.mTvServiceNumber, "field 'mTvServiceNumber'", TextView.class);
    target.mTvServiceBody = Utils.findRequiredViewAsType(source, R.id.mTvServiceBody, "field 'mTvServiceBody'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvMap, "field 'mIvMap' and method 'onViewClicked'");
    target.mIvMap = Utils.castView(view, R.id.mIvMap, "field 'mIvMap'", ImageView.class);
    viewMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The service list is bound as the project's MaxRecyclerView class, so the layout must declare
    // that exact class or a subclass for the cast to succeed.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewService, "field 'mRecyclerViewService'", MaxRecyclerView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.mTvBrandName, "field 'mTvBrandName'", TextView.class);
    target.startEndTime = Utils.findRequiredViewAsType(source, R.id.startEndTime, "field 'startEndTime'", TextView.class);
    target.mTvStartEndTime = Utils.findRequiredViewAsType(source, R.id.mTvStartEndTime, "field 'mTvStartEndTime'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.mTvDays, "field 'mTvDays'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.mTvSubmitTime, "field 'mTvSubmitTime'", TextView.class);
    target.alsoTime = Utils.findRequiredViewAsType(source, R.id.alsoTime, "field 'alsoTime'", TextView.class);
    target.mTvAlsoTime = Utils.findRequiredViewAsType(source, R.id.mTvAlsoTime, "field 'mTvAlsoTime'", TextView.class);
    // Both report views below follow the same three-step pattern, which keeps the count of
    // listener-holding fields at six.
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
    // mRelServiceNumber is the only view bound as a RelativeLayout; the remaining typed fields are
    // TextViews, one ImageView and the recycler view.
    target.mRelServiceNumber = Utils.findRequiredViewAsType(source, R.id.mRelServiceNumber, "field 'mRelServiceNumber'", RelativeLayout.class);
    target.mTvChatNumber = Utils.findRequiredViewAsType(source, R.id.mTvChatNumber, "field 'mTvChatNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work. Any later
    // call therefore hits the throw instead of clearing fields twice.
    SubmitPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here, so the fragment holds no views after its
    // view hierarchy is gone.
    target.mTvPlateNumber = null;
    target.mTvToViewVehicleInformation = null;
    target.mTvAssetNo = null;
    target.mTvLifeCycle = null;
    target.mTvCarBusinessStatus = null;
    target.mTvOperationStatus = null;
    target.mTvHealthStatus = null;
    target.mTvVehicleBrandName = null;
    target.mViewLineBottom = null;
    target.mTvSubmitVehicle = null;
    target.mTvChat = null;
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
    target.mRelServiceNumber = null;
    target.mTvChatNumber = null;

    // Each listener is removed before its field is nulled. This depends on the constructor having
    // set all six fields; after this point they are null.
    viewToViewVehicleInformation.setOnClickListener(null);
    viewToViewVehicleInformation = null;
    viewSubmitVehicle.setOnClickListener(null);
    viewSubmitVehicle = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewMap.setOnClickListener(null);
    viewMap = null;
    viewSubmitReport.setOnClickListener(null);
    viewSubmitReport = null;
    viewAlsoReport.setOnClickListener(null);
    viewAlsoReport = null;
  }
}
