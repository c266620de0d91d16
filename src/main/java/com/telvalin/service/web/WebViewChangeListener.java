/*
 * Callback that receives a WebView's page title and loading progress.
 */
package com.telvalin.service.web;

public interface WebViewChangeListener {
    void onWebViewTitleChanged(String title);
    void onWebViewProgressChanged(int progress);
}
