/*
 * Android activity that starts the game engine and holds the sizes the rest of the game reads.
 * onCreate sets up AppConfig and the banner, then the engine asks in turn for options (built with
 * the shared camera and GalaxyResolutionPolicy), the engine, resources and the scene. The policy
 * fills screenWidth and screenHeight, and onCreateResources passes them to ResourceManager with
 * their ratios to the design size. Static helpers read and write the "BlockGalaxySettings"
 * preferences, and music follows pause and resume.
 */
package com.obrevan.sweetyblock.game_block;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;

import com.ads.manager.BannerAds;
import com.ads.manager.ExitDialog;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.manager.SceneManager;
import com.obrevan.sweetyblock.menu.MenuScene;
import com.ppwdplib.atools.AppConfig;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GalaxyGameActivity extends BaseGameActivity
{
	public float screenWidth,screenHeight,widthInches,heightInches;
	/**
	 * GalaxyResolutionPolicy clamps the derived scene width and height into these ranges.
	 */
	static float minDesignWidth = 480, minDesignHeight = 320;
	static float maxDesignWidth = 2560, maxDesignHeight = 1600;
	static float designWidth = 480, designHeight = 800; // should match design	
	static float phoneDiagonalInches = 4.472441f, tabletDiagonalInches = 2.805118f;
	/**
	 * Created in onCreateEngineOptions and resized by GalaxyResolutionPolicy when the view is
	 * measured.
	 */
	public static SmoothGameCamera camera;
	BannerAds versionBanner;
	public static Typeface typeface;
	public boolean started = false;

	public static int getIntSetting(String key)
	{
		return ResourceManager.getActivity().getSharedPreferences("BlockGalaxySettings", Activity.MODE_PRIVATE).getInt(key, 0);
	}

	public static int putIntSetting(String key, int val)
	{
		return ResourceManager.getActivity().getSharedPreferences("BlockGalaxySettings", Activity.MODE_PRIVATE).edit().putInt(key, val).commit() ? val : val;
	}

	private void initStatistics()
	{
		// From API 10 up, permitAll lifts StrictMode's thread checks, so disk or network work on
		// the main thread is not flagged.
		if (android.os.Build.VERSION.SDK_INT > 9)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		AppConfig.init(this.getBaseContext(), "YOUR_APP_ID","dp_sSweetyBlock", "GooglePlay","pu");
		// showVersionNotice reads AppConfig.getDialogType, so it runs after AppConfig.init.
		showVersionNotice(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initStatistics();
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Fixed stepping is off, so each frame's elapsed time passes straight through, and 60 only
		// sets updateRate and the step length.
		return new FixedStepEngine(pEngineOptions, 60, false);
	}

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		GalaxyResolutionPolicy policy = new GalaxyResolutionPolicy(this);
		// The 320 by 240 bounds are replaced by camera.set in the policy's onMeasure.
		camera = new SmoothGameCamera(0, 0, 320, 240 ,4000, 2000, 0.5f);
		EngineOptions options = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR, policy, camera);
		options.getAudioOptions().setNeedsSound(true);
		options.getAudioOptions().setNeedsMusic(true);
		options.getRenderOptions().setDithering(true);
		options.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
		options.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return options;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) 
	{	
		// The cast needs the engine made by onCreateEngine. Scale factors are scene size over
		// design size, so a 480 by 853.3 scene gives 1 and about 1.067.
		ResourceManager.init(this, (FixedStepEngine)this.getEngine(), getApplicationContext(), screenWidth, screenHeight, screenWidth/designWidth, screenHeight/designHeight);
		boolean quality = getBooleanSetting("quality");
		ResourceManager.getInstance().fullResolution = quality;
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourceManager.loadMenuAssets();
		SceneManager.getInstance().switchToMenu();
		MusicManager.getInstance().loadPlayers();
		MusicManager.getInstance().playAltMusic();	
		// This hands back whatever scene the engine holds after switchToMenu.
		pOnCreateSceneCallback.onCreateSceneFinished(this.mEngine.getScene());
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		System.gc();
		// isGameLoaded stays false until the engine's create steps finish, so music is not touched
		// before loadPlayers has run.
		if (isGameLoaded()  && MenuScene.getInstance().musicEnabled ) 
		{
			MusicManager.getInstance().playAltMusic();
		}  
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		if (isGameLoaded() )
		{
			MusicManager.getInstance().pauseAltMusic();
		}
	}

	public void showVersionNotice(Activity context)
	{
		// Location starts at 2, and a parsed value outside 1 to 6 becomes 5, so "3" gives 3 and
		// "8" gives 5.
		int location = 2;
		try
		{
			String s = AppConfig.getDialogType().trim();
			location = Integer.parseInt(s);
			if(location <1 || location > 6)
				location = 5;
		}
		catch (Exception e)
		{
			// On any failure to read or parse, the activity is asked to finish, yet the banner
			// below is still built with location 2.
			context.finish();
		}
		versionBanner = new BannerAds(context, String.valueOf(location), "0.6");	
	}

	public void onBackPressed()
	{
		// Back does nothing until ResourceManager holds the engine, and super is never called, so
		// Back alone never closes the activity.
		if(ResourceManager.getInstance().engine != null)
		{
			ExitDialog exitDialog = new ExitDialog(ResourceManager.getActivity());
			exitDialog.show();		
		}    	
	}

	static public boolean getBooleanSetting(String key) {
		return ResourceManager.getActivity().getSharedPreferences("BlockGalaxySettings", Activity.MODE_PRIVATE).getBoolean(key, false);
	}

	/**
	 * Returns true as soon as any network from getAllNetworkInfo is CONNECTED, and false when the
	 * service or the list is missing.
	 */
	static public boolean isNetworkConnected(Context pContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager)ResourceManager.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		}
		NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
		if (networks != null) {
			for (int i = 0; i < networks.length; i++) {
				if (networks[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Ends the whole process after the activity is destroyed, so static fields such as camera
		// and typeface start from scratch on the next launch.
		System.exit(0);
	}
}
