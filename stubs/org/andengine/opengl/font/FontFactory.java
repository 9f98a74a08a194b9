// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight,
			Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		// Texture size, anti-aliasing and colour are dropped here, unlike AndEngine, which builds
		// a font texture of that size with them.
		return new Font(pTypeface, pSize);
	}
}
