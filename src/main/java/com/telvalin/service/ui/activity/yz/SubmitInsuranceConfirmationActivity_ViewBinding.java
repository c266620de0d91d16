/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id, casts it to the field's type and stores it in the activity. It also
 * wires the next and back views to the activity's onViewClicked. unbind reverses all of this and
 * may run only once per binding.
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

public class SubmitInsuranceConfirmationActivity_ViewBinding implements Unbinder {
    private SubmitInsuranceConfirmationActivity target;
    /**
     * Kept so unbind can still reach these views and remove their listeners after the activity's
     * fields are set to null.
     */
    private View nextView;
    private View backView;

    public SubmitInsuranceConfirmationActivity_ViewBinding(SubmitInsuranceConfirmationActivity target, View view) {
        this.target = target;
        // Throws when the id is missing or the view has the wrong type; the message names the
        // field.
        target.mTvProgress = Utils.findRequiredViewAsType(view, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);

        target.mViewStub1 = Utils.findRequiredViewAsType(view, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
        target.mViewStub2 = Utils.findRequiredViewAsType(view, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
        target.mViewStub3 = Utils.findRequiredViewAsType(view, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);

        View nextClickView = Utils.findRequiredView(view, R.id.mTvNext, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(nextClickView, R.id.mTvNext, "field 'mTvNext'", TextView.class);
        nextView = nextClickView;
        // The debouncing listener ignores repeat clicks that arrive before the first one is
        // handled, which helps keep a fast double tap from sending two status changes.
        nextClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.mRelTabBottom = Utils.findRequiredViewAsType(view, R.id.mRelTabBottom, "field 'mRelTabBottom'", RelativeLayout.class);

        target.mScrollView = Utils.findRequiredViewAsType(view, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        View backClickView = Utils.findRequiredView(view, R.id.mLinBack, "field 'mLinBack' and method 'onViewClicked'");
        target.mLinBack = Utils.castView(backClickView, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
        backView = backClickView;
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.mProgressTitleView = Utils.findRequiredViewAsType(view, R.id.mProgressTitleView, "field 'mProgressTitleView'", ProgressTitleView.class);
    }

    @Override
    public void unbind() {
        SubmitInsuranceConfirmationActivity target = this.target;
        // target is set to null just below, so a second call always lands here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvProgress = null;

        target.mViewStub1 = null;
        target.mViewStub2 = null;
        target.mViewStub3 = null;

        target.mTvNext = null;
        target.mRelTabBottom = null;

        target.mScrollView = null;
        target.mTvTitle = null;
        target.mLinBack = null;

        target.mProgressTitleView = null;

        // The anonymous listeners hold the activity, so they are detached here.
        nextView.setOnClickListener(null);
        nextView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
