/*
 * Shows the recommendation list under two tabs. initView adds the tabs and attaches a listener to
 * them, then fills a RecommendCourteousAdapter with eleven strings and binds it to the
 * RecyclerView. Selecting the first tab shows the mTvNotRecommend text and selecting the second
 * tab hides it. The list contents stay the same on both tabs.
 */
package com.telvalin.service.ui.activity.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvalin.service.R;
import com.telvalin.service.adapter.RecommendCourteousAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.tablayout.TabLayout;
import com.telvalin.service.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐有礼 列表
 */
public class RecommendCourteousDetailsActivity extends BaseActivity {


  @BindView(R.id.title_back)
  ImageView titleBack;
  @BindView(R.id.title_center_text)
  TextView titleCenterText;
  @BindView(R.id.title_right)
  ImageView titleRight;
  @BindView(R.id.mTitleParent)
  RelativeLayout mTitleParent;
  @BindView(R.id.mTabLayout)
  TabLayout mTabLayout;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mTvNotRecommend)
  TextView mTvNotRecommend;
  private RecommendCourteousAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recommend_courteous_details);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    super.initView();
    titleCenterText.setText("推荐有礼");

    // Tab order matters: the listener treats position 0, the first tab added here, as the only tab
    // that shows mTvNotRecommend.
    mTabLayout.addTab(mTabLayout.newTab().setText("同城"));
    mTabLayout.addTab(mTabLayout.newTab().setText("城际"));
    mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
    // The indicator width is given as 50 dp and converted to pixels first, so it looks the same on
    // screens of any density.
    mTabLayout.setSelectedTabIndicatorWidth(DensityUtils.dpToPx(50.0F));

    // The loop runs i from 0 to 10, which adds the strings "0" through "10", eleven items in all.
    List<String> datas = new ArrayList<>();
    for (int i = 0; i < 11; i++) {
      datas.add(i + "");
    }

    mAdapter = new RecommendCourteousAdapter(R.layout.recommend_list_item, datas);
    // The layout manager is set on the RecyclerView before the adapter is bound to it.
    mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
    mAdapter.bindToRecyclerView(mRecyclerView);

  }

  /**
   * As a field initializer this listener is created when the activity is constructed, so it
   * already exists when initView attaches it.
   */
  TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      // Only the position is checked: 0 shows the not-recommended text, and any other position
      // hides it with GONE so it takes no space.
      if (tab.getPosition() == 0) {
        mTvNotRecommend.setVisibility(View.VISIBLE);
      } else {
        mTvNotRecommend.setVisibility(View.GONE);
      }
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
  };

}
