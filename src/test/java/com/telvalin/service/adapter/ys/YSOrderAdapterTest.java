/*
 * Parses two orders with Gson, hosts them in YSOrderAdapter and checks each row's status word and
 * colour and a departure alias. It then taps both rows and checks what the callback receives. The
 * callback gets the order id and an under-way flag, and records them as id:flag strings in tap
 * order.
 */
package com.telvalin.service.adapter.ys;

import android.widget.TextView;

import com.google.gson.Gson;
import com.telvalin.service.R;
import com.telvalin.service.adapter.AdapterHost;
import com.telvalin.service.net.ys.model.ListMyOrdersResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * My orders (S17): each order shows its status in words, under-way orders in blue, and a tap opens
 * the order by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class YSOrderAdapterTest {

    @Test
    public void showsStatusAndOpensOrder() {
        // status 3 is expected to read as awaiting payment, in blue, and to count as under way.
        // status 9 reads as finished, in the plain text colour, and is not under way.
        List<ListMyOrdersResponse.DataBean> orders = new ArrayList<>(new Gson().fromJson(
                "{\"data\":[{\"id\":11,\"status\":3,\"departureAlias\":\"火车站\",\"destinationAlias\":\"机场\",\"amount\":25.5},"
                        + "{\"id\":12,\"status\":9,\"departureAlias\":\"公司\",\"destinationAlias\":\"小区\",\"amount\":18}]}",
                ListMyOrdersResponse.class).getData());
        List<String> opened = new ArrayList<>();
        // Joining id and flag into one string lets a single assertion check both values and the
        // order of the taps.
        YSOrderAdapter adapter = new YSOrderAdapter(R.layout.ys_order_list_item, orders,
                (id, ongoing) -> opened.add(id + ":" + ongoing));
        AdapterHost host = new AdapterHost(adapter);
        int blue = host.activity.getResources().getColor(R.color.main_blue);
        // The plain text colour is what a finished order's status must show instead of blue.
        int plain = host.activity.getResources().getColor(R.color.main_text_color);

        TextView waiting = host.view(0, R.id.mTvStatus);
        TextView done = host.view(1, R.id.mTvStatus);
        assertEquals("待支付", waiting.getText().toString());
        assertEquals(blue, waiting.getCurrentTextColor());
        assertEquals("已完成", done.getText().toString());
        assertEquals(plain, done.getCurrentTextColor());
        assertEquals("火车站", ((TextView) host.view(0, R.id.mTvDepartureAlias)).getText().toString());

        // Row 0 is tapped, then row 1, which gives "11:true" followed by "12:false" in the
        // recorded list.
        host.view(0, R.id.mRelParent).performClick();
        host.view(1, R.id.mRelParent).performClick();
        assertEquals("[11:true, 12:false]", opened.toString());
    }
}
