/*
 * Binds CreditReportingActivity's annotated view fields and click handlers to a source view, and
 * undoes both in unbind. The constructor looks up each required id and casts it to the field's
 * type. It wraps the three query buttons and the title bar in debouncing listeners that forward to
 * the two onViewClicked overloads. It keeps those four views in private fields so unbind can
 * detach their listeners. unbind may run only once; a second call throws IllegalStateException.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class CreditReportingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null marks the bindings as already released.
   */
  private CreditReportingActivity target;

  /**
   * Held only so unbind can remove the click listener installed on this view.
   */
  private View multiDimensionalBorrowingView;

  private View litigationRelatedView;

  private View courtBrokeFaithView;

  private View relTitleView;

  public CreditReportingActivity_ViewBinding(final CreditReportingActivity target,
      View source) {
    this.target = target;

    // The required-view lookups throw if an id is missing from the layout, naming the field in the
    // message, so a layout that drops or renames an id fails here when the screen binds.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mLinBack = Utils.findRequiredViewAsType(source, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
    target.mTvSurplusNumberOfTimes = Utils.findRequiredViewAsType(source, R.id.mTvSurplusNumberOfTimes, "field 'mTvSurplusNumberOfTimes'", TextView.class);
    target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.mEtCustomerName, "field 'mEtCustomerName'", EditText.class);
    target.mEtCustomerIdCard = Utils.findRequiredViewAsType(source, R.id.mEtCustomerIdCard, "field 'mEtCustomerIdCard'", EditText.class);
    target.mEtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.mEtCustomerPhone, "field 'mEtCustomerPhone'", EditText.class);
    // For views that also carry a click handler, the lookup and the cast are split so the raw View
    // can be stored and given a listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.mTvQueryMultidimensionalBorrowing, "field 'mTvQueryMultidimensionalBorrowing' and method 'onViewClicked'");
    target.mTvQueryMultidimensionalBorrowing = Utils.castView(view, R.id.mTvQueryMultidimensionalBorrowing, "field 'mTvQueryMultidimensionalBorrowing'", TextView.class);
    multiDimensionalBorrowingView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, and passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvQueryLitigationRelated, "field 'mTvQueryLitigationRelated' and method 'onViewClicked'");
    target.mTvQueryLitigationRelated = Utils.castView(view, R.id.mTvQueryLitigationRelated, "field 'mTvQueryLitigationRelated'", TextView.class);
    litigationRelatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvQueryTheCourtBrokeFaith, "field 'mTvQueryTheCourtBrokeFaith' and method 'onViewClicked'");
    target.mTvQueryTheCourtBrokeFaith = Utils.castView(view, R.id.mTvQueryTheCourtBrokeFaith, "field 'mTvQueryTheCourtBrokeFaith'", TextView.class);
    courtBrokeFaithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    view = Utils.findRequiredView(source, R.id.mRelTitle, "field 'mRelTitle' and method 'onViewClicked'");
    target.mRelTitle = Utils.castView(view, R.id.mRelTitle, "field 'mRelTitle'", RelativeLayout.class);
    relTitleView = view;
    // The title bar forwards to the no-argument onViewClicked, which closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mTvCreditReportingTotalQueries = Utils.findRequiredViewAsType(source, R.id.mTvCreditReportingTotalQueries, "field 'mTvCreditReportingTotalQueries'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditReportingActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLinBack = null;
    target.mTvSurplusNumberOfTimes = null;
    target.mEtCustomerName = null;
    target.mEtCustomerIdCard = null;
    target.mEtCustomerPhone = null;
    target.mTvQueryMultidimensionalBorrowing = null;
    target.mTvQueryLitigationRelated = null;
    target.mTvQueryTheCourtBrokeFaith = null;
    target.mScrollView = null;
    target.mRelTitle = null;
    target.mTvCreditReportingTotalQueries = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // handlers that call into the activity.
    multiDimensionalBorrowingView.setOnClickListener(null);
    multiDimensionalBorrowingView = null;
    litigationRelatedView.setOnClickListener(null);
    litigationRelatedView = null;
    courtBrokeFaithView.setOnClickListener(null);
    courtBrokeFaithView = null;
    relTitleView.setOnClickListener(null);
    relTitleView = null;
  }
}
