/*
 * Holds the activity, engine, context and screen size passed to init, and loads fonts and textures
 * on demand into static and instance fields. loadMenuAssets loads the main-menu textures and then
 * the fonts, and loadPauseTextures loads the pause-screen textures. Each texture loader switches
 * the factory's asset base path to its own folder and restores the previous path when it ends.
 * Each asset is created only while its field is still null, so repeated calls load only what is
 * missing. When fullResolution is false, createRegion and ScalableTextureRegion together stretch a
 * region over its whole atlas at doubled size.
 */
package com.obrevan.sweetyblock.manager;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.obrevan.sweetyblock.game_block.FixedStepEngine;
import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.color.Color;

/**
 * Singleton holding the activity, engine and screen size, plus lazily loaded fonts and textures.
 * init must run before any loader, because the loaders read activity and engine.
 */
public class ResourceManager {
	private static final ResourceManager		instance				= new ResourceManager();
	/**
	 * Whole-image regions from createRegion use bilinearOptions, and the per-asset atlases in the
	 * loaders use atlasOptions; both are set to BILINEAR.
	 */
	private static final TextureOptions			bilinearOptions			= TextureOptions.BILINEAR;
	private static final TextureOptions			atlasOptions			= TextureOptions.BILINEAR;

	private static String						charset					= "ABCDEFGHIJLKMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890~`!@#$%^&*()-_=+[] {};:'\",<.>?/\\";
	private static float						scaleFactor				= 1.04f;

	/**
	 * engine, context, activity and the four size fields are filled only by init, and they stay
	 * null or zero until it runs.
	 */
	public FixedStepEngine						engine;
	public Context								context;
	public GalaxyGameActivity							activity;
	public float								width;
	public float								height;
	public float								scaleX;
	public float								scaleY;

	// =============== FONTS ================
	public static Font							titleFont;
	public static Font							largeFont;
	public static Font							monoFont;

	// =============== TEXTURES ================
	public static TextureRegion					backgroundTexture;
	// menu resources
	public static TextureRegion					galaxy1Part1;
	public static TextureRegion					galaxy1Part2;
	public static TextureRegion					galaxy2Part1;
	public static TextureRegion					galaxy2Part2;
	public static TextureRegion					galaxy2Part3;
	public static TextureRegion					galaxy2Part4;
	public static TextureRegion					galaxy3Part1;
	public static TextureRegion					galaxy3Part2;
	public static TextureRegion					galaxy3Part3;
	public static TiledTextureRegion			galaxyTiles;
	// pause resources
	public TiledTextureRegion					checkMusic;
	public TextureRegion						yesButton;
	public TextureRegion						optionMusicDialog;
	public TiledTextureRegion					soundToggle;
	public TiledTextureRegion					musicToggle;
	/**
	 * Holds the factory's asset base path while a loader runs, so the loader can put it back at
	 * the end.
	 */
	private String								savedBasePath			= "";

	/**
	 * Defaults to true. When it is false, createRegion doubles region sizes and
	 * ScalableTextureRegion maps each region over its whole texture.
	 */
	public boolean								fullResolution			= true;

	private Rect								tmpRect					= new Rect();
	private float								lastX					= 0;
	private float								lastY					= 0;

	public static ResourceManager getInstance() {
		return instance;
	}

