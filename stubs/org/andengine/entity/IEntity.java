// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.entity;

/**
 * What entity modifiers change.
 */
public interface IEntity {
	void setScale(float pScale);

	void setRotation(float pRotation);
}
