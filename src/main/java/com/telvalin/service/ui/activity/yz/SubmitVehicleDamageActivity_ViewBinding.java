/*
 * Wires SubmitVehicleDamageActivity's view fields to views found under a layout root and routes
 * clicks on the next, save and back controls to the activity's single onViewClicked handler. The
 * constructor does every lookup at once and fails on any missing or wrongly typed view. It also
 * keeps the three clickable views so unbind can detach their listeners. unbind may run only once:
 * it clears the activity's fields, removes the listeners and drops every reference this class
 * held.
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

public class SubmitVehicleDamageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private SubmitVehicleDamageActivity target;
    /**
     * Kept apart from the activity's fields so unbind can still reach the clickable views after it
     * has nulled those fields.
     */
    private View mLinBackView;
    private View mTvSaveView;
    private View mTvNextView;

    public SubmitVehicleDamageActivity_ViewBinding(final SubmitVehicleDamageActivity target, View source) {
        this.target = target;

        View view;
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
        target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
        target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
        // The view is looked up once as a plain View and then cast, so one instance serves as the
        // field value, the stored view for unbind and the click source.
        view = Utils.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.mTvNext, "field 'mTvNext'", TextView.class);
        mTvNextView = view;
        // A debouncing listener drops clicks that arrive in quick succession, so a fast double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the clicked view on, so one handler in the activity serves the next, save
                // and back controls.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", TextView.class);
        mTvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRelTabBottom = Utils.findRequiredViewAsType(source, R.id.mRelTabBottom, "field 'mRelTabBottom'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLinBack, "field 'mLinBack' and method 'onViewClicked'");
        target.mLinBack = Utils.castView(view, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
        mLinBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mProgressTitleView = Utils.findRequiredViewAsType(source, R.id.mProgressTitleView, "field 'mProgressTitleView'", ProgressTitleView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        SubmitVehicleDamageActivity target = this.target;
        // A second call finds the target already null and throws instead of unbinding twice.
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

        // Listeners are removed through the views kept here, because the activity's fields are
        // already null; this stops the views from holding the activity through the anonymous
        // listeners, which capture it.
        mTvNextView.setOnClickListener(null);
        mTvNextView = null;
        mTvSaveView.setOnClickListener(null);
        mTvSaveView = null;
        mLinBackView.setOnClickListener(null);
        mLinBackView = null;
    }
}
