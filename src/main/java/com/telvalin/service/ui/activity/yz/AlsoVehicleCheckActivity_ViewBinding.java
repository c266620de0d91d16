/*
 * Binds twenty-four views of a layout into an AlsoVehicleCheckActivity, sixteen of them ViewStub
 * placeholders, and routes clicks on the next, save and back views to the activity's
 * onViewClicked. All lookups happen in the constructor against the given root view. unbind clears
 * every bound field and the three listeners, and it may be called only once.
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

public class AlsoVehicleCheckActivity_ViewBinding implements Unbinder {
  private AlsoVehicleCheckActivity target;

  /**
   * Saved views for the three listeners; they are declared in a different order from the one the
   * constructor binds them in, which has no effect.
   */
  private View viewTvSave;

  private View viewTvNext;

  private View viewLinBack;

  /**
   * The stubs must still be in the view tree when this runs: ViewStub.inflate takes a stub out of
   * its parent, so binding after a stub is inflated would make its required lookup throw. Lookups
   * run top to bottom, and that order decides which missing view is reported first.
   */
  public AlsoVehicleCheckActivity_ViewBinding(final AlsoVehicleCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    // These fields keep the placeholder objects, not the layouts they inflate later; once a stub
    // is inflated, its field still points to the detached stub.
    target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
    target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
    target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
    target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
    target.mViewStub5 = Utils.findRequiredViewAsType(source, R.id.mViewStub5, "field 'mViewStub5'", ViewStub.class);
    target.mViewStub6 = Utils.findRequiredViewAsType(source, R.id.mViewStub6, "field 'mViewStub6'", ViewStub.class);
    target.mViewStub7 = Utils.findRequiredViewAsType(source, R.id.mViewStub7, "field 'mViewStub7'", ViewStub.class);
    target.mViewStub8 = Utils.findRequiredViewAsType(source, R.id.mViewStub8, "field 'mViewStub8'", ViewStub.class);
    target.mViewStub9 = Utils.findRequiredViewAsType(source, R.id.mViewStub9, "field 'mViewStub9'", ViewStub.class);
    // Next and save are bound before back, yet all three share one handler that receives the
    // clicked view.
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
    target.mViewStub10 = Utils.findRequiredViewAsType(source, R.id.mViewStub10, "field 'mViewStub10'", ViewStub.class);
    // From here the resource ids carry an underscore, as in mViewStub5_2, while the field names
    // drop it, giving mViewStub52; the quoted text names the field, not the id.
    target.mViewStub52 = Utils.findRequiredViewAsType(source, R.id.mViewStub5_2, "field 'mViewStub52'", ViewStub.class);
    target.mViewStub62 = Utils.findRequiredViewAsType(source, R.id.mViewStub6_2, "field 'mViewStub62'", ViewStub.class);
    target.mViewStub72 = Utils.findRequiredViewAsType(source, R.id.mViewStub7_2, "field 'mViewStub72'", ViewStub.class);
    target.mViewStub82 = Utils.findRequiredViewAsType(source, R.id.mViewStub8_2, "field 'mViewStub82'", ViewStub.class);
    target.mViewStub92 = Utils.findRequiredViewAsType(source, R.id.mViewStub9_2, "field 'mViewStub92'", ViewStub.class);
    target.mViewStub102 = Utils.findRequiredViewAsType(source, R.id.mViewStub10_2, "field 'mViewStub102'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AlsoVehicleCheckActivity target = this.target;
    // Throws on a second call, since the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields only drops the activity's references; it neither removes views from the
    // layout nor undoes any stub inflation.
    target.mTvProgress = null;
    target.mViewStub1 = null;
    target.mViewStub2 = null;
    target.mViewStub3 = null;
    target.mViewStub4 = null;
    target.mViewStub5 = null;
    target.mViewStub6 = null;
    target.mViewStub7 = null;
    target.mViewStub8 = null;
    target.mViewStub9 = null;
    target.mTvNext = null;
    target.mTvSave = null;
    target.mRelTabBottom = null;
    target.mTvTitle = null;
    target.mLinBack = null;
    target.mProgressTitleView = null;
    target.mScrollView = null;
    target.mViewStub10 = null;
    target.mViewStub52 = null;
    target.mViewStub62 = null;
    target.mViewStub72 = null;
    target.mViewStub82 = null;
    target.mViewStub92 = null;
    target.mViewStub102 = null;

    // Listener removal goes through the binding's saved references because mTvNext, mTvSave and
    // mLinBack were just set to null on the activity.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
