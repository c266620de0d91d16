/*
 * Connects SubmitToStorehouseActivity's annotated fields to views found by id under a source view.
 * It routes clicks on the back, address, chat and map views to the activity's onViewClicked. Each
 * lookup throws if a required view is missing or has the wrong type. The four clickable views are
 * kept so unbind can detach their listeners. unbind clears every field and can run only once.
 */
package com.telvalin.service.ui.activity.yz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.CustomSlideView;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.ui.view.ProgressTitleView;
import com.telvalin.service.ui.view.RecyclerScrollView;

public class SubmitToStorehouseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private SubmitToStorehouseActivity target;

    /**
     * These four views are held only so unbind can remove the click listeners set on them.
     */
    private View linBackView;
    private View relAddressParentView;
    private View linChatView;
    private View ivMapView;

    public SubmitToStorehouseActivity_ViewBinding(final SubmitToStorehouseActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        // The raw view is fetched first and cast separately because the same view object also gets
        // a click listener and is stored in linBackView.
        view = Utils.findRequiredView(source, R.id.mLinBack, "field 'mLinBack' and method 'onViewClicked'");
        target.mLinBack = Utils.castView(view, R.id.mLinBack, "field 'mLinBack'", LinearLayout.class);
        linBackView = view;
        // The debouncing listener collapses rapid repeated clicks before calling onViewClicked.
        // Every clickable view here reports to that one method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProgressTitleView = Utils.findRequiredViewAsType(source, R.id.mProgressTitleView, "field 'mProgressTitleView'", ProgressTitleView.class);
        // The field named service is bound to the view with id service.
        target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mRelAddressParent, "field 'mRelAddressParent' and method 'onViewClicked'");
        target.mRelAddressParent = Utils.castView(view, R.id.mRelAddressParent, "field 'mRelAddressParent'", RelativeLayout.class);
        relAddressParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLinChat, "field 'mLinChat' and method 'onViewClicked'");
        target.mLinChat = Utils.castView(view, R.id.mLinChat, "field 'mLinChat'", LinearLayout.class);
        linChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.mSlideView, "field 'mSlideView'", CustomSlideView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RecyclerScrollView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.mTvPlateNumber, "field 'mTvPlateNumber'", TextView.class);
        target.mTvServiceNumber = Utils.findRequiredViewAsType(source, R.id.mTvServiceNumber, "field 'mTvServiceNumber'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.mTvAddress, "field 'mTvAddress'", TextView.class);
        target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewService, "field 'mRecyclerViewService'", MaxRecyclerView.class);
        target.mTvExpectedUseCarTime = Utils.findRequiredViewAsType(source, R.id.mTvExpectedUseCarTime, "field 'mTvExpectedUseCarTime'", TextView.class);
        // No cast is needed because mViewServiceLine is declared as a plain View.
        target.mViewServiceLine = Utils.findRequiredView(source, R.id.mViewServiceLine, "field 'mViewServiceLine'");
        target.mRelServiceParent = Utils.findRequiredViewAsType(source, R.id.mRelServiceParent, "field 'mRelServiceParent'", RelativeLayout.class);
        target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.mTvAddressTitle, "field 'mTvAddressTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mIvMap, "field 'mIvMap' and method 'onViewClicked'");
        target.mIvMap = Utils.castView(view, R.id.mIvMap, "field 'mIvMap'", ImageView.class);
        ivMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The unread chat badge view; the activity passes it to getUnReadCount.
        target.mTvChatNumber = Utils.findRequiredViewAsType(source, R.id.mTvChatNumber, "field 'mTvChatNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        SubmitToStorehouseActivity target = this.target;
        // A second call to unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a failure later in unbind still leaves the binding marked as
        // cleared.
        this.target = null;

        target.mTvTitle = null;
        target.mLinBack = null;
        target.mProgressTitleView = null;
        target.service = null;
        target.mRelAddressParent = null;
        target.mLinChat = null;
        target.mSlideView = null;
        target.mScrollView = null;
        target.mTvName = null;
        target.mTvPlateNumber = null;
        target.mTvServiceNumber = null;
        target.mTvAddress = null;
        target.mRecyclerViewService = null;
        target.mTvExpectedUseCarTime = null;
        target.mViewServiceLine = null;
        target.mRelServiceParent = null;
        target.mTvAddressTitle = null;
        target.mIvMap = null;
        target.mTvChatNumber = null;

        // The anonymous listeners capture target, so they are detached here as well as the fields
        // being nulled. Otherwise the views would keep the activity reachable.
        linBackView.setOnClickListener(null);
        linBackView = null;
        relAddressParentView.setOnClickListener(null);
        relAddressParentView = null;
        linChatView.setOnClickListener(null);
        linChatView = null;
        ivMapView.setOnClickListener(null);
        ivMapView = null;
    }
}
