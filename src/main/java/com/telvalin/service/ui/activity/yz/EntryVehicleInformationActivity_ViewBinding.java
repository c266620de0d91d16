/*
 * Connects an EntryVehicleInformationActivity to its layout. The constructor stores the tab strip,
 * the pager and the back row in the activity's fields. Only the back row gets a debounced click
 * listener leading to onViewClicked, and that view is also kept here so unbind can detach it.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.CustomTabLayout;
import com.telvalin.service.ui.view.NoScrollViewpager;

public class EntryVehicleInformationActivity_ViewBinding implements Unbinder {
    private EntryVehicleInformationActivity target;
    private View mLinBackView;

    /**
     * Each find call fails at once if the layout lacks the id or the view has a different class.
     */
    public EntryVehicleInformationActivity_ViewBinding(final EntryVehicleInformationActivity target, View source) {
        this.target = target;
        target.mCustomTabLayout = Utils.findRequiredViewAsType(source, R.id.mCustomTabLayout, "field 'mCustomTabLayout'", CustomTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewpager.class);
        View view = Utils.findRequiredView(source, R.id.mLinBack, "field 'mLinBack' and method 'onViewClicked'");
        target.mLinBack = Utils.castView(view, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
        this.mLinBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EntryVehicleInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first so a repeated unbind throws. The back listener is removed
            // because it captures the activity.
            this.target = null;
            target.mCustomTabLayout = null;
            target.mViewPager = null;
            target.mLinBack = null;
            this.mLinBackView.setOnClickListener(null);
            this.mLinBackView = null;
        }
    }
}
