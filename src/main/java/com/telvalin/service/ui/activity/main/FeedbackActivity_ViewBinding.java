/*
 * Connects FeedbackActivity's annotated fields and click handler to views found in a source view.
 * The constructor looks up each required view, casts it to the field's type, and wires the three
 * clickable views to onViewClicked through debouncing listeners. It keeps its own references to
 * those clickable views so that unbind can detach their listeners and clear every target field,
 * which may happen only once.
 */
package com.telvalin.service.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.AuthenticationPageView;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity field is cleared separately.
     */
    private View viewTitleBack;
    private View viewAuthPage;
    private View viewSubmit;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so a
        // missing view is caught at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        viewTitleBack = view;
        // Debouncing drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views only need lookup and a typed cast, so no listener references are stored for
        // them.
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.mEditTextTitle = Utils.findRequiredViewAsType(source, R.id.mEditTextTitle, "field 'mEditTextTitle'", EditText.class);
        target.mEditTextBody = Utils.findRequiredViewAsType(source, R.id.mEditTextBody, "field 'mEditTextBody'", EditText.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mAuthPageView, "field 'mAuthPageView' and method 'onViewClicked'");
        target.mAuthPageView = Utils.castView(view, R.id.mAuthPageView, "field 'mAuthPageView'", AuthenticationPageView.class);
        viewAuthPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second call throws, because target has already been set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBack = null;
        target.titleCenterText = null;
        target.mEditTextTitle = null;
        target.mEditTextBody = null;
        target.mTvNumber = null;
        target.mAuthPageView = null;
        target.mTvSubmit = null;

        // Detaching listeners releases the lambdas that hold the activity, after which the view
        // references are dropped.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewAuthPage.setOnClickListener(null);
        viewAuthPage = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
