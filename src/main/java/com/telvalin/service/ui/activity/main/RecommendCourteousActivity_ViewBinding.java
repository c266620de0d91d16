/*
 * Connects a RecommendCourteousActivity to its layout. The constructor fills the activity's five
 * view fields and routes clicks on the back button and on the bottom bar to onViewClicked. unbind
 * clears those fields and detaches both listeners, and it may run only once.
 */
package com.telvalin.service.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class RecommendCourteousActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected and rejected.
   */
  private RecommendCourteousActivity target;

  private View viewTitleBack;

  /**
   * Held apart from the activity's field so unbind can still reach the bottom bar and remove its
   * listener.
   */
  private View viewLinBottomTitle;

  public RecommendCourteousActivity_ViewBinding(final RecommendCourteousActivity target,
                                                View source) {
    this.target = target;

    View view;
    // The lookup fails if title_back is absent from source; the description names the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title text, right icon and title parent get no click handler, so they are only found and
    // cast to their class.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.mTitleParent, "field 'mTitleParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mLinBottomTitle, "field 'mLinBottomTitle' and method 'onViewClicked'");
    target.mLinBottomTitle = Utils.castView(view, R.id.mLinBottomTitle, "field 'mLinBottomTitle'", LinearLayout.class);
    viewLinBottomTitle = view;
    // The bottom bar shares the debounced handler with the back button, so a quick double tap
    // opens the details screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendCourteousActivity target = this.target;
    // Throws when the bindings are already cleared, because this.target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenterText = null;
    target.titleRight = null;
    target.mTitleParent = null;
    target.mLinBottomTitle = null;

    // Listeners are removed after the fields are cleared; each anonymous listener captures the
    // activity and would otherwise keep it referenced from the views.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewLinBottomTitle.setOnClickListener(null);
    viewLinBottomTitle = null;
  }
}
