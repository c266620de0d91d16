/*
 * Connects BillQueryFragment's layout to its fields. The constructor finds each required view by
 * id and casts it into the matching fragment field. For the query button, the plate label and the
 * month label, it also installs a debouncing click listener that calls the fragment's
 * onViewClicked, which then switches on the view id. Those three views are also kept here so
 * unbind can remove their listeners after the fragment's fields are nulled. unbind may run only
 * once and throws IllegalStateException on a second call.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class BillQueryFragment_ViewBinding implements Unbinder {
  private BillQueryFragment target;

  /**
   * These are kept so that unbind can detach the listeners. Each listener captures the fragment,
   * so a listener left attached keeps the fragment reachable from its view.
   */
  private View viewQuerySettlement;

  private View viewPlateNumber;

  private View viewAlsoTime;

  public BillQueryFragment_ViewBinding(final BillQueryFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, stops the constructor with an IllegalStateException
    // that names the field.
    view = Utils.findRequiredView(source, R.id.mTvQuerySeetlement, "field 'mTvQuerySeetlement' and method 'onViewClicked'");
    target.mTvQuerySeetlement = Utils.castView(view, R.id.mTvQuerySeetlement, "field 'mTvQuerySeetlement'", TextView.class);
    viewQuerySettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPagerBillquery = Utils.findRequiredViewAsType(source, R.id.mViewPagerBillquery, "field 'mViewPagerBillquery'", ViewPager.class);
    target.mRecyclerViewRoundBillquery = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewRoundBillquery, "field 'mRecyclerViewRoundBillquery'", RecyclerView.class);
    target.mTvTabTitleBillquery = Utils.findRequiredViewAsType(source, R.id.mTvTabTitleBillquery, "field 'mTvTabTitleBillquery'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    view = Utils.findRequiredView(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber' and method 'onViewClicked'");
    target.mTvPlateNumber = Utils.castView(view, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
    viewPlateNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAlsoTime, "field 'mTvAlsoTime' and method 'onViewClicked'");
    target.mTvAlsoTime = Utils.castView(view, R.id.mTvAlsoTime, "field 'mTvAlsoTime'", TextView.class);
    viewAlsoTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BillQueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind fails the check above.
    this.target = null;

    target.mTvQuerySeetlement = null;
    target.mViewPagerBillquery = null;
    target.mRecyclerViewRoundBillquery = null;
    target.mTvTabTitleBillquery = null;
    target.mScrollView = null;
    target.mTvPlateNumber = null;
    target.mTvAlsoTime = null;

    // Listeners are removed through the references kept here, because the fragment's own fields
    // have just been cleared.
    viewQuerySettlement.setOnClickListener(null);
    viewQuerySettlement = null;
    viewPlateNumber.setOnClickListener(null);
    viewPlateNumber = null;
    viewAlsoTime.setOnClickListener(null);
    viewAlsoTime = null;
  }
}
