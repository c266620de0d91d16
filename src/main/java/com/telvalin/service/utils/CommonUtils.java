/*
 * Static helpers for the form screens. Date text goes through format and parseMillis, where 0
 * means absent or invalid. Amounts are BigDecimal values, status codes map to string-array entries
 * through option, and plate numbers are checked by regex. bindToSwitch ties the enabled state of
 * views to a SwitchButton. The date pickers all go through one showDatePicker. createOcrIntent and
 * recognizeVehicleLicense cover camera capture and OCR, with results reported to listeners.
 */
package com.telvalin.service.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.telvalin.service.R;
import com.telvalin.service.config.YQJApplication;
import com.telvalin.service.listener.BrandSelectListener;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.ui.view.switchview.SwitchButton;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 通用工具：日期与金额的显示和解析、检车状态文字、车牌校验、表单取值、权限、拍照识别、列表样式
 */
public class CommonUtils {
    static final String DATE = "yyyy-MM-dd";
    static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    static final String DATE_TIME_SECONDS = "yyyy-MM-dd HH:mm:ss";
    private static final String COMPACT_DATE = "yyyyMMdd";

    /**
     * 身份证正反面识别的请求码（AuthenticationActivity）
     */
    private static final int ID_CARD_BACK_REQUEST = 4000;
    /**
     * 识别前要有的权限
     */
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 车牌首字：省、自治区、直辖市简称
     */
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    /**
     * 普通车牌：省份 + 发牌机关字母 + 5 位字母数字（不含 I、O）
     */
    private static final String PLATE_NORMAL = "^[" + PROVINCES + "][A-HJ-NP-Z][A-HJ-NP-Z0-9]{5}$";
    /**
     * 新能源车牌：省份 + 字母 + D/F 开头的 6 位（小型车）或 D/F 结尾的 6 位（大型车）
     */
    private static final String PLATE_NEW_ENERGY = "^[" + PROVINCES + "][A-HJ-NP-Z]([DF][A-HJ-NP-Z0-9][0-9]{4}|[0-9]{5}[DF])$";

    // ---------- 日期 ----------

