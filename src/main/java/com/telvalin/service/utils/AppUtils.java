/*
 * Facade of static helpers for the app. It starts the face liveness and OCR SDKs, records the chat
 * account in UserSession and supplies Glide options for avatar images. Most other methods pass
 * straight through to CommonUtils, YQJUtils or DisplayUtils. parseMonthEndMillis adds its own
 * month-end calculation on top of CommonUtils parsing.
 */
package com.telvalin.service.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvalin.service.R;
import com.telvalin.service.config.AppConfig;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.ui.view.switchview.SwitchButton;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * 应用级工具：识别与活体 SDK、聊天登录、头像加载，以及表单的小工具
 */
public class AppUtils {

    /**
     * 活体检测：按应用的授权初始化，动作为眨眼、张嘴、左右摇头
     */
    public static void initLivenessSession(Activity activity) {
        FaceSDKManager manager = FaceSDKManager.getInstance();
        // Needs the licence id and licence file from AppConfig.
        manager.initialize(activity, AppConfig.faceLicenseId, AppConfig.faceLicenseFile);
        FaceConfig config = manager.getFaceConfig();
        // Three fixed actions; with random mode off they run in the order listed.
        config.setLivenessTypeList(Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth,
                LivenessTypeEnum.HeadLeftOrRight));
        config.setLivenessRandom(false);
        // The edited config is written back to the manager.
        manager.setFaceConfig(config);
    }

    /**
     * 证件识别：取识别服务的凭证
     */
    public static void initRecognitionSdk(Activity activity) {
        // The token request is asynchronous, and both outcomes are only logged, so the caller
        // learns nothing about the result.
        OCR.getInstance(activity).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken token) {
                LogUtils.log("证件识别凭证已取得");
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.logError("证件识别凭证获取失败：" + error.getMessage());
            }
        }, activity.getApplicationContext());
    }

    /**
     * 登录聊天：记下本机的聊天账号（聊天服务的替身不需要密码）
     */
    public static void login(String account, String password) {
        // Only the account is stored, under "imAccount"; the password argument is not read.
        UserSession.getInstance().put("imAccount", account);
        LogUtils.log("聊天账号 " + account + " 已登录");
    }

    /**
     * 头像：加载中和失败时显示应用图标
     */
    public static RequestOptions getHeadPortraitOptions() {
        // DiskCacheStrategy.ALL caches both the original and the transformed image on disk.
        return new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static boolean isValidPhone(String phone) {
        return YQJUtils.isValidPhone(phone);
    }

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static Bitmap decodeSampledBitmap(String path) {
        return CommonUtils.decodeSampledBitmap(path);
    }

    public static String appendQueryParam(String key, String value, String url) {
        return CommonUtils.appendQueryParam(key, value, url);
    }

    public static String formatAmount(BigDecimal amount) {
        return CommonUtils.formatAmount(amount);
    }

    public static String formatMonthEnd(Date date) {
        return CommonUtils.formatMonthEnd(date);
    }

    /**
     * 日期（"yyyy-MM-dd" 或 "yyyy-MM"）所在月份最后一天零点的毫秒，无法解析时为 0
     */
    public static long parseMonthEndMillis(String date) {
        // Tries "yyyy-MM-dd" first, then "yyyy-MM", which parses to the first day of that month at
        // midnight.
        long millis = CommonUtils.parseMillis(date, CommonUtils.DATE, "yyyy-MM");
        if (millis == 0) {
            // Empty or unparsable input gives 0.
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // getActualMaximum follows the month's real length, so February gives 28 or 29 depending
        // on the year; the time stays at midnight from the parse.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    public static void enableScrollViewOverscroll(ScrollView scrollView) {
        CommonUtils.enableScrollViewOverscroll(scrollView);
    }

    public static void bindEditTextToSwitch(EditText editText, SwitchButton switchButton) {
        CommonUtils.bindEditTextToSwitch(editText, switchButton);
    }

    public static int getSwitchValue(SwitchButton switchButton) {
        return CommonUtils.getSwitchValue(switchButton);
    }

    public static void setSwitchValue(SwitchButton switchButton, int value) {
        CommonUtils.setSwitchValue(switchButton, value);
    }

    public static void showFutureDatePicker(String title, FragmentActivity activity, int type, PickerCallback callback) {
        CommonUtils.showFutureDatePicker(title, activity, type, callback);
    }

    public static void toggleExpand(LinearLayout body, TextView label, ImageView arrow, RelativeLayout header) {
        CommonUtils.toggleExpand(body, label, arrow, header);
    }
}
