/*
 * Fills WebActivity's two view fields from the inflated layout when the binding is constructed,
 * and clears them again in unbind.
 */
package com.telvalin.service.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalin.service.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity activity;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.activity = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.pbWeb = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'pbWeb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.activity;
    // unbind may run only once per binding; a second call throws because activity was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mWebView = null;
    target.pbWeb = null;
  }
}
