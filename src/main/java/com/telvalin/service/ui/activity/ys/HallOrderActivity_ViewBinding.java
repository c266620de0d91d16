/*
 * Connects HallOrderActivity to its layout. The constructor finds each required view in source,
 * casts it and stores it on the target. It wires debounced click listeners on mLinAuto and the
 * back arrow, and both forward to onViewClicked. unbind clears the target's fields, detaches both
 * listeners and can run only once.
 */
package com.telvalin.service.ui.activity.ys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class HallOrderActivity_ViewBinding implements Unbinder {
  private HallOrderActivity target;

  /**
   * The saved views let unbind remove the listeners after the target's fields have been nulled.
   */
  private View mLinAutoView;

  private View titleBackView;

  public HallOrderActivity_ViewBinding(HallOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong class in castView, throws an exception using this
    // description, which names the field and the method.
    view = Utils.findRequiredView(source, R.id.mLinAuto, "field 'mLinAuto' and method 'onViewClicked'");
    target.mLinAuto = Utils.castView(view, R.id.mLinAuto, "field 'mLinAuto'", LinearLayout.class);
    mLinAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handler, so each is found and cast in a single call.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.mTitleParent, "field 'mTitleParent'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HallOrderActivity target = this.target;
    // The first call clears target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinAuto = null;
    target.titleBack = null;
    target.titleCenterText = null;
    target.titleRight = null;
    target.mTitleParent = null;
    target.mRecyclerView = null;

    mLinAutoView.setOnClickListener(null);
    mLinAutoView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
