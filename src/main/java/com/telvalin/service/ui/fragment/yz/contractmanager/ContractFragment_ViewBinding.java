/*
 * ButterKnife-style binding for ContractFragment: the constructor looks up the progress text, view
 * stub and scroll view in the given root view and stores them in the fragment's fields, and unbind
 * clears those fields again. findRequiredViewAsType fails when an id is missing or the view has
 * another type.
 */
package com.telvalin.service.ui.fragment.yz.contractmanager;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class ContractFragment_ViewBinding implements Unbinder {
    private ContractFragment target;

    public ContractFragment_ViewBinding(ContractFragment target, View source) {
        this.target = target;

        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.mViewStub, "field 'mViewStub'", ViewStub.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
    }

    @Override
    public void unbind() {
        ContractFragment target = this.target;
        // A second unbind throws, because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvProgress = null;
        target.mViewStub = null;
        target.mScrollView = null;
    }
}
