/*
 * Scale animation that shrinks a TouchableSprite back to normal size; when it finishes, it clears
 * the sprite's scaled-up flag and fires onClick if the sprite was selected.
 */
package com.obrevan.sweetyblock.sprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

class ScaleDownModifier extends ScaleModifier {
	final TouchableSprite sprite;

	ScaleDownModifier(TouchableSprite sprite, float pDuration,
			float pFromScale, float pToScale) {
		super(pDuration, pFromScale, pToScale);
		this.sprite = sprite;
	}

	protected void onScaleDownFinished(IEntity pModifier) {
		super.onModifierFinished(pModifier);
		sprite.scaledUp = false;
		// the click fires only once the sprite is back to its normal size
		if (sprite.selected) {
			sprite.onClick();
			// Clearing selected right after onClick keeps one touch-up from producing a second
			// click.
			sprite.selected = false;
		}
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		onScaleDownFinished(pItem);
	}
}
