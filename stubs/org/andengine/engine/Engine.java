// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks on the main looper about 60 times a second while started: update-thread tasks, update
 * handlers, the scene, then the camera (and its HUD). Touches on the surface reach the HUD, then
 * the scene, in scene coordinates (y grows upwards).
 */
public class Engine {
	private static final long TICK_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private Scene mScene;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mLastTickMillis;
	private int mSurfaceWidth = 1, mSurfaceHeight = 1;

	/**
	 * Each tick runs on the main looper and reposts itself 16 ms later while running, so advancing
	 * Robolectric's clock drives the game; AndEngine runs its updates on a separate update thread
	 * instead.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			try {
				onUpdate((now - mLastTickMillis) * 1000000L);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			mLastTickMillis = now;
			if (mRunning) {
				mHandler.postDelayed(this, TICK_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(final long pNanosecondsElapsed) throws InterruptedException {
		final float secondsElapsed = pNanosecondsElapsed / 1000000000f;
		final List<Runnable> runnables = new ArrayList<>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			handler.onUpdate(secondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
		mCamera.onUpdate(secondsElapsed);
	}

	public void setSurfaceSize(int pWidth, int pHeight) {
		mSurfaceWidth = pWidth;
		mSurfaceHeight = pHeight;
	}

	public boolean onTouchEvent(final MotionEvent pEvent) {
		final float fractionX = pEvent.getX() / mSurfaceWidth;
		final float fractionY = 1 - pEvent.getY() / mSurfaceHeight;
		final HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(),
				fractionX * mCamera.getWidth(), fractionY * mCamera.getHeight()))) {
			return true;
		}
		if (mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(),
					mCamera.getXMin() + fractionX * mCamera.getWidth(), mCamera.getYMin() + fractionY * mCamera.getHeight()));
		}
		return true;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		// Queued for the next tick on the main looper, not for a separate update thread as in
		// AndEngine.
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
