package com.telvalin.service.ui.fragment.yz.contractmanager;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class ContractPagerFragment_ViewBinding implements Unbinder {
  private ContractPagerFragment target;

  public ContractPagerFragment_ViewBinding(ContractPagerFragment target, View source) {
    this.target = target;

    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    target.mViewStub1 = Utils.findRequiredViewAsType(source, R.id.mViewStub1, "field 'mViewStub1'", ViewStub.class);
    target.mViewStub2 = Utils.findRequiredViewAsType(source, R.id.mViewStub2, "field 'mViewStub2'", ViewStub.class);
    target.mTvTimeRemaining = Utils.findRequiredViewAsType(source, R.id.mTvTimeRemaining, "field 'mTvTimeRemaining'", TextView.class);
    target.mRelTimeRemaining = Utils.findRequiredViewAsType(source, R.id.mRelTimeRemaining, "field 'mRelTimeRemaining'", RelativeLayout.class);
    target.mTvTimeRemainingTitle = Utils.findRequiredViewAsType(source, R.id.mTvTimeRemainingTitle, "field 'mTvTimeRemainingTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProgress = null;
    target.mViewStub1 = null;
    target.mViewStub2 = null;
    target.mTvTimeRemaining = null;
    target.mRelTimeRemaining = null;
    target.mTvTimeRemainingTitle = null;
  }
}
