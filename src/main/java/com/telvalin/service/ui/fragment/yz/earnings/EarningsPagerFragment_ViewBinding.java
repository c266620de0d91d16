/*
 * Uses the same binding pattern for EarningsPagerFragment: a progress text and four view stubs are
 * assigned in the constructor and set back to null in unbind.
 */
package com.telvalin.service.ui.fragment.yz.earnings;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class EarningsPagerFragment_ViewBinding implements Unbinder {
    private EarningsPagerFragment target;

    public EarningsPagerFragment_ViewBinding(EarningsPagerFragment target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of another class, makes construction
        // fail, so the fragment's layout must define mTvProgress and all four stubs.
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
        target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
        target.mViewStub3 = Utils.findRequiredViewAsType(source, R.id.mViewStub3, "field 'mViewStub3'", ViewStub.class);
        target.mViewStub4 = Utils.findRequiredViewAsType(source, R.id.mViewStub4, "field 'mViewStub4'", ViewStub.class);
    }

    @Override
    public void unbind() {
        EarningsPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // unbind works only once. The first call drops target and clears the five fields, and any
        // later call throws because target is already null.
        this.target = null;

        target.mTvProgress = null;
        target.mViewStub1 = null;
        target.mViewStub2 = null;
        target.mViewStub3 = null;
        target.mViewStub4 = null;
    }
}
