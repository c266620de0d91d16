/*
 * Shows one web page in an activity. launch packs the URL and title into an intent, and onCreate
 * reads them back, binds the views and configures the WebView. The chrome client reports title and
 * progress back through this activity's listener methods, and the view client sends each link
 * through a chain of URL handlers. The back button walks the WebView's history first.
 */
package com.telvalin.service.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvalin.service.R;
import com.telvalin.service.utils.ActivityHelper;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.web.intercepter.FirstUrlHandler;
import com.telvalin.service.web.intercepter.OriginUrlHandler;
import com.telvalin.service.web.intercepter.UrlHandler;

public class WebActivity extends AppCompatActivity implements WebViewChangeListener {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.pb_web)
    ProgressBar pbWeb;

    /**
     * Extras are keyed "title" and "url", and onCreate reads the same keys, so both sides must
     * change together.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        LogUtils.log(url + "------url");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        setTitle(title);

        ActivityHelper.setStatusBarColor(this, Color.WHITE);
        ActivityHelper.setStatusBarTranslucent(this);
        initWebView(url);
    }

    @Override
    public void onWebViewTitleChanged(String title) {
        setTitle(title);
    }

    @Override
    public void onWebViewProgressChanged(int progress) {
        // Progress runs from 0 to 100, and at 100 the bar is hidden. Any lower value shows it
        // again, so a new load after a finished one (for example progress 10) brings the bar back
        // at 10.
        if (progress >= 100) {
            pbWeb.setVisibility(View.GONE);
        } else {
            if (pbWeb.getVisibility() == View.GONE) pbWeb.setVisibility(View.VISIBLE);
            pbWeb.setProgress(progress);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history and leaves the activity only when no
        // earlier page remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initWebView(String url) {
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(true);

        // Links go through the handler chain (FirstUrlHandler, then OriginUrlHandler); a link that
        // no handler takes stays inside this WebView instead of going to a browser.
        final UrlHandler urlHandler = new FirstUrlHandler(this);
        urlHandler.setNextHandler(new OriginUrlHandler(this));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the link was dealt with and must not be loaded;
                // false lets it load in place.
                return urlHandler.handleUrl(url);
            }
        });
        mWebView.setWebChromeClient(new MyWebChromeClient(this));

        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSavePassword(false);
        // The platform's default user agent is kept and "; MYAPP" is appended, so servers see the
        // usual identity followed by this marker.
        String userAgent1 = mWebView.getSettings().getUserAgentString();
        String newUa = userAgent1 +"; MYAPP";
        mWebView.getSettings().setUserAgentString(newUa);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 数据库
        mWebView.getSettings().setDatabaseEnabled(true);
        // getDir creates the app-private "database" directory if needed; its path is reused below
        // as the geolocation database path.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        mWebView.getSettings().setGeolocationEnabled(true);
        // 设置定位的数据库路径
        mWebView.getSettings().setGeolocationDatabasePath(dir);
        // 启用DOM storage API
        mWebView.getSettings().setDomStorageEnabled(true);

        // Loading starts only after the settings and both clients are in place, so the first page
        // already uses them.
        mWebView.loadUrl(url);
    }
}
