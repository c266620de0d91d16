/*
 * Keeps a list of live activities through lifecycle callbacks: each is added on create and removed
 * on destroy, so finishAll and finishAllExcept can finish them. One shared instance is created
 * lazily and holds the list and a start counter.
 */
package com.telvalin.service.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，便于一次全部关闭。
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager instance;

    private final List<Activity> activities = new ArrayList<>();
    private int startCount;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 应用启动次数
     */
    public void onAppStart() {
        startCount++;
    }

    public void finishAll() {
        // The loop runs over a copy because finishing can lead to onActivityDestroyed removing
        // entries from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once, so the list no longer holds finished activities while their destroy
        // callbacks are pending.
        activities.clear();
    }

    /**
     * 关闭除登录页外的全部界面
     */
    public void finishAllExcept(String keepSimpleName) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches by simple class name, so every open activity of that class is kept and the
            // list is not cleared.
            if (!activity.getClass().getSimpleName().equals(keepSimpleName)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
