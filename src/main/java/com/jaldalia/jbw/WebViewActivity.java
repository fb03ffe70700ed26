/*
 * Opens a URL passed in the launching Intent in an in-app WebView under the app's title bar.
 * getWebViewIntent packs url and title extras, and initData reads them back. Back presses walk the
 * page history before closing the screen.
 */
package com.jaldalia.jbw;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.basic.BaseActivity;
import com.common.utils.CheckUtil;

/**
 * 网页：在应用的标题栏下打开一个链接(首页广告)
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    /**
     * title为空时标题栏显示网页自己的标题
     */
    public static Intent getWebViewIntent(Context context, String url, String title) {
        // The extra keys must match those read in initData.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initData() {
        // Final so the chrome client below can test whether a title was supplied.
        final String title = getIntent().getStringExtra("title");
        setTitle(title);
        webView = (WebView) findViewById(R.id.webView);
        // Script and DOM storage are turned on for pages that need them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开，不跳浏览器
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // This fires for each loaded page, so without a fixed title the bar follows
                // navigation.
                if (CheckUtil.isEmpty(title)) {
                    setTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // 先在网页里后退
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
