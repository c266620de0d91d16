/*
 * Acts as the launch screen and as the entry point for chat notifications. In onCreate, an extra
 * launcher instance closes itself. A fresh start shows the splash background and requests
 * permissions, while a start into an existing task goes to onIntent. For a logged-in user,
 * onIntent opens a chat from a NIM notification extra or an FCM payload after querying its status
 * through ServiceApiClient. Once the permissions are granted, initDeviceAndNavigate stores the
 * device id and, after three seconds, opens MainActivity or LoginActivity, depending on the login
 * state at that moment.
 */
package com.telvalin.service.ui.activity.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yanzhenjie.permission.PermissionListener;
import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.utils.AppManager;
import com.telvalin.service.utils.DeviceInfo;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.PermissionChecker;
import com.telvalin.service.utils.PermissionRequester;
import com.telvalin.service.utils.PermissionResultHelper;
import com.telvalin.service.utils.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uikit.api.NimUIKit;

public class StartActivity extends BaseActivity implements PermissionListener , PermissionChecker {
  public static final String MAIN = "android.intent.action.MAIN";
  public static final String CHAT = "android.intent.action.MAIN";
  /**
   * Keys looked up in the map parsed from an FCM payload; if either one is missing, the normal
   * splash start is used instead.
   */
  public static final String PAYLOAD_SESSION_ID = "sessionID";
  public static final String PAYLOAD_SESSION_TYPE = "sessionType";


