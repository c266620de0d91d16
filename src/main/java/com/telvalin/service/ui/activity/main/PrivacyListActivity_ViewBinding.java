/*
 * Connects a PrivacyListActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and sends clicks on the back button and the five
 * title rows to the activity's single onViewClicked handler. unbind reverses this: it clears the
 * activity's fields and detaches every listener. It may be called only once per binding.
 */
package com.telvalin.service.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class PrivacyListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; it is set to null on the first unbind, which is how a
   * second call is detected.
   */
  private PrivacyListActivity target;

  /**
   * The clickable views are also held here, apart from the activity's fields, so that unbind can
   * still remove their listeners after those fields have been nulled.
   */
  private View viewTitleBack;

  /**
   * The five row fields play the same role for mRelTitle1 to mRelTitle5 as viewTitleBack does for
   * the back button.
   */
  private View viewRelTitle1;

  private View viewRelTitle2;

  private View viewRelTitle3;

  private View viewRelTitle4;

  private View viewRelTitle5;

  public PrivacyListActivity_ViewBinding(final PrivacyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not found under source, and puts this description, which
    // names both the field and the handler, into the error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener ignores a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler, so the activity must tell the views apart by
        // their id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call; the call fails if the view is
    // missing or is not of the given class.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.mTitleParent, "field 'mTitleParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mRelTitle1, "field 'mRelTitle1' and method 'onViewClicked'");
    target.mRelTitle1 = Utils.castView(view, R.id.mRelTitle1, "field 'mRelTitle1'", RelativeLayout.class);
    viewRelTitle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelTitle2, "field 'mRelTitle2' and method 'onViewClicked'");
    target.mRelTitle2 = Utils.castView(view, R.id.mRelTitle2, "field 'mRelTitle2'", RelativeLayout.class);
    viewRelTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelTitle3, "field 'mRelTitle3' and method 'onViewClicked'");
    target.mRelTitle3 = Utils.castView(view, R.id.mRelTitle3, "field 'mRelTitle3'", RelativeLayout.class);
    viewRelTitle3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelTitle4, "field 'mRelTitle4' and method 'onViewClicked'");
    target.mRelTitle4 = Utils.castView(view, R.id.mRelTitle4, "field 'mRelTitle4'", RelativeLayout.class);
    viewRelTitle4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelTitle5, "field 'mRelTitle5' and method 'onViewClicked'");
    target.mRelTitle5 = Utils.castView(view, R.id.mRelTitle5, "field 'mRelTitle5'", RelativeLayout.class);
    viewRelTitle5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyListActivity target = this.target;
    // A repeated unbind throws instead of doing nothing, because the first unbind already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenterText = null;
    target.titleRight = null;
    target.mTitleParent = null;
    target.mRelTitle1 = null;
    target.mRelTitle2 = null;
    target.mRelTitle3 = null;
    target.mRelTitle4 = null;
    target.mRelTitle5 = null;

    // The anonymous listeners capture the activity, so they are removed from the views to stop the
    // view tree from keeping the activity reachable.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRelTitle1.setOnClickListener(null);
    viewRelTitle1 = null;
    viewRelTitle2.setOnClickListener(null);
    viewRelTitle2 = null;
    viewRelTitle3.setOnClickListener(null);
    viewRelTitle3 = null;
    viewRelTitle4.setOnClickListener(null);
    viewRelTitle4 = null;
    viewRelTitle5.setOnClickListener(null);
    viewRelTitle5 = null;
  }
}
