package com.telvalin.service.jobs.ys;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.telvalin.service.R;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.ys.SeekFellowTravellerActivity;
import com.telvalin.service.ui.view.tablayout.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static com.telvalin.service.jobs.ys.PeerHomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * S4: the first tab of a certified driver who is located in Shenzhen, has a route out and listens
 * for orders: the located city and start, the hot destinations near him, his route, his invitations.
 */
@RunWith(RobolectricTestRunner.class)
public class PeerHomeTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void showsCityHotDestinationsRouteAndInvitations() throws Exception {
        PeerHomeSteps.driver(backend, "13800138401", 3);
        PeerHomeSteps.locate(22.5454, 114.0852);
        PeerHomeSteps.releaseRoute(backend);
        PeerHomeSteps.call(backend, "/lift/updateAcceptanceStatus", "{\"status\":1,\"seatNumber\":4,\"matchingRange\":5}");

        MainActivity main = PeerHomeSteps.main();
        // the invitations' section shows before its list comes in: wait for the list's rows
        StubBackend.await(() -> main.<RecyclerView>findViewById(R.id.mRecyclerViewPendingRoute).getAdapter().getItemCount() > 0
                && !text(main, R.id.mTvWideUserNumber).isEmpty() && !text(main, R.id.mTvMessage).isEmpty());
        PeerHomeSteps.layout(main.getWindow().getDecorView());

        assertEquals("深圳市", text(main, R.id.mTvCity));
        assertEquals("广东省深圳市福田区华强北路", text(main, R.id.mTvStartAddress));
        // the passengers waiting near him: three in the city, two to other cities
        assertEquals("3", text(main, R.id.mTvWideUserNumber));
        assertEquals("2", text(main, R.id.mTvCityCrossUserNumber));
        assertTrue(PeerHomeSteps.texts(main.findViewById(R.id.mRecyclerViewWideCity)).contains("南山科技园 1人"));
        assertEquals("已发布行程：华强北-->南山科技园", text(main, R.id.mTvMessage));
        List<String> invitations = PeerHomeSteps.texts(main.findViewById(R.id.mRecyclerViewPendingRoute));
        assertTrue(invitations.toString(), invitations.contains("深圳北站") && invitations.contains("广州塔"));
        assertEquals("听单中·停止听单", text(main, R.id.mTvStartTakeOrders));
        // a certified driver sees the route form, his invitations and the waiting passengers,
        // not the parts shown before certification
        assertTrue(main.findViewById(R.id.mEtEndAddress).isShown());
        assertTrue(main.findViewById(R.id.mRecyclerViewPendingRoute).isShown());
        assertTrue(main.findViewById(R.id.mTvWideUserNumber).isShown());
        assertFalse(main.findViewById(R.id.mTvImmediately).isShown());
        assertFalse(main.findViewById(R.id.mTvIsAuthenticationOrLiftAuthentication).isShown());
        // only the selected tab's hot destinations show
        assertTrue(main.findViewById(R.id.mRecyclerViewWideCity).isShown());
        assertFalse(main.findViewById(R.id.mRecyclerViewCityCross).isShown());
        View peer = main.getSupportFragmentManager().getFragments().get(0).getView();
        TabLayout tabs = peer.findViewById(R.id.mTabLayout);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        assertFalse(main.findViewById(R.id.mRecyclerViewWideCity).isShown());
        assertTrue(main.findViewById(R.id.mRecyclerViewCityCross).isShown());
        // a tap on the route text opens his published route
        PeerHomeSteps.clickText(main.getWindow().getDecorView(), "已发布行程：华强北-->南山科技园");
        assertEquals(SeekFellowTravellerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * S20: a driver listening without a route or end point is prompted with his newest invitation;
     * with no heading its match is unknown (-1), so that row is hidden; "不拉" refuses it. Once he
     * has a route out, the next prompt shows how well the order runs along it.
     */
    @Test
    public void newRoutePromptShowsWhatIsKnownAndRefuses() throws Exception {
        PeerHomeSteps.driver(backend, "13800138420", 3);
        PeerHomeSteps.call(backend, "/lift/updateAcceptanceStatus", "{\"status\":1,\"seatNumber\":4,\"matchingRange\":5}");
        JsonArray invited = PeerHomeSteps.call(backend, "/lift/listOrderInvitations", "{}").getAsJsonArray();
        MainActivity main = PeerHomeSteps.main();
        StubBackend.await(() -> prompt() != null);
        View first = PeerHomeSteps.layout(prompt());

        assertTrue(first.findViewById(R.id.mTvName).isShown());
        assertFalse(text(first, R.id.mTvName).isEmpty());
        assertFalse(first.findViewById(R.id.mTvFollowRouteProbability).isShown());
        // the note row stays hidden whether or not the passenger left a note
        assertFalse(first.findViewById(R.id.mTvNote).isShown());
        // the call button dials the passenger's whole number, after a confirmation
        PeerHomeSteps.click(first, R.id.mIvPhone);
        ShadowDialog.getLatestDialog().findViewById(R.id.mTvPositive).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().matches("tel:1\\d{10}"));

        PeerHomeSteps.click(first, R.id.mTvNotTake);
        StubBackend.await(() -> PeerHomeSteps.call(backend, "/lift/listOrderInvitations", "{}").getAsJsonArray().size() == invited.size() - 1);
        assertFalse(first.isShown());

        PeerHomeSteps.releaseRoute(backend);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StubBackend.await(() -> prompt() != null && prompt() != first);
        View second = PeerHomeSteps.layout(prompt());
        assertTrue(second.findViewById(R.id.mTvFollowRouteProbability).isShown());
        assertTrue(text(second, R.id.mTvFollowRouteProbability).endsWith("%顺路"));
    }

    /** The content of the new-route prompt, while one is shown. */
    private static View prompt() {
        PopupWindow popup = PeerHomeSteps.popup();
        return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.mTvNotTake) != null
                ? popup.getContentView() : null;
    }
}
