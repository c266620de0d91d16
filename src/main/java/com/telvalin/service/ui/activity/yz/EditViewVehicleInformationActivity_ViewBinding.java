/*
 * Connects an EditViewVehicleInformationActivity to its layout. The constructor fills all six view
 * fields. The back row, the edit button and the submit button are wired to the activity's shared
 * onViewClicked, which tells them apart by view id. The tab strip, pager and title are only
 * stored. The binding holds its own references to the three clickable views so unbind can remove
 * their listeners afterwards. unbind may be called only once.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.CustomTabLayout;
import com.telvalin.service.ui.view.NoScrollViewpager;

public class EditViewVehicleInformationActivity_ViewBinding implements Unbinder {
    private EditViewVehicleInformationActivity target;
    private View mLinBackView;
    private View mTvEditVehicleView;
    private View mTvSubmitView;

    /**
     * findRequiredView and findRequiredViewAsType fail at construction if an id is missing from
     * the layout. The AsType variant also checks the view's class, here CustomTabLayout and
     * NoScrollViewpager for the pager pieces.
     */
    public EditViewVehicleInformationActivity_ViewBinding(final EditViewVehicleInformationActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.mLinBack, "field 'mLinBack' and method 'onViewClicked'");
        target.mLinBack = Utils.castView(view, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
        this.mLinBackView = view;
        // The debounced listener ignores repeat taps until its posted reset runs. This keeps a
        // double tap on back from calling finish twice, and a double tap on edit from entering
        // edit mode and saving in one go.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These three views have no click handler, so they are stored without being kept in this
        // binding.
        target.mCustomTabLayout = Utils.findRequiredViewAsType(source, R.id.mCustomTabLayout, "field 'mCustomTabLayout'", CustomTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewpager.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvEditVehicle, "field 'mTvEditVehicle' and method 'onViewClicked'");
        target.mTvEditVehicle = Utils.castView(view, R.id.mTvEditVehicle, "field 'mTvEditVehicle'", TextView.class);
        this.mTvEditVehicleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
        this.mTvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EditViewVehicleInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind throw. The listeners are removed after
            // the fields because each one captures the activity.
            this.target = null;
            target.mLinBack = null;
            target.mCustomTabLayout = null;
            target.mViewPager = null;
            target.mTvTitle = null;
            target.mTvEditVehicle = null;
            target.mTvSubmit = null;
            this.mLinBackView.setOnClickListener(null);
            this.mLinBackView = null;
            this.mTvEditVehicleView.setOnClickListener(null);
            this.mTvEditVehicleView = null;
            this.mTvSubmitView.setOnClickListener(null);
            this.mTvSubmitView = null;
        }
    }
}
