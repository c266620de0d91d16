/*
 * Holds helpers that the leasing tests build on. They log in a user marked as real-name checked,
 * open the home screen on its shop tab and find popups, dialogs and fragments. They also tap views
 * by their shown text and call the stub back end over HTTP with the session token. Text lookups
 * walk the view tree through shown, which keeps only visible TextViews that have text, so texts,
 * clickText and dialog all work on the same filtered list in tree order. Several helpers wait
 * through StubBackend.await or Screens.idle before returning, so callers can assert right after
 * them.
 */
package com.telvalin.service.jobs.yg;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.view.tablayout.TabLayout;
import com.telvalin.service.utils.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** What the leasing job tests share: the dashboard, popups, dialogs, the stub back end. */
final class Yg {

    /**
     * Only static helpers; no instances.
     */
    private Yg() {
    }

    /** Logs in a user who passed the real-name check. */
    static void login(StubBackend backend, String phone) throws Exception {
        backend.login(phone);
        // The profile is edited after backend.login, so the screens opened afterwards load these
        // values; dashboard waits for this userName, so login must come first.
        backend.server.findUser(phone).profile.addProperty("authenticationStatus", 2);
        backend.server.findUser(phone).profile.addProperty("userName", "张三");
    }

    /** Opens the main screen of the logged-in user, located in {@code city}, on its tab 1. */
    static ActivityController<MainActivity> dashboard(String city) throws Exception {
        // Location and city name are set before the activity is built, so the screen finds the
        // city when it starts; the coordinates 0,0 and the empty address parts only fill the other
        // arguments.
        UserSession.getInstance().setLocation(0, 0, city, "", "", "");
        UserSession.getInstance().setCityName(city);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // The user name filling in shows that the profile has loaded.
        StubBackend.await(() -> Screens.text(main, R.id.mTvName).equals("张三"));
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        // The null check comes first because the count view may not exist until tab 1's content is
        // in place.
        StubBackend.await(() -> main.findViewById(R.id.mTvHaveToAddLeft) != null
                && !Screens.text(main, R.id.mTvHaveToAddLeft).isEmpty());
        return controller;
    }

    /** The popup window shown last, once its list has loaded. */
    static View popup() throws Exception {
        // The latest popup the application shadow recorded, whichever screen opened it.
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // More than three shown texts after layout is taken as the sign that the popup's list rows
        // have arrived.
        StubBackend.await(() -> texts(layout(root)).size() > 3);
        return root;
    }

    /** Lays the view out on a 1080x1920 screen, so its lists show their rows. */
    static View layout(View root) {
        // Passes straight to Screens.layout.
        return Screens.layout(root);
    }

    /** Taps the shown text under this view (or, as a touch would, the clickable view holding it). */
    static void clickText(View root, String text) {
        for (TextView shown : shown(root)) {
            // contentEquals compares against any CharSequence, so styled text matches as well.
            if (text.contentEquals(shown.getText())) {
                View view = shown;
                // Climbs to the nearest ancestor that has a click listener; if none has one, the
                // loop stops at the root and the root is clicked.
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                Screens.idle();
                // Only the first match in tree order is tapped.
                return;
            }
        }
        // The error lists every shown text under the root, to show what was there instead.
        throw new AssertionError("no \"" + text + "\" in " + texts(root));
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : shown(root)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * A pre-order recursive walk in which a view that is not VISIBLE is skipped together with its
     * whole subtree.
     */
    private static List<TextView> shown(View view) {
        List<TextView> found = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                found.add((TextView) view);
            }
            // The instanceof check in the loop condition makes the loop run zero times for views
            // that are not groups.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** A path of the stub back end called as the logged-in user; returns its data. */
    static JsonElement call(StubBackend backend, String path, String json) throws Exception {
        // setDoOutput(true) turns the request into a POST carrying the json body.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The session token is sent as the raw Authorization value, so a call made after logout
        // sends whatever the session then holds.
        c.setRequestProperty("Authorization", UserSession.getInstance().getToken());
        c.getOutputStream().write(json.getBytes("UTF-8"));
        // The \A delimiter makes Scanner return the whole body as one token; an empty body throws
        // NoSuchElementException.
        String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Only the reply's data member is returned; it is null if the reply has none.
        return JsonParser.parseString(reply).getAsJsonObject().get("data");
    }

    /** The texts of the topmost dialog showing a view with this id (none: empty). */
    static List<String> dialog(int id) {
        View dialog = dialogWith(id);
        // With no matching dialog the list is empty, so a contains check on it is false and
        // callers can poll it.
        return dialog == null ? new ArrayList<String>() : texts(dialog);
    }

    static void clickInDialog(int id) {
        // Throws NullPointerException if no shown dialog holds the id.
        dialogWith(id).findViewById(id).performClick();
        Screens.idle();
    }

    private static View dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the last shown dialog back, so the newest match wins; a dialog counts only
        // while it shows and the view itself is shown.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).findViewById(id);
            if (dialogs.get(i).isShowing() && view != null && view.isShown()) {
                // The decor view is returned so that texts covers the whole dialog, title and
                // buttons included.
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type in the support manager's list; only fragments at
        // that level are searched.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
