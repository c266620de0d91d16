/*
 * Connects CertificationPassActivity to its inflated layout. The constructor finds each annotated
 * view in source, casts it to the field's type and stores it on the target. It also attaches
 * debounced click listeners to the two back controls, and both forward to onViewClicked. unbind
 * reverses this by clearing the target's fields and detaching the listeners, and it can be called
 * only once.
 */
package com.telvalin.service.ui.activity.ys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.ProgressOwnerCertificationView;

public class CertificationPassActivity_ViewBinding implements Unbinder {
  private CertificationPassActivity target;

  /**
   * The view is kept here so unbind can detach the listener it installed, because the target's
   * titleBack field is nulled before that step.
   */
  private View titleBackView;

  private View mTvBackView;

  public CertificationPassActivity_ViewBinding(CertificationPassActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, this description string is used in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.mProgressView, "field 'mProgressView'", ProgressOwnerCertificationView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.mTvMessage, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
    mTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.mIvStatus, "field 'mIvStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationPassActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenterText = null;
    target.titleRight = null;
    target.mProgressView = null;
    target.mTvStatus = null;
    target.mTvMessage = null;
    target.mTvBack = null;
    target.mIvStatus = null;

    // The listeners are removed through the saved views, since the target's fields were already
    // cleared above.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
  }
}
