// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.opengl.font;

/**
 * Nothing is drawn here, so no glyphs are uploaded.
 */
public class FontManager {
}
