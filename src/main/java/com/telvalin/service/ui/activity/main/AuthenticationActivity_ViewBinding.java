/*
 * Connects the authentication screen's views to the activity's fields and sends clicks on four of
 * them to the activity's single onViewClicked handler. The constructor finds each view by id in
 * the source view and casts it to the field's type. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind runs once after construction: it nulls
 * the activity's fields and detaches the four click listeners, and a second call throws.
 */
package com.telvalin.service.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.AuthenticationPageView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private AuthenticationActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity field holds the same view,
   * cast to ImageView.
   */
  private View viewTitleBack;

  private View viewSubmitAudit;

  private View viewMainIdCardLicense;

  private View viewViceIdCardLicense;

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once. All four clickable views share that handler, which tells
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step and need no kept reference.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTvSubmitAudit, "field 'mTvSubmitAudit' and method 'onViewClicked'");
    target.mTvSubmitAudit = Utils.castView(view, R.id.mTvSubmitAudit, "field 'mTvSubmitAudit'", TextView.class);
    viewSubmitAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEditTextIdCard = Utils.findRequiredViewAsType(source, R.id.mEditTextIdCard, "field 'mEditTextIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_id_card_license, "field 'mainIdCardLicense' and method 'onViewClicked'");
    target.mainIdCardLicense = Utils.castView(view, R.id.main_id_card_license, "field 'mainIdCardLicense'", AuthenticationPageView.class);
    viewMainIdCardLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.mEditTextName, "field 'mEditTextName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vice_id_card_license, "field 'viceIdCardLicense' and method 'onViewClicked'");
    target.viceIdCardLicense = Utils.castView(view, R.id.vice_id_card_license, "field 'viceIdCardLicense'", AuthenticationPageView.class);
    viewViceIdCardLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // The field is copied to a local first, so the activity can still be reached after the field
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenterText = null;
    target.titleRight = null;
    target.mTvSubmitAudit = null;
    target.mEditTextIdCard = null;
    target.mainIdCardLicense = null;
    target.mEditTextName = null;
    target.viceIdCardLicense = null;

    // The kept view references are what allow the listeners to be detached here, after the
    // activity's own fields are already null.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewSubmitAudit.setOnClickListener(null);
    viewSubmitAudit = null;
    viewMainIdCardLicense.setOnClickListener(null);
    viewMainIdCardLicense = null;
    viewViceIdCardLicense.setOnClickListener(null);
    viewViceIdCardLicense = null;
  }
}
