package com.telvalin.service.jobs.ys;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.net.location.LocationService;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.StartActivity;
import com.telvalin.service.utils.PermissionRequester;
import com.telvalin.service.utils.UserSession;
import com.telvalin.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the ride-sharing (first tab) job tests share: a driver in a given state, the home tab, popups. */
final class PeerHomeSteps {
    static final String ID = "440301199001011234";

    private PeerHomeSteps() {
    }

    /**
     * Logs a driver in, real-name authenticated (as /individualAuthentication leaves him), with his
     * lift certification taken as far as {@code lift}: 0 none, 1 licence, 3 vehicle passed, 4 rejected.
     */
    static void driver(StubBackend backend, String phone, int lift) throws Exception {
        backend.login(phone);
        StubServer.User user = backend.server.findUser(phone);
        user.profile.addProperty("authenticationStatus", 2);
        user.profile.addProperty("userName", "张三");
        user.profile.addProperty("name", "三");
        user.profile.addProperty("identityNumber", ID);
        if (lift >= 1) {
            call(backend, "/lift/submitDrivingLicense", "{\"photo\":\"/f/1.jpg\",\"name\":\"张三\",\"licenseNo\":\"" + ID
                    + "\",\"drivingClass\":\"C1\",\"validFrom\":\"2020-01-01\",\"validFor\":10}");
        }
        if (lift >= 3) {
            call(backend, "/lift/submitVehicle", "{\"plateNo\":\"粤B12345\",\"vin\":\"LSVAB123456789012\",\"owner\":\"张三\","
                    + "\"originalWordPhoto\":\"/f/2.jpg\",\"originalVehiclePhoto\":\"/f/3.jpg\",\"seatNumber\":5,\"vehicleTypeId\":"
                    + firstVehicleType(backend) + ",\"annualInspectExpirationDate\":\"" + (lift == 4 ? "2001-01-01" : "2099-01-01") + "\"}");
        }
    }

    private static int firstVehicleType(StubBackend backend) throws Exception {
        int brand = call(backend, "/listVehicleBrands", "{}").getAsJsonArray().get(0).getAsJsonObject().get("brandId").getAsInt();
        return call(backend, "/listVehicleSerieses", "{\"brandId\":" + brand + "}").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("vehicleTypeList").get(0).getAsJsonObject().get("vehicleTypeId").getAsInt();
    }

    /** A path of the stub back end called as the logged-in driver; returns its data. */
    static JsonElement call(StubBackend backend, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", UserSession.getInstance().getToken());
        c.getOutputStream().write(json.getBytes("UTF-8"));
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        JsonObject reply = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        if (reply.get("resultCode").getAsInt() != 200) {
            throw new AssertionError(path + ": " + reply.get("message"));
        }
        return reply.get("data");
    }

    /** The app started as a user starts it: StartActivity, its splash, then MainActivity with its profile. */
    static MainActivity main() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionRequester.permissions);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = Screens.follow(start, MainActivity.class);
        StubBackend.await(() -> text(main, R.id.mTvLiftMileages).startsWith("已安全共享"));
        return main;
    }

    /**
     * Starts the activity {@code from} started last with that very intent, keeping its controller,
     * so a test can close the screen through its whole life cycle (onDestroy stops its timers).
     */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        Screens.idle();
        return controller;
    }

    /** A route from 华强北 to 南山科技园 two hours from now, released as SendRouteSendActivity does. */
    static void releaseRoute(StubBackend backend) throws Exception {
        long in = System.currentTimeMillis() + 2 * 3600 * 1000L;
        call(backend, "/lift/releaseRoute", "{\"routeType\":1,\"departureAlias\":\"华强北\",\"departureAddress\":\"华强北路\","
                + "\"departureCity\":\"深圳市\",\"departureCityCode\":\"440304\",\"departureLat\":22.5454,\"departureLng\":114.0852,"
                + "\"destinationAlias\":\"南山科技园\",\"destinationAddress\":\"科苑路\",\"destinationCity\":\"深圳市\","
                + "\"destinationCityCode\":\"440305\",\"destinationLat\":22.5405,\"destinationLng\":113.952,\"departureTime\":" + in + "}");
    }

    /** Whether a polling timer of ServiceApiClient with this key is running. */
    static boolean polling(String key) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(key) && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    /** Takes the photo the screen asked the camera for: the camera stand-in writes it and returns. */
    static void takePhoto(Activity screen) {
        ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        CameraActivity camera = Screens.open(CameraActivity.class, shot.intent);
        shadowOf(screen).receiveResult(shot.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Screens.idle();
    }

    /** Drags a wheel up by this many rows and lets go, as a finger turns it on. */
    static void turn(View wheel, int rows) {
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float row = wheel.getMeasuredHeight() / 7f;
        float y = 500;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 150, y - rows * row / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 150, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2010, MotionEvent.ACTION_UP, 150, y - rows * row, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The phone gets a location fix here (the background location source hands it on). */
    static void locate(double lat, double lng) {
        // the source is a singleton: one left running by an earlier test listens to that test's device
        LocationService.getInstance().stopLocation();
        LocationService.getInstance().startLocation();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Screens.idle();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        Screens.idle();
    }

    /** Lays a window's content out on a 1080x1920 screen, so its lists show their rows. */
    static View layout(View root) {
        return Screens.layout(root);
    }

    /** The texts of the shown TextViews under this view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the shown text under this view (or the nearest clickable view holding it). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
