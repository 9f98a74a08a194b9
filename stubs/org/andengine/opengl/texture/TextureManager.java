// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.opengl.texture;

/**
 * Nothing is drawn here, so no texture goes to a GPU.
 */
public class TextureManager {
}
