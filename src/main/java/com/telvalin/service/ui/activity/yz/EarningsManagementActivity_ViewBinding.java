/*
 * Binds EarningsManagementActivity's six view fields and the back arrow's click handler, and
 * undoes them in unbind. The back arrow is also stored as titleBackView so its debouncing listener
 * can be removed later; that listener forwards the clicked view to onViewClicked. unbind throws
 * IllegalStateException if called a second time.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.CustomTabLayout;
import com.telvalin.service.ui.view.NoScrollViewpager;

public class EarningsManagementActivity_ViewBinding implements Unbinder {
  private EarningsManagementActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View titleBackView;

  public EarningsManagementActivity_ViewBinding(final EarningsManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws while binding, with the field and the handler named in the message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.mLinHead = Utils.findRequiredViewAsType(source, R.id.mLinHead, "field 'mLinHead'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CustomTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewpager.class);
  }

  @Override
  public void unbind() {
    EarningsManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenterText = null;
    target.titleRight = null;
    target.mLinHead = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The listener is removed before the reference is dropped, since titleBackView is the only
    // path back to that view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
