/*
 * Binds the views of the YSPeerFragment layout to that fragment's fields, sends clicks on seven of
 * them to its single onViewClicked method, and undoes all of it in unbind. The constructor looks
 * up each view under the given source by resource id and casts it to the declared field type. For
 * clickable views it also keeps the plain View in a field of this class, so that its listener can
 * be removed later. unbind must run once, after construction, and a second call throws. Every
 * click handler captures the target, so unbind is what frees the fragment from the views'
 * listeners.
 */
package com.telvalin.service.ui.fragment.ys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.ui.view.tablayout.TabLayout;

public class YSPeerFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared to null by unbind; a null value is how unbind knows the
     * bindings were already released.
     */
    private YSPeerFragment target;

    /**
     * Each view that got a click listener is held here so unbind can remove that listener; the
     * seven fields match the seven setOnClickListener calls in the constructor.
     */
    private View linParentCityWideView;
    private View linParentCityCrossView;
    private View startTakeOrdersView;
    private View immediatelyView;
    private View endAddressView;
    private View messageParentView;
    private View startAddressView;

    public YSPeerFragment_ViewBinding(final YSPeerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if
        // the id is missing from source or the view has the wrong class, so a layout lacking any
        // of these ids fails at bind time.
        target.mRecyclerViewWideCity = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewWideCity, "field 'mRecyclerViewWideCity'", MaxRecyclerView.class);
        // A view that is both a field and a click target is found once as a plain View and cast
        // separately for the field, and that same instance is stored for unbind.
        view = Utils.findRequiredView(source, R.id.mLinParentCityWide, "field 'mLinParentCityWide' and method 'onViewClicked'");
        target.mLinParentCityWide = Utils.castView(view, R.id.mLinParentCityWide, "field 'mLinParentCityWide'", LinearLayout.class);
        linParentCityWideView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so a quick double tap calls onViewClicked once; the target tells the seven
        // views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerViewCityCross = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCityCross, "field 'mRecyclerViewCityCross'", MaxRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mLinParentCityCross, "field 'mLinParentCityCross' and method 'onViewClicked'");
        target.mLinParentCityCross = Utils.castView(view, R.id.mLinParentCityCross, "field 'mLinParentCityCross'", LinearLayout.class);
        linParentCityCrossView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvStartTakeOrders, "field 'mTvStartTakeOrders' and method 'onViewClicked'");
        target.mTvStartTakeOrders = Utils.castView(view, R.id.mTvStartTakeOrders, "field 'mTvStartTakeOrders'", TextView.class);
        startTakeOrdersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvImmediately, "field 'mTvImmediately' and method 'onViewClicked'");
        target.mTvImmediately = Utils.castView(view, R.id.mTvImmediately, "field 'mTvImmediately'", TextView.class);
        immediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.mTvMessage, "field 'mTvMessage'", TextView.class);
        target.mLinNoAuthentication = Utils.findRequiredViewAsType(source, R.id.mLinNoAuthentication, "field 'mLinNoAuthentication'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mLinAuthentication = Utils.findRequiredViewAsType(source, R.id.mLinAuthentication, "field 'mLinAuthentication'", LinearLayout.class);
        target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.mTvStartAddress, "field 'mTvStartAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mEtEndAddress, "field 'mEtEndAddress' and method 'onViewClicked'");
        target.mEtEndAddress = Utils.castView(view, R.id.mEtEndAddress, "field 'mEtEndAddress'", EditText.class);
        endAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCheckBoxBody = Utils.findRequiredViewAsType(source, R.id.mTvCheckBoxBody, "field 'mTvCheckBoxBody'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
        target.mRecyclerViewPendingRoute = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPendingRoute, "field 'mRecyclerViewPendingRoute'", MaxRecyclerView.class);
        target.mLinPendingRoute = Utils.findRequiredViewAsType(source, R.id.mLinPendingRoute, "field 'mLinPendingRoute'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mLinMessageParent, "field 'mLinMessageParent' and method 'onViewClicked'");
        target.mLinMessageParent = Utils.castView(view, R.id.mLinMessageParent, "field 'mLinMessageParent'", LinearLayout.class);
        messageParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLinStartAddress, "field 'mLinStartAddress' and method 'onViewClicked'");
        target.mLinStartAddress = Utils.castView(view, R.id.mLinStartAddress, "field 'mLinStartAddress'", LinearLayout.class);
        startAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvWideUserNumber = Utils.findRequiredViewAsType(source, R.id.mTvWideUserNumber, "field 'mTvWideUserNumber'", TextView.class);
        target.mTvCityCrossUserNumber = Utils.findRequiredViewAsType(source, R.id.mTvCityCrossUserNumber, "field 'mTvCityCrossUserNumber'", TextView.class);
        // These last three bindings are plain lookups with no listener, so unbind only has to null
        // their fields.
        target.mLinAuthenticationAndliftAuthentication=Utils.findRequiredViewAsType(source, R.id.mLinAuthenticationAndliftAuthentication, "field 'mLinAuthenticationAndliftAuthentication'", LinearLayout.class);
        target.mTvIsAuthenticationOrLiftAuthentication=Utils.findRequiredViewAsType(source, R.id.mTvIsAuthenticationOrLiftAuthentication, "field 'mTvIsAuthenticationOrLiftAuthentication'", TextView.class);
        target.mLinNotAuthenticationAndliftAuthentication=Utils.findRequiredViewAsType(source, R.id.mLinNotAuthenticationAndliftAuthentication, "field 'mLinNotAuthenticationAndliftAuthentication'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing anything makes a
        // second unbind throw instead of touching the views again.
        YSPeerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's fields lets the views be collected after the fragment's view is
        // destroyed, even while the fragment object itself lives on.
        target.mRecyclerViewWideCity = null;
        target.mLinParentCityWide = null;
        target.mRecyclerViewCityCross = null;
        target.mLinParentCityCross = null;
        target.mTvStartTakeOrders = null;
        target.mTvImmediately = null;
        target.mTvMessage = null;
        target.mLinNoAuthentication = null;
        target.mTabLayout = null;
        target.mLinAuthentication = null;
        target.mTvStartAddress = null;
        target.mEtEndAddress = null;
        target.mTvCheckBoxBody = null;
        target.mScrollView = null;
        target.mRecyclerViewPendingRoute = null;
        target.mLinPendingRoute = null;
        target.mLinMessageParent = null;
        target.mLinStartAddress = null;
        target.mTvWideUserNumber = null;
        target.mTvCityCrossUserNumber = null;
        target.mLinAuthenticationAndliftAuthentication=null;
        target.mTvIsAuthenticationOrLiftAuthentication=null;
        target.mLinNotAuthenticationAndliftAuthentication=null;

        // Removing each listener drops the anonymous listener's reference to target, and the
        // stored views are then nulled so this binding holds no view either.
        linParentCityWideView.setOnClickListener(null);
        linParentCityWideView = null;
        linParentCityCrossView.setOnClickListener(null);
        linParentCityCrossView = null;
        startTakeOrdersView.setOnClickListener(null);
        startTakeOrdersView = null;
        immediatelyView.setOnClickListener(null);
        immediatelyView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
        messageParentView.setOnClickListener(null);
        messageParentView = null;
        startAddressView.setOnClickListener(null);
        startAddressView = null;
    }
}
