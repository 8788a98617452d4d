/*
 * Checks two AdUtil rules under Robolectric. The banner is visible only while the connectivity
 * service reports an active network. The interstitial listener starts its saved intent when the ad
 * closes, while displayInterstitialR2 starts no screen.
 */
package com.bratetia.ronn.five5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: the rules AdUtil holds for the banner and the interstitials. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void bannerShowsOnlyWithANetwork() {
		assertEquals(View.VISIBLE, Screens.launch().findViewById(R.id.adView).getVisibility());
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null network info means no connection; the banner decision is made per launch, so only
		// the launch after this sees it.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertEquals(View.GONE, Screens.launch().findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void navigationGoesOnWhenTheAdClosesAndNotFromTheSecondInterstitial() {
		MainActivity main = Screens.launch();
		Intent songs = new Intent(main, SongsActivity.class);
		new AdUtil.LaunchAfterAdListener(songs, main).onAdClosed();
		// getNextStartedActivity removes the intent it returns, so the later null check sees only
		// what displayInterstitialR2 starts.
		assertEquals(songs, shadowOf(main).getNextStartedActivity());

		AdUtil.displayInterstitialR2(main);
		// Idling runs the posted load-failure callback, so the null proves that no screen is
		// started even after the load fails.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
