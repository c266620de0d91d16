/*
 * Connects ContractDetailsActivity's fields to views found in source: six ViewStubs, a
 * RecyclerScrollView, text views and layouts. Clicks on mTvLeftTab, mTvBack and mLinBack are
 * routed to target.onViewClicked. Each required view is looked up and cast in the constructor,
 * which throws if one is missing or of the wrong type. unbind nulls the fields and detaches the
 * three listeners, and throws if called a second time.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class ContractDetailsActivity_ViewBinding implements Unbinder {
    private ContractDetailsActivity target;

    /**
     * Only the three views given listeners are remembered, so unbind can detach them.
     */
    private View viewLeftTab;
    private View viewBack;
    private View viewLinBack;

    public ContractDetailsActivity_ViewBinding(final ContractDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The fields point at the stubs themselves. Inflating a ViewStub later replaces it in the
        // hierarchy, but these fields keep the stub object.
        target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
        target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
        target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
        target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
        target.mViewStub5 = Utils.findRequiredViewAsType(source, R.id.mViewStub5, "field 'mViewStub5'", ViewStub.class);
        target.mViewStub6 = Utils.findRequiredViewAsType(source, R.id.mViewStub6, "field 'mViewStub6'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.mTvLeftTab, "field 'mTvLeftTab' and method 'onViewClicked'");
        target.mTvLeftTab = Utils.castView(view, R.id.mTvLeftTab, "field 'mTvLeftTab'", TextView.class);
        viewLeftTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast to RecyclerScrollView fails with an exception if the layout declares another
        // view type under this id.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        // The back row and the back text both lead to the same handler, which tells them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.mLinBack, "field 'mLinBack' and method 'onViewClicked'");
        target.mLinBack = Utils.castView(view, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
        viewLinBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRelTabBottom = Utils.findRequiredViewAsType(source, R.id.mRelTabBottom, "field 'mRelTabBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ContractDetailsActivity target = this.target;
        // Rejects a second unbind because target was already set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewStub1 = null;
        target.mViewStub2 = null;
        target.mViewStub3 = null;
        target.mViewStub4 = null;
        target.mViewStub5 = null;
        target.mViewStub6 = null;
        target.mTvLeftTab = null;
        target.mTvBack = null;
        target.mScrollView = null;
        target.mTvProgress = null;
        target.mTvTitle = null;
        target.mLinBack = null;
        target.mRelTabBottom = null;

        // Detaching the listeners removes the references from the views back to the activity.
        viewLeftTab.setOnClickListener(null);
        viewLeftTab = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
    }
}
