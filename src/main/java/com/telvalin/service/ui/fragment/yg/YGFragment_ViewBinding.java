/*
 * Binds YGFragment's seven views from its inflated layout and later releases them. The constructor
 * finds each view by id and casts it to the field's type, failing with an exception that names the
 * field when an id is missing or mistyped. The broadcast image and the make-money row both forward
 * debounced clicks to onViewClicked, and they are kept so unbind can remove those listeners. A
 * second unbind throws IllegalStateException.
 */
package com.telvalin.service.ui.fragment.yg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.ManagerView;
import com.telvalin.service.ui.view.TipView;

public class YGFragment_ViewBinding implements Unbinder {
    private YGFragment target;

    /**
     * Held only so unbind can detach the click listeners set on these two views.
     */
    private View broadcastView;
    private View toMakeMoneyView;

    public YGFragment_ViewBinding(final YGFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerScrollView = Utils.findRequiredViewAsType(source, R.id.mRecyclerScrollView, "field 'mRecyclerScrollView'", ScrollView.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.mTipView, "field 'mTipView'", TipView.class);
        target.mManagerView = Utils.findRequiredViewAsType(source, R.id.mManagerView, "field 'mManagerView'", ManagerView.class);
        view = Utils.findRequiredView(source, R.id.mIvBroadcast, "field 'mIvBroadcast' and method 'onViewClicked'");
        target.mIvBroadcast = Utils.castView(view, R.id.mIvBroadcast, "field 'mIvBroadcast'", ImageView.class);
        broadcastView = view;
        // Both listeners pass the clicked view, so onViewClicked tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelToMakeMoney, "field 'mRelToMakeMoney' and method 'onViewClicked'");
        target.mRelToMakeMoney = Utils.castView(view, R.id.mRelToMakeMoney, "field 'mRelToMakeMoney'", RelativeLayout.class);
        toMakeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMakeMoneyCity = Utils.findRequiredViewAsType(source, R.id.mTvMakeMoneyCity, "field 'mTvMakeMoneyCity'", TextView.class);
    }

    /**
     * Nulls the target reference first so a repeat call throws, then clears the seven bound
     * fields, then drops the two listeners, which would otherwise keep the fragment reachable from
     * the views.
     */
    @Override
    public void unbind() {
        YGFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRecyclerScrollView = null;
        target.mTipView = null;
        target.mManagerView = null;
        target.mIvBroadcast = null;
        target.mRelToMakeMoney = null;
        target.mTvMakeMoneyCity = null;

        broadcastView.setOnClickListener(null);
        broadcastView = null;
        toMakeMoneyView.setOnClickListener(null);
        toMakeMoneyView = null;
    }
}
