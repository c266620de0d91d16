/*
 * Static helpers used across the app: app version lookup, relative date and remaining-time text,
 * map-app navigation, form parsing and validation, ID masking, photo loading and logout. Many
 * methods simply forward their arguments to CommonUtils, DeliveryUtils, UiUtils, FormatUtils or
 * MapStyleUtils. The date helpers share relativeDay and hourMinute. Navigation takes two steps:
 * getInstalledMapApps finds which listed map apps are installed, then showMapChooser builds a
 * route URI for the one the user picks.
 */
package com.telvalin.service.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvalin.service.R;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.bean.ListModel;
import com.telvalin.service.bean.VehicleModel;
import com.telvalin.service.config.YQJApplication;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.net.location.LocationService;
import com.telvalin.service.net.upload.LocationReportTimer;
import com.telvalin.service.net.yz.model.GetContractManagementListResponse;
import com.telvalin.service.net.yz.model.GetContractManagementOverviewResponse;
import com.telvalin.service.net.yz.model.GetContractVehicleDeliveryOverviewResponse;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.ui.view.switchview.SwitchButton;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 工具方法
 */
public class YQJUtils {

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        // Empty when the package lookup failed or no version name is set.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        // 0 when the version could not be read.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        // Any failure, including a missing application object, becomes null, so the two public
        // getters can fall back to defaults.
        try {
            YQJApplication app = YQJApplication.getApp();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int dpToPx(float dp) {
        // Uses the system display metrics instead of a context; e.g. 10 dp at density 2.75 is
        // 27.5, which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * 带图标的提示，见 UiUtils.showToast
     */
    public static void showToast(Context context, int iconRes, String message, int seconds) {
        UiUtils.showToast(context, iconRes, message, seconds);
    }

    /**
     * 主文字用原色，后缀用浅灰色，如 "西湖    2.5km"
     */
    public static CharSequence buildTwoToneText(String text, String suffix) {
        // A null main text becomes empty, so the suffix is still shown.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (suffix != null && suffix.length() > 0) {
            int start = builder.length();
            builder.append(suffix);
            // Only the suffix is coloured: for "西湖" plus "    2.5km" the span covers indexes 2 to
            // 11, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 出发时间：今天/明天/后天 + 时分，如 "明天 09:30"；更远的日子写月日，如 "5月20日 09:30"，跨年再加年份
     */
    public static String formatRelativeDateTime(long millis) {
        String day = relativeDay(millis);
        // relativeDay gives null for every day except today, tomorrow and the day after, including
        // past days, so those days are written as month and day.
        if (day == null) {
            Calendar target = Calendar.getInstance();
            target.setTimeInMillis(millis);
            // The year is added only when the target's calendar year differs from the current
            // year.
            boolean sameYear = target.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
            day = new SimpleDateFormat(sameYear ? "M月d日" : "yyyy年M月d日", Locale.CHINA)
                    .format(new Date(millis));
        }
        return day + " " + hourMinute(millis);
    }

    /**
     * 简短的时间：今天只写时分，如 "09:30"；明天/后天写成 "明天09:30"；更远写成 "5.20 09:30"
     */
    public static String formatRelativeDayShort(long millis) {
        String day = relativeDay(millis);
        // Today drops the day word entirely. Tomorrow and the day after have no space between the
        // word and the time, unlike formatRelativeDateTime.
        if ("今天".equals(day)) {
            return hourMinute(millis);
        }
        if (day == null) {
            return new SimpleDateFormat("M.d", Locale.CHINA).format(new Date(millis))
                    + " " + hourMinute(millis);
        }
        return day + hourMinute(millis);
    }

    private static String hourMinute(long millis) {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 与今天相差 0、1、2 天时为 今天、明天、后天，否则为 null
     */
    private static String relativeDay(long millis) {
        Calendar today = Calendar.getInstance();
        // Both calendars are cut to local midnight so that only the calendar day counts: 23:50
        // today and 00:10 tomorrow are one day apart.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        target.set(Calendar.HOUR_OF_DAY, 0);
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        // Rounding absorbs 23- and 25-hour days around daylight-saving changes, where plain
        // division would truncate a 23-hour day to 0. Past days give negative counts and return
        // null.
        long days = Math.round((target.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == 2) {
            return "后天";
        }
        return null;
    }

    /**
     * 能用来导航的地图应用（高德、百度、腾讯）
     */
    private static final String[][] MAP_APPS = {
            {"com.autonavi.minimap", "高德地图"},
            {"com.baidu.BaiduMap", "百度地图"},
            {"com.tencent.map", "腾讯地图"}
    };

    /**
     * 手机上装了的地图应用
     */
    public static List<PackageInfo> getInstalledMapApps() {
        // Apps are added in MAP_APPS order and uninstalled ones are skipped, so the list can be
        // empty.
        List<PackageInfo> apps = new ArrayList<>();
        PackageManager pm = YQJApplication.getApp().getPackageManager();
        for (String[] app : MAP_APPS) {
            try {
                // getPackageInfo throws NameNotFoundException when the package is not installed.
                apps.add(pm.getPackageInfo(app[0], 0));
            } catch (PackageManager.NameNotFoundException e) {
                // 没装
            }
        }
        return apps;
    }

    /**
     * 选一个地图应用，规划从 from 到 to（名称 toName）的驾车路线。坐标为高德（GCJ-02）坐标。
     */
    public static void showMapChooser(final Activity activity, final List<PackageInfo> apps, final LatLng from,
                                      final LatLng to, final String toName) {
        // names[i] lines up with apps.get(i), so the clicked index selects the matching package.
        String[] names = new String[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            names[i] = mapAppName(apps.get(i).packageName);
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择地图导航")
                .setItems(names, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(mapRouteUri(apps.get(which).packageName, from, to, toName)));
                    // setPackage pins the intent to the chosen app, so the system does not offer
                    // another handler for the URI.
                    intent.setPackage(apps.get(which).packageName);
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static String mapAppName(String packageName) {
        for (String[] app : MAP_APPS) {
            if (app[0].equals(packageName)) {
                return app[1];
            }
        }
        // An unlisted package uses its package name as the label.
        return packageName;
    }

    /**
     * Package names are compared exactly; any package other than the two matched here, including
     * the first MAP_APPS entry, gets the amapuri route form.
     */
    static String mapRouteUri(String packageName, LatLng from, LatLng to, String toName) {
        // A null name becomes empty, and the name is URL-encoded once for all three URI forms.
        String name = Uri.encode(toName == null ? "" : toName);
        if ("com.baidu.BaiduMap".equals(packageName)) {
            return "baidumap://map/direction?origin=" + from.latitude + "," + from.longitude
                    + "&destination=latlng:" + to.latitude + "," + to.longitude + "|name:" + name
                    + "&coord_type=gcj02&mode=driving";
        } else if ("com.tencent.map".equals(packageName)) {
            return "qqmap://map/routeplan?type=drive&fromcoord=" + from.latitude + "," + from.longitude
                    + "&tocoord=" + to.latitude + "," + to.longitude + "&to=" + name;
        }
        return "amapuri://route/plan/?slat=" + from.latitude + "&slon=" + from.longitude
                + "&dlat=" + to.latitude + "&dlon=" + to.longitude + "&dname=" + name + "&dev=0&t=0";
    }

    // ---------- 表单取值与校验 ----------

    public static boolean isEmpty(String text) {
        // Blank text counts as empty: "  " is empty, but " 0 " is not.
        return text == null || text.trim().isEmpty();
    }

    /**
     * 输入框的文字，空时为 "0"
     */
    public static String getTextOrZero(EditText editText) {
        return defaultIfEmptyZero(editText.getText().toString());
    }

    public static String defaultIfEmptyZero(String text) {
        // Non-empty text is returned trimmed: " 12 " becomes "12", and blank text becomes "0".
        return isEmpty(text) ? "0" : text.trim();
    }

    /**
     * 金额是否等于 value（不是数字的按 0 算）
     */
    public static boolean isZeroAmount(String amount, int value) {
        // compareTo ignores scale, so "0.00" equals 0, which BigDecimal.equals would reject.
        return CommonUtils.toDecimal(amount).compareTo(BigDecimal.valueOf(value)) == 0;
    }

    public static BigDecimal getDecimalFromEditText(EditText editText) {
        return CommonUtils.parseDecimalFromView(editText);
    }

    public static BigDecimal getDecimalFromView(TextView textView) {
        return CommonUtils.parseDecimalFromView(textView);
    }

    /**
     * 价格、保证金要大于 0 小于 1000000
     */
    public static boolean isOutOfRange(BigDecimal amount) {
        // Null, zero and negative amounts fail. The upper bound is exclusive, so 999999.99 passes
        // and 1000000 fails.
        return amount == null || amount.signum() <= 0 || amount.compareTo(BigDecimal.valueOf(1000000)) >= 0;
    }

    /**
     * 11 位大陆手机号，1 开头、第二位 3-9
     */
    public static boolean isValidPhone(String phone) {
        // Surrounding spaces are trimmed before matching; a number starting with 12 fails on its
        // second digit.
        return phone != null && phone.trim().matches("^1[3-9]\\d{9}$");
    }

    public static boolean isValidPlateNumber(String plateNumber, int plateType) {
        return CommonUtils.isValidPlateNumber(plateNumber, plateType);
    }

    /**
     * 身份证号只露前 6 位和后 4 位，如 "110101********1234"；10 位以内原样
     */
    public static String maskMiddleDigits(String idNumber) {
        // Null gives "", and 10 characters or fewer are returned unmasked, since nothing would
        // remain between the kept 6 and 4.
        if (idNumber == null || idNumber.length() <= 10) {
            return idNumber == null ? "" : idNumber;
        }
        StringBuilder sb = new StringBuilder(idNumber.substring(0, 6));
        // One star per hidden character: an 18-character number gets 8 stars, and a 15-character
        // one gets 5.
        for (int i = 6; i < idNumber.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idNumber.substring(idNumber.length() - 4)).toString();
    }

    // ---------- 显示 ----------

    public static String formatAmount(BigDecimal amount) {
        return CommonUtils.formatAmount(amount);
    }

    public static String formatDate(Date date) {
        return CommonUtils.formatDate(date);
    }

    public static String formatSecondMillis(long millis) {
        return FormatUtils.formatSecondMillis(millis);
    }

    public static String convertCompactDate(String date) {
        return CommonUtils.convertCompactDate(date);
    }

    /**
     * 剩余时长（毫秒）："3天5小时"、"5小时20分钟"、"20分钟"；已到期为 "已到期"
     */
    public static String formatDuration(long millis) {
        // Zero and negative remaining times both read as expired.
        if (millis <= 0) {
            return "已到期";
        }
        // Integer division drops seconds, so 59999 ms gives "0分钟".
        long minutes = millis / 60000;
        long days = minutes / (24 * 60);
        // Hours within the current day, after whole days are removed; with days present, minutes
        // are left out, e.g. "2天5小时".
        long hours = minutes / 60 % 24;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        // 90 minutes gives "1小时30分钟"; 45 minutes gives "45分钟".
        return hours > 0 ? hours + "小时" + minutes % 60 + "分钟" : minutes % 60 + "分钟";
    }

    public static List<String> emptyStringList() {
        // Returns a new mutable list on each call.
        return new ArrayList<>();
    }

    // ---------- 交车、还车、合约管理页（见 DeliveryUtils） ----------

    public static ListModel buildContractTypeModel(List<GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean> types) {
        // The delivery, return and contract-page helpers pass their arguments unchanged to
        // DeliveryUtils.
        return DeliveryUtils.buildContractTypeModel(types);
    }

    public static List<VehicleModel> buildVehicleModels(List<String> titles, List<Integer> indexes,
                                                        List<GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean> types,
                                                        int position) {
        return DeliveryUtils.buildVehicleModels(titles, indexes, types, position);
    }

    public static List<VehicleModel> toDeliveryVehicleModels(List<GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean> contracts) {
        return DeliveryUtils.toDeliveryVehicleModels(contracts);
    }

    public static List<String> extractTitles(List<GetContractManagementOverviewResponse.DataBean.ContractOverviewInfoListBean> overviews) {
        return DeliveryUtils.extractTitles(overviews);
    }

    public static List<Fragment> filterContractFragments(List<GetContractManagementListResponse.DataBean.RentContractManagementListBean> contracts,
                                                         List<Fragment> fragments,
                                                         List<GetContractManagementOverviewResponse.DataBean.ContractOverviewInfoListBean> overviews,
                                                         int overviewPosition, int userPosition, int tabPosition) {
        return DeliveryUtils.filterContractFragments(contracts, fragments, overviews, overviewPosition, userPosition, tabPosition);
    }

    public static void setupPagerAdapter(ViewPager viewPager, List<Fragment> fragments, FragmentStatePageAdapter oldAdapter,
                                         FragmentManager manager) {
        DeliveryUtils.setupPagerAdapter(viewPager, fragments, oldAdapter, manager);
    }

    public static RoundTabAdapter setupRoundTabs(RecyclerView recyclerView, RoundTabAdapter adapter, List<Fragment> fragments,
                                                 FragmentActivity activity) {
        return DeliveryUtils.setupRoundTabs(recyclerView, adapter, fragments, activity);
    }

    public static String appendQueryParam(String key, String value, String url) {
        return CommonUtils.appendQueryParam(key, value, url);
    }

    public static Bitmap decodeSampledBitmap(String path) {
        return CommonUtils.decodeSampledBitmap(path);
    }

    /**
     * 显示证件照缩略图；有照片时才显示"点击查看大图"
     */
    public static void loadVideoCover(String url, RelativeLayout zoomLayout, ImageView imageView, Activity activity) {
        if (TextUtils.isEmpty(url)) {
            // Null or empty url hides the zoom area and loads nothing.
            zoomLayout.setVisibility(View.GONE);
            return;
        }
        zoomLayout.setVisibility(View.VISIBLE);
        // Glide ties the request to the activity's lifecycle; centerCrop fills the view, and a
        // failed load shows the verify-failed icon.
        Glide.with(activity).load(url)
                .apply(new RequestOptions().centerCrop().error(R.mipmap.image_verify_failed_icon))
                .into(imageView);
    }

    // ---------- 控件样式 ----------

    public static void enableScrollViewOverscroll(ScrollView scrollView) {
        CommonUtils.enableScrollViewOverscroll(scrollView);
    }

    public static void setOverscrollStyle(RecyclerView recyclerView, int mode) {
        // Same direct call as ViewUtils.setOverscrollStyle.
        recyclerView.setOverScrollMode(mode);
    }

    public static void toggleExpandWithStyle(LinearLayout body, TextView label, ImageView arrow, RelativeLayout header, int style) {
        CommonUtils.toggleExpandWithStyle(body, label, arrow, header, style);
    }

    public static void setCustomMapStyle(AMap aMap) {
        // Same map look as MapStyleUtils: no zoom buttons, rotation or tilt.
        MapStyleUtils.setCustomMapStyle(aMap);
    }

    // ---------- 权限 ----------

    public static boolean hasPermission(Context context, String permission) {
        return CommonUtils.hasPermission(context, permission);
    }

    public static String[] getMissingPermissions(Activity activity) {
        return CommonUtils.getMissingPermissions(activity);
    }

    // ---------- 账号 ----------

    /**
     * 退出登录：清除本机保存的账号资料（登录凭证由调用方清除），停止后台定位和定位上报
     */
    public static void logout() {
        // Session keys are removed first; then the location service and the location report timer
        // are stopped.
        UserSession.getInstance().clearUser();
        LocationService.getInstance().stopLocation();
        LocationReportTimer.getInstance().stopLoadLocation();
    }

    // ---------- 开关与选择器 ----------

    public static void bindEditTextToSwitch(EditText editText, SwitchButton switchButton) {
        // The binding between the field and the switch is handled by CommonUtils.
        CommonUtils.bindEditTextToSwitch(editText, switchButton);
    }

    public static void bindViewToSwitch(TextView view, SwitchButton switchButton) {
        CommonUtils.bindViewToSwitch(view, switchButton);
    }

    public static void bindViewsToSwitch(TextView first, TextView second, SwitchButton switchButton) {
        CommonUtils.bindViewsToSwitch(first, second, switchButton);
    }

    public static int getSwitchValue(SwitchButton switchButton) {
        return CommonUtils.getSwitchValue(switchButton);
    }

    public static int getSwitchValue(CheckBox checkBox) {
        return CommonUtils.getSwitchValue(checkBox);
    }

    public static void showOptionsPicker(Context context, String title, String[] options, int type, PickerCallback callback) {
        CommonUtils.showOptionsPicker(context, title, options, type, callback);
    }

    public static void showDatePickerAtNow(String title, Context context, int type, PickerCallback callback) {
        CommonUtils.showDatePickerAtNow(title, context, type, callback);
    }
}
