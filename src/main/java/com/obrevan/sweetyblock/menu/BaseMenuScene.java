/*
 * Base for menu scenes: resume runs onResumeUpdate only while BaseScene's paused flag is set, and
 * leaves that flag as it is.
 */
package com.obrevan.sweetyblock.menu;

import com.obrevan.sweetyblock.scene.BaseScene;

public abstract class BaseMenuScene extends BaseScene{
		public BaseMenuScene(float pauseVelocity) {
			super(pauseVelocity);
		}

		@Override
		public void resume() {
			if(paused) {
				onResumeUpdate();
			}
		}
}
