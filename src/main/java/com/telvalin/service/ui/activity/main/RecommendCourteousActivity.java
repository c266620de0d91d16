/*
 * Shows the recommend-with-reward screen. After the layout is set and the views are bound,
 * initView sets the title. onViewClicked then either closes the screen from the back button or
 * opens RecommendCourteousDetailsActivity from the bottom bar.
 */
package com.telvalin.service.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;

/**
 * 推荐有礼
 */
public class RecommendCourteousActivity extends BaseActivity {

  @BindView(R.id.title_back)
  ImageView titleBack;
  @BindView(R.id.title_center_text)
  TextView titleCenterText;
  @BindView(R.id.title_right)
  ImageView titleRight;
  @BindView(R.id.mTitleParent)
  RelativeLayout mTitleParent;
  @BindView(R.id.mLinBottomTitle)
  LinearLayout mLinBottomTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recommend_courteous);
    // Binding has to follow setContentView, because the fields are looked up inside the layout
    // that was just set.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    super.initView();
    titleCenterText.setText("推荐有礼");

  }

  @OnClick({R.id.title_back, R.id.mLinBottomTitle})
  public void onViewClicked(View view) {
    // The switch tells the two bound views apart by id; any other id falls through and does
    // nothing.
    switch (view.getId()) {
      case R.id.title_back:
        finish();
        break;
      case R.id.mLinBottomTitle:
        startActivity( new Intent (this, RecommendCourteousDetailsActivity.class));
        break;
    }
  }

}
