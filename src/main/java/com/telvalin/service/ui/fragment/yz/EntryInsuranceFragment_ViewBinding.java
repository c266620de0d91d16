/*
 * Binds the fragment's save and submit buttons, scroll view, progress text, view stub and bottom
 * bar from the inflated layout, and removes those bindings on unbind. The constructor looks up
 * each required view and stores it in the target's fields, and both buttons forward clicks to
 * onViewClicked through a debouncing listener. unbind can run only once: it clears the fields and
 * the click listeners.
 */
package com.telvalin.service.ui.fragment.yz;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class EntryInsuranceFragment_ViewBinding implements Unbinder {
  private EntryInsuranceFragment target;

  private View saveClickView;
  private View submitClickView;

  public EntryInsuranceFragment_ViewBinding(final EntryInsuranceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and its message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.mViewStub, "field 'mViewStub'", ViewStub.class);
    target.mLinBottomTab = Utils.findRequiredViewAsType(source, R.id.mLinBottomTab, "field 'mLinBottomTab'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EntryInsuranceFragment target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSave = null;
    target.mTvSubmit = null;
    target.mScrollView = null;
    target.mTvProgress = null;
    target.mViewStub = null;
    target.mLinBottomTab = null;

    // The listeners are removed and the held views dropped so they no longer call into the
    // fragment.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
