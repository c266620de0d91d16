/*
 * Forwards each page title and loading progress value from a WebView to a WebViewChangeListener.
 * It then still runs the default WebChromeClient handling for each event.
 */
package com.telvalin.service.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {

    WebViewChangeListener mWebViewChangeListener;

    public MyWebChromeClient(WebViewChangeListener mChangeListener) {
        mWebViewChangeListener = mChangeListener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The listener may be null; in that case events only reach the default handling.
        if (mWebViewChangeListener != null) {
            mWebViewChangeListener.onWebViewTitleChanged(title);
        }
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mWebViewChangeListener != null) {
            mWebViewChangeListener.onWebViewProgressChanged(newProgress);
        }

        super.onProgressChanged(view, newProgress);
    }
}
