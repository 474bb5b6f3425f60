/*
 * Plays looping tone clips from raw resources, lets the user pick among five of them, and dims the
 * screen during playback. The image button toggles playback: starting always begins with the
 * pitch20 clip, dims both the system brightness setting and this window, and marks the 20K button
 * selected. Stopping resets the player, clears all selections and restores the brightness read in
 * onCreate. The five frequency buttons only swap the clip while a tone is playing, and the fields
 * mp and stopped carry the player and play state between onClick, onPause and onDestroy. The
 * options menu shows an info dialog or builds a per-app share chooser, and back shows an
 * interstitial ad before finishing.
 */
package com.ValteVio.antimosquito;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class antimosquito extends Activity implements OnClickListener {

	public static final String PREFS_NAME1 = "MyPrefsFile1";

	private ImageButton button_mosquito;
	private Button button_12k;
	private Button button_14k;
	private Button button_16k;
	private Button button_20k;
	private Button button_22k;

	private TextView customText1;
	private TextView customText2;
	private TextView customText3;
	private TextView alertText;

	private InterstitialAd interstitial;
	/**
	 * Holds the system brightness read in onCreate; if the setting is missing, the exception is
	 * printed and the value stays 0, which is then what stopping and onPause write back.
	 */
	int curBrightnessValue;

	/**
	 * The current player, or null before the first start; each new clip replaces it only after the
	 * old one has been stopped and released.
	 */
	MediaPlayer mp;
	/**
	 * True while no tone plays; every branch of onClick reads it to decide between starting,
	 * swapping or stopping.
	 */
	boolean stopped = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.antimosquito_main);

		// Loaded at creation so the back key has an ad ready to show.
		interstitial = new InterstitialAd(this, "a152417d8e80c99");
		AdRequest adRequest = new AdRequest();
		interstitial.loadAd(adRequest);

		// to keep light always on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		 try {
			// Read before any tone starts, because starting overwrites the system setting with 1.
			curBrightnessValue = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
		} catch (SettingNotFoundException e) {
			e.printStackTrace();
		}
		 Log.v("curBrightnessValue",""+curBrightnessValue);
		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"fonts/Artifika-Regular.ttf");
		customText1 = (TextView) findViewById(R.id.textView1);
		customText1.setTypeface(font1);
		customText1.setTextSize(24);

		customText3 = (TextView) findViewById(R.id.textView2);
		customText3.setTypeface(font1);
		customText3.setTextSize(18);

		customText2 = (TextView) findViewById(R.id.select_frequency);
		customText2.setTypeface(font1);
		customText2.setTextSize(18);

		button_mosquito = (ImageButton) findViewById(R.id.button_mosquito);
		button_mosquito.setOnClickListener(this);
		
		button_12k = (Button) findViewById(R.id.button_12k);
		button_12k.setOnClickListener(this);
		button_14k = (Button) findViewById(R.id.button_14k);
		button_14k.setOnClickListener(this);
		button_16k = (Button) findViewById(R.id.button_16k);
		button_16k.setOnClickListener(this);
		button_20k = (Button) findViewById(R.id.button_20k);
		button_20k.setOnClickListener(this);
		button_22k = (Button) findViewById(R.id.button_22k);
		button_22k.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// This branch first highlights 20K and sets its alert text, then the stopped flag picks
		// between starting and stopping; the stop path overwrites those with the idle state.
		if (v == button_mosquito) {

			/*
			 * For turning OFF All previous Frequencies & selection
			 */
			button_12k.setBackgroundResource(R.drawable.buttn_normal);
			button_14k.setBackgroundResource(R.drawable.buttn_normal);
			button_16k.setBackgroundResource(R.drawable.buttn_normal);
			button_20k.setBackgroundResource(R.drawable.buttn_selected);
			button_22k.setBackgroundResource(R.drawable.buttn_normal);

			alertText = (TextView) findViewById(R.id.textView_frequency_alert);
			alertText.setText("Playing 20K Frequency..");
			alertText.setTextColor(Color.GREEN);

			if (stopped) {
				button_mosquito
						.setImageResource(R.drawable.button_highlighted);

				stopped = false;

				// The old player is stopped only if it is playing but released whenever it exists,
				// so a player left in the reset state by an earlier stop is freed here too.
				if (mp != null && mp.isPlaying()) {
					mp.stop();
				}
				if (mp != null) {
					mp.release();
				}
				// MediaPlayer.create returns a player that is already prepared, so start can be
				// called straight away.
				mp = MediaPlayer.create(this, R.raw.pitch20);

				mp.start();
				// Looping is set after start; the clip keeps repeating until stop or reset.
				mp.setLooping(true);

				// Changed Brightness of Screen
				Settings.System.putInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS, 1);
				// The system setting written above changes brightness for the whole device, while
				// screenBrightness (range 0 to 1, here 0.01) overrides it for this window at once.
				LayoutParams lp = getWindow().getAttributes();
				lp.screenBrightness = 0.01f;
				getWindow().setAttributes(lp);
				Log.e("chnged brightness", " 1");				
				Toast.makeText(this, "Reduced Brightness to Save Battery !!",
						Toast.LENGTH_LONG).show();
			} else {
				button_mosquito.setImageResource(R.drawable.button_normal);
				stopped = true;
				// stop then reset keeps the object in mp without releasing it; the next start
				// releases it before creating a new one, and onDestroy releases whatever is left.
				mp.stop();
				mp.reset();
				
				button_12k.setBackgroundResource(R.drawable.buttn_normal);
				button_14k.setBackgroundResource(R.drawable.buttn_normal);
				button_16k.setBackgroundResource(R.drawable.buttn_normal);
				button_20k.setBackgroundResource(R.drawable.buttn_normal);
				button_22k.setBackgroundResource(R.drawable.buttn_normal);

				alertText = (TextView) findViewById(R.id.textView_frequency_alert);
				alertText.setText("Touch To Repel Mosquitoes");
				alertText.setTextColor(Color.WHITE);
				
				// Restore previous Brightness of Screen
				Settings.System.putInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS, curBrightnessValue);
				// BRIGHTNESS_OVERRIDE_NONE drops the window override, so the system value just
				// restored applies again; for example, a value of 120 read at launch is written
				// back and shown.
				LayoutParams lp = getWindow().getAttributes();
				lp.screenBrightness = LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
				getWindow().setAttributes(lp);
				
				Log.v("restored britness to ",curBrightnessValue+"");

			}
		}

		/*
		 * _________________________________________ 12 K Button Actiity starts
		 * _________________________________________
		 */

		if (v == button_12k) {

			// Frequency buttons act only while a tone plays: each swaps mp for another looping
			// clip (12K to pitch12, 14K to pitch14, 16K to pitch16, 20K to pitch20, 22K to
			// pitch22) and moves the selected background to itself.
			if (!stopped) {

				stopped = false;
				if (mp != null && mp.isPlaying()) {
					mp.stop();
				}
				if (mp != null) {
					mp.release();
				}
				mp = MediaPlayer.create(this, R.raw.pitch12);
				mp.start();
				mp.setLooping(true);

				// Exactly one frequency button carries the selected background at a time; the
				// other four are set back to normal.
				button_12k.setBackgroundResource(R.drawable.buttn_selected);
				button_14k.setBackgroundResource(R.drawable.buttn_normal);
				button_16k.setBackgroundResource(R.drawable.buttn_normal);
				button_20k.setBackgroundResource(R.drawable.buttn_normal);
				button_22k.setBackgroundResource(R.drawable.buttn_normal);

				alertText = (TextView) findViewById(R.id.textView_frequency_alert);
				alertText.setText("Playing 12K Frequency..");
				alertText.setTextColor(Color.GREEN);
			} else {
				// With nothing playing, the click leaves stopped true and changes neither the
				// sound nor the buttons.
				stopped = true;
			}
		}

		/*
		 * _________________________________________ 14 K Button Actiity starts
		 * _________________________________________
		 */

		if (v == button_14k) {

			if (!stopped) {

				stopped = false;
				if (mp != null && mp.isPlaying()) {
					mp.stop();
				}
				if (mp != null) {
					mp.release();
				}
				// Same stop, release and recreate order as the 12K branch, with the pitch14 clip.
				mp = MediaPlayer.create(this, R.raw.pitch14);
				mp.start();
				mp.setLooping(true);

				button_12k.setBackgroundResource(R.drawable.buttn_normal);
				button_14k.setBackgroundResource(R.drawable.buttn_selected);
				button_16k.setBackgroundResource(R.drawable.buttn_normal);
				button_20k.setBackgroundResource(R.drawable.buttn_normal);
				button_22k.setBackgroundResource(R.drawable.buttn_normal);

				alertText = (TextView) findViewById(R.id.textView_frequency_alert);
				alertText.setText("Playing 14K Frequency..");
				alertText.setTextColor(Color.GREEN);
			} else {
				stopped = true;
			}
		}

		/*
		 * _________________________________________ 16 K Button Actiity starts
		 * _________________________________________
		 */

		else if (v == button_16k) {

			if (!stopped) {

				stopped = false;
				if (mp != null && mp.isPlaying()) {
					mp.stop();
				}
				if (mp != null) {
					mp.release();
				}

				// Same swap order as the other frequency branches, with the pitch16 clip.
				mp = MediaPlayer.create(this, R.raw.pitch16);
				mp.start();
				mp.setLooping(true);

				button_12k.setBackgroundResource(R.drawable.buttn_normal);
				button_14k.setBackgroundResource(R.drawable.buttn_normal);
				button_16k.setBackgroundResource(R.drawable.buttn_selected);
				button_20k.setBackgroundResource(R.drawable.buttn_normal);
				button_22k.setBackgroundResource(R.drawable.buttn_normal);

				alertText = (TextView) findViewById(R.id.textView_frequency_alert);
				alertText.setText("Playing 16K Frequency..");
				alertText.setTextColor(Color.GREEN);
			} else {
				stopped = true;
			}
		}
		/*
		 * _________________________________________ 20 K Button Actiity starts
		 * _________________________________________
		 */

		else if (v == button_20k) {

			if (!stopped) {

				stopped = false;
				if (mp != null && mp.isPlaying()) {
					mp.stop();
				}
				if (mp != null) {
					mp.release();
				}
				// Right after the image button has started playback with pitch20, pressing 20K
				// releases and recreates the same clip, so it restarts from the beginning.
				mp = MediaPlayer.create(this, R.raw.pitch20);
				mp.start();
				mp.setLooping(true);

				button_12k.setBackgroundResource(R.drawable.buttn_normal);
				button_14k.setBackgroundResource(R.drawable.buttn_normal);
				button_16k.setBackgroundResource(R.drawable.buttn_normal);
				button_20k.setBackgroundResource(R.drawable.buttn_selected);
				button_22k.setBackgroundResource(R.drawable.buttn_normal);

				alertText = (TextView) findViewById(R.id.textView_frequency_alert);
				alertText.setText("Playing 20K Frequency..");
				alertText.setTextColor(Color.GREEN);
			} else {
				stopped = true;
			}
		}

		/*
		 * _________________________________________ 22 K Button Actiity starts
		 * _________________________________________
		 */

		else if (v == button_22k) {

			if (!stopped) {

				stopped = false;
				if (mp != null && mp.isPlaying()) {
					mp.stop();
				}
				if (mp != null) {
					mp.release();
				}
				// Same swap order as the other frequency branches, with the pitch22 clip.
				mp = MediaPlayer.create(this, R.raw.pitch22);
				mp.start();
				mp.setLooping(true);

				button_12k.setBackgroundResource(R.drawable.buttn_normal);
				button_14k.setBackgroundResource(R.drawable.buttn_normal);
				button_16k.setBackgroundResource(R.drawable.buttn_normal);
				button_20k.setBackgroundResource(R.drawable.buttn_normal);
				button_22k.setBackgroundResource(R.drawable.buttn_selected);

				alertText = (TextView) findViewById(R.id.textView_frequency_alert);
				alertText.setText("Playing 22K Frequency..");
				alertText.setTextColor(Color.GREEN);
			} else {
				stopped = true;
			}
		}

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Any exception in these steps is printed and logged, so onPause itself never throws.
		try {

			// Leaving the screen always aims for the stopped state with the brightness put back,
			// matching the stop path of the image button.
			button_mosquito.setImageResource(R.drawable.button_normal);
			stopped = true;
			mp.stop();
			mp.reset();
			
			button_12k.setBackgroundResource(R.drawable.buttn_normal);
			button_14k.setBackgroundResource(R.drawable.buttn_normal);
			button_16k.setBackgroundResource(R.drawable.buttn_normal);
			button_20k.setBackgroundResource(R.drawable.buttn_normal);
			button_22k.setBackgroundResource(R.drawable.buttn_normal);

			alertText = (TextView) findViewById(R.id.textView_frequency_alert);
			alertText.setText("Touch To Repel Mosquitoes");
			alertText.setTextColor(Color.WHITE);
			
			// Restore previous Brightness of Screen
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, curBrightnessValue);
			LayoutParams lp = getWindow().getAttributes();
			lp.screenBrightness = LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
			getWindow().setAttributes(lp);
			
			Log.v("restored britness to ",curBrightnessValue+"");
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Error in intent : ", e.toString());

		}
	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the last player, whether it is playing or already reset; null means no tone was
		// ever started.
		if (mp != null) {
			mp.release();
		}
	}

	/*
	 * for Menu List
	 */

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The info item only shows a dialog and does not return early, so the share check below
		// also runs but cannot match the same item.
		if (item.getItemId() == R.id.menuAntiMosquito) {
			new AlertDialog.Builder(this)
					.setTitle("Anti Mosquito")
					.setIcon(R.drawable.icon)
					.setMessage(
							"Do you know only FEMALE mosquitoes are able to bite us!!\n\n"
									+ "and once a female mosquito has her eggs fertilised she will actively avoid any further contact with the male. she can recognise the sound of the vibrations from the wing beat of the male which it is claimed is sufficiently different from a females to enable this to happen \u2013 thus, \n\n"
									+ "upon recognising such wingbeats the female is \u2018repelled\u2019 away so as to avoid any further and now unwanted attentions of the male.\n "
									+ "\nThis application emit a very unique high frequency sound (ultra sound) that is similar to the sound of the vibrations from the wing beat of the male mosquitos and thus prevents you from getting bitten by mosquitoes.\nThe pitch of the sound is so high that MOST humans will not notice anything. \n\nUse the frequency controls to find the optimal repelling frequency for your region.\n\nTurn up the volume to the highest level for a more effective sound.")
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									// The positive button only logs; AlertDialog dismisses itself
									// when a button is pressed.
									Log.d("AlertDialog", "Positive");
								}
							}).show();

		}

		if (item.getItemId() == R.id.menuShare) {

			// Builds one ACTION_SEND intent per installed app that accepts text/plain, each pinned
			// to its own package so the subject and text can differ per app.
			final List<Intent> targetedShareIntents = new ArrayList<Intent>();
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			// Flags 0 lists every activity that matches the plain-text send intent.
			List<ResolveInfo> resInfo = getPackageManager()
					.queryIntentActivities(share, 0);

			// With no matching app, nothing is started and the method falls through to the
			// superclass.
			if (!resInfo.isEmpty()) {
				for (ResolveInfo info : resInfo) {

					final String packageName = info.activityInfo.packageName;

					Intent targetedShare = new Intent(
							android.content.Intent.ACTION_SEND);
					targetedShare.setType("text/plain");

					// for Subject String setup

					targetedShare
							.putExtra(
									Intent.EXTRA_SUBJECT,
									"Found a FREE fantastic Android app \"Anti Mosquito\" Really Helpful!!");

					// Two specific package names get the store link alone as text, and every other
					// app gets the longer message with the link inside; StringUtils.equals accepts
					// a null name and then simply compares false.
					if (StringUtils.equals(packageName, "com.facebook.katana")) {

						targetedShare
								.putExtra(
										Intent.EXTRA_TEXT,
										"https://play.google.com/store/apps/details?id=com.ValteVio.antimosquito");

					} else if (StringUtils.equals(packageName,
							"com.twitter.android")) {

						// currently same URL & text but you can change anytime.
						targetedShare
								.putExtra(
										Intent.EXTRA_TEXT,
										"https://play.google.com/store/apps/details?id=com.ValteVio.antimosquito");
					} else {

						targetedShare
								.putExtra(
										Intent.EXTRA_TEXT,
										"Hey, \n\n I have used this fantastic Android app called  \"Anti Mosquito\" and I definitely recommend that you use it.\n\nThis app repells mosquitoes and save you from Mosquito bites & diseases like maleria, Dengue, Fever etc. As it uses UltraSound so Its safe and eco friendly.\n\n Do download a FREE version from below link and I am sure you are going to keep it forever. \n\n https://play.google.com/store/apps/details?id=com.ValteVio.antimosquito\n\nEnjoy !! Have a Safe Life !! :)");
					}

					// setPackage limits each intent to its app, so the chooser shows each app once
					// with its own text.
					targetedShare.setPackage(packageName);
					targetedShareIntents.add(targetedShare);

				}

				// The first targeted intent becomes the chooser's base and the rest go in
				// EXTRA_INITIAL_INTENTS; with three apps found, one is removed and two are passed
				// in the array. resInfo was checked non-empty, so remove(0) always has an element.
				Intent chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0), "Share App via");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[] {}));
				startActivity(chooserIntent);
			}
		}
		// Both handled items still return the superclass result rather than true.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back shows the interstitial loaded in onCreate and finishes in one step; returning
			// true stops the default back handling from also running.
			interstitial.show();
			Log.d("OKkkkkkkk", "Received adddddddddddddddddddddd");
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
