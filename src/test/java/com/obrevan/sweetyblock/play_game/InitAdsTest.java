/*
 * Starts the game under Robolectric and checks that no interstitial or ad helper was built. It
 * then calls initAds directly with several dialog-type strings and reads the layout rules of the
 * banner each call adds to the content view. AppConfig.dialogType is static and shared, so restore
 * resets it after every test.
 */
package com.obrevan.sweetyblock.play_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.obrevan.sweetyblock.TestApp;
import com.ppwdplib.atools.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** KeyChecker refuses, so the game builds no ads; initAds, called directly, places the banner. */
@RunWith(RobolectricTestRunner.class)
public class InitAdsTest {
	@After
	public void restore() {
		// Puts back the default "5" AppConfig starts with, so a later test in the same process
		// does not inherit the last type set here.
		AppConfig.dialogType = "5";
	}

	/** Runs initAds and returns the layout rules of the banner it added to the game's content. */
	static int[] placed(Game_BlockGalaxy game, String dialogType) {
		AppConfig.dialogType = dialogType;
		game.initAds(game);
		ViewGroup content = game.findViewById(android.R.id.content);
		// The banner's wrapper is read as the content's last child, so this relies on initAds
		// appending its layout there; after repeated calls the newest wrapper is the last one.
		RelativeLayout wrapper = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
		assertTrue(wrapper.getChildAt(0) instanceof AdView);
		return ((RelativeLayout.LayoutParams) wrapper.getChildAt(0).getLayoutParams()).getRules();
	}

	@Test
	public void keyCheckRefusesAndInitAdsPlacesTheBannerByDialogType() {
		Game_BlockGalaxy game = TestApp.startGame();
		assertNull(game.interstitialAds);
		assertNull(game.adHelper);

		// The padded " 3 " must still give the top and right rules, so surrounding spaces are
		// accepted.
		int[] rules = placed(game, " 3 ");
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		// A valid type leaves the activity running; only the "x" case below must finish it.
		assertFalse(game.isFinishing());
		// out of 1..6: bottom centre (5); not a number: the game finishes, banner top centre (2)
		assertEquals(RelativeLayout.TRUE, placed(game, "9")[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		rules = placed(game, "x");
		// RelativeLayout.TRUE is -1 and an unset rule is 0, so -1 & -1 stays -1 while -1 & 0 gives
		// 0: one assert checks top and centre together.
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP] & rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertTrue(game.isFinishing());
	}
}
