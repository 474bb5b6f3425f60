/*
 * Menu screen with four buttons: one opens the frequency activity, one shows an interstitial ad,
 * and two open store pages through market: URIs. onCreate starts loading the interstitial before
 * any click, so that onClick and the back key can show it later. This activity is the single click
 * listener for all four buttons and tells them apart by reference. Pressing back shows the
 * interstitial and then finishes.
 */
package com.ValteVio.antimosquito;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class OptionScreen extends Activity implements OnClickListener {
	private Button Ratebutton ;
	private TextView  customText1;
	private InterstitialAd interstitial;
	 private Button statusButton;
	  private Button moreFreegameButton;
	  private Button RunInBgbutton;
	  
	  SessionManager session;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options_screen);
		// The ad request starts here so the ad has time to load before a button or the back key
		// calls show().
		interstitial = new InterstitialAd(this, "a152417d8e80c99");
		 AdRequest adRequest = new AdRequest();
		  interstitial.loadAd(adRequest);

		  statusButton = (Button) findViewById(R.id.button_Statuses);
		  statusButton.setOnClickListener(this);
		  moreFreegameButton = (Button) findViewById(R.id.button_FreeGames);
		  moreFreegameButton.setOnClickListener(this);
		  
		  Ratebutton = (Button) findViewById(R.id.buttonRateus);
		  Ratebutton.setOnClickListener(this);
		  RunInBgbutton = (Button) findViewById(R.id.button_background);
		  RunInBgbutton.setOnClickListener(this);
		  
		  Typeface font1 = Typeface.createFromAsset(getAssets(),"fonts/Artifika-Regular.ttf");
		  customText1 = (TextView) findViewById(R.id.textViewAppName);
		  customText1.setTypeface(font1);
		  customText1.setTextSize(20);

	}

	@Override
	public void onClick(View v) {
		
		// These are separate ifs rather than else-if; since v equals at most one button, only one
		// branch runs per click.
		if(v==statusButton)
		{
			Intent myIntent = new Intent(OptionScreen.this, antimosquito.class);
			OptionScreen.this.startActivity(myIntent);
		}
		  if(v==moreFreegameButton)
			{
			  Log.d("OKkkkkkkk", "Received adddddddddddddddddddddd");
			  interstitial.show();
			}
		  // Only the two store intents are inside the try; a device with no handler for market:
		  // URIs gets a short toast instead of a crash.
		  try {
		  if(v==Ratebutton)
		  {
			  startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.ValteVio.antimosquito")));
		  }
		  if(v==RunInBgbutton)
		  {
			  startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.ta.antimosquito.plus")));
		  }
		  } catch (ActivityNotFoundException e) {
			  Toast.makeText(this, "Not supported on your device.", Toast.LENGTH_SHORT).show();
		  }

	}
	

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		    	// The interstitial is shown and the activity finished in the same step, and
		    	// returning true consumes the key so the default back handling does not also run.
		    	interstitial.show();
		    	Log.d("OKkkkkkkk", "Received adddddddddddddddddddddd");
		    	finish();
		        return true;
		    }

		    return super.onKeyDown(keyCode, event);
		}

}
