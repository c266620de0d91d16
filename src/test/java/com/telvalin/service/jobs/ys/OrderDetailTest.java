package com.telvalin.service.jobs.ys;

import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * S10: an invitation's detail opened from the home tab (route, passenger, fare); its status is
 * polled, so when another driver takes the order the screen says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void showsInvitationUntilAnotherDriverTakesIt() throws Exception {
        PeerHomeSteps.driver(backend, "13800138802", 3);
        String other = UserSession.getInstance().getToken();
        Trips.listening(backend, "13800138801");
        RouteMessageActivity order = Trips.open();
        StubBackend.await(() -> Trips.hint(order).equals("接受邀请"));
        List<String> shown = Screens.texts(order);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李晓雯", "出行1人", "深圳北站", "南山科技园", "有一个小行李箱", "31.42")));

        Trips.callAs(backend, other, "/lift/acceptInvitation", "{\"orderId\":1}");
        StubBackend.await(order::isFinishing);
        assertEquals("该订单已被其他车主接单", Screens.toast());
        Trips.close();
    }
}
