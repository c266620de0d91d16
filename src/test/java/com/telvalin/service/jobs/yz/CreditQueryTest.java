/*
 * Opens the credit report from a new contract's details. The test checks the title and URL carried
 * by the intent the button starts. It then follows that intent into WebActivity and checks the
 * page's title.
 */
package com.telvalin.service.jobs.yz;

import android.content.Intent;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.ContractDetailsActivity;
import com.telvalin.service.web.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Z19: from a new contract's details, check the customer's credit on the web report. */
@RunWith(RobolectricTestRunner.class)
public class CreditQueryTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void queryLoans() throws Exception {
        backend.login("13800138014");
        ContractDetailsActivity details = Screens.follow(Rent.task("新合约待审核"), ContractDetailsActivity.class);
        Rent.later();
        // The remaining-queries text is awaited as the sign that the contract's details have
        // loaded.
        StubBackend.await(() -> Screens.texts(details).contains("剩余5次"));
        Screens.click(details, R.id.mTvQueryMultidimensionalBorrowing);
        // peekNextStartedActivity leaves the intent queued, so Screens.follow can still take it
        // afterwards.
        Intent web = shadowOf(details).peekNextStartedActivity();
        assertEquals("多维借贷查询", web.getStringExtra("title"));
        String url = web.getStringExtra("url");
        // The customer's name is Uri-encoded, so the check matches the percent-encoded form in the
        // query string.
        assertTrue(url, url.contains("multipleLoan.html?userName=" + android.net.Uri.encode("张伟")));
        WebActivity page = Screens.follow(details, WebActivity.class);
        assertEquals("多维借贷查询", page.getTitle().toString());
    }
}
