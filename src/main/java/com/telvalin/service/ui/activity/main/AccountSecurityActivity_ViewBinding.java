/*
 * Binds AccountSecurityActivity's views. The constructor looks up each required view by id, casts
 * it, and stores it in the activity's fields. It attaches debouncing click listeners to three of
 * the views, and all of them forward to onViewClicked. unbind reverses this by clearing every
 * field and listener, and it may run only once.
 */
package com.telvalin.service.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvalin.service.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind detectable.
     */
    private AccountSecurityActivity target;

    /**
     * Kept so that unbind can detach the click listeners from these three views.
     */
    private View viewTitleBack;
    private View viewLinAvatar;
    private View viewLinAddIdentityInformation;

    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // is put into the error message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession before
        // forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.mTvAccount, "field 'mTvAccount'", TextView.class);
        target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.mSimpleDraweeView, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
        target.mTvAvatar = Utils.findRequiredViewAsType(source, R.id.mTvAvatar, "field 'mTvAvatar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLinAvatar, "field 'mLinAvatar' and method 'onViewClicked'");
        target.mLinAvatar = Utils.castView(view, R.id.mLinAvatar, "field 'mLinAvatar'", LinearLayout.class);
        viewLinAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLinAddIdentityInformation, "field 'mLinAddIdentityInformation' and method 'onViewClicked'");
        target.mLinAddIdentityInformation = Utils.castView(view, R.id.mLinAddIdentityInformation, "field 'mLinAddIdentityInformation'", LinearLayout.class);
        viewLinAddIdentityInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.mTvIsAuthentication = Utils.findRequiredViewAsType(source, R.id.mTvIsAuthentication, "field 'mTvIsAuthentication'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.mTvAccount = null;
        target.mSimpleDraweeView = null;
        target.mTvAvatar = null;
        target.mLinAvatar = null;
        target.mLinAddIdentityInformation = null;
        target.titleCenterText = null;
        target.mTvIsAuthentication = null;

        // Removes the listeners so that the views no longer hold callbacks into the unbound
        // activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewLinAvatar.setOnClickListener(null);
        viewLinAvatar = null;
        viewLinAddIdentityInformation.setOnClickListener(null);
        viewLinAddIdentityInformation = null;
    }
}
