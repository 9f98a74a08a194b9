// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();
}
