/*
 * Follows the invite entry from the personal center to its details list and checks the row count.
 * It then switches tabs by their shown text and checks the empty-list notice on each.
 */
package com.telvalin.service.jobs.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.ui.activity.main.RecommendCourteousActivity;
import com.telvalin.service.ui.activity.main.RecommendCourteousDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A16: invite friends from the personal center, then the list of recommendations by tab. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void inviteFriends() throws Exception {
        PersonalCenterActivity center = ServiceSteps.center(backend, "13800138077", null);
        Screens.click(center, R.id.mRelInvite);
        RecommendCourteousActivity invite = Screens.follow(center, RecommendCourteousActivity.class);
        assertEquals("推荐有礼", Screens.text(invite, R.id.title_center_text));
        Screens.click(invite, R.id.mLinBottomTitle);
        RecommendCourteousDetailsActivity details = Screens.follow(invite, RecommendCourteousDetailsActivity.class);
        // The count is read straight from the adapter, so it does not depend on how many rows are
        // laid out on screen.
        assertEquals(11, ((RecyclerView) details.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        // clickText finds each tab by its visible label and climbs to the ancestor that listens
        // for clicks; the notice is gone on the first tab and visible on the second.
        ServiceSteps.clickText(details, "城际");
        assertEquals(View.GONE, details.findViewById(R.id.mTvNotRecommend).getVisibility());
        ServiceSteps.clickText(details, "同城");
        assertEquals(View.VISIBLE, details.findViewById(R.id.mTvNotRecommend).getVisibility());
    }
}
