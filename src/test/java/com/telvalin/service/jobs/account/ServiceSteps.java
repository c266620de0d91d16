package com.telvalin.service.jobs.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the wallet, feedback, help, service, logout, invite, city and web tests share. */
final class ServiceSteps {

    private ServiceSteps() {
    }

    /** Logs {@code phone} in (real-name authenticated as {@code name} unless null) and opens the main screen. */
    static MainActivity main(StubBackend backend, String phone, String name) throws Exception {
        backend.login(phone);
        if (name != null) {
            JsonObject profile = backend.server.findUser(phone).profile;
            profile.addProperty("authenticationStatus", 2);
            profile.addProperty("userName", name);
            profile.addProperty("identityNumber", "11010519491231002X");
        }
        MainActivity main = Screens.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        StubBackend.await(() -> !Screens.text(main, R.id.mTvName).isEmpty());
        return main;
    }

    /** ... and from there, through the avatar, the personal center. */
    static PersonalCenterActivity center(StubBackend backend, String phone, String name) throws Exception {
        MainActivity main = main(backend, phone, name);
        Screens.click(main, R.id.mRelAvatar);
        PersonalCenterActivity center = Screens.follow(main, PersonalCenterActivity.class);
        StubBackend.await(() -> !Screens.text(center, R.id.mTvName).isEmpty());
        return center;
    }

    /** Clicks the shown text, or the nearest ancestor of it that listens for clicks. */
    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no text " + text + " in " + Screens.texts(activity));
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
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    /** Hands {@code from} the result the activity it started last gave back when run. */
    static void result(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        Screens.idle();
    }
}
