/*
 * Shows a full-screen, see-through dialog whose WebView loads a given URL, with a close button
 * that dismisses it. It is a Runnable so it can be posted to the UI thread, as
 * Wrapper.openWebBrowser does. It reads the shared Wrapper.activity, which setActivity must have
 * set first, and passes itself, the web view and the dialog to a WebDialogClient.
 */
package com.eltatia;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import shankoemee.fun.club.R;

class WebDialogRunnable implements Runnable {
    /**
     * Fixed at construction, so every run() builds a new dialog for this same URL.
     */
    final String url;

    WebDialogRunnable(final String url) {
        this.url = url;
    }

    @Override
    public void run() {
        final Dialog dialog = new Dialog(Wrapper.activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_main);
        ImageButton button = dialog.findViewById(R.id.btn_close);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        WebView webView = dialog.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Serves a cached copy whenever one exists, even a stale one, and uses the network only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl(url);

        webView.setWebViewClient(new WebDialogClient(this, webView, dialog));
        // Background, size and gravity are set after show() so they act on the window once it is
        // displayed.
        dialog.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
    }

}
