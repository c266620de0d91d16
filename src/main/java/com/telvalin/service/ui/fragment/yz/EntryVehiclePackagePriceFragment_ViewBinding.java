/*
 * Binds views of the EntryVehiclePackagePriceFragment layout to the fragment's fields through
 * ButterKnife. The constructor looks up a submit text view, a scroll view, six view stubs, a
 * progress text and a save layout in source, and routes submit clicks to target.onViewClicked.
 * unbind() clears all of those fields and detaches the click listener, and it may run only once
 * per binding.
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

public class EntryVehiclePackagePriceFragment_ViewBinding implements Unbinder {
    private EntryVehiclePackagePriceFragment target;

    /**
     * Kept apart from target.mTvSubmit so unbind can still reach the view after that field is
     * nulled.
     */
    private View viewSubmit;

    public EntryVehiclePackagePriceFragment_ViewBinding(final EntryVehiclePackagePriceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain
        // every id bound here; the description string only feeds that error message.
        view = Utils.findRequiredView(source, R.id.mTvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        // The debouncing listener drops repeat clicks that arrive before the previous click's
        // handling has finished, so a double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
        target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
        target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
        target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
        target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
        target.mViewStub5 = Utils.findRequiredViewAsType(source, R.id.mViewStub5, "field 'mViewStub5'", ViewStub.class);
        target.mViewStub6 = Utils.findRequiredViewAsType(source, R.id.mViewStub6, "field 'mViewStub6'", ViewStub.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        target.mLinSave = Utils.findRequiredViewAsType(source, R.id.mLinSave, "field 'mLinSave'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EntryVehiclePackagePriceFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of silently
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSubmit = null;
        target.mScrollView = null;
        target.mViewStub1 = null;
        target.mViewStub2 = null;
        target.mViewStub3 = null;
        target.mViewStub4 = null;
        target.mViewStub5 = null;
        target.mViewStub6 = null;
        target.mTvProgress = null;
        target.mLinSave = null;

        // Removing the listener stops the view from holding the anonymous listener and, through
        // it, the fragment.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
