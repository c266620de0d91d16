/*
 * Binds StartActivity's mConstraintLayout from its layout by id and class, and clears it again on
 * unbind. There is no listener to attach or detach.
 */
package com.telvalin.service.ui.activity.main;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A repeated unbind throws, because this.target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
  }
}
