/*
 * Taps the private high-score button at its scene centre and checks that the first activity
 * started is HightScore.
 */
package com.obrevan.sweetyblock.menu;

import static org.junit.Assert.assertEquals;

import com.obrevan.sweetyblock.TestApp;
import com.obrevan.sweetyblock.upsorce.HightScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The high-score button opens the score list. */
@RunWith(RobolectricTestRunner.class)
public class HighScoreButtonTest {
	@Test
	public void buttonStartsHightScore() {
		TestApp.startMenu();
		TestApp.tap(TestApp.center(TestApp.<HighScoreButton>field(MenuScene.getInstance(), "scoreButton")));
		assertEquals(HightScore.class.getName(), TestApp.nextStarted().getComponent().getClassName());
	}
}
