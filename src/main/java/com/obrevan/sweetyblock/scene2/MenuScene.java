/*
 * Builds the options overlay once in initScene: a dimming rectangle, a panel, a button that starts
 * the slide back, two large toggles, and two side toggles stored on the menu package's MenuScene.
 * A touch area is registered for each interactive sprite, and positions given to panel children
 * are relative to the panel. onShown and startSlideIn only register the shared slide handlers on
 * the engine; each handler moves the panel and unregisters itself when done. The on and busy flags
 * here are read by the toggles on each frame and written by the listeners and scale modifiers.
 */
package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.sprite.SwitchSprite;
import com.obrevan.sweetyblock.sprite.TouchableSprite;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

/**
 * Singleton options overlay. Its panel slides between a start y and 0, moved by handlers that run
 * on the engine's update loop.
 */
public class MenuScene extends BaseScene2 {

	/**
	 * Created when the class loads and returned by getInstance, so initScene must run on this
	 * object before the slide handlers read panel.
	 */
	private static final MenuScene instance = new MenuScene();
	Sprite panel;

	private SwitchSprite lowerButton, upperButton;

	/**
	 * Start and end scales of the side toggles' grow and shrink. The large toggles use scaleX
	 * times 1.5 and 1.9 instead.
	 */
	float baseScale = .8f, largeScale = 1.4f;

	/**
	 * The on flags choose between grow and shrink, and the busy flags stop the same animation from
	 * being restarted on each frame.
	 */
	boolean upperOn = false, upperBusy = false, lowerOn = false,
			lowerBusy = false;

	/**
	 * Each handler is created once, so every call to onShown or startSlideIn registers the same
	 * object.
	 */
	IUpdateHandler slideOutHandler = new SlideOutHandler(this),
			slideInHandler = new SlideInHandler(this);

	public static MenuScene getInstance() {
		return instance;
	}

	@Override
	public void initScene() {
		// Binding on down and move keeps sending a touch to the area that got the down event, even
		// after the finger leaves it.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		Rectangle rect = new Rectangle(0, 0, ResourceManager.getInstance().width,
				ResourceManager.getInstance().height, ResourceManager.getActivity()
						.getVertexBufferObjectManager());
		// Black at 0.8 alpha dims whatever lies under the overlay.
		rect.setColor(0, 0, 0, 0.8f);
		attachChild(rect);
		// The start y is half the screen height plus half the dialog height, for example 400 + 200
		// = 600. SlideInHandler moves the panel back to this same value.
		panel = new Sprite(0, ResourceManager.getInstance().height / 2f
				+ ResourceManager.getInstance().optionMusicDialog.getHeight() / 2,
				ResourceManager.getInstance().optionMusicDialog, ResourceManager
						.getActivity().getVertexBufferObjectManager());
		attachChild(panel);
		// Half of scaleX, so the dialog is drawn at half the device scale factor.
		panel.setScale(ResourceManager.getInstance().scaleX / 2f);

		TouchableSprite button = new StartSlideButton(this, 0, 0, ResourceManager
				.getInstance().yesButton);
		// Set in panel coordinates, because the button is attached to the panel.
		button.setPosition(310, 120);
		panel.attachChild(button);
		registerTouchArea(button);

		upperButton = new UpperToggle(this, 200, 350,
				ResourceManager.getInstance().musicToggle, ResourceManager.getActivity()
						.getVertexBufferObjectManager(), false);
		upperButton.setListener(new UpperToggleListener(this));

		lowerButton = new LowerToggle(this, 200, 250,
				ResourceManager.getInstance().soundToggle, ResourceManager.getActivity()
						.getVertexBufferObjectManager(), false);
		lowerButton.setListener(new LowerToggleListener(this));

		// This is the scale the grow modifiers start from and the shrink modifiers return to.
		upperButton.setScale(ResourceManager.getInstance().scaleX * 1.5f);
		lowerButton.setScale(ResourceManager.getInstance().scaleX * 1.5f);

		panel.attachChild(upperButton);
		panel.attachChild(lowerButton);
		registerTouchArea(lowerButton);
		registerTouchArea(upperButton);

		// The side toggles are kept in menu.MenuScene so the listeners can call setOn. Their initial
		// states come from musicChecked and soundChecked.
		com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicTicker = new UpperSideToggle(this, 450, 350,
				ResourceManager.getInstance().checkMusic, ResourceManager.getActivity()
						.getVertexBufferObjectManager(), com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicChecked);
		com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicTicker.setListener(new PauseToggleListener(this));
		panel.attachChild(com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicTicker);
		registerTouchArea(com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicTicker);
		com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundTicker = new LowerSideToggle(this, 450, 250,
				ResourceManager.getInstance().checkMusic, ResourceManager.getActivity()
						.getVertexBufferObjectManager(), com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundChecked);
		com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundTicker.setListener(new LowerSideToggleListener(this));
		panel.attachChild(com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundTicker);
		registerTouchArea(com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundTicker);
		// Moves the whole scene, overlay and panel included, to the screen centre.
		setPosition(ResourceManager.getInstance().width / 2f, ResourceManager.getInstance().height / 2f);
		// 0.8 matches baseScale, the scale the side toggles' grow starts from.
		com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicTicker.setScale(.8f);
		com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundTicker.setScale(.8f);
	}

	@Override
	public void onShown() {
		ResourceManager.getInstance().engine.registerUpdateHandler(slideOutHandler);
	}

	public void startSlideIn() {
		ResourceManager.getInstance().engine.registerUpdateHandler(slideInHandler);
	}
}
