/*
 * Loads the "url" extra into a WebView and titles the screen with the "windowTitl" extra.
 * YoutubePlayerActivity extends this class and shows its pages the same way.
 */
package com.telsaro.mobikoraigasjun;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page: extra "url" loaded in a WebView, titled by extra "windowTitl".
 */
public class FeedWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_web_view);
        setTitle(getIntent().getStringExtra("windowTitl"));
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
