/*
 * Last handler in WebActivity's URL chain. Web links pass on to any next handler, and every other
 * scheme is sent to an external app through ACTION_VIEW.
 */
package com.telvalin.service.web.intercepter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OriginUrlHandler extends UrlHandler {

    public OriginUrlHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handleUrl(String url) {
        // HTTP或HTTPS开头的，不拦截
        boolean b = false;
        if (url.toLowerCase().startsWith("http")) {
            b = super.handleUrl(url);
        } else { // 其他协议交给外部应用处理
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 没有可处理该协议的应用，忽略
            }
            // Non-web links are reported as handled even when no app could open them, so the
            // WebView never tries to load them.
            b = true;
        }
        return b;
    }
}
