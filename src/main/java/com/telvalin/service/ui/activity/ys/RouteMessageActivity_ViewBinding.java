/*
 * Connects RouteMessageActivity's view fields to the views of its inflated layout, and sends taps
 * on fourteen of those views to the activity's onViewClicked. The constructor looks up each view
 * by resource id inside source, checks its class and writes it into the target's field. For each
 * clickable view it also keeps its own reference and attaches a debouncing listener. unbind
 * reverses both steps and may run only once per binding: it clears the target's fields, then
 * detaches each stored listener. The target must declare every field named here with a compatible
 * type, and the layout must contain every id.
 */
package com.telvalin.service.ui.activity.ys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvalin.service.R;
import com.telvalin.service.ui.view.CustomSlideView;
import com.telvalin.service.ui.view.RatingBar;

/**
 * Holds the activity only between construction and unbind; a null target is how the binding knows
 * it was already cleared.
 */
public class RouteMessageActivity_ViewBinding implements Unbinder {
  private RouteMessageActivity target;

  /**
   * Each private View field keeps the exact view object that received a click listener, apart from
   * the target's own field. unbind can therefore detach the listener even if the activity has
   * reassigned that field in the meantime.
   */
  private View titleBackView;

  private View changePhoneView;

  private View goMapView;

  private View cancelRouteView;

  private View moreView;

  private View chatView;

  private View phoneView;

  private View satisfactionView;

  private View notSatisfactionView;

  private View evaluateView;

  private View bottomParentView;

  private View chatKefuView;

  private View sendRouteView;

  private View cancelRouteParentView;

