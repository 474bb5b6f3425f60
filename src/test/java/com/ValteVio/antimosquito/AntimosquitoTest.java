/*
 * Tests the repeller screen, reached the way a user reaches it: launch the app, tap the statuses
 * button on the option screen, then build the activity from the intent that tap started. Setup
 * registers every raw tone with ShadowMediaPlayer and sets system brightness to 120, so tests can
 * see it dimmed to 1 and then put back. The helpers assertPlaying and assertOff check the whole
 * visible state at once: tone resource, looping, button backgrounds, alert text and colour, and
 * both system and window brightness.
 */
package com.ValteVio.antimosquito;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AntimosquitoTest {

	/**
	 * Parallel with TONES: the button at index i must select the tone at index i, so keep both
	 * arrays in the same order.
	 */
	private static final int[] BUTTONS = { R.id.button_12k, R.id.button_14k, R.id.button_16k, R.id.button_20k, R.id.button_22k };
	private static final int[] TONES = { R.raw.pitch12, R.raw.pitch14, R.raw.pitch16, R.raw.pitch20, R.raw.pitch22 };
	/**
	 * The exact text the Facebook and Twitter share intents must carry.
	 */
	private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.ValteVio.antimosquito";

	/**
	 * Kept so tests can drive lifecycle steps, such as pause, on the same instance.
	 */
	private ActivityController<antimosquito> controller;
	private antimosquito screen;
	private ContentResolver settings;

	@Before
	public void openFromOptionScreen() throws Exception {
		for (int tone : TONES) {
			// ShadowMediaPlayer fails to prepare a data source that has no registered media info.
			// Here each tone gets a 1000 ms duration and no preparation delay. The URI must match
			// the one the player is given.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ValteVio.antimosquito/" + tone),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		OptionScreen options = (OptionScreen) Start.launch();
		settings = options.getContentResolver();
		// A known start value, so assertOff can check that brightness returns to 120 after being
		// dimmed to 1.
		Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 120);
		options.findViewById(R.id.button_Statuses).performClick();
		// Building from the intent the option screen actually started also checks that the tap
		// targets this activity.
		controller = Robolectric.buildActivity(antimosquito.class, shadowOf(options).getNextStartedActivity()).setup();
		screen = controller.get();
	}

	@Test
	public void mosquitoButtonOnLoopsTwentyKAndDims() throws Exception {
		click(R.id.button_mosquito);
		// Index 3 is the 20k button and pitch20, the tone the mosquito button plays by itself.
		assertPlaying(3);
		assertEquals(R.drawable.button_highlighted, mosquitoImage());
		assertEquals(1, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS));
		// The tolerance is zero, so the window value must be exactly 0.01f.
		assertEquals(0.01f, screen.getWindow().getAttributes().screenBrightness, 0f);
		assertEquals("Reduced Brightness to Save Battery !!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mosquitoButtonOffStopsToneAndRestores() throws Exception {
		click(R.id.button_mosquito);
		// The player is kept before switching off, since screen.mp may be replaced afterwards.
		MediaPlayer tone = screen.mp;
		click(R.id.button_mosquito);
		assertFalse(tone.isPlaying());
		assertOff();
		// By the third tap the old player has been released (state END), so turning on again does
		// not reuse it.
		click(R.id.button_mosquito);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(tone).getState());
	}

	@Test
	public void frequencyButtonsSwitchToneWhileOn() {
		click(R.id.button_mosquito);
		// For each index, the player that was playing before the tap must end and tone i must play
		// with only its button selected. The first pass replaces the 20k player started by the
		// mosquito button.
		for (int i = 0; i < BUTTONS.length; i++) {
			MediaPlayer previous = screen.mp;
			click(BUTTONS[i]);
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
			assertPlaying(i);
		}
	}

	@Test
	public void frequencyButtonWhileOffChangesNothing() {
		// While off, a frequency tap creates no player and leaves the button unmarked.
		click(R.id.button_16k);
		assertNull(screen.mp);
		assertEquals("Touch To Repel Mosquitoes", alert().getText().toString());
		assertEquals(R.drawable.buttn_normal, background(R.id.button_16k));
	}

	@Test
	public void pauseStopsToneAndResetsScreen() throws Exception {
		click(R.id.button_mosquito);
		MediaPlayer tone = screen.mp;
		// Runs onPause on the same instance. The tone must stop and the screen and brightness must
		// reset exactly as after a second mosquito tap.
		controller.pause();
		assertFalse(tone.isPlaying());
		assertOff();
	}

	@Test
	public void aboutMenuShowsDialog() {
		select(R.id.menuAntiMosquito, "Anti Mosquito");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Anti Mosquito", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Do you know only FEMALE mosquitoes are able to bite us!!"));
	}

	@Test
	public void shareGivesStoreLinkToFacebookAndTwitterAndLongTextToOthers() {
		String[] apps = { "com.facebook.katana", "com.twitter.android", "com.example.mail" };
		for (String app : apps) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = app;
			info.activityInfo.name = app + ".Share";
			// Each app is registered as a handler for a text/plain ACTION_SEND, so the activity's
			// lookup of share targets finds all three.
			shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
		}
		select(R.id.menuShare, "Share");
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Map<String, String> texts = new HashMap<String, String>();
		// The chooser's own intent plus its initial intents hold one intent per app. Keying them
		// by package makes their order irrelevant, and a size of 3 shows none was dropped or
		// doubled.
		Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		texts.put(first.getPackage(), first.getStringExtra(Intent.EXTRA_TEXT));
		for (Parcelable other : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
			texts.put(((Intent) other).getPackage(), ((Intent) other).getStringExtra(Intent.EXTRA_TEXT));
		}
		assertEquals(3, texts.size());
		assertEquals(STORE_LINK, texts.get(apps[0]));
		assertEquals(STORE_LINK, texts.get(apps[1]));
		assertTrue(texts.get(apps[2]).startsWith("Hey, \n\n I have used this fantastic Android app"));
	}

	@Test
	public void shareWithNoAppStartsNothing() {
		// No share handler is registered in this test, so nothing is started at all, not even an
		// empty chooser.
		select(R.id.menuShare, "Share");
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void backShowsInterstitialAndCloses() {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The stub ad logs every show; this reuses OptionScreenTest's log check.
		assertTrue(OptionScreenTest.adLogged(OptionScreenTest.AD_SHOWN));
		assertTrue(screen.isFinishing());
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
	}

	private TextView alert() {
		return screen.findViewById(R.id.textView_frequency_alert);
	}

	private int background(int button) {
		// getCreatedFromResId gives the resource a drawable was loaded from, so backgrounds can be
		// compared by id.
		return shadowOf(screen.findViewById(button).getBackground()).getCreatedFromResId();
	}

	private int mosquitoImage() {
		return shadowOf(((ImageButton) screen.findViewById(R.id.button_mosquito)).getDrawable()).getCreatedFromResId();
	}

	private void select(int item, String title) {
		Menu menu = shadowOf(screen).getOptionsMenu();
		// Checking the title first catches a menu id that points at the wrong item.
		assertEquals(title, menu.findItem(item).getTitle().toString());
		screen.onOptionsItemSelected(menu.findItem(item));
	}

	private void assertPlaying(int index) {
		assertEquals(TONES[index], shadowOf(screen.mp).getSourceResId());
		assertTrue(screen.mp.isPlaying());
		assertTrue(screen.mp.isLooping());
		for (int button : BUTTONS) {
			// Exactly one button, the one at index, has the selected background; every other
			// button is normal.
			assertEquals(button == BUTTONS[index] ? R.drawable.buttn_selected : R.drawable.buttn_normal, background(button));
		}
		String frequency = ((Button) screen.findViewById(BUTTONS[index])).getText().toString();
		// The expected text includes the button's own label, so renaming a button changes this
		// expectation too.
		assertEquals("Playing " + frequency + " Frequency..", alert().getText().toString());
		assertEquals(Color.GREEN, alert().getCurrentTextColor());
	}

	private void assertOff() throws Exception {
		for (int button : BUTTONS) {
			assertEquals(R.drawable.buttn_normal, background(button));
		}
		assertEquals(R.drawable.button_normal, mosquitoImage());
		assertEquals("Touch To Repel Mosquitoes", alert().getText().toString());
		assertEquals(Color.WHITE, alert().getCurrentTextColor());
		assertEquals(120, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS));
		// BRIGHTNESS_OVERRIDE_NONE means the window follows the system setting again.
		assertEquals(LayoutParams.BRIGHTNESS_OVERRIDE_NONE, screen.getWindow().getAttributes().screenBrightness, 0f);
	}
}
