/*
 * Connects MainActivity's view fields to views found by id under a source view, and sends clicks
 * on ten of them to the activity's single onViewClicked method. The constructor fills the fields
 * in layout order. Each view that also gets a click listener is kept in a private field of this
 * class, so unbind can still detach its listener after the activity's own fields are nulled. The
 * constructor must run before unbind, and unbind may run only once: a second call finds target
 * cleared and throws.
 */
package com.telvalin.service.ui.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvalin.service.R;
import com.telvalin.service.ui.view.tablayout.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Same View object as target.mTvAvatar. It is kept here because unbind nulls the activity field
   * before it removes the listener from this view.
   */
  private View viewTvAvatar;

  private View viewLinAuthentication;

  private View viewLinearLayoutCity;

  private View viewRelAvatar;

  private View viewRelPersonal;

  /**
   * The five guide rows each keep their own reference, because each one carries its own listener
   * that unbind must detach.
   */
  private View viewRelmGuide1;

  private View viewRelmGuide2;

  private View viewRelmGuide3;

  private View viewRelmGuide4;

  private View viewRelmGuide5;

  /**
   * Every lookup is required. If the layout under source lacks one of these ids, or holds a view
   * of a different class, construction throws IllegalStateException, and the message names the
   * field from the description string.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener.
    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.mRelGuideHeadLayout = Utils.findRequiredViewAsType(source, R.id.mRelGuideHeadLayout, "field 'mRelGuideHeadLayout'", RelativeLayout.class);
    target.mImAvatar = Utils.findRequiredViewAsType(source, R.id.mImAvatar, "field 'mImAvatar'", SimpleDraweeView.class);
    // Uses findRequiredView followed by castView instead of findRequiredViewAsType, because the
    // untyped View is also needed to attach the listener and to store in viewTvAvatar.
    view = Utils.findRequiredView(source, R.id.mTvAvatar, "field 'mTvAvatar' and method 'onViewClicked'");
    target.mTvAvatar = Utils.castView(view, R.id.mTvAvatar, "field 'mTvAvatar'", TextView.class);
    viewTvAvatar = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap normally
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clicked view in this class calls this same method and passes the view itself, so
        // the handler has to tell the views apart by id.
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLinAuthentication, "field 'mLinAuthentication' and method 'onViewClicked'");
    target.mLinAuthentication = Utils.castView(view, R.id.mLinAuthentication, "field 'mLinAuthentication'", LinearLayout.class);
    viewLinAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.mTvCity, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLinearLayoutCity, "field 'mLinearLayoutCity' and method 'onViewClicked'");
    target.mLinearLayoutCity = Utils.castView(view, R.id.mLinearLayoutCity, "field 'mLinearLayoutCity'", LinearLayout.class);
    viewLinearLayoutCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mRelAvatar, "field 'mRelAvatar' and method 'onViewClicked'");
    target.mRelAvatar = Utils.castView(view, R.id.mRelAvatar, "field 'mRelAvatar'", RelativeLayout.class);
    viewRelAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so the layout may use any view class for this id.
    target.mAvatarPoint = Utils.findRequiredView(source, R.id.mAvatarPoint, "field 'mAvatarPoint'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mIvRealName = Utils.findRequiredViewAsType(source, R.id.mIvRealName, "field 'mIvRealName'", ImageView.class);
    target.mIvCertifiedStatus = Utils.findRequiredViewAsType(source, R.id.mIvCertifiedStatus, "field 'mIvCertifiedStatus'", ImageView.class);
    target.mTvLiftMileages = Utils.findRequiredViewAsType(source, R.id.mTvLiftMileages, "field 'mTvLiftMileages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRelPersonal, "field 'mRelPersonal' and method 'onViewClicked'");
    target.mRelPersonal = Utils.castView(view, R.id.mRelPersonal, "field 'mRelPersonal'", RelativeLayout.class);
    viewRelPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvGuideViewAvatar = Utils.findRequiredViewAsType(source, R.id.mIvGuideViewAvatar, "field 'mIvGuideViewAvatar'", ImageView.class);
    // Each guide row from 1 to 5 is wired exactly like the avatar row: a typed field, a stored
    // reference and the shared click handler.
    view = Utils.findRequiredView(source, R.id.mRelmGuide1, "field 'mRelmGuide1' and method 'onViewClicked'");
    target.mRelmGuide1 = Utils.castView(view, R.id.mRelmGuide1, "field 'mRelmGuide1'", RelativeLayout.class);
    viewRelmGuide1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelmGuide2, "field 'mRelmGuide2' and method 'onViewClicked'");
    target.mRelmGuide2 = Utils.castView(view, R.id.mRelmGuide2, "field 'mRelmGuide2'", RelativeLayout.class);
    viewRelmGuide2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelmGuide3, "field 'mRelmGuide3' and method 'onViewClicked'");
    target.mRelmGuide3 = Utils.castView(view, R.id.mRelmGuide3, "field 'mRelmGuide3'", RelativeLayout.class);
    viewRelmGuide3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelmGuide4, "field 'mRelmGuide4' and method 'onViewClicked'");
    target.mRelmGuide4 = Utils.castView(view, R.id.mRelmGuide4, "field 'mRelmGuide4'", RelativeLayout.class);
    viewRelmGuide4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelmGuide5, "field 'mRelmGuide5' and method 'onViewClicked'");
    target.mRelmGuide5 = Utils.castView(view, R.id.mRelmGuide5, "field 'mRelmGuide5'", RelativeLayout.class);
    viewRelmGuide5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. mRelGuideView is only a field and gets no listener.
    target.mRelGuideView = Utils.findRequiredViewAsType(source, R.id.mRelGuideView, "field 'mRelGuideView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call lands here because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the guard above still trips on a later call, even if
    // a step below fails.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer points at these views once
    // unbound.
    target.headerLayout = null;
    target.mRelGuideHeadLayout = null;
    target.mImAvatar = null;
    target.mTvAvatar = null;
    target.mTvName = null;
    target.mLinAuthentication = null;
    target.mTvCity = null;
    target.mLinearLayoutCity = null;
    target.mFrameLayout = null;
    target.mRelAvatar = null;
    target.mAvatarPoint = null;
    target.mTabLayout = null;
    target.mIvRealName = null;
    target.mIvCertifiedStatus = null;
    target.mTvLiftMileages = null;
    target.mRelPersonal = null;
    target.mIvGuideViewAvatar = null;
    target.mRelmGuide1 = null;
    target.mRelmGuide2 = null;
    target.mRelmGuide3 = null;
    target.mRelmGuide4 = null;
    target.mRelmGuide5 = null;
    target.mRelGuideView = null;

    // Each anonymous listener captures target. Detaching it stops the view from reaching the
    // activity through the listener, and nulling the reference drops this object's own hold on the
    // view.
    viewTvAvatar.setOnClickListener(null);
    viewTvAvatar = null;
    viewLinAuthentication.setOnClickListener(null);
    viewLinAuthentication = null;
    viewLinearLayoutCity.setOnClickListener(null);
    viewLinearLayoutCity = null;
    viewRelAvatar.setOnClickListener(null);
    viewRelAvatar = null;
    viewRelPersonal.setOnClickListener(null);
    viewRelPersonal = null;
    viewRelmGuide1.setOnClickListener(null);
    viewRelmGuide1 = null;
    viewRelmGuide2.setOnClickListener(null);
    viewRelmGuide2 = null;
    viewRelmGuide3.setOnClickListener(null);
    viewRelmGuide3 = null;
    viewRelmGuide4.setOnClickListener(null);
    viewRelmGuide4 = null;
    viewRelmGuide5.setOnClickListener(null);
    viewRelmGuide5 = null;
  }
}
