/*
 * Binds twelve views of a layout, four of them ViewStub placeholders, into an
 * AlsoVehicleDamageActivity and sends clicks on next, save and back to its onViewClicked. The
 * constructor does every lookup at once. unbind may be called once; it nulls the twelve fields and
 * removes the three listeners through the binding's own saved view references.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.ProgressTitleView;

public class AlsoVehicleDamageActivity_ViewBinding implements Unbinder {
  private AlsoVehicleDamageActivity target;

  private View viewTvNext;

  private View viewTvSave;

  private View viewLinBack;

  /**
   * When a required view is missing or has another class, the constructor throws
   * IllegalStateException, and any fields assigned before that point stay set on the activity.
   */
  public AlsoVehicleDamageActivity_ViewBinding(final AlsoVehicleDamageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
    target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
    target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
    // Each clickable view is looked up, cast for the activity, saved for unbind and given a
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.mTvNext, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelTabBottom = Utils.findRequiredViewAsType(source, R.id.mRelTabBottom, "field 'mRelTabBottom'", RelativeLayout.class);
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
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    // mViewStub4 is looked up last, after the scroll view, apart from stubs one to three; this
    // order only changes which missing view is reported first.
    target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AlsoVehicleDamageActivity target = this.target;
    // Guards against a repeated unbind, because the target field is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProgress = null;
    target.mViewStub1 = null;
    target.mViewStub2 = null;
    target.mViewStub3 = null;
    target.mTvNext = null;
    target.mTvSave = null;
    target.mRelTabBottom = null;
    target.mTvTitle = null;
    target.mLinBack = null;
    target.mProgressTitleView = null;
    target.mScrollView = null;
    target.mViewStub4 = null;

    // Detaching the listeners releases the activity that each anonymous listener captured, even if
    // these views stay alive.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
