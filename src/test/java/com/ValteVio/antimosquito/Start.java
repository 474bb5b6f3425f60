/*
 * A runnable entry test that starts the app as a launcher would and prints the first screen's view
 * tree, plus the launch() helper that the other tests share. launch() asks the package manager for
 * the launch intent, loads the activity class named in it and runs Robolectric's full setup on it.
 */
package com.ValteVio.antimosquito;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The README's start: opens the app under Robolectric from its launch intent and prints the first screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Starts the launcher activity that the package manager resolves for this package. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launch target is not an Activity. If no
		// launch intent exists, the getComponent() call above fails on null first.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void run() throws Exception {
		Activity activity = launch();
		System.out.println(activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
		print(activity.findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// Views without an id skip the name, since looking up NO_ID as a resource would throw.
		if (view.getId() != View.NO_ID) {
			line += " " + view.getResources().getResourceEntryName(view.getId());
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// The font name comes from Robolectric's record of how the typeface was created.
			line += " \"" + text.getText() + "\" " + text.getTextSize() + "px, font "
					+ shadowOf(text.getTypeface()).getFontDescription().getFamilyName();
		}
		System.out.println(line);
		// Depth first: each child prints right under its parent, indented two more spaces.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
