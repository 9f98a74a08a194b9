// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.opengl.vbo;

/**
 * Nothing is drawn here, so there are no vertex buffers to manage.
 */
public class VertexBufferObjectManager {
}
