/*
 * Robolectric tests for the wall activity that shows a web page in a WebView. Each test builds the
 * activity with open() and then calls the WebViewClient that the activity installed directly,
 * checking the loaded address, the loading dialog, where links are sent and how errors close the
 * screen. open() must run before anything else because it fills all four fields from a newly built
 * activity. Calling it again replaces them, which the last test uses to check a second instance.
 */
package com.ValteVio.antimosquito;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdViewLBWallTest {

	/**
	 * Null until open() runs. Each call to open() points these fields at a new activity.
	 */
	private AdViewLBWall wall;
	private WebView web;
	private WebViewClient client;
	private ProgressDialog progress;

	private void open() {
		wall = Robolectric.buildActivity(AdViewLBWall.class, new Intent(RuntimeEnvironment.getApplication(), AdViewLBWall.class)).setup().get();
		web = wall.findViewById(R.id.adWebView);
		client = shadowOf(web).getWebViewClient();
		// Takes the most recent dialog shown anywhere in the test, so this relies on setup showing
		// the progress dialog last.
		progress = (ProgressDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void loadsWallAddressWithLoadingDialog() {
		open();
		// The load happens during setup(), so the address is already recorded by the time open()
		// returns.
		assertEquals("http://ad.leadboltads.net/show_app_wall?section_id=794409788", shadowOf(web).getLastLoadedUrl());
		assertTrue(progress.isShowing());
		assertEquals("Loading...", shadowOf(progress).getMessage().toString());
	}

	@Test
	public void httpLinkStaysInView() {
		open();
		// Returning false leaves the http(s) page to the WebView itself, and the activity stays
		// open.
		assertFalse(client.shouldOverrideUrlLoading(web, "https://example.com/game"));
		assertFalse(wall.isFinishing());
	}

	@Test
	public void otherLinkGoesToSystemAndClosesWall() {
		open();
		// Returning true means the activity handled the link itself: it starts an ACTION_VIEW
		// intent for the same address and finishes.
		assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=com.example.game"));
		Intent started = shadowOf(wall).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.example.game", started.getDataString());
		assertTrue(wall.isFinishing());
	}

	@Test
	public void unhandledLinkToastsAndClosesWall() {
		open();
		// With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
		// nothing resolves. The market link then has no handler, which forces the toast fallback.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=com.example.game"));
		assertEquals("Not supported on your device.", ShadowToast.getTextOfLatestToast());
		assertTrue(wall.isFinishing());
	}

	@Test
	public void errorBeforeFirstPageClosesWallAndFinishedPageHidesDialog() {
		open();
		// An error arriving before any page has finished hides the WebView, dismisses the dialog
		// and finishes the activity.
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://ad.leadboltads.net/");
		assertEquals(View.INVISIBLE, web.getVisibility());
		assertFalse(progress.isShowing());
		assertTrue(wall.isFinishing());

		// This is a second, new instance. After onPageFinished the same error no longer finishes
		// it, so closing on error applies only before the first page.
		open();
		client.onPageFinished(web, "http://ad.leadboltads.net/");
		assertFalse(progress.isShowing());
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://ad.leadboltads.net/");
		assertFalse(wall.isFinishing());
	}
}
