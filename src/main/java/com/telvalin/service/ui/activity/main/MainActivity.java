/*
 * Main screen: a header with avatar, name, verification badges and city, above a frame whose
 * fragment changes with three tabs. onCreate builds the tabs, starts the chat login retry loop and
 * background location, and adds the peer fragment. Each onStart asks the server for user info; its
 * callback fills the status fields and chat credentials, redraws the header, and passes the
 * statuses to whichever fragments exist. Location broadcasts refresh the city label and the peer
 * fragment. In guide mode, an overlay steps through five panels and switches tabs until the guide
 * is marked finished.
 */
package com.telvalin.service.ui.activity.main;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.city.ActivitySelectCity;
import com.telvalin.service.config.jg.PushConfig;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.location.LocationService;
import com.telvalin.service.net.ys.callback.GetUserInfoCallback;
import com.telvalin.service.net.ys.model.GetUserInfoResponse;
import com.telvalin.service.ui.fragment.yg.YGFragment;
import com.telvalin.service.ui.fragment.ys.YSPeerFragment;
import com.telvalin.service.ui.fragment.yz.YZShopsFragment;
import com.telvalin.service.ui.view.tablayout.TabLayout;
import com.telvalin.service.utils.FragmentSwitcher;
import com.telvalin.service.utils.AppManager;
import com.telvalin.service.utils.ActivityHelper;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.AppUtils;

public class MainActivity extends BaseActivity {

    @BindView(R.id.mImAvatar)
    SimpleDraweeView mImAvatar;
    @BindView(R.id.mTvAvatar)
    TextView mTvAvatar;

