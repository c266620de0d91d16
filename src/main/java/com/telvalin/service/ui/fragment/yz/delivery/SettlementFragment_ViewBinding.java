/*
 * Looks up each of the five views by id in the inflated layout, casts it to the field's type and
 * assigns it to the fragment; unbind clears those fields and can run only once per binding.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.SettlementManagerView;

public class SettlementFragment_ViewBinding implements Unbinder {
  private SettlementFragment target;

  public SettlementFragment_ViewBinding(SettlementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.mCustomVehicleManagerView = Utils.findRequiredViewAsType(source, R.id.mCustomVehicleManagerView, "field 'mCustomVehicleManagerView'", SettlementManagerView.class);
    target.mViewPagerSettlement = Utils.findRequiredViewAsType(source, R.id.mViewPagerSettlement, "field 'mViewPagerSettlement'", ViewPager.class);
    target.mRecyclerViewRoundSettlement = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewRoundSettlement, "field 'mRecyclerViewRoundSettlement'", RecyclerView.class);
    target.mTvTabTitleSettlement = Utils.findRequiredViewAsType(source, R.id.mTvTabTitleSettlement, "field 'mTvTabTitleSettlement'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
  }

  @Override
  public void unbind() {
    SettlementFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Nulling the fields lets the fragment's callbacks detect that the view is gone.
    target.mCustomVehicleManagerView = null;
    target.mViewPagerSettlement = null;
    target.mRecyclerViewRoundSettlement = null;
    target.mTvTabTitleSettlement = null;
    target.mScrollView = null;
  }
}
