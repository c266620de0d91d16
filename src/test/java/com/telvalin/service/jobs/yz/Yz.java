package com.telvalin.service.jobs.yz;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.utils.UserSession;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the car-rental job tests share: the merchant's state as the stub back end answers it, and
 * the dialogs, pickers, popups and result screens a user works through.
 */
final class Yz {

    private Yz() {
    }

    /** A yz path of the stub back end called as the logged-in merchant; returns its data. */
    static JsonElement call(StubBackend backend, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", UserSession.getInstance().getToken());
        c.getOutputStream().write(json.getBytes("UTF-8"));
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        JsonObject reply = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        if (reply.get("resultCode").getAsInt() != 200) {
            throw new AssertionError(path + ": " + reply.get("message"));
        }
        return reply.get("data");
    }

    /** The merchant's vehicle with this plate, as /getVehicleList lists it, or null. */
    static JsonObject vehicle(StubBackend backend, String plateNumber) throws Exception {
        for (JsonElement item : call(backend, "/getVehicleList", "{}").getAsJsonObject().getAsJsonArray("vehicleList")) {
            if (item.getAsJsonObject().get("plateNumber").getAsString().equals(plateNumber)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (requests answer on worker threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        StubBackend.await(condition);
    }

    /** Lets the given time pass on the main looper (pages that fill in their sections one by one). */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The topmost dialog on screen that holds a view with this id, or null. */
    static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Clicks the view with this id in the topmost dialog that has it. */
    static void clickInDialog(int id) {
        Dialog dialog = dialogWith(id);
        if (dialog == null) {
            throw new AssertionError("no dialog with " + id);
        }
        dialog.findViewById(id).performClick();
        Screens.idle();
    }

    /** The picker on screen: the topmost dialog with wheels. */
    private static Dialog picker() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && !wheels(dialog.getWindow().getDecorView()).isEmpty()) {
                return dialog;
            }
        }
        throw new AssertionError("no picker on screen");
    }

    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Clicks the shown TextView with exactly this text on the screen. */
    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the shown text under this view: the click goes to the text or, as a touch would, to the
     * nearest clickable view holding it.
     */
    static void clickText(View root, String text) {
        View view = shownText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            throw new AssertionError("\"" + text + "\" is disabled");
        }
        view.performClick();
        Screens.idle();
    }

    /** The view of the host's page (fragment) of this class. */
    static View page(FragmentActivity host, Class<?> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + host.getClass().getSimpleName());
    }

    /** Taps the view with this id under root (it must be enabled, as a finger needs). */
    static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        if (!view.isEnabled()) {
            throw new AssertionError(root.getResources().getResourceEntryName(id) + " is disabled");
        }
        view.performClick();
        Screens.idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        Screens.idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the screen's tab strip (a CustomTabLayout) to the tab with this title and taps it. */
    static void tab(Activity activity, int strip, String title) {
        RecyclerView tabs = activity.findViewById(strip).findViewById(R.id.mRecyclerView);
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            tabs.scrollToPosition(i);
            layout(tabs.getRootView());
            RecyclerView.ViewHolder holder = tabs.findViewHolderForAdapterPosition(i);
            if (holder != null && title.equals(text(holder.itemView, R.id.mTvTitle))) {
                click(holder.itemView, R.id.mTvTitle);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Taps the row of the list (or cell of the grid) that shows this text. */
    static void clickItem(AdapterView<?> list, String text) {
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + texts(list));
    }

    /** Lays a window's content out on a 1080x1920 screen, so its lists show their rows. */
    static void layout(View root) {
        Screens.layout(root);
    }

    /** Whether the popup's content, laid out, shows this text. */
    static boolean popupShows(View content, String text) {
        layout(content);
        return texts(content).contains(text);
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

    private static TextView shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the option picker's wheel to this option and confirms. */
    static void pickOption(String option) {
        Dialog dialog = picker();
        NumberPicker wheel = wheels(dialog.getWindow().getDecorView()).get(0);
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(option);
        if (index < 0) {
            throw new AssertionError(option + " not in " + Arrays.toString(wheel.getDisplayedValues()));
        }
        turn(wheel, wheel.getMinValue() + index);
        confirm(dialog);
    }

    /** Turns the date picker's year, month (1-12) and day wheels and confirms. */
    static void pickDate(int year, int month, int day) {
        Dialog dialog = picker();
        List<NumberPicker> wheels = wheels(dialog.getWindow().getDecorView());
        turn(wheels.get(0), year);
        turn(wheels.get(1), month - 1);
        if (wheels.size() > 2) {
            turn(wheels.get(2), day);
        }
        confirm(dialog);
    }

    /** Turns a wheel to a value as a swipe does, telling its listener (the next wheels follow). */
    private static void turn(NumberPicker wheel, int value) {
        try {
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (wheel.getValue() != value) {
            throw new AssertionError("the wheel can't turn to " + value + " (" + wheel.getMinValue() + ".." + wheel.getMaxValue() + ")");
        }
        Screens.idle();
    }

    private static void confirm(Dialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        TextView button = shownText(decor, "确定");
        if (button == null) {
            button = shownText(decor, "完成");
        }
        button.performClick();
        Screens.idle();
    }

    /** The popup window shown last. */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** What each screen last started, as the system would hand it a result. */
    private static final Map<Activity, ShadowActivity.IntentForResult> started = new HashMap<>();

    /**
     * Opens the screen {@code from} started last, as the system would, and returns it; hand its
     * result back with {@link #back}.
     */
    static <T extends Activity> T openForResult(Activity from, Class<T> expected) {
        // the most recent start comes first
        ShadowActivity.IntentForResult last = shadowOf(from).getNextStartedActivityForResult();
        if (last == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        if (!expected.getName().equals(last.intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but "
                    + last.intent.getComponent().getClassName() + " was started");
        }
        started.put(from, last);
        return Screens.open(expected, last.intent);
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    static void back(Activity from, Activity finished) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(from).receiveResult(started.remove(from).intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        Screens.idle();
    }

    /** Takes the photo a screen asked the camera for: the camera screen writes it and returns. */
    static void takePhoto(Activity from) {
        Activity camera = openForResult(from, CameraActivity.class);
        back(from, camera);
    }
}
