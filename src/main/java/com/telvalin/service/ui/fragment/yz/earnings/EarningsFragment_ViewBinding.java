/*
 * Looks up EarningsFragment's progress text, two view stubs and scroll view in its root view and
 * assigns them to the fragment's fields. unbind later sets those same four fields to null.
 */
package com.telvalin.service.ui.fragment.yz.earnings;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class EarningsFragment_ViewBinding implements Unbinder {
    private EarningsFragment target;

    public EarningsFragment_ViewBinding(EarningsFragment target, View source) {
        this.target = target;

        // Each lookup is required, so construction fails if any id is absent or its view is not
        // the expected class.
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
        target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    }

    @Override
    public void unbind() {
        EarningsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target before clearing the fields makes any later unbind call fail the null
        // check and throw.
        this.target = null;

        target.mTvProgress = null;
        target.mViewStub1 = null;
        target.mViewStub2 = null;
        target.mScrollView = null;
    }
}