	/**
	 * Builds one atlas exactly the size of the image, places the image at 0,0 and wraps it in a
	 * ScalableTextureRegion that covers it. The path is the factory's current asset base path plus
	 * filename, so callers set the base path first. At half resolution a 400x300 image yields a
	 * region reporting 800x600, while its UVs still span 0 to 1.
	 */
	private TextureRegion createRegion(String filename, TextureOptions options) {
		IBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(
				activity.getAssets(), BitmapTextureAtlasTextureRegionFactory.getAssetBasePath() + filename);
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), source.getTextureWidth(),
				source.getTextureHeight(), options);
		final TextureRegion tex = new ScalableTextureRegion(this, atlas, 0, 0, source.getTextureWidth(),
				source.getTextureHeight(), false);
		// The source is added after the region is built, and load then makes the atlas available
		// through the texture manager.
		atlas.addTextureAtlasSource(source, 0, 0);
		atlas.load();
		if(!isFullResolution()) {
			tex.setTextureSize(tex.getWidth() * 2, tex.getHeight() * 2);
		}
		return tex;
	}

	/**
	 * Overwrites all seven values on each call. Assets already loaded are kept, because the
	 * loaders check only their own fields.
	 */
	public static void init(GalaxyGameActivity activity, FixedStepEngine engine, Context context, float width, float height, float scaleX,
			float scaleY) {
		getInstance().activity = activity;
		getInstance().engine = engine;
		getInstance().context = context;
		getInstance().width = width;
		getInstance().height = height;
		getInstance().scaleX = scaleX;
		getInstance().scaleY = scaleY;
	}

	/**
	 * Main-menu textures load before the fonts. Both steps skip fields that are already set, so
	 * calling this again does little work.
	 */
	public static void loadMenuAssets() {
		getInstance().loadMainMenuTextures();
		getInstance().loadFonts();
	}

	public static void loadPauseTextures() {
		getInstance().loadPauseAtlases();
	}

	public static FixedStepEngine getEngine() {
		return getInstance().engine;
	}

	public static Context getContext() {
		return getInstance().context;
	}

	public static GalaxyGameActivity getActivity() {
		return getInstance().activity;
	}

	public static boolean isFullResolution() {
		return getInstance().fullResolution;
	}

	private void loadFonts() {
		createFonts();
	}

	private void loadPauseAtlases() {
		// The previous base path is saved here and restored at the end, so other code that uses
		// the factory keeps its own folder.
		savedBasePath = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("Pause/");
		
		if(yesButton == null) {
			// Each asset gets its own atlas, sized to that image and holding it at 0,0.
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 150, 150, atlasOptions);
			yesButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, getActivity(), "btn_Yes_sua.png",
					0, 0);
			atlas.load();
		}
		if(soundToggle == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 266, 42, atlasOptions);
			// The 266x42 image is split into 2 columns and 1 row, which gives two 133x42 tiles.
			soundToggle = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, getActivity(), 
					"sound.png", 0, 0, 2, 1);
			atlas.load();
		}
		
		if(musicToggle == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 256, 42, atlasOptions);
			musicToggle = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, getActivity(), 
					"music.png", 0, 0, 2, 1);
			atlas.load();
		}
		
		if(checkMusic == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 144, 70, atlasOptions);
			// 144x70 split into 2 columns gives two 72x70 tiles.
			checkMusic = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, getActivity(), 
					"check_music.png", 0, 0, 2, 1);
			atlas.load();
		}
		
		if(!fullResolution) {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("Pause/");
		}
		if(optionMusicDialog == null) {
			// Loaded through createRegion, so this region follows the fullResolution scaling; the
			// base path is still Pause/ at this point.
			optionMusicDialog = createRegion("dialog_optionmusic.png", bilinearOptions);
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(savedBasePath);
	}

	private void loadMainMenuTextures() {
		savedBasePath = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
		// Same save, switch and restore pattern as loadPauseAtlases, here for the MainMenu folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("MainMenu/");
		
		if(galaxy1Part1 == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 300, 300, atlasOptions);
			galaxy1Part1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, getActivity(), "galaxy1_1.png",
					0, 0);
			atlas.load();
		}
		
		
		if(galaxy1Part2 == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 296, 296, atlasOptions);
			galaxy1Part2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, getActivity(), "galaxy1_2.png",
					0, 0);
			atlas.load();
		}
		
		if(galaxyTiles == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 204, 127, atlasOptions);
			// 204x127 split into 2 columns gives two 102x127 tiles.
			galaxyTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, getActivity(), 
					"galaxy_ghep.png", 0, 0, 2, 1);
			atlas.load();
		}
		
		if(galaxy2Part1 == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 162, 162, atlasOptions);
			galaxy2Part1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, getActivity(), "galaxy2_1.png",
					0, 0);
			atlas.load();
		}
		
		if(galaxy2Part2 == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 113, 113, atlasOptions);
			galaxy2Part2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, getActivity(), "galaxy2_2.png",
					0, 0);
			atlas.load();
		}
		
		if(galaxy2Part3 == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 77, 51, atlasOptions);
			galaxy2Part3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, getActivity(), "galaxy2_3.png",
					0, 0);
			atlas.load();
		}
		
		if(galaxy2Part4 == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 65, 68, atlasOptions);
			galaxy2Part4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, getActivity(), "galaxy2_4.png",
					0, 0);
			atlas.load();
		}
		
		if(galaxy3Part1 == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 113, 114, atlasOptions);
			galaxy3Part1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, getActivity(), "galaxy3_1.png",
					0, 0);
			atlas.load();
		}
		
		if(galaxy3Part2 == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 51, 78, atlasOptions);
			galaxy3Part2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, getActivity(), "galaxy3_2.png",
					0, 0);
			atlas.load();
		}
		
		if(galaxy3Part3 == null) {
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(getActivity().getTextureManager(), 60, 66, atlasOptions);
			galaxy3Part3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, getActivity(), "galaxy3_3.png",
					0, 0);
			atlas.load();
		}
		
		if(!fullResolution) {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("MainMenu/");
		}
		
		if(backgroundTexture == null) {
			// The background is the only main-menu asset that goes through createRegion, so it
			// alone is affected by fullResolution.
			backgroundTexture = createRegion("background_galaxy.jpg", bilinearOptions);
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(savedBasePath);
	}

	/**
	 * Needs engine from init. The arguments are atlas size, typeface, pixel size, antialiasing
	 * and colour. The 32px font gets a 256x256 atlas, while the 72px fonts get 512x512.
	 */
	private void createFonts() {
		// Each font is created and loaded only once, and later calls reuse the static field.
		if(titleFont == null) {
			titleFont = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, true, Color.WHITE_ARGB_PACKED_INT);
			titleFont.load();
		}
		if(largeFont == null) {
			largeFont = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 512, 512,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 72, true, Color.WHITE_ARGB_PACKED_INT);
			largeFont.load();
		}
		if(monoFont == null) {
			// Same atlas and size as largeFont, but with the monospace typeface.
			monoFont = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 512, 512,
					Typeface.create(Typeface.MONOSPACE, Typeface.BOLD), 72, true, Color.WHITE_ARGB_PACKED_INT);
			monoFont.load();
		}
	}
}
