/*
 * Runs one AMap location client per application instance and turns its fixes into app state.
 * startLocation builds a high-accuracy client that asks for addresses, stopLocation destroys it,
 * and isLocating reports whether one exists; all three share the client field under the instance
 * lock. Each fix goes through the listener to onLocation, which skips null or failed fixes, then
 * stores the fix, updates UserSession, may seed the chosen city and broadcasts
 * ACTION_CUR_LOCATION.
 */
package com.telvalin.service.net.location;

import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telvalin.service.config.YQJApplication;
import com.telvalin.service.net.location.db.LocationDao;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

/**
 * 后台定位：开始后每得到一次定位，就存入定位库（LocationDao），更新 UserSession 中的当前位置，
 * 再发出 YS_CUR_LOCATION 广播（主界面和顺风车页据此刷新）。token 失效或退出登录时 stopLocation 停止。
 */
public class LocationService {
    /**
     * 当前位置已更新的广播
     */
    public static final String ACTION_CUR_LOCATION = "YS_CUR_LOCATION";
    /**
     * 两次定位的间隔
     */
    private static final long INTERVAL = 10 * 1000;

    private static LocationService instance;

    private AMapLocationClient client;
    /**
     * 定位客户端所属的应用；换了应用实例（如 Robolectric 的每个用例）时重新开始
     */
    private YQJApplication clientApp;

    /**
     * The same listener object is attached to every client this service creates; it only forwards
     * to onLocation.
     */
    private final AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            onLocation(location);
        }
    };

    private LocationService() {
    }

    public static synchronized LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService();
        }
        return instance;
    }

    /**
     * 开始定位；已在定位时不重复开始
     */
    public synchronized void startLocation() {
        // Returns early only when a client exists and was made for the current application object;
        // otherwise a new client is built.
        if (client != null && clientApp == YQJApplication.getApp()) {
            return;
        }
        // Destroys a client left from an earlier application so it stops reporting before its
        // replacement starts.
        stopLocation();
        clientApp = YQJApplication.getApp();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // INTERVAL is 10 * 1000 ms, so a fix arrives roughly every 10 seconds.
        option.setInterval(INTERVAL);
        option.setNeedAddress(true);
        client = new AMapLocationClient(YQJApplication.getApp());
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
    }

    public synchronized boolean isLocating() {
        return client != null;
    }

    /**
     * 停止定位（token 失效、退出登录）
     */
    public synchronized void stopLocation() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            // Clearing the field is what makes isLocating false and lets the next startLocation
            // build a new client.
            client = null;
        }
    }

    /**
     * 一次定位结果：失败的只记日志
     */
    void onLocation(AMapLocation location) {
        if (location == null) {
            return;
        }
        // A failed fix stops here: nothing is stored, the session keeps its last position and no
        // broadcast is sent.
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            LogUtils.logError("LocationService", "location error " + location.getErrorCode() + ": " + location.getErrorInfo());
            return;
        }
        LocationDao.getInstance().insertLocation(location);

        UserSession session = UserSession.getInstance();
        session.setLocation(location.getLatitude(), location.getLongitude(), location.getCity(),
                location.getAdCode(), location.getAddress(), location.getAddress());
        // 还没选过城市时，以所在城市为当前城市
        if (TextUtils.isEmpty(session.getCityName()) && !TextUtils.isEmpty(location.getCity())) {
            session.setCityName(location.getCity());
            session.setCityCode(location.getAdCode());
        }
        // Sent last, so receivers read a session that already holds this fix.
        YQJApplication.getApp().sendBroadcast(new Intent(ACTION_CUR_LOCATION));
    }
}