  @BindView(R.id.mConstraintLayout)
  ConstraintLayout mConstraintLayout;



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_start);
    ButterKnife.bind(this);

    // An ACTION_MAIN launch that is not the task root means the app's task already exists, so this
    // extra instance closes and the screen already open stays in front.
    if (!isTaskRoot()
            && getIntent() != null
            && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
      finish();
      return;
    }
    // stackResumed is true when the top task belongs to this app and holds more than one activity;
    // in that case the incoming intent is handled instead of showing the splash.
    if (!stackResumed(this)) {
      showSplashView();
    } else {
      onIntent();
      return;
    }

  }

  private void showSplashView() {
    mConstraintLayout.setBackgroundResource(R.mipmap.start_bg);
    // Request code 204 is shared with onActivityResult and the other permission retries, which all
    // ask for the same PermissionRequester.permissions set again.
    PermissionRequester.requestPermissions(this, 204, this, PermissionRequester.permissions);
  }

  private static final int REQUEST_CODE_READ_PHONE_STATE = 14;

  private void onIntent() {
    // A user who is not logged in never gets a chat opened; the splash is shown only if the stack
    // has not been resumed, and otherwise the method returns without doing anything.
    if (!isLogin()) {//  未登录
      if (!stackResumed(this)) {//正常启动
        showSplashView();
      }
      return;//stack resumed, ignore
    }
    // 已经登录过了，处理过来的请求
    Intent intent = getIntent();
    if (intent == null) {//正常启动
      showSplashView();
      return;
    }
    // Two notification sources are checked in order: first the NIM notification extra, then an FCM
    // intent, which is recognised and parsed by the MixPushService.
    if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
      parseNotifyIntent(intent);
    } else if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
      parseFCMNotifyIntent(NIMClient.getService(MixPushService.class).parseFCMPayload(intent));
    } else {//正常启动
      showSplashView();
    }
  }

  private void parseNotifyIntent(Intent intent) {
    final ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
    // Only one message leads straight to its chat. A null list or more than one message falls back
    // to the permission request, and from there to the normal startup navigation.
    if (messages == null || messages.size() > 1) {
      PermissionRequester.requestPermissions(this, 204, this, PermissionRequester.permissions);

      return;
    } else {
      // The waiting dialog covers the status query; both the success path and the failure path
      // dismiss it and then finish this activity.
      showWaitingDialog();
      ServiceApiClient.getInstance().queryChatStatus(
              messages.get(0).getSessionId(),
              new ChatStatusCallback() {
                @Override
                public void getChatStatusSuccess(final GetChatStatusResponse response) {
                  // The UI work is wrapped in runOnUiThread, which runs it at once when already on
                  // the main thread and queues it for the main thread otherwise.
                  runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                      dismissWaitingDialog();
                      // When the response has no data, no chat is opened, but the activity still
                      // finishes, so the user leaves the launch screen in both cases.
                      if (response.getData() != null) {
                        GetChatStatusResponse.DataBean data = response.getData();

                        NimUIKit.startP2PSession(StartActivity.this, messages.get (0).getSessionId() , data);

                      }
                      finish();
                    }
                  });

                }

                @Override
                public void getChatStatusFailed(final int errorCode, final String errorMessage) {
                  runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      dismissWaitingDialog(); showErrorToast(errorMessage);
                      finish();
                    }
                  });
                }
              });
    }


  }

  private void parseFCMNotifyIntent(final String payload) {
    // The payload is read as a map from string to string, and the session id from it is what
    // queryChatStatus and startP2PSession receive.
    Map<String, String> map = JSON.parseObject(payload, Map.class);
    final String sessionId = map.get(PAYLOAD_SESSION_ID);
    final String sessionType = map.get(PAYLOAD_SESSION_TYPE);
    if (sessionId == null || sessionType == null) {
      showSplashView();
      return;
    }
    showWaitingDialog();
    ServiceApiClient.getInstance().queryChatStatus(
            sessionId,
            new ChatStatusCallback() {
              @Override
              public void getChatStatusSuccess(final GetChatStatusResponse response) {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {

                    dismissWaitingDialog();
                    if (response.getData() != null) {
                      GetChatStatusResponse.DataBean data = response.getData();

                      NimUIKit.startP2PSession(StartActivity.this, sessionId , data);

                    }
                    finish();
                  }
                });

              }

              @Override
              public void getChatStatusFailed(final int errorCode, final String errorMessage) {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    dismissWaitingDialog(); showErrorToast(errorMessage);
                    finish();
                  }
                });
              }
            });
  }

  @Override
  protected void onStart() {
    super.onStart();
    AppManager.getInstance().onAppStart();
  }

  private void initDeviceAndNavigate() {

    // A device id is stored only when none is saved yet, so later starts keep the first id.
    if (TextUtils.isEmpty(UserSession.getInstance().getDeviceId())) {
      UserSession.getInstance().setDeviceId(DeviceInfo.getDeviceId());
    }
    // The Handler posts to the looper of the thread that calls this method, and the delayed
    // runnable checks isLogin when it runs, not when it is posted. finish() then removes the
    // launch screen from the back stack.
    new Handler().postDelayed(
            new Runnable() {
              public void run() {
                if (isLogin()) {
                  startActivity(new Intent (StartActivity.this, MainActivity.class));
                } else {
                  startActivity(new Intent (StartActivity.this, LoginActivity.class));
                }
              finish();
              }
            },
            3000);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The raw result is passed to PermissionResultHelper, with this activity as the
    // PermissionChecker argument.
    PermissionResultHelper.handleResult (requestCode, permissions, grantResults, this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // When a screen started with code 204 returns, the same permissions are requested again, so
    // startup can go on once they are granted.
    if (requestCode == 204) {//申请权限
      PermissionRequester.requestPermissions(this, 204, this, PermissionRequester.permissions);
    }
  }

  @Override
  public void onSucceed(int requestCode, List<String> grantPermissions) {
    LogUtils.log (grantPermissions.toString() + "=grantPermissions");

    // At least four granted permissions count as success: for example, three granted leads to
    // another request, while four or more leads to navigation.
    if (grantPermissions.size() >= 4) {
      //成功
      initDeviceAndNavigate ();
    } else {
      PermissionRequester.requestPermissions(this, 204, this, PermissionRequester.permissions );
    }
  }

  @Override
  public void onFailed(int requestCode, List<String> deniedPermissions) {
    LogUtils.log (deniedPermissions.toString() + "=deniedPermissions");

    PermissionRequester.showDeniedPermissions( this, deniedPermissions );
  }
  @Override
  public void checkPermission(Activity activity, boolean isGrantAll, String... permissions) {
    // If not all permissions are granted, every permission passed in is shown as denied, including
    // any that were in fact granted.
    if (isGrantAll) {
      //成功
      initDeviceAndNavigate ();
    } else {
      List<String> deniedPermissions = new ArrayList<>();
      for (int i = 0; i < permissions.length; i++) {
        deniedPermissions.add(permissions[i]);
      }

      PermissionRequester.showDeniedPermissions( activity, deniedPermissions );
    }
  }

  /**
   * Only the top running task is checked. For example, a task whose base is this app with
   * StartActivity and MainActivity gives numActivities 2 and returns true, while a fresh launch
   * with only StartActivity gives 1 and returns false.
   */
  public static boolean stackResumed(Context context) {
    ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    String packageName = context.getApplicationContext().getPackageName();

    List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
    if (list != null && list.size() > 0) {
      ActivityManager.RunningTaskInfo info = list.get(0);
      if (info.baseActivity.getPackageName().equals(packageName) && info.numActivities > 1) {
        return true;
      }
    }
    return false;
  }
}