  /**
   * Every lookup here is required. A missing id throws an IllegalStateException whose message
   * names the field from the description string, and a view of the wrong class fails the cast with
   * the same message. Binding stops at the first failure, so fields further down stay unset.
   */
  public RouteMessageActivity_ViewBinding(final RouteMessageActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable entry: the view is found as a plain View, cast
    // into the target field, stored in a private field, then given its listener.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops a tap that arrives while its shared enabled flag is still
    // off from an earlier tap; a task posted to the main thread turns the flag back on. Two quick
    // taps therefore give one onViewClicked call, even when they land on two different bound
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the tapped view itself, so onViewClicked has to tell its
        // fourteen sources apart by view id.
        target.onViewClicked(v);
      }
    });
    // Views without a handler are looked up and type-checked in one call. They need no stored
    // reference because unbind has no listener to remove from them.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.mTitleParent, "field 'mTitleParent'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.mTvNote, "field 'mTvNote'", TextView.class);
    // Same find, cast, store and listen sequence as the back button. The stored reference has to
    // be the same object that gets the listener, or unbind would clear the wrong view.
    view = Utils.findRequiredView(source, R.id.mTvChangePhone, "field 'mTvChangePhone' and method 'onViewClicked'");
    target.mTvChangePhone = Utils.castView(view, R.id.mTvChangePhone, "field 'mTvChangePhone'", TextView.class);
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvGoMap, "field 'mTvGoMap' and method 'onViewClicked'");
    target.mTvGoMap = Utils.castView(view, R.id.mTvGoMap, "field 'mTvGoMap'", TextView.class);
    goMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCancelRoute, "field 'mTvCancelRoute' and method 'onViewClicked'");
    target.mTvCancelRoute = Utils.castView(view, R.id.mTvCancelRoute, "field 'mTvCancelRoute'", TextView.class);
    cancelRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvMore, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.mTvMore, "field 'mTvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvWait and mSlideView1 are only assigned; this binding attaches no listener to either of
    // them.
    target.mTvWait = Utils.findRequiredViewAsType(source, R.id.mTvWait, "field 'mTvWait'", TextView.class);
    target.mSlideView1 = Utils.findRequiredViewAsType(source, R.id.mSlideView1, "field 'mSlideView1'", CustomSlideView.class);
    view = Utils.findRequiredView(source, R.id.mIvChat, "field 'mIvChat' and method 'onViewClicked'");
    target.mIvChat = Utils.castView(view, R.id.mIvChat, "field 'mIvChat'", ImageView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvPhone, "field 'mIvPhone' and method 'onViewClicked'");
    target.mIvPhone = Utils.castView(view, R.id.mIvPhone, "field 'mIvPhone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinEstimatedAmount = Utils.findRequiredViewAsType(source, R.id.mLinEstimatedAmount, "field 'mLinEstimatedAmount'", LinearLayout.class);
    target.mLinMoreParent = Utils.findRequiredViewAsType(source, R.id.mLinMoreParent, "field 'mLinMoreParent'", LinearLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.mTvScore, "field 'mTvScore'", TextView.class);
    target.mIvSatisfaction = Utils.findRequiredViewAsType(source, R.id.mIvSatisfaction, "field 'mIvSatisfaction'", ImageView.class);
    target.mTvSatisfaction = Utils.findRequiredViewAsType(source, R.id.mTvSatisfaction, "field 'mTvSatisfaction'", TextView.class);
    // The satisfaction row is clickable as a whole LinearLayout, while its icon and text, bound
    // just above, get no listener here.
    view = Utils.findRequiredView(source, R.id.mLinSatisfaction, "field 'mLinSatisfaction' and method 'onViewClicked'");
    target.mLinSatisfaction = Utils.castView(view, R.id.mLinSatisfaction, "field 'mLinSatisfaction'", LinearLayout.class);
    satisfactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvNotSatisfaction = Utils.findRequiredViewAsType(source, R.id.mIvNotSatisfaction, "field 'mIvNotSatisfaction'", ImageView.class);
    target.mTvNotSatisfaction = Utils.findRequiredViewAsType(source, R.id.mTvNotSatisfaction, "field 'mTvNotSatisfaction'", TextView.class);
    // Same pattern as the satisfaction row: the not-satisfaction LinearLayout takes the taps, and
    // its icon and text are plain fields.
    view = Utils.findRequiredView(source, R.id.mLinNotSatisfaction, "field 'mLinNotSatisfaction' and method 'onViewClicked'");
    target.mLinNotSatisfaction = Utils.castView(view, R.id.mLinNotSatisfaction, "field 'mLinNotSatisfaction'", LinearLayout.class);
    notSatisfactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinEvaluate = Utils.findRequiredViewAsType(source, R.id.mLinEvaluate, "field 'mLinEvaluate'", LinearLayout.class);
    target.mLinRouteMessageParent = Utils.findRequiredViewAsType(source, R.id.mLinRouteMessageParent, "field 'mLinRouteMessageParent'", LinearLayout.class);
    target.mLinMoney = Utils.findRequiredViewAsType(source, R.id.mLinMoney, "field 'mLinMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvmEvaluate, "field 'mTvmEvaluate' and method 'onViewClicked'");
    target.mTvmEvaluate = Utils.castView(view, R.id.mTvmEvaluate, "field 'mTvmEvaluate'", TextView.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelParent = Utils.findRequiredViewAsType(source, R.id.mRelParent, "field 'mRelParent'", RelativeLayout.class);
    // The bottom container is itself a click source, alongside the clickable views that are bound
    // separately.
    view = Utils.findRequiredView(source, R.id.mLinBottomParent, "field 'mLinBottomParent' and method 'onViewClicked'");
    target.mLinBottomParent = Utils.castView(view, R.id.mLinBottomParent, "field 'mLinBottomParent'", LinearLayout.class);
    bottomParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinPhoneAndChatParent = Utils.findRequiredViewAsType(source, R.id.mLinPhoneAndChatParent, "field 'mLinPhoneAndChatParent'", LinearLayout.class);
    // SimpleDraweeView belongs to the Fresco image library; the binding only checks that the view
    // at this id is of that class.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.mIvAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvAvatar = Utils.findRequiredViewAsType(source, R.id.mTvAvatar, "field 'mTvAvatar'", TextView.class);
    target.mTvLiftStar = Utils.findRequiredViewAsType(source, R.id.mTvLiftStar, "field 'mTvLiftStar'", TextView.class);
    target.mTvRouteCount = Utils.findRequiredViewAsType(source, R.id.mTvRouteCount, "field 'mTvRouteCount'", TextView.class);
    target.mTvSeatNumber = Utils.findRequiredViewAsType(source, R.id.mTvSeatNumber, "field 'mTvSeatNumber'", TextView.class);
    target.mTvIsCarpool = Utils.findRequiredViewAsType(source, R.id.mTvIsCarpool, "field 'mTvIsCarpool'", TextView.class);
    target.mTvFollowRouteProbability = Utils.findRequiredViewAsType(source, R.id.mTvFollowRouteProbability, "field 'mTvFollowRouteProbability'", TextView.class);
    target.mLinFollowRouteProbability = Utils.findRequiredViewAsType(source, R.id.mLinFollowRouteProbability, "field 'mLinFollowRouteProbability'", LinearLayout.class);
    target.mLinNote = Utils.findRequiredViewAsType(source, R.id.mLinNote, "field 'mLinNote'", LinearLayout.class);
    target.mTvDepartureAlias = Utils.findRequiredViewAsType(source, R.id.mTvDepartureAlias, "field 'mTvDepartureAlias'", TextView.class);
    target.mTvDestinationAlias = Utils.findRequiredViewAsType(source, R.id.mTvDestinationAlias, "field 'mTvDestinationAlias'", TextView.class);
    target.mTvEstimatedAmount = Utils.findRequiredViewAsType(source, R.id.mTvEstimatedAmount, "field 'mTvEstimatedAmount'", TextView.class);
    target.mRelChangeStatusParent = Utils.findRequiredViewAsType(source, R.id.mRelChangeStatusParent, "field 'mRelChangeStatusParent'", RelativeLayout.class);
    // Both RecyclerViews are bound by id only; no adapter or layout manager is set on them here.
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    target.mLinRouteParent = Utils.findRequiredViewAsType(source, R.id.mLinRouteParent, "field 'mLinRouteParent'", LinearLayout.class);
    target.mTvDepartureAliasCancel = Utils.findRequiredViewAsType(source, R.id.mTvDepartureAliasCancel, "field 'mTvDepartureAliasCancel'", TextView.class);
    target.mTvDestinationAliasCancel = Utils.findRequiredViewAsType(source, R.id.mTvDestinationAliasCancel, "field 'mTvDestinationAliasCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvChatKefu, "field 'mTvChatKefu' and method 'onViewClicked'");
    target.mTvChatKefu = Utils.castView(view, R.id.mTvChatKefu, "field 'mTvChatKefu'", TextView.class);
    chatKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSendRoute, "field 'mTvSendRoute' and method 'onViewClicked'");
    target.mTvSendRoute = Utils.castView(view, R.id.mTvSendRoute, "field 'mTvSendRoute'", TextView.class);
    sendRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel-route container has its own listener, separate from mTvCancelRoute, so
    // onViewClicked receives these two ids as different sources.
    view = Utils.findRequiredView(source, R.id.mLinCancelRouteParent, "field 'mLinCancelRouteParent' and method 'onViewClicked'");
    target.mLinCancelRouteParent = Utils.castView(view, R.id.mLinCancelRouteParent, "field 'mLinCancelRouteParent'", LinearLayout.class);
    cancelRouteParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelSatisfaction = Utils.findRequiredViewAsType(source, R.id.mRelSatisfaction, "field 'mRelSatisfaction'", RelativeLayout.class);
    // Last lookup of the constructor: reaching this line means every id was found with the
    // expected class and all fourteen listeners are attached.
    target.mTvUnReadMsgCount = Utils.findRequiredViewAsType(source, R.id.mTvUnReadMsgCount, "field 'mTvUnReadMsgCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the rest of the method after the field is
    // cleared below.
    RouteMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before touching anything else makes a second call fail on the check
    // above, rather than nulling the fields again.
    this.target = null;

    // Nulling the target's fields drops the activity's references into the view tree. Any later
    // use of these fields by the activity gets null.
    target.mMapView = null;
    target.titleBack = null;
    target.titleCenterText = null;
    target.titleRight = null;
    target.mTitleParent = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvNote = null;
    target.mTvChangePhone = null;
    target.mTvGoMap = null;
    target.mTvCancelRoute = null;
    target.mTvMore = null;
    target.mTvWait = null;
    target.mSlideView1 = null;
    target.mIvChat = null;
    target.mIvPhone = null;
    target.mLinEstimatedAmount = null;
    target.mLinMoreParent = null;
    target.mTvMoney = null;
    target.mTvScore = null;
    target.mIvSatisfaction = null;
    target.mTvSatisfaction = null;
    target.mLinSatisfaction = null;
    target.mIvNotSatisfaction = null;
    target.mTvNotSatisfaction = null;
    target.mLinNotSatisfaction = null;
    target.mLinEvaluate = null;
    target.mLinRouteMessageParent = null;
    target.mLinMoney = null;
    target.mTvmEvaluate = null;
    target.mRelParent = null;
    target.mLinBottomParent = null;
    target.mLinPhoneAndChatParent = null;
    target.mIvAvatar = null;
    target.mTvAvatar = null;
    target.mTvLiftStar = null;
    target.mTvRouteCount = null;
    target.mTvSeatNumber = null;
    target.mTvIsCarpool = null;
    target.mTvFollowRouteProbability = null;
    target.mLinFollowRouteProbability = null;
    target.mLinNote = null;
    target.mTvDepartureAlias = null;
    target.mTvDestinationAlias = null;
    target.mTvEstimatedAmount = null;
    target.mRelChangeStatusParent = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mRatingBar = null;
    target.mLinRouteParent = null;
    target.mTvDepartureAliasCancel = null;
    target.mTvDestinationAliasCancel = null;
    target.mTvChatKefu = null;
    target.mTvSendRoute = null;
    target.mLinCancelRouteParent = null;
    target.mRelSatisfaction = null;
    target.mTvUnReadMsgCount = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // at this point. Each removal releases an anonymous listener together with the reference to
    // the activity that it captured.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    goMapView.setOnClickListener(null);
    goMapView = null;
    cancelRouteView.setOnClickListener(null);
    cancelRouteView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    satisfactionView.setOnClickListener(null);
    satisfactionView = null;
    notSatisfactionView.setOnClickListener(null);
    notSatisfactionView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    bottomParentView.setOnClickListener(null);
    bottomParentView = null;
    chatKefuView.setOnClickListener(null);
    chatKefuView = null;
    sendRouteView.setOnClickListener(null);
    sendRouteView = null;
    cancelRouteParentView.setOnClickListener(null);
    cancelRouteParentView = null;
  }
}
