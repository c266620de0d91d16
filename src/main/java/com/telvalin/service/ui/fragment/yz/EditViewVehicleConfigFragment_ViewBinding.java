/*
 * Assigns a scroll view, a progress text view and five ViewStub placeholders from a fragment's
 * layout to its fields, and clears them again in unbind. No click handlers are bound, so unbinding
 * only nulls fields.
 */
package com.telvalin.service.ui.fragment.yz;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class EditViewVehicleConfigFragment_ViewBinding implements Unbinder {
    private EditViewVehicleConfigFragment target;

    /**
     * Each lookup is required, and a missing id or a wrong view class makes Utils throw. The stub
     * fields hold the ViewStub objects themselves, not any views they are later inflated into.
     */
    public EditViewVehicleConfigFragment_ViewBinding(EditViewVehicleConfigFragment target, View source) {
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
        target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
        target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
        target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
        target.mViewStub5 = Utils.findRequiredViewAsType(source, R.id.mViewStub5, "field 'mViewStub5'", ViewStub.class);
    }

    @Override
    public void unbind() {
        EditViewVehicleConfigFragment target = this.target;
        // Clearing target first makes any later unbind call throw here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.mTvProgress = null;
        target.mViewStub1 = null;
        target.mViewStub2 = null;
        target.mViewStub3 = null;
        target.mViewStub4 = null;
        target.mViewStub5 = null;
    }
}
