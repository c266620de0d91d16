package com.telvalin.service.ui.fragment.yz;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;

/**
 * Binds the one view field of YZShopsFragment from the inflated layout. ButterKnife throws if a
 * required view is missing or has the wrong type.
 */
public class YZShopsFragment_ViewBinding implements Unbinder {
    private YZShopsFragment target;

    public YZShopsFragment_ViewBinding(YZShopsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YZShopsFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are destroyed.
        target.mRecyclerView = null;
    }
}
