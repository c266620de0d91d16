package com.telvalin.service.config;

import android.app.Application;

import com.telvalin.service.utils.AppManager;

/**
 * 应用入口：保存应用实例，登记界面以便统一关闭。
 */
public class YQJApplication extends Application {
    private static YQJApplication app;

    public static YQJApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(AppManager.getInstance());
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
