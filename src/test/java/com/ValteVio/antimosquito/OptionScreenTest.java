/*
 * Tests the launcher's option screen, opened through Start.launch() before each test, covering its
 * title text, where each button leads and what back does. Ads are checked only through the log
 * lines of the stub InterstitialAd, read by adLogged, which AntimosquitoTest also uses. The store
 * tests check the ACTION_VIEW intent that is started, or the toast when no activity can take it.
 */
package com.ValteVio.antimosquito;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OptionScreenTest {

	/**
	 * Matches the log line the stub's show() writes for the ad unit the app uses.
	 */
	static final String AD_SHOWN = "shows ad unit a152417d8e80c99";

	private OptionScreen screen;

	@Before
	public void launch() throws Exception {
		screen = (OptionScreen) Start.launch();
	}

	static boolean adLogged(String message) {
		// True if any entry under the stub's tag has exactly this text, no matter how many ad
		// calls came before it.
		return ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.equals(message));
	}

	@Test
	public void launchShowsAppNameInItsFontAndLoadsAd() {
		TextView name = screen.findViewById(R.id.textViewAppName);
		assertEquals("Anti Mosquito", name.getText().toString());
		assertEquals("fonts/Artifika-Regular.ttf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
		// getTextSize reports pixels, not the unit used in the layout.
		assertEquals(20f, name.getTextSize(), 0f);
		assertTrue(adLogged("loads ad unit a152417d8e80c99"));
	}

	@Test
	public void statusesButtonOpensRepellerScreen() {
		screen.findViewById(R.id.button_Statuses).performClick();
		assertEquals(antimosquito.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void freeGamesButtonShowsInterstitial() {
		screen.findViewById(R.id.button_FreeGames).performClick();
		assertTrue(adLogged(AD_SHOWN));
	}

	@Test
	public void rateUsButtonOpensStorePage() {
		assertOpensStorePage(R.id.buttonRateus, "market://details?id=com.ValteVio.antimosquito");
	}

	@Test
	public void backgroundButtonOpensPlusStorePage() {
		assertOpensStorePage(R.id.button_background, "market://details?id=com.ta.antimosquito.plus");
	}

	@Test
	public void storeButtonsWithoutStoreToastInsteadOfCrashing() {
		// Makes unresolved intents throw, standing in for a device with no store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (int button : new int[] { R.id.buttonRateus, R.id.button_background }) {
			// Reset between buttons, so the second button's toast can't be mistaken for the
			// first's.
			ShadowToast.reset();
			screen.findViewById(button).performClick();
			assertEquals("Not supported on your device.", ShadowToast.getTextOfLatestToast());
		}
	}

	/**
	 * Clicks the button and expects the next started intent to be a VIEW of exactly this address.
	 */
	private void assertOpensStorePage(int button, String page) {
		screen.findViewById(button).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(page, started.getDataString());
	}

	@Test
	public void backShowsInterstitialAndCloses() {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(adLogged(AD_SHOWN));
		assertTrue(screen.isFinishing());
	}
}