    static String format(long millis, String pattern) {
        // A new SimpleDateFormat each call because the class is not thread-safe; the device's
        // default time zone is used.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 按给出的格式依次尝试解析，都不对时为 0
     */
    static long parseMillis(String text, String... patterns) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            format.setLenient(false);
            try {
                // parse(String) may stop before the end of the text, so callers list longer
                // patterns first; a date-only text fails the time patterns and falls through to
                // DATE.
                return format.parse(text.trim()).getTime();
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        return 0;
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String formatDate(Date date) {
        // A null date gives an empty string.
        return date == null ? "" : format(date.getTime(), DATE);
    }

    public static String formatDate(long millis) {
        // Zero or negative millis give an empty string, pairing with parseMillis's 0 for missing
        // values.
        return millis <= 0 ? "" : format(millis, DATE);
    }

    public static String formatDateMillis(long millis) {
        return formatDate(millis);
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String formatDateTime(Date date) {
        return date == null ? "" : format(date.getTime(), DATE_TIME);
    }

    public static String formatDateTime(long millis) {
        return millis <= 0 ? "" : format(millis, DATE_TIME);
    }

    /**
     * 毫秒转 "yyyy-MM-dd HH:mm"
     */
    public static String parseDateTimeMillis(long millis) {
        return formatDateTime(millis);
    }

    /**
     * 毫秒转 "yyyy-MM-dd"
     */
    public static String parseDateMillis(long millis) {
        return formatDate(millis);
    }

    /**
     * "yyyy-MM-dd"（可带时间）转毫秒，为空或格式不对时为 0
     */
    public static long parseDateMillis(String date) {
        // Longest pattern first, so a time of day in the text is kept and not cut off by DATE.
        return parseMillis(date, DATE_TIME_SECONDS, DATE_TIME, DATE);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"（也接受不带秒或只有日期）转毫秒，为空或格式不对时为 0
     */
    public static long parseDateTimeSecondsMillis(String dateTime) {
        return parseMillis(dateTime, DATE_TIME_SECONDS, DATE_TIME, DATE);
    }

    /**
     * 账单月份 "yyyy-MM"
     */
    public static String formatMonth(Date date) {
        return date == null ? "" : format(date.getTime(), "yyyy-MM");
    }

    /**
     * 所选月份的最后一天 "yyyy-MM-dd"（年审到期日记到月底）
     */
    public static String formatMonthEnd(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Keeps the year and month and moves to their last day; the time of day is kept but not
        // printed.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTimeInMillis(), DATE);
    }

    /**
     * 证件上的紧凑日期 "yyyyMMdd" 转成 "yyyy-MM-dd"，其他写法原样返回
     */
    public static String convertCompactDate(String date) {
        if (date == null) {
            return "";
        }
        String text = date.trim();
        // Only exactly eight digits are tried; text that fails strict parsing, such as month 13,
        // is returned trimmed but otherwise unchanged.
        long millis = text.matches("\\d{8}") ? parseMillis(text, COMPACT_DATE) : 0;
        return millis == 0 ? text : format(millis, DATE);
    }

    public static String parseCompactDate(String date) {
        return convertCompactDate(date);
    }

    /**
     * 从 date（"yyyy-MM-dd" 或 "yyyyMMdd"）到 end 的整天数，date 无法解析时为 0
     */
    public static long daysBetween(String date, Date end) {
        // Accepts both "yyyyMMdd" and dashed dates, because the compact form is converted first.
        long start = parseDateMillis(convertCompactDate(date));
        if (start == 0 || end == null) {
            return 0;
        }
        // toDays truncates toward zero: a 36-hour gap gives 1, and an end before the start gives a
        // negative count.
        return TimeUnit.MILLISECONDS.toDays(end.getTime() - start);
    }

    // ---------- 金额与数字 ----------

    /**
     * 两位小数，如 12.345 为 "12.35"，空为 "0.00"
     */
    public static String formatAmount(BigDecimal amount) {
        // HALF_UP rounding, and toPlainString avoids exponent notation for large or small values.
        return (amount == null ? BigDecimal.ZERO : amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 文字转数值，空或不是数字时为 0
     */
    public static BigDecimal parseDecimalFromView(TextView view) {
        // A null view also gives zero.
        return toDecimal(view == null ? null : view.getText().toString());
    }

    static BigDecimal toDecimal(String text) {
        if (text == null || text.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            // Text with spaces or letters inside fails after the trim and gives zero.
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static int getIntFromView(TextView view) {
        try {
            // The view must not be null; decimals such as "1.5" and blank text both give 0.
            return Integer.parseInt(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static boolean hasEmptyField(String... fields) {
        for (String field : fields) {
            // True on the first null or empty field; with no arguments the result is false.
            if (TextUtils.isEmpty(field)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param plateType 1 普通车牌（省份后 6 位），2 新能源车牌（省份后 7 位）
     */
    public static boolean isValidPlateNumber(String plateNumber, int plateType) {
        if (plateNumber == null) {
            return false;
        }
        // Trimmed and upper-cased first, so lowercase letters pass; any plateType other than 1 is
        // checked as new energy.
        String plate = plateNumber.trim().toUpperCase(Locale.ROOT);
        return plate.matches(plateType == 1 ? PLATE_NORMAL : PLATE_NEW_ENERGY);
    }

    public static String appendQueryParam(String key, String value, String url) {
        String encoded;
        try {
            // The value is URL-encoded as UTF-8 and null becomes an empty value; the key and url
            // are used as given.
            encoded = URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = value;
        }
        // Uses "&" when the url already has a query, otherwise "?".
        return url + (url.contains("?") ? "&" : "?") + key + "=" + encoded;
    }

    // ---------- 选项 ----------

    /**
     * text 在 options 中第一次出现的下标（从 0 起），没有时为 -1
     */
    public static int findOptionIndex(String text, String[] options) {
        for (int i = 0; i < options.length; i++) {
            // Elements must be non-null; a null text simply finds no match.
            if (options[i].equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * text 在 options 中最后一次出现的下标（从 0 起），没有时为 -1
     */
    public static int findLastOptionIndex(String text, String[] options) {
        for (int i = options.length - 1; i >= 0; i--) {
            if (options[i].equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 多媒体、空调、点烟器状态（值即 submit_status1 的下标）：正常 / 异常 / 无此功能
     */
    public static String getFunctionStatusText(int status) {
        // Stored values are zero-based array indexes.
        return option(R.array.submit_status1, status);
    }

    public static String getExpiredText(int status) {
        return getFunctionStatusText(status);
    }

    /**
     * 座椅状态（值为 submit_status2 的下标 + 1）：完好 / 轻微磨损 / 破损
     */
    public static String getSeatStatusText(int status) {
        // Stored values start at 1, so 1 maps to the first entry and 0 gives "".
        return option(R.array.submit_status2, status - 1);
    }

    public static String getDamageText(int status) {
        return getSeatStatusText(status);
    }

    /**
     * 灯光状态（值为 submit_status3 的下标 + 1）：正常 / 部分不亮 / 不亮
     */
    public static String getLightStatusText(int status) {
        return option(R.array.submit_status3, status - 1);
    }

    public static String getValidityText(int status) {
        return getLightStatusText(status);
    }

    private static String option(int arrayRes, int index) {
        String[] options = YQJApplication.getApp().getResources().getStringArray(arrayRes);
        // An index out of range gives an empty string instead of throwing.
        return index >= 0 && index < options.length ? options[index] : "";
    }

    // ---------- 界面 ----------

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static void enableScrollViewOverscroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    public static void setupScrollView(ScrollView scrollView) {
        enableScrollViewOverscroll(scrollView);
    }

    /**
     * 嵌在 ScrollView 里的列表：自身不滚动，拉到边缘时显示回弹效果
     */
    public static void enableOverscroll(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    public static void toggleExpand(LinearLayout body, TextView label, ImageView arrow, RelativeLayout header) {
        toggleExpandWithStyle(body, label, arrow, header, 0);
    }

    /**
     * 展开或收起一段内容：文字在"收起"与"展开"之间切换，箭头朝上表示已展开。
     * style 1 时标题栏在收起后四角圆，展开后只有上方圆角，与下面的内容连成一块。
     */
    public static void toggleExpandWithStyle(LinearLayout body, TextView label, ImageView arrow, RelativeLayout header, int style) {
        // The current state comes from the body's visibility; INVISIBLE counts as collapsed, so
        // the next call expands.
        boolean expand = body.getVisibility() != View.VISIBLE;
        body.setVisibility(expand ? View.VISIBLE : View.GONE);
        label.setText(expand ? "收起" : "展开");
        // 180 degrees points the arrow up while expanded.
        arrow.setRotation(expand ? 180 : 0);
        if (style == 1) {
            // Other styles leave the header background unchanged.
            header.setBackgroundResource(expand ? R.drawable.white_radius_top : R.drawable.radius_white_15dp);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard service can be absent, and then nothing is copied.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    // ---------- 图片 ----------

    /**
     * 按显示需要缩小解码，避免大照片占满内存；文件不存在时为 null
     */
    public static Bitmap decodeSampledBitmap(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        int maxSide = 1080;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the image size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved longer side stays at least maxSide: a 4000 px side
        // gives 2000 (go on), then 1000 (stop), so sample is 2 and the image decodes at 2000 px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按控件大小缩小后显示
     */
    public static void loadResizedImage(Uri uri, SimpleDraweeView view) {
        // Before layout the view reports 0, so the size falls back to 300 by 200 dp.
        int width = view.getWidth() > 0 ? view.getWidth() : dpToPx(300);
        int height = view.getHeight() > 0 ? view.getHeight() : dpToPx(200);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }

    // ---------- 权限与拍照识别 ----------

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 拍照识别所需而未授予的权限，都已授予时为 null
     */
    public static String[] getMissingPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : CAMERA_PERMISSIONS) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        // Null, not an empty array, when every permission is granted.
        return missing.isEmpty() ? null : missing.toArray(new String[0]);
    }

    /**
     * 打开识别相机：身份证反面（请求码 4000）存到 backName，正面存到 frontName，
     * otherName 不为空时按普通照片存到 otherName。存储不可用时为 null。
     */
    public static Intent createOcrIntent(Activity activity, String frontName, String backName, String otherName, int photoType) {
        File dir = activity.getFilesDir();
        // Creates the app's files directory if needed; null when it cannot be created.
        if (dir == null || !(dir.exists() || dir.mkdirs())) {
            return null;
        }
        String name;
        String contentType;
        // A non-empty otherName takes priority over photoType.
        if (!TextUtils.isEmpty(otherName)) {
            name = otherName;
            contentType = CameraActivity.CONTENT_TYPE_GENERAL;
        } else if (photoType == ID_CARD_BACK_REQUEST) {
            name = backName;
            contentType = CameraActivity.CONTENT_TYPE_ID_CARD_BACK;
        } else {
            name = frontName;
            contentType = CameraActivity.CONTENT_TYPE_ID_CARD_FRONT;
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        // The camera writes its photo to this absolute path, resolved by FileUtils.getFile.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtils.getFile(activity, name).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, contentType);
        return intent;
    }

    // ---------- 开关 ----------

    /**
     * 开为 1，关为 0
     */
    public static int getSwitchValue(SwitchButton switchButton) {
        return switchButton.isChecked() ? 1 : 0;
    }

    public static int getSwitchValue(CheckBox checkBox) {
        return checkBox.isChecked() ? 1 : 0;
    }

    /**
     * 1 为开，其他为关
     */
    public static void setSwitchValue(SwitchButton switchButton, int value) {
        // Any value other than 1 turns the switch off.
        switchButton.setChecked(value == 1);
    }

    /**
     * 这些控件只在开关打开（且开关可用）时可以填写、选择，现在和以后每次开关变化都照此设置
     */
    public static void bindToSwitch(final SwitchButton switchButton, final List<? extends View> views) {
        SwitchButton.OnToggleChangedListener listener = new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                for (View view : views) {
                    // Views are enabled only when the switch is on and enabled itself; its enabled
                    // state is read again on every toggle.
                    view.setEnabled(on && switchButton.isEnabled());
                }
            }
        };
        switchButton.setOnToggleChanged(listener);
        // Run once now so the views match the current switch state before any toggle.
        listener.onToggleChanged(switchButton.isChecked());
    }

    public static void bindViewsToSwitch(TextView first, TextView second, SwitchButton switchButton) {
        bindToSwitch(switchButton, Arrays.asList(first, second));
    }

    public static void bindViewToSwitch(TextView view, SwitchButton switchButton) {
        bindToSwitch(switchButton, Arrays.asList(view));
    }

    public static void bindEditTextToSwitch(EditText editText, SwitchButton switchButton) {
        bindToSwitch(switchButton, Arrays.asList(editText));
    }

    // ---------- 选择器 ----------

    /**
     * 单列选择，选中的文字交给 callback.getPickViewBackBody(文字, type)
     */
    public static void showOptionsPicker(Context context, String title, final String[] options, final int type,
                                         final PickerCallback callback) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context,
                (options1, options2, options3, v) -> callback.getPickViewBackBody(options[options1], type))
                .setTitleText(title)
                .setContentTextSize(20)
                .build();
        picker.setPicker(Arrays.asList(options));
        picker.show();
    }

    /**
     * 选年月日（前后十年），选中的日期交给 callback.getDate(日期, type)
     */
    public static void showDatePickerDay(String title, Context context, int type, PickerCallback callback) {
        // Year, month and day columns over ten years each way from today.
        showDatePicker(title, context, type, callback, new boolean[]{true, true, true, false, false, false}, -10, 10);
    }

    /**
     * 选年月日（生效日期、验收时间等，前后十年）
     */
    public static void showDateTimePicker(String title, Context context, int type, PickerCallback callback) {
        // Same columns and range as showDatePickerDay.
        showDatePicker(title, context, type, callback, new boolean[]{true, true, true, false, false, false}, -10, 10);
    }

    /**
     * 选年月（今后十年），用于到期月份
     */
    public static void showFutureDatePicker(String title, Context context, int type, PickerCallback callback) {
        // Year and month only, from now up to ten years ahead.
        showDatePicker(title, context, type, callback, new boolean[]{true, true, false, false, false, false}, 0, 10);
    }

    /**
     * 选年月（近十年到本月），用于按月查询
     */
    public static void showDatePickerAtNow(String title, Context context, int type, PickerCallback callback) {
        // Year and month only, from ten years back up to today.
        showDatePicker(title, context, type, callback, new boolean[]{true, true, false, false, false, false}, -10, 0);
    }

    private static void showDatePicker(Context context, final int type, final PickerCallback callback,
                                       boolean[] columns, int yearsBefore, int yearsAfter) {
        // Passes a null title.
        showDatePicker(null, context, type, callback, columns, yearsBefore, yearsAfter);
    }

    private static void showDatePicker(String title, Context context, final int type, final PickerCallback callback,
                                       boolean[] columns, int yearsBefore, int yearsAfter) {
        Calendar start = Calendar.getInstance();
        // The start is today shifted by yearsBefore years, which may be negative.
        start.add(Calendar.YEAR, yearsBefore);
        if (yearsBefore == 0) {
            // A range that starts now begins on the first day of this month, so the current month
            // itself can still be picked.
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, yearsAfter);
        // The chosen Date goes to the callback together with the caller's type, so one callback
        // can serve several pickers.
        new TimePickerBuilder(context, (date, v) -> callback.getDate(date, type))
                .setType(columns)
                .setTitleText(title)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(start, end)
                .setDate(Calendar.getInstance())
                .setContentTextSize(20)
                .build()
                .show();
    }

    // ---------- 录入车辆：输入监听与行驶证识别 ----------

    /**
     * 输入框内容每次变化后通知 listener.onTextChanged(type)
     */
    public static TextWatcher createTextWatcher(final BrandSelectListener listener, final int type) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change, including text set by code.
                listener.onTextChanged(type);
            }
        };
    }

    /**
     * 识别行驶证 side 面（"front" 主页 / "back" 副页），结果交给 listener 的 onResult / onError，
     * 带回照片路径和 type
     */
    public static void recognizeVehicleLicense(Context context, final String filePath, final int type, String side,
                                                final BrandSelectListener listener) {
        OcrRequestParams params = new OcrRequestParams();
        // filePath must point to an existing image file.
        params.setImageFile(new File(filePath));
        params.putParam("vehicle_license_side", side);
        // Asks the service to detect the image's orientation.
        params.putParam("detect_direction", true);
        // The request is asynchronous; filePath and type go back with each outcome so the caller
        // can match the response to its request.
        OCR.getInstance(context).recognizeVehicleLicense(params, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(result, filePath, type);
            }

            @Override
            public void onError(OCRError error) {
                listener.onError(error, filePath, type);
            }
        });
    }
}
