/*
 * Looks up the views of an inflated layout once, stores them in fields of an
 * AlsoToStorehouseActivity, and forwards clicks from four of them to that activity's
 * onViewClicked. The constructor does all binding at once from the given root view, so the layout
 * must already be inflated when it runs. Between construction and unbind the binding holds the
 * activity and the four clickable views. unbind nulls the activity's nineteen view fields and
 * detaches the listeners, and after that the object is spent and cannot be unbound again.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.CustomSlideView;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.ui.view.ProgressTitleView;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class AlsoToStorehouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private AlsoToStorehouseActivity target;

  /**
   * Kept apart from the activity's own field because unbind nulls that field before it detaches
   * the listener; the other three saved views serve the same purpose.
   */
  private View viewRelAddressParent;

  private View viewLinChat;

  private View viewLinBack;

  private View viewIvMap;

  /**
   * Each required lookup throws IllegalStateException when the id is absent under source or the
   * view has the wrong class, so a layout missing any of these views fails here rather than later
   * through a null field. The quoted strings only name the field and method in that exception's
   * message.
   */
  public AlsoToStorehouseActivity_ViewBinding(final AlsoToStorehouseActivity target, View source) {
    this.target = target;

    View view;
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    // Found as a plain View first so that one reference can take the click listener and be saved
    // for unbind, then cast for the activity's typed field.
    view = Utils.findRequiredView(source, R.id.mRelAddressParent, "field 'mRelAddressParent' and method 'onViewClicked'");
    target.mRelAddressParent = Utils.castView(view, R.id.mRelAddressParent, "field 'mRelAddressParent'", RelativeLayout.class);
    viewRelAddressParent = view;
    // DebouncingOnClickListener ignores a click that comes too soon after an earlier one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method and pass the clicked view, which is the only
        // thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    view = Utils.findRequiredView(source, R.id.mLinChat, "field 'mLinChat' and method 'onViewClicked'");
    target.mLinChat = Utils.castView(view, R.id.mLinChat, "field 'mLinChat'", LinearLayout.class);
    viewLinChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.mSlideView, "field 'mSlideView'", CustomSlideView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLinBack, "field 'mLinBack' and method 'onViewClicked'");
    target.mLinBack = Utils.castView(view, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressTitleView = Utils.findRequiredViewAsType(source, R.id.mProgressTitleView, "field 'mProgressTitleView'", ProgressTitleView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
    target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.mTvServiceNumber, "field 'mTvServiceNumber'", TextView.class);
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewService, "field 'mRecyclerViewService'", MaxRecyclerView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mTvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvExpectedUseCarTime = Utils.findRequiredViewAsType(source, R.id.mTvExpectedUseCarTime, "field 'mTvExpectedUseCarTime'", TextView.class);
    target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.mTvAddressTitle, "field 'mTvAddressTitle'", TextView.class);
    // Bound as a bare View with no type check, unlike the fields around it.
    target.mViewServiceLine = Utils.findRequiredView(source, R.id.mViewServiceLine, "field 'mViewServiceLine'");
    target.mRelServiceParent = Utils.findRequiredViewAsType(source, R.id.mRelServiceParent, "field 'mRelServiceParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvMap, "field 'mIvMap' and method 'onViewClicked'");
    target.mIvMap = Utils.castView(view, R.id.mIvMap, "field 'mIvMap'", ImageView.class);
    viewIvMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChatNumber = Utils.findRequiredViewAsType(source, R.id.mTvChatNumber, "field 'mTvChatNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AlsoToStorehouseActivity target = this.target;
    // A second call fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service = null;
    target.mRelAddressParent = null;
    target.mScrollView = null;
    target.mLinChat = null;
    target.mSlideView = null;
    target.mTvTitle = null;
    target.mLinBack = null;
    target.mProgressTitleView = null;
    target.mTvName = null;
    target.mTvPlateNumber = null;
    target.mTvServiceNumber = null;
    target.mRecyclerViewService = null;
    target.mTvAddress = null;
    target.mTvExpectedUseCarTime = null;
    target.mTvAddressTitle = null;
    target.mViewServiceLine = null;
    target.mRelServiceParent = null;
    target.mIvMap = null;
    target.mTvChatNumber = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which each
    // captured through the final target parameter, so views that outlive the activity do not keep
    // it reachable.
    viewRelAddressParent.setOnClickListener(null);
    viewRelAddressParent = null;
    viewLinChat.setOnClickListener(null);
    viewLinChat = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewIvMap.setOnClickListener(null);
    viewIvMap = null;
  }
}
