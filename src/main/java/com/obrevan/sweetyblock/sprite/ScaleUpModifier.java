/*
 * Scale animation that grows a TouchableSprite to its pressed size and marks it scaled up when
 * done, which lets onManagedUpdate start the shrink once the press ends.
 */
package com.obrevan.sweetyblock.sprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

class ScaleUpModifier extends ScaleModifier {
    final TouchableSprite sprite;

    ScaleUpModifier(TouchableSprite sprite, float pDuration, float pFromScale, float pToScale) {
        super(pDuration, pFromScale, pToScale);
        this.sprite = sprite;
    }

    protected void onScaleUpFinished(IEntity pModifier) {
        super.onModifierFinished(pModifier);
        sprite.scaledUp = true;
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        onScaleUpFinished(pItem);
    }
}
