/*
 * Base for buttons that grow while pressed and fire onClick when released inside. onAreaTouched
 * tracks whether the press began inside and whether the finger is still on the sprite. On a
 * qualifying touch-up it marks the sprite selected and plays a click. onManagedUpdate turns the
 * pressed flag into scale animations, and ScaleDownModifier calls onClick after the shrink.
 * Disabled sprites show at half alpha and never become pressed.
 */
package com.obrevan.sweetyblock.sprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.manager.SoundEffects;

public abstract class TouchableSprite extends Sprite {

    private float normalScale = 1f;
    private float pressedScale = 1.4f;

    private boolean pressed = false;
    boolean scaledUp = false;
    private boolean touchInside;
    boolean selected = false;
    public boolean enabled = true;

    public TouchableSprite(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion, ResourceManager.getActivity()
                .getVertexBufferObjectManager());
    }

    public abstract void onClick();

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent,
            float touchAreaLocalX, float touchAreaLocalY) {
        if (sceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            // Local coordinates outside 0..width or 0..height mean the press started off the
            // sprite; such a press can never end in a click.
            if (touchAreaLocalX > this.getWidth() || touchAreaLocalX < 0
                    || touchAreaLocalY > this.getHeight()
                    || touchAreaLocalY < 0) {
                touchInside = false;
            } else {
                touchInside = true;
            }

            if (enabled)
                pressed = true;
        } else if (sceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
            if (touchAreaLocalX > this.getWidth() || touchAreaLocalX < 0
                    || touchAreaLocalY > this.getHeight()
                    || touchAreaLocalY < 0) {
                // Dragging off cancels the press. Dragging back on re-presses only if the touch
                // began inside and the sprite is enabled.
                if (pressed) {
                    pressed = false;
                }
            } else {
                if (touchInside && !pressed && enabled) {
                    pressed = true;
                }
            }
        } else if (sceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            // A touch-up after a cancelled press does nothing.
            if (pressed && touchInside) {
                pressed = false;
                selected = true;
                touchInside = false;

                SoundEffects.playClick(1f, .5f);
                return true;
            }
        }
        return true;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (!scaledUp && pressed) {
            registerEntityModifier(new ScaleUpModifier(this, 0.05f, normalScale, pressedScale));
        } else if (scaledUp && !pressed) {
            // scaledUp is cleared at once so the shrink is registered a single time, not on every
            // following frame.
            registerEntityModifier(new ScaleDownModifier(this, 0.05f, pressedScale, normalScale));
            scaledUp = false;
        }

        // Enabled sprites show at full alpha and disabled ones at 0.5; setAlpha is called only
        // when the value differs.
        if (enabled) {
            if (this.getAlpha() != 1f)
                setAlpha(1f);
        } else {
            if (this.getAlpha() != .5f)
                setAlpha(.5f);
        }
    }

}
