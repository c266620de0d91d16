/*
 * Opens customer-service chat from the personal center. It checks the chat's title and greeting,
 * and that tapping a common phrase copies it into the input box.
 */
package com.telvalin.service.jobs.account;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uikit.api.P2PChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A14: contact customer service: the chat status is asked, then the chat with the service opens. */
@RunWith(RobolectricTestRunner.class)
public class ServiceChatTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void chatWithService() throws Exception {
        PersonalCenterActivity center = ServiceSteps.center(backend, "13800138075", null);
        Screens.click(center, R.id.mRelChat);
        // The chat opens only after the status request returns, so the test waits for a started
        // intent; peeking leaves it queued for follow to take.
        StubBackend.await(() -> shadowOf(center).peekNextStartedActivity() != null);
        P2PChatActivity chat = Screens.follow(center, P2PChatActivity.class);
        assertEquals("kefu", Screens.text(chat, R.id.title_center_text));
        assertTrue(Screens.texts(chat).contains("您好，请问有什么可以帮您？"));
        // a common phrase tapped goes into the input box
        ServiceSteps.clickText(chat, "好的，收到");
        // Two matches mean the phrase now shows both in the phrase list and in the input box.
        assertEquals(2, java.util.Collections.frequency(Screens.texts(chat), "好的，收到"));
    }
}
