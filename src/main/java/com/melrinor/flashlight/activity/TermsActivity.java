/*
 * Loads the bundled terms page into a WebView. TermsWebViewClient gets this activity and can reach
 * the web, loading and error views through the static getters.
 */
package com.melrinor.flashlight.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.TermsWebViewClient;

/**
 * Shows the terms page shipped in the assets, with a loading view until it has finished.
 */
public class TermsActivity extends BaseTransparentActivity {
    private static final String TERMS_URL = "file:///android_asset/terms.html";

    private WebView webView;
    private View loadingView;
    private View errorLayout;

    public static WebView getWebView(TermsActivity activity) {
        return activity.webView;
    }

    public static View getLoadingView(TermsActivity activity) {
        return activity.loadingView;
    }

    public static View getErrorLayout(TermsActivity activity) {
        return activity.errorLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        webView = findViewById(R.id.terms_web_view);
        loadingView = findViewById(R.id.terms_loading);
        errorLayout = findViewById(R.id.terms_error);
        // The client is set before loadUrl so that it receives the callbacks for the first load.
        webView.setWebViewClient(new TermsWebViewClient(this));
        webView.loadUrl(TERMS_URL);
    }
}
