/*
 * Parses three invitations with Gson, shows them through PendingRouteAdapter and checks the
 * heading each routeType produces. It then taps one row's parent layout and checks which id
 * reaches the callback. The callback is opened::add, so the list records ids in tap order.
 */
package com.telvalin.service.adapter.ys;

import android.widget.TextView;

import com.google.gson.Gson;
import com.telvalin.service.R;
import com.telvalin.service.adapter.AdapterHost;
import com.telvalin.service.net.ys.model.ListOrderInvitationsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Pending routes on the ride home page (S4): the heading tells the driver's own order from a
 * friend's invitation, and a tap opens the invitation by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingRouteAdapterTest {

    @Test
    public void headingByRouteTypeAndTapOpensInvitation() {
        // routeType 1 and 2 give the own-order and friend-invitation headings. routeType 0 gives a
        // third, pending-route heading, asserted on row 2.
        List<ListOrderInvitationsResponse.DataBean> routes = new ArrayList<>(new Gson().fromJson(
                "{\"data\":[{\"id\":5,\"routeType\":1},{\"id\":6,\"routeType\":2},{\"id\":7,\"routeType\":0}]}",
                ListOrderInvitationsResponse.class).getData());
        List<Integer> opened = new ArrayList<>();
        AdapterHost host = new AdapterHost(new PendingRouteAdapter(R.layout.pending_route_list_item, routes, opened::add));

        assertEquals("您的行程订单·", ((TextView) host.view(0, R.id.mTvRouteType)).getText().toString());
        assertEquals("友人邀您同行·", ((TextView) host.view(1, R.id.mTvRouteType)).getText().toString());
        assertEquals("待处理行程·", ((TextView) host.view(2, R.id.mTvRouteType)).getText().toString());

        // Only row 1 is tapped, so the list must hold just that row's id, 6, not its position, 1.
        host.view(1, R.id.mRelParent).performClick();
        assertEquals("[6]", opened.toString());
    }
}
