/*
 * Goes from the personal center into the driver's order list and back into one order. A driver
 * certified up to lift level 3 in PeerHomeSteps.driver takes an order. The list's first row must
 * show its route, fare and status, and tapping that row must open the order screen with the
 * passenger's name.
 */
package com.telvalin.service.jobs.ys;

import android.support.v7.widget.RecyclerView;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;
import com.telvalin.service.ui.activity.ys.YSOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S17: my orders (personal center → 我的订单) lists the order the driver took; a tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderMyOrdersTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void listsAndOpensMyOrder() throws Exception {
        PeerHomeSteps.driver(backend, "13800138817", 3);
        Trips.take(backend, 3);
        PersonalCenterActivity center = Trips.personalCenter();
        Screens.click(center, R.id.mRelYSOrder);
        YSOrderActivity orders = Screens.follow(center, YSOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.mRecyclerView);
        // PeerHomeSteps.layout lays the list out on a 1080x1920 screen so the RecyclerView creates
        // its rows. The null check only lets that call run inside each poll, before the children
        // are counted.
        StubBackend.await(() -> PeerHomeSteps.layout(list) != null && list.getChildCount() > 0);
        // texts collects the row's visible non-empty TextViews depth-first, and containsAll checks
        // membership without regard to order.
        List<String> row = PeerHomeSteps.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("深圳北站", "南山科技园", "31.42元", "待支付")));

        list.getChildAt(0).performClick();
        RouteMessageActivity order = Trips.follow(orders);
        assertEquals("李晓雯", PeerHomeSteps.text(order, R.id.mTvName));
        Trips.close();
    }
}
