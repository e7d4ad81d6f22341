/*
 * Takes over every link the page follows: it loads the requested URL itself into the same view and
 * returns true, so WebView does not load it on its own.
 */
package com.eltatia;

import android.app.Dialog;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebDialogClient extends WebViewClient {

    WebDialogClient(final WebDialogRunnable runnable, final WebView webView, final Dialog dialog) {
    }

    // Keeps the pages that the dialog opens in its own WebView
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
