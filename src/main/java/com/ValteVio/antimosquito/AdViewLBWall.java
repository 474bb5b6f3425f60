/*
 * Shows a remote app-wall page full screen in a WebView, with a progress dialog while it loads.
 * onCreate sets up a WebViewClient, starts the load and shows the dialog, and the client's
 * callbacks hide the dialog when the page finishes or fails. http and https links stay inside the
 * WebView, while any other scheme is handed to the system as an ACTION_VIEW intent and the
 * activity closes. The static flag initialLoadFinished is reset in each onCreate and marks whether
 * any page has finished, so only a failure before the first finished page closes the screen.
 */
package com.ValteVio.antimosquito;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class AdViewLBWall extends Activity {

    protected static final String TAG = "AdViewLBWall";
    /**
     * Static, so it is shared by every instance of this activity; onCreate sets it back to false
     * so each new screen starts in the first-load state.
     */
    private static boolean initialLoadFinished=false;
    private ProgressDialog progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leadbolt_app_wall);
        initialLoadFinished = false;

        WebView adWebView = (WebView) findViewById(R.id.adWebView);
        adWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "URL: " + url);

                // Any URL beginning with http, including https, returns false so the WebView loads
                // it itself.
                if (url.startsWith("http")) {
                    return false;
                } else { // non-http links are handed to the system
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        // The activity finishes in both the success path and the catch, so the
                        // wall never stays open behind whatever the intent launched.
                        AdViewLBWall.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(AdViewLBWall.this, "Not supported on your device.", 1000).show();
                        AdViewLBWall.this.finish();
                    }
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.i(TAG, "WebView failed to load. Error code:" + errorCode);
                // Once onPageFinished has set the flag, later errors are only logged and the page
                // stays on screen.
                if (AdViewLBWall.initialLoadFinished == false) { // prevents errors on further ad load attempts
                    view.setVisibility(View.INVISIBLE);
                    hideProgress();
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    AdViewLBWall.this.finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "WebView onPageFinished");
                hideProgress();
                AdViewLBWall.initialLoadFinished = true;
            }

        });

        String url = "http://ad.leadboltads.net/show_app_wall?section_id=794409788";

        WebSettings adWebSettings = adWebView.getSettings();
        adWebSettings.setJavaScriptEnabled(true);
        adWebView.setInitialScale(1);
        adWebView.setBackgroundColor(Color.TRANSPARENT);
        adWebView.loadUrl(url);
        // WebViewClient callbacks arrive on the UI thread after onCreate returns, so showing the
        // dialog after loadUrl still puts it up before onPageFinished can dismiss it.
        showProgress();
    }

    /**
     * The dialog is created on the first call and reused by later calls.
     */
    private void showProgress() {
        // Create progress bar
        if (progress == null) {
            progress = new ProgressDialog(this);
            progress.setMessage("Loading...");
        }

        progress.show();
    }

    private void hideProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from outliving the visible activity.
        hideProgress();
    }

}
