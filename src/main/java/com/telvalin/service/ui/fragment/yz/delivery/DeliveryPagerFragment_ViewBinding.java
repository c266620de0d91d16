/*
 * Links DeliveryPagerFragment's annotated fields and click handler to the views of its layout, and
 * undoes that link later. The constructor looks up every view by id on the source view and writes
 * it into the fragment's fields. It also attaches a click listener to the line view that forwards
 * to onViewClicked. unbind reverses this by clearing each field, removing the click listener and
 * dropping the fragment reference, so it can succeed only once per binding.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.MaxRecyclerView;

public class DeliveryPagerFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the binding as already
     * cleared.
     */
    private DeliveryPagerFragment target;

    /**
     * Kept separately from target.mTvLine so that unbind can still remove the click listener after
     * that field is cleared.
     */
    private View lineView;

    public DeliveryPagerFragment_ViewBinding(final DeliveryPagerFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup requires a view with this id and type in the source view. The quoted string
        // names the field in the exception thrown when that view is missing or of the wrong type.
        target.mTvContractNumber = Utils.findRequiredViewAsType(source, R.id.mTvContractNumber, "field 'mTvContractNumber'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
        target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.mTvServiceNumber, "field 'mTvServiceNumber'", TextView.class);
        target.mTvServiceBody = Utils.findRequiredViewAsType(source, R.id.mTvServiceBody, "field 'mTvServiceBody'", TextView.class);
        target.mIvMap = Utils.findRequiredViewAsType(source, R.id.mIvMap, "field 'mIvMap'", ImageView.class);
        target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewService, "field 'mRecyclerViewService'", MaxRecyclerView.class);
        target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.mTvBrandName, "field 'mTvBrandName'", TextView.class);
        target.startEndTime = Utils.findRequiredViewAsType(source, R.id.startEndTime, "field 'startEndTime'", TextView.class);
        target.mTvStartEndTime = Utils.findRequiredViewAsType(source, R.id.mTvStartEndTime, "field 'mTvStartEndTime'", TextView.class);
        target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
        target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.mTvSubmitTime, "field 'mTvSubmitTime'", TextView.class);
        target.alsoTime = Utils.findRequiredViewAsType(source, R.id.alsoTime, "field 'alsoTime'", TextView.class);
        target.mTvAlsoTime = Utils.findRequiredViewAsType(source, R.id.mTvAlsoTime, "field 'mTvAlsoTime'", TextView.class);
        // The line view is fetched untyped first because it serves both as a field and as the
        // click source, and its description mentions both.
        view = Utils.findRequiredView(source, R.id.mTvLine, "field 'mTvLine' and method 'onViewClicked'");
        target.mTvLine = Utils.castView(view, R.id.mTvLine, "field 'mTvLine'", TextView.class);
        lineView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mTvDays = Utils.findRequiredViewAsType(source, R.id.mTvDays, "field 'mTvDays'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryPagerFragment target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContractNumber = null;
        target.name = null;
        target.service = null;
        target.mTvServiceNumber = null;
        target.mTvServiceBody = null;
        target.mIvMap = null;
        target.mRecyclerViewService = null;
        target.mTvBrandName = null;
        target.startEndTime = null;
        target.mTvStartEndTime = null;
        target.submitTime = null;
        target.mTvSubmitTime = null;
        target.alsoTime = null;
        target.mTvAlsoTime = null;
        target.mTvLine = null;
        target.mTvStatus = null;
        target.mTvName = null;
        target.mTvDays = null;

        // Removing the listener stops the view from referencing the anonymous listener, which
        // holds the fragment.
        lineView.setOnClickListener(null);
        lineView = null;
    }
}
