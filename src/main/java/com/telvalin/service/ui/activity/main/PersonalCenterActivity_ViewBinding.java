/*
 * Connects the profile activity's fields to views inside a given root view and routes taps on its
 * clickable views to onViewClicked. ButterKnife.bind in the activity finds this class by name and
 * runs the constructor, which looks up each view by id, checks its type and stores it in the
 * target's field. Views that take clicks are also kept in this object's own fields, so unbind can
 * null every target field and then detach each listener. The object is single-use: after unbind it
 * refuses a second call.
 */
package com.telvalin.service.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvalin.service.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * Target activity while bound; unbind sets it to null, and that null is how a repeated unbind
     * is detected.
     */
    private PersonalCenterActivity activity;

    /**
     * Clickable views are held here, apart from the activity's fields, so their listeners can
     * still be removed after those fields are nulled.
     */
    private View titleBackView;
    private View linAddTeamView;
    private View relAccountBalanceView;
    private View relBankCardView;
    private View relYZContractView;
    private View relYSOrderView;
    private View relInviteView;
    private View relFeedBackView;
    private View relChatView;
    private View relHelpView;
    private View tvLoginOutView;
    private View ivEditView;

    /**
     * Each required lookup throws if the id is missing from source or the view has another type,
     * so a layout without any of these ids fails at bind time rather than on first use.
     */
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        activity = target;

        // Reused for each clickable view: it is found, cast into the target field, remembered,
        // then given a listener.
        View view;
        // The text names the field and the method, and appears in the error raised when the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, then calls doClick, which passes the tapped view to the activity so
        // its switch can read the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views with no click handler are looked up and type-checked in one call and stored
        // directly; this object keeps no reference to them.
        target.mImAvatar = Utils.findRequiredViewAsType(source, R.id.mImAvatar, "field 'mImAvatar'", SimpleDraweeView.class);
        target.mTvAvatar = Utils.findRequiredViewAsType(source, R.id.mTvAvatar, "field 'mTvAvatar'", TextView.class);
        target.mRelAvatar = Utils.findRequiredViewAsType(source, R.id.mRelAvatar, "field 'mRelAvatar'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mLinAuthentication = Utils.findRequiredViewAsType(source, R.id.mLinAuthentication, "field 'mLinAuthentication'", LinearLayout.class);
        target.mTvCardId = Utils.findRequiredViewAsType(source, R.id.mTvCardId, "field 'mTvCardId'", TextView.class);
        // Same pattern for each remaining clickable view; every one forwards to the same
        // onViewClicked, which decides what to do by view id.
        view = Utils.findRequiredView(source, R.id.mLinAddTeam, "field 'mLinAddTeam' and method 'onViewClicked'");
        target.mLinAddTeam = Utils.castView(view, R.id.mLinAddTeam, "field 'mLinAddTeam'", LinearLayout.class);
        linAddTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRelParent = Utils.findRequiredViewAsType(source, R.id.mRelParent, "field 'mRelParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mRelAccountBalance, "field 'mRelAccountBalance' and method 'onViewClicked'");
        target.mRelAccountBalance = Utils.castView(view, R.id.mRelAccountBalance, "field 'mRelAccountBalance'", RelativeLayout.class);
        relAccountBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelBankCard, "field 'mRelBankCard' and method 'onViewClicked'");
        target.mRelBankCard = Utils.castView(view, R.id.mRelBankCard, "field 'mRelBankCard'", RelativeLayout.class);
        relBankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelYZContract, "field 'mRelYZContract' and method 'onViewClicked'");
        target.mRelYZContract = Utils.castView(view, R.id.mRelYZContract, "field 'mRelYZContract'", RelativeLayout.class);
        relYZContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelYSOrder, "field 'mRelYSOrder' and method 'onViewClicked'");
        target.mRelYSOrder = Utils.castView(view, R.id.mRelYSOrder, "field 'mRelYSOrder'", RelativeLayout.class);
        relYSOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelInvite, "field 'mRelInvite' and method 'onViewClicked'");
        target.mRelInvite = Utils.castView(view, R.id.mRelInvite, "field 'mRelInvite'", RelativeLayout.class);
        relInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelFeedBack, "field 'mRelFeedBack' and method 'onViewClicked'");
        target.mRelFeedBack = Utils.castView(view, R.id.mRelFeedBack, "field 'mRelFeedBack'", RelativeLayout.class);
        relFeedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelChat, "field 'mRelChat' and method 'onViewClicked'");
        target.mRelChat = Utils.castView(view, R.id.mRelChat, "field 'mRelChat'", RelativeLayout.class);
        relChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelHelp, "field 'mRelHelp' and method 'onViewClicked'");
        target.mRelHelp = Utils.castView(view, R.id.mRelHelp, "field 'mRelHelp'", RelativeLayout.class);
        relHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvLoginOut, "field 'mTvLoginOut' and method 'onViewClicked'");
        target.mTvLoginOut = Utils.castView(view, R.id.mTvLoginOut, "field 'mTvLoginOut'", TextView.class);
        tvLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvEdit, "field 'mIvEdit' and method 'onViewClicked'");
        target.mIvEdit = Utils.castView(view, R.id.mIvEdit, "field 'mIvEdit'", ImageView.class);
        ivEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The last four views are only displayed or adjusted by the activity, so they get no
        // listener.
        target.mRelParent2 = Utils.findRequiredViewAsType(source, R.id.mRelParent2, "field 'mRelParent2'", RelativeLayout.class);
        target.mIvRealName = Utils.findRequiredViewAsType(source, R.id.mIvRealName, "field 'mIvRealName'", ImageView.class);
        target.mIvCertifiedStatus = Utils.findRequiredViewAsType(source, R.id.mIvCertifiedStatus, "field 'mIvCertifiedStatus'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    }

    /**
     * Must be called at most once; it nulls the activity's view fields first and then clears and
     * drops the twelve listener views, so the activity can no longer be reached through them.
     */
    @Override
    public void unbind() {
        PersonalCenterActivity target = activity;
        // A null activity means unbind already ran, so a second call fails with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest, so any later call hits the check above.
        activity = null;

        // After this, code in the activity must not read its view fields, since each one is null.
        target.titleBack = null;
        target.mImAvatar = null;
        target.mTvAvatar = null;
        target.mRelAvatar = null;
        target.mTvName = null;
        target.mLinAuthentication = null;
        target.mTvCardId = null;
        target.mLinAddTeam = null;
        target.mRelParent = null;
        target.mRelAccountBalance = null;
        target.mRelBankCard = null;
        target.mRelYZContract = null;
        target.mRelYSOrder = null;
        target.mRelInvite = null;
        target.mRelFeedBack = null;
        target.mRelChat = null;
        target.mRelHelp = null;
        target.mTvLoginOut = null;
        target.mIvEdit = null;
        target.mRelParent2 = null;
        target.mIvRealName = null;
        target.mIvCertifiedStatus = null;
        target.mScrollView = null;

        // The anonymous listeners capture target, so removing them stops a view that outlives this
        // binding from calling into the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        linAddTeamView.setOnClickListener(null);
        linAddTeamView = null;
        relAccountBalanceView.setOnClickListener(null);
        relAccountBalanceView = null;
        relBankCardView.setOnClickListener(null);
        relBankCardView = null;
        relYZContractView.setOnClickListener(null);
        relYZContractView = null;
        relYSOrderView.setOnClickListener(null);
        relYSOrderView = null;
        relInviteView.setOnClickListener(null);
        relInviteView = null;
        relFeedBackView.setOnClickListener(null);
        relFeedBackView = null;
        relChatView.setOnClickListener(null);
        relChatView = null;
        relHelpView.setOnClickListener(null);
        relHelpView = null;
        tvLoginOutView.setOnClickListener(null);
        tvLoginOutView = null;
        ivEditView.setOnClickListener(null);
        ivEditView = null;
    }
}
