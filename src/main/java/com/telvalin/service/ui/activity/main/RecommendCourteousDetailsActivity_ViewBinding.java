/*
 * Fills the seven view fields of a RecommendCourteousDetailsActivity from its layout, each by id
 * and checked against its class. unbind nulls those fields. No view here gets a click handler, so
 * there are no listeners to detach.
 */
package com.telvalin.service.ui.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.tablayout.TabLayout;

public class RecommendCourteousDetailsActivity_ViewBinding implements Unbinder {
  private RecommendCourteousDetailsActivity target;

  public RecommendCourteousDetailsActivity_ViewBinding(
      RecommendCourteousDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with the field name from the description if the id is missing or the view
    // is of another class.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.mTitleParent, "field 'mTitleParent'", RelativeLayout.class);
    // TabLayout here is the app's own tablayout class, so the view in the layout must be of that
    // class for the cast to succeed.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNotRecommend = Utils.findRequiredViewAsType(source, R.id.mTvNotRecommend, "field 'mTvNotRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendCourteousDetailsActivity target = this.target;
    // A second unbind throws, because the first one has already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenterText = null;
    target.titleRight = null;
    target.mTitleParent = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mTvNotRecommend = null;
  }
}
