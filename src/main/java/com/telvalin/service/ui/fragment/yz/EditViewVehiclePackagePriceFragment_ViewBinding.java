/*
 * Binds the scroll view, the progress text and six ViewStubs of
 * EditViewVehiclePackagePriceFragment by id into the fragment's fields, and unbind sets the same
 * eight fields back to null.
 */
package com.telvalin.service.ui.fragment.yz;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class EditViewVehiclePackagePriceFragment_ViewBinding implements Unbinder {
  private EditViewVehiclePackagePriceFragment target;

  public EditViewVehiclePackagePriceFragment_ViewBinding(EditViewVehiclePackagePriceFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not of the requested class,
    // so the layout must contain all eight views.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
    target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
    target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
    target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
    target.mViewStub5 = Utils.findRequiredViewAsType(source, R.id.mViewStub5, "field 'mViewStub5'", ViewStub.class);
    target.mViewStub6 = Utils.findRequiredViewAsType(source, R.id.mViewStub6, "field 'mViewStub6'", ViewStub.class);
  }

  @Override
  public void unbind() {
    EditViewVehiclePackagePriceFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mTvProgress = null;
    // Only the stub fields are nulled; views already inflated from them are not touched here.
    target.mViewStub1 = null;
    target.mViewStub2 = null;
    target.mViewStub3 = null;
    target.mViewStub4 = null;
    target.mViewStub5 = null;
    target.mViewStub6 = null;
  }
}