    @BindView(R.id.mRelAvatar)
    RelativeLayout mRelAvatar;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mIvRealName)
    ImageView mIvRealName;
    @BindView(R.id.mTvLiftMileages)
    TextView mTvLiftMileages;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;

    @BindView(R.id.mTvCity)
    TextView mTvCity;

    @BindView(R.id.mLinearLayoutCity)
    LinearLayout mLinearLayoutCity;

    @BindView(R.id.mLinAuthentication)
    LinearLayout mLinAuthentication;

    @BindView(R.id.mIvCertifiedStatus)
    ImageView mIvCertifiedStatus;

    @BindView(R.id.mIvGuideViewAvatar)
    ImageView mIvGuideViewAvatar;

    @BindView(R.id.mRelGuideView)
    RelativeLayout mRelGuideView;

    @BindView(R.id.mRelmGuide1)
    RelativeLayout mRelmGuide1;
    @BindView(R.id.mRelmGuide2)
    RelativeLayout mRelmGuide2;
    @BindView(R.id.mRelmGuide3)
    RelativeLayout mRelmGuide3;
    @BindView(R.id.mRelmGuide4)
    RelativeLayout mRelmGuide4;
    @BindView(R.id.mRelmGuide5)
    RelativeLayout mRelmGuide5;

    @BindView(R.id.mRelPersonal)
    RelativeLayout mRelPersonal;

    @BindView(R.id.mRelGuideHeadLayout)
    RelativeLayout mRelGuideHeadLayout;

    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;

    @BindView(R.id.mAvatarPoint)
    View mAvatarPoint;

    // 认证状态
    private int authenticationStatus;
    // 认证出车状态
    private int liftAuthenticationStatus;

    public static final int NOT_AUTO = 0;
    public static final int AUTO = 1;

    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TITLE = "title";
    public static final String MESSAGE_RECEIVED_ACTION = "com.telvalin.service.MESSAGE_RECEIVED_ACTION";
    public static final String TAG = "APP";

    /**
     * Static so other code can check it without holding this activity; true between onResume and
     * onPause.
     */
    public static boolean isForeground = false;

    /**
     * Created on the first selection of tab 2, so it may be null when the user-info callback runs;
     * that is why every use is null-checked.
     */
    private YZShopsFragment yzShopsFragment;
    /**
     * Created on the first selection of tab 1.
     */
    private YGFragment ygFragment;
    /**
     * Created in onCreate and added to the frame as the first visible fragment.
     */
    private YSPeerFragment ysPeerFragment;

    private FragmentManager fragmentManager;
    /**
     * Rebuilt at the start of each click in onViewClicked; the tab listener passes this stored
     * transaction to FragmentSwitcher.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * curFragment is the fragment currently shown in mFrameLayout; it only changes when
     * FragmentSwitcher reports a successful switch.
     */
    private Fragment curFragment, newFragment;

    private String userName;
    /**
     * The chat credentials stay empty until the user-info response fills them, and loginIm keeps
     * retrying until both are set.
     */
    private String imUsername;
    private String imPassword;
    private String identityNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The status bar colour is set through ImmersionBar, so the header below gets the status
        // bar height as its top margin.
        ImmersionBar.with(this).statusBarColor(R.color.translate).init();

        // 顶部布局留出状态栏的高度
        int statusBarHeight = ActivityHelper.getStatusBarHeight(this);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        // Only the top margin is set: a status bar of 72 px gives margins (0, 72, 0, 0).
        linearParams.setMargins(0, statusBarHeight, 0, 0);
        headerLayout.setLayoutParams(linearParams);

        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.car_rental_transactions)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.ys_peer)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.yg)));

        // Replaces every tab's default view with the inflated custom view so that changeTab and
        // changeNotTab can restyle its text.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // The listener is added after the tabs and their custom views exist, so its handlers
        // always find a custom view to restyle.
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        mTabLayout.setSelectedTabIndicatorWidth(AppUtils.dpToPx(30.0F));

        // 登录状态监听
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(
                user -> {
                    if(user.wontAutoLogin() || user.shouldReLogin()) {
                        LogUtils.log("自动登录失败，开启手动登录");
                        loginIm();
                    }
                }
                , true);
        // 应用登录后登录聊天：用户信息带来账号密码之前每 3 秒重试
        loginIm();
        // 后台定位：定位结果存库、更新当前位置并发出 YS_CUR_LOCATION
        LocationService.getInstance().startLocation();

        mTvCity.setText(UserSession.getInstance().getCityName());

        // The first fragment is added directly and the transaction committed; later tab changes go
        // through FragmentSwitcher.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        ysPeerFragment = new YSPeerFragment();
        newFragment = ysPeerFragment;
        Bundle ysPeerBundle = new Bundle();
        // These values are still the field defaults (0 and null) here; the real statuses reach
        // this fragment later through authenticationAndliftAuthenticationStatus in the user-info
        // callback.
        ysPeerBundle.putInt("authenticationStatus", authenticationStatus);
        ysPeerBundle.putInt("liftAuthenticationStatus", liftAuthenticationStatus);
        ysPeerBundle.putInt("liftAcceptanceStatus", 0);
        ysPeerBundle.putString("id", identityNumber);
        ysPeerBundle.putString("name", userName);
        ysPeerFragment.setArguments(ysPeerBundle);

        fragmentTransaction.add(R.id.mFrameLayout, newFragment).commit();
        curFragment = newFragment;

        AppUtils.initLivenessSession(this);
        AppUtils.initRecognitionSdk(MainActivity.this);

        // 设置样式二
        setStyleCustom();
    }

    /**
     * Registers the basic notification builder under JPush id 1, auto-cancel on tap with the
     * default sound, and shows a toast naming it.
     */
    private void setStyleBasic() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(MainActivity.this);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        JPushInterface.setPushNotificationBuilder(1, builder);
        Toast.makeText(MainActivity.this, "Basic Builder - 1", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pushes that ask for builder id 2 are drawn with customer_notitfication_layout, with its
     * icon, title and text views filled by JPush.
     */
    private void setStyleCustom() {
        //自定义布局
        CustomPushNotificationBuilder builder = new
                CustomPushNotificationBuilder(MainActivity.this,
                R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        builder.layoutIconDrawable = R.mipmap.ic_launcher;
        builder.developerArg0 = "developerArg2";

        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Shows or hides the small dot on the avatar from the session flag on every start, so it
        // reflects changes made while the activity was hidden.
        boolean majesty = UserSession.getInstance().hasUnreadAvatarPoint();
        mAvatarPoint.setVisibility(majesty ? View.VISIBLE : View.GONE);

        final IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("YS_CUR_LOCATION");
        // Registered here and unregistered in onDestroy; while registered, each YS_CUR_LOCATION
        // broadcast reaches myBroadcastReceiver.
        registerReceiver(myBroadcastReceiver, myIntentFilter);

        // The waiting dialog is dismissed in both the success and error paths of
        // getUserInfoListener.
        showWaitingDialog();
        ServiceApiClient.getInstance().queryUserInfo(getUserInfoListener);

        // In guide mode the overlay header gets the same status-bar offset as the main header, and
        // the overlay is then shown.
        if (UserSession.getInstance().isGuideMode()) {
            ImmersionBar.with(this).statusBarColor(R.color.translate).init();
            int statusBarHeight = ActivityHelper.getStatusBarHeight(this);
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mRelGuideHeadLayout.getLayoutParams();
            linearParams.setMargins(0, statusBarHeight, 0, 0);
            mRelGuideHeadLayout.setLayoutParams(linearParams);

            mRelGuideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the custom tab view; position 0 starts at the 15 sp selected size that changeTab
     * uses, and the other positions at the 12 sp unselected size used by changeNotTab.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.cusom_tab_layout, null);
        if (view != null) {
            TextView _tvBody = (TextView) view.findViewById(R.id.mTvBody);
            switch (position) {
                case 0:
                    _tvBody.setTextColor(getResources().getColor(R.color.white));
                    _tvBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    _tvBody.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    _tvBody.setText(getString(R.string.ys_peer));
                    break;
                case 1:
                    _tvBody.setTextColor(getResources().getColor(R.color.white));
                    _tvBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    _tvBody.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    _tvBody.setText(getString(R.string.yg));
                    break;
                case 2:
                    _tvBody.setTextColor(getResources().getColor(R.color.white));
                    _tvBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    _tvBody.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    _tvBody.setText(getString(R.string.car_rental_transactions));
                    break;
            }
        }
        return view;
    }

    /**
     * Styles a tab as selected: white, 15 sp, bold. Paired with changeNotTab so that exactly one
     * tab carries the large style.
     */
    private void changeTab(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView _tvBody = (TextView) view.findViewById(R.id.mTvBody);
            _tvBody.setTextColor(getResources().getColor(R.color.white));/*切换选中卡片字体的颜色*/
            _tvBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);/*切换选中卡片字体的大小*/
            _tvBody.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//选中后字体为加粗
        }
    }

    /**
     * Styles a tab as unselected: white, 12 sp, normal weight.
     */
    private void changeNotTab(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView _tvBody = (TextView) view.findViewById(R.id.mTvBody);
            _tvBody.setTextColor(getResources().getColor(R.color.white));/*切换非选中卡片字体的颜色*/
            _tvBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);/*切换非选中卡片字体的大小*/
            _tvBody.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Called by the tab listener: the certified badge is visible on tab 0 only.
     */
    public void isShowIvCertifiedStatus(boolean isShow) {
        mIvCertifiedStatus.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Filling only an empty city label keeps a city the user picked from being overwritten
            // by the located one.
            if (intent.getAction().equals("YS_CUR_LOCATION")) {
                if (ysPeerFragment != null) {
                    if (TextUtils.isEmpty(mTvCity.getText().toString())) {
                        mTvCity.setText(UserSession.getInstance().getCityName());
                    }
                    // Tells the peer fragment to use the new location.
                    ysPeerFragment.updateLocation();
                }
            }
        }
    };

    /**
     * Runs the 3-second chat login retries; onDestroy removes pending retries and sets it to null,
     * and loginIm stops scheduling once it is null.
     */
    Handler mLoginHandler = new Handler();

    @OnClick({R.id.mLinearLayoutCity,
            R.id.mLinAuthentication,
            R.id.mRelmGuide1,
            R.id.mRelmGuide2,
            R.id.mRelmGuide3,
            R.id.mRelmGuide4,
            R.id.mRelmGuide5,
            R.id.mRelAvatar,
            R.id.mRelPersonal,
            R.id.mTvAvatar})
    public void onViewClicked(View view) {
        // Every click opens a new transaction, which the next tab switch then passes to
        // FragmentSwitcher.
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.mLinearLayoutCity:
                //选择城市
                Intent intent_yz = new Intent(MainActivity.this,
                        ActivitySelectCity.class);
                // Request code 201 is the code onActivityResult checks to read the chosen city.
                startActivityForResult(intent_yz, 201);
                break;
            case R.id.mLinAuthentication:
                // Only status 0 is turned away to real-name verification; any other status opens
                // the personal center.
                if (authenticationStatus == 0 ) {
                    showErrorToast("请先实名认证");
                    startActivity(new Intent(this, AuthenticationActivity.class));
                } else {
                    startActivity(new Intent(this, PersonalCenterActivity.class));
                }
                break;
            case R.id.mRelAvatar:
            case R.id.mRelPersonal:
            case R.id.mTvAvatar:
                // 弹出个人中心
                UserSession.getInstance().setPersonalEntered(false);
                startActivity(new Intent(this, PersonalCenterActivity.class));
                break;
            // Each guide panel tap shows the next panel: tapping panel 1 calls showHideGuide(2),
            // which shows panel 2 and hides the rest.
            case R.id.mRelmGuide1:
                showHideGuide(2);
                break;
            case R.id.mRelmGuide2:
                showHideGuide(3);
                break;
            case R.id.mRelmGuide3:
                // Panel 3 also moves to tab 1, posted 100 ms later on mTabLayout, while panel 4
                // appears at once.
                mTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTabLayout.getTabAt(1).select();
                    }
                }, 100);
                showHideGuide(4);
                break;
            case R.id.mRelmGuide4:
                mTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTabLayout.getTabAt(2).select();
                    }
                }, 100);
                showHideGuide(5);
                break;
            // The last panel returns to tab 0, hides the whole overlay with step 6, and records
            // that the guide is finished, so later starts skip it.
            case R.id.mRelmGuide5:
                mTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTabLayout.getTabAt(0).select();
                    }
                }, 100);
                showHideGuide(6);
                UserSession.getInstance().setGuideFinished();
                break;
        }
    }


    /**
     * Step i (1 to 5) shows only guide panel i and keeps the overlay visible; step 6 hides every
     * panel and the overlay. For example, i = 3 leaves mRelmGuide3 visible and the other four
     * gone.
     */
    private void showHideGuide(int i) {
        mRelmGuide1.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
        mRelmGuide2.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
        mRelmGuide3.setVisibility(i == 3 ? View.VISIBLE : View.GONE);
        mRelmGuide4.setVisibility(i == 4 ? View.VISIBLE : View.GONE);
        mRelmGuide5.setVisibility(i == 5 ? View.VISIBLE : View.GONE);
        mRelGuideView.setVisibility(i == 6 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 200 from the city picker, requested with 201, is accepted; the name and
        // code are saved to the session and the label updated. Other results leave the city
        // unchanged.
        if (requestCode == 201 && resultCode == 200) {
            if (data != null) {
                String cityName = data.getStringExtra("cityName");
                String cityCode = data.getStringExtra("cityCode");
                UserSession.getInstance().setCityName(cityName);
                UserSession.getInstance().setCityCode(cityCode);
                mTvCity.setText(cityName);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Re-reads the city from the session so the label matches any change made elsewhere while
        // this screen was hidden.
        mTvCity.setText(UserSession.getInstance().getCityName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops server polling, asks AppManager to finish its activities, and unregisters the
        // location receiver registered in onStart.
        ServiceApiClient.getInstance().stopAllPolling();
        AppManager.getInstance().finishAll();
        unregisterReceiver(myBroadcastReceiver);

        // Removing the pending retry and nulling the handler ends the loginIm loop, because
        // loginIm only reposts when the handler is non-null.
        mLoginHandler.removeCallbacks(runnable);
        mLoginHandler = null;
        LogUtils.log("main-----onDestroy");
    }

    private GetUserInfoCallback getUserInfoListener = new GetUserInfoCallback() {
        @Override
        public void onSuccess(GetUserInfoResponse getUserInfoResponse) {
            // The response may arrive off the main thread, so all view and field updates run on
            // the UI thread.
            runOnUiThread(() -> {
                dismissWaitingDialog();

                GetUserInfoResponse.DataBean data = getUserInfoResponse.getData();
                GetUserInfoResponse.DataBean.UserInfoBean userInfo = data.getUserInfo();
                // A null userInfo only dismisses the dialog; fields, header and fragments keep
                // their previous values.
                if (userInfo != null) {
                    authenticationStatus = userInfo.getAuthenticationStatus();
                    liftAuthenticationStatus = userInfo.getLiftAuthenticationStatus();
                    String headPortrait = userInfo.getHeadPortrait();
                    String name = userInfo.getName();
                    userName = userInfo.getUserName();
                    // Storing the chat credentials here is what lets the next scheduled loginIm
                    // retry log in.
                    imUsername = userInfo.getImUsername();
                    imPassword = userInfo.getImPassword();
                    identityNumber = userInfo.getIdentityNumber();
                    int liftAcceptanceStatus = userInfo.getLiftAcceptanceStatus();
                    // Shows the mileage inside a fixed phrase: a mileage of 12 gives "已安全共享12公里".
                    mTvLiftMileages.setText("已安全共享" + userInfo.getLiftMileages() + "公里");

                    // 头像渲染
                    if (UserSession.getInstance().isGuideMode()) {
                        Glide.with(MainActivity.this).load(headPortrait).into(mIvGuideViewAvatar);
                        Glide.with(MainActivity.this)
                                .load(headPortrait)
                                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                                .apply(AppUtils.getHeadPortraitOptions())
                                .into(mIvGuideViewAvatar);
                    }
                    // Avatar choice: a non-empty photo URL shows the image; otherwise a non-empty
                    // name shows that text; with neither, the image view is shown with no URI set.
                    if (!TextUtils.isEmpty(headPortrait)) {
                        mTvAvatar.setVisibility(View.GONE);
                        mImAvatar.setVisibility(View.VISIBLE);
                        mImAvatar.setImageURI(Uri.parse(headPortrait));
                    } else {
                        if (!TextUtils.isEmpty(name)) {
                            mTvAvatar.setText(name);
                            mImAvatar.setVisibility(View.GONE);
                            mTvAvatar.setVisibility(View.VISIBLE);
                        } else {
                            mImAvatar.setVisibility(View.VISIBLE);
                            mTvAvatar.setVisibility(View.GONE);
                        }
                    }

                    // Status 2 shows the verified icon and the user name, and lets the shop
                    // fragment, if created, query its task list; any other status shows the
                    // nickname and the unverified icon.
                    if (authenticationStatus == 2) {
                        mIvRealName.setImageResource(R.mipmap.real_name_icon);
                        mTvName.setText(userName);
                        if (yzShopsFragment != null) {
                            yzShopsFragment.startQueryRentLiteTaskList(authenticationStatus);
                        }
                    } else {
                        mTvName.setText(userInfo.getNickName());
                        mIvRealName.setImageResource(R.mipmap.home_unreal_name_icon);
                    }

                    // Only lift status 3 shows the certified icon and calls startGetTaskMessage.
                    if (liftAuthenticationStatus == 3) {
                        mIvCertifiedStatus.setImageResource(R.mipmap.register_success_authentication_icon);
                        startGetTaskMessage();
                    } else {
                        mIvCertifiedStatus.setImageResource(R.mipmap.uncertified_icon);
                    }

                    if (ygFragment != null) {
                        ygFragment.setAuthenticationStatus(authenticationStatus);
                    }

                    // Hands the fresh identity, name and all three statuses to the peer fragment,
                    // since its arguments were built before the response arrived.
                    if (ysPeerFragment != null) {
                        ysPeerFragment.authenticationAndliftAuthenticationStatus(identityNumber, userName, authenticationStatus, liftAuthenticationStatus, liftAcceptanceStatus);
                    }

                    // 推送别名未设置时进行设置
                    if (!UserSession.getInstance().isPushAliasSet()) {
                        UserSession.getInstance().setPushAlias(MainActivity.this, userInfo.getPushAlias(), PushConfig.aliasCallback);
                    }
                } else {
                    dismissWaitingDialog();
                }
            });
        }

        @Override
        public void onError(int errorCode, final String message) {
            runOnUiThread(() -> {
                // On error the peer fragment still receives the last known values with lift
                // acceptance 0, so it can draw its status; the error message is then shown as a
                // toast.
                if (ysPeerFragment != null) {
                    ysPeerFragment.authenticationAndliftAuthenticationStatus(identityNumber, userName, authenticationStatus, liftAuthenticationStatus, 0);
                }

                dismissWaitingDialog();
                showErrorToast(message);
            });
        }
    };


    /**
     * The retry task posted by loginIm; it calls loginIm again, which either logs in or schedules
     * itself again.
     */
    Runnable runnable = () -> {
        loginIm();
    };

    private void loginIm() {
        // Empty name or password reschedules this check 3000 ms later. The loop ends only when
        // both are set and AppUtils.login is called, or when onDestroy nulls the handler.
        if (TextUtils.isEmpty(imUsername) || TextUtils.isEmpty(imPassword)) {
            LogUtils.log("账号密码为空，3秒后重新去登录");
            if (mLoginHandler != null) {
                mLoginHandler.postDelayed(runnable, 3000);
            }
        } else {
            LogUtils.log("账号密码不为空，开始登录");
            AppUtils.login(imUsername, imPassword);
        }
    }

    /**
     * Maps tab positions to fragments: 0 is the peer fragment, 1 is YGFragment, and 2 is the shop
     * fragment. Each is created once, on first need.
     */
    TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            changeTab(tab);
            switch (tab.getPosition()) {
                case 0:
                    // ysPeerFragment already exists from onCreate, so this branch only builds a
                    // new one if that reference is null.
                    if (ysPeerFragment == null) {
                        ysPeerFragment = new YSPeerFragment();
                        Bundle bundle1 = new Bundle();
                        // Arguments hold the statuses known at creation; later changes reach the
                        // fragment through direct calls from the user-info callback.
                        bundle1.putInt("authenticationStatus", authenticationStatus);
                        bundle1.putInt("liftAuthenticationStatus", liftAuthenticationStatus);
                        bundle1.putString("id", identityNumber);
                        bundle1.putString("name", userName);
                        ysPeerFragment.setArguments(bundle1);
                    }

                    newFragment = ysPeerFragment;
                    // curFragment moves to the new fragment only if the switch reports success, so
                    // a failed switch leaves the record matching the frame.
                    if (FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment)) {
                        curFragment = newFragment;
                    }
                    isShowIvCertifiedStatus(true);
                    break;
                case 1:
                    if (ygFragment == null) {
                        ygFragment = new YGFragment();
                        // YGFragment gets only the real-name status in its arguments; later
                        // updates arrive through setAuthenticationStatus.
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("authenticationStatus", authenticationStatus);
                        ygFragment.setArguments(bundle1); //传递值
                    }
                    newFragment = ygFragment;
                    if (FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment)) {
                        curFragment = newFragment;
                    }
                    isShowIvCertifiedStatus(false);
                    break;
                case 2:
                    if (yzShopsFragment == null) {
                        yzShopsFragment = new YZShopsFragment();
                        // The shop fragment also gets only the real-name status; once it exists,
                        // the user-info callback can start its task list query.
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("authenticationStatus", authenticationStatus);
                        yzShopsFragment.setArguments(bundle1); //传递值
                    }
                    newFragment = yzShopsFragment;
                    if (FragmentSwitcher.switchFragment(R.id.mFrameLayout, fragmentManager, fragmentTransaction, curFragment, newFragment)) {
                        curFragment = newFragment;
                    }
                    isShowIvCertifiedStatus(false);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the unselected text style on the tab being left.
            changeNotTab(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of finishing; with false, Android only
        // does so when this activity is the task's root.
        moveTaskToBack(false);
    }

}
