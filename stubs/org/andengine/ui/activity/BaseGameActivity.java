// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game interface in AndEngine's order: engine options, engine, a content view measured
 * by the resolution policy, then (after the first layout) resources, scene and populate. The
 * engine ticks while the activity is resumed and the game is loaded.
 */
public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	private boolean mGameCreated;
	private boolean mResumed;

	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		setContentView(new RenderSurfaceView());
	}

	private void onCreateGame() {
		onCreateResources(() -> onCreateScene(pScene -> {
			mEngine.setScene(pScene);
			onPopulateScene(pScene, () -> {
				mGameCreated = true;
				if (mResumed) {
					mEngine.start();
				}
			});
		}));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mResumed = true;
		if (mGameCreated) {
			mEngine.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mResumed = false;
		mEngine.stop();
	}

	public boolean isGameLoaded() {
		return mGameCreated;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public SoundManager getSoundManager() {
		return mEngine.getSoundManager();
	}

	/**
	 * Takes the place of the GL surface: sized by the resolution policy, it hands its touches to
	 * the engine and creates the game once it has been laid out.
	 */
	private class RenderSurfaceView extends View implements IResolutionPolicy.Callback {
		private boolean mLaidOut;

		RenderSurfaceView() {
			super(BaseGameActivity.this);
		}

		@Override
		protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
			mEngine.getEngineOptions().getResolutionPolicy().onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
		}

		@Override
		public void onMeasured(int pWidth, int pHeight) {
			setMeasuredDimension(pWidth, pHeight);
		}

		@Override
		protected void onLayout(boolean pChanged, int pLeft, int pTop, int pRight, int pBottom) {
			mEngine.setSurfaceSize(pRight - pLeft, pBottom - pTop);
			if (!mLaidOut) {
				mLaidOut = true;
				post(BaseGameActivity.this::onCreateGame);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent pEvent) {
			return mEngine.onTouchEvent(pEvent);
		}
	}
}
