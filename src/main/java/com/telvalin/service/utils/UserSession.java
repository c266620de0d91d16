/*
 * Keeps the logged-in user's session in one private SharedPreferences file: token and user id,
 * profile fields, device id, chosen city, last location, and guide and push flags. Callers get the
 * single instance through getInstance. Getters read the file directly and setters write through
 * apply, so no value is cached in fields and values survive restarts. Several methods, such as
 * getDriverId, getDeviceCode, getAccount, getLat and getAuthStatus, are aliases that read the same
 * keys as another method.
 */
package com.telvalin.service.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvalin.service.config.YQJApplication;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * 用户会话：登录凭证、用户资料、设备号与当前位置，保存在 SharedPreferences 中，重启后仍在。
 */
public class UserSession {
    private static final String PREFS = "user_session";
    /**
     * Process-wide instance; getInstance rebuilds it when the application object changes.
     */
    private static UserSession instance;

    private final Context context;
    private final SharedPreferences prefs;

    private UserSession(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UserSession getInstance() {
        // Comparing the stored context with the current application object means a new application
        // instance gets a fresh session bound to it.
        if (instance == null || instance.context != YQJApplication.getApp()) {
            instance = new UserSession(YQJApplication.getApp());
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; the new value is visible to the next read right
        // away.
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    // 登录
    public String getToken() {
        return getString("token");
    }

    public void setToken(String token) {
        // Null is stored as an empty string, so getToken returns "" after setToken(null).
        putString("token", token == null ? "" : token);
    }

    public int getUserId() {
        // Returns 0 when no id is stored, e.g. before login or after clearUser.
        return prefs.getInt("userId", 0);
    }

    public void setUserId(int userId) {
        prefs.edit().putInt("userId", userId).apply();
    }

    /**
     * 顺风车车主即当前登录用户
     */
    public int getDriverId() {
        return getUserId();
    }

    // 设备
    public String getDeviceId() {
        return getString("deviceId");
    }

    public void setDeviceId(String deviceId) {
        putString("deviceId", deviceId);
    }

    public String getDeviceCode() {
        return getDeviceId();
    }

    // 用户资料
    public String getPhoneNumber() {
        return getString("phoneNumber");
    }

    public void setPhoneNumber(String phoneNumber) {
        putString("phoneNumber", phoneNumber);
    }

    public String getAccount() {
        return getPhoneNumber();
    }

    public void setContactNumber(String contactNumber) {
        putString("contactNumber", contactNumber);
    }

    public String getName() {
        return getString("name");
    }

    public void setName(String name) {
        putString("name", name);
    }

    public String getUserName() {
        return getString("userName");
    }

    public void setUserName(String userName) {
        putString("userName", userName);
    }

    public void setNickName(String nickName) {
        putString("nickName", nickName);
    }

    /**
     * 没有头像图片时显示的文字头像
     */
    public String getAvatarName() {
        // Reads the key written by setNickName; there is no separate avatar-name key.
        return getString("nickName");
    }

    public String getPhotoUrl() {
        return getString("photoUrl");
    }

    public void setPhotoUrl(String photoUrl) {
        putString("photoUrl", photoUrl);
    }

    public void setHeadPortrait(String headPortrait) {
        setPhotoUrl(headPortrait);
    }

    public String getIdCardNumber() {
        return getString("identityNumber");
    }

    public void setIdentityNumber(String identityNumber) {
        putString("identityNumber", identityNumber);
    }

    public int getAuthenticationStatus() {
        return prefs.getInt("authenticationStatus", 0);
    }

    public void setAuthenticationStatus(int status) {
        prefs.edit().putInt("authenticationStatus", status).apply();
    }

    public int getAuthStatus() {
        return getAuthenticationStatus();
    }

    // 城市（选择的城市）
    public String getCityId() {
        return getString("cityId");
    }

    public void setCityId(String cityId) {
        putString("cityId", cityId);
    }

    public String getCityName() {
        return getString("cityName");
    }

    public void setCityName(String cityName) {
        putString("cityName", cityName);
    }

    public String getCityCode() {
        return getString("cityCode");
    }

    public void setCityCode(String cityCode) {
        putString("cityCode", cityCode);
    }

    // 当前位置（定位）
    public void setLocation(double latitude, double longitude, String city, String adCode,
                            String address, String name) {
        // Coordinates are stored as strings through String.valueOf. All six fields go into one
        // edit, so they are applied together.
        prefs.edit()
                .putString("latitude", String.valueOf(latitude))
                .putString("longitude", String.valueOf(longitude))
                .putString("city", city)
                .putString("adCode", adCode)
                .putString("address", address)
                .putString("locationName", name)
                .apply();
    }

    public double getLatitude() {
        // Before any setLocation the key is empty, parsing fails and the result is 0.
        return parseDouble(getString("latitude"));
    }

    public double getLongitude() {
        return parseDouble(getString("longitude"));
    }

    public double getLat() {
        return getLatitude();
    }

    public double getLng() {
        return getLongitude();
    }

    public String getCity() {
        return getString("city");
    }

    public String getAdCode() {
        return getString("adCode");
    }

    public String getAddress() {
        return getString("address");
    }

    public String getLocationName() {
        return getString("locationName");
    }

    // 引导与提示
    public boolean isGuideMode() {
        // Inverted flag: it stays true until setGuideFinished stores true, so a fresh install
        // starts in guide mode.
        return !prefs.getBoolean("guideFinished", false);
    }

    public void setGuideFinished() {
        prefs.edit().putBoolean("guideFinished", true).apply();
    }

    public boolean hasUnreadAvatarPoint() {
        // Defaults to true until setPersonalEntered stores false.
        return prefs.getBoolean("avatarPoint", true);
    }

    public void setPersonalEntered(boolean avatarPoint) {
        prefs.edit().putBoolean("avatarPoint", avatarPoint).apply();
    }

    public boolean isPushEnabled() {
        return prefs.getBoolean("pushEnabled", true);
    }

    public boolean isPushAliasSet() {
        return prefs.getBoolean("pushAliasSet", false);
    }

    public void setPushAliasSet(boolean aliasSet) {
        prefs.edit().putBoolean("pushAliasSet", aliasSet).apply();
    }

    /**
     * 向极光推送设置本机的别名，结果交给 callback
     */
    public void setPushAlias(Context context, String alias, TagAliasCallback callback) {
        // The alias goes straight to JPush and the outcome is reported only to the callback;
        // pushAliasSet is not updated here.
        JPushInterface.setAlias(context, alias, callback);
    }

    /**
     * 退出登录时清除账号资料与推送别名状态；设备号、所选城市、当前位置和引导状态保留
     */
    public void clearUser() {
        // All removals go into one edit. Keys not listed here, such as deviceId, the city keys,
        // the location keys, guideFinished, avatarPoint and pushEnabled, survive logout.
        prefs.edit()
                .remove("token").remove("userId")
                .remove("phoneNumber").remove("contactNumber").remove("name").remove("userName")
                .remove("nickName").remove("photoUrl").remove("identityNumber")
                .remove("authenticationStatus").remove("pushAliasSet")
                .apply();
    }

    private static double parseDouble(String value) {
        // Any parse failure falls back to 0, so a missing location reads as 0,0.
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
