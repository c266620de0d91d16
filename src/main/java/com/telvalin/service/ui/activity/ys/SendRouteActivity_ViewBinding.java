/*
 * Binds the views of SendRouteActivity's layout, including an AMap MapView, edit fields and three
 * RecyclerViews, into the activity's fields. Six of these views also send their clicks to the
 * activity's single onViewClicked method. The constructor resolves each view by id and type and
 * fails at once if one is missing or of the wrong class. Each clickable view is stored in a
 * private field so that unbind, which must run at most once, can clear the target's fields first
 * and then detach every listener.
 */
package com.telvalin.service.ui.activity.ys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telvalin.service.R;

public class SendRouteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the already-released flag.
   */
  private SendRouteActivity target;

  /**
   * Each of these View fields mirrors a clickable target field and exists so unbind can still
   * reach the view after nulling the target's field.
   */
  private View titleBackView;

  private View mTvConfirmView;

  private View mLinPoiParentView;

  private View mEtStartView;

  private View mEtEndView;

  private View mLinSelectedMapViewView;

  /**
   * The source is the root view searched for every id. All lookups happen eagerly here, so any
   * view missing from the layout throws before the activity uses a field.
   */
  public SendRouteActivity_ViewBinding(final SendRouteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    // Only the reference is stored; the map view's own lifecycle calls are not made by this
    // binding.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // Every listener forwards the clicked view itself, so onViewClicked must switch on
    // view.getId() to decide what to do. The debouncing listener ignores a repeat click until the
    // previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerViewPoi = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPoi, "field 'mRecyclerViewPoi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mLinPoiParent, "field 'mLinPoiParent' and method 'onViewClicked'");
    target.mLinPoiParent = Utils.castView(view, R.id.mLinPoiParent, "field 'mLinPoiParent'", LinearLayout.class);
    mLinPoiParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two EditText fields also get click listeners, so a tap on either text field reaches
    // onViewClicked with that field as the view.
    view = Utils.findRequiredView(source, R.id.mEtStart, "field 'mEtStart' and method 'onViewClicked'");
    target.mEtStart = Utils.castView(view, R.id.mEtStart, "field 'mEtStart'", EditText.class);
    mEtStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEtEnd, "field 'mEtEnd' and method 'onViewClicked'");
    target.mEtEnd = Utils.castView(view, R.id.mEtEnd, "field 'mEtEnd'", EditText.class);
    mEtEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelParent = Utils.findRequiredViewAsType(source, R.id.mRelParent, "field 'mRelParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mLinSelectedMapView, "field 'mLinSelectedMapView' and method 'onViewClicked'");
    target.mLinSelectedMapView = Utils.castView(view, R.id.mLinSelectedMapView, "field 'mLinSelectedMapView'", LinearLayout.class);
    mLinSelectedMapViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here mLinTitleParent is bound without a click handler, unlike the field of the same name in
    // the seek-fellow-traveller binding, so taps on it are not forwarded.
    target.mLinTitleParent = Utils.findRequiredViewAsType(source, R.id.mLinTitleParent, "field 'mLinTitleParent'", LinearLayout.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.mIvLocation, "field 'mIvLocation'", ImageView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.mTitleParent, "field 'mTitleParent'", RelativeLayout.class);
    target.mRecyclerViewStart = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewStart, "field 'mRecyclerViewStart'", RecyclerView.class);
    target.mRecyclerViewEnd = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewEnd, "field 'mRecyclerViewEnd'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendRouteActivity target = this.target;
    // The target is read into a local and nulled before any clearing, so a repeated call throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views once it has been
    // unbound.
    target.titleBack = null;
    target.titleCenterText = null;
    target.titleRight = null;
    target.mMapView = null;
    target.mTvConfirm = null;
    target.mRecyclerViewPoi = null;
    target.mLinPoiParent = null;
    target.mEtStart = null;
    target.mEtEnd = null;
    target.mRelParent = null;
    target.mLinSelectedMapView = null;
    target.mLinTitleParent = null;
    target.mIvLocation = null;
    target.mTitleParent = null;
    target.mRecyclerViewStart = null;
    target.mRecyclerViewEnd = null;

    // This step runs after the target fields are nulled, which is why it goes through the kept
    // View references and not the target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    mLinPoiParentView.setOnClickListener(null);
    mLinPoiParentView = null;
    mEtStartView.setOnClickListener(null);
    mEtStartView = null;
    mEtEndView.setOnClickListener(null);
    mEtEndView = null;
    mLinSelectedMapViewView.setOnClickListener(null);
    mLinSelectedMapViewView = null;
  }
}
