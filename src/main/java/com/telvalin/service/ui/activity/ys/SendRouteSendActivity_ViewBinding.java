/*
 * Binds SendRouteSendActivity's title bar, address and time fields and send controls into the
 * activity's fields. Clicks on the back arrow, the send text and the lift-acceptance row are sent
 * to onViewClicked. The constructor resolves and casts each view by id, throwing if one is missing
 * or of the wrong type. It keeps the three clickable views so that unbind, which may run at most
 * once, can null the target's fields and then remove those listeners.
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

public class SendRouteSendActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private SendRouteSendActivity target;

  /**
   * Held only so unbind can detach the listener after the matching target field is set to null.
   */
  private View titleBackView;

  private View mTvSendRouteView;

  private View mLinLiftAcceptanceStatusView;

  public SendRouteSendActivity_ViewBinding(final SendRouteSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so layout
    // mismatches surface at bind time.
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
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.mTitleParent, "field 'mTitleParent'", RelativeLayout.class);
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.mTvStartAddress, "field 'mTvStartAddress'", TextView.class);
    target.mEtEndAddress = Utils.findRequiredViewAsType(source, R.id.mEtEndAddress, "field 'mEtEndAddress'", EditText.class);
    target.mEtTime = Utils.findRequiredViewAsType(source, R.id.mEtTime, "field 'mEtTime'", EditText.class);
    // The send control's clicks reach onViewClicked, where the mTvSendRoute case starts the
    // itinerary request.
    view = Utils.findRequiredView(source, R.id.mTvSendRoute, "field 'mTvSendRoute' and method 'onViewClicked'");
    target.mTvSendRoute = Utils.castView(view, R.id.mTvSendRoute, "field 'mTvSendRoute'", TextView.class);
    mTvSendRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLiftAcceptanceStatus = Utils.findRequiredViewAsType(source, R.id.mTvLiftAcceptanceStatus, "field 'mTvLiftAcceptanceStatus'", TextView.class);
    // This row also gets a listener, but the activity's switch sends its id to the default case,
    // so a click has no effect.
    view = Utils.findRequiredView(source, R.id.mLinLiftAcceptanceStatus, "field 'mLinLiftAcceptanceStatus' and method 'onViewClicked'");
    target.mLinLiftAcceptanceStatus = Utils.castView(view, R.id.mLinLiftAcceptanceStatus, "field 'mLinLiftAcceptanceStatus'", LinearLayout.class);
    mLinLiftAcceptanceStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendRouteSendActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenterText = null;
    target.titleRight = null;
    target.mTitleParent = null;
    target.mTvStartAddress = null;
    target.mEtEndAddress = null;
    target.mEtTime = null;
    target.mTvSendRoute = null;
    target.mTvLiftAcceptanceStatus = null;
    target.mLinLiftAcceptanceStatus = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, which capture
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    mTvSendRouteView.setOnClickListener(null);
    mTvSendRouteView = null;
    mLinLiftAcceptanceStatusView.setOnClickListener(null);
    mLinLiftAcceptanceStatusView = null;
  }
}
