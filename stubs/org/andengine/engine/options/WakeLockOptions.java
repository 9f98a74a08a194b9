// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.engine.options;

/**
 * Only this value exists here, unlike AndEngine, whose enum also has other wake lock levels.
 */
public enum WakeLockOptions {
	SCREEN_ON
}
