/*
 * Test helpers that launch the menu activity and the game, and that drive them through the main
 * looper and touch events mapped from scene coordinates. menu and menuController are set by
 * startMenu and are what touch and the lifecycle tests act on, so startMenu must run before touch
 * or tap. startScoreServer rewrites the static ServerUrls fields, so every later request in the
 * same JVM goes to the local server.
 */
package com.obrevan.sweetyblock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;
import com.obrevan.sweetyblock.menu.MenuScene;
import com.obrevan.sweetyblock.play_game.Game_BlockGalaxy;
import com.obrevan.sweetyblock.upsorce.ServerUrls;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import scoreserver.ScoreServer;

/**
 * Starts the app the way a user does and touches it. The app keeps its state in singletons, as
 * one process would, so each test class (one JVM each) starts it once.
 */
public final class TestApp {
	public static GalaxyGameActivity menu;
	public static ActivityController<GalaxyGameActivity> menuController;

	/** Launches the menu activity and lets the engine finish its delayed switch to the menu scene. */
	public static GalaxyGameActivity startMenu() {
		// Every media source reports a 3600000 ms duration and no preparation delay, so music
		// starts at once and does not finish during a test.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		menuController = Robolectric.buildActivity(GalaxyGameActivity.class).setup();
		menu = menuController.get();
		run(1000);
		return menu;
	}

	/** Starts the menu, taps the galaxy tile and starts the game from the intent the tile sends. */
	public static Game_BlockGalaxy startGame() {
		startMenu();
		tap(center(MenuScene.getInstance().soundButton));
		// This gives the tile's shrink time to finish and start the game before the intent is
		// read.
		run(500);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The game is built from the tile's own intent, so it gets whatever extras the menu sends.
		return Robolectric.buildActivity(Game_BlockGalaxy.class, intent).setup().get();
	}

	/** Lets the main looper (engine ticks, timers, posted work) run for that long. */
	public static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds, for work finishing on other threads. */
	public static void runUntil(BooleanSupplier condition) {
		// The wait is capped at 10 s of wall-clock time and then returns quietly, so callers must
		// check the condition again themselves.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// The real sleep gives other threads time to post their results before the next idle.
			SystemClock.sleep(10);
		}
	}

	/** An entity's centre in the coordinates of its scene, y upwards. */
	public static float[] center(Entity entity) {
		float x = entity.getWidth() / 2, y = entity.getHeight() / 2;
		// Each step maps the point from a child's space into its parent's, with the entity's
		// position at its centre. Example: a 102-wide tile at x 200 gives 200 + (51 - 51) * scale
		// = 200, and a parent at x 400 with width 800 then gives 400 + (200 - 400) * 1 = 200.
		// Rotation is not applied, so ancestors must be unrotated.
		for (Entity e = entity; e != null; e = e.getParent()) {
			x = e.getX() + (x - e.getWidth() / 2) * e.getScaleX();
			y = e.getY() + (y - e.getHeight() / 2) * e.getScaleY();
		}
		return new float[] { x, y };
	}

	/** Touches the menu's content view where the camera shows that scene point. */
	public static void touch(int action, float[] scenePoint) {
		ViewGroup content = menu.findViewById(android.R.id.content);
		Camera camera = menu.getEngine().getCamera();
		float x = (scenePoint[0] - camera.getXMin()) / camera.getWidth() * content.getWidth();
		// View y grows downwards, so the scene fraction is flipped. Example: with a camera 480
		// high from yMin 0, scene y 360 lands a quarter of the way down the view.
		float y = (1 - (scenePoint[1] - camera.getYMin()) / camera.getHeight()) * content.getHeight();
		long now = SystemClock.uptimeMillis();
		// Events always go to the menu activity's content view, even after a game activity has
		// been built.
		content.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Press, hold for a few frames, release, and let the release animation finish. */
	public static void tap(float[] scenePoint) {
		touch(MotionEvent.ACTION_DOWN, scenePoint);
		run(200);
		touch(MotionEvent.ACTION_UP, scenePoint);
		run(300);
	}

	/** Starts the score-server stand-in on this machine and points ServerUrls's fields at it. */
	public static HttpServer startScoreServer() throws IOException {
		HttpServer server = ScoreServer.start(0);
		// Port 0 lets the system pick a free port, so the three URLs are rebuilt from the port it
		// actually bound.
		ServerUrls.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/sc/";
		ServerUrls.scoreUrl = ServerUrls.baseUrl + "score.jsp";
		// pageUrl ends with "page=", and callers append the number, as in pageUrl + 1.
		ServerUrls.pageUrl = ServerUrls.baseUrl + "GetDC?game_id=" + ServerUrls.gameId + "&page=";
		return server;
	}

	/** Reads a private field, for state the app keeps no getter for. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			// Only fields declared on the runtime class itself are found; a superclass's field
			// fails the test through the AssertionError.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static Intent nextStarted() {
		// Each call takes the next started intent off the queue, so a second call returns the one
		// after it, or null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static boolean finishing(Activity activity) {
		return activity.isFinishing();
	}
}
