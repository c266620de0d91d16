/*
 * Checks that StartActivity, opened by a notification tap while the app counts as running and
 * logged in, finishes and hands off to the chat screen for the right account. The @Before step
 * logs in and sets up a running task whose base is StartActivity. Each test builds its own tap
 * intent: one carries a list of IMMessage under the NIM notify-content extra, the other carries
 * sessionID and sessionType extras. opensChatWith opens StartActivity with that intent, waits for
 * it to finish, follows it to P2PChatActivity and compares the chat's title.
 */
package com.telvalin.service.jobs.im;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.StartActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import uikit.api.P2PChatActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * I4: a tap on a chat notification while the app runs logged in opens StartActivity with the
 * message (or a push payload), which opens that chat.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Rule
    public StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void appRunsLoggedIn() throws Exception {
        backend.login("13800138015");
        // One task based on StartActivity and holding two activities stands for the app already in
        // the foreground; setTasks makes the shadow ActivityManager report just this task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, StartActivity.class);
        task.numActivities = 2;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private void opensChatWith(String account, Intent tap) throws Exception {
        StartActivity start = Screens.open(StartActivity.class, tap);
        // StartActivity is expected to start the chat and finish, so waiting on isFinishing first
        // keeps the started activity from being read too early.
        StubBackend.await(start::isFinishing);
        P2PChatActivity chat = Screens.follow(start, P2PChatActivity.class);
        // The chat's centre title must show the account taken from the tap's message or payload.
        assertEquals(account, Screens.text(chat, R.id.title_center_text));
    }

    @Test
    public void notificationMessageOpensItsChat() throws Exception {
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(new IMMessage("passenger_2", "passenger_2", "我到了"));
        opensChatWith("passenger_2", new Intent(app, StartActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages));
    }

    @Test
    public void pushPayloadOpensItsChat() throws Exception {
        // Both payload extras are strings, sessionType included, so "0" is passed as text and not
        // as an int.
        opensChatWith("passenger_3", new Intent(app, StartActivity.class)
                .putExtra("sessionID", "passenger_3").putExtra("sessionType", "0"));
    }
}
