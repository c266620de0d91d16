/*
 * Binds VehicleManagerActivity's title bar, tab strip and pager fields to views found under a
 * layout root, and sends clicks on the back control to the activity's onViewClicked. Every lookup
 * is required, so a layout that lacks one of these ids, or uses another view type for it, fails at
 * bind time. unbind reverses this exactly once, clearing the fields and the back control's
 * listener.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.CustomTabLayout;
import com.telvalin.service.ui.view.NoScrollViewpager;

public class VehicleManagerActivity_ViewBinding implements Unbinder {
    private VehicleManagerActivity target;
    /**
     * The back control is the only clickable view here, so it is the only view kept for unbind.
     */
    private View titleBackView;

    public VehicleManagerActivity_ViewBinding(final VehicleManagerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // The debouncing listener drops rapid repeat taps before they reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
        target.mLinHead = Utils.findRequiredViewAsType(source, R.id.mLinHead, "field 'mLinHead'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CustomTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewpager.class);
    }

    @Override
    public void unbind() {
        VehicleManagerActivity target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenterText = null;
        target.titleRight = null;
        target.mLinHead = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Detaching the listener makes the back view stop referring to the activity, which the
        // anonymous listener captured.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
