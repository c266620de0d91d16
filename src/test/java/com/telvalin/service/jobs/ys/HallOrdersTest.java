/*
 * Checks the two order halls that a located driver reaches from the home screen. The same-city
 * entry opens a hall titled 同城大厅. Its rows are awaited, then checked against names that must
 * appear and names that must not. Tapping a row starts the route detail screen with that order's
 * id. Switching the home fragment's tabs to the second tab makes the inter-city entry open 城际大厅,
 * which is checked the same way.
 */
package com.telvalin.service.jobs.ys;

import android.content.Intent;
import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.ys.HallOrderActivity;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;
import com.telvalin.service.ui.view.tablayout.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * S8: a driver located in Shenzhen opens the same-city hall (the orders leaving his city for a
 * place in it), taps one for its detail, then the inter-city hall from the second tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HallOrdersTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void sameCityAndInterCityHalls() throws Exception {
        PeerHomeSteps.driver(backend, "13800138408", 3);
        // The location is set before the home screen opens so that the hall can match orders to
        // the driver's city; 22.5454, 114.0852 lies in Shenzhen.
        PeerHomeSteps.locate(22.5454, 114.0852);
        MainActivity main = PeerHomeSteps.main();
        Screens.click(main, R.id.mLinParentCityWide);
        HallOrderActivity hall = Screens.follow(main, HallOrderActivity.class);
        assertEquals("同城大厅", text(hall, R.id.title_center_text));
        List<String> shown = rows(hall, "李晓雯", "王建国");
        assertTrue(shown.toString(), shown.contains("李晓雯") && shown.contains("王建国") && !shown.contains("周婷") && !shown.contains("赵敏"));
        PeerHomeSteps.clickText(hall.findViewById(R.id.mRecyclerView), "李晓雯");
        Intent detail = shadowOf(hall).getNextStartedActivity();
        assertEquals(RouteMessageActivity.class.getName(), detail.getComponent().getClassName());
        // The default of -1 makes a missing extra fail this check instead of reading as 0; the
        // tapped order carries id 1.
        assertEquals(1, detail.getIntExtra("id", -1));

        // The first fragment of the home screen holds the tab bar; index 1 is its second tab.
        View peer = main.getSupportFragmentManager().getFragments().get(0).getView();
        TabLayout tabs = peer.findViewById(R.id.mTabLayout);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        // Lets the pending work of the tab switch run before the inter-city entry is clicked.
        Screens.idle();
        Screens.click(main, R.id.mLinParentCityCross);
        HallOrderActivity cross = Screens.follow(main, HallOrderActivity.class);
        assertEquals("城际大厅", text(cross, R.id.title_center_text));
        shown = rows(cross, "赵敏", "刘洋");
        assertTrue(shown.toString(), shown.contains("刘洋") && !shown.contains("李晓雯"));
    }

    /** The hall's rows, once all the expected ones are laid out. */
    private static List<String> rows(HallOrderActivity hall, String... expected) throws Exception {
        View list = hall.findViewById(R.id.mRecyclerView);
        // Waits until every expected name is among the laid-out texts. The rows are then laid out
        // again and the full list is returned, so that callers can also check names that must be
        // absent.
        StubBackend.await(() -> PeerHomeSteps.texts(PeerHomeSteps.layout(list)).containsAll(java.util.Arrays.asList(expected)));
        return PeerHomeSteps.texts(PeerHomeSteps.layout(list));
    }
}
