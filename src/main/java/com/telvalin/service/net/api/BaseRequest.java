/*
 * Handles the request and reply steps shared by the API calls. A subclass supplies its own fields
 * through buildParams. getBody then appends app, device and location fields and encodes the object
 * as UTF-8. parse decodes the reply and passes the JSONObject to the subclass's handleResponse,
 * which stores its outcome in the inherited result field. The getXOrDefault helpers let subclasses
 * read optional reply keys without their own try blocks. URLs containing queryRentLiteTaskList or
 * registerOrLogin are kept out of the log on both the send and the receive side.
 */
package com.telvalin.service.net.api;

import android.os.Build;
import android.text.TextUtils;

import com.telvalin.service.config.AppConfig;
import com.telvalin.service.net.callback.AbstractRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.utils.DeviceInfo;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求的基类
 */
public abstract class BaseRequest<Response> extends AbstractRequest<Response> {

    public BaseRequest(RequestListener<Response> requestListener) {
        super(requestListener);
    }

    @Override
    public String getUrl() {
        // Subclasses append their endpoint path to this, so the host is chosen in AppConfig for
        // all of them.
        return AppConfig.getBaseUrl();
    }

    @Override
    protected byte[] getBody() throws Exception {
        // Subclass fields go in first and the common keys are put on the same object afterwards,
        // so a subclass key with a common name such as source is replaced by the common value.
        JSONObject jsonBody = buildParams();

        // append
        jsonBody.put("protocol", "1.0");
        jsonBody.put("source", "Android");
        jsonBody.put("osVersion", Build.VERSION.RELEASE);
        jsonBody.put("osVersionCode", Build.VERSION.SDK_INT);
        jsonBody.put("appVersion", YQJUtils.getAppVersionName());
        jsonBody.put("appVersionCode", YQJUtils.getAppVersionCode());
        // Session, location and device values are read when getBody runs, not when the request is
        // constructed.
        jsonBody.put("deviceCode", UserSession.getInstance().getDeviceCode());
        jsonBody.put("phoneLng", UserSession.getInstance().getLongitude());
        jsonBody.put("phoneLat", UserSession.getInstance().getLatitude());
        jsonBody.put("phoneBrand", DeviceInfo.getPhoneBrand());
        jsonBody.put("phoneMode", DeviceInfo.getPhoneModel());
        jsonBody.put("resolutionRatio", DeviceInfo.getResolution());
        jsonBody.put("mac", DeviceInfo.getMacAddress());

        String body = jsonBody.toString();
        byte[] requestData = body.getBytes("UTF-8");

        // 登录请求含验证码，不写入日志
        if (getUrl().indexOf("queryRentLiteTaskList") == -1 && getUrl().indexOf("registerOrLogin") == -1) {
            // Only the byte count of the encoded body is logged, never its content.
            LogUtils.log(getUrl() + "Request: " + requestData.length + " bytes");
        }

        return requestData;
    }

    @Override
    protected boolean parse(byte[] data) throws Exception {
        // For null or zero-length data, handleResponse is not called, so result is not set by this
        // parse.
        if (null == data || data.length < 1) {
            return false;
        }

        String jsonStr = new String(data, "UTF-8");

        // 登录响应含 token，不写入日志
        if (getUrl().indexOf("queryRentLiteTaskList") == -1 && getUrl().indexOf("registerOrLogin") == -1) {
            // For every other URL, the full decoded reply text is written to the log.
            LogUtils.log(getUrl() + "Response:" + jsonStr);
        }

        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }

        // Malformed text makes the JSONObject constructor throw JSONException, which leaves parse
        // through its throws clause before handleResponse runs.
        JSONObject json = new JSONObject(jsonStr);

        handleResponse(json);

        // A return of true only means the text parsed. The server's resultCode is left for
        // handleResponse to record.
        return true;
    }

    /**
     * 获取字符串
     */
    public static String getStringOrDefault(JSONObject json, String name, String defaultValue) {
        String origStr;
        try {
            origStr = json.getString(name);
        } catch (Exception e) {
            origStr = defaultValue;
        }

        // A key holding the text "null" is treated like a missing key. For example,
        // {"message":"null"} with default "" returns "".
        if (null == origStr || "null".equals(origStr)) {
            return defaultValue;
        }

        return origStr;
    }

    /**
     * 获取int
     */
    public static int getIntOrDefault(JSONObject json, String name, int defaultValue) {
        int origVal;
        try {
            // Any failure, such as a missing key or a value that is not a number, falls back to
            // defaultValue. For example, reading resultCode from {} with -1 returns -1.
            origVal = json.getInt(name);
        } catch (Exception e) {
            origVal = defaultValue;
        }

        return origVal;
    }

    /**
     * 获取double
     */
    protected double getDoubleOrDefault(JSONObject json, String name, double defaultValue) {
        double origVal;
        try {
            // Same fallback rule as getIntOrDefault. The settlement reply uses it for its money
            // fields.
            origVal = json.getDouble(name);
        } catch (Exception e) {
            origVal = defaultValue;
        }

        return origVal;
    }

    /**
     * 获取json对象
     */
    protected JSONObject getObjectOrDefault(JSONObject json, String name, JSONObject defaultValue) {
        JSONObject origVal;
        try {
            // Subclasses usually pass null as defaultValue, so they must null-check the result
            // before reading nested fields.
            origVal = json.getJSONObject(name);
        } catch (Exception e) {
            origVal = defaultValue;
        }

        return origVal;
    }

    /**
     * 获取json数组
     */
    protected JSONArray getArrayOrDefault(JSONObject json, String name, JSONArray defaultValue) {
        JSONArray origVal;
        try {
            // Returns defaultValue when the key is missing or does not hold an array.
            origVal = json.getJSONArray(name);
        } catch (Exception e) {
            origVal = defaultValue;
        }

        return origVal;
    }

    /**
     * 获取参数
     */
    protected abstract JSONObject buildParams() throws Exception;

    /**
     * 结果
     */
    protected abstract void handleResponse(JSONObject json);

}
