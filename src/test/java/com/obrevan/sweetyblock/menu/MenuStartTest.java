/*
 * Launches the app from its launcher entry and checks the first menu frame. It covers the scene
 * the engine shows, the tile size, the turning banners in the menu layer, the menu music, and
 * where the ad banner is placed in the activity's content view.
 */
package com.obrevan.sweetyblock.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.obrevan.sweetyblock.TestApp;
import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;
import com.obrevan.sweetyblock.manager.MusicManager;

import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The launcher activity starts, the engine switches to the menu, music and banner start. */
@RunWith(RobolectricTestRunner.class)
public class MenuStartTest {
	@Test
	public void launcherShowsTheMenuScene() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
		// The manifest's first launcher match must be the menu activity.
		assertEquals(GalaxyGameActivity.class.getName(), launchers.get(0).activityInfo.name);

		GalaxyGameActivity activity = TestApp.startMenu();
		MenuScene menu = MenuScene.getInstance();
		assertTrue(activity.isGameLoaded());
		assertSame(menu, activity.getEngine().getScene());
		// The menu is shown on its own, with no child scene over it, and it is updating.
		assertTrue(!menu.hasChildScene() && !menu.isIgnoreUpdate());
		// the galaxy tile is one of the two tiles of its 204x127 image
		assertEquals(102, menu.soundButton.getWidth(), 0);
		assertEquals(127, menu.soundButton.getHeight(), 0);
		// the menu layer holds the banners and the buttons; the banners turn
		Entity layer = menu.getChildByIndex(menu.getChildCount() - 1);
		// The menu layer is taken as the scene's last child.
		assertEquals(13, layer.getChildCount());
		// each at its own speed: the three idle banners turn together, 360 degrees in 10 s
		float angle = layer.getChildByIndex(0).getRotation();
		TestApp.run(1000);
		// 360 degrees in 10 s is 36 per second, checked within 1 degree after 1000 ms.
		assertEquals(36, layer.getChildByIndex(0).getRotation() - angle, 1);
		assertEquals(layer.getChildByIndex(0).getRotation(), layer.getChildByIndex(2).getRotation(), 0.01f);

		MediaPlayer altMusic = TestApp.field(MusicManager.getInstance(), "altMusicPlayer");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(altMusic).getState());

		// dialog type 5: the version-notice banner sits bottom centre
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner's RelativeLayout is expected as the content view's second child.
		RelativeLayout banner = (RelativeLayout) content.getChildAt(1);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getChildAt(0).getLayoutParams()).getRules();
		// RelativeLayout.TRUE in a rule slot means the rule is set.
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
	}
}
