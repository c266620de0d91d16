/*
 * Binds and unbinds the three annotated views of EditViewVehicleInsuranceFragment. The constructor
 * looks up each id in the given view and writes the result into the fragment's field, and unbind
 * nulls them again. Clearing target first makes any second unbind throw.
 */
package com.telvalin.service.ui.fragment.yz;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class EditViewVehicleInsuranceFragment_ViewBinding implements Unbinder {
  private EditViewVehicleInsuranceFragment target;

  public EditViewVehicleInsuranceFragment_ViewBinding(EditViewVehicleInsuranceFragment target,
      View source) {
    this.target = target;

    // A failed lookup names the field in its exception message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.mViewStub, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    EditViewVehicleInsuranceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mTvProgress = null;
    target.mViewStub = null;
  }
}
