/*
 * Connects SubmitCustomerCheckActivity's view fields to views in its layout with ButterKnife's
 * required lookups, and sends clicks on mTvSubmit and mLinBack to the activity's onViewClicked.
 * Binding happens once in the constructor. unbind nulls the fields and removes both listeners, and
 * throws if it is called again.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.ProgressTitleView;

public class SubmitCustomerCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees null and throws.
   */
  private SubmitCustomerCheckActivity target;

  /**
   * Held so unbind can clear the submit view's listener.
   */
  private View mTvSubmitView;

  private View mLinBackView;

  public SubmitCustomerCheckActivity_ViewBinding(SubmitCustomerCheckActivity target, View source) {
    this.target = target;

    // Any missing id or mismatched view class throws here, naming the field in the message.
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
    target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
    target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
    target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
    View view;
    // Submit and back share onViewClicked; the activity distinguishes them by the clicked view.
    view = Utils.findRequiredView(source, R.id.mTvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
    mTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelTabBottom = Utils.findRequiredViewAsType(source, R.id.mRelTabBottom, "field 'mRelTabBottom'", RelativeLayout.class);
    // Here the layout must hold a plain ScrollView, unlike the RecyclerScrollView bound on the
    // settlement page.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLinBack, "field 'mLinBack' and method 'onViewClicked'");
    target.mLinBack = Utils.castView(view, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
    mLinBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast requires the custom ProgressTitleView class in the layout.
    target.mProgressTitleView = Utils.findRequiredViewAsType(source, R.id.mProgressTitleView, "field 'mProgressTitleView'", ProgressTitleView.class);
  }

  @Override
  public void unbind() {
    SubmitCustomerCheckActivity target = this.target;
    // Prevents a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the views be released even if the activity instance is
    // kept.
    target.mTvProgress = null;
    target.mViewStub1 = null;
    target.mViewStub2 = null;
    target.mViewStub3 = null;
    target.mViewStub4 = null;
    target.mTvSubmit = null;
    target.mRelTabBottom = null;
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mLinBack = null;
    target.mProgressTitleView = null;

    // The listeners capture target, so they are cleared before the view references are dropped.
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;

    mLinBackView.setOnClickListener(null);
    mLinBackView = null;
  }
}
