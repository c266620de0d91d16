/*
 * Opens the help list from the personal center and checks that its third row opens the web screen
 * with the user-agreement title and page address.
 */
package com.telvalin.service.jobs.account;

import android.webkit.WebView;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.ui.activity.main.PrivacyListActivity;
import com.telvalin.service.web.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A13: the help guide lists the rules pages; a row opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void openRulesPage() throws Exception {
        PersonalCenterActivity center = ServiceSteps.center(backend, "13800138074", null);
        Screens.click(center, R.id.mRelHelp);
        PrivacyListActivity list = Screens.follow(center, PrivacyListActivity.class);
        assertEquals("规则保障", Screens.text(list, R.id.title_center_text));
        // mRelTitle3 is the row the assertions below expect to carry the user agreement.
        Screens.click(list, R.id.mRelTitle3);
        WebActivity web = Screens.follow(list, WebActivity.class);
        assertEquals("友送顺风车用户协议", web.getTitle());
        // The address is read from the web view's shadow, which records the last URL loaded
        // instead of rendering the page.
        assertEquals("https://static.example/privacy/app/liftProtocol.html",
                shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }
}
