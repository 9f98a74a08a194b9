// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * A rectangle of a texture; its UVs are the rectangle's share of the texture.
 */
public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected final float mTextureX, mTextureY;
	protected float mTextureWidth, mTextureHeight;
	protected final boolean mRotated;
	protected float mU, mV, mU2, mV2;

	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight,
			boolean pRotated) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
		mRotated = pRotated;
		updateUV();
	}

	public void setTextureSize(float pTextureWidth, float pTextureHeight) {
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
		updateUV();
	}

	/**
	 * mRotated is ignored here: UVs and size stay the unrotated rectangle's, whereas AndEngine
	 * swaps width and height for a rotated region.
	 */
	public void updateUV() {
		mU = mTextureX / mTexture.getWidth();
		mV = mTextureY / mTexture.getHeight();
		mU2 = (mTextureX + mTextureWidth) / mTexture.getWidth();
		mV2 = (mTextureY + mTextureHeight) / mTexture.getHeight();
	}

	@Override
	public float getWidth() {
		return mTextureWidth;
	}

	@Override
	public float getHeight() {
		return mTextureHeight;
	}
}
