package net.lanretia;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrinor.flashlight.activity.TermsActivity;

/**
 * Shows the terms page. It swaps the loading view for the web view on finish, unless the error
 * layout already shows, and shows the error layout on failure.
 */
public class TermsWebViewClient extends WebViewClient {
    final TermsActivity activity;

    public TermsWebViewClient(TermsActivity termsActivity) {
        this.activity = termsActivity;
    }

    /**
     * Returning true stops the WebView from following any link the page navigates to. Loads
     * started from code are unaffected.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        TermsActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        if (TermsActivity.getErrorLayout(this.activity).getVisibility() != View.VISIBLE) {
            TermsActivity.getWebView(this.activity).setVisibility(View.VISIBLE);
        }
    }

    /**
     * This overload reports failures for any resource, not only the main page. So one failed
     * subresource is enough to show the error layout.
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        TermsActivity.getErrorLayout(this.activity).setVisibility(View.VISIBLE);
        TermsActivity.getWebView(this.activity).setVisibility(View.GONE);
    }

}
