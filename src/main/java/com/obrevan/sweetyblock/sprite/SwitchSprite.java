/*
 * A two-tile on/off switch sprite whose displayed tile follows its SwitchState. It starts off or
 * on as the constructor says. It can be set from code with setOn without notifying anyone. It
 * flips on each touch-up when a listener is registered, calling the listener and playing a click.
 * It also implements SwitchListener itself, with an empty handler.
 */
package com.obrevan.sweetyblock.sprite;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.obrevan.sweetyblock.manager.SoundEffects;

public class SwitchSprite extends TiledSprite implements SwitchListener {

	public SwitchState state;
	private SwitchListener listener;
	private float normalScale = 1f;
	private float pressedScale = 1.4f;

	private boolean pressed = false;
	private boolean scaledUp = false;
	private boolean toggled;

	public SwitchSprite(float pX, float pY, TiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			boolean startOff) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		if (startOff) {
			state = SwitchState.OFF;
			// Tile index 0 is the off image and 1 the on image, taken from the SwitchState values.
			setCurrentTileIndex(state.getValue());
		} else {
			state = SwitchState.ON;
			setCurrentTileIndex(state.getValue());
		}
	}

	private void setState(SwitchState state) {
		this.state = state;
	}

	public void setListener(SwitchListener sl) {
		listener = sl;
	}

	@Override
	public void onSwitched(SwitchSprite switchedInstance, float sceneTouchX,
			float sceneTouchY) {
	}

	/**
	 * Unlike a touch, this changes state and tile silently: it calls no listener, plays no sound
	 * and leaves toggled unchanged.
	 */
	public void setOn(boolean on) {
		if (on)
			state = SwitchState.ON;
		else
			state = SwitchState.OFF;
		setCurrentTileIndex(state.getValue());
	}

	@Override
	public boolean onAreaTouched(TouchEvent sceneTouchEvent,
			float touchAreaLocalX, float touchAreaLocalY) {
		// Reacts only to touch-up and only with a listener set; without one, toggled never
		// changes. Each touch-up turns the switch to the other state, tile and state together.
		if (sceneTouchEvent.isActionUp() && listener != null) {
			if (state == SwitchState.ON) {
				setCurrentTileIndex(SwitchState.OFF.getValue());
				setState(SwitchState.OFF);
				// The listener runs after the state has changed, so it sees the new state.
				listener.onSwitched(this, sceneTouchEvent.getX(),
						sceneTouchEvent.getY());

				SoundEffects.playClick(1f, .5f);
			} else {
				setCurrentTileIndex(SwitchState.ON.getValue());
				setState(SwitchState.ON);
				listener.onSwitched(this, sceneTouchEvent.getX(),
						sceneTouchEvent.getY());

				SoundEffects.playClick(1f, .5f);
			}
			toggled = !toggled;
		}
		return true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}
}
