/*
 * Shared base for the app's screens, covering view binding, toasts, loading dialogs, map
 * navigation, image preview, chat badges, support chat, new-route reminders and a forced re-login.
 * A layout set through setContentView(int) is bound and then handed to initView(). The token-error
 * receiver is registered in onResume and removed in onPause, and a static timestamp debounces it
 * across all activities. New-route polling starts at most once per activity, and each tick queries
 * only while no reminder is showing. A result is moved to the UI thread and shown as a popup, and
 * the popup's listener closes it and may refuse the invitation. onDestroy closes the popup and
 * both dialogs.
 */
package com.telvalin.service.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.telvalin.service.R;
import com.telvalin.service.callback.NewRouteListener;
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.GetTaskMessageCallback;
import com.telvalin.service.net.ys.callback.RefuseInvitationCallback;
import com.telvalin.service.net.ys.model.GetTaskMessageResponse;
import com.telvalin.service.net.ys.model.RefuseInvitationResponse;
import com.telvalin.service.ui.activity.main.TokenErrorActivity;
import com.telvalin.service.ui.view.popuwindow.NewRoutePopuwindow;
import com.telvalin.service.utils.FrameAnimator;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UiUtils;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

import java.util.List;

import butterknife.ButterKnife;
import uikit.api.NimUIKit;

