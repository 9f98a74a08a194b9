/*
 * Main-menu scene, used as a singleton. createScene builds a full-screen background, onPauseScene
 * lays out rotating galaxy sprites with tappable buttons on top of them, and onEnable puts the
 * background back behind them. The buttons each hold this scene and read or write its
 * package-private flags. SoundButton, MenuTouchListener and the two scale modifiers share
 * expanded, wantExpanded and the two scale values to grow and shrink the sound button. createScene
 * must run before loadResources or onEnable, because both use the background it creates.
 */
package com.obrevan.sweetyblock.menu;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.game_block.SmoothGameCamera;
import com.obrevan.sweetyblock.sprite.SwitchSprite;
import com.obrevan.sweetyblock.sprite.TouchableSprite;

public class MenuScene extends BaseMenuScene {

	/**
	 * Built when the class is first initialized, before the screen-size constants below are set;
	 * the constructor does not read them.
	 */
	private static final MenuScene INSTANCE = new MenuScene();

	/**
	 * Read once at class initialization, so ResourceManager's width and height must be set before
	 * MenuScene is first touched; later changes are not seen here.
	 */
	private static final float screenHeight = ResourceManager.getInstance().height;
	private static final float screenWidth = ResourceManager.getInstance().width;
	private static final float halfHeight = ResourceManager.getInstance().height / 2;
	private static final float halfWidth = ResourceManager.getInstance().width / 2;

	private Sprite background;
	private Sprite bannerLeftIdle, bannerLeftPressed, bannerRightPressed, bannerRightIdle, bannerMidIdle, bannerMidPressed;
	private TouchableSprite scoreButton, startButton;
	private Sprite leftCorner, rightCorner;
	private TouchableSprite optionsButton, exitButton;

	public SwitchSprite musicTicker, soundTicker;
	public SwitchSprite soundButton;

	private Entity menuLayer;

	final private MenuScene self = this;

	/**
	 * normalScale and enlargedScale are the sound button's start and end scales for its grow and
	 * shrink. wantExpanded asks for the enlarged state, and expanded records whether that state
	 * has been reached.
	 */
	float normalScale = 1f;
	float enlargedScale = 1.4f;
	boolean wantExpanded = false;
	boolean expanded = false;

	public boolean startEnabled = true;
	public boolean scoreEnabled = true;
	public boolean musicChecked = true;
	public boolean soundChecked = true;
	public boolean musicEnabled = true;
	public boolean soundEnabled = true;

	public boolean gameStarted = false;

	public MenuScene() {
		super(0.001f);

		// With binding on, the touch area that gets the down event keeps getting the move events
		// of that touch, even after the finger leaves it.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public static MenuScene getInstance() {
		return INSTANCE;
	}

	@Override
	public Scene createScene() {
		// Loads the menu and pause textures before any sprite below reads them from
		// ResourceManager.
		ResourceManager.loadMenuAssets();
		ResourceManager.loadPauseTextures();
		SmoothGameCamera.resetCamera();

		// The background goes onto this new Scene, not onto this MenuScene. loadResources detaches
		// it and onEnable attaches it here.
		final Scene scene = new Scene();
		background = new Sprite(0, 0, ResourceManager.backgroundTexture, ResourceManager.getActivity().getVertexBufferObjectManager());
		// Scales the texture to fill the screen exactly: a texture 480 wide on a screen 960 wide
		// gets scaleX 2.
		background.setScale(ResourceManager.getInstance().width/ResourceManager.backgroundTexture.getWidth(), ResourceManager.getInstance().height/ResourceManager.backgroundTexture.getHeight());
		// getWidth returns the unscaled size, so width times scaleX is the screen width. The
		// position is therefore the screen's midpoint, 480 in the example above.
		background.setPosition(background.getWidth()*background.getScaleX()/2 , background.getHeight()*background.getScaleY()/2 );
		
		// The lowest z-index keeps the background behind the menu sprites once sortChildren runs
		// in onEnable.
		background.setZIndex(-999);
		scene.attachChild(background);
		return scene;
	}

	@Override
	public void loadResources() {
		// Takes the background off the Scene built in createScene so that onEnable can attach it
		// to this one; an entity can have only one parent.
		background.detachSelf();
	}

