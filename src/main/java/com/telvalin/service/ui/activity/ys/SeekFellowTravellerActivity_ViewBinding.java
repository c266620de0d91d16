/*
 * Binds the views of SeekFellowTravellerActivity's layout into the activity's fields and sends
 * clicks on three of them to its onViewClicked, then undoes all of this in unbind. The constructor
 * looks up each required view by id under the source view, casts it to the field's type and
 * assigns it on the target. The clickable views also get a debouncing listener and are kept in
 * private fields. unbind may be called at most once after construction: it clears the target's
 * fields, then detaches the listeners through those kept references.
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

public class SeekFellowTravellerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private SeekFellowTravellerActivity target;

  /**
   * Kept only so unbind can remove the click listener after the target's own field has been
   * nulled.
   */
  private View titleBackView;

  private View mLinAutoView;

  private View mLinTitleParentView;

  public SeekFellowTravellerActivity_ViewBinding(final SeekFellowTravellerActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException carrying this description if the
    // layout has no view with this id, and castView throws if the view is not an ImageView. A
    // layout mismatch therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // All three clickable views share one handler, and the activity tells them apart by the id of
    // the view passed in. The debouncing listener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLinAuto, "field 'mLinAuto' and method 'onViewClicked'");
    target.mLinAuto = Utils.castView(view, R.id.mLinAuto, "field 'mLinAuto'", LinearLayout.class);
    mLinAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and need no kept reference.
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.mTitleParent, "field 'mTitleParent'", RelativeLayout.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.mTvStart, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.mTvEnd, "field 'mTvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLinTitleParent, "field 'mLinTitleParent' and method 'onViewClicked'");
    target.mLinTitleParent = Utils.castView(view, R.id.mLinTitleParent, "field 'mLinTitleParent'", LinearLayout.class);
    mLinTitleParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvLiftAcceptanceStatus = Utils.findRequiredViewAsType(source, R.id.mTvLiftAcceptanceStatus, "field 'mTvLiftAcceptanceStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    SeekFellowTravellerActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice is an error rather
    // than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenterText = null;
    target.mLinAuto = null;
    target.mTitleParent = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mLinTitleParent = null;
    target.mTvStatus = null;
    target.mRecyclerView = null;
    target.mTvTime = null;
    target.mTvLiftAcceptanceStatus = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    mLinAutoView.setOnClickListener(null);
    mLinAutoView = null;
    mLinTitleParentView.setOnClickListener(null);
    mLinTitleParentView = null;
  }
}