/**
 * 界面基类：提示、加载框、登录状态、导航、聊天未读数、联系客服、新行程提醒，
 * 以及登录失效（请求返回 401）时转到重新登录。
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * RequestWorker 在请求返回 401 时发出的广播
     */
    public static final String ACTION_TOKEN_ERROR = "ground_service_token_error";
    /**
     * 客服的 IM 账号
     */
    public static final String KEFU_ACCOUNT = "kefu";
    /**
     * 新行程提醒的查询间隔
     */
    private static final long TASK_MESSAGE_INTERVAL = 10000;
    /**
     * 同一次失效会有多个请求同时返回 401，这段时间内只打开一次重新登录
     */
    private static final long TOKEN_ERROR_DEBOUNCE = 3000;
    /**
     * Static, so the debounce spans every activity: with 401s at 1000, 2500 and 4500 ms, the first
     * opens re-login, the second is dropped (1500 < 3000), and the third opens again (4500 - 1000
     * = 3500). Only an opening updates it.
     */
    private static long lastTokenErrorTime;

    /**
     * 屏幕高度（像素），弹窗的进场动画用
     */
    public static int heightPixels;
    /**
     * 车辆信息页是否处于编辑状态
     */
    public static boolean vehicleInformationIsEdit;

    /**
     * Non-null while the dialog exists; waitingAnimation and waitingText are set together with it,
     * and dismissWaitingDialog relies on that when it stops the animation.
     */
    private ProgressDialog waitingDialog;
    private FrameAnimator.FrameAnimation waitingAnimation;
    private TextView waitingText;
    private ProgressDialog uploadingDialog;
    private FrameAnimator.FrameAnimation uploadingAnimation;

    /**
     * Never reset in this class, so later calls to startGetTaskMessage on the same activity do
     * nothing.
     */
    private boolean taskMessageStarted;
    private NewRoutePopuwindow newRoutePopuwindow;

    /**
     * Only registered between onResume and onPause, so only the foreground activity reacts and
     * opens TokenErrorActivity.
     */
    private final BroadcastReceiver tokenErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long now = System.currentTimeMillis();
            if (now - lastTokenErrorTime < TOKEN_ERROR_DEBOUNCE) {
                return;
            }
            lastTokenErrorTime = now;
            startActivity(new Intent(BaseActivity.this, TokenErrorActivity.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwritten by each activity's onCreate with the current screen height in pixels.
        heightPixels = getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设好布局后绑定控件并调用 initView()，子类在 onCreate 里 setContentView 之后即可使用控件
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, because the views exist only once the layout
        // is inflated. initView runs after it, so overrides can use bound fields. Only this int
        // overload does this.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化控件，子类覆盖
     */
    protected void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ACTION_TOKEN_ERROR);
        // From Android 13 a receiver needs an export flag; RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(tokenErrorReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(tokenErrorReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the registration made in onResume.
        unregisterReceiver(tokenErrorReceiver);
    }

    @Override
    protected void onDestroy() {
        // The popup and dialogs are closed before super.onDestroy so no window stays attached to a
        // destroyed activity.
        dismissNewRoute();
        dismissWaitingDialog();
        dismissUploadingDialog();
        super.onDestroy();
    }

    /**
     * 已登录：保存着登录凭证
     */
    public boolean isLogin() {
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(UserSession.getInstance().getToken());
    }

    // ---------- 提示 ----------

    public void showErrorToast(String message) {
        // A null or empty message shows nothing, so failure callbacks without text stay silent.
        if (!TextUtils.isEmpty(message)) {
            UiUtils.showToast(this, R.mipmap.error_toast_icon, message, 2);
        }
    }

    public void showSuccessToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            UiUtils.showToast(this, R.mipmap.image_verify_success_icon, message, 2);
        }
    }

    // ---------- 加载框 ----------

    public void showWaitingDialog() {
        showWaitingDialog(null);
    }

    /**
     * 不能取消的加载框；已显示时只更新文字
     */
    public void showWaitingDialog(String message) {
        // No dialog is built for an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this, R.style.commonLoadingProgressDialog);
            waitingDialog.setCancelable(false);
            waitingDialog.setCanceledOnTouchOutside(false);
            View view = LayoutInflater.from(this).inflate(R.layout.anim_loading_dialog, null);
            waitingAnimation = FrameAnimator.create(R.array.loading_anim, 34, false)
                    .setTarget((ImageView) view.findViewById(R.id.loading_logo));
            waitingText = addMessageView(view);
            waitingAnimation.start();
            // 先 show 再设内容：对话框第一次显示时会建自己的布局
            waitingDialog.show();
            waitingDialog.setContentView(view);
        }
        // A null or empty message hides the text line; a second call while the dialog is up only
        // swaps the text.
        waitingText.setText(message);
        waitingText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void dismissWaitingDialog() {
        if (waitingDialog != null) {
            // The field is cleared afterwards, so the next show builds a fresh dialog and
            // animation.
            waitingAnimation.stop();
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            waitingDialog = null;
        }
    }

    /**
     * 上传图片时的加载框
     */
    public void showUpLoadingDialog() {
        // A second call while an upload dialog is up is ignored; its text is fixed.
        if (isFinishing() || uploadingDialog != null) {
            return;
        }
        uploadingDialog = new ProgressDialog(this, R.style.commonLoadingProgressDialog);
        uploadingDialog.setCancelable(false);
        uploadingDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.anim_loading_dialog, null);
        uploadingAnimation = FrameAnimator.create(R.array.loading_anim, 34, false)
                .setTarget((ImageView) view.findViewById(R.id.loading_logo));
        addMessageView(view).setText("正在上传...");
        uploadingAnimation.start();
        uploadingDialog.show();
        uploadingDialog.setContentView(view);
    }

    public void dismissUploadingDialog() {
        if (uploadingDialog != null) {
            uploadingAnimation.stop();
            if (uploadingDialog.isShowing()) {
                uploadingDialog.dismiss();
            }
            uploadingDialog = null;
        }
    }

    /**
     * Appends a centered white line under the animation. The cast requires the root of
     * anim_loading_dialog to be a LinearLayout.
     */
    private TextView addMessageView(View dialogView) {
        TextView text = new TextView(this);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        ((LinearLayout) dialogView).setGravity(Gravity.CENTER_HORIZONTAL);
        ((LinearLayout) dialogView).addView(text);
        return text;
    }

    // ---------- 地图与图片 ----------

    /**
     * 用手机上的地图应用从当前位置导航到 latLng；没有地图应用时提示
     */
    public void goMap(LatLng latLng, String address) {
        // A null target does nothing; no installed map app gives a toast instead.
        if (latLng == null) {
            return;
        }
        List<PackageInfo> apps = YQJUtils.getInstalledMapApps();
        if (apps.isEmpty()) {
            showErrorToast(getString(R.string.go_map_fail));
            return;
        }
        UserSession session = UserSession.getInstance();
        // The start point is the position last stored in UserSession, not a fresh location fix.
        YQJUtils.showMapChooser(this, apps, new LatLng(session.getLatitude(), session.getLongitude()), latLng, address);
    }

    /**
     * 全屏查看图片，点一下关闭
     */
    public void showBigImage(String url, ImageView thumbnail) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(this);
        photoView.setBackgroundColor(Color.BLACK);
        // The thumbnail's current drawable shows at once while Glide loads the full url into the
        // same view; without a thumbnail the view stays black until loading ends.
        photoView.setImageDrawable(thumbnail == null ? null : thumbnail.getDrawable());
        photoView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        Glide.with(this).load(url).into(photoView);
        dialog.show();
    }

    // ---------- 聊天与客服 ----------

    /**
     * 查询与 account 的会话里的未读消息数，显示在 textView 上（0 时隐藏）
     */
    public void getUnReadCount(final TextView textView, final String account) {
        // An empty account hides the badge without querying.
        if (TextUtils.isEmpty(account)) {
            textView.setVisibility(View.GONE);
            return;
        }
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                // A failed query or null list leaves the badge as it was.
                if (code != 200 || recents == null) {
                    return;
                }
                int unread = 0;
                // Unread counts of every recent contact with this id are summed, e.g. 2 and 3 give
                // "5".
                for (RecentContact contact : recents) {
                    if (account.equals(contact.getContactId())) {
                        unread += contact.getUnreadCount();
                    }
                }
                textView.setText(String.valueOf(unread));
                textView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 打开与客服的聊天
     *
     * @param source 从哪个界面进来（如 "个人中心"）
     * @param extra  附带给客服的说明
     */
    public void startKefu(final String source, String extra) {
        LogUtils.log("联系客服：" + source + (TextUtils.isEmpty(extra) ? "" : " " + extra));
        showWaitingDialog();
        // The waiting dialog stays up until either callback; both move to the UI thread before
        // touching dialogs or toasts.
        ServiceApiClient.getInstance().queryChatStatus(KEFU_ACCOUNT, new ChatStatusCallback() {
            @Override
            public void getChatStatusSuccess(final GetChatStatusResponse response) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    NimUIKit.startP2PSession(BaseActivity.this, KEFU_ACCOUNT, response.getData());
                });
            }

            @Override
            public void getChatStatusFailed(int errorCode, final String errorMessage) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    showErrorToast(errorMessage);
                });
            }
        });
    }

    /**
     * 联系客服（从当前界面）
     */
    public void callService() {
        // The activity title serves as the source label, or an empty string without one.
        startKefu(getTitle() == null ? "" : getTitle().toString(), "");
    }

    // ---------- 新行程提醒 ----------

    /**
     * 车主认证通过后开始定时查询新的行程邀请，有新邀请时弹出提醒并通知首页刷新待处理行程；
     * 与其他轮询一样由 stopAllPolling（退出登录、token 失效、主界面销毁）停止
     */
    public void startGetTaskMessage() {
        if (taskMessageStarted) {
            return;
        }
        taskMessageStarted = true;
        // The 10-second interval and the query runnable are handed to ServiceApiClient, which runs
        // the ticks.
        ServiceApiClient.getInstance().startTaskMessagePolling(TASK_MESSAGE_INTERVAL, taskMessageQuery);
    }

    private final Runnable taskMessageQuery = new Runnable() {
        @Override
        public void run() {
            // While a reminder is open no query is made, so an unanswered invitation is never
            // replaced.
            if (newRoutePopuwindow == null) {
                ServiceApiClient.getInstance().getTaskMessage(taskMessageCallback);
            }
        }
    };

    private final GetTaskMessageCallback taskMessageCallback = new GetTaskMessageCallback() {
        @Override
        public void onSuccess(final GetTaskMessageResponse response) {
            runOnUiThread(() -> showNewRoute(response));
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            LogUtils.log("查询新行程失败：" + errorMessage);
        }
    };

    private void showNewRoute(GetTaskMessageResponse response) {
        // Checked again here, because a query sent before a popup opened can still answer
        // afterwards; replies without data or order info are dropped.
        if (isFinishing() || newRoutePopuwindow != null || response.getData() == null
                || response.getData().getOrderInfo() == null) {
            return;
        }
        // The broadcast goes out before the popup is built, so listeners refresh even if the user
        // ignores the reminder.
        sendBroadcast(new Intent("QUERY_NEW_ROUTE"));
        newRoutePopuwindow = new NewRoutePopuwindow(this, newRouteListener, response);
        newRoutePopuwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * -1 "不拉"：拒绝这次邀请；-2 稍后再说（"等等启动"、点空白处或 15 秒无操作）：只关闭提醒
     */
    private final NewRouteListener newRouteListener = new NewRouteListener() {
        @Override
        public void newRouteListener(int action, int orderId) {
            // Closing first, for every action, frees the slot so the next tick can query again,
            // whatever the refusal returns.
            dismissNewRoute();
            if (action == -1) {
                ServiceApiClient.getInstance().refuseInvitation(orderId, new RefuseInvitationCallback() {
                    @Override
                    public void onSuccess(RefuseInvitationResponse response) {
                        // Success is only logged; nothing on screen changes.
                        LogUtils.log("已拒绝行程邀请 " + orderId);
                    }

                    @Override
                    public void onError(int errorCode, final String errorMessage) {
                        runOnUiThread(() -> showErrorToast(errorMessage));
                    }
                });
            }
        }
    };

    private void dismissNewRoute() {
        if (newRoutePopuwindow != null) {
            // The countdown is cancelled before dismissing so it cannot act on a closed popup;
            // clearing the field lets polling query again.
            newRoutePopuwindow.cancelTimer();
            newRoutePopuwindow.dismiss();
            newRoutePopuwindow = null;
        }
    }
}
