/*
 * Connects YSBalanceDrawActivity's view fields to views found by id under the given source view.
 * It routes clicks on the back, take-draw, flow-record and delete-role views to the activity's
 * onViewClicked. Each of those four views is also kept in a field of this class, so unbind can
 * remove its listener after the activity's own references are cleared. The description strings
 * name the field, and the method where one exists, for use when a required view is missing or has
 * the wrong type.
 */
package com.telvalin.service.ui.activity.ys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class YSBalanceDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private YSBalanceDrawActivity boundActivity;

  private View backClickView;
  private View takeDrawClickView;
  private View flowRecordClickView;
  private View deleteRoleClickView;

  public YSBalanceDrawActivity_ViewBinding(YSBalanceDrawActivity target, View source) {
    boundActivity = target;
    // Reused for each clickable view, because those are looked up first and cast afterwards,
    // unlike the plain fields.
    View view;
    target.mTvDrawStatus = Utils.findRequiredViewAsType(source, R.id.mTvDrawStatus, "field 'mTvDrawStatus'", TextView.class);
    target.mTvDrawMessage = Utils.findRequiredViewAsType(source, R.id.mTvDrawMessage, "field 'mTvDrawMessage'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.mEtMoney, "field 'mEtMoney'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
    backClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvTakeDraw, "field 'mTvTakeDraw' and method 'onViewClicked'");
    target.mTvTakeDraw = Utils.castView(view, R.id.mTvTakeDraw, "field 'mTvTakeDraw'", TextView.class);
    takeDrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvToFlowRecord, "field 'mTvToFlowRecord' and method 'onViewClicked'");
    target.mTvToFlowRecord = Utils.castView(view, R.id.mTvToFlowRecord, "field 'mTvToFlowRecord'", TextView.class);
    flowRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.mTvTitleRight, "field 'mTvTitleRight'", TextView.class);
    target.mTvDayMaxDraw = Utils.findRequiredViewAsType(source, R.id.mTvDayMaxDraw, "field 'mTvDayMaxDraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvDeleteRole, "field 'mIvDeleteRole' and method 'onViewClicked'");
    target.mIvDeleteRole = Utils.castView(view, R.id.mIvDeleteRole, "field 'mIvDeleteRole'", ImageView.class);
    deleteRoleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinRoleParent = Utils.findRequiredViewAsType(source, R.id.mLinRoleParent, "field 'mLinRoleParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YSBalanceDrawActivity target = boundActivity;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;
    target.mTvDrawStatus = null;
    target.mTvDrawMessage = null;
    target.mEtMoney = null;
    target.mRecyclerView = null;
    target.mTvBack = null;
    target.mTvTakeDraw = null;
    target.mTvToFlowRecord = null;
    target.mTvTitleRight = null;
    target.mTvDayMaxDraw = null;
    target.mIvDeleteRole = null;
    target.mLinRoleParent = null;
    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // reach the activity through them.
    backClickView.setOnClickListener(null);
    backClickView = null;
    takeDrawClickView.setOnClickListener(null);
    takeDrawClickView = null;
    flowRecordClickView.setOnClickListener(null);
    flowRecordClickView = null;
    deleteRoleClickView.setOnClickListener(null);
    deleteRoleClickView = null;
  }
}
