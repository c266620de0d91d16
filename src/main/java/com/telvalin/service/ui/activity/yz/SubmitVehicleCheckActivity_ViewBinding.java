/*
 * Connects SubmitVehicleCheckActivity's fields to views under a source view by id: ten ViewStubs,
 * the progress, title and scroll views, and the bottom bar. Clicks on next, save and back go to
 * the activity's onViewClicked. Lookups throw when a required view is missing or has the wrong
 * type. The three clickable views are kept so unbind can detach their listeners, and unbind works
 * only once.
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

public class SubmitVehicleCheckActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private SubmitVehicleCheckActivity target;

    /**
     * Held only so unbind can remove the listeners set on these three views.
     */
    private View tvNextView;
    private View tvSaveView;
    private View linBackView;

    /**
     * Binding has to happen before any stub is inflated, because an inflated ViewStub is replaced
     * in the hierarchy and its id lookup would then fail.
     */
    public SubmitVehicleCheckActivity_ViewBinding(final SubmitVehicleCheckActivity target, View source) {
        this.target = target;

        View view;
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        // mViewStub1 to mViewStub9 are bound in order here; mViewStub10 is bound at the end of the
        // constructor.
        target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
        target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
        target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
        target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
        target.mViewStub5 = Utils.findRequiredViewAsType(source, R.id.mViewStub5, "field 'mViewStub5'", ViewStub.class);
        target.mViewStub6 = Utils.findRequiredViewAsType(source, R.id.mViewStub6, "field 'mViewStub6'", ViewStub.class);
        target.mViewStub7 = Utils.findRequiredViewAsType(source, R.id.mViewStub7, "field 'mViewStub7'", ViewStub.class);
        target.mViewStub8 = Utils.findRequiredViewAsType(source, R.id.mViewStub8, "field 'mViewStub8'", ViewStub.class);
        target.mViewStub9 = Utils.findRequiredViewAsType(source, R.id.mViewStub9, "field 'mViewStub9'", ViewStub.class);
        // The raw view is kept for both the cast field and the click listener.
        view = Utils.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.mTvNext, "field 'mTvNext'", TextView.class);
        tvNextView = view;
        // The next, save and back views all report to one onViewClicked, which must tell them
        // apart by view id. The debouncing listener collapses rapid repeated clicks first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRelTabBottom = Utils.findRequiredViewAsType(source, R.id.mRelTabBottom, "field 'mRelTabBottom'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLinBack, "field 'mLinBack' and method 'onViewClicked'");
        target.mLinBack = Utils.castView(view, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
        linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProgressTitleView = Utils.findRequiredViewAsType(source, R.id.mProgressTitleView, "field 'mProgressTitleView'", ProgressTitleView.class);
        // mScrollView is bound as a plain android ScrollView.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
        target.mViewStub10 = Utils.findRequiredViewAsType(source, R.id.mViewStub10, "field 'mViewStub10'", ViewStub.class);
    }

    @Override
    public void unbind() {
        SubmitVehicleCheckActivity target = this.target;
        // A second call to unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // The anonymous listeners capture target, so they are removed here, not only the fields
        // nulled, to stop the views keeping the activity reachable.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        linBackView.setOnClickListener(null);
        linBackView = null;
    }
}
