/*
 * Parses two fellow-traveller routes and registers a listener with setSeekFellowListener before
 * hosting. It checks the passenger name and seat text of the rows. It also checks that tapping a
 * row's parent layout hands that order's id to the listener.
 */
package com.telvalin.service.adapter.ys;

import android.widget.TextView;

import com.google.gson.Gson;
import com.telvalin.service.R;
import com.telvalin.service.adapter.AdapterHost;
import com.telvalin.service.net.ys.model.ListFellowOrdersResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Fellow travellers for the driver's route (S6): each order shows its passenger and seats, and a
 * tap opens that order by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class SeekFellowTravellerAdapterTest {

    @Test
    public void tapOpensTheOrder() {
        // The first order has seatNumber 2 and is expected to read as a count of two travellers.
        // The second has seatNumber 99 and no aliases, and its seat text reads as an exclusive
        // ride instead of a count.
        List<ListFellowOrdersResponse.DataBean.RoutesListBean> routes = new ArrayList<>(new Gson().fromJson(
                "{\"data\":{\"routesList\":["
                        + "{\"liftOrderDto\":{\"id\":41,\"seatNumber\":2,\"departureAlias\":\"东站\",\"destinationAlias\":\"西湖\"},\"userInfo\":{\"userName\":\"王芳\"}},"
                        + "{\"liftOrderDto\":{\"id\":42,\"seatNumber\":99},\"userInfo\":{\"userName\":\"李雷\"}}]}}",
                ListFellowOrdersResponse.class).getData().getRoutesList());
        SeekFellowTravellerAdapter adapter = new SeekFellowTravellerAdapter(R.layout.seek_fellow_traveller_list_item, routes);
        List<Integer> opened = new ArrayList<>();
        // The listener is set before the adapter is bound and laid out, so it is already in place
        // when the rows are created.
        adapter.setSeekFellowListener(opened::add);
        AdapterHost host = new AdapterHost(adapter);

        assertEquals("王芳", ((TextView) host.view(0, R.id.mTvName)).getText().toString());
        assertEquals("出行2人", ((TextView) host.view(0, R.id.mTvSeatNumber)).getText().toString());
        assertEquals("独享", ((TextView) host.view(1, R.id.mTvSeatNumber)).getText().toString());

        // The recorded value is the liftOrderDto id 42 from the second route, not the row position
        // 1.
        host.view(1, R.id.mLinParent).performClick();
        assertEquals("[42]", opened.toString());
    }
}
