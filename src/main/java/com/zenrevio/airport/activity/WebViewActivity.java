/*
 * Shows the page whose address arrives as the "url" intent extra in an in-app WebView with
 * JavaScript enabled, copies each page title into the header TextView, and closes when the back
 * view is tapped.
 */
package com.zenrevio.airport.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;

/**
 * 在应用内打开 "url" 指定的网页，标题取网页标题
 */
public class WebViewActivity extends MosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        final TextView tvTitle = findViewById(R.id.tv_title);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页打开，不跳到浏览器
        webView.setWebViewClient(new WebViewClient());
        // Page titles are delivered through the Chrome client. tvTitle is final so that this
        // anonymous class can capture it.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        // The address is read from the "url" string extra, so whoever starts this activity must
        // supply it under that key.
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.business_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only business_back registers this listener, so any click ends the activity.
        finish();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
