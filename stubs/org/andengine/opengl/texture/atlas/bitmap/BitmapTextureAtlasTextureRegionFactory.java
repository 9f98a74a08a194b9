// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Places asset images on atlases and hands back regions of the images' size; asset names are
 * taken relative to the base path.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static String getAssetBasePath() {
		return sAssetBasePath;
	}

	public static void setAssetBasePath(String pAssetBasePath) {
		// Any string is accepted here, unlike AndEngine, which throws unless the path is empty or
		// ends with a slash; without the slash the base and asset names simply run together.
		sAssetBasePath = pAssetBasePath;
	}

	private static AssetBitmapTextureAtlasSource place(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(), sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source, pX, pY);
		return source;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		final AssetBitmapTextureAtlasSource source = place(pAtlas, pContext, pAssetPath, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, source.getTextureWidth(), source.getTextureHeight(), false);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY,
			int pTileColumns, int pTileRows) {
		final AssetBitmapTextureAtlasSource source = place(pAtlas, pContext, pAssetPath, pX, pY);
		return new TiledTextureRegion(pAtlas, pX, pY, source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
	}
}
