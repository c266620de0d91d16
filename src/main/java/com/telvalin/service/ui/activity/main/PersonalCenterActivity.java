/*
 * Profile screen that fetches the signed-in user's info each time it becomes visible and uses it
 * to fill the avatar, name, nickname and two verification badges. The request starts in onStart
 * behind a waiting dialog. The callback switches to the UI thread, updates the views and stores
 * both verification statuses in fields. onViewClicked then reads those fields to decide whether
 * the wallet, contract and order entries open their screens or send the user to verification
 * first. Logout goes through a confirm dialog that clears the session before opening the login
 * screen.
 */
package com.telvalin.service.ui.activity.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.config.YQJApplication;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.GetUserInfoCallback;
import com.telvalin.service.net.ys.model.GetUserInfoResponse;
import com.telvalin.service.ui.activity.ys.YSOrderActivity;
import com.telvalin.service.ui.activity.yz.ContractManagerActivity;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.utils.ActivityHelper;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

public class PersonalCenterActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.mImAvatar)
    SimpleDraweeView mImAvatar;
    @BindView(R.id.mTvAvatar)
    TextView mTvAvatar;
    @BindView(R.id.mRelAvatar)
    RelativeLayout mRelAvatar;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mLinAuthentication)
    LinearLayout mLinAuthentication;
    @BindView(R.id.mTvCardId)
    TextView mTvCardId;
    @BindView(R.id.mLinAddTeam)
    LinearLayout mLinAddTeam;
    @BindView(R.id.mRelParent)
    RelativeLayout mRelParent;
    @BindView(R.id.mRelAccountBalance)
    RelativeLayout mRelAccountBalance;
    @BindView(R.id.mRelBankCard)
    RelativeLayout mRelBankCard;
    @BindView(R.id.mRelYZContract)
    RelativeLayout mRelYZContract;
    @BindView(R.id.mRelYSOrder)
    RelativeLayout mRelYSOrder;
    @BindView(R.id.mRelInvite)
    RelativeLayout mRelInvite;
    @BindView(R.id.mRelFeedBack)
    RelativeLayout mRelFeedBack;
    @BindView(R.id.mRelChat)
    RelativeLayout mRelChat;
    @BindView(R.id.mRelHelp)
    RelativeLayout mRelHelp;
    @BindView(R.id.mTvLoginOut)
    TextView mTvLoginOut;
    @BindView(R.id.mIvEdit)
    ImageView mIvEdit;
    @BindView(R.id.mRelParent2)
    RelativeLayout mRelParent2;
    @BindView(R.id.mIvRealName)
    ImageView mIvRealName;
    @BindView(R.id.mIvCertifiedStatus)
    ImageView mIvCertifiedStatus;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;

    /**
     * Real-name status from the last successful user-info response; 2 is the only value that
     * unlocks the balance, bank card and contract entries. It stays 0 until a response arrives, so
     * taps made before then go to verification.
     */
    private int authenticationStatus;
    /**
     * Second status from the same response; 3 shows the certified badge and unlocks the order
     * list, and the value is passed on to MyWalletActivity as an intent extra.
     */
    private int liftAuthenticationStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not only the first, so coming back from the verification or
        // account screens refreshes the statuses and badges; the dialog shown here is closed in
        // both callback branches.
        showWaitingDialog();
        ServiceApiClient.getInstance().queryUserInfo(getUserInfoListener);
    }

    /**
     * Kept as a field so one listener instance serves every query; both methods post their work
     * with runOnUiThread, since Android views may only be changed on the UI thread.
     */
    private GetUserInfoCallback getUserInfoListener = new GetUserInfoCallback() {
        @Override
        public void onSuccess(GetUserInfoResponse response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog is closed before the null check, so it goes away even when the
                    // response carries no user info, in which case no view changes.
                    dismissWaitingDialog();
                    GetUserInfoResponse.DataBean.UserInfoBean userInfo = response.getData().getUserInfo();
                    if (userInfo != null) {
                        String headPortrait = userInfo.getHeadPortrait();
                        String userName = userInfo.getUserName();
                        String name = userInfo.getName();
                        // The nickname line is filled the same way whatever the verification
                        // status is.
                        mTvCardId.setText(userInfo.getNickName());
                        mTvName.setText(userName);
                        // Avatar choice, in order: a non-empty picture address is loaded into the
                        // image view; otherwise a non-empty name is shown as text; otherwise the
                        // image view is shown with whatever image it already holds. For example,
                        // an empty headPortrait with a name set shows the name and hides the
                        // image.
                        if (!TextUtils.isEmpty(headPortrait)) {
                            mTvAvatar.setVisibility(View.GONE);
                            mImAvatar.setVisibility(View.VISIBLE);
                            mImAvatar.setImageURI(Uri.parse(headPortrait));
                        } else if (!TextUtils.isEmpty(name)) {
                            mTvAvatar.setText(name);
                            mImAvatar.setVisibility(View.GONE);
                            mTvAvatar.setVisibility(View.VISIBLE);
                        } else {
                            mImAvatar.setVisibility(View.VISIBLE);
                            mTvAvatar.setVisibility(View.GONE);
                        }
                        // Verified users (status 2) see their user name with the real-name icon;
                        // any other value shows the nickname and the unverified icon, overwriting
                        // the name set above.
                        if (userInfo.getAuthenticationStatus() == 2) {
                            mIvRealName.setImageResource(R.mipmap.real_name_icon);
                            mTvName.setText(userName);
                        } else {
                            mTvName.setText(userInfo.getNickName());
                            mIvRealName.setImageResource(R.mipmap.home_unreal_name_icon);
                        }
                        // The statuses are saved only when userInfo is non-null, so a response
                        // without it leaves the previous values in place for the click checks.
                        authenticationStatus = userInfo.getAuthenticationStatus();
                        liftAuthenticationStatus = userInfo.getLiftAuthenticationStatus();
                        // Only the value 3 shows the certified badge; every other value, including
                        // 0, shows the uncertified one.
                        if (liftAuthenticationStatus == 3) {
                            mIvCertifiedStatus.setImageResource(R.mipmap.register_success_authentication_icon);
                        } else {
                            mIvCertifiedStatus.setImageResource(R.mipmap.uncertified_icon);
                        }
                    }
                }
            });
        }

        @Override
        public void onError(int status, final String errorMessage) {
            // Failures leave both status fields as they were, so the click gating keeps using the
            // last known values.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(errorMessage);
                }
            });
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Lets ImmersionBar color the status bar with R.color.translate; the two headers below are
        // then shifted down by the status bar height.
        ImmersionBar.with(this).statusBarColor(R.color.translate).init();
        int statusBarHeight = ActivityHelper.getStatusBarHeight((Context) this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelParent.getLayoutParams();
        // Replaces all of mRelParent's margins: the top becomes the status bar height and left,
        // right and bottom become 0.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        mRelParent.setLayoutParams(layoutParams);
        // Both variables hold the same LayoutParams object, and the existing top margin is read
        // here before setMargins overwrites it. For example, a 40 px margin with a 72 px status
        // bar gives 112 px.
        ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) mRelParent2.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = ((RelativeLayout.LayoutParams) mRelParent2.getLayoutParams());
        layoutParams1.setMargins(0, titleParams.topMargin + statusBarHeight, 0, 0);
        mRelParent2.setLayoutParams(layoutParams1);
        YQJUtils.enableScrollViewOverscroll(mScrollView);
    }

    /**
     * Asks for confirmation first; only the positive button ends the session, and the negative one
     * just closes the dialog.
     */
    private void showLogoutDialog() {
        PublicDialog.Builder builder = new PublicDialog.Builder(this, "是否退出登录？", "提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The session is torn down first (logout, empty token, polling stopped). Then
                // LoginActivity is started, and finishNoLogin runs last.
                YQJUtils.logout();
                UserSession.getInstance().setToken("");
                ServiceApiClient.getInstance().stopAllPolling();
                startActivity(new Intent(PersonalCenterActivity.this, LoginActivity.class));
                YQJApplication.finishNoLogin();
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

    @OnClick({R.id.title_back, R.id.mLinAddTeam, R.id.mRelAccountBalance, R.id.mRelBankCard, R.id.mRelYZContract, R.id.mRelYSOrder, R.id.mRelInvite, R.id.mRelChat, R.id.mRelHelp, R.id.mTvLoginOut, R.id.mIvEdit, R.id.mRelFeedBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mIvEdit:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.mRelAccountBalance://账户余额
                // Anything other than 2, including the initial 0, shows an error toast and opens
                // the verification screen instead.
                if (authenticationStatus != 2) {
                    showErrorToast("请先实名认证");
                    startActivity(new Intent(this, AuthenticationActivity.class));
                } else {
                    startActivity(new Intent(this, MyWalletActivity.class).putExtra("liftAuthenticationStatus", liftAuthenticationStatus));
                }
                break;
            case R.id.mRelBankCard://银行卡
                // Same gate and same destination as the balance row: both open MyWalletActivity
                // with the lift status extra.
                if (authenticationStatus != 2) {
                    showErrorToast("请先实名认证");
                    startActivity(new Intent(this, AuthenticationActivity.class));
                } else {
                    startActivity(new Intent(this, MyWalletActivity.class).putExtra("liftAuthenticationStatus", liftAuthenticationStatus));
                }
                break;
            case R.id.mRelYZContract://我的合同
                if (authenticationStatus != 2) {
                    showErrorToast("请先实名认证");
                    startActivity(new Intent(this, AuthenticationActivity.class));
                } else {
                    startActivity(new Intent(this, ContractManagerActivity.class));
                }
                break;
            case R.id.mRelYSOrder://我的订单
                // Gated by the second status instead: anything but 3 only shows a toast and opens
                // nothing.
                if (liftAuthenticationStatus != 3) {
                    showErrorToast("请您先去认证车主");
                } else {
                    startActivity(new Intent(this, YSOrderActivity.class));
                }
                break;
            case R.id.mRelInvite://推荐有礼
                startActivity(new Intent(this, RecommendCourteousActivity.class));
                break;
            case R.id.mRelFeedBack://意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.mRelChat://联系客服
                startKefu("个人中心", "");
                break;
            case R.id.mRelHelp://帮助指南
                startActivity(new Intent(this, PrivacyListActivity.class));
                break;
            case R.id.mTvLoginOut://退出登录
                // The session is not touched here; logout only happens if the user confirms in the
                // dialog.
                showLogoutDialog();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Closes any uploading dialog whenever the screen comes back to the front; the waiting
        // dialog from onStart is left to the user-info callback.
        dismissUploadingDialog();
    }
}
