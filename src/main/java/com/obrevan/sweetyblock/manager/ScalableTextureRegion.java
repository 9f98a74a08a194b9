/*
 * A texture region that maps to its whole texture (UVs 0 to 1) whenever ResourceManager reports
 * less than full resolution, instead of mapping to the rectangle it was built with.
 */
package com.obrevan.sweetyblock.manager;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

class ScalableTextureRegion extends TextureRegion {
	final ResourceManager	owner;
	ScalableTextureRegion(ResourceManager resourceManager, ITexture texture, float pTextureX, float pTextureY, float pWidth, float pHeight, boolean rotated) {
		super(texture, pTextureX, pTextureY, pWidth, pHeight, rotated);
		owner = resourceManager;
	}

	@Override
	public void updateUV() {
		if(!ResourceManager.isFullResolution()) {
			mU = 0;
			mV = 0;
			mU2 = 1.0f;
			mV2 = 1.0f;
		} else {
			// At full resolution, the base class derives the UVs from the region's position and
			// size.
			super.updateUV();
		}
	}
}
