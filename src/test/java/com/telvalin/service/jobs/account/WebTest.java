/*
 * Opens the privacy statement from the login screen and drives the web screen through the clients
 * its shadow web view recorded. Progress callbacks show and fill the progress bar, and a received
 * title replaces the screen title. Three links are put through shouldOverrideUrlLoading.
 */
package com.telvalin.service.jobs.account;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.LoginActivity;
import com.telvalin.service.web.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * W1: a web page (the privacy statement from the login screen): its title, the progress bar while
 * it loads, and the links the handler chain takes (a site archive shows a toast, another scheme goes
 * to the app for it, a web link stays in the page).
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void webPage() {
        LoginActivity login = Screens.open(LoginActivity.class, null);
        // The terms dialog shown on opening is dismissed so the privacy link beneath it can be
        // tapped.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.click(login, R.id.login_privacy_policy_layout);
        WebActivity web = Screens.follow(login, WebActivity.class);
        assertEquals("法律声明及隐私政策", web.getTitle());
        WebView page = web.findViewById(R.id.mWebView);
        ShadowWebView shadow = shadowOf(page);
        assertEquals("https://nfs.service.example/privacy/app/PrivacyPolicy.html", shadow.getLastLoadedUrl());

        ProgressBar progress = web.findViewById(R.id.pb_web);
        shadow.getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        // At 100 the bar is hidden; the title callback is sent in the same pass, and both results
        // are checked after it.
        shadow.getWebChromeClient().onProgressChanged(page, 100);
        shadow.getWebChromeClient().onReceivedTitle(page, "隐私政策 v2");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("隐私政策 v2", web.getTitle());

        // True means the client handled the link instead of letting the web view load it; this
        // archive address is expected to come back as a toast.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "http://site.example/archives/42"));
        assertEquals("http://site.example/archives/42", Screens.toast());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "tel:10086"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // False means an ordinary https link is left for the web view to load in place.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://nfs.service.example/a.html"));
    }
}
