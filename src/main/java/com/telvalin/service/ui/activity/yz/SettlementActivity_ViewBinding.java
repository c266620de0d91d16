/*
 * Connects SettlementActivity's view fields to the views in its layout through ButterKnife's Utils
 * lookups, and routes clicks on mLinBack and mTvBack to the activity's onViewClicked. The
 * constructor does all the binding at once. unbind reverses it by nulling every field and
 * detaching both listeners, and it can succeed only once.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private SettlementActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View mLinBackView;

  private View mTvBackView;

  public SettlementActivity_ViewBinding(SettlementActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested class, so the layout and the field types must agree.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    View view;
    // The description names both the field and the click method; it appears in the exception if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.mLinBack, "field 'mLinBack' and method 'onViewClicked'");
    target.mLinBack = Utils.castView(view, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
    mLinBackView = view;
    // The debouncing listener forwards to doClick and drops further clicks that arrive before it
    // resets, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both back views call the same method, so the target tells them apart by v.
        target.onViewClicked(v);
      }
    });
    target.mRelTitle = Utils.findRequiredViewAsType(source, R.id.mRelTitle, "field 'mRelTitle'", RelativeLayout.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
    target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
    target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
    target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
    target.mViewStub5 = Utils.findRequiredViewAsType(source, R.id.mViewStub5, "field 'mViewStub5'", ViewStub.class);
    target.mViewStub6 = Utils.findRequiredViewAsType(source, R.id.mViewStub6, "field 'mViewStub6'", ViewStub.class);
    target.mViewStub7 = Utils.findRequiredViewAsType(source, R.id.mViewStub7, "field 'mViewStub7'", ViewStub.class);
    target.mViewStub8 = Utils.findRequiredViewAsType(source, R.id.mViewStub8, "field 'mViewStub8'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
    mTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout view must be this custom RecyclerScrollView type, or the cast fails.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    target.mViewSettlementHead = Utils.findRequiredViewAsType(source, R.id.mViewSettlementHead, "field 'mViewSettlementHead'", ViewStub.class);
    target.mRelTabBottom = Utils.findRequiredViewAsType(source, R.id.mRelTabBottom, "field 'mRelTabBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettlementActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself lives on.
    target.mTvTitle = null;
    target.mLinBack = null;
    target.mRelTitle = null;
    target.mTvProgress = null;
    target.mViewStub1 = null;
    target.mViewStub2 = null;
    target.mViewStub3 = null;
    target.mViewStub4 = null;
    target.mViewStub5 = null;
    target.mViewStub6 = null;
    target.mViewStub7 = null;
    target.mViewStub8 = null;
    target.mTvBack = null;
    target.mScrollView = null;
    target.mViewSettlementHead = null;
    target.mRelTabBottom = null;

    // The anonymous listeners capture target, so they are removed to keep the views from holding a
    // reference to the activity.
    mLinBackView.setOnClickListener(null);
    mLinBackView = null;

    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
  }
}
