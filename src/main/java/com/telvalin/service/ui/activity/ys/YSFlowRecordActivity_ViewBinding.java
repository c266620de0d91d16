/*
 * Connects YSFlowRecordActivity's view fields to views found by id under the given source view. It
 * sends clicks on the date row and the back button to the activity's onViewClicked, and unbind
 * reverses all of it. The two clickable views are kept in fields of this class, so their listeners
 * can be removed after the activity's fields are set to null. The description strings name the
 * field, and the method where one exists, for use when a lookup fails or the view has another
 * type.
 */
package com.telvalin.service.ui.activity.ys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class YSFlowRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  private YSFlowRecordActivity boundActivity;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View dateClickView;
  private View backClickView;

  public YSFlowRecordActivity_ViewBinding(YSFlowRecordActivity target, View source) {
    boundActivity = target;
    View view;
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.mTvTitleRight, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLinDate, "field 'mLinDate' and method 'onViewClicked'");
    target.mLinDate = Utils.castView(view, R.id.mLinDate, "field 'mLinDate'", LinearLayout.class);
    dateClickView = view;
    // The debouncing listener drops repeat taps until the main thread re-enables clicks, which
    // keeps a fast double tap from opening two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIncomeAmount = Utils.findRequiredViewAsType(source, R.id.mTvIncomeAmount, "field 'mTvIncomeAmount'", TextView.class);
    target.mTvIncomeCount = Utils.findRequiredViewAsType(source, R.id.mTvIncomeCount, "field 'mTvIncomeCount'", TextView.class);
    target.mLinYSDrawStatus = Utils.findRequiredViewAsType(source, R.id.mLinYSDrawStatus, "field 'mLinYSDrawStatus'", LinearLayout.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.mTvPayAmount, "field 'mTvPayAmount'", TextView.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.mTvPayCount, "field 'mTvPayCount'", TextView.class);
    target.mLinYZDrawStatus = Utils.findRequiredViewAsType(source, R.id.mLinYZDrawStatus, "field 'mLinYZDrawStatus'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.mTvDate, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    YSFlowRecordActivity target = boundActivity;
    // A repeated unbind throws IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;
    target.mTvTitleRight = null;
    target.mLinDate = null;
    target.mTvIncomeAmount = null;
    target.mTvIncomeCount = null;
    target.mLinYSDrawStatus = null;
    target.mTvPayAmount = null;
    target.mTvPayCount = null;
    target.mLinYZDrawStatus = null;
    target.mRecyclerView = null;
    target.mTvBack = null;
    target.mTvDate = null;
    // Detaching the listeners removes the last path from these views to the activity captured in
    // the click handlers.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
