/*
 * Hosts a single WebView that loads the address passed in the KEY_URL extra, with JavaScript
 * enabled. findId must run before addOnListener and processData, because both use the view it
 * looks up. An error retry reloads the current page.
 */
package com.example.commonlib.base;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.commonlib.R;

/**
 * Shows the page named by the "key_url" extra; links open in the same view and the page title
 * becomes the screen title.
 */
public class WebActivity extends BaseActivity {
    /**
     * Intent extra key read by processData; when it is absent nothing is loaded and the view stays
     * blank.
     */
    public static final String KEY_URL = "key_url";
    private WebView webView;

    @Override
    public void initInjector() {

    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.commonlib_activity_web);
    }

    @Override
    protected void findId() {
        webView = findViewById(R.id.commonlib_web_view);
    }

    @Override
    protected void addOnListener() {
        // A plain WebViewClient makes followed links load inside this view instead of being handed
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports is passed on, so the screen title follows
                // navigation.
                setShownTitle(title);
            }
        });
    }

    @Override
    protected void processData() {
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra(KEY_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void exceptionAgainRequest() {
        webView.reload();
    }
}
