/*
 * Finds each view MakeToMoneyActivity declares and assigns it to the matching activity field. The
 * back image, submit text, back text and chat icon also get a debouncing click listener that calls
 * the activity's onViewClicked. unbind clears every field, removes the four listeners, and fails
 * if it is called twice.
 */
package com.telvalin.service.ui.activity.yg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.MakeToMoneyTitleView;

public class MakeToMoneyActivity_ViewBinding implements Unbinder {
    private MakeToMoneyActivity target;

    /**
     * These four views are held so that unbind can detach the click listeners set on them.
     */
    private View titleBackView;
    private View submitView;
    private View backView;
    private View chatView;

    public MakeToMoneyActivity_ViewBinding(final MakeToMoneyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is missing. castView then
        // checks the found view's type.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // Every click target forwards to the same onViewClicked, which then switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in a single step.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.mTitleParent, "field 'mTitleParent'", RelativeLayout.class);
        target.mMakeToMoneyTitleView = Utils.findRequiredViewAsType(source, R.id.mMakeToMoneyTitleView, "field 'mMakeToMoneyTitleView'", MakeToMoneyTitleView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.mTvCity, "field 'mTvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvChat, "field 'mIvChat' and method 'onViewClicked'");
        target.mIvChat = Utils.castView(view, R.id.mIvChat, "field 'mIvChat'", ImageView.class);
        chatView = view;
        // The chat icon's listener is the last one set and the last one removed in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MakeToMoneyActivity target = this.target;
        // Reading target into a local and then nulling the field makes any second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the bound views.
        target.titleBack = null;
        target.mTvTitle = null;
        target.mTitleParent = null;
        target.mMakeToMoneyTitleView = null;
        target.mFrameLayout = null;
        target.mScrollView = null;
        target.mTvCity = null;
        target.mTvSubmit = null;
        target.mTvBack = null;
        target.mIvChat = null;

        // Removing the listeners frees the anonymous listeners that still point at the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
        chatView.setOnClickListener(null);
        chatView = null;
    }
}
