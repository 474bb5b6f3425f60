/*
 * Checks that SessionManager's rated flag outlives any one instance: every step uses a new
 * SessionManager on the same application context, so a value can carry over only if it is stored.
 */
package com.ValteVio.antimosquito;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

	@Test
	public void ratedFlagDefaultsToFalsePersistsAndIsReset() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(new SessionManager(context).isRate());
		new SessionManager(context).setRated(true);
		assertTrue(new SessionManager(context).isRate());
		// createLoginSession clears the flag back to false.
		new SessionManager(context).createLoginSession();
		assertFalse(new SessionManager(context).isRate());
	}
}