	@Override
	public void onPauseScene() {
		// Each turns a full 360 degrees, over 10, 15 and 8 seconds. A modifier keeps its own elapsed
		// time, so each sprite gets a copy of its own.
		RotationModifier rotMod1 = new RotationModifier(10, 0, 360);
		RotationModifier rotMod2 = new RotationModifier(15, 0, 360);
		RotationModifier rotMod3 = new RotationModifier(8, 0, 360);

		// All menu sprites go on one layer entity, which is attached to this scene at the end.
		menuLayer = new Entity();

		// The idle and pressed galaxies share positions in pairs. The x values are design pixels
		// scaled by scaleX, and the y values are fractions of the screen height.
		bannerLeftIdle = new Sprite(170 * (ResourceManager.getInstance().scaleX), (screenHeight * 3 / 5), ResourceManager.galaxy1Part1, ResourceManager
				.getActivity().getVertexBufferObjectManager());
		menuLayer.attachChild(bannerLeftIdle);

		bannerRightIdle = new Sprite(400 * (ResourceManager.getInstance().scaleX), (screenHeight / 2 + 10), ResourceManager.galaxy2Part1, ResourceManager
				.getActivity().getVertexBufferObjectManager());
		menuLayer.attachChild(bannerRightIdle);

		bannerMidIdle = new Sprite(280 * (ResourceManager.getInstance().scaleX), (screenHeight * 1 / 3), ResourceManager.galaxy2Part1, ResourceManager
				.getActivity().getVertexBufferObjectManager());
		menuLayer.attachChild(bannerMidIdle);

		bannerLeftPressed = new Sprite(170 * (ResourceManager.getInstance().scaleX), (screenHeight * 3 / 5), ResourceManager.galaxy1Part2, ResourceManager
				.getActivity().getVertexBufferObjectManager());
		menuLayer.attachChild(bannerLeftPressed);

		bannerRightPressed = new Sprite(400 * (ResourceManager.getInstance().scaleX), (screenHeight / 2 + 10), ResourceManager.galaxy2Part2,
				ResourceManager.getActivity().getVertexBufferObjectManager());
		menuLayer.attachChild(bannerRightPressed);

		bannerMidPressed = new Sprite(280 * (ResourceManager.getInstance().scaleX), (screenHeight * 1 / 3), ResourceManager.galaxy2Part2,
				ResourceManager.getActivity().getVertexBufferObjectManager());
		menuLayer.attachChild(bannerMidPressed);

		// The corner sprites sit 90 unscaled pixels in from each screen edge.
		leftCorner = new Sprite(90, (screenHeight * 1 / 6), ResourceManager.galaxy3Part1, ResourceManager.getActivity()
				.getVertexBufferObjectManager());
		menuLayer.attachChild(leftCorner);

		rightCorner = new Sprite(screenWidth - 90, (screenHeight * 1 / 6), ResourceManager.galaxy3Part1, ResourceManager.getActivity()
				.getVertexBufferObjectManager());
		menuLayer.attachChild(rightCorner);

		bannerLeftIdle.registerEntityModifier(new LoopEntityModifier(rotMod1));
		bannerRightIdle.registerEntityModifier(new LoopEntityModifier(rotMod1.deepCopy()));
		bannerMidIdle.registerEntityModifier(new LoopEntityModifier(rotMod1.deepCopy()));
		bannerLeftPressed.registerEntityModifier(new LoopEntityModifier(rotMod2));
		bannerRightPressed.registerEntityModifier(new LoopEntityModifier(rotMod2.deepCopy()));
		bannerMidPressed.registerEntityModifier(new LoopEntityModifier(rotMod2.deepCopy()));
		leftCorner.registerEntityModifier(new LoopEntityModifier(rotMod3));
		rightCorner.registerEntityModifier(new LoopEntityModifier(rotMod3.deepCopy()));

		// Each button sits on the galaxy pair it matches, so the sound button at x 172 overlaps
		// the left galaxies at 170.
		soundButton = new SoundButton(this, 172 * (ResourceManager.getInstance().scaleX), (screenHeight * 3 / 5), ResourceManager.galaxyTiles, ResourceManager
				.getActivity().getVertexBufferObjectManager(), true);
		// Switching the sound button marks the menu expanded and may pause the music, as
		// MenuTouchListener does.
		soundButton.setListener(new MenuTouchListener(this));
		registerTouchArea(soundButton);

		startButton = new StartButton(this, 400 * (ResourceManager.getInstance().scaleX), (screenHeight / 2 + 10), ResourceManager.galaxy2Part4);
		scoreButton = new HighScoreButton(this, 280 * (ResourceManager.getInstance().scaleX), (screenHeight * 1 / 3), ResourceManager.galaxy2Part3);
		optionsButton = new OptionsButton(this, 90, (screenHeight * 1 / 6), ResourceManager.galaxy3Part2);
		exitButton = new ExitButton(this, screenWidth - 90, (screenHeight * 1 / 6), ResourceManager.galaxy3Part3);

		// A sprite that is not registered as a touch area is still drawn but gets no touch events.
		registerTouchArea(optionsButton);
		registerTouchArea(exitButton);

		registerTouchArea(scoreButton);
		registerTouchArea(startButton);

		// The buttons are attached after the galaxies, so with equal z-index they draw over them,
		// and the sound button, attached last, draws on top.
		menuLayer.attachChild(optionsButton);
		menuLayer.attachChild(exitButton);
		menuLayer.attachChild(scoreButton);
		menuLayer.attachChild(startButton);
		menuLayer.attachChild(soundButton);

		this.attachChild(menuLayer);
	}

	@Override
	public void onResumeUpdate() {

	}

	@Override
	public void onEnable() {
		// Resets the camera each time the menu is shown, as createScene does too.
		SmoothGameCamera.resetCamera();

		// The hasParent check stops a second enable from attaching the background twice.
		// sortChildren then moves it, with z-index -999, behind the menu layer.
		if (!background.hasParent()) {
			this.attachChild(background);
			this.sortChildren();
		}
	}

	@Override
	public void onDisable() {

	}

}
