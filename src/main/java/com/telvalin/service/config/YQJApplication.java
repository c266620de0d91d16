/*
 * Process-wide setup run in onCreate: it publishes the instance for static lookups, registers
 * AppManager to track activities, touches UserSession so it exists, then starts Fresco. The static
 * finish helpers work only on activities tracked through that registration.
 */
package com.telvalin.service.config;

import android.app.Application;
import android.os.Build;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.telvalin.service.utils.AppManager;
import com.telvalin.service.utils.UserSession;

/**
 * 应用入口：保存应用实例，登记界面以便统一关闭，打开用户会话，初始化 Fresco（头像等 SimpleDraweeView）。
 * 人脸与证件识别在 MainActivity 里初始化（AppUtils.initLivenessSession / initRecognitionSdk）。
 */
public class YQJApplication extends Application {
    private static YQJApplication app;

    public static YQJApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getApp is non-null for every later startup step and for any AppConfig
        // lookup.
        app = this;
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        // 用户会话（登录凭证、设备号等）
        UserSession.getInstance();
        initFresco();
    }

    private void initFresco() {
        // 在 Robolectric 里运行时没有 Fresco 的本地库，SoLoader 要先进入测试模式
        if ("robolectric".equals(Build.FINGERPRINT)) {
            SoLoader.setInTestMode();
        }
        Fresco.initialize(this);
    }

    /**
     * 关闭全部界面
     */
    public static void finishAll() {
        AppManager.getInstance().finishAll();
    }

    /**
     * 关闭除登录页外的全部界面
     */
    public static void finishNoLogin() {
        AppManager.getInstance().finishAllExcept("LoginActivity");
    }
}
