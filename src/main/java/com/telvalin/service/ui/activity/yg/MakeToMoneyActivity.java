/*
 * Hosts two swappable fragment tabs under a shared title view and a single submit button. Tab 1
 * holds a YCZFragment and tab 2 a WarrantyCardFragment. initView adds the first fragment and asks
 * ServiceApiClient for details of the session's city. The reply sets the plate abbreviation passed
 * to both fragments and decides whether the right tab is enabled. Choosing another city goes
 * through ActivitySelectCity, which saves the choice to UserSession and runs the query again.
 * Submit is handed to whichever tab's fragment tabPosition names.
 */
package com.telvalin.service.ui.activity.yg;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.city.ActivitySelectCity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yg.callback.QueryCityDetailCallback;
import com.telvalin.service.net.yg.model.QueryCityDetailResponse;
import com.telvalin.service.ui.fragment.yg.WarrantyCardFragment;
import com.telvalin.service.ui.fragment.yg.YCZFragment;
import com.telvalin.service.ui.view.MakeToMoneyTitleView;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.ui.view.TabCityListener;
import com.telvalin.service.utils.FragmentSwitcher;
import com.telvalin.service.utils.KeyboardUtils;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

/**
 * 赚钱中心
 */
public class MakeToMoneyActivity extends BaseActivity implements TabCityListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTitleParent)
    RelativeLayout mTitleParent;
    @BindView(R.id.mMakeToMoneyTitleView)
    MakeToMoneyTitleView mMakeToMoneyTitleView;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mTvCity)
    TextView mTvCity;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;

    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mIvChat)
    ImageView mIvChat;
    private FragmentManager fragmentManager;
    /**
     * This is the transaction begun in addFragment. Every later tab change passes it to
     * FragmentSwitcher.
     */
    private FragmentTransaction fragmentTransaction;
    private Fragment newFragment;
    private Fragment curFragment;

    private YCZFragment yczFragment;
    private WarrantyCardFragment warrantyCardFragment;

    /**
     * It starts at 1 because addFragment shows the YCZFragment first.
     */
    private int tabPosition = 1;
    private String cityId;

    /**
     * This default stays in use until a city detail reply with non-null data replaces it.
     */
    private String plateAbbreviation = "京";

    /**
     * Set from restrictedPlate == 1. It keeps its previous value when a reply carries no data.
     */
    private boolean isLimitCardCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_to_money);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mMakeToMoneyTitleView.setMakeToMoneyTabListener(this);
        mMakeToMoneyTitleView.setTitleBodyLeft(R.mipmap.yg_contract_creation_qingsongzhuan_icon, "您闲置的车辆暂不想马上卖掉，可以分期租售给有需要的客户");
        mMakeToMoneyTitleView.setTitleBodyRight(R.mipmap.yg_contract_creation_ziyouzhuan_icon, "让保牌计划为您带来稳健收益");
        mTvCity.setText(UserSession.getInstance().getCityName());
        mTvTitle.setText("轻松开启赚钱之旅");
        // cityId must be read before the query below, which sends it.
        cityId = UserSession.getInstance().getCityId();
        addFragment();
        // The waiting dialog is dismissed in both the success and the failure callback.
        showWaitingDialog();
        ServiceApiClient.getInstance().queryCityDetail(cityId, queryCityDetailListener);
    }

    private void addFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        yczFragment = new YCZFragment();
        newFragment = yczFragment;
        // curFragment records what is on screen, so the first tab switch has a fragment to switch
        // away from.
        curFragment = newFragment;
        fragmentTransaction.add(R.id.mFrameLayout, yczFragment).commit();
        YQJUtils.enableScrollViewOverscroll(mScrollView);
    }


    @Override
    public void onTabSelected(int position) {
        tabPosition = position;
        switch (position) {
            case 1:
                // Each fragment is created once and then reused on later switches to its tab.
                if (yczFragment == null) {
                    yczFragment = new YCZFragment();
                }
                newFragment = yczFragment;
                // curFragment moves only when FragmentSwitcher reports a switch. A false result
                // leaves the old fragment recorded as current.
                if (FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment)) {
                    curFragment = newFragment;
                }
                mMakeToMoneyTitleView.setFocusable(true);
                mMakeToMoneyTitleView.setFocusableInTouchMode(true);
                mMakeToMoneyTitleView.requestFocus();
                // The plate abbreviation is pushed on every selection, so the fragment gets any
                // value that arrived after it was created.
                yczFragment.setlateAbbreviation(plateAbbreviation);
                break;
            case 2:
                // On first creation the abbreviation also goes in as the "plateAbbreviation"
                // argument. Later selections use only the setter call below.
                if (warrantyCardFragment == null) {
                    warrantyCardFragment = new WarrantyCardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("plateAbbreviation",plateAbbreviation);
                    warrantyCardFragment.setArguments(bundle);
                }
                newFragment = warrantyCardFragment;
                if (FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment)) {
                    curFragment = newFragment;
                }
                mMakeToMoneyTitleView.setFocusable(true);
                mMakeToMoneyTitleView.setFocusableInTouchMode(true);
                mMakeToMoneyTitleView.requestFocus();
                warrantyCardFragment.setlateAbbreviation(plateAbbreviation);
                break;

            // Any other position still updates tabPosition. After that, submit calls neither
            // fragment.
            default:
                break;
        }
    }

    @Override
    public void showSelectedCity() {
        // The message quotes the currently shown city name, taken from mTvCity.
        PublicDialog.Builder builder = new PublicDialog.Builder(this, "\"" + mTvCity.getText().toString() + "\"" + "还没有开通此业务哦，换个热门城市看看吧", "提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(MakeToMoneyActivity.this, ActivitySelectCity.class);
                // Request code 201 is the one onActivityResult checks for.
                startActivityForResult(intent, 201);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @OnClick({R.id.title_back, R.id.mTvSubmit, R.id.mTvBack, R.id.mIvChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.mTvBack:
                finish();
                break;
            case R.id.mTvSubmit:
                // tabPosition decides which fragment submits. The null checks cover a tab whose
                // fragment has not been created yet.
                if (tabPosition == 1) {
                    if (yczFragment != null) {
                        yczFragment.submit();
                    }
                } else if (tabPosition == 2) {
                    if (warrantyCardFragment != null) {
                        warrantyCardFragment.submit();
                    }
                }
                break;
            case R.id.mIvChat:
                startKefu("赚钱中心", "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only with request 201, result code 200 and non-null data. Anything else,
        // such as backing out of the picker, changes nothing.
        if (requestCode == 201 && resultCode == 200 && data != null) {
            String cityName = data.getStringExtra("cityName");// 城市名
            // The picker's "cityCode" extra becomes cityId. It is saved to UserSession together
            // with the name and then used for the new query.
            cityId = data.getStringExtra("cityCode");// 城市ID
            // 存入本地
            UserSession.getInstance().setCityName(cityName);
            UserSession.getInstance().setCityId(cityId);
            mTvCity.setText(cityName);
            ServiceApiClient.getInstance().queryCityDetail(cityId, queryCityDetailListener);
        }
    }


    QueryCityDetailCallback queryCityDetailListener = new QueryCityDetailCallback() {
        @Override
        public void onSuccess(final QueryCityDetailResponse response) {
            // The callback posts its work to the UI thread because it changes views and the fields
            // the fragments read.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    // When data is null, the previous plateAbbreviation and isLimitCardCity are
                    // kept.
                    if (response.getData() != null) {
                        plateAbbreviation = response.getData().getPlateAbbreviation();
                        isLimitCardCity = response.getData().getRestrictedPlate() == 1;
                    }
                    // The right tab is enabled only for restricted-plate cities. For example,
                    // restrictedPlate 1 enables it and 0 disables it.
                    mMakeToMoneyTitleView.setIsEnableRight(isLimitCardCity);
                    if (yczFragment != null) {
                        yczFragment.setlateAbbreviation(plateAbbreviation);
                    }
                    if (warrantyCardFragment != null) {
                        warrantyCardFragment.setlateAbbreviation(plateAbbreviation);
                    }
                }
            });
        }

        @Override
        public void onFailure(int code, final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    // A failed query always disables the right tab, whatever the last success set.
                    mMakeToMoneyTitleView.setIsEnableRight(false);
                    showErrorToast(message);
                }
            });
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down outside the focused view, the soft keyboard is hidden before normal
        // dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHandleTouch(this) && KeyboardUtils.isTouchOutsideView(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            // For other actions this repeats what Activity.dispatchTouchEvent does, minus its
            // down-only onUserInteraction call.
            return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
    }

    /**
     * Nothing is added beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
