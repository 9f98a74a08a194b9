// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.audio.sound;

/**
 * Nothing is played here, so there is no sound pool to manage.
 */
public class SoundManager {
}
