/*
 * Binds the owner-certification screen's views from an inflated layout onto fields of an
 * OwnerCertificationActivity, and later clears them. The constructor looks up each view by id and
 * assigns it to the target, failing at once if a required view is missing or has the wrong type.
 * Three of the views, the back arrow, the driver-licence photo panel and the next button, get a
 * debounced click listener that forwards to the single target.onViewClicked(v), which must tell
 * them apart by the view it receives. unbind() must be called at most once: it nulls the target's
 * fields and detaches those three listeners.
 */
package com.telvalin.service.ui.activity.ys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.AuthenticationPageView;

public class OwnerCertificationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null here is how a second unbind() call is
     * detected.
     */
    private OwnerCertificationActivity target;

    private View viewAuDriverLicensePhoto;
    private View viewTvNext;
    private View viewTitleBack;

    public OwnerCertificationActivity_ViewBinding(final OwnerCertificationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field and method in that error; castView then throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        // The clickable view is also kept here, so unbind() can detach its listener after the
        // target's own field has been nulled.
        viewTitleBack = view;
        // The debounced listener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.mTvMessage, "field 'mTvMessage'", TextView.class);
        target.mTvCertificationStatus = Utils.findRequiredViewAsType(source, R.id.mTvCertificationStatus, "field 'mTvCertificationStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mAuDriverLicensePhoto, "field 'mAuDriverLicensePhoto' and method 'onViewClicked'");
        target.mAuDriverLicensePhoto = Utils.castView(view, R.id.mAuDriverLicensePhoto, "field 'mAuDriverLicensePhoto'", AuthenticationPageView.class);
        viewAuDriverLicensePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.mTvNext, "field 'mTvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
        target.mEtId = Utils.findRequiredViewAsType(source, R.id.mEtId, "field 'mEtId'", EditText.class);
    }

    @Override
    public void unbind() {
        OwnerCertificationActivity target = this.target;
        // Nulling this.target before clearing anything else means a repeated unbind() fails here
        // rather than acting on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenterText = null;
        target.titleRight = null;
        target.mTvMessage = null;
        target.mTvCertificationStatus = null;
        target.mAuDriverLicensePhoto = null;
        target.mTvNext = null;
        target.mEtName = null;
        target.mEtId = null;

        // The listeners are removed from the saved views because they hold a reference to the
        // target activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewAuDriverLicensePhoto.setOnClickListener(null);
        viewAuDriverLicensePhoto = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
