/*
 * Connects ContractManagerActivity's seven view fields to views found in source. Only title_back
 * gets a click listener, which calls target.onViewClicked. Each lookup throws if the view is
 * missing or of the wrong type. unbind nulls the fields and detaches that one listener, and throws
 * if called again.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.CustomTabLayout;
import com.telvalin.service.ui.view.NoScrollViewpager;

public class ContractManagerActivity_ViewBinding implements Unbinder {
    private ContractManagerActivity target;

    /**
     * The only view with a listener, so it is the only view remembered for unbind.
     */
    private View viewTitleBack;

    public ContractManagerActivity_ViewBinding(final ContractManagerActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, so the exception for a missing
        // view identifies what required it.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.mTitleParent, "field 'mTitleParent'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CustomTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewpager.class);
        target.mLinHead = Utils.findRequiredViewAsType(source, R.id.mLinHead, "field 'mLinHead'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ContractManagerActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBack = null;
        target.titleCenterText = null;
        target.titleRight = null;
        target.mTitleParent = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLinHead = null;

        // Removing the listener frees the anonymous class that holds the activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
