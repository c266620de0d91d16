package com.telvalin.service.jobs.yz;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.fragment.yz.YZShopsFragment;
import com.telvalin.service.ui.view.CustomTakePhotoView;
import com.telvalin.service.utils.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers for the car-rental job tests: the task list, the camera, the stub back end. */
class Rent {

    /** A plain activity hosting the fragment, the way the main screen hosts its pages. */
    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(com.telvalin.service.base.BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.idle();
        return activity;
    }

    /** The task list (main tab 2) of an authenticated user: taps "详情" of the first task of that type. */
    static AppCompatActivity task(String title) throws Exception {
        YZShopsFragment fragment = new YZShopsFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("authenticationStatus", 2);
        fragment.setArguments(args);
        AppCompatActivity host = host(fragment);
        RecyclerView list = host.findViewById(R.id.mRecyclerView);
        StubBackend.await(() -> row(list, title) != null);
        row(list, title).findViewById(R.id.mTvDetails).performClick();
        Screens.idle();
        return host;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            android.widget.TextView text = row.findViewById(R.id.mTvContractTitle);
            if (text != null && title.contentEquals(text.getText())) {
                return row;
            }
        }
        return null;
    }

    /** Takes every photo the screen asks for (camera stand-in) and waits for the uploads. */
    static void shootAll(Activity activity) throws Exception {
        for (CustomTakePhotoView view : Views.all(activity.getWindow().getDecorView(), CustomTakePhotoView.class)) {
            if (view.getImageUrl().isEmpty() && shoot(activity, view)) {
                StubBackend.await(() -> !view.getImageUrl().isEmpty());
            }
        }
    }

    /** Taps the view's camera button; if that opened the camera, takes the photo. */
    static boolean shoot(Activity activity, CustomTakePhotoView view) {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // only what this tap starts
        }
        View button = view.findViewById(R.id.mIvTakePhoto);
        if (button.getVisibility() != View.VISIBLE) {
            return false;
        }
        button.performClick();
        if (shadowOf(activity).peekNextStartedActivityForResult() == null) {
            return false;
        }
        camera(activity);
        return true;
    }

    /** Runs the camera the screen just started and hands its photo back. */
    static void camera(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        Activity camera = Robolectric.buildActivity(CameraActivity.class, request.intent).create().get();
        shadow.receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Screens.idle();
    }

    /** Waits until the screen started the next one (after its request came back) and follows it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        StubBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        T next = Screens.follow(from, type);
        later();
        return next;
    }

    /** Slides a slide-to-confirm bar to its end. */
    static void slide(View bar) {
        long t = android.os.SystemClock.uptimeMillis();
        int end = bar.getWidth() > 0 ? bar.getWidth() : 1000;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, end / 2, 5, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, end, 5, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, end, 5, 0));
        Screens.idle();
    }

    /** Lets the screen's delayed work run (step screens inflate their sections one by one). */
    static void later() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Types into the open edit popup and confirms it. */
    static void popupType(String text) {
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.TextView) popup.findViewById(R.id.mEditText)).setText(text);
        popup.findViewById(R.id.mTvSubmit).performClick();
        Screens.idle();
    }

    /** Taps a button of the dialog on top (PublicDialog and its kin). */
    static void dialog(int button) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Screens.idle();
    }

    /** The titles of the user's to-do tasks, as the back end now lists them. */
    static java.util.List<String> tasks(StubBackend backend) throws Exception {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement task : call(backend, "/queryRentLiteTaskList", "{}").getAsJsonArray("data")) {
            titles.add(task.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** A call to the stub back end as the logged-in user (for state a job starts from). */
    static JsonObject call(StubBackend backend, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", UserSession.getInstance().getToken());
        c.getOutputStream().write(json.getBytes("UTF-8"));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** Arranges the first available vehicle for the signed contract (job Z9 done through the back end). */
    static void arrange(StubBackend backend) throws Exception {
        JsonObject contract = call(backend, "/getVehicleDeliveryContractList", "{\"vehicleDeliveryType\":1}")
                .getAsJsonObject("data").getAsJsonArray("rentContractManagementList").get(0).getAsJsonObject();
        JsonObject car = call(backend, "/getContractArrangementVehicleList", "{}")
                .getAsJsonObject("data").getAsJsonArray("rentContractArrangementVehicleDtoList").get(0).getAsJsonObject();
        call(backend, "/arrangeVehicle", "{\"contractId\":" + contract.get("contractId") + ",\"carId\":" + car.get("carId") + "}");
    }

    /** Approves the pending return application to another address (job Z11 done through the back end). */
    static void approveReturn(StubBackend backend) throws Exception {
        for (com.google.gson.JsonElement task : call(backend, "/queryRentLiteTaskList", "{}").getAsJsonArray("data")) {
            if (task.getAsJsonObject().get("taskType").getAsInt() == 4) {
                call(backend, "/approveReturnApplication", "{\"taskId\":" + task.getAsJsonObject().get("taskId")
                        + ",\"status\":1,\"returningWarehouse\":0,\"address\":\"杭州市滨江区江南大道3850号\",\"lng\":120.212,\"lat\":30.2085}");
            }
        }
    }

    /** Takes 陈晨's car back through its four steps (job Z16 done through the back end): the contract awaits settlement. */
    static void takeBack(StubBackend backend) throws Exception {
        approveReturn(backend);
        int taskId = 0;
        for (com.google.gson.JsonElement task : call(backend, "/queryRentLiteTaskList", "{}").getAsJsonArray("data")) {
            if ("待收车".equals(task.getAsJsonObject().get("title").getAsString())) {
                taskId = task.getAsJsonObject().get("taskId").getAsInt();
            }
        }
        call(backend, "/changeReturnTaskStatus", "{\"taskId\":" + taskId + ",\"status\":1}");
        call(backend, "/vehicleInspection", "{\"taskId\":" + taskId + ",\"taskType\":2,\"status\":1,"
                + "\"rentContractCarInspection\":{\"dashboardPhoto\":\"dash.jpg\",\"drivingMileage\":21500}}");
        call(backend, "/submitCarInspectionExceptionDetail", "{\"taskId\":" + taskId + ",\"taskType\":2,\"status\":1}");
        call(backend, "/getVerificationCode", "{\"phoneNumber\":\"13900000003\"}");
        String code = backend.server.sms("13900000003").get(0);
        call(backend, "/verificationReturnTask", "{\"taskId\":" + taskId + ",\"verificationCode\":\"" + code
                + "\",\"rentUserInfo\":{\"customerIdCardPositivePhoto\":\"id.jpg\"}}");
    }

    /** Lays the screen out on a 1080x1920 window, so its lists bind their rows. */
    static void layout(Activity activity) {
        Screens.layout(activity.getWindow().getDecorView());
    }

    static class Views {
        static <T> java.util.List<T> all(View view, Class<T> type) {
            java.util.List<T> found = new java.util.ArrayList<>();
            if (type.isInstance(view)) {
                found.add(type.cast(view));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    found.addAll(all(((ViewGroup) view).getChildAt(i), type));
                }
            }
            return found;
        }
    }
}
