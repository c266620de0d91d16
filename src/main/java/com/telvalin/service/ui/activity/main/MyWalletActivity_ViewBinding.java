/*
 * Fills MyWalletActivity's @BindView fields from a source view and sends clicks on five of them to
 * onViewClicked: the back arrow, the add-card row, the delete icon and the two withdrawal rows.
 * Each view with a listener is also kept in a field of this class, so unbind can detach its
 * listener after the activity's fields are nulled. Only one unbind per instance is allowed: a
 * second call finds target null and throws.
 */
package com.telvalin.service.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Cleared by unbind and checked there to reject a second call.
   */
  private MyWalletActivity target;

  /**
   * The five View fields hold the same objects as the matching activity fields, kept so their
   * listeners can be removed after the activity fields are nulled.
   */
  private View viewTitleBack;

  private View viewRelAddBankCard;

  private View viewImDeleteBankCard;

  private View viewLinYSDrawStatus;

  private View viewLinYZDrawStatus;

  /**
   * Every lookup is required. A missing id, or a view of a different class than the field expects,
   * makes the constructor throw IllegalStateException, and the message names the field from the
   * description string.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView followed by castView because the untyped View is also needed for the
    // listener and for viewTitleBack.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the back
    // arrow normally calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view, and the activity switches
        // on its id.
        target.onViewClicked(v);
      }
    });
    // Display-only views such as this one get a field but no listener.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRelAddBankCard, "field 'mRelAddBankCard' and method 'onViewClicked'");
    target.mRelAddBankCard = Utils.castView(view, R.id.mRelAddBankCard, "field 'mRelAddBankCard'", RelativeLayout.class);
    viewRelAddBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelAddBankCardLayout = Utils.findRequiredViewAsType(source, R.id.mRelAddBankCardLayout, "field 'mRelAddBankCardLayout'", RelativeLayout.class);
    target.mRelBankCard = Utils.findRequiredViewAsType(source, R.id.mRelBankCard, "field 'mRelBankCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mImDeleteBankCard, "field 'mImDeleteBankCard' and method 'onViewClicked'");
    target.mImDeleteBankCard = Utils.castView(view, R.id.mImDeleteBankCard, "field 'mImDeleteBankCard'", ImageView.class);
    viewImDeleteBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCanExtractAmount = Utils.findRequiredViewAsType(source, R.id.mTvCanExtractAmount, "field 'mTvCanExtractAmount'", TextView.class);
    target.mIvBindBankCardIcon = Utils.findRequiredViewAsType(source, R.id.mIvBindBankCardIcon, "field 'mIvBindBankCardIcon'", ImageView.class);
    target.mTvBindBankCardName = Utils.findRequiredViewAsType(source, R.id.mTvBindBankCardName, "field 'mTvBindBankCardName'", TextView.class);
    target.mTvBindBankCardType = Utils.findRequiredViewAsType(source, R.id.mTvBindBankCardType, "field 'mTvBindBankCardType'", TextView.class);
    target.mTvBindBankCardNumber = Utils.findRequiredViewAsType(source, R.id.mTvBindBankCardNumber, "field 'mTvBindBankCardNumber'", TextView.class);
    target.mTvNotBind = Utils.findRequiredViewAsType(source, R.id.mTvNotBind, "field 'mTvNotBind'", TextView.class);
    target.mTvYSBalance = Utils.findRequiredViewAsType(source, R.id.mTvYSBalance, "field 'mTvYSBalance'", TextView.class);
    target.mTvYSDrawStatus = Utils.findRequiredViewAsType(source, R.id.mTvYSDrawStatus, "field 'mTvYSDrawStatus'", TextView.class);
    target.mImYSDrawStatus = Utils.findRequiredViewAsType(source, R.id.mImYSDrawStatus, "field 'mImYSDrawStatus'", ImageView.class);
    // Both withdrawal rows are wired the same way. Which screen opens is decided in onViewClicked.
    view = Utils.findRequiredView(source, R.id.mLinYSDrawStatus, "field 'mLinYSDrawStatus' and method 'onViewClicked'");
    target.mLinYSDrawStatus = Utils.castView(view, R.id.mLinYSDrawStatus, "field 'mLinYSDrawStatus'", LinearLayout.class);
    viewLinYSDrawStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvYZBalance = Utils.findRequiredViewAsType(source, R.id.mTvYZBalance, "field 'mTvYZBalance'", TextView.class);
    target.mTvYZDrawStatus = Utils.findRequiredViewAsType(source, R.id.mTvYZDrawStatus, "field 'mTvYZDrawStatus'", TextView.class);
    target.mIvYZDrawStatus = Utils.findRequiredViewAsType(source, R.id.mIvYZDrawStatus, "field 'mIvYZDrawStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLinYZDrawStatus, "field 'mLinYZDrawStatus' and method 'onViewClicked'");
    target.mLinYZDrawStatus = Utils.castView(view, R.id.mLinYZDrawStatus, "field 'mLinYZDrawStatus'", LinearLayout.class);
    viewLinYZDrawStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Reached on a second call, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so the activity stops pointing at these
    // views.
    target.titleBack = null;
    target.titleCenterText = null;
    target.mRelAddBankCard = null;
    target.mRelAddBankCardLayout = null;
    target.mRelBankCard = null;
    target.mImDeleteBankCard = null;
    target.mTvCanExtractAmount = null;
    target.mIvBindBankCardIcon = null;
    target.mTvBindBankCardName = null;
    target.mTvBindBankCardType = null;
    target.mTvBindBankCardNumber = null;
    target.mTvNotBind = null;
    target.mTvYSBalance = null;
    target.mTvYSDrawStatus = null;
    target.mImYSDrawStatus = null;
    target.mLinYSDrawStatus = null;
    target.mTvYZBalance = null;
    target.mTvYZDrawStatus = null;
    target.mIvYZDrawStatus = null;
    target.mLinYZDrawStatus = null;

    // Each anonymous listener captures target. Removing it stops the view from reaching the
    // activity, and nulling the field releases this object's reference.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRelAddBankCard.setOnClickListener(null);
    viewRelAddBankCard = null;
    viewImDeleteBankCard.setOnClickListener(null);
    viewImDeleteBankCard = null;
    viewLinYSDrawStatus.setOnClickListener(null);
    viewLinYSDrawStatus = null;
    viewLinYZDrawStatus.setOnClickListener(null);
    viewLinYZDrawStatus = null;
  }
}
