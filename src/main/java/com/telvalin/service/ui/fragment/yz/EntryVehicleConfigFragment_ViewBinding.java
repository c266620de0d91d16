/*
 * Wires EntryVehicleConfigFragment's fields to views found by id in its layout, including a scroll
 * view, five ViewStubs, a save container, a progress label and a submit label. It installs no
 * click listeners, and unbind simply nulls each field.
 */
package com.telvalin.service.ui.fragment.yz;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class EntryVehicleConfigFragment_ViewBinding implements Unbinder {
    private EntryVehicleConfigFragment target;

    public EntryVehicleConfigFragment_ViewBinding(EntryVehicleConfigFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the view is missing from the layout or has
        // another type.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
        // The stubs are bound as ViewStub objects, so they are the placeholders themselves and not
        // the layouts they later inflate.
        target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
        target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
        target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
        target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
        target.mViewStub5 = Utils.findRequiredViewAsType(source, R.id.mViewStub5, "field 'mViewStub5'", ViewStub.class);
        target.mLinSave = Utils.findRequiredViewAsType(source, R.id.mLinSave, "field 'mLinSave'", LinearLayout.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        EntryVehicleConfigFragment target = this.target;
        // Calling unbind a second time throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the views of the destroyed
        // layout.
        target.mScrollView = null;
        target.mViewStub1 = null;
        target.mViewStub2 = null;
        target.mViewStub3 = null;
        target.mViewStub4 = null;
        target.mViewStub5 = null;
        target.mLinSave = null;
        target.mTvProgress = null;
        target.mTvSubmit = null;
    }
}
